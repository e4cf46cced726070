package com.itextpdf.tool.xml;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for iText's XML worker (com.itextpdf.tool:xmlworker), whose licence (AGPL) keeps it out
 * of this build. Only the member the app calls (the conduct certificate's HTML parts): the HTML
 * becomes one paragraph a block (p, div, h1-h6, li, tr, or a line ended by br), b and strong in
 * bold, the common entities decoded; other tags are dropped and white space is collapsed. CSS is
 * not read.
 */
public final class XMLWorkerHelper {
    private static final Pattern BLOCK = Pattern.compile("(?i)<br\\s*/?>|</?(p|div|h[1-6]|li|tr)(\\s[^>]*)?>");
    private static final Pattern TOKEN = Pattern.compile("(?i)<(/?)(b|strong)(\\s[^>]*)?>|<[^>]*>|[^<]+");

    private XMLWorkerHelper() {
    }

    public static List<Element> parseToElementList(String html, String css) {
        List<Element> elements = new ArrayList<>();
        if (html == null) {
            return elements;
        }
        for (String block : BLOCK.split(html)) {
            Paragraph paragraph = new Paragraph();
            boolean bold = false;
            StringBuilder text = new StringBuilder();
            Matcher token = TOKEN.matcher(block);
            while (token.find()) {
                if (token.group(2) != null) {
                    bold = token.group(1).isEmpty();
                } else if (!token.group().startsWith("<")) {
                    String words = decode(token.group().replaceAll("\\s+", " "));
                    text.append(words);
                    paragraph.add(new Chunk(words, new Font(Font.FontFamily.HELVETICA, 12, bold ? Font.BOLD : Font.NORMAL)));
                }
            }
            if (!text.toString().trim().isEmpty()) {
                elements.add(paragraph);
            }
        }
        return elements;
    }

    private static String decode(String text) {
        Matcher numeric = Pattern.compile("&#(\\d+);").matcher(text);
        StringBuffer out = new StringBuffer();
        while (numeric.find()) {
            numeric.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(numeric.group(1)))));
        }
        numeric.appendTail(out);
        return out.toString().replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
