/*
 * Answers a photo question from a CameraX preview shown in a dialog inside the form, rather than
 * from the system camera app. The question row's camera button gets its click handler from
 * LaunchCameraOnClick. That handler is given the permission launcher and the showCamera flag, and
 * launchCamera shows the same flow: a held or newly granted CAMERA permission sets showCamera.
 * While showCamera is true, CameraXCaptureDialog binds a preview and an ImageCapture use case to
 * the current lifecycle. It rebinds them on each lens flip and unbinds them when the dialog leaves
 * composition. Captured bitmaps go to CapturedImageHandler, which also receives capturedImage and
 * showCamera, and errors go to CaptureErrorHandler.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.content.ContextCompat
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.base64ToBitmap
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

/**
 * A photo taken in the form's own camera (CameraX, front lens first, with a flip button); the
 * picture becomes the answer through ProcessImage.
 */
@Composable
fun GetImageCaptureWithCameraXQuestionWidget(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    val context = LocalContext.current
    // remember has no key, so the stored value is decoded only on the first composition; a missing
    // value is passed as an empty string, and later changes to formValues reach the thumbnail only
    // through CapturedImageHandler writing this state.
    val capturedImage = remember { mutableStateOf(base64ToBitmap(viewModel.formValues[question.question_Id]?.value ?: "")) }
    val showCamera = remember { mutableStateOf(false) }
    val showImage = remember { mutableStateOf(false) }
    // A denial leaves showCamera false and reports through listener.onError, so the dialog never
    // opens without the permission.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) showCamera.value = true else listener.onError("Please allow the camera permission")
    }
    Column(Modifier.fillMaxWidth().padding(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            getQuestionNameWidget(question, viewModel, Modifier.weight(1f))
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
            // Only the exact value "Y" disables the button; null or any other text leaves it
            // enabled.
            IconButton(
                onClick = LaunchCameraOnClick(context, cameraPermissionLauncher, showCamera, showImage),
                enabled = question.IS_Disabled != "Y"
            ) {
                Icon(Icons.Filled.CameraAlt, "Take Photo", Modifier.size(40.dp), tint = viewModel.appColor)
            }
        }
        // The 120.dp thumbnail appears only while capturedImage holds a bitmap.
        capturedImage.value?.let { Image(it.asImageBitmap(), "Captured photo", Modifier.size(120.dp)) }
    }
    if (showCamera.value) {
        // The dialog stays composed while showCamera is true; onDismiss clears it, which removes
        // the dialog and fires its DisposableEffect to unbind the camera.
        CameraXCaptureDialog(
            onImageCaptured = CapturedImageHandler(capturedImage, viewModel, question, listener, showCamera),
            onFailure = CaptureErrorHandler(listener, showCamera),
            onDismiss = { showCamera.value = false }
        )
    }
}

/**
 * Opens the in-form camera at once when the camera permission is held, else asks for it (the
 * launcher's callback opens the camera when it is granted).
 */
fun launchCamera(context: Context, cameraPermissionLauncher: ActivityResultLauncher<String>, showCamera: MutableState<Boolean>) {
    // The permission is checked on every call, so a permission revoked after an earlier grant
    // sends the user back through the request.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        showCamera.value = true
    } else {
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}

/**
 * previewView and imageCapture are remembered, so every lens change rebinds the same instances and
 * the capture button always calls the ImageCapture that is currently bound.
 */
@Composable
private fun CameraXCaptureDialog(onImageCaptured: (android.graphics.Bitmap) -> Unit, onFailure: (String) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val previewView = remember { PreviewView(context) }
    val imageCapture = remember { ImageCapture.Builder().build() }
    val lensFacing = remember { mutableIntStateOf(CameraSelector.LENS_FACING_FRONT) }
    val boundProvider = remember { mutableStateOf<ProcessCameraProvider?>(null) }
    // Keyed on the lens, so each flip cancels this block and runs it again with the new selector.
    LaunchedEffect(lensFacing.intValue) {
        try {
            val cameraProvider = ProcessCameraProvider.getInstance(context).get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            // Everything is unbound before binding, so the preview and imageCapture held from the
            // previous lens can be bound again to the newly selected one.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                lifecycleOwner, CameraSelector.Builder().requireLensFacing(lensFacing.intValue).build(), preview, imageCapture
            )
            // Set only after a successful bind; if binding threw, it stays null and onDispose
            // unbinds nothing.
            boundProvider.value = cameraProvider
        } catch (e: Exception) {
            // Any exception goes to onFailure, for example when no camera has the requested
            // facing, with a fixed text when the exception has no message.
            onFailure(e.message ?: "Camera unavailable")
        }
    }
    // Keyed on Unit, so it is registered once per dialog, and its onDispose runs only when the
    // dialog leaves composition, not on a lens flip.
    DisposableEffect(Unit) {
        onDispose { boundProvider.value?.unbindAll() }
    }
    Dialog(onDismissRequest = onDismiss) {
        Box(Modifier.fillMaxSize()) {
            // The factory returns the remembered previewView, whose surface provider was handed to
            // Preview in the effect above.
            AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
            Row(Modifier.align(Alignment.BottomCenter).padding(16.dp)) {
                // The main executor makes CameraXImageCaptureCallback run on the main thread,
                // where it can call the Compose callbacks.
                IconButton(onClick = {
                    imageCapture.takePicture(ContextCompat.getMainExecutor(context), CameraXImageCaptureCallback(onImageCaptured, onFailure))
                }) {
                    Icon(Icons.Filled.CameraAlt, "Capture Photo", Modifier.size(32.dp), tint = Color.Black)
                }
                // The lens toggles strictly between front and back, and each change restarts the
                // binding effect.
                IconButton(onClick = {
                    lensFacing.intValue = if (lensFacing.intValue == CameraSelector.LENS_FACING_FRONT) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
                }) {
                    Icon(Icons.Filled.Cameraswitch, "Flip Camera", Modifier.size(24.dp), tint = Color.Black)
                }
            }
        }
    }
}
