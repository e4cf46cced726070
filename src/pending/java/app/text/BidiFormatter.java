/*
 * Decides which Unicode embedding controls and direction marks to put around a piece of text so it
 * keeps its direction inside a surrounding paragraph of a given direction. getEntryDirection and
 * getExitDirection scan from the start or the end, tracking embedding depth, and report the
 * direction the text opens or closes with. unicodeWrap combines those results with a heuristic's
 * answer for the whole text to choose a leading mark, an optional embedding pair and a trailing
 * mark. Two shared instances cover left-to-right and right-to-left contexts.
 */
package app.text;

import android.text.SpannableStringBuilder;

import base.BackgroundTask;

public final class BidiFormatter {
    /**
     * Direction of the surrounding paragraph; unicodeWrap compares the text's direction against
     * it.
     */
    public final boolean isRtlContext;
    /**
     * Only the bit with value 2 is read, in unicodeWrap, where it enables the leading mark.
     */
    public final int flags;
    public final BackgroundTask defaultTextDirectionHeuristic;
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    public static final BidiFormatter DEFAULT_LTR_INSTANCE;
    public static final BidiFormatter DEFAULT_RTL_INSTANCE;

    static {
        // Both shared instances use FIRSTSTRONG_LTR and flags 2 and differ only in context
        // direction.
        TextDirectionHeuristicImpl defaultHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        // The left-to-right and right-to-left marks that unicodeWrap places before and after the
        // text.
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        DEFAULT_LTR_INSTANCE = new BidiFormatter(false, 2, defaultHeuristic);
        DEFAULT_RTL_INSTANCE = new BidiFormatter(true, 2, defaultHeuristic);
    }

    public BidiFormatter(boolean isRtlContext, int flags, BackgroundTask textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.defaultTextDirectionHeuristic = textDirectionHeuristic;
    }

    // Direction at the start of the text: 1 for RTL, -1 for LTR, 0 if unknown.
    public static int getEntryDirection(CharSequence str) {
        // Scans forward from index 0, keeping level as the current embedding depth and levelDir as
        // the direction of the most recent embedding opened.
        DirectionalityEstimator matcher = new DirectionalityEstimator(str);
        int unknownDir = 0;
        matcher.charIndex = 0;
        int firstNonEmptyLevel = 0;
        int levelDir = 0;
        int level = 0;
        while (true) {
            int index = matcher.charIndex;
            if (index < matcher.length && firstNonEmptyLevel == 0) {
                CharSequence text = matcher.text;
                byte type;
                // A high surrogate is read as a full code point and the index advances by its char
                // count; other chars below U+0700 are looked up in DIR_TYPE_CACHE instead of
                // calling Character.getDirectionality.
                if (Character.isHighSurrogate(matcher.lastChar = text.charAt(index))) {
                    int codePoint = Character.codePointAt(text, matcher.charIndex);
                    int current = matcher.charIndex;
                    matcher.charIndex = Character.charCount(codePoint) + current;
                    type = Character.getDirectionality(codePoint);
                } else {
                    matcher.charIndex++;
                    char lastChar = matcher.lastChar;
                    if (lastChar < '\u0700') {
                        type = DirectionalityEstimator.DIR_TYPE_CACHE[lastChar];
                    } else {
                        type = Character.getDirectionality(lastChar);
                    }
                }
                // Codes follow Character.getDirectionality: a left-to-right letter at depth 0
                // leaves through the break and yields -1, a right-to-left or Arabic letter at
                // depth 0 returns 1, and boundary neutrals are skipped.
                if (type != 0) {
                    if (type != 1 && type != 2) {
                        if (type == 9) {
                            continue;
                        }
                        // The embedding and override openers raise the depth and record their
                        // direction; the pop code lowers the depth and clears the direction.
                        switch (type) {
                            case 14:
                            case 15:
                                level++;
                                levelDir = -1;
                                continue;
                            case 16:
                            case 17:
                                level++;
                                levelDir = 1;
                                continue;
                            case 18:
                                level--;
                                levelDir = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (level == 0) {
                        return 1;
                    }
                } else if (level == 0) {
                    break;
                }
                // Any other char records the current depth; at depth 0 that value stays 0, so
                // neutrals before the first strong char are passed over, while any char inside an
                // embedding ends the scan.
                firstNonEmptyLevel = level;
                continue;
            }
            // Example: text made only of spaces never records a depth, so the result is 0.
            if (firstNonEmptyLevel == 0) {
                return unknownDir;
            }
            // Example: an RLE followed by "x" leaves depth 1 with levelDir 1, so 1 is returned.
            if (levelDir != 0) {
                return levelDir;
            }
            // Walk back to find the embedding that opened the first strong character.
            while (matcher.charIndex > 0) {
                switch (matcher.dirTypeBackward()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == level) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == level) {
                            return 1;
                        }
                        break;
                    case 18:
                        level++;
                        continue;
                    default:
                        continue;
                }
                level--;
            }
            return unknownDir;
        }
        // Reached only from the break taken for a left-to-right letter at depth 0.
        return -1;
    }

