/*
 * Renders the questions of a dynamic form with Jetpack Compose and supplies the helpers those
 * screens use for validation, for clearing dependent answers, and for files, location and dates.
 * Each composable either hands the question straight to a widget or lays out the question name,
 * the answer widget and an optional info icon, in one Row when orientation contains "H" and in a
 * Column otherwise. Answers live in DynamicFormViewModelInfra.formValues, keyed by question id,
 * next to the questions and optionsList collections. clearAllChild writes blank values there, and
 * the two validators read it, scroll to a failing question and report through
 * FormListenerInfra.onError. Location helpers write their results into MutableState that the UI
 * observes.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetAddDynamicGroupWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCalculateValuesWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCheckBoxDialogQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getQuestionNameWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.showInfo
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetConsentCheckboxWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetDownloadPdfQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getCheckBoxDialogQuestionWithSelectAllWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getDatePickerWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getDropdownWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getEditWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetEditAmountTextQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFeedbackRatingWithSentimentsWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFeedbackRatingWithStarWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFindPercentageQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetFindQuestion
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageCaptureQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageCaptureWithCameraXQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageLocationWithoutUploadWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageWithGalleryQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetImageWithLocationGalleryWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetLocationCaptureWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetPdfQuestionsWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetSearchQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetTextValueInRowQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetTextViewQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getRadioGroupQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getTextvalueWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.getTimeWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetUploadImageWithLocationQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetUploadPdfWidget
import android.graphics.Bitmap
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetVerifyMobileNoQuestion
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetVideoCaptureWithCameraXQuestionWidget
import com.tcs.dyamicfromlib.INFRA_Module.widgets.GetWebviewUrlQuestionWidget
import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import android.content.ContentResolver
import android.content.Context
import android.location.Location
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.io.File

@SuppressLint("MissingPermission")
@Composable
fun AddDynamicGroupWidgets(
    question: Questions,
    option: List<Options>,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra
) {
    // Everything, including layout and padding, is left to GetAddDynamicGroupWidget; this wrapper
    // adds no Row or Column of its own.
    GetAddDynamicGroupWidget(question, option, listener, viewModel)
}

/**
 * Picks the layout from question.orientation with a case-sensitive match, so "h" or "2h" get the
 * vertical layout. In the row, the name and the calculated value split the width left beside the
 * info icon by weight. "2H" gives 2:1, "H2" gives 1:2, and any other value containing "H", such as
 * "H" or "AH", gives 1:1.
 */
@Composable
fun CalculateValuesQuestionWithBODMOS(
    question: Questions,
    viewModel: DynamicFormViewModelInfra
) {
    // A null orientation makes the elvis yield false, so the Column branch is used.
    val isHorizontal = question.orientation?.contains("H", false) ?: false
    if (isHorizontal) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // equals on the nullable orientation is an exact, case-sensitive comparison. With "2H"
            // the name gets weight 2 against the widget's 1, which is two thirds of the shared
            // width.
            getQuestionNameWidget(question, viewModel, Modifier.weight(if (question.orientation.equals("2H", false)) 2.0f else 1.0f))
            // The negated test gives the same result as the plain check in the other wrappers: the
            // widget gets weight 2 only when orientation is exactly "H2", and weight 1 for every
            // other value.
            getCalculateValuesWidget(question, viewModel, Modifier.weight(if (!question.orientation.equals("H2", false)) 1.0f else 2.0f))
            // The info widget appears only when is_Info equals "Y" exactly, so "y" or null hide
            // it. A null message is still shown, as an empty string.
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        // In the vertical layout the name and the info icon share the first row, and the
        // calculated value sits below it at full width with a 10dp gap.
        Column(
            modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier) {
                getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // A fresh full-width modifier is passed here, because weight only applies to children
            // placed directly in a Row.
            getCalculateValuesWidget(question, viewModel, Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

/**
 * A checkbox dialog question uses the same row-or-column arrangement as
 * CalculateValuesQuestionWithBODMOS.
 */
@Composable
fun CheckBoxDialogQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    val isHorizontal = question.orientation?.contains("H", false) ?: false
    if (isHorizontal) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            getQuestionNameWidget(question, viewModel, Modifier.weight(if (question.orientation.equals("2H", false)) 2.0f else 1.0f))
            // Options and listener go straight to the dialog widget. Like the name, it has weight
            // 1 unless orientation is exactly "H2".
            getCheckBoxDialogQuestion(
                question, options, viewModel, listener,
                Modifier.weight(if (!question.orientation.equals("H2", false)) 1.0f else 2.0f)
            )
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth().padding(2.dp, 10.dp, 2.dp, 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier) {
                getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // Below the name row, the dialog widget takes the full width after a 10dp gap.
            getCheckBoxDialogQuestion(
                question, options, viewModel, listener,
                Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}

@Composable
fun CheckBoxDialogQuestionWithSelectAll(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    // An orientation containing "H" lays the question out in one row; "2H" / "H2" double the weight of the name / the widget.
    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) ?: false
    // mod is built once and used by whichever branch runs, so both layouts get 2dp padding at the
    // sides and 10dp at the top and bottom.
    val mod = Modifier
        .fillMaxWidth()
        .padding(top = 10.dp, bottom = 10.dp, end = 2.dp, start = 2.dp)
    if (isHorizontal) {
        Row(
            modifier = mod,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {

            // The "== true" comparison on a non-null Boolean changes nothing; the name gets weight
            // 2 only for the exact value "2H".
            getQuestionNameWidget(
                question, viewModel, Modifier.weight(
                    if (question.orientation.equals("2H", ignoreCase = false) == true) 2.0f else 1.0f
                )
            )

            // The select-all widget gets weight 2 only for "H2". A bare "H" gives the name and the
            // widget equal halves of the width beside the info icon.
            getCheckBoxDialogQuestionWithSelectAllWidget(
                question,
                options,
                viewModel,
                listener,
                Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false) == true) 2.0f else 1.0f)
            )

            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }

        }
    } else {
        // The Column uses the same padded mod and aligns its children to the start edge.
        Column(
            modifier = mod,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }

            }
            // Below the name row the widget spans the full width, offset by 10dp at the top.
            getCheckBoxDialogQuestionWithSelectAllWidget(
                question,
                options,
                viewModel,
                listener,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)

            )

        }
    }

}


