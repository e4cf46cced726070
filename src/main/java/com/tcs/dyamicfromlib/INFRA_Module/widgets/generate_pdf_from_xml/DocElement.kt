package com.tcs.dyamicfromlib.INFRA_Module.widgets.generate_pdf_from_xml

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern
import kotlin.math.max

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

/** Fetch a Bitmap from a URL (call from background thread) */
fun loadBitmapFromUrl(urlStr: String): Bitmap? = try {
    // Connect and read each time out after 15 s. Redirects are followed.
    val conn = (URL(urlStr).openConnection() as HttpURLConnection).apply {
        connectTimeout = 15_000; readTimeout = 15_000
        instanceFollowRedirects = true; doInput = true; connect()
    }
    // decodeStream returns null for bytes that aren't an image. The stream is closed and the
    // connection disconnected after decoding. Any exception yields null.
    try {
        conn.inputStream.use { BitmapFactory.decodeStream(it) }
    } finally { conn.disconnect() }
} catch (e: Exception) { e.printStackTrace(); null }

/** Parse CSS style string into a BoxStyle */
fun parseBoxStyles(style: String): BoxStyle {
    // Lowercasing makes the checks below case-insensitive. They are literal substrings, so
    // "text-align: center" with a space doesn't match and stays LEFT.
    val distinctStyle = style.lowercase()

    // --- 1. Sizing ---
    val dimension = parseDimensionValue(distinctStyle, "width")
    val heights = parseDimensionValue(distinctStyle, "height")

    // Alignment (Simplified)
    val align = when {
        distinctStyle.contains("text-align:center") ||
                distinctStyle.contains("align-items:center") ->
            Paint.Align.CENTER

        distinctStyle.contains("text-align:right") ||
                distinctStyle.contains("align-items:flex-end") ->
            Paint.Align.RIGHT

        else ->
            Paint.Align.LEFT
    }

    // --- 2. Spacing (shorthand value is the fallback for each side) ---
    val padding = parsePixelValue(distinctStyle, "padding") ?: 0
    // The shorthand is the per-side fallback. "padding:8px;padding-left:2px" gives left 2 and the
    // other sides 8.
    val margin = parsePixelValue(distinctStyle, "margin") ?: 0

    // --- 3. Visual Properties ---
    val border = distinctStyle.contains("border") &&
            !distinctStyle.contains("border:none") &&
            !distinctStyle.contains("border-width:0")
    // 1.5 is used when border-width is absent or isn't a whole px value.
    val borderThickness = parsePixelValue(distinctStyle, "border-width")?.toFloat() ?: 1.5f
    val borderColor = parseColor(
        Regex("""border-color:\s*([^;]+);?""").find(distinctStyle)?.groupValues?.get(1)
    ) ?: Color.BLACK
    val backgroundColor = parseColor(
        Regex("""background-color:\s*([^;]+);?""").find(distinctStyle)?.groupValues?.get(1)
    )
    // isFloating is true only for "left" or "right". Any other float value is kept in
    // floatDirection but doesn't count.
    val textAttr = Regex("""float:\s*([^;]+);?""").find(distinctStyle)?.groupValues?.get(1)?.trim()

    // --- 4. Assemble Data Class ---
    return BoxStyle(
        // Sizing (Returns nullable strings, e.g., "100px", "50%")
        width = dimension,
        height = heights,

        // Spacing
        align = align,
        paddingLeft = parsePixelValue(distinctStyle, "padding-left") ?: padding,
        paddingTop = parsePixelValue(distinctStyle, "padding-top") ?: padding,
        paddingRight = parsePixelValue(distinctStyle, "padding-right") ?: padding,
        paddingBottom = parsePixelValue(distinctStyle, "padding-bottom") ?: padding,

        // Margins
        marginLeft = parsePixelValue(distinctStyle, "margin-left") ?: margin,
        marginTop = parsePixelValue(distinctStyle, "margin-top") ?: margin,
        marginRight = parsePixelValue(distinctStyle, "margin-right") ?: margin,
        marginBottom = parsePixelValue(distinctStyle, "margin-bottom") ?: margin,

        // Visual Properties
        border = border,
        borderColor = borderColor,
        borderThickness = borderThickness,
        backgroundColor = backgroundColor,
        isFloating = textAttr == "left" || textAttr == "right",
        floatDirection = textAttr
    )
}

/** Parse inline text parts (bold, italic, underline, span color/size, br) from an HTML string */
fun parseInlineText(input: String): List<TextPart> {
    val parts = mutableListOf<TextPart>()
    var pos = 0
    // Style flags are booleans, not counters. In <b><b>x</b>y</b>, "y" is no longer bold.
    var bold = false
    var italic = false
    var underline = false
    var currentColor: Int? = null
    var currentFontSize: Float? = null
    val tagRegex = Regex("(?i)(<b>|</b>|<strong>|</strong>|<i>|</i>|<u>|</u>|<br\\s*/?>|<span[^>]*>|</span>)")

    tagRegex.findAll(input).forEach { m ->
        if (m.range.first > pos) {
            // Text before each tag is emitted with the style in force before the tag changes it.
            // For example, "a<b>b</b>" gives "a" plain and "b" bold. Stray tags are removed and
            // the run is trimmed.
            val raw = decodeHtmlEntities(input.substring(pos, m.range.first).stripHtmlTags())
            if (raw.isNotEmpty()) parts.add(TextPart(raw, bold, italic, underline, currentColor, currentFontSize))
        }

        val tagText = m.value.lowercase()

        when {
            tagText.startsWith("<span") -> {
                // A span replaces the colour and size rather than merging them, and any "</span>"
                // resets both to null, so nested spans don't restore the outer style.
                val style = Regex("style\\s*=\\s*\"([^\"]+)\"").find(m.value)?.groupValues?.get(1)?.lowercase() ?: ""
                currentColor = parseColorFromStyle(style)
                currentFontSize = parseFontSizeFromStyle(style);
            }

            tagText == "</span>" -> {
                currentColor = null; currentFontSize = null;
            }

            // Every tag containing "strong" lands here, including "</strong>", which clears bold
            // because it doesn't start with "<strong". Plain "<b>" sets bold.
            tagText.contains("<b>") || tagText.contains("strong") -> bold = tagText.startsWith("<b") || tagText.startsWith(
                "<strong",
            )
            // Only "</b>" reaches this branch, because "</strong>" is caught above.
            tagText.contains("</b>") || tagText.contains("</strong>") -> bold = !tagText.startsWith(
                "</b",
            ) && !tagText.startsWith("</strong")

            tagText.contains("<i>") -> italic = tagText.startsWith("<i")
            tagText.contains("</i>") -> italic = !tagText.startsWith("</i")
            tagText.contains("<u>") -> underline = tagText.startsWith("<u")
            tagText.contains("</u>") -> underline = !tagText.startsWith("</u")
            // The break is an unstyled "\n" part. drawStyledText and wrapTextToLines treat exactly
            // "\n" as a line break.
            tagText.startsWith("<br") -> parts.add(
                TextPart(
                    "\n",
                    false,
                    false,
                    false,
                ),
            )

        }
        pos = m.range.last + 1
    }
    // Text after the last tag keeps the final style state.
    if (pos < input.length) {
        val raw = decodeHtmlEntities(input.substring(pos).stripHtmlTags())
        if (raw.isNotEmpty()) parts.add(TextPart(raw, bold, italic, underline, currentColor, currentFontSize))
    }
    return parts
}

