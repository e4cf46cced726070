/*
 * Renders a repeatable group question: a header, one card per numbered section of generated child
 * questions, and an Add button that creates sections. Add stores the section count in
 * viewModel.formValues under the parent id. It then finds template questions in
 * viewModel.questions whose dependentId names "<parent>-dynamic", drops every existing copy for
 * this parent from viewModel.dynamicButtonChildQuestions, and adds fresh copies with ids
 * "<parent>_<template>_<n>" for n = 1..count. Each composition reads that shared list back, groups
 * copies by n, sets each copy's is_Visible from its dependentId and the current form values, and
 * picks a widget by input_Type. A section's Remove button clears its values, drops its copies and
 * lowers the stored count by one.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.annotation.SuppressLint
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.AddDynamicGroupWidgets
import com.tcs.dyamicfromlib.INFRA_Module.view.CheckBoxDialogQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.CheckBoxDialogQuestionWithSelectAll
import com.tcs.dyamicfromlib.INFRA_Module.view.ConsentCheckbox
import com.tcs.dyamicfromlib.INFRA_Module.view.DatePickerQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.DownloadPdfQuestions
import com.tcs.dyamicfromlib.INFRA_Module.view.DropDownDialogQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.EditAmountTextQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.EditTextQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.FeedbackRatingWithSentiments
import com.tcs.dyamicfromlib.INFRA_Module.view.FeedbackRatingWithStar
import com.tcs.dyamicfromlib.INFRA_Module.view.FindQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageCaptureQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageLocationWithoutUpload
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageWithGalleryQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageWithLocationGalleryQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.LocationCapture
import com.tcs.dyamicfromlib.INFRA_Module.view.PdfQuestions
import com.tcs.dyamicfromlib.INFRA_Module.view.RadioGroupQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.SearchQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TextViewQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TextvalueQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TimePickerQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.UploadImageQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.UploadPdf
import com.tcs.dyamicfromlib.INFRA_Module.view.WebviewUrlQuestion

/**
 * The suppression covers the vibrate calls in both click handlers. Those calls are skipped quietly
 * when the system returns no Vibrator.
 */
