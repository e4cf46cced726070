/*
 * Draws each option as one row in a lazy list. Each row holds a checkbox and then either a 200dp
 * network image or a text label. The checkbox's checked and enabled states come from a shared
 * selection map keyed by option_Id. The same map is passed on to a checked-change handler along
 * with the option, its enabled flag and the full option list. The view model supplies the accent
 * color for checked boxes and the loading spinner. The class is itself a function of
 * LazyListScope, so it can be given wherever lazy list content is expected.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl

/**
 * The selection map is owned by the caller. Reading it during composition lets the affected rows
 * recompose when its entries change.
 */
private class MultiSelectOptionsContent(
    private val optionValues: List<Options>,
    private val selectedItems: SnapshotStateMap<String, CheckboxSelectionState>,
    private val viewModel: DynamicFormViewModelInfra,
    private val question: Questions
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val targetOptions = optionValues
        lazyColumn.items(targetOptions) { option ->
            val isDisabled = selectedItems[option.option_Id]?.isDisabled ?: false

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // An option missing from the map shows as unchecked. For example, an empty map
                // draws every box enabled and unchecked.
                val isSelected = selectedItems[option.option_Id]?.isChecked ?: false
                // The handler receives the enabled flag computed above and the whole option list,
                // not just this row's option.
                val checkedChange = CheckboxWidgetMultiSelectDialogCheckedChange(
                    option,
                    selectedItems,
                    !isDisabled,
                    targetOptions
                )
                // The checkbox's enabled state matches the flag given to the handler, so a
                // disabled option is drawn gray and cannot be toggled here.
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = checkedChange,
                    enabled = !isDisabled,
                    colors = CheckboxDefaults.colors(
                        checkedColor = viewModel.appColor,
                        disabledColor = Color.Gray
                    )
                )
                // A null option value becomes an empty string before the URL check. The text
                // branch applies the same fallback.
                val optionValue = option.option_Value ?: ""
                if (isUrl(optionValue)) {
                    val imageModifier = Modifier
                        .width(200.dp)
                        .height(200.dp)
                    SubcomposeAsyncImage(
                        model = optionValue,
                        contentDescription = "network image",
                        modifier = imageModifier,
                        loading = {
                            CircularProgressIndicator(color = viewModel.appColor)
                        }
                    )
                } else {
                    // A null question font size falls back to 14sp. A fontSize of 18 renders at
                    // 18sp.
                    val fontSize = question.fontSize?.sp ?: 14.sp
                    Text(
                        text = option.option_Value ?: "",
                        fontSize = fontSize,
                        style = TextStyle(
                            color = Color.Black
                        )
                    )
                }
            }
        }
    }
}
