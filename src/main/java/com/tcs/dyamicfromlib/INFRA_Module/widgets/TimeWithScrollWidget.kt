/*
 * Renders a form question that shows a stored time in a read-only outlined field and lets the user
 * pick a new one from a wheel picker inside an alert dialog. The label row and the field take
 * their text, font size, colours and current value from the question and the view model, and the
 * dropdown icon sets a remembered flag that shows the dialog. The wheel callback writes its choice
 * into a second remembered string. The Confirm button parses that string with the hh:mm a pattern
 * and checks it against the question's own minimum and maximum times, or against a start time held
 * by a dependent question. It then either reports an error to the listener or stores the value in
 * the view model, and finally calls clearAllChild for this question and closes the dialog.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.view.toEpochMillis
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.Icons
import android.app.TimePickerDialog
import android.util.Log
import android.widget.TimePicker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.tcs.dyamicfromlib.INFRA_Module.Timer.AmPmValue
import com.tcs.dyamicfromlib.INFRA_Module.Timer.WheelTimePickerDialog
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Draws one time question: a label, a read-only field and, while showDialog is true, the picker
 * dialog. The question supplies the id, label, limits and flags. The view model supplies colours
 * and the stored answer keyed by question_Id. The listener only receives error messages from
 * validation.
 */
