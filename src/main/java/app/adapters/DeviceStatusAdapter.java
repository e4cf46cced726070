/*
 * Binds each device to a row that shows its name, a working-status switch and, for a device marked
 * not working, an issue spinner. The DeviceTypes objects in the device list hold all row state.
 * Binding reads status and issue id from them, and the switch and spinner callbacks on this
 * adapter write back into them through the row position kept in each widget's tag. A callback asks
 * for that one row to be rebound only when the stored value really changed, which is how the
 * reason row appears or hides after a toggle.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeviceTypes;
import com.ap.schoolattendance.beans.Issues;
import com.ap.schoolattendance.workflow.DeviceWorkingStatusActivity;

import java.util.ArrayList;

public final class DeviceStatusAdapter extends RecyclerView.Adapter implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    public ArrayList devices = new ArrayList();
    /**
     * Issues in the same order the spinner lists their names after its placeholder entry.
     */
    public ArrayList issues = new ArrayList();
    public final Context context;
    /**
     * Last issue id written by a spinner callback; an empty string stands for the placeholder or
     * for no selection.
     */
    public String selectedIssueId;

    /**
     * Stores the caller's lists by reference, so status and issue edits made here show up in the
     * caller's list; the activity serves as the context.
     */
    public DeviceStatusAdapter(DeviceWorkingStatusActivity ctx, ArrayList arraylist, ArrayList issuesList) {
        this.devices = new ArrayList();
        this.context = (Context)ctx;
        this.devices = arraylist;
        this.issues = issuesList;
    }


    @Override
    public final int getItemCount() {
        // Returns 0 for a null list, otherwise the list size.
        return this.devices == null ? 0 : (this.devices.size() == 0 ? 0 : this.devices.size());
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int i) {

        ReasonViewHolder holder = (ReasonViewHolder) holder1;
        DeviceTypes deviceType = (DeviceTypes)this.devices.get(holder.getAdapterPosition());
        String itemName = deviceType.getAccessoryName();
        holder.itemNameTv.setText(itemName);

        Switch workingStatusSwitch = holder.workingStatusSwitch;
        // Listeners come off before any state is restored, so the setChecked and setSelection
        // calls below do not call back into this adapter and overwrite a device with values from a
        // row this holder showed before.
        workingStatusSwitch.setOnCheckedChangeListener(null);
        // The tag carries the bound position so the shared callbacks can tell which device a
        // widget belongs to.
        workingStatusSwitch.setTag(Integer.valueOf(i));

        Spinner issueSpinner = holder.reasonSpinner;
        issueSpinner.setOnItemSelectedListener(null);
        // Clearing the adapter drops the issue list of an earlier row; for a working device the
        // spinner stays empty while it is hidden.
        issueSpinner.setAdapter(null);
        issueSpinner.setTag(Integer.valueOf(i));

        // Only "Y", in any case, lets the user flip the switch; any other value disables it.
        if (deviceType.getIsEditable().equalsIgnoreCase("Y")) {
            workingStatusSwitch.setEnabled(true);
        } else {
            workingStatusSwitch.setEnabled(false);
        }
        // "Y" hides the reason row and "N" shows it. Any other status leaves the switch and
        // reason row as they were.
        if (((DeviceTypes)this.devices.get(i)).getWorkingStatus().equalsIgnoreCase("Y")) {
            workingStatusSwitch.setChecked(true);
            holder.reasonLayout.setVisibility(View.GONE);
        } else if (((DeviceTypes)this.devices.get(i)).getWorkingStatus()
                .equalsIgnoreCase("N")) {
            workingStatusSwitch.setChecked(false);
            holder.reasonLayout.setVisibility(View.VISIBLE);

            // Example: with two issues the list becomes the placeholder followed by both names,
            // three entries in all.
            final ArrayList issueList = new ArrayList();
            issueList.add("Select issue");
            for (int index=0; index< issues.size(); index++){
                issueList.add(((Issues)issues.get(index)).getIssueName());
            }

            androidx.appcompat.app.PromptSpinnerAdapter issueAdapter = new androidx.appcompat.app.PromptSpinnerAdapter( (Context)this.context, issueList);
            issueSpinner.setAdapter(issueAdapter);

            // Position 0 is the "Select issue" placeholder, so issues start at 1
            if (((DeviceTypes)this.devices.get(i)).getIssue()!= null &&
                    !((DeviceTypes)this.devices.get(i)).getIssue().equalsIgnoreCase("")){
                // Looks up the stored issue id; if the second issue matches, the selection is 2.
                // If none matches, the spinner keeps its first entry, the placeholder.
                for (int issueIndex=0; issueIndex< issues.size(); issueIndex++){
                    if (((Issues)issues.get(issueIndex)).getIssueId().equalsIgnoreCase(((DeviceTypes)this.devices.get(i)).getIssue())){
                        issueSpinner.setSelection(issueIndex + 1);
                        break;
                    }
                }
            }
        }

        // Reattached only after all state is in place, so the restore above never reaches these
        // callbacks.
        workingStatusSwitch.setOnCheckedChangeListener(this);
        issueSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {

        // Read before writing so the change test below has the old value to compare with.
        String oldStatus = ((DeviceTypes)this.devices.get(((Integer)compoundButton.getTag()).intValue())).getWorkingStatus();

        // Every toggle also clears the stored issue, so a device switched to not working starts
        // with no issue chosen.
        if (z) {
            ((DeviceTypes)this.devices.get(((Integer)compoundButton.getTag()).intValue())).setWorkingStatus("Y");
        } else {
            ((DeviceTypes)this.devices.get(((Integer)compoundButton.getTag()).intValue())).setWorkingStatus("N");
        }
        ((DeviceTypes)this.devices.get(((Integer)compoundButton.getTag()).intValue())).setIssue("");
        // Rebinds only on a real change: "N" switched on becomes "Y", differs from the old value,
        // and the rebind hides the reason row.
        if (!oldStatus.equalsIgnoreCase(((DeviceTypes)this.devices.get(((Integer)compoundButton.getTag()).intValue())).getWorkingStatus())){
            notifyItemChanged(((Integer)compoundButton.getTag()).intValue());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.device_working_status_item, viewGroup, false);

        return new ReasonViewHolder(this, view);
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        String oldIssueId = ((DeviceTypes)this.devices.get(((Integer)adapterView.getTag()).intValue())).getIssue();
        // Position 0 is the placeholder and maps to an empty id; position p maps to issues.get(p -
        // 1).
        if (i == 0){
            this.selectedIssueId = "";
        }else {
            this.selectedIssueId = ((Issues)this.issues.get(i-1)).getIssueId();
        }
        ((DeviceTypes)this.devices.get(((Integer)adapterView.getTag()).intValue())).setIssue(this.selectedIssueId);
        // When the spinner reports the selection it already shows, the ids match and no rebind is
        // requested.
        if (!this.selectedIssueId.equalsIgnoreCase(oldIssueId)){
            notifyItemChanged(((Integer)adapterView.getTag()).intValue());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        String oldIssueId = ((DeviceTypes)this.devices.get(((Integer)adapterView.getTag()).intValue())).getIssue();
        // Losing the selection is treated like picking the placeholder: the issue is cleared and
        // the row is rebound only if an id was set before.
        this.selectedIssueId = "";
        ((DeviceTypes)this.devices.get(((Integer)adapterView.getTag()).intValue())).setIssue(this.selectedIssueId);
        if (!this.selectedIssueId.equalsIgnoreCase(oldIssueId)){
            notifyItemChanged(((Integer)adapterView.getTag()).intValue());
        }
    }
}
