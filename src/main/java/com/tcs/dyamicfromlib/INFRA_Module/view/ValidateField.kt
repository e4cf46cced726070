package com.tcs.dyamicfromlib.INFRA_Module.view

import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicWidgetQuestionValue
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions

/**
 * What the app's screens call on a form they show: validation and submission of the answers, and
 * the answers and options the screen fetched for the form afterwards.
 */
class ValidateField {
    companion object {

        /**
         * Checks the visible questions in order: a mandatory one needs an answer, a "CompareValue"
         * or "FindValue" answer must meet its rule. The first failure is flagged on its question
         * and reported to listener.onError; with none, listener.onSuccess gets the answers of the
         * visible questions and of the DynamicButton sections.
         */
        fun validateFieldAndReturnJson(listener: FormListenerInfra, viewModel: DynamicFormViewModelInfra) {
            viewModel.clearError()
            for ((index, state) in viewModel.questions.withIndex()) {
                val question = state.value ?: continue
                if (question.is_Visible != "Y") continue
                val answer = viewModel.formValues[question.question_Id]?.value.orEmpty()
                val children = viewModel.dynamicButtonChildQuestions.mapNotNull { it.value }
                    .filter { it.question_Id?.substringBefore("_") == question.question_Id && it.is_Visible != "N" }
                val missing = if (question.IS_Mandatory == "Y" && answer.isEmpty()) question
                else children.firstOrNull { it.IS_Mandatory == "Y" && viewModel.formValues[it.question_Id]?.value.isNullOrEmpty() }
                if (missing != null) {
                    val message = "Please enter ${missing.question_Name ?: "value"}"
                    viewModel.updateErrorMessage(message)
                    viewModel.scrollToItemInList(index)
                    listener.onError(message)
                    return
                }
                if (answer.isNotEmpty() && question.input_Type == "CompareValue" && !compareAndValidateValue(state, viewModel, listener, index)) return
                if (answer.isNotEmpty() && question.input_Type == "FindValue" && !findAndValidatePercentage(state, viewModel, listener, index)) return
            }
            val visible = viewModel.questions.mapNotNull { it.value }.filter { it.is_Visible == "Y" }
            val submissionList = visible.map {
                viewModel.formValues[it.question_Id] ?: QuestionValueinfra(it.question_Id ?: "", "", "", it.input_Type ?: "")
            }
            // Section answers are kept under "<parent>_<child>_<sequence>".
            val dynamicList = viewModel.dynamicButtonChildQuestions.mapNotNull { it.value }.mapNotNull { child ->
                val parts = child.question_Id?.split("_") ?: return@mapNotNull null
                val answer = viewModel.formValues[child.question_Id] ?: return@mapNotNull null
                if (parts.size < 3) return@mapNotNull null
                DynamicWidgetQuestionValue(parts[0], parts[1], parts[2], answer.value, answer.optionId, child.input_Type ?: "")
            }
            listener.onSuccess(DynamicFormSubmissionList(submissionList, dynamicList))
        }

        /**
         * Sets the answer of a question from the screen, e.g. the result of its own check ("" to
         * clear it) or the address of a file it uploaded.
         */
        fun sendSuccessStatus(questionId: String, downloadUrl: String?, viewModel: DynamicFormViewModelInfra) {
            val inputType = viewModel.formValues[questionId]?.inputType
                ?: viewModel.questions.firstOrNull { it.value?.question_Id == questionId }?.value?.input_Type.orEmpty()
            viewModel.updateFormValue(QuestionValueinfra(questionId, downloadUrl.orEmpty(), downloadUrl.orEmpty(), inputType))
        }

        /**
         * The address of a file the screen uploaded for the question becomes its answer.
         */
        @Suppress("UNUSED_PARAMETER")
        fun sendUploadedFileUrl(questionId: String, uri: String, viewModel: DynamicFormViewModelInfra, validateCallback: FormListenerInfra?) {
            sendSuccessStatus(questionId, uri, viewModel)
        }

        /**
         * Answers the screen fetched for the selection it was asked about (a "Find", or a key such as
         * a student) fill the form: each question's value, and the label of its chosen option.
         */
        @Suppress("UNUSED_PARAMETER")
        fun sendAssesmentResponseData(
            questionId: String,
            dependentParentQuestionID: String,
            questions: List<Questions>,
            viewModel: DynamicFormViewModelInfra,
            searchedAssessmentValue: String,
            formListener: FormListenerInfra?
        ) {
            for (question in questions) {
                val id = question.question_Id ?: continue
                val value = question.value.orEmpty()
                val index = viewModel.questions.indexOfFirst { it.value?.question_Id == id }
                if (index >= 0) viewModel.questions[index].value = viewModel.questions[index].value?.copy(value = value)
                val inputType = question.input_Type?.takeIf { it.isNotEmpty() }
                    ?: viewModel.questions.getOrNull(index)?.value?.input_Type.orEmpty()
                val labels = value.split(",").mapNotNull { optionId ->
                    viewModel.optionsList.firstOrNull { it.question_Id == id && it.option_Id == optionId }?.option_Value
                }
                val label = if (labels.isEmpty()) value else labels.joinToString(",")
                viewModel.updateFormValue(QuestionValueinfra(id, label, value, inputType))
            }
        }

        /**
         * Results of a "Search" question: they replace the options shown under it, and the searched
         * text becomes its answer.
         */
        @Suppress("UNUSED_PARAMETER")
        fun sendSearchViewResponseData(
            tempOptionList: List<Options>,
            viewModel: DynamicFormViewModelInfra,
            questionId: String,
            searchedAssessmentValue: String,
            optionId: String,
            validfunction: FormListenerInfra?
        ) {
            viewModel.optionsList.removeIf { it.question_Id == questionId }
            viewModel.optionsList.addAll(tempOptionList.map { if (it.question_Id.isNullOrEmpty()) it.copy(question_Id = questionId) else it })
            viewModel.updateFormValue(QuestionValueinfra(questionId, searchedAssessmentValue, optionId, "Search"))
        }

        /**
         * A search that brought back both options and questions: the options replace those under
         * the search question, whose answer becomes the chosen id (shown as options, its label, when
         * given), and the questions' answers fill the form.
         */
        fun sendNewSearchViewResponseDataList(
            questionId: String,
            questionsList: List<Questions>,
            optionList: MutableList<Options>,
            validfunction: FormListenerInfra?,
            viewModel: DynamicFormViewModelInfra,
            searchValueId: String,
            options: String?
        ) {
            sendSearchViewResponseData(optionList, viewModel, questionId, options ?: searchValueId, searchValueId, validfunction)
            sendAssesmentResponseData(questionId, "", questionsList, viewModel, searchValueId, validfunction)
        }

        fun matchesQuestionId(value: String, option: Options): Boolean = option.question_Id == value

        fun matchesDependantQuestionId(value: String, option: Options): Boolean = option.dependantQuestionId == value
    }
}
