package com.ap.schoolattendance.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View references for one report row, attached to the row with setTag.
 */
public final class ReportAttendanceAdapater$ViewHolder {
    public ImageView att_sta;
    public TextView childId;
    public TextView childName;
    public TextView reason;
}
