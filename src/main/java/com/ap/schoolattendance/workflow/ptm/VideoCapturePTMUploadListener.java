package com.ap.schoolattendance.workflow.ptm;

/**
 * The screen a video upload reports its progress to (ProgressRequestBody): its progress dialog
 * shows the percentage sent.
 */
public final class VideoCapturePTMUploadListener {
    public final VideoCapturePTM outer;

    public VideoCapturePTMUploadListener(VideoCapturePTM outer) {
        this.outer = outer;
    }
}
