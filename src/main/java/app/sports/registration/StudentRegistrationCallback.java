/*
 * Handles the Retrofit replies for four StudentRegistration requests, choosing the branch from the
 * requestType fixed at construction: a class list, a registration submission, a students list or
 * an age-category list. Every path first closes the activity's progress dialog if it is still
 * showing and the activity is not finishing. It then either fills activity state and widgets or
 * shows a message dialog. Successful list replies write straight into the activity's public fields
 * (gameList, selectedList, resultList, classList, filteredList, progressHelper) and set adapters
 * on its spinners and recycler view, so the activity reads those fields afterwards. Server codes
 * 205, 209 and 302 map to three different Utils dialogs, and any other code falls back to the
 * server message or a generic error text.
 */
package app.sports.registration;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.sports.AgeCategoryData;
import com.ap.schoolattendance.beans.sports.AgeCategoryDataResponse;
import com.ap.schoolattendance.beans.sports.ClassDataList;
import com.ap.schoolattendance.beans.sports.ClassDataResponse;
import com.ap.schoolattendance.beans.academicmonitoring.SubmitChildrenRegistrationRes;
import com.ap.schoolattendance.beans.sports.TFStudentsListResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.sports.StudentRegistration;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.audit.ui.QuestionListAdapter;
import app.dialogs.TypedHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one request, and the class is reused for all four by passing a different
 * requestType. The caller must pass the number that matches the endpoint; otherwise the body cast
 * in onResponse throws, and the catch block shows the try-again text.
 */
public final class StudentRegistrationCallback implements Callback {

    // 0: class list, 1: registration submission, 2: students list, otherwise: age categories
    public final int requestType;
    /**
     * Activity whose progress dialog, spinners, list fields and recycler view every branch reads
     * and writes; the isFinishing checks keep a dialog from being dismissed on a screen that is
     * closing.
     */
    public final StudentRegistration registration;

