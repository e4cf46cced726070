/*
 * Renders one image-capture question of a dynamic form: a label row with an optional info hint, a
 * side button that either opens the camera or shows a preview, and a preview dialog. The stored
 * answer in viewModel.formValues under the question id decides which button appears: an empty
 * value offers capture, a URL opens a network preview, and other values preview a decoded bitmap.
 * Camera results arrive through a TakePicturePreview launcher. It keeps the bitmap in remembered
 * state, clears the view model's error and passes the bitmap to ProcessImage with the question's
 * id and input type. The showImage and isFromUrl flags, set by the side buttons, decide whether
 * the dialog appears and which preview it draws.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import coil.compose.SubcomposeAsyncImage
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ProcessImage
import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.base64ToBitmap
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isBase64
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

@Composable
fun GetImageCaptureQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    val modifier = Modifier
    // Set by the side buttons and cleared by both dialog actions; while it is true the AlertDialog
    // below is composed.
    val showImage = remember {
        mutableStateOf(false)
    }
    // Picks the dialog's preview source: true loads the stored value as a network image, and false
    // decodes it or falls back to capturedImage.
    val isFromUrl = remember {
        mutableStateOf(false)
    }
    // This is a plain local, not remembered state, so it is reassigned each time the dialog body
    // composes and never carries a bitmap between compositions.
    var imageBitmap: Bitmap?
    val showProgress = remember { mutableStateOf(false) }
    // Restore a previously saved base64 image, if there is one
    val capturedImage = remember {
        // The initializer runs only on first composition because remember has no keys. Later
        // changes to the stored form value are not decoded again; only a camera result replaces
        // this bitmap.
        mutableStateOf<Bitmap?>(
            when (val v = viewModel.formValues[question.question_Id]?.value) {
                null, "" -> null
                else -> {
                    // URL values and strings that fail isBase64 start with no bitmap; a URL answer
                    // is previewed through the network branch of the dialog instead.
                    if (!isUrl(v) && isBase64(v)) {
                        val decoded = Base64.decode(v, Base64.DEFAULT)
                        // BitmapFactory returns null when the bytes are not a decodable image, so
                        // a valid base64 string holding non-image data also leaves capturedImage
                        // null.
                        BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                    } else null
                }
            }
        )
    }
    // TakePicturePreview takes no input, which is why every call site uses launch(null), and it
    // hands back a small preview bitmap, or null when the user backs out.
    val launcherForCamera = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { bitmap: Bitmap? ->
        if (bitmap != null) {
            // A cancelled capture skips this block and leaves both the held bitmap and the stored
            // answer unchanged. Setting capturedImage first lets the side button switch to the
            // preview icon on the next composition.
            capturedImage.value = bitmap
            viewModel.clearError()
            ProcessImage(
                bitmap,
                question.question_Id.orEmpty(),
                question.input_Type.orEmpty(),
                listener,
                viewModel
            )
        }
    }


    Log.i("question 3", "3".plus(viewModel.formValues["3"]?.value.toString()))

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        // The outer row splits its width 2.5 to 0.5 by weight, so the label column gets five
        // sixths and the action column one sixth.
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(2.5f)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    getQuestionNameWidget(
                        question,
                        viewModel,
                        Modifier.weight(
                            if (question.orientation?.contains("2H") == true) {
                                2f
                            } else {
                                1f
                            }
                        )
                    )
                    if (question.is_Info == "Y") {
                        showInfo(
                            question.info_Message ?: "",
                            viewModel
                        )
                    }
                }
            }
            Column(Modifier.fillMaxWidth().weight(0.5f))
            {
                // Chooses the action button from the stored answer. A URL gives a preview icon
                // with network loading, and a base64 value gives a preview icon with decoded
                // display. Any other non-empty value gives a preview icon only when capturedImage
                // holds a bitmap, and a Take Photo button otherwise.
                if (viewModel.formValues[question.question_Id]?.value?.isNotEmpty() == true) {
                    if (isUrl(viewModel.formValues[question.question_Id]?.value ?: "")) {
                        // Sets isFromUrl so that the dialog passes the stored string to Coil
                        // instead of decoding it.
                        IconButton(onClick = {
                            showImage.value = true
                            isFromUrl.value = true
                            showProgress.value = true
                        }
                        ) {
                            Icon(
                                Icons.Default.Image,
                                contentDescription = "preview",
                                modifier = Modifier.size(40.dp),
                                tint = viewModel.appColor
                            )
                        }
                    } else {
                        // Reached for a non-empty value that is neither a URL nor base64. The
                        // initializer leaves such values null, so capturedImage is non-null here
                        // only if a photo was taken after this widget was first composed.
                        if (!isBase64(viewModel.formValues[question.question_Id]?.value ?: "")) {
                            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                capturedImage.value?.let {
                                    IconButton(onClick = {
                                        showImage.value = true
                                        isFromUrl.value = false
                                    }) {
                                        Icon(
                                            Icons.Default.Image,
                                            contentDescription = "Take Photo",
                                            modifier = Modifier.size(40.dp),
                                            tint = viewModel.appColor
                                        )
                                    }
                                } ?: IconButton(onClick = { launcherForCamera.launch(null) }) {
                                    Text(text = "Take Photo")
                                }
                            }
                        } else {
                            // Base64 answers always get the preview icon; the dialog decodes the
                            // stored value itself and uses capturedImage only if that decode
                            // yields null.
                            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                IconButton(onClick = {
                                    showImage.value = true
                                    isFromUrl.value = false
                                }) {
                                    Icon(
                                        Icons.Default.Image,
                                        contentDescription = "preview",
                                        modifier = Modifier.size(40.dp),
                                        tint = viewModel.appColor
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // With no stored answer, both branches render the same Take Photo button. A
                    // bitmap held in capturedImage therefore offers no preview until the form
                    // value becomes non-empty.
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        capturedImage.value?.let {
                            IconButton(onClick = { launcherForCamera.launch(null) }) {
                                Text(text = "Take Photo")
                            }
                        } ?: IconButton(onClick = { launcherForCamera.launch(null) }) {
                            Text(text = "Take Photo")
                        }
                    }
                }
            }
        }
    }
    // The dialog takes 65 percent of the available height, with 20dp side insets. Tapping outside
    // it or pressing Okay only clears showImage and leaves the stored answer untouched.
    if (showImage.value) {
        AlertDialog(
            onDismissRequest = { showImage.value = false },
            confirmButton = {
                Text(text = "Recapture Image",
                    modifier = Modifier
                        .clickable {
                            // The camera is launched before the dialog closes. The new bitmap
                            // arrives later through the launcher callback, which updates
                            // capturedImage and calls ProcessImage.
                            launcherForCamera.launch(null)
                            showImage.value = false
                        }
                        .padding(20.dp),
                    color = viewModel.appColor,
                    fontSize = "16".toFloat().sp,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(.65f)
                .padding(start = 20.dp, end = 20.dp),
            dismissButton = {
                Text(
                    text = "Okay",
                    modifier = Modifier
                        .clickable {
                            showImage.value = false
                        }
                        .padding(20.dp),
                    color = Color.DarkGray,
                    fontSize = "16".toFloat().sp,
                    style = TextStyle(fontWeight = FontWeight.Normal)
                )
            },
            title = {
                Text(
                    text = ""
                )
            },
            text = {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                ) {
                    Column(Modifier.fillMaxWidth()) {
                        // Falls back to an empty title when question_Name is null, and to 14sp
                        // when the question has no font size.
                        Text(
                            text = question.question_Name ?: "",
                            modifier = Modifier
                                .padding(vertical = 10.dp),
                            color = Color.DarkGray,
                            fontSize = question.fontSize?.let { it.toFloat().sp } ?: 14.sp,
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                        Divider(Modifier.fillMaxWidth(), color = Color.LightGray, thickness = 1.dp)
                    }
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The preview decodes the stored form value on every composition of the
                        // dialog. If decoding yields null, capturedImage is shown instead, and the
                        // area stays empty only when that is null too.
                        if (isFromUrl.value == false) {
                            imageBitmap = base64ToBitmap(viewModel.formValues[question.question_Id]?.value ?: "")
                                ?: capturedImage.value
                            if (imageBitmap != null) {
                                // The !! is needed because imageBitmap is a local var that is
                                // captured and assigned inside this lambda. Kotlin will not
                                // smart-cast such a variable, even right after the null check.
                                Image(
                                    bitmap = imageBitmap!!.asImageBitmap(),
                                    contentDescription = "bitmap image",
                                    Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                )
                            }
                        } else {
                            // The stored string is passed straight to Coil as the model, and a
                            // spinner shows while it loads. On failure the empty error slot leaves
                            // the area blank, and the error result is printed to standard output.
                            SubcomposeAsyncImage(
                                model = viewModel.formValues[question.question_Id]?.value,
                                contentDescription = "network image",
                                loading = {
                                    CircularProgressIndicator(color = viewModel.appColor)
                                },
                                error = {
                                },
                                onError = {
                                    print(it.result.toString())
                                },
                                alignment = Alignment.Center
                            )
                        }
                    }
                }
            },
            properties = DialogProperties()
        )
    }
}