@Composable
fun ConsentCheckbox(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra) {
    // Layout, options handling and callbacks all belong to GetConsentCheckboxWidget; orientation
    // is not read here.
    GetConsentCheckboxWidget(question, options, viewModel, listener)
}

/**
 * Lays out a date question. The listener is handed only to the picker widget, which receives the
 * same weights as the other row layouts: 2 for "H2" and 1 otherwise.
 */
@Composable
fun DatePickerQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    // An orientation containing "H" lays the question out in one row; "2H" / "H2" double the weight of the name / the widget.
    val isHorizontal = question.orientation?.contains("H", ignoreCase = false) ?: false
    // Shared padding for both branches, 2dp at the sides and 10dp above and below.
    val mod = Modifier
        .fillMaxWidth()
        .padding(top = 10.dp, bottom = 10.dp, end = 2.dp, start = 2.dp)
    if (isHorizontal) {
        Row(
            modifier = mod,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically

        ) {

            getQuestionNameWidget(
                question, viewModel, Modifier.weight(
                    if (question.orientation.equals("2H", ignoreCase = false) == true) 2.0f else 1.0f
                )
            )

            // The listener goes to the picker widget alone; the name widget and the info icon
            // receive only the question and the view model.
            getDatePickerWidget(
                question,
                viewModel,
                listener,
                Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false) == true) 2.0f else 1.0f)
            )

            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }

        }
    } else {
        // The vertical form puts the picker below the name row at full width.
        Column(
            modifier = mod,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }

            }
            getDatePickerWidget(
                question,
                viewModel,
                listener,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )

        }
    }

}


@Composable
fun DownloadPdfQuestions(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra) {
    // Downloading is handled wholly by GetDownloadPdfQuestionWidget; this wrapper adds no layout.
    GetDownloadPdfQuestionWidget(question, viewModel, listener)
}

/**
 * Lays out a dropdown question. contains("H") is case-sensitive, and the weight checks use ==,
 * which for Kotlin strings is the same exact match as equals. For example, "H2" gives the name
 * weight 1 and the dropdown weight 2.
 */
@Composable
fun DropDownDialogQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,listener: FormListenerInfra
) {
    // A null orientation makes the safe call yield null, which is not true, so the Column branch
    // runs.
    if (question.orientation?.contains("H") == true) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically

            ) {
            getQuestionNameWidget(question = question,
                viewModel = viewModel,
                modifier = if (question.orientation == "2H") Modifier.weight(2f) else Modifier.weight(
                    1f
                ))
            getDropdownWidget(question = question, options = options,
                viewModel = viewModel,listener=listener,
                modifier = if (question.orientation == "H2") Modifier.weight(2f)
                else Modifier.weight(1f))
            if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
            }
        }
    } else {
        // Unlike the checkbox and date wrappers, this Column centres its children horizontally.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

                        ) {

            Row(modifier = Modifier) {
                getQuestionNameWidget(question = question,
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
                }
            }
            // The dropdown receives the same options and listener in both layouts; only its
            // modifier differs.
            getDropdownWidget(question = question, options = options,
                listener=listener,
                viewModel = viewModel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )

        }
    }

}

/**
 * Always vertical: orientation is never read, so "H" values do not change this layout.
 */
@Composable
fun EditAmountTextQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        Row(modifier = Modifier) {
            getQuestionNameWidget(question = question,
                viewModel = viewModel,
                modifier = Modifier.fillMaxWidth())
            if (question.is_Info == "Y") {
                showInfo(message = question.info_Message ?: "", viewModel)
            }
        }
        // The options list is passed positionally between the named arguments question and
        // viewModel, which Kotlin allows here because it stays in its own position.
        GetEditAmountTextQuestionWidget(question = question,options, viewModel = viewModel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp))

    }

}

