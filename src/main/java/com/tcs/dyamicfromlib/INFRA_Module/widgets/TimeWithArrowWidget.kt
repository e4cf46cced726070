/*
 * Provides a form time field that shows a stored answer in a read-only text box and opens a dialog
 * with arrow controls for picking a 12-hour time. TimePickerWithAlertDialog keeps hours, minutes
 * and the AM/PM flag in remembered state and passes them to the stateless TimePicker, which
 * reports each change back through callbacks. Pressing OK formats the choice as "hh:mm a" and
 * checks it against either a dependent question's time or the question's own minimum and maximum.
 * The value is then either stored through viewModel.updateFormValue or the broken rule is reported
 * through listener.onError, and afterwards clearAllChild runs for the question.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.view.toEpochMillis
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Draws a 48 dp icon button whose arrow points up or down according to isUp; it holds no state and
 * only forwards the click to onClick.
 */
@Composable
fun ArrowButton(
    isUp: Boolean = true,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(48.dp) // Set a size for the button
    ) {
        Icon(
            imageVector = if (isUp) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
            contentDescription = "Timer down arrow"

        )
    }
}

/**
 * Holds no state of its own: it draws the values it is given, and each control passes the next
 * value to a callback, so the display only moves once the caller writes that value back into its
 * state. Hours cycle through 1 to 12 and minutes through 0 to 59, wrapping at both ends.
 */
@Composable
fun TimePicker(
    hours: Int,
    minutes: Int,
    isAM: Boolean,
    onHoursChange: (Int) -> Unit,
    onMinutesChange: (Int) -> Unit,
    onAmPmChange: (Boolean) -> Unit,
    viewModel: DynamicFormViewModelInfra
) {
    Row(
        modifier = Modifier.padding(
            start = 0.dp,
            top = 30.dp,
            end = 0.dp,
            bottom = 20.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Up from 12 gives 1 and down from 1 gives 12. A starting value of 0, which the caller
        // produces at noon or midnight, goes up to 1 or down to 12.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Hour up arrow
            ArrowButton(
                isUp = true,
                onClick = { onHoursChange(if (hours < 12) hours + 1 else 1) })

            Spacer(modifier = Modifier.height(8.dp))
            // Pads to two digits, so 7 shows as "07"; a value of 0 shows as "00" here, although
            // the stored text turns it into "12".
            Text(
                text = if (hours < 10) "0$hours" else hours.toString(),
                fontSize = 32.sp
            )
            // Hour down arrow
            Spacer(modifier = Modifier.height(8.dp))

            ArrowButton(
                isUp = false,
                onClick = { onHoursChange(if (hours > 1) hours - 1 else 12) })
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Up from 59 gives 0 and down from 0 gives 59; hours are not carried when minutes wrap.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Minute up arrow
            ArrowButton(isUp = true,
                onClick = { onMinutesChange(if (minutes < 59) minutes + 1 else 0) })

            Spacer(modifier = Modifier.height(8.dp))


            Text(
                text = if (minutes < 10) "0$minutes" else minutes.toString(),
                fontSize = 32.sp
            )
            // Minute down arrow
            Spacer(modifier = Modifier.height(8.dp))

            ArrowButton(
                isUp = false,
                onClick = { onMinutesChange(if (minutes > 0) minutes - 1 else 59) })

        }
        Spacer(modifier = Modifier.width(16.dp))
        // Each button sets the flag to a fixed value rather than toggling it, so pressing AM twice
        // leaves AM selected; the selected button is filled with viewModel.appColor and the other
        // with light gray.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Column {
                TextButton(
                    onClick = { onAmPmChange(true) },
                    modifier = Modifier.wrapContentSize(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (isAM) viewModel.appColor else Color.LightGray
                    )
                ) {
                    Text("AM")
                }
                Spacer(modifier = Modifier.width(8.dp))
                TextButton(
                    onClick = { onAmPmChange(false) },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = if (!isAM) viewModel.appColor else Color.LightGray
                    )
                ) {
                    Text("PM")
                }
            }
        }
    }
}

