/*
 * Runs per-second countdowns for several screens through one CountDownTimer subclass. Each
 * constructor stores a target object and a caseId, and onTick and onFinish branch on caseId and
 * cast the target to the matching type. The cases cover the leave OTP resend label, a camera
 * capture window, two exam clocks, a video recording limit and two student OTP labels. The caller
 * must pick caseId and target type together, since a mismatch makes that branch's cast throw
 * ClassCastException; callers start and cancel instances themselves.
 */
package com.ap.schoolattendance.adapters

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton
import com.ap.schoolattendance.R
import com.ap.schoolattendance.workflow.CameraActivityWithAntiSpoofing
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionsActivity
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM
import app.dialogs.TypedHolder
import app.enrollment.AddStudentResponseCallback
import app.enrollment.StudentEnrollmentCallback
import java.util.concurrent.TimeUnit
import retrofit2.Callback

// Countdown shared by several screens; caseId selects which screen the target belongs to
class SanctionCountDownTimer: CountDownTimer {

    /**
     * Fixed at construction; every tick and the finish dispatch on it.
     */
    private var caseId: Int
    /**
     * Stored as Any and cast back in each branch.
     */
    private var target: Any
    /**
     * The caller supplies the duration in milliseconds; ticks arrive every second.
     */
    constructor(context: ComponentActivity, time:Long, caseId: Int):super(time, 1000) {
        this.caseId = caseId
        this.target = context
    }

    /**
     * Fixed 60-second run for OTP callbacks. caseId 0 expects LeaveSanctionAdapter.SendOtpCallback
     * and 5 expects AddStudentResponseCallback; any value without its own branch is treated as
     * StudentEnrollmentCallback.
     */
    constructor(callback: Callback<*>, caseId: Int): super(60 * 1000, 1000) {
        this.caseId = caseId
        this.target = callback
    }

    /**
     * Always caseId 1, with a 30-second window.
     */
    constructor(context: CameraActivityWithAntiSpoofing):super(30 * 1000, 1000) {
        this.caseId = 1
        this.target = context
    }

    override fun onTick(millisUntilFinished: Long) {
        when (caseId) {
            0 -> {
                // Integer division truncates, so 59400 ms left is shown as "59 seconds".
                val secondsLeft = millisUntilFinished / 1000
                val callback = this.target as LeaveSanctionAdapter.SendOtpCallback<*>
                val txtVerifyOTP = callback.sendOtpView
                txtVerifyOTP.text = "" + secondsLeft + (" seconds")
                val color =
                    callback.adapter.context.getColor(R.color.dark_yellow)
                callback.sendOtpView.setTextColor(color)
            }

            1 -> {
                val context = target as CameraActivityWithAntiSpoofing
                // In the last two seconds, face detection is cleared and image analysis is
                // unbound, so nothing is captured at the deadline. Before that, the preview border
                // drawable is reapplied on each tick.
                if (millisUntilFinished <= 2 * 1000) {
                    context.detector.clear()
                    if (context.cameraManager != null) {
                        context.cameraManager.unbind(context.imageAnalysis)
                    }
                } else {
                    context.previewBorderView.setBackground(context.getResources().getDrawable(R.drawable.preview_circle))
                }
            }

            2 -> {
                val activity = target as ExamDashboardActivity
                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute. For example, 3725000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720 =
                // 5 s, shown as "01:02:05".
                val hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)-
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))

