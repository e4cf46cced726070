/*
 * Retrofit callback for the sync calls of SubModulesActivity, with the branch chosen by the mode
 * fixed at construction. Each branch casts the raw body to its own response type. It then writes
 * the results into the activity's fields, its masterDb, and the shared preferences cached in
 * GlobalDeclarations. Finally it closes the activity's progress dialog and shows a message dialog.
 * The teacher-attendance branch stores registration data and the in-time and out-time records. The
 * student branch inserts child, section, image and reason lists, and the default branch inserts
 * teacher records. Network failures in every mode map to one of three messages by exception type.
 */
package com.ap.schoolattendance.workflow;

import android.content.Context;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchResponse;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.ImagesDatum;
import com.ap.schoolattendance.beans.NotAttendedReasonsMaster;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.ap.schoolattendance.beans.TeachersDataResponse;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the raw Callback type, so each branch must cast response.body() itself. A body of an
 * unexpected type throws ClassCastException inside the try blocks of onResponse and ends in the
 * try-again message.
 */
public final class SubModulesCallback implements Callback {
    // 0: teacher attendance data, 1: student attendance data, otherwise: teachers data
    public final int mode;
    /**
     * Activity whose progress dialog, fields, formats and masterDb every branch reads and writes
     * directly.
     */
    public final SubModulesActivity activity;

    public SubModulesCallback(SubModulesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
        case 0 -> {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }

            String err_msg;
            // SocketTimeoutException is a subclass of IOException, so it must be tested first or a
            // timeout would get the no-internet message. Anything that is not an IOException falls
            // through to the please-wait message.
            if (t instanceof SocketTimeoutException) {
                err_msg = activity.getResources().getString(R.string.connection_time_out);
            } else if (t instanceof IOException) {
                err_msg = activity.getResources().getString(R.string.please_connect_to_internet);
            } else {
                err_msg = activity.getResources().getString(R.string.please_wait_for_some_time);
            }

            Utils.showDialogForContext(activity, err_msg);
        }
        case 1 -> {
            if (activity.progressDialog != null
                    && activity.progressDialog.isShowing()
                    && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }

            String err_msg;
            if (t instanceof SocketTimeoutException) {
                // Same mapping as mode 0; Activity.getString reads the same string resources as
                // getResources().getString.
                err_msg = activity.getString(R.string.connection_time_out);
            } else if (t instanceof IOException) {
                err_msg = activity.getString(R.string.please_connect_to_internet);
            } else {
                err_msg = activity.getString(R.string.please_wait_for_some_time);
            }

            Utils.showDialogForContext(activity, err_msg);
        }
        // The default mode shows the same three messages as modes 0 and 1.
        default -> {
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }

            String err_msg;
            if (t instanceof SocketTimeoutException) {
                err_msg = activity.getResources().getString(R.string.connection_time_out);
            } else if (t instanceof IOException) {
                err_msg = activity.getResources().getString(R.string.please_connect_to_internet);
            } else {
                err_msg = activity.getResources().getString(R.string.please_wait_for_some_time);
            }

