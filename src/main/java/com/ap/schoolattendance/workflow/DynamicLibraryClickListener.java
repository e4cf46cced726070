/*
 * Handles the two decision buttons of a dynamic-form approval screen and submits the form. Action
 * 0 sets a reject-side submission flag, or "Forward to state" for the IssueReportingApproval
 * module. Any other action sets an approve-side flag, or "Close" for that module. For the
 * MyPlantApproval module the reject side first opens a remarks dialog and submits from that
 * dialog's button, while the approve side submits at once. submit clears the activity's collected
 * data and asks the form library to validate the fields and return JSON.
 */
package com.ap.schoolattendance.workflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ap.schoolattendance.R;
import com.google.android.material.textfield.TextInputEditText;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;
import androidx.appcompat.app.AlertDialog;

public final class DynamicLibraryClickListener implements View.OnClickListener {
    /**
     * 0 is the reject side; every other value is the approve side.
     */
    public final int action;
    public final DynamicLibraryDashboardActivity activity;

    public DynamicLibraryClickListener(DynamicLibraryDashboardActivity dynamicLibraryDashboardActivity, int i) {
        this.action = i;
        this.activity = dynamicLibraryDashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DynamicLibraryDashboardActivity dynamicLibraryDashboardActivity = this.activity;
        switch (i) {
            case 0:
                // moduleCode comparisons ignore case, so for example "issuereportingapproval" also
                // gets "Forward to state".
                dynamicLibraryDashboardActivity.submissionFlag = "IssueReportingApproval".equalsIgnoreCase(dynamicLibraryDashboardActivity.moduleCode) ? "Forward to state" : "Rejected";
                // Plant rejections need remarks, so submission waits for the dialog's Submit
                // button instead of happening here.
                if ("MyPlantApproval".equalsIgnoreCase(dynamicLibraryDashboardActivity.moduleCode)) {
                    dynamicLibraryDashboardActivity.status = "Reject";
                    ViewGroup viewGroup = (ViewGroup) dynamicLibraryDashboardActivity.findViewById(android.R.id.content);
                    View inflate = LayoutInflater.from(dynamicLibraryDashboardActivity).inflate(R.layout.plant_remarks_alert, viewGroup, false);
                    Button button = (Button) inflate.findViewById(R.id.submitBtn);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.close_btn);
                    TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.remarks_et);
                    // The remarks field is handed to the Submit handler together with the
                    // activity.
                    button.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(23, dynamicLibraryDashboardActivity, textInputEditText));
                    imageView.setOnClickListener(new DynamicLibraryDashboardClickListener(dynamicLibraryDashboardActivity, 2));
                    AlertDialog.Builder builder = new AlertDialog.Builder(dynamicLibraryDashboardActivity);
                    builder.setView(inflate);
                    dynamicLibraryDashboardActivity.alertDialog = builder.create();
                    // A transparent window background leaves only the inflated layout visible, and
                    // setCancelable(true) lets back or an outside tap close the dialog without
                    // submitting.
                    dynamicLibraryDashboardActivity.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dynamicLibraryDashboardActivity.alertDialog.setCancelable(true);
                    dynamicLibraryDashboardActivity.alertDialog.show();
                    return;
                }
                submit(dynamicLibraryDashboardActivity);
                return;
            default:
                dynamicLibraryDashboardActivity.submissionFlag = "IssueReportingApproval".equalsIgnoreCase(dynamicLibraryDashboardActivity.moduleCode) ? "Close" : "Approved";
                if ("MyPlantApproval".equalsIgnoreCase(dynamicLibraryDashboardActivity.moduleCode)) {
                    // Only MyPlantApproval gets a status; other modules leave status as it was.
                    dynamicLibraryDashboardActivity.status = "Approve";
                }
                submit(dynamicLibraryDashboardActivity);
                return;
        }
    }

    /**
     * Validates the form and, when it passes, submits it with the flags set (the screen's onSuccess).
     * Also the plant rejection's remarks Submit (RowAndDialogClickListener 23).
     */
    public static void submit(DynamicLibraryDashboardActivity dynamicLibraryDashboardActivity) {
        // Both collections are emptied first so that a repeated submit does not keep entries from
        // an earlier attempt.
        dynamicLibraryDashboardActivity.submissionData.clear();
        dynamicLibraryDashboardActivity.submissionList.clear();
        MyViewModelFactoryInfra myViewModelFactoryInfra = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
        // ViewModelProvider returns the instance already held in this activity's store for the
        // class, if there is one. The factory is used only to create it the first time, so
        // repeated submits share one view model.
        DynamicFormViewModelInfra dynamicFormViewModelInfra = (DynamicFormViewModelInfra) new ViewModelProvider(dynamicLibraryDashboardActivity, myViewModelFactoryInfra).get(DynamicFormViewModelInfra.class);
        ValidateField.Companion companion = ValidateField.Companion;
        companion.validateFieldAndReturnJson(dynamicLibraryDashboardActivity, dynamicFormViewModelInfra);
    }
}
