package com.ap.schoolattendance.workflow;

import app.callbacks2.ActivityClickListener;

/** The OMR capture screen's back (0) and home (1) buttons. */
public final class OMRClickListener extends ActivityClickListener {
    public OMRClickListener(OMRCapturingActivity activity, int mode) {
        super(activity, mode);
    }
}
