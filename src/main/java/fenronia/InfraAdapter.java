/*
 * Lists VtAttendanceData entries as single-line rows. The label is the value of each entry's first
 * field, and the edit icon is hidden. The delete icon is shown with a down-arrow image and wired
 * to ClickActionHandler with code 19, this adapter and the holder. Rows come from one layout
 * wrapped in InfraViewHolder.
 */
package fenronia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FieldsData;
import com.ap.schoolattendance.beans.VtAttendanceData;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.lighthouse.ViewVtAttendedActivity;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class InfraAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final ArrayList items;
    public AttendanceViewContract listener;

    /**
     * The same activity may be passed as both context and listener, since both parameters take a
     * ViewVtAttendedActivity.
     */
    public InfraAdapter(final ViewVtAttendedActivity context, final ArrayList items, final ViewVtAttendedActivity listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public final int getItemCount() {
        if (this.items.isEmpty() ^ true) {
            return this.items.size();
        }
        return 0;
    }

    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final InfraViewHolder infraViewHolder = (InfraViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter((Object)infraViewHolder, "holder");
        final ImageView deleteButton = infraViewHolder.deleteButton;
        // Visibility and image are reset on every bind because recycled holders arrive carrying
        // whatever state an earlier row left.
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic__arrow_down));
        infraViewHolder.editButton.setVisibility(View.GONE);
        final ArrayList items = this.items;
        if (items.isEmpty() ^ true) {
            final ArrayList<FieldsData> fieldsArray = ((VtAttendanceData)items.get(infraViewHolder.getAdapterPosition())).getFieldsArray();
            // For example, an entry whose fields hold the values "Lab" then "Room" shows "Lab";
            // later fields are not shown.
            if (fieldsArray.isEmpty() ^ true) {
                infraViewHolder.infraName.setText((CharSequence)fieldsArray.get(0).getValue());
                deleteButton.setOnClickListener((View.OnClickListener)new ClickActionHandler(19, this, infraViewHolder));
            } else {
                // Clearing the text and the listener keeps a recycled holder from showing another
                // row's label, or firing its click, for an entry with no fields.
                infraViewHolder.infraName.setText((CharSequence)"");
                deleteButton.setOnClickListener((View.OnClickListener)null);
            }
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter((Object)viewGroup, "parent");
        final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_infra_item, viewGroup, false);
        Intrinsics.checkNotNull((Object)inflate);
        return (RecyclerView.ViewHolder)new InfraViewHolder(inflate);
    }
}
