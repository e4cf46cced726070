/*
 * Lists DataItems rows in a RecyclerView. Each row shows the item's name and a side strip colored
 * by its status. Its tappable area passes clicks to ClickActionHandler with code 18, this adapter
 * and the row's holder. onCreateViewHolder inflates one row layout and wraps it in a
 * DesignationViewHolder, which onBindViewHolder casts back and fills from the items list at the
 * holder's position.
 */
package fenronia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.lighthouse.VocationalTrainerProfileApprovalActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class DesignationAdapter extends RecyclerView.Adapter
{
    public ApprovalActivityRef activity;
    public final Context context;
    /**
     * Raw list whose elements are cast to DataItems on bind; the reference is kept as passed in,
     * so later changes to it show on the next count or bind.
     */
    public final ArrayList items;

    public DesignationAdapter(final VocationalTrainerProfileApprovalActivity activity, final VocationalTrainerProfileApprovalActivity context, final ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    public final int getItemCount() {
        // Returns the size when non-empty and 0 otherwise, which is items.size() in both cases.
        if (this.items.isEmpty() ^ true) {
            return this.items.size();
        }
        return 0;
    }

    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final DesignationViewHolder designationViewHolder = (DesignationViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter((Object)designationViewHolder, "holder");
        final int adapterPosition = designationViewHolder.getAdapterPosition();
        final ArrayList items = this.items;
        designationViewHolder.childName.setText((CharSequence)((DataItems)items.get(adapterPosition)).getItemName());
        int n2;
        // Only the exact string "Y" picks green; any other status, lowercase "y" included, falls
        // to red.
        if (((DataItems)items.get(designationViewHolder.getAdapterPosition())).getStatus().equals("Y")) {
            n2 = R.color.green_success;
        }
        else {
            n2 = R.color.red1;
        }
        designationViewHolder.sideView.setBackgroundColor(ContextCompat.getColor(this.context, n2));
        designationViewHolder.studentDataLayout.setOnClickListener((View.OnClickListener)new ClickActionHandler(18, this, designationViewHolder));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter((Object)viewGroup, "parent");
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.smc_designation_item, viewGroup, false);
        Intrinsics.checkNotNull((Object)inflate);
        return (RecyclerView.ViewHolder)new DesignationViewHolder(inflate);
    }
}
