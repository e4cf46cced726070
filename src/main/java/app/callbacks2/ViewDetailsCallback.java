/*
 * Handles the replies to two ViewDetailsActivity requests, both read as
 * CommonDynamicQuestionsResponse, and requestType picks the handling. With 0, the student view
 * list fills activity.students and a new adapter is attached to the students RecyclerView. Any
 * other value treats "200" as success and shows a custom alert with a single yes button, whose
 * click goes to ClickActionHandler. Each path first dismisses the progress dialog. "205" and "302"
 * open dismiss or retry dialogs, and the remaining codes show a message through
 * showDialogWithCallback. That dialog gets true on every path, in onFailure as well.
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.careerandmentalhealth.ViewDetailsActivity;
import com.ap.schoolattendance.workflow.ClickActionHandler;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.ClassAdapter;
import app.dialogs.TypedHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewDetailsCallback implements Callback {
    /**
     * 0 loads the student list, and every other value handles the second request's result.
     */
    public final int requestType;
    public final ViewDetailsActivity activity;

    public ViewDetailsCallback(ViewDetailsActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String str;
        int i = this.requestType;
        final ViewDetailsActivity viewDetailsActivity = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = viewDetailsActivity.progressDialog;
                // Dismissed only when showing, and only while the activity is not finishing.
                if (dialog != null && dialog.isShowing() && !viewDetailsActivity.isFinishing()) {
                    viewDetailsActivity.progressDialog.dismiss();
                }
                try {
                    CommonDynamicQuestionsResponse commonDynamicQuestionsResponse = (CommonDynamicQuestionsResponse) response.body();
                    // A null body or missing code gives the unknown-error message.
                    if (commonDynamicQuestionsResponse == null || commonDynamicQuestionsResponse.getResponseCode() == null) {
                        viewDetailsActivity.getString(R.string.app_name);
                        str = viewDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // students is reset before the check, so an empty reply also clears the
                        // earlier rows from the field.
                        viewDetailsActivity.students = new ArrayList<>();
                        if (commonDynamicQuestionsResponse.getStudentViewList() == null || commonDynamicQuestionsResponse.getStudentViewList().isEmpty()) {
                            // INVISIBLE keeps the list's layout space, and the method returns with
                            // no dialog. The adapter already attached is left in place.
                            viewDetailsActivity.studentsRecyclerView.setVisibility(View.INVISIBLE);
                            return;
                        }
                        viewDetailsActivity.studentsRecyclerView.setVisibility(View.VISIBLE);
                        viewDetailsActivity.students.addAll(commonDynamicQuestionsResponse.getStudentViewList());
                        // The adapter is created only after students is filled. It receives the
                        // activity in two parameters, along with the constant 15.
                        viewDetailsActivity.studentsRecyclerView.setAdapter(new ClassAdapter(viewDetailsActivity, viewDetailsActivity, 15));
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(viewDetailsActivity, commonDynamicQuestionsResponse.getResponseMessage());
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseCode().equalsIgnoreCase("302")) {
                        viewDetailsActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(viewDetailsActivity, commonDynamicQuestionsResponse.getResponseMessage());
                        return;
                    } else if (commonDynamicQuestionsResponse.getResponseMessage() != null) {
                        viewDetailsActivity.getString(R.string.app_name);
                        str = commonDynamicQuestionsResponse.getResponseMessage();
                    } else {
                        viewDetailsActivity.getString(R.string.app_name);
                        str = viewDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(viewDetailsActivity, str, true);
                    return;
                } catch (Exception e) {
                    viewDetailsActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(viewDetailsActivity, viewDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // Reached for every requestType other than 0.
            default:
                Dialog dialog2 = viewDetailsActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !viewDetailsActivity.isFinishing()) {
                    viewDetailsActivity.progressDialog.dismiss();
                }
                try {
                    CommonDynamicQuestionsResponse commonDynamicQuestionsResponse2 = (CommonDynamicQuestionsResponse) response.body();
                    // Same null and missing-code handling as case 0.
                    if (commonDynamicQuestionsResponse2 == null || commonDynamicQuestionsResponse2.getResponseCode() == null) {
                        viewDetailsActivity.getString(R.string.app_name);
                        str = viewDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (commonDynamicQuestionsResponse2.getResponseCode().equalsIgnoreCase("200")) {
                        new TypedHolder(11);
                        // The alert shows the server's response message as its text.
                        Dialog showCustomAlert = TypedHolder.showCustomAlert(viewDetailsActivity, commonDynamicQuestionsResponse2.getResponseMessage());
                        // With a transparent window background, only the alert's own layout
                        // shows.
                        showCustomAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The "no" button is hidden so the alert offers one action. The "yes"
                        // click goes to ClickActionHandler with code 13, this callback and the
                        // alert.
                        AppCompatButton appCompatButton = showCustomAlert.findViewById(R.id.yes);
                        ((AppCompatButton) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                        appCompatButton.setOnClickListener(new ClickActionHandler(13, this, showCustomAlert));
                        return;
                    } else if (commonDynamicQuestionsResponse2.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(viewDetailsActivity, commonDynamicQuestionsResponse2.getResponseMessage());
                        return;
                    } else if (commonDynamicQuestionsResponse2.getResponseCode().equalsIgnoreCase("302")) {
                        viewDetailsActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(viewDetailsActivity, commonDynamicQuestionsResponse2.getResponseMessage());
                        return;
                    } else if (commonDynamicQuestionsResponse2.getResponseCode().equalsIgnoreCase("305")) {
                        viewDetailsActivity.getString(R.string.app_name);
                        str = commonDynamicQuestionsResponse2.getResponseMessage();
                    } else if (commonDynamicQuestionsResponse2.getResponseMessage() != null) {
                        viewDetailsActivity.getString(R.string.app_name);
                        str = commonDynamicQuestionsResponse2.getResponseMessage();
                    } else {
                        viewDetailsActivity.getString(R.string.app_name);
                        str = viewDetailsActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // On this class's paths the dialog flag is true, where the student-details
                    // callbacks pass false for their non-zero request type.
                    Utils.showDialogWithCallback(viewDetailsActivity, str, true);
                    return;
                } catch (Exception e2) {
                    viewDetailsActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(viewDetailsActivity, viewDetailsActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        String string;
        int i = this.requestType;
        final ViewDetailsActivity viewDetailsActivity = this.activity;
        switch (i) {
            case 0:
                Dialog dialog = viewDetailsActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !viewDetailsActivity.isFinishing()) {
                    viewDetailsActivity.progressDialog.dismiss();
                }
                // Tested before IOException because a SocketTimeoutException is also an
                // IOException.
                if (th instanceof SocketTimeoutException) {
                    viewDetailsActivity.getString(R.string.app_name);
                    string = viewDetailsActivity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    viewDetailsActivity.getString(R.string.app_name);
                    string = viewDetailsActivity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    viewDetailsActivity.getString(R.string.app_name);
                    string = viewDetailsActivity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(viewDetailsActivity, string, true);
                return;
            default:
                Dialog dialog2 = viewDetailsActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !viewDetailsActivity.isFinishing()) {
                    viewDetailsActivity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    viewDetailsActivity.getString(R.string.app_name);
                    string = viewDetailsActivity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    viewDetailsActivity.getString(R.string.app_name);
                    string = viewDetailsActivity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    viewDetailsActivity.getString(R.string.app_name);
                    string = viewDetailsActivity.getResources().getString(R.string.please_wait_for_some_time);
                }
                // Unlike the student-details callbacks, the non-zero request type also passes true
                // here.
                Utils.showDialogWithCallback(viewDetailsActivity, string, true);
                return;
        }
    }
}