/**
 * Lays out a text-edit question with the weights described for the dropdown. The edit widget gets
 * options and the view model but no listener.
 */
@Composable
fun EditTextQuestion(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra
) {
    // Only an uppercase "H" selects the single-row layout.
    if (question.orientation?.contains("H") == true) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            getQuestionNameWidget(question = question,
                viewModel = viewModel,
                modifier = if (question.orientation == "2H") Modifier.weight(
                    2f
                ) else Modifier.weight(
                    1f
                ))
            // The edit widget has weight 2 only when orientation is exactly "H2", otherwise weight
            // 1.
            getEditWidget(question = question, options = options,
                viewModel = viewModel,
                modifier = if (question.orientation == "H2") Modifier.weight(2f)
                else Modifier.weight(1f))
            if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            Row(modifier = Modifier) {
                getQuestionNameWidget(question = question,
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
                }
            }
            // In the vertical layout the edit widget sits below the name at full width, with 10dp
            // top padding.
            getEditWidget(question = question, options = options,
                viewModel = viewModel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp))

        }
    }

}

@Composable
fun FeedbackRatingWithSentiments(
    question: Questions, options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {

    // All parameters are forwarded by name to the widget, which owns the layout.
    GetFeedbackRatingWithSentimentsWidget(question = question, options = options, viewModel = viewModel, listener = listener)
}
@Composable
fun FeedbackRatingWithStar(
    question: Questions,
    options: List<Options>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // Forwards to the star rating widget, which owns the layout; orientation is not read here.
    GetFeedbackRatingWithStarWidget(question = question, options = options, viewModel = viewModel, listener = listener)

}




/**
 * Lays out a percentage question. The weights follow the usual rule: "2H" widens the name and "H2"
 * widens the answer.
 */
@Composable
fun FindPercentageQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra
) {
    // The value is a Boolean despite its name; it is true only when orientation contains an
    // uppercase "H".
    val orientation = question.orientation?.contains("H") == true
    if (orientation) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            getQuestionNameWidget(question, viewModel, Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f))
            // The percentage widget receives no listener, so any callbacks must go through the
            // view model.
            GetFindPercentageQuestion(
                question = question,
                viewModel = viewModel,
                modifier = Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f),
            )
            if (question.is_Info == "Y"){
                showInfo(question.info_Message ?: "",viewModel)
            }
        }
    } else {
        // The Column passes no arrangement or alignment, so Compose's defaults apply: top
        // arrangement and start alignment.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp)
        ) {
            Row {
                getQuestionNameWidget(question = question,viewModel, modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
                }
            }
            GetFindPercentageQuestion(question = question, viewModel = viewModel, modifier = Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

/**
 * Lays out a find question, with the same row-or-column rule as FindPercentageQuestion. Options
 * and listener are passed to GetFindQuestion in both branches.
 */
@Composable
fun FindQuestion(
    question: Questions,
    options: List<Options>,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra,
) {
    val orientation = question.orientation?.contains("H") == true
    if (orientation) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Named arguments are given in a different order from the other calls; Kotlin binds
            // them by name, so the order has no effect.
            getQuestionNameWidget(
                question = question,
                modifier = Modifier.weight(if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f),
                viewModel = viewModel
            )
            GetFindQuestion(
                question = question,
                options = options,
                listener = listener,
                viewModel = viewModel,
                modifier = Modifier.weight(if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )
            if (question.is_Info == "Y"){
                showInfo(question.info_Message ?: "",viewModel)
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp)
        ) {
            Row() {
                getQuestionNameWidget(question = question,viewModel, modifier = Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(message = question.info_Message ?: "", viewModel)
                }
            }
            // The vertical form gives the find widget full width with a 10dp top gap.
            GetFindQuestion(
                question = question,
                options = options,
                listener = listener,
                viewModel = viewModel,
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}

/**
 * Styles the whole text blue and underlined. A tap shows the link string in a short Toast; nothing
 * else is done with link.
 */
@Composable
fun HyperlinkText(
    text: String,
    link: String
) {

    // The context is read from the composition so that the click lambdas can create a Toast.
    val context = LocalContext.current
    // The annotated string has one span covering all of the text, and it carries no URL
    // annotation.
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)) {
            append(text)
        }
    }
    // The tap offset passed to onClick is not used, so a tap anywhere in the text has the same
    // effect.
    ClickableText(
        text = annotatedString, onClick = { offset ->
            Toast.makeText(context, link, Toast.LENGTH_SHORT).show()
        }, modifier = Modifier.clickable {
            // A second click handler on the modifier shows the same Toast.
            Toast.makeText(context, link, Toast.LENGTH_SHORT).show()
        })
}

@Composable
fun ImageCaptureQuestion(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    // Capture and storage of the image are left entirely to GetImageCaptureQuestionWidget.
    GetImageCaptureQuestionWidget(question, viewModel, listener)
}

@Composable
fun ImageCaptureWithCameraXQuestion(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    // Forwards to the CameraX capture widget unchanged.
    GetImageCaptureWithCameraXQuestionWidget(question, viewModel, listener)
}

@Composable
fun ImageLocationWithoutUpload(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    // Forwards to the widget that captures an image with location; no layout is added here.
    GetImageLocationWithoutUploadWidget(question, viewModel, listener)
}

@Composable
fun ImageWithGalleryQuestion(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    // Forwards to the gallery image widget unchanged.
    GetImageWithGalleryQuestionWidget(question, viewModel, listener)
}

@Composable
fun ImageWithLocationGalleryQuestion(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    // Forwards to the gallery-with-location widget unchanged.
    GetImageWithLocationGalleryWidget(question, viewModel, listener)
}

/**
 * The lint suppression covers location permission checks; the permission handling itself, if any,
 * lives in GetLocationCaptureWidget.
 */
@SuppressLint("MissingPermission")
@Composable
fun LocationCapture(
    question: Questions, viewModel: DynamicFormViewModelInfra
) {
    GetLocationCaptureWidget(question, viewModel)
}

@Composable
fun PdfQuestions(
    question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra
) {
    // Forwards to the PDF widget unchanged.
    GetPdfQuestionsWidget(question, viewModel, listener)
}

/**
 * Lays out a radio group with the shared row-or-column rule. The Column branch centres its
 * children horizontally.
 */
@Composable
fun RadioGroupQuestion(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    if (question.orientation?.contains("H") == true) {

        /*Question and Textbox in 1 row*/
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight parameter is named explicitly. "2H" gives the name weight 2, and every
            // other horizontal value gives it 1.
            getQuestionNameWidget(question, 
                viewModel, modifier =
                Modifier
                    .weight(weight = if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )
            // The radio group has weight 2 only when orientation is exactly "H2".
            getRadioGroupQuestionWidget(
                question, options, viewModel, listener, modifier =
                Modifier
                    .weight(weight = if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }

        }

    } else {

        /*Question and Textbox in 2 rows*/

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
            ) {
                getQuestionNameWidget(question, 
                    viewModel, modifier =
                    Modifier
                        .fillMaxWidth()
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // In the vertical layout, options and listener are passed positionally together with
            // the full-width modifier.
            getRadioGroupQuestionWidget(
                question,
                options,
                viewModel,
                listener,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )
        }
    }
}

/**
 * Lays out a search question in the same way as RadioGroupQuestion. Here the argument order passes
 * listener before viewModel.
 */
@Composable
fun SearchQuestion(question: Questions, options: List<Options>, listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
    if (question.orientation?.contains("H") == true) {

        /*Question and Textbox in 1 row*/
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            getQuestionNameWidget(question, 
                viewModel, modifier =
                Modifier
                    .weight(weight = if (question.orientation.equals("2H", ignoreCase = false)) 2f else 1f)
            )
            // The search widget gets options and listener directly, with weight 2 for "H2" and 1
            // otherwise.
            GetSearchQuestion(
                question, options, listener, viewModel, modifier =
                Modifier
                    .weight(weight = if (question.orientation.equals("H2", ignoreCase = false)) 2f else 1f)
            )

            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }

        }

    } else {

        /*Question and Textbox in 2 rows*/

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
            ) {
                getQuestionNameWidget(question, 
                    viewModel, modifier =
                    Modifier
                        .fillMaxWidth()
                )

                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // Below the name row, the search widget spans the full width after a 10dp gap.
            GetSearchQuestion(
                question,
                options,
                listener,
                viewModel,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            )
        }
    }
}