/**
 * Top-level parser: splits the HTML body into block-level elements.
 * Handles: <p>, <div>, <ol>, <table>, <img>, <canvas>
 */
fun parseHtmlToElements(html: String): List<DocElement> {
    // Lowercased content of the style attribute, or "" when absent
    fun getStyle(tag: String): String {
        return Regex("style\\s*=\\s*\"([^\"]+)\"", RegexOption.IGNORE_CASE)
            .find(tag)?.groupValues?.get(1)?.lowercase() ?: ""
    }

    // A <p> that floats or is inline-block, as a BoxStyle
    fun getFloatingStyle(tag: String): BoxStyle? {
        if (tag.startsWith("<p", ignoreCase = true)) {
            val styleAttr = getStyle(tag)
            val parsed = parseBoxStyles(styleAttr)
            if (parsed.isFloating || styleAttr.contains("display:inline-block")) {
                return parsed
            }
        }
        return null
    }

    // A flex div holding exactly two <span>/<p> children spread apart
    fun isFlexTwoColumnDiv(tag: String): Boolean {
        if (tag.startsWith("<div", ignoreCase = true)) {
            val styleAttr = getStyle(tag)
            if (styleAttr.contains("display:flex") || styleAttr.contains("display: -webkit-box")) {
                val innerContent = tag.substringAfter('>').substringBeforeLast("</div>")
                // The div needs exactly two <span> or <p> children and
                // justify-content:space-between.
                if (Regex("""(?is)(<span[^>]*>.*?</span>)|(<p[^>]*>.*?</p>)""").findAll(innerContent).toList().size == 2 &&
                    styleAttr.contains("justify-content:space-between")
                ) {
                    return true
                }
            }
        }
        return false
    }

    // A full-width overflow:hidden div holding a float:left and a float:right paragraph
    fun isTwoColumnTextDiv(tag: String): Boolean {
        // overflow:hidden is matched anywhere in the token, children included. width:100% must be
        // in the div's own style attribute.
        if (tag.startsWith("<div", ignoreCase = true) && tag.contains("overflow:hidden")) {
            val innerContent = tag.substringAfter('>').substringBeforeLast("</div>")
            val paragraphs = Regex("""(?is)(<p[^>]*>.*?</p>)""").findAll(innerContent).toList()
            val fullWidth = getStyle(tag).contains("width:100%")
            // Order matters: the first paragraph must float left and the second float right.
            if (paragraphs.size == 2 && fullWidth &&
                paragraphs[0].value.contains("float:left", ignoreCase = true) &&
                paragraphs[1].value.contains("float:right", ignoreCase = true)
            ) {
                return true
            }
        }
        return false
    }

    val result = mutableListOf<DocElement>()
    // cleanHtml collapses every whitespace run to one space, then normalizeHtml removes the spaces
    // between tags. Because no newlines remain, the later regexes without (?s) still match across
    // a whole block.
    val cleaned = cleanHtml(html).normalizeHtml()

    // Group 1: Block tags (p, div, ol, table, img, canvas)
    // Group 3: Img
    // Group 4: Canvas
    val blockRegex = Regex(
        """(?is)(<(p|div|ol|table|img|canvas)[^>]*>.*?</\2>)|""" +
                """(<img[^>]*>)|""" +
                """(<canvas[^>]*>.*?</canvas>)""",
    )

    // The lazy match ends a block at its first closing tag of the same name, so a nested <div>
    // ends the outer one early. Matches never overlap, so an <img> inside a <p> stays part of that
    // paragraph, and bare text outside block tags is dropped.
    val tokens = blockRegex.findAll(cleaned).toList()

    for (index in tokens.indices) {
        val token = tokens[index].value
        val style = getStyle(token)
        val contentStr = token;

        if (isTwoColumnTextDiv(token)) {
            // Find the floating text paragraphs inside
            val innerContent = contentStr.substringAfter('>').substringBeforeLast("</div>")
            val floatMatches = Regex("""(?is)(<p[^>]*>.*?</p>)""").findAll(innerContent).toList()

            if (floatMatches.size == 2) {
                val leftStyle = getStyle(floatMatches[0].value)
                val rightStyle = getStyle(floatMatches[1].value)
                // Clean text from all <p>...</p> tags
                val leftText = floatMatches[0].value.replace(Regex("""<(/)?p[^>]*>""", RegexOption.IGNORE_CASE), "")
                val rightText = floatMatches[1].value.replace(Regex("""<(/)?p[^>]*>""", RegexOption.IGNORE_CASE), "")

                // Only a percent width parses here. "50%" gives 50, while "200px" fails
                // toIntOrNull and falls back to 50.
                val widthPercent = parseDimensionValue(leftStyle, "width")?.trimEnd('%')?.toIntOrNull() ?: 50
                // Tag the columns with layout markers
                val mid = widthPercent;
                // The right column's share is capped at 50. A 60% left column gives 40, while a
                // 30% left column gives 50, not 70.
                val midWidthPercent = minOf(100 - mid, 50)
                val leftParts: List<TextPart> = parseInlineText(leftText);
                val rightParts: List<TextPart> = parseInlineText(rightText);
                // Marker layout read back by the renderer: "TWO_COL_START:<left%>", left parts,
                // "TWO_COL_MID:<right%>:RIGHT", right parts, "TWO_COL_END". The renderer splits
                // the MID payload on ':' and reads the second field, so the ":RIGHT" suffix must
                // stay.
                val combinedParts = mutableListOf<TextPart>()
                // Start Marker
                combinedParts.add(TextPart("TWO_COL_START:$mid", false,false,false))
                combinedParts.addAll(leftParts)
                // Mid Marker
                combinedParts.add(TextPart("TWO_COL_MID:$midWidthPercent:RIGHT", false,false,false))
                combinedParts.addAll(rightParts)
                // End Marker
                combinedParts.add(TextPart("TWO_COL_END", false,false,false))
                // Create ONE element
                val elem = DocElement.Paragraph(combinedParts, Paint.Align.LEFT,false)

                result.add(elem)
                continue
            }
        }

        if (token.startsWith("<div", ignoreCase = true)) {

            val boxStyle = parseBoxStyles(style)
            // 1. CLEAN HTML: Extract inner text safely
            var textContent = token
                .replace(Regex("""<div[^>]*>|</div>""", RegexOption.IGNORE_CASE), "")

            // Look for content inside <p> if exists
            val pContentMatch = Regex("""(?is)<p[^>]*>(.*?)</p>""").find(textContent)
            // Only the first <p> inside the div supplies text. Content outside it is dropped.
            if (pContentMatch != null) textContent = pContentMatch.groupValues[1]

            val innerPStyle = pContentMatch?.let { getStyle(it.value) } ?: ""

            // 2. DETECT BOLD (Determine before parsing parts)
            val isBold = style.contains("font-weight:bold") ||
                    innerPStyle.contains("font-weight:bold")

            // 3. SPECIAL CASE: PHOTO BOX DETECTOR
            // Logic: Box exists + Fixed 80x100 dimensions = Photo Placeholder
            var parts: List<TextPart> = parseInlineText(textContent)

            // The photo placeholder needs a border and width and height strings of exactly "80px"
            // and "100px".
            if (boxStyle.border && boxStyle.width == "80px" && boxStyle.height == "100px") {
                // Empty text becomes "PHOTO".
                val placeholderText = if (textContent.stripHtmlTags().isEmpty()) "PHOTO" else textContent.stripHtmlTags()

                val finalText = placeholderText
                // Explicitly Keep parsed size
                val parsedSize =  parseFontSizeFromStyle(innerPStyle);
                // The single part replaces the parsed runs, so inline colour and underline are not
                // kept.
                parts = listOf(TextPart(finalText, isBold =  isBold, isItalic =  false, isUnderlined =  false, fontSize = parsedSize));

            }

            val elem = DocElement.Box(
                style = boxStyle,
                textParts = parts,
                isBold = isBold
            )
            result += elem
        } else if (token.startsWith("<p", ignoreCase = true)) {

            // CSS text-align takes precedence over the align attribute.
            val align = when {
                style.contains("text-align:center") -> Paint.Align.CENTER
                style.contains("text-align:right") -> Paint.Align.RIGHT
                token.contains("align=\"center\"", ignoreCase = true) -> Paint.Align.CENTER
                token.contains("align=\"right\"", ignoreCase = true) -> Paint.Align.RIGHT
                else -> Paint.Align.LEFT
            }
            // The whole paragraph is flagged bold if a <b> or <strong> appears anywhere inside it.
            val bold = style.contains("font-weight:bold") ||
                    token.contains("<b>", ignoreCase = true) || token.contains("<strong>", ignoreCase = true)
            val inner = token.replace(Regex("<(/)?p[^>]*>", RegexOption.IGNORE_CASE), "")
            result += DocElement.Paragraph(parseInlineText(inner), align, bold)
        } else if (token.startsWith("<ol", ignoreCase = true)) {
            // Items are numbered from 1 in order of appearance
            Regex("(?i)<li[^>]*>(.*?)</li>").findAll(token).forEachIndexed { idx, m ->
                result += DocElement.ListItem(idx + 1, parseInlineText(m.groupValues[1]))
            }

        } else if (token.startsWith("<table", ignoreCase = true)) {

            val caption = Regex("""(?i)<caption[^>]*>(.*?)</caption>""").find(token)
                ?.groupValues?.get(1)?.stripHtmlTags()?.let { decodeHtmlEntities(it) }

            val headers = mutableListOf<List<TextPart>>()
            Regex("(?i)<tr[^>]*>(.*?)</tr>").findAll(token).forEach { tr ->
                val rowContent = tr.groupValues[1]
                // Any row containing a <th> is a header row. All th cells of that row are
                // flattened into one part list, so a cell with two formatting runs fills two
                // column slots. A row holding both th and td appears in both headers and rows.
                if (rowContent.contains("<th", ignoreCase = true)) {
                    val headerParts = mutableListOf<TextPart>()
                    Regex("(?i)<th[^>]*>(.*?)</th>").findAll(rowContent).forEach { th ->
                        headerParts.addAll(parseInlineText(th.groupValues[1]))
                    }
                    headers.add(headerParts)
                }
            }

            // Parse rows
            val rows = mutableListOf<List<List<TextPart>>>()
            Regex("(?i)<tr[^>]*>(.*?)</tr>").findAll(token).forEach { tr ->
                val rowContent = tr.groupValues[1]
                if (rowContent.contains("<td", ignoreCase = true)) {
                    val row = mutableListOf<List<TextPart>>()
                    Regex("(?i)<td[^>]*>(.*?)</td>").findAll(rowContent).forEach { td ->
                        row.add(parseInlineText(td.groupValues[1]))
                    }
                    if (row.isNotEmpty()) rows.add(row)
                }
            }
            result += DocElement.Table(caption, headers, rows)
        } else if (token.startsWith("<img", ignoreCase = true)) {

            val src = Regex("src\\s*=\\s*\"([^\"]+)\"", RegexOption.IGNORE_CASE).find(token)?.groupValues?.get(1)
            // Only digit-only width and height attributes count, e.g. width="120".
            val width = Regex("width\\s*=\\s*\"(\\d+)\"").find(token)?.groupValues?.get(1)?.toIntOrNull()
            val height = Regex("height\\s*=\\s*\"(\\d+)\"").find(token)?.groupValues?.get(1)?.toIntOrNull()

            // An <img> without a double-quoted src produces no element.
            if (src != null) {
                // This is a blocking network fetch, so the whole parse must run off the main
                // thread.
                val bmp = loadBitmapFromUrl(src);
                if (bmp != null) {
                    result += DocElement.Image(bmp, Paint.Align.CENTER)
                } else {
                    // FALLBACK: bordered placeholder box
                    val style = BoxStyle(
                        width = "${width ?: 80}px",
                        height = "${height ?: 100}px",
                        align = Paint.Align.CENTER,
                        border = true
                    )
                    // A failed load becomes a bordered box, 80×100 unless width and height
                    // attributes are given.
                    result += DocElement.Box(style, listOf(TextPart("Image Failed", isBold = true, fontSize = 10f)), isBold = true)
                }
            }
        } else if (token.startsWith("<canvas", ignoreCase = true)) {
            // Parse Dimensions
            val w = Regex("width\\s*=\\s*\"(\\d+)\"").find(token)?.groupValues?.get(1)?.toIntOrNull() ?: 400
            val h = Regex("height\\s*=\\s*\"(\\d+)\"").find(token)?.groupValues?.get(1)?.toIntOrNull() ?: 200

            // Canvas content cannot be rendered; draw a bordered placeholder box
            val style = BoxStyle(
                width = "${w}px",
                height = "${h}px",
                align = Paint.Align.CENTER,
                border = true
            )
            // The canvas is drawn as an empty labelled box, 400×200 by default.
            result += DocElement.Box(style, listOf(TextPart("Chart (canvas)")), true)
        }
    }
    return result
}

