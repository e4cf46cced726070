/*
 * Renders a repeatable group of questions as numbered sections and lets the user add, edit and
 * delete sections through a bottom sheet. Template questions are those whose dependentId contains
 * the parent id plus "-dynamic". Each section holds copies of them with ids of the form
 * parentId_templateId_sequence; the copies are kept as states in
 * viewModel.dynamicButtonChildQuestions, and their answers sit in viewModel.formValues under the
 * same ids. GetAddDynamicGroupWidget1 groups the copies by sequence, shows each section read-only
 * through RenderQuestionWidget, and after every add or delete writes the section count as the
 * parent question's value. Before each question is drawn, setQuestionVisibility sets its
 * Is_Visible from stored option ids, sibling answers and the dependentId rules.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.annotation.SuppressLint
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.AddDynamicGroupWidgets
import com.tcs.dyamicfromlib.INFRA_Module.view.CheckBoxDialogQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.CheckBoxDialogQuestionWithSelectAll
import com.tcs.dyamicfromlib.INFRA_Module.view.CheckNumberQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.ConsentCheckbox
import com.tcs.dyamicfromlib.INFRA_Module.view.DatePickerQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.DownloadPdfQuestions
import com.tcs.dyamicfromlib.INFRA_Module.view.DropDownDialogQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.EditAmountTextQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.EditTextQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.FeedbackRatingWithSentiments
import com.tcs.dyamicfromlib.INFRA_Module.view.FeedbackRatingWithStar
import com.tcs.dyamicfromlib.INFRA_Module.view.FindPercentageQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.FindQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageCaptureQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageLocationWithoutUpload
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageWithGalleryQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.ImageWithLocationGalleryQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.LocationCapture
import com.tcs.dyamicfromlib.INFRA_Module.view.PdfQuestions
import com.tcs.dyamicfromlib.INFRA_Module.view.QRBarCodeCaptureQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.RadioGroupQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.SearchQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TextValueInRowQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TextViewQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TextvalueQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.TimePickerQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.UploadImageQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.UploadPdf
import com.tcs.dyamicfromlib.INFRA_Module.view.VerifyMobileNoQuestion
import com.tcs.dyamicfromlib.INFRA_Module.view.WebviewUrlQuestion

/**
 * The opt-in is for the Material 3 ModalBottomSheet used for the add/edit sheet. The lint
 * suppression covers the vibrate calls made after a delete or a save.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("MissingPermission")
@Composable
fun GetAddDynamicGroupWidget1(
    question: Questions,
    option: List<Options>,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra
) {
    // The context is used for the vibrator service and for the Toast messages shown after a
    // delete, a failed save or a successful save.
    val context = LocalContext.current
    // Gives a 200 ms one-shot vibration as feedback when a section is removed, added or updated.
    val vibrator = context.getSystemService(Vibrator::class.java)

    // UI state for the add/edit section sheet
    var showModal by remember { mutableStateOf(false) }
    // A null value means the sheet is in add mode. A sequence key such as "2" means the sheet is
    // editing that existing section, and it switches the sheet buttons and messages to "Update".
    var selectedSection by remember { mutableStateOf<String?>(null) }
    // Holds the sequence number the sheet is working on. The edit button sets it to the section's
    // key; the add button sets it to the highest existing key plus one.
    var currentSectionCount by remember { mutableStateOf(1) }
    // A snapshot of each section field's stored value, taken when the sheet opens. Cancel and
    // dismiss write it back, so edits made in the sheet are undone unless Add or Update is
    // pressed.
    var sectionValues by remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    // Holds the section ids in the same order as the template questions. Because of that order,
    // index i can be used to look up questions[i] for the input type when the snapshot is written
    // back.
    var sectionKeys by remember { mutableStateOf<List<String>>(emptyList()) }
    // Holds the optionId half of the snapshot, restored alongside sectionValues.
    var sectionOptionIds by remember { mutableStateOf<Map<String, String>>(emptyMap()) }

    // Used as the title prefix of each section card and of the sheet, for example "<hint> - 2".
    // When the parent question has no hint, the literal "No" is used instead.
    var hint = if (question.hint?.isNotEmpty() == true) question.hint else "No"

    // Incremented after every delete, cancel, dismiss and save. It keys the remember that builds
    // sheetQuestions, so the sheet copies are rebuilt from formValues the next time they are
    // composed.
    var refreshTrigger by remember { mutableStateOf(0) }

    // Template questions that belong to this dynamic group
    val questions = viewModel.questions.filter {
        // A template question belongs to this group when its dependentId contains, for example,
        // "Q5-dynamic" for a parent question_Id "Q5". Questions with a null state value are left
        // out.
        it.value?.dependentId?.contains(question.question_Id + "-dynamic") == true
    }

    // Section copies are matched on the part of their id before the first underscore. For example,
    // "Q5_T1_2" splits to "Q5" and belongs to parent "Q5".
    val mList = viewModel.dynamicButtonChildQuestions
        .filter { it.value?.question_Id?.split("_")?.get(0) == question.question_Id }
        .toMutableList()

    // Sections keyed by their sequence number, sorted numerically
    val filtedMapList = mList
        .groupBy { item ->
            item.value?.question_Id?.substringAfterLast("_") ?: ""
        }
        .toSortedMap(compareBy { it.toIntOrNull() ?: 0 })

    // The outer column holds the header, the section cards and the add button, followed by the
    // sheet when showModal is true.
    Column(
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth()
    ) {
        // The inner column lets the add button use align(Alignment.End) to sit at the right edge.
        Column(modifier = Modifier.fillMaxWidth()) {
            // 1. Header
            Row(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth()
            ) {
                // Draws the parent question's label in the header row.
                getQuestionNameWidget(question, viewModel, Modifier)
                // An info indicator is added next to the label only when Is_Info is exactly "Y"; a
                // null message is shown as empty text.
                if (question.Is_Info == "Y") {
                    val infoText = question.info_Message ?: ""
                    showInfo(infoText, viewModel)
                }
            }

            // 2. Existing dynamic sections
            filtedMapList.entries.forEachIndexed { _, entry ->
                Card(modifier = Modifier.padding(bottom = 10.dp), elevation = 5.dp) {
                    // Each entry's key is a sequence number string, and its value is the list of
                    // copied question states for that section.
                    Column(modifier = Modifier.padding(start = 5.dp, top = 5.dp, end = 5.dp)) {
                        // Holds the section title on the left and the edit and delete icons on the
                        // right.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The key is shown as stored. After a delete, the keys are renumbered,
                            // so titles read 1, 2, 3 with no gaps.
                            Text(
                                text = "$hint - ${entry.key}",
                                style = TextStyle(fontWeight = FontWeight.Bold)
                            )

                            // The weighted spacer takes up the free width, pushing the icons to
                            // the end of the row.
                            Spacer(modifier = Modifier.weight(1f))

                            // Sections can only be changed while the parent is not disabled. For
                            // any IS_Disabled value other than "Y", the edit and delete icons are
                            // shown.
                            if (question.IS_Disabled != "Y") {
                                // Open the sheet to edit this section
                                IconButton(onClick = {
                                    selectedSection = entry.key
                                    currentSectionCount = entry.key.toInt()
                                    val sequence = entry.key
                                    sectionKeys = questions.map {
                                        "${question.question_Id}_${it.value?.question_Id}_$sequence"
                                    }
                                    sectionValues = sectionKeys.associateWith {
                                        // The edit click rebuilds the section ids from the
                                        // template list rather than from the card's own items.
                                        // Here it records each id's current answer, with missing
                                        // entries taken as "", so Cancel can restore it.
                                        viewModel.formValues[it]?.value ?: ""
                                    }
                                    sectionOptionIds = sectionKeys.associateWith {
                                        // Records the option id alongside the value, because
                                        // option-based widgets and the visibility rules read
                                        // optionId, not value.
                                        viewModel.formValues[it]?.optionId ?: ""
                                    }
                                    showModal = true
                                }) {
                                    // After the snapshot is taken, this click sets showModal to
                                    // true, which opens the sheet in edit mode for this section.
                                    Icon(Icons.Default.Edit, contentDescription = "Edit Section")
                                }
                                // Remove this section and renumber the remaining ones
                                IconButton(onClick = {
                                    entry.value.forEach { item ->
                                        val questionId = item.value?.question_Id ?: ""
                                        // Each field of the removed section is first cleared in
                                        // formValues through updateFormValue with an empty value
                                        // and option id. Its state is then removed from the shared
                                        // child list.
                                        viewModel.updateFormValue(
                                            QuestionValueinfra(questionId, "", "", item.value?.input_Type ?: "")
                                        )
                                        // Removes every child state with the same id. The
                                        // renumbering below then works only on the sections that
                                        // remain.
                                        viewModel.dynamicButtonChildQuestions.removeIf {
                                            it.value?.question_Id == item.value?.question_Id
                                        }
                                    }

                                    val remainingSections = viewModel.dynamicButtonChildQuestions
                                        .filter { it.value?.question_Id?.split("_")?.get(0) == question.question_Id }
                                        .toMutableList()
                                        .groupBy { it.value?.question_Id?.substringAfterLast("_") ?: "" }
                                        .toSortedMap(compareBy { it.toIntOrNull() ?: 0 })

                                    var newSequence = 1
                                    for ((_, sectionQuestions) in remainingSections) {
                                        // Sections are walked in numeric order and renumbered from
                                        // 1. For example, after deleting section 2 of 1, 2, 3, the
                                        // old section 3 becomes section 2.
                                        for (item in sectionQuestions) {
                                            // A child with a null state or a null id is skipped.
                                            // It keeps its old id.
                                            val oldId = item.value?.question_Id ?: continue
                                            // For "Q5_T1_3", the parts are ["Q5", "T1", "3"]. Ids
                                            // with fewer than three parts are not renamed.
                                            val parts = oldId.split("_")
                                            if (parts.size >= 3) {
                                                // Only the first two parts are kept, and the new
                                                // sequence number is appended. For example,
                                                // "Q5_T1_3" becomes "Q5_T1_2".
                                                val newId = "${parts[0]}_${parts[1]}_$newSequence"
                                                // A stored answer is moved from the old key to the
                                                // new key, with its question_Id updated too, so the
                                                // answer follows its renamed question.
                                                val existing = viewModel.formValues[oldId]
                                                if (existing != null) {
                                                    viewModel.formValues.remove(oldId)
                                                    // The old key is removed before the new one is
                                                    // written. Since sections are renamed in ascending
                                                    // order, the new key's previous owner has already
                                                    // been renumbered or deleted.
                                                    viewModel.formValues[newId] = existing.copy(question_Id = newId)
                                                }
                                                // Replacing the state's value with a renamed copy
                                                // makes the change visible to Compose on the next
                                                // composition.
                                                item.value = item.value?.copy(question_Id = newId)
                                            }
                                        }
                                        // Counts one per remaining section, not per question, so
                                        // all fields of a section share the same new number.
                                        newSequence++
                                    }

                                    val sectionCount = remainingSections.size
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            if (sectionCount > 0) sectionCount.toString() else "",
                                            if (sectionCount > 0) sectionCount.toString() else "",
                                            question.input_Type ?: ""
                                        )
                                    )
                                    vibrator.vibrate(
                                        VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
                                    )
                                    Toast.makeText(context, "Section removed", Toast.LENGTH_SHORT).show()
                                    refreshTrigger++
                                }) {
                                    Icon(Icons.Default.Delete, contentDescription = "Delete Section")
                                }
                            }
                        }

                        // Render the questions of this section
                        entry.value.forEach { item ->
                            val sectionQuestion = item as MutableState<Questions>
                            // Visibility for a card's question is checked against its own
                            // section's sibling states and sequence, so a dependency on field T1
                            // in section 2 looks up "Q5_T1_2".
                            setQuestionVisibility(
                                sectionQuestion,
                                viewModel,
                                entry.key,
                                entry.value as List<MutableState<Questions>>
                            )
                            // The id here is the section copy's full id, such as "Q5_T1_2".
                            val questionId = sectionQuestion.value.question_Id ?: ""
                            // Reads the stored answer for this copy, or "" when nothing is stored.
                            val currentValue = viewModel.formValues[questionId]?.value ?: ""
                            // The stored answer is copied into the state only when it is
                            // non-empty, so an empty formValues entry never clears a value already
                            // held by the state.
                            if (currentValue.isNotEmpty()) {
                                sectionQuestion.value = sectionQuestion.value.copy(value = currentValue)
                            }
                            // Only questions whose Is_Visible was just set to "Y" are drawn.
                            if (sectionQuestion.value.Is_Visible == "Y") {
                                // Passes true for isDisabled, so every field inside a section card
                                // is read-only. Changes are made through the edit sheet instead.
                                RenderQuestionWidget(
                                    sectionQuestion.value,
                                    viewModel,
                                    viewModel.optionsList,
                                    listener,
                                    true,
                                    entry.key
                                )
                            }
                        }
                    }
                }
            }

            // 3. Add Section Button
            val enabled = question.IS_Disabled != "Y"

            // Clicking prepares an empty snapshot for the next sequence, then either opens the
            // sheet or reports that the maximum has been reached.
            Button(
                onClick = {
                    currentSectionCount =
                        (filtedMapList.keys.mapNotNull { it.toIntOrNull() }.maxOrNull() ?: 0) + 1
                    selectedSection = null
                    val sequence = currentSectionCount.toString()
                    sectionKeys = questions.map {
                        "${question.question_Id}_${it.value?.question_Id}_$sequence"
                    }
                    sectionValues = sectionKeys.associateWith { "" }
                    sectionOptionIds = sectionKeys.associateWith { "" }
                    val maxSections = question.maximum_Value ?: ""
                    if (maxSections.isNotEmpty() && filtedMapList.size >= maxSections.toInt()) {
                        // When maximum_Value is set and the group already has that many sections,
                        // the sheet is not opened. For example, with maximum_Value "3" and
                        // sections 1, 2, 3, this error is reported through the listener.
                        listener.onError("You can not add values more than $maxSections")
                    } else {
                        // The sheet opens in add mode, because selectedSection was set to null
                        // above.
                        showModal = true
                    }
                },
                modifier = Modifier
                    .width(80.dp)
                    .padding(top = 10.dp)
                    .align(Alignment.End),
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = viewModel.appColor,
                    disabledBackgroundColor = Color(0xFFEBE8E8)
                )
            ) {
                // The label is a plain "+". When the parent is disabled, the button is disabled
                // and shown in the light grey disabled colour.
                Text("+")
            }
        }

        // 4. Sheet for adding or editing a section
        if (showModal) {
            // The sheet state is remembered only while showModal stays true. A fresh state is
            // created each time the sheet opens.
            val sheetState = rememberModalBottomSheetState()
            // Swiping the sheet away or tapping outside it takes the same path as Cancel: the
            // snapshot is written back and the copies are rebuilt.
            ModalBottomSheet(
                onDismissRequest = {
                    showModal = false
                    sectionKeys.forEachIndexed { index, key ->
                        val value = sectionValues[key] ?: ""
                        // The captured value and optionId are written back separately.
                        val optionId = sectionOptionIds[key] ?: ""
                        // Relies on sectionKeys having been built from questions in the same
                        // order. getOrNull gives "" instead of throwing if the lists differ in
                        // length.
                        val inputType = questions.getOrNull(index)?.value?.input_Type ?: ""
                        // Restores each field to the value and option id captured when the sheet
                        // was opened. For a new section, these are all "".
                        viewModel.updateFormValue(QuestionValueinfra(key, value, optionId, inputType))
                    }
                    refreshTrigger++
                },
                sheetState = sheetState
            ) {
                // The sequence used in every sheet id and in the sheet title, for example "3" when
                // adding after sections 1 and 2.
                val sequence = currentSectionCount.toString()
                // Decides whether saved answers are loaded into the copies, whether Save appends
                // new states, and whether the labels read "Update" or "Add".
                val isEdit = selectedSection != null

                // Copies of the template questions with section-specific ids
                val sheetQuestions = remember(refreshTrigger) {
                    // Builds one fresh state per template question. The copy's id is rewritten to
                    // parentId_templateId_sequence, and its other fields are copied with nulls
                    // replaced by "".
                    questions.mapIndexed { _, item ->
                        val newId = "${question.question_Id}_${item.value?.question_Id}_$sequence"
                        // Only in edit mode is the stored answer loaded as the starting value. New
                        // sections always start empty.
                        val savedValue = if (isEdit) viewModel.formValues[newId]?.value ?: "" else ""
                        // A copy whose template has a non-empty Is_Dependent starts hidden.
                        // setQuestionVisibility then shows it once the field it depends on is
                        // visible and answered.
                        mutableStateOf(
                            Questions(
                                inputAllowedValues = item.value?.inputAllowedValues ?: "",
                                input_Type = item.value?.input_Type ?: "",
                                input_Values = item.value?.input_Values ?: "",
                                Is_Dependent = item.value?.Is_Dependent ?: "",
                                dependentId = item.value?.dependentId ?: "",
                                IS_Disabled = item.value?.IS_Disabled ?: "",
                                IS_Mandatory = item.value?.IS_Mandatory ?: "",
                                Is_Visible = if (item.value?.Is_Dependent?.isNotEmpty() == true) "N" else "Y",
                                maximum_Length = item.value?.maximum_Length ?: "",
                                minimum_Length = item.value?.minimum_Length ?: "",
                                maximum_Value = item.value?.maximum_Value ?: "",
                                minimum_Value = item.value?.minimum_Value ?: "",
                                question_Id = newId,
                                question_Name = item.value?.question_Name ?: "",
                                question_Name_Temp = item.value?.question_Name_Temp ?: "",
                                question_Name_Telugu = item.value?.question_Name_Telugu ?: "",
                                value = savedValue,
                                fontSize = item.value?.fontSize ?: "",
                                hint = item.value?.hint ?: "",
                                regex = item.value?.regex ?: "",
                                Is_Info = item.value?.Is_Info ?: "",
                                info_Message = item.value?.info_Message ?: "",
                                info_Message_Telugu = item.value?.info_Message_Telugu ?: "",
                                info_Temp = item.value?.info_Temp ?: "",
                                orientation = item.value?.orientation,
                                imageWidthResolution = item.value?.imageWidthResolution,
                                imageHeightResolution = item.value?.imageHeightResolution,
                                imageQuality = item.value?.imageQuality,
                                fontColor = item.value?.fontColor,
                                fontStyle = item.value?.fontStyle
                            )
                        )
                    }
                }

                // The first pass sets Is_Visible on every copy. In the rendering pass below, a
                // question whose dependency comes later in the list then reads an already updated
                // Is_Visible.
                for (item in sheetQuestions) {
                    setQuestionVisibility(item, viewModel, sequence, sheetQuestions)
                }

                // The sheet content scrolls vertically, so long sections stay reachable above the
                // buttons.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The box keeps the title at the start edge of the sheet.
                    Box(modifier = Modifier.align(Alignment.Start)) {
                        Text(
                            text = "$hint - $sequence",
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                    }

                    // Visibility is checked again just before each copy is drawn, so an answer
                    // given to an earlier field is seen by the fields after it in the same pass.
                    for (item in sheetQuestions) {
                        setQuestionVisibility(item, viewModel, sequence, sheetQuestions)
                        if (item.value.Is_Visible == "Y") {
                            // Passes false for isDisabled, so each field's own IS_Disabled setting
                            // applies and the user can edit it in the sheet.
                            RenderQuestionWidget(
                                item.value,
                                viewModel,
                                viewModel.optionsList,
                                listener,
                                false,
                                sequence
                            )
                        }
                    }

                    // SpaceBetween with equal weights gives Cancel and the save button half the
                    // row each.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Cancel: restore the values captured when the sheet was opened
                        Button(
                            onClick = {
                                sectionKeys.forEachIndexed { index, key ->
                                    val value = sectionValues[key] ?: ""
                                    // Uses the same restore as the dismiss handler, so any answers
                                    // typed into the sheet are undone.
                                    val optionId = sectionOptionIds[key] ?: ""
                                    val inputType = questions.getOrNull(index)?.value?.input_Type ?: ""
                                    // The write goes through updateFormValue rather than directly
                                    // into the map, just like the other writes in this file.
                                    viewModel.updateFormValue(QuestionValueinfra(key, value, optionId, inputType))
                                }
                                showModal = false
                                refreshTrigger++
                            },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 16.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray)
                        ) {
                            // Cancel has a fixed grey background; the save button uses
                            // viewModel.appColor.
                            Text("Cancel", style = TextStyle(color = Color.White))
                        }

                        // Saving checks required fields, appends the new section's states if
                        // adding, updates the parent's count and closes the sheet.
                        Button(
                            onClick = {
                                val hasMissingMandatory = sheetQuestions.any {
                                    // A field counts as missing only when it is mandatory,
                                    // currently visible, and has a null or empty stored value
                                    // under its section id. Hidden mandatory fields are ignored.
                                    it.value.IS_Mandatory == "Y" && it.value.Is_Visible == "Y" &&
                                        viewModel.formValues[it.value.question_Id]?.value.isNullOrEmpty()
                                }
                                if (hasMissingMandatory) {
                                    // The sheet stays open and nothing is saved, so the user can
                                    // fill the missing fields.
                                    Toast.makeText(context, "Please fill all mandatory fields", Toast.LENGTH_SHORT).show()
                                } else {
                                    // In edit mode, the section's states already exist in the
                                    // shared list and its answers are already in formValues, so
                                    // nothing is appended.
                                    if (!isEdit) {
                                        sheetQuestions.forEach {
                                            // The states are appended in template order. On the
                                            // next composition they are grouped under the new
                                            // sequence key and appear as a new card.
                                            viewModel.dynamicButtonChildQuestions.add(it as MutableState<Questions?>)
                                        }
                                    }
                                    // filtedMapList was computed before this save. For example,
                                    // adding to two sections gives 3, while updating one of two
                                    // sections keeps 2.
                                    val sectionCount = filtedMapList.size + (if (!isEdit) 1 else 0)
                                    // The parent question's value and option id both become the
                                    // section count as text, or "" when the count is zero.
                                    viewModel.updateFormValue(
                                        QuestionValueinfra(
                                            question.question_Id ?: "",
                                            if (sectionCount > 0) sectionCount.toString() else "",
                                            if (sectionCount > 0) sectionCount.toString() else "",
                                            question.input_Type ?: ""
                                        )
                                    )
                                    // The same 200 ms vibration as on delete confirms the save.
                                    vibrator.vibrate(
                                        VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
                                    )
                                    // The message depends on mode: "Section updated" when editing,
                                    // "New section added" when adding.
                                    Toast.makeText(
                                        context,
                                        if (isEdit) "Section updated" else "New section added",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // The snapshot is not written back on this path, so the
                                    // answers entered in the sheet are kept.
                                    showModal = false
                                    // Bumping the trigger makes the next sheet opening build new
                                    // copies instead of reusing these ones.
                                    refreshTrigger++
                                }
                            },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 16.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = viewModel.appColor)
                        ) {
                            // The label follows isEdit, reading "Update" for an existing section
                            // and "Add" for a new one.
                            Text(
                                if (isEdit) "Update" else "Add",
                                style = TextStyle(color = Color.White)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Chooses the widget for one question from its input_Type and draws it. Types that are not listed
 * draw nothing.
 */
