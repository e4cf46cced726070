/*
 * Shows a list of DataItems as rows of the add_infra_item layout, one row per entry. Each row
 * holds the item's name, a hidden edit icon and a forward-arrow icon in the delete slot.
 * onCreateViewHolder builds an InfraViewHolder and onBindViewHolder fills it. A click on the arrow
 * goes to an ActionClickListener that gets this adapter and the row's holder.
 */
package app.attendance.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.tismodules.PreferentialTeachersListActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class InfraListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Holds the activity given to the constructor, so that activity implements
     * TeachersListAdapter.ItemClickListener.
     */
    public com.ap.schoolattendance.workflow.tismodules.TeachersListAdapter.ItemClickListener itemClickListener;
    public final List items;

    public InfraListAdapter(ArrayList dataList, PreferentialTeachersListActivity context, PreferentialTeachersListActivity itemClickListener) {
        this.items = dataList;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final int getItemCount() {
        // Gives the same result as items.size(), so an empty list yields 0. A null list would
        // throw here.
        return !this.items.isEmpty() ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InfraViewHolder holder = (InfraViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Uses the holder's current adapter position rather than the position argument, and the
        // item name is read at that index.
        int adapterPosition = holder.getAdapterPosition();
        String itemName = ((DataItems) this.items.get(adapterPosition)).getItemName();
        holder.infraName.setText(itemName);
        // View.GONE, so the edit icon takes no space in the row.
        holder.editButton.setVisibility(View.GONE);
        // Puts the double-arrow icon into the view held as deleteButton, so that view shows a
        // forward action in this list.
        holder.deleteButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_baseline_keyboard_double_arrow_right_24));
        holder.deleteButton.setOnClickListener(new ActionClickListener(16, this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_infra_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new InfraViewHolder(view);
    }
}
