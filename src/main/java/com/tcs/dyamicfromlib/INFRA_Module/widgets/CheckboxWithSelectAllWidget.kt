/*
 * Renders a multi-select question as a read-only dropdown field that opens a checkbox dialog with
 * search and a "Select All" box. The widget function works out which options apply, reads the
 * current answer from viewModel.formValues, and adds preselections named by the chosen parent
 * option's child_option_selection string. It then shows the chosen values joined by commas.
 * Tapping the field opens the dialog, which keeps one CheckboxSelectionState per option in a
 * remembered state map and returns the checked ids on confirm. The widget turns those ids into
 * comma-separated id and value strings, stores them in the view model and passes them to
 * listener.onConfirmStatus.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.utils.ScrollBar
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

/**
 * Dialog body for the widget below. It receives the already filtered options and the ids to start
 * checked, and reports the ids of every checked entry through onConfirm.
 */
@Composable
fun MultiSelectDialogWithSelectAll(
    question : Questions,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra,
    options: List<Options>,
    selectedOptions: Set<String>,
    onDismissRequest: () -> Unit,
    onConfirm: (Set<String>) -> Unit
) {

    // One entry per option, keyed by option_Id, with a null id stored under "". Each entry starts
    // checked when its id is in selectedOptions and disabled when IS_Disabled is "Y". Because
    // remember has no keys, the map is built once while the dialog stays shown and does not follow
    // later changes to options or selectedOptions.
    val selectedItems = remember {
        mutableStateMapOf<String, CheckboxSelectionState>().apply {
            options.forEach {
                put(
                    it.option_Id
                        ?: "", CheckboxSelectionState(
                        selectedOptions.contains(it.option_Id),
                        it.IS_Disabled == "Y",
                        true

                    )
                )
            }
        }
    }

    var showSearchBar by remember { mutableStateOf(false)
    }

    // Matches options against the question id with the part before "_" removed, taking the piece
    // after the first "_" (for example "12_34" gives "34"). It starts true only when at least one
    // option matches and every matching option is checked. With no matching options it starts
    // false.
    var isCheckedForSelectAll by remember {
        mutableStateOf(options
            .filter { it.question_Id == (if (question.question_Id?.contains("_") == true) question.question_Id?.split("_")?.get(1) else question.question_Id) } // Filter by question ID
            .let { questionOptions ->
                // Check if all options are selected; false when there are none
                questionOptions.isNotEmpty() && questionOptions.all { option ->
                    selectedItems.keys.contains(option.option_Id) &&
                        (selectedItems[option.option_Id]?.isChecked ?: false)
                }
            }
        )
    }

    val childOptionIds = ArrayList<String>()
    val childOptionValues = ArrayList<String>()
    // For a dependent question, the parent id is the text before the first "-" of dependentId (for
    // example "Q5-2" gives "Q5"). The parent's saved optionId is matched exactly against
    // optionsList to find the chosen parent option.
    if (question.dependentId?.isNotEmpty() == true) {
        val parentQuestionId = if (question.dependentId?.contains("-") == true) {
            question.dependentId?.split("-")?.get(0) ?: ""
        } else {
            question.dependentId ?: ""
        }
        val parentOptionId = viewModel.formValues[parentQuestionId]?.optionId ?: ""
        val parentOptions = viewModel.optionsList
            .filter { it.option_Id == parentOptionId && it.question_Id == parentQuestionId }
            .toMutableList()
        if (parentOptions.isNotEmpty()) {
            // Child selections have the form "<questionId>-<optionId>|<disabledFlag>", separated by commas
            if (parentOptions[0].child_option_selection?.contains(",") ?: false) {
                val childSelections = parentOptions[0].child_option_selection?.split(",")
                for (selection in childSelections ?: emptyList()) {
                    if (selection.contains("-")) {
                        val parts = selection.split("-")
                        if (parts.size > 1) {
                            val childQuestionId = parts[0]
                            val childValue = parts[1]
                            if (childValue.contains("|")) {
                                val valueParts = childValue.split("|")
                                if (valueParts.isNotEmpty()) {
                                    val childOptionId = valueParts[0]
                                    childOptionIds.add(valueParts[0])
                                    val disabledFlag = valueParts[1]
                                    // The child question id is compared with the full question_Id,
                                    // not the stripped one used to filter options.
                                    if (childQuestionId == question.question_Id) {
                                        // Only entries still flagged isDefaultValue are forced to
                                        // checked and given the parent's disabled flag. These
                                        // writes run on every composition of the dialog, not only
                                        // when it first opens.
                                        if (selectedItems[childOptionId]?.isDefaultValue ?: false) {
                                            selectedItems[childOptionId]?.isChecked = true
                                            selectedItems[childOptionId]?.isDisabled = disabledFlag == "Y"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (parentOptions[0].child_option_selection?.contains("-") ?: false) {
                val parts = parentOptions[0].child_option_selection?.split("-")
                if ((parts?.size ?: 0) > 1) {
                    val childQuestionId = parts?.get(0) ?: ""
                    val childValue = parts?.get(1) ?: ""
                    if (childValue.contains("|")) {
                        val valueParts = childValue.split("|")
                        if (valueParts.isNotEmpty()) {
                            val childOptionId = valueParts[0]
                            childOptionIds.add(valueParts[0])
                            val disabledFlag = valueParts[1]
                            if (childQuestionId == question.question_Id) {
                                if (selectedItems[childOptionId]?.isDefaultValue ?: false) {
                                    selectedItems[childOptionId]?.isChecked = true
                                    selectedItems[childOptionId]?.isDisabled = disabledFlag == "Y"
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    var searchText by remember { mutableStateOf("")
    }

    // These start from the question's own limits. An option made visible by its dependant answer
    // replaces them with its own non-empty limits.
    var minValue = question.minimum_Value
    var maxValue = question.maximum_Value


    // Confirm passes the ids of all checked entries in selectedItems, including ones hidden by the
    // search text or by a dependant rule and disabled ones that are checked. clearError runs each
    // time the confirm slot composes, not on click.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton =
    {
        viewModel.clearError()
        TextButton(
        onClick =
        {
            onConfirm(selectedItems.filterValues { it.isChecked }.keys) }
    )
    { Text("Confirm")
    } },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(max = 300.dp),
        dismissButton = { TextButton(onClick = { onDismissRequest() }) { Text("Cancel") }
        },
        text = {
            Column {
                // The title uses the hint, or "Select options" when the hint is null or empty. Its
                // size comes from question.fontSize read as a float in sp, with 12sp as the
                // default.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = question.hint?.takeIf { it.isNotEmpty() } ?: "Select options",
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = question.fontSize?.toFloat()?.sp ?: 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // This only toggles visibility. searchText is not reset, so a typed filter
                    // still applies after the bar is hidden.
                    IconButton(onClick = { showSearchBar = !showSearchBar }) {
                        Icon(Icons.Default.Search, contentDescription = "Search", tint = viewModel.appColor)
                    }
                    IconButton(onClick = { onDismissRequest() }) {
                        Icon(Icons.Default.Close, contentDescription = "Close")
                    }
                }
                if (showSearchBar) {
                    CustomOutlinedTextField(
                        value = searchText,
                        onValueChange = { searchText = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 8.dp),
                        placeholder = { Text(text = question.hint ?: "Search") },
                        trailingIcon = {
                            Icon(Icons.Default.Search, contentDescription = null, tint = viewModel.appColor)
                        },
                        singleLine = true,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            focusedBorderColor = viewModel.appColor,
                            unfocusedBorderColor = viewModel.appColor,
                            cursorColor = viewModel.appColor,
                            disabledBorderColor = viewModel.appColor,
                            disabledTextColor = Color.Black
                        ),
                        viewModel = viewModel
                    )
                }

                // Same id stripping as above, so "12_34" lists the options whose question_Id is
                // "34".
                val questionId = if (question.question_Id?.contains("_") == true) {
                    question.question_Id?.split("_")?.get(1) ?: ""
                } else {
                    question.question_Id ?: ""
                }
                // Matching is a case-insensitive substring test. An empty searchText matches every
                // option with a value, and options whose option_Value is null are never listed.
                val filteredOptions = options.filter { option ->
                    option.question_Id == questionId && (option.option_Value?.contains(searchText, ignoreCase = true)
                        ?: false)
                }

                // Options with a dependant question are shown only when that question has the matching answer
                val visibleOptions = ArrayList<Options>()
                // An option tied to a dependant question is listed only when that question's saved
                // optionId equals dependantOptionId exactly. Options without one are always
                // listed.
                for (option in filteredOptions) {
                    if (option.dependantQuestionId?.isNotEmpty() == true) {
                        if (viewModel.formValues[option.dependantQuestionId]?.optionId == option.dependantOptionId) {
                            visibleOptions.add(option)
                            if (option.maximumValue?.isNotEmpty() == true) {
                                maxValue = option.maximumValue
                            }
                            if (option.minimumValue?.isNotEmpty() == true) {
                                minValue = option.minimumValue
                            }
                        }
                        continue
                    }
                    visibleOptions.add(option)
                }


                // The message appears both when the search matches nothing and when dependant
                // rules hide every option.
                if (visibleOptions.isEmpty())
                {
                    Text(
                        "No Data found",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        fontSize = question.fontSize?.toFloat()?.sp ?: 14.sp,
                        textAlign = TextAlign.Center
                    )
                }else {
                    // Select All appears only while the search text is empty, so it acts on every
                    // dependant-visible option rather than on a search subset.
                    if (searchText.isEmpty()) {
                        Row(modifier = Modifier.padding(start = 15.dp, top = 10.dp, bottom = 10.dp)) {
                            Checkbox(
                                checked = isCheckedForSelectAll,
                                onCheckedChange = { checked ->
                                    isCheckedForSelectAll = checked
                                    visibleOptions.forEach { option ->
                                        val optionState = selectedItems[option.option_Id]
                                        // Disabled entries keep their state. After a select-all,
                                        // the box can show checked while disabled entries stay
                                        // unchecked.
                                        if (optionState != null && !optionState.isDisabled) {
                                            optionState.isChecked = checked
                                        }
                                    }
                                },
                                modifier = Modifier.size(16.dp),
                                enabled = selectedItems.values.filter { !it.isDisabled }.isNotEmpty(),
                                colors = CheckboxDefaults.colors(checkedColor = viewModel.appColor)
                            )
                            Spacer(modifier = Modifier.width(15.dp))
                            Text("Select All", style = TextStyle(color = Color.Black, fontSize = 16.sp))
                        }
                    }
                    if (visibleOptions.isNotEmpty()) {
                        Box {
                            val listState = rememberLazyListState()
                            LazyColumn(state = listState) {
                                // Looks up each row's state by option_Id. A row with no entry
                                // shows unchecked, and its clicks change nothing.
                                items(visibleOptions) { option ->
                                    val optionState = selectedItems[option.option_Id]
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Checkbox(
                                            checked = optionState?.isChecked ?: false,
                                            onCheckedChange = { isChecked ->
                                                optionState?.isChecked = isChecked
                                                isCheckedForSelectAll = visibleOptions.all {
                                                    // Recomputes Select All over all visible options,
                                                    // disabled ones included. For example, with three
                                                    // visible options and two checked, checking the
                                                    // third sets it true, and unchecking any one sets it
                                                    // false.
                                                    selectedItems[it.option_Id]?.isChecked ?: false
                                                }
                                            },
                                            enabled = !(optionState?.isDisabled ?: false),
                                            colors = CheckboxDefaults.colors(checkedColor = viewModel.appColor)
                                        )
                                        Text(option.option_Value ?: "")
                                    }
                                }
                            }
                            // A scroll bar is drawn only when more than 10 options are visible.
                            if (visibleOptions.size > 10) {
                                ScrollBar(listState, color = viewModel.appColor)
                            }
                        }
                    } else {
                        Text("No data found!", style = TextStyle(textAlign = TextAlign.Center))
                    }
                }

            }
        }
    )
}
/**
 * Builds the dropdown field for one multi-select question and opens the dialog on demand. It
 * writes the answer to the view model when the dialog confirms, and also during composition when
 * the question has a dependentId.
 */
@Composable
fun getCheckBoxDialogQuestionWithSelectAllWidget(question: Questions,
                                                 options: List<Options>,
                                                 viewModel: DynamicFormViewModelInfra,
                                                 listener: FormListenerInfra,
                                                 modifier: Modifier
)
{

    // Options are keyed by the question id after "_". If "_" is present with nothing after it,
    // getOrElse yields "" instead of failing.
    var questionId = question.question_Id ?: ""
    if(questionId.contains("_")) {
        questionId = questionId.split("_").getOrElse(1) { "" }
    }

    val radioOptions = options.filter { it.question_Id == questionId }

    // Options with a dependant question are kept only when that question has the matching answer
    val optionValues = radioOptions.filterTo(ArrayList()) { option ->
        option.dependantQuestionId.isNullOrEmpty() ||
            viewModel.formValues[option.dependantQuestionId]?.optionId == option.dependantOptionId
    }

    // Maximum_Length holds the id of a question whose selected options are removed from this list
    if (question.maximum_Length != null && question.maximum_Length != "") {
        // The other question's saved ids are split on commas and each is removed. For example,
        // "4,9" drops options 4 and 9 from this list, so the user cannot pick them here.
        val excludedOptionIds = viewModel.formValues[question.maximum_Length]?.optionId ?: ""
        for (selectedOptionId in excludedOptionIds.split(",")) {
            optionValues.removeIf { it.option_Id == selectedOptionId }
        }
    }

    // The current answer is read under the full question_Id, and its optionId is split on commas
    // into the starting selection.
    var selectedSet: Set<String> =
        viewModel.formValues[question.question_Id]?.optionId?.split(",")?.toMutableSet() ?: emptySet()

    val dependentValues = ArrayList<String>()
    val dependentIds = ArrayList<String>()
    // For a dependent question, ids named in the parent option's child_option_selection are added
    // to the selection. The answer is then rebuilt and saved on every composition of this widget.
    if (question.dependentId?.isNotEmpty() == true) {
        val parentQuestionId = if (question.dependentId?.contains("-") == true) {
            question.dependentId?.split("-")?.get(0) ?: ""
        } else {
            question.dependentId ?: ""
        }
        val parentOptionId = viewModel.formValues[parentQuestionId]?.optionId ?: ""
        val parentOptions = viewModel.optionsList
            .filter { it.option_Id == parentOptionId && it.question_Id == parentQuestionId }
        if (parentOptions.isNotEmpty()) {
            // Child selections have the form "<questionId>-<optionId>|<disabledFlag>", separated by commas
            if (parentOptions[0].child_option_selection?.contains(",") ?: false) {
                val childSelections = parentOptions[0].child_option_selection?.split(",")
                for (selection in childSelections ?: emptyList()) {
                    if (selection.contains("-")) {
                        val parts = selection.split("-")
                        if (parts.size > 1) {
                            val childQuestionId = parts[0]
                            val childValue = parts[1]
                            if (childValue.contains("|")) {
                                val valueParts = childValue.split("|")
                                if (valueParts.isNotEmpty()) {
                                    val childOptionId = valueParts[0]
                                    val disabledFlag = valueParts[1]
                                    if (childQuestionId == question.question_Id) {
                                        // Adding an id that is already selected leaves the set
                                        // unchanged, so repeated entries never duplicate it.
                                        selectedSet = selectedSet + childOptionId
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (parentOptions[0].child_option_selection?.contains("-") ?: false) {
                val parts = parentOptions[0].child_option_selection?.split("-")
                if ((parts?.size ?: 0) > 1) {
                    val childQuestionId = parts?.get(0) ?: ""
                    val childValue = parts?.get(1) ?: ""
                    if (childValue.contains("|")) {
                        val valueParts = childValue.split("|")
                        if (valueParts.isNotEmpty()) {
                            val childOptionId = valueParts[0]
                            val disabledFlag = valueParts[1]
                            if (childQuestionId == question.question_Id) {
                                selectedSet = selectedSet + childOptionId
                            }
                        }
                    }
                }
            }
        }
        // Values are looked up in the full optionsList, not the filtered optionValues. An id with
        // no matching option still goes into the id list but adds no value. For example, ids
        // "3,99" with only option 3 known give values "Three" and ids "3,99".
        for (optionId in selectedSet) {
            dependentIds.add(optionId)
            val matchedOptions = if (question.question_Id?.contains("_") == true) {
                viewModel.optionsList.filter {
                    it.option_Id == optionId &&
                        it.question_Id == question.question_Id?.split("_")?.get(1)
                }
            } else {
                viewModel.optionsList.filter {
                    it.option_Id == optionId && it.question_Id == question.question_Id
                }
            }
            if (matchedOptions.isNotEmpty()) {
                dependentValues.add(matchedOptions[0].option_Value ?: "")
            }
        }
        // The second argument carries the joined values and the third the joined ids, the same
        // order used on confirm.
        viewModel.updateFormValue(
            QuestionValueinfra(
                question.question_Id ?: "",
                dependentValues.joinToString(","),
                dependentIds.joinToString(","),
                question.input_Type ?: ""
            )
        )
    }

    // Text shown in the field: values of the selected options
    var displayText = ""
    // Only options still in optionValues are shown. Ids removed by the maximum_Length rule or
    // hidden by a dependant rule stay selected but do not appear. For example, selected {"2","5"}
    // with values "Red" and "Blue" displays "Red,Blue".
    for (optionId in selectedSet) {
        val optionNames = optionValues
            .filter { it.option_Id == optionId }
            .toList()
            .map { it.option_Value }
        if (optionNames.isNotEmpty()) {
            displayText = if (displayText.isNotEmpty()) {
                displayText + "," + optionNames[0]
            } else {
                optionNames[0] ?: ""
            }
        }
    }

    //if true, show multi-select dialog
    var showDialog  =  remember { mutableStateOf(false)
    }

    // With nothing to display, the field shows the hint, or "Select" when the hint is null or
    // empty.
    if (displayText.isEmpty()) {
        displayText = question.hint?.takeIf { it.isNotEmpty() } ?: "Select"
    }
    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = viewModel.appColor,
        unfocusedBorderColor = viewModel.appColor,
        cursorColor = viewModel.appColor,
        disabledBorderColor = viewModel.appColor,
        disabledTextColor = Color.Black
    )
    val hintText = question.hint?.takeIf { it.isNotEmpty() } ?: "Select"

    // Dropdown
    CustomOutlinedTextField(
        value = displayText,
        onValueChange = {},
        modifier = modifier.clickable {
            // The dialog opens only when IS_Disabled is exactly "N". A null or any other value
            // keeps the field closed.
            if (question.IS_Disabled == "N") {
                showDialog.value = true
            }
        },
        readOnly = true,
        trailingIcon = {
            Icon(Icons.Default.ArrowDropDown, "Dropdown", tint = viewModel.appColor)
            IconButton(onClick = {
                if (question.IS_Disabled == "N") {
                    showDialog.value = true
                }
            }) {}
        },
        colors = textFieldColors,
        viewModel = viewModel,
        isDropDown = true,
        hintText = hintText
    )
    // The dialog gets the filtered optionValues and the selection that already includes child
    // preselections, so those options open checked.
    if (showDialog.value)
        { MultiSelectDialogWithSelectAll( question,
            listener = listener, viewModel = viewModel,
            options = optionValues,
            selectedOptions = selectedSet,
            onDismissRequest = {  showDialog.value = false },
            onConfirm =
                { newSelections ->
                    showDialog.value = false

                    // Build comma-separated option IDs and values
                    // in selection order
                    var selectedValuesString = ""
                    var selectedValues = ""
                    for (selectedId in newSelections) {
                        // Each confirmed id is kept only if it matches an option in optionValues
                        // under the stripped question id. Other ids are dropped from both strings.
                        // For example, confirming {"2","5"} gives ids "2,5" and values "Red,Blue".
                        val matchedOptions = optionValues
                            .filter { it.option_Id == selectedId && it.question_Id == questionId }
                            .toList()
                        if (matchedOptions.isNotEmpty()) {
                            selectedValuesString = if (selectedValuesString.isNotEmpty()) {
                                selectedValuesString + "," + matchedOptions[0].option_Id
                            } else {
                                matchedOptions[0].option_Id ?: ""
                            }
                            selectedValues = if (selectedValues.isNotEmpty()) {
                                selectedValues + "," + matchedOptions[0].option_Value
                            } else {
                                matchedOptions[0].option_Value ?: ""
                            }
                        }
                    }
                    val questionValueString = QuestionValueinfra(
                        question.question_Id?:"",
                        selectedValues,
                        selectedValuesString,
                        question.input_Type?:""
                    )

                    viewModel.updateFormValue(questionValueString)

                    // Notify listener
                    listener.onConfirmStatus(
                        question.question_Id ?: "",
                        QuestionValueinfra(
                            question.question_Id?:"",
                            selectedValues,
                            selectedValuesString,
                            question.input_Type?:""
                        )
                    )
                })
        }
}
