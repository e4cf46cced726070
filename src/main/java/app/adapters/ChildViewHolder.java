/*
 * Caches the views of a child card row for a MultiViewTypeAdapter: id, name, medium, HB value,
 * gender icon, checkbox and card. It also makes the whole row clickable, with the holder itself as
 * the listener.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.card.MaterialCardView;

public final class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final CheckBox checkBox;
    public final ImageView genderIcon;
    public final MaterialCardView cardView;
    public final TextView childIdText;
    public final TextView childNameText;
    public final TextView childMediumText;
    public final TextView hbValueText;
    public final MultiViewTypeAdapter adapter;

    public ChildViewHolder(MultiViewTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.cardView = itemView.findViewById(R.id.student_card_back);
        this.childIdText = itemView.findViewById(R.id.child_id);
        this.childNameText = itemView.findViewById(R.id.child_name);
        this.childMediumText = itemView.findViewById(R.id.child_medium);
        this.checkBox = itemView.findViewById(R.id.ifs_tab_cb);
        this.genderIcon = itemView.findViewById(R.id.gender);
        this.hbValueText = itemView.findViewById(R.id.child_hb_value);
        itemView.setOnClickListener(this);
    }

    @Override public void onClick(View itemView) {
        MultiViewTypeAdapter multiViewTypeAdapter = this.adapter;
        // A click does nothing while the adapter has no owner; once an owner is set, it must be a
        // ChildActionListener, since the cast throws ClassCastException for any other type.
        if (multiViewTypeAdapter.owner != null) {
            getAdapterPosition();
            ((ChildActionListener) multiViewTypeAdapter.owner).getClass();
        }
    }
}
