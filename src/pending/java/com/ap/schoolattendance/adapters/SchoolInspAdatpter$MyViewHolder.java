package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One inspection row with school name, time and PDF link, each in its own layout. The constructor
 * assigns no field.
 */
public final class SchoolInspAdatpter$MyViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout llInspectionTime;
    public LinearLayout llItem;
    public LinearLayout llPDFUrl;
    public LinearLayout llSchoolName;
    public TextView tvInspectionTime;
    public TextView tvPDFUrl;
    public TextView tvSchoolName;

    public SchoolInspAdatpter$MyViewHolder(View view) {
        super(view);
    }
}