/**
 * ─────────────────────────────────────────────
 *  PDF GENERATION
 * ─────────────────────────────────────────────
 */
data class BoxStyle(
    val width: String? = null,      // e.g. "200px" or "50%"
    val height: String? = null,     // e.g. "100px"
    val align: Paint.Align =  Paint.Align.LEFT ,          // from text-align / align-items
    val paddingLeft: Int = 0,         // padding in px
    val paddingTop: Int = 0,
    val paddingRight: Int = 0,
    val paddingBottom: Int = 0,
    val marginLeft: Int = 0,        // margin in px
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val marginBottom: Int = 0,
    val border: Boolean = true,       // whether border is defined
    val borderColor: Int = Color.BLACK,
    val borderThickness: Float = 1f,   // px
    val backgroundColor: Int? = null,
    val isFloating: Boolean = false,      // float:left / float:right
    val floatDirection: String? = null
)

/**
 * This blocks for as long as the image downloads started by parseHtmlToElements take.
 */
fun generatePdfFromHtml1(html: String): ByteArray {
    val document = PdfDocument();
    val elements = parseHtmlToElements(html);
    // ── Constants ──────────────────────────────
    val PAGE_W = 595
    val PAGE_H = 842
    val MARGIN = 40f // Left/Top Margin
    val USABLE_W = 515f // (595 width - 40 left - 40 right)
    val MAX_Y = 802f      // (842 height - 40 bottom margin)

    // ── Base paint ─────────────────────────────
    val tablePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 14f
    }

    // Track present page
    var pageNum = 1

    // Start page 1
    var pageInfo = PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, pageNum).create()
    /**
     * PdfDocument allows one open page at a time, so newPage finishes the current page before
     * starting the next.
     */
    var page = document.startPage(pageInfo)
    var canvas = page.canvas
    var y = MARGIN

    // ── Helpers ───────────────────────────────
    fun newPage(newWidth: Int, newHeight: Int, newY: Int = 40) {
        document.finishPage(page)
        pageNum++
        pageInfo = PdfDocument.PageInfo.Builder(newWidth, newHeight, pageNum).create()
        page = document.startPage(pageInfo)
        canvas = page.canvas
        y = newY.toFloat()
    }


    // ── Render each element ────────────────────
    var index = 0
    while (index < elements.size) {
        val el = elements[index]

        // --- Page Break Check (boxes check their own height) ---
        if (el !is DocElement.Box && y > PAGE_H - 2 * MARGIN) newPage(PAGE_W, PAGE_H,)

        // A page break happens only when y is already past 762 (842 - 2*40). The element's own
        // height is not considered here; tables and images check their height themselves.
        when (el) {
            is DocElement.Paragraph -> {
                val elPainter = Paint(tablePaint).apply {
                    typeface =
                        if (el.isBold) Typeface.create(Typeface.DEFAULT, Typeface.BOLD) else Typeface.DEFAULT
                }
                // Two-column layout only when the paragraph starts with the start marker
                val firstText = el.textParts.firstOrNull()?.text

                // The two-column layout applies only when the first part is the start marker.
                if (firstText != null && firstText.startsWith("TWO_COL_START:")) {
                    val twoColStartIdx = el.textParts.indexOfFirst { it.text.startsWith("TWO_COL_START:") }
                    val markerIdx = el.textParts.indexOfFirst { it.text.startsWith("TWO_COL_MID:") }
                    val twoColEndIdx = el.textParts.indexOfFirst { it.text == "TWO_COL_END" }

                    // Without a mid or end marker, all marker parts are dropped and the rest is
                    // drawn as one column.
                    if (markerIdx == -1 || twoColEndIdx == -1) {
                        // STANDARD RENDER (Single Column)
                        val standardParts = el.textParts.filter { !it.text.contains("TWO_COL_") }
                        val h = drawStyledText(canvas, standardParts, MARGIN, y, USABLE_W.toInt(), elPainter, el.align)
                        y += h + 8
                    } else {
                        // ── TWO COLUMN LAYOUT ──
                        val startMarker = el.textParts[twoColStartIdx].text
                        val startVal = startMarker.substringAfter("TWO_COL_START:", startMarker).toIntOrNull() ?: 50

                        val marker = el.textParts[markerIdx].text
                        val markerPayload = marker.substringAfter("TWO_COL_MID:", marker)
                        val colParts = markerPayload.split(":")
                        val colWPercent = colParts[0].toIntOrNull() ?: 50
                        val midDir = colParts[1]

                        val midAlign = if (midDir.equals("RIGHT", ignoreCase = true)) Paint.Align.RIGHT else Paint.Align.LEFT

                        // Parts
                        val col1Parts = el.textParts.subList(twoColStartIdx + 1, markerIdx)
                        // Each column draws only the parts strictly between its markers. The left
                        // column gets leftW - 5 and the right column starts 5 past leftW, which
                        // leaves a 10 pt gutter.
                        val col2Parts = el.textParts.subList(markerIdx + 1, twoColEndIdx)

                        // Layout Calculation - split usable width by the marker ratios
                        val leftW = USABLE_W.toInt() * startVal / (colWPercent + startVal)
                        // The usable width is split by the two marker percentages, not by 100.
                        // With start 60 and mid 40, leftW = 515*60/100 = 309 and rightW = 206.
                        // With start 30 and mid 50, leftW = 515*30/80 = 193 and rightW = 322.
                        val rightW = USABLE_W.toInt() - leftW

                        // Render Left
                        val leftH = drawStyledText(canvas, col1Parts, MARGIN, y, leftW - 5, elPainter, Paint.Align.LEFT)

                        // Render Right
                        val rightH = drawStyledText(canvas, col2Parts, leftW + MARGIN + 5, y, rightW, elPainter, midAlign)

                        y += max(leftH, rightH) + 8
                    }
                } else {
                    val h = drawStyledText(canvas, el.textParts, MARGIN, y, USABLE_W.toInt(), elPainter, el.align)
                    y += h + 8
                }
            }

            is DocElement.ListItem -> {
                // ── ListItem Rendering (Supports Indented Wrap) ───────────────────────────
                val itemPaint = Paint(tablePaint)
                val prefix = "${el.index}. "

                // 1. Calculate Indentation
                val prefixWidth = itemPaint.measureText(prefix)
                // Wrapped lines start at the content x, not under the number.
                val contentIndent = prefixWidth

                // Draw Prefix
                val yShift = y - itemPaint.fontMetrics.top
                // The prefix baseline uses the same top offset as drawStyledText, so it lines up
                // with the first content line.
                canvas.drawText(prefix, MARGIN, yShift, itemPaint)

                // 2. Draw the wrapped content next to the prefix
                val blockHeight = drawStyledText(
                    canvas = canvas,
                    parts = el.textParts,
                    x = MARGIN + contentIndent, // Indent the start X
                    yStart = y,
                    // Reduce available width by the indent amount
                    width = (USABLE_W - contentIndent).toInt(),
                    basePaint = itemPaint
                )

                // 3. Increment Y position
                y += blockHeight + 6
            }

            // ── Table Rendering (Fixed 100% Coverage) ──────────────────────────
            is DocElement.Table -> {
                val tableW = USABLE_W
                val leftOffset = MARGIN

                // 1. Calculate Preferred Column Widths (based on content length)
                val colCount = max(el.headers.firstOrNull()?.size ?: 0, el.rows.firstOrNull()?.size ?: 1)

                // Start with minimum width for balance
                val minColW = 40
                val prefWidths = IntArray(colCount) { minColW }
                val padding = 12

                // Measure based on content
                val sampleParts = el.headers.flatten() + el.rows.flatten().flatten()
                val measurePaint = Paint(tablePaint)

                // Every column gets the same preferred width: the longest single word found
                // anywhere in the table, plus 12, and at least 40. For example, a 60-wide longest
                // word gives 72 per column.
                sampleParts.forEach { part ->
                    // Split long text into words to find the longest "word" for narrow columns
                    val words = part.text.split(Regex("\\s+")).filter { it.isNotEmpty() }
                    val longestWord = words.maxByOrNull { it.length } ?: ""

                    measurePaint.textSize = part.fontSize ?: tablePaint.textSize
                    val w = measurePaint.measureText(longestWord).toInt() + padding

                    for (i in 0 until colCount) {
                        if (w > prefWidths[i]) prefWidths[i] = w
                    }
                }

                val prefTotal = prefWidths.sum()

                // 2. Scale Columns to Fill 100% Width
                val finalWidths = IntArray(colCount)

                if (prefTotal <= tableW) {
                    // Plenty of room: Expand equally to fill the page
                    val extra = ((tableW - prefTotal) / colCount).toInt()
                    for (i in 0 until colCount) {
                        finalWidths[i] = prefWidths[i] + extra
                    }
                } else {
                    // Too wide: Scale down to fit
                    val scale = tableW / prefTotal
                    for (i in 0 until colCount) {
                        finalWidths[i] = max(minColW, (prefWidths[i] * scale).toInt())
                    }
                }

                // 3. Adjust rounding errors to ensure exact 515px width (100% coverage)
                val currentTotal = finalWidths.sum()
                // diff only ever adds width. When the 40 minimum pushes the scaled total past 515,
                // nothing is taken away.
                var diff = (tableW - currentTotal).toInt()
                var idx = 0
                while (diff > 0) {
                    finalWidths[idx % colCount]++
                    diff--
                    idx++
                }

                // 4. Draw
                el.caption?.let { cap ->
                    val capP = Paint(tablePaint).apply { typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) }
                    val h = drawStyledText(canvas, listOf(TextPart(cap)), MARGIN, y, tableW.toInt(), capP, Paint.Align.CENTER)
                    y += h + 8
                }

                if (el.headers.isNotEmpty()) {
                    var maxH = 0
                    // Only the first header row is drawn. Header entry i goes into column i.
                    val displayContent = el.headers.first()

                    // Measure Header Height
                    for (i in 0 until colCount) {
                        val p = if (i < displayContent.size) listOf(displayContent[i]) else listOf(TextPart(""))
                        val localP = Paint(tablePaint).apply {
                            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                            textSize = p.firstOrNull()?.fontSize ?: this.textSize
                        }
                        // Measure with padding
                        val lines = wrapTextToLines(p, localP, finalWidths[i] - 10)
                        val fm = localP.fontMetrics
                        val lineSpacing = ((fm.descent - fm.ascent) * 1.35f).toInt()
                        maxH = max(maxH, lines.size * lineSpacing + 8)
                    }

                    if (y + maxH > MAX_Y) newPage(PAGE_W, PAGE_H,)

                    val rectPaint = Paint().apply { style = Paint.Style.FILL; color = Color.LTGRAY }
                    val borderPaint = Paint().apply { style = Paint.Style.STROKE; color = Color.BLACK; strokeWidth = 1f }

                    var curX = leftOffset
                    for (i in 0 until colCount) {
                        val w = finalWidths[i].toFloat()
                        // top is truncated to a whole point, so the fill and the stroke share
                        // exact edges.
                        val top = y.toInt().toFloat()
                        canvas.drawRect(curX, top, curX + w, top + maxH, rectPaint)
                        canvas.drawRect(curX, top, curX + w, top + maxH, borderPaint)

                        val p = if (i < displayContent.size) listOf(displayContent[i]) else listOf(TextPart(""))
                        val txtPaint = Paint(tablePaint).apply { typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD) }
                        drawStyledText(canvas, p, curX + 6, top + 6, finalWidths[i] - 10, txtPaint)

                        curX += finalWidths[i]
                    }
                    y += maxH + 4
                }

                var drawPaintReg = Paint();
                drawPaintReg.style = Paint.Style.STROKE
                drawPaintReg.color = Color.BLACK
                drawPaintReg.strokeWidth = 1f
                el.rows.forEach { row ->
                    // Cells are bordered and their text is centered vertically
                    var maxH = 0
                    val wrappedCells = mutableListOf<List<String>>()

                    for (i in 0 until colCount) {
                        val p = row.getOrElse(i) { listOf(TextPart("")) }
                        val localP = Paint(tablePaint).apply {
                            textSize = p.firstOrNull()?.fontSize ?: this.textSize
                        }
                        val lines = wrapTextToLines(p, localP, finalWidths[i] - 10)
                        wrappedCells.add(lines)

                        val fm = localP.fontMetrics
                        val lineSpacing = ((fm.descent - fm.ascent) * 1.35f).toInt()
                        maxH = max(maxH, (lines.size * lineSpacing) + 8)
                    }

                    // A row is never split across pages. The whole row moves to a new page when
                    // its bottom would pass MAX_Y (802).
                    if (y + maxH > MAX_Y) newPage(PAGE_W, PAGE_H,)

                    var curX = leftOffset
                    for (i in 0 until colCount) {
                        val w = finalWidths[i]
                        val top = y.toInt().toFloat()
                        canvas.drawRect(curX, top, curX + w, top + maxH, drawPaintReg)

                        val p = row.getOrElse(i) { listOf(TextPart("")) }
                        val localP = Paint(tablePaint).apply {
                            // The whole cell is drawn with the first part's size, style and
                            // colour, because wrapTextToLines returns plain strings.
                            p.firstOrNull()?.let { first ->
                                textSize = first.fontSize ?: textSize
                                typeface = when {
                                    first.isBold && first.isItalic -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                                    first.isBold -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                                    first.isItalic -> Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                                    else -> Typeface.DEFAULT
                                }
                                isUnderlineText = first.isUnderlined
                                color = first.color ?: Color.BLACK
                            }
                        }

                        val fm = localP.fontMetrics
                        val lineSpacing = ((fm.descent - fm.ascent) * 1.35f).toInt()
                        val lines = wrappedCells.getOrElse(i) { listOf("") }
                        val totalTextH = lines.size * lineSpacing
                        // Text is centred in the cell's inner height (maxH - 8), starting 4 below
                        // the top. For maxH 60 and one 20-pt line, textY = top + 4 + (52 - 20)/2 =
                        // top + 20.
                        var textY = top + 4 + (if (totalTextH < (maxH - 8)) (maxH - 8 - totalTextH) / 2f else 0f)

                        lines.forEach { line ->
                            canvas.drawText(line, curX + 6, textY - fm.top, localP)
                            textY += lineSpacing
                        }
                        curX += finalWidths[i]
                    }
                    y += maxH + 4
                }
                y += 8f
            }

            // Headers are not rendered
            is DocElement.Header -> {}

            is DocElement.Box -> {
                val style = el.style

                // 1. DIMENSIONS
                val boxW = style.width?.let {
                    // A percent width is taken from the usable width: "50%" gives 257 (257.5
                    // truncated). "200px" trims to 200. An unparsable or missing value uses the
                    // full 515.
                    if (it.endsWith("%")) (USABLE_W * (it.trimEnd('%').toFloatOrNull() ?: 100f)/100f).toInt()
                    else it.trimEnd('p','x').toIntOrNull()
                } ?: USABLE_W.toInt()

                // A height of 0 means auto: it is filled in from the measured content below.
                var boxH = style.height?.trimEnd('p','x')?.toIntOrNull() ?: 0

                // Handle Margins & Alignment
                val widthInt: Int = minOf(boxW, USABLE_W.toInt());
                val margins = style.marginLeft + style.marginRight;
                var boxX = MARGIN + style.marginLeft

                if (style.align === Paint.Align.CENTER) { // center
                    // Centring subtracts both margins and then re-adds the left one. A 200-wide
                    // box with no margins sits at 40 + 157 = 197.
                    val align = (USABLE_W.toInt() - widthInt - margins) / 2
                    boxX = (MARGIN + align + style.marginLeft);
                } else if (style.align === Paint.Align.RIGHT) { // right
                    val offset = USABLE_W.toInt() - widthInt
                    boxX = (MARGIN + offset + style.marginLeft)
                }

                // Top never goes above the page margin
                var boxTop = max(MARGIN, y + style.marginTop).toInt()

                val pL = style.paddingLeft;val pR = style.paddingRight;
                val pT = style.paddingTop; val pB = style.paddingBottom;

                val availW = widthInt - (pL+pR)
                val contentH = measureStyledTextHeight(el.textParts, tablePaint, availW)

                if (boxH <= 0) {
                    // An auto height equals the content height, measured at the default 14 pt
                    // paint and the inner width, plus the top and bottom padding.
                    boxH = contentH + pT + pB
                }
                var bottom: Int = boxTop + boxH

                // Page Break Check
                if (bottom + style.marginBottom > PAGE_H - MARGIN) {
                    newPage(PAGE_W, PAGE_H, MARGIN.toInt())
                    boxTop = max(MARGIN, y + style.marginTop).toInt()
                    bottom = boxTop + boxH
                }

                // 2. DRAW BACKGROUND (If any)
                style.backgroundColor?.let { bgColorInt ->
                    val backgroundPaint = Paint().apply {
                        this.style = Paint.Style.FILL
                        color = bgColorInt
                    }
                    canvas.drawRect(boxX.toFloat(), boxTop.toFloat(), (boxX + widthInt).toFloat(), (bottom).toFloat(), backgroundPaint)
                }
                // 3. DRAW BORDER (If any)
                if (style.border) {
                    val borderPaint = Paint().apply {
                        this.style = Paint.Style.STROKE
                        color = style.borderColor
                        strokeWidth = style.borderThickness
                    }
                    // The stroke is inset by half its thickness so it stays inside the box edges.
                    // A 2-pt border is drawn 1 pt in on every side.
                    val bwHalf = style.borderThickness / 2f
                    canvas.drawRect(boxX + bwHalf, boxTop + bwHalf, boxX + widthInt - bwHalf, bottom - bwHalf, borderPaint)
                }

                // 4. TEXT PAINT (from the first text part)
                val boxPaint = Paint(tablePaint)
                val tp = el.textParts.firstOrNull() ?: TextPart("")

                val isP = tp.isBold
                boxPaint.typeface = if (isP) Typeface.create(Typeface.DEFAULT, Typeface.BOLD) else Typeface.DEFAULT
                boxPaint.textSize = tp.fontSize ?: tablePaint.textSize

                // 5. CENTER TEXT VERTICALLY
                val textStartY = boxTop+style.paddingTop
                val textHeight = boxH-style.paddingTop-style.paddingBottom
                val textCenterOffset =  textHeight / 2f

                val ty = textStartY + textCenterOffset - measureStyledTextHeight(el.textParts, boxPaint, availW) / 2f

                // Horizontal alignment is handled by drawStyledText
                val tx = boxX.toFloat() + style.paddingLeft;

                drawStyledText(canvas, el.textParts, tx, ty, widthInt - style.paddingLeft - style.paddingRight, boxPaint, style.align);
                // 6. Advance Cursor
                if (style.marginTop >= 0) {
                    // The cursor moves to bottom + marginBottom + 12. A negative top margin leaves
                    // y unchanged, so the next element starts where this box started.
                    y = bottom + style.marginBottom + 12f;
                }
            }

            is DocElement.Image -> {
                val maxW = USABLE_W
                // Scale is capped at 1, so images are only ever shrunk. A 1030-px-wide bitmap is
                // drawn at 0.5, i.e. 515 wide.
                val scale = minOf(maxW / el.bitmap.width, 1f)
                val w = (el.bitmap.width * scale).toInt()
                val h = (el.bitmap.height * scale).toInt()
                // The image moves to a new page when its bottom would pass 802.
                if (y + h > MAX_Y) newPage(PAGE_W, PAGE_H,)
                val imgX = when (el.align) {
                    Paint.Align.RIGHT -> MARGIN + USABLE_W.toInt() - w
                    Paint.Align.LEFT -> MARGIN
                    else -> MARGIN + ((USABLE_W.toInt() - w) / 2)
                }
                canvas.drawBitmap(
                    Bitmap.createScaledBitmap(
                        el.bitmap,
                        w,
                        h,
                        true,
                    ),
                    imgX.toFloat(),
                    y,
                    null,
                )
                y += h + 10f
            }
        }
        index++
    }
    /**
     * The last page must be finished before writeTo. The document is closed only after writing.
     */
    document.finishPage(page)

    val out = ByteArrayOutputStream()
    document.writeTo(out)
    document.close()
    return out.toByteArray()
}


