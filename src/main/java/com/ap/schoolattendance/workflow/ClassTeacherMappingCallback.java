/*
 * Handles the results of three Retrofit requests made by the class–teacher mapping screen, and the
 * constructor's mode picks which one. Mode 0 loads mediums and class sections, mode 1 saves one
 * mapping, and any other mode loads teachers together with the already mapped classes. Both
 * onFailure and onResponse first close the activity's progress dialog, then read or write fields
 * on the shared ClassTeacherMappingActivity. The server's responseCode string drives each branch:
 * "200" is success, "205" gets a dismiss dialog, "302" gets a retry dialog, and anything else
 * shows the server's message or a generic one. Mode 1 builds the new entry's medium name from the
 * mediums stored by mode 0, so the name stays empty unless mode 0 has already succeeded.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ClassAdapter;
import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FetchTeachersResponse;
import com.ap.schoolattendance.beans.MappedClass;
import com.ap.schoolattendance.beans.MediumClassesResponse;
import com.ap.schoolattendance.beans.MediumData;
import com.ap.schoolattendance.beans.ServiceResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

/**
 * One callback object serves one request, and the handling branch is fixed when the object is
 * built.
 */
public final class ClassTeacherMappingCallback implements Callback {
    /**
     * 0 means mediums and classes, 1 means saving a mapping, and any other value means the teacher
     * fetch; the value must match the type that response.body() is cast to in onResponse.
     */
    public final int mode;
    /**
     * Every dialog, view change and list update in both callbacks goes through this activity.
     */
    public final ClassTeacherMappingActivity activity;

