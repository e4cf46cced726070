/*
 * Shows a dialog that lets the user pick an image source, Camera or Gallery, while a caller-owned
 * boolean state is true. The caller also supplies both activity-result launchers and handles their
 * results. Each choice clears the state, which closes the dialog, and then starts the matching
 * launcher. The option text colour comes from the view model.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils.image

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * Draws nothing unless showDialog is true, so callers open the dialog by setting that state and
 * letting recomposition show it.
 */
@Composable
fun ShowImageSelectionDialog(
    showDialog: MutableState<Boolean>,
    viewModel: DynamicFormViewModelInfra,
    capturePhotoLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>
) {

    if (showDialog.value) {
        // Camera sits in the confirm slot and Gallery in the dismiss slot. An outside tap or back
        // press only closes the dialog and launches nothing.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                Text(
                    text = "Camera",
                    modifier = Modifier
                        .clickable {
                            // The state is cleared before launching so the dialog is already gone
                            // when the launched screen returns.
                            showDialog.value = false
                            // This launcher's input type is Void?, so null is the only argument it
                            // takes.
                            capturePhotoLauncher.launch(null)
                        }
                        .padding(20.dp),
                    color = viewModel.appColor,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Normal),
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            dismissButton = {
                Text(
                    text = "Gallery",
                    modifier = Modifier
                        .clickable {
                            showDialog.value = false
                            galleryLauncher.launch("image/*")
                        }
                        .padding(20.dp),
                    color = viewModel.appColor,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Normal),
                )
            },
            title = { Text(text = "Select Image") },
            text = { Text(text = "Choose image source") }
        )
    }
}
