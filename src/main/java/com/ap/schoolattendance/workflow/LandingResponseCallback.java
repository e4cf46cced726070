/*
 * Handles the Retrofit results of the landing screen's requests and writes what they return into
 * the LandingActivityNew that created this callback. The mode given at construction picks the
 * branch: 0 treats the body as TeachersAttDataResponse, 1 as AttDataFetchResponse, 2 as
 * TeachersDataResponse, and any other value as SubmissionResponse through handleSubmission. Each
 * branch compares the server's response code without regard to case. "200" stores data (encrypted
 * shared preferences, activity fields or masterDb) and refreshes an icon on the activity. "205"
 * goes to Utils.showDialogDismiss, "302" to Utils.showDialogRetry, and any other code shows the
 * server's message. The activity's progressDialog is shared state, dismissed on the way out of
 * most paths.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchResponse;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.ImagesDatum;
import com.ap.schoolattendance.beans.NotAttendedReasonsMaster;
import com.ap.schoolattendance.beans.RegisteredData;
import com.ap.schoolattendance.beans.RegisteredFaceEmbeddings;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.beans.SubmissionResponse;
import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.ap.schoolattendance.beans.TeachersDataResponse;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;

// Handles the landing screen's requests; mode selects which response type is expected.
public final class LandingResponseCallback implements Callback {
    /**
     * The screen this callback works on. It reads and writes the activity's progressDialog,
     * pendingMessage, teachersAttData, tempList, masterDb and the formatters directly, so those
     * fields must be set up before the request is made.
     */
    public final LandingActivityNew activity;
    /**
     * Fixed at construction. Values 0, 1 and 2 pick their own branch in onResponse, and every
     * other value falls to handleSubmission. onFailure reacts the same way whatever the mode is.
     */
    public final int mode;

    public LandingResponseCallback(LandingActivityNew landingActivityNew, int mode) {
        this.mode = mode;
        this.activity = landingActivityNew;
    }

    // A position past the end of the list counts as blank, like a null or empty URL.
    private static boolean isBlankAt(List<?> list, int index) {
        return index >= list.size() || list.get(index) == null || ((String) list.get(index)).trim().length() <= 0;
    }

    /**
     * Handles the body as a SubmissionResponse. On "200" it clears GlobalDeclarations.isFromLogin,
     * keeps the message in unusedStringOne and lets pendingMessage choose what follows: "Y" opens
     * LoginActivity, "N" ends the app, and any other value leaves the screen as it is. A null body
     * skips the coded branches and reaches the last one, which shows unknown_error_occurred.
     */
    private void handleSubmission(Response response) {
        LandingActivityNew landingActivityNew = this.activity;
        try {
            new SubmissionResponse();
            SubmissionResponse submissionResponse = (SubmissionResponse) response.body();
            if (submissionResponse != null && submissionResponse.getResponseCode().equalsIgnoreCase("200")) {
                GlobalDeclarations.isFromLogin = "";
                submissionResponse.getResponseCode();
                landingActivityNew.getClass();
                landingActivityNew.unusedStringOne = submissionResponse.getResponseMessage();
                Dialog dialog = landingActivityNew.progressDialog;
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing, so a dialog whose window is already gone is never touched. The same
                // three-part check comes before every dismiss in this class.
                if (dialog != null && dialog.isShowing() && !landingActivityNew.isFinishing()) {
                    landingActivityNew.progressDialog.dismiss();
                }
                // Case is ignored here, as it is for response codes, so "y" and "n" act like "Y"
                // and "N".
                if (landingActivityNew.pendingMessage.equalsIgnoreCase("Y")) {
                    Intent intent = new Intent(landingActivityNew, (Class<?>) LoginActivity.class);
                    // An existing LoginActivity is brought forward and the activities above it
                    // are finished.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    landingActivityNew.startActivity(intent);
                    return;
                } else {
                    if (landingActivityNew.pendingMessage.equalsIgnoreCase("N")) {
                        // finishAffinity finishes this activity and the ones below it in the same
                        // task, and System.exit(0) then stops the process. The return after it is
                        // never reached once the exit succeeds.
                        landingActivityNew.finishAffinity();
                        System.exit(0);
                        return;
                    }
                    return;
                }
            }
            // "205": the server's message goes to a dialog that only dismisses.
            if (submissionResponse != null && submissionResponse.getResponseCode().equalsIgnoreCase("205")) {
                Dialog dialog2 = landingActivityNew.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !landingActivityNew.isFinishing()) {
                    landingActivityNew.progressDialog.dismiss();
                }
                Utils.showDialogDismiss(landingActivityNew, submissionResponse.getResponseMessage());
                return;
            }
            // "302": the server's message goes to a dialog that offers a retry.
            if (response.body() != null && ((SubmissionResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                Dialog dialog3 = landingActivityNew.progressDialog;
                if (dialog3 != null && dialog3.isShowing() && !landingActivityNew.isFinishing()) {
                    landingActivityNew.progressDialog.dismiss();
                }
                landingActivityNew.getString(R.string.app_name);
                Utils.showDialogRetry(landingActivityNew, ((SubmissionResponse) response.body()).getResponseMessage());
                return;
            }
            Dialog dialog4 = landingActivityNew.progressDialog;
            if (dialog4 != null && dialog4.isShowing() && !landingActivityNew.isFinishing()) {
                landingActivityNew.progressDialog.dismiss();
            }
            // Any code other than 200, 205 or 302 shows the server's own message. A null body
            // shows the generic unknown-error text instead.
            String string = submissionResponse != null ? submissionResponse.getResponseMessage() : landingActivityNew.getString(R.string.unknown_error_occurred);
            landingActivityNew.getString(R.string.app_name);
            Utils.showDialogWithCallback(landingActivityNew, string, false);
        } catch (Exception e) {
            // Reached when handling throws. One case is a body whose response code is null:
            // calling equalsIgnoreCase on it raises a NullPointerException, and the generic
            // try-again message is shown.
            Dialog dialog5 = landingActivityNew.progressDialog;
            if (dialog5 != null && dialog5.isShowing() && !landingActivityNew.isFinishing()) {
                landingActivityNew.progressDialog.dismiss();
            }
            Utils.showDialogForContext(landingActivityNew, landingActivityNew.getString(R.string.Something_went_wrong_Please_Try_again));
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // The default text is the one left for IOExceptions that are not timeouts. The
        // SocketTimeoutException test has to come first because that class is itself an
        // IOException. For example, a timeout shows connection_time_out, any other IOException
        // shows please_connect_to_internet, and a RuntimeException shows
        // please_wait_for_some_time.
        int i = R.string.please_connect_to_internet;
        // All four cases dismiss the dialog and choose the message by the same rule.
        // getResources().getString and getString give the same text for the same id.
        switch (this.mode) {
            case 0:
                LandingActivityNew landingActivityNew = this.activity;
                Dialog dialog = landingActivityNew.progressDialog;
                if (dialog != null && dialog.isShowing() && !landingActivityNew.isFinishing()) {
                    landingActivityNew.progressDialog.dismiss();
                }
                boolean z = th instanceof SocketTimeoutException;
                Resources resources = landingActivityNew.getResources();
                if (z) {
                    i = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(landingActivityNew, resources.getString(i));
                return;
            case 1:
                LandingActivityNew landingActivityNew2 = this.activity;
                Dialog dialog2 = landingActivityNew2.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !landingActivityNew2.isFinishing()) {
                    landingActivityNew2.progressDialog.dismiss();
                }
                boolean z2 = th instanceof SocketTimeoutException;
                if (z2) {
                    i = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(landingActivityNew2, landingActivityNew2.getString(i));
                return;
            case 2:
                LandingActivityNew landingActivityNew3 = this.activity;
                Dialog dialog3 = landingActivityNew3.progressDialog;
                if (dialog3 != null && dialog3.isShowing() && !landingActivityNew3.isFinishing()) {
                    landingActivityNew3.progressDialog.dismiss();
                }
                boolean z3 = th instanceof SocketTimeoutException;
                Resources resources2 = landingActivityNew3.getResources();
                if (z3) {
                    i = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(landingActivityNew3, resources2.getString(i));
                return;
            default:
                LandingActivityNew landingActivityNew4 = this.activity;
                Dialog dialog4 = landingActivityNew4.progressDialog;
                if (dialog4 != null && dialog4.isShowing() && !landingActivityNew4.isFinishing()) {
                    landingActivityNew4.progressDialog.dismiss();
                }
                boolean z4 = th instanceof SocketTimeoutException;
                if (z4) {
                    i = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(landingActivityNew4, landingActivityNew4.getString(i));
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // Picks the branch for the body type by mode. Within each branch, the 200 path stores data
        // and the error paths end in a single dialog.
        switch (this.mode) {
            case 0:
                LandingActivityNew landingActivityNew = this.activity;
                try {
                    // A null body, for example after an HTTP error status, shows
                    // unknown_error_occurred and stores nothing.
                    if (response.body() == null) {
                        Dialog dialog = landingActivityNew.progressDialog;
                        if (dialog != null && dialog.isShowing() && !landingActivityNew.isFinishing()) {
                            landingActivityNew.progressDialog.dismiss();
                        }
                        Utils.showDialogForContext(landingActivityNew, landingActivityNew.getResources().getString(R.string.unknown_error_occurred));
                        return;
                    }
                    // A null response code or any code other than "200" takes this error path.
                    // None of the stores below it run, so isEmpAttSyncMandatory keeps its earlier
                    // value.
                    if (((TeachersAttDataResponse) response.body()).getResponseCode() == null || !((TeachersAttDataResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        if (response.body() != null && ((TeachersAttDataResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                            Dialog dialog2 = landingActivityNew.progressDialog;
                            if (dialog2 != null && dialog2.isShowing() && !landingActivityNew.isFinishing()) {
                                landingActivityNew.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(landingActivityNew, ((TeachersAttDataResponse) response.body()).getResponseMessage());
                            return;
                        }
                        if (response.body() != null && ((TeachersAttDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                            Dialog dialog3 = landingActivityNew.progressDialog;
                            if (dialog3 != null && dialog3.isShowing() && !landingActivityNew.isFinishing()) {
                                landingActivityNew.progressDialog.dismiss();
                            }
                            landingActivityNew.getString(R.string.app_name);
                            Utils.showDialogRetry(landingActivityNew, ((TeachersAttDataResponse) response.body()).getResponseMessage());
                            return;
                        }
                        Dialog dialog4 = landingActivityNew.progressDialog;
                        if (dialog4 != null && dialog4.isShowing() && !landingActivityNew.isFinishing()) {
                            landingActivityNew.progressDialog.dismiss();
                        }
                        Utils.showDialogForContext(landingActivityNew, ((TeachersAttDataResponse) response.body()).getResponseMessage());
                        return;
                    }
                    // Success: the whole body is kept on the activity. tempList is replaced with a
                    // new list, so URLs from an earlier response are not carried over.
                    landingActivityNew.teachersAttData = (TeachersAttDataResponse) response.body();
                    landingActivityNew.tempList = new ArrayList<>();
                    // Preferences file 'SCHOOL_EDU_ATT_GCM' in private mode. Every write in this
                    // class goes to it and stores values encrypted, except the empty strings
                    // written when the images are cleared.
                    GlobalDeclarations.preferences = landingActivityNew.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    // The flag is saved encrypted and also mirrored in GlobalDeclarations, so code
                    // that reads the in-memory value sees the change without reading preferences.
                    GlobalDeclarations.editor.putString("isEmpAttSyncMandatory", Encrypt.encrypt("N"));
                    GlobalDeclarations.editor.commit();
                    GlobalDeclarations.isEmpAttSyncMandatory = "N";
                    // With flag "M", registered face data comes as values that are passed to
                    // floatArrayToString, and at least three entries are needed. The first three
                    // are serialised, encrypted and saved as RegisteredImage1 to RegisteredImage3
                    // along with a sync timestamp. Fewer than three entries, or a null list,
                    // stores nothing and shows an error.
                    if (GlobalDeclarations.embeddingsFlag.equalsIgnoreCase("M")) {
                        if (landingActivityNew.teachersAttData.getRegisteredFaceEmbeddings() != null && landingActivityNew.teachersAttData.getRegisteredFaceEmbeddings().size() >= 3) {
                            if (landingActivityNew.teachersAttData.getRegisteredFaceEmbeddings().size() > 0) {
                                GlobalDeclarations.preferences = landingActivityNew.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                                GlobalDeclarations.editor.putString("isRegistered", Encrypt.encrypt("Y"));
                                // apply writes to disk asynchronously, while the image block below
                                // uses commit, which writes synchronously. The in-memory
                                // isRegistered flag is set right away in both cases.
                                GlobalDeclarations.editor.apply();
                                GlobalDeclarations.isRegistered = "Y";
                            }
                            // Only indexes 0, 1 and 2 are read. Entries past the third are
                            // ignored.
                            landingActivityNew.valuesBuffer = ((RegisteredFaceEmbeddings) landingActivityNew.teachersAttData.getRegisteredFaceEmbeddings().get(0)).getRegisteredImage();
                            landingActivityNew.valuesBufferTwo = ((RegisteredFaceEmbeddings) landingActivityNew.teachersAttData.getRegisteredFaceEmbeddings().get(1)).getRegisteredImage();
                            landingActivityNew.valuesBufferThree = ((RegisteredFaceEmbeddings) landingActivityNew.teachersAttData.getRegisteredFaceEmbeddings().get(2)).getRegisteredImage();
                            GlobalDeclarations.preferences = landingActivityNew.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("RegisteredImage1", Encrypt.encrypt(landingActivityNew.floatArrayToString(landingActivityNew.valuesBuffer)));
                            GlobalDeclarations.editor.putString("RegisteredImage2", Encrypt.encrypt(landingActivityNew.floatArrayToString(landingActivityNew.valuesBufferTwo)));
                            GlobalDeclarations.editor.putString("RegisteredImage3", Encrypt.encrypt(landingActivityNew.floatArrayToString(landingActivityNew.valuesBufferThree)));
                            // The timestamp pattern is day/month/year with a 24-hour clock.
                            // Locale.US keeps the digits ASCII whatever the device locale is.
                            GlobalDeclarations.editor.putString("EmpAttSyncDate", Encrypt.encrypt(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(new Date())));
                            GlobalDeclarations.editor.commit();
                            landingActivityNew.updateEmpAttIcon();
                            Dialog dialog5 = landingActivityNew.progressDialog;
                            if (dialog5 != null && dialog5.isShowing() && !landingActivityNew.isFinishing()) {
                                landingActivityNew.progressDialog.dismiss();
                            }
                        } else {
                            Dialog dialog6 = landingActivityNew.progressDialog;
                            if (dialog6 != null && dialog6.isShowing() && !landingActivityNew.isFinishing()) {
                                landingActivityNew.progressDialog.dismiss();
                            }
                            Utils.showDialogForContext(landingActivityNew, landingActivityNew.getResources().getString(R.string.unknown_error_occurred));
                        }
                    } else if (GlobalDeclarations.embeddingsFlag.equalsIgnoreCase("S")) {
                        if (landingActivityNew.teachersAttData.getRegisteredImages() != null) {
                            landingActivityNew.teachersList = landingActivityNew.teachersAttData.getRegisteredImages();
                            for (int i = 0; i < landingActivityNew.teachersList.size(); i++) {
                                String registeredImage = ((RegisteredData) landingActivityNew.teachersList.get(i)).getRegisteredImage();
                                landingActivityNew.tempList.add(registeredImage);
                            }
                        }
                        // Any entry marks the user as registered, even if every URL turns out to
                        // be blank.
                        if (landingActivityNew.tempList.size() > 0) {
                            GlobalDeclarations.preferences = landingActivityNew.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("isRegistered", Encrypt.encrypt("Y"));
                            GlobalDeclarations.editor.apply();
                            GlobalDeclarations.isRegistered = "Y";
                        }
                        if (landingActivityNew.teachersAttData.getRegisteredImages() != null) {
                            // Only the first non-blank URL of the first three is fetched here,
                            // tagged with its slot. For example, ["", "u2", "u3"] calls
                            // fetchFromUrl(u2, "reg2"). The progress dialog is not dismissed on
                            // these fetch paths.
                            if (isBlankAt(landingActivityNew.tempList, 0)) {
                                if (isBlankAt(landingActivityNew.tempList, 1)) {
                                    if (isBlankAt(landingActivityNew.tempList, 2)) {
                                        // All three slots are blank, which includes a list shorter
                                        // than three. The stored images are cleared to empty
                                        // strings and the user is told that no registration images
                                        // were found.
                                        GlobalDeclarations.preferences = landingActivityNew.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                                        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                                        GlobalDeclarations.editor.putString("RegisteredImage1", "");
                                        GlobalDeclarations.editor.putString("RegisteredImage2", "");
                                        GlobalDeclarations.editor.putString("RegisteredImage3", "");
                                        GlobalDeclarations.editor.commit();
                                        Dialog dialog7 = landingActivityNew.progressDialog;
                                        if (dialog7 != null && dialog7.isShowing() && !landingActivityNew.isFinishing()) {
                                            landingActivityNew.progressDialog.dismiss();
                                        }
                                        Utils.showDialogForContext(landingActivityNew, landingActivityNew.getResources().getString(R.string.Registration_images_are_not_found));
                                    } else {
                                        LandingActivityNew.fetchFromUrl(landingActivityNew, (String) landingActivityNew.tempList.get(2), "reg3");
                                    }
                                } else {
                                    LandingActivityNew.fetchFromUrl(landingActivityNew, (String) landingActivityNew.tempList.get(1), "reg2");
                                }
                            } else {
                                LandingActivityNew.fetchFromUrl(landingActivityNew, (String) landingActivityNew.tempList.get(0), "reg1");
                            }
                        } else {
                            // A null image list clears all three stored images and reports an
                            // unknown error.
                            GlobalDeclarations.preferences = landingActivityNew.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                            GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                            GlobalDeclarations.editor.putString("RegisteredImage1", "");
                            GlobalDeclarations.editor.putString("RegisteredImage2", "");
                            GlobalDeclarations.editor.putString("RegisteredImage3", "");
                            GlobalDeclarations.editor.commit();
                            Dialog dialog8 = landingActivityNew.progressDialog;
                            if (dialog8 != null && dialog8.isShowing() && !landingActivityNew.isFinishing()) {
                                landingActivityNew.progressDialog.dismiss();
                            }
                            Utils.showDialogForContext(landingActivityNew, landingActivityNew.getResources().getString(R.string.unknown_error_occurred));
                        }
                    }
                    // A server in-time status of "Y", "R" or "P" is recorded locally. The in-time
                    // date is parsed with the activity's dateTimeFormat and written again as
                    // "dd/MM/yyyy HH:mm:ss". The row has six fields: two empty strings, the image,
                    // that time, the flag "Y" and an empty string.
                    if (landingActivityNew.teachersAttData.getInTimeAttendanceStatus().equalsIgnoreCase("Y") || landingActivityNew.teachersAttData.getInTimeAttendanceStatus().equalsIgnoreCase("R") || landingActivityNew.teachersAttData.getInTimeAttendanceStatus().equalsIgnoreCase("P")) {
                        String inTimeDate = landingActivityNew.teachersAttData.getInTimeDate();
                        Date date = null;
                        try {
                            // If parsing fails, the dialog is dismissed and date is left null.
                            date = landingActivityNew.dateTimeFormat.parse(inTimeDate);
                        } catch (Exception e) {
                            Dialog dialog9 = landingActivityNew.progressDialog;
                            if (dialog9 != null && dialog9.isShowing() && !landingActivityNew.isFinishing()) {
                                landingActivityNew.progressDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                        landingActivityNew.dateFormat.format(date);
                        landingActivityNew.timeFormat.format(date);
                        landingActivityNew.amPmFormat.format(date);
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add("");
                        arrayList.add("");
                        arrayList.add(landingActivityNew.teachersAttData.getInTimeImage());
                        arrayList.add(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(date));
                        arrayList.add("Y");
                        arrayList.add("");
                        try {
                            landingActivityNew.masterDb.insertInTimeAttendance(GlobalDeclarations.user_name, arrayList);
                        } catch (Exception e2) {
                            // ignored; the out-time status is still processed
                        }
                    } else if (landingActivityNew.teachersAttData.getInTimeAttendanceStatus().equalsIgnoreCase("N") && !landingActivityNew.masterDb.getInTimeStatus(GlobalDeclarations.user_name).equalsIgnoreCase("S")) {
                        // Status "N" writes a placeholder row, with empty time and flag "D", only
                        // when the local in-time status is not "S". A row marked "S" in the local
                        // database is left alone.
                        ArrayList<String> arrayList2 = new ArrayList<>();
                        arrayList2.add("");
                        arrayList2.add("");
                        arrayList2.add(landingActivityNew.teachersAttData.getInTimeImage());
                        arrayList2.add("");
                        arrayList2.add("D");
                        arrayList2.add("");
                        landingActivityNew.masterDb.insertInTimeAttendance(GlobalDeclarations.user_name, arrayList2);
                    }
                    // The out-time status is handled like the in-time status, with the same
                    // six-field layout passed to insertOutTimeAttendance. This insert is not
                    // wrapped, so its exception goes to the outer catch.
                    if (landingActivityNew.teachersAttData.getOutTimeAttendanceStatus().equalsIgnoreCase("Y") || landingActivityNew.teachersAttData.getOutTimeAttendanceStatus().equalsIgnoreCase("R") || landingActivityNew.teachersAttData.getOutTimeAttendanceStatus().equalsIgnoreCase("P")) {
                        String outTimeDate = landingActivityNew.teachersAttData.getOutTimeDate();
                        Date date2 = null;
                        try {
                            date2 = landingActivityNew.dateTimeFormat.parse(outTimeDate);
                        } catch (Exception e3) {
                            Dialog dialog10 = landingActivityNew.progressDialog;
                            if (dialog10 != null && dialog10.isShowing() && !landingActivityNew.isFinishing()) {
                                landingActivityNew.progressDialog.dismiss();
                            }
                        }
                        landingActivityNew.dateFormat.format(date2);
                        landingActivityNew.timeFormat.format(date2);
                        landingActivityNew.amPmFormat.format(date2);
                        ArrayList<String> arrayList3 = new ArrayList<>();
                        arrayList3.add("");
                        arrayList3.add("");
                        arrayList3.add(landingActivityNew.teachersAttData.getOutTimeImage());
                        arrayList3.add(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(date2));
                        arrayList3.add("Y");
                        arrayList3.add("");
                        landingActivityNew.masterDb.insertOutTimeAttendance(GlobalDeclarations.user_name, arrayList3);
                        // Returning here skips the placeholder check below, because the server has
                        // already given a real out-time.
                        return;
                    }
                    // Nothing is written unless the status is "N" and the local out-time status is
                    // not "S". Unlike getInTimeStatus, getOutTimeStatus is called without the user
                    // name.
                    if (!landingActivityNew.teachersAttData.getOutTimeAttendanceStatus().equalsIgnoreCase("N") || landingActivityNew.masterDb.getOutTimeStatus().equalsIgnoreCase("S")) {
                        return;
                    }
                    ArrayList<String> arrayList4 = new ArrayList<>();
                    arrayList4.add("");
                    arrayList4.add("");
                    arrayList4.add(landingActivityNew.teachersAttData.getOutTimeImage());
                    arrayList4.add("");
                    arrayList4.add("D");
                    arrayList4.add("");
                    landingActivityNew.masterDb.insertOutTimeAttendance(GlobalDeclarations.user_name, arrayList4);
                    return;
                } catch (Exception e) {
                    // Any exception in the mode 0 handling ends here with the generic try-again
                    // message. One example is a null attendance status string. Preferences already
                    // committed before the exception stay written.
                    Dialog dialog11 = landingActivityNew.progressDialog;
                    if (dialog11 != null && dialog11.isShowing() && !landingActivityNew.isFinishing()) {
                        landingActivityNew.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(landingActivityNew, landingActivityNew.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
            // Student attendance master data. On "200" the four lists are passed to masterDb in
            // this order: children, sections, images, then not-attended reasons. After that the
            // student icon is refreshed and the dialog dismissed.
            case 1:
                LandingActivityNew landingActivityNew2 = this.activity;
                try {
                    new AttDataFetchResponse();
                    // The body is used without a null check. A null body throws at getResponseCode
                    // and ends in the catch below with the generic message.
                    AttDataFetchResponse attDataFetchResponse = (AttDataFetchResponse) response.body();
                    attDataFetchResponse.getResponseCode();
                    landingActivityNew2.getClass();
                    // The message is kept on the activity because the fallback branch below shows
                    // it.
                    landingActivityNew2.unusedStringOne = attDataFetchResponse.getResponseMessage();
                    if (attDataFetchResponse.getResponseCode().equalsIgnoreCase("200")) {
                        List<ChildsData> childrensData = attDataFetchResponse.getChildrensData();
                        List<SectionsDatum> sectionsData = attDataFetchResponse.getSectionsData();
                        List<ImagesDatum> imagesData = attDataFetchResponse.getImagesData();
                        List<NotAttendedReasonsMaster> notAttendedReasonsMasterList = attDataFetchResponse.getNotAttendedReasonsMasterList();
                        landingActivityNew2.masterDb.insertChildrenData(childrensData);
                        landingActivityNew2.masterDb.insertSectionsData(sectionsData);
                        landingActivityNew2.masterDb.insertImagesData(imagesData);
                        landingActivityNew2.masterDb.insertNotAttendedReasons(notAttendedReasonsMasterList);
                        landingActivityNew2.updateStudentAttIcon();
                        Dialog dialog12 = landingActivityNew2.progressDialog;
                        if (dialog12 == null || !dialog12.isShowing() || landingActivityNew2.isFinishing()) {
                            return;
                        }
                        landingActivityNew2.progressDialog.dismiss();
                        return;
                    }
                    if (attDataFetchResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Dialog dialog13 = landingActivityNew2.progressDialog;
                        if (dialog13 != null && dialog13.isShowing() && !landingActivityNew2.isFinishing()) {
                            landingActivityNew2.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(landingActivityNew2, attDataFetchResponse.getResponseMessage());
                        return;
                    }
                    if (response.body() != null && ((AttDataFetchResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        Dialog dialog14 = landingActivityNew2.progressDialog;
                        if (dialog14 != null && dialog14.isShowing() && !landingActivityNew2.isFinishing()) {
                            landingActivityNew2.progressDialog.dismiss();
                        }
                        landingActivityNew2.getString(R.string.app_name);
                        Utils.showDialogRetry(landingActivityNew2, ((AttDataFetchResponse) response.body()).getResponseMessage());
                        return;
                    }
                    Dialog dialog15 = landingActivityNew2.progressDialog;
                    if (dialog15 != null && dialog15.isShowing() && !landingActivityNew2.isFinishing()) {
                        landingActivityNew2.progressDialog.dismiss();
                    }
                    landingActivityNew2.getString(R.string.app_name);
                    // Any code other than 200, 205 or 302 shows the message stored in
                    // unusedStringOne above.
                    Utils.showDialogWithCallback(landingActivityNew2, landingActivityNew2.unusedStringOne, false);
                    return;
                } catch (Exception e) {
                    Dialog dialog16 = landingActivityNew2.progressDialog;
                    if (dialog16 != null && dialog16.isShowing() && !landingActivityNew2.isFinishing()) {
                        landingActivityNew2.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(landingActivityNew2, landingActivityNew2.getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
            // Teacher list. The dialog is dismissed before anything else, so the branches below
            // only need to pick the text that goes into the single dialog at the end.
            case 2:
                LandingActivityNew landingActivityNew3 = this.activity;
                Dialog dialog17 = landingActivityNew3.progressDialog;
                if (dialog17 != null && dialog17.isShowing() && !landingActivityNew3.isFinishing()) {
                    landingActivityNew3.progressDialog.dismiss();
                }
                try {
                    String str;
                    // str holds that dialog's text. A null body or a null code gives
                    // unknown_error_occurred.
                    if (response.body() == null || ((TeachersDataResponse) response.body()).getResponseCode() == null) {
                        str = landingActivityNew3.getResources().getString(R.string.unknown_error_occurred);
                    } else if (!((TeachersDataResponse) response.body()).getResponseCode().equalsIgnoreCase("200")) {
                        if (response.body() != null && ((TeachersDataResponse) response.body()).getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(landingActivityNew3, ((TeachersDataResponse) response.body()).getResponseMessage());
                            return;
                        } else {
                            if (response.body() != null && ((TeachersDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                                landingActivityNew3.getString(R.string.app_name);
                                Utils.showDialogRetry(landingActivityNew3, ((TeachersDataResponse) response.body()).getResponseMessage());
                                return;
                            }
                            str = ((TeachersDataResponse) response.body()).getResponseMessage();
                        }
                    } else if (((TeachersDataResponse) response.body()).getTeachers_dataList() == null || ((TeachersDataResponse) response.body()).getTeachers_dataList().size() <= 0) {
                        str = landingActivityNew3.getResources().getString(R.string.unknown_error_occurred);
                    } else {
                        // insertTeachersData returns a status string. "SUCCESS", in any case, ends
                        // without a dialog. Any other string is swapped for the generic try-again
                        // text. The registration icon is refreshed before this check, so it
                        // refreshes whether or not the insert succeeded.
                        str = landingActivityNew3.masterDb.insertTeachersData(GlobalDeclarations.user_name, ((TeachersDataResponse) response.body()).getTeachers_dataList());
                        landingActivityNew3.updateEmpRegIcon();
                        if (str.equalsIgnoreCase("SUCCESS")) {
                            return;
                        }
                        str = landingActivityNew3.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    }
                    Utils.showDialogForContext(landingActivityNew3, str);
                    return;
                } catch (Exception e) {
                    Utils.showDialogForContext(landingActivityNew3, landingActivityNew3.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
            default:
                // Every mode other than 0, 1 or 2 is treated as a submission.
                handleSubmission(response);
                return;
        }
    }
}
