package app.exams.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.exams_module.ExamDashboardActivity;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import app.callbacks2.ActionClickListener;
import app.dialogs.TypedHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// [동작 구조]
// Handles button clicks on StudentInformationActivity.
// Mode 0 implements the main exam-start flow:
//   - Verifies auto date/time is on (shows the automatic date/time alert if not).
//   - Reloads the exam details from the local DB (or preferences) and compares the current time
//     to the exam's enabled date and start/end window.
//   - If the student is within the window: updates exam student status to "S" in the DB when
//     starting the assessment and navigates to ExamDashboardActivity.
//   - If the session has ended, offers the next exam via a confirm dialog (showConfirmDialog)
//     or asks to submit the exam, depending on the submission flag.
//   - If outside the window otherwise, shows a wait-time or exam-ended message.
// Any other mode shows a blocking "submit the previous exam" dialog when the previous exam is
//   started or completed, or fetches exam questions otherwise.
public final class StartExamClickListener implements View.OnClickListener{

    public final int mode;
    public final StudentInformationActivity exams;

    public StartExamClickListener(StudentInformationActivity exams, int listenerId) {
        this.mode = listenerId;
        this.exams = exams;
    }

    @Override
    public final void onClick(View v) {
        boolean canProceed;
        int mode = this.mode;
        StudentInformationActivity exams = this.exams;
        switch (mode)
        {
            case 0:
                if (StudentInformationActivity.isAutoTimeEnabled(exams)) {

                    canProceed = true;
                    try {
                        //get current date time with Date()
                        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        // Date-only format, so parsed dates fall at midnight and the day check
                        // ignores the time of day.
                        DateFormat dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);

                        Date startTime;
                        Date endTime;
                        Date enabledDate;
                        String startTimeStr;
                        // Formatting and then parsing drops milliseconds and puts the current time
                        // in the same 12-hour pattern with an AM/PM marker that the stored times
                        // are parsed with. It uses English names and the default time zone.
                        Date currentTime = dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime()));
                        Date currentDate = dateFormat2.parse(dateFormat2.format(Calendar.getInstance().getTime()));

                        // Reloaded on every click, so the window checks use the latest stored
                        // record.
                        exams.examResponse = exams.masterDb.getExamMaster();
                        // A stored student id means the times come from the DB. Otherwise they
                        // come from decrypted preferences, while the enabled date still comes from
                        // the DB record.
                        if (exams.examResponse.getStudentId() != null && !exams.examResponse.getStudentId().equalsIgnoreCase("")) {
                            // The stored date and time must join into "dd-MMM-yyyy hh:mm:ss aa",
                            // or parsing throws.
                            startTime = dateFormat.parse(exams.examResponse.getEnabledDate() + " " + exams.examResponse.getStartTime());
                            endTime = dateFormat.parse(exams.examResponse.getEnabledDate() + " " + exams.examResponse.getEndTime());
                            enabledDate = dateFormat2.parse(exams.examResponse.getEnabledDate());
                            startTimeStr = exams.examResponse.getStartTime();
                        } else {
                            startTime = (dateFormat.parse(Decrypt.decrypt(GlobalDeclarations.preferences.getString("EnabledDate", "")) + " " + Decrypt.decrypt(GlobalDeclarations.preferences.getString("StartTime", ""))));
                            endTime = (dateFormat.parse(Decrypt.decrypt(GlobalDeclarations.preferences.getString("EnabledDate", "")) + " " + Decrypt.decrypt(GlobalDeclarations.preferences.getString("EndTime", ""))));
                            enabledDate = (dateFormat2.parse(exams.examResponse.getEnabledDate()));
                            startTimeStr = Decrypt.decrypt(GlobalDeclarations.preferences.getString("StartTime", ""));
                        }

                        // The day is checked before the time. Any past day reports the exam as
                        // ended, and any future day reports when it will start.
                        if (enabledDate.compareTo(currentDate) < 0) {
                            //  enabledDate is before currentDate
                            canProceed = false;
                            Utils.showDialogForContext(exams, "Examination already ended at " + exams.examResponse.getEnabledDate() + " " + new SimpleDateFormat("hh:mm:ss aa").format(endTime));
                            return;
                        }
                        //validate exam timings with current date time
                        if (enabledDate.compareTo(currentDate) > 0) {
                            canProceed = false;
                            Utils.showDialogForContext(exams, "Examination will start at " + exams.examResponse.getEnabledDate() + " " + startTimeStr);
                            return;
                        }
                        // The start boundary is inclusive: exactly the start time is allowed in.
                        if ((currentTime.getTime() - startTime.getTime()) < 0) {
                            canProceed = false;
                            Utils.showDialogForContext(exams, "Examination will start at " + startTimeStr);
                            return;
                        }
                        //when the exam time is over, offer the next exam or ask to submit this one
                        if ((endTime.getTime() - currentTime.getTime()) < 0) {
                            canProceed = false;

                            // Reloaded to read the current submission flag.
                            exams.examResponse = exams.masterDb.getExamMaster();
                            // Flag "N" or "Y" offers the next exam. "S" or "C" demands submission
                            // first. Any other value, including null, only reports that the exam
                            // is over.
                            if (exams.examResponse.getSubmissionFlag() != null && (exams.examResponse.getSubmissionFlag().equalsIgnoreCase("N") || exams.examResponse.getSubmissionFlag().equalsIgnoreCase("Y"))) {
                                exams.showConfirmDialog(exams, "This exam session ended at " + exams.examResponse.getEnabledDate() + " " + exams.examResponse.getEndTime() + ".\nWould you like to proceed to the next available exam?");
                            } else {
                                if (exams.examResponse.getSubmissionFlag() != null && exams.examResponse.getSubmissionFlag().equalsIgnoreCase("S") || exams.examResponse.getSubmissionFlag() != null && exams.examResponse.getSubmissionFlag().equalsIgnoreCase("C")) {
                                    // Showing a dialog on a finishing activity can fail, so it is
                                    // skipped there.
                                    if (!exams.isFinishing()) {
                                        Dialog dialog = new TypedHolder(11).showCustomAlert(exams, "Examination is over!\n please click yes button to submit your exam");

                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                                        AppCompatButton yes = dialog.findViewById(R.id.yes);
                                        AppCompatButton no = dialog.findViewById(R.id.no);
                                        // With no hidden, yes (submission) is the only way out of
                                        // the dialog.
                                        no.setVisibility(View.GONE);
                                        yes.setOnClickListener(new ActionClickListener(exams, 3));
                                    }
                                } else {
                                    Utils.showDialogForContext(exams, "Examination is over !");
                                }
                            }
                            return;
                        }
                    } catch (Exception e) {
                        // A date or time that does not parse leaves the window unchecked, so the
                        // dashboard is not opened and the user is asked to try again.
                        e.printStackTrace();
                        canProceed = false;
                        Utils.showDialogForContext(exams, exams.getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                    if (canProceed) {
                        // Status "S" with the current 12-hour time is written only when the label
                        // is "Start Assessment". Any other label opens the dashboard without
                        // writing it.
                        if (exams.tvProceed.getText().toString().equalsIgnoreCase("Start Assessment")) {
                            if (exams.examResponse.getStudentId() != null && !exams.examResponse.getStudentId().equalsIgnoreCase("")) {
                                exams.masterDb.updateExamStudentStatus("S", exams.examResponse.getExamId(), exams.examResponse.getAcademicYear(), new SimpleDateFormat("hh:mm:ss a").format(new Date()));
                            } else {
                                exams.masterDb.updateExamStudentStatus("S", Decrypt.decrypt(GlobalDeclarations.preferences.getString("ExamId", "")), Decrypt.decrypt(GlobalDeclarations.preferences.getString("AcademicYear", "")), new SimpleDateFormat("hh:mm:ss a").format(new Date()));
                            }
                        }
                        Intent intent = new Intent(exams, ExamDashboardActivity.class);
                        intent.putExtra("isTeacher", exams.userType);
                        // Passed as the string "true", not a boolean.
                        if (exams.examResponse.getSubmissionFlag() != null && exams.examResponse.getSubmissionFlag().equalsIgnoreCase("C")) {
                            intent.putExtra("ExamCompleted", "true");
                        }
                        exams.startActivity(intent);
                    }
                } else {

                    exams.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(exams, exams.getString(R.string.automaticDateAndTimeAlert), true);
                }
                break;

            default:
                exams.examResponse = exams.masterDb.getExamMaster();
                // Blocks only when a stored record has flag "S" or "C"; otherwise questions are
                // fetched.
                if (exams.examResponse.getStudentId() != null && !exams.examResponse.getStudentId().equalsIgnoreCase("") && exams.examResponse.getSubmissionFlag() != null && (exams.examResponse.getSubmissionFlag().equalsIgnoreCase("S") || exams.examResponse.getSubmissionFlag().equalsIgnoreCase("C"))) {
                    Dialog dialog = new TypedHolder(11).showCustomAlert(exams, "Please submit the previous exam");

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    AppCompatButton yes2 = dialog.findViewById(R.id.yes);
                    AppCompatButton no2 = dialog.findViewById(R.id.no);
                    // Hiding no leaves yes as the only button.
                    no2.setVisibility(View.GONE);
                    yes2.setOnClickListener(new DialogButtonClickListener(dialog, 20));
                } else {
                    exams.fetchExamQuestions();
                }
                break;
        }
    }
}
