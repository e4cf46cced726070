/*
 * Receives Retrofit results for three text book requests made by one TextBookActivity, and caseId
 * says which one. Case 0 expects a TextBookTitleSubmissionRes, case 1 a TextBookTitleResponse, and
 * any other value a TextBookClassesResponse. Each path closes the activity's progress dialog, then
 * either fills the screen or shows a dialog chosen by the server's responseCode string. Code 200
 * means success, 205 gets a dismiss dialog, 302 gets a retry dialog, and any other code, or a
 * missing code or body, shows the server message or a generic error. Some paths also move
 * classesSpinner back to position 0.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TextBookClasses;
import com.ap.schoolattendance.beans.TextBookClassesResponse;
import com.ap.schoolattendance.beans.TextBookTitleAdapter;
import com.ap.schoolattendance.beans.TextBookTitleResponse;
import com.ap.schoolattendance.beans.TextBookTitleSubmissionRes;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * caseId must match the call this callback is enqueued on, because onResponse casts the body to
 * the type that branch expects.
 */
public final class TextBookCallback implements Callback {
    public final int caseId;
    public final TextBookActivity activity;

    public TextBookCallback(TextBookActivity textBookActivity, int caseId) {
        this.caseId = caseId;
        this.activity = textBookActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // All three branches choose the message the same way. Only cases 0 and 1 go on to reset
        // classesSpinner.
        switch (this.caseId) {
            case 0:
                TextBookActivity textBookActivity = this.activity;
                Dialog dialog = textBookActivity.progressDialog;
                // The guard skips dismiss when the dialog is absent, already hidden, or the
                // activity is finishing.
                if (dialog != null && dialog.isShowing() && !textBookActivity.isFinishing()) {
                    textBookActivity.progressDialog.dismiss();
                }
                String string;
                // The timeout test must come first, because SocketTimeoutException is itself an
                // IOException; testing IOException first would show the no-connection text for
                // timeouts. Example: a read timeout gives connection_time_out, an
                // UnknownHostException gives please_connect_to_internet, and a throwable that is
                // not an IOException gives please_wait_for_some_time.
                if (th instanceof SocketTimeoutException) {
                    textBookActivity.getString(R.string.app_name);
                    string = textBookActivity.getResources().getString(R.string.connection_time_out);
                } else {
                    boolean isNetworkError = th instanceof IOException;
                    textBookActivity.getString(R.string.app_name);
                    string = isNetworkError ? textBookActivity.getResources().getString(R.string.please_connect_to_internet)
                            : textBookActivity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(textBookActivity, string, false);
                textBookActivity.classesSpinner.setSelection(0);
                return;
            case 1:
                TextBookActivity textBookActivity2 = this.activity;
                Dialog dialog2 = textBookActivity2.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !textBookActivity2.isFinishing()) {
                    textBookActivity2.progressDialog.dismiss();
                }
                String string2;
                if (th instanceof SocketTimeoutException) {
                    textBookActivity2.getString(R.string.app_name);
                    string2 = textBookActivity2.getResources().getString(R.string.connection_time_out);
                } else {
                    boolean isNetworkError2 = th instanceof IOException;
                    textBookActivity2.getString(R.string.app_name);
                    string2 = isNetworkError2 ? textBookActivity2.getResources().getString(R.string.please_connect_to_internet)
                            : textBookActivity2.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(textBookActivity2, string2, false);
                textBookActivity2.classesSpinner.setSelection(0);
                return;
            // The message is chosen as in cases 0 and 1, but here classesSpinner keeps its current
            // selection.
            default:
                TextBookActivity textBookActivity3 = this.activity;
                Dialog dialog3 = textBookActivity3.progressDialog;
                if (dialog3 != null && dialog3.isShowing() && !textBookActivity3.isFinishing()) {
                    textBookActivity3.progressDialog.dismiss();
                }
                String string3;
                if (th instanceof SocketTimeoutException) {
                    textBookActivity3.getString(R.string.app_name);
                    string3 = textBookActivity3.getResources().getString(R.string.connection_time_out);
                } else {
                    boolean isNetworkError3 = th instanceof IOException;
                    textBookActivity3.getString(R.string.app_name);
                    string3 = isNetworkError3 ? textBookActivity3.getResources().getString(R.string.please_connect_to_internet)
                            : textBookActivity3.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(textBookActivity3, string3, false);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.caseId) {
            case 0:
                TextBookActivity textBookActivity = this.activity;
                String string;
                try {
                    // The cast is inside the try, so a body of another type lands in the catch
                    // below and shows the generic try-again message.
                    TextBookTitleSubmissionRes textBookTitleRes = (TextBookTitleSubmissionRes) response.body();
                    if (textBookTitleRes != null) {
                        // responseCode is compared as a string, ignoring case. A null code fails
                        // every test below and ends in the unknown_error_occurred branch.
                        if (textBookTitleRes.getResponseCode() != null && textBookTitleRes.getResponseCode().equalsIgnoreCase("200")) {
                            Dialog dialog = textBookActivity.progressDialog;
                            if (dialog != null && dialog.isShowing() && !textBookActivity.isFinishing()) {
                                textBookActivity.progressDialog.dismiss();
                            }
                            textBookActivity.getString(R.string.app_name);
                            // On success the server's message is shown in the same callback dialog
                            // used for errors. The code then falls through to reset classesSpinner
                            // below.
                            string = textBookTitleRes.getResponseMessage();
                        } else if (textBookTitleRes.getResponseCode() != null && textBookTitleRes.getResponseCode().equalsIgnoreCase("205")) {
                            Dialog dialog2 = textBookActivity.progressDialog;
                            if (dialog2 != null && dialog2.isShowing() && !textBookActivity.isFinishing()) {
                                textBookActivity.progressDialog.dismiss();
                            }
                            // Code 205 returns early with a dismiss dialog and leaves
                            // classesSpinner unchanged.
                            Utils.showDialogDismiss(textBookActivity, textBookTitleRes.getResponseMessage());
                            return;
                        } else if (textBookTitleRes.getResponseCode() == null || !textBookTitleRes.getResponseCode().equalsIgnoreCase("302")) {
                            if (textBookTitleRes.getResponseCode() == null || !textBookTitleRes.getResponseCode().equalsIgnoreCase("305")) {
                                Dialog dialog3 = textBookActivity.progressDialog;
                                if (dialog3 != null && dialog3.isShowing() && !textBookActivity.isFinishing()) {
                                    textBookActivity.progressDialog.dismiss();
                                }
                                // Example: a code of "500" with the message "Invalid data" shows
                                // "Invalid data"; the same code with a null message shows
                                // unknown_error_occurred.
                                if (textBookTitleRes.getResponseCode() != null) {
                                    if (textBookTitleRes.getResponseMessage() != null) {
                                        textBookActivity.getString(R.string.app_name);
                                        string = textBookTitleRes.getResponseMessage();
                                    } else {
                                        textBookActivity.getString(R.string.app_name);
                                        string = textBookActivity.getResources().getString(R.string.unknown_error_occurred);
                                    }
                                } else {
                                    textBookActivity.getString(R.string.app_name);
                                    string = textBookActivity.getResources().getString(R.string.unknown_error_occurred);
                                }
                            } else {
                                Dialog dialog4 = textBookActivity.progressDialog;
                                if (dialog4 != null && dialog4.isShowing() && !textBookActivity.isFinishing()) {
                                    textBookActivity.progressDialog.dismiss();
                                }
                                textBookActivity.getString(R.string.app_name);
                                string = textBookTitleRes.getResponseMessage();
                            }
                            Utils.showDialogWithCallback(textBookActivity, string, false);
                            return;
                        } else {
                            // Only code 302 reaches here, and it gets a retry dialog with the
                            // server message.
                            Dialog dialog5 = textBookActivity.progressDialog;
                            if (dialog5 != null && dialog5.isShowing() && !textBookActivity.isFinishing()) {
                                textBookActivity.progressDialog.dismiss();
                            }
                            textBookActivity.getString(R.string.app_name);
                            Utils.showDialogRetry(textBookActivity, textBookTitleRes.getResponseMessage());
                            return;
                        }
                    } else {
                        Dialog dialog6 = textBookActivity.progressDialog;
                        if (dialog6 != null && dialog6.isShowing() && !textBookActivity.isFinishing()) {
                            textBookActivity.progressDialog.dismiss();
                        }
                        textBookActivity.getString(R.string.app_name);
                        string = textBookActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Reached only for a null body or code 200. Both show the chosen text and then
                    // put classesSpinner back to position 0.
                    Utils.showDialogWithCallback(textBookActivity, string, false);
                    textBookActivity.classesSpinner.setSelection(0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Dialog dialog7 = textBookActivity.progressDialog;
                    if (dialog7 != null && dialog7.isShowing() && !textBookActivity.isFinishing()) {
                        textBookActivity.progressDialog.dismiss();
                    }
                    textBookActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(textBookActivity, textBookActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    textBookActivity.classesSpinner.setSelection(0);
                    return;
                }
            case 1:
                TextBookActivity textBookActivity2 = this.activity;
                // Unlike case 0, the cast runs before the try, so the catch below does not cover a
                // body of another type.
                TextBookTitleResponse titleResponse = (TextBookTitleResponse) response.body();
                try {
                    // A missing body or code is handled first, so the later branches can call
                    // equalsIgnoreCase on the code safely.
                    if (titleResponse == null || titleResponse.getResponseCode() == null) {
                        Dialog dialog8 = textBookActivity2.progressDialog;
                        if (dialog8 != null && dialog8.isShowing() && !textBookActivity2.isFinishing()) {
                            textBookActivity2.progressDialog.dismiss();
                        }
                        textBookActivity2.getString(R.string.app_name);
                        Utils.showDialogWithCallback(textBookActivity2, textBookActivity2.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    } else if (titleResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (titleResponse.getTextBookTitles() != null) {
                            // The title list replaces selectedItems, and its first entry alone
                            // decides the submit button: isEditable "N" (any case) hides it, and
                            // any other value shows it. An empty list makes get(0) throw, and the
                            // catch turns that into the generic error dialog.
                            textBookActivity2.selectedItems = titleResponse.getTextBookTitles();
                            if (textBookActivity2.selectedItems.get(0).getIsEditable().equalsIgnoreCase("N")) {
                                textBookActivity2.submitButton.setVisibility(View.GONE);
                            } else {
                                textBookActivity2.submitButton.setVisibility(View.VISIBLE);
                            }
                            // A new layout manager and a new TextBookTitleAdapter are set on each
                            // success, so the list shows the latest selectedItems.
                            textBookActivity2.textBookListView.setLayoutManager(new LinearLayoutManager(textBookActivity2.getApplicationContext()));
                            textBookActivity2.textBookListView.setAdapter(new TextBookTitleAdapter(textBookActivity2.selectedItems, textBookActivity2));
                            textBookActivity2.progressDialog.dismiss();
                            return;
                        }
                        // A 200 with no title list shows the server message in a dismiss dialog
                        // rather than filling the list.
                        textBookActivity2.progressDialog.dismiss();
                        Utils.showDialogDismiss(textBookActivity2, titleResponse.getResponseMessage());
                        return;
                    } else if (titleResponse.getResponseCode() == null || !titleResponse.getResponseCode().equalsIgnoreCase("205")) {
                        if (titleResponse.getResponseCode() == null || !titleResponse.getResponseCode().equalsIgnoreCase("302")) {
                            Dialog dialog9 = textBookActivity2.progressDialog;
                            if (dialog9 != null && dialog9.isShowing() && !textBookActivity2.isFinishing()) {
                                textBookActivity2.progressDialog.dismiss();
                            }
                            if (titleResponse.getResponseCode() != null) {
                                if (titleResponse.getResponseMessage() != null) {
                                    textBookActivity2.getString(R.string.app_name);
                                    string = titleResponse.getResponseMessage();
                                } else {
                                    textBookActivity2.getString(R.string.app_name);
                                    string = textBookActivity2.getResources().getString(R.string.unknown_error_occurred);
                                }
                            } else {
                                textBookActivity2.getString(R.string.app_name);
                                string = textBookActivity2.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(textBookActivity2, string, false);
                            return;
                        }
                        Dialog dialog10 = textBookActivity2.progressDialog;
                        if (dialog10 != null && dialog10.isShowing() && !textBookActivity2.isFinishing()) {
                            textBookActivity2.progressDialog.dismiss();
                        }
                        textBookActivity2.getString(R.string.app_name);
                        Utils.showDialogRetry(textBookActivity2, titleResponse.getResponseMessage());
                        return;
                    } else {
                        // Only code 205 reaches this branch.
                        Dialog dialog11 = textBookActivity2.progressDialog;
                        if (dialog11 != null && dialog11.isShowing() && !textBookActivity2.isFinishing()) {
                            textBookActivity2.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(textBookActivity2, titleResponse.getResponseMessage());
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Dialog dialog12 = textBookActivity2.progressDialog;
                    if (dialog12 != null && dialog12.isShowing() && !textBookActivity2.isFinishing()) {
                        textBookActivity2.progressDialog.dismiss();
                    }
                    textBookActivity2.getString(R.string.app_name);
                    Utils.showDialogWithCallback(textBookActivity2, textBookActivity2.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            default:
                TextBookActivity textBookActivity3 = this.activity;
                // The dialog is dismissed before the body is read, so the guarded dismiss calls
                // below find it hidden and do nothing.
                textBookActivity3.progressDialog.dismiss();
                try {
                    new TextBookClassesResponse();
                    // The cast is inside the try, so a body of the wrong type is handled by the
                    // catch at the end.
                    TextBookClassesResponse textBookClassesRes = (TextBookClassesResponse) response.body();
                    if (textBookClassesRes == null || textBookClassesRes.getResponseCode() == null) {
                        Dialog dialog13 = textBookActivity3.progressDialog;
                        if (dialog13 != null && dialog13.isShowing() && !textBookActivity3.isFinishing()) {
                            textBookActivity3.progressDialog.dismiss();
                        }
                        textBookActivity3.getString(R.string.app_name);
                        Utils.showDialogWithCallback(textBookActivity3, textBookActivity3.getResources().getString(R.string.unknown_error_occurred), false);
                        return;
                    } else if (textBookClassesRes.getResponseCode().equalsIgnoreCase("200")) {
                        // The old list is emptied before the reference is replaced. mediumList is
                        // then cleared so that repeated responses do not pile up entries. If
                        // getClasses() returns null, the iterator call throws and the catch shows
                        // the error dialog.
                        textBookActivity3.textBookClasses.clear();
                        textBookActivity3.textBookClasses = textBookClassesRes.getClasses();
                        ArrayList<String> arrayList = new ArrayList<>();
                        textBookActivity3.mediumList.clear();
                        // Keep one entry per medium
                        Iterator<TextBookClasses> it = textBookActivity3.textBookClasses.iterator();
                        while (it.hasNext()) {
                            TextBookClasses next = it.next();
                            String mediumId = next.getMediumId();
                            boolean z = false;
                            int i3 = 0;
                            while (true) {
                                // A linear search compares mediumId values ignoring case, and the
                                // first class seen for each medium is the one kept. Example:
                                // classes with mediums "1", "2", "1" leave mediumList holding the
                                // first "1" class and the "2" class.
                                if (i3 >= textBookActivity3.mediumList.size()) {
                                    break;
                                } else if (textBookActivity3.mediumList.get(i3).getMediumId().equalsIgnoreCase(mediumId)) {
                                    z = true;
                                    break;
                                } else {
                                    i3++;
                                }
                            }
                            if (!z) {
                                textBookActivity3.mediumList.add(next);
                            }
                        }
                        arrayList.clear();
                        // The placeholder takes position 0, so spinner position p matches
                        // mediumList.get(p - 1).
                        arrayList.add("Select Medium");
                        for (int i4 = 0; i4 < textBookActivity3.mediumList.size(); i4++) {
                            arrayList.add(textBookActivity3.mediumList.get(i4).getMediumName());
                        }
                        // The adapter holds only name strings, so the class objects behind each
                        // name stay in mediumList.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(textBookActivity3, 17367048, arrayList);
                        arrayAdapter.setDropDownViewResource(17367049);
                        textBookActivity3.mediumSpinner.setAdapter(arrayAdapter);
                        return;
                    } else if (textBookClassesRes.getResponseCode() == null || !textBookClassesRes.getResponseCode().equalsIgnoreCase("205")) {
                        if (textBookClassesRes.getResponseCode() == null || !textBookClassesRes.getResponseCode().equalsIgnoreCase("302")) {
                            Dialog dialog14 = textBookActivity3.progressDialog;
                            if (dialog14 != null && dialog14.isShowing() && !textBookActivity3.isFinishing()) {
                                textBookActivity3.progressDialog.dismiss();
                            }
                            if (textBookClassesRes.getResponseCode() != null) {
                                if (textBookClassesRes.getResponseMessage() != null) {
                                    textBookActivity3.getString(R.string.app_name);
                                    string = textBookClassesRes.getResponseMessage();
                                } else {
                                    textBookActivity3.getString(R.string.app_name);
                                    string = textBookActivity3.getResources().getString(R.string.unknown_error_occurred);
                                }
                            } else {
                                textBookActivity3.getString(R.string.app_name);
                                string = textBookActivity3.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(textBookActivity3, string, false);
                            return;
                        }
                        Dialog dialog15 = textBookActivity3.progressDialog;
                        if (dialog15 != null && dialog15.isShowing() && !textBookActivity3.isFinishing()) {
                            textBookActivity3.progressDialog.dismiss();
                        }
                        textBookActivity3.getString(R.string.app_name);
                        Utils.showDialogRetry(textBookActivity3, textBookClassesRes.getResponseMessage());
                        return;
                    } else {
                        Dialog dialog16 = textBookActivity3.progressDialog;
                        if (dialog16 != null && dialog16.isShowing() && !textBookActivity3.isFinishing()) {
                            textBookActivity3.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(textBookActivity3, textBookClassesRes.getResponseMessage());
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Dialog dialog17 = textBookActivity3.progressDialog;
                    if (dialog17 != null && dialog17.isShowing() && !textBookActivity3.isFinishing()) {
                        textBookActivity3.progressDialog.dismiss();
                    }
                    // This catch reports through showErrorDialog, not the callback dialog the
                    // other branches use.
                    Utils.showErrorDialog(textBookActivity3, textBookActivity3.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
        }
    }
}
