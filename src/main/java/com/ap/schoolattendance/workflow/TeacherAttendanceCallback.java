/*
 * Receives the server's reply to a teacher attendance submission and updates the
 * TeacherAttendanceActivityNew that sent it, with the constructor's mode choosing between two
 * flows. Both flows close the progress dialog, map network failures to a message, and branch on
 * the response code. Code 200 clears the stored failure log, records today's submission status and
 * shows a one-button confirmation; 205 and 302 show the server message in dismiss or retry
 * dialogs, and any other code shows it in a callback dialog. Mode 0 marks masterDB from
 * attendanceMode alone, while other modes first save the in or out details.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TeacherAttSubResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.dialogs.TypedHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeacherAttendanceCallback implements Callback {
    public final TeacherAttendanceActivityNew activity;
    /**
     * Mode 0 and every other value select the two flows of onResponse; onFailure handles both the
     * same way.
     */
    public final int mode;

    public TeacherAttendanceCallback(TeacherAttendanceActivityNew activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0: {
                activity.progressDialog.dismiss();
                // SocketTimeoutException is tested first because it is itself an IOException. A
                // timeout gives connection_time_out, another I/O failure such as a dropped
                // connection gives please_connect_to_internet, and any other throwable gives
                // please_wait_for_some_time.
                int messageResId = t instanceof SocketTimeoutException ? R.string.connection_time_out
                        : (t instanceof IOException) ? R.string.please_connect_to_internet
                        : R.string.please_wait_for_some_time;
                Utils.showDialogForContext(activity, activity.getString(messageResId));
                return;
            }
            default: {
                // The other modes use the same message mapping as mode 0.
                activity.progressDialog.dismiss();
                int messageResId = t instanceof SocketTimeoutException ? R.string.connection_time_out
                        : (t instanceof IOException) ? R.string.please_connect_to_internet
                        : R.string.please_wait_for_some_time;
                Utils.showDialogForContext(activity, activity.getString(messageResId));
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                // Mode 0 closes the progress dialog before the body is examined, so every outcome
                // below starts with it gone.
                activity.progressDialog.dismiss();

                try {
                    // A reply with no body, such as an HTTP error status, for which Retrofit
                    // leaves body null, ends here with a generic message.
                    if (response.body() == null) {
                        Utils.showDialogForContext(activity,
                                activity.getString(R.string.unknown_error_occurred));
                        return;
                    }

                    // The code is compared as text without regard to case, and a null code falls
                    // through to the final else.
                    if (((TeacherAttSubResponse) response.body()).getResponseCode() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode()
                                    .equalsIgnoreCase("200")) {

                        // The failure log is cleared in whatever store
                        // GlobalDeclarations.preferences points to at this moment, with commit
                        // writing it synchronously; the in-memory copy and the activity's logList
                        // are cleared to match.
                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", "");
                        GlobalDeclarations.editor.commit();
                        GlobalDeclarations.teacherAttFailureLog = "";
                        activity.logList.clear();

                        // Each mode reassigns the shared GlobalDeclarations.preferences and editor
                        // to the SCHOOL_EDU_ATT_GCM store, so later users of those globals see
                        // that store. IN records P, while OUT and BOTH record Y.
                        if (activity.attendanceMode.equalsIgnoreCase("IN")) {
                            GlobalDeclarations.preferences = activity.getSharedPreferences(
                                    "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            // The status letter is stored through Encrypt.encrypt, not as plain
                            // text.
                            GlobalDeclarations.editor.putString("isTodayAttSubmitted",
                                    Encrypt.encrypt("P"));

                            // apply writes to disk in the background, unlike the commit used for
                            // the failure log above.
                            GlobalDeclarations.editor.apply();

                            // Each attendance mode has its own masterDB marker method; a mode
                            // other than IN, OUT or BOTH updates neither the preference nor
                            // masterDB.
                            activity.masterDB.markAttendanceSubmitted2();

                        } else if (activity.attendanceMode.equalsIgnoreCase("OUT")) {
                            GlobalDeclarations.preferences = activity.getSharedPreferences(
                                    "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isTodayAttSubmitted",
                                    Encrypt.encrypt("Y"));

                            GlobalDeclarations.editor.apply();

                            activity.masterDB.markAttendanceSubmitted3();
                        } else if (activity.attendanceMode.equalsIgnoreCase("BOTH")) {
                            GlobalDeclarations.preferences = activity.getSharedPreferences(
                                    "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isTodayAttSubmitted",
                                    Encrypt.encrypt("Y"));

                            GlobalDeclarations.editor.apply();

                            activity.masterDB.markAttendanceSubmitted();
                        }

                        new TypedHolder(11);
                        // The confirmation dialog shows the server's response message.
                        final Dialog alertDialog = TypedHolder.showCustomAlert(activity,
                                ((TeacherAttSubResponse) response.body()).getResponseMessage());

                        alertDialog.getWindow().
                                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        Button yesBtn = alertDialog.findViewById(R.id.yes);
                        Button noBtn = alertDialog.findViewById(R.id.no);

                        // The no button is hidden, leaving yes as the only action; its handler
                        // gets action 6, this callback and the dialog.
                        noBtn.setVisibility(View.GONE);

                        yesBtn.setOnClickListener(new ClickActionHandler(6, this, alertDialog));
                    } else if (response.body() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode()
                                    .equalsIgnoreCase("205")) {
                        // Code 205 shows the server message in a dismiss dialog.
                        Utils.showDialogDismiss(activity,
                                ((TeacherAttSubResponse) response.body()).getResponseMessage());
                    } else if (response.body() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode()
                                    .equalsIgnoreCase("302")) {
                        String appTitle = activity.getString(R.string.app_name);
                        // Code 302 shows the server message with a retry option.
                        Utils.showDialogRetry(activity,
                                ((TeacherAttSubResponse) response.body()).getResponseMessage());
                    } else {
                        String appTitle = activity.getString(R.string.app_name);
                        // Any other code, including a null one, shows the server message through
                        // the callback dialog with false as its flag.
                        Utils.showDialogWithCallback(activity,
                                ((TeacherAttSubResponse) response.body()).getResponseMessage(), false);
                    }
                } catch (Exception ex) {
                    // Any exception raised while handling the reply, such as a body that is not a
                    // TeacherAttSubResponse, ends in the generic try-again message.
                    activity.progressDialog.dismiss();
                    Utils.showDialogForContext(activity,
                            activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
            }
                return;
            default: {
                // Here the dismiss is guarded, so a dialog that is already gone or an activity
                // that is finishing is left untouched.
                if (activity.progressDialog != null &&
                        activity.progressDialog.isShowing() &&
                        !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                try {
                    if (response.body() == null) {
                        Utils.showDialogForContext(activity,
                                activity.getString(R.string.unknown_error_occurred));
                        return;
                    }

                    if (((TeacherAttSubResponse) response.body()).getResponseCode() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode()
                                    .equalsIgnoreCase("200")) {

                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                        GlobalDeclarations.editor.putString("teacherAttFailureLog", "");
                        GlobalDeclarations.editor.commit();
                        GlobalDeclarations.teacherAttFailureLog = "";
                        activity.logList.clear();

                        try {
                            // The saved row holds latitude, longitude, photo, date, submitted flag
                            // and accuracy in that order. The flag is set to Y on the activity
                            // first so the status check below sees it.
                            if (activity.attendanceMode.equalsIgnoreCase("IN")) {
                                ArrayList<String> inDataList = new ArrayList<>();
                                inDataList.add(activity.inLatitude);
                                inDataList.add(activity.inLongitude);
                                inDataList.add(activity.inPhoto);
                                inDataList.add(activity.currentDateText);
                                activity.inSubmittedFlag = "Y";
                                inDataList.add(activity.inSubmittedFlag);
                                inDataList.add(activity.inAccuracy);
                                activity.masterDB.saveAttendance(inDataList);
                            }

                            // OUT updates the teacher's existing row, found by user_name, with
                            // fields in the same order as IN; BOTH matches neither test and saves
                            // nothing here.
                            if (activity.attendanceMode.equalsIgnoreCase("OUT")) {
                                ArrayList<String> outDataList = new ArrayList<>();
                                outDataList.add(activity.outLatitude);
                                outDataList.add(activity.outLongitude);
                                outDataList.add(activity.outPhoto);
                                outDataList.add(activity.currentDateText);
                                activity.outSubmittedFlag = "Y";
                                outDataList.add(activity.outSubmittedFlag);
                                outDataList.add(activity.outAccuracy);
                                activity.masterDB.updateAttendanceOut(GlobalDeclarations.user_name, outDataList);
                            }

                        } catch (Exception ex) {
                            // A failed save shows the update-version message and disables the
                            // submit buttons, but control still goes on to the status write and
                            // the confirmation below.
                            activity.progressDialog.dismiss();
                            Utils.showDialogForContext(activity,
                                    activity.getString(R.string.Please_update_to_latest_version));
                            TeacherAttendanceActivityNew.disableSubmitButtons(activity);
                        }

                        // Stored status: Y = both in and out submitted, P = only in, N = none
                        if (activity.inSubmittedFlag.equalsIgnoreCase("Y") &&
                                activity.outSubmittedFlag.equalsIgnoreCase("Y")) {
                            GlobalDeclarations.preferences = activity.getSharedPreferences(
                                    "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isTodayAttSubmitted",
                                    Encrypt.encrypt("Y"));

                            GlobalDeclarations.editor.apply();

                        } else if (activity.inSubmittedFlag.equalsIgnoreCase("Y") &&
                                !activity.outSubmittedFlag.equalsIgnoreCase("Y")) {
                            GlobalDeclarations.preferences = activity.getSharedPreferences(
                                    "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isTodayAttSubmitted",
                                    Encrypt.encrypt("P"));

                            GlobalDeclarations.editor.apply();
                        } else if (!activity.inSubmittedFlag.equalsIgnoreCase("Y") &&
                                !activity.outSubmittedFlag.equalsIgnoreCase("Y")) {
                            GlobalDeclarations.preferences = activity.getSharedPreferences(
                                    "SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);

                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isTodayAttSubmitted",
                                    Encrypt.encrypt("N"));

                            GlobalDeclarations.editor.apply();
                        }

                        new TypedHolder(11);
                        final Dialog alertDialog = TypedHolder.showCustomAlert(activity,
                                ((TeacherAttSubResponse) response.body()).getResponseMessage());

                        alertDialog.getWindow().
                                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        Button yesBtn = alertDialog.findViewById(R.id.yes);
                        Button noBtn = alertDialog.findViewById(R.id.no);

                        noBtn.setVisibility(View.GONE);

                        // The handler gets action 7 here, where mode 0 passes action 6, along with
                        // this callback and the dialog.
                        yesBtn.setOnClickListener(new ClickActionHandler(7, this, alertDialog));
                    } else if (response.body() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode()
                                    .equalsIgnoreCase("205")) {
                        // Code 205 shows the server message in a dismiss dialog, as in mode 0.
                        Utils.showDialogDismiss(activity,
                                ((TeacherAttSubResponse) response.body()).getResponseMessage());
                    } else if (response.body() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode() != null &&
                            ((TeacherAttSubResponse) response.body()).getResponseCode()
                                    .equalsIgnoreCase("302")) {
                        String appTitle = activity.getString(R.string.app_name);
                        // Code 302 shows the server message with a retry option, as in mode 0.
                        Utils.showDialogRetry(activity,
                                ((TeacherAttSubResponse) response.body()).getResponseMessage());
                    } else {
                        String appTitle = activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity,
                                ((TeacherAttSubResponse) response.body()).getResponseMessage(), false);
                    }
                } catch (Exception ex) {
                    // As in mode 0, any exception raised while handling the reply ends in the
                    // generic try-again message.
                    activity.progressDialog.dismiss();
                    Utils.showDialogForContext(activity,
                            activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
            }
        }
    }
}
