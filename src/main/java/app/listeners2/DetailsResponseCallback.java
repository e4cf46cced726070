/*
 * Turns the outcome of the detail screen's Retrofit calls into changes on an
 * AbstractDetailsOfParentAttActivity, and one int chosen at construction decides how every reply
 * is read. Selector 0 and the default selector read a DistrictMandalsResponse to decide whether
 * the user is an auditor, then fill either the mandal spinner or the district spinner. Selector 1
 * fills the school spinner, selector 2 builds the attendance abstract and media lists, and
 * selector 3 reports a submission that comes back as a CommonResponse. Both callbacks close the
 * activity's progress dialog where it is showing, then either update the activity's views and
 * fields or show one of the Utils dialogs. A non-auditor reply ends by calling
 * loadParentAttendanceAbstract, so the screen's next request follows from this one.
 */
package app.listeners2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MultiTypeAdapter;
import app.adapters.MultiViewTypeAdapter;
import app.adapters.SwitchConsumer;
import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.DistrictMandalsResponse;
import com.ap.schoolattendance.beans.ptm.ParentATTAbstractResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.ClickActionHandler;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is made for each request, and the same class serves five response shapes. The
 * enqueued call and the selector must therefore agree, or the cast in onResponse throws and the
 * user only sees the generic error dialog.
 */
public final class DetailsResponseCallback implements Callback {
    // Selects which request of the activity this callback handles.
    public final int action;

    /**
     * The screen whose views and fields every branch reads and writes. Retrofit on Android
     * delivers both callbacks on the main thread, which is why the views can be changed here
     * directly.
     */
    public final AbstractDetailsOfParentAttActivity activity;

