/*
 * Shows a grid of checkbox options for one sub-question and keeps the checked option IDs in
 * selectedCheckboxes. Each toggle joins the checked IDs with commas, writes them into the
 * sub-question at holderPosition in the parent adapter's data, and pushes that sub-question to the
 * shared copy. For the sub-question with ID Q4, it then asks the server for the attended students
 * of the chosen classes, and the reply goes to the parent with code 28. For any other
 * sub-question, it refreshes the parent instead. The constructor sets no fields, so every public
 * field must be filled before the grid is bound.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.hubs.RequestService;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.GetAttendanceRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import android.widget.CheckBox;

public final class CheckBoxGridAdapter extends RecyclerView.Adapter {
    public List initialSelectedOptionIds;
    public ArrayList checkBoxOptions;
    /**
     * Holds the checked option IDs. Because it is a set, checking an ID that is already present
     * changes nothing. It must be non-null before the first bind.
     */
    public HashSet selectedCheckboxes;
    /**
     * The parent adapter: it supplies the activity, the data list, the dialog and the context, and
     * it receives the server reply.
     */
    public CalriNexNestedRecyclerViewAdapter checkBoxClickListener;
    /**
     * The index, in the parent's data, of the sub-question this grid edits.
     */
    public int holderPosition;
    public CheckBoxGridAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.checkbox_grid_item, viewGroup, false);
        CheckBoxGridAdapter.CheckBoxViewHolder vh = new CheckBoxGridAdapter.CheckBoxViewHolder(v);
        vh.checkBox = v.findViewById(R.id.checkBox);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckBoxGridAdapter.CheckBoxViewHolder holder = (CheckBoxGridAdapter.CheckBoxViewHolder) viewHolder;
        AuditOptions option = (AuditOptions) checkBoxOptions.get(position);
        holder.checkBox.setText(option.getValue());
        // detach the recycled listener so restoring the state does not fire it
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedCheckboxes.contains(option.getOptionID()));

        // The lambda captures the option bound at this position, so a toggle always updates the ID
        // of the option this view currently shows.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                selectedCheckboxes.add(option.getOptionID());
            else
                selectedCheckboxes.remove(option.getOptionID());

            // Copies the set into a list for joining. The joined order follows HashSet iteration,
            // not the order of clicks, so checking 2 and then 1 may store "1,2".
            ArrayList selectedIds = new ArrayList<>(selectedCheckboxes);
            FragmentActivity activity = checkBoxClickListener.activity;
            // Drops an empty ID so the join never starts with a stray comma; for example, {"",
            // "3"} gives "3" rather than ",3".
            selectedIds.remove("");
            ArrayList recyclerData = checkBoxClickListener.recyclerData;
            ((AuditSubQuestionsList) recyclerData.get(holderPosition)).setValue(String.join(",", selectedIds));
            CalriNexNestedRecyclerViewAdapter.updateGlobalRecyclerData((AuditSubQuestionsList) recyclerData.get(holderPosition));

            // the class selection question loads the attended students of the chosen classes
            if (((AuditSubQuestionsList) recyclerData.get(holderPosition)).subComponentID.equalsIgnoreCase("Q4")) {
                // Without a connection, the request is skipped and an alert is shown, but the
                // stored value already holds the new selection.
                if (Utils.checkInternetConnection(activity)) {
                    String selectedClasses = String.join(",", selectedIds);
                    String moduleID = ((AuditSubQuestionsList) recyclerData.get(holderPosition)).moduleID;
                    checkBoxClickListener.Asyncdialog.show();
                    GetAttendanceRequest request = new GetAttendanceRequest();
                    request.setModule("GetAttendedStudents");
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setVersion(GlobalDeclarations.version);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    // The visit date is today, formatted day-month-year in the US locale.
                    request.setSelectedVisitDate(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                    request.setSelectedClasses(selectedClasses);
                    request.setTeacherId(GlobalDeclarations.teacherId);
                    ApiClient.getInstance().getApi().GetAttendedStudents(request)
                            .enqueue(new RequestService(checkBoxClickListener, 28));
                    // Returns without notifyDataSetChanged, so for Q4 the parent list is not
                    // refreshed at this point.
                    return;
                }
                checkBoxClickListener.context.getString(R.string.app_name);
                Utils.showAlert(activity, "Please connect to internet", true);
                return;
            }
            // Rebinds the whole parent list so its rows show the updated value.
            checkBoxClickListener.notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // checkBoxOptions must be set before the adapter is attached, or this call throws a
        // NullPointerException.
        return checkBoxOptions.size();
    }

    /**
     * Its checkBox field is assigned by onCreateViewHolder after construction, not by this
     * constructor.
     */
    public static final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;
            public CheckBoxViewHolder(View v) {
                super(v);
            }
        }
}
