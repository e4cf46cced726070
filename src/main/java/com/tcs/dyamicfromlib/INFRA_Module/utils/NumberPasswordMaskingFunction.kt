/*
 * Builds a visual transformation that shows every digit as the mask character and leaves other
 * characters visible; since lengths match, offsets map one to one.
 */
package com.tcs.dyamicfromlib.INFRA_Module.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

fun customMskForNumber(maskChar: Char='X'):VisualTransformation{
    return VisualTransformation{ text ->
        val regex = Regex("\\d")
        val maskedText =
            regex.replace(text.text,"$maskChar")
        TransformedText(AnnotatedString(maskedText),OffsetMapping.Identity)
    }
}
