/*
 * Reads the boundary from the content type, then walks the body from one boundary mark to the
 * next: each part's header runs to the first blank line and its content to the CRLF before the
 * next mark. A part whose header has filename= goes into files by its name; any other named part
 * becomes a UTF-8 text field.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Splits a multipart/form-data body into text fields and files. */
final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private Multipart() {
    }

    static void parse(byte[] raw, String contentType, JsonObject fields, Map<String, byte[]> files) {
        // For "multipart/form-data; boundary=abc" the mark is "--abc"; quotes around the value are
        // dropped.
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] mark = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, mark, 0);
        while (start >= 0) {
            // The 2 skips the CRLF that ends the mark line.
            int headerStart = start + mark.length + 2;
            int next = indexOf(raw, mark, headerStart);
            // The closing mark has no mark after it, so parsing stops there.
            if (next < 0 || headerStart >= raw.length) break;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            String header = new String(raw, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            // The 2 drops the CRLF that sits before the next mark.
            byte[] content = Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            Matcher name = NAME.matcher(header);
            if (name.find()) {
                if (header.contains("filename=")) {
                    files.put(name.group(1), content);
                } else {
                    fields.addProperty(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    /**
     * A plain byte-by-byte scan that gives -1 when target does not occur from position from
     * onward.
     */
    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
