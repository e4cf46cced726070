package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageCaptureQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageCaptureWithCameraXQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageLocationWithoutUploadWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageWithGalleryQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageWithLocationGalleryWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetLocationCaptureWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetPdfQuestionsWidget

@Composable
fun HyperlinkText(
    text: String,
    link: String
) {

    val context = LocalContext.current
    // The full text gets one blue underlined style.
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)) {
            append(text)
        }
    }
    // Taps on the text and on the modifier both only show the link string in a short toast. The
    // tap offset is ignored because the whole text is one span.
    ClickableText(
        text = annotatedString, onClick = { offset ->
            Toast.makeText(context, link, Toast.LENGTH_SHORT).show()
        }, modifier = Modifier.clickable {
            Toast.makeText(context, link, Toast.LENGTH_SHORT).show()
        })
}

/**
 * Each wrapper passes its arguments unchanged to the matching widget.
 */
@Composable
fun ImageCaptureQuestion(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    GetImageCaptureQuestionWidget(question, viewModel, listener)
}

@Composable
fun ImageCaptureWithCameraXQuestion(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    GetImageCaptureWithCameraXQuestionWidget(question, viewModel, listener)
}

@Composable
fun ImageLocationWithoutUpload(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    GetImageLocationWithoutUploadWidget(question, viewModel, listener)
}

@Composable
fun ImageWithGalleryQuestion(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    GetImageWithGalleryQuestionWidget(question, viewModel, listener)
}

@Composable
fun ImageWithLocationGalleryQuestion(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    GetImageWithLocationGalleryWidget(question, viewModel, listener)
}

/**
 * Lint's missing-permission check is turned off for this function, and nothing here checks or
 * requests location permission before the widget is shown.
 */
@SuppressLint("MissingPermission")
@Composable
fun LocationCapture(
    question: Questions, viewModel: DynamicFormViewModelInfra
) {
    // Unlike the other question wrappers, this one takes no listener, so location capture reports
    // nothing through FormListenerInfra from here.
    GetLocationCaptureWidget(question, viewModel)
}

@Composable
fun PdfQuestions(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    GetPdfQuestionsWidget(question, viewModel, listener)
}
