/*
 * Renders a multi-select question as a read-only field that opens a checkbox dialog, and keeps the
 * form's stored answer for that question in step with the selection. getCheckBoxDialogQuestion
 * narrows the option list by question id, by dependent answers and by ids named in another answer.
 * It builds the display text from the stored comma-separated option ids and shows
 * MultiSelectDialog while its visible flag is set. MultiSelectDialog holds per-option checkbox
 * state in a SnapshotStateMap and applies preselection rules read from a parent option's
 * child_option_selection. It routes each checkbox change through HandleOptionWithOptionValue,
 * which unchecks the other group whenever an exclusive "NA"/"None" style option or an ordinary
 * option changes. On OK, the dialog checks the selected count against the minimum and maximum and
 * hands the ids back; the field then writes ids and values to the view model and notifies the
 * listener.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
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
 * Applies one checkbox change to selectedItems and returns true in every case. The values NA, None
 * of the above, None and Not Applicable, compared on option_Value_Temp ignoring case, are treated
 * as exclusive. Changing an ordinary option unchecks each exclusive option in options, and
 * changing an exclusive option unchecks each ordinary option in options. isDisabled is the toggled
 * option's current flag. Every state written here passes false as its last argument, unlike the
 * initial states built in MultiSelectDialog.
 */
internal fun HandleOptionWithOptionValue(
    option: Options,
    selectedItems: MutableMap<String, CheckboxSelectionState>,
    isChecked: Boolean,
    isDisabled: Boolean,
    options: List<Options>
):Boolean {

    // Ordinary option branch: the toggled option is stored with its new checked value and the
    // negated isDisabled flag as the second argument.
    if (!option.option_Value_Temp.equals("NA", true) &&
        !option.option_Value_Temp.equals("None of the above", true) &&
        !option.option_Value_Temp.equals("None", true) &&
        !option.option_Value_Temp.equals("Not Applicable", true)
    ) {
        selectedItems[option.option_Id ?: ""] = CheckboxSelectionState(
            isChecked,
            !isDisabled,
            false
        )

        // Counts every checked entry, including the one just written and any exclusive option
        // still checked, before the exclusive options are reset below.
        val filteredMap = selectedItems.filter { it.value.isChecked }
        var selectedOptionPresent: Boolean = false
        if (filteredMap.isNotEmpty()) selectedOptionPresent = true
        for (attribute in options) {
            if (attribute.option_Value_Temp.equals("NA", true) ||
                attribute.option_Value_Temp.equals(
                    "None of the above",
                    true
                ) ||
                attribute.option_Value_Temp.equals("None", true) ||
                attribute.option_Value_Temp.equals(
                    "Not Applicable",
                    true
                )
            ) {
                // Each exclusive option is unchecked and gets whether anything was checked as its
                // second argument. Example with options A, B and None: checking A gives None
                // (false, true, false); unchecking A again while B is unchecked gives None (false,
                // false, false).
                selectedItems[attribute.option_Id ?: ""] =
                    CheckboxSelectionState(false, selectedOptionPresent, false)

            }
        }
    } else {
        // Exclusive option branch: stored the same way as an ordinary option, then each ordinary
        // option passed in is unchecked.
        selectedItems[option.option_Id ?: ""] = CheckboxSelectionState(
            isChecked,
            !isDisabled,
            false
        )

        // Only the options passed in are reset. The dialog passes all of its options, including
        // those hidden by the search text.
        for (attribute in options) {
            if (attribute.option_Value_Temp.equals("NA", true) ||
                attribute.option_Value_Temp.equals(
                    "None of the above",
                    true
                ) ||
                attribute.option_Value_Temp.equals("None", true) ||
                attribute.option_Value_Temp.equals(
                    "Not Applicable",
                    true
                )
            ) {
                // Exclude NA option from selection
                continue
            }
            // The second argument depends on the new checked value: checking the exclusive option
            // gives each ordinary option the passed isDisabled flag, and unchecking it gives the
            // negation. Options with a null id all write to the empty-string key.
            selectedItems[attribute.option_Id ?: ""] =
                if (isChecked) CheckboxSelectionState(false, isDisabled, false) else CheckboxSelectionState(
                    false,
                    !isDisabled,
                    false
                )
        }
    }
    // A fixed "na" entry, always unchecked, is written after each change; the OK handler in
    // MultiSelectDialog removes it before collecting the selection.
    selectedItems["na"] = CheckboxSelectionState(false, false, false)

    // The checkbox handler in MultiSelectDialog ignores this result.
    return true
}