/*get Text value in Row var
* */
@Composable
fun TextValueInRowQuestion(question: Questions, viewModel: DynamicFormViewModelInfra) {
    // All layout is left to GetTextValueInRowQuestionWidget.
    GetTextValueInRowQuestionWidget(question, viewModel)
}


/*get Text View value in Row var
* */
@Composable
fun TextViewQuestion(question: Questions) {
    // Only the question is passed, so the widget cannot read or write form values through the view
    // model.
    GetTextViewQuestionWidget(question)
}

/**
 * Lays out a read-only value question; the answer comes from getTextvalueWidget.
 */
@Composable
fun TextvalueQuestion(question: Questions, viewModel: DynamicFormViewModelInfra) {
    val orientation = question.orientation
    // A null orientation falls back to the vertical layout. Orientation is only checked against
    // "H" here; the match is a case-sensitive contains.
    val isHorizontal = if (orientation != null) orientation.contains("H", false) else false

    if (isHorizontal) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "2H" widens the question name, "H2" widens the answer
            val questionWeight = if (question.orientation.equals("2H", false)) 2f else 1f
            // Both weights are computed inside the Row scope, because Modifier.weight is only
            // available there.
            val answerWeight = if (question.orientation.equals("H2", false)) 2f else 1f

            getQuestionNameWidget(
                question,
                viewModel,
                Modifier.weight(questionWeight)
            )
            // The value widget takes answerWeight, for example 2 against the name's 1 when
            // orientation is "H2".
            getTextvalueWidget(
                question,
                viewModel,
                Modifier.weight(answerWeight)
            )
            if (question.is_Info == "Y") {
                showInfo(question.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                getQuestionNameWidget(question, viewModel, Modifier.fillMaxWidth())
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // The vertical layout puts the value below the name row at full width.
            getTextvalueWidget(question, viewModel, Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}


/**
 * Lays out a time question with the same row-or-column and weight rules as TextvalueQuestion. The
 * listener is passed only to getTimeWidget.
 */
@Composable
fun TimePickerQuestion(
    questions: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // Uses the same null-safe horizontal test as TextvalueQuestion; a null orientation falls back
    // to the Column.
    val orientation = questions.orientation
    val isHorizontal = if (orientation != null) orientation.contains("H", false) else false

    if (isHorizontal) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "2H" widens the question name, "H2" widens the answer
            val questionWeight = if (questions.orientation.equals("2H", false)) 2f else 1f
            val answerWeight = if (questions.orientation.equals("H2", false)) 2f else 1f
            getQuestionNameWidget(
                questions,
                viewModel,
                Modifier.weight(questionWeight)
            )
            // The time widget is the only child that receives the listener.
            getTimeWidget(
                questions,
                viewModel,
                listener,
                Modifier.weight(answerWeight)
            )
            if (questions.is_Info == "Y") {
                showInfo(questions.info_Message ?: "", viewModel)
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                getQuestionNameWidget(questions, viewModel, Modifier.fillMaxWidth())
                if (questions.is_Info == "Y") {
                    showInfo(questions.info_Message ?: "", viewModel)
                }
            }
            // In the vertical form the time widget sits below the name at full width.
            getTimeWidget(questions, viewModel, listener, Modifier.fillMaxWidth().padding(top = 10.dp))
        }
    }
}

@Composable
fun UploadImageQuestion(
    questions: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // Forwards to the upload-with-location widget; the parameter is named questions but holds a
    // single question.
    GetUploadImageWithLocationQuestionWidget(questions, viewModel, listener)
}

@Composable
fun UploadPdf(
    questions: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // Forwards to the PDF upload widget unchanged.
    GetUploadPdfWidget(questions, viewModel, listener)
}

/**
 * Renders a mobile number verification question with its name,
 * optional info and the verification widget
 */
@Composable
fun VerifyMobileNoQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra) {
    // Modifiers are immutable chains, so the padding added at the two uses below builds new
    // modifiers and leaves modifierText as plain fillMaxWidth.
    val modifierText = Modifier.fillMaxWidth()

    Column(
        modifier = modifierText.padding(start = 2.dp, top = 10.dp, end = 2.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The name takes the bare full-width modifier; orientation is not consulted, so this
            // question is always vertical.
            getQuestionNameWidget(question, viewModel, modifierText)
            if (question.is_Info == "Y") {
                showInfo(question.info_Message.orEmpty(), viewModel)
            }
        }
        // The verification widget gets full width plus a 10dp top gap, built from the same base
        // modifier.
        GetVerifyMobileNoQuestion(question, viewModel, listener, modifierText.padding(top = 10.dp))
    }
}

