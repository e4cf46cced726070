/*
 * Holds the views of one plant card in a RecyclerView, looked up once in the constructor so that
 * binding does not repeat findViewById. The card, the plant id and plant type layouts, and their
 * text views are kept as fields for the adapter. The child id and status views are looked up into
 * locals only, so the holder gives no access to them.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class PlantDetailViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout plantIdLayout, plantTypeLayout;
    public final TextView plantIdText, plantTypeText;
    public final CardView cardView;
    public PlantDetailViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null when the layout has no view with the id, so a field can be
        // null. A view of a different type makes the cast throw ClassCastException.
        cardView = (CardView) itemView.findViewById(R.id.plantCard);

        plantIdLayout = (LinearLayout) itemView.findViewById(R.id.ll_plantId);
        plantTypeLayout = (LinearLayout) itemView.findViewById(R.id.ll_plantType);

        LinearLayout childIdLayout = (LinearLayout) itemView.findViewById(R.id.ll_childId);
        LinearLayout statusLayout = (LinearLayout) itemView.findViewById(R.id.ll_status);

        plantIdText = (TextView) itemView.findViewById(R.id.plantIdTv);
        plantTypeText = (TextView) itemView.findViewById(R.id.plantTypeTv);

        TextView childIdText = (TextView) itemView.findViewById(R.id.childIdTv);
        TextView statusText = (TextView) itemView.findViewById(R.id.statusTv);
    }

}
