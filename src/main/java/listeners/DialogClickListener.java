/*
 * Handles clicks from many dialogs, list rows and dropdowns with one class: the int action fixed
 * at construction picks a branch in onClick, and owner and argument are cast to whatever types
 * that branch expects. Most branches close a dialog and then open another screen, finish an
 * activity or call back into an adapter or listener. The attendance branches and submitIfsRequest
 * build a request from the owning activity, send it through ApiClient when a network is present,
 * and otherwise write to the encrypted local database through MasterDB. Session data (user,
 * session, school, version) and IFS counts come from static GlobalDeclarations fields and
 * preferences, which the IFS path also updates. A mismatch between action and the runtime types of
 * owner or argument surfaces only on click, as a ClassCastException.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ApiResponseCallback;
import app.adapters.AuditValueFilterPredicate;
import app.listeners.CaptureActionListener;
import app.adapters.BankAccountViewHolder;
import app.adapters.ClassAdapter;
import app.adapters.LeaveApprovalAdapter;
import app.adapters.LeaveDetailAdapter;
import app.adapters.LeaveRequestFormViewHolder;
import app.adapters.MultiTypeAdapter;
import app.adapters.MultiViewTypeAdapter;
import app.adapters.OptionsObservationsAdapter;
import app.adapters.TeacherSelectionCallback;
import app.adapters.TeacherRadioViewHolder;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import app.adapter.list.MarksAdapter;
import app.adapter.list.MarksViewHolder;
import app.network.ApiClient;
import app.calrinex.performance.ScoreConstants;
import app.response.ResponseCallback;
import app.adapters2.ItemSelectListener;
import app.adapters2.OnStatusChangeListener;
import app.adapters2.ReportListAdapter;
import app.ui.DropdownItemListener;
import app.ui.DropdownListener;
import app.ui.SearchableDropdownDialog;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.ImageCaptureActivity;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataSubRequest;
import com.ap.schoolattendance.beans.AttendanceImageDatum;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpRequest;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.IFSFormData;
import com.ap.schoolattendance.beans.IFSSavedResponse;
import com.ap.schoolattendance.beans.IFSStudentData;
import com.ap.schoolattendance.beans.IfsSubmissionRequest;
import com.ap.schoolattendance.beans.StudentTabletData;
import com.ap.schoolattendance.beans.StudentsAttendanceDatum;
import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.beans.TeacherData;
import com.ap.schoolattendance.beans.bank_details.AccountDetail;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.teachtoolobservations.BehaviorScore;
import com.ap.schoolattendance.beans.teachtoolobservations.MandalLevelPriority;
import com.ap.schoolattendance.beans.teachtoolobservations.ObservationsData;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AtalActivity;
import com.ap.schoolattendance.workflow.AttendanceSubmitCallback;
import com.ap.schoolattendance.workflow.AttendanceWithMealActivity;
import com.ap.schoolattendance.workflow.ByjusLearningProgressActivity;
import com.ap.schoolattendance.workflow.ChangePassword;
import com.ap.schoolattendance.workflow.DashboardResponseCallback;
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity;
import com.ap.schoolattendance.workflow.ForgetPasswordActivity;
import com.ap.schoolattendance.workflow.ForgotPasswordConfirmationActivity;
import com.ap.schoolattendance.workflow.ForgotPasswordOTPVerificationActivity;
import com.ap.schoolattendance.workflow.ForgotPasswordUserVerificationActivity;
import com.ap.schoolattendance.workflow.FragmentResponseCallback;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.GnanPrakasResponseCallback;
import com.ap.schoolattendance.workflow.IFSTabletDistributionActivity;
import com.ap.schoolattendance.workflow.ImageLoadTask;
import com.ap.schoolattendance.workflow.InfraTransferSubmissionCallback;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.LoginActivity;
import com.ap.schoolattendance.workflow.MapLanguageCallback;
import com.ap.schoolattendance.workflow.MenuChangePassword;
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity;
import com.ap.schoolattendance.workflow.bankDetails.BankDetailsActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveReportActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveSanctionActivity;
import com.ap.schoolattendance.workflow.lighthouse.VocationalTrainerProfileApprovalActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.AllocateTeacherTask;
import com.ap.schoolattendance.workmanager.StudentAttendanceSavedWorker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.sqlcipher.database.SQLiteStatement;

/**
 * Click handler shared by several dialogs and list items; {@code action} selects the behaviour.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick. Values 0 to 28 have their own cases, and any other value falls
     * to the default branch, which expects a MenuChangePassword owner.
     */
    public final int action;
    /**
     * Object the branch reads state from or calls back into, such as an activity, an adapter, a
     * response callback or a view holder. Its required type depends entirely on action.
     */
    public final Object owner;
    /**
     * Usually the dialog to dismiss or cancel. For actions 3, 5 to 12 it is instead a view holder,
     * a data item or a Context, as each case casts it.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them. The action, owner and argument must be chosen
     * together, because no validation happens until the click.
     */
    public DialogClickListener(int action, Object owner, Object argument) {
        this.action = action;
        this.owner = owner;
        this.argument = argument;
    }
    /**
     * Shortcut for action 13. The dialog goes into argument and the task into owner, which is the
     * order case 13 reads them: it dismisses the dialog first, then runs the task.
     */
    public DialogClickListener(Dialog dialog, AllocateTeacherTask callable) {
        this.action = 13;
        this.argument = dialog;
        this.owner = callable;
    }

    // Submits the IFS tablet distribution online, or stores it locally when there is no connection.
    private final void submitIfsRequest() {
        // Used by action 24. The owner must be the IFS tablet distribution activity, and the
        // argument the confirmation dialog that is closed below.
        IFSTabletDistributionActivity activity = (IFSTabletDistributionActivity) this.owner;
        Dialog dialog = (Dialog) this.argument;
        // Counts are reloaded from preferences on every submit. parseInt throws
        // NumberFormatException if the decrypted text is not an integer, and that would happen
        // before the dialog is dismissed or the progress dialog is shown.
        GlobalDeclarations.preferences = activity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.totalIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("TotalIFSCount", "-1")));
        GlobalDeclarations.remainingIFSCount = Integer.parseInt(Decrypt.decrypt(GlobalDeclarations.preferences.getString("RemainingIFSCount", "-1")));
        SharedPreferences preferences = GlobalDeclarations.preferences;
        String sectionId = "";
        GlobalDeclarations.totalIFSCapturedStatus = Decrypt.decrypt(preferences.getString("TotalIFSCapturedStatus", ""));
        // The confirmation dialog is closed before the progress dialog appears. Each later exit
        // path that does not hand off to the network callback dismisses the progress dialog
        // itself.
        dialog.dismiss();
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();

        IfsSubmissionRequest request = new IfsSubmissionRequest();
        request.setUserId(GlobalDeclarations.user_name);
        request.setModule("IFS SUBMISSION");
        request.setVersion(GlobalDeclarations.version);
        request.setSessionId(GlobalDeclarations.sessionId);
        request.setSchoolId(GlobalDeclarations.schoolId);
        request.setIsOnline("Y");
        request.setTotalIfsTabletsCount(String.valueOf(GlobalDeclarations.totalIFSCount));
        // Class and section are taken from the first student only, so all rows are treated as one
        // class and section. An empty list sends an empty class and an empty section with no
        // student rows.
        if (activity.ifsList.size() > 0) {
            request.set_class(((IFSStudentData) activity.ifsList.get(0)).get_class());
            sectionId = ((IFSStudentData) activity.ifsList.get(0)).getSectionId();
        } else {
            request.set_class("");
        }
        request.setSectionId(sectionId);
        // Locale.US keeps the digits ASCII whatever the device language is. The fifth of March is
        // written as 05-03 followed by the four-digit year.
        request.setDate(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));

        // One entry per student, carrying only the child id and a Y or N flag built from
        // isTabletDistributed.
        ArrayList<StudentTabletData> tabletDataList = new ArrayList<>();
        for (int i = 0; i < activity.ifsList.size(); i++) {
            StudentTabletData tabletData = new StudentTabletData();
            tabletData.setChildId(((IFSStudentData) activity.ifsList.get(i)).getStudentId());
            if (((IFSStudentData) activity.ifsList.get(i)).isTabletDistributed()) {
                tabletData.setIsTabletProvided("Y");
            } else {
                tabletData.setIsTabletProvided("N");
            }
            tabletDataList.add(tabletData);
        }
        request.setStudentsTabletsData(tabletDataList);
        // The JSON is produced before the network check, so the offline branch stores exactly the
        // request that would have been sent.
        String submissionJson = new Gson().toJson(request);

        // The online path enqueues the call asynchronously and returns at once. Handling the
        // response belongs to the callback built with code 2 and the tablet list, so the generic
        // error dialog at the end is skipped.
        if (Utils.isNetworkConnected(activity)) {
            try {
                ApiClient.getInstance().getApiService().submitIfsTabletData(request).enqueue(new com.ap.schoolattendance.workflow.ApiResponseCallback(2, activity, tabletDataList));
                return;
            } catch (Exception e) {
                // Reached when getting the service or enqueueing throws. The progress dialog is
                // closed only while it is showing and the activity is alive, and control then
                // falls through to the generic error dialog.
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
            }
        } else {
            // The offline path keeps a fuller per-student snapshot (name, gender, medium, HB
            // value, IFS type, class, section and tablet flag), serialized as FormData next to the
            // submission JSON.
            ArrayList<IFSSavedResponse> savedResponses = new ArrayList<>();
            for (int i = 0; i < activity.ifsList.size(); i++) {
                IFSStudentData studentData = (IFSStudentData) activity.ifsList.get(i);
                IFSSavedResponse savedResponse = new IFSSavedResponse();
                savedResponse.setStudentName(studentData.getStudentName());
                savedResponse.setGender(studentData.getGender());
                savedResponse.setMedium(studentData.getMediumName());
                savedResponse.setHbValue(studentData.getHbValue());
                savedResponse.setStudentId(studentData.getStudentId());
                savedResponse.setIfsType(studentData.getIfsType());
                savedResponse.setTabletProvided(studentData.isTabletDistributed());
                savedResponse.setClassId(studentData.get_class());
                savedResponse.setSectionId(studentData.getSectionId());
                savedResponses.add(savedResponse);
            }
            IFSFormData formData = new IFSFormData();
            formData.setSavedResponses(savedResponses);
            String formDataJson = new Gson().toJson(formData);

            MasterDB masterDb = activity.masterDb;
            // The row is keyed by the class selected for IFS in GlobalDeclarations, not by the
            // class value written into the request.
            String selectedClass = GlobalDeclarations.selected_cls_ifs;
            // Reopens the writable encrypted database with the MasterDB password and replaces
            // masterDb.database before the transaction starts.
            masterDb.database = SQLCipherDatabaseHandler.getInstance(masterDb.context).getWritableDatabase(masterDb.password);
            // Delete and insert share one transaction. If either step fails, today's earlier row
            // for this user and class is kept unchanged.
            masterDb.database.beginTransaction();
            String result;
            try {
                // Replace any entry already saved today for this user and class
                SQLiteStatement statement = masterDb.database
                        .compileStatement("delete from IFS_STUDENT_DETAILS_SAVED where UserId=? AND Class=? AND Date=? ");
                // The finally block closes the compiled statement even when binding or execute
                // throws. That exception then reaches the outer catch, which sets Failed, and
                // endTransaction rolls the work back.
                try {
                    statement.clearBindings();
                    statement.bindString(1, GlobalDeclarations.user_name);
                    statement.bindString(2, selectedClass);
                    statement.bindString(3, new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                    statement.execute();
                } finally {
                    statement.close();
                }

                ContentValues values = new ContentValues();
                values.put("UserId", GlobalDeclarations.user_name);
                values.put("Class", selectedClass);
                values.put("SubmissionJSON", submissionJson);
                values.put("FormData", formDataJson);
                values.put("Date", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                // S is the same submit flag that case 1 requires when it updates saved attendance
                // rows.
                values.put("SubmitFlag", "S");
                long insert = masterDb.database.insert("IFS_STUDENT_DETAILS_SAVED", null, values);
                // The transaction is marked successful only when the insert wrote a row. A -1
                // from insert means no row was written, the delete is rolled back, and it is reported as Failed.
                // SQLiteDatabase.insert returns the new row id, or -1 on failure.
                if (insert > 0L) {
                    masterDb.database.setTransactionSuccessful();
                    result = "SUCCESS";
                } else {
                    result = "Failed";
                }
            } catch (Exception e) {
                e.printStackTrace();
                result = "Failed";
            } finally {
                // Always runs. If setTransactionSuccessful was not reached, the delete is undone
                // along with any partial work.
                masterDb.database.endTransaction();
            }

            Dialog progressDialog = activity.progressDialog;
            if (progressDialog != null && progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            if (result.equalsIgnoreCase("SUCCESS")) {
                // When the captured status is N, the typed total becomes the stored total,
                // re-encrypted into preferences. parseInt throws if the field holds anything but
                // an integer. Otherwise the field is locked.
                if (GlobalDeclarations.totalIFSCapturedStatus.equalsIgnoreCase("N")) {
                    activity.totalIfsInput.setEnabled(true);
                    GlobalDeclarations.totalIFSCount = Integer.parseInt(activity.totalIfsInput.getText().toString().trim());
                    GlobalDeclarations.editor.putString("TotalIFSCount", Encrypt.encrypt(activity.totalIfsInput.getText().toString().trim()));
                    GlobalDeclarations.editor.apply();
                } else {
                    activity.totalIfsInput.setEnabled(false);
                }
                // Remaining count is reduced by the number selected. Remaining 40 with 12 selected
                // gives 28, which is shown and stored encrypted. The total is read from the field
                // at the earlier step, before this line overwrites the field's text.
                GlobalDeclarations.remainingIFSCount -= GlobalDeclarations.selectedIFSCount;
                activity.totalIfsInput.setText(String.valueOf(GlobalDeclarations.remainingIFSCount));
                GlobalDeclarations.editor.putString("RemainingIFSCount",
                        Encrypt.encrypt(String.valueOf(GlobalDeclarations.remainingIFSCount)));
                GlobalDeclarations.editor.apply();
                // Moves the class spinner back to its first entry after a successful local save.
                activity.classSpinner.setSelection(0);
                Utils.showDialogForContext(activity, activity.getString(R.string.no_internet_data_saved_submit_in_internet));
                return;
            }
        }
        activity.getString(com.ap.schoolattendance.R.string.app_name);
        // Shared failure exit. It is reached when enqueueing throws or when the offline save did
        // not return SUCCESS.
        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
    }

    @Override
    public final void onClick(View v) {
        // Fields are copied to locals. moduleId stays empty, and case 20 uses it as the module
        // name when no code matches.
        final int action = this.action;
        final String moduleId = "";
        final Object argument = this.argument;
        final Object owner = this.owner;
        switch (action) {
            case 0: {
                final ResponseCallback callback = (ResponseCallback) owner;
                Dialog dialog = (Dialog) argument;
                // The getClass calls here and in later cases only force a NullPointerException
                // when owner is null, before the dialog is touched.
                callback.getClass();
                dialog.cancel();
                // The callback's target must be an ImageCaptureActivity. FLAG_ACTIVITY_CLEAR_TOP
                // removes any activities above an existing landing screen from the back stack.
                ImageCaptureActivity ica = (ImageCaptureActivity) callback.target;
                Intent di = new Intent(ica, LandingActivityNew.class);
                di.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ica.startActivity(di);
                break;
            }
            case 1: {
                final CaptureActionListener captureListener = (CaptureActionListener) owner;
                Dialog dialog = (Dialog) argument;
                captureListener.getClass();
                dialog.cancel();

                // Submits one class's attendance together with the captured image. All values are
                // read from the ImageCaptureActivity held by the capture listener.
                ImageCaptureActivity ica = captureListener.activity;
                ica.progressDialog.setMessage("Please wait...");
                ica.progressDialog.show();

                AttDataSubRequest request = new AttDataSubRequest();

                try {
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setModule("Attendance Data Submission");
                    request.setVersion(GlobalDeclarations.version);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setSchoolId(GlobalDeclarations.schoolId);
                    request.setIsOnline("Y");

                    // get(0) throws on an empty student list. The catch below turns that into a
                    // please-try-again dialog without sending anything.
                    String sectionId = ((StudentsDatumSub) ica.studentsList.get(0)).getSectionId();
                    String class_ = ((StudentsDatumSub) ica.studentsList.get(0)).getClass_();
                    String mediumId = ((StudentsDatumSub) ica.studentsList.get(0)).getMediumId();
                    // The full student list is sent, plus one summary entry and one image entry,
                    // and both share the first student's class, section and medium.
                    request.setStudentsData(ica.studentsList);

                    ArrayList<StudentsAttendanceDatum> studentsAttendanceData = new ArrayList<>();
                    StudentsAttendanceDatum sad = new StudentsAttendanceDatum();
                    sad.setSchoolId(GlobalDeclarations.schoolId);
                    sad.setClass_(class_);
                    sad.setSectionId(sectionId);
                    sad.setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                    sad.setEggsRequired(ica.eggVal);
                    sad.setChikkiRequired(ica.chikiVal);
                    sad.setMDMRequired(ica.MDMCount);
                    sad.setStudentsAttended(ica.AttCount);
                    sad.setStudentsNotAttended(ica.AbsCount);
                    sad.setTotalStudents(ica.totalStudentsCount);
                    sad.setMediumId(mediumId);
                    studentsAttendanceData.add(sad);
                    request.setStudentsAttendanceData(studentsAttendanceData);

                    ArrayList<AttendanceImageDatum> attendanceImageData = new ArrayList<>();
                    AttendanceImageDatum aid = new AttendanceImageDatum();
                    aid.setSchoolId(GlobalDeclarations.schoolId);
                    aid.setClass_(class_);
                    aid.setSectionId(sectionId);
                    aid.setMediumId(mediumId);
                    aid.setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date()));
                    aid.setImage(ica.imageBase64);
                    aid.setLatitude(ica.stuId);
                    aid.setLongitude(ica.stuName);
                    aid.setAccuracy(ica.stuClass);
                    aid.setTotalStudentsByAI(ica.secondaryText);
                    aid.setAIImage(ica.primaryText);
                    aid.setAIStatus(ica.tertiaryText);
                    attendanceImageData.add(aid);
                    request.setAttendanceImageData(attendanceImageData);

                    request.setVersionRelease(GlobalDeclarations.versionRelease);
                    request.setDeviceModel(GlobalDeclarations.deviceModel);

                    String jsonStr = new Gson().toJson(request);
                } catch (Exception e) {
                    ica.progressDialog.dismiss();
                    ica.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(ica, ica.getString(R.string.please_try_again), false);
                    break;
                }


                if (Utils.isNetworkConnected(ica)) {
                    try {
                        // Online path. ResponseCallback with code 1 receives the result. If
                        // enqueueing itself throws, only a toast is shown.
                        ApiClient.getInstance().getApiService().submitAttendanceData(request).enqueue(new ResponseCallback(ica, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ica.progressDialog.dismiss();
                        Toast.makeText(ica, ica.getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Offline path. No new row is inserted here; only an attendance row already
                    // saved for today with flag S is updated with the image and location.
                    ica.progressDialog.dismiss();

                    // Attach the image and location to the attendance saved offline for today
                    MasterDB masterDb = ica.masterDB;
                    String latitude = ica.stuId;
                    String longitude = ica.stuName;
                    String accuracy = ica.stuClass;
                    String encodedImage = ica.imageBase64;
                    int updated = 0;
                    masterDb.database = SQLCipherDatabaseHandler.getInstance(masterDb.context).getWritableDatabase(masterDb.password);
                    try {
                        ContentValues values = new ContentValues();
                        values.put("latitude", latitude);
                        values.put("longitude", longitude);
                        values.put("accuracy", accuracy);
                        values.put("ImageStr", encodedImage);
                        // Splits the class value into its class number and section name
                        String[] classParts = GlobalDeclarations.clas_val.split("(?<=\\d)(?=\\D)");
                        // Example: a class value of 10A splits into 10 and A, used as Class and
                        // SectionName. A value with no letter yields a single part, so
                        // classParts[1] throws, the catch logs it, and updated stays 0. This date
                        // format has no explicit Locale, so it uses the device default.
                        String[] whereArgs = {GlobalDeclarations.user_name,
                                new SimpleDateFormat("dd-MM-yyyy").format(new Date()), classParts[0], classParts[1], "S"};
                        // update returns the number of matched rows. A result of 0 means no saved
                        // attendance row for today matched.
                        updated = masterDb.database.update("STUDENT_DETAILS_SAVED", values,
                                "UserId=? AND Date=? AND Class=? AND SectionName=? AND SubmitFlag=?", whereArgs);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    // Schedule the worker that syncs the saved attendance later
                    HashMap<String, Object> inputData = new HashMap<>();
                    inputData.put("user_name", GlobalDeclarations.user_name);
                    Data workData = new Data.Builder().putAll(inputData).build();
                    // Runs daily with no network requirement. The unique name together with
                    // REPLACE means scheduling again replaces the existing work with that name
                    // instead of adding a second one.
                    PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(StudentAttendanceSavedWorker.class, 1, TimeUnit.DAYS)
                            .addTag("StudentAttendanceSavedWorker").setInputData(workData);
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    constraintsBuilder.setRequiredNetworkType(NetworkType.NOT_REQUIRED);
                    PeriodicWorkRequest workRequest = requestBuilder.setConstraints(constraintsBuilder.build()).build();
                    WorkManager.getInstance(ica).enqueueUniquePeriodicWork("StudentAttendanceSavedWorker", ExistingPeriodicWorkPolicy.REPLACE, workRequest);

                    // The saved-offline message appears only when at least one row was updated;
                    // otherwise the generic error dialog is shown.
                    if (updated > 0) {
                        Utils.showDialogForContext(ica, ica.getString(R.string.no_internet_data_saved_submit_in_internet));
                    } else {
                        Utils.showDialogWithCallback(ica, ica.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                }
                break;
            }
            case 2: {
                final ResponseCallback callback = (ResponseCallback) owner;
                Dialog dialog2 = (Dialog) argument;
                callback.getClass();
                dialog2.dismiss();

                // The callback's target must be a LeaveDetailAdapter whose context is an Activity.
                // The report screen receives the adapter's title as the module extra.
                LeaveDetailAdapter leaveAdapter = (LeaveDetailAdapter) callback.target;
                Intent intent = new Intent(leaveAdapter.context, (Class<?>) LeaveReportActivity.class);
                intent.putExtra("module", leaveAdapter.title);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) leaveAdapter.context).overridePendingTransition(0, 0);
                leaveAdapter.context.startActivity(intent);
                ((Activity) leaveAdapter.context).overridePendingTransition(0, 0);

                break;
            }
            case 3: {
                // Sends an OTP request. The clicked row's OTP layout and send button are handed to
                // the response callback so it can update that row afterwards.
                final LeaveApprovalAdapter fragment = (LeaveApprovalAdapter) owner;
                LeaveRequestFormViewHolder viewHolder = (LeaveRequestFormViewHolder) argument;
                fragment.getClass();
                final LinearLayout otpLayout = viewHolder.otpValueLayout;
                final TextView sendOtpViewButton = viewHolder.sendOtpTv;
                ((ProgressDialog) fragment.progressDialog).show();

                ChangePasswordGetOtpRequest request = new ChangePasswordGetOtpRequest();
                request.setUserName(GlobalDeclarations.user_name);
                request.setVersion(GlobalDeclarations.version);
                request.setModule("SEND OTP");
                request.setApplication(fragment.context.getString(R.string.otp_app_name));
                request.setModuleType("Update Profile");
                request.setSessionId(GlobalDeclarations.sessionId);

                String jsonStr = new Gson().toJson(request);

                // The adapter's context must be an Activity for the connectivity check and the
                // error dialogs. Without a connection, no request is built into a call.
                if (Utils.isNetworkConnected((Activity) fragment.context)) {
                    try {
                        ApiClient.getInstance().getApiService().sendOtp(request).enqueue(new ApiResponseCallback(fragment, otpLayout, sendOtpViewButton));
                    } catch (Exception e) {
                        ((ProgressDialog) fragment.progressDialog).dismiss();
                        fragment.context.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback((Activity) fragment.context, fragment.context.getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    ((ProgressDialog) fragment.progressDialog).dismiss();
                    fragment.context.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback((Activity) fragment.context, fragment.context.getString(R.string.please_connect_to_internet), false);
                }
                break;
            }
            case 4: {
                //leave-sanction
                final ResponseCallback callback = (ResponseCallback) owner;
                Dialog dialog3 = (Dialog) argument;
                callback.getClass();
                dialog3.dismiss();

                // The callback's target must be a LeaveApprovalAdapter whose context is an
                // Activity. The same zero-duration transitions are applied around startActivity.
                LeaveApprovalAdapter servicesFragment = (LeaveApprovalAdapter) callback.target;
                Intent intent = new Intent(servicesFragment.context, (Class<?>) LeaveSanctionActivity.class);
                // mode must hold a String, or this cast throws ClassCastException.
                intent.putExtra("from", (String) servicesFragment.mode);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Activity) servicesFragment.context).overridePendingTransition(0, 0);
                servicesFragment.context.startActivity(intent);
                ((Activity) servicesFragment.context).overridePendingTransition(0, 0);
                break;
            }
            case 5: {
                // Opens the bank details screen for the clicked account. Only the module name and
                // the account id are passed as extras.
                BankAccountViewHolder holder = (BankAccountViewHolder) owner;
                AccountDetail bankDetail = (AccountDetail) argument;
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, BankDetailsActivity.class);
                intent.putExtra("ModuleName", "Bank Details");
                intent.putExtra("id", bankDetail.getId());
                holder.itemView.getContext().startActivity(intent);
                break;
            }
            case 6: {
                MultiTypeAdapter teacherAdapter = (MultiTypeAdapter) owner;
                TeacherRadioViewHolder viewHolder2 = (TeacherRadioViewHolder) argument;
                // When items is null the click does nothing. Otherwise the adapter's context field
                // is reset to an empty string before the selection pass.
                if (teacherAdapter.items != null) {
                    teacherAdapter.context = "";
                    for (int i = 0; i < ((ArrayList) teacherAdapter.items).size(); ++i) {
                        // Single-select radio behaviour by teacher id. Each row whose id matches
                        // the clicked row (ignoring case) is selected, and all others are cleared,
                        // so duplicate ids leave several rows selected. getAdapterPosition returns
                        // -1 for a detached holder, and get then throws.
                        if (((TeacherData) ((ArrayList) teacherAdapter.items).get(viewHolder2.getAdapterPosition())).getTeacherId().equalsIgnoreCase(((TeacherData) ((ArrayList) teacherAdapter.items).get(i)).getTeacherId())) {
                            ((TeacherData) ((ArrayList) teacherAdapter.items).get(i)).setSelected(true);
                            // selectedTeacher is written only when extras is set, and extras
                            // must then be a SubjectTeacherMappingActivity.
                            TeacherSelectionCallback selectionCallback = (TeacherSelectionCallback) teacherAdapter.extras;
                            if (selectionCallback != null) {
                                TeacherData teacherData = (TeacherData) ((ArrayList) teacherAdapter.items).get(i);
                                ((SubjectTeacherMappingActivity) selectionCallback).selectedTeacher = teacherData.getTeacherId();
                            }
                        } else {
                            ((TeacherData) ((ArrayList) teacherAdapter.items).get(i)).setSelected(false);
                        }
                    }
                    // Redraws every row so the old selection's radio is cleared on screen.
                    teacherAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            }
            case 7: {
                MarksAdapter ma = (MarksAdapter) owner;
                MarksViewHolder mvh = (MarksViewHolder) argument;
                // Both the previously selected row and the new one are redrawn, so the highlight
                // moves. If they are the same row, it is simply redrawn twice.
                int previousSelectedPosition = ma.selectedPosition;
                ma.selectedPosition = mvh.getAdapterPosition();
                ma.notifyItemChanged(previousSelectedPosition);
                ma.notifyItemChanged(ma.selectedPosition);
                int position = mvh.getPosition();
                // The listener receives the holder's position after the highlight has been
                // updated.
                ma.listener.onItemClick(position);
                break;
            }
            case 8: {
                ClassAdapter classAdapter = (ClassAdapter) owner;
                BehaviorScore behaviorScore = (BehaviorScore) argument;
                // The adapter's items field must be the score fragment. Scores are filtered by the
                // clicked component id using the predicate built with code 8.
                ScoreConstants scoreFragment = (ScoreConstants) classAdapter.items;
                String cid = behaviorScore.getComponentID();
                final List redoSubMarks = (List) scoreFragment.response.getScore().stream().filter(new AuditValueFilterPredicate(cid, 8)).collect(Collectors.toList());
                final FragmentActivity activity = scoreFragment.getActivity();
                // A new bottom sheet is created on every click and stored on the fragment,
                // replacing the previous reference. The sheet closes on an outside touch.
                scoreFragment.bottomSheet = new BottomSheetDialog(activity, R.style.BottomSheetDialogSlideAnim);
                scoreFragment.bottomSheet.setContentView(R.layout.bottomsheet_behavior_score_card);
                scoreFragment.bottomSheet.setCanceledOnTouchOutside(true);
                scoreFragment.bottomSheet.setDismissWithAnimation(true);
                // The list inside the sheet is filled with the filtered scores, one
                // ReportListAdapter per click.
                final RecyclerView reportListView = (RecyclerView) scoreFragment.bottomSheet.findViewById(R.id.rvBehaviorScoreCard);
                final LinearLayoutManager layoutManager = new LinearLayoutManager(scoreFragment.getActivity());
                reportListView.setLayoutManager(layoutManager);
                reportListView.setAdapter(new ReportListAdapter(redoSubMarks));
                scoreFragment.bottomSheet.show();
                break;
            }
            case 9: {
                ClassAdapter classAdapter = (ClassAdapter) owner;
                MandalLevelPriority mandalLevelPriority = (MandalLevelPriority) argument;
                ((ItemSelectListener) classAdapter.items).onItemSelected(mandalLevelPriority.getOptionId());
                break;
            }
            case 10: {
                OptionsObservationsAdapter observationsAdapter = (OptionsObservationsAdapter) owner;
                ObservationsData data = (ObservationsData) argument;
                // The listener is optional. The flag passed is true when the teacher's tagged
                // value equals N, ignoring case; a null tagged value throws NullPointerException.
                OnStatusChangeListener listener = (OnStatusChangeListener) observationsAdapter.question;
                if (listener != null) {
                    listener.onStatusChanged(data.getTeacherCmsfId(), data.getIsTeacherYTagged().equalsIgnoreCase("N"));
                }
                break;
            }
            case 11: {
                MultiViewTypeAdapter dropdownAdapter = (MultiViewTypeAdapter) owner;
                SearchableDropdownItemPojo pojo = (SearchableDropdownItemPojo) argument;
                // The adapter's owner must be the dropdown dialog. The choice is stored on the
                // dropdown view and shown as its text, the listener is notified, and only then is
                // the dialog dismissed.
                SearchableDropdownDialog dropdownDialog = (SearchableDropdownDialog) (DropdownListener) dropdownAdapter.owner;
                SearchableDropdown dropdown = (SearchableDropdown) dropdownDialog.dropdown;
                dropdown.selectedPojo = pojo;
                dropdown.dropdownTextView.setText(pojo.getName());
                DropdownItemListener listener = dropdown.onItemSelectListener;
                if (listener != null) {
                    dropdown.getContext();
                    listener.onItemSelected(pojo);
                }
                dropdownDialog.dismiss();
                break;
            }
            case 12: {
                final SearchableDropdown view1 = (SearchableDropdown) owner;
                final Context activity = (Context) argument;
                // Opens the searchable dialog over the dropdown's items. The context must be an
                // AppCompatActivity. With no items, no dialog opens and the listener, if any,
                // receives null at once.
                if (view1.items != null) {
                    final FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                    final SearchableDropdownDialog newInstance = new SearchableDropdownDialog((List) view1.items, view1.placeholder, view1.searchViewVisible, view1);
                    newInstance.show(fragmentManager, "SearchableDialog");
                } else {
                    final DropdownItemListener itemSelectListener = view1.onItemSelectListener;
                    if (itemSelectListener != null) {
                        view1.getContext();
                        itemSelectListener.onItemSelected(null);
                    }
                }
                break;
            }
            case 13: {
                final Object viewCallable = this.owner;
                final Object viewDismiss = this.argument;
                Dialog dlgDismiss = (Dialog) viewDismiss;
                final Callable callable7 = (Callable) viewCallable;
                // The dialog is dismissed before the task runs. Exceptions thrown by call end
                // here, and the click completes normally.
                dlgDismiss.dismiss();
                try {
                    callable7.call();
                } catch (Exception ex) {
                }
                break;
            }
            case 14: {
                final ResponseCallback rc = (ResponseCallback) owner;
                Dialog dialog3 = (Dialog) argument;
                rc.getClass();
                dialog3.dismiss();
                // The callback's target must be this activity type. Dismissing the dialog and then
                // finishing the activity closes the screen.
                AtalActivity aa = (AtalActivity) rc.target;
                aa.finish();
                break;
            }
            case 15: {
                // Submits attendance with meal data. The request is rebuilt from the activity's
                // children list on each click.
                final AttendanceWithMealActivity mealActivity = (AttendanceWithMealActivity) owner;
                Dialog dialog4 = (Dialog) argument;
                mealActivity.getClass();
                dialog4.cancel();
                mealActivity.progressDialog.show();

                AttDataSubRequest request2 = new AttDataSubRequest();

                try {
                    request2.setUserId(GlobalDeclarations.user_name);
                    request2.setVersion(mealActivity.appVersion);
                    request2.setModule("Attendance Data Submission HM");
                    request2.setSessionId(GlobalDeclarations.sessionId);


                    // studentSubs is replaced rather than appended to, so pressing submit again
                    // does not duplicate students.
                    mealActivity.studentSubs = new ArrayList<StudentsDatumSub>();

                    int attCount = 0;
                    // attCount counts every child, so it equals the list size. It is used below as
                    // the class total.
                    for (int i = 0; i < mealActivity.childrenData.size(); ++i) {
                        StudentsDatumSub subData = new StudentsDatumSub();
                        subData.setSchoolId(GlobalDeclarations.schoolId);
                        subData.setClass_(((ChildsData) mealActivity.childrenData.get(i)).getClass_());
                        subData.setChildId(((ChildsData) mealActivity.childrenData.get(i)).getChildId());
                        subData.setChildName(((ChildsData) mealActivity.childrenData.get(i)).getChildName());
                        subData.setGender(((ChildsData) mealActivity.childrenData.get(i)).getGender());
                        subData.setSectionId(((ChildsData) mealActivity.childrenData.get(i)).getSectionId());
                        subData.setMediumId(((ChildsData) mealActivity.childrenData.get(i)).getMediumId());
                        subData.setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                        subData.setAttendanceFlag(((ChildsData) mealActivity.childrenData.get(i)).getAttendanceFlag());
                        subData.setMealsFlag(((ChildsData) mealActivity.childrenData.get(i)).getMealsFlag());
                        subData.setNotAttendedReasonId(((ChildsData) mealActivity.childrenData.get(i)).getNotAttendedReasonId());
                        subData.setImageUrl(mealActivity.imageUrl);
                        subData.setTotalEggs(mealActivity.totalEggs);
                        subData.setTotalChikki(mealActivity.totalChikki);
                        subData.setTotalRagiJava(mealActivity.totalRagi);
                        mealActivity.studentSubs.add(subData);
                        ++attCount;
                    }

                    ArrayList<StudentsDatumSub> studentsAttendanceData2 = mealActivity.studentSubs;
                    // get(0) throws on an empty children list. The catch then shows the
                    // please-try-again dialog and nothing is sent.
                    String sectionId2 = studentsAttendanceData2.get(0).getSectionId();
                    String class_2 = studentsAttendanceData2.get(0).getClass_();
                    String mediumId2 = studentsAttendanceData2.get(0).getMediumId();
                    request2.setStudentsData(mealActivity.studentSubs);

                    // Both helpers return counts as strings. The attended count is parsed back to
                    // an integer below.
                    String mealsDay = AttendanceWithMealActivity.countMeals(mealActivity.studentSubs);
                    String predictAttCount = AttendanceWithMealActivity.countAttended(mealActivity.studentSubs);

                    ArrayList<StudentsAttendanceDatum> studentsAttendanceData3 = new ArrayList<>();
                    StudentsAttendanceDatum sad2 = new StudentsAttendanceDatum();
                    sad2.setSchoolId(GlobalDeclarations.schoolId);
                    sad2.setClass_(class_2);
                    sad2.setSectionId(sectionId2);
                    sad2.setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                    sad2.setEggsRequired(String.valueOf(mealActivity.attendedCount));
                    sad2.setChikkiRequired(String.valueOf(mealActivity.reasonCount));
                    sad2.setRagiFloorRequired(String.valueOf(mealActivity.mealCount));
                    sad2.setMDMRequired(mealsDay);
                    sad2.setStudentsAttended(predictAttCount);
                    // Not attended is total minus attended. With 30 children and 27 attended, 3 is
                    // sent, and 30 is sent as the total.
                    sad2.setStudentsNotAttended(String.valueOf(attCount - Integer.parseInt(predictAttCount)));
                    sad2.setTotalStudents(String.valueOf(attCount));
                    sad2.setMediumId(mediumId2);
                    studentsAttendanceData3.add(sad2);
                    request2.setStudentsAttendanceData(studentsAttendanceData3);

                    request2.setVersionRelease(GlobalDeclarations.versionRelease);
                    request2.setDeviceModel(GlobalDeclarations.deviceModel);

                    String jsonStr2 = new Gson().toJson(request2);
                } catch (Exception e) {
                    mealActivity.progressDialog.dismiss();
                    mealActivity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(mealActivity, mealActivity.getResources().getString(R.string.please_try_again), false);
                    break;
                }

                if (Utils.isNetworkConnected(mealActivity)) {
                    try {
                        // Online path. ResponseCallback with code 6 handles the result. Unlike
                        // case 1, the offline path saves nothing locally and only asks for a
                        // connection.
                        ApiClient.getInstance().getApiService().submitAttendanceData(request2).enqueue(new ResponseCallback(mealActivity, 6));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mealActivity.progressDialog.dismiss();
                        Toast.makeText(mealActivity, mealActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_LONG).show();
                    }
                } else {

                    mealActivity.progressDialog.dismiss();
                    Utils.showDialogForContext(mealActivity, mealActivity.getString(R.string.please_connect_to_internet));
                }
                break;
            }
            case 16: {
                final ResponseCallback rc2 = (ResponseCallback) owner;
                Dialog dialog5 = (Dialog) argument;
                rc2.getClass();
                dialog5.dismiss();
                // The callback's target must be the meal attendance activity. The user returns to
                // the landing screen, and CLEAR_TOP drops screens above an existing instance.
                Context context2 = (AttendanceWithMealActivity) rc2.target;
                Intent intent2 = new Intent(context2, LandingActivityNew.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context2.startActivity(intent2);
                break;
            }
            case 17: {
                final AttendanceSubmitCallback saveClassAtt = (AttendanceSubmitCallback) owner;
                Dialog dialog6 = (Dialog) argument;
                saveClassAtt.getClass();
                dialog6.cancel();
                // Returns to the landing screen through the activity held by the attendance submit
                // callback.
                Intent intent3 = new Intent(saveClassAtt.activity, LandingActivityNew.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                saveClassAtt.activity.startActivity(intent3);
                break;
            }
            case 18: {
                // Closing the dialog also finishes the owning activity, so the user leaves that
                // screen.
                final ByjusLearningProgressActivity blpa = (ByjusLearningProgressActivity) owner;
                Dialog dialog7 = (Dialog) argument;
                blpa.getClass();
                dialog7.dismiss();
                blpa.finish();
                break;
            }
            case 19: {
                // Dismissing the dialog and then finishing closes the change-password screen.
                final ChangePassword cp = (ChangePassword) owner;
                Dialog dialog8 = (Dialog) argument;
                cp.getClass();
                dialog8.dismiss();
                cp.finish();
                break;
            }
            case 20: {
                final DashboardResponseCallback drc = (DashboardResponseCallback) owner;
                Dialog dialog9 = (Dialog) argument;
                drc.getClass();
                dialog9.dismiss();

                DynamicLibraryDashboardActivity drda = drc.activity;
                // Every module code opens the same approval screen; only the ModuleName extra
                // differs. Matching ignores case, so vcprofileapproval becomes VC Profile
                // Approval. The daily class code is passed through unchanged, and an unknown code
                // sends an empty name.
                final String moduleCode = drda.moduleCode;
                String moduleName = moduleId;
                if ("VocationalTrainerProfileApproval".equalsIgnoreCase(moduleCode)) {
                    moduleName = "Vocational Trainer Profile Approval";
                } else if ("IssueReportingApproval".equalsIgnoreCase(moduleCode)) {
                    moduleName = "Issue Reporting Approval";
                } else if ("DailyClassReportingApproval".equalsIgnoreCase(moduleCode)) {
                    moduleName = "DailyClassReportingApproval";
                } else if ("TextbooksAvailabilityApproval".equalsIgnoreCase(moduleCode)) {
                    moduleName = "Textbooks Availability Approval";
                } else if ("VTResignationApproval".equalsIgnoreCase(moduleCode)) {
                    moduleName = "VT Resignation Approval";
                } else if ("VCProfileApproval".equalsIgnoreCase(moduleCode)) {
                    moduleName = "VC Profile Approval";
                } else if ("VCResignationApproval".equalsIgnoreCase(moduleCode)) {
                    moduleName = "VC Resignation Approval";
                }

                Intent intent4 = new Intent(drda, VocationalTrainerProfileApprovalActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent4.putExtra("ModuleName", moduleName);
                drda.startActivity(intent4);
                break;
            }
            case 21: {
                // After the dialog closes, the user moves on to the confirmation step of the
                // forgot-password flow.
                final ForgetPasswordActivity fpa = (ForgetPasswordActivity) owner;
                Dialog dialog10 = (Dialog) argument;
                fpa.getClass();
                dialog10.dismiss();

                Intent intent5 = new Intent(fpa, ForgotPasswordConfirmationActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fpa.startActivity(intent5);
                break;
            }
            case 22: {
                // After the dialog closes, the user goes to the user verification screen, with
                // CLEAR_TOP set on the intent.
                final ForgotPasswordOTPVerificationActivity fpa2 = (ForgotPasswordOTPVerificationActivity) owner;
                Dialog dialog11 = (Dialog) argument;
                fpa2.getClass();
                dialog11.dismiss();
                Intent intent6 = new Intent(fpa2, ForgotPasswordUserVerificationActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fpa2.startActivity(intent6);
                break;
            }
            case 23: {
                final GnanPrakasResponseCallback closingCallback = (GnanPrakasResponseCallback) owner;
                Dialog dialog12 = (Dialog) argument;
                closingCallback.getClass();
                dialog12.dismiss();
                // Finishes the activity held by the callback, closing its screen after the dialog.
                closingCallback.activity.finish();
                break;
            }
            case 24:
                // The IFS submit path, with its online and offline handling, lives in
                // submitIfsRequest.
                submitIfsRequest();
                break;
            case 25: {
                final InfraTransferSubmissionCallback itsc = (InfraTransferSubmissionCallback) owner;
                Dialog dialog13 = (Dialog) argument;
                itsc.getClass();
                dialog13.dismiss();

                // Returns to the landing screen through the activity held by the transfer
                // submission callback.
                Context context3 = itsc.activity;
                Intent intent7 = new Intent(context3, LandingActivityNew.class);
                intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context3.startActivity(intent7);
                break;
            }
            case 26: {
                final FragmentResponseCallback frc = (FragmentResponseCallback) owner;
                Dialog dialog14 = (Dialog) argument;
                frc.getClass();
                dialog14.dismiss();
                // Opens the notification list from the callback's fragment. getActivity is null
                // when the fragment is detached, and the intent is then built with a null context.
                final Fragment ff = frc.fragment;
                FragmentActivity activity = ff.getActivity();
                Intent intent8 = new Intent(activity, NotificationListActivity.class);
                ff.startActivity(intent8);
                break;
            }
            case 27: {
                final ImageLoadTask ilt = (ImageLoadTask) owner;
                Dialog dialog15 = (Dialog) argument;
                ilt.getClass();
                dialog15.dismiss();
                // The callback's target must be the login screen. Clearing all three inputs and
                // generating a new captcha resets the form for a fresh attempt.
                LoginActivity loginActivity = (LoginActivity) ilt.target;
                loginActivity.usernameInput.setText("");
                loginActivity.passwordInput.setText("");
                loginActivity.captchaInput.setText("");
                loginActivity.generateCaptcha();
                break;
            }
            case 28: {
                final MapLanguageCallback mlc = (MapLanguageCallback) owner;
                Dialog dialog16 = (Dialog) argument;
                mlc.getClass();
                dialog16.dismiss();
                // Finishes the activity held by the language mapping callback after its dialog
                // closes.
                mlc.activity.finish();
                break;
            }
            default: {
                // Reached for any action outside 0 to 28. The owner must then be a
                // MenuChangePassword activity, which is finished after its dialog is dismissed.
                final MenuChangePassword mcp = (MenuChangePassword) owner;
                Dialog dialog17 = (Dialog) argument;
                mcp.getClass();
                dialog17.dismiss();
                mcp.finish();
                break;
            }
        }
    }
}
