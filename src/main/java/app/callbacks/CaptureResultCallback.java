/*
 * Each instance is the Retrofit callback of one LessonPlanCompletion request, with the mode chosen
 * by the caller. The reply is written straight into the activity's list fields and adapters. Both
 * onResponse and onFailure first close the activity's progress dialog, then report or apply the
 * result.
 */
package app.callbacks;

import android.app.AlertDialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.SubmissionResponse;
import com.ap.schoolattendance.beans.academicmonitoring.FetchClassDetailsDataResponse;
import com.ap.schoolattendance.beans.academicmonitoring.MediumModel;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.DialogUtils;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanCompletion;

import app.adapters.MultiTypeAdapter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two replies of LessonPlanCompletion: mode 0 the user's classes (mediums, class sections,
 * periods and the subjects' lessons), which fill the medium row of the drill-down; mode 1 the
 * period status submission, whose message closes the status dialog and clears the subject and
 * lesson rows on success (DialogClickListener 2) and otherwise leaves it open for another try (1).
 */
public final class CaptureResultCallback implements Callback {
    public final int mode;
    public final LessonPlanCompletion activity;

    public CaptureResultCallback(LessonPlanCompletion activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The dialog is dismissed only when it exists, is showing and the activity is not finishing,
     * so a reply that arrives after the screen closes does not touch a departing window.
     */
    private void dismissProgress() {
        if (activity.mProgressDialog != null && activity.mProgressDialog.isShowing() && !activity.isFinishing()) {
            activity.mProgressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        dismissProgress();
        switch (mode) {
            case 0: {
                FetchClassDetailsDataResponse body = (FetchClassDetailsDataResponse) response.body();
                // Retrofit gives a null body for unsuccessful HTTP replies, so a server error
                // status also lands here as the unknown error.
                if (body == null || body.getResponseCode() == null) {
                    DialogUtils.showDialog(activity, activity.getString(R.string.unknown_error_occurred), true);
                } else if (body.getResponseCode().equalsIgnoreCase("200")) {
                    // The lists keep the screen's names: classSectionModels the class sections,
                    // mediumList the periods, classList the subjects' lessons, sectionList the
                    // medium items of the first row.
                    activity.classSectionModels = body.getClassSectionsList() != null ? body.getClassSectionsList() : new ArrayList<>();
                    // As with the class sections, a missing list is stored as an empty list rather
                    // than null, so a reply without periods replaces the old list instead of
                    // keeping it.
                    activity.mediumList = body.getPeriodsList() != null ? body.getPeriodsList() : new ArrayList<>();
                    activity.classList = body.getSubjectLessonsList() != null ? body.getSubjectLessonsList() : new ArrayList<>();
                    // sectionList is rebuilt on every successful load, with one unselected
                    // DataItems per medium id and name; without mediums the row is set up empty.
                    activity.sectionList = new ArrayList();
                    if (body.getMediumsList() != null) {
                        for (MediumModel medium : body.getMediumsList()) {
                            DataItems item = new DataItems();
                            item.setItemId(medium.getMediumId());
                            item.setItemName(medium.getMediumName());
                            item.setSelected(false);
                            activity.sectionList.add(item);
                        }
                    }
                    activity.mediumRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                    // A new adapter of type Medium is built over the fresh list and set on the
                    // recycler, replacing any earlier one.
                    activity.mediumCall = new MultiTypeAdapter("Medium", activity.sectionList, activity, activity);
                    activity.mediumRecycler.setAdapter(activity.mediumCall);
                } else if (body.getResponseCode().equalsIgnoreCase("205")) {
                    // Code 205 shows its message through showDialogDismiss; any other code shows
                    // the server message, or the unknown error text when it has none.
                    Utils.showDialogDismiss(activity, body.getResponseMessage());
                } else {
                    DialogUtils.showDialog(activity, body.getResponseMessage() != null ? body.getResponseMessage()
                            : activity.getString(R.string.unknown_error_occurred), true);
                }
                return;
            }
            default: {
                // Any mode other than 0 is read as the submission reply.
                SubmissionResponse body = (SubmissionResponse) response.body();
                String message = body != null && body.getResponseMessage() != null ? body.getResponseMessage()
                        : activity.getString(R.string.unknown_error_occurred);
                // Only a code of 200 counts as submitted; a null body gives the unknown error
                // message and listener kind 1.
                boolean submitted = body != null && "200".equalsIgnoreCase(body.getResponseCode());
                new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage(message)
                        .setPositiveButton("Ok", new DialogClickListener(this, submitted ? 2 : 1)).show();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        dismissProgress();
        // SocketTimeoutException is tested first because it is itself an IOException; any other
        // throwable gets the please-wait text.
        int text = t instanceof SocketTimeoutException ? R.string.connection_time_out
                : t instanceof IOException ? R.string.please_connect_to_internet : R.string.please_wait_for_some_time;
        if (mode == 0) {
            DialogUtils.showDialog(activity, activity.getString(text), true);
        } else {
            // Like an unsuccessful submission, a failed call keeps listener kind 1.
            new AlertDialog.Builder(activity).setCancelable(false).setTitle(R.string.app_name).setMessage(text)
                    .setPositiveButton("Ok", new DialogClickListener(this, 1)).show();
        }
    }
}