@Composable
fun RenderQuestionWidget(
    questionItem: Questions,
    viewModel: DynamicFormViewModelInfra,
    optionsList: List<Options>,
    listener: FormListenerInfra,
    isDisabled: Boolean = false,
    groupId: String? = null
) {
    // A true isDisabled forces "Y" over the question's own setting. Otherwise, the question's
    // IS_Disabled is used, with null turned into "".
    val isDisabledValue = if (isDisabled) "Y" else questionItem.IS_Disabled.orEmpty()
    // Works on a copy, so the caller's Questions object and its state keep their original
    // IS_Disabled.
    val questionWithState = questionItem.copy(IS_Disabled = isDisabledValue)

    // Several type strings share one widget: "Radio3" and "Radio", "FindValue" and "CompareValue",
    // and "ImageLocation" and "ImageLocationWithDateTimePrint". "DynamicButton" draws a nested
    // group widget.
    when (questionWithState.input_Type) {
        "Search"-> SearchQuestion(questionWithState, viewModel.optionsList, listener, viewModel)
        "MobileNoVerify" ->   VerifyMobileNoQuestion(questionWithState, viewModel, listener)
        "Text" -> TextViewQuestion(questionWithState)
        "TextValueInRow" -> TextValueInRowQuestion(questionWithState, viewModel)
        "TextValue" -> TextvalueQuestion(questionWithState, viewModel)
        "ImageWithGalleryQuestion" -> ImageWithGalleryQuestion(questionWithState, viewModel, listener)
        "ImageLocationWithDateTimePrint" -> ImageLocationWithoutUpload(questionWithState, viewModel, listener)
        "ImageWithLocationGallery" -> ImageWithLocationGalleryQuestion(questionWithState, viewModel, listener)
        "UploadImageWithLocation"   ->UploadImageQuestion(questionWithState, viewModel, listener)
        "CaptureLocation"           ->LocationCapture(questionWithState, viewModel)
        "Pdf"                       ->PdfQuestions(questionWithState, viewModel, listener)
        "UploadPdf"                 ->UploadPdf(questionWithState, viewModel, listener)
        "DownloadPdf"               ->DownloadPdfQuestions(questionWithState, viewModel, listener)
        "ImageLocation"             ->ImageLocationWithoutUpload(questionWithState, viewModel, listener)
        "Image"                     ->ImageCaptureQuestion(questionWithState, viewModel, listener)
        "Edit"                      ->EditTextQuestion(questionWithState, viewModel.optionsList, viewModel)
        "EditDropdown"              ->EditDropDownQuestion(questionWithState,
            viewModel.optionsList, viewModel
        )
        "EditAmount"                ->EditAmountTextQuestion(questionWithState, viewModel.optionsList, viewModel)
        "Dropdown"                  ->DropDownDialogQuestion(questionWithState, viewModel.optionsList, viewModel, listener)
        "Radio3"                     -> RadioGroupQuestion(questionWithState, viewModel.optionsList, viewModel, listener)
        "Radio"                     ->RadioGroupQuestion(questionWithState, viewModel.optionsList, viewModel, listener)
         "CheckBox"                  -> CheckBoxDialogQuestion(questionWithState, viewModel.optionsList, viewModel, listener)
         "CheckBoxWithSelectAll"     ->CheckBoxDialogQuestionWithSelectAll(questionWithState, viewModel.optionsList, viewModel, listener)
         "ConsentCheckbox"           ->ConsentCheckbox(questionWithState, viewModel.optionsList, viewModel, listener)
          "CheckNumber"               ->CheckNumberQuestion(questionWithState, viewModel.optionsList, viewModel, listener)
        "FindValue"                 -> FindPercentageQuestion(questionWithState, viewModel)
        "CompareValue"              ->FindPercentageQuestion(questionWithState, viewModel)
        "Time"                      ->TimePickerQuestion(questionWithState, viewModel, listener)
        "TimeWithProgressBar"       ->TimePickerWithSnackbar()
        "TimeWithArrow"             ->TimePickerWithAlertDialog(questionWithState, viewModel, listener)
        "TimeWithScroll"            ->TimePickerWithScrollQuestion(questionWithState, viewModel, listener)
        "Date"                      ->DatePickerQuestion(questionWithState, viewModel, listener)
        "List"                      ->ListViewQuestion(questionWithState, viewModel.optionsList, listener, viewModel)
        "Find"                      ->FindQuestion(questionWithState, viewModel.optionsList, listener, viewModel)
        "DynamicButton"             -> AddDynamicGroupWidgets(questionWithState, viewModel.optionsList,
            listener, viewModel)
        "WebView"                   ->WebviewUrlQuestion(questionWithState, viewModel, listener)
        "FeedbackStar"              ->FeedbackRatingWithStar(questionWithState, viewModel.optionsList, viewModel, listener)
        "CalculateValues"           ->getCalculateValuesWidget(questionWithState, viewModel, Modifier)
        "QRBarCode"                ->QRBarCodeCaptureQuestion(questionWithState, viewModel, listener)
        "FeedbackSentiments"         ->FeedbackRatingWithSentiments(questionWithState, viewModel.optionsList, viewModel, listener)
        else -> Unit
    }

}

