/*
 * Handles the replies to two StudentDetailsActivity requests tied to one form question, chosen by
 * requestType. With 0, a students list is stored on the activity and a search form is launched for
 * questionId. Any other value reads a CommonResponse and hands its acknowledge link to the
 * dynamic-form view model for that same question. Each path first dismisses the progress dialog,
 * then branches on the string response code. "205" and "302" open dismiss or retry dialogs, and
 * other codes show the server message or a generic error. onFailure maps exception types to
 * connection messages.
 */
package app.callbacks2;

import android.app.Dialog;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.careerandmentalhealth.StudentDetailsActivity;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.ui.DynamicFormLauncher;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.graphics.ColorKt;

public final class StudentDetailsUploadCallback implements Callback {
    /**
     * 0 expects a CommonDynamicQuestionsResponse, and every other value expects a CommonResponse.
     */
    public final int requestType;
    /**
     * Identifies the form question this call serves. It is forwarded either to the search-form
     * launcher or to sendUploadedFileUrl.
     */
    public final String questionId;
    public final StudentDetailsActivity activity;

    public StudentDetailsUploadCallback(StudentDetailsActivity activity, String questionId, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
        this.questionId = questionId;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String str;
        int i = this.requestType;
        StudentDetailsActivity studentDetailsActivity = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = studentDetailsActivity.progressDialog;
                // Dismissed only if present and showing, and only while the activity is not
                // finishing.
                if (dialog != null && dialog.isShowing() && !studentDetailsActivity.isFinishing()) {
                    studentDetailsActivity.progressDialog.dismiss();
                }
                try {
                    CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
                    // A null body, such as a non-2xx HTTP reply under Retrofit, or a missing code
                    // gives the unknown-error message.
                    if (commonDynamicQuestionsResponse == null || commonDynamicQuestionsResponse.getResponseCode() == null) {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = studentDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // A new list replaces any earlier one. getStudentsList is not
                        // null-checked, so a null list throws here and is caught below.
                        studentDetailsActivity.documentList = new ArrayList<>();
                        studentDetailsActivity.documentList.addAll(commonDynamicQuestionsResponse.getStudentsList());
                        // Passes the loaded list, this question's id and the activity's classValue
                        // and classId to the launcher. The activity fills two of the launcher's
                        // parameters.
                        DynamicFormLauncher.launchSearchForm(studentDetailsActivity.documentList, studentDetailsActivity, studentDetailsActivity, this.questionId, studentDetailsActivity.classValue, studentDetailsActivity.classId);
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(studentDetailsActivity, commonDynamicQuestionsResponse.getResponseMessage());
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("302")) {
                        studentDetailsActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(studentDetailsActivity, commonDynamicQuestionsResponse.getResponseMessage());
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("305")) {
                        studentDetailsActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(studentDetailsActivity, commonDynamicQuestionsResponse.getResponseMessage(), false);
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseMessage() != null) {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = commonDynamicQuestionsResponse.getResponseMessage();
                    } else {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = studentDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(studentDetailsActivity, str, true);
                    return;
                } catch (Exception e) {
                    studentDetailsActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentDetailsActivity, studentDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // Reached for every requestType other than 0.
            default:
                Dialog dialog2 = studentDetailsActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !studentDetailsActivity.isFinishing()) {
                    studentDetailsActivity.progressDialog.dismiss();
                }
                try {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse == null || commonResponse.getResponseCode() == null) {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = studentDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // ViewModelProvider needs this factory only when no
                        // DynamicFormViewModelInfra exists yet for this activity. Otherwise get
                        // returns the existing instance.
                        MyViewModelFactoryInfra myViewModelFactoryInfra = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
                        String questionId = this.questionId;
                        // Obtains the form view model bound to this activity
                        DynamicFormViewModelInfra dynamicFormViewModelInfra = (DynamicFormViewModelInfra) new ViewModelProvider(studentDetailsActivity, myViewModelFactoryInfra).get(DynamicFormViewModelInfra.class);
                        // The link is taken as-is from the response and is not checked for null or
                        // empty.
                        String acknowledgeLink = commonResponse.getAcknowledgeLink();
                        // Success gives no dialog. The link goes into the form view model under
                        // questionId, together with the activity.
                        ValidateField.Companion.sendUploadedFileUrl(questionId, acknowledgeLink, dynamicFormViewModelInfra, studentDetailsActivity);
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(studentDetailsActivity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                        studentDetailsActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(studentDetailsActivity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseMessage() != null) {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = commonResponse.getResponseMessage();
                    } else {
                        studentDetailsActivity.getString(R.string.app_name);
                        str = studentDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Flag false on this path, while case 0's shared dialog passes true.
                    Utils.showDialogWithCallback(studentDetailsActivity, str, false);
                    return;
                } catch (Exception e2) {
                    studentDetailsActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentDetailsActivity, studentDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        String string;
        int i = this.requestType;
        StudentDetailsActivity studentDetailsActivity = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = studentDetailsActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !studentDetailsActivity.isFinishing()) {
                    studentDetailsActivity.progressDialog.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it is tested first.
                // Otherwise timeouts would get the no-internet message.
                if (th instanceof SocketTimeoutException) {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(studentDetailsActivity, string, true);
                return;
            default:
                Dialog dialog2 = studentDetailsActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !studentDetailsActivity.isFinishing()) {
                    studentDetailsActivity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    studentDetailsActivity.getString(R.string.app_name);
                    string = studentDetailsActivity.getResources().getString(R.string.please_wait_for_some_time);
                }
                // The default path passes false, which matches this class's non-zero handling in
                // onResponse.
                Utils.showDialogWithCallback(studentDetailsActivity, string, false);
                return;
        }
    }
}
