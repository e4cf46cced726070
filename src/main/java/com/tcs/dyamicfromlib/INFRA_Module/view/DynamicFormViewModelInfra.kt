/*
 * Holds the state of a dynamic Compose form that is built from a JSON string. The init block
 * parses the JSON with Gson, fills the question and option lists, and seeds formValues with the
 * saved answers in list order. A second pass then expands each "dynamicbutton" question into
 * numbered copies of its child questions and their saved answers. At the end, updateLanguage
 * rebuilds the question and option lists for the current language. The UI then reads these state
 * holders and reports edits, errors and scroll targets back through the small mutator methods.
 */
package com.tcs.dyamicfromlib.INFRA_Module.view

import android.util.Log
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tcs.dyamicfromlib.INFRA_Module.data.InfraquestionResponse
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Takes the form JSON, a colour that is applied only when the JSON is non-empty, and a starting
 * language that defaults to "English".
 */
class DynamicFormViewModelInfra(
    params: String,
    appColor: Color,
    languageI: String = "English"
) : ViewModel() {

    /**
     * Answers keyed by question id; dynamic child answers use composed keys such as "Q1_Q7_2".
     * Checkbox entries hold comma-joined option values and ids.
     */
    var formValues = mutableStateMapOf<String, QuestionValueinfra>()

    /**
     * Starts with a single null entry. init clears it only when params is non-empty, so an empty
     * params leaves the form with one null question.
     */
    var questions: SnapshotStateList<MutableState<Questions?>> =
        mutableStateListOf(mutableStateOf(null))
    /**
     * Scratch copy that updateLanguage uses while it rebuilds questions. It is cleared on every
     * updateLanguage call before it is used.
     */
    var questionsTemp: SnapshotStateList<MutableState<Questions?>> =
        mutableStateListOf(mutableStateOf(null))
    /**
     * Generated copies of children of dynamic buttons, appended in order: repeat 1 for every
     * child, then repeat 2, and so on. This list is not touched by updateLanguage.
     */
    var dynamicButtonChildQuestions: SnapshotStateList<MutableState<Questions?>> =
        mutableStateListOf(mutableStateOf(null))
    /**
     * Every option of every question. Lookups throughout match option_Id and usually question_Id
     * against this list.
     */
    var optionsList: SnapshotStateList<Options> = mutableStateListOf()

    /**
     * Scratch copy of optionsList, used the same way as questionsTemp.
     */
    var optionsListTemp: SnapshotStateList<Options> = mutableStateListOf()

    /**
     * Fallback colour that is kept when params is empty, because the constructor colour is
     * assigned only inside the non-empty branch.
     */
    var appColor: Color = Color(0xFF8B8000)

    // A mutable state map to hold lists of strings keyed by question ID
    val dynamicTextFields = mutableStateMapOf<String, SnapshotStateList<String>>()


    /**
     * -1 means no question is flagged. scrollToItemInList sets it to the index it scrolls to.
     */
    var errorQuestionIndex: MutableState<Int> = mutableStateOf(-1)
    var errorMessage: MutableState<String> = mutableStateOf("")
    /**
     * Seeded from the constructor; updateLanguage overwrites it.
     */
    var language: MutableState<String> = mutableStateOf(languageI)

    /**
     * Shared with the form's LazyColumn so that scrollToItemInList can move it.
     */
    val lazyListState: LazyListState = LazyListState()

    /**
     * The whole setup runs once, at construction. Nothing else reparses the JSON.
     */
    init {
        Log.e("viewmodel","init")
        // With empty params every list keeps its single null placeholder, but updateLanguage below
        // still runs.
        if (params.isNotEmpty()) {
            // The response supplies questionsList, optionsList and dynamicWidgetSubmissionList.
            // The last two may be null; questionsList is iterated directly.
            var  responseData = Gson().fromJson(params, InfraquestionResponse::class.java)
            val response = responseData.questionsList
            val optionsList2 = responseData.optionsList
            var dynamicWidgetSubmissionList2 =responseData.dynamicWidgetSubmissionList

            this.appColor = appColor
            // Drops the null placeholders before the real questions are added.
            this.questions.clear()
            this.dynamicButtonChildQuestions.clear()

            // Options are loaded before the question loop because every lookup below filters
            // optionsList.
            if (optionsList2 != null&& optionsList2.isNotEmpty()) {
                this.optionsList.addAll(optionsList2)
            }
            // Questions are handled in list order. Because dependent checkboxes read their
            // parent's formValues entry, a parent must come earlier in the list than its child.
            for (question in response) {
                this.questions.add(mutableStateOf(question))

                val value = question.value
                // "NA" is treated the same as no answer. Only unanswered checkboxes with a
                // dependentId get a value here; other unanswered questions get no formValues
                // entry.
                if (value.isNullOrEmpty() || value == "NA") {
                    if (question.input_Type?.lowercase(Locale.getDefault()) == "checkbox") {
                        val selectedOptionValue = mutableListOf<String>()
                        val selectedOptionid = mutableListOf<String>()
                        if (!question.dependentId.isNullOrEmpty()) {
                            // The parent id is the part before the first "-", so "Q3-dynamic"
                            // becomes "Q3".
                            var dependentId = if (question.dependentId?.contains("-") == true) {
                                question.dependentId?.split("-")?.get(0)
                            } else {
                                question.dependentId
                            }
                            // Reads the parent's stored option id. If the parent has no entry yet,
                            // this is an empty string and the option filter below finds nothing.
                            val stringvalue = formValues[dependentId.orEmpty()]?.optionId.orEmpty()

                            // Finds the parent's chosen option. Its child_option_selection lists
                            // preselections for children as "childId-optionId|optionValue" entries
                            // joined by commas.
                            var filterData = optionsList.filter { it.option_Id == stringvalue && it.question_Id==dependentId }.toList()
                            if (filterData.isNotEmpty()) {
                                // Several entries are split on ","; a single entry is handled in
                                // the branch that checks for "-".
                                if (filterData[0].child_option_selection?.contains(",") == true) {

                                        val splitedata = filterData[0].child_option_selection?.split(",")
                                    splitedata?.forEach {
                                        // Example: "Q5-12|Yes" splits into id "Q5" and "12|Yes".
                                        // Any text after a second "-" is ignored.
                                        if (it.contains("-")) {
                                            val getIdData = it.split("-")
                                            if (getIdData.size > 1) {
                                                val id = getIdData[0]
                                                val idfinalData = getIdData[1]
                                                // The "|" check guarantees that the split yields at
                                                // least two parts, so index 1 exists.
                                                if (idfinalData.contains("|")) {
                                                    val getStringData = idfinalData.split("|")
                                                    if (getStringData.isNotEmpty()) {
                                                        val idfianl = getStringData[0]
                                                        val optionValfinal = getStringData[1]
                                                        // Only entries aimed at this question count. Here
                                                        // the option id (for example "12") is collected, and
                                                        // its text is looked up afterwards.
                                                        if (id == question.question_Id) {

                                                            selectedOptionid.add(idfianl)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                } else if (filterData[0].child_option_selection?.contains("-") == true) {

                                    // The same parsing as above for a selection string that holds
                                    // one entry.
                                    val splitedata =
                                        filterData[0].child_option_selection?.split("-")

                                    if ((splitedata?.size ?: 0) > 1) {
                                        val id = splitedata?.get(0)
                                        val idfinalData = splitedata?.get(1)
                                        if (idfinalData?.contains("|") == true) {
                                            val getStringData = idfinalData?.split("|")

                                            if (getStringData?.isNotEmpty() == true) {
                                                val idfianl = getStringData[0]
                                                val optionValfinal = getStringData[1]
                                                if (id == question.question_Id) {
                                                    selectedOptionid.add(idfianl)
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            // Turns each preselected id into its option_Value by matching
                            // option_Id alone, across all questions, and takes the first match.
                            selectedOptionid.forEach {
                                val filterData =
                                    optionsList.filter { itFilter ->
                                        itFilter.option_Id == it }
                                        .toList()
                                val value= filterData.get(0).option_Value ?: ""
                                selectedOptionValue.add(value)
                            }


                            // Stores the joined option texts and the joined ids. For "Q5-12|Yes"
                            // this gives ids "12" and the text of option 12.
                            formValues[question.question_Id ?: ""] = QuestionValueinfra(
                                question.question_Id ?: "",
                                selectedOptionValue.joinToString(","),
                                selectedOptionid.joinToString(","),
                                question.input_Type ?: ""
                            )
                        }
                    }
                } else {
                    // An answered dropdown stores the matching option text together with the raw
                    // id. If no option matches this question, both are blank.
                    if (question.input_Type?.lowercase(Locale.getDefault()) == "dropdown") {
                        val list = optionsList.filter { it.option_Id==question.value &&it.question_Id==question.question_Id }.toList()
                        if (list.isNotEmpty()) {
                            formValues[question.question_Id ?: ""] = QuestionValueinfra(
                                question.question_Id ?: "",
                                list[0].option_Value ?: "",
                                value,
                                question.input_Type ?: ""
                            )
                        } else {
                            formValues[question.question_Id ?: ""] = QuestionValueinfra(
                                question.question_Id ?: "",
                                "",
                                "",
                                question.input_Type ?: ""
                            )
                        }
                    } else if (question.input_Type?.lowercase(Locale.getDefault()) == "checkbox") {
                        // An answered checkbox's value is a comma list of option ids. Each id is
                        // resolved to its option text for this question; ids with no match are
                        // skipped.
                        val selectedOptionValue = mutableListOf<String>()
                        val listofselectedIds: List<String>? = question.value?.split(",")
                        listofselectedIds?.forEach {
                            val list = optionsList.filter { itFilter -> itFilter.option_Id == it&& itFilter.question_Id==question.question_Id}.toList()
                            if (list.isNotEmpty()) {
                                val value= list.get(0).option_Value ?: ""
                                selectedOptionValue.add(value)
                            }

                        }
                        // A dependent checkbox also appends the parent's preselected texts to the
                        // values it already resolved. Unlike the unanswered case, it uses the text
                        // after "|" directly.
                        if (!question.dependentId.isNullOrEmpty()) {
                            var dependentId = if (question.dependentId?.contains("-") == true) {
                                question.dependentId?.split("-")?.get(0)
                            } else {
                                question.dependentId
                            }
                            // Same parent lookup as in the unanswered branch, so the same ordering
                            // rule applies.
                            val stringvalue = formValues[dependentId.orEmpty()]?.optionId.orEmpty()

                            var filterData = optionsList.filter { it.option_Id == stringvalue && it.question_Id==dependentId }.toList()
                            if (filterData.isNotEmpty()) {
                                if (filterData[0].child_option_selection?.contains(",") == true) {

                                val splitedata = filterData[0].child_option_selection?.split(",")
                                    splitedata?.forEach {
                                        if (it.contains("-")) {
                                            val getIdData = it.split("-")
                                            if (getIdData.size > 1) {
                                                val id = getIdData[0]
                                                val idfinalData = getIdData[1]
                                                if (idfinalData.contains("|")) {
                                                    val getStringData = idfinalData.split("|")
                                                    if (getStringData.isNotEmpty()) {
                                                        val idfianl = getStringData[0]
                                                        val optionValfinal = getStringData[1]
                                                        if (id == question.question_Id) {
                                                            // For "Q5-12|Yes" with this question Q5, "Yes" is
                                                            // added to the shown values. The stored ids stay the
                                                            // raw value.
                                                            selectedOptionValue.add(optionValfinal)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    } else if (filterData[0].child_option_selection?.contains("-") == true) {

                                        // Single-entry form of the preselection string, parsed the
                                        // same way.
                                        val splitedata =
                                            filterData[0].child_option_selection?.split("-")

                                        if ((splitedata?.size ?: 0) > 1) {
                                            val id = splitedata?.get(0)
                                            val idfinalData = splitedata?.get(1)
                                            if (idfinalData?.contains("|") == true) {
                                                val getStringData = idfinalData?.split("|")

                                                if (getStringData?.isNotEmpty() == true) {
                                                    val idfianl = getStringData[0]
                                                    val optionValfinal = getStringData[1]
                                                    if (id == question.question_Id) {
                                                        selectedOptionValue.add(optionValfinal)
                                                    }

                                                }


                                            }
                                        }


                                }
                                }
                        }
                        // The ids stored are the raw comma list from value; only the shown text is
                        // resolved.
                        formValues[question.question_Id ?: ""] = QuestionValueinfra(
                            question.question_Id ?: "",
                            selectedOptionValue.joinToString(","),
                            value,
                            question.input_Type ?: ""
                        )
                    } else {
                        // Any other input type stores its raw value twice, as both the value and
                        // the id.
                        formValues[question.question_Id ?: ""] = QuestionValueinfra(
                            question.question_Id ?: "",
                            value,
                            value,
                            question.input_Type ?: ""
                        )

                    }
                }


            }



            // Second pass, which runs after all top-level answers exist, because the repeat count
            // is read from formValues.
            for (question in questions) {
                if (question.value?.input_Type?.lowercase(Locale.getDefault()) == "dynamicbutton") {
                    // The button's stored value is the repeat count and goes through toInt, so it
                    // has to be a whole number. A missing entry counts as "0".
                    val value = formValues[question.value?.question_Id]?.value ?: "0"
                    val assignedData = questions.filter {
                        Log.i("vales", "{${it.value?.dependentId} ${it.value?.question_Id}}")
                        // Children are questions whose dependentId, split on "||" and "&&",
                        // contains "<buttonId>-dynamic". Example: "Q1-dynamic||Q4-dynamic" matches
                        // buttons Q1 and Q4.
                        it.value?.dependentId != null && it.value!!.dependentId!!.split("||", "&&").any { d -> d == "${question.value?.question_Id}-dynamic" } }
                        .toList()
                    // With a count of 0 no children are generated. With a count of 2, each child
                    // gets two copies, numbered 1 and 2.
                    if (value.toInt() != 0) {
                        for (i in 1..value.toInt()) {
                            for (question in assignedData) {
                                // Child copies are generated only when the JSON carries a
                                // non-empty dynamicWidgetSubmissionList.
                                if (!dynamicWidgetSubmissionList2.isNullOrEmpty()) {
                                    val data = dynamicWidgetSubmissionList2.filter { itfilter -> itfilter.childQuestionId == question.value?.question_Id }.toList()
                                    // The i-th saved submission for this child becomes the i-th
                                    // copy's value; with no submissions, the value is blank.
                                    val value2 = if (data.isNotEmpty()) data[i - 1].value else ""
                                    // Builds the copy from the child's fields. Its id is
                                    // "<dependentId before first '-'>_<childId>_<i>", for example
                                    // "Q1_Q7_2" for child Q7 of button Q1 in repeat 2.
                                    this.dynamicButtonChildQuestions.add(
                                        mutableStateOf(
                                            Questions(
                                                allowedActions = "",
                                                calculatedFormula = "",
                                                inputAllowedValues = question.value?.inputAllowedValues
                                                    ?: "",
                                                input_Type = question.value?.input_Type ?: "",
                                                input_Values = question.value?.input_Values ?: "",
                                                dependentId = question.value?.dependentId ?: "",
                                                IS_Disabled = question.value?.IS_Disabled ?: "",
                                                IS_Mandatory = question.value?.IS_Mandatory ?: "",
                                                maxOptions = "Y",
                                                maximum_Length = question.value?.maximum_Length
                                                    ?: "",
                                                minimum_Length = question.value?.minimum_Length
                                                    ?: "",
                                                maximum_Value = question.value?.maximum_Value ?: "",
                                                minimum_Value = question.value?.minimum_Value ?: "",
                                                question_Id = "${question.value?.dependentId?.split("-")?.get(0)}_${question.value?.question_Id}_${i}",
                                                question_Name = question.value?.question_Name ?: "",
                                                question_Name_Temp = question.value?.question_Name_Temp
                                                    ?: "",
                                                question_Name_Telugu = question.value?.question_Name_Telugu
                                                    ?: "",
                                                value = value2,
                                                fontSize = question.value?.fontSize ?: "",
                                                hint = question.value?.hint ?: "",
                                                regex = question.value?.regex ?: "",



                                                )

                                        )
                                    )


                                    // This filter narrows the submissions to the child's parent,
                                    // so answers are seeded only for children whose submissions
                                    // name that parent.
                                    var assignedData= dynamicWidgetSubmissionList2.filter { itfilter -> itfilter.childQuestionId == question.value?.question_Id && itfilter.parentQuestionId==question.value?.dependentId?.split("-")?.get(0)}.toList()
try{

                                    // Uses the same composed key as the generated copy so that the
                                    // copy and its answer line up.
                                    if(assignedData.isNotEmpty())
                                    {
                                        // Mirrors the top-level rules: dropdowns resolve one
                                        // option, checkboxes resolve a comma list, and anything
                                        // else is stored raw.
                                        val inputType = question.value?.input_Type?.lowercase(Locale.getDefault())
                                        when (inputType) {
                                            "dropdown" -> {
                                                val list = optionsList.filter { it.option_Id==value2&&it.question_Id==question.value?.question_Id }.toList()
                                                if (list.isNotEmpty()) {
                                                    formValues["${question.value?.dependentId?.split("-")?.get(0)}_${question.value?.question_Id}_${i}"] =
                                                        QuestionValueinfra(
                                                            "${question.value?.dependentId?.split("-")?.get(0)}_${question.value?.question_Id}_${i}",
                                                            list[0].option_Value ?: "",
                                                            value2,
                                                            question.value?.input_Type ?: ""
                                                        )
                                                } else {
                                                    formValues["${question.value?.dependentId?.split("-")?.get(0)}_${question.value?.question_Id}_${i}"] = QuestionValueinfra(
                                                        "${question.value?.dependentId?.split("-")?.get(0)}_${question.value?.question_Id}_${i}", "", "",
                                                        question.value?.input_Type ?: ""
                                                    )
                                                }
                                            }
                                            "checkbox" -> {
                                                // Checkbox ids come from the i-th submission value.
                                                // Ids that have no option for this child are
                                                // skipped.
                                                val selectedOptionValue = mutableListOf<String>()
                                                val listofselectedIds: List<String>? =
                                                    value2?.split(",")
                                                listofselectedIds?.forEach {
                                                    val list = optionsList.filter { itFilter ->itFilter.option_Id == it&& itFilter.question_Id==question.value?.question_Id }
                                                        .toList()
                                                    if (list.isNotEmpty()) {
                                                        val value= list.get(0).option_Value ?: ""
                                                        selectedOptionValue.add(value)
                                                    }
                                                }


                                                formValues["${question.value?.dependentId?.split("-")?.get(0)}_${question.value?.question_Id}_${i}"] =
                                                    QuestionValueinfra(
                                                        "${question.value?.dependentId?.split("-")?.get(0)}_${question.value?.question_Id}_${i}",
                                                        selectedOptionValue.joinToString(","),
                                                        value2,
                                                        question.value?.input_Type ?: ""
                                                    )
                                            }
                                            else -> {
                                                formValues["${question.value?.dependentId?.split("-")?.get(0)}_${question.value?.question_Id}_${i}"] =
                                                    QuestionValueinfra(
                                                        "${question.value?.dependentId?.split("-")?.get(0)}_${question.value?.question_Id}_${i}",
                                                        value2,
                                                        value2,
                                                        question.value?.input_Type ?: ""
                                                    )
                                            }
                                        }
                                    }
                                }
                                    catch (e:Exception)
                                    {
                                        // An exception here is only logged; init continues with
                                        // the next child.
                                        Log.e("DROP",e.toString())
                                    }

                                }

                            }
                        }
                    }
                }
            }
        }

        // Runs whether params was empty or not, replacing questions and optionsList with copies
        // for the current language.
        updateLanguage(language.value)

    }

    /**
     * Appends an empty string to the question's list of dynamic text fields, creating the list on
     * first use. Each call adds one more field.
     */
    fun addDynamicTextField(questionId: String) {
        if (dynamicTextFields.containsKey(questionId)) {
            dynamicTextFields[questionId]?.add("")
        } else {
            dynamicTextFields[questionId] = mutableStateListOf()
            dynamicTextFields[questionId]?.add("")
        }

    }

    /**
     * Clears only the answers. Questions, options and generated children stay in place.
     */
    fun clearData() {

        formValues.clear()


    }

    /**
     * Resets the flag to -1, which means no question is marked in error.
     */
    fun clearError() {
        errorQuestionIndex.value = -1
    }

    /**
     * Marks the index as the error question and scrolls there. scrollToItem is a suspend call, so
     * it runs in viewModelScope on the main dispatcher and is cancelled when the ViewModel is
     * cleared.
     */
    fun scrollToItemInList(index: Int) {
        errorQuestionIndex.value = index
        Log.e("scrollToItemInList", index.toString())
        viewModelScope.launch(Dispatchers.Main) {
            // Scroll the LazyColumn to the specified item index
            lazyListState.scrollToItem(index)

        }

    }

    /**
     * The message is kept separately from errorQuestionIndex, so callers set both when they flag
     * an error.
     */
    fun updateErrorMessage(message: String) {
        this.errorMessage.value = message
    }

    /**
     * Keyed by the value's own questionId, so an existing answer for that id is replaced rather
     * than duplicated.
     */
    fun updateFormValue(questionValue: QuestionValueinfra) {
        formValues[(questionValue.questionId)] = questionValue
    }

    /**
     * Rebuilds questions and options as copies produced by copyNewObject for the given language.
     * formValues is left unchanged.
     */
    fun updateLanguage(language: String) {

        this.language.value = language
        // The temp lists are cleared first so that stale entries from an earlier call are not
        // copied again.
        this.questionsTemp.clear()
        this.optionsListTemp.clear()

        // The old state wrappers are kept in the temp lists, because the live lists are cleared
        // before the copies are built.
        this.questionsTemp.addAll(this.questions)
        this.optionsListTemp.addAll(this.optionsList)

        // Every call swaps in new MutableState objects, so any reference to an old wrapper no
        // longer follows the list.
        this.questions.clear()
        this.optionsList.clear()

        // A null question, such as the placeholder left by empty params, stays null.
        for (que in this.questionsTemp) {
            this.questions.add(mutableStateOf(que.value?.copyNewObject(this.language.value)))
        }

        for (o in this.optionsListTemp) {
            this.optionsList.add(o.copyNewObject(this.language.value))
        }

    }

    /**
     * Process-wide shared instance that is created outside any ViewModelProvider.
     */
    companion object {
        /**
         * Volatile makes an instance written inside the lock visible to threads that read it
         * without taking the lock.
         */
        @Volatile
        private var instance: DynamicFormViewModelInfra? = null
        /**
         * params and the colour matter only on the first call. Later calls return the existing
         * instance and ignore their arguments, and the language is always the default.
         */
        fun getInstance(params: String, long: Color): DynamicFormViewModelInfra {
            // The first null check avoids locking once the instance exists. The second check,
            // inside the lock, stops two threads from both creating one.
            return instance ?: synchronized(this) {
                instance ?: DynamicFormViewModelInfra(params, long).also { instance = it }
            }

        }

    }
}
