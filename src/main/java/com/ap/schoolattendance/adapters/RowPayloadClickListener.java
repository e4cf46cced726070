/*
 * Handles taps for several list screens through one listener, where kind chooses the branch and
 * fixes what owner and payload must be cast to. Most branches read or change lists held by the
 * owner at the captured position, then refresh the owner's RecyclerView adapter or start another
 * screen. Branches 4 and 6 can instead send a request through ApiClient, showing a progress dialog
 * first and handing the asynchronous reply to a callback object built with the owner and a numeric
 * selector. Validation failures and a missing network show an alert and stop without changing any
 * list.
 */
package com.ap.schoolattendance.adapters;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.hubs.RequestService;
import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexModulesAdapter;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DeleteDeviceTaggingBean;
import com.ap.schoolattendance.beans.DeleteTaggedDeviceReq;
import com.ap.schoolattendance.beans.DevicesDataBean;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.MandalList;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.DeviceTaggingActivity;
import com.ap.schoolattendance.workflow.DeviceTaggingCallback;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModules;
import com.ap.schoolattendance.workflow.SelectedSchoolList;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationModulesDashboardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;
import com.google.android.material.textfield.TextInputEditText;
import java.util.ArrayList;
import helpers.ViewInflater;

import app.adapters.DateSetListener;

