/*
 * Routes a row click by its kind: a team row asks before deleting, a class row fetches today's HM
 * attendance data for its section, a student module row opens a screen, another app or a
 * sub-module dialog, and any other kind validates an agenda form and saves it into the agenda
 * list. Each case casts this.owner to the screen or adapter it acts on and this.payload to the
 * holder or bean it reads, so both must match the kind or the casts throw ClassCastException.
 * this.position is the row index fixed when the listener was built; case 7, the position mapping
 * of case 8 and the agenda handler use it, while the bucket-name checks and the team name use the
 * holder's current adapter position. GlobalDeclarations is both read (user, school, session, peer
 * flag, preferences) and written (class value, preferences, fabs flag).
 */
package com.ap.schoolattendance.adapters;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.hubs.RequestService;

import app.network.ApiClient;
import com.ap.schoolattendance.ImageCaptureActivity$7;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.academicmonitoring.TeamsListAdapter$MyViewHolder;
import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexModulesAdapter;
import com.ap.schoolattendance.adapters.teachtoolobservations.CalriNexModulesAdapter;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.DeleteDeviceTaggingBean;
import com.ap.schoolattendance.beans.DeleteTaggedDeviceReq;
import com.ap.schoolattendance.beans.DevicesDataBean;
import com.ap.schoolattendance.beans.EachLeaveRequests;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.HMAttendanceDataFetchingRequest;
import com.ap.schoolattendance.beans.MandalList;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.beans.SubmittedDeviceData;
import com.ap.schoolattendance.beans.SuperAppBuckets;
import com.ap.schoolattendance.beans.academicmonitoring.Teams;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.DeviceTaggingActivity;
import com.ap.schoolattendance.workflow.DeviceTaggingCallback;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.HMAbstractDetailsActivity;
import com.ap.schoolattendance.workflow.HMAbstractDetailsActivity$3;
import com.ap.schoolattendance.workflow.HMAbstractDetailsActivity$ClassesAdapter$ViewHolder;
import com.ap.schoolattendance.workflow.LoginActivity$2;
import com.ap.schoolattendance.workflow.LoginActivity$8$1;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.MainActivity$11;
import com.ap.schoolattendance.workflow.MainActivity$StudentModulesAdapter;
import com.ap.schoolattendance.workflow.MainActivity$StudentModulesAdapter$1$$ExternalSyntheticLambda0;
import com.ap.schoolattendance.workflow.MainActivity$StudentModulesAdapter$MyViewHolder;
import com.ap.schoolattendance.workflow.SVModules;
import com.ap.schoolattendance.workflow.SelectedSchoolList;
import com.ap.schoolattendance.workflow.StudentBasicDetailsActivity;
import com.ap.schoolattendance.workflow.StudentSummaryVideoWebViewActivity;
import com.ap.schoolattendance.workflow.smc.AddAgendaActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.SSCResultsAActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentExamsListActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.ViewStudentAttendanceActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationModulesDashboardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import helpers.ViewInflater;

/**
 * Cases of RowPayloadClickListener for other versions of their screens, kept aside: case 3 (the team list
 * of TabletQRAdapter, which nothing builds in that mode; its Delete and Cancel handlers
 * ImageCaptureActivity$7 and MainActivity$11 are not in the first commit), cases 7 and 8
 * (MainActivity$StudentModulesAdapter and HMAbstractDetailsActivity$ClassesAdapter, which the
 * screens of this build do not have) and the agenda handler (fields AddAgendaActivity does not
 * have). No caller builds RowPayloadClickListener with these kinds.
 */