    public ClassTeacherMappingCallback(ClassTeacherMappingActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Used only in the default branch as the preset message, so an IOException that is not a
        // timeout keeps this "connect to internet" text.
        int i = R.string.please_connect_to_internet;
        String errorMessage;
        String message;
        ClassTeacherMappingActivity classTeacherMappingActivity = this.activity;
        switch (this.mode) {
            case 0:
                Dialog dialog = classTeacherMappingActivity.progressDialog;
                // The dialog is dismissed only while it is showing and the activity is not
                // finishing, so a late callback does not touch a window that may already be gone.
                if (dialog != null && dialog.isShowing() && !classTeacherMappingActivity.isFinishing()) {
                    classTeacherMappingActivity.progressDialog.dismiss();
                }
                // The timeout test must come before the IOException test because
                // SocketTimeoutException is an IOException; in the other order every timeout would
                // show the no-internet message.
                boolean timedOut = throwable instanceof SocketTimeoutException;
                if (timedOut) {
                    classTeacherMappingActivity.getString(R.string.app_name);
                    message = classTeacherMappingActivity.getResources().getString(R.string.connection_time_out);
                } else if (throwable instanceof IOException) {
                    classTeacherMappingActivity.getString(R.string.app_name);
                    message = classTeacherMappingActivity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    classTeacherMappingActivity.getString(R.string.app_name);
                    message = classTeacherMappingActivity.getResources().getString(R.string.please_wait_for_some_time);
                }
                // Modes 0 and 1 pass false as the last argument, while the teacher fetch passes
                // true.
                Utils.showDialogWithCallback(classTeacherMappingActivity, message, false);
                return;
            case 1:
                Dialog loadingDialog = classTeacherMappingActivity.progressDialog;
                if (loadingDialog != null && loadingDialog.isShowing() && !classTeacherMappingActivity.isFinishing()) {
                    classTeacherMappingActivity.progressDialog.dismiss();
                }
                boolean requestTimedOut = throwable instanceof SocketTimeoutException;
                if (requestTimedOut) {
                    classTeacherMappingActivity.getString(R.string.app_name);
                    errorMessage = classTeacherMappingActivity.getResources().getString(R.string.connection_time_out);
                } else if (throwable instanceof IOException) {
                    classTeacherMappingActivity.getString(R.string.app_name);
                    errorMessage = classTeacherMappingActivity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    classTeacherMappingActivity.getString(R.string.app_name);
                    errorMessage = classTeacherMappingActivity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(classTeacherMappingActivity, errorMessage, false);
                return;
            default:
                Dialog waitDialog = classTeacherMappingActivity.progressDialog;
                if (waitDialog != null && waitDialog.isShowing() && !classTeacherMappingActivity.isFinishing()) {
                    classTeacherMappingActivity.progressDialog.dismiss();
                }
                boolean timeoutError = throwable instanceof SocketTimeoutException;
                if (timeoutError) {
                    classTeacherMappingActivity.getString(R.string.app_name);
                    i = R.string.connection_time_out;
                } else if (throwable instanceof IOException) {
                    classTeacherMappingActivity.getString(R.string.app_name);
                } else {
                    classTeacherMappingActivity.getString(R.string.app_name);
                    i = R.string.please_wait_for_some_time;
                }
                // Final message for the teacher fetch: SocketTimeoutException gives
                // connection_time_out, any other IOException keeps please_connect_to_internet, and
                // any other throwable gives please_wait_for_some_time.
                Utils.showDialogWithCallback(classTeacherMappingActivity, classTeacherMappingActivity.getResources().getString(i), true);
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String message;
        String errorMessage;
        ClassTeacherMappingActivity classTeacherMappingActivity = this.activity;
        switch (this.mode) {
            case 0:
                Dialog dialog = classTeacherMappingActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !classTeacherMappingActivity.isFinishing()) {
                    classTeacherMappingActivity.progressDialog.dismiss();
                }
                try {
                    // If the body has a different type from the one this mode expects, the cast
                    // throws and the catch below shows the generic retry message.
                    MediumClassesResponse mediumClassesResponse = (MediumClassesResponse) response.body();
                    // Retrofit gives a null body for a non-successful HTTP status, so that case
                    // lands here together with a body that has no responseCode.
                    if (mediumClassesResponse == null || mediumClassesResponse.getResponseCode() == null) {
                        classTeacherMappingActivity.getString(R.string.app_name);
                        message = classTeacherMappingActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (mediumClassesResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // Both lists are stored on the activity before setupBottomSheet is called
                        // with it.
                        classTeacherMappingActivity.mediums = mediumClassesResponse.getMediumList();
                        classTeacherMappingActivity.classSectionList = mediumClassesResponse.getClassSectionList();
                        ClassTeacherMappingActivity.setupBottomSheet(classTeacherMappingActivity);
                        return;
                    } else if (mediumClassesResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(classTeacherMappingActivity, mediumClassesResponse.getResponseMessage());
                        return;
                    } else if (mediumClassesResponse.getResponseCode().equalsIgnoreCase("302")) {
                        classTeacherMappingActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(classTeacherMappingActivity, mediumClassesResponse.getResponseMessage());
                        return;
                    } else if (mediumClassesResponse.getResponseMessage() != null) {
                        classTeacherMappingActivity.getString(R.string.app_name);
                        message = mediumClassesResponse.getResponseMessage();
                    } else {
                        classTeacherMappingActivity.getString(R.string.app_name);
                        message = classTeacherMappingActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(classTeacherMappingActivity, message, false);
                    return;
                } catch (Exception e) {
                    Utils.showDialogForContext(classTeacherMappingActivity, classTeacherMappingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
            case 1:
                Dialog loadingDialog = classTeacherMappingActivity.progressDialog;
                if (loadingDialog != null && loadingDialog.isShowing() && !classTeacherMappingActivity.isFinishing()) {
                    classTeacherMappingActivity.progressDialog.dismiss();
                }
                try {
                    ServiceResponse serviceResponse = (ServiceResponse) response.body();
                    if (serviceResponse != null && serviceResponse.getResponseCode() != null) {
                        if (serviceResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // Builds a local copy of the mapping that was just saved, so the
                            // activity's lists can show it without fetching again; it needs
                            // selectedClassSection to be set, or this throws into the catch.
                            MappedClass mappedClass = new MappedClass();
                            // The school fields are left blank on the local copy.
                            mappedClass.setSchoolId("");
                            mappedClass.setSchoolName("");
                            mappedClass.setClassId(classTeacherMappingActivity.selectedClassSection.getClassSectionId());
                            mappedClass.setClassName(classTeacherMappingActivity.selectedClassSection.getClassSectionName());
                            mappedClass.setMediumId(classTeacherMappingActivity.selectedClassSection.getMediumId());
                            // The medium name is found by a linear scan of mediums, matching the
                            // id without regard to case, and the first match wins. For example,
                            // medium id "2" with mediums [{1,A},{2,B}] gives "B". A null list or
                            // no match leaves the name empty.
                            String mediumName = "";
                            if (classTeacherMappingActivity.mediums != null) {
                                for (int i = 0; i < classTeacherMappingActivity.mediums.size(); i++) {
                                    if (classTeacherMappingActivity.selectedClassSection.getMediumId().equalsIgnoreCase(((MediumData) classTeacherMappingActivity.mediums.get(i)).getMediumId())) {
                                        mediumName = ((MediumData) classTeacherMappingActivity.mediums.get(i)).getMediumName();
                                        break;
                                    }
                                }
                            }
                            mappedClass.setMediumName(mediumName);
                            // The entry is tagged to the chosen teacher only when a teacher list
                            // is loaded, is not empty and a teacher is selected. Otherwise it is
                            // tagged to the logged-in user_name, which is the id the teacher-fetch
                            // branch filters on.
                            mappedClass.setTaggedTeacherId((classTeacherMappingActivity.teachers == null || classTeacherMappingActivity.teachers.size() <= 0 || classTeacherMappingActivity.selectedTeacher == null) ? GlobalDeclarations.user_name : classTeacherMappingActivity.selectedTeacher.getTeacherId());
                            // The same object is added to both lists, and a list that has not been
                            // loaded yet (null) is skipped rather than created.
                            ArrayList filteredClasses = classTeacherMappingActivity.filteredMappedClasses;
                            if (filteredClasses != null) {
                                filteredClasses.add(mappedClass);
                            }
                            ArrayList allClasses = classTeacherMappingActivity.allMappedClasses;
                            if (allClasses != null) {
                                allClasses.add(mappedClass);
                            }
                            new TypedHolder(11);
                            // The success dialog shows the server's message, and a transparent
                            // window background lets the custom layout's own shape show through.
                            Dialog alertDialog = TypedHolder.showCustomAlert(classTeacherMappingActivity, serviceResponse.getResponseMessage());
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button yesButton = (Button) alertDialog.findViewById(R.id.yes);
                            Button noButton = (Button) alertDialog.findViewById(R.id.no);
                            // Only the yes button is offered.
                            yesButton.setVisibility(View.VISIBLE);
                            noButton.setVisibility(View.GONE);
                            // The yes button's click goes to RowAndDialogClickListener with code
                            // 20, which is given this callback and the dialog.
                            yesButton.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(20, this, alertDialog));
                            return;
                        } else if (serviceResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(classTeacherMappingActivity, serviceResponse.getResponseMessage());
                            return;
                        } else if (serviceResponse.getResponseCode().equalsIgnoreCase("302")) {
                            classTeacherMappingActivity.getString(R.string.app_name);
                            Utils.showDialogRetry(classTeacherMappingActivity, serviceResponse.getResponseMessage());
                            return;
                        } else if (serviceResponse.getResponseMessage() != null) {
                            classTeacherMappingActivity.getString(R.string.app_name);
                            errorMessage = serviceResponse.getResponseMessage();
                        } else {
                            classTeacherMappingActivity.getString(R.string.app_name);
                            errorMessage = classTeacherMappingActivity.getResources().getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        // A null body or a body without a responseCode gives the generic
                        // unknown-error text.
                        classTeacherMappingActivity.getString(R.string.app_name);
                        errorMessage = classTeacherMappingActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Every save outcome other than 200, 205 and 302 arrives here and shows its
                    // message with the flag set to false.
                    Utils.showDialogWithCallback(classTeacherMappingActivity, errorMessage, false);
                    return;
                } catch (Exception e) {
                    Utils.showDialogForContext(classTeacherMappingActivity, classTeacherMappingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
            // Teacher fetch: fills the teacher and mapped-class fields, then switches the screen
            // between two layouts depending on whether any teachers came back.
            default:
                Dialog waitDialog = classTeacherMappingActivity.progressDialog;
                if (waitDialog != null && waitDialog.isShowing() && !classTeacherMappingActivity.isFinishing()) {
                    classTeacherMappingActivity.progressDialog.dismiss();
                }
                try {
                    FetchTeachersResponse fetchTeachersResponse = (FetchTeachersResponse) response.body();
                    if (fetchTeachersResponse == null || fetchTeachersResponse.getResponseCode() == null) {
                        classTeacherMappingActivity.getString(R.string.app_name);
                        errorMessage = classTeacherMappingActivity.getResources().getString(R.string.unknown_error_occurred);
                    } else if (fetchTeachersResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // teachers, classSections and allMappedClasses are replaced as a whole by
                        // what the server returned, and the loaded lists decide the layout below.
                        classTeacherMappingActivity.teachers = fetchTeachersResponse.getTeachers();
                        classTeacherMappingActivity.classSections = fetchTeachersResponse.getTeachers();
                        classTeacherMappingActivity.allMappedClasses = fetchTeachersResponse.getMappedClasses();
                        // With no teachers, the screen hides the teacher selector and the
                        // view-mapped link, and shows the add-new button and the header so the
                        // user can map classes to themselves.
                        if (classTeacherMappingActivity.teachers == null || classTeacherMappingActivity.teachers.size() <= 0) {
                            classTeacherMappingActivity.viewMappedDataText.setVisibility(View.GONE);
                            classTeacherMappingActivity.teacherSelectLayout.setVisibility(View.GONE);
                            classTeacherMappingActivity.addNewButton.setVisibility(View.VISIBLE);
                            classTeacherMappingActivity.classTeacherHeader.setVisibility(View.VISIBLE);
                            // With nothing mapped at all, the adapter is removed and the error
                            // layout takes the list's place.
                            if (classTeacherMappingActivity.allMappedClasses == null || classTeacherMappingActivity.allMappedClasses.size() <= 0) {
                                classTeacherMappingActivity.mappedClassesRecycler.setAdapter(null);
                                classTeacherMappingActivity.mappedClassAdapter = null;
                                classTeacherMappingActivity.mappedClassesRecycler.setVisibility(View.GONE);
                                classTeacherMappingActivity.errorLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                            // Only the classes tagged to the logged-in user are listed
                            classTeacherMappingActivity.filteredMappedClasses = new ArrayList();
                            if (classTeacherMappingActivity.allMappedClasses != null) {
                                for (int i = 0; i < classTeacherMappingActivity.allMappedClasses.size(); i++) {
                                    // A mapped class whose taggedTeacherId is null throws here,
                                    // and the catch shows the generic error dialog. Matching
                                    // ignores case, so "T01" and "t01" count as the same user.
                                    if (((MappedClass) classTeacherMappingActivity.allMappedClasses.get(i)).getTaggedTeacherId().equalsIgnoreCase(GlobalDeclarations.user_name)) {
                                        classTeacherMappingActivity.filteredMappedClasses.add((MappedClass) classTeacherMappingActivity.allMappedClasses.get(i));
                                    }
                                }
                            }
                            // Only a non-empty filtered list gets an adapter; ClassAdapter is
                            // built in its mode 2 and given this activity as host before it is
                            // attached.
                            if (classTeacherMappingActivity.filteredMappedClasses.size() > 0) {
                                classTeacherMappingActivity.mappedClassesRecycler.setVisibility(View.VISIBLE);
                                classTeacherMappingActivity.errorLayout.setVisibility(View.GONE);
                                classTeacherMappingActivity.mappedClassAdapter = new ClassAdapter(classTeacherMappingActivity.filteredMappedClasses, 2);
                                classTeacherMappingActivity.mappedClassAdapter.host = classTeacherMappingActivity;
                                classTeacherMappingActivity.mappedClassesRecycler.setLayoutManager(new LinearLayoutManager(classTeacherMappingActivity));
                                classTeacherMappingActivity.mappedClassesRecycler.setAdapter(classTeacherMappingActivity.mappedClassAdapter);
                                return;
                            }
                            // Mapped classes exist but none belong to this user, so the screen
                            // looks the same as when nothing is mapped.
                            classTeacherMappingActivity.mappedClassesRecycler.setVisibility(View.GONE);
                            classTeacherMappingActivity.errorLayout.setVisibility(View.VISIBLE);
                            classTeacherMappingActivity.mappedClassAdapter = null;
                            classTeacherMappingActivity.mappedClassesRecycler.setAdapter(null);
                            return;
                        } else {
                            // When teachers exist, only the selector and the view-mapped link are
                            // shown; the mapped-class list and its adapter are left unchanged.
                            classTeacherMappingActivity.viewMappedDataText.setVisibility(View.VISIBLE);
                            classTeacherMappingActivity.teacherSelectLayout.setVisibility(View.VISIBLE);
                            classTeacherMappingActivity.addNewButton.setVisibility(View.GONE);
                            classTeacherMappingActivity.classTeacherHeader.setVisibility(View.GONE);
                            return;
                        }
                    } else if (fetchTeachersResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(classTeacherMappingActivity, fetchTeachersResponse.getResponseMessage());
                        return;
                    } else if (fetchTeachersResponse.getResponseCode().equalsIgnoreCase("302")) {
                        classTeacherMappingActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(classTeacherMappingActivity, fetchTeachersResponse.getResponseMessage());
                        return;
                    } else if (fetchTeachersResponse.getResponseMessage() != null) {
                        classTeacherMappingActivity.getString(R.string.app_name);
                        errorMessage = fetchTeachersResponse.getResponseMessage();
                    } else {
                        classTeacherMappingActivity.getString(R.string.app_name);
                        errorMessage = classTeacherMappingActivity.getResources().getString(R.string.unknown_error_occurred);
                    }
                    // Unlike modes 0 and 1, the teacher fetch passes true here and in both of its
                    // failure paths.
                    Utils.showDialogWithCallback(classTeacherMappingActivity, errorMessage, true);
                    return;
                } catch (Exception e) {
                    // In this mode an exception also goes through showDialogWithCallback with
                    // true, rather than through showDialogForContext as in the other two modes.
                    classTeacherMappingActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(classTeacherMappingActivity, classTeacherMappingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
        }
    }
}
