package com.tcs.dyamicfromlib.INFRA_Module.widgets.generate_pdf_from_xml

import android.graphics.Bitmap
import android.graphics.Paint

/**
 * Sealed class representing different types of document elements for PDF generation.
 */
sealed class DocElement {

    /**
     * Represents a bitmap image element.
     * @property bitmap The bitmap image.
     * @property align The alignment of the image on the page.
     */
    data class Image(
        val bitmap: Bitmap,
        val align: Paint.Align = Paint.Align.CENTER
    ) : DocElement()

    /**
     * Represents a simple text paragraph.
     * @property textParts A list of styled text runs.
     * @property align The alignment of the paragraph.
     * @property isBold Whether the text should be rendered in bold.
     */
    data class Paragraph(
        val textParts: List<TextPart>,
        val align: Paint.Align = Paint.Align.LEFT,
        val isBold: Boolean = false
    ) : DocElement()

    /**
     * Represents a styled box containing text.
     * @property style Visual styling properties for the box.
     * @property textParts Styled text content inside the box.
     * @property isBold Whether the text should be rendered in bold.
     */
    data class Box(
        val style: BoxStyle,
        val textParts: List<TextPart>,
        val isBold: Boolean = false
    ) : DocElement()

    /**
     * Represents a table with an optional caption and header cells.
     * @property caption Optional table caption text.
     * @property headers List of header cells, each a list of styled text runs.
     * @property rows List of data rows, each row is a list of cells made of styled text runs.
     */
    data class Table(
        val caption: String?,
        val headers: List<List<TextPart>>,
        val rows: List<List<List<TextPart>>>
    ) : DocElement()

    /**
     * Represents an item within a list.
     * @property index The index number for the list item.
     * @property textParts Styled text content of the list item.
     */
    data class ListItem(
        val index: Int,
        val textParts: List<TextPart>
    ) : DocElement()

    /**
     * Represents a header element.
     * @property textParts Styled text content of the header.
     * @property level The header level.
     */
    data class Header(
        val textParts: List<TextPart>,
        val level: Int
    ) : DocElement()
}