final class RowPayloadClickListener$Pending {
    /**
     * Every case ends in return, so nothing runs after the switch; any kind other than 3, 7 and 8
     * goes to the agenda handler.
     */
    void onClick(int kind) {
        switch (kind) {
            case 3:
                // owner must be a TabletQRAdapter whose context field holds a Context and whose
                // students list holds Teams.
                TabletQRAdapter teamsAdapter = (TabletQRAdapter) this.owner;
                Context teamsContext = (Context) teamsAdapter.context;
                // Asks before deleting. The name is read at the holder's current adapter position,
                // not at the captured position. Delete is handled by ImageCaptureActivity$7 and Cancel by
                // MainActivity$11.
                new AlertDialog.Builder(teamsContext).setTitle(teamsContext.getResources().getString(R.string.alert)).setCancelable(true).setMessage("Do you want to delete " + ((Teams) teamsAdapter.students.get(((TeamsListAdapter$MyViewHolder) this.payload).getAdapterPosition())).getTeamName() + "?").setPositiveButton("Delete", new ImageCaptureActivity$7(this, 1)).setNegativeButton("Cancel", new MainActivity$11(1)).show();
                return;
            // A class row: a class already approved by the HM stops with an alert; otherwise its
            // label is sent as the section of a data request.
            case 7:
                MainActivity$StudentModulesAdapter studentModulesAdapter = (MainActivity$StudentModulesAdapter) this.owner;
                HMAbstractDetailsActivity$ClassesAdapter$ViewHolder viewHolder = (HMAbstractDetailsActivity$ClassesAdapter$ViewHolder) this.payload;
                // Set before the approval check, so the global class value changes even when the
                // click is then refused.
                GlobalDeclarations.clas_val = viewHolder.className.getText().toString();
                HMAbstractDetailsActivity hMAbstractDetailsActivity = (HMAbstractDetailsActivity) studentModulesAdapter.this$0;
                int classPosition = this.position;
                // classesList is indexed by the captured position, so a position past the list's
                // end throws IndexOutOfBoundsException, and a null approval flag throws
                // NullPointerException.
                if (((HMAbstractData) hMAbstractDetailsActivity.classesList.get(classPosition)).getIs_HM_Approved().equalsIgnoreCase("Y")) {
                    hMAbstractDetailsActivity.getString(R.string.app_name);
                    Utils.showAlert(hMAbstractDetailsActivity, hMAbstractDetailsActivity.getString(R.string.hm_already_approved_class), false);
                    return;
                }
                // The trimmed class label is the section id sent in the request.
                String sectionId = viewHolder.className.getText().toString().trim();
                // The dialog shown here is dismissed on each local failure path below; after a
                // successful enqueue it stays open and HMAbstractDetailsActivity$3 handles the
                // answer.
                hMAbstractDetailsActivity.Asyncdialog.show();
                HMAttendanceDataFetchingRequest hMAttendanceDataFetchingRequest = new HMAttendanceDataFetchingRequest();
                hMAttendanceDataFetchingRequest.setUserId(GlobalDeclarations.user_name);
                hMAttendanceDataFetchingRequest.setModule("Attendance Data Fetching HM");
                hMAttendanceDataFetchingRequest.setSchoolId(GlobalDeclarations.schoolId);
                hMAttendanceDataFetchingRequest.setSessionId(GlobalDeclarations.sessionId);
                hMAttendanceDataFetchingRequest.setVersion(hMAbstractDetailsActivity.app_version);
                // A new SimpleDateFormat is built on each click in the default locale, so no
                // formatter is shared between threads.
                hMAttendanceDataFetchingRequest.setAttendanceDate(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
                hMAttendanceDataFetchingRequest.setSectionId(sectionId);
                new Gson().toJson(hMAttendanceDataFetchingRequest);
                // Without a connection no request is made; control falls through to the dismiss
                // and alert after this block.
                if (Utils.checkInternetConnection(hMAbstractDetailsActivity)) {
                    try {
                        ApiClient.getInstance().getApi().getHMAttendanceData(hMAttendanceDataFetchingRequest).enqueue(new HMAbstractDetailsActivity$3(hMAbstractDetailsActivity, 0));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        hMAbstractDetailsActivity.Asyncdialog.dismiss();
                        Utils.showAlertDialog(hMAbstractDetailsActivity, hMAbstractDetailsActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                        return;
                    }
                }
                hMAbstractDetailsActivity.Asyncdialog.dismiss();
                Utils.showAlertDialog(hMAbstractDetailsActivity, hMAbstractDetailsActivity.getString(R.string.please_connect_to_internet));
                return;
            case 8:
                // The adapter's this$0 must be the MainActivity; payload is the module row's
                // holder, read for its current position.
                MainActivity mainActivity = (MainActivity) ((MainActivity$StudentModulesAdapter) this.owner).this$0;
                MainActivity$StudentModulesAdapter$MyViewHolder myViewHolder = (MainActivity$StudentModulesAdapter$MyViewHolder) this.payload;
                // Bucket names are matched first, by text ignoring case, at the holder's current
                // position. Only other buckets fall through to the numeric position mapping
                // below.
                if (((SuperAppBuckets) mainActivity.studentModulesList.get(myViewHolder.getAdapterPosition())).getBucketName().equalsIgnoreCase("Summary Videos")) {
                    Intent videoIntent = new Intent(mainActivity, StudentSummaryVideoWebViewActivity.class);
                    videoIntent.putExtra("ModuleName", "VideoModule");
                    videoIntent.putExtra("IsTeacher", "N");
                    videoIntent.addFlags(67108864);
                    mainActivity.startActivity(videoIntent);
                    return;
                }
                // A Green Passport bucket skips this whole block and goes on to the sub-module
                // dialog below.
                if (!((SuperAppBuckets) mainActivity.studentModulesList.get(myViewHolder.getAdapterPosition())).getBucketName().equalsIgnoreCase("Green Passport")) {
                    // Other buckets map by captured position: 0 basic details, 1 student
                    // attendance, 2 exams list, 3 another app, 4 SSC results; any other position
                    // does nothing. For example position 4 skips the first three checks, passes
                    // bucketPosition != 3 and opens SSCResultsAActivity.
                    int bucketPosition = this.position;
                    if (bucketPosition == 0) {
                        Intent detailsIntent = new Intent(mainActivity, StudentBasicDetailsActivity.class);
                        detailsIntent.addFlags(67108864);
                        mainActivity.startActivity(detailsIntent);
                        return;
                    }
                    if (bucketPosition == 1) {
                        Intent attendanceIntent = new Intent(mainActivity, ViewStudentAttendanceActivity.class);
                        attendanceIntent.addFlags(67108864);
                        mainActivity.startActivity(attendanceIntent);
                        return;
                    }
                    if (bucketPosition == 2) {
                        Intent examsIntent = new Intent(mainActivity, StudentExamsListActivity.class);
                        examsIntent.addFlags(67108864);
                        mainActivity.startActivity(examsIntent);
                        return;
                    }
                    if (bucketPosition != 3) {
                        if (bucketPosition == 4) {
                            Intent resultsIntent = new Intent(mainActivity, SSCResultsAActivity.class);
                            resultsIntent.addFlags(67108864);
                            mainActivity.startActivity(resultsIntent);
                            return;
                        }
                        return;
                    }
                    // Preferences are reopened from the named file before reading, and the stored
                    // flag is decrypted; when it is Y, position 3 returns without launching
                    // anything.
                    GlobalDeclarations.preferences = mainActivity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", 0);
                    GlobalDeclarations.isAllFabsVisible = Decrypt.decryptString(GlobalDeclarations.preferences.getString("isAllFabsVisible", ""));
                    if (GlobalDeclarations.isAllFabsVisible.equalsIgnoreCase("Y")) {
                        return;
                    }
                    // The intent names both an action and a package, so startActivity throws
                    // ActivityNotFoundException when no activity in that package handles the
                    // action; the catch turns that into a prompt to download.
                    try {
                        Intent superAppIntent = new Intent();
                        superAppIntent.setAction("com.superapp.ACTION_SEND");
                        // The other app receives fromLogin and the decrypted user id and session
                        // id read from the same preferences.
                        superAppIntent.putExtra("fromLogin", mainActivity.fromLogin);
                        superAppIntent.putExtra("UserName", Decrypt.decryptString(GlobalDeclarations.preferences.getString("userid", "")));
                        superAppIntent.putExtra("SessionId", Decrypt.decryptString(GlobalDeclarations.preferences.getString("sessionId", "")));
                        superAppIntent.setPackage("com.ap.apepathasala");
                        mainActivity.startActivity(superAppIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // Not cancelable, so the prompt closes only through Download, handled by
                        // ImageCaptureActivity$7 with the value 7, or No, handled by
                        // MainActivity$11 with 0.
                        Builder builder = new Builder(mainActivity);
                        builder.setCancelable(false);
                        builder.setMessage("This application is available in play store,please download it..");
                        builder.setPositiveButton("Download", new ImageCaptureActivity$7(mainActivity, 7));
                        builder.setNegativeButton("No", new MainActivity$11(0));
                        builder.show();
                        return;
                    }
                }
                // The layout is inflated against the content view for its layout parameters but
                // not attached to it (false); the dialog below takes the view instead.
                ViewGroup contentView = (ViewGroup) mainActivity.findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.sub_modules_dialog, contentView, false);
                Builder dialogBuilder = new Builder(mainActivity);
                dialogBuilder.setView(dialogView);
                // The dialog is created and shown before its views are looked up; the transparent
                // window background leaves the layout's cards as the visible frame.
                androidx.appcompat.app.AlertDialog subModulesDialog = dialogBuilder.create();
                subModulesDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                subModulesDialog.setCancelable(true);
                subModulesDialog.show();
                CardView card1 = (CardView) dialogView.findViewById(R.id.card1);
                CardView card2 = (CardView) dialogView.findViewById(R.id.card2);
                CardView card3 = (CardView) dialogView.findViewById(R.id.card3);
                CardView card4 = (CardView) dialogView.findViewById(R.id.card4);
                CardView card5 = (CardView) dialogView.findViewById(R.id.card5);
                RelativeLayout relative1 = (RelativeLayout) dialogView.findViewById(R.id.relative1);
                RelativeLayout relative2 = (RelativeLayout) dialogView.findViewById(R.id.relative2);
                RelativeLayout relative3 = (RelativeLayout) dialogView.findViewById(R.id.relative3);
                RelativeLayout relative4 = (RelativeLayout) dialogView.findViewById(R.id.relative4);
                RelativeLayout relative5 = (RelativeLayout) dialogView.findViewById(R.id.relative5);
                TextView module1 = (TextView) dialogView.findViewById(R.id.module1);
                TextView module2 = (TextView) dialogView.findViewById(R.id.module2);
                TextView module3 = (TextView) dialogView.findViewById(R.id.module3);
                TextView module4 = (TextView) dialogView.findViewById(R.id.module4);
                TextView module5 = (TextView) dialogView.findViewById(R.id.module5);
                ImageView closeButton = (ImageView) dialogView.findViewById(R.id.close_btn);
                // All five cards are made visible (0 is View.VISIBLE); only the fifth row's layout
                // is then hidden or shown by the peer flag.
                card1.setVisibility(0);
                card2.setVisibility(0);
                card3.setVisibility(0);
                card4.setVisibility(0);
                card5.setVisibility(0);
                module1.setText("My Plant Enrollment");
                module2.setText("My Plant");
                module3.setText("My Green Points");
                module4.setText("Capture Plant Progress");
                module5.setText("Review Peer");
                String peerStudent = GlobalDeclarations.peerStudent;
                // A null flag, or any value other than exactly Y (case-sensitive here, unlike the
                // equalsIgnoreCase checks elsewhere), hides the Review Peer row with 8, View.GONE.
                if (peerStudent == null || !peerStudent.equals("Y")) {
                    relative5.setVisibility(8);
                } else {
                    relative5.setVisibility(0);
                }
                // Each row gets the same handler class with index 0 to 4 in the order of the
                // module texts above, plus the dialog so the handler can close it.
                relative1.setOnClickListener(new MainActivity$StudentModulesAdapter$1$$ExternalSyntheticLambda0(this, subModulesDialog, 0));
                relative2.setOnClickListener(new MainActivity$StudentModulesAdapter$1$$ExternalSyntheticLambda0(this, subModulesDialog, 1));
                relative3.setOnClickListener(new MainActivity$StudentModulesAdapter$1$$ExternalSyntheticLambda0(this, subModulesDialog, 2));
                relative4.setOnClickListener(new MainActivity$StudentModulesAdapter$1$$ExternalSyntheticLambda0(this, subModulesDialog, 3));
                relative5.setOnClickListener(new MainActivity$StudentModulesAdapter$1$$ExternalSyntheticLambda0(this, subModulesDialog, 4));
                // The close icon's handler also receives the dialog, built with the value 1.
                closeButton.setOnClickListener(new LoginActivity$8$1(subModulesDialog, 1));
                return;
            default:
                // Agenda entry: the checks below run in order and the first failing one shows its
                // alert and returns, so the agenda is saved only when every check passes.
                AddAgendaActivity addAgendaActivity = (AddAgendaActivity) this.owner;
                SubmitAgenda submitAgenda = (SubmitAgenda) this.payload;
                // A blank choice or the Select entry counts as no agenda chosen.
                if (addAgendaActivity.agendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("") || addAgendaActivity.agendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("Select")) {
                    Utils.showAlertDialog(addAgendaActivity, "Please select the agenda");
                    return;
                }
                // When the chosen agenda is the fixed entry compared here, the agenda_other text
                // must not be empty.
                if (addAgendaActivity.agendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("ఇంకేమైనా వివరాలు ఉన్నాయా?") && ViewInflater.textEquals(addAgendaActivity.agenda_other, "")) {
                    Utils.showAlertDialog(addAgendaActivity, "Please enter other agenda");
                    return;
                }
                // While the other sub-agenda layout is visible, both subagenda_other and other
                // must be filled, each with its own message.
                if (addAgendaActivity.subagenda_other_layout.getVisibility() == 0 && ViewInflater.textEquals(addAgendaActivity.subagenda_other, "")) {
                    Utils.showAlertDialog(addAgendaActivity, "Please enter other sub agenda");
                    return;
                }
                if (addAgendaActivity.subagenda_other_layout.getVisibility() == 0 && ViewInflater.textEquals(addAgendaActivity.other, "")) {
                    Utils.showAlertDialog(addAgendaActivity, "Please enter other topic");
                    return;
                }
                // A visible sub-agenda spinner needs a real choice, with the same blank and Select
                // rule as the agenda spinner.
                if (addAgendaActivity.subAgendaLayout.getVisibility() == 0 && (addAgendaActivity.subAgendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("") || addAgendaActivity.subAgendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("Select"))) {
                    Utils.showAlertDialog(addAgendaActivity, "Please select the sub agenda");
                    return;
                }
                // When the sub-agenda is the same fixed entry, only the other text is required and
                // the topic checks are skipped; for any other sub-agenda the topic checks in the
                // else run.
                if (addAgendaActivity.subAgendaLayout.getVisibility() == 0 && addAgendaActivity.subAgendaSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("ఇంకేమైనా వివరాలు ఉన్నాయా?")) {
                    if (ViewInflater.textEquals(addAgendaActivity.other, "")) {
                        Utils.showAlertDialog(addAgendaActivity, "Please enter Other, If any");
                        return;
                    }
                } else {
                    // A visible topic spinner needs a real choice, and a visible other-topic
                    // layout needs its text filled.
                    if (addAgendaActivity.topicTextLayout.getVisibility() == 0 && (addAgendaActivity.topicSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("") || addAgendaActivity.topicSpinner.getSelectedItem().toString().trim().equalsIgnoreCase("Select"))) {
                        Utils.showAlertDialog(addAgendaActivity, "Please select the topic");
                        return;
                    }
                    if (addAgendaActivity.topic_other_layout.getVisibility() == 0 && ViewInflater.textEquals(addAgendaActivity.other_topic, "")) {
                        Utils.showAlertDialog(addAgendaActivity, "Please enter the other topic");
                        return;
                    }
                }
                // Ids and names come from the activity's fields as they stand; the four free texts
                // are copied even when their layouts are hidden.
                submitAgenda.setAgendaId(addAgendaActivity.agendaId);
                submitAgenda.setAgendaName(addAgendaActivity.agendaName);
                submitAgenda.setSubAgendaId(addAgendaActivity.subAgendaId);
                submitAgenda.setSubAgendaName(addAgendaActivity.subAgendaName);
                submitAgenda.setSubjectId(addAgendaActivity.topicId);
                submitAgenda.setSubjectName(addAgendaActivity.topicName);
                submitAgenda.setOther(addAgendaActivity.other.getText().toString());
                submitAgenda.setAgendaOther(addAgendaActivity.agenda_other.getText().toString());
                submitAgenda.setSubAgendaOther(addAgendaActivity.subagenda_other.getText().toString());
                submitAgenda.setTopicOther(addAgendaActivity.other_topic.getText().toString());
                // A non-negative position replaces an existing agenda; otherwise a new one is appended.
                int agendaPosition = this.position;
                // A non-negative position edits in place: for example position 2 removes index 2
                // and inserts the agenda back at 2, so the list size is unchanged and only row 2
                // is redrawn. A negative position appends and notifies the new last index, size
                // minus one.
                if (agendaPosition >= 0) {
                    addAgendaActivity.submitAgendaList.remove(agendaPosition);
                    addAgendaActivity.submitAgendaList.add(agendaPosition, submitAgenda);
                    addAgendaActivity.displayAgendaAdapter.notifyItemChanged(agendaPosition);
                } else {
                    addAgendaActivity.submitAgendaList.add(submitAgenda);
                    addAgendaActivity.displayAgendaAdapter.notifyItemInserted(addAgendaActivity.submitAgendaList.size() - 1);
                }
                // The bottom sheet is closed only after a save; any failed check above returns
                // first and leaves it open for correction.
                addAgendaActivity.bottomSheetDialog.dismiss();
                return;
        }
    }
}
