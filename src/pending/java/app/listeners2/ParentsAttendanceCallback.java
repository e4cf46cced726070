package app.listeners2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.ptm.ChildrenResponse;
import com.ap.schoolattendance.beans.ptm.ClassesResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.ptm.CaptureParentsAttendanceActivity;

import app.adapters.MultiTypeAdapter;
import app.dialogs.TypedHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the parents-attendance screen. The mode decides how the body is cast: 0
 * expects ClassesResponse, 1 expects ChildrenResponse, and any other value expects CommonResponse.
 * The mode must match the call this instance was enqueued with, or the cast fails.
 */
public final class ParentsAttendanceCallback implements Callback {
    public final int mode;

    public final CaptureParentsAttendanceActivity activity;

    public ParentsAttendanceCallback(CaptureParentsAttendanceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                Dialog progressDialog = activity.progressDialog;
                // Dismiss only while the dialog is showing and the activity is not finishing.
                // Dismissing a dialog whose window is being torn down can throw.
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // If the body is of another type, the cast throws ClassCastException and the
                    // catch below shows the generic retry message. Retrofit leaves the body null
                    // for non-2xx responses, which leads to the unknown-error branch.
                    ClassesResponse classesResponse = (ClassesResponse) response.body();
                    if (classesResponse != null && classesResponse.getResponseCode() != null) {
                        // Response codes are compared as case-insensitive strings. "200" is
                        // success, "205" shows a dismiss dialog and "302" shows a retry dialog.
                        // Any other code shows the server message, or the unknown-error text when
                        // that message is null.
                        if (classesResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // The list is rebuilt with a placeholder at index 0, so spinner
                            // position n maps to schoolClasses index n-1. For example, three
                            // classes give four entries, and position 2 is schoolClasses.get(1).
                            activity.absentIds.clear();
                            activity.absentIds.add("Select Class");
                            // A null schoolClasses throws here and ends in the catch, leaving
                            // absentIds holding only the placeholder.
                            for (int i = 0; i < classesResponse.schoolClasses.size(); i++) {
                                activity.absentIds.add((classesResponse.schoolClasses.get(i).getClassId()));
                            }
                            final ArrayAdapter<CharSequence> adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.absentIds);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            activity.classSpinner.setAdapter(adapter);
                        } else if (classesResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, classesResponse.getResponseMessage());
                        } else if (classesResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, classesResponse.getResponseMessage());
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            String errorMessage = classesResponse.getResponseMessage() != null ? classesResponse.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                            // Mode 0 passes true to showDialogWithCallback on every error path,
                            // both here and in onFailure. Modes 1 and other pass false.
                            Utils.showDialogWithCallback(activity, errorMessage, true);
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String errorMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, errorMessage, true);
                    }
                } catch (Exception exception) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, errorMessage, true);
                }
                return;
            }
            case 1: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    ChildrenResponse childrenResponse = (ChildrenResponse) response.body();
                    if (childrenResponse != null && childrenResponse.getResponseCode() != null) {
                        if (childrenResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // An empty list shows only the no-data dialog. The previously shown
                            // children and adapter stay as they were. A null childList throws and
                            // ends in the catch.
                            if (childrenResponse.childList.isEmpty()) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                String errorMessage = activity.getResources().getString(R.string.no_data_found);
                                Utils.showDialogWithCallback(activity, errorMessage, false);
                            } else {
                                activity.childRecyclerView.setVisibility(View.VISIBLE);
                                // Clearing and refilling keeps the same list instance that is
                                // handed to the adapter below.
                                activity.children.clear();
                                activity.children.addAll(childrenResponse.childList);
                                // Only "Y", in any case, shows the approve button. A null or any
                                // other value hides it. The raw isEditable value is still passed
                                // to the adapter.
                                if (childrenResponse.getIsEditable() != null && childrenResponse.getIsEditable().equalsIgnoreCase("Y")) {
                                    activity.approveButton.setVisibility(View.VISIBLE);
                                } else {
                                    activity.approveButton.setVisibility(View.GONE);
                                }
                                MultiTypeAdapter adapter = new MultiTypeAdapter(activity.children, activity, childrenResponse.getIsEditable(), 21);
                                adapter.extras = activity;
                                // The layout manager and layout animation are set before
                                // setAdapter, so the first layout of the new items runs the
                                // top-to-bottom animation.
                                activity.childRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_top_to_bottom);
                                activity.childRecyclerView.setLayoutAnimation(animation);
                                activity.childRecyclerView.setAdapter(adapter);
                            }
                        } else if (childrenResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, childrenResponse.getResponseMessage());
                        } else if (childrenResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, childrenResponse.getResponseMessage());
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            String errorMessage = childrenResponse.getResponseMessage() != null ? childrenResponse.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, errorMessage, false);
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String errorMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, errorMessage, false);
                    }
                } catch (Exception exception) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, errorMessage, false);
                }
                return;
            }
            default: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse != null && commonResponse.getResponseCode() != null) {
                        if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            // On success, a single-button alert is shown: "no" is hidden, and
                            // "yes" is handled by ClickActionHandler with 21, this callback and
                            // the dialog.
                            final Dialog dialog = TypedHolder.showCustomAlert(activity, "Details submitted successfully");
                            // The transparent window background leaves only the dialog layout's
                            // own drawing visible.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // If the alert layout lacks these ids, this throws. The catch then
                            // reports an error even though the server answered 200.
                            final Button btnYes = dialog.findViewById(R.id.yes);
                            final Button btnNo = dialog.findViewById(R.id.no);
                            btnNo.setVisibility(View.GONE);
                            btnYes.setOnClickListener(new ClickActionHandler(21, this, dialog));
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            String errorMessage = commonResponse.getResponseMessage() != null ? commonResponse.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, errorMessage, false);
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String errorMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, errorMessage, false);
                    }
                } catch (Exception exception) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, errorMessage, false);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // The message is chosen by failure type. SocketTimeoutException is tested before
        // IOException because it is a subclass of it. Any other Throwable gets the please-wait
        // text.
        switch (mode) {
            case 0: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                String message =
                        (throwable instanceof SocketTimeoutException)
                                ? activity.getResources().getString(R.string.connection_time_out)
                                : (throwable instanceof IOException)
                                ? activity.getResources().getString(R.string.please_connect_to_internet)
                                : activity.getResources().getString(R.string.please_wait_for_some_time);
                String errorMessage = message;
                Utils.showDialogWithCallback(activity, errorMessage, true);
                return;
            }
            case 1: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                String message =
                        (throwable instanceof SocketTimeoutException)
                                ? activity.getResources().getString(R.string.connection_time_out)
                                : (throwable instanceof IOException)
                                ? activity.getResources().getString(R.string.please_connect_to_internet)
                                : activity.getResources().getString(R.string.please_wait_for_some_time);
                String errorMessage = message;
                Utils.showDialogWithCallback(activity, errorMessage, false);
                return;
            }
            default: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                String message =
                        (throwable instanceof SocketTimeoutException)
                                ? activity.getResources().getString(R.string.connection_time_out)
                                : (throwable instanceof IOException)
                                ? activity.getResources().getString(R.string.please_connect_to_internet)
                                : activity.getResources().getString(R.string.please_wait_for_some_time);
                String errorMessage = message;
                Utils.showDialogWithCallback(activity, errorMessage, false);
                return;
            }
        }
    }
}