    // Direction at the end of the text: 1 for RTL, -1 for LTR, 0 if unknown.
    public static int getExitDirection(CharSequence str) {
        DirectionalityEstimator matcher = new DirectionalityEstimator(str);
        // Scans backward from the end; depth here counts embeddings still open around the current
        // char.
        matcher.charIndex = matcher.length;
        int unknownDir = 0;
        int lastNonEmptyLevel = 0;
        scan: while (true) {
            // A restart through the labelled continue resets level to the depth just recorded,
            // which equals the current level.
            int level = lastNonEmptyLevel;
            while (matcher.charIndex > 0) {
                byte type = matcher.dirTypeBackward();
                if (type != 0) {
                    if (type != 1 && type != 2) {
                        if (type == 9) {
                            continue;
                        }
                        switch (type) {
                            case 14:
                            case 15:
                                // An opener at the recorded depth is the embedding enclosing the
                                // last strong char, so its direction is the answer; otherwise it
                                // closes one level.
                                if (lastNonEmptyLevel == level) {
                                    return -1;
                                }
                                level--;
                                continue;
                            case 16:
                            case 17:
                                if (lastNonEmptyLevel == level) {
                                    return 1;
                                }
                                level--;
                                continue;
                            case 18:
                                level++;
                                continue;
                            default:
                                // A neutral at depth 0 with nothing recorded records depth 0 and
                                // keeps scanning; once a depth is recorded, neutrals are skipped.
                                if (lastNonEmptyLevel == 0) {
                                    break;
                                }
                                continue;
                        }
                    } else {
                        // A right-to-left letter outside any embedding returns 1; inside one it
                        // records the depth if none is recorded yet.
                        if (level == 0) {
                            return 1;
                        }
                        if (lastNonEmptyLevel != 0) {
                            continue;
                        }
                    }
                } else {
                    // A left-to-right letter outside any embedding returns -1; example: "abc"
                    // returns -1 from its last char.
                    if (level == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel != 0) {
                        continue;
                    }
                }
                lastNonEmptyLevel = level;
                continue scan;
            }
            // Example: for RLE, "x", PDF the pop code makes depth 1, "x" records depth 1, then the
            // RLE at that depth returns 1; empty text returns 0.
            return unknownDir;
        }
    }

    // Wraps the text with embedding and mark characters so it keeps its direction inside this context.
    public final SpannableStringBuilder unicodeWrap(CharSequence str, BackgroundTask heuristicIfIsRtlNull) {
        if (str == null) {
            return null;
        }
        // The caller's heuristic decides the direction of the whole text.
        boolean isRtl = heuristicIfIsRtlNull.isRtl(str, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // With the flag bit set, a leading mark is added when the start of the text could pull
        // toward the other direction: LRM in a left-to-right context, RLM in a right-to-left one.
        int stereoReset = (flags & 2) != 0 ? 1 : 0;
        String rlm = BidiFormatter.RLM_STRING;
        String lrm = BidiFormatter.LRM_STRING;
        boolean rtlContext = this.isRtlContext;
        if (stereoReset != 0) {
            boolean isRtl2 = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(str, str.length());
            result.append(!rtlContext && (isRtl2 || getEntryDirection(str) == 1) ? lrm
                    : rtlContext && (!isRtl2 || getEntryDirection(str) == -1) ? rlm : "");
        }
        // When the text's direction differs from the context it is enclosed in RLE or LRE and
        // closed with PDF; otherwise it is appended as is.
        if (isRtl != rtlContext) {
            result.append(isRtl ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }
        boolean isRtl3 = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(str, str.length());
        // The trailing mark does not depend on the flag: LRM in a left-to-right context when the
        // text or its exit is right-to-left, RLM in a right-to-left context when the text is not
        // right-to-left or exits left-to-right, otherwise nothing.
        if (!rtlContext && (isRtl3 || getExitDirection(str) == 1)) {
            rlm = lrm;
        } else if (!rtlContext || isRtl3 && getExitDirection(str) != -1) {
            rlm = "";
        }
        result.append(rlm);
        return result;
    }
}
