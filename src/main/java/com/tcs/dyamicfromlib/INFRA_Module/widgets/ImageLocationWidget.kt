/*
 * Answers a question with a camera photo tied to a location fix, passing state through the
 * composition. The camera button asks for coarse location, fine location and camera together. Once
 * all are granted, getLocationWithAccuracy is given locationState, desiredAccuracy and showPb.
 * When locationState is filled, the composition body moves it to fixedLocation, clears it and
 * launches TakePicturePreview. The photo callback reads fixedLocation and builds the answer. A
 * denial opens a rationale dialog that can request the same permissions again.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.Manifest
import android.graphics.Bitmap
import android.location.Location
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.gms.location.LocationServices
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.addOverlayToBitmap
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.base64ToBitmap
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.encodeImageBitmapToBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.getLocationWithAccuracy

/**
 * A photo taken with the camera only (no gallery), at a location: the location is fetched first
 * (to the accuracy in maximum_Value, 500 m without it), then the camera opens. The answer is the
 * photo's Base64, with "latitude,longitude,accuracy" as its data; "ImageLocationWithDateTimePrint"
 * prints the date and the coordinates on the photo.
 */
@Composable
fun GetImageLocationWithoutUploadWidget(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    val context = LocalContext.current
    // The location client is remembered, so the same client serves every fetch while this widget
    // stays composed.
    val fusedLocationClient = remember { LocationServices.getFusedLocationProviderClient(context) }
    val capturedImage = remember { mutableStateOf(base64ToBitmap(viewModel.formValues[question.question_Id]?.value ?: "")) }
    val locationState = remember { mutableStateOf<Location?>(null) }
    // This is kept apart from locationState, which is cleared before the camera opens, so that the
    // photo callback still has the fix it was taken for.
    val fixedLocation = remember { mutableStateOf<Location?>(null) }
    // getLocationWithAccuracy receives this flag, which drives the non-dismissable progress dialog
    // below.
    val showPb = remember { mutableStateOf(false) }
    val showPermissionRationale = remember { mutableStateOf(false) }
    // For example, maximum_Value "50" gives 50f; null or text that is not a number, such as "abc",
    // gives 500f.
    val desiredAccuracy = question.maximum_Value?.toFloatOrNull() ?: 500f

    // A cancelled capture (null bitmap), or one without a fixed location, changes nothing and
    // keeps the previous answer and thumbnail.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        val location = fixedLocation.value
        if (bitmap != null && location != null) {
            viewModel.clearError()
            // The overlay is drawn only for that exact input type; every other type stores the
            // photo unchanged.
            val image = if (question.input_Type == "ImageLocationWithDateTimePrint") addOverlayToBitmap(bitmap, location.latitude, location.longitude) else bitmap
            capturedImage.value = image
            val base64 = encodeImageBitmapToBase64(image)
            // For example, latitude 12.5, longitude 77.25 and accuracy 8.0 give "12.5,77.25,8.0".
            val locationData = "${location.latitude},${location.longitude},${location.accuracy}"
            viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", base64, base64, question.input_Type ?: "", locationData))
            listener.onImageSelected(base64, question.question_Id ?: "", locationData)
        }
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // Every requested permission must be granted; if any one is denied, the location fetch is
        // skipped and the rationale is shown instead.
        if (it.all { permission -> permission.value }) {
            getLocationWithAccuracy(fusedLocationClient, locationState, desiredAccuracy, showPb, null) {}
        } else {
            showPermissionRationale.value = true
        }
    }
    val permissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)

    Column(Modifier.fillMaxWidth().padding(10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            getQuestionNameWidget(question, viewModel, Modifier.weight(1f))
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
            // The button always looks enabled; when IS_Disabled is "Y", the click is simply
            // ignored.
            IconButton(onClick = { if (question.IS_Disabled != "Y") permissionLauncher.launch(permissions) }) {
                Icon(Icons.Filled.CameraAlt, "Take Photo", Modifier.size(40.dp), tint = viewModel.appColor)
            }
        }
        capturedImage.value?.let { Image(it.asImageBitmap(), "Captured photo", Modifier.size(120.dp)) }
    }
    // A fix within the accuracy opens the camera once; the location is kept for the photo.
    locationState.value?.let {
        fixedLocation.value = it
        // Cleared before launching, so the next recomposition does not find the fix again and open
        // the camera a second time.
        locationState.value = null
        cameraLauncher.launch(null)
    }
    if (showPb.value) {
        // Both dialog callbacks are empty, so only showPb going false closes this progress dialog.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text("Fetching Location") },
            text = { CircularProgressIndicator(color = viewModel.appColor) }
        )
    }
    if (showPermissionRationale.value) {
        // "Grant Permission" requests the same three permissions again, so a later full grant
        // restarts the location fetch.
        AlertDialog(
            onDismissRequest = { showPermissionRationale.value = false },
            title = { Text("Location Permission Required") },
            text = { Text("This app needs access to your location to capture location data.") },
            confirmButton = {
                Button(onClick = { showPermissionRationale.value = false; permissionLauncher.launch(permissions) }) { Text("Grant Permission") }
            },
            dismissButton = {
                Button(onClick = { showPermissionRationale.value = false }) { Text("Cancel", color = Color.White) }
            }
        )
    }
}
