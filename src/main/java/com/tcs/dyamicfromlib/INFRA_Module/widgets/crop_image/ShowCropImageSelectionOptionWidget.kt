/*
 * Shows a dialog that lets the user pick an image source, camera or gallery, while a caller-owned
 * boolean state is true. There are two variants that differ only in their camera launcher. Each
 * choice first sets the state to false, which closes the dialog, and then starts the matching
 * launcher that the caller passed in. The results come back through those launchers' callbacks,
 * not through this code. Both options are tinted with the view model's appColor.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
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
import androidx.compose.ui.window.DialogProperties
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * Variant whose camera launcher takes Void? as input and returns a Bitmap?, so it launches with
 * null and never needs a file location.
 */
@Composable
fun ShowCropImageSelectionDialog(
    showDialog: MutableState<Boolean>,
    viewModel: DynamicFormViewModelInfra,
    capturePhotoLauncher: ManagedActivityResultLauncher<Void?, Bitmap?>,


    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    // The dialog is composed only while the state is true. A tap outside it, or a tap on either
    // option, flips the state to false, and the dialog disappears on the next recomposition.
    if (showDialog.value == true) {
        // usePlatformDefaultWidth = false drops the platform width cap, so fillMaxWidth with 20dp
        // side padding sets the dialog's width.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                // "Camera" button
                Text(
                    text = "Camera",
                    fontSize = 16.sp,
                    color = viewModel.appColor,
                    modifier = Modifier
                        .clickable {
                            // The state is cleared before launching, so the dialog is not composed
                            // again when this screen recomposes after the camera returns.
                            showDialog.value = false
                            capturePhotoLauncher.launch(null) // Launch camera
                        }
                        .padding(20.dp),
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            dismissButton = {
                // "Gallery" button
                Text(
                    text = "Gallery",
                    fontSize = 16.sp,
                    color = viewModel.appColor,
                    modifier = Modifier
                        .clickable {
                            showDialog.value = false
                            galleryLauncher.launch("image/*") // Launch gallery
                        }
                        .padding(20.dp),
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            title = {
                Text(text = "Select Image Source")
            },
            text = {
                Text(text = "Choose an option")
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }
}



/**
 * Variant whose camera launcher takes a destination Uri. The caller must supply a writable
 * photoUri before showing the dialog.
 */
@Composable
fun ShowCropImageSelectionDialogUri(
    showDialog: MutableState<Boolean>,
    viewModel: DynamicFormViewModelInfra,
    capturePhotoLauncher: ActivityResultLauncher<Uri>, // Takes the target photo Uri
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    photoUri: Uri
) {
    if (showDialog.value == true) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                // "Camera" button
                Text(
                    text = "Camera",
                    fontSize = 16.sp,
                    color = viewModel.appColor,
                    modifier = Modifier
                        .clickable {
                            showDialog.value = false
                            // The same photoUri is passed on every launch, so repeated captures
                            // all target that one location.
                            capturePhotoLauncher.launch(photoUri) // Launch camera with photoUri
                        }
                        .padding(20.dp),
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            dismissButton = {
                // "Gallery" button
                Text(
                    text = "Gallery",
                    fontSize = 16.sp,
                    color = viewModel.appColor,
                    modifier = Modifier
                        .clickable {
                            showDialog.value = false
                            // A gallery pick arrives as its own Uri, separate from photoUri, so
                            // the caller handles the two sources through different callbacks.
                            galleryLauncher.launch("image/*") // Launch gallery
                        }
                        .padding(20.dp),
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            title = {
                Text(text = "Select Image Source")
            },
            text = {
                Text(text = "Choose an option")
            },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        )
    }
}
