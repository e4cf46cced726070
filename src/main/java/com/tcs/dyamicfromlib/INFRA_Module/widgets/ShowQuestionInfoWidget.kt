/*
 * Shows a small info icon that, when tapped, prints the message to standard output and opens a
 * dialog showing that message in small text, with one Ok button tinted by the view model's app
 * color. Whether the dialog is open is held in remembered local state, so each call site keeps its
 * own flag.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.R

@Composable
fun showInfo(message: String, viewModel: DynamicFormViewModelInfra) {

    // The flag survives recomposition but returns to false if this composable leaves the
    // composition.
    var showDialog by remember { mutableStateOf(false) }

    // Setting the flag triggers recomposition, and the dialog branch below then draws.
    val infoFunction: () -> Unit = {
        println("Info icon clicked: $message")
        showDialog = true  // Open the alert dialog
    }

    IconButton(
        onClick = infoFunction,
        modifier = Modifier
            .size(20.dp)
            .padding(start = 2.dp),
        enabled = true,
        content = {
            Image(painter = painterResource(id = R.drawable.icon_info), contentDescription = "Information Icon")
        }
    )


    // Show alert dialog when needed
    if (showDialog) {
        // The confirm slot is empty, so Ok sits in the dismiss slot; it and an outside tap or back
        // press both clear the flag.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {},
            dismissButton = {
                Button(
                    onClick = { showDialog = false },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = viewModel.appColor
                    )
                ) {
                    Text("Ok")
                }
            },
            title = null,
            text = {
                Text(
                    text = message,
                    fontSize = 12.sp,
                )
            }
        )
    }

}
