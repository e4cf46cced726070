/*
 * Holds the views of one sub-module tile and passes a tap to the screen's openSubModule, along
 * with the DisplaySubModules item at the tapped position. The item is read from the ClassAdapter's
 * classList, so that list must hold DisplaySubModules in display order.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.workflow.CallbackDispatcher;

import java.util.ArrayList;

public final class SubModulesAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ClassAdapter adapter;
    public final CardView moduleCard;
    public final ImageView moduleIcon;
    public final TextView moduleName;

    /**
     * Looks up the tile's views once and registers the holder for taps on the whole row.
     */
    public SubModulesAdapter$MyViewHolder(ClassAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        moduleCard = (CardView) itemView.findViewById(R.id.moduleCard);
        moduleIcon = (ImageView) itemView.findViewById(R.id.moduleIcon);
        moduleName = (TextView) itemView.findViewById(R.id.moduleNameTv);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // adapter.context must be the screen's CallbackDispatcher or the cast throws; when it is null the click
        // is ignored.
        CallbackDispatcher context =
                (CallbackDispatcher) adapter.context;
        int position = getAdapterPosition();
        // NO_POSITION (-1) is skipped because reading classList at -1 would throw.
        if (context != null && position != RecyclerView.NO_POSITION) {
            context.openSubModule((DisplaySubModules) ((ArrayList) adapter.classList).get(position));
        }
    }


}