@SuppressLint("MissingPermission")
@Composable
fun GetAddDynamicGroupWidget(
    question: Questions,
    option: List<Options>,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra
) {
    // The context is captured during composition and used later inside the onClick lambdas for the
    // Vibrator and the Toasts.
    val context = LocalContext.current
    // This may be null, so every use below goes through a safe call.
    val vibrator = context.getSystemService(Vibrator::class.java)
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(5.dp).fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // ---- question headers (question name + optional info) ----
            Row(modifier = Modifier.padding(5.dp).fillMaxWidth()) {
                // The header row is drawn on every composition, even when no sections exist yet.
                getQuestionNameWidget(question, viewModel, Modifier)
                // Only the exact string "Y" shows the info control; a null info message is passed
                // on as an empty string.
                if (question.is_Info == "Y") {
                    showInfo(question.info_Message ?: "", viewModel)
                }
            }
            // ---- filter dynamicButtonChildQuestions for this parent ----
            val childQuestions = viewModel.dynamicButtonChildQuestions
                .filter { entry -> entry.value?.question_Id?.split("_")?.get(0) == question.question_Id }
                .toMutableList()
            // child ids look like "<parent>_<child>_<n>"; they are grouped by their last part
            val sectionGroups = childQuestions
                .groupBy { entry -> entry.value?.question_Id?.substringAfterLast("_") }
                .mapKeys { map -> map.key?.split("_")?.last() }
            // ---- render each section ----
            sectionGroups.forEach { section ->
                Card(modifier = Modifier.padding(bottom = 10.dp), elevation = 5.dp) {
                    // Every child entry of this section is laid out in this column, with that
                    // section's Remove button at the bottom.
                    Column(modifier = Modifier.padding(start = 5.dp, top = 5.dp, end = 5.dp)) {
                        // The visibility of each copy is recomputed first and written onto that
                        // copy's Questions object. The widget below is drawn only if the result is
                        // "Y", so changed form values show or hide children when this runs again.
                        section.value.forEach { entry ->
                            // update Is_Visible from dependentId: "||" / "&&" joined conditions,
                            // "<questionId>-<options>" with "|", "&", "ALL" or "dynamic", or a plain question id
                            run dependency@{
                                // An empty dependentId leaves is_Visible as it already is, which
                                // for fresh copies is the value the Add button set. A null
                                // dependentId fails every contains test below and reaches the last
                                // branch, where it is used as a lookup key.
                                if (entry.value?.dependentId == "") return@dependency
                                // "||" takes priority over "&&", so a dependentId that has both is
                                // split only on "||", and each alternative keeps its "&&" text
                                // inside it.
                                if (entry.value?.dependentId?.contains("||") == true) {
                                    // Alternatives are tried in order, and the first one that is
                                    // met returns with "Y". If none is met, the outcome of the
                                    // last alternative tried stands. Example: "Q1-2||Q3-ALL" with
                                    // Q1's optionId "5" and a non-empty Q3 optionId gives "N" from
                                    // the first alternative, then "Y" from the second.
                                    val alternatives = entry.value?.dependentId?.split("||") ?: emptyList()
                                    for (alternative in alternatives) {
                                        // Each alternative must contain "-", because parts[1] is
                                        // read without a length check. parts[0] is the controlling
                                        // question id and parts[1] is its expected options.
                                        val parts = alternative.split("-")
                                        // Any one of the listed options is enough. The test is a
                                        // substring check on the raw optionId string, so expected
                                        // "2" also matches optionId "12,3".
                                        if (parts[1].contains("|")) {
                                            for (expected in parts[1].split("|")) {
                                                if (viewModel.formValues[parts[0]]?.optionId?.contains(expected) == true) {
                                                    entry.value?.is_Visible = "Y"
                                                    return@dependency
                                                }
                                                // This is written after each failed option, so it
                                                // stays "N" only when every listed option misses.
                                                // The loop then moves on to the next alternative.
                                                entry.value?.is_Visible = "N"
                                            }
                                        } else if (parts[1].contains("&")) {
                                            // Every listed option must be one of the
                                            // comma-separated items of optionId, compared whole.
                                            // Example: "Q1-2&3" with optionId "2,3" passes, while
                                            // optionId "2" fails on "3".
                                            val required = parts[1].split("&")
                                            for ((index, expected) in required.withIndex()) {
                                                // A missing controlling answer gives null, which is
                                                // not true, so the copy is hidden and the next
                                                // alternative is tried.
                                                if (viewModel.formValues[parts[0]]?.optionId?.split(",")?.contains(expected) != true) {
                                                    entry.value?.is_Visible = "N"
                                                    break
                                                }
                                                entry.value?.is_Visible = "Y"
                                                // Only after the last required option has matched
                                                // does this alternative count as met.
                                                if (index == required.size - 1) return@dependency
                                            }
                                        } else if (parts[1] == "ALL") {
                                            // "ALL" means that any non-empty optionId for the
                                            // controlling question meets this alternative.
                                            if (viewModel.formValues[parts[0]]?.optionId?.isNotEmpty() == true) {
                                                entry.value?.is_Visible = "Y"
                                                return@dependency
                                            }
                                            entry.value?.is_Visible = "N"
                                        } else if (parts[1] == "dynamic") {
                                            // "dynamic" marks this copy visible without returning.
                                            // A later alternative in the same loop can still
                                            // overwrite it.
                                            entry.value?.is_Visible = "Y"
                                        } else {
                                            // A single expected option must equal one of the
                                            // comma-separated items of optionId.
                                            if (viewModel.formValues[parts[0]]?.optionId?.split(",")?.contains(parts[1]) == true) {
                                                entry.value?.is_Visible = "Y"
                                                return@dependency
                                            }
                                            entry.value?.is_Visible = "N"
                                        }
                                    }
                                } else if (entry.value?.dependentId?.contains("&&") == true) {
                                    // Every "&&" condition must hold. The first one that fails
                                    // sets "N" and returns, and if all pass the last write leaves
                                    // "Y".
                                    val conditions = entry.value?.dependentId?.split("&&") ?: emptyList()
                                    for (condition in conditions) {
                                        // As with "||", each condition needs a "-" so that
                                        // parts[1] exists.
                                        val parts = condition.split("-")
                                        // Within one "&&" condition, "|" still means any of the
                                        // options, matched by substring on optionId.
                                        if (parts[1].contains("|")) {
                                            for (expected in parts[1].split("|")) {
                                                if (viewModel.formValues[parts[0]]?.optionId?.contains(expected) == true) {
                                                    entry.value?.is_Visible = "Y"
                                                    break
                                                }
                                                entry.value?.is_Visible = "N"
                                            }
                                            // The inner break leaves "Y" only when an option
                                            // matched. Otherwise the whole "&&" fails here.
                                            if (entry.value?.is_Visible != "Y") return@dependency
                                        } else if (parts[1].contains("&")) {
                                            // Here each option is also tested by substring on the
                                            // raw optionId, not by comma-split items as in the
                                            // "||" branch.
                                            val required = parts[1].split("&")
                                            for ((index, expected) in required.withIndex()) {
                                                if (viewModel.formValues[parts[0]]?.optionId?.contains(expected) != true) {
                                                    entry.value?.is_Visible = "N"
                                                    return@dependency
                                                }
                                                entry.value?.is_Visible = "Y"
                                                // The break at the last index only ends this inner
                                                // loop, so the next "&&" condition is then checked.
                                                if (index == required.size - 1) break
                                            }
                                        } else if (parts[1] == "ALL") {
                                            // An empty or missing optionId fails the "ALL"
                                            // condition and hides the copy.
                                            if (viewModel.formValues[parts[0]]?.optionId?.isNotEmpty() != true) {
                                                entry.value?.is_Visible = "N"
                                                return@dependency
                                            }
                                            entry.value?.is_Visible = "Y"
                                        } else {
                                            // This branch has no "dynamic" case, so that word is
                                            // matched like any other option text, by substring.
                                            if (viewModel.formValues[parts[0]]?.optionId?.contains(parts[1]) != true) {
                                                entry.value?.is_Visible = "N"
                                                return@dependency
                                            }
                                            entry.value?.is_Visible = "Y"
                                        }
                                    }
                                } else if (entry.value?.dependentId?.contains("-") == true) {
                                    // A single condition "<questionId>-<options>" uses the same
                                    // option syntax without any joining operators.
                                    val parts = entry.value?.dependentId?.split("-") ?: emptyList()
                                    // The first matching option returns "Y". If none match, the
                                    // copy ends as "N".
                                    if (parts[1].contains("|")) {
                                        for (expected in parts[1].split("|")) {
                                            if (viewModel.formValues[parts[0]]?.optionId?.contains(expected) == true) {
                                                entry.value?.is_Visible = "Y"
                                                return@dependency
                                            }
                                            entry.value?.is_Visible = "N"
                                        }
                                    } else if (parts[1].contains("&")) {
                                        // Each option must be a substring of optionId. One miss
                                        // gives "N" and stops, and all hits leave "Y".
                                        for (expected in parts[1].split("&")) {
                                            if (viewModel.formValues[parts[0]]?.optionId?.contains(expected) == true) {
                                                entry.value?.is_Visible = "Y"
                                            } else {
                                                entry.value?.is_Visible = "N"
                                                return@dependency
                                            }
                                        }
                                    } else if (parts[1] == "ALL") {
                                        // Under "ALL", the copy is visible exactly when the
                                        // controlling question has a non-empty optionId.
                                        entry.value?.is_Visible =
                                            if (viewModel.formValues[parts[0]]?.optionId?.isNotEmpty() == true) "Y" else "N"
                                    } else if (parts[1] == "dynamic") {
                                        entry.value?.is_Visible = "Y"
                                    } else {
                                        // A plain option is tested by substring on optionId, so
                                        // "1" also matches "10".
                                        entry.value?.is_Visible =
                                            if (viewModel.formValues[parts[0]]?.optionId?.contains(parts[1]) == true) "Y" else "N"
                                    }
                                } else {
                                    // With no "-" at all, dependentId is taken as a question id.
                                    // The copy shows only once that question has a stored,
                                    // non-empty value.
                                    if (viewModel.formValues[entry.value?.dependentId] == null) {
                                        entry.value?.is_Visible = "N"
                                    } else {
                                        entry.value?.is_Visible =
                                            if (viewModel.formValues[entry.value?.dependentId]?.value?.isNotEmpty() == true) "Y" else "N"
                                    }
                                }
                            }
                            // The non-null assertions below hold here, because is_Visible can only
                            // equal "Y" when entry.value is non-null.
                            if (entry.value?.is_Visible == "Y") {
                                // The widget is chosen by exact input_Type. Both "Radio3" and
                                // "Radio" map to the same radio widget, "DynamicButton" nests
                                // another repeatable group inside this section, and unknown types
                                // draw nothing.
                                when (entry.value?.input_Type) {
                                    "EditDropdown" -> EditDropDownQuestion(entry.value!!, viewModel.optionsList, viewModel)
                                    "Radio3" -> RadioGroupQuestion(entry.value!!, viewModel.optionsList, viewModel, listener)
                                    "Search" -> SearchQuestion(entry.value!!, viewModel.optionsList, listener, viewModel)
                                    "FeedbackStar" -> FeedbackRatingWithStar(entry.value!!, viewModel.optionsList, viewModel, listener)
                                    "ConsentCheckbox" -> ConsentCheckbox(entry.value!!, viewModel.optionsList, viewModel, listener)
                                    "WebView" -> WebviewUrlQuestion(entry.value!!, viewModel, listener)
                                    "CaptureLocation" -> LocationCapture(entry.value!!, viewModel)
                                    "FeedbackSentiments" -> FeedbackRatingWithSentiments(entry.value!!, viewModel.optionsList, viewModel, listener)
                                    "UploadPdf" -> UploadPdf(entry.value!!, viewModel, listener)
                                    "EditAmount" -> EditAmountTextQuestion(entry.value!!, viewModel.optionsList, viewModel)
                                    "TimeWithArrow" -> TimePickerWithAlertDialog(entry.value!!, viewModel, listener)
                                    "Dropdown" -> DropDownDialogQuestion(entry.value!!, viewModel.optionsList, viewModel, listener)
                                    "TimeWithScroll" -> TimePickerWithScrollQuestion(entry.value!!, viewModel, listener)
                                    "ImageLocation" -> ImageLocationWithoutUpload(entry.value!!, viewModel, listener)
                                    "Pdf" -> PdfQuestions(entry.value!!, viewModel, listener)
                                    "Date" -> DatePickerQuestion(entry.value!!, viewModel, listener)
                                    "Edit" -> EditTextQuestion(entry.value!!, viewModel.optionsList, viewModel)
                                    "Find" -> FindQuestion(entry.value!!, viewModel.optionsList, listener, viewModel)
                                    "List" -> ListViewQuestion(entry.value!!, viewModel.optionsList, listener, viewModel)
                                    "Text" -> TextViewQuestion(entry.value!!)
                                    "Time" -> TimePickerQuestion(entry.value!!, viewModel, listener)
                                    "Image" -> ImageCaptureQuestion(entry.value!!, viewModel, listener)
                                    "Radio" -> RadioGroupQuestion(entry.value!!, viewModel.optionsList, viewModel, listener)
                                    "UploadImageWithLocation" -> UploadImageQuestion(entry.value!!, viewModel, listener)
                                    "DownloadPdf" -> DownloadPdfQuestions(entry.value!!, viewModel, listener)
                                    "DynamicButton" -> AddDynamicGroupWidgets(entry.value!!, viewModel.optionsList, listener, viewModel)
                                    "TextValue" -> TextvalueQuestion(entry.value!!, viewModel)
                                    "CheckBoxWithSelectAll" -> CheckBoxDialogQuestionWithSelectAll(entry.value!!, viewModel.optionsList, viewModel, listener)
                                    "ImageWithLocationGallery" -> ImageWithLocationGalleryQuestion(entry.value!!, viewModel, listener)
                                    "ImageWithGalleryQuestion" -> ImageWithGalleryQuestion(entry.value!!, viewModel, listener)
                                    "CheckBox" -> CheckBoxDialogQuestion(entry.value!!, viewModel.optionsList, viewModel, listener)
                                    "TimeWithProgressBar" -> TimePickerWithSnackbar()
                                    else -> {}
                                }
                            }
                        }
                        // ---- per-section Remove button ----
                        if (question.IS_Disabled != "Y") {
                            // Remove is shown only when the parent is not disabled, and it acts on
                            // this one section's copies.
                            Button(
                                onClick = {
                                    section.value.forEach { child ->
                                        viewModel.updateFormValue(
                                            QuestionValueinfra(child.value?.question_Id ?: "", "", "", child.value?.input_Type ?: "")
                                        )
                                        // Each copy is matched by its full id, so only this
                                        // section's copies are dropped. The other sections keep
                                        // their numbers, so removing section 2 of 3 leaves
                                        // sections 1 and 3.
                                        viewModel.dynamicButtonChildQuestions.removeIf { element ->
                                            element.value?.question_Id == child.value?.question_Id
                                        }
                                    }
                                    vibrator?.vibrate(VibrationEffect.createOneShot(200L, -1))
                                    Toast.makeText(context, "section removed", Toast.LENGTH_SHORT).show()
                                    var count = 0
                                    try {
                                        // A missing value is read as "0". An empty value skips the
                                        // decrement, leaving count at 0.
                                        if ((viewModel.formValues[question.question_Id]?.value ?: "0").isNotEmpty()) {
                                            // Text that is not a number throws here and the
                                            // exception is swallowed. count then stays 0, and the
                                            // parent value is cleared below.
                                            count = (viewModel.formValues[question.question_Id]?.value ?: "0").toInt()
                                            if (count != 0) {
                                                // The count never goes below zero. A count that
                                                // reaches 0 is stored as empty strings rather than
                                                // "0", which returns the parent to the empty state
                                                // the Add button checks for.
                                                count--
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            if (count == 0) "" else count.toString(),
                                            if (count == 0) "" else count.toString(),
                                            question.input_Type ?: ""
                                        )
                                    )
                                },
                                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 10.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFC5726C))
                            ) {
                                Text(text = "Remove")
                            }
                        }
                    }
                }
            }
            // Add is right-aligned and disabled when the parent is disabled. Each press rewrites
            // the count and then rebuilds every section from the templates.
            Button(
                onClick = {
                    if (viewModel.formValues[question.question_Id] != null) {
                        // The parsing below is guarded because the stored count is free text.
                        try {
                            // A stored entry with a null value gives "0" here. The later
                            // `?.toInt() ?: 0` then treats it as 0, so the count becomes 1.
                            val count = viewModel.formValues[question.question_Id]?.value ?: "0"
                            if (count.isNotEmpty()) {
                                // maximum_Value is optional, and an empty or null maximum means
                                // there is no upper limit.
                                val maxValue =
                                    if (question.maximum_Value?.isNotEmpty() == true) question.maximum_Value ?: "" else ""
                                if (maxValue.isNotEmpty()) {
                                    // When the limit is reached, the error goes to the listener
                                    // and the count is unchanged. Example: maximum "3" with a
                                    // stored "3" reports the error, but the rebuild below still
                                    // runs for the 3 sections.
                                    if ((viewModel.formValues[question.question_Id]?.value ?: "0").toInt() >= maxValue.toInt()) {
                                        listener.onError("You can not add values more than $maxValue")
                                    } else {
                                        // The next count is the stored value plus one, with both
                                        // value fields set to the same number.
                                        viewModel.updateFormValue(
                                            QuestionValueinfra(
                                                question.question_Id ?: "",
                                                ((viewModel.formValues[question.question_Id]?.value?.toInt() ?: 0) + 1).toString(),
                                                ((viewModel.formValues[question.question_Id]?.value?.toInt() ?: 0) + 1).toString(),
                                                question.input_Type ?: ""
                                            )
                                        )
                                    }
                                } else {
                                    // With no maximum set, the count is simply incremented.
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            ((viewModel.formValues[question.question_Id]?.value?.toInt() ?: 0) + 1).toString(),
                                            ((viewModel.formValues[question.question_Id]?.value?.toInt() ?: 0) + 1).toString(),
                                            question.input_Type ?: ""
                                        )
                                    )
                                }
                            } else {
                                // An entry whose value is empty starts counting again at 1.
                                viewModel.updateFormValue(
                                    QuestionValueinfra(question.question_Id ?: "", "1", "1", question.input_Type ?: "")
                                )
                            }
                        } catch (e: Exception) {
                            QuestionValueinfra(question.question_Id ?: "", "1", "1", question.input_Type ?: "")
                        }
                    } else {
                        // The first press for this parent creates its entry with count "1".
                        viewModel.updateFormValue(
                            QuestionValueinfra(question.question_Id ?: "", "1", "1", question.input_Type ?: "")
                        )
                    }
                    vibrator?.vibrate(VibrationEffect.createOneShot(200L, -1))
                    val subQuestions = viewModel.questions.filter { entry ->
                        entry.value?.dependentId?.split("||", "&&")?.any { it == "${question.question_Id}-dynamic" } == true
                    }
                    Toast.makeText(
                        context,
                        if (subQuestions.size != 0) "New section added" else "No sub-questions are added for this question",
                        Toast.LENGTH_SHORT
                    ).show()
                    val sectionCount = viewModel.formValues[question.question_Id]?.value ?: "0"
                    viewModel.dynamicButtonChildQuestions.removeIf { entry ->
                        entry.value?.question_Id?.split("_")?.get(0) == question.question_Id
                    }
                    // rebuild one copy of every sub-question per section
                    if (sectionCount.toInt() != 0) {
                        // The code reads the count back from formValues after the update, and it
                        // must parse as an integer here because this part is outside the try.
                        // Copies are numbered from 1, so ids and card groups line up with
                        // 1..count.
                        for (i in 1..sectionCount.toInt()) {
                            // Templates are the entries whose dependentId, split on "||" and "&&",
                            // has a piece that is exactly "<parent>-dynamic". With no templates,
                            // no copies are made, which matches the second Toast text.
                            for (child in subQuestions) {
                                // Each copy is a fresh mutable state object holding a new
                                // Questions object. Most template fields are copied by position,
                                // the first two are left empty, and the id is replaced with
                                // "<parent>_<template>_<i>". Copies keep the template's
                                // dependentId, so the checks above run again on each copy.
                                viewModel.dynamicButtonChildQuestions.add(
                                    mutableStateOf(
                                        Questions(
                                            "",
                                            "",
                                            child.value?.inputAllowedValues ?: "",
                                            child.value?.input_Type ?: "",
                                            child.value?.input_Values ?: "",
                                            child.value?.dependentId ?: "",
                                            child.value?.IS_Disabled ?: "",
                                            child.value?.IS_Mandatory ?: "",
                                            "Y",
                                            child.value?.maximum_Length ?: "",
                                            child.value?.minimum_Length ?: "",
                                            child.value?.maximum_Value ?: "",
                                            child.value?.minimum_Value ?: "",
                                            "${question.question_Id}_${child.value?.question_Id}_$i",
                                            child.value?.question_Name ?: "",
                                            child.value?.question_Name_Temp ?: "",
                                            child.value?.question_Name_Telugu ?: "",
                                            child.value?.value ?: "",
                                            child.value?.fontSize ?: "",
                                            child.value?.hint ?: "",
                                            regex = child.value?.regex ?: "",
                                            is_Info = child.value?.is_Info ?: "",
                                            info_Message = child.value?.info_Message ?: "",
                                            info_Message_Telugu = child.value?.info_Message_Telugu ?: "",
                                            info_Temp = child.value?.info_Temp ?: ""
                                        )
                                    )
                                )
                            }
                        }
                    }
                },
                modifier = Modifier.width(80.dp).padding(top = 10.dp).align(Alignment.End),
                enabled = question.IS_Disabled != "Y",
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = viewModel.appColor,
                    disabledBackgroundColor = Color(0xFFEBE8E8)
                )
            ) {
                Text(text = "Add")
            }
        }
    }
}
