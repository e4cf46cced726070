package com.tcs.dyamicfromlib.INFRA_Module.widgets

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra

/**
 * The outlined text field of the form's widgets. A dropdown field (isDropDown) is drawn disabled, so
 * that it takes no focus and a click on it reaches the caller's modifier (which opens the dialog);
 * its callers give the disabled colours for that reason. hintText is shown when no placeholder is
 * given. viewModel is the form the field belongs to.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CustomOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    viewModel: DynamicFormViewModelInfra? = null,
    isDropDown: Boolean = false,
    hintText: String? = null
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled && !isDropDown,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder ?: hintText?.let { { Text(it) } },
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors
    )
}