// Click listener shared by several screens; kind selects which handler runs.
public final class RowPayloadClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Each value selects one case below; any other value does nothing.
     */
    public final int kind;
    /**
     * The owner's type depends on kind: ClassAdapter (0), TabletQRAdapter (1),
     * CalriNexNestedRecyclerViewAdapter (2), CalriNexModulesAdapter (4) or DeviceTaggingActivity
     * (5, 6). A mismatched type fails with ClassCastException on click.
     */
    public final Object owner;
    /**
     * The row index captured when the listener was built. Cases 0, 1 and 4 to 6 read lists at
     * this index, so it goes stale if rows move before the click.
     */
    public final int position;
    /**
     * The payload for each case: MandalList (0), EachLeaveRequests (1), a row view holder (2, 4),
     * TextInputEditText (5) or Dialog (6).
     */
    public final Object payload;

    /**
     * The general form used by every handler. The arguments come as position before kind,
     * unlike the field order.
     */
    public RowPayloadClickListener(Object owner, int position, int kind, Object payload) {
        // Nothing is checked here; an owner or payload that does not match kind is only found when
        // onClick casts it.
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Shortcut for the mandal handler; it always sets kind 0.
     */
    public RowPayloadClickListener(ClassAdapter classAdapter, int position, MandalList mandalList) {
        this.kind = 0;
        this.owner = classAdapter;
        this.position = position;
        this.payload = mandalList;
    }

    @Override
    public final void onClick(View view) {
        // Every handled case ends in return, so no case falls into the next; an unlisted kind
        // reaches default and the tap is ignored.
        switch (this.kind) {
            case 0:
                // This branch uses the adapter's fields by the types they are cast to: context is
                // the full school list, classList the mandal list, dataType the list being filled
                // and mClickListener the Context that starts the next screen.
                ClassAdapter classAdapter = (ClassAdapter) this.owner;
                ((ArrayList) classAdapter.dataType).clear();
                // Each matching school is copied in its original order. For example, with schools
                // in mandals 12, 7 and 12 and tapped mandal 12, the first and third are kept; a
                // mandal with no schools sends an empty list.
                for (int i = 0; i < ((ArrayList) classAdapter.context).size(); i++) {
                    // The mandal id comes from classList at position and is compared ignoring
                    // case. The name sent below comes from payload, so both are expected to
                    // be the same row.
                    if (((MandalList) ((ArrayList) classAdapter.classList).get(this.position)).getMandalId().equalsIgnoreCase(((SchoolList) ((ArrayList) classAdapter.context).get(i)).getMandalId())) {
                        ((ArrayList) classAdapter.dataType).add((SchoolList) ((ArrayList) classAdapter.context).get(i));
                    }
                }
                // The filtered list goes out as a Serializable extra under selectedSchoolList,
                // beside the mandal name under mandalname.
                Intent intent = new Intent((Context) classAdapter.mClickListener, SelectedSchoolList.class);
                intent.putExtra("mandalname", ((MandalList) this.payload).getMandalName());
                intent.putExtra("selectedSchoolList", (ArrayList) classAdapter.dataType);
                ((Context) classAdapter.mClickListener).startActivity(intent);
                return;
            case 1:
                TabletQRAdapter tabletQRAdapter = (TabletQRAdapter) this.owner;
                EachLeaveRequests eachLeaveRequests = (EachLeaveRequests) this.payload;
                // The open check reads the payload, but the loop below marks rows by position, so
                // both are expected to be the same row.
                if (eachLeaveRequests.isExpand()) {
                    // Tapping an open row closes only that row and leaves every other flag as it
                    // was.
                    eachLeaveRequests.setExpand(false);
                } else {
                    // Tapping a closed row opens it and closes all others, so after this loop
                    // exactly one row is open. For example, with four rows and row 2 open, a tap
                    // on row 1 leaves only row 1 open.
                    for (int i2 = 0; i2 < tabletQRAdapter.students.size(); i2++) {
                        if (this.position == i2) {
                            ((EachLeaveRequests) tabletQRAdapter.students.get(i2)).setExpand(true);
                        } else {
                            ((EachLeaveRequests) tabletQRAdapter.students.get(i2)).setExpand(false);
                        }
                    }
                }
                // The whole list is rebound because any row's flag may have changed, not only the
                // tapped one.
                tabletQRAdapter.notifyDataSetChanged();
                return;
            case 2:
                CalriNexNestedRecyclerViewAdapter calriNexNestedRecyclerViewAdapter = (CalriNexNestedRecyclerViewAdapter) this.owner;
                // The picker opens on the adapter's stored year, month and day; DatePickerDialog
                // takes the month zero-based. The chosen date is handled by DateSetListener (mode
                // 10), which is given this listener.
                new DatePickerDialog(calriNexNestedRecyclerViewAdapter.context, new DateSetListener(this, 10), calriNexNestedRecyclerViewAdapter.mYear, calriNexNestedRecyclerViewAdapter.mMonth, calriNexNestedRecyclerViewAdapter.mDay).show();
                return;
            case 4:
                CalriNexModulesAdapter calriNexModulesAdapter = (CalriNexModulesAdapter) this.owner;
                CalriNexObservationModulesDashboardActivity calriNexObservationModulesDashboardActivity = calriNexModulesAdapter.context;
                ArrayList modulesList = calriNexModulesAdapter.modulesList;
                // moduleId is stored from the holder's current position even when the module turns
                // out to be disabled, while the checks below use position.
                calriNexModulesAdapter.moduleId = ((SVModules) modulesList.get(((CalriNexModulesAdapter.MyViewHolder) this.payload).getAdapterPosition())).moduleId;
                int modulePosition = this.position;
                // Only an isEnable of Y, in either case, lets the module open; any other value
                // shows the previous-stage alert in the else branch.
                if (((SVModules) modulesList.get(modulePosition)).isEnable.equalsIgnoreCase("Y")) {
                    // Every enabled module except id 4 opens TeachToolsQuestionActivity with its
                    // ModuleId and the adapter's schoolId; module 4 first asks the server for
                    // feedback options.
                    if (!((SVModules) modulesList.get(modulePosition)).moduleId.equalsIgnoreCase("4")) {
                        calriNexObservationModulesDashboardActivity.startActivity(new Intent(calriNexObservationModulesDashboardActivity, TeachToolsQuestionActivity.class).putExtra("ModuleId", ((SVModules) modulesList.get(modulePosition)).moduleId).putExtra("SchoolId", calriNexModulesAdapter.schoolId));
                    } else {
                        // The dialog is shown before the connectivity check, so each path that
                        // fails to send must dismiss it itself.
                        ProgressDialog progressDialog = calriNexModulesAdapter.progressDialog;
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        // The request names the user, app version, session and current observation
                        // from the static values in GlobalDeclarations.
                        CommonRequest commonRequest = new CommonRequest();
                        commonRequest.setUserId(GlobalDeclarations.user_name);
                        commonRequest.setVersion(GlobalDeclarations.version);
                        commonRequest.setSessionId(GlobalDeclarations.sessionId);
                        commonRequest.setModule("GetFeedbackOptions");
                        commonRequest.setObservationId(GlobalDeclarations.observationId);
                        CalriNexObservationModulesDashboardActivity dashboardActivity = calriNexModulesAdapter.activity;
                        // Connectivity is checked against the adapter's activity field, while the
                        // screen start and the disabled-module alert above use its context field.
                        if (Utils.checkInternetConnection(dashboardActivity)) {
                            try {
                                // enqueue returns at once; the reply goes to RequestService with
                                // the adapter and selector 29, and the dialog is still showing
                                // when this method returns.
                                ApiClient.getInstance().getApi().getFeedbackFormOptions(commonRequest).enqueue(new RequestService(calriNexModulesAdapter, 29));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The dialog is dismissed only while it is showing and the
                                // activity is not finishing, so a closing window is not touched.
                                if (progressDialog.isShowing() && !dashboardActivity.isFinishing()) {
                                    progressDialog.dismiss();
                                }
                                dashboardActivity.getString(R.string.app_name);
                                Utils.showAlert(dashboardActivity, dashboardActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                            }
                        } else {
                            // Without a connection nothing is sent; the dialog is closed the same
                            // way and the user is asked to connect.
                            if (progressDialog.isShowing() && !dashboardActivity.isFinishing()) {
                                progressDialog.dismiss();
                            }
                            dashboardActivity.getString(R.string.app_name);
                            Utils.showAlert(dashboardActivity, dashboardActivity.getResources().getString(R.string.please_connect_to_internet), true);
                        }
                    }
                } else {
                    Utils.showAlertDialog(calriNexObservationModulesDashboardActivity, calriNexObservationModulesDashboardActivity.getResources().getString(R.string.answer_prev_stage_questions));
                }
                return;
            case 5:
                TextInputEditText textInputEditText = (TextInputEditText) this.payload;
                // accessoryIds collects the ids of ticked accessories in list order, to be joined
                // into the row below.
                ArrayList accessoryIds = new ArrayList();
                DeviceTaggingActivity deviceTaggingActivity = (DeviceTaggingActivity) this.owner;
                // The accessories offered are the device entries of the selected type.
                ArrayList accessories = new ArrayList(deviceTaggingActivity.uniqueIds);
                // With no accessories to choose from, the selection check passes.
                boolean hasSelectedAccessory = true;
                if (accessories != null && accessories.size() > 0) {
                    hasSelectedAccessory = false;
                    // Any one ticked entry sets hasSelectedAccessory back to true; when the list
                    // is non-empty and none is ticked it stays false and the last check below
                    // fails.
                    for (DevicesDataBean bean : (ArrayList<DevicesDataBean>) accessories) {
                        if (bean.isSelected()) {
                            accessoryIds.add(bean.getAccessoryId());
                            hasSelectedAccessory = true;
                        }
                    }
                }
                // The checks run in the order brand, class, serial, accessories; the first one
                // that fails shows its message and returns before the row at position is written.
                if (deviceTaggingActivity.selectedDevice == null) {
                    Utils.showAlertDialog(deviceTaggingActivity, "Please select a brand");
                    return;
                }
                if (deviceTaggingActivity.selectedClass == null) {
                    Utils.showAlertDialog(deviceTaggingActivity, "Please select a class");
                    return;
                }
                if (ViewInflater.textEquals(textInputEditText, "")) {
                    Utils.showAlertDialog(deviceTaggingActivity, "Please enter a serial number");
                    return;
                }
                if (!hasSelectedAccessory) {
                    Utils.showAlertDialog(deviceTaggingActivity, "Please select at least one accessory");
                    return;
                }
                ((SubmittedDeviceData) deviceTaggingActivity.receivedList.get(this.position)).setBrandId(deviceTaggingActivity.selectedDevice.getBrandId());
                ((SubmittedDeviceData) deviceTaggingActivity.receivedList.get(this.position)).setSerialNo(textInputEditText.getText().toString().trim());
                ((SubmittedDeviceData) deviceTaggingActivity.receivedList.get(this.position)).setClassId(deviceTaggingActivity.selectedClass.get_class());
                ((SubmittedDeviceData) deviceTaggingActivity.receivedList.get(this.position)).setSectionId(deviceTaggingActivity.selectedClass.getSectionId());
                ((SubmittedDeviceData) deviceTaggingActivity.receivedList.get(this.position)).setIsEditable("S");
                ((SubmittedDeviceData) deviceTaggingActivity.receivedList.get(this.position)).setAccessories(String.join(",", accessoryIds));
                // By this point the row at position holds brand, trimmed serial, class,
                // section, IsEditable "S" and the comma-joined accessory ids. For example, ids "3"
                // and "7" become "3,7", and with none collected the value is an empty string.
                deviceTaggingActivity.deviceDetailsSheet.dismiss();
                RecyclerView.Adapter adapter = deviceTaggingActivity.presenter;
                // With a presenter, only the one changed row is rebound; without one the data
                // still changes but nothing is redrawn here.
                if (adapter != null) {
                    adapter.notifyItemChanged(this.position);
                    return;
                }
                return;
            case 6:
                DeviceTaggingActivity taggingActivity = (DeviceTaggingActivity) this.owner;
                ((Dialog) this.payload).dismiss();
                int index = 0;
                // An already submitted device is deleted on the server; otherwise it is only removed locally.
                while (true) {
                    // The row counts as already submitted when some sectionList entry matches it
                    // in device id, brand id and serial number, all compared ignoring case; the
                    // search stops at the first match. For example, with three entries and a match
                    // at index 1, index 2 is never checked.
                    if (index < taggingActivity.sectionList.size()) {
                        if (((SubmittedDeviceData) taggingActivity.receivedList.get(this.position)).getDeviceId().equalsIgnoreCase(((SubmittedDeviceData) taggingActivity.sectionList.get(index)).getDeviceId()) && ((SubmittedDeviceData) taggingActivity.receivedList.get(this.position)).getBrandId().equalsIgnoreCase(((SubmittedDeviceData) taggingActivity.sectionList.get(index)).getBrandId()) && ((SubmittedDeviceData) taggingActivity.receivedList.get(this.position)).getSerialNo().equalsIgnoreCase(((SubmittedDeviceData) taggingActivity.sectionList.get(index)).getSerialNo())) {
                            taggingActivity.progressDialog.setMessage(taggingActivity.getString(R.string.please_wait));
                            taggingActivity.progressDialog.show();
                            DeleteTaggedDeviceReq deleteTaggedDeviceReq = new DeleteTaggedDeviceReq();
                            deleteTaggedDeviceReq.setUserId(GlobalDeclarations.user_name);
                            deleteTaggedDeviceReq.setModule("Delete tagged device");
                            deleteTaggedDeviceReq.setVersion(GlobalDeclarations.version);
                            deleteTaggedDeviceReq.setSessionId(GlobalDeclarations.sessionId);
                            deleteTaggedDeviceReq.setSchoolId(GlobalDeclarations.schoolId);
                            ArrayList<DeleteDeviceTaggingBean> deleteList = new ArrayList<>();
                            DeleteDeviceTaggingBean deleteDeviceTaggingBean = new DeleteDeviceTaggingBean();
                            deleteDeviceTaggingBean.setSerialNo(((SubmittedDeviceData) taggingActivity.receivedList.get(this.position)).getSerialNo());
                            deleteDeviceTaggingBean.setDeviceId(((SubmittedDeviceData) taggingActivity.receivedList.get(this.position)).getDeviceId());
                            deleteDeviceTaggingBean.setBrandId(((SubmittedDeviceData) taggingActivity.receivedList.get(this.position)).getBrandId());
                            deleteList.add(deleteDeviceTaggingBean);
                            deleteTaggedDeviceReq.setSubmissionData(deleteList);
                            // The request carries only this one device. This branch leaves
                            // receivedList unchanged; the reply goes to
                            // DeviceTaggingCallback with selector 0.
                            if (Utils.checkInternetConnection(taggingActivity)) {
                                try {
                                    ApiClient.getInstance().getApi().deleteDeviceTaggingData(deleteTaggedDeviceReq).enqueue(new DeviceTaggingCallback(taggingActivity, 0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Dialog dialog = taggingActivity.progressDialog;
                                    // The progress dialog is dismissed only when it exists, is
                                    // showing and the activity is not finishing.
                                    if (dialog != null && dialog.isShowing() && !taggingActivity.isFinishing()) {
                                        taggingActivity.progressDialog.dismiss();
                                    }
                                    taggingActivity.getString(R.string.app_name);
                                    Utils.showAlert(taggingActivity, taggingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                                }
                            } else {
                                Dialog dialog = taggingActivity.progressDialog;
                                if (dialog != null && dialog.isShowing() && !taggingActivity.isFinishing()) {
                                    taggingActivity.progressDialog.dismiss();
                                }
                                taggingActivity.getString(R.string.app_name);
                                Utils.showAlert(taggingActivity, taggingActivity.getResources().getString(R.string.please_connect_to_internet), false);
                            }
                            // break leaves the while loop; control then reaches the return after
                            // it.
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        // Reached only when no sectionList entry matches, including when
                        // sectionList is empty. remove(int) drops the row by index and shifts
                        // every later row down one.
                        taggingActivity.receivedList.remove(this.position);
                        RecyclerView.Adapter taggingAdapter = taggingActivity.presenter;
                        if (taggingAdapter != null) {
                            // The full rebind follows because removal shifts the index of every
                            // later row.
                            taggingAdapter.notifyDataSetChanged();
                        }
                        // The counter shows the new size, so a list of five rows becomes Received
                        // devices : 4.
                        taggingActivity.receivedDevicesText.setText("Received devices : " + taggingActivity.receivedList.size());
                        break;
                    }
                }
                return;
            default:
                // Cases 3, 7, 8 and the agenda handler serve other versions of their screens;
                // they stand in src/pending (RowPayloadClickListener.2.java) until those screens come.
                break;
        }
    }
}
