/*
 * Renders one image question as a label row plus a narrow control column, and records the chosen
 * picture in the form's view model. A camera preview capture goes to ProcessImage. A gallery pick
 * is decoded here, checked against a size limit in MB, Base64-encoded and written to
 * viewModel.formValues under the question id. Which control is shown depends on the stored value
 * (URL, Base64 or neither) and on a locally remembered bitmap. Several remembered MutableState
 * flags are shared with ShowImageSelectionDialog and ShowCapturedImageDialog, which open when
 * those flags turn true.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.encodeImageBitmapToBase64
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ShowCapturedImageDialog
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ShowImageSelectionDialog
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

/**
 * Tap handlers open the source chooser only when question.IS_Disabled is exactly "N"; any other
 * value, including null, leaves the control read-only.
 */
@Composable
fun GetImageWithGalleryQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener:FormListenerInfra
) {
    val context = LocalContext.current
    // The seed is decoded once, when this composable first enters composition; remember has no
    // key, so later changes to the stored value do not re-run this block. Only a non-empty value
    // that isUrl rejects and isBase64 accepts is decoded. decodeByteArray gives null for bytes
    // that are not an image, which leaves the state empty.
    val capturedImage = remember {
        mutableStateOf<Bitmap?>(
            viewModel.formValues[question.question_Id]?.value?.takeIf { it.isNotEmpty() && !isUrl(it) && isBase64(it) }?.let { base64String ->
                Base64.decode(base64String, Base64.DEFAULT)?.let { bytes ->
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }
            }
        )
    }

    // Both flags are handed to ShowCapturedImageDialog: showImage opens it, and isFromUrl tells it
    // whether the stored value is a URL or Base64 data.
    var showImage = remember { mutableStateOf(false) }
    var isFromUrl = remember { mutableStateOf(false) }

    var showProgress = remember { mutableStateOf(false) }

    var isLoading = remember {
        mutableStateOf(
            false
        )
    }
    // Shared with ShowImageSelectionDialog, which shows while this is true.
    var showDialogToChooseImageOption = remember { mutableStateOf(false) }

    // A null bitmap from a cancelled capture is ignored, so any earlier image and form value stay.
    // A non-null bitmap clears the error, is kept locally and is passed to ProcessImage with empty
    // strings standing in for a null id or input type.
    val capturePhotoLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
            bitmap?.let {
                viewModel.clearError()
                capturedImage.value = it
                ProcessImage(
                    it, question.question_Id ?: "", question.input_Type ?: "",
                    listener, viewModel
                )
            }
        }

    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            try {
                // capturedImage takes whatever the let block yields. A cancelled pick (null uri)
                // or an oversize image sets it to null.
                capturedImage.value = uri?.let {
                    var bitmap: Bitmap? = null
                    try {
                        viewModel.clearError()
                        // The URI is opened twice, once to decode and once to measure size; use
                        // closes each stream after its block.
                        val decodedBitmap = context.contentResolver.openInputStream(
                            it
                        ).use { stream -> BitmapFactory.decodeStream(stream) }
                        bitmap = decodedBitmap
                        // The byte count from available() is floored to whole MB by two integer
                        // divisions. For example, 3,040,870 bytes / 1024 = 2969, and 2969 / 1024 =
                        // 2, so a 2.9 MB file passes the default limit of 2, while anything of 3
                        // MB or more fails it.
                        var image_size_in_mb = (context.contentResolver.openInputStream(it)?.use { stream -> stream.available() } ?: 0).div(1024).div(1024)
                        // Maximum allowed image size in MB, 2 unless the question sets one
                        var hardcoded_size =2;

                        // A non-numeric maximum_Value makes toInt throw. The inner catch then
                        // returns the bitmap already set above, so the picture shows locally but
                        // no form value is written.
                        if (question.maximum_Value.isNullOrEmpty().not()) {
                            hardcoded_size = question.maximum_Value?.toInt() ?: hardcoded_size
                        }
                        // The comparison is strict, so an image exactly at the limit is accepted.
                        if (image_size_in_mb >hardcoded_size) {
                            listener.onError("Image size exceeds ${hardcoded_size} mb")
                            // Returning null from let skips the form update and clears the local
                            // image after the listener is told.
                            return@let null
                        } else{

                            // The same Base64 string is stored as both value and optionId.
                            val base64String = encodeImageBitmapToBase64(decodedBitmap)
                            viewModel.updateFormValue(
                                QuestionValueinfra(
                                    questionId = question.question_Id ?: "",
                                    value = base64String,
                                    optionId = base64String,
                                    inputType = question.input_Type ?: ""
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Exceptions are printed without a newline and swallowed; the block still
                        // yields bitmap, which is null if decoding failed.
                        System.out.print(e.localizedMessage)
                    }
                    bitmap
                }
            } catch (e: Exception) {
                System.out.print(e.localizedMessage)
            }
        }

    // The chooser gets both launchers, so either source ends in the callbacks above.
    ShowImageSelectionDialog(
        showDialog = showDialogToChooseImageOption,
        viewModel,
        capturePhotoLauncher = capturePhotoLauncher,
        galleryLauncher = galleryLauncher
    )

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(10.dp))
    {
        // Weights 2.5 and 0.5 split the row width 5:1 between label and control.
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .weight(2.5f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    getQuestionNameWidget(question, viewModel, Modifier)
                    // The info widget appears only when is_Info is exactly "Y".
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            }

            Column(modifier = Modifier
                .fillMaxWidth()
                .weight(0.5f)) {
                // While isLoading is true, a spinner replaces every control below.
                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = viewModel.appColor
                    )
                } else {

                    // The value is read from formValues on each recomposition. This differs from
                    // capturedImage, which is seeded only once.
                    val imageUri = viewModel.formValues[question.question_Id]?.value

                    // A null or empty stored value goes to the else branch.
                    if (imageUri != null && viewModel.formValues[question.question_Id]?.value.isNullOrEmpty().not())
                        Box {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                // URL value: tapping the box opens the chooser, while the icon
                                // opens the preview with isFromUrl true and also sets
                                // showProgress.
                                if (imageUri?.let { isUrl(it) } == true) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                if (question.IS_Disabled == "N") {
                                                    showDialogToChooseImageOption.value = true
                                                }
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        IconButton(onClick = {
                                            showImage.value = true
                                            isFromUrl.value = true
                                            showProgress.value = true
                                        }) {
                                            Icon(
                                                imageVector = Icons.Default.Image,
                                                contentDescription = "preview",
                                                modifier = Modifier.size(40.dp),
                                                tint = viewModel.appColor
                                            )
                                        }
                                    }
                                } else if (imageUri?.let { isBase64(it) } == true) {
                                    // Empty clickable area that opens the image source chooser
                                    Box(modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            if (question.IS_Disabled == "N") {
                                                showDialogToChooseImageOption.value = true
                                            }
                                        })
                                    // This icon previews the stored Base64 image with isFromUrl
                                    // false. It sits in the Column below the empty clickable box
                                    // rather than inside it.
                                    IconButton(onClick = {
                                        showImage.value = true
                                        isFromUrl.value = false
                                    }) {
                                        Icon(
                                            imageVector = Icons.Default.Image,
                                            contentDescription = "preview",
                                            modifier = Modifier.size(40.dp),
                                            tint = viewModel.appColor
                                        )
                                    }
                                } else {
                                    // A value that is neither URL nor Base64 falls back to the
                                    // local bitmap. With a bitmap, the icon opens the preview;
                                    // without one, a Take Photo button opens the chooser.
                                    Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        capturedImage.value?.let {
                                            IconButton(onClick = {
                                                showImage.value = true
                                                isFromUrl.value = false
                                            }) {
                                                Icon(
                                                    imageVector = Icons.Default.Image,
                                                    contentDescription = "Take Photo",
                                                    modifier = Modifier.size(40.dp),
                                                    tint = viewModel.appColor
                                                )
                                            }
                                        } ?: run {
                                            IconButton(onClick = {
                                                if (question.IS_Disabled == "N") {
                                                    showDialogToChooseImageOption.value = true
                                                }
                                            }) {
                                                Text(text = "Take Photo")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    else {

                        // Nothing is stored. Even when a local bitmap exists, the "preview" button
                        // opens the source chooser, not the preview dialog.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            capturedImage.value?.let {
                                IconButton(onClick = {
                                    if (question.IS_Disabled == "N") {

                                        showDialogToChooseImageOption.value = true
                                    }
                                }) {
                                    Text(text = "preview")
                                }
                            } ?: run {
                                IconButton(onClick = {
                                    if (question.IS_Disabled == "N") {
                                        showDialogToChooseImageOption.value = true
                                    }
                                }) {

                                    Text(text = "Take Photo")
                                }
                            }
                        }

                    }

                }
            }
        }

    }

    // The dialog is placed after the Column and receives the current isFromUrl value together with
    // the launchers, so it can start a new capture or pick.
    ShowCapturedImageDialog(
        showImage = showImage, viewModel, launcher = capturePhotoLauncher, galleryLauncher = galleryLauncher, null,
        question, isFromUrl.value
    )

}
