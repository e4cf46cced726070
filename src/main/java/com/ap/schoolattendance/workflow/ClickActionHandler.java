/*
 * Serves as one click listener for many unrelated screens. The constructor stores a kind number
 * and two untyped values, and each click casts owner and payload to the types that kind expects
 * and runs one action. Most kinds dismiss a dialog and then finish, reload or navigate from the
 * activity the owner holds. Others build intents from a list row, show a bottom sheet with a plant
 * QR code or a trainer's attendance fields, open a delete confirmation, or send a
 * scheduled-meeting request. Passing objects of other types for a kind makes the click throw
 * ClassCastException.
 */
package com.ap.schoolattendance.workflow;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.Datum;
import com.ap.schoolattendance.beans.FieldsData;
import com.ap.schoolattendance.beans.PendingDatum;
import com.ap.schoolattendance.beans.Plants;
import com.ap.schoolattendance.beans.StudentView;
import com.ap.schoolattendance.beans.VtAttendanceData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonApprovalActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LpaQuestionActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedLessonPlansActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.RejectedPlansSubmit;
import com.ap.schoolattendance.workflow.academicmonitoring.TeamFormationActivity;
import com.ap.schoolattendance.workflow.bankDetails.ShowBankDetails;
import com.ap.schoolattendance.workflow.careerandmentalhealth.ViewDetailsActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionsActivity;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.ap.schoolattendance.workflow.lighthouse.ViewVtAttendedActivity;
import com.ap.schoolattendance.workflow.lighthouse.VocationalTrainerProfileApprovalActivity;
import com.ap.schoolattendance.workflow.ptm.CaptureVideoImagesPtmActivity;
import com.ap.schoolattendance.workflow.smc.PopulateAgendaActivity;
import com.ap.schoolattendance.workflow.smc.ScheduledSMCMeetingDatesListActivity;
import app.network.ApiClient;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;
import app.adapters.ClassAdapter;
import app.adapters.TimeoutCountDownTimer;
import app.dialogs.TypedHolder;
import app.callbacks.TFRegistrationCallback;
import app.attendance.callbacks.AttendanceApiCallback;
import app.callbacks2.ViewDetailsCallback;
import app.listeners2.DetailsResponseCallback;
import app.listeners2.ParentsAttendanceCallback;
import app.listeners2.ConductPtmCallback;
import app.listeners2.PtmInviteesCallback;
import app.ui.MultiActionClickListener;
import fenronia.ApprovalActivityRef;
import fenronia.DesignationAdapter;
import fenronia.DesignationViewHolder;
import fenronia.FieldAdapter;
import fenronia.InfraAdapter;
import fenronia.InfraViewHolder;
import fenronia.ViewVtAttendedClickListener;
import helpers.ViewInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class ClickActionHandler implements View.OnClickListener {

    /**
     * The object the action works through. Depending on kindId it is an adapter, a network
     * callback, an activity or, for kind 12, a dialog.
     */
    public final Object owner;
    /**
     * Values 0 to 28 choose a specific case. Any other value, negatives included, runs the default
     * branch that sends the meeting request.
     */
    public final int kindId;
    /**
     * The second captured value. It is mostly the dialog to dismiss or the row item, the bank
     * details screen for kind 12, and the meeting date id string in the default branch.
     */
    public final Object payload;

    /**
     * Nothing is checked here. A wrong kind or mismatched objects only fail when the view is
     * clicked.
     */
    public ClickActionHandler(int kindId, Object owner, Object payload) {
        this.kindId = kindId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // kindId selects which of the shared click actions runs; owner and payload are its captured values
        switch (this.kindId) {
            // Opens the green points screen for the plant in this row, copying the host's plant
            // health, green points and rubric data as Serializable extras. Those objects must
            // implement Serializable or the cast throws. IsStudentLogin is always "N" on this
            // path.
            case 0: {
                ClassAdapter classAdapter = (ClassAdapter) owner;
                Plants plants = (Plants) payload;
                MyPlantsActivity myPlantsActivity = (MyPlantsActivity) classAdapter.host;
                Intent intent = new Intent(myPlantsActivity, MyGreenPointsActivity.class);
                intent.putExtra("PlantHealth", (Serializable) ((MyPlantsActivity) classAdapter.host).plantHealth);
                intent.putExtra("GreenPoints", (Serializable) ((MyPlantsActivity) classAdapter.host).greenPoints);
                intent.putExtra("RubricksPoints", (Serializable) ((MyPlantsActivity) classAdapter.host).rubricksPoints);
                intent.putExtra("PlantId", plants.getPlantId());
                intent.putExtra("StudentId", plants.getChildId());
                intent.putExtra("IsSubmitFlag", plants.getIsSubmitFlag());
                intent.putExtra("IsStudentLogin", "N");
                // If the target is already in the task, the activities above it are closed instead
                // of a second copy being stacked. The same flag is used in the other branches
                // below.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((MyPlantsActivity) classAdapter.host).startActivity(intent);
            }
            break;
            // Closes the dialog first and then the profile screen.
            case 1: {
                final Activity activity = (MyProfileActivity) owner;
                final Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                activity.finish();
            }
            break;
            // Shows a bottom sheet with the plant id and its QR code, plus a download button wired
            // to the generated image.
            case 2: {
                ClassAdapter classAdapter = (ClassAdapter) owner;
                Datum selectedPlant = (Datum) payload;
                PlantDetailsActivity plantDetailsActivity = (PlantDetailsActivity) classAdapter.host;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(plantDetailsActivity);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_qr_layout);
                // All four views come from bottom_sheet_qr_layout, and the text and listener calls
                // below assume each id exists there.
                ImageView qrCodeImage = bottomSheetDialog.findViewById(R.id.qr_image);
                TextView textView = bottomSheetDialog.findViewById(R.id.plantId);
                Spinner spinner = bottomSheetDialog.findViewById(R.id.sizesSp);
                Button button = bottomSheetDialog.findViewById(R.id.downloadBtn);
                textView.setText(" " + selectedPlant.getPlantId());
                try {
                    // Both ids pass through String.valueOf and are then URL-encoded, so
                    // characters such as space or '&' cannot break the query. For example, "A 1"
                    // becomes "A+1".
                    String childIdValue = String.valueOf(selectedPlant.getChildId());
                    String plantIdValue = String.valueOf(selectedPlant.getPlantId());
                    String encodedChildId = URLEncoder.encode(childIdValue, "UTF-8");
                    String encodedPlantId = URLEncoder.encode(plantIdValue, "UTF-8");
                    // The ids are appended straight after the plant's QR base URL with no
                    // separator added. For example, a base ending in "?" with child 7 and plant 12
                    // yields base?StudentId=7&PlantId=12.
                    String qrText = selectedPlant.getQrCodeUrl() + "StudentId=" + encodedChildId + "&PlantId=" + encodedPlantId;
                    // The code is rendered as a square bitmap, 500 by 500 pixels.
                    int qrSize = 500;

                    final Bitmap qrBitmap = PlantDetailsActivity.generateQrCode(qrSize, qrSize, qrText);

                    qrCodeImage.setImageBitmap(qrBitmap);
                    // The download action receives the spinner, plant and bitmap, and it is
                    // attached only once the bitmap has been built.
                    button.setOnClickListener(new MultiActionClickListener(plantDetailsActivity, spinner, selectedPlant, qrBitmap, 1));
                } catch (Exception e) {
                    // Any encoding or QR failure is only logged. The sheet still opens, showing
                    // the plant id but no image, and the download button gets no listener.
                    e.printStackTrace();
                }
                bottomSheetDialog.show();
            }
            break;
            // After the dialog closes, returns to the landing screen, using the callback's
            // activity as the context for the launch.
            case 3: {
                StudentBasicDetailsCallback studentBasicDetailsCallback = (StudentBasicDetailsCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                Context context = studentBasicDetailsCallback.activity;
                final Intent intent = new Intent(context, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
            break;
            // Opens the dynamic dashboard for the pending row. It forwards the ModuleName extra
            // the approval screen itself was started with, plus the row's student and plant ids.
            case 4: {
                final ClassAdapter classAdapter = (ClassAdapter) owner;
                final PendingDatum pendingDatum = (PendingDatum) payload;
                final StudentsPlantApprovalActivity studentsPlantApprovalActivity = (StudentsPlantApprovalActivity) classAdapter.host;
                Intent intent = new Intent(studentsPlantApprovalActivity, DynamicLibraryDashboardActivity.class);
                intent.putExtra("ModuleName", ((StudentsPlantApprovalActivity) classAdapter.host).getIntent().getStringExtra("ModuleName"));
                intent.putExtra("StudentId", pendingDatum.getChildId());
                intent.putExtra("PlantId", pendingDatum.getPlantId());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((StudentsPlantApprovalActivity) classAdapter.host).startActivity(intent);
            }
            break;
            // Dismisses the result dialog and reloads the student list on the callback's activity
            // instead of closing it.
            case 5: {
                ResponseCallback responseCallback = (ResponseCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                responseCallback.activity.loadStudents();
            }
            break;
            // Kinds 6 and 7 run the same steps: dismiss the dialog, then finish the teacher
            // attendance screen.
            case 6: {
                TeacherAttendanceCallback callback = (TeacherAttendanceCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                callback.activity.finish();
            }
            break;
            case 7: {
                TeacherAttendanceCallback callback = (TeacherAttendanceCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                callback.activity.finish();
            }
            break;
            // Kinds 8 and 9 leave the payload unused and dismiss nothing. They only return to the
            // lesson approval list or the rejected plans list.
            case 8: {
                androidx.fragment.app.ScreenResponseCallback activityHolder = (androidx.fragment.app.ScreenResponseCallback) owner;
                LpaQuestionActivity lpaQuestionActivity = (LpaQuestionActivity) activityHolder.owner;
                Intent intent = new Intent(lpaQuestionActivity, LessonApprovalActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                lpaQuestionActivity.startActivity(intent);
            }
            break;
            case 9: {
                androidx.fragment.app.ScreenResponseCallback activityHolder = (androidx.fragment.app.ScreenResponseCallback) owner;
                RejectedPlansSubmit rejectedPlansSubmit = (RejectedPlansSubmit) activityHolder.owner;

                Intent intent = new Intent(rejectedPlansSubmit, RejectedLessonPlansActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                rejectedPlansSubmit.startActivity(intent);
            }
            break;
            // Dismisses the dialog, then returns to team formation through the callback's
            // activity.
            case 10: {
                TFRegistrationCallback callback = (TFRegistrationCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                Context context = callback.activity;
                Intent intent = new Intent(context, TeamFormationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
            break;
            // Dismisses the dialog, then finishes the attendance screen held by the callback.
            case 11: {
                AttendanceApiCallback callback = (AttendanceApiCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                callback.activity.finish();
            }
            break;
            // The roles are swapped here: owner is the dialog and payload is the bank details
            // screen, which fetches the details again after the dialog closes.
            case 12: {
                Dialog dialog = (Dialog) owner;
                ShowBankDetails showBankDetails = (ShowBankDetails) payload;
                dialog.dismiss();
                showBankDetails.fetchBankDetails();
            }
            break;
            case 13: {
                ViewDetailsCallback callback = (ViewDetailsCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                ViewDetailsActivity viewDetailsActivity = callback.activity;
                // The screen launches again with its own launching intent, so the same extras
                // reach a new instance. The current instance is not finished here.
                Intent intent = viewDetailsActivity.getIntent();
                viewDetailsActivity.startActivity(intent);
            }
            break;
            // Asks for confirmation before deleting a student entry. This branch only wires the
            // two buttons, and the deletion runs in the yes listener.
            case 14: {
                final ClassAdapter classAdapter = (ClassAdapter) owner;
                final StudentView value = (StudentView) payload;
                final ViewDetailsActivity viewDetailsActivity = (ViewDetailsActivity) classAdapter.host;
                new TypedHolder(11);
                // showCustomAlert is called statically and builds the dialog with the question
                // text.
                final Dialog showCustomAlert = TypedHolder.showCustomAlert(viewDetailsActivity, "Are you sure want to delete?");
                // The yes button is found through a helper that also receives a transparent colour
                // and the dialog's window.
                final AppCompatButton button = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, showCustomAlert.getWindow(), showCustomAlert, R.id.yes);
                final AppCompatButton buttonNo = showCustomAlert.findViewById(R.id.no);
                // The no button gets kind 19 of DialogButtonClickListener with only the dialog.
                buttonNo.setOnClickListener(new DialogButtonClickListener(showCustomAlert, 19));

                // The yes button gets the adapter, the dialog and the row's StudentView, so its
                // listener knows which entry to delete and which dialog to close.
                button.setOnClickListener(new DialogClickListener(classAdapter, showCustomAlert, value, 1));

            }
            break;
            // Moves from the exam dashboard to the student information screen.
            case 15: {
                final ExamDashboardActivity examDashboardActivity = (ExamDashboardActivity) owner;
                final Dialog dialog = (Dialog) payload;
                Intent intent = new Intent(examDashboardActivity, StudentInformationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // isTeacher equal to "Y" in any case becomes the extra "YB". Null or any other
                // value adds no extra, so "y" passes and "N" does not.
                if (examDashboardActivity.isTeacher != null) {
                    if (examDashboardActivity.isTeacher.equalsIgnoreCase("Y")) {
                        intent.putExtra("isTeacher", "YB");
                    }
                }
                examDashboardActivity.startActivity(intent);
                // The dialog is cancelled only after the launch is requested.
                dialog.cancel();
            }
            break;
            // Same navigation as kind 15, started from the exam questions screen through the
            // timer's target, with statusFlag in place of isTeacher.
            case 16: {
                TimeoutCountDownTimer timeoutCountDownTimer = (TimeoutCountDownTimer) owner;
                Dialog dialog = (Dialog) payload;
                ExamQuestionsActivity examQuestionsActivity = (ExamQuestionsActivity) timeoutCountDownTimer.target;
                Intent intent = new Intent(examQuestionsActivity, StudentInformationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (examQuestionsActivity.statusFlag != null) {
                    if (examQuestionsActivity.statusFlag.equalsIgnoreCase("Y")) {
                        intent.putExtra("isTeacher", "YB");
                    }
                }
                examQuestionsActivity.startActivity(intent);
                dialog.cancel();
            }
            break;
            // Dismisses the dialog, then asks the student information screen to fetch the exam
            // questions.
            case 17: {
                final StudentInformationActivity studentInformationActivity = (StudentInformationActivity) owner;
                final Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                studentInformationActivity.fetchExamQuestions();
            }
            break;
            // Opens the dynamic dashboard for the tapped trainer row and stores its id in the
            // shared GlobalDeclarations.teacherId for the next screen.
            case 18: {
                final DesignationAdapter designationAdapter = (DesignationAdapter) owner;
                final RecyclerView.ViewHolder designationViewHolder = (DesignationViewHolder) payload;
                final DesignationAdapter viewHolder = designationAdapter;
                final ApprovalActivityRef onItemClickListener = viewHolder.activity;
                final RecyclerView.ViewHolder onItemClickListener2 = designationViewHolder;
                // The holder's current adapter position indexes the activity's item list, so that
                // list must still match what the adapter shows.
                final int adapterPosition = onItemClickListener2.getAdapterPosition();
                final VocationalTrainerProfileApprovalActivity vocationalTrainerProfileApprovalActivity = (VocationalTrainerProfileApprovalActivity) onItemClickListener;
                final ArrayList<DataItems> items = vocationalTrainerProfileApprovalActivity.items;
                // If no item list is loaded, the click does nothing.
                if (items != null) {
                    GlobalDeclarations.teacherId = items.get(adapterPosition).getItemId();
                    final String moduleName = vocationalTrainerProfileApprovalActivity.moduleName;
                    String apiKey = "";
                    // moduleName must be non-null, since switching on a null String throws
                    // NullPointerException. Each display name maps to its key, for example "VC
                    // Profile Approval" to "VCProfileApproval". Any name not listed leaves the
                    // ModuleName extra empty.
                    switch (moduleName) {
                        case "Vocational Trainer Profile Approval":
                            apiKey = "VocationalTrainerProfileApproval";
                            break;
                        case "VC Profile Approval":
                            apiKey = "VCProfileApproval";
                            break;
                        case "VC Resignation Approval":
                            apiKey = "VCResignationApproval";
                            break;
                        case "VT Resignation Approval":
                            apiKey = "VTResignationApproval";
                            break;
                        case "Issue Reporting Approval":
                            apiKey = "IssueReportingApproval";
                            break;
                        case "Textbooks Availability Approval":
                            apiKey = "TextbooksAvailabilityApproval";
                            break;
                        case "Textbooks Acknowledgement":
                            apiKey = "TextbooksAcknowledgement";
                            break;
                    }
                    // Unlike the other dashboard launches in this class, this one sets no
                    // CLEAR_TOP flag.
                    Intent intent = new Intent(vocationalTrainerProfileApprovalActivity, DynamicLibraryDashboardActivity.class).putExtra("ModuleName", apiKey);
                    vocationalTrainerProfileApprovalActivity.startActivity(intent);
                }
            }
            break;
            // Shows the attendance field details of the tapped row in a bottom sheet.
            case 19: {
                final InfraAdapter infraAdapter = (InfraAdapter) owner;
                final RecyclerView.ViewHolder infraViewHolder = (InfraViewHolder) payload;
                final InfraAdapter viewHolder = infraAdapter;
                final ViewVtAttendedActivity viewVtAttendedActivity = (ViewVtAttendedActivity) viewHolder.listener;
                final int adapterPosition = infraViewHolder.getAdapterPosition();
                // The sheet is kept in the activity's field so the close listener, which only
                // receives the activity, can reach it later.
                viewVtAttendedActivity.bottomSheetDialog = new BottomSheetDialog(viewVtAttendedActivity, R.style.BottomSheetDialogSlideAnim);
                viewVtAttendedActivity.getBottomSheetDialog().setContentView(R.layout.vt_attended_data_bottom_sheet);
                // Outside taps and the back key cannot dismiss the sheet, so the close icon is the
                // way out.
                viewVtAttendedActivity.getBottomSheetDialog().setCanceledOnTouchOutside(false);
                viewVtAttendedActivity.getBottomSheetDialog().setCancelable(false);
                viewVtAttendedActivity.getBottomSheetDialog().setDismissWithAnimation(true);
                final ImageView close_button = viewVtAttendedActivity.getBottomSheetDialog().findViewById(R.id.close_bottom_sheet_iv);
                final RecyclerView recyclerView = viewVtAttendedActivity.getBottomSheetDialog().findViewById(R.id.detailsRv);
                viewVtAttendedActivity.getBottomSheetDialog().setOnShowListener(new BottomSheetShowListener());
                // If the layout has no detailsRv, the list is skipped but the sheet still opens.
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(viewVtAttendedActivity));
                    final ArrayList<VtAttendanceData> items2 = viewVtAttendedActivity.items;
                    // A null item list throws Kotlin's UninitializedPropertyAccessException naming
                    // dataList.
                    if (items2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataList");
                        throw null;
                    }
                    // Each row carries its own FieldsData list, which becomes the data of the
                    // sheet's adapter.
                    final ArrayList<FieldsData> fieldsArray = items2.get(adapterPosition).getFieldsArray();
                    recyclerView.setAdapter(new FieldAdapter(fieldsArray));
                }
                // A missing close icon fails here with NullPointerException before the sheet is
                // shown.
                Intrinsics.checkNotNull(close_button);
                // Kind 1 of ViewVtAttendedClickListener is wired to the activity that holds the
                // sheet.
                close_button.setOnClickListener(new ViewVtAttendedClickListener(viewVtAttendedActivity, 1));
                viewVtAttendedActivity.getBottomSheetDialog().show();
            }
            break;
            // This kind and kinds 21, 23, 24 and 28 follow one pattern: dismiss the result dialog,
            // then finish the activity held by the callback or listener.
            case 20: {
                DetailsResponseCallback detailsResponseCallback = (DetailsResponseCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                detailsResponseCallback.activity.finish();
            }
            break;
            case 21: {
                final ParentsAttendanceCallback parentsAttendanceCallback = (ParentsAttendanceCallback) owner;
                final Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                parentsAttendanceCallback.activity.finish();
            }
            break;
            // The dialog is dismissed only while the activity is not finishing and the dialog is
            // showing, which avoids dismissing on a window that is being torn down. The activity
            // finishes either way.
            case 22: {
                final Activity captureVideoImagesPtmActivity = (CaptureVideoImagesPtmActivity) owner;
                final AlertDialog alertDialog = (AlertDialog) payload;
                if (!captureVideoImagesPtmActivity.isFinishing() && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                captureVideoImagesPtmActivity.finish();
            }
            break;
            case 23: {
                final ConductPtmCallback conductPtmCallback = (ConductPtmCallback) owner;
                final Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                conductPtmCallback.activity.finish();
            }
            break;
            case 24: {
                final PtmInviteesCallback ptmInviteesCallback = (PtmInviteesCallback) owner;
                final Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                ptmInviteesCallback.activity.finish();
            }
            break;
            // Returns to the scheduled meeting list after an agenda is added.
            case 25: {
                com.ap.schoolattendance.workflow.smc.AddAgendaResponseCallback callback = (com.ap.schoolattendance.workflow.smc.AddAgendaResponseCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                Context context = callback.activity;
                Intent intent = new Intent(context, ScheduledSMCMeetingDatesListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
            break;
            case 26: {
                com.ap.schoolattendance.workflow.smc.AgendaResponseCallback agendaResponseCallback = (com.ap.schoolattendance.workflow.smc.AgendaResponseCallback) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                // This callback exposes its activity through the field named agenda.
                Context context = agendaResponseCallback.agenda;
                Intent intent = new Intent(context, ScheduledSMCMeetingDatesListActivity.class);
                // The ConductMeeting extra is the only difference from kind 25.
                intent.putExtra("ConductMeeting", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
            break;
            // Dismisses the dialog and closes the agenda screen itself.
            case 27: {
                PopulateAgendaActivity populateAgendaActivity = (PopulateAgendaActivity) owner;
                Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                populateAgendaActivity.finish();
            }
            break;
            case 28: {
                final com.ap.schoolattendance.workflow.smc.AgendaActivityClickListener agendaActivityClickListener = (com.ap.schoolattendance.workflow.smc.AgendaActivityClickListener) owner;
                final Dialog dialog = (Dialog) payload;
                dialog.dismiss();
                agendaActivityClickListener.activity.finish();
            }
            break;
            // Every kind not listed lands here. The payload is a meeting date id, and the text in
            // dateSearchInput is sent with it as remarks.
            default: {
                ScheduledSMCMeetingDatesListActivity scheduledSMCMeetingDatesListActivity = (ScheduledSMCMeetingDatesListActivity) owner;
                String meetingDateId = (String) payload;

                // This null check and the ones below throw Kotlin's
                // UninitializedPropertyAccessException naming the property, as an access to an
                // unset lateinit property would.
                TextInputEditText remarksInput = scheduledSMCMeetingDatesListActivity.dateSearchInput;
                if (remarksInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("remarksValue");
                    throw null;
                }
                CharSequence remarksText = remarksInput.getText();
                // Empty or missing remarks stop here with a prompt, and no request is sent.
                if (remarksText != null && remarksText.length() > 0) {
                    TextInputEditText remarksValue = scheduledSMCMeetingDatesListActivity.dateSearchInput;
                    if (remarksValue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remarksValue");
                        throw null;
                    }
                    Editable text = remarksValue.getText();
                    Intrinsics.checkNotNull(text);
                    String conductedRemarks = text.toString();

                    // The progress dialog gets its message before createRequest receives it to
                    // build the request.
                    ProgressDialog asyncDialog = scheduledSMCMeetingDatesListActivity.asyncDialog;
                    if (asyncDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                        throw null;
                    }
                    asyncDialog.setMessage("Please wait...");
                    ProgressDialog asyncDialog1 = scheduledSMCMeetingDatesListActivity.asyncDialog;
                    if (asyncDialog1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                        throw null;
                    }
                    CommonRequest commonRequest = ViewInflater.createRequest(asyncDialog1);

                    // User, version, session and school come from the shared GlobalDeclarations
                    // values, so those must be set before this click.
                    commonRequest.setUserId(GlobalDeclarations.user_name);
                    // The module is set to DeleteScheduledMeeting only outside conduct mode. In
                    // conduct mode it stays as createRequest left it, while the same endpoint call
                    // is used.
                    if (!scheduledSMCMeetingDatesListActivity.isConductMode)
                        commonRequest.setModule("DeleteScheduledMeeting");
                    commonRequest.setVersion(GlobalDeclarations.version);
                    commonRequest.setSessionId(GlobalDeclarations.sessionId);
                    commonRequest.setSchoolId(GlobalDeclarations.schoolId);
                    commonRequest.setMeetingDateId(meetingDateId);
                    commonRequest.setRemarks(conductedRemarks);

                    // Connectivity is checked first, and no call is made while offline.
                    if (Utils.isNetworkConnected(scheduledSMCMeetingDatesListActivity)) {
                        try {
                            // The call runs asynchronously, and its response is handled by kind 0
                            // of ScheduledDatesResponseCallback.
                            ApiClient.getClient().getService().deleteMeeting(commonRequest)
                                    .enqueue(new com.ap.schoolattendance.workflow.smc.ScheduledDatesResponseCallback(scheduledSMCMeetingDatesListActivity, 0));
                        } catch (Exception e) {
                            // Only exceptions thrown while building or enqueuing the call reach
                            // here. The progress dialog is closed if it is still showing on a live
                            // activity, then a generic error dialog is shown.
                            e.printStackTrace();
                            if (scheduledSMCMeetingDatesListActivity.asyncDialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                throw null;
                            }
                            if (scheduledSMCMeetingDatesListActivity.asyncDialog.isShowing()) {
                                if (!scheduledSMCMeetingDatesListActivity.isFinishing()) {
                                    if (scheduledSMCMeetingDatesListActivity.asyncDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                        throw null;
                                    }
                                    scheduledSMCMeetingDatesListActivity.asyncDialog.dismiss();
                                }
                            }
                            scheduledSMCMeetingDatesListActivity.getString(R.string.app_name);
                            Resources errorResources = scheduledSMCMeetingDatesListActivity.getResources();
                            String errorMessage = errorResources.getString(R.string.Something_went_wrong_Please_Try_again);
                            Utils.showDialogWithCallback(scheduledSMCMeetingDatesListActivity, errorMessage, true);
                        }
                    } else {
                        // On the offline path the progress dialog is cleaned up as in the error
                        // path, then a message asking to connect is shown.
                        if (scheduledSMCMeetingDatesListActivity.asyncDialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                            throw null;
                        }
                        if (scheduledSMCMeetingDatesListActivity.asyncDialog.isShowing()) {
                            if (!scheduledSMCMeetingDatesListActivity.isFinishing()) {
                                if (scheduledSMCMeetingDatesListActivity.asyncDialog == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
                                    throw null;
                                }
                                scheduledSMCMeetingDatesListActivity.asyncDialog.dismiss();
                            }
                        }
                        scheduledSMCMeetingDatesListActivity.getString(R.string.app_name);
                        Resources offlineResources = scheduledSMCMeetingDatesListActivity.getResources();
                        String offlineMessage = offlineResources.getString(R.string.please_connect_to_internet);
                        Utils.showDialogWithCallback(scheduledSMCMeetingDatesListActivity, offlineMessage, true);
                    }
                } else {
                    // Without remarks, only this prompt is shown and the meeting is left
                    // untouched.
                    String string = "Please enter remarks";
                    Utils.showDialogForContext(scheduledSMCMeetingDatesListActivity, string);
                }
            }
            break;

        }
    }
}
