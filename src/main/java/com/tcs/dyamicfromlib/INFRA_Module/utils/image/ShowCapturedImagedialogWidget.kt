/*
 * Shows the stored image answer for a form question in an alert dialog and lets the user replace
 * it. The image comes from the view model's formValues entry for the question: it is decoded from
 * a base64 string when isFromUrl is false, or loaded by Coil from the stored value when it is
 * true. The caller owns showImage, and this dialog only ever sets it to false: on dismiss, on
 * "Okay", or after "Recapture Image". Recapture picks its path from which launchers were passed
 * in: a gallery launcher opens a second chooser dialog through local state, otherwise a location
 * permission request is made, otherwise the camera launcher runs directly.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils.image

import com.tcs.dyamicfromlib.INFRA_Module.utils.image.ImageFunctions.base64ToBitmap
import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

@Composable
fun ShowCapturedImageDialog(
    showImage: MutableState<Boolean>,
    viewModel: DynamicFormViewModelInfra,
    launcher: ManagedActivityResultLauncher<Void?, Bitmap?>,
    galleryLauncher: ManagedActivityResultLauncher<String, Uri?>?,
    locationLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>?,
    question: Questions,
    isFromUrl: Boolean,
) {
    // Local flag for the camera/gallery chooser. It is remembered so it survives the recomposition
    // after showImage turns false, which is what lets the chooser appear once this dialog has
    // closed.
    val showDialogToChooseImageOption = remember {
        mutableStateOf(false)
    }

    // This is not remembered, so it resets to null on every recomposition and is only filled in
    // the base64 branch.
    var imageBitmap : Bitmap? = null
    if (showImage.value) {
        AlertDialog(onDismissRequest = {
            showImage.value = false
        }, confirmButton = {
            androidx.compose.material3.Text(
                "Okay",
                modifier = Modifier
                    .clickable {
                        showImage.value = false
                    }
                    .padding(20.dp),
                color = viewModel.appColor,
                fontSize = 16.sp,
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
        }, modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(.65f)
            .padding(
                start = 20.dp,
                end = 20.dp
            ), dismissButton = {
            androidx.compose.material3.Text(
                "Recapture Image",
                modifier = Modifier
                    .clickable {
                        // The priority is gallery, then location permission, then camera. When
                        // both gallery and location launchers are passed, this click does not
                        // request location.
                        if (galleryLauncher != null) {
                            showDialogToChooseImageOption.value = true
                        } else if (locationLauncher != null) {
                            // Requests coarse and fine location together. Whatever follows the
                            // result is handled by the callback registered with locationLauncher.
                            locationLauncher.launch(
                                arrayOf(
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                )
                            )
                        } else {
                            // The argument is null because the contract's input type is Void?. The
                            // captured Bitmap is delivered to the launcher's own callback, not to
                            // this composable.
                            launcher.launch(null)
                        }
                        // Runs after whichever branch was taken, so this dialog closes on every
                        // recapture path.
                        showImage.value = false
                    }
                    .padding(20.dp),
                color = viewModel.appColor,
                fontSize = 16.sp,
                style = TextStyle(fontWeight = FontWeight.Bold)
            )
        }, title = {
        }, text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Uses the question's fontSize when present, otherwise 14.sp; a fontSize of 18
                    // gives 18.sp.
                    Text(
                        question.question_Name ?: "", modifier = Modifier.padding(vertical = 10.dp),
                        color = Color.Black,
                        fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp,
                        style = TextStyle(fontWeight = FontWeight.Bold)
                    )
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = Color.Gray
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if(!isFromUrl){

                        // The cast is to a nullable type, so a missing key gives null. A missing
                        // entry or a null value falls back to an empty string before decoding.
                        val value = viewModel.formValues[question.question_Id] as QuestionValueinfra?

                        var temp = ""
                        if (value != null) {
                            temp = value.value ?: ""
                        }
                        // Assigned to the outer variable so the null check and the !! below read
                        // the same decoded result. When decoding returns null, nothing is drawn
                        // and the centered area stays empty.
                        imageBitmap = base64ToBitmap(temp)
                        if(imageBitmap != null){
                            Image(
                                bitmap = imageBitmap!!.asImageBitmap(),
                                contentDescription = "bitmap image",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                            )
                        }

                    }else{
                        // The stored string is passed to Coil as the model. A progress indicator
                        // in the app color shows while loading. The error slot is empty, so a
                        // failed load shows nothing and its result is only printed to standard
                        // output.
                        val value = viewModel.formValues[question.question_Id] as QuestionValueinfra?
                        SubcomposeAsyncImage(model = value?.value, contentDescription = "network image",
                            loading = {
                                CircularProgressIndicator(
                                    color = viewModel.appColor
                                )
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

        }, properties = DialogProperties())
    }

    // Checked outside the showImage block, so the chooser renders after the image dialog has
    // closed. The null check also smart-casts galleryLauncher to non-null for the call.
    if (showDialogToChooseImageOption.value && galleryLauncher != null) {
        ShowImageSelectionDialog(
            showDialogToChooseImageOption,
            viewModel,
            launcher,
            galleryLauncher,
        )
    }
}