/**
 * Sets Is_Visible to "Y" or "N" on the given state from three rules: option-id conditions in
 * dependentId, a sibling dependency within a section, and group membership through "-dynamic".
 */
fun setQuestionVisibility(
    questionItem: MutableState<Questions>,
    viewModel: DynamicFormViewModelInfra,
    sequence: String? = null,
    groupQuestions: List<MutableState<Questions>>? = null
) {
    // Used only in the log messages.
    val questionId = questionItem.value.question_Id ?: ""
    // A null dependentId is treated as "", which leaves the question shown unless another rule
    // hides it.
    val dependentId = questionItem.value.dependentId ?: ""
    // Remains false unless the sibling rule or the "-dynamic" rule below sets it.
    var isVisible = false
    // Questions that are not group templates start as shown. Group templates start hidden until a
    // later rule decides.
    var showQuestion = !dependentId.contains("-dynamic")

    // Conditions of the form "questionId-option||questionId-option..."
    if (dependentId.isNotEmpty() && !dependentId.contains("-dynamic") && dependentId.contains("||")) {
        // Conditions are only evaluated when the text contains "||". A dependentId with a single
        // condition and no "||" leaves showQuestion at its initial value of true.
        for (condition in dependentId.split("||")) {
            // Splits on "-": parts[0] is the question id to check and parts[1] is the option rule.
            // Text after a second dash is ignored.
            val parts = condition.split("-")
            if (parts.size >= 2) {
                val matched = when {
                    // For "A|B", any listed option is enough. For example, with a stored optionId
                    // of "12,15", "Q1-15|20" matches because "15" appears in it.
                    parts[1].contains("|") -> parts[1].split("|").any {
                        viewModel.formValues[parts[0]]?.optionId?.contains(it) == true
                    }
                    // For "A&B", every listed option must appear in the stored optionId.
                    parts[1].contains("&") -> parts[1].split("&").all {
                        viewModel.formValues[parts[0]]?.optionId?.contains(it) == true
                    }
                    // "ALL" matches as soon as the referenced question has any non-empty optionId.
                    parts[1] == "ALL" -> viewModel.formValues[parts[0]]?.optionId?.isNotEmpty() == true
                    else -> viewModel.formValues[parts[0]]?.optionId?.contains(parts[1]) == true
                }
                // The conditions are OR-ed: the first match shows the question and the rest are
                // not checked. If none match, showQuestion stays at its initial value.
                if (matched) {
                    showQuestion = true
                    break
                }
            }
        }
    }

    // Is_Dependent names the template field, within the same section, that this field depends on.
    val isDependent = questionItem.value.Is_Dependent ?: ""

    // The sibling rule needs a sequence, so it applies only inside section cards or the sheet.
    // Without a sequence, it falls through to the rules below.
    if (isDependent.isNotEmpty() && sequence != null) {
        // For dependentId "Q5-dynamic", Is_Dependent "T1" and sequence "2", the sibling id is
        // "Q5_T1_2".
        val sectionDependentId = "${dependentId.substringBefore("-")}_${isDependent}_${sequence}"
        val dependentValue = viewModel.formValues[sectionDependentId]?.value
        // The sibling is found only in the list passed in. A null groupQuestions therefore leaves
        // the question hidden.
        val dependentQuestion = groupQuestions?.find { it.value.question_Id == sectionDependentId }

        // All three conditions are needed: the sibling must exist in this section, be visible
        // itself, and have a non-empty stored value. Hiding a sibling therefore also hides the
        // fields that depend on it.
        if (dependentQuestion != null && dependentQuestion.value.Is_Visible == "Y" && !dependentValue.isNullOrEmpty()) {
            isVisible = true
        }
        // Logs the inputs and the result of the sibling rule under the "VisibilityCheck" tag.
        Log.d("VisibilityCheck", "Question $questionId, Is_Dependent: $isDependent, DependentId: $sectionDependentId, Value: $dependentValue, DependentVisible: ${dependentQuestion?.value?.Is_Visible}, Is_Visible: $isVisible")
    } else if (dependentId.contains("-dynamic") && (isDependent.isEmpty() || isVisible)) {
        Log.d("VisibilityCheck", "Question $questionId, No Is_Dependent, Is_Visible: true")
        // A group template with no Is_Dependent is always shown.
        isVisible = true
    } else {
        // All other questions follow the "||" conditions, or default to shown when dependentId has
        // no "-dynamic".
        isVisible = showQuestion
    }

    // Writing a new copy into the state triggers recomposition of any reader, and callers read
    // Is_Visible right after this call.
    questionItem.value = questionItem.value.copy(Is_Visible = if (isVisible) "Y" else "N")
}