@Composable
fun VideoCaptureWithCameraXQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra)
{
    // Forwards to the CameraX video widget unchanged.
    GetVideoCaptureWithCameraXQuestionWidget(question, viewModel, listener)
}


@Composable
fun WebviewUrlQuestion(question: Questions, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra)
{
    // Forwards to the web view widget unchanged.
    GetWebviewUrlQuestionWidget(question, viewModel, listener)
}


/**
 * The time in the device's zone as epoch milliseconds, for comparing picked times.
 */
fun toEpochMillis(dateTime: LocalDateTime): Long = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Parses dateString as dd/MM/yyyy, using the default locale and the default time zone, then shifts
 * the date by the given number of years. Negative years move back. The result is midnight of that
 * day, and parse throws ParseException when no date can be read at the start of the string.
 */
@Throws(ParseException::class)
fun addYearsToDate(dateString: String, years: Int): Date {
    // SimpleDateFormat is lenient by default, so an out-of-range day rolls over; for example
    // "31/02/2023" parses as 3 March 2023.
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    val date = sdf.parse(dateString)
    val calendar = Calendar.getInstance()
    calendar.time = date
    // Calendar.add clamps the day when it does not exist in the target year; for example,
    // 29/02/2024 plus 1 year gives 28 February 2025.
    calendar.add(Calendar.YEAR, years)
    return calendar.time
}
/**
 * Encodes the bitmap as PNG into memory and returns the bytes.
 */
fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument of 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}



/**
 * Blanks the answers of every question that depends on questionId, then recurses into each child's
 * own dependants. DisEnable only affects the first level, because the recursive call does not pass
 * it on. Dependencies must form no cycle, as nothing here records which questions have already
 * been visited.
 */