/**
 * Shows the checkbox dialog for one question. options is the list already narrowed by
 * getCheckBoxDialogQuestion and selectedOptions holds its stored ids. onConfirm receives the
 * checked ids only when their count is within the limits. onDismissRequest is called from the
 * close icon or by the dialog's own dismissal.
 */
@Composable
fun MultiSelectDialog(
    question: Questions,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra,
    options: List<Options>,
    selectedOptions: Set<String>,
    onDismissRequest: () -> Unit,
    onConfirm: (Set<String>) -> Unit
) {
    // Built once each time the dialog enters composition. Each option id maps to a state that is
    // checked when selectedOptions contains it, with a second argument of true when IS_Disabled is
    // "Y" and a last argument of true. Later changes to options or selectedOptions do not rebuild
    // it while the dialog stays open.
    val selectedItems = remember {
        SnapshotStateMap<String, CheckboxSelectionState>().apply {
            for (attribute in options) {
                put(
                    attribute.option_Id ?: "",
                    CheckboxSelectionState(
                        selectedOptions.contains(attribute.option_Id),
                        attribute.IS_Disabled == "Y",
                        true
                    )
                )
            }
        }
    }

    // Toggled by the search icon; the search field is shown only while this is true.
    val showSearchBar = remember { mutableStateOf(false) }

    val childOptionIds = ArrayList<String>()

    // Preselection from a parent answer: when dependentId is set, the parent question's answer
    // picks an option from viewModel.optionsList, and that option's child_option_selection can
    // check or disable options in this dialog.
    if (!question.dependentId.isNullOrEmpty()) {

        var dependantquestionId: String;
        // A dependentId such as "Q1-3" is reduced to the part before the first hyphen, "Q1"; one
        // without a hyphen is used whole.
        if ((question.dependentId ?: "").contains("-", false)) {
            dependantquestionId =
                question.dependentId?.let { it.split("-")[0] } ?: ""

        } else {
            dependantquestionId = question.dependentId ?: ""
        }
        // Only the parent's single stored optionId is matched; with no stored answer the empty
        // string is compared instead.
        val optionvalueinfra = viewModel.formValues[dependantquestionId] as QuestionValueinfra?

        var optionvalueid: String = optionvalueinfra?.optionId ?: ""
        val listOfOption= viewModel.optionsList
        val options= listOfOption
            .filter { action -> action.option_Id == optionvalueid && action.question_Id == dependantquestionId }
            .toMutableList()
        // Only the first matching option's child_option_selection is read.
        if (options.isNotEmpty() == true) {
            val childOptionSelectionTemp =
                options[0]
                    .child_option_selection

            if (childOptionSelectionTemp != null && childOptionSelectionTemp.contains(",", false)) {

                for (childselection in (childOptionSelectionTemp?.let { it.split(",") }) ?: emptyList()) {
                    if(childselection.contains("-", false)){
                        var questionIdOptionId=childselection.split("-")
                        if(questionIdOptionId.size>1){
                            var questionIdtemp=questionIdOptionId[0] ?: ""
                            val optionIdtemp=questionIdOptionId[1] ?: ""
                            // Entries without a pipe are skipped. When a pipe is present the split
                            // yields at least two parts, so the flag at index 1 exists.
                            if(optionIdtemp.contains("|", false)){
                                var optionIdDetails=optionIdtemp.split("|")
                                if(optionIdDetails.isNotEmpty()){
                                    var optionIdOriginal = optionIdDetails[0]
                                    childOptionIds.add(optionIdDetails[0])
                                    selectedItems.let { selectedItems ->
                                        var isOptionVisible = optionIdDetails[1]
                                        // Entries of child_option_selection look like
                                        // questionId-optionId|flag, for example "Q2-5|Y". Only
                                        // entries whose question id equals this question's full id
                                        // apply. An option whose state still carries the default
                                        // flag is checked and given setDisabled(flag == "Y"). Any
                                        // other targeted option left unchecked is given
                                        // setDisabled(flag == "N"). This runs on every
                                        // recomposition.
                                        if(questionIdtemp == question.question_Id){
                                            if (selectedItems?.get(optionIdOriginal)?.isDefaultValue ?: false) {
                                                selectedItems[optionIdOriginal]?.isChecked = true
                                                selectedItems[optionIdOriginal]?.isDisabled = isOptionVisible == "Y"
                                            } else if (selectedItems[optionIdOriginal]?.isChecked != true) {
                                                selectedItems[optionIdOriginal]?.isDisabled = isOptionVisible == "N"
                                            }

                                        }
                                    }


                                }
                            }

                        }

                    }
                }

            } else {
                // Single entry without commas: only an option whose state still carries the
                // default flag is checked and has isDisabled set to flag == "Y". Unlike the comma
                // case, other options are left unchanged.
                if (childOptionSelectionTemp != null && childOptionSelectionTemp.contains("-", false)) {
                    // The whole string is split on hyphens, so "Q2-5|Y" gives "Q2" and "5|Y"; only
                    // the first two parts are read.
                    var questionIdOptionId=options[0].child_option_selection?.let { it.split("-") }
                    if((questionIdOptionId?.size ?: 0) > 1){
                        var questionIdtemp=questionIdOptionId?.get(0) ?: ""
                        val optionIdtemp=questionIdOptionId?.get(1) ?: ""
                        if(optionIdtemp.contains("|", false)){
                            var optionIdDetails=optionIdtemp.split("|")
                            if(optionIdDetails.isNotEmpty()){
                                var optionIdOriginal = optionIdDetails[0]
                                childOptionIds.add(optionIdDetails[0])
                                selectedItems.let { selectedItems ->
                                    var isOptionVisible = optionIdDetails[1]
                                    if(questionIdtemp == question.question_Id){
                                        if (selectedItems.get(optionIdOriginal)?.isDefaultValue ?: false) {
                                            selectedItems[optionIdOriginal]?.isChecked = true
                                            selectedItems[optionIdOriginal]?.isDisabled = isOptionVisible == "Y"
                                        }

                                    }
                                }

                            }
                        }

                    }
                }
            }
        }
    }

    // Kept across recompositions and matched against option_Value ignoring case; the empty initial
    // text matches every non-null value.
    val searchText = remember { mutableStateOf("") }
    // minValue and maxValue start from the question and may be replaced while the option list is
    // composed below. The OK handler reads whichever values were assigned last.
    var minValue = question.minimum_Value
    var maxValue = question.maximum_Value
    // The confirm slot calls viewModel.clearError each time it is composed, not only when OK is
    // clicked.
    AlertDialog(onDismissRequest = onDismissRequest,
        modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.End).heightIn(max = 300.dp),
        confirmButton = {
            viewModel.clearError()
            TextButton(onClick = {
                selectedItems.remove("na")
                val selectedOptions = selectedItems
                    .filterValues { it.isChecked }
                    .keys
                    .toSet()
                val minCount = minValue?.toIntOrNull() ?: 0
                val maxCount = maxValue?.toIntOrNull()
                if (selectedOptions.size >= minCount && (maxCount == null || selectedOptions.size <= maxCount)) {
                    // Out-of-range counts do nothing, and the dialog stays open with no message.
                    // Example: minimum "1" and maximum "3" accept 1 to 3 checked ids. A missing or
                    // unparsable minimum becomes 0, and a missing or unparsable maximum means no
                    // upper bound. Checked options hidden by the search still count.
                    onConfirm(selectedOptions)
                }
            }) {
                Text("OK")
            }
        }, dismissButton = {
        }, text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    val hint = question.hint
                    Text(
                        text = if (!hint.isNullOrEmpty()) hint else "Select options",
                        modifier = Modifier.weight(1f),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = question.fontSize?.let { it.toFloat().sp } ?: 12.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                    // Hiding the field keeps the typed text, so the filter stays applied.
                    IconButton(onClick = { showSearchBar.value = !showSearchBar.value }) {
                        Icon(Icons.Filled.Search, contentDescription = "Search", tint = viewModel.appColor)
                    }
                    // Closing calls onDismissRequest without confirming, so nothing is written
                    // back.
                    IconButton(onClick = { onDismissRequest() }) {
                        Icon(Icons.Filled.Close, contentDescription = "Close")
                    }
                }
                if (showSearchBar.value){
                    CustomOutlinedTextField(
                        searchText.value,
                        { searchText.value=it },
                        Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
                        placeholder = { Text("Search") },
                        trailingIcon = {
                            Icon(Icons.Filled.Search, contentDescription = "Search", tint = viewModel.appColor)
                        },
                        singleLine = true,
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

                // Option question ids are compared with the second underscore-separated part of
                // this question's id, so "S1_Q7" matches options of "Q7"; an id without an
                // underscore is used whole.
                val question_id_check= question?.question_Id
                var question_Id=""
                question_Id= if(question_id_check!=null && question_id_check.contains("_", false)){
                    question_id_check.split("_")?.get(1)
                    ?: ""
                } else {
                    question.question_Id ?: ""
                }

                var optionFilteredListTemp= mutableListOf<Options>()
                for (option in options){
                    if(option.question_Id==question_Id){
                        // Options with a null option_Value never pass the search filter.
                        if(option.option_Value?.let { it.contains(searchText.value,true) } == true){
                            optionFilteredListTemp.add(option)
                        }
                    }
                }

                var optionFilteredList = mutableListOf<Options>()
                for(option in optionFilteredListTemp){
                    // An option tied to another question is shown only when that question's stored
                    // optionId equals its dependantOptionId; a missing answer matches only a null
                    // dependantOptionId.
                    if(!option.dependantQuestionId.isNullOrEmpty()){
                        val optionvalueinfra = viewModel.formValues[option.dependantQuestionId] as QuestionValueinfra?
                        if(optionvalueinfra?.optionId == option.dependantOptionId ){

                            optionFilteredList.add(option)
                            // Each shown dependent option with its own limits overrides the
                            // question's limits; when several do, the last one in list order wins.
                            if(!option.maximumValue.isNullOrEmpty()){
                                maxValue=option.maximumValue
                            }
                            if(!option.minimumValue.isNullOrEmpty()){
                                minValue=option.minimumValue
                            }
                        }
                    } else {
                        optionFilteredList.add(option)
                    }
                }


                ////////////////////ITEM_LIST//////////////////////////////////////////////////////

                if (optionFilteredList.isEmpty()) {
                    // Shown both when no option belongs to the question and when the search text
                    // excludes everything.
                    Text(
                        "No Data found",
                        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                } else {
                    if (optionFilteredList.isNotEmpty()) {
                        Box {
                            val listState = rememberLazyListState()
                            LazyColumn(state = listState) {
                                // Each row reads its checked flag from selectedItems by option id;
                                // an id missing from the map shows as unchecked.
                                items(optionFilteredList) { option ->
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        // The change handler passes this option's current
                                        // isDisabled value from the map, or false when the id is
                                        // absent.
                                        Checkbox(
                                            checked = selectedItems.get(option.option_Id ?: "")?.isChecked ?: false,
                                            onCheckedChange = {
                                                HandleOptionWithOptionValue(
                                                    option,
                                                    selectedItems,
                                                    it,
                                                    selectedItems[option.option_Id
                                                        ?: ""]?.isDisabled
                                                        ?: false,
                                                    options
                                                )
                                            },
                                            colors = CheckboxDefaults.colors(checkedColor = viewModel.appColor)
                                        )

                                        Text(
                                            text = option.option_Value
                                                ?: ""
                                        )
                                    }
                                }
                            }
                            // The scroll bar is added only above ten rows and shares listState
                            // with the LazyColumn, so it follows the scroll position.
                            if (optionFilteredList.size > 10) {
                                ScrollBar(listState, false, viewModel.appColor)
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
 * Shows a multi-select question as a read-only dropdown field and owns the dialog's visibility.
 * Each composition recomputes the option list, the selected ids and the display text from
 * viewModel.formValues, so the field follows answers stored elsewhere.
 */
@Composable
fun getCheckBoxDialogQuestion(question: Questions, options: List<Options>, viewModel: DynamicFormViewModelInfra, listener: FormListenerInfra, modifier: Modifier) {
    val question_id_check= question?.question_Id
    var question_Id=""
    question_Id= if(question_id_check!=null && question_id_check.contains("_", false)){
        question_id_check.split("_")?.get(1)
            ?: ""
    } else {
        question.question_Id ?: ""
    }

    // Options are kept by derived question id and then by their dependent answer, with the same
    // rules as in MultiSelectDialog but without a search filter.
    var optionFilteredListTemp= mutableListOf<Options>()
    for (option in options){
        if(option.question_Id==question_Id){
            optionFilteredListTemp.add(option)
        }
    }

    var optionFilteredList = mutableListOf<Options>()
    for(option in optionFilteredListTemp){
        if(!option.dependantQuestionId.isNullOrEmpty()){
            val optionvalueinfra = viewModel.formValues[option.dependantQuestionId] as QuestionValueinfra?
            if(optionvalueinfra?.optionId == option.dependantOptionId ){
                optionFilteredList.add(option)
            }
        } else {
            optionFilteredList.add(option)
        }
    }

    //////////////////////////////////////////////////remove based on option id/////////////////////////
    var maximumLenghtOptionIds =question.maximum_Length

    // maximum_Length is used here as the id of another question. The comma-separated option ids
    // stored in that answer are removed from this list; for example, maximum_Length "Q3" with a
    // stored optionId of "4,7" removes options 4 and 7.
    if(maximumLenghtOptionIds != null && maximumLenghtOptionIds != ""){
        val optionvalueinfra = viewModel.formValues[question.maximum_Length] as QuestionValueinfra?
        var maximumLenghtOptionIdsWithCommas= optionvalueinfra?.optionId ?: ""
        var  maximumLenghtOptionIdsWithHifen=maximumLenghtOptionIdsWithCommas.split(",")
        for(optionId in maximumLenghtOptionIdsWithHifen){
            optionFilteredList.removeIf { it.option_Id == optionId }
        }

    }


    // The current selection comes from this question's stored optionId split on commas; with no
    // stored answer the set stays empty.
    val optionvalueinfra = viewModel.formValues.get(question.question_Id) as QuestionValueinfra?
    var enabledoptionids = setOf<String>()
    if(optionvalueinfra !=null){
        if(optionvalueinfra.optionId !=null){
            val optionids= optionvalueinfra?.optionId
            if(optionids!=null){
                enabledoptionids= optionids.split(",").toMutableSet()
            }
        }
    }

    // Filled only in the dependent branch below, one id and one value per matched option.
    var optionValues= mutableListOf<String>()
    var optionIds= mutableListOf<String>()

    // With a parent question, each child_option_selection entry in questionId-optionId|flag form
    // aimed at this question adds its option id to the selection, and the stored answer is
    // rewritten afterwards.
    if(!question.dependentId.isNullOrEmpty()){

        var dependantquestionId: String;
        if ((question.dependentId ?: "").contains("-", false)) {
            dependantquestionId =
                question.dependentId?.let { it.split("-")[0] } ?: ""

        } else {
            dependantquestionId = question.dependentId ?: ""
        }
        // Same parent lookup as in MultiSelectDialog: the part of dependentId before the first
        // hyphen and that question's stored optionId select the first matching option.
        val optionvalueinfra = viewModel.formValues[dependantquestionId] as QuestionValueinfra?

        var optionvalueid: String = optionvalueinfra?.optionId ?: ""
        val listOfOption= viewModel.optionsList
        val options= listOfOption.filter { action -> action.option_Id == optionvalueid && action.question_Id == dependantquestionId }
        if (options.isNotEmpty() == true) {
            val childOptionSelectionTemp =
                options[0].child_option_selection

            if (childOptionSelectionTemp != null && childOptionSelectionTemp.contains(",", false)) {

                for (childselection in (childOptionSelectionTemp?.let { it.split(",") }) ?: emptyList()) {
                    if(childselection.contains("-", false)){
                        var questionIdOptionId=childselection.split("-")
                        if(questionIdOptionId.size>1){
                            var questionIdtemp=questionIdOptionId[0] ?: ""
                            val optionIdtemp=questionIdOptionId[1] ?: ""
                            if(optionIdtemp.contains("|", false)){
                                var optionIdDetails=optionIdtemp.split("|")
                                if(optionIdDetails.isNotEmpty()){
                                    var optionIdOriginal = optionIdDetails[0]


                                    if(questionIdtemp == question.question_Id){
                                        // The flag after the pipe is not read here, so an entry
                                        // such as "Q2-5|N" still adds "5".
                                        enabledoptionids= enabledoptionids + optionIdOriginal

                                    }


                                }
                            }

                        }

                    }
                }

            } else {
                if (childOptionSelectionTemp != null && childOptionSelectionTemp.contains("-", false)) {
                    var questionIdOptionId=options[0].child_option_selection?.let { it.split("-") }
                    if((questionIdOptionId?.size ?: 0) > 1){
                        var questionIdtemp=questionIdOptionId?.get(0) ?: ""
                        val optionIdtemp=questionIdOptionId?.get(1) ?: ""
                        if(optionIdtemp.contains("|", false)){
                            var optionIdDetails=optionIdtemp.split("|")
                            if(optionIdDetails.isNotEmpty()){
                                var optionIdOriginal = optionIdDetails[0]


                                if(questionIdtemp == question.question_Id){
                                    enabledoptionids= enabledoptionids + optionIdOriginal

                                }


                            }
                        }

                    }
                }
            }
        }

        // here get option's values based on optionList and optionIds
        for (id in enabledoptionids){
            // An id and its value are added together, only when a matching option exists, so the
            // two joined strings stay aligned.


            val question_id_check= question?.question_Id
            var questionIds= arrayListOf<Options>()

            // Each id is looked up in the full viewModel.optionsList, not in the filtered list,
            // using the same question id rule as above. Ids with no match are dropped from the
            // rewritten answer.
            if(question_id_check!=null && question_id_check.contains("_", false)){
            for (option in viewModel.optionsList){
                if(option.option_Id==id){
                    val question_Id = question_id_check.split("_")?.get(1)

                    if(option.question_Id == question_Id){
                        questionIds.add(option)
                    }
                }
            }

            } else {
                val question_Id = question.question_Id
                for(option in viewModel.optionsList){
                    if(option.option_Id == id && option.question_Id == question_Id ){
                        questionIds.add(option)
                    }
                }

            }

            // Only the first matching option's value is used.
            if(questionIds.isNotEmpty()){
                optionIds.add(id)
                optionValues.add(questionIds[0].option_Value ?: "")
            }
        }

        // Runs on every composition while dependentId is set. It writes the ids and values joined
        // in the selection's iteration order, together with the question's input type.
        viewModel.updateFormValue(
            QuestionValueinfra(
                question.question_Id ?: "",
                optionValues.joinToString(","),
                optionIds.joinToString(","),
                question.input_Type ?: ""
            )
        )
    }

    // The display text joins the values of selected ids that survived the filtering above, so ids
    // removed through maximum_Length or a dependent answer are not shown.
    var optionNames=""
    for (optionid in enabledoptionids){
        val optionList = optionFilteredList.filter { action -> action.option_Id == optionid }

        val optionListRecords = optionList.toList().map { option -> option.option_Value }
        if(optionListRecords.isNotEmpty()){
            optionNames = if (optionNames.isNotEmpty()) {
                "$optionNames," + optionListRecords[0]
            } else {
                optionListRecords[0] ?: ""
            }
        }

    }
    val dialogVisible = remember { mutableStateOf(false) }

    // With nothing to show, the hint is used, or "Select" when the hint is null or empty.
    if (optionNames.isEmpty()) {
        optionNames=question.hint?.let {
            if (it.isNotEmpty()){
                it
            } else {
                "Select"
            }
        } ?: "Select"
    }

    CustomOutlinedTextField(
        optionNames,
        {},
        modifier.clickable {
            // Only an IS_Disabled value of exactly "N" opens the dialog; null or any other value
            // leaves the field inert.
            if (question.IS_Disabled == "N") {
                dialogVisible.value = true
            }
        },
        readOnly = true,
        trailingIcon = {
            Icon(Icons.Filled.ArrowDropDown, "Dropdown", tint = viewModel.appColor)
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            disabledTextColor = Color.Black,
            focusedBorderColor = viewModel.appColor,
            unfocusedBorderColor = viewModel.appColor,
            cursorColor = viewModel.appColor,
            disabledBorderColor = viewModel.appColor
        ),
        viewModel = viewModel,
        isDropDown = true
    )

    // Dialog for multi-option selection
    if (dialogVisible.value) {
        // The dialog gets the filtered list and the current ids. Because it leaves composition
        // when dialogVisible is false, each opening rebuilds its checkbox state from these ids. On
        // confirm, the answer is stored in the view model before onConfirmStatus receives an equal
        // value.
        MultiSelectDialog(
            question=question,
            listener=listener,
            viewModel=viewModel,
            options=optionFilteredList,
            selectedOptions = enabledoptionids,
            onDismissRequest = { dialogVisible.value = false },
            onConfirm = { newSelectedItems ->
                dialogVisible.value = false

                var optionIdsVchecked= ""
                var selectedValue= ""

                for (optionid in newSelectedItems){
                  // Each confirmed id is matched in the filtered list by exact id and by the
                  // derived question id; ids with no match are skipped.
                  val listCondition=  optionFilteredList
                      .filter { action -> action.option_Id.equals(optionid, false) && action.question_Id == question_Id}

                    if(listCondition.isNotEmpty()){
                        val optionTemp: List<Options> = listCondition.toList()

                           // Ids and values are appended in the same step, so position n in each
                           // comma list refers to the same option.
                           optionIdsVchecked = if (optionIdsVchecked.isNotEmpty()) {
                               "$optionIdsVchecked," + optionTemp[0].option_Id
                           } else {
                               optionTemp[0].option_Id ?: ""
                           }

                        selectedValue = if (selectedValue.isNotEmpty()) "$selectedValue," + optionTemp[0].option_Value
                        else optionTemp[0].option_Value ?: ""

                    }
                }

                viewModel.updateFormValue(
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        selectedValue,
                        optionIdsVchecked,
                        question.input_Type ?: ""
                    )
                )

                listener.onConfirmStatus(
                    question.question_Id ?: "",
                    QuestionValueinfra(
                        question.question_Id ?: "",
                        selectedValue,
                        optionIdsVchecked,
                        question.input_Type ?: ""
                    )
                )
            }
        )
    }
}
