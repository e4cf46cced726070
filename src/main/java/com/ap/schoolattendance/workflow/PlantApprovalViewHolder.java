/*
 * Holds the views of one plant-approval card in a RecyclerView row, looking them up by id once,
 * when the holder is built, so binding code can reach them without repeated findViewById calls.
 * Only the card, the plant-type and child-name rows, and their two text views are stored in
 * fields. The plant id, child id and status views are read into locals.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class PlantApprovalViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout childNameLayout;
    public final TextView childNameText;
    public final CardView plantCard;
    public final TextView plantTypeText;
    public final LinearLayout plantTypeLayout;

    public PlantApprovalViewHolder(final View view) {
        super(view);
        this.plantCard = (CardView)view.findViewById(R.id.plantCard);
        final LinearLayout plantIdLayout = (LinearLayout)view.findViewById(R.id.ll_plantId);
        this.plantTypeLayout = (LinearLayout)view.findViewById(R.id.ll_plantType);
        final LinearLayout childIdLayout = (LinearLayout)view.findViewById(R.id.ll_childId);
        this.childNameLayout = (LinearLayout)view.findViewById(R.id.ll_childName);
        final LinearLayout statusLayout = (LinearLayout)view.findViewById(R.id.ll_status);
        final TextView plantIdText = (TextView)view.findViewById(R.id.plantIdTv);
        this.plantTypeText = (TextView)view.findViewById(R.id.plantTypeTv);
        final TextView childIdText = (TextView)view.findViewById(R.id.childIdTv);
        this.childNameText = (TextView)view.findViewById(R.id.childNameTv);
        final TextView statusText = (TextView)view.findViewById(R.id.statusTv);
    }
}
