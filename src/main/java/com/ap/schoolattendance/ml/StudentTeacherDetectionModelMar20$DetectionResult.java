package com.ap.schoolattendance.ml;

import android.graphics.RectF;

/** A detection result: score, location and category of a recognized object. */
public final class StudentTeacherDetectionModelMar20$DetectionResult {
    /** Score of the recognition. */
    public final float score;
    /** Location of the recognized object. */
    public final RectF location;

    /**
     * Label of the recognized object. Like score and location, it is fixed at construction.
     */
    public final String category;

    public StudentTeacherDetectionModelMar20$DetectionResult(final float score, final RectF location, final String category) {
        this.score = score;
        this.location = location;
        this.category = category;
    }
}
