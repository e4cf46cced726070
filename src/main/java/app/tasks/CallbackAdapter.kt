/*
 * Handles two callbacks using the objects it was built with: a dropdown pick on an audit
 * sub-question, and downloaded bytes arriving for a form submission. For a pick, it collects the
 * option values already chosen on the filtered questions and refuses a repeat. For bytes, it
 * caches them by URL and then reports success.
 */
package app.tasks

import app.adapters.AuditQuestionAdapter
import app.adapters.AuditFixedFilterPredicate
import app.adapters.AuditQuestionViewHolder

import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList

import app.ui.DropdownItemListener

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList
import java.util.stream.Collectors

/**
 * Each method casts target, source and extra to the types it expects. A construction with
 * mismatched types fails with ClassCastException.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
    val source: Any?,
    val extra: Any?
) : DropdownItemListener, Consumer<Any> {
    override fun onItemSelected(pojo: SearchableDropdownItemPojo?) {
        val adapter = target as AuditQuestionAdapter
        val holder = source as AuditQuestionViewHolder
        val subQuestion = extra as AuditSubQuestionsList
        // A null selection leaves the stored answer and the dropdown text unchanged.
        if (pojo != null) {
            // Only questions that pass AuditFixedFilterPredicate(0) are checked for repeats. The
            // collected list is new, so adapter.questions itself is not changed here.
            val tempAuditSubQuestions = adapter.questions.stream()
                .filter(AuditFixedFilterPredicate(0))
                .collect(Collectors.toList())
            val existingValues: MutableList<String?> = ArrayList<String?>()
            val questionIterator: Iterator<*> = tempAuditSubQuestions.iterator()

            // This loop runs over the questions until they are used up. The branch below runs
            // once, after every filtered question has been scanned, and then returns.
            while (true) {
                if (!questionIterator.hasNext()) {
                    // A pick named "n/a", compared without case, is always accepted, even when
                    // repeated. Any other name is refused if it is already in existingValues;
                    // otherwise the picked id is stored. Example: if another question holds an
                    // option whose value is "Yes", picking "Yes" is refused.
                    if (!pojo.name.equals("n/a", ignoreCase = true) && existingValues.contains(pojo.name)) {
                        val message =
                            "Please select a different value for " + subQuestion.subComponentName
                        // After the dialog, the value of the question at this holder's position is
                        // cleared and the dropdown shows "Select" again, so the repeated value is
                        // not kept.
                        Utils.showDialogForContext(adapter.context, message)
                        (adapter.questions.get(holder.adapterPosition) as AuditSubQuestionsList)
                            .value = ""
                        holder.searchableDropdown.setDropdownText("Select")
                    } else {
                        (adapter.questions.get(holder.adapterPosition) as AuditSubQuestionsList)
                            .value = pojo.id
                    }

                    return
                }

                val question = questionIterator.next() as AuditSubQuestionsList
                // Every option is scanned for each filtered question, so the work grows with
                // questions times options.
                val optionIterator: Iterator<*> = adapter.allOptions.iterator()

                while (optionIterator.hasNext()) {
                    val option = optionIterator.next() as AuditOptions
                    // An option counts when all of these hold: its module, component and
                    // sub-component IDs match the question's; its optionID equals the question's
                    // stored value; and its own value is not "n/a". All comparisons ignore case.
                    // The option's value, not its id, is collected, because pojo.name is what gets
                    // checked against it.
                    if (option.moduleID.equals(question.moduleID, ignoreCase = true) && option.componentID.equals(
                            question.componentID,
                            ignoreCase = true
                        ) && option.subComponentID.equals(
                            question.subComponentID,
                            ignoreCase = true
                        ) && option.optionID.equals(question.value, ignoreCase = true) && !option.value.equals(
                            "n/a",
                            ignoreCase = true
                        )
                    ) {
                        existingValues.add(option.value)
                    }
                }
            }
        }
    }
    /**
     * Non-null bytes are stored under the PDF URL in remotePdfBytes before onSuccess runs, so that
     * callback can already find them.
     */
    override fun accept(result: Any) {
        val dynamicLibraryDashboardActivity = target as DynamicLibraryDashboardActivity
        val pdfUrl = source as String
        val submission = extra as DynamicFormSubmissionList
        val isSuccessfull = result as ByteArray?
        if (isSuccessfull != null) {
            dynamicLibraryDashboardActivity.remotePdfBytes[pdfUrl] = isSuccessfull
            dynamicLibraryDashboardActivity.onSuccess(submission)
        } else {
            DynamicLibraryDashboardActivity.NO_REQUEST_CODE
        }
    }

}
