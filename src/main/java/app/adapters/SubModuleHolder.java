/*
 * Holds the card, icon and name views of one sub-module tile and forwards taps. The adapter's
 * items field carries the callback, while secondaryItems carries the sub-modules in display order.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DisplaySubModules;
import com.ap.schoolattendance.workflow.CallbackDispatcher;

import java.util.ArrayList;

public final class SubModuleHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final MultiTypeAdapter adapter;

    public final CardView moduleCard;
    public final ImageView moduleIcon;
    public final TextView moduleNameLabel;

    public SubModuleHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        moduleCard = (CardView) itemView.findViewById(R.id.moduleCard);
        moduleIcon = (ImageView) itemView.findViewById(R.id.moduleIcon);
        moduleNameLabel = (TextView) itemView.findViewById(R.id.moduleNameTv);
        itemView.setOnClickListener(this);
    }

    /**
     * Hands the tapped sub-module to the adapter's callback, if one is set.
     */
    @Override
    public void onClick(View view) {
        // Here items holds the callback object, not row data; when it is null the tap is ignored.
        CallbackDispatcher cb =
                (CallbackDispatcher) adapter.items;
        if (cb != null) {
            // secondaryItems must be an ArrayList of DisplaySubModules in the same order as the
            // displayed tiles.
            cb.openSubModule((DisplaySubModules) ((ArrayList) adapter.secondaryItems).get(getAdapterPosition()));
        }
    }
}
