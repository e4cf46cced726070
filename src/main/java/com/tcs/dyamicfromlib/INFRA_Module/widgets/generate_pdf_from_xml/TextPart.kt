package com.tcs.dyamicfromlib.INFRA_Module.widgets.generate_pdf_from_xml

// Data class to store text part details
data class TextPart(
    val text: String,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val isUnderlined: Boolean = false,
    val color: Int? = null,
    val fontSize: Float? = null
)