@Composable
fun TimePickerWithScrollQuestion(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    val context = LocalContext.current
    val calendar = Calendar.getInstance()
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]
    // Remembered across recompositions; the dropdown icon sets it to true, and dismissal or
    // Confirm sets it back to false.
    var showDialog by remember { mutableStateOf(false) }
    val timePickerDialog = TimePickerDialog(
        context,
        { _: TimePicker, hourOfDay: Int, minute: Int ->
            formatTime(hourOfDay, minute)
        },
        hour, minute, false // false for 12-hour, true for 24-hour
    )
    // The label and field stack in a full-width column with 2.dp padding; the dialog further down
    // is a sibling of this column and is emitted only while showDialog is true.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp)
    ) {

        // When question_Name is null no label row is drawn at all, but the field below still
        // appears.
        question.question_Name?.let {
            // Only the exact string "Y" marks the question as mandatory; any other value,
            // including null, takes the plain-label branch.
            if (question.IS_Mandatory == "Y") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        buildAnnotatedString {
                            append(it)
                            append(" ")
                            // Only the asterisk is red. Its size follows the same rule as the
                            // label text: fontSize converted to a float in sp, falling back to
                            // 14.sp when fontSize or the conversion gives null.
                            withStyle(style = SpanStyle(color = Color.Red, fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp)) {
                                append(" *")
                            }
                        }, fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp, modifier = Modifier.weight(1f)
                    )
                    // The info control appears only when is_Info is exactly "Y"; a null
                    // info_Message is passed as an empty string.
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = it,
                        fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp,
                        modifier = Modifier.weight(1f)
                    )
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            }
        }

        // Every border state uses the app colour. The field below is created with enabled = false,
        // so the disabled colours are the ones that apply, and disabledTextColor keeps the stored
        // time black instead of greyed.
        val outlinedTextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor,
            disabledTextColor = Color.Black
        )
        // Shows this question's stored answer, or an empty string when none exists. Typing is
        // impossible, so the value only changes through the dialog's Confirm path.
        CustomOutlinedTextField(
            value = viewModel.formValues[question.question_Id]?.value ?: "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            enabled = false,
            readOnly = true,
            placeholder = { Text("Select Time") },
            trailingIcon = {
                IconButton(onClick = {
                    if (question.IS_Disabled == "N") {
                        // The dialog opens only when IS_Disabled is exactly "N"; with null or any
                        // other value, tapping the icon does nothing.
                        showDialog = true
                    }
                }) {
                    Icon(
                        Icons.Default.ArrowDropDown,
                        contentDescription = "Dropdown",
                        tint = viewModel.appColor
                    )
                }
            },
            colors = outlinedTextFieldColors,
            viewModel = viewModel
        )
    }

    // Holds the last time delivered by the wheel as text. It is remembered outside the dialog, so
    // it starts empty, keeps the previous choice when the dialog is reopened, and Confirm reads it
    // as it stands.
    var confirmedTime by remember { mutableStateOf("") }
    if (showDialog) {
        // Dismissing by back press or an outside tap only hides the dialog: confirmedTime keeps
        // its value, and neither validation nor clearAllChild runs.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            modifier = Modifier.padding(10.dp),
            confirmButton = {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // Confirm picks one of two checks. If dependentId is null or empty, or the
                    // dependent answer's inputType is not "TimeWithScroll", the question's own
                    // minimum_Value and maximum_Value bound the choice. Otherwise the dependent
                    // answer's time is the start and maximum_Length gives a gap in minutes. After
                    // either check, clearAllChild runs and the dialog closes, whether the choice
                    // was stored or rejected.
                    Button(
                        onClick = {

                            if(question.dependentId.isNullOrEmpty()||viewModel.formValues[question.dependentId]?.inputType != "TimeWithScroll")
                            {
                                // With both limits present, the choice must lie between them. The
                                // limits and the choice are all parsed with hh:mm a in Locale.US,
                                // so each must look like "09:30 AM"; text in any other shape makes
                                // LocalTime.parse throw.
                                if (!question.maximum_Value.isNullOrEmpty() && !question.minimum_Value.isNullOrEmpty()) {

                                    val minTime = question.minimum_Value
                                    val maxTime = question.maximum_Value
                                    val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

                                    val minLocalTime = LocalTime.parse(minTime, formatter)
                                    val maxLocalTime = LocalTime.parse(maxTime, formatter)
                                    val selectedLocalTime =
                                        LocalTime.parse(confirmedTime.toString(), formatter)

                                    Log.i("Time", "TimePickerWithScrollQuestion: ${confirmedTime}")

                                    // All three times are placed on today's date before
                                    // conversion, so the comparison depends only on the time of
                                    // day.
                                    val minTimeEpoch =
                                        toEpochMillis(
                                            LocalDateTime.of(
                                                LocalDate.now(),
                                                minLocalTime
                                            )
                                        )
                                    val maxTimeEpoch =
                                        toEpochMillis(
                                            LocalDateTime.of(
                                                LocalDate.now(),
                                                maxLocalTime
                                            )
                                        )
                                    val selectedTimeEpoch =
                                        toEpochMillis(
                                            LocalDateTime.of(
                                                LocalDate.now(),
                                                selectedLocalTime
                                            )
                                        )

                                    // Both bounds are inclusive because the tests are strict.
                                    // Example with min "09:00 AM" and max "06:00 PM": "08:45 AM"
                                    // reports "Please select at least 09:00 AM", "06:00 PM" itself
                                    // is stored, and "06:15 PM" reports "Please select up to 06:00
                                    // PM".
                                    when {
                                        selectedTimeEpoch < minTimeEpoch ->
                                            listener.onError("Please select at least $minTime")

                                        selectedTimeEpoch > maxTimeEpoch ->
                                            listener.onError("Please select up to $maxTime")

                                        else -> {
                                            // The same confirmed text is passed as both of the
                                            // first two QuestionValueinfra fields; a null
                                            // question_Id or input_Type becomes an empty string.
                                            viewModel.updateFormValue(
                                                QuestionValueinfra(
                                                    question.question_Id ?: "",
                                                    confirmedTime,
                                                    confirmedTime,
                                                    question.input_Type ?: ""
                                                )
                                            )
                                        }
                                    }
                                } else if (!question.maximum_Value.isNullOrEmpty()) {
                                    // With only a maximum, a choice equal to it is accepted. A
                                    // later choice gets the generic "Invalid selected time"
                                    // message, which does not name the limit.
                                    val maxTime = question.maximum_Value
                                    val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

                                    val maxLocalTime = LocalTime.parse(maxTime, formatter)
                                    val selectedLocalTime =
                                        LocalTime.parse(confirmedTime.toString(), formatter)

                                    val maxTimeEpoch =
                                        toEpochMillis(
                                            LocalDateTime.of(
                                                LocalDate.now(),
                                                maxLocalTime
                                            )
                                        )
                                    val selectedTimeEpoch =
                                        toEpochMillis(
                                            LocalDateTime.of(
                                                LocalDate.now(),
                                                selectedLocalTime
                                            )
                                        )

                                    when {
                                        selectedTimeEpoch > maxTimeEpoch -> {
                                            listener.onError("Invalid selected time")
                                        }

                                        else -> {
                                            viewModel.updateFormValue(
                                                QuestionValueinfra(
                                                    question.question_Id ?: "",
                                                    confirmedTime,
                                                    confirmedTime,
                                                    question.input_Type ?: ""
                                                )
                                            )
                                        }
                                    }
                                } else if (!question.minimum_Value.isNullOrEmpty()) {
                                    // With only a minimum, the branch mirrors the one above and
                                    // rejects only times strictly earlier than minimum_Value.
                                    val minTime = question.minimum_Value
                                    val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

                                    val minLocalTime = LocalTime.parse(minTime, formatter)
                                    val selectedLocalTime =
                                        LocalTime.parse(confirmedTime.toString(), formatter)

                                    val minTimeEpoch =
                                        toEpochMillis(
                                            LocalDateTime.of(
                                                LocalDate.now(),
                                                minLocalTime
                                            )
                                        )
                                    val selectedTimeEpoch =
                                        toEpochMillis(
                                            LocalDateTime.of(
                                                LocalDate.now(),
                                                selectedLocalTime
                                            )
                                        )

                                    when {
                                        selectedTimeEpoch < minTimeEpoch -> {
                                            listener.onError("Invalid selected time")
                                        }

                                        else -> {
                                            viewModel.updateFormValue(
                                                QuestionValueinfra(
                                                    question.question_Id ?: "",
                                                    confirmedTime,
                                                    confirmedTime,
                                                    question.input_Type ?: ""
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    // With no limits at all, whatever the wheel produced is stored
                                    // without being parsed.
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            confirmedTime,
                                            confirmedTime,
                                            question.input_Type ?: ""
                                        )
                                    )
                                }
                            }
                            else {
                                // maximum_Length is read here as the minimum gap in minutes after
                                // the start time, and the gap is "0" when it is null or empty. It
                                // must be a whole number, because toLong throws on anything else.
                                val mindurattion = if (!question.maximum_Length.isNullOrEmpty()) question.maximum_Length else "0"
                                // Parse dependent time
                                val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                                // dependentId here holds the dependent question's stored answer
                                // text, which is parsed below as the start time with the same
                                // hh:mm a pattern.
                                val dependentId = viewModel.formValues[question.dependentId]?.value ?: ""
                                val startTime = LocalTime.parse(dependentId, formatter)
                                val selectedTime = LocalTime.parse(confirmedTime.toString(), formatter)
                                // The end is computed on today's date, so a gap that crosses
                                // midnight moves it to the next day instead of wrapping.
                                val startDateTime = LocalDateTime.of(LocalDate.now(), startTime)
                                val endTime = startDateTime.plusMinutes(mindurattion.toString().toLong()) // supports "30"

                                // Convert to epoch millis for numeric comparison
                                val startEpoch = toEpochMillis(startDateTime)
                                val selectedEpoch = toEpochMillis(LocalDateTime.of(LocalDate.now(), selectedTime))
                                val endEpoch = toEpochMillis(endTime)

                                // Validate
                                if (!question.maximum_Length.isNullOrEmpty() ) {
                                    // With a gap set, the end bound is inclusive. Example: start
                                    // "09:00 AM" with maximum_Length "30" gives endTime 09:30
                                    // today, so "09:15 AM" reports the minimum-duration error,
                                    // while "09:30 AM" or later is stored.
                                    if (selectedEpoch < endEpoch) {
                                        listener.onError("Minimum duration should be greater than ${question.maximum_Length} minutes of start time")
                                    } else {
                                        viewModel.updateFormValue(
                                            QuestionValueinfra(
                                                question.question_Id ?: "",
                                                confirmedTime,
                                                confirmedTime,
                                                question.input_Type ?: ""
                                            )
                                        )
                                    }
                                }else {
                                    // Without a gap, the choice only has to be no earlier than the
                                    // start, and equal times pass. endEpoch, built from the zero
                                    // gap, is not used on this path.
                                    if (selectedEpoch < startEpoch) {
                                        listener.onError("Invalid selected time")
                                    } else {
                                        viewModel.updateFormValue(
                                            QuestionValueinfra(
                                                question.question_Id ?: "",
                                                confirmedTime,
                                                confirmedTime,
                                                question.input_Type ?: ""
                                            )
                                        )
                                    }
                                }

                            }

                            clearAllChild(viewModel, question.question_Id ?: "")
                            showDialog = false
                        },
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                    ) { Text("Confirm") }
                }
            },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "Select Time",
                        modifier = Modifier.padding(10.dp),
                        color = Color.Black,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Each callback replaces confirmedTime with the snapped time and the AM/PM
                    // value joined by a space. Confirm parses that text with hh:mm a, so it must
                    // come out as a two-digit hour and minute followed by AM or PM. Nothing
                    // reaches the form until Confirm is pressed.
                    WheelTimePickerDialog { snappedTime, amPMValue: AmPmValue->
                        confirmedTime = "$snappedTime $amPMValue"
                    }
                }
            },
            backgroundColor = Color.White,
            contentColor = Color.Black,
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
        )

    }
}

/**
 * Maps a 24-hour hour and minute to 12-hour clock text, with two-digit fields and an AM or PM
 * suffix.
 */
private fun formatTime(hourOfDay: Int, minute: Int) {
    // hourOfDay % 12 turns 13 into 1, and both 0 and 12 into 0, which the next argument shows as
    // 12. The suffix tests the original hour, so 0 gives 12 AM, 12 gives 12 PM, and 23 with minute
    // 5 gives 11:05 PM.
    val hour12 = hourOfDay % 12
    String.format(
        "%02d:%02d %s",
        if (hour12 == 0) 12 else hour12,
        minute,
        if (hourOfDay < 12) "AM" else "PM"
    )

}