// Normalize HTML spacing (collapse whitespace between tags only)
//
// Example:
// "<b>Hello</b>   <i>World</i>" → "<b>Hello</b><i>World</i>"
fun String.normalizeHtml(): String = replace("\r", "").replace("\n", " ")
    .replace(Regex(">\\s+<"), "><")

// Remove <style>, <script> and <head> blocks and collapse whitespace
fun cleanHtml(html: String): String = html
    .replace(Regex("(?is)<style[^>]*>.*?</style>"), "")
    .replace(Regex("(?is)<script[^>]*>.*?</script>"), "")
    .replace(Regex("(?is)<head[^>]*>.*?</head>"), "")
    .replace(Regex("\\s+"), " ")
    .trim()

/** Decode common HTML entities */
fun decodeHtmlEntities(text: String): String = text.replace("&lt;", "<").replace("&gt;", ">")
    .replace("&quot;", "\"").replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&")

fun drawStyledText(
    canvas: Canvas, parts: List<TextPart>, x: Float, yStart: Float, width: Int, basePaint: Paint,
    align: Paint.Align = Paint.Align.LEFT,
): Int {
    val lines = mutableListOf<List<Pair<TextPart, String>>>()
    val currentLine = mutableListOf<Pair<TextPart, String>>()

    val measurePaint = Paint(basePaint)
    val fm = measurePaint.fontMetrics
    // Line spacing is 1.35 times the font height, truncated. For example, a 16-pt
    // ascent-to-descent span gives 21. The same formula is used in measureStyledTextHeight and in
    // the table code, so measured and drawn heights agree.
    val lineSpacing = ((fm.descent - fm.ascent) * 1.35f).toInt()
    var currentW = 0f

    for (part in parts) {
        // 1. Skip two-column control markers
        if (part.text.contains("TWO_COL_")) continue
        // 2. Handle Explicit Newlines
        if (part.text == "\n") {
            // Only a non-empty line is flushed, so consecutive breaks such as <br><br> never
            // produce a blank line.
            if (currentLine.isNotEmpty()) {
                lines.add(currentLine.toMutableList())
                currentLine.clear()
                currentW = 0f
            }
            continue
        }

        // 3. Prepare Paint for this specific part
        val paint = Paint(basePaint).apply {
            typeface = when {
                part.isBold && part.isItalic -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                part.isBold -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                part.isItalic -> Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                else -> Typeface.DEFAULT
            }
            isUnderlineText = part.isUnderlined
            textSize = part.fontSize ?: basePaint.textSize
        }

        // 4. Split by whitespace
        val pattern = Pattern.compile("\\s+")
        val matcher = pattern.matcher(part.text)

        // A manual split keeps empty leading and trailing pieces, and these are skipped at the
        // isEmpty check below.
        val words = if (!matcher.find()) {
            listOf(part.text)
        } else {
            val result = ArrayList<String>(10)
            var lastEnd = 0
            do {
                result.add(part.text.subSequence(lastEnd, matcher.start()).toString())
                lastEnd = matcher.end()
            } while (matcher.find())
            result.add(part.text.subSequence(lastEnd, part.text.length).toString())
            result
        }

        for (word in words) {
            if (word.isEmpty()) continue

            val spaceStr = if (currentLine.isNotEmpty() && currentW > 0) " " else ""
            val textToAdd = spaceStr + word
            val lineW = paint.measureText(textToAdd) + currentW

            // 5. Wrap to next line
            if (lineW > width) {
                // The pending line is flushed before the overflowing word starts a new one.
                if (currentW > 0) {
                    lines.add(currentLine.toMutableList())
                    currentLine.clear()
                    currentW = 0f
                }

                // A word wider than the whole line is hard-split. Every chunk, including the last,
                // becomes its own line, and the next word starts a fresh line.
                if (paint.measureText(word) > width) {
                    // Word wider than a whole line: each wrapped chunk becomes its own line
                    wrapTextToLines(listOf(part.copy(text = word)), paint, width).forEach { chunk ->
                        lines.add(mutableListOf(part.copy(text = chunk) to chunk))
                    }
                } else {
                    currentLine.add(part to word)
                    currentW = paint.measureText(word)
                }
            } else {
                // 6. Merge with the previous item when it is the same part
                val trimmed = textToAdd.trimStart()
                // TextPart equality decides merging. Consecutive words of the same part become one
                // block, so a single drawText covers the run and the space between the words.
                if (currentLine.isNotEmpty() && currentLine.last().first == part) {
                    val (oldP, oldW) = currentLine.removeAt(currentLine.lastIndex)
                    val newBlock = oldW + spaceStr + word
                    currentLine.add(oldP to newBlock.trimStart())
                } else {
                    currentLine.add(part to trimmed)
                }
                currentW = lineW
            }
        }
    }
    if (currentLine.isNotEmpty()) lines.add(currentLine) // Flush last line

    // 7. Render Loop
    var cy = yStart
    for (line in lines) {
        // Line metrics come from the first part's font size on that line.
        val measureP =
            if (line.isNotEmpty()) Paint(basePaint).apply { textSize = line.first().first.fontSize ?: basePaint.textSize } else measurePaint
        val metrics = measureP.fontMetrics

        var lineTotalW = 0f
        line.forEach { (tp, txt) ->
            val tempP = Paint(basePaint).apply { textSize = tp.fontSize ?: basePaint.textSize }
            lineTotalW += tempP.measureText(txt)
        }

        // Align Logic
        var dx = when (align) {
            Paint.Align.CENTER -> x + (width - lineTotalW) / 2f
            Paint.Align.RIGHT -> x + width - lineTotalW
            else -> x
        }

        // Draw
        for ((tp, txt) in line) {
            val p = Paint(basePaint).apply {
                typeface = when {
                    tp.isBold && tp.isItalic -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                    tp.isBold -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    tp.isItalic -> Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                    else -> Typeface.DEFAULT
                }
                isUnderlineText = tp.isUnderlined
                color = tp.color ?: Color.BLACK
                textSize = tp.fontSize ?: basePaint.textSize
            }
            // cy is the top of the line. Subtracting fm.top (a negative value) places the baseline
            // so ascenders sit at cy.
            canvas.drawText(txt, dx, cy - metrics.top, p)
            dx += p.measureText(txt)
        }
        cy += lineSpacing
    }

    // The returned height is lines × lineSpacing, or 0 when nothing was drawn.
    return if (lines.isNotEmpty()) (cy - yStart).toInt() else 0
}