fun clearAllChild(
    viewModel: DynamicFormViewModelInfra,
    questionId: String,
    DisEnable: Boolean? = null
) {
    // Find child questions
    val childQuestions = viewModel.questions.filter {
        // An "||" list matches when any part has a "-" and the text before its first "-" equals
        // questionId. For example, with questionId "Q1", "Q1-Yes||Q2-No" matches, but "Q1||Q2"
        // does not, because its parts have no "-".
        if (it.value?.dependentId?.contains("||") == true) {
            it.value?.dependentId?.split("||")?.any { dependentId ->
                dependentId.contains("-") && dependentId.split("-")[0] == questionId
            } ?: false
        } else if (it.value?.dependentId?.contains("-") == true) {
            // A single "parent-value" form compares only the text before the first "-", so
            // "Q10-Yes" does not match "Q1".
            it.value?.dependentId?.split("-")?.get(0) == questionId
        } else {
            // Without any separator, the dependentId must equal questionId exactly. A null
            // dependentId matches nothing.
            it.value?.dependentId == questionId
        }
    }

    // Clear each child question and its nested children recursively
    childQuestions.forEachIndexed { index, q ->

        if (q.value?.input_Type == "Search")
        {
            // A search child loses its entries in optionsList, so its choices are gone until they
            // are loaded again.
            viewModel.optionsList.removeIf { opt -> opt.question_Id == q.value?.question_Id }
        }
        if (q.value?.input_Type == "Edit")
        {

            // The child's options are collected and looped over, but the loop's result is not
            // used, so only the updateFormValue below takes effect.
            val childlist = viewModel.optionsList.filter { it.question_Id == q.value?.question_Id ?: "" }

            childlist.forEach { opt ->

                val hassame =viewModel.optionsList.any { opt3 -> opt3.option_Id == opt.option_Id }

            }
            // Writes an empty answer for the edit child. The input-type slot is left blank here
            // too.
            viewModel.updateFormValue(QuestionValueinfra(
                q.value?.question_Id ?: "",
                "",
                "",
                "",

                ))
        }


        if (q.value?.input_Type == "DynamicButton")
        {
            // Collects button-created questions whose dependentId, split on "||" or "&&", has a
            // part exactly equal to "<childId>-dynamic".
            val childquestion = viewModel.dynamicButtonChildQuestions.filter{option->

                if (option.value?.dependentId?.split("||", "&&")?.any { it == "${q.value?.question_Id}-dynamic" } == true) true else false
            }
            // Removes entries whose own question_Id is the button's id; the children collected
            // above stay in the list and only have their values blanked.
            viewModel.dynamicButtonChildQuestions.removeIf { opt -> opt.value?.question_Id == q.value?.question_Id }
            // Each collected child's value is cleared, and unlike the other resets this one keeps
            // the child's input_Type.
            childquestion.forEach { opt->
                viewModel.updateFormValue(QuestionValueinfra(
                    opt.value?.question_Id ?: "",
                    "",
                    "",
                    opt.value?.input_Type ?: "",

                    ))
            }
        }

        // Search, Edit and DynamicButton children are not handled by this chain, so they also fall
        // through to the generic reset below.
        if (q.value?.input_Type == "Image") {
            // Reset unless the parent is a checkbox or the value is a URL
            val checkboxq = viewModel.questions.filter { option ->
                if (option.value?.question_Id?.equals(questionId) == true)
                    true else false
            }
            // The parent is looked up by id in viewModel.questions. If it is not found, inputType
            // is blank and the URL check decides.
            var inputType = if (checkboxq.isNullOrEmpty()) "" else checkboxq.get(0).value?.input_Type ?: ""
            // The comparison lowercases with the default locale, so "CheckBox" and "checkbox" both
            // skip the reset.
            if (inputType.lowercase(Locale.getDefault()) == "checkbox") {
                // skip
            } else if (!isUrl(viewModel.formValues[q.value?.question_Id]?.value ?: "")) {
                // Only non-URL image values, such as local or encoded data, are blanked here.
                viewModel.updateFormValue(QuestionValueinfra(
                    q.value?.question_Id ?: "",
                    "",
                    "",
                    "",

                    ))
            }

        }

       else if (q.value?.input_Type == "TextValue") {
            // TextValue questions keep their value
        } else if(q.value?.input_Type != "DownloadPdf") {
            // Every other type except DownloadPdf gets its value blanked, including the types
            // handled above that are not Image.
            viewModel.updateFormValue(QuestionValueinfra(
                q.value?.question_Id ?: "",
                "",
                "",
                "",

                ))
            // The identity check is true only when the caller passed true, never for null or
            // false.
            if (DisEnable===true)
            {
                // The child was taken from viewModel.questions, so indexOfFirst finds the first
                // entry with its id.
                val index = viewModel.questions.indexOfFirst { it.value?.question_Id == q.value?.question_Id }
                // This mutates the Questions object held in the state, not the state itself.
                viewModel.questions[index].value?.IS_Disabled="N"
            }
            
        }

        // childQuestions[index] is the same question as q. A null id is replaced with a single
        // space before recursing.
        clearAllChild(viewModel, childQuestions[index].value?.question_Id ?: " ")
    }
}

/**
 * Compares a question's numeric answer with the answer of the question named in dependentId, using
 * the operator stored in input_Values. It returns true only when the comparison holds. Each
 * failure except an unknown operator scrolls the list to index and sends a message through
 * listener.onError. For example, with operator "<=", a dependent value of "50" and an entered
 * "40", 40.0 <= 50.0 returns true.
 */
