/*
 * Renders a form question that attaches a photo from the camera or gallery, crops gallery picks
 * and previews the stored image. The composable holds all UI state in remembered variables and one
 * remembered temp file with its content URI. Tapping the add-photo icon sets
 * cameraPermissionRequested; once the permission is granted, the selection dialog opens with both
 * launchers. A camera result is decoded from the temp file, and a gallery result is resolved to a
 * path, URL-encoded and passed to CropScreen. Both paths end in bitmapCoroutine, which puts a file
 * path in the form value and a Base64 JPEG in remarks, while isImageLoading swaps the icons for a
 * spinner.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.widget.Toast

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider

import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.HandlePermissions
import com.tcs.dyamicfromlib.INFRA_Module.utils.ShowProgressBarOnImageLoading
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ShowCapturedImageDialogUri
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads and writes viewModel.formValues[question.question_Id] directly and reports saved images
 * through listener.onFormChange; an enabled question is one whose IS_Disabled is exactly "N".
 */
@Composable
fun GetCropImageWithGalleryQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    val context = LocalContext.current
    // Initial preview is only built when the stored value is Base64: a URL, any other text or an
    // empty value all give null. Because it sits in remember, a later change to the form value
    // does not rebuild it; only the previewBitmap setter passed to the callbacks does.
    var previewBitmap by remember {
        mutableStateOf<Bitmap?>(
          if (!(viewModel.formValues[question.question_Id]?.value.isNullOrEmpty()) && viewModel.formValues[question.question_Id]?.value!!.isNotEmpty()) {
              if (isUrl(viewModel.formValues[question.question_Id]?.value?:"")) {
                  null
              }else if(isBase64(viewModel.formValues[question.question_Id]?.value?:"")){
                  // decodeByteArray returns null when the bytes are not a decodable image, so bad
                  // Base64 content also leaves the preview null.
                  Base64.decode(viewModel.formValues[question.question_Id]?.value, Base64.DEFAULT)?.let {
                      BitmapFactory.decodeByteArray(
                              it, 0, it.size
                      )
                  }
              }else {
                  null
              }
          } else {
              null
          }
        )
    }
    val imageCapture = remember {
        ImageCapture.Builder()
            .build()
    }
    val showCapturedImage = remember { mutableStateOf(false) }
    var showImageDialogUri by remember { mutableStateOf(false) }
    var shouldRemoveImage by remember { mutableStateOf(false) }
    var isImageLoading by remember { mutableStateOf(false) } // Loading state while an image is processed
    val showCropImageSelectionDialogUri = remember { mutableStateOf(false) }
    var isCropping by remember { mutableStateOf(false) }
    val cropPath = remember { mutableStateOf("") }
    var cameraPermissionRequested by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Temporary file the camera writes the captured photo to
    val file = remember {
        // Remembered, so the camera writes to and is later read from one path for the widget's
        // lifetime; the millisecond timestamp keeps names apart between widgets created at
        // different moments.
        val timestamp = System.currentTimeMillis()
        File(
            context.getExternalFilesDir(Environment.DIRECTORY_DCIM),
            "temp_photo_$timestamp.jpg"
        )
    }
    // getUriForFile needs a FileProvider with the authority "<packageName>.fileprovider" that
    // covers the external DCIM files directory, or it throws IllegalArgumentException.
    val uri = remember {
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
    }

    // TakePicture writes into the URI it is launched with and reports only a Boolean, which is why
    // the result handler reads the image back from the remembered file.
    val capturePhotoLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            onCaptureResult(
                isSuccess = success,
                coroutineScope = coroutineScope,
                formListener = listener,
                file = file,
                isImageLoading = { isImageLoading = it },
                dynamicFormViewModelInfra = viewModel,
                previewBitmap = { previewBitmap = it },
                question = question
            )
        }

    // OpenDocument hands back null when the user cancels, and onGalleryResult then does nothing.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        onGalleryResult(
            uri = uri,
            formListener = listener,
            showDialog = { isImageLoading = it },
            context = context,
            isCropping = { isCropping = it },
            cropPath = { cropPath.value = it }
        )
    }

    // HandlePermissions is only composed while the flag is set; onCameraPermissionResult clears
    // it, so the request runs once per tap.
    if (cameraPermissionRequested) {
        HandlePermissions(
            listOf(Manifest.permission.CAMERA),
            "Camera permission is required to take photos."
        ) { isGranted ->
            onCameraPermissionResult(
                isGranted = isGranted,
                showCropImageSelectionDialogUri = { showCropImageSelectionDialogUri.value = it },
                formListener = listener
            ) { cameraPermissionRequested = it }
        }
    }

    ShowCropImageSelectionDialogUri(
        showCropImageSelectionDialogUri,
        viewModel,
        capturePhotoLauncher,
        galleryLauncher,
        uri
    )

    // The last argument allows editing unless IS_Disabled is "Y" in any case, which is looser than
    // the exact "N" check used by the taps below: a null or "n" value blocks the taps but still
    // passes here.
    ShowCapturedImageDialogUri(
        showCapturedImage,
        viewModel,
        capturePhotoLauncher,
        galleryLauncher,
        null,
        question,
        showImageDialogUri,
        uri,
        !question.IS_Disabled.equals("Y", ignoreCase = true)
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                10.dp
            )
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weights 2.5 and 0.5 the label column takes five sixths of the row and the icon
            // column one sixth.
            Column(modifier = Modifier.fillMaxWidth().weight(2.5f)) {
                Row {
                    getQuestionNameWidget(question, viewModel, Modifier)
                    if (question.Is_Info == "Y"){
                        showInfo(question.Info_Message?:"", viewModel)
                    }
                }

            }

            Column(
                modifier = Modifier.fillMaxWidth().weight(.5f),
            ) {

                // While a capture or crop is being encoded, the spinner replaces every icon, so no
                // second tap can start during that time.
                if (isImageLoading) {
                    ShowProgressBarOnImageLoading(viewModel)
                } else {
                    if (!viewModel.formValues[question.question_Id]?.value.isNullOrEmpty()) {
                        Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
                            Column(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // Chooses the icon by the stored value: a URL gets a clickable box
                                // that reopens the selection dialog, Base64 gets a preview button,
                                // and anything else, such as the absolute path written by
                                // bitmapCoroutine, previews the held bitmap or, if none, asks for
                                // the camera.
                                if (isUrl(viewModel.formValues[question.question_Id]?.value ?: "")) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                if (question.IS_Disabled == "N") {
                                                    showCropImageSelectionDialogUri.value = true
                                                }
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Opens the preview dialog in URI mode; the Base64 and
                                        // bitmap branches open it with showImageDialogUri false.
                                        IconButton(onClick = {
                                            showCapturedImage.value = true
                                            showImageDialogUri = true
                                            shouldRemoveImage = true
                                        }) {
                                            previewIcon3(infra = viewModel)
                                        }

                                    }
                                } else if (isBase64(viewModel.formValues[question.question_Id]?.value ?: "")) {
                                    IconButton(onClick = {
                                        showCapturedImage.value = true
                                        showImageDialogUri = false
                                    }) {
                                        previewIcon2(infra = viewModel)
                                    }
                                } else {
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // let returns Unit when a bitmap exists, so the elvis
                                        // branch runs only when previewBitmap is null, for example
                                        // after a restart where the value holds a file path but
                                        // the preview was not rebuilt.
                                        previewBitmap?.let {
                                            IconButton(onClick = {
                                                showCapturedImage.value = true
                                                showImageDialogUri = false
                                            }) {
                                                previewIcon1(infra = viewModel)
                                            }
                                        } ?: IconButton(onClick = {
                                            if (question.IS_Disabled == "N") {
                                                cameraPermissionRequested = true
                                            }
                                        }) {
                                            emptyPreview1()
                                        }
                                    }
                                }
                            }
                        }
                    } else {

                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // With no stored value both branches show the same add-photo button
                            // that requests the camera permission.
                            previewBitmap?.let {
                                IconButton(onClick = {
                                    if (question.IS_Disabled == "N") {
                                        cameraPermissionRequested = true
                                    }
                                }) {
                                    emptyPreview1()
                                }
                            } ?: IconButton(onClick = {
                                if (question.IS_Disabled == "N") {
                                    cameraPermissionRequested = true
                                }
                            }) {
                                emptyPreview1()
                            }
                        }
                    }
                }

            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()){

        // isCropping is set by the gallery result; the callback clears it first so CropScreen
        // leaves composition, then saves the cropped bitmap.
        if (isCropping) {
            Toast.makeText(context, "Crop Image", Toast.LENGTH_SHORT).show()
            CropScreen(cropPath.value) { croppedBitmap ->
                isCropping = false
                // The saved path is the remembered temp file's path, the same one camera captures
                // use.
                onCropComplete(
                    coroutineScope = coroutineScope,
                    isImageLoading = { isImageLoading = it },
                    infra = viewModel,
                    previewBitmap = { previewBitmap = it },
                    question = question,
                    formValue = listener,
                    imageFile = file,
                    bitmap = croppedBitmap
                )
            }
        }

    }
}

