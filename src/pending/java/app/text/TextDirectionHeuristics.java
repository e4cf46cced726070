/*
 * Four shared heuristic instances: LTR and RTL pass a null alignment, FIRSTSTRONG_LTR and
 * FIRSTSTRONG_RTL pass Alignment.FIRST_STRONG, and each pair differs only in the fallback returned
 * by defaultIsRtl. BidiFormatter uses LTR, RTL and FIRSTSTRONG_LTR.
 */
package app.text;

import layout.Alignment;

public abstract class TextDirectionHeuristics {
    public static final TextDirectionHeuristicImpl LTR;
    public static final TextDirectionHeuristicImpl RTL;
    public static final TextDirectionHeuristicImpl FIRSTSTRONG_LTR;
    public static final TextDirectionHeuristicImpl FIRSTSTRONG_RTL;

    static {
        LTR = new TextDirectionHeuristicImpl(null, false);
        RTL = new TextDirectionHeuristicImpl(null, true);
        FIRSTSTRONG_LTR = new TextDirectionHeuristicImpl(Alignment.FIRST_STRONG, false);
        FIRSTSTRONG_RTL = new TextDirectionHeuristicImpl(Alignment.FIRST_STRONG, true);
    }
}
