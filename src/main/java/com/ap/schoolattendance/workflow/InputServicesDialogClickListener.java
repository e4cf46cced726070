/*
 * Turns a click on one button of the fragment's options dialog into navigation. The integer fixed
 * at construction selects the branch. Each branch first closes the dialog held in
 * fragment.alertDialog if it is still showing, then may start an activity, with extras that set
 * that screen's mode. Choices 0 to 2, 4, 5, 7, 8 and 10 to 12 start an activity. Choices 3, 6, 9
 * and any other value only close the dialog.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.tismodules.CaptureTeacherInformationActivity;
import com.ap.schoolattendance.workflow.tismodules.TISApprovalModulesDashboard;

public final class InputServicesDialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener always takes the same branch in onClick.
     */
    public final int choice;
    /**
     * Supplies alertDialog, the launch context and startActivity. alertDialog must already be set
     * when a click arrives, since every branch calls isShowing on it.
     */
    public final InputServicesFragment fragment;

    public InputServicesDialogClickListener(InputServicesFragment fragment, int choice) {
        this.choice = choice;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.choice) {
            case 0:
                // Checking isShowing first means a dialog that is already closed is not dismissed
                // again. Dismissing before startActivity keeps the dialog from being left open
                // behind the new screen.
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                Intent intent = new Intent(fragment.getActivity(), GnanPrakasActivity.class);
                // Choices 0, 1 and 2 all open GnanPrakasActivity. Only the Module and TestType
                // pair differs, which sets the pre-test, post-test or feedback mode.
                intent.putExtra("Module", "GetTeachersExamPreTest");
                intent.putExtra("TestType", "PreTest");
                fragment.startActivity(intent);
                return;
            case 1:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                Intent intent2 = new Intent(fragment.getActivity(), GnanPrakasActivity.class);
                intent2.putExtra("Module", "GetTeachersExamPostTest");
                intent2.putExtra("TestType", "PostTest");
                fragment.startActivity(intent2);
                return;
            case 2:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                Intent intent3 = new Intent(fragment.getActivity(), GnanPrakasActivity.class);
                intent3.putExtra("Module", "GetTeachersExamPrePostFeedback");
                intent3.putExtra("TestType", "FeedbackTest");
                fragment.startActivity(intent3);
                return;
            // Choices 3, 6 and 9 have no destination. They behave exactly like the default branch.
            case 3:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                    return;
                }
                return;
            case 4:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                Intent intent4 = new Intent(fragment.getActivity(), StudentMarksEntryActivity.class);
                // AccessType C here and S in choice 5 are the only difference between these two
                // entries into StudentMarksEntryActivity.
                intent4.putExtra("AccessType", "C");
                fragment.startActivity(intent4);
                return;
            case 5:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                Intent intent5 = new Intent(fragment.getActivity(), StudentMarksEntryActivity.class);
                intent5.putExtra("AccessType", "S");
                fragment.startActivity(intent5);
                return;
            case 6:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                    return;
                }
                return;
            case 7:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                // Choices 7 and 8 pass no extras. They differ only in which mapping activity they
                // open.
                fragment.startActivity(new Intent(fragment.getActivity(), ClassTeacherMappingActivity.class));
                return;
            case 8:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                fragment.startActivity(new Intent(fragment.getActivity(), SubjectTeacherMappingActivity.class));
                return;
            case 9:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                    return;
                }
                return;
            case 10:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                Intent intent6 = new Intent(fragment.getActivity(), CaptureTeacherInformationActivity.class);
                // The extras are passed as literal values. Choice 11 sends the same three, except
                // that Work_Adjustment_Exemption is "true" rather than empty.
                intent6.putExtra("ApprovalFlow", "N");
                intent6.putExtra("EmployeeId", "");
                intent6.putExtra("Work_Adjustment_Exemption", "");
                fragment.startActivity(intent6);
                return;
            case 11:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                Intent intent7 = new Intent(fragment.getActivity(), CaptureTeacherInformationActivity.class);
                intent7.putExtra("ApprovalFlow", "N");
                intent7.putExtra("EmployeeId", "");
                intent7.putExtra("Work_Adjustment_Exemption", "true");
                fragment.startActivity(intent7);
                return;
            case 12:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                }
                fragment.startActivity(new Intent(fragment.getActivity(), TISApprovalModulesDashboard.class));
                return;
            // Any value outside 0 to 12 only closes the dialog, so an unexpected choice never
            // starts an activity.
            default:
                if (fragment.alertDialog.isShowing()) {
                    fragment.alertDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
