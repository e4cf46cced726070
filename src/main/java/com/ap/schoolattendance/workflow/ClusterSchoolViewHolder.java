/*
 * Looks up the three views of a cluster school row once, when the holder is built, so that binding
 * a row only has to set them. A field is null if the inflated layout has no view with that id.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class ClusterSchoolViewHolder extends RecyclerView.ViewHolder
{
    public final LinearLayout schoolsLayout;
    public final TextView clusterSchoolName;
    public final TextView clusterSchoolId;

    public ClusterSchoolViewHolder(View view)
    {
        super(view);
        this.schoolsLayout = view.findViewById(R.id.schoolsLayout);
        this.clusterSchoolName = view.findViewById(R.id.clusterSchoolName);
        this.clusterSchoolId = view.findViewById(R.id.clusterSchoolId);
    }
}
