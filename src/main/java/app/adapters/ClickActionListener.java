/*
 * Handles two kinds of row clicks, chosen by mode. Mode 0 opens a 12-hour time picker for an audit
 * question. Any other mode dismisses a confirmation dialog and sends a request to delete a
 * class-teacher mapping. The constructor stores each argument one slot over from its parameter
 * name, and the field types differ per mode. Mode 0 reads the shared
 * GlobalDeclarations.globalRecyclerData list. The delete path takes user, session, school and
 * version from GlobalDeclarations and hands the reply to CallbackDispatcher.
 */
package app.adapters;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DeleteClassTeacherRequest;
import com.ap.schoolattendance.beans.MappedClass;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import app.network.ApiClient;

import java.util.Calendar;

public final class ClickActionListener implements View.OnClickListener {

    public final Object host;
    public final Object payload;

    public final Object item;

    public final int position;

    public final int mode;

    /**
     * The second argument lands in payload, the third in item and the fourth in position. Mode 0
     * expects an AuditSubQuestionsList, an AuditQuestionInputViewHolder and a row index; the
     * delete path expects a Dialog, a MappedClass and a row index.
     */
    public ClickActionListener(Object host, Object item, Object position, int viewType, int mode) {
        this.mode = mode;
        this.host = host;
        this.payload = item;
        this.item = position;
        this.position = viewType;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                String valueToSet = "";
                // Takes the value of any Q10 entry, whatever its module, or an empty string when
                // there is none; findAny promises no particular match when several exist.
                valueToSet = GlobalDeclarations.globalRecyclerData.stream()
                        .filter(ID -> ID.getSubComponentID().equalsIgnoreCase("Q10"))
                        .map(AuditSubQuestionsList::getValue)
                        .findAny().orElse("");

                int size = GlobalDeclarations.globalRecyclerData.size();
                String tValueToSet = "";
                // Finds the first Q10 entry whose moduleID equals the tapped question's module,
                // ignoring case; the value stays empty when no entry matches.
                for (int i = 0; i < size; i++) {
                    if (GlobalDeclarations.globalRecyclerData.get(i).getSubComponentID().equalsIgnoreCase("Q10")
                            && (GlobalDeclarations.globalRecyclerData.get(i).moduleID.equalsIgnoreCase(((AuditSubQuestionsList) payload).moduleID)
                            || GlobalDeclarations.globalRecyclerData.get(i).moduleID.equalsIgnoreCase(((AuditSubQuestionsList) payload).moduleID))) {
                        tValueToSet = GlobalDeclarations.globalRecyclerData.get(i).getValue();
                        break;
                    }
                }

                // The picker opens at the current local hour and minute.
                final Calendar myCalendar = Calendar.getInstance();

                TimePickerDialog timePicker;
                int hour = myCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = myCalendar.get(Calendar.MINUTE);


                // The false argument shows the picker in 12-hour form; the chosen time goes to
                // AuditTimeSetListener together with both Q10 values found above.
                timePicker = new TimePickerDialog(((AuditQuestionAdapter) host).context, new AuditTimeSetListener(this, ((AuditSubQuestionsList) payload), (AuditQuestionInputViewHolder) item, position, valueToSet, tValueToSet)
                        , hour, minute, false);

                timePicker.show();
                break;
            }
            // The confirmation dialog is dismissed first, so it closes whether or not the request
            // can be sent.
            default: {
                ((Dialog) payload).dismiss();

                ClassTeacherMappingActivity activity = (ClassTeacherMappingActivity) host;
                MappedClass itemMappedClass = (MappedClass) item;
                int itemPosition = position;

                // The progress dialog stays up while the call runs; both failure branches below
                // close it again before showing a message.
                activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
                activity.progressDialog.show();

                final DeleteClassTeacherRequest item = new DeleteClassTeacherRequest();

                item.setUserId(GlobalDeclarations.user_name);
                item.setModule("Delete Class Teacher Mapping");
                item.setVersion(GlobalDeclarations.version);
                item.setSessionId(GlobalDeclarations.sessionId);
                item.setSchoolId(GlobalDeclarations.schoolId);
                item.setMediumId(itemMappedClass.getMediumId());
                item.setClassId(itemMappedClass.getClassId());
                item.setTaggedTeacherId(itemMappedClass.getTaggedTeacherId());

                // Without a connection no call is made: the progress dialog is closed and a
                // connect-to-internet message is shown instead.
                if (Utils.isNetworkConnected(activity)) {
                    try {
                        // The call runs asynchronously; any exception thrown while building or
                        // enqueueing it is caught below and reported with a generic message.
                        ApiClient.getInstance().getApiService().deleteClassTeacherMapping(item).enqueue(new CallbackDispatcher(activity, itemPosition, itemMappedClass, 2));

                    } catch (Exception e) {
                        e.printStackTrace();
                        // The isFinishing check keeps the dialog from being dismissed on an
                        // activity that is already closing.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();

                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();

                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
                }

                break;
            }

        }
    }

}
