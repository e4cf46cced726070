/*
 * Shows a blocking dialog while an image is being processed: a title, then a spinner tinted with
 * the view model's appColor above a fixed wait message. ShowProgressBarOnImageLoading builds the
 * dialog shell, and ProgressBarContent fills its body. The caller controls how long it shows by
 * choosing when to compose it.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

@Composable
fun ShowProgressBarOnImageLoading(viewModel: DynamicFormViewModelInfra) {
    // onDismissRequest does nothing, there are no usable buttons, and back press and outside taps
    // are turned off, so the dialog stays until the caller stops composing it.
    AlertDialog(
        modifier = Modifier.padding(bottom = 10.dp),
        onDismissRequest = {},
        title = {
            Text(
                text = "Progress Status",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        },
        text = {
            ProgressBarContent(viewModel)
        },
        confirmButton = {},
        dismissButton = null,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    )
}
@Composable
private fun ProgressBarContent(viewModel: DynamicFormViewModelInfra) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The top padding keeps the spinner from touching the title.
        CircularProgressIndicator(
            modifier = Modifier.padding(top = 10.dp).align(alignment = Alignment.CenterHorizontally),
            color = viewModel.appColor
        )
        // The text fills the width so that TextAlign.Center can center it, and its color is always
        // black, whatever the theme.
        Text(
            text = "Please wait...while processing the image.",
            modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
            style = TextStyle(color = Color.Black),
            textAlign = TextAlign.Center
        )
    }
}
