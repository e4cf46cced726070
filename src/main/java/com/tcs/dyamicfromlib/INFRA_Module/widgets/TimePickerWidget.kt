/*
 * A time field for a dynamic form: getTimeWidget shows a read-only outlined field with the stored
 * answer and opens a 12-hour TimePickerDialog when the question is enabled. The dialog's callback
 * passes the picked hour and minute to handleTimeSet. handleTimeSet formats them as "hh:mm AM/PM"
 * and checks them against the question's minimum/maximum bounds or against a dependent time
 * question. It then either stores the value with updateFormValue or reports the message through
 * listener.onError, and calls clearAllChild for this question either way. Times are compared as
 * epoch millis after being placed on today's date.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.view.toEpochMillis
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.Icons
import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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

internal fun handleTimeSet(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    view: TimePicker,
    hourOfDay: Int,
    minute: Int
) {
    // The dialog gives hourOfDay as 0–23, so this maps it to 12-hour form: 0 becomes 12 AM, 12
    // becomes 12 PM and 13 becomes 1 PM.
    val adjustedHour = hourOfDay % 12
    val displayHour = if (adjustedHour == 0) 12 else adjustedHour
    // For example, 13:05 gives "01:05 PM". Locale.US keeps the AM/PM markers in line with the
    // "hh:mm a" pattern in parseTime, so selectedTime can be parsed back.
    val selectedTime = String.format(Locale.US, "%02d:%02d %s", displayHour, minute, if (hourOfDay < 12) "AM" else "PM")

    // Both sides of each comparison go on the same date, so the millis differ only by time of day.
    val toEpoch: (LocalTime) -> Long = {
        toEpochMillis(LocalDateTime.of(LocalDate.now(), it))
    }

    // Bounds and dependent values must use the same "hh:mm a" format. Text that does not match
    // makes LocalTime.parse throw, and nothing in this function catches it.
    val parseTime: (String) -> LocalTime = {
        LocalTime.parse(it, DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
    }

    // The formatted time is stored as both value and optionId. A missing question id or input type
    // becomes "".
    val accept = {
        QuestionValueinfra(
            questionId=question.question_Id?:"",
            value=selectedTime,
            optionId=selectedTime,
            inputType = question.input_Type?:""
        )
    }

    // Returns an error message, or null when the time is accepted. A time equal to a bound passes.
    // When only one bound is set, the message is the generic "Invalid selected time".
    val standardCheck = {
        when {
            !question.maximum_Value.isNullOrEmpty() && !question.minimum_Value.isNullOrEmpty() -> {
                val minTime = question.minimum_Value
                val maxTime = question.maximum_Value
                val min = toEpoch(parseTime(minTime))
                val max = toEpoch(parseTime(maxTime))
                val selected = toEpoch(parseTime(selectedTime))
                // For example, with min "09:00 AM" and max "05:00 PM", picking 08:30 AM gives
                // "Please select at least 09:00 AM".
                when {
                    selected < min -> "Please select at least $minTime"
                    selected > max -> "Please select up to $maxTime"
                    else -> null
                }
            }
            !question.maximum_Value.isNullOrEmpty() -> {
                val max = toEpoch(parseTime(question.maximum_Value))
                val selected = toEpoch(parseTime(selectedTime))
                if (selected > max) "Invalid selected time" else null
            }
            !question.minimum_Value.isNullOrEmpty() -> {
                val min = toEpoch(parseTime(question.minimum_Value))
                val selected = toEpoch(parseTime(selectedTime))
                if (selected < min) "Invalid selected time" else null
            }
            else -> null
        }
    }

    // The selected time must not be before the dependent question's time,
    // or before it plus maximum_Length minutes when that is set
    val timeTypeCheck = { dependentQuestionId: String ->
        val getDependentTime = viewModel.formValues[dependentQuestionId]?.value ?: ""
        val dependentTime = parseTime(getDependentTime)
        val selectedTimeInLong = parseTime(selectedTime)
        val dependentTimeInLong = toEpoch(dependentTime)
        val selectedTimeinLong = toEpoch(selectedTimeInLong)
        val maxMins = question.maximum_Length
        if (!maxMins.isNullOrEmpty()) {
            // For example, with a dependent time of "10:00 AM" and maximum_Length "30", any pick
            // before 10:30 AM fails and 10:30 AM passes. A non-numeric maximum_Length makes
            // toLong() throw.
            val expectedEndMillis = toEpochMillis(LocalDateTime.of(LocalDate.now(), dependentTime).plusMinutes(maxMins.toLong()))

            if (selectedTimeinLong < expectedEndMillis) {
                "Minimum duration should be greater than $maxMins minutes of start time"
            } else null
        } else if (selectedTimeinLong < dependentTimeInLong) "Invalid selected time previous" else null
    }

    // With no dependentId, only the standard bounds are checked. When the dependent time question
    // already has a value, timeTypeCheck runs instead of the min/max bounds, not as well as them.
    val check = {
        val dependentIdRaw = question.dependentId.orEmpty()
        if (dependentIdRaw.isEmpty()) {
            standardCheck()
        } else {
            // A dependent id may carry a suffix after "-"; only the part before it names the question
            val dependentId = if ("-" in dependentIdRaw) dependentIdRaw.split("-")[0] else dependentIdRaw
            // Takes the first entry in viewModel.questions whose question_Id equals the part of
            // the id before the "-".
            val question = viewModel.questions.filter { it.value?.question_Id == dependentId }[0].value
            // The time check reads the dependent value under the id before the "-". While that
            // value is still empty, only the standard bounds are checked.
            when (question?.input_Type ?: "") {
                "TimeWithArrow", "TimeWithScroll", "Time" ->
                    if (viewModel.formValues[dependentId]?.value.isNullOrEmpty()) standardCheck() else timeTypeCheck(dependentId)
                else -> standardCheck()
            }
        }
    }

    val error = check()

    // The value is stored only when there is no error. On error, the previously stored value stays
    // and the message goes to the listener.
    if (error == null) {
        viewModel.updateFormValue(accept())
    } else {
        listener.onError(error)
    }
    // Runs on both paths, after either the store or the error report.
    clearAllChild(viewModel, question?.question_Id ?: "")
}

@Composable
fun getTimeWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,
    modifier: Modifier
) {
    val context = LocalContext.current
    // The dialog opens at the current time
    val calendar = Calendar.getInstance()
    // HOUR_OF_DAY gives 0–23, the range the dialog expects. The false argument below turns off
    // 24-hour view, so the dialog shows AM/PM.
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)

    // The dialog is built again on each recomposition, and its callback sends the picked time to
    // handleTimeSet.
    val timeDialog = TimePickerDialog(
        context,
        { view, hourOfDay, selectedMinute ->
            handleTimeSet(question, viewModel, listener, view, hourOfDay, selectedMinute)
        }, hour, minute, false
    )
    // The field shows whatever string is stored under this question id, or empty text if nothing
    // is stored.
    val questionValue = (viewModel.formValues[question.question_Id]) as QuestionValueinfra?
    val value = questionValue?.value ?: ""

    val colors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = viewModel.appColor,
        unfocusedBorderColor = viewModel.appColor,
        cursorColor = viewModel.appColor,
        disabledBorderColor = viewModel.appColor, disabledTextColor = Color.Black

    )

    // onValueChange does nothing and the field is read-only, so the dialog is the only way to
    // change the value. Both the field click and the trailing icon open it only when IS_Disabled
    // is exactly "N".
    CustomOutlinedTextField(
        value = value,
        onValueChange = {},
        modifier = modifier.clickable {
            if (question.IS_Disabled == "N") timeDialog.show()
        },
        readOnly = true, singleLine = true,
        label = { Text(text = "Select Time") },
        trailingIcon = {
            IconButton(
                onClick = {
                    if (question?.IS_Disabled == "N") {
                        timeDialog.show()
                    }
                }
            )
            {
                Icon(Icons.Default.ArrowDropDown, contentDescription = "Dropdown", tint = viewModel.appColor)
            }
        },
        colors = colors,
        viewModel = viewModel
    )

}