    /**
     * Stores only the activity and the request kind, so the callback is ready to enqueue as soon
     * as it is built.
     */
    public StudentRegistrationCallback(StudentRegistration studentRegistration, int requestType) {
        this.requestType = requestType;
        this.registration = studentRegistration;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        String string;

        switch (this.requestType) {
            case 0: {
                StudentRegistration studentRegistration = this.registration;
                Dialog dialog = studentRegistration.progressDialog;
                // Dismissing only when the dialog exists, is showing and the activity is not
                // finishing avoids touching a window that is being torn down.
                if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                    studentRegistration.progressDialog.dismiss();
                }
                // Example: a read timeout gives the time-out text, any other IOException gives the
                // connect-to-internet text, and any other Throwable gives the please-wait text.
                if (throwable instanceof SocketTimeoutException) {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.connection_time_out);
                } else if (throwable instanceof IOException) {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(studentRegistration, string, false);
                return;
            }
            // The submission failure uses the same three messages as the class-list failure.
            case 1: {
                StudentRegistration studentRegistration = this.registration;
                Dialog dialog = studentRegistration.progressDialog;
                if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                    studentRegistration.progressDialog.dismiss();
                }
                if (throwable instanceof SocketTimeoutException) {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.connection_time_out);
                } else if (throwable instanceof IOException) {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(studentRegistration, string, false);
                return;
            }
            // The students-list failure follows the same steps, so changing one failure message
            // means changing all four branches alike.
            case 2: {
                StudentRegistration studentRegistration = this.registration;
                Dialog dialog = studentRegistration.progressDialog;
                if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                    studentRegistration.progressDialog.dismiss();
                }
                if (throwable instanceof SocketTimeoutException) {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.connection_time_out);
                } else if (throwable instanceof IOException) {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(studentRegistration, string, false);
                return;
            }
            // Age-category failures, and any requestType other than 0, 1 or 2, end here with the
            // same handling.
            default: {
                StudentRegistration studentRegistration = this.registration;
                Dialog dialog = studentRegistration.progressDialog;
                if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                    studentRegistration.progressDialog.dismiss();
                }
                if (throwable instanceof SocketTimeoutException) {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.connection_time_out);
                } else if (throwable instanceof IOException) {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    string = studentRegistration.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(studentRegistration, string, false);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String responseMessage;
        // Default text for the one path that reaches the shared dialog after a 200 reply. In the
        // class-list and age-category branches, a 200 with a null list skips the spinner setup and
        // shows "No data found".
        String message = "No data found";
        switch (this.requestType) {
            // Class list: on code 200 with a list, rebuilds the class spinner; on any other
            // outcome, shows a dialog chosen by the code.
            case 0: {
                try {
                    StudentRegistration studentRegistration = this.registration;
                    Dialog dialog = studentRegistration.progressDialog;
                    // Closed before the body is read, so the repeated dismiss calls in the
                    // branches below do nothing, because isShowing is then false.
                    if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                        studentRegistration.progressDialog.dismiss();
                    }
                    // Retrofit's body() is null when the HTTP status is not successful, which
                    // sends those replies to the unknown-error dialog further down.
                    ClassDataResponse classList = (ClassDataResponse) response.body();
                    if (classList != null) {
                        // The application code is a string inside the body, compared as text; an
                        // HTTP 200 whose body carries another code still goes to the error
                        // branches.
                        if (classList.getResponseCode() != null && classList.getResponseCode().equalsIgnoreCase("200")) {
                            if (classList.getClassDataList() != null) {
                                studentRegistration.gameList = classList.getClassDataList();
                                // Position 0 of the spinner holds the "Select" placeholder, so
                                // spinner position p maps to gameList index p - 1. Example: three
                                // classes give four entries, and choosing position 2 means
                                // gameList.get(1).
                                ArrayList<String> arrayList = new ArrayList<>();
                                // The list is assigned to the activity field before it is filled,
                                // and the loop appends through the field, so both names refer to
                                // the same list.
                                studentRegistration.selectedList = arrayList;
                                arrayList.add("Select");
                                for (int i = 0; i < studentRegistration.gameList.size(); i++) {
                                    studentRegistration.selectedList.add(((ClassDataList) studentRegistration.gameList.get(i)).getClassName());
                                }
                                ArrayAdapter arrayAdapter = new ArrayAdapter(studentRegistration, android.R.layout.simple_spinner_item, studentRegistration.selectedList);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                studentRegistration.classSpinner.setAdapter(arrayAdapter);
                                return;
                            }
                            // Reached when the code is 200 but the list is null; control leaves
                            // the if and shows "No data found" at the shared dialog call.
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                        } else {
                            // 205 uses showDialogDismiss, 209 uses showDialogWithCallback and 302
                            // uses showDialogRetry, each with the server's message; the codes are
                            // distinct, so at most one of these checks matches.
                            if (classList.getResponseCode() != null && classList.getResponseCode().equalsIgnoreCase("205")) {
                                Dialog progressDialog = studentRegistration.progressDialog;
                                if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                    studentRegistration.progressDialog.dismiss();
                                }
                                Utils.showDialogDismiss(studentRegistration, classList.getResponseMessage());
                                return;
                            }
                            if (classList.getResponseCode() != null && classList.getResponseCode().equalsIgnoreCase("209")) {
                                Dialog progressDialog = studentRegistration.progressDialog;
                                if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                    studentRegistration.progressDialog.dismiss();
                                }
                                studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(studentRegistration, classList.getResponseMessage(), false);
                                return;
                            }
                            if (classList.getResponseCode() != null && classList.getResponseCode().equalsIgnoreCase("302")) {
                                Dialog progressDialog = studentRegistration.progressDialog;
                                if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                    studentRegistration.progressDialog.dismiss();
                                }
                                studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogRetry(studentRegistration, classList.getResponseMessage());

                                return;
                            }
                            // For any other code, the server message is shown when both code and
                            // message are present. Example: code "500" with message "Server busy"
                            // shows "Server busy", while a null code or message shows the
                            // unknown-error text.
                            Dialog progressDialog = studentRegistration.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                studentRegistration.progressDialog.dismiss();
                            }
                            if (classList.getResponseCode() != null && classList.getResponseMessage() != null) {
                                responseMessage = classList.getResponseMessage();
                                studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                            } else {
                                studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = studentRegistration.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(studentRegistration, responseMessage, false);
                            return;
                        }
                    } else {
                        // Null-body path: sets message to the unknown-error text and falls through
                        // to the shared dialog call after the if/else.
                        Dialog progressDialog = studentRegistration.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                            studentRegistration.progressDialog.dismiss();
                        }
                        studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                        message = studentRegistration.getResources().getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(studentRegistration, message, false);
                    return;
                } catch (Exception e) {
                    StudentRegistration studentRegistration = this.registration;
                    Dialog dialog = studentRegistration.progressDialog;
                    if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                        studentRegistration.progressDialog.dismiss();
                    }
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(studentRegistration, studentRegistration.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            }
            // Registration submission: on code 200, shows a custom alert with the server message
            // and only a yes button; other codes follow the same 205/209/302/fallback mapping as
            // the class list.
            case 1: {
                try {
                    StudentRegistration studentRegistration = this.registration;
                    Dialog dialog = studentRegistration.progressDialog;
                    if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                        studentRegistration.progressDialog.dismiss();
                    }
                    SubmitChildrenRegistrationRes res = (SubmitChildrenRegistrationRes) response.body();
                    if (res != null) {
                        // Reads response.body() again instead of res; Retrofit returns the same
                        // stored body object each time, so the test matches res.
                        if (response.body() != null && ((SubmitChildrenRegistrationRes) response.body()).getRESPONSE_CODE() != null && ((SubmitChildrenRegistrationRes) response.body()).getRESPONSE_CODE().equalsIgnoreCase("200")) {
                            new TypedHolder(11);

                            // The alert window gets a transparent background, leaving only the
                            // layout's own drawing visible. The no button is hidden, and the yes
                            // button gets an ActionClickListener built from 5, this callback and
                            // the alert before the alert is shown.
                            final Dialog alertDialog = TypedHolder.showCustomAlert(studentRegistration, ((SubmitChildrenRegistrationRes) response.body()).getRESPONSE_MESSAGE());
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button button = (Button) alertDialog.findViewById(R.id.yes);
                            ((Button) alertDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                            button.setOnClickListener(new ActionClickListener(5, this, alertDialog));
                            alertDialog.show();

                            return;
                        }
                        // Reached only when the code is not 200; the same code-to-dialog mapping
                        // as the class-list branch follows.
                        if (res.getRESPONSE_CODE() != null && res.getRESPONSE_CODE().equalsIgnoreCase("205")) {
                            Dialog progressDialog = studentRegistration.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                studentRegistration.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(studentRegistration, res.getRESPONSE_MESSAGE());
                            return;
                        }
                        if (res.getRESPONSE_CODE() != null && res.getRESPONSE_CODE().equalsIgnoreCase("209")) {
                            Dialog progressDialog = studentRegistration.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                studentRegistration.progressDialog.dismiss();
                            }
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(studentRegistration, res.getRESPONSE_MESSAGE(), false);
                            return;
                        }
                        if (res.getRESPONSE_CODE() != null && res.getRESPONSE_CODE().equalsIgnoreCase("302")) {
                            Dialog progressDialog = studentRegistration.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                studentRegistration.progressDialog.dismiss();
                            }
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(studentRegistration, res.getRESPONSE_MESSAGE());
                            return;
                        }
                        Dialog progressDialog = studentRegistration.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                            studentRegistration.progressDialog.dismiss();
                        }
                        // Fallback for unlisted codes: the server message if the code and message
                        // are both present, otherwise the unknown-error text.
                        if (res.getRESPONSE_CODE() != null && res.getRESPONSE_MESSAGE() != null) {
                            responseMessage = res.getRESPONSE_MESSAGE();
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                        } else {
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = studentRegistration.getResources().getString(R.string.unknown_error_occurred);
                        }
                        Utils.showDialogWithCallback(studentRegistration, responseMessage, false);
                        return;
                    }
                    // A null body, such as from a non-2xx HTTP status, ends here with the
                    // unknown-error text.
                    Dialog progressDialog = studentRegistration.progressDialog;
                    if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                        studentRegistration.progressDialog.dismiss();
                    }
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    message = studentRegistration.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(studentRegistration, message, false);
                    return;
                } catch (Exception e) {
                    StudentRegistration studentRegistration = this.registration;
                    Dialog dialog = studentRegistration.progressDialog;
                    if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                        studentRegistration.progressDialog.dismiss();
                    }
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(studentRegistration, studentRegistration.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            }
            // Students list: on 200 with a list, shows the search field, fills the recycler view
            // through a QuestionListAdapter and shows the submit button; on 200 without a list, it
            // resets the screen.
            case 2: {
                try {
                    StudentRegistration studentRegistration = this.registration;
                    // Unlike the other branches, the progress dialog is closed only after the body
                    // is checked, once on each path.
                    TFStudentsListResponse data = (TFStudentsListResponse) response.body();
                    if (data != null) {
                        Dialog dialog = studentRegistration.progressDialog;
                        if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                            studentRegistration.progressDialog.dismiss();
                        }
                        if (data.getResponseCode() != null && data.getResponseCode().equalsIgnoreCase("200")) {
                            // resultList is the list the submit click scans for "Y" flags; the
                            // submit button is made visible only after it has been set here.
                            studentRegistration.resultList = data.getStudentsList();
                            if (studentRegistration.resultList != null) {
                                studentRegistration.searchEdit.setVisibility(View.VISIBLE);
                                // A new adapter and layout manager are created on each successful
                                // load, replacing any earlier list shown in the recycler view.
                                studentRegistration.progressHelper = new QuestionListAdapter(data.getStudentsList(), studentRegistration);
                                studentRegistration.childRecyclerView.setLayoutManager(new LinearLayoutManager(studentRegistration));
                                studentRegistration.childRecyclerView.setAdapter(studentRegistration.progressHelper);
                                studentRegistration.submitButton.setVisibility(View.VISIBLE);
                                return;
                            }
                            // On 200 with no students, the class spinner returns to its "Select"
                            // entry, the stored search text is cleared, the list is emptied and
                            // the submit button is hidden before the no-data message appears.
                            studentRegistration.classSpinner.setSelection(0);
                            studentRegistration.searchText = "";
                            studentRegistration.childRecyclerView.setAdapter(null);
                            studentRegistration.submitButton.setVisibility(View.GONE);
                            Utils.showDialogForContext(studentRegistration, "No Data found");
                            return;
                        }
                        // Error codes map as in the other branches: 205 to showDialogDismiss, 209
                        // to showDialogWithCallback, 302 to showDialogRetry.
                        if (data.getResponseCode() != null && data.getResponseCode().equalsIgnoreCase("205")) {
                            Dialog progressDialog = studentRegistration.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                studentRegistration.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(studentRegistration, data.getResponseMessage());
                            return;
                        }
                        if (data.getResponseCode() != null && data.getResponseCode().equalsIgnoreCase("209")) {
                            Dialog progressDialog = studentRegistration.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                studentRegistration.progressDialog.dismiss();
                            }
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(studentRegistration, data.getResponseMessage(), false);
                            return;
                        }
                        if (data.getResponseCode() != null && data.getResponseCode().equalsIgnoreCase("302")) {
                            Dialog progressDialog = studentRegistration.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                studentRegistration.progressDialog.dismiss();
                            }
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(studentRegistration, data.getResponseMessage());
                            return;
                        }
                        // Other codes show the server message when code and message are both
                        // present, and the unknown-error text otherwise.
                        Dialog progressDialog = studentRegistration.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                            studentRegistration.progressDialog.dismiss();
                        }
                        if (data.getResponseCode() != null && data.getResponseMessage() != null) {
                            responseMessage = data.getResponseMessage();
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                        } else {
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                            responseMessage = studentRegistration.getResources().getString(R.string.unknown_error_occurred);
                        }
                        Utils.showDialogWithCallback(studentRegistration, responseMessage, false);
                        return;
                    }
                    // Null body: closes the progress dialog and shows the unknown-error text.
                    Dialog dialog = studentRegistration.progressDialog;
                    if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                        studentRegistration.progressDialog.dismiss();
                    }
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    message = studentRegistration.getResources().getString(R.string.unknown_error_occurred);
                    Utils.showDialogWithCallback(studentRegistration, message, false);
                    return;
                } catch (Exception e) {
                    StudentRegistration studentRegistration = this.registration;
                    Dialog dialog = studentRegistration.progressDialog;
                    if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                        studentRegistration.progressDialog.dismiss();
                    }
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(studentRegistration, studentRegistration.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            }
            // Any other requestType loads age categories. The steps match the class-list branch,
            // but it fills classList and filteredList and sets the adapter on ageCatSpinner.
            default: {
                try {
                    StudentRegistration studentRegistration = this.registration;
                    Dialog dialog = studentRegistration.progressDialog;
                    if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                        studentRegistration.progressDialog.dismiss();
                    }
                    AgeCategoryDataResponse ageCategoryDataResponse = (AgeCategoryDataResponse) response.body();
                    if (ageCategoryDataResponse != null) {
                        if (ageCategoryDataResponse.getResponseCode() != null && ageCategoryDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                            if (ageCategoryDataResponse.getAgeCategoryList() != null) {
                                studentRegistration.classList = ageCategoryDataResponse.getAgeCategoryList();
                                ArrayList<String> arrayList = new ArrayList<>();
                                studentRegistration.filteredList = arrayList;
                                // The same "Select" offset as the class spinner applies: position
                                // p of ageCatSpinner maps to classList index p - 1, so two
                                // categories give three entries.
                                arrayList.add("Select");
                                for (int i = 0; i < studentRegistration.classList.size(); i++) {
                                    studentRegistration.filteredList.add(((AgeCategoryData) studentRegistration.classList.get(i)).getAgeCategoryName());
                                }
                                ArrayAdapter arrayAdapter = new ArrayAdapter(studentRegistration, android.R.layout.simple_spinner_item, studentRegistration.filteredList);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                studentRegistration.ageCatSpinner.setAdapter(arrayAdapter);
                                return;
                            }
                            // Code 200 with a null category list falls to the shared call and
                            // shows "No data found".
                            studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                        } else {
                            // Codes map as in the class-list branch: 205 to the dismiss dialog,
                            // 209 to the callback dialog, 302 to the retry dialog, and any other
                            // code to the server message or the unknown-error text.
                            if (ageCategoryDataResponse.getResponseCode() != null && ageCategoryDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                                Dialog progressDialog = studentRegistration.progressDialog;
                                if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                    studentRegistration.progressDialog.dismiss();
                                }
                                Utils.showDialogDismiss(studentRegistration, ageCategoryDataResponse.getResponseMessage());
                                return;
                            }
                            if (ageCategoryDataResponse.getResponseCode() != null && ageCategoryDataResponse.getResponseCode().equalsIgnoreCase("209")) {
                                Dialog progressDialog = studentRegistration.progressDialog;
                                if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                    studentRegistration.progressDialog.dismiss();
                                }
                                studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogWithCallback(studentRegistration, ageCategoryDataResponse.getResponseMessage(), false);
                                return;
                            }
                            if (ageCategoryDataResponse.getResponseCode() != null && ageCategoryDataResponse.getResponseCode().equalsIgnoreCase("302")) {
                                Dialog progressDialog = studentRegistration.progressDialog;
                                if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                    studentRegistration.progressDialog.dismiss();
                                }
                                studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                                Utils.showDialogRetry(studentRegistration, ageCategoryDataResponse.getResponseMessage());
                                return;
                            }
                            Dialog progressDialog = studentRegistration.progressDialog;
                            if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                                studentRegistration.progressDialog.dismiss();
                            }
                            if (ageCategoryDataResponse.getResponseCode() != null && ageCategoryDataResponse.getResponseMessage() != null) {
                                responseMessage = ageCategoryDataResponse.getResponseMessage();
                                studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                            } else {
                                studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                                responseMessage = studentRegistration.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(studentRegistration, responseMessage, false);
                            return;
                        }
                    } else {
                        // Null body: sets message to the unknown-error text for the shared dialog
                        // call below.
                        Dialog progressDialog = studentRegistration.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing() && !studentRegistration.isFinishing()) {
                            studentRegistration.progressDialog.dismiss();
                        }
                        studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                        message = studentRegistration.getResources().getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(studentRegistration, message, false);
                    return;
                } catch (Exception e) {
                    StudentRegistration studentRegistration = this.registration;
                    Dialog dialog = studentRegistration.progressDialog;
                    if (dialog != null && dialog.isShowing() && !studentRegistration.isFinishing()) {
                        studentRegistration.progressDialog.dismiss();
                    }
                    studentRegistration.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(studentRegistration, studentRegistration.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            }
        }
    }
}
