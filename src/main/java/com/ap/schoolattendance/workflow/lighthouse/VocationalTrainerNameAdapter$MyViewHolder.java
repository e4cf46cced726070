package com.ap.schoolattendance.workflow.lighthouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * Name row of ClassAdapter's vocational trainer list (classId 24 and any other): name, status
 * strip, icon and the tappable row.
 */
public final class VocationalTrainerNameAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameTv;
    public final View status;
    public final ImageView image;
    public final LinearLayout dataLL;

    public VocationalTrainerNameAdapter$MyViewHolder(View view) {
        super(view);
        nameTv = view.findViewById(R.id.nameTv);
        status = view.findViewById(R.id.status);
        image = view.findViewById(R.id.image);
        dataLL = view.findViewById(R.id.dataLL);
    }
}
