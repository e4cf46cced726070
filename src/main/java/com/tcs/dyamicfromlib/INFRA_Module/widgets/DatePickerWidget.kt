/*
 * Renders a read-only date field for one form question and opens a platform date picker when it is
 * tapped. Before building the dialog, the minimum and maximum selectable dates come from the
 * question's limits. On a pick, the date is checked against the date of a dependent question,
 * stored in the view model and reported to the listener. Then the values of questions chained to
 * this one are cleared. The field text is always read back from the view model's form values, not
 * from the picker.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.addYearsToDate
import com.tcs.dyamicfromlib.INFRA_Module.view.minusYearsToDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun getDatePickerWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra,modifier: Modifier
) {
    val context = LocalContext.current
    // Any minimum_Value or maximum_Value string is parsed with this pattern, so limits must be
    // written as day/month/year.
    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    // Kept across recompositions, so the dialog reopens on the last picked date; it starts at the
    // current date and time.
    val calendar = remember { mutableStateOf(Calendar.getInstance()) }

    // Zero means no lower limit; the apply block below skips setting minDate in that case.
    var minDateMillis = 0L
    val mindDate_ = question.minimum_Value
    if (!mindDate_.isNullOrEmpty()) {
        val date = dateFormatter.parse(mindDate_)
        minDateMillis = date?.time ?: 0L
    }
    // A numeric inputAllowedValues replaces any limit from minimum_Value with the time from
    // minusYearsToDate for that count; a non-numeric value makes toInt throw, and the earlier
    // limit is kept.
    question.inputAllowedValues?.let { inputallowedYears ->
        if (inputallowedYears.isNotEmpty()) {
            try {
                minDateMillis =
                    minusYearsToDate(inputallowedYears.toInt()).timeInMillis
            } catch (e: Exception) {
            }
        }
    }
    val maxDate_ = question.maximum_Value
    // Zero means no upper limit, the same convention used for the minimum.
    val maxDate = if (!maxDate_.isNullOrEmpty()) {
        val date = dateFormatter.parse(maxDate_)
        date.time
    } else {
        0L
    }

    val datePickerDialog = DatePickerDialog(
        context,
        { _, year: Int, month: Int, dayOfMonth: Int ->
            calendar.value.set(year, month, dayOfMonth)
            // The previous error is cleared before validation, so a rejected pick shows only its
            // own new error.
            viewModel.clearError()
            // Dates before the dependent question's date are rejected
            var isValidDate = true
            question.dependentId?.takeIf { it.isNotEmpty() }?.let { dependentId ->
                val dependentidget: String
                val dependentQuestioninput: String
                // Only the text before the first dash is used as the form-values key; for example
                // "Q5-2" looks up "Q5".
                if (dependentId.contains("-")) {
                    dependentidget =
                        viewModel.formValues[dependentId.split("-")[0]]?.value ?: ""
                    dependentQuestioninput =
                        viewModel.formValues[dependentId.split("-")[0]]?.inputType ?: ""
                } else {
                    dependentidget = viewModel.formValues[dependentId]?.value ?: ""
                    dependentQuestioninput =
                        viewModel.formValues[dependentId]?.inputType ?: ""
                }
                // The check runs only when the linked answer exists and its input type is exactly
                // "Date"; otherwise any pick passes.
                if (dependentQuestioninput == "Date" && dependentidget.isNotEmpty()) {
                    val dependentdate =
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(dependentidget)
                    val minimumdate = Calendar.getInstance()
                    var isSetDateSucess = false
                    dependentdate?.let { dependentdate ->
                        question.maximum_Length?.let { Maximum_years ->
                            if (Maximum_years.isNotEmpty()) {
                                // A numeric maximum_Length is taken as a year count added to the
                                // linked date; for example "01/01/2000" with "18" uses
                                // addYearsToDate("01/01/2000", 18) as the earliest allowed date.
                                // If it is empty, missing or fails, the linked date itself is the
                                // floor.
                                try {
                                    val addyearToDate = addYearsToDate(
                                        dependentidget,
                                        Maximum_years.toInt()
                                    )
                                    minimumdate.time = addyearToDate
                                    isSetDateSucess = true
                                } catch (e: Exception) {
                                }
                            }
                        }
                        if (!isSetDateSucess) {
                            minimumdate.time = dependentdate
                        }
                    }
                    // A pick earlier than the floor clears this question's stored value and raises
                    // an error, so the field shows empty.
                    if (minimumdate.timeInMillis > calendar.value.timeInMillis) {
                        minDateMillis = minimumdate.timeInMillis
                        listener.onError("Invalid selected date")
                        viewModel.updateFormValue(
                            QuestionValueinfra(
                                questionId = question.question_Id ?: "",
                                value = "",
                                optionId = "",
                                inputType = question.input_Type ?: ""
                            )
                        )
                        isValidDate = false
                    }
                }
            }

            if (isValidDate) {
                // Calendar months are zero-based, hence the +1, and no zero padding is added; 5
                // March 2024 becomes "5/3/2024".
                val dateStr =
                    "${calendar.value.get(Calendar.DAY_OF_MONTH)}/${calendar.value.get(Calendar.MONTH) + 1}/${
                        calendar.value.get(Calendar.YEAR)
                    }"

                viewModel.updateFormValue(
                    QuestionValueinfra(
                        questionId = question.question_Id ?: "",
                        value = dateStr,
                        optionId = dateStr,
                        inputType = question.input_Type ?: ""
                    )
                )

                // The listener is told only about accepted dates; a rejected pick reaches only
                // onError.
                listener.onConfirmStatus(
                    question.question_Id ?: "",
                    QuestionValueinfra(
                        questionId = question.question_Id ?: "",
                        value = dateStr,
                        optionId = dateStr,
                        inputType = question.input_Type?:""
                    )
                )
            }

            // This runs after every pick, valid or not. It clears questions whose dependentId
            // equals this question's id, and the questions that depend on those. The second level
            // is cleared before the first. Deeper levels are not touched. Each cleared entry gets
            // this question's input_Type.
            viewModel.questions.filter {
                it.value?.dependentId == question.question_Id
            }.forEach { dependent1 ->
                viewModel.questions.filter {
                    it.value?.dependentId == dependent1.value?.question_Id
                }.forEach { dependent2 ->
                    viewModel.updateFormValue(
                        QuestionValueinfra(
                            dependent2.value?.question_Id ?: "", "", "",
                            inputType = question.input_Type ?: ""
                        )
                    )
                }
                viewModel.updateFormValue(
                    QuestionValueinfra(
                        dependent1.value?.question_Id ?: "", "", "",
                        inputType = question.input_Type ?: ""
                    )
                )
            }
        },
        calendar.value.get(Calendar.YEAR),
        calendar.value.get(Calendar.MONTH),
        calendar.value.get(Calendar.DAY_OF_MONTH)
    ).apply {
        // The limits are applied to the dialog's picker, which is built again on each
        // recomposition with the current calendar date.
        if (minDateMillis != 0L) {
            datePicker.minDate = minDateMillis
        }
        if (maxDate != 0L) {
            datePicker.maxDate = maxDate
        }

    }

    // The text shown is whatever the view model holds under this question's id, or empty when
    // there is no entry.
    val currentValue =
        viewModel.formValues[question.question_Id]
    val selectedDate = currentValue?.value ?: ""

    // The cursor is transparent because the field is read-only and is edited only through the
    // dialog.
    val customOutlinedTextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = Color.Black,
        cursorColor = Color.Transparent,
        focusedBorderColor = viewModel.appColor,
        unfocusedBorderColor = viewModel.appColor,
        focusedLabelColor = viewModel.appColor,
        unfocusedLabelColor = viewModel.appColor
    )

    CustomOutlinedTextField(
        value = selectedDate,
        onValueChange = {},
        modifier = modifier.clickable {
            // The dialog opens only when IS_Disabled is exactly "N"; null or any other value
            // leaves it closed. The trailing icon button uses the same check.
            if (question.IS_Disabled=="N")
                datePickerDialog.show()
        },
        singleLine = true, readOnly = true,
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.CalendarToday,
                contentDescription = "Select Date",
                tint = viewModel.appColor
            )

            IconButton(onClick = {
                if (question.IS_Disabled=="N")
                    datePickerDialog.show()
            }) {
            }
        }, colors = customOutlinedTextFieldColors
        ,
        viewModel=viewModel
    )
}
