/*
 * Handles a checkbox change for one option of a question. It writes the new checked state into the
 * shared selectedItems map, keyed by option_Id. It then rescans that question's options to keep
 * the select-all flag in step with the map.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions

internal class OptionCheckedChangeAction(
    private val selectedItems: SnapshotStateMap<String, CheckboxSelectionState>,
    private val option: Options,
    private val isEnabled: kotlin.jvm.internal.Ref.BooleanRef,
    private val options: List<Options>,
    private val question: Questions,
    private val  isCheckedForSelectAll: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // isEnabled is a shared ref read at call time, so the stored disabled flag is its current
        // inverse. A null option_Id falls back to the empty-string key.
        selectedItems[option.option_Id ?: ""] = CheckboxSelectionState(it, !isEnabled.element, false)

        // Options belonging to this question
        val questionOptions = options.filter { item -> item.question_Id == question.question_Id }

        // Update select-all state: stays checked only while every option is selected
        for (item in questionOptions) {
            // The flag ends true only if every option is present and checked. For example, if 2 of
            // 3 are checked, the first miss sets it false and stops. If the question has no
            // options, the loop never runs and the flag keeps its old value.
            if (selectedItems.keys.contains(item.option_Id) && selectedItems[item.option_Id]?.isChecked ?: false) {
                isCheckedForSelectAll.value = true
            } else {
                isCheckedForSelectAll.value = false
                break
            }
        }
    }
}