fun compareAndValidateValue(
    question: MutableState<Questions?>,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    index: Int
): Boolean {
    // A missing answer is treated as an empty string, which leads to the "Please enter value"
    // path.
    val currentValue = viewModel.formValues[question.value?.question_Id]?.value ?: ""
    val errorMessage: String
    // Both the empty-answer path and the failed-comparison path end at the onError call below.
    // Passing comparisons and unknown operators return earlier.
    if (currentValue.isNotEmpty()) {
        val dependentId = question.value?.dependentId
        val dependentValue = viewModel.formValues[dependentId]?.value ?: ""
        val dependentNumber: Number = dependentValue.toDoubleOrNull() ?: 0

        // Comparison operator comes from the question's input values, defaulting to ">"
        var operator = ""
        // When input_Values is null or empty, operator stays blank and the when falls to else,
        // which returns false without scrolling or calling onError.
        if (question.value?.input_Values != null) {
            if (question.value?.input_Values?.isNotEmpty() == true) {
                // input_Values is used verbatim, so a value with spaces, such as " >", matches no
                // branch.
                operator = question.value?.input_Values ?: ">"
            }
        }
        // Debug logging of the chosen operator and dependent number only.
        Log.d("ContentValues", "compareAndValidateValue: $operator")
        Log.d("ContentValues", "compareAndValidateValue: $dependentNumber")

        val enteredValue =
            viewModel.formValues[question.value?.question_Id]?.value?.toDoubleOrNull() ?: 0.0

        // Each failing branch scrolls first and then yields its message as the when's value, which
        // is assigned to errorMessage.
        errorMessage = when (operator) {
            "<" -> {
                // A non-numeric entered value has already become 0.0, so "<" passes whenever the
                // dependent number is positive.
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
                // Equality truncates both sides to Long, so 12.9 equals 12, while 12.9 against 13
                // fails.
                if (enteredValue.toLong() == dependentNumber.toLong()) return true
                viewModel.scrollToItemInList(index)
                " Question ${question.value?.question_Id} should be equal to question $dependentId"
            }
            else -> return false
        }
    } else {
        // Nothing was entered: the list scrolls to the question and a generic message is reported.
        viewModel.scrollToItemInList(index)
        errorMessage = "Please enter value"
    }
    // Reached only on failure; every path that gets here returns false.
    listener.onError(errorMessage)
    return false
}

/**
 * Checks that the entered number is at least minimum_Value percent of the dependent question's
 * answer. It returns true when it is; otherwise, or when nothing was entered, it scrolls to index,
 * calls onError and returns false.
 */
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
        // The dependent answer is parsed as an Int, so a decimal such as "100.5" counts as 0 and
        // makes any required value 0.
        val dependentNumber = dependentValue.toIntOrNull() ?: 0

        // A missing or empty minimum_Value means 0 percent, which any entered value of zero or
        // more satisfies.
        val minimumPercentage =
            if (question.value?.minimum_Value != null && question.value?.minimum_Value?.isNotEmpty() == true) {
                question.value?.minimum_Value?.toDouble() ?: 0.0
            } else {
                0.0
            }
        // Smallest accepted value: the given percentage of the dependent question's value
        val requiredValue = minimumPercentage / 100.0 * dependentNumber

        val enteredValue =
            viewModel.formValues[question.value?.question_Id]?.value?.toDoubleOrNull() ?: 0.0
        // For example, with minimum_Value "20", a dependent value of "500" and an entered "120",
        // the required value is 100.0 and the check passes; an entered "90" fails.
        if (enteredValue >= requiredValue) return true

        // The message names the percentage and the dependent question id, not the computed value.
        viewModel.scrollToItemInList(index)
        errorMessage = " Question ${question.value?.question_Id} should be equal or greater than question " +
                "${question.value?.minimum_Value} % of $dependentId"
    } else {
        // An empty answer gives the same message as in compareAndValidateValue.
        viewModel.scrollToItemInList(index)
        errorMessage = "Please enter value"
    }
    listener.onError(errorMessage)
    return false
}

/**
 * Returns a display name for the file behind uri, or null when none is found.
 */
fun getFileNameFromUri(context: Context, uri: Uri): String? {
    var fileName: String? = null

    // For content URIs the provider's DISPLAY_NAME column of the first row is read. A null cursor
    // or an empty result leaves the name null.
    if (uri.scheme == "content") {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // use closes the cursor even if reading throws.
                fileName = if (!it.isNull(columnIndex)) it.getString(columnIndex) else null
            }
        }
    } else {
        // For other schemes the name is the text after the last "/" of the path. For example,
        // "/sdcard/docs/a.pdf" gives "a.pdf", a path without "/" is returned whole, and a null
        // path gives null.
        fileName = uri.path?.substring(uri.path?.lastIndexOf('/')?.plus(1) ?: 0)
    }

    return fileName
}

/**
 * Builds a fallback name from the current epoch milliseconds and the extension for the provider's
 * MIME type. Two calls in the same millisecond give the same name.
 */
fun generateFileName(context: Context, uri: Uri): String {
    val contentResolver: ContentResolver = context.contentResolver
    val mimeType: String? = contentResolver.getType(uri)
    // An unknown or null MIME type gives a null extension, which the template writes as the text
    // "null".
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    val timestamp = System.currentTimeMillis()
    return "file_$timestamp.$extension"
}

