/*
 * Closes a dialog when one of its buttons is tapped, with the action code fixed at construction
 * choosing between cancel and dismiss. Several codes also read a static int from another screen
 * into a local variable before closing. In the listeners shown, 1 dismisses the retry alert and 2
 * cancels the attendance dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AttendanceWithMealActivity;
import com.ap.schoolattendance.workflow.ByjusLearningProgressActivity;
import com.ap.schoolattendance.workflow.CaptureTeacher;
import com.ap.schoolattendance.workflow.ChangePassword;
import com.ap.schoolattendance.workflow.ForgetPasswordActivity;
import com.ap.schoolattendance.workflow.ForgotPasswordOTPVerificationActivity;
import com.ap.schoolattendance.workflow.IFSTabletDistributionActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogActionListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Dialog.cancel calls any OnCancelListener and then dismisses the dialog, so an
        // OnDismissListener runs in both cases. Only the cancel codes also trigger the cancel
        // listener.
        switch (this.action) {
            case 0 -> {
                int i = ImageCaptureActivity.DEFAULT_CODE;
                dialog.dismiss();
            }
            case 1 -> dialog.dismiss();
            // The cancel codes are 2, 4, 5, 13, 14 and 15 here, plus 12 and 20 to 22 below. Every
            // other code dismisses.
            case 2, 4, 5, 13, 14, 15 -> dialog.cancel();
            case 3, 6, 7, 8, 16, 17, 25 -> dialog.dismiss();
            case 9 -> {
                // Codes 9 and 10 behave identically: each reads Utils.zeroValue into a local
                // variable, then dismisses.
                int i = Utils.zeroValue;
                dialog.dismiss();
            }
            case 10 -> {
                int i = Utils.zeroValue;
                dialog.dismiss();
            }
            case 11 -> {
                int m = AttendanceWithMealActivity.DEFAULT_INT;
                dialog.dismiss();
            }
            case 12 -> {
                int n = AttendanceWithMealActivity.DEFAULT_INT;
                dialog.cancel();
            }
            case 18 -> {
                int i = ByjusLearningProgressActivity.defaultFlag;
                dialog.dismiss();
            }
            case 19 -> {
                int i = CaptureTeacher.DEFAULT_MODE;
                dialog.dismiss();
            }
            case 20, 21, 22 -> {
                int i = CaptureTeacher.DEFAULT_MODE;
                dialog.cancel();
            }
            case 23, 24 -> {
                int i = CaptureTeacher.DEFAULT_MODE;
                dialog.dismiss();
            }
            case 26 -> {
                int i = ChangePassword.DEFAULT_VALUE;
                dialog.dismiss();
            }
            case 27 -> {
                int i = ForgetPasswordActivity.DEFAULT_CODE;
                dialog.dismiss();
            }
            case 28 -> {
                int i = ForgotPasswordOTPVerificationActivity.DEFAULT_CODE;
                dialog.dismiss();
            }
            // Any code not listed, such as 29 or a negative number, reaches this branch and
            // dismisses.
            default -> {
                int i = IFSTabletDistributionActivity.DEFAULT_COUNT;
                dialog.dismiss();
            }
        }
    }
}
