/*
 * Holds the name, designation, donor and delete views of one other-invitee row and handles taps on
 * the whole row. A tap reads the adapter's secondaryItems as the invitees activity. It records a
 * mode value and the tapped position on that activity, then asks the activity to show the
 * add-invitee sheet.
 */
package app.attendance.ui3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ptm.PtmOtherInvitees;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;

import app.adapters.MultiTypeAdapter;

public final class InviteeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final ImageView deleteButton;
    public final TextView designationText;
    public final TextView donorText;
    public final TextView nameText;

    public InviteeViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameText = (TextView) view.findViewById(R.id.nameTv);
        designationText = (TextView) view.findViewById(R.id.designationTv);
        donorText = (TextView) view.findViewById(R.id.donorTv);
        deleteButton = (ImageView) view.findViewById(R.id.deleteBtn);
        // The whole row view is the click target; the delete button is given no listener here.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A null secondaryItems makes the tap do nothing.
        InviteeListItemCallback listener = (InviteeListItemCallback) adapter.secondaryItems;
        if (listener != null) {
            // The position is read at the moment of the tap, so it matches the row's current index
            // in the adapter and in the activity's otherInvitees list.
            int adapterPosition = getAdapterPosition();
            PtmInviteesActivity activity = (PtmInviteesActivity) listener;
            // The activity's mode and selected index are set before showAddOtherInviteeSheet is
            // called; keep this order when changing it.
            activity.mode = "N";
            activity.selectedIndex = adapterPosition;
            PtmOtherInvitees invitee = (PtmOtherInvitees) activity.otherInvitees.get(adapterPosition);
            activity.showAddOtherInviteeSheet();
        }
    }
}
