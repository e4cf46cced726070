/*
 * Keeps a leave form row's numbers in step with what the user types: mode 0 watches the
 * leaves-available value and any other mode watches the leaves-availed value. Each edit is written
 * back to the LeaveFormDetails at the holder's current adapter position in the adapter's
 * leaveForms list. The value is stored in integer or decimal form, as that row's allowed-values
 * setting says. Only mode 0, and only when the available value differs from before, posts a
 * LeaveEntryFocusTask to the activity's list.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.ap.schoolattendance.beans.LeaveFormDetails;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;

import java.util.List;

import app.hubs.LeaveEntryFocusTask;

public final class LeaveFormTextWatcher implements TextWatcher {
    public final int mode;

    public final LeaveFormAdapter adapter;
    public final LeaveFormViewHolder holder;

    public LeaveFormTextWatcher(LeaveFormAdapter adapter, LeaveFormViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                holder.getAdapterPosition();
                LeaveFormAdapter leaveAdapter = this.adapter;
                int position = holder.getAdapterPosition();
                List forms = leaveAdapter.leaveForms;
                String available = ((LeaveFormDetails) forms.get(position)).getLeavesAvailable();
                // The old value is normalized through Double so it compares with the new one in
                // the same form: "5" becomes "5.0".
                String previousAvailable = available;
                if (available != null) {
                    previousAvailable = available;
                    if (!available.equalsIgnoreCase("")) {
                        previousAvailable = "" + Double.parseDouble(available);
                    }
                }

                if (editable.length() > 0) {
                    // Allowed values "number" and "Decimal" are matched after trimming and
                    // ignoring case; with any other setting the stored value is left as it was.
                    // Text that is not a valid number makes the parse throw NumberFormatException,
                    // and "2.5" does so under "number".
                    if (((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getAllowedValues().trim().equalsIgnoreCase("number")) {
                        ((LeaveFormDetails) forms.get(holder.getAdapterPosition())).setLeavesAvailable("" + Integer.parseInt(editable.toString().trim()));
                    } else if (((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getAllowedValues().trim().equalsIgnoreCase("Decimal")) {
                        ((LeaveFormDetails) forms.get(holder.getAdapterPosition())).setLeavesAvailable("" + Double.parseDouble(editable.toString().trim()));
                    }

                    // An availed count larger than the new available count is cleared: available 6
                    // with availed 7 empties availed.
                    if (!((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getLeavesAvailed().equalsIgnoreCase("") && Double.parseDouble(((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getLeavesAvailed()) > Double.parseDouble(((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getLeavesAvailable())) {
                        ((LeaveFormDetails) forms.get(holder.getAdapterPosition())).setLeavesAvailed("");
                    }

                    // Example: old "5" and typed "5" give "5.0" on both sides, so the method
                    // returns without posting. Typed "6" gives "6.0", which differs, so the focus
                    // task is posted.
                    if (previousAvailable != null && previousAvailable.equalsIgnoreCase("" + Double.parseDouble(((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getLeavesAvailable()))) {
                        return;
                    }
                } else {
                    ((LeaveFormDetails) forms.get(holder.getAdapterPosition())).setLeavesAvailable("");
                    // Emptying the field empties both counts. If the old value was already empty,
                    // nothing is posted.
                    if (!((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getLeavesAvailed().equalsIgnoreCase("")) {
                        ((LeaveFormDetails) forms.get(holder.getAdapterPosition())).setLeavesAvailed("");
                    }

                    if (previousAvailable != null && previousAvailable.equalsIgnoreCase(((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getLeavesAvailable())) {
                        return;
                    }
                }

                // The adapter's context must be a LeaveFormActivity, or this cast throws
                // ClassCastException.
                LeaveFormActivity activity = (LeaveFormActivity) leaveAdapter.context;
                int changedPosition = holder.getAdapterPosition();
                // The task goes through View.post, so it runs on the list's message queue after
                // this text callback has returned.
                activity.leaveRecyclerView.post(new LeaveEntryFocusTask(activity, changedPosition, 3));
                break;
            }
            default: {
                holder.getAdapterPosition();
                LeaveFormAdapter leaveAdapter = adapter;
                int adapterPosition = holder.getAdapterPosition();
                List forms = leaveAdapter.leaveForms;
                ((LeaveFormDetails) forms.get(adapterPosition)).getLeavesAvailed();
                if (editable.length() > 0) {
                    // Availed is stored as an integer or decimal string, so "2.50" becomes "2.5"
                    // under "Decimal". With any other setting the method returns and keeps the old
                    // value, and empty text clears availed. This path never posts a focus task.
                    if (((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getAllowedValues().trim().equalsIgnoreCase("number")) {
                        ((LeaveFormDetails) forms.get(holder.getAdapterPosition())).setLeavesAvailed("" + Integer.parseInt(editable.toString().trim()));
                    } else {
                        if (!((LeaveFormDetails) forms.get(holder.getAdapterPosition())).getAllowedValues().trim().equalsIgnoreCase("Decimal")) {
                            return;
                        }

                        ((LeaveFormDetails) forms.get(holder.getAdapterPosition())).setLeavesAvailed("" + Double.parseDouble(editable.toString().trim()));
                    }
                } else {
                    ((LeaveFormDetails) forms.get(holder.getAdapterPosition())).setLeavesAvailed("");
                }
            }
        }
    }
}
