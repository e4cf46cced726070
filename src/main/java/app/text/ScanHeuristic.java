/*
 * Declares one operation, scan, which takes a text and a length and returns an int whose meaning
 * implementers define.
 */
package app.text;

public interface ScanHeuristic {
    int scan(CharSequence text, int length);
}
