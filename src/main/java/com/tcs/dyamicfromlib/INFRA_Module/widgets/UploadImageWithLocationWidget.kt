/*
 * Lets a form question be answered with a camera photo that is taken only after a location fix is
 * obtained. A tap asks for coarse and fine location permission. Once both are granted, the answer
 * is blanked, a fix is requested with the question's accuracy target, and a progress prompt shows
 * the live accuracy. When the fix lands in locationState, the composition writes it into dependent
 * latitude, longitude and accuracy questions, keeps it in photoPlace and opens the camera. The
 * returned bitmap is stored as a Base64 answer carrying that place, and the stored answer decides
 * whether a network image, a decoded image or an add button is drawn.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.google.android.gms.location.LocationServices
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.base64ToBitmap
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.encodeImageBitmapToBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import com.tcs.dyamicfromlib.INFRA_Module.view.getLocationWithAccuracy
import com.tcs.dyamicfromlib.INFRA_Module.view.rememberLocationCallbacks
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

/**
 * Draws one image-with-location question and drives the permission, location and camera steps
 * through remembered state. In the code shown, location requests are started only from the
 * permission callback, after every requested permission is granted; that is the path the lint
 * suppression covers.
 */
@SuppressLint("MissingPermission")
@Composable
fun GetUploadImageWithLocationQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    val context = LocalContext.current
// The question's maximum_Value text is the accuracy target passed to the location request and
// shown in the prompt. Null or empty leaves 0f, while "15" gives 15.0f.
val maximum_value=question?.maximum_Value
    var desiredAccuracy  : Float = 0f
    if(!maximum_value.isNullOrEmpty()){
        desiredAccuracy  = maximum_value.toFloat()
    }
    // The starting bitmap comes from an answer already in the view model and is computed once,
    // when the state is first remembered. Empty, URL or non-Base64 values give null, so only a
    // stored Base64 photo is restored here.
    var capturedImage by remember {
        mutableStateOf<Bitmap?>(
            viewModel.formValues[question.question_Id]?.value?.let { base64Image ->
                // Decode Base64 image only if formValues is not null and value is not empty

                if (base64Image.isEmpty() || isUrl(base64Image) || !isBase64(base64Image)) {
                    // It is URL / Empty or  Not Base64 -> handle accordingly in UI
                    null
                }else{
                    // BitmapFactory returns null for bytes it cannot decode, which also leaves no
                    // captured image.
                    val decodedBytes = android.util.Base64.decode(base64Image, android.util.Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                }

            }
        )
    }
    // Handed to getLocationWithAccuracy. Whenever it holds a location, the block after the
    // launchers consumes it and clears it again.
    val locationState = remember { mutableStateOf<Location?>(null) }
    // The place the photo is taken at ("latitude,longitude,accuracy"), kept for the photo's answer.
    val photoPlace = remember { mutableStateOf("") }
    // Remembered so the same fused location client is reused across recompositions and shared with
    // rememberLocationCallbacks.
    val client = remember { LocationServices.getFusedLocationProviderClient(context) }
    val locationCallbacks = rememberLocationCallbacks(client)
    val showProgressBar = remember { mutableStateOf(false) }
    var showRationale by remember { mutableStateOf(false) }
    // This starts at Float.MAX_VALUE until the first update arrives; the prompt shows it as not
    // yet known until then.
    var liveAccuracy by remember { mutableStateOf(Float.MAX_VALUE) }

    // The result maps each requested permission to whether it was granted. A single refusal among
    // the two means nothing happens, so the old answer and image stay as they were.
    val locationLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
                // Resetting the bitmap, the live accuracy and the stored answer means the previous
                // photo is no longer shown for this attempt, and the prompt starts again from an
                // unknown accuracy.
                capturedImage = null
                liveAccuracy = Float.MAX_VALUE
                // The answer becomes an empty value rather than being removed, so the drawing
                // below takes the non-null branch with an empty string.
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        questionId = question?.question_Id ?: "",
                        value = "",
                        optionId = "",
                        inputType = question?.input_Type ?: "",
                    )
                )
                // Runs for this question's id each time a new capture starts, after the answer is
                // blanked and before the location request.
                clearAllChild(viewModel,question?.question_Id ?: "")
            // The handle returned for this request is added to the remembered callbacks. The
            // request gets the accuracy target, the progress flag and a listener that feeds
            // liveAccuracy, which the prompt reads on every update.
            locationCallbacks += getLocationWithAccuracy(
                client,
                locationState,
                desiredAccuracy,
                showProgressBar,
                null,
                onAccuracyChanged = { newAccuracy ->
                    liveAccuracy = newAccuracy
                }
            )
        }
    }

    // TakePicturePreview returns a small bitmap, or null when the user backs out. On null nothing
    // is written, so the answer stays the empty value written when the fetch began.
    val capturePhotoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { imageBitmap: Bitmap? ->
        if (imageBitmap != null) {
            capturedImage = imageBitmap

            // The same Base64 text goes into both value and optionId, and it is what later
            // recompositions find in formValues for this question.
            val base64Image = encodeImageBitmapToBase64(imageBitmap)

            // data carries photoPlace, which was set just before the camera opened, so the answer
            // records the fix that started this capture, e.g. "12.97,77.59,8.5".
            val updatedQuestionValue = QuestionValueinfra(
                questionId = question?.question_Id ?: "",
                value = base64Image, // This is the Base64 representation
                optionId = base64Image,
                inputType = question?.input_Type ?: "",
                data = photoPlace.value,
            )
            viewModel.updateFormValue(updatedQuestionValue)
        }
    }

    // Once a location arrives, fill the dependent latitude/longitude/accuracy questions and open the camera
    locationState.value?.let { location ->
        photoPlace.value = "${location.latitude},${location.longitude},${location.accuracy}"
        // Only questions whose dependentId contains this question's id are touched, and each gets
        // one coordinate chosen by its name.
        viewModel.questions.filter {
            it.value?.dependentId?.contains(question.question_Id ?: "") == true
        }.forEach {
            // The first matching word wins. A name such as "Site Latitude" gets location.latitude
            // as text, and a name with none of the three words is left unchanged. A name holding
            // both "latitude" and "accuracy" gets only the latitude.
            when {
                it.value?.question_Name?.lowercase()?.contains("latitude", ignoreCase = true) == true -> {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = it.value?.question_Id ?: "",
                            value = location.latitude.toString(),
                            optionId = location.latitude.toString(),
                            inputType = it.value?.input_Type ?: "",
                        )
                    )
                }
                it.value?.question_Name?.lowercase()?.contains("longitude", ignoreCase = true) == true -> {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            questionId = it.value?.question_Id ?: "",
                            value = location.longitude.toString(),
                            optionId = location.longitude.toString(),
                            inputType = it.value?.input_Type ?: "",
                        )
                    )
                }
                it.value?.question_Name?.lowercase()?.contains("accuracy", ignoreCase = true) == true -> {
                    viewModel.updateFormValue(QuestionValueinfra(
                        questionId = it.value?.question_Id ?: "",
                        value = location.accuracy.toString(),
                        optionId = location.accuracy.toString(),
                        inputType = it.value?.input_Type ?: "",
                    ))
                }
            }
        }


        // This block runs during composition, and writing the state triggers another pass.
        // Clearing it before launching the camera makes that pass find null, so the answers are
        // not rewritten and the camera is not opened twice.
        locationState.value = null
        // TakePicturePreview takes no input, so null is passed.
        capturePhotoLauncher.launch(null)
    }

    // The OK button repeats the request for both location permissions and hides the dialog. Cancel
    // and dismissal only hide it.
    if (showRationale) {
        AlertDialog(
            onDismissRequest = { showRationale = false },
            confirmButton = {
                TextButton(onClick = {
                    locationLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                    showRationale = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { showRationale = false }) { Text("Cancel") }
            },
            title = { Text("Permission required") },
            text = { Text("Location permission is required.") }
        )
    }

    Column(modifier = Modifier.fillMaxWidth().padding(10.dp)) {

        Row {
            getQuestionNameWidget(question=question, viewModel = viewModel, Modifier)

            // The info icon appears only when is_Info is exactly "Y".
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }

        // While the fix is pending, the whole answer area is replaced by the prompt, so no image
        // or button is drawn that could start another request.
        if (showProgressBar.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = viewModel.appColor
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The desired figure is printed as a Float, so a maximum_Value of "15" reads
                    // as 15.0 and an unset one as 0.0.
                    Text("Please wait...fetching location.\nCurrent Accuracy is : ${accuracyText(liveAccuracy)}.\nDesired accuracy is: $desiredAccuracy")
                }
            }
        } else {

            // A non-null stored answer, including the empty string written when a capture starts,
            // picks the URL, Base64 or captured-bitmap layout. Only a missing answer falls to the
            // branch at the end.
            viewModel.formValues[question.question_Id]?.value?.let { value ->
                Box {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        val imageUrl = viewModel.formValues[question.question_Id]?.value ?: ""

                        // A URL answer is loaded over the network by Coil, with a spinner
                        // meanwhile. Tapping it starts a new capture when IS_Disabled is "N", and
                        // no upload button is drawn for it.
                        if (isUrl(imageUrl)) {
                            Box(modifier = Modifier.fillMaxWidth().clickable {
                                if(question.IS_Disabled == "N"){
                                    locationLauncher.launch(
                                        arrayOf(
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                    )
                                }
                            }, contentAlignment = Alignment.Center) {
                                SubcomposeAsyncImage(
                                    model = value,
                                    contentDescription = "network image",
                                    loading = {
                                        CircularProgressIndicator(color = viewModel.appColor)
                                    }
                                )
                            }
                        }else if(isBase64(imageUrl)){
                            // The stored Base64 is decoded again on each recomposition. A null
                            // result draws an empty tappable box instead of the image.
                            val bitmap = base64ToBitmap(imageUrl)
                            Box(modifier = Modifier.fillMaxWidth().clickable {
                                if(question.IS_Disabled == "N"){
                                    locationLauncher.launch(
                                        arrayOf(
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                    )
                                }
                            }, contentAlignment = Alignment.Center) {
                                // The image and the box around it both start the permission
                                // request on tap, each only when IS_Disabled is "N".
                                if (bitmap!=null) {
                                    Image(
                                        bitmap = bitmap.asImageBitmap(),
                                        contentDescription = "base64image",
                                        modifier = Modifier.height(200.dp).width(200.dp).clickable {
                                            if(question.IS_Disabled == "N"){
                                                locationLauncher.launch(
                                                    arrayOf(
                                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION
                                                    )
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        } else{
                            // Reached for answers that are neither URL nor Base64, such as the
                            // empty value written at capture start. The bitmap from this session
                            // is shown if there is one, otherwise the add button.
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                capturedImage?.let { imageBmp ->
                                    Image(
                                        bitmap = imageBmp.asImageBitmap(),
                                        contentDescription = "Captured Image",
                                        modifier = Modifier.height(200.dp).width(300.dp).clickable {
                                            if(question.IS_Disabled == "N"){
                                                locationLauncher.launch(
                                                    arrayOf(
                                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                                        Manifest.permission.ACCESS_FINE_LOCATION
                                                    )
                                                )
                                            }
                                        }
                                    )
                                }?:run {
                                    IconButton(onClick = {
                                        if(question.IS_Disabled == "N"){
                                            locationLauncher.launch(
                                                arrayOf(
                                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    Manifest.permission.ACCESS_FINE_LOCATION
                                                )
                                            )
                                        }
                                    }) { Icon(imageVector = Icons.Default.Add, contentDescription = "Capture image") }
                                }
                            }
                        }

                        // Button to trigger image selection
                        if (!isUrl(viewModel.formValues[question.question_Id]?.value ?: "")) {
                            // Shown for every non-URL answer. Tapping passes the stored answer and
                            // the question's input type to the listener; the capture itself only
                            // starts from the image or the add button.
                            IconButton(onClick = {
                                if (viewModel.formValues[question.question_Id]?.value != null) {
                                    listener.onImageSelected(
                                        viewModel.formValues[question.question_Id]?.value ?: "",
                                        question.input_Type ?: ""
                                    )
                                }
                            })
                            {
                                Icon(
                                    imageVector = Icons.Default.Add,
                                    contentDescription = "Upload image",
                                    modifier = Modifier.size(30.dp),
                                    tint = viewModel.appColor
                                )
                            }
                        }
                    }
                }
            } ?: run {
                // With no stored answer, a bitmap already captured in this session is still shown.
                // Otherwise the add button starts the permission request, again only when
                // IS_Disabled is "N".
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    capturedImage?.let { imageBmp ->
                        Image(
                            bitmap = imageBmp.asImageBitmap(),
                            contentDescription = "Captured Image",
                            modifier = Modifier.height(200.dp).width(300.dp).clickable {
                                if(question.IS_Disabled == "N"){
                                    locationLauncher.launch(
                                        arrayOf(
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                    )
                                }
                            }
                        )
                    }?:run {
                        IconButton(onClick = {
                            if(question.IS_Disabled == "N"){
                                locationLauncher.launch(
                                    arrayOf(
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                )
                            }
                        }) { Icon(imageVector = Icons.Default.Add, contentDescription = "Capture image") }
                    }
                }
            }
        }
    }
}