            Utils.showDialogForContext(activity, err_msg);
        }}
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
        case 0 -> {
            // Declared outside the out-time branches because both fill it before the shared
            // trailing add and save at the end of the success path.
            ArrayList<String> arrayList;
            try {
                // A missing body closes the dialog and shows the unknown-error message; nothing is
                // stored.
                if (response.body() == null) {
                    if (activity.progressDialog != null
                            && activity.progressDialog.isShowing()
                            && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    Utils.showDialogForContext(
                            activity, activity.getResources().getString(R.string.unknown_error_occurred));
                } else if (((TeachersAttDataResponse) response.body()).getResponseCode() != null
                        && ((TeachersAttDataResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                    // A response code of "200", compared ignoring case, is the only success path.
                    // The body becomes the activity's teachersAttData, and a fresh displayItems
                    // list collects registered image strings below.
                    activity.teachersAttData = (TeachersAttDataResponse) response.body();
                    activity.displayItems = new ArrayList<>();
                    // Preferences are reopened and cached in GlobalDeclarations before each write.
                    // Values go in through Encrypt.encrypt, while the matching GlobalDeclarations
                    // field gets the same plain value.
                    GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("isEmpAttSyncMandatory", Encrypt.encrypt("N"));
                    // commit() writes synchronously before continuing, unlike the apply() used for
                    // isRegistered below, which writes in the background.
                    GlobalDeclarations.editor.commit();
                    GlobalDeclarations.isEmpAttSyncMandatory = "N";
                    String err_msg;
                    // embeddingsFlag picks the registration source: "M" reads face embeddings, and
                    // "S" reads registered image strings. Any other value skips registration
                    // entirely and goes straight to the attendance status handling.
                    if (GlobalDeclarations.embeddingsFlag.equalsIgnoreCase("M")) {
                        // Only a non-null, non-empty embeddings list counts as registered. In that
                        // case isRegistered is stored as "Y" both encrypted in preferences and in
                        // plain form in GlobalDeclarations.
                        if (activity.teachersAttData.getRegisteredFaceEmbeddings() != null
                                && activity.teachersAttData.getRegisteredFaceEmbeddings().size() != 0) {
                            if (activity.teachersAttData.getRegisteredFaceEmbeddings().size() > 0) {
                                GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                                GlobalDeclarations.editor.putString("isRegistered", Encrypt.encrypt("Y"));
                                GlobalDeclarations.editor.apply();
                                GlobalDeclarations.isRegistered = "Y";
                            }

                            // The first three embeddings are read by index 0, 1 and 2. A list with
                            // one or two entries throws IndexOutOfBoundsException here, which the
                            // outer catch turns into the try-again dialog after isRegistered has
                            // already been saved.
                            activity.firstValues = activity.teachersAttData
                                    .getRegisteredFaceEmbeddings()
                                    .get(0)
                                    .getRegisteredImage();
                            activity.secondValues = activity.teachersAttData
                                    .getRegisteredFaceEmbeddings()
                                    .get(1)
                                    .getRegisteredImage();
                            activity.thirdValues = activity.teachersAttData
                                    .getRegisteredFaceEmbeddings()
                                    .get(2)
                                    .getRegisteredImage();
                            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            // Each embedding is turned into text by the activity's formatFloats,
                            // then encrypted. A single commit stores the three image keys together
                            // with the sync time, formatted as dd/MM/yyyy HH:mm:ss in US locale.
                            GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(activity.formatFloats(activity.firstValues)));
                            GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(activity.formatFloats(activity.secondValues)));
                            GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(activity.formatFloats(activity.thirdValues)));
                            GlobalDeclarations.editor.putString("EmpAttSyncDate" , Encrypt.encrypt(new SimpleDateFormat(
                                            "dd/MM/yyyy HH:mm:ss", Locale.US)
                                    .format(new Date())));

                            GlobalDeclarations.editor.commit();
                            // Runs only after the commit above, so the four keys are already
                            // persisted when the activity updates its registration status.
                            activity.updateRegisteredImageStatus();
                            if (activity.progressDialog != null
                                    && activity.progressDialog.isShowing()
                                    && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                        } else {
                            // An empty or null embeddings list shows the unknown-error dialog, yet
                            // execution still continues to the attendance status handling below.
                            if (activity.progressDialog != null
                                    && activity.progressDialog.isShowing()
                                    && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            err_msg = activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogForContext(activity, err_msg);
                        }
                    } else if (GlobalDeclarations.embeddingsFlag.equalsIgnoreCase("S")) {
                        // pendingItems takes the server list, and each entry's image string is
                        // copied in order into displayItems, so indexes 0 to 2 follow the server's
                        // first three entries.
                        if (activity.teachersAttData.getRegisteredImages() != null) {
                            activity.pendingItems = activity.teachersAttData.getRegisteredImages();

                            for (int i_str = 0; i_str < activity.pendingItems.size(); ++i_str) {
                                String registeredImage = activity.pendingItems.get(i_str).getRegisteredImage();
                                activity.displayItems.add(registeredImage);
                            }
                        }

                        // isRegistered becomes "Y" as soon as at least one entry exists, even if
                        // its image string is blank.
                        if (activity.displayItems.size() > 0) {
                            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isRegistered", Encrypt.encrypt("Y"));
                            GlobalDeclarations.editor.apply();
                            GlobalDeclarations.isRegistered = "Y";
                        }

                        // An entry counts as absent when it is null or blank after trim. For
                        // example, with ["", "  ", "abc"] only index 2 qualifies and fetchData
                        // gets tag "reg3". Later indexes are read only when earlier ones are
                        // absent, and a list too short for the index reached throws into the outer
                        // catch.
                        if (activity.teachersAttData.getRegisteredImages() != null) {
                            // use the first registered image that is present
                            if (activity.displayItems.get(0) == null
                                    || activity.displayItems.get(0).trim().length() <= 0) {
                                if (activity.displayItems.get(1) == null
                                        || activity.displayItems.get(1).trim().length() <= 0) {
                                    if (activity.displayItems.get(2) == null
                                            || activity.displayItems.get(2).trim().length() <= 0) {
                                        // All three absent: the image keys are cleared with
                                        // unencrypted empty values in one commit, and the
                                        // not-found message is shown.
                                        GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                                        GlobalDeclarations.editor.putString("RegisteredImage1", "");
                                        GlobalDeclarations.editor.putString("RegisteredImage2", "");
                                        GlobalDeclarations.editor.putString("RegisteredImage3", "");
                                        GlobalDeclarations.editor.commit();
                                        if (activity.progressDialog != null
                                                && activity.progressDialog.isShowing()
                                                && !activity.isFinishing()) {
                                            activity.progressDialog.dismiss();
                                        }

                                        err_msg = activity.getResources().getString(R.string.Registration_images_are_not_found);
                                        Utils.showDialogForContext(activity, err_msg);
                                    } else {
                                        // fetchData receives the activity, the chosen image string
                                        // and a tag naming its slot. This method does not close
                                        // the progress dialog on any of the three fetch paths.
                                        SubModulesActivity.fetchData(activity, activity.displayItems.get(2), "reg3");
                                    }
                                } else {
                                    SubModulesActivity.fetchData(activity, activity.displayItems.get(1), "reg2");
                                }
                            } else {
                                SubModulesActivity.fetchData(activity, activity.displayItems.get(0), "reg1");
                            }
                        } else {
                            // No image list at all: the three image keys are cleared and the
                            // unknown-error dialog is shown, while the attendance handling still
                            // runs afterwards.
                            GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("RegisteredImage1", "");
                            GlobalDeclarations.editor.putString("RegisteredImage2", "");
                            GlobalDeclarations.editor.putString("RegisteredImage3", "");
                            GlobalDeclarations.editor.commit();
                            if (activity.progressDialog != null
                                    && activity.progressDialog.isShowing()
                                    && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            err_msg = activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogForContext(activity, err_msg);
                        }
                    }

                    // In-time status "Y", "R" or "P" stores the server's in-time record with its
                    // parsed timestamp. "N" stores a pending record only when the local in-time
                    // sync status for user_name is not "S", and any other code stores nothing. A
                    // null status throws here and reaches the outer catch.
                    boolean flag = activity.teachersAttData.getInTimeAttendanceStatus().equalsIgnoreCase("Y");
                    // The activity's four date formats are used below: dateTimeFormat parses the
                    // server date, and the other three format the parsed value.
                    DateFormat format = activity.amPmFormat;
                    DateFormat format1 = activity.timeFormat;
                    DateFormat format2 = activity.dateFormat;
                    DateFormat format3 = activity.dateTimeFormat;
                    if (!flag && !activity.teachersAttData.getInTimeAttendanceStatus().equalsIgnoreCase("R")
                            && !activity.teachersAttData.getInTimeAttendanceStatus().equalsIgnoreCase("P")) {
                        if (activity.teachersAttData.getInTimeAttendanceStatus().equalsIgnoreCase("N")
                                && !activity.masterDb.getInTimeSyncStatus(GlobalDeclarations.user_name).equalsIgnoreCase("S")) {
                            // Records passed to saveInTimeAttendance hold six strings: two blanks,
                            // the server image, a timestamp, a status letter and a trailing blank.
                            // This pending record leaves the timestamp blank and uses "D".
                            ArrayList<String> data = new ArrayList<>();
                            data.add("");
                            data.add("");
                            data.add(activity.teachersAttData.getInTimeImage());
                            data.add("");
                            data.add("D");
                            data.add("");
                            activity.masterDb.saveInTimeAttendance(GlobalDeclarations.user_name, data);
                        }
                    } else {
                        String attendanceTime = activity.teachersAttData.getInTimeDate();
                        Date date = null;
                        try {
                            // A parse failure closes the dialog and prints the stack trace but
                            // leaves date null, so execution carries on to the format calls.
                            date = format3.parse(attendanceTime);
                        } catch (Exception ignored) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            ignored.printStackTrace();
                        }

                        // With a null date this call throws NullPointerException. An unparsable
                        // in-time date therefore ends in the outer catch, and neither in-time nor
                        // out-time record is saved.
                        format2.format(date);
                        format1.format(date);
                        format.format(date);
                        ArrayList<String> data = new ArrayList<>();
                        data.add("");
                        data.add("");
                        data.add(activity.teachersAttData.getInTimeImage());
                        // The timestamp is re-rendered as dd/MM/yyyy HH:mm:ss in US locale, the
                        // same pattern used for EmpAttSyncDate, and the record is marked "Y".
                        data.add(new SimpleDateFormat(
                                "dd/MM/yyyy HH:mm:ss", Locale.US)
                                .format(date));
                        data.add("Y");
                        data.add("");
                        activity.masterDb.saveInTimeAttendance(GlobalDeclarations.user_name, data);
                    }

                    // Out-time statuses follow the in-time rules. The difference is that the
                    // pending check reads getOutTimeSyncStatus without a user name.
                    if (!activity.teachersAttData.getOutTimeAttendanceStatus().equalsIgnoreCase("Y")
                            && !activity.teachersAttData.getOutTimeAttendanceStatus().equalsIgnoreCase("R")
                            && !activity.teachersAttData.getOutTimeAttendanceStatus().equalsIgnoreCase("P")) {
                        // Returns with nothing saved when the status is some other code, or when
                        // the local out-time record is already "S". No dialog is closed on this
                        // return.
                        if (!activity.teachersAttData.getOutTimeAttendanceStatus().equalsIgnoreCase("N")
                                || activity.masterDb.getOutTimeSyncStatus().equalsIgnoreCase("S")) {
                            return;
                        }

                        // Only five entries are added here; the sixth, a blank, is appended after
                        // the if-else, so both branches produce the same six-entry layout as the
                        // in-time record.
                        arrayList = new ArrayList<>();
                        arrayList.add("");
                        arrayList.add("");
                        arrayList.add(activity.teachersAttData.getOutTimeImage());
                        arrayList.add("");
                        arrayList.add("D");
                    } else {
                        // Typed as Object, so the calls below use Format.format(Object). If
                        // parsing fails obj stays null, and DateFormat rejects it with
                        // IllegalArgumentException, which the outer catch handles; no stack trace
                        // is printed in this case.
                        Object obj = null;
                        String attendanceTime = activity.teachersAttData.getOutTimeDate();
                        try {
                            obj = format3.parse(attendanceTime);
                        } catch (Exception ex) {
                            if (activity.progressDialog != null
                                    && activity.progressDialog.isShowing()
                                    && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                        }

                        format2.format(obj);
                        format1.format(obj);
                        format.format(obj);
                        arrayList = new ArrayList<>();
                        arrayList.add("");
                        arrayList.add("");
                        arrayList.add(activity.teachersAttData.getOutTimeImage());
                        arrayList.add(new SimpleDateFormat(
                                        "dd/MM/yyyy HH:mm:ss", Locale.US)
                                .format(obj));
                        arrayList.add("Y");
                    }

                    arrayList.add("");
                    activity.masterDb.saveOutTimeAttendance(GlobalDeclarations.user_name, arrayList);
                } else {
                    // Non-200 codes close the dialog first. Then "205" shows the server message
                    // through showDialogDismiss, "302" through showDialogRetry, and any other code
                    // through the plain dialog.
                    if (activity.progressDialog != null
                            && activity.progressDialog.isShowing()
                            && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    if (((TeachersAttDataResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(activity, ((TeachersAttDataResponse) response.body()).getResponseMessage());
                    } else if (((TeachersAttDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        activity.getString(R.string.app_name);
                        Utils.showDialogRetry(activity, ((TeachersAttDataResponse) response.body()).getResponseMessage());
                    } else {
                        Utils.showDialogForContext(activity, ((TeachersAttDataResponse) response.body()).getResponseMessage());
                    }
                }
            } catch (Exception ex) {
                // Any exception in this mode, such as a cast, index, null-status or date failure,
                // closes the dialog and shows the try-again message. Preference and database
                // writes made before the exception stay in place.
                if (activity.progressDialog != null
                        && activity.progressDialog.isShowing()
                        && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                Utils.showDialogForContext(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
            }
        }
        case 1 -> {
            // The body is used without a null check, so a null body throws at getResponseCode and
            // ends in the catch with the try-again message.
            try {
                new AttDataFetchResponse();
                AttDataFetchResponse attendanceDetails = (AttDataFetchResponse) response.body();
                attendanceDetails.getResponseCode();
                // Kept on the activity as lastMessage so the fallback dialog at the end can show
                // it.
                activity.lastMessage = attendanceDetails.getResponseMessage();
                // The four inserts run before updateStudentAttSyncStatus. An insert that throws
                // therefore skips the status update and shows the try-again message instead.
                if (attendanceDetails.getResponseCode().equalsIgnoreCase("200")) {
                    List<ChildsData> childrensData = attendanceDetails.getChildrensData();
                    List<SectionsDatum> sectionsData = attendanceDetails.getSectionsData();
                    List<ImagesDatum> imagesData = attendanceDetails.getImagesData();
                    List<NotAttendedReasonsMaster> notAttendedReasonsMasterList = attendanceDetails.getNotAttendedReasonsMasterList();
                    activity.masterDb.insertChildrensData(childrensData);
                    activity.masterDb.insertSectionsData(sectionsData);
                    activity.masterDb.insertImagesData(imagesData);
                    activity.masterDb.insertNotAttendedReasons(notAttendedReasonsMasterList);

                    activity.updateStudentAttSyncStatus();
                    if (activity.progressDialog != null
                            && activity.progressDialog.isShowing()
                            && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    return;
                }
                // "205" closes the dialog and shows the server message through showDialogDismiss.
                if (attendanceDetails.getResponseCode().equalsIgnoreCase("205")) {
                    if (activity.progressDialog != null
                            && activity.progressDialog.isShowing()
                            && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    Utils.showDialogDismiss(activity, attendanceDetails.getResponseMessage());
                    return;
                }
                if (response.body() != null
                        && ((AttDataFetchResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                    if (activity.progressDialog != null
                            && activity.progressDialog.isShowing()
                            && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.getString(R.string.app_name);
                    Utils.showDialogRetry(activity, ((AttDataFetchResponse) response.body()).getResponseMessage());
                    return;
                }
                // Any code other than 200, 205 or 302 shows lastMessage through
                // showDialogWithCallback with false as its flag.
                if (activity.progressDialog != null
                        && activity.progressDialog.isShowing()
                        && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                activity.getString(R.string.app_name);
                Utils.showDialogWithCallback(activity,
                    activity.lastMessage,
                    false
                );
            } catch (Exception e) {
                if (activity.progressDialog != null
                        && activity.progressDialog.isShowing()
                        && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
            }
        }
        default -> {
            // Starts from the unknown-error text. The dialog is closed before the body is
            // examined, so every outcome below runs with it already closed.
            String err_msg = activity.getResources().getString(R.string.unknown_error_occurred);
            if (activity.progressDialog != null
                    && activity.progressDialog.isShowing()
                    && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }

            try {
                // A null body or a null response code shows the unknown-error dialog without
                // touching the database.
                if (response.body() != null
                        && ((TeachersDataResponse) response.body()).getResponseCode() != null) {
                    // Non-200 codes use the same 205, 302 and other dispatch as mode 0, showing
                    // the server message, and then return.
                    if (!((TeachersDataResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        if (response.body() != null
                                && ((TeachersDataResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, ((TeachersDataResponse) response.body()).getResponseMessage());
                        } else if (response.body() != null
                                && ((TeachersDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, ((TeachersDataResponse) response.body()).getResponseMessage());
                        } else {
                            err_msg = ((TeachersDataResponse) response.body()).getResponseMessage();
                            Utils.showDialogForContext(activity, err_msg);
                        }
                        return;
                    }

                    // A non-empty teacher list is inserted for the current user_name.
                    // updateEmpRegSyncStatus runs whatever the insert returns, and only a result
                    // equal to "SUCCESS", ignoring case, finishes without a dialog.
                    if (((TeachersDataResponse) response.body()).getTeachers_dataList() != null
                            && ((TeachersDataResponse) response.body()).getTeachers_dataList().size() > 0) {
                        ArrayList<Teachers_Data> teachersData1 = ((TeachersDataResponse) response.body()).getTeachers_dataList();
                        String resultt = activity.masterDb.insertTeachersData(GlobalDeclarations.user_name, teachersData1);
                        activity.updateEmpRegSyncStatus();
                        if (resultt.equalsIgnoreCase("SUCCESS")) {
                            return;
                        }

                        err_msg = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                        Utils.showDialogForContext(activity, err_msg);
                    } else {
                        // Code 200 with a null or empty teacher list is reported as an unknown
                        // error.
                        Utils.showDialogForContext(
                                activity, activity.getResources().getString(R.string.unknown_error_occurred));
                    }
                } else {
                    Utils.showDialogForContext(
                            activity, activity.getResources().getString(R.string.unknown_error_occurred));
                }
            } catch (Exception e) {
                // Cast failures or other exceptions show the try-again message.
                Utils.showDialogForContext(
                        activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
            }
        }
        }
    }
}
