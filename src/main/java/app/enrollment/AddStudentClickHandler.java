/*
 * Handles clicks on the add-student screen, with the constructor's type choosing one of four
 * actions on the shared AddStudentActivity. Type 0 returns to a home activity. Type 1 validates
 * the dynamic form through the activity's DynamicFormViewModelInfra. Type 2 builds an OTP request
 * from GlobalDeclarations values and sends it through ApiClient, and any other type finishes the
 * activity. For type 2 the progress dialog is shown here, then dismissed either here on an early
 * failure or by AddStudentResponseCallback type 1 once the request completes.
 */
package app.enrollment;

import android.content.Intent;
import android.view.View;


import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.yoga.AddStudentActivity;
import com.google.gson.Gson;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import app.network.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class AddStudentClickHandler implements View.OnClickListener {
    /**
     * Chooses which branch of onClick runs. It is final, so one handler instance always performs
     * the same action.
     */
    public final int type;
    public final AddStudentActivity activity;

    public AddStudentClickHandler(AddStudentActivity addApartFamilyActivityNew, int i) {
        this.type = i;
        this.activity = addApartFamilyActivityNew;
    }

    @Override
    public final void onClick(View view) {
        int messageId;
        int type = this.type;
        final AddStudentActivity addStudentActivity = this.activity;
        switch (type) {
            case 0:
                // Back to the home screen, clearing the activities above it
                Intent intent1;
                // MainActivity is chosen only when the SuperAppFlag check against Y succeeds;
                // every other result goes to LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent1 = new Intent(addStudentActivity, MainActivity.class);
                } else {
                    intent1 = new Intent(addStudentActivity, LandingActivityNew.class);
                }
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                addStudentActivity.startActivity(intent1);
                return;

            case 1:
                // Validates the dynamic form
                Intrinsics.checkNotNull(addStudentActivity, "owner");
                MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("",
                        ColorKt.Color(4287332352L),
                        null, 4, null);
                // ViewModelProvider keyed to the activity returns the instance already stored for
                // it, if any. The factory therefore only builds one on first use, and validation
                // works on that stored form state.
                DynamicFormViewModelInfra viewModel = (DynamicFormViewModelInfra) new ViewModelProvider(addStudentActivity, factory)
                        .get(DynamicFormViewModelInfra.class);
                ValidateField.Companion.validateFieldAndReturnJson(addStudentActivity, viewModel);
                return;

            case 2: {
                // Requests an OTP for the profile update
                addStudentActivity.progressDialog.show();
                // The progress dialog shown just above must be dismissed on every exit path below;
                // on a successful enqueue, AddStudentResponseCallback type 1 does that.
                ChangePasswordGetOtpRequest changePasswordGetOtpRequest = new ChangePasswordGetOtpRequest();
                changePasswordGetOtpRequest.setUserName(GlobalDeclarations.user_name);
                changePasswordGetOtpRequest.setVersion(GlobalDeclarations.version);
                changePasswordGetOtpRequest.setModule("SEND OTP");
                changePasswordGetOtpRequest.setApplication(addStudentActivity.getString(R.string.otp_app_name));
                changePasswordGetOtpRequest.setModuleType("Update Profile");
                changePasswordGetOtpRequest.setSessionId(GlobalDeclarations.sessionId);
                new Gson().toJson(changePasswordGetOtpRequest);
                if (Utils.isNetworkConnected(addStudentActivity)) {
                    try {
                        // enqueue runs asynchronously, so this catch only sees errors thrown while
                        // building or queuing the call. Network failures arrive later in
                        // AddStudentResponseCallback.onFailure with type 1.
                        ApiClient.getInstance().getApiService().otpValidate(changePasswordGetOtpRequest)
                                .enqueue(new AddStudentResponseCallback(this.activity, 1));
                    } catch (Exception e) {
                        addStudentActivity.progressDialog.dismiss();
                        addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                        messageId = R.string.Something_went_wrong_Please_Try_again;
                        Utils.showDialogWithCallback(addStudentActivity, addStudentActivity.getString(messageId), false);
                        return;
                    }
                } else {
                    addStudentActivity.progressDialog.dismiss();
                    addStudentActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    messageId = R.string.please_connect_to_internet;
                    Utils.showDialogWithCallback(addStudentActivity, addStudentActivity.getString(messageId), false);
                    return;
                }
                return;
            }
            default:
                // Reached for any type other than 0, 1 or 2.
                addStudentActivity.finish();
        }
    }
}
