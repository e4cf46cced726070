/*
 * Runs a countdown that ticks every second and updates one of several screens, chosen by a type
 * code and a target object cast in each case. Codes 0, 5 and any value other than 1 to 4 count
 * down an OTP resend link in seconds and restore its Resend OTP label at the end. Code 1 watches a
 * liveness camera and closes it as cancelled, codes 2 and 3 show an exam's remaining time as
 * hh:mm:ss and announce its end, and code 4 limits a video recording. Each code must be paired
 * with the matching target, or the cast fails on the first tick.
 */
package app.adapters;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.callbacks2.ActionClickListener;
import app.dialogs.TypedHolder;
import app.enrollment.AddStudentResponseCallback;
import app.enrollment.StudentEnrollmentCallback;
import app.listeners2.AnimatorRestartListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionsActivity;
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class TimeoutCountDownTimer extends CountDownTimer {
    public static final int defaultType;
    public final int type;
    public final Object target;

    /**
     * Ticks arrive every 1000 ms, and millisInFuture sets the total length.
     */
    public TimeoutCountDownTimer(Object target, long millisInFuture, int type) {
        super(millisInFuture, 1000);
        this.type = type;
        this.target = target;
    }

    /**
     * Shortcut for a recording limit that fixes the code at 4.
     */
    public TimeoutCountDownTimer(VideoCapturePTM videoCapturePTM, long millisInFuture) {
        super(millisInFuture, 1000);
        this.type = 4;
        target = videoCapturePTM;
    }

    static {
        defaultType = 0;
    }

    @Override
    public final void onFinish() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((TextView) ((ApiResponseCallback) target).firstExtra).setText("Resend OTP");//change to resend otp
                break;
            case 1:
                // Time ran out without a result, so the camera screen returns RESULT_CANCELED with
                // an empty intent and closes.
                Intent returnIntent = new Intent();
                Activity activity = (CameraActivityWithAntiSpoofing) target;
                activity.setResult(Activity.RESULT_CANCELED, returnIntent);
                activity.finish();
                break;
            case 2:
                ((ExamDashboardActivity) target).remainingTimeText.setText("00:00:00");
                // After forcing the display to zero, the alert is shown only if the screen was not
                // opened with an ExamCompleted extra and is not closing; its OK button is handled
                // by ActionClickListener with code 1.
                if (((ExamDashboardActivity) target).getIntent().getStringExtra("ExamCompleted") == null && !((ExamDashboardActivity) target).isFinishing()) {
                    new TypedHolder(11);
                    Dialog examIsOverDialog;
                    AppCompatButton okBtn;
                    examIsOverDialog = TypedHolder.showCustomAlert(((ExamDashboardActivity) target), "Examination time is over, your answers will be submitted.");
                    okBtn = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, examIsOverDialog.getWindow(), examIsOverDialog, R.id.yes);
                    AppCompatButton noBtn = examIsOverDialog.findViewById(R.id.no);
                    // Hiding the no button leaves OK as the alert's only button.
                    noBtn.setVisibility(View.GONE);
                    okBtn.setOnClickListener(new ActionClickListener(this, 1));
                }
                cancel();
                break;
            case 3:
                ((ExamQuestionsActivity) target).remainingTimeText.setText("00:00:00");
                // Unlike the dashboard, the questions screen shows the alert whenever it is not
                // closing, with no ExamCompleted check, and its OK button uses code 2.
                if (!((ExamQuestionsActivity) target).isFinishing()) {
                    new TypedHolder(11);
                    Dialog examIsOverDialog;
                    AppCompatButton okBtn;
                    examIsOverDialog = TypedHolder.showCustomAlert(((ExamQuestionsActivity) target), "Examination time is over, your answers will be submitted.");
                    okBtn = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, examIsOverDialog.getWindow(), examIsOverDialog, R.id.yes);
                    AppCompatButton noBtn = examIsOverDialog.findViewById(R.id.no);
                    noBtn.setVisibility(View.GONE);
                    okBtn.setOnClickListener(new ActionClickListener(this, 2));
                }
                cancel();
                break;
            case 4:
                VideoCapturePTM videoCapturePTM = (VideoCapturePTM) target;
                // When the limit is reached, the user is told and the recording is reset.
                Toast.makeText(videoCapturePTM, "Max time reached", Toast.LENGTH_SHORT).show();
                videoCapturePTM.resetRecording();
                break;
            case 5:
                ((AddStudentResponseCallback) target).activity.sendOtpText.setText("Resend OTP");//change to resend otp
                break;
            default:
                ((StudentEnrollmentCallback) target).activity.sendOtpView.setText("Resend OTP");//change to resend otp
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // Integer division drops the fraction, so 45999 ms shows 45 seconds. The colour
                // comes from the context of the LeaveApprovalAdapter held in secondExtra, and
                // onFinish does not reset it.
                ApiResponseCallback callback = (ApiResponseCallback) target;
                ((TextView) callback.firstExtra).setText((millisUntilFinished / 1000) + " seconds");
                ((TextView) callback.firstExtra).setTextColor(((LeaveApprovalAdapter) callback.secondExtra).context.getColor(R.color.dark_yellow));
                break;
            case 1:
                CameraActivityWithAntiSpoofing activity = (CameraActivityWithAntiSpoofing) target;
                // In the last two seconds (<= 2000 ms), detection stops, the camera analysis is
                // unbound and a failure message shows. onFinish then closes with
                // RESULT_CANCELED.
                if (millisUntilFinished <= 2 * 1000L) {
                    activity.detector.clear();
                    if (activity.cameraManager != null) {
                        activity.cameraManager.unbind(activity.imageAnalysis);
                    }
                    activity.statusMessageView.setText("Unable to detect liveliness. Please capture again.");
                    activity.previewBorderView.setBackground(activity.getResources().getDrawable(R.drawable.preview_circle_red));
                } else {
                    // Above two seconds, the normal border is put back on every tick.
                    activity.previewBorderView.setBackground(activity.getResources().getDrawable(R.drawable.preview_circle));
                }
                break;
            case 2:
                // Hours, then the minutes and seconds left after removing whole hours and minutes:
                // 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so
                // 01:02:05. Hours are not wrapped, and %02d only pads, so 100 hours prints three
                // digits.
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                ((ExamDashboardActivity) target).remainingTimeText.setText(hms);
                break;
            case 3:
                // Same arithmetic as case 2, shown on the questions screen.
                String hms_Ques = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                ((ExamQuestionsActivity) target).remainingTimeText.setText(hms_Ques);
                break;
            case 4:
                VideoCapturePTM videoCapturePTM = (VideoCapturePTM) target;
                // captureState holds the whole seconds remaining, so with 27999 ms left and a
                // maximum of 30 the label reads 27 of 30 sec.
                videoCapturePTM.captureState = (int) (millisUntilFinished / 1000);
                TextView durationTextView = videoCapturePTM.durationTextView;
                if (durationTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("durationTextView");
                    throw null;
                }
                durationTextView.setText(videoCapturePTM.captureState + " of " + videoCapturePTM.maxDurationSeconds + " sec");
                ObjectAnimator scaleUpX;
                ObjectAnimator scaleDownX;
                // Each tick pulses the label sideways: scaleX grows from 1.0 to 1.3 over 150 ms,
                // and the shrink back to 1.0 also takes 150 ms after a 150 ms start delay; an
                // update listener built from scaleDownX is attached to the growing animation.
                scaleUpX = ObjectAnimator.ofFloat(durationTextView, "scaleX", 1.0f, 1.3f);
                scaleUpX.setDuration(150);
                scaleUpX.setInterpolator(new DecelerateInterpolator());
                scaleDownX = ObjectAnimator.ofFloat(durationTextView, "scaleX", 1.3f, 1.0f);
                scaleDownX.setDuration(150);
                scaleDownX.setInterpolator(new DecelerateInterpolator());
                scaleDownX.setStartDelay(150);
                scaleUpX.start();
                scaleUpX.addUpdateListener(new AnimatorRestartListener(scaleDownX));
                break;
            // Same seconds display and colour as case 0, on the add-student screen's send OTP
            // text.
            case 5:
                ((AddStudentResponseCallback) target).activity.sendOtpText.setText((millisUntilFinished / 1000) + " seconds");
                ((AddStudentResponseCallback) target).activity.sendOtpText.setTextColor(((AddStudentResponseCallback) target).activity.getColor(R.color.dark_yellow));
                break;
            // Any code not matched above lands here and expects a StudentEnrollmentCallback
            // target.
            default:
                // yoga
                ((StudentEnrollmentCallback) target).activity.sendOtpView.setText((millisUntilFinished / 1000) + " seconds");
                ((StudentEnrollmentCallback) target).activity.sendOtpView.setTextColor(((StudentEnrollmentCallback) target).activity.getColor(R.color.dark_yellow));
                break;
        }
    }
}
