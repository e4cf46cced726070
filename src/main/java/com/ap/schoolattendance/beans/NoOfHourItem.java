/*
 * Pairs a duration label with an int icon value, carries no Gson annotations, and leaves
 * durationIcon at 0 until setDurationIcon is called.
 */
package com.ap.schoolattendance.beans;

public class NoOfHourItem {

    private String duration;
    private int durationIcon;

    public String getDuration() {
        return duration;
    }

    public int getDurationIcon() {
        return durationIcon;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationIcon(int durationIcon) {
        this.durationIcon = durationIcon;
    }
}
