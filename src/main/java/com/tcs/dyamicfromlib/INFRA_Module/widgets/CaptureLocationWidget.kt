/*
 * Shows a form question that captures the device's location and writes the result into the form. A
 * tap on the icon checks location permission. If it is held, the tap starts
 * getLocationWithAccuracy with the shared state holders. If not, a rationale dialog appears, and
 * its OK button asks for permission. Once every requested permission is granted, the launcher
 * starts the same request. When a Location lands in locationState, the next composition stores its
 * accuracy as this question's answer. It also fills any dependent latitude, longitude and accuracy
 * questions. While showProgressBar is true, the icon is replaced by a spinner showing the live
 * accuracy and the desired accuracy.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.LocationSearching
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.hasLocationPermissions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import com.tcs.dyamicfromlib.INFRA_Module.view.getLocationWithAccuracy
import com.tcs.dyamicfromlib.INFRA_Module.view.rememberLocationCallbacks

@SuppressLint("MissingPermission")
@Composable
fun GetLocationCaptureWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra
) {
    // Holds the fix handed back by getLocationWithAccuracy. It stays null except between a reading
    // arriving and the composition that consumes it.
    val locationState = remember { mutableStateOf<Location?>(null) }
    val context = LocalContext.current
    val fusedLocationClient: FusedLocationProviderClient =
        remember { LocationServices.getFusedLocationProviderClient(context) }
    // Every started request's return value is added to this remembered holder, keyed to the same
    // fusedLocationClient.
    val locationCallbacks = rememberLocationCallbacks(fusedLocationClient)
    var showRationale by remember { mutableStateOf(false) }

    val showProgressBar = remember { mutableStateOf(false) }
    // Starts at Float.MAX_VALUE until the first reading arrives. The wait text treats that value
    // as not yet known.
    val liveAccuracy = remember { mutableStateOf(Float.MAX_VALUE) }
    // This is recomputed on every composition. It defaults to 500, and a non-empty maximum_Value
    // overrides it: for example, "50" gives 50f.
    var desiredAccuracy = 500f
    question.maximum_Value?.let {
        if (it.isNotEmpty()) {
            desiredAccuracy = it.toFloat()
        }
    }

    // The callback starts a request only if every entry in the result map is true. If the user
    // grants coarse location but denies fine location, nothing starts and the icon stays idle.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionsMap ->
        val allGranted = permissionsMap.all { it.value }
        if (allGranted) {
            // This is the same call as the tap path, so both routes feed the same locationState,
            // progress flag and live accuracy.
            locationCallbacks += getLocationWithAccuracy(
                fusedLocationClient,
                locationState,
                desiredAccuracy,
                showProgressBar,
                null,
            ) {
                // Each accuracy update lands here, so the wait text can show progress toward
                // desiredAccuracy.
                liveAccuracy.value = it
            }
        }
    }

    val modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp)

    Column(modifier = modifier) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row {
                getQuestionNameWidget(question, viewModel, Modifier)
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel = viewModel)
                }
            }
        }

        // This runs during composition as soon as a reading is present. Resetting locationState to
        // null before the writes means the next composition finds null and does not save the same
        // fix twice.
        locationState.value?.let {
            // Dependent answers are cleared first, so the values written below are the only ones
            // left.
            clearAllChild(viewModel, question.question_Id ?: "")

            locationState.value = null
            // The question's own answer is the accuracy, not the coordinates, and it goes into
            // both value fields. For example, an accuracy of 12.5 is stored as "12.5".
            viewModel.updateFormValue(QuestionValueinfra(question.question_Id ?: "", it.accuracy.toString(), it.accuracy.toString(),
                question.input_Type ?: ""
            ))

            // These are the questions whose dependentId refers to this question's id. They receive
            // the coordinate parts of the same fix.
            val dependents = viewModel.questions.filter { q ->
                q.value?.dependentId?.contains(question.question_Id.toString()) == true
            }
            // Fill the dependent questions by their name (case-insensitive)
            dependents.forEach { q ->
                when {
                    // Only the first matching name applies. A dependent named anything other than
                    // latitude, longitude or accuracy is left unchanged.
                    q.value?.question_Name?.equals("latitude", ignoreCase = true) == true -> {
                        viewModel.updateFormValue(QuestionValueinfra(q.value?.question_Id ?: "", it.latitude.toString(), it.latitude.toString(), q.value?.input_Type ?: ""))
                    }
                    q.value?.question_Name?.equals("longitude", ignoreCase = true) == true -> {
                        viewModel.updateFormValue(QuestionValueinfra(q.value?.question_Id ?: "", it.longitude.toString(), it.longitude.toString(), q.value?.input_Type ?: ""))
                    }
                    q.value?.question_Name?.equals("accuracy", ignoreCase = true) == true -> {
                        viewModel.updateFormValue(QuestionValueinfra(q.value?.question_Id ?: "", it.accuracy.toString(), it.accuracy.toString(), q.value?.input_Type ?: ""))
                    }
                }
            }
        }

        // The dialog appears only after a tap without permission. OK asks for both coarse and fine
        // location and then hides the dialog. Cancel and dismissing by touching outside only hide
        // it.
        if (showRationale) {
            AlertDialog(
                onDismissRequest = { showRationale = false },
                confirmButton = {
                    Button(
                        onClick = {
                            launcher.launch(arrayOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ))
                            showRationale = false
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                    ) { Text("OK") }
                },
                dismissButton = {
                    Button(
                        onClick = {
                            showRationale = false
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                    ) { Text("Cancel") }
                },
                title = { Text("Permission Required") },
                text = { Text("Location permission is required to capture location.") }
            )
        }

        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            IconButton(
                onClick = {
                    if (context.hasLocationPermissions()) {
                        // Permission is checked at tap time. Each tap that passes starts a new
                        // request and adds its result to locationCallbacks. Earlier requests are
                        // not removed here.
                        locationCallbacks += getLocationWithAccuracy(
                            fusedLocationClient,
                            locationState,
                            desiredAccuracy,
                            showProgressBar,
                            null,
                        ) {
                            liveAccuracy.value = it
                        }
                    } else {
                        showRationale = true
                    }
                }
            ) {
                // showProgressBar is passed to getLocationWithAccuracy, so the request's own
                // progress decides whether the spinner or the icon is shown.
                if (showProgressBar.value) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = viewModel.appColor
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // For example, a live accuracy of 23.7 and the default target read as
                            // "Current Accuracy is : 23 meters." and "Desired accuracy is: 500.0".
                            // Before the first update, accuracyText prints "not yet known".
                            Text("Please wait...fetching location.\nCurrent Accuracy is : " + accuracyText(liveAccuracy.value) + ".\nDesired accuracy is: "+desiredAccuracy)
                        }
                    }
                } else {
                    // A captured value shows the filled pin, otherwise the search icon
                    if (viewModel.formValues[question.question_Id ?: ""]?.value != null &&
                        viewModel.formValues[question.question_Id ?: ""]?.value?.isNotEmpty() == true
                    ) {
                        Icon(
                            Icons.Filled.LocationOn,
                            contentDescription = "Select PDF",
                            modifier = Modifier.size(60.dp),
                            tint = Color(0xFF346B34),)
                    } else {
                        Icon(
                            Icons.Filled.LocationSearching,
                            contentDescription = "Select PDF",
                            modifier = Modifier.size(60.dp),
                            tint = Color(0xFFE1E6E1),)
                    }
                }
            }
        }
    }
}

/** The wait text's current accuracy: Float.MAX_VALUE, the value before the first fix, is not yet known. */
internal fun accuracyText(accuracy: Float): String =
    if (accuracy == Float.MAX_VALUE) "not yet known" else "${accuracy.toInt()} meters"
