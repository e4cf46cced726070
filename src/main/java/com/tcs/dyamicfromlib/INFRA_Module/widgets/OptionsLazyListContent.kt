/*
 * Builds one checkbox row per option inside a lazy list. Each row reads its checked and disabled
 * flags from a caller-supplied snapshot map keyed by option id. A tap writes a new entry into that
 * map and then recomputes a caller-supplied select-all flag, so the caller sees every change
 * through shared state.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

import androidx.compose.ui.Alignment


class OptionsLazyListContent(
    private val optionValues: List<Options>,
    private val selectedItems: SnapshotStateMap<String?, CheckboxSelectionState>,
    private val viewModel: DynamicFormViewModelInfra,
    private val options: List<Options>,
    private val question: Questions,
    private val isCheckedForSelectAllDelegate: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {

    /**
     * Called with the scope of a lazy list; each option becomes one lazily composed item.
     */
    override fun invoke(lazyColumnScope: LazyListScope) {
        // Inside this method, options means optionValues, not the constructor property of the same
        // name.
        val options = optionValues
        val selectedItems = selectedItems
        val viewModel = viewModel
        val isCheckedForSelectAll = isCheckedForSelectAllDelegate

        // Rows come from optionValues, and the select-all flag below is computed over the same
        // rows.
        lazyColumnScope.items(options) { option ->
            // An option marked as disabled in the selection map cannot be toggled
            val isDisabled = selectedItems[option.option_Id]?.isDisabled ?: false
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // An option with no map entry shows as unchecked. Reading the snapshot map here
                // makes the row recompose when its entry changes.
                val isChecked = selectedItems[option.option_Id]?.isChecked ?: false
                // A tap replaces the whole entry, keeps the current disabled flag and clears
                // isDefaultValue. The select-all flag becomes true only if every option is
                // checked: with three options and two checked, checking the third sets it true,
                // and unchecking any one sets it false.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { checked ->
                        selectedItems[option.option_Id] = CheckboxSelectionState(isChecked = checked, isDisabled = isDisabled, isDefaultValue = false)
                        isCheckedForSelectAll.value = options.all { selectedItems[it.option_Id]?.isChecked == true }
                    },
                    enabled = !isDisabled,
                    colors = CheckboxDefaults.colors(
                        checkedColor = viewModel.appColor,
                        disabledColor = Color.LightGray
                    )
                )
                // A null option value shows as empty text.
                Text(
                    text = option.option_Value ?: "",
                    style = TextStyle(color = Color.Black, fontSize = 16.sp)
                )
            }
        }
    }
}