    /**
     * The selector i must match the request this callback is enqueued for. Any value outside 0 to
     * 3 takes the default branch in both methods.
     */
    public DetailsResponseCallback(AbstractDetailsOfParentAttActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    /**
     * Runs when the request produced no HTTP response at all. Each branch closes the progress
     * dialog, then picks a message from the type of the throwable.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        String message;
        int i = this.action;
        // Holds the id of the "connect to internet" string, which the IOException branches of
        // cases 0, 1 and 3 use.
        int message2 = R.string.please_connect_to_internet;
        AbstractDetailsOfParentAttActivity activity = this.activity;
        switch (i) {
            case 0:
                // Case 0 also clears schoolId and hides the school row, so no school chosen
                // earlier stays selectable after this request fails.
                activity.schoolId = "";
                activity.schoolLayout.setVisibility(View.GONE);
                // The dialog is dismissed only when it exists, is still showing and its activity
                // is not finishing, so no dismiss is tried on a window that is being taken down.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // SocketTimeoutException is a subclass of IOException, so it must be tested first.
                // With the order swapped, a timeout would get the "connect to internet" message
                // instead of the time-out message.
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(message2);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                // Cases 0, 1 and 3 pass false as the third argument; case 2 and the default
                // selector pass other values.
                Utils.showDialogWithCallback(this.activity, message, false);
                return;
            case 1:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(message2);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(this.activity, message, false);
                return;
            case 2:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                // Case 2 hides both lists so that no rows from an earlier load stay under the
                // error dialog.
                activity.abstractRecyclerView.setVisibility(View.GONE);
                activity.mediaRecyclerView.setVisibility(View.GONE);
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = activity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                // The flag is true unless isPtmAuditor is Y in any case. For example, "y"
                // upper-cases to "Y" and gives false, while "N" gives true.
                Utils.showDialogWithCallback(activity, message, !activity.isPtmAuditor.toUpperCase().equalsIgnoreCase("Y"));
                return;
            case 3:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(message2);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(this.activity, message, false);
                return;
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(R.string.connection_time_out);
                } else if (th instanceof IOException) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    message = this.activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                // The default selector passes true, unlike cases 0, 1 and 3.
                Utils.showDialogWithCallback(this.activity, message, true);
        }
    }

    /**
     * Runs for any HTTP reply. Retrofit leaves body() null when the status is not 2xx, so server
     * errors end in the null-body branches below.
     */
    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        int i = this.action;
        AbstractDetailsOfParentAttActivity activity = this.activity;
        switch (i) {
            case 0:
                try {
                    // The cast must match the request's declared response type; a mismatch throws
                    // ClassCastException, which the catch below turns into the "something went
                    // wrong" dialog.
                    DistrictMandalsResponse districtMandalsResponse = (DistrictMandalsResponse) response.body();
                    if (districtMandalsResponse == null) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.schoolId = "";
                        activity.schoolLayout.setVisibility(View.GONE);
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.no_data_found), false);
                    } else if (districtMandalsResponse.getResponseCode() == null || !districtMandalsResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (districtMandalsResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            // The server message is shown as it came. Unlike the fallback branch,
                            // schoolId and the school row are left as they were.
                            Utils.showDialogDismiss(this.activity, districtMandalsResponse.getResponseMessage());
                        } else if (districtMandalsResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, districtMandalsResponse.getResponseMessage());
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            // Any other failing code clears the chosen school, as the failure path
                            // does.
                            activity.schoolId = "";
                            activity.schoolLayout.setVisibility(View.GONE);
                            if (districtMandalsResponse.getResponseMessage() != null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(activity, districtMandalsResponse.getResponseMessage(), false);
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(activity, this.activity.getString(R.string.unknown_error_occurred), false);
                            }
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // getIsAuditor "y" upper-cases to "Y" and takes the auditor branch. A
                        // null, "N" or any other value takes the non-auditor branch.
                        if (districtMandalsResponse.getIsAuditor() == null || !districtMandalsResponse.getIsAuditor().toUpperCase().equalsIgnoreCase("Y")) {
                            activity.mandalLayout.setVisibility(View.GONE);
                            activity.schoolLayout.setVisibility(View.GONE);
                            activity.mediaRecyclerView.setVisibility(View.GONE);
                            // A non-auditor skips the mandal and school pickers. isPtmAuditor must
                            // be set before loadParentAttendanceAbstract runs, because the
                            // selector-2 handling in both callbacks reads that field to build its
                            // dialog flag.
                            activity.isPtmAuditor = "N";
                            activity.loadParentAttendanceAbstract();
                        } else {
                            activity.isPtmAuditor = "Y";
                            // The static GlobalDeclarations.isAuditor is set as well as the
                            // activity's field, so the auditor state is visible outside this
                            // screen. Nothing in this callback sets it back.
                            GlobalDeclarations.isAuditor = "Y";
                            activity.mandalLayout.setVisibility(View.VISIBLE);
                            if (districtMandalsResponse.getMandals() != null) {
                                activity.mandalList = new ArrayList<>();
                                if (districtMandalsResponse.getMandals() == null) {
                                    return;
                                }
                                // The response's own list replaces the fresh ArrayList from the
                                // step before.
                                activity.mandalList = districtMandalsResponse.getMandals();
                                activity.mandalNames.clear();
                                // mandalNames is cleared first, then each mandal is passed to a
                                // SwitchConsumer built with this callback and selector 1. After
                                // that, mandalNames becomes the spinner's items.
                                activity.mandalList.forEach(new SwitchConsumer(this, 1));
                                activity.mandalSpinner.items = activity.mandalNames;
                                activity.mandalSpinner.placeholder = "Select Mandal";
                                activity.mandalSpinner.setSearchViewVisibility(true);
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                // When the user is an auditor but no mandal list came back, the
                                // mandal row stays visible and only a no-data dialog is shown.
                                Utils.showDialogWithCallback(activity, this.activity.getResources().getString(R.string.no_data_found), false);
                            }
                        }
                    }
                    return;
                } catch (Exception e5) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.schoolId = "";
                    activity.schoolLayout.setVisibility(View.GONE);
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            case 1:
                try {
                    // Selector 1 reads the same response type as selector 0, but uses only its
                    // school list.
                    DistrictMandalsResponse districtMandalsResponse2 = (DistrictMandalsResponse) response.body();
                    if (districtMandalsResponse2 == null) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.no_data_found), false);
                        return;
                    } else if (districtMandalsResponse2.getResponseCode() == null || !districtMandalsResponse2.getResponseCode().equalsIgnoreCase("200")) {
                        if (districtMandalsResponse2.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(activity, districtMandalsResponse2.getResponseMessage());
                            return;
                        } else if (districtMandalsResponse2.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, districtMandalsResponse2.getResponseMessage());
                            return;
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            if (districtMandalsResponse2.getResponseMessage() != null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(activity, districtMandalsResponse2.getResponseMessage(), false);
                                return;
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, this.activity.getString(R.string.unknown_error_occurred), false);
                            return;
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // A null school list and an empty one are handled alike: the school row
                        // and both lists are hidden and a no-data dialog is shown.
                        if (districtMandalsResponse2.getSchools() == null) {
                            activity.schoolLayout.setVisibility(View.GONE);
                            activity.mediaRecyclerView.setVisibility(View.GONE);
                            activity.abstractRecyclerView.setVisibility(View.GONE);
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, this.activity.getResources().getString(R.string.no_data_found), false);
                            return;
                        } else if (districtMandalsResponse2.getSchools().isEmpty()) {
                            activity.schoolLayout.setVisibility(View.GONE);
                            activity.mediaRecyclerView.setVisibility(View.GONE);
                            activity.abstractRecyclerView.setVisibility(View.GONE);
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, this.activity.getResources().getString(R.string.no_data_found), false);
                            return;
                        } else {
                            // The school row is shown only once at least one school came back.
                            activity.schoolLayout.setVisibility(View.VISIBLE);
                            activity.schoolList = new ArrayList<>();
                            activity.schoolList = districtMandalsResponse2.getSchools();
                            activity.schoolNames.clear();
                            // Same filling order as the mandal spinner: names are cleared, each
                            // school goes through SwitchConsumer with selector 2, and the list
                            // then becomes the spinner's items.
                            activity.schoolList.forEach(new SwitchConsumer(this, 2));
                            activity.schoolSpinner.items = activity.schoolNames;
                            activity.schoolSpinner.placeholder = "Select School";
                            activity.schoolSpinner.setSearchViewVisibility(true);
                            return;
                        }
                    }
                } catch (Exception e6) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            case 2:
                // Here the progress dialog is closed before parsing, so every outcome, the 205 and
                // 302 dialogs included, starts with it gone.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    ParentATTAbstractResponse parentATTAbstractResponse = (ParentATTAbstractResponse) response.body();
                    // A null body and a body without a code are handled alike: both lists are
                    // hidden and the unknown-error dialog gets the auditor-dependent flag, as in
                    // onFailure.
                    if (parentATTAbstractResponse == null || parentATTAbstractResponse.getResponseCode() == null) {
                        activity.abstractRecyclerView.setVisibility(View.GONE);
                        activity.mediaRecyclerView.setVisibility(View.GONE);
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), !activity.isPtmAuditor.toUpperCase().equalsIgnoreCase("Y"));
                        return;
                    }
                    if (!parentATTAbstractResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // The 205 and 302 branches leave both lists as they were, unlike the
                        // fallback below, which hides them.
                        if (parentATTAbstractResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, parentATTAbstractResponse.getResponseMessage());
                            return;
                        } else if (parentATTAbstractResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, parentATTAbstractResponse.getResponseMessage());
                            return;
                        } else {
                            activity.abstractRecyclerView.setVisibility(View.GONE);
                            activity.mediaRecyclerView.setVisibility(View.GONE);
                            if (parentATTAbstractResponse.getResponseMessage() != null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(activity, parentATTAbstractResponse.getResponseMessage(), !activity.isPtmAuditor.toUpperCase().equalsIgnoreCase("Y"));
                                return;
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), !activity.isPtmAuditor.toUpperCase().equalsIgnoreCase("Y"));
                            return;
                        }
                    } else {
                        // isVerified "N", in any case, shows the reject button and any other
                        // non-null value hides it. A null value leaves the button as it was.
                        if (parentATTAbstractResponse.getIsVerified() != null) {
                            if (parentATTAbstractResponse.getIsVerified().equalsIgnoreCase("N")) {
                                activity.rejectButton.setVisibility(View.VISIBLE);
                            } else {
                                activity.rejectButton.setVisibility(View.GONE);
                            }
                        }
                        // A null media list and an empty one both just hide the media list; the
                        // abstract list below is still built.
                        if (parentATTAbstractResponse.getPtmMediaArrayList() == null || parentATTAbstractResponse.getPtmMediaArrayList().isEmpty()) {
                            activity.mediaRecyclerView.setVisibility(View.GONE);
                        } else {
                            // The old media list is emptied before the field is pointed at the
                            // reply's list. The adapter gets the reply's list directly.
                            activity.ptmMediaArrayList.clear();
                            activity.ptmMediaArrayList = parentATTAbstractResponse.getPtmMediaArrayList();
                            activity.mediaRecyclerView.setVisibility(View.VISIBLE);
                            MultiViewTypeAdapter multiViewTypeAdapter = new MultiViewTypeAdapter(parentATTAbstractResponse.getPtmMediaArrayList(), activity);
                            activity.mediaRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                            activity.mediaRecyclerView.setAdapter(multiViewTypeAdapter);
                        }
                        // attendanceList is refilled in place, so the activity and the new adapter
                        // share one list object. A null abstract list makes addAll throw, and
                        // control goes to the catch.
                        activity.abstractRecyclerView.setVisibility(View.VISIBLE);
                        activity.attendanceList.clear();
                        activity.attendanceList.addAll(parentATTAbstractResponse.gethMAbstractData());
                        // isVerified reaches the adapter as it came, null included, together with
                        // the constant 20.
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(activity.attendanceList, activity, parentATTAbstractResponse.getIsVerified(), 20);
                        activity.abstractRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_top_to_bottom);
                        // the rows' clicks open the class's attendance through the screen (ParentCountViewHolder)
                        multiTypeAdapter.secondaryItems = activity;
                        // The layout animation is set before the adapter, so the new rows run it
                        // from the top on their first layout.
                        activity.abstractRecyclerView.setLayoutAnimation(controller);
                        activity.abstractRecyclerView.setAdapter(multiTypeAdapter);
                        return;
                    }
                } catch (Exception e8) {
                    activity.abstractRecyclerView.setVisibility(View.GONE);
                    activity.mediaRecyclerView.setVisibility(View.GONE);
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), !activity.isPtmAuditor.toUpperCase().equalsIgnoreCase("Y"));
                    return;
                }
            case 3:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // Selector 3 checks for 200 first, while the other cases test for any code
                    // other than 200.
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    if (commonResponse == null || commonResponse.getResponseCode() == null) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                        new TypedHolder(11);
                        Dialog dialog = TypedHolder.showCustomAlert(activity, "Details submitted successfully");
                        // 0x00000000 is a fully transparent ARGB colour, so the window draws no
                        // background of its own behind the custom layout.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                        Button yesButton = dialog.findViewById(R.id.yes);
                        Button cancelButton = dialog.findViewById(R.id.no);
                        // With the cancel button hidden, only the yes button remains;
                        // ClickActionHandler gets selector 20, this callback and the dialog to
                        // handle the confirmation.
                        cancelButton.setVisibility(View.GONE);
                        yesButton.setOnClickListener(new ClickActionHandler(20, this, dialog));
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(activity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(activity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseMessage() != null) {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, commonResponse.getResponseMessage(), false);
                        return;
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, this.activity.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    }
                } catch (Exception e9) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            default:
                try {
                    // Every selector other than 0 to 3 comes here and reads the district list. Its
                    // dialogs pass true as the third argument, where cases 0 and 1 pass false.
                    DistrictMandalsResponse districtMandalsResponse3 = (DistrictMandalsResponse) response.body();
                    if (districtMandalsResponse3 == null) {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.no_data_found), true);
                        return;
                    } else if (districtMandalsResponse3.getResponseCode() == null || !districtMandalsResponse3.getResponseCode().equalsIgnoreCase("200")) {
                        if (districtMandalsResponse3.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(activity, districtMandalsResponse3.getResponseMessage());
                            return;
                        } else if (districtMandalsResponse3.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, districtMandalsResponse3.getResponseMessage());
                            return;
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            if (districtMandalsResponse3.getResponseMessage() != null) {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(activity, districtMandalsResponse3.getResponseMessage(), true);
                                return;
                            }
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(activity, this.activity.getString(R.string.unknown_error_occurred), true);
                            return;
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        // Uses the same auditor test as case 0, and the non-auditor path is the
                        // same as well, ending in loadParentAttendanceAbstract.
                        if (districtMandalsResponse3.getIsAuditor() == null || !districtMandalsResponse3.getIsAuditor().toUpperCase().equalsIgnoreCase("Y")) {
                            activity.mandalLayout.setVisibility(View.GONE);
                            activity.schoolLayout.setVisibility(View.GONE);
                            activity.mediaRecyclerView.setVisibility(View.GONE);
                            activity.isPtmAuditor = "N";
                            activity.loadParentAttendanceAbstract();
                        } else {
                            activity.isPtmAuditor = "Y";
                            GlobalDeclarations.isAuditor = "Y";
                            // For an auditor this shows the district row, where case 0 shows the
                            // mandal row.
                            activity.districtLayout.setVisibility(View.VISIBLE);
                            if (districtMandalsResponse3.getDistricts() != null) {
                                activity.districtList = new ArrayList<>();
                                activity.districtList = districtMandalsResponse3.getDistricts();
                                activity.districtNames.clear();
                                // Fills the district spinner the same way as the mandal spinner,
                                // with SwitchConsumer using selector 3.
                                activity.districtList.forEach(new SwitchConsumer(this, 3));
                                activity.districtSpinner.items = activity.districtNames;
                                activity.districtSpinner.placeholder = "Select District";
                                activity.districtSpinner.setSearchViewVisibility(true);
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(activity, this.activity.getResources().getString(R.string.no_data_found), true);
                            }
                        }
                    }
                    return;
                } catch (Exception e10) {
                    // Unlike the catch in case 0, this one leaves schoolId and the school row as
                    // they were.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
        }
    }
}
