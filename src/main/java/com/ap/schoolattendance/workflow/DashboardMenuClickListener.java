/*
 * Routes clicks for InputServicesFragment, with type fixed at construction to pick the
 * destination. Every branch first dismisses the fragment's alertDialog if it is showing; most then
 * start an activity with extras that select the target's mode. Cases 3, 6 and 9, and any type
 * outside 0 to 12, only close the dialog.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.tismodules.CaptureTeacherInformationActivity;
import com.ap.schoolattendance.workflow.tismodules.TISApprovalModulesDashboard;

public final class DashboardMenuClickListener implements View.OnClickListener {
    /**
     * Each value from 0 to 12 has its own branch; any other value falls to default.
     */
    public final int type;
    /**
     * When a click arrives, alertDialog is dereferenced without a null check. The fragment must
     * also be attached, because both getActivity and startActivity need its host.
     */
    public final InputServicesFragment fragment;

    public DashboardMenuClickListener(InputServicesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        switch (type) {
            case 0:
                // Cases 0 to 2 open the same GnanPrakasActivity and differ only in their Module
                // and TestType extras: PreTest, PostTest or FeedbackTest.
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                intent = new Intent(fragment.getActivity(), GnanPrakasActivity.class);
                intent.putExtra("Module", "GetTeachersExamPreTest");
                intent.putExtra("TestType", "PreTest");
                fragment.startActivity(intent);
                break;
            case 1:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                intent = new Intent(fragment.getActivity(), GnanPrakasActivity.class);
                intent.putExtra("Module", "GetTeachersExamPostTest");
                intent.putExtra("TestType", "PostTest");
                fragment.startActivity(intent);
                break;
            case 2:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                intent = new Intent(fragment.getActivity(), GnanPrakasActivity.class);
                intent.putExtra("Module", "GetTeachersExamPrePostFeedback");
                intent.putExtra("TestType", "FeedbackTest");
                fragment.startActivity(intent);
                break;

            case 3:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                break;

            case 4:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                // Cases 4 and 5 open the same marks entry screen, with AccessType set to C or S
                // respectively.
                intent = new Intent(fragment.getActivity(), StudentMarksEntryActivity.class);
                intent.putExtra("AccessType", "C");
                fragment.startActivity(intent);
                break;
            case 5:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                intent = new Intent(fragment.getActivity(), StudentMarksEntryActivity.class);
                intent.putExtra("AccessType", "S");
                fragment.startActivity(intent);
                break;
            case 6:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                break;
            case 7:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                // Cases 7 and 8 start their mapping screens without extras.
                fragment.startActivity(new Intent(fragment.getActivity(), ClassTeacherMappingActivity.class));
                break;
            case 8:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                fragment.startActivity(new Intent(fragment.getActivity(), SubjectTeacherMappingActivity.class));
                break;
            case 9:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                break;
            case 10:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                // Cases 10 and 11 both open CaptureTeacherInformationActivity with ApprovalFlow N
                // and an empty EmployeeId. Only Work_Adjustment_Exemption differs: it is empty for
                // case 10 and true for case 11.
                intent = new Intent(fragment.getActivity(), CaptureTeacherInformationActivity.class);
                intent.putExtra("ApprovalFlow", "N");
                intent.putExtra("EmployeeId", "");
                intent.putExtra("Work_Adjustment_Exemption", "");
                fragment.startActivity(intent);
                break;

            case 11:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                intent = new Intent(fragment.getActivity(), CaptureTeacherInformationActivity.class);
                intent.putExtra("ApprovalFlow", "N");
                intent.putExtra("EmployeeId", "");
                intent.putExtra("Work_Adjustment_Exemption", "true");
                fragment.startActivity(intent);
                break;

            case 12:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
                // Case 12 opens the approval dashboard without extras.
                intent = new Intent(fragment.getActivity(), TISApprovalModulesDashboard.class);
                fragment.startActivity(intent);
                break;

            default:
                if (fragment.alertDialog.isShowing())
                    fragment.alertDialog.dismiss();
        }
    }
}