// ── Text Measurement ──────────────────────────────
fun measureStyledTextHeight(parts: List<TextPart>, basePaint: Paint, width: Int): Int {
    // Filter out control markers ("TWO_COL...")
    val validParts = parts.filter { !it.text.contains("TWO_COL_") }

    if (validParts.isEmpty()) return 0

    val measurePaint = Paint(basePaint)
    val fm = measurePaint.fontMetrics
    val lineSpacing = ((fm.descent - fm.ascent) * 1.35f).toInt()

    val wrappedLines = wrapTextToLines(validParts, measurePaint, width)

    // Uses the same 1.35× spacing as drawStyledText, so an auto-height box matches the drawn text
    // when the sizes agree.
    return wrappedLines.size * lineSpacing
}


/**
 * Returns plain strings, so styling is lost. Each part's words are measured with that part's own
 * size and typeface.
 */
fun wrapTextToLines(parts: List<TextPart>, paint: Paint, maxWidth: Int): List<String> {
    val lines = ArrayList<String>()
    var currentLine = StringBuilder()
    // Set right after an explicit line break
    var afterBreak = false

    for (part in parts) {
        if (part.text == "\n") {
            if (currentLine.isNotEmpty()) {
                lines.add(currentLine.toString().trim())
                currentLine = StringBuilder()
            }
            afterBreak = true
            continue
        }
        if (part.text.contains("TWO_COL_")) continue

        val workPaint = Paint(paint).apply {
            typeface = when {
                part.isBold && part.isItalic -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                part.isBold -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                part.isItalic -> Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                else -> Typeface.DEFAULT
            }
            isUnderlineText = part.isUnderlined
            textSize = part.fontSize ?: paint.textSize
        }

        val words = part.text.split(Regex("\\s+")).filter { it.isNotEmpty() }

        for (word in words) {
            // The width of the whole pending line is measured with the current part's paint, even
            // if that text came from earlier parts. Right after a break, only the word itself is
            // measured.
            val lineW = workPaint.measureText(if (currentLine.isEmpty() || afterBreak) word else "$currentLine $word")

            if (lineW > maxWidth) {
                if (currentLine.isNotEmpty()) {
                    lines.add(currentLine.toString().trim())
                    currentLine = StringBuilder(word)
                    afterBreak = false
                    continue
                }

                // Hard split a word wider than the line
                var buffer = ""
                // A word wider than the line is split by character. A single character that is
                // already too wide goes on a line of its own. The remainder stays in currentLine
                // so that following words can join it.
                for (ch in word) {
                    var nextBuf = buffer + ch
                    if (workPaint.measureText(nextBuf) > maxWidth) {
                        if (buffer.isEmpty()) {
                            lines.add(ch.toString())
                            buffer = ""
                            continue
                        }
                        lines.add(buffer)
                        nextBuf = ch.toString()
                    }
                    buffer = nextBuf
                }
                if (buffer.isNotEmpty()) {
                    currentLine.append(buffer)
                }
            } else {
                if (currentLine.isNotEmpty()) currentLine.append(" ")
                currentLine.append(word)
            }
            afterBreak = false
        }
    }
    if (currentLine.isNotEmpty()) lines.add(currentLine.toString().trim())
    return lines
}

