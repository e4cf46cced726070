/*
 * Builds a visual transformation that shows the first eight characters of the text as the mask
 * character and the rest unchanged, without altering the field's stored value.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

fun customMaskTransformation(maskChar: Char='X'): VisualTransformation {
    return VisualTransformation { text: AnnotatedString ->
        val originalText = text.text
        // Length is preserved, so identity offset mapping stays valid: 12 characters display as 8
        // masks followed by the last 4.
        val maskedText = if (originalText.length > 8) {
            "$maskChar".repeat(8) +
                    originalText.takeLast(originalText.length - 8)

        } else {
            "$maskChar".repeat(originalText.length)
        }

        TransformedText(
            AnnotatedString(maskedText),
            OffsetMapping.Identity
        )

    }
}