                activity.remainingTimeText.text = hms
            }

            3 -> {
                val activity = target as ExamQuestionsActivity
                val hms = String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)-
                            TimeUnit.HOURS.toMinutes(
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))

                activity.remainingTimeText.text = hms
            }

            4 -> {
                val activity = target as VideoCapturePTM
                // Remaining whole seconds are stored on the activity and displayed against
                // maxDurationSeconds.
                activity.captureState = (millisUntilFinished / 1000).toInt()
                val number: Int = activity.captureState
                activity.durationTextView.text = "${number} of ${activity.maxDurationSeconds} sec"

                // A 300 ms pulse on each tick: scaleX grows to 1.3 over 150 ms, and the second
                // animator, delayed by 150 ms, shrinks it back, ending well before the next
                // 1-second tick.
                val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(
                    activity.durationTextView, "scaleX", 1.0f, 1.3f
                )
                animatorX.duration = 150
                animatorX.interpolator = DecelerateInterpolator()

                val animatorXBack: ObjectAnimator = ObjectAnimator.ofFloat(
                    activity.durationTextView, "scaleX", 1.3f, 1.0f
                )
                animatorXBack.duration = 150
                animatorXBack.interpolator = DecelerateInterpolator()
                animatorXBack.startDelay = 150

                animatorX.start()
                animatorXBack.start()
            }
            5 -> {
                val secondsLeft = millisUntilFinished / 1000
                (target as AddStudentResponseCallback).activity.sendOtpText.text = "" + secondsLeft + (" seconds")
                (target as AddStudentResponseCallback).activity.sendOtpText.setTextColor(
                    (target as AddStudentResponseCallback).activity.getColor(R.color.dark_yellow)
                )
            }
            else -> {
                // Every caseId not matched above lands here.
                val secondsLeft = millisUntilFinished / 1000
                (target as StudentEnrollmentCallback).activity.sendOtpView.text = "" + secondsLeft + (" seconds")
                (target as StudentEnrollmentCallback).activity.sendOtpView.setTextColor(
                    (target as StudentEnrollmentCallback).activity.getColor(R.color.dark_yellow)
                )
            }
        }

    }
    override fun onFinish() {
        when (caseId) {
            // Restores the Send OTP label once the countdown ends.
            0 -> {
                (this.target as LeaveSanctionAdapter.SendOtpCallback<*>).sendOtpView
                    .text = "Resend OTP"
            }

            // If the activity is still alive, a one-button dialog reports the missed capture
            // window and closes the screen when confirmed.
            1 -> {
                val context = target as CameraActivityWithAntiSpoofing
                if (!context.isFinishing) {
                    val dialog = TypedHolder.showAlertDialog(
                        context, "The alloted time for capturing the images has passed. Kindly try again."
                    )
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val yesButton: Button = dialog.findViewById(R.id.yes) as Button
                    val noButton: Button = dialog.findViewById(R.id.no) as Button
                    noButton.setVisibility(View.GONE)
                    yesButton.setOnClickListener {
                        context.finish()
                    }
                }
            }

            2 -> {
                val activity = target as ExamDashboardActivity
                activity.remainingTimeText.text = "00:00:00"
                // The time-up dialog is skipped when the screen was opened with an "ExamCompleted"
                // extra or is closing. Confirming it triggers the submit button's own click
                // handling.
                if (activity.intent.getStringExtra("ExamCompleted") == null && !activity.isFinishing) {
                    val dialog = TypedHolder
                        .showAlertDialog(
                            activity,
                            "Examination time is over, your answers will be submitted.")
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val yesButton: AppCompatButton = dialog.findViewById(R.id.yes) as AppCompatButton
                    val noButton: AppCompatButton = dialog.findViewById(R.id.no) as AppCompatButton
                    noButton.setVisibility(View.GONE)
                    yesButton.setOnClickListener{
                        activity.submitButton.performClick()
                    }
                }
                cancel()
            }
            3 -> {
                val activity = target as ExamQuestionsActivity
                activity.remainingTimeText.text = "00:00:00"
                if (!activity.isFinishing) {
                    val dialog = TypedHolder
                        .showAlertDialog(
                            activity,
                            "Examination time is over, your answers will be submitted.")
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val yesButton: AppCompatButton = dialog.findViewById(R.id.yes) as AppCompatButton
                    val noButton: AppCompatButton = dialog.findViewById(R.id.no) as AppCompatButton
                    noButton.setVisibility(View.GONE)
                    yesButton.setOnClickListener{
                        // Unlike the dashboard case, confirming here ends the exam through
                        // endExamination.
                        activity.endExamination()

                    }
                }
                cancel()
            }
            4 -> {
                val activity = target as VideoCapturePTM
                // Once the maximum duration is reached, the user is told and the recording is
                // reset.
                Toast.makeText(activity, "Max time reached", Toast.LENGTH_SHORT).show()
                activity.resetRecording()
            }
            5 -> {
                (target as AddStudentResponseCallback).activity.sendOtpText
                    .text = "Resend OTP"
            }
            else -> {
                (target as StudentEnrollmentCallback).activity.sendOtpView
                    .text = "Resend OTP"
            }
        }
    }
}