/**
 * Parses a CSS color string (Hex, RGB, Named) into an Android Integer Color.
 * Returns null if the color cannot be parsed.
 */
fun parseColor(colorStr: String?): Int? {
    if (colorStr == null) return null

    val color = colorStr.trim()
    try {
        // Color.parseColor accepts #RRGGBB and #AARRGGBB and throws on anything else, which yields
        // null here.
        if (color.startsWith("#")) {
            return Color.parseColor(color)
        } else if (color.startsWith("rgb")) {
            // regex: \d+ matches one or more digits. 0-2 are R, G, B.
            val nums = Regex("\\d+").findAll(color).map { it.value.toInt() }.toList()
            if (nums.size >= 3) {
                return Color.rgb(nums[0], nums[1], nums[2])
            }
        } else {
            // Names outside Color.parseColor's fixed set throw, which yields null.
            return Color.parseColor(color)
        }
    } catch (e: Exception) {
        // Silent fail handling
    }
    return null
}

// Color from the first "color:" declaration of a style string
fun parseColorFromStyle(style: String): Int? {
    val colorStr = Regex("(?:^|[;\\s])color:\\s*([^;]+);?").find(style)?.groupValues?.get(1)?.trim()
    return parseColor(colorStr)
}

// Raw value of a CSS property, e.g. "200px" or "50%"
fun parseDimensionValue(style: String, propName: String): String? {
    // The value stops at the first ';' or whitespace.
    return Regex("(?:^|[;\\s])" + propName + ":\\s*([^;\\s]+);?").find(style)?.groupValues?.get(1)?.trim()
}

fun parseFontSizeFromStyle(style: String): Float? {
    // Only px sizes are read. "12pt" gives null.
    return Regex("font-size:\\s*(\\d+(\\.\\d+)?)px").find(style)?.groupValues?.get(1)?.toFloatOrNull()
}

// Integer pixel value of a CSS property, e.g. "padding:8px" -> 8
fun parsePixelValue(style: String, propName: String): Int? {
    // Only whole px values count, and they may be negative. "%" or "em" values give null, so the
    // caller's default applies.
    return Regex(propName + ":\\s*(-?\\d+)px").find(style)?.groupValues?.get(1)?.toIntOrNull()
}

/**
 * Every tag is removed and the result is trimmed, so leading and trailing spaces are lost.
 */
fun String.stripHtmlTags(): String = replace(Regex("<[^>]*>"), "").trim()
