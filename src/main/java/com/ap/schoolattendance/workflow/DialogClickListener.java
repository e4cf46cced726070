/*
 * One click listener class drives four different dialog buttons, selected by the int type. Type 0
 * starts AttendanceWithMealActivity from a fragment, type 1 deletes a student through the
 * view-details screen, type 2 resets the sub-agenda choices on the add-agenda screen, and any
 * other type deletes a draft observation. The target and argument fields are untyped, and each
 * branch casts them to what it expects, so whoever constructs the listener must pair the right
 * objects with the type. Both delete branches build a CommonRequest from the GlobalDeclarations
 * session values and enqueue it, handing the reply to a type-1 callback.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.StudentView;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.careerandmentalhealth.ViewDetailsActivity;
import com.ap.schoolattendance.workflow.smc.AddAgendaActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.PreviewResponseCallback;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity;
import app.adapters.ClassAdapter;
import app.callbacks2.ViewDetailsCallback;
import helpers.ViewInflater;
import app.audit.ui.ItemSelectionListener;
import app.network.ApiClient;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    /**
     * The object whose screen the branch acts on. Its runtime class must match the type, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * The payload for each branch: an Activity for type 0, a StudentView for 1, a SubmitAgenda for
     * 2, and an observation id String otherwise.
     */
    public final Object argument;

    /**
     * General constructor. Its parameters come in the order target, dialog, argument, with the
     * type last.
     */
    public DialogClickListener(Object obj, Dialog dialog, Object obj2, int i) {
        type = i;
        target = obj;
        this.dialog = dialog;
        argument = obj2;
    }

    /**
     * Sets type 2 for the agenda-reset case, where the target is an ItemSelectionListener and the
     * argument is the SubmitAgenda to clear.
     */
    public DialogClickListener(ItemSelectionListener itemSelectionListener, SubmitAgenda submitAgenda, Dialog dialog) {
        type = 2;
        this.target = itemSelectionListener;
        this.argument = submitAgenda;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = type;
        Dialog dialog = this.dialog;
        Object obj = argument;
        Object obj2 = target;
        switch (i) {
            case 0:
                // For type 0 the target is a InputServicesFragment, and the argument is the Activity
                // used as the intent's context.
                InputServicesFragment servicesFragment = (InputServicesFragment) obj2;
                Activity activity = (Activity) obj;
                int i2 = InputServicesFragment.initialCode;
                servicesFragment.getClass();
                dialog.dismiss();
                servicesFragment.startActivity(new Intent(activity, AttendanceWithMealActivity.class));
                return;
            case 1:
                ClassAdapter classAdapter = (ClassAdapter) obj2;
                StudentView studentView = (StudentView) obj;
                classAdapter.getClass();
                dialog.dismiss();
                // The adapter's host must be a ViewDetailsActivity. The request comes from
                // ViewInflater.createRequest given the progress dialog, then receives the session
                // values and this student's child id.
                ViewDetailsActivity viewDetailsActivity = (ViewDetailsActivity) classAdapter.host;
                viewDetailsActivity.progressDialog.setMessage("Please wait...");
                CommonRequest request = ViewInflater.createRequest(viewDetailsActivity.progressDialog);
                request.setUserId(GlobalDeclarations.user_name);
                request.setModule("StudentDelete");
                request.setVersion(GlobalDeclarations.version);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setSchoolId(GlobalDeclarations.careerSchoolId);
                request.setChildId(studentView.getChildId());
                request.setObservationId(GlobalDeclarations.careerObservationId);
                // Without a network the request is never sent. Only the progress dialog is
                // dismissed, and no message is shown.
                if (Utils.isNetworkConnected(viewDetailsActivity)) {
                    try {
                        // ViewDetailsCallback type 1 handles the delete reply asynchronously, and
                        // onClick returns right after the enqueue.
                        ApiClient.getInstance().getService().deleteStudent(request).enqueue(new ViewDetailsCallback(viewDetailsActivity, 1));
                        return;
                    } catch (Exception e) {
                        // An exception while getting the service or enqueueing dismisses the
                        // progress dialog and shows the try-again message.
                        e.printStackTrace();
                        Dialog dialog2 = viewDetailsActivity.progressDialog;
                        if (dialog2 != null && dialog2.isShowing() && !viewDetailsActivity.isFinishing()) {
                            viewDetailsActivity.progressDialog.dismiss();
                        }
                        viewDetailsActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(viewDetailsActivity, viewDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                        return;
                    }
                } else {
                    Dialog dialog3 = viewDetailsActivity.progressDialog;
                    if (dialog3 != null && dialog3.isShowing() && !viewDetailsActivity.isFinishing()) {
                        viewDetailsActivity.progressDialog.dismiss();
                        return;
                    }
                    return;
                }
            // Resets the sub-agenda choice. The spinner goes back to position 0, the sub-agenda,
            // other and subject fields of the SubmitAgenda are emptied, and the other and topic
            // layouts are hidden.
            case 2:
                // The target listener's own target field must be the AddAgendaActivity.
                AddAgendaActivity addAgendaActivity = (AddAgendaActivity) ((ItemSelectionListener) obj2).target;
                SubmitAgenda submitAgenda = (SubmitAgenda) obj;
                addAgendaActivity.subAgendaSpinner.setSelection(0);
                submitAgenda.setSubAgendaName("");
                submitAgenda.setSubAgendaId("");
                addAgendaActivity.otherLayout.setVisibility(View.GONE);
                submitAgenda.setOther("");
                addAgendaActivity.topicTextLayout.setVisibility(View.GONE);
                submitAgenda.setSubjectName("");
                submitAgenda.setSubjectId("");
                dialog.dismiss();
                return;
            default:
                // Deletes the draft observation whose id is the argument string, for the teacher
                // in the preview screen's observationsData. PreviewResponseCallback type 1
                // receives the reply.
                CalriNexObservationsPreviewActivity calriNexObservationsPreviewActivity = (CalriNexObservationsPreviewActivity) obj2;
                String str2 = (String) obj;
                int i3 = CalriNexObservationsPreviewActivity.DEFAULT_FLAG;
                calriNexObservationsPreviewActivity.getClass();
                dialog.dismiss();
                calriNexObservationsPreviewActivity.progressDialog.setMessage("Please wait...");
                CommonRequest request2 = ViewInflater.createRequest(calriNexObservationsPreviewActivity.progressDialog);
                request2.setUserId(GlobalDeclarations.user_name);
                request2.setModule("Delete Draft Observation");
                request2.setVersion(GlobalDeclarations.version);
                request2.setSessionId(GlobalDeclarations.sessionId);
                request2.setTeacherId(calriNexObservationsPreviewActivity.observationsData.getTeacherCmsfId());
                request2.setObservationId(str2);
                if (Utils.isNetworkConnected(calriNexObservationsPreviewActivity)) {
                    try {
                        ApiClient.getInstance().getService().deleteDraftObservation(request2).enqueue(new PreviewResponseCallback(calriNexObservationsPreviewActivity, 1));
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Dialog dialog4 = calriNexObservationsPreviewActivity.progressDialog;
                        if (dialog4 != null && dialog4.isShowing() && !calriNexObservationsPreviewActivity.isFinishing()) {
                            calriNexObservationsPreviewActivity.progressDialog.dismiss();
                        }
                        calriNexObservationsPreviewActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(calriNexObservationsPreviewActivity, calriNexObservationsPreviewActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                        return;
                    }
                } else {
                    // Offline, as in the student delete, only the progress dialog is dismissed and
                    // no request is made.
                    Dialog dialog5 = calriNexObservationsPreviewActivity.progressDialog;
                    if (dialog5 != null && dialog5.isShowing() && !calriNexObservationsPreviewActivity.isFinishing()) {
                        calriNexObservationsPreviewActivity.progressDialog.dismiss();
                        return;
                    }
                    return;
                }
        }
    }
}
