/*
 * A heuristic whose fallback direction is fixed at construction: defaultIsRtl returns the rtl
 * flag, and the alignment is passed on to BackgroundTask.
 */
package app.text;

import base.BackgroundTask;

import layout.Alignment;

public final class TextDirectionHeuristicImpl extends BackgroundTask {
    public final boolean rtl;

    public TextDirectionHeuristicImpl(Alignment alignment, boolean rtl) {
        super(alignment);
        this.rtl = rtl;
    }

    @Override
    public final boolean defaultIsRtl() {
        return this.rtl;
    }
}
