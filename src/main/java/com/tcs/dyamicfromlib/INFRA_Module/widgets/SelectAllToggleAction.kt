/*
 * Handles the select-all checkbox. It stores the new value in isCheckedForSelectAll, then marks
 * options checked or unchecked in the shared selectedItems map.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options

internal class SelectAllToggleAction(
    private val optionValues: List<Options>,
    private val isCheckedForSelectAll: MutableState<Boolean>,
    private val selectedItems: SnapshotStateMap<String, CheckboxSelectionState>) : (Boolean) -> Unit{
    override fun invoke(it: Boolean) {
        isCheckedForSelectAll.value = it
        // Only options whose IS_Disabled is exactly "N" are written. Options marked "Y" or null
        // keep their current entries, so disabled choices stay as they were.
        if (it) {
            // Select all enabled items
            optionValues.map { it.option_Id }
            optionValues.map { it.option_Value }
            optionValues.forEach { item ->
                if(item.IS_Disabled == "N") {
                    // Only "N" items reach this line, so the disabled flag written here is always
                    // false. A null option_Id uses the empty-string key.
                    selectedItems[item.option_Id ?: ""] = CheckboxSelectionState(true, item.IS_Disabled == "Y", false)
                }
            }
        } else {
            // Deselect all enabled items
            optionValues.forEach { item ->
                if(item.IS_Disabled == "N"){
                    selectedItems[item.option_Id ?: ""] = CheckboxSelectionState(false, item.IS_Disabled == "Y", false)
                }
            }
        }
    }
}
