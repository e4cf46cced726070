/*
 * Routes one click to one of eleven behaviours, chosen by an integer action type fixed at
 * construction. Each behaviour works on an owner (an activity or adapter) and a payload (a list
 * item, view holder, dialog or input), cast to the types that branch expects. Most branches check
 * fields read from the owner and show a message dialog through Utils on the first failing check.
 * Otherwise they either edit the owner's list in place and notify its RecyclerView adapter, or
 * start an activity. Three branches send a request through ApiClient, showing the owner's progress
 * dialog first and passing the reply to a callback. The stored position indexes owner lists
 * directly, so it must still match those lists when the click arrives.
 */
package app.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DeleteDeviceTaggingBean;
import com.ap.schoolattendance.beans.DeleteTaggedDeviceReq;
import com.ap.schoolattendance.beans.DevicesDataBean;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.HMAttendanceDataFetchingRequest;
import com.ap.schoolattendance.beans.MandalList;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.beans.SuperAppBuckets;
import com.ap.schoolattendance.beans.academicmonitoring.Teams;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClassReportViewHolder;
import com.ap.schoolattendance.workflow.StudentModuleViewHolder;
import com.ap.schoolattendance.workflow.DeviceTaggingActivity;
import com.ap.schoolattendance.workflow.DeviceTaggingCallback;
import com.ap.schoolattendance.workflow.ModuleDownloadClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.HMAbstractDetailsActivity;
import com.ap.schoolattendance.workflow.HMAbstractDetailsCallback;
import com.ap.schoolattendance.workflow.HomeModuleAdapter;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ModuleClickListener;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.SelectedSchoolList;
import com.ap.schoolattendance.workflow.StudentBasicDetailsActivity;
import com.ap.schoolattendance.workflow.StudentSummaryVideoWebViewActivity;
import com.ap.schoolattendance.workflow.smc.AddAgendaActivity;
import com.ap.schoolattendance.workflow.smc.PopulateAgendaActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.SSCResultsAActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentExamsListActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.ViewStudentAttendanceActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import app.adapters2.ModuleViewHolder;
import app.adapters2.QuestionProgressAdapter;
import app.adapters2.ReportListAdapter;
import app.attendance.TeamDeleteClickListener;
import app.attendance.TeamViewHolder;
import helpers.ViewInflater;
import app.listeners.DialogClickListener2;
import app.network.ApiClient;
import app.response.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Picks the switch branch. Values 0 to 9 have their own case, and every other value, negatives
     * included, falls to the default agenda-capture branch.
     */
    public final int actionType;
    /**
     * Holds the data being edited. Each branch casts it to the concrete activity or adapter it
     * needs, so an owner whose type does not match actionType throws ClassCastException on click.
     */
    public final Object owner;
    /**
     * Per-branch extra, depending on actionType: an item bean, a view holder, a dialog to dismiss
     * or an input field.
     */
    public final Object payload;
    /**
     * Row index captured when the handler was built; several branches index owner lists with it
     * directly. In both agenda branches a negative value means the item is new and gets appended.
     */
    public final int position;

    /**
     * General constructor used for any action type; the arguments are stored unchanged.
     */
    public ClickHandler2(Object owner, Object payload, int position, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Shortcut for the mandal-row branch: fixes actionType to 1, with the adapter as owner and the
     * tapped mandal as payload.
     */
    public ClickHandler2(MandalAgendaAdapter adapter, int position, MandalList item) {
        this.actionType = 1;
        this.owner = adapter;
        this.position = position;
        this.payload = item;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        // Default message text; the validation branches overwrite it before showing a dialog.
        String message = "Please enter Other, If any";
        // Stays as the no-connection text unless a network call throws, which switches it to the
        // generic retry text. This lets one dialog call serve both failure paths.
        int messageRes = R.string.please_connect_to_internet;
        int position = this.position;
        // Shared marker. It means validation passed in the agenda form, a matching device was
        // found in the untag branch, or at least one accessory is selected in the device-details
        // branch.
        int flag = 0;
        Object payload = this.payload;
        Object owner = this.owner;
        // actionType selects which screen's click this handler serves
        switch (actionType) {
            default: {
                // Confirms an item from PopulateAgendaActivity's capture sheet. The Other text is
                // copied into the item before any check, so the typed value is kept on the item
                // even when validation fails.
                SubmitAgenda item = (SubmitAgenda) payload;
                PopulateAgendaActivity activity = (PopulateAgendaActivity) owner;
                item.setOther(activity.agendaInput.getText().toString());
                // Checks run in this order: agenda, then sub agenda, then either the Other text or
                // the topic. The Other text is checked when the sub agenda is named OTHER IF ANY,
                // ignoring case. The first empty value sets the message shown at the end.
                if (item.getAgendaId().toString().trim().equalsIgnoreCase("")) {
                    message = "Please select the agenda";
                } else if (!item.getSubAgendaId().toString().trim().equalsIgnoreCase("")) {
                    // The Other path skips the topic check, so an item under that sub agenda can
                    // be stored with an empty subject id.
                    if (item.getSubAgendaName().toString().trim().equalsIgnoreCase("OTHER IF ANY")) {
                        if (item.getOther().toString().trim().equalsIgnoreCase("")) {
                            // Shown and returned directly, without using the shared message,
                            // because this check sits inside the path where the sub agenda passed.
                            Utils.showDialogForContext(activity, "Please enter Other, If any");
                            return;
                        }
                        // A negative position means a new row: the item is appended and the last
                        // index is notified. Otherwise the row is replaced in place. Example: with
                        // three rows and position 1, row 1 is removed, the item goes back in at
                        // index 1, and only row 1 is rebound.
                        if (position < 0) {
                            activity.captureAgendaList.add(item);
                            activity.agendaAdapter.notifyItemInserted(activity.captureAgendaList.size() - 1);
                        } else {
                            activity.captureAgendaList.remove(position);
                            activity.captureAgendaList.add(position, item);
                            activity.agendaAdapter.notifyItemChanged(position);
                        }
                        // The sheet closes only after the list and adapter are updated, so the
                        // saved item is visible when it disappears.
                        activity.addAgendaSheet.dismiss();
                        return;
                    }
                    // For any other sub agenda a topic (subject id) is required before the item is
                    // stored, using the same append-or-replace rule.
                    if (!item.getSubjectId().toString().trim().equalsIgnoreCase("")) {
                        if (position < 0) {
                            activity.captureAgendaList.add(item);
                            activity.agendaAdapter.notifyItemInserted(activity.captureAgendaList.size() - 1);
                        } else {
                            activity.captureAgendaList.remove(position);
                            activity.captureAgendaList.add(position, item);
                            activity.agendaAdapter.notifyItemChanged(position);
                        }
                        activity.addAgendaSheet.dismiss();
                        return;
                    }
                    // Reached when a sub agenda is set but no topic is chosen.
                    message = "Please select the topic";
                } else {
                    message = "Please select the sub agenda";
                }
                Utils.showDialogForContext(activity, message);
                return;
            }
            case 9: {
                // Validates the AddAgendaActivity sheet. The checks form an else-if chain, so only
                // the first failing rule is reported and later widgets are not examined.
                AddAgendaActivity activity = (AddAgendaActivity) owner;
                // A blank selection or the placeholder Select counts as no choice. The same test
                // is reused for the sub agenda and topic spinners.
                if (activity.agendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("") || activity.agendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("Select")) {
                    message = "Please select the agenda";
                } else if (activity.agendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("\u0c07\u0c02\u0c15\u0c47\u0c2e\u0c48\u0c28\u0c3e \u0c35\u0c3f\u0c35\u0c30\u0c3e\u0c32\u0c41 \u0c09\u0c28\u0c4d\u0c28\u0c3e\u0c2f\u0c3e?") && ViewInflater.textEquals(activity.agendaOtherInput, "")) {
                    message = "Please enter other agenda";
                } else if (activity.subAgendaOtherLayout.getVisibility() == View.VISIBLE && ViewInflater.textEquals(activity.subAgendaOtherInput, "")) {
                    message = "Please enter other sub agenda";
                } else if (activity.subAgendaOtherLayout.getVisibility() == View.VISIBLE && ViewInflater.textEquals(activity.otherInput, "")) {
                    message = "Please enter other topic";
                } else if (activity.subAgendaLayout.getVisibility() == View.VISIBLE && (activity.subAgendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("") || activity.subAgendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("Select"))) {
                    message = "Please select the sub agenda";
                } else if (activity.subAgendaLayout.getVisibility() == View.VISIBLE && activity.subAgendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("\u0c07\u0c02\u0c15\u0c47\u0c2e\u0c48\u0c28\u0c3e \u0c35\u0c3f\u0c35\u0c30\u0c3e\u0c32\u0c41 \u0c09\u0c28\u0c4d\u0c28\u0c3e\u0c2f\u0c3e?")) {
                    if (!ViewInflater.textEquals(activity.otherInput, "")) {
                        flag = 1;
                    }
                } else if (activity.topicTextLayout.getVisibility() == View.VISIBLE && (activity.topicSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("") || activity.topicSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("Select"))) {
                    message = "Please select the topic";
                } else if (activity.otherTopicLayout.getVisibility() == View.VISIBLE && ViewInflater.textEquals(activity.otherTopicInput, "")) {
                    message = "Please enter the other topic";
                } else {
                    flag = 1;
                }
                if (flag == 0) {
                    Utils.showDialogForContext(activity, message);
                    return;
                }
                SubmitAgenda item = (SubmitAgenda) payload;
                // Ids and names come from the activity fields named here, not from the spinners,
                // so whatever those fields hold at click time is what gets stored.
                item.setAgendaId(activity.startTime);
                item.setAgendaName(activity.endTime);
                item.setSubAgendaId(activity.previousTime);
                item.setSubAgendaName(activity.sheetTitle);
                item.setSubjectId(activity.dateId);
                item.setSubjectName(activity.sheetSubtitle);
                // All four free-text inputs are stored whether or not they are visible, so text
                // left in a hidden field is saved as well.
                item.setOther(activity.otherInput.getText().toString());
                item.setAgendaOther(activity.agendaOtherInput.getText().toString());
                item.setSubAgendaOther(activity.subAgendaOtherInput.getText().toString());
                item.setTopicOther(activity.otherTopicInput.getText().toString());
                // Same append-or-replace rule as the default branch with the test reversed: a
                // non-negative position replaces, a negative one appends.
                if (position >= 0) {
                    activity.agendaItems.remove(position);
                    activity.agendaItems.add(position, item);
                    activity.agendaAdapter.notifyItemChanged(position);
                } else {
                    activity.agendaItems.add(item);
                    activity.agendaAdapter.notifyItemInserted(activity.agendaItems.size() - 1);
                }
                activity.agendaSheet.dismiss();
                return;
            }
            case 8: {
                // Handles a home module tap in MainActivity. The bucket name is looked up by the
                // holder's current adapter position, but the screen to open is chosen by the
                // stored position. The two agree only while the list is unchanged since binding.
                HomeModuleAdapter adapter = (HomeModuleAdapter) owner;
                ArrayList buckets = adapter.activity.moduleBuckets;
                RecyclerView.ViewHolder holder = (StudentModuleViewHolder) payload;
                // Name matching ignores case. A Summary Videos bucket opens the web-view screen in
                // student mode (IsTeacher N), whatever the position.
                boolean isSummaryVideos = ((SuperAppBuckets) buckets.get(holder.getAdapterPosition())).getBucketName().equalsIgnoreCase("Summary Videos");
                MainActivity activity = adapter.activity;
                Intent intent;
                if (isSummaryVideos) {
                    intent = new Intent(activity, StudentSummaryVideoWebViewActivity.class);
                    intent.putExtra("ModuleName", "VideoModule");
                    intent.putExtra("IsTeacher", "N");
                } else {
                    if (((SuperAppBuckets) activity.moduleBuckets.get(holder.getAdapterPosition())).getBucketName().equalsIgnoreCase("Green Passport")) {
                        // Green Passport opens a chooser dialog with a transparent background
                        // instead of an activity. Its two rows reuse this handler through
                        // ModuleClickListener with indexes 0 and 1, and the close icon gets its
                        // own listener. Returning here skips the intent code below.
                        ViewGroup root = activity.findViewById(android.R.id.content);
                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.sub_modules_dialog, root, false);
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setView(dialogView);
                        androidx.appcompat.app.AlertDialog dialog = builder.create();
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(true);
                        dialog.show();
                        RelativeLayout relativeLayout = dialogView.findViewById(R.id.relative1);
                        RelativeLayout relativeLayout2 = dialogView.findViewById(R.id.relative2);
                        TextView textView = dialogView.findViewById(R.id.module1);
                        TextView textView2 = dialogView.findViewById(R.id.module2);
                        ImageView closeButton = dialogView.findViewById(R.id.close_btn);
                        textView.setText("My Plant Enrollment");
                        textView2.setText("My Plant");
                        relativeLayout.setOnClickListener(new ModuleClickListener(this, dialog, 0));
                        relativeLayout2.setOnClickListener(new ModuleClickListener(this, dialog, 1));
                        closeButton.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(26, this, dialog));
                        return;
                    }
                    // The remaining buckets are mapped by stored position 0 to 4; any other
                    // position returns without starting anything.
                    if (position == 0) {
                        intent = new Intent(activity, StudentBasicDetailsActivity.class);
                    } else if (position == 1) {
                        intent = new Intent(activity, ViewStudentAttendanceActivity.class);
                    } else if (position == 2) {
                        intent = new Intent(activity, StudentExamsListActivity.class);
                    } else if (position == 3) {
                        // Stored values are read encrypted and decrypted before use.
                        GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                        // A missing key defaults to the empty string before decryption. When the
                        // decrypted flag reads Y, the tap is ignored with no feedback.
                        GlobalDeclarations.isAllFabsVisible = Decrypt.decrypt(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
                        if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
                            return;
                        }
                        try {
                            // Implicit intent limited to one external package by setPackage. It
                            // carries the login origin plus the decrypted user id and session id
                            // as extras.
                            Intent superAppIntent = new Intent();
                            superAppIntent.setAction("com.superapp.ACTION_SEND");
                            superAppIntent.putExtra("fromLogin", adapter.activity.fromLogin);
                            superAppIntent.putExtra("UserName", Decrypt.decrypt(GlobalDeclarations.preferences.getString("userid", "")));
                            superAppIntent.putExtra("SessionId", Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", "")));
                            superAppIntent.setPackage("com.ap.apepathasala");
                            adapter.activity.startActivity(superAppIntent);
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setMessage("This application is available in play store,please download it..");
                            builder.setPositiveButton("Download", new ModuleDownloadClickListener(activity, "com.ap.apepathasala", 0));
                            builder.setNegativeButton("No", new DialogClickListener2(activity, 8));
                            builder.show();
                        }
                        return;
                    } else if (position == 4) {
                        intent = new Intent(activity, SSCResultsAActivity.class);
                    } else {
                        return;
                    }
                }
                // With CLEAR_TOP, if the target activity is already in the task, the activities
                // above it are finished and it comes to the front instead of a new copy being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            }
            case 7: {
                // Handles a class row tap in HM abstract details. The class name is stored
                // globally before the approval check, so it is set even when the class is already
                // approved.
                ClassReportViewHolder holder = (ClassReportViewHolder) payload;
                GlobalDeclarations.clas_val = holder.className.getText().toString();
                ReportListAdapter adapter = (ReportListAdapter) owner;
                HMAbstractDetailsActivity activity = (HMAbstractDetailsActivity) adapter.source;
                // Approval status comes from abstractList at the stored position. A Y in any case
                // stops here with a message.
                if (((HMAbstractData) activity.abstractList.get(position)).getIs_HM_Approved().equalsIgnoreCase("Y")) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getString(R.string.hm_already_approved_class), false);
                    return;
                } else {
                    // The trimmed class label is sent as the section id.
                    String sectionId = holder.className.getText().toString().trim();
                    activity.progressDialog.show();
                    HMAttendanceDataFetchingRequest request = new HMAttendanceDataFetchingRequest();
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setModule("Attendance Data Fetching HM");
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setVersion(activity.versionName);
                    // Today's date in day-month-year form with two-digit day and month, taken from
                    // the device clock in the default locale.
                    request.setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                    request.setSectionId(sectionId);
                    new Gson().toJson(request);
                    // After a successful enqueue the method returns at once, and
                    // HMAbstractDetailsCallback receives the reply. When offline, the progress
                    // dialog is dismissed and the shared dialog shows the no-connection text.
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            ApiClient.getInstance().getService().getHMAttendanceData(request).enqueue(new HMAbstractDetailsCallback(activity, 0));
                            return;
                        }
                        catch (Exception exception) {
                            // The call threw while being built or enqueued, so the message
                            // switches to the retry text.
                            exception.printStackTrace();
                            activity.progressDialog.dismiss();
                            messageRes = R.string.Something_went_wrong_Please_Try_again;
                        }
                    } else {
                        activity.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(activity, activity.getString(messageRes));
                    return;
                }
            }
            case 6: {
                ((Dialog) payload).dismiss();
                DeviceTaggingActivity activity = (DeviceTaggingActivity) owner;
                // Looks for a sectionList entry whose device id, brand id and serial number all
                // equal those of the tapped received device, ignoring case. The first full match
                // sets flag and stops the loop. Example: the same device id and brand with a
                // different serial is not a match.
                for (int i = 0; i < activity.sectionList.size(); ++i) {
                    if (!((SubmittedDeviceData) activity.receivedList.get(position)).getDeviceId().equalsIgnoreCase(((SubmittedDeviceData) activity.sectionList.get(i)).getDeviceId()) || !((SubmittedDeviceData) activity.receivedList.get(position)).getBrandId().equalsIgnoreCase(((SubmittedDeviceData) activity.sectionList.get(i)).getBrandId()) || !((SubmittedDeviceData) activity.receivedList.get(position)).getSerialNo().equalsIgnoreCase(((SubmittedDeviceData) activity.sectionList.get(i)).getSerialNo())) continue;
                    flag = 1;
                    break;
                }
                // A match sends a delete request for that device through the API. Without a match,
                // the device is only removed from the local received list and the count text is
                // refreshed.
                if (flag != 0) {
                    activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
                    activity.progressDialog.show();
                    DeleteTaggedDeviceReq request = new DeleteTaggedDeviceReq();
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setModule("Delete tagged device");
                    request.setVersion(GlobalDeclarations.version);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    // The request carries a one-element list built from the tapped device's
                    // serial, device id and brand.
                    ArrayList<DeleteDeviceTaggingBean> devices = new ArrayList<>();
                    DeleteDeviceTaggingBean bean = new DeleteDeviceTaggingBean();
                    bean.setSerialNo(((SubmittedDeviceData) activity.receivedList.get(position)).getSerialNo());
                    bean.setDeviceId(((SubmittedDeviceData) activity.receivedList.get(position)).getDeviceId());
                    bean.setBrandId(((SubmittedDeviceData) activity.receivedList.get(position)).getBrandId());
                    devices.add(bean);
                    request.setSubmissionData(devices);
                    Resources resources;
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            ApiClient.getInstance().getService().deleteDeviceTaggingData(request).enqueue(new DeviceTaggingCallback(activity, 0));
                            return;
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                            Dialog progressDialog = activity.progressDialog;
                            // Dismissal is skipped when the dialog is null, not showing, or the
                            // activity is finishing.
                            if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            resources = activity.getResources();
                            messageRes = R.string.Something_went_wrong_Please_Try_again;
                        }
                    } else {
                        Dialog progressDialog = activity.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        resources = activity.getResources();
                    }
                    // resources is assigned on both failure paths before this point; the success
                    // path has already returned.
                    Utils.showDialogWithCallback(activity, resources.getString(messageRes), false);
                    return;
                }
                // Removal shifts later rows down by one, and notifyDataSetChanged then redraws the
                // whole list.
                activity.receivedList.remove(position);
                RecyclerView.Adapter adapter = activity.presenter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The count is rebuilt from the list size after removal; for example, four devices
                // become "Received devices : 3".
                activity.receivedDevicesText.setText("Received devices : " + activity.receivedList.size());
                return;
            }
            case 5: {
                ArrayList accessoryIds = new ArrayList<>();
                DeviceTaggingActivity activity = (DeviceTaggingActivity) owner;
                // Starts as valid, so a null or empty tagged list needs no accessory choice. When
                // accessories exist it takes the value of flag, which is 1 only if at least one
                // bean is selected.
                int accessoriesValid = 1;
                ArrayList accessories = activity.taggedList;
                if (accessories != null && accessories.size() > 0) {
                    for (DevicesDataBean bean : (ArrayList<DevicesDataBean>) activity.taggedList) {
                        if (!bean.isSelected()) continue;
                        // Collects the selected accessory ids in list order for the comma-joined
                        // value stored below.
                        accessoryIds.add(bean.getAccessoryId());
                        flag = 1;
                    }
                    accessoriesValid = flag;
                }
                String error;
                // Checks run in this order: brand, class, serial number, accessories. The first
                // failure is shown and nothing is written.
                if (activity.selectedDevice == null) {
                    error = "Please select a brand";
                } else if (activity.selectedClass == null) {
                    error = "Please select a class";
                } else {
                    // The payload is the serial number field of the details sheet.
                    TextInputEditText serialInput = (TextInputEditText) payload;
                    if (ViewInflater.textEquals(serialInput, "")) {
                        error = "Please enter a serial number";
                    } else if (accessoriesValid != 0) {
                        ((SubmittedDeviceData) activity.receivedList.get(position)).setBrandId(activity.selectedDevice.getBrandId());
                        ((SubmittedDeviceData) activity.receivedList.get(position)).setSerialNo(serialInput.getText().toString().trim());
                        ((SubmittedDeviceData) activity.receivedList.get(position)).setClassId(activity.selectedClass.get_class());
                        ((SubmittedDeviceData) activity.receivedList.get(position)).setSectionId(activity.selectedClass.getSectionId());
                        ((SubmittedDeviceData) activity.receivedList.get(position)).setIsEditable("S");
                        ((SubmittedDeviceData) activity.receivedList.get(position)).setAccessories(String.join(",", accessoryIds));
                        // By this point the received entry at the stored position holds the brand,
                        // the trimmed serial, class and section from the selected class, an
                        // IsEditable value of S, and the accessory ids joined with commas. For
                        // example, ids 3 and 7 give "3,7".
                        activity.deviceDetailsSheet.dismiss();
                        RecyclerView.Adapter adapter = activity.presenter;
                        if (adapter != null) {
                            // Only the edited row is rebound, guarded against a null adapter.
                            adapter.notifyItemChanged(position);
                        }
                        return;
                    } else {
                        error = "Please select at least one accessory";
                    }
                }
                Utils.showDialogForContext(activity, error);
                return;
            }
            case 4: {
                QuestionProgressAdapter adapter = (QuestionProgressAdapter) owner;
                // The adapter's moduleId is set from the holder's current position before the
                // enable check, so it changes even when the tap is rejected. The enable and branch
                // tests use the stored position instead.
                adapter.moduleId = ((SVModule) adapter.items.get(((ModuleViewHolder) payload).getAdapterPosition())).moduleId;
                ArrayList items = adapter.items;
                boolean enabled = ((SVModule) items.get(position)).isEnable.equalsIgnoreCase("Y");
                Context context = adapter.context;
                if (enabled) {
                    // Module id 4 fetches feedback options from the API instead of opening the
                    // question screen; the reply goes to ResponseCallback with code 4.
                    if (((SVModule) items.get(position)).moduleId.equalsIgnoreCase("4")) {
                        ProgressDialog progressDialog = adapter.progressDialog;
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        CommonRequest request = new CommonRequest();
                        request.setUserId(GlobalDeclarations.user_name);
                        request.setVersion(GlobalDeclarations.version);
                        request.setSessionId(GlobalDeclarations.sessionId);
                        request.setModule("GetFeedbackOptions");
                        request.setObservationId(GlobalDeclarations.observationId);
                        Activity activity = adapter.activity;
                        Resources resources;
                        // Same failure pattern as the other network branches: offline keeps the
                        // no-connection text, a thrown exception switches to the retry text, and
                        // both end in showDialogWithCallback.
                        if (Utils.isNetworkConnected(activity)) {
                            try {
                                ApiClient.getInstance().getService().getFeedbackOptions(request).enqueue(new ResponseCallback(adapter, 4));
                                return;
                            }
                            catch (Exception exception) {
                                exception.printStackTrace();
                                if (progressDialog.isShowing() && !activity.isFinishing()) {
                                    progressDialog.dismiss();
                                }
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                resources = activity.getResources();
                                messageRes = R.string.Something_went_wrong_Please_Try_again;
                            }
                        } else {
                            if (progressDialog.isShowing() && !activity.isFinishing()) {
                                progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            resources = activity.getResources();
                        }
                        Utils.showDialogWithCallback(activity, resources.getString(messageRes), true);
                    } else {
                        // Any other enabled module opens the question screen, passing the module
                        // id and the adapter's school id as extras.
                        context.startActivity(new Intent(context, TeachToolsQuestionActivity.class)
                                .putExtra("ModuleId", ((SVModule) items.get(position)).moduleId).putExtra("SchoolId", adapter.schoolId));
                    }
                } else {
                    // A module whose isEnable is not Y shows the answer-previous-stage message
                    // instead.
                    Utils.showDialogForContext(context, context.getResources().getString(R.string.answer_prev_stage_questions));
                }
                return;
            }
            case 3: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                // Asks for confirmation before deleting a team, naming it from the holder's
                // current adapter position. Both buttons get a TeamDeleteClickListener that wraps
                // this handler, code 1 for Delete and 0 for Cancel. What each button does is
                // decided in that listener, which can reach this handler's owner and payload.
                new AlertDialog.Builder((Context) adapter.context)
                        .setTitle(((Context) adapter.context).getResources().getString(R.string.alert)).setCancelable(true)
                        .setMessage("Do you want to delete "
                                + ((Teams) ((List) adapter.items).get(((TeamViewHolder) payload).getAdapterPosition())).getTeamName() + "?")
                        .setPositiveButton("Delete", new TeamDeleteClickListener(this, 1))
                        .setNegativeButton("Cancel", new TeamDeleteClickListener(this, 0)).show();
                return;
            }
            case 2: {
                AuditQuestionAdapter adapter = (AuditQuestionAdapter) owner;
                // Opens a date picker seeded from the adapter's year, month and dayOfMonth.
                // Android's DatePickerDialog treats month as zero-based, so 0 is January. The
                // chosen date goes to DateSetListener, built with this handler and code 0.
                new DatePickerDialog(adapter.context, new DateSetListener(this, 0), adapter.year, adapter.month, adapter.dayOfMonth).show();
                return;
            }
            case 1: {
                MandalAgendaAdapter adapter = (MandalAgendaAdapter) owner;
                // spinnerItems is cleared and refilled on every tap, so it holds only the schools
                // of the tapped mandal. Those are the options whose mandal id equals, ignoring
                // case, the one on items at the stored position.
                adapter.spinnerItems.clear();
                for (int i = 0; i < adapter.options.size(); ++i) {
                    if (((MandalList) adapter.items.get(position)).getMandalId().equalsIgnoreCase(((SchoolList) adapter.options.get(i)).getMandalId())) {
                        adapter.spinnerItems.add((SchoolList) adapter.options.get(i));
                    }
                }
                Context context = adapter.context;
                Intent intent = new Intent(context, SelectedSchoolList.class);
                // The mandal name comes from the payload, while the filter used items at the
                // stored position. Both describe the same row only while the list is unchanged
                // since binding.
                intent.putExtra("mandalname", ((MandalList) payload).getMandalName());
                // The filtered list goes out as an intent extra, and the same spinnerItems object
                // is cleared and reused on the next tap.
                intent.putExtra("selectedSchoolList", adapter.spinnerItems);
                context.startActivity(intent);
                return;
            }
            case 0: {
                EachLeaveRequests item = (EachLeaveRequests) payload;
                // Works as an accordion: tapping a collapsed row expands it and collapses every
                // other row, so at most one stays open. Tapping an expanded row only collapses it.
                // Example: with three rows and position 1 collapsed, row 1 ends expanded and rows
                // 0 and 2 collapsed.
                if (!item.isExpand()) {
                    for (int i = 0; i < ((DeviceLeaveMarksAdapter) owner).items.size(); ++i) {
                        EachLeaveRequests request = (EachLeaveRequests) ((DeviceLeaveMarksAdapter) owner).items.get(i);
                        if (position == i) {
                            request.setExpand(true);
                            continue;
                        }
                        request.setExpand(false);
                    }
                } else {
                    item.setExpand(false);
                }
                ((DeviceLeaveMarksAdapter) owner).notifyDataSetChanged();
            }
        }
    }
}
