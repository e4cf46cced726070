/*
 * Row holder for an application-form list; its four text views and five layouts start null and are
 * assigned after construction, since the constructor only passes the row view to
 * RecyclerView.ViewHolder.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ApplicationFormAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout agencyLayout;
    public TextView agencyTV;
    public LinearLayout appLayout;
    public TextView appRefNoTv;
    public LinearLayout districtLayout;
    public TextView districtTV;
    public LinearLayout linearC;
    public LinearLayout mandalLayout;
    public TextView mandalTV;

    public ApplicationFormAdapter$ViewHolder(@NonNull View view) {
        super(view);
    }
}