@Composable
fun TimePickerWithAlertDialog(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // These values are remembered for as long as the field stays in composition, so closing the
    // dialog keeps them and reopening it shows the last choice rather than the current time.
    var showDialog by remember { mutableStateOf(false) }
    val currentTime = LocalTime.now()
    // hour % 12 gives 0 for both 12 AM and 12 PM, for example 12:40 gives hours 0 and minutes 40,
    // while isAM, taken from hour < 12, still tells the two apart.
    var hours by remember { mutableStateOf(currentTime.hour % 12) }
    var minutes by remember { mutableStateOf(currentTime.minute) }
    var isAM by remember { mutableStateOf(currentTime.hour < 12) }
    var selectedTimeText by remember { mutableStateOf("") }

    // Runs only from the OK button and reads the state values as they are at that moment. It
    // builds selectedTimeText and then applies exactly one rule set: the dependent question's
    // time, the question's own bounds, or no check at all.
    fun updateSelectedTime() {
        // Update selected time text or value here


        var acceptableAppointmentDate = ""
        var maximunLength = "0"
        // hours 0, minutes 5 and PM give "12:05 PM"; hours 9, minutes 30 and AM give "09:30 AM".
        // This text must match the "hh:mm a" pattern that is parsed below.
        selectedTimeText = (if (hours === 0) "12" else if (hours < 10) "0$hours" else hours.toString()) +
                ":" + (if (minutes < 10) "0" + minutes else minutes.toString()) + " " +
                if (isAM) "AM" else "PM"

        // Takes this branch when the dependent answer's inputType is "TimeWithArrow", "Time" or
        // "TimeWithScroll". The null and empty checks on dependentId only guard the first of these
        // three tests.
        if ((question.dependentId != null && question.dependentId.isNotEmpty() && viewModel.formValues[question.dependentId]?.inputType == "TimeWithArrow") ||
            viewModel.formValues[question.dependentId]?.inputType == "Time" ||
            viewModel.formValues[question.dependentId]?.inputType == "TimeWithScroll"
        ) {
            if (question.maximum_Length != null && question.maximum_Length.isNotEmpty()) {

                maximunLength = question.maximum_Length ?: ""
            }
            // The dependent answer must already hold text in "hh:mm a" form; an empty or
            // differently shaped value makes LocalTime.parse throw DateTimeParseException.
            acceptableAppointmentDate = viewModel.formValues[question.dependentId]?.value ?: ""
            // Locale.US fixes the text expected for the AM/PM marker, so parsing does not depend
            // on the device locale.
            val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
            val time1 = LocalTime.parse(acceptableAppointmentDate, formatter)
            val time2 = LocalTime.parse(selectedTimeText, formatter)
            // maximum_Length is a number of minutes added to the start time. It stays "0" when
            // empty, so the end equals time1. For example, start "09:00 AM" with maximum_Length "30"
            // gives 09:30 AM. Choosing 09:15 AM is rejected, and 09:30 AM is accepted.
            // All times are pinned to today's date, so comparing epoch millis compares only the
            // time of day. A selection never counts as falling on the next day.
            val dateTime1: LocalDateTime = LocalDateTime.of(LocalDate.now(), time1)
            val dateTime2: LocalDateTime = LocalDateTime.of(LocalDate.now(), time2)
            val dateTime3: LocalDateTime = dateTime1.plusMinutes(maximunLength.toLong())
            val time1Milliseconds = toEpochMillis(dateTime1)
            val time2Milliseconds = toEpochMillis(dateTime2)
            val time3Milliseconds = toEpochMillis(dateTime3)
            // When a duration is set, the choice must be at least start plus duration, and an
            // equal time counts as accepted.
            if (question.maximum_Length != null && question.maximum_Length.isNotEmpty()) {
                if (time2Milliseconds >= time3Milliseconds) {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            selectedTimeText,
                            selectedTimeText,
                            question.input_Type ?: ""
                        )
                    )
                } else {
                    listener.onError("Minimum duration should be greater than ${question.maximum_Length} minutes of start time")
                }
            } else {
                // With no duration set, only a time earlier than the start is rejected, so
                // choosing exactly the start time is stored.
                if (time2Milliseconds < time1Milliseconds) {
                    listener.onError("Invalid selected time")
                } else {
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            selectedTimeText,
                            selectedTimeText,
                            question.input_Type ?: ""
                        )
                    )
                }
            }

        } else {
            // With no dependent time, the bounds come from the question itself, and each bound is
            // inclusive.
            if (question.maximum_Value != null && !question.maximum_Value.isEmpty()) {
                if (question.minimum_Value != null && !question.minimum_Value.isEmpty()) {
                    val maximumDate = question.maximum_Value
                    val minimunDate = question.minimum_Value
                    val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                    // Each bound must be in "hh:mm a" form. With minimum "09:00 AM" and maximum
                    // "05:00 PM", "08:45 AM" reports "Please select at least 09:00 AM", "05:30 PM"
                    // reports "Please select up to 05:00 PM", and "05:00 PM" is stored.
                    val time1 = LocalTime.parse(minimunDate, formatter)
                    val time2 = LocalTime.parse(maximumDate, formatter)
                    val time3 = LocalTime.parse(selectedTimeText, formatter)
                    Log.i(
                        "Time",
                        "TimePickerWithScrollQuestion: ${selectedTimeText}"
                    )

                    val dateTime1: LocalDateTime = LocalDateTime.of(LocalDate.now(), time1)
                    val dateTime2: LocalDateTime = LocalDateTime.of(LocalDate.now(), time2)
                    val dateTime3: LocalDateTime = LocalDateTime.of(LocalDate.now(), time3)
                    val time1Milliseconds = toEpochMillis(dateTime1)
                    val time2Milliseconds = toEpochMillis(dateTime2)
                    val time3Milliseconds = toEpochMillis(dateTime3)
                    if (time3Milliseconds < time1Milliseconds) {
                        listener.onError("Please select at least $minimunDate")
                    } else if (time3Milliseconds > time2Milliseconds) {
                        listener.onError("Please select up to $maximumDate")
                    } else {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                selectedTimeText,
                                selectedTimeText,
                                question.input_Type ?: ""
                            )
                        )
                    }


                } else {
                    // Only a maximum is set: any later time is rejected, while the maximum itself
                    // is accepted.
                    val maximumDate = question.maximum_Value ?: ""
                    val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                    val time1 = LocalTime.parse(maximumDate, formatter)
                    val time2 = LocalTime.parse(selectedTimeText, formatter)
                    val dateTime1: LocalDateTime = LocalDateTime.of(LocalDate.now(), time1)
                    val dateTime2: LocalDateTime = LocalDateTime.of(LocalDate.now(), time2)
                    val time1Milliseconds = toEpochMillis(dateTime1)
                    val time2Milliseconds = toEpochMillis(dateTime2)
                    if (time2Milliseconds > time1Milliseconds) {
                        listener.onError("Invalid selected time")

                    } else {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                selectedTimeText,
                                selectedTimeText,
                                question.input_Type ?: ""
                            )
                        )
                    }
                }
            } else {

                // Only a minimum is set: any earlier time is rejected, while the minimum itself is
                // accepted.
                if (question.minimum_Value != null && !question.minimum_Value.isEmpty()) {
                    val minimunDate = question.minimum_Value
                    val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
                    val time1 = LocalTime.parse(minimunDate, formatter)
                    val time2 = LocalTime.parse(selectedTimeText, formatter)
                    val dateTime1: LocalDateTime = LocalDateTime.of(LocalDate.now(), time1)
                    val dateTime2: LocalDateTime = LocalDateTime.of(LocalDate.now(), time2)
                    val time1Milliseconds = toEpochMillis(dateTime1)
                    val time2Milliseconds = toEpochMillis(dateTime2)
                    if (time2Milliseconds < time1Milliseconds) {
                        listener.onError("Invalid selected time")

                    } else {
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                question.question_Id ?: "",
                                selectedTimeText,
                                selectedTimeText,
                                question.input_Type ?: ""
                            )
                        )
                    }

                } else {
                    // With neither a dependent time nor any bounds, every choice is stored as it
                    // stands.
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            question.question_Id ?: "",
                            selectedTimeText,
                            selectedTimeText,
                            question.input_Type ?: ""
                        )
                    )
                }
            }
        }
        // Runs on every path, including the ones that only report an error, and always after any
        // store; a null question_Id passes "".
        clearAllChild(viewModel, question.question_Id ?: "")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(2.dp)
    ) {
        // The label appears only when question_Name is non-null; the text field below is drawn
        // either way.
        question.question_Name?.let { questionName ->
            val isMandatory = question.IS_Mandatory == "Y"

            // Label with or without asterisk
            if (isMandatory) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The red asterisk uses the same font size as the label, falling back to 14 sp
                    // when question.fontSize is null.
                    Text(
                        text = buildAnnotatedString {
                            append(questionName)
                            append(" ")
                            // Append the asterisk with red color
                            withStyle(
                                style = SpanStyle(
                                    color = Color.Red,
                                    fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp // Default font size is 14 sp
                                )
                            ) {
                                append(" *")
                            }
                        },
                        modifier = Modifier.weight(1f),
                        fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp
                    )

                    // The info control sits at the end of the row, because the label's weight(1f)
                    // takes the remaining width.
                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        questionName,
                        modifier = Modifier.weight(1f),
                        fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp
                    )

                    if (question.is_Info == "Y") {
                        showInfo(question.info_Message ?: "", viewModel)
                    }
                }
            }
        }

        // Shows the stored form value, not selectedTimeText, so a rejected choice leaves the
        // previous answer on screen; it is empty when nothing has been stored.
        val questionValue = viewModel.formValues[question.question_Id]?.value ?: ""
        // The field is disabled and read-only and its onValueChange does nothing, so the dialog is
        // the only way to change this answer.
        CustomOutlinedTextField(
            value = questionValue,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            enabled = false,
            readOnly = true,
            label = { Text("Select Time") },
            trailingIcon = {
                IconButton(onClick = {
                    // Show the time picker dialog
                    if (question.IS_Disabled == "N") {
                        // Only the exact string "N" opens the dialog; a null or any other value
                        // keeps the picker closed.
                        showDialog = true

                    }

                }) {
                    Icon(
                        Icons.Filled.Lock,
                        contentDescription = "Clock Icon",
                        tint = viewModel.appColor
                    )
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = Color.Black,
                cursorColor = viewModel.appColor,
                focusedBorderColor = viewModel.appColor,
                unfocusedBorderColor = viewModel.appColor,
                disabledBorderColor = viewModel.appColor
            ),
            viewModel = viewModel
        )
    }

    // Time Picker Dialog
    if (showDialog) {
        // OK validates and then closes the dialog even when validation fails. Cancel and outside
        // dismissal close it without touching the form, but they keep the picker state.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        // Handle OK button click here
                        updateSelectedTime()
                        showDialog = false
                    },
                    colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                ) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { showDialog = false },
                    colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                ) {
                    Text("Cancel")
                }
            },
            text = {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "Select Time",
                        modifier = Modifier.padding(10.dp),
                        style = TextStyle(color = Color.Black)
                    )
                    // The callbacks write straight into the remembered state, which recomposes
                    // TimePicker with the new values; nothing reaches the form until OK is
                    // pressed.
                    TimePicker(
                        hours = hours,
                        minutes = minutes,
                        isAM = isAM,
                        onHoursChange = { hours = it },
                        onMinutesChange = { minutes = it },
                        onAmPmChange = { isAM = it },
                        viewModel = viewModel
                    )
                }
            }
        )
    }
}
