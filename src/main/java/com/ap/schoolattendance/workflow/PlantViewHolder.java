/*
 * Holds the card, id and type views of one plant row for a RecyclerView adapter, finding each one
 * by id once when the row is created so rebinding doesn't search the layout again.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class PlantViewHolder extends RecyclerView.ViewHolder {
    public final CardView plantCard;
    public final TextView plantIdText;
    public final LinearLayout plantIdLayout;
    public final LinearLayout plantTypeLayout;
    public final TextView plantTypeText;

    public PlantViewHolder(View view) {
        super(view);

        // Each cast assumes the row layout gives that id that widget type; a mismatch throws
        // ClassCastException when the holder is built, before any binding.
        this.plantCard = (CardView) view.findViewById(R.id.plantCard);
        this.plantIdLayout = (LinearLayout) view.findViewById(R.id.ll_plantId);
        this.plantTypeLayout = (LinearLayout) view.findViewById(R.id.ll_plantType);
        LinearLayout childIdLayout = (LinearLayout) view.findViewById(R.id.ll_childId);
        LinearLayout statusLayout = (LinearLayout) view.findViewById(R.id.ll_status);
        this.plantIdText = (TextView) view.findViewById(R.id.plantIdTv);
        this.plantTypeText = (TextView) view.findViewById(R.id.plantTypeTv);
        TextView childIdText = (TextView) view.findViewById(R.id.childIdTv);
        TextView statusText = (TextView) view.findViewById(R.id.statusTv);
    }
}
