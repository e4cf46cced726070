/*
 * Lets a user attach an image to a form question, either from the gallery or from the camera after
 * a location fix, and keeps it in the view model as a Base64 string. Choosing Camera asks for
 * location and camera permissions. It then clears this answer and its child answers and starts
 * location updates through getLocationWithAccuracy, which writes into locationState and showPb.
 * Once locationState holds a fix, the dependent latitude, longitude and accuracy questions are
 * filled, the state is reset and the camera preview opens. The stored value is drawn through Coil
 * when it is a URL and from the decoded bitmap when it is Base64, and a Done button passes a
 * non-URL value to the listener.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import coil.compose.SubcomposeAsyncImage
import com.google.android.gms.location.LocationServices
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.encodeImageBitmapToBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import com.tcs.dyamicfromlib.INFRA_Module.view.getLocationWithAccuracy
import com.tcs.dyamicfromlib.INFRA_Module.view.rememberLocationCallbacks
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

/**
 * Renders one image question. The form value in viewModel.formValues is the source of truth; the
 * local bitmap only mirrors it for display.
 */
@Composable
fun GetImageWithLocationGalleryWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
) {

    // The bitmap is built only on first composition, because remember has no keys, so later
    // changes to the form value made outside this widget do not rebuild it. It starts from the
    // stored value only when that value is non-empty, not a URL and passes isBase64; otherwise it
    // starts as null.
    var capturedImage by remember {
        val formValue = viewModel.formValues[question.question_Id]?.value
        val bitmap = formValue?.let {
            if (it.isNotEmpty() && !isUrl(it)) {
                val bitmapData = if (isBase64(it)) {
                    Base64.decode(it, Base64.DEFAULT)
                } else {
                    null
                }

                // BitmapFactory returns null for bytes that are not a decodable image, so
                // capturedImage can stay null even when a Base64 value exists.
                bitmapData?.let { data ->
                    BitmapFactory.decodeByteArray(data, 0, data.size)
                }
            } else {
                null
            }
        }
        mutableStateOf(bitmap)
    }
    // The MutableState object itself is kept so it can be handed to getLocationWithAccuracy, which
    // writes the fix into it; `location` is only a delegate for reading it here.
    val locationState = remember { mutableStateOf<Location?>(null) }
    var location by locationState


    val context = LocalContext.current
    val fusedLocationClient =
        remember { LocationServices.getFusedLocationProviderClient(context) }
    // Each request started in the permission callback is added to this collection with +=.
    val locationCallbacks = rememberLocationCallbacks(fusedLocationClient)


    val showPermissionRationale = remember { mutableStateOf(false) }
    // Passed to getLocationWithAccuracy; while it is true, the progress dialog below is shown and
    // cannot be dismissed.
    val showPb = remember {
        mutableStateOf(false)
    }

    // Float.MAX_VALUE means "no fix yet"; the dialog shows it as not yet known.
    val accuracy =
        remember { mutableStateOf(Float.MAX_VALUE) }

    // Controls the Camera/Gallery chooser. Only the image and add-button taps set it, and only
    // when IS_Disabled is "N".
    val selectImageOption =
        remember { mutableStateOf(false) }


    // The threshold comes from maximum_Value, for example "25" gives 25f. A null or unparsable
    // value such as "abc" falls back to 500f. It is both passed to the location request and shown
    // in the dialog.
    val desiredAccuracy =
        question.maximum_Value?.toFloatOrNull() ?: 500f


    // TakePicturePreview returns a small preview bitmap, or null when the user cancels; on null
    // nothing changes.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicturePreview()
    ) { bitmap: Bitmap? ->
        if (bitmap != null) {
            viewModel.clearError()
            capturedImage = bitmap
            // The same encoded string is used for both value fields of QuestionValueinfra.
            val s = encodeImageBitmapToBase64(bitmap)
            viewModel.updateFormValue(
                QuestionValueinfra(
                    question.question_Id ?: "",
                    s,
                    s,
                    question.input_Type ?: ""
                )
            )

        }
    }

    val locationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Every requested permission must be granted. Kotlin's all returns true for an empty map,
        // so an empty result also takes this branch.
        if (it.all { permission -> permission.value }) {
            // Old state is cleared before a new fix is fetched, so coordinates or a photo from an
            // earlier capture do not survive. That covers the image, the accuracy sentinel, this
            // question's stored value and every child answer.
            capturedImage = null
            accuracy.value = Float.MAX_VALUE
            viewModel.updateFormValue(
                QuestionValueinfra(
                    question.question_Id ?: "",
                    "",
                    "",
                    question.input_Type ?: ""
                )
            )
            clearAllChild(viewModel, question.question_Id ?: "")
            // Each live accuracy reading updates the progress dialog. The fix itself arrives
            // through locationState and drives the block that launches the camera.
            locationCallbacks += getLocationWithAccuracy(
                fusedLocationClient,
                locationState,
                desiredAccuracy,
                showPb,
                null
            ) { liveAccuracy ->
                accuracy.value = liveAccuracy
            }

        } else {
            // Reported when any one of the three permissions is refused.
            listener.onError("Please allow the required permissions")
        }
    }
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // use closes the stream once the bitmap is decoded. The result is stored the same way
            // as a camera capture, but without clearing errors or child answers.
            val selectedImage =
                context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            val s = encodeImageBitmapToBase64(selectedImage)
            viewModel.updateFormValue(  QuestionValueinfra(question.question_Id ?: "", s,s, question.input_Type ?: ""))
            capturedImage = selectedImage




        }
    }
    // The confirm slot is the camera path, which goes through permissions and location first. The
    // dismiss slot opens the gallery for any image MIME type.
    if (selectImageOption.value) {
        AlertDialog(
            onDismissRequest = {
                selectImageOption.value = false
            },
            confirmButton = {
                Button(
                    onClick = {
                        locationLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CAMERA
                            )
                        )
                        selectImageOption.value = false
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                ) {
                    Text("Camera")
                }
            },
            dismissButton = {
                Button(
                    onClick = {
                        selectImageOption.value = false
                        galleryLauncher.launch("image/*")

                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                ) {
                    Text("Gallery")
                }
            },
            title = { Text("Select Image") },
            text = { Text("Choose an option to add the image") }
        )
    }
    // Back press, outside taps and onDismissRequest do nothing here, so the dialog closes only
    // when showPb becomes false.
    if (showPb.value) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text("Fetching Location") },
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = viewModel.appColor
                    )
                    Spacer(Modifier.height(8.dp))
                    // accuracyText formats the current reading, which starts at Float.MAX_VALUE
                    // until the first update arrives.
                    Text(
                        text = "Please wait...fetching location.\n" +
                                "Current Accuracy is : ${accuracyText(accuracy.value)}.\n" +
                                "Desired accuracy is: ${desiredAccuracy}",
                        textAlign = TextAlign.Center
                    )
                }
            },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }
    // Fill the dependent latitude/longitude/accuracy questions, then open the camera.
    location?.let { location ->
        viewModel.questions
            .filter { it.value?.dependentId?.contains(question.question_Id ?: "") == true }
            .forEach {
                // Matching uses the lowercased question name. when takes the first matching
                // branch, so a name containing both "latitude" and "accuracy" is filled with the
                // latitude only.
                when {
                    it.value?.question_Name?.lowercase()
                        ?.contains("latitude") == true -> {

                        viewModel.updateFormValue(  QuestionValueinfra(
                            it.value?.question_Id ?: "",
                            location.latitude.toString(),
                            location.latitude.toString(),
                            it.value?.input_Type ?: ""
                        ))
                    }

                    it.value?.question_Name?.lowercase()
                        ?.contains("longitude") == true -> {
                        viewModel.updateFormValue(  QuestionValueinfra(
                            it.value?.question_Id ?: "",
                            location.longitude.toString(),
                            location.longitude.toString(),
                            it.value?.input_Type ?: ""
                        ))

                    }

                    it.value?.question_Name?.lowercase()
                        ?.contains("accuracy") == true -> {
                        viewModel.updateFormValue(  QuestionValueinfra(
                            it.value?.question_Id ?: "",
                            location.accuracy.toString(),
                            location.accuracy.toString(),
                            it.value?.input_Type ?: ""
                        ))


                    }
                }
            }
        // The fix is cleared before the camera is launched. Without this, the next recomposition
        // would see the same location, rewrite the dependents and launch the camera again.
        locationState.value = null
        cameraLauncher.launch()
    }

    // Offers the same three-permission request as the Camera button. Cancel only closes the
    // dialog.
    if (showPermissionRationale.value) {
        AlertDialog(
            onDismissRequest = {
                showPermissionRationale.value = false
            },
            confirmButton = {
                Button(onClick = {
                    locationLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA
                        )
                    )
                    showPermissionRationale.value = false
                }) {
                    Text("Allow")
                }
            },
            dismissButton = {
                Button(onClick = {

                    showPermissionRationale.value = false
                }) {
                    Text("Cancel")
                }
            },
            title = { Text("Permissions Required") },
            text = { Text("Location and camera permissions are needed to capture the image.") }
        )
    }
    // The question title, with an info icon when is_Info is "Y", sits above the image area and the
    // optional upload button.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        Row {
            getQuestionNameWidget(question, viewModel, Modifier)
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }

        Box(Modifier.fillMaxWidth()) {
            // A non-empty value is shown as a network image when isUrl holds and as the local
            // bitmap when it is Base64. A value that is neither shows nothing.
            if (viewModel.formValues[question.question_Id]?.value.isNullOrEmpty().not()) {
                viewModel.formValues[question.question_Id]?.value?.let { url ->
                    if (isUrl(url)) {
                        SubcomposeAsyncImage(
                            model = url,
                            contentDescription = "Network image",
                            modifier = Modifier
                                .height(200.dp)
                                .width(300.dp)
                                .clickable {
                                    if (question.IS_Disabled == "N") selectImageOption.value = true
                                },
                            loading = {
                                CircularProgressIndicator(color = viewModel.appColor)
                            }
                        )
                    } else if (isBase64(url)) {
                        // If the Base64 value could not be decoded, capturedImage is null and the
                        // box stays empty; no add button is shown either.
                        capturedImage?.let {
                            Image(
                                bitmap = it.asImageBitmap(),
                                contentDescription = "Captured Image",
                                modifier = Modifier
                                    .height(200.dp)
                                    .width(300.dp)
                                    .clickable {
                                        if (question.IS_Disabled == "N") selectImageOption.value = true
                                    }
                            )
                        }
                    }


                }


            } else {
                // Shown only when the value is empty or null. It opens the same chooser, subject
                // to the same IS_Disabled check.
                IconButton(onClick = {
                    if (question.IS_Disabled == "N") selectImageOption.value = true
                }) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = "Add image")
                }
            }
        }

        // The upload button appears only for non-empty values that are not URLs, which is the case
        // after a camera or gallery capture.
        if (viewModel.formValues[question.question_Id]?.value.isNullOrEmpty()
                .not() && isUrl(viewModel.formValues[question.question_Id]?.value ?: "").not()
        ) {

            IconButton(onClick = {
                viewModel.formValues[question.question_Id]?.value?.let {
                    // The listener receives the stored Base64 string and this question's id, or an
                    // empty id when question_Id is null.
                    listener.onImageSelected(it, question.question_Id ?: "")
                }
            }) {
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = "Upload image",
                    modifier = Modifier.size(30.dp),
                    tint = viewModel.appColor
                )
            }
        }
    }
}
