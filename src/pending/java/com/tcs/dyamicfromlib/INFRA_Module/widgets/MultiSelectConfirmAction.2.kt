/*
 * Validates how many entries in selectedItems are checked against optional minimum and maximum
 * limits. The limits are read from shared refs when confirm is pressed. On success it passes the
 * checked option ids to onConfirm. Otherwise it reports a message through listener.onError. In
 * every branch, clearAllChild then runs for the question.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild

internal class MultiSelectConfirmAction(
    private val minValue: kotlin.jvm.internal.Ref.ObjectRef<String?>,
    private val maxValue: kotlin.jvm.internal.Ref.ObjectRef<String?>,
    private val onConfirm: (Set<String>) -> Unit,
    private val  selectedItems: SnapshotStateMap<String, CheckboxSelectionState>,
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions,
    private val listener: FormListenerInfra
) : () -> Unit{
    override fun invoke() {
        // Both limits are set. Each must parse as an integer, or the non-null assertions throw.
        if(minValue.element?.isNotEmpty() == true && maxValue.element?.isNotEmpty() == true){
            val minValue =  minValue.element!!.toIntOrNull()!!
            // Parsed eagerly, checked only when the minimum is met
            val maxValue = maxValue.element!!.toIntOrNull()
            val selectedItemsData = selectedItems.filter { it.value.isChecked }
            // For example, with min 2 and max 4, 3 checked calls onConfirm, 1 reports "at least
            // 2", and 5 reports "up to 4".
            if (selectedItemsData.size < minValue) {
                listener.onError("Please select at least ${this.minValue.element} options")
            } else if (selectedItemsData.size > maxValue!!) {
                listener.onError("Please select up to ${this.maxValue.element} options")
            } else {
                onConfirm(selectedItemsData.keys)
            }
            // clearAllChild runs whether validation passed or failed. The return skips the call at
            // the end of the method.
            clearAllChild(viewModel,question.Question_Id?:"")
            return
        }
        // Only the minimum is set. A non-numeric value makes toInt throw.
        if(minValue.element?.isNotEmpty() == true) {
            if (minValue.element != null){
                val selectedItemsData = selectedItems.filter { it.value.isChecked }
                if (selectedItemsData.size >= minValue.element!!.toInt()){
                    onConfirm(selectedItemsData.keys)
                } else{
                    listener.onError("Please select at least ${minValue.element} options")
                }
            }
        } else if(maxValue.element?.isNotEmpty() == true){
            if (maxValue.element != null){
                val selectedItemsData = selectedItems.filter { it.value.isChecked }
                if (selectedItemsData.size <= maxValue.element?.toIntOrNull()!!){
                    onConfirm(selectedItemsData.keys)
                } else{
                    listener.onError("Please select up to ${maxValue.element} options")
                }
            }
        } else{
            // No limits are set, so any number of checked items, zero included, is confirmed.
            onConfirm(selectedItems.filter { it.value.isChecked}.keys)
        }
        // Reached on the single-limit and no-limit paths, including those that reported an error.
        clearAllChild(viewModel,question.Question_Id?:"")
    }
}