/**
 * Prefers the real file name and falls back to a generated one when it is null, empty or only
 * whitespace.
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
 * Returns the file's size in bytes, or 0 when it cannot be found.
 */
fun getFileSize(context: Context, uri: Uri): Long {
    var size: Long = 0
    val scheme = uri.scheme

    // For content URIs the SIZE column of the first row is read; if the provider has no such
    // column, size stays 0.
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
        // For file URIs the length comes from the file system, and File.length is 0 for a missing
        // file.
        val file = File(uri.path)
        size = file.length()
    }

    // Any other scheme, such as http, reaches this line with size still 0.
    return size
}

/**
 * Asks for the last known location and returns at once; the result arrives later in locationState.
 * A successful task can still deliver null when no location is cached, and a failure also sets
 * null.
 */
@SuppressLint("MissingPermission")
fun getLocation(
    fusedLocationClient: FusedLocationProviderClient,
    locationState: MutableState<Location?>
) {
    fusedLocationClient.lastLocation.addOnSuccessListener { location ->
        locationState.value = location
    }
        .addOnFailureListener {
            locationState.value = null
        }
}

/**
 * Requests high-accuracy updates and returns the registered callback. The first reported fix
 * within desiredAccuracy metres is stored, updates stop, and the progress bar and the optional
 * status dialog are hidden. Every fix examined before that is passed to onAccuracyChanged. For
 * example, with desiredAccuracy 20, fixes of 35 and then 18 report both values and store the
 * 18-metre fix.
 */
@SuppressLint("MissingPermission")
fun getLocationWithAccuracy(
    fusedLocationClient: FusedLocationProviderClient,
    locationState: MutableState<Location?>,
    desiredAccuracy: Float,
    showProgressBar: MutableState<Boolean>,
    showLocationFetchingStatusDialog: MutableState<Boolean>?,
    onAccuracyChanged: (Float) -> Unit // Callback to track accuracy changes
): LocationCallback {
    // The progress bar is hidden only once a fix within desiredAccuracy arrives. The callback is
    // returned so that the caller can remove it when its question leaves the screen before then.
    showProgressBar.value = true

    // Updates are asked for about every second, and accepted as often as every half second.
    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 1000L
        fastestInterval = 500L
    }

    // The callback object is created first and then registered through also, so the value returned
    // is the same instance that can later be removed.
    return object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A single result may hold several fixes, which are checked in order.
            for (location in locationResult.locations) {
                onAccuracyChanged(location.accuracy)
                // A fix exactly at desiredAccuracy is accepted.
                if (location.accuracy <= desiredAccuracy) {
                    locationState.value = location
                    // this refers to the callback object itself, so only these updates are
                    // stopped.
                    fusedLocationClient.removeLocationUpdates(this)
                    showProgressBar.value = false
                    // The dialog state is optional; a null reference is skipped by the safe call.
                    showLocationFetchingStatusDialog?.value = false
                    break
                }
            }
        }
    }.also { fusedLocationClient.requestLocationUpdates(locationRequest, it, null) }
}

/**
 * The callbacks of a question's location fetches (getLocationWithAccuracy's results); those still
 * waiting for their accuracy are removed when the question leaves the screen.
 */
@Composable
fun rememberLocationCallbacks(fusedLocationClient: FusedLocationProviderClient): MutableList<LocationCallback> {
    // remember keeps the same list across recompositions, so entries added by the caller survive
    // redraws.
    val locationCallbacks = remember { mutableListOf<LocationCallback>() }
    // Keyed on the client: when the client changes or the composable leaves, onDispose removes
    // every callback in the list from that client.
    DisposableEffect(fusedLocationClient) {
        // The list itself is not cleared, so callbacks whose updates have already stopped are
        // removed again here.
        onDispose { locationCallbacks.forEach { fusedLocationClient.removeLocationUpdates(it) } }
    }
    return locationCallbacks
}

/**
 * Reports whether the string decodes as Base64. This says nothing about whether the data is an
 * image; short plain words made of Base64 characters, such as "abcd", also decode.
 */
fun isBase64(imageData: String): Boolean {
    return try {
        // Skip empty or whitespace-only strings
        if (imageData.trim().isEmpty()) return false

        // The decoded bytes are discarded; only whether decoding throws matters.
        Base64.decode(imageData, Base64.DEFAULT)
        true // Successfully decoded as Base64
    } catch (e: IllegalArgumentException) {
        false // Not a valid Base64 string
    }
}

fun isUrl(imageData: String): Boolean {
    return imageData.startsWith("http://") || imageData.startsWith("https://")
}

/**
 * Returns a Calendar for the current moment moved back by years, keeping the current time of day.
 * For example, with 18 years on 29 February 2024, the day clamps to 28 February 2006.
 */
fun minusYearsToDate(years: Int): Calendar {
    val calendar = Calendar.getInstance()
    // A negative argument moves the date forward instead.
    calendar.add(Calendar.YEAR, -years)
    return calendar
}
