package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.location.Location
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import java.io.File
import java.util.Calendar

/**
 * Returns true only when the entered value passes the comparison. A blank value scrolls to the
 * item and reports an error. An unknown operator returns false without calling onError.
 */
fun compareAndValidateValue(
    question: MutableState<Questions?>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    index: Int
): Boolean {
    val currentValue = viewModel.formValues[question.value?.question_Id]?.value ?: ""
    val errorMessage: String
    if (currentValue.isNotEmpty()) {
        val dependentId = question.value?.dependentId
        val dependentValue = viewModel.formValues[dependentId]?.value ?: ""
        // A missing or non-numeric dependent answer is compared as 0.
        val dependentNumber: Number = dependentValue.toDoubleOrNull() ?: 0

        // Comparison operator comes from the question's input values, defaulting to ">"
        var operator = ""
        // When input_Values is null or empty, the operator stays empty and the else branch returns
        // false.
        if (question.value?.input_Values != null) {
            if (question.value?.input_Values?.isNotEmpty() == true) {
                operator = question.value?.input_Values ?: ">"
            }
        }
        Log.d("ContentValues", "compareAndValidateValue: $operator")
        Log.d("ContentValues", "compareAndValidateValue: $dependentNumber")

        val enteredValue =
            viewModel.formValues[question.value?.question_Id]?.value?.toDoubleOrNull() ?: 0.0

        errorMessage = when (operator) {
            "<" -> {
                if (enteredValue < dependentNumber.toDouble()) return true
                viewModel.scrollToItemInList(index)
                " Question ${question.value?.question_Id} should be less than question $dependentId"
            }
            ">" -> {
                if (enteredValue > dependentNumber.toDouble()) return true
                viewModel.scrollToItemInList(index)
                " Question ${question.value?.question_Id} should be greater than question $dependentId"
            }
            "<=" -> {
                if (enteredValue <= dependentNumber.toDouble()) return true
                viewModel.scrollToItemInList(index)
                " Question ${question.value?.question_Id} should be less than or equals to question $dependentId"
            }
            ">=" -> {
                if (enteredValue >= dependentNumber.toDouble()) return true
                viewModel.scrollToItemInList(index)
                " Question ${question.value?.question_Id} should be greater than or equals to question $dependentId"
            }
            "=" -> {
                // Both sides are truncated to Long first, so 3.9 and 3.2 count as equal.
                if (enteredValue.toLong() == dependentNumber.toLong()) return true
                viewModel.scrollToItemInList(index)
                " Question ${question.value?.question_Id} should be equal to question $dependentId"
            }
            else -> return false
        }
    } else {
        viewModel.scrollToItemInList(index)
        errorMessage = "Please enter value"
    }
    listener.onError(errorMessage)
    return false
}

fun findAndValidatePercentage(
    question: MutableState<Questions?>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    index: Int
): Boolean {
    val currentValue = viewModel.formValues[question.value?.question_Id]?.value ?: ""
    val errorMessage: String
    if (currentValue.isNotEmpty()) {
        val dependentId = question.value?.dependentId
        val dependentValue = viewModel.formValues[dependentId]?.value ?: ""
        // The dependent answer must parse as an Int, so "12.5" or a missing answer counts as 0.
        val dependentNumber = dependentValue.toIntOrNull() ?: 0

        val minimumPercentage =
            if (question.value?.minimum_Value != null && question.value?.minimum_Value?.isNotEmpty() == true) {
                question.value?.minimum_Value?.toDouble() ?: 0.0
            } else {
                0.0
            }
        // Smallest accepted value: the given percentage of the dependent question's value
        val requiredValue = minimumPercentage / 100.0 * dependentNumber

        // A non-numeric entry counts as 0.0, which passes whenever the required value is 0 or
        // less.
        val enteredValue =
            viewModel.formValues[question.value?.question_Id]?.value?.toDoubleOrNull() ?: 0.0
        if (enteredValue >= requiredValue) return true

        viewModel.scrollToItemInList(index)
        errorMessage = " Question ${question.value?.question_Id} should be equal or greater than question " +
                "${question.value?.minimum_Value} % of $dependentId"
    } else {
        viewModel.scrollToItemInList(index)
        errorMessage = "Please enter value"
    }
    listener.onError(errorMessage)
    return false
}

