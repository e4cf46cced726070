/*
 * Keeps the selected options of one audit question in step with its checkboxes. Each check or
 * uncheck adds or removes this option's ID in the host adapter's shared set. The set is then
 * written back to the question as a comma-joined value, and the question is handed to
 * AuditQuestionAdapter.upsertGlobalData. For the question whose subComponentID is Q4, the new
 * selection also starts a network request for attended students of the selected classes, while
 * every other question just refreshes the root adapter. One listener is tied to one option and to
 * the host row given by the host's index.
 */
package app.adapters2;

import android.app.Activity;
import android.widget.CompoundButton;

import app.adapters.AttendanceCallback;
import app.adapters.AuditQuestionAdapter;
import app.adapters.DateAndOptionAdapter;
import app.network.ApiClient;

import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.beans.teachtoolobservations.GetAttendanceRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public final class AuditOptionCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final DateAndOptionAdapter host;
    public final AuditOptions option;

    public AuditOptionCheckListener(DateAndOptionAdapter host, AuditOptions option) {
        this.host = host;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        DateAndOptionAdapter outer = this.host;
        // The host's context field is used as the set of selected option IDs; every listener built
        // on the same host reads this one field, so all checkboxes of that row edit one shared
        // set.
        Object selectedOptions= outer.context;
        AuditOptions optionLocal = this.option;
        if (isChecked) {
            ((Set<String>)selectedOptions).add(optionLocal.getOptionID());
        } else {
            ((Set<String>)selectedOptions).remove(optionLocal.getOptionID());
        }
        AuditQuestionAdapter rootAdapter = (AuditQuestionAdapter)outer.calendar;
        ArrayList selectedIds = new ArrayList((Set)selectedOptions);

        // A blank ID is dropped so the joined value has no empty entry, for example a set holding
        // "", "2" and "5" becomes "2,5", in the set's iteration order.
        selectedIds.remove("");

        ArrayList<AuditSubQuestionsList> mQuestionsList= rootAdapter.questions;
        int position = outer.index;

        AuditSubQuestionsList question=mQuestionsList.get(position);
        String joined = String.join(",", selectedIds);
        question.setValue(joined);
        AuditQuestionAdapter.upsertGlobalData(mQuestionsList.get(position));

        // Only Q4, compared case-insensitively, asks the server for attended students; this branch
        // does not call notifyDataSetChanged, unlike the other one.
        if(mQuestionsList.get(position).subComponentID.equalsIgnoreCase("Q4")) {
            Activity activity = rootAdapter.activity;
            if (Utils.isNetworkConnected(activity)) {
                joined = String.join(",", selectedIds);
                String module=mQuestionsList.get(position).moduleID;
                // The progress dialog is shown before the request is queued, and
                // AttendanceCallback receives the root adapter with code 0.
                rootAdapter.progressDialog.show();
                GetAttendanceRequest request= new GetAttendanceRequest();
                request.setModule("GetAttendedStudents");
                request.setUserId(GlobalDeclarations.user_name);
                request.setVersion(GlobalDeclarations.version);
                request.setSessionId(GlobalDeclarations.sessionId);
                // Locale.US keeps the day-month-year digits in ASCII whatever the device locale
                // is.
                request.setSelectedVisitDate(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                request.setSelectedClasses(joined);
                request.setTeacherId(GlobalDeclarations.teacherId);
                ApiClient.getInstance().getApiService().GetAttendedStudents(request)
                        .enqueue(new AttendanceCallback(rootAdapter, 0));
            } else {
                rootAdapter.context.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity, "Please connect to internet", true);
            }
        }else{
            rootAdapter.notifyDataSetChanged();
        }
    }
}
