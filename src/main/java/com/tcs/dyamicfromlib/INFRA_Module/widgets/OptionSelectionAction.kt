/*
 * Applies one checkbox change to a shared map of selection states keyed by option id. The option
 * whose id is "na" is exclusive: ticking it unchecks and disables every other entry, and unticking
 * it unchecks and re-enables them. Every other option is handed to HandleOptionWithOptionValue.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import com.tcs.dyamicfromlib.INFRA_Module.data.CheckboxSelectionState
import com.tcs.dyamicfromlib.INFRA_Module.data.Options
import kotlin.jvm.internal.Ref

internal class OptionSelectionAction(
    private val option: Options,
    private val selectedItems: MutableMap<String, CheckboxSelectionState>,
    private val isEnabled: Ref.BooleanRef,
    private val optionValues: List<Options>
) : Function1<Boolean, Unit> {


    override fun invoke(newCheckState: Boolean) {
        if (option.option_Id == "na") {
            if (newCheckState) {
                selectedItems.forEach { (key, state) ->
                    if (key != "na") {
                        state.isChecked = false
                        state.isDisabled = true
                    }
                }
            } else {
                // Unticking "na" also leaves every other box cleared, so the selection starts out
                // empty.
                selectedItems.forEach { (key, state) ->
                    if (key != "na") {
                        state.isChecked = false
                        state.isDisabled = false
                    }
                }
            }
            // The "na" entry is replaced rather than mutated. Its second flag is the inverse of
            // the shared enabled reference, and its third flag is always false.
            selectedItems[option.option_Id] = CheckboxSelectionState(newCheckState, !isEnabled.element, false)
        } else {
            HandleOptionWithOptionValue(option, selectedItems, newCheckState, isEnabled.element, optionValues)
        }
    }

    }
