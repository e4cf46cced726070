/*
 * Holds one checkbox's checked, disabled and default flags as mutable state.
 */
package com.tcs.dyamicfromlib.INFRA_Module.data

/**
 * Equality and hashing use the current values of all three flags.
 */
data class CheckboxSelectionState(
    var isChecked: Boolean,
    var isDisabled: Boolean,
    var isDefaultValue: Boolean)