/**
 * On success the temp file is decoded off the main thread and saved; on failure the error is
 * reported and the temp file is deleted.
 */
private fun onCaptureResult(
    isSuccess: Boolean,
    coroutineScope: CoroutineScope,
    formListener: FormListenerInfra,
    file: File,
    isImageLoading: (Boolean) -> Unit,
    dynamicFormViewModelInfra: DynamicFormViewModelInfra,
    previewBitmap: (Bitmap?) -> Unit,
    question: Questions
) {

    if (isSuccess) {
        coroutineScope.launch(Dispatchers.Main) {
            isImageLoading(true)
            // decodeFile returns null if the file is missing or not an image; in that case nothing
            // is stored and the spinner is simply cleared.
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file.absolutePath) }
            if (bitmap != null) {
                previewBitmap(bitmap)
                bitmapCoroutine(bitmap, dynamicFormViewModelInfra, question, formListener, file)
            }
            isImageLoading(false)
        }
    } else {
        formListener.onError("Failed to capture image")
        file.delete()
        isImageLoading(false)
    }
}

/**
 * Routes a gallery pick to the crop screen; the showDialog callback is wired to isImageLoading and
 * is only used to clear it after an exception.
 */
private fun onGalleryResult(
    uri: Uri?,
    formListener: FormListenerInfra,
    showDialog: (Boolean) -> Unit,
    context: Context,
    isCropping: (Boolean) -> Unit,
    cropPath: (String) -> Unit
) {
    uri?.let {
        try {
            val filePath = getFilePathFromUri(context, uri)
            if (filePath != null) {
                // The path is URL-encoded as UTF-8 before CropScreen gets it, so "/storage/a
                // b.jpg" becomes "%2Fstorage%2Fa+b.jpg"; slashes and spaces are escaped.
                val encodedPath = URLEncoder.encode(filePath, StandardCharsets.UTF_8.toString())
                isCropping(true)
                cropPath(encodedPath)

            } else {
                // A pick whose path cannot be resolved only shows a toast and leaves the form
                // unchanged.
                Toast.makeText(context, "Failed to access selected image", Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: Exception) {
            Log.e("GalleryError", "Error selecting image: ${e.message}", e)
            formListener.onError("Failed to select image")
            showDialog(false)
        }
    }
}

private fun onCameraPermissionResult(
    isGranted: Boolean,
    showCropImageSelectionDialogUri: (Boolean) -> Unit,
    formListener: FormListenerInfra,
    onPermissionChange: (Boolean) -> Unit
) {
    // Clearing the flag first removes HandlePermissions from composition whatever the outcome; a
    // grant then opens the camera or gallery selection dialog.
    onPermissionChange(false)
    if (isGranted) {
        showCropImageSelectionDialogUri(true)
    } else {
        formListener.onError("Camera permission is required to take photos.")
    }
}

/**
 * Add-photo icon with no tint, so it uses the default content colour, unlike the preview icons.
 */
@Composable
private fun emptyPreview1() {
    Icon(
        imageVector = Icons.Default.AddAPhoto,
        contentDescription = "gallery",
        modifier = Modifier.size(40.dp)
    )

}

/**
 * Eye icon tinted with the form's app colour, used for a held bitmap when the value is neither URL
 * nor Base64.
 */
@Composable
private fun previewIcon1(infra: DynamicFormViewModelInfra) {
    Icon(
        imageVector = Icons.Default.RemoveRedEye,
        contentDescription = "preview",
        modifier = Modifier.size(40.dp),
        tint = infra.getAppColor()
    )
}

/**
 * Same icon, used for the Base64 branch.
 */
@Composable
private fun previewIcon2(infra: DynamicFormViewModelInfra) {
    Icon(
        imageVector = Icons.Default.RemoveRedEye,
        contentDescription = "preview",
        modifier = Modifier.size(40.dp),
        tint = infra.getAppColor()
    )
}

/**
 * Same icon, used for the URL branch inside the clickable box.
 */
@Composable
private fun previewIcon3(infra: DynamicFormViewModelInfra) {
    Icon(
        imageVector = Icons.Default.RemoveRedEye,
        contentDescription = "preview",
        modifier = Modifier.size(40.dp),
        tint = infra.getAppColor()
    )
}

/**
 * Compresses the bitmap to JPEG at quality 65 and stores it as Base64 in remarks, while value gets
 * the file's absolute path. The compression and encoding run on IO; the form is updated on the
 * caller's thread, Main for both callers.
 */
private suspend fun bitmapCoroutine(
    bitmap: Bitmap,
    dynamicFormViewModelInfra: DynamicFormViewModelInfra,
    question: Questions,
    formValue: FormListenerInfra,
    imageUri: File
) {
    // Quality 65 is on the 0 to 100 JPEG scale; DEFAULT encoding adds line breaks, so remarks
    // holds multi-line Base64.
    val base64CapturedImage: String = withContext(Dispatchers.IO) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 65, byteArrayOutputStream)
        Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }
    dynamicFormViewModelInfra.let { infra ->

        // Avoid redundant updates
        if (infra.formValues[question.question_Id]?.remarks != base64CapturedImage) {
            // The check compares the new Base64 with remarks, so saving an identical bitmap again
            // skips onFormChange. If formValues has no entry for the id, remarks reads null, the
            // test passes, both writes are skipped by ?. and onFormChange is still called with the
            // path.
            infra.formValues[question.question_Id]?.value = imageUri.absolutePath
            infra.formValues[question.question_Id]?.remarks = base64CapturedImage
            formValue.onFormChange(question.question_Id, imageUri.absolutePath, question)
        }
    }
}


/**
 * Shows the cropped bitmap at once, then suspends on Main while bitmapCoroutine encodes on IO, and
 * clears the spinner only after the form has been updated.
 */
private fun onCropComplete(
    coroutineScope: CoroutineScope,
    isImageLoading: (Boolean) -> Unit,
    infra: DynamicFormViewModelInfra,
    previewBitmap: (Bitmap?) -> Unit,
    question: Questions,
    formValue: FormListenerInfra,
    imageFile: File,
    bitmap: Bitmap
) {

    coroutineScope.launch(Dispatchers.Main) {
        isImageLoading(true)
        previewBitmap(bitmap)
        bitmapCoroutine(bitmap, infra, question, formValue, imageFile)
        isImageLoading(false)
    }
}
