/*
 * Validates a multi-select answer when the user confirms it. It counts the entries in the shared
 * selection map whose state is checked and compares that count with minimum and maximum bounds
 * held in mutable references. It then either passes the checked keys to the confirm callback or
 * reports a message through the form listener. The bounds are read when invoke runs, so changes
 * made to the references after construction still take effect.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.clearAllChild
import kotlin.jvm.internal.Ref

internal class MultiSelectConfirmAction(
    private val minValue: Ref.ObjectRef<String?>,
    private val maxValue: Ref.ObjectRef<String?>,
    private val onConfirm: (Set<String>) -> Unit,
    private val selectedItems: MutableMap<String, CheckboxSelectionState>,
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions,
    private val listener: FormListenerInfra
) : Function0<Unit> {
    override fun invoke() {
        // Checks the number of checked options against the optional min/max bounds before confirming.
        if (!minValue.element.isNullOrEmpty() && !maxValue.element.isNullOrEmpty()) {
            val minInt = minValue.element!!.toIntOrNull()
            val maxInt = maxValue.element!!.toIntOrNull()
            val selectedCount = checkedCount()
            if (selectedCount < minInt!!) {
                listener.onError("Please select at least ${minValue.element} options")
            } else if (selectedCount <= maxInt!!) {
                onConfirm(checkedKeys())
            } else {
                listener.onError("Please select up to ${maxValue.element} options")
            }
        } else if (!minValue.element.isNullOrEmpty()) {
            minValue.element?.let { min ->
                val selectedCount = checkedCount()
                if (selectedCount >= min.toInt()) {
                    onConfirm(checkedKeys())
                } else {
                    listener.onError("Please select at least ${minValue.element} options")
                }
            }
        } else if (maxValue.element.isNullOrEmpty()) {
            onConfirm(checkedKeys())
        } else {
            // Only a maximum is set, so a count from zero up to max is accepted.
            maxValue.element?.let { max ->
                val selectedCount = checkedCount()
                val maxInt = max.toIntOrNull()
                if (selectedCount <= maxInt!!) {
                    onConfirm(checkedKeys())
                } else {
                    listener.onError("Please select up to ${maxValue.element} options")
                }
            }
        }
        // Runs after every branch, whether the selection was confirmed or rejected.
        clearAllChild(viewModel, question.question_Id ?: "")
    }

    /**
     * Returns only the keys of checked entries; entries that are present but unchecked are left
     * out.
     */
    private fun checkedKeys() = selectedItems.filterValues { it.isChecked }.keys

    private fun checkedCount() = selectedItems.count { it.value.isChecked }
}
