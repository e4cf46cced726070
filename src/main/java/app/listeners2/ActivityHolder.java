/*
 * Keeps a single final reference to a VideoCapturePTM activity.
 */
package app.listeners2;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

public final class ActivityHolder {
    public final VideoCapturePTM activity;

    public ActivityHolder(VideoCapturePTM videoCapturePTM) {
        this.activity = videoCapturePTM;
    }
}
