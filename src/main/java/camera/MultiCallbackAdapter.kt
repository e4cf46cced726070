/*
 * Forwards activity-result, index-selection and position-click callbacks to one target object,
 * picking the target's type from the integer kind fixed at construction. For activity results,
 * kinds 21 and 24 and every other kind each cast the target to a different screen and fill that
 * screen's OTP field from an SMS text. The target is cast only when a callback fires, so a kind
 * that does not match the target's type fails at that moment.
 */
package camera

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adapters.IndexSelectionListener
import app.adapters.PositionClickListener
import com.ap.schoolattendance.R
import com.ap.schoolattendance.workflow.ByjusDashboardActivity
import com.ap.schoolattendance.workflow.ChangePassword
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity
import com.ap.schoolattendance.workflow.ForgotPasswordOTPVerificationActivity
import com.ap.schoolattendance.workflow.GeneralServicesFragment
import com.ap.schoolattendance.workflow.InfraDashboardActivity
import com.ap.schoolattendance.workflow.MyProfileActivity
import com.ap.schoolattendance.workflow.ReportsFragment
import android.app.Activity

// Routes each callback to the wrapped target according to [kind].
public class MultiCallbackAdapter(public val target: Any, public val kind: Int) :
    ActivityResultCallback<ActivityResult>,
    IndexSelectionListener,
    PositionClickListener {

    public override fun onActivityResult(activityResult: ActivityResult) {
        when (kind) {
            21 -> {
                val value = target as ChangePassword
                val result = activityResult
                // A cancelled or failed result is ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // The text is read from the SMS Retriever message extra. Because of the
                        // non-null assertion, an OK result whose intent lacks this extra throws
                        // instead of being skipped.
                        val stringExtra =
                            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")!!
                        // Strips every non-digit and keeps the first six digits in message order.
                        // For example, "OTP 482913 valid 10 min" gives 48291310 and then 482913.
                        // Digits earlier in the text would come first, and fewer than six digits
                        // give a shorter string.
                        val otp = stringExtra.replace(Regex("[^0-9]"), "").take(6)
                        // All three checks must hold: the app-name string resource appears, the
                        // text ends exactly with "AP", and "EXAMPLE-SENDER" appears. Otherwise the
                        // field is left unchanged.
                        if (stringExtra.contains(value.getString(R.string.otp_app_name))
                            && stringExtra.endsWith("AP") && stringExtra.contains("EXAMPLE-SENDER")
                        ) {
                            value.otpField.setText(otp)
                        }
                    }
                }
            }
            24 -> {
                // Uses the same extraction and checks as kind 21, but writes to otpEditText.
                val value = target as ForgotPasswordOTPVerificationActivity
                val result = activityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val stringExtra =
                            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")!!
                        val otp = stringExtra.replace(Regex("[^0-9]"), "").take(6)
                        if (stringExtra.contains(value.getString(R.string.otp_app_name))
                            && stringExtra.endsWith("AP") && stringExtra.contains("EXAMPLE-SENDER")
                        ) {
                            value.otpEditText.setText(otp)
                        }
                    }
                }
            }
            else -> {
                // Every kind other than 21 and 24 lands here, so an activity result for any such
                // kind needs a MyProfileActivity target.
                val value = target as MyProfileActivity
                val result = activityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val stringExtra =
                            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")!!
                        val otp = stringExtra.replace(Regex("[^0-9]"), "").take(6)
                        if (stringExtra.contains(value.getString(R.string.otp_app_name))
                            && stringExtra.endsWith("AP") && stringExtra.contains("EXAMPLE-SENDER")
                        ) {
                            value.otpField.setText(otp)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only kinds 20, 25 and 26 have their own targets. Every other kind is cast to
     * ReportsFragment.
     */
    public override fun onIndexSelected(value: Int) {
        when (kind) {
            20 -> (target as ByjusDashboardActivity).onIndexSelected(value)
            25 -> (target as GeneralServicesFragment).onIndexSelected(value)
            26 -> (target as InfraDashboardActivity).onIndexSelected(value)
            else -> (target as ReportsFragment).onIndexSelected(value)
        }
    }

    /**
     * Every kind forwards the position to ClassTeacherMappingActivity.onPositionClick.
     */
    public override fun onPositionClick(position: Int) {
        (target as ClassTeacherMappingActivity).onPositionClick(position)
    }
}