fun getFileNameFromUri(context: Context, uri: Uri): String? {
    var fileName: String? = null

    if (uri.scheme == "content") {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                fileName = if (!it.isNull(columnIndex)) it.getString(columnIndex) else null
            }
        }
    } else {
        // Keeps the text after the last '/', so "/a/b/c.jpg" gives "c.jpg". A path with no '/' is
        // returned whole.
        fileName = uri.path?.substring(uri.path?.lastIndexOf('/')?.plus(1) ?: 0)
    }

    return fileName
}

fun generateFileName(context: Context, uri: Uri): String {
    val contentResolver: ContentResolver = context.contentResolver
    val mimeType: String? = contentResolver.getType(uri)
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    // Uses milliseconds for uniqueness, so two names made in the same millisecond collide.
    val timestamp = System.currentTimeMillis()
    return "file_$timestamp.$extension"
}

/**
 * Prefers the provider's display name. It falls back to a generated name when that is null or
 * blank.
 */
fun getFileName(context: Context, uri: Uri): String {
    val fileName = getFileNameFromUri(context, uri)
    return if (!fileName.isNullOrBlank()) {
        fileName
    } else {
        generateFileName(context, uri)
    }
}

/**
 * Returns 0 when the provider reports no size or the scheme is neither content nor file.
 */
fun getFileSize(context: Context, uri: Uri): Long {
    var size: Long = 0
    val scheme = uri.scheme

    if (scheme == ContentResolver.SCHEME_CONTENT) {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(OpenableColumns.SIZE)
                if (columnIndex != -1) {
                    size = it.getLong(columnIndex)
                }
            }
        }
    } else if (scheme == ContentResolver.SCHEME_FILE) {
        val file = File(uri.path)
        size = file.length()
    }

    return size
}

@SuppressLint("MissingPermission")
fun getLocation(
    fusedLocationClient: FusedLocationProviderClient,
    locationState: MutableState<Location?>
) {
    // A successful task can still carry a null location when none is cached, and the state then
    // becomes null.
    fusedLocationClient.lastLocation.addOnSuccessListener { location ->
        locationState.value = location
    }
        .addOnFailureListener {
            locationState.value = null
        }
}

@SuppressLint("MissingPermission")
fun getLocationWithAccuracy(
    fusedLocationClient: FusedLocationProviderClient,
    locationState: MutableState<Location?>,
    desiredAccuracy: Float,
    showProgressBar: MutableState<Boolean>,
    showLocationFetchingStatusDialog: MutableState<Boolean>?,
    onAccuracyChanged: (Float) -> Unit // Callback to track accuracy changes
) {
    // The progress bar is hidden only once a fix within desiredAccuracy arrives.
    showProgressBar.value = true

    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 1000L
        fastestInterval = 500L
    }

    // A null looper delivers callbacks on the calling thread's looper.
    fusedLocationClient.requestLocationUpdates(locationRequest, object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                // Every fix's accuracy is reported, including fixes that are rejected.
                onAccuracyChanged(location.accuracy)
                if (location.accuracy <= desiredAccuracy) {
                    locationState.value = location
                    // The first fix within desiredAccuracy ends the updates. The break skips the
                    // rest of the batch.
                    fusedLocationClient.removeLocationUpdates(this)
                    showProgressBar.value = false
                    showLocationFetchingStatusDialog?.value = false
                    break
                }
            }
        }
    }, null)
}

fun isBase64(imageData: String): Boolean {
    return try {
        // Skip empty or whitespace-only strings
        if (imageData.trim().isEmpty()) return false

        // Any correctly padded Base64-alphabet text passes, for example "abcd", so true does not
        // prove image data.
        Base64.decode(imageData, Base64.DEFAULT)
        true // Successfully decoded as Base64
    } catch (e: IllegalArgumentException) {
        false // Not a valid Base64 string
    }
}

fun isUrl(imageData: String): Boolean {
    return imageData.startsWith("http://") || imageData.startsWith("https://")
}

fun minusYearsToDate(years: Int): Calendar {
    val calendar = Calendar.getInstance()
    // A negative years value moves the date forward.
    calendar.add(Calendar.YEAR, -years)
    return calendar
}
