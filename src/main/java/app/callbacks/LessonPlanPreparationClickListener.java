/*
 * Handles clicks on the lesson plan preparation screen, choosing the behaviour from the action
 * code given at construction. Codes 0 to 2 record which of three approved-copy images is being
 * captured and open the image source dialog. Code 3 parses the two dates and checks the fields in
 * a fixed order. When every check passes, it sends a LessonPlanPreparationSubmissionRequest whose
 * reply goes to LessonPlanCallback with code 2. Code 4 goes back, code 5 returns to a home screen
 * chosen by a stored preference, code 6 opens the start-date picker, and any other code opens the
 * end-date picker.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import app.adapters.DateSetListener;
import app.network.ApiClient;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationSubmissionRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AttendanceUtils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanPreparationActivity;
import com.google.gson.Gson;
import com.ap.schoolattendance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LessonPlanPreparationClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; codes 0 to 6 have their own cases, and any other value opens
     * the end-date picker.
     */
    private final int action ;

    public final LessonPlanPreparationActivity activity ;

    public LessonPlanPreparationClickListener(LessonPlanPreparationActivity activity  ,  int action ) {

        this.action = action ;

        this.activity  = activity ;

    }

    @Override

    public void onClick(View v) {

        switch ( this.action ) {

            case 0 :

                // subjectName tells the image source flow which of the three copy slots the next
                // picture fills.
                activity.subjectName = "First";
                LessonPlanPreparationActivity.showImageSourceDialog(activity);

                break;

            case 1 :

                activity.subjectName = "Second";
                LessonPlanPreparationActivity.showImageSourceDialog(activity);

                break;

            case 2 :

                activity.subjectName = "Third";
                LessonPlanPreparationActivity.showImageSourceDialog(activity);

                break;

            case 3 :

                try {
                    // On a ParseException the earlier startDate and endDate values stay, and the
                    // order check below uses them.
                    activity.startDate = new SimpleDateFormat("dd-MM-yyyy").parse(activity.startDateText.getText().toString());
                    activity.endDate   = new SimpleDateFormat("dd-MM-yyyy").parse(activity.endDateText.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                boolean proceed = true ;

                // An else-if chain: only the first failing check shows its message, and the later
                // checks are skipped.
                if ( activity.lessonName.equalsIgnoreCase("") ) {

                    proceed  =  false ;
                    Utils.showDialogForContext(activity,  "Please select a medium" );

                } else if (activity.classId.equalsIgnoreCase("")) {

                    proceed = false;

                    Utils.showDialogForContext(activity,  "Please select a class");

                }  else if (activity.sectionId.equalsIgnoreCase("")) {

                    proceed = false;

                    Utils.showDialogForContext(activity,  "Please select a section");

                }  else  if (activity.mediumId.equalsIgnoreCase("") ) {

                    proceed = false;

                    Utils.showDialogForContext(activity,  "Please select a subject");

                } else if (activity.lessonId.equalsIgnoreCase("")) {

                    proceed = false;

                    Utils.showDialogForContext(activity, "Please select a lesson");

                }  else if (AttendanceUtils.trimmedTextLength(activity.periodsText)  == 0 ) {

                    proceed = false;
                    Utils.showDialogForContext(activity, "Please enter the number of periods allotted");

                } else if (Integer.parseInt(activity.periodsText.getText().toString().trim()) ==  0) {

                    proceed = false ;
                    Utils.showDialogForContext(activity,  "Please enter the value greater than zero");

                } else if (activity.startDate.compareTo(activity.endDate) > 0) {

                    proceed = false;
                    Utils.showDialogForContext(activity,  "Teaching start Date can't be greater than end date");

                } else if (activity.mediumName.length() == 0 && activity.className.length() == 0 && activity.sectionName.length() == 0) {

                    proceed = false;
                    Utils.showDialogForContext(activity,  "Please capture HM approved lesson copy");

                }

                if ( proceed ) {

                    activity.progressDialog.setMessage( "Submitting lesson plan...");

                    activity.progressDialog.show();

                    LessonPlanPreparationSubmissionRequest lessonPlanRequest  =  new LessonPlanPreparationSubmissionRequest();

                    lessonPlanRequest.setUserId(GlobalDeclarations.user_name);

                    lessonPlanRequest.setSessionId(GlobalDeclarations.sessionId);

                    lessonPlanRequest.setUdiseCode(GlobalDeclarations.schoolId);

                    lessonPlanRequest.setVersion(GlobalDeclarations.version);

                    lessonPlanRequest.setModule( "LESSONPLANSUBMISSION");

                    lessonPlanRequest.setSchoolType(GlobalDeclarations.schoolType);

                    // lessonName is sent as the medium id, matching the "Please select a medium"
                    // check above.
                    lessonPlanRequest.setMediumId(activity.lessonName);

                    lessonPlanRequest.setClassId(activity.classId);

                    lessonPlanRequest.setSectionId(activity.sectionId);

                    lessonPlanRequest.setSubjectId(activity.mediumId);

                    lessonPlanRequest.setLessonId(activity.lessonId);

                    lessonPlanRequest.setTopicId("");

                    lessonPlanRequest.setAllottedPeriods(activity.periodsText.getText().toString().trim());

                    lessonPlanRequest.setTeachingStartDate(activity.startDateText.getText().toString().trim());

                    lessonPlanRequest.setTeachingEndDate(activity.endDateText.getText().toString().trim());

                    // The three approved-copy values come from mediumName, className and
                    // sectionName, the same fields as the last validation check.
                    lessonPlanRequest.setHmApprovedCopy1(activity.mediumName);

                    lessonPlanRequest.setHmApprovedCopy2(activity.className);

                    lessonPlanRequest.setHmApprovedCopy3(activity.sectionName);

                    Gson gson  =  new Gson();

                    String json  =  gson.toJson(lessonPlanRequest);

                    if (Utils.isNetworkConnected(activity))  {

                        try {

                            // The reply is handled asynchronously by LessonPlanCallback with code
                            // 2. The catch covers only exceptions thrown while building or queuing
                            // the call.
                            ApiClient.getClient().getService().submitLessonPlan(lessonPlanRequest).enqueue(new LessonPlanCallback(activity, 2));

                        } catch (Exception ex) {

                            ex.printStackTrace();

                            // Dismisses only a dialog that is still showing on an activity that is
                            // not finishing.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {

                                activity.progressDialog.dismiss();

                            }

                            activity.getString(R.string.app_name);
                            String response_code = activity.getResources().getString(com.ap.schoolattendance.R.string.Something_went_wrong_Please_Try_again);

                            Utils.showDialogWithCallback(activity, response_code, false);

                        }

                    } else {

                        // With no network, nothing is sent: the progress dialog is hidden and the
                        // user is asked to connect.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {

                            activity.progressDialog.dismiss();

                        }

                        activity.getString(R.string.app_name);

                        String response_code = activity.getResources().getString(com.ap.schoolattendance.R.string.please_connect_to_internet);

                        Utils.showDialogWithCallback(activity, response_code, false);

                    }
                }

                break;

            case 4 :

                activity.onBackPressed();

                break;

            case 5 :

                Intent intent;

                // When the stored SuperAppFlag preference matches "Y", the user goes to
                // MainActivity; otherwise to LandingActivityNew.
                if ( android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences,"SuperAppFlag", "" ,  "Y") ) {

                    intent   =  new Intent(activity, MainActivity.class);
                } else {
                    intent     =   new Intent(activity, LandingActivityNew.class);
                }

                // With CLEAR_TOP, a target activity already in the task is brought forward and the
                // activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                activity.startActivity(intent);

                break;

            case 6 :

                // calender class's instance and get current date , month and year from calender

                final Calendar calendar = Calendar.getInstance();

                activity.startYear = calendar.get(Calendar.YEAR); // current year

                activity.startMonth = calendar.get(Calendar.MONTH); // current month

                activity.startDay =calendar.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog

                DatePickerDialog datePickerDialogtd = new DatePickerDialog( activity, new DateSetListener( this, 8), activity.startYear, activity.startMonth, activity.startDay);
                // Calendar.set keeps the time of day from getInstance, and the picker rejects days
                // earlier than this fixed minimum.
                final Calendar minDate = Calendar.getInstance();
                minDate.set( 2022, 6, 5);
                datePickerDialogtd.getDatePicker().setMinDate(minDate.getTimeInMillis());

                // The picker opens on today's date, and the chosen date is handled by
                // DateSetListener with code 8.
                datePickerDialogtd.show(); // show the dialog

                break;

            default :

                // calender class's instance and get current date , month and year from calender

                final Calendar endCalendar = Calendar.getInstance();

                activity.endYear = endCalendar.get(Calendar.YEAR); // current year

                activity.endMonth = endCalendar.get(Calendar.MONTH); // current month

                activity.endDay =endCalendar.get(Calendar.DAY_OF_MONTH); // current day


                // date picker dialog

                DatePickerDialog datePickerDialogtd2 = new   DatePickerDialog(activity, new DateSetListener(this, 9), activity.endYear, activity.endMonth,activity.endDay);
                // Uses the same fixed minimum as the start-date picker; the chosen end date goes
                // to DateSetListener with code 9.
                final Calendar endMinDate = Calendar.getInstance();
                endMinDate.set( 2022, 6, 5);
                datePickerDialogtd2.getDatePicker().setMinDate(endMinDate.getTimeInMillis());

                datePickerDialogtd2.show(); // show the dialog

                break;

        }

    }

}
