/*
 * Lets a tap on a notification-recipient row replace the current selection when that recipient
 * type allows only one choice. The host activity then reloads its recipients. The adapter's
 * secondaryItems field is read as that host activity.
 */
package app.adapters;

import com.ap.schoolattendance.beans.NotificationRecipientList;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.NotificationSelectedID;
import com.ap.schoolattendance.workflow.NotificationRecipientActivity;

public final class RecipientViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final TextView valueTv;
    public final CheckBox selectionCheckBox;

    public RecipientViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        this.valueTv = view.findViewById(R.id.tv_value);
        this.selectionCheckBox = view.findViewById(R.id.cb_selection);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        NotificationRecipientActivity notificationRecipientActivity;
        // secondaryItems must be a NotificationRecipientActivity; when it is null the tap is
        // ignored.
        RecipientHost recipientHost = (RecipientHost) this.adapter.secondaryItems;
        if (recipientHost != null) {
            int n = this.getAdapterPosition();
            // single-selection recipients replace the current selection
            if (!((NotificationRecipientList) (notificationRecipientActivity = (NotificationRecipientActivity) recipientHost).pendingIds.get(n)).getMultipleSelection().equalsIgnoreCase("Y")) {
                // Clearing first leaves exactly one selected id, this row's, before loadRecipients
                // runs.
                notificationRecipientActivity.selectedIds.clear();
                NotificationSelectedID notificationSelectedID = new NotificationSelectedID();
                notificationSelectedID.setId(((NotificationRecipientList) notificationRecipientActivity.pendingIds.get(n)).getID());
                notificationRecipientActivity.selectedIds.add(notificationSelectedID);
                notificationRecipientActivity.loadRecipients();
            }
        }
    }
}
