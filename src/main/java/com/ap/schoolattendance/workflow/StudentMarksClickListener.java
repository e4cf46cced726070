/*
 * Click handler for the student marks screen; the action code picks what a click does. Actions 0
 * to 3 handle UI: close the bottom sheet, go back, jump to a home screen, and expand or collapse
 * the details header. Any other action submits marks. It shows the progress dialog and builds a
 * StudentMarksEntrySubRequest from static GlobalDeclarations fields and the activity's subjects.
 * It then enqueues it through ApiClient with a MarksSubmitCallback, or dismisses the dialog and
 * shows an error when offline or when enqueuing throws.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.StudentMarksData;
import com.ap.schoolattendance.beans.SubjectTools;
import com.ap.schoolattendance.beans.StudentMarksEntrySubRequest;
import com.ap.schoolattendance.beans.ToolMarks;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

import java.util.ArrayList;

public final class StudentMarksClickListener implements View.OnClickListener
{
    public final int action;

    public final StudentsMarksActivity activity;

    public StudentMarksClickListener(StudentsMarksActivity activity, int action)
    {
        super();

        this.action= action;

        this.activity= activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent2;
        StudentsMarksActivity ac1;
        StudentMarksEntrySubRequest studentsMarksRequest;
        ac1= activity;
        switch(action)
        {
            case 0x0: {
                // The bottom sheet is dismissed only if it exists and is showing, so a repeated
                // click does nothing.
                if(ac1.bottomSheetDialog != null && ac1.bottomSheetDialog.isShowing()) {
                    ac1.bottomSheetDialog.dismiss();
                }
                break;
            }
            case 0x1: {
                activity.onBackPressed();
                break;
            }
            case 0x2: {
                // The home screen depends on the decrypted SuperAppFlag preference. "Y" opens
                // MainActivity, and anything else opens LandingActivityNew.
                if(android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences,
                        "SuperAppFlag",
                        "",
                        "Y")
                ) {
                    intent2= new Intent(ac1, MainActivity.class);
                }
                else {
                    intent2= new Intent(ac1, LandingActivityNew.class);
                }
                // setFlags replaces any earlier flags. With FLAG_ACTIVITY_CLEAR_TOP, a target
                // already in the task has the activities above it cleared instead of gaining a
                // second copy.
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent2);
                break;
            }
            case 0x3: {
                View arrowView;
                int drawableResId;
                // 0x8 is View.GONE and 0x0 is View.VISIBLE. A hidden layout is shown with an up
                // arrow, and a shown one is hidden with a down arrow.
                if(ac1.remainingDataLayout.getVisibility() == 0x8) {
                    // When expanding, the transition starts before the visibility change so
                    // AutoTransition animates it inside the header card.
                    TransitionManager.beginDelayedTransition(activity.detailsHeaderCard, new AutoTransition());
                    activity.remainingDataLayout.setVisibility(0x0);
                    arrowView= activity.arrowIcon;
                    drawableResId= R.drawable.ic_double_arrow_up;
                }
                else {
                    activity.remainingDataLayout.setVisibility(0x8);
                    TransitionManager.beginDelayedTransition(activity.detailsHeaderCard, new AutoTransition());
                    arrowView= activity.arrowIcon;
                    drawableResId= R.drawable.ic__arrow_down;
                }
                arrowView.setBackgroundResource(drawableResId);
                break;
            }
            default: {
                // The progress dialog stays showing after enqueue. It is dismissed here only on an
                // enqueue exception or when there is no network.
                activity.progressDialog.setMessage("Please wait...");
                activity.progressDialog.show();
                studentsMarksRequest = new StudentMarksEntrySubRequest();
                studentsMarksRequest.setUserId(GlobalDeclarations.user_name);
                studentsMarksRequest.setModule("Submit Student Marks");
                studentsMarksRequest.setVersion(GlobalDeclarations.version);
                studentsMarksRequest.setExamType(GlobalDeclarations.examTypeId);
                studentsMarksRequest.setSessionId(GlobalDeclarations.sessionId);
                studentsMarksRequest.setSchoolId(GlobalDeclarations.schoolId);
                studentsMarksRequest.setMediumId(GlobalDeclarations.mediumId);
                studentsMarksRequest.setAcademicYearId(GlobalDeclarations.academicYearId);
                studentsMarksRequest.setSectionId(GlobalDeclarations.sectionId);
                studentsMarksRequest.setStudentId(GlobalDeclarations.studentId);
                studentsMarksRequest.setClassId(GlobalDeclarations.className);


                    // A private school ("Y", ignoring case) always sends access type "C". Any
                    // other value, or null, sends the global accessType.
                    if (GlobalDeclarations.isPrivateSchool != null) {
                        if (GlobalDeclarations.isPrivateSchool.equalsIgnoreCase("Y")) {
                            studentsMarksRequest.setAccessType("C");
                        } else {
                            studentsMarksRequest.setAccessType(GlobalDeclarations.accessType);

                        }
                    } else {
                        studentsMarksRequest.setAccessType(GlobalDeclarations.accessType);
                    }

                studentsMarksRequest.setWrittenLanguageId(activity.selectedItemId);

                ArrayList<StudentMarksData> studentList = new ArrayList<>();

                StudentMarksEntrySubRequest finalStudentsMarksRequest = studentsMarksRequest;


                // Only subjects whose submission status is "U", ignoring case, are sent. For
                // statuses U, S and u, two subjects go into the request. Each one carries its ids,
                // total marks, attendance and a ToolMarks copy of every tool.
                for (int i = 0; i < ac1.subjects.size(); i++) {
                    if (((SubjectTools) activity.subjects.get(i)).getSubmissionStatus().equalsIgnoreCase("U")) {
                        StudentMarksData studentsMarksData2 = new StudentMarksData();
                        studentsMarksData2.setSubjectId(((SubjectTools) activity.subjects.get(i)).getSubjectId());
                        studentsMarksData2.setWrittenLanguageId(((SubjectTools) activity.subjects.get(i)).getWrittenLanguageId());
                        studentsMarksData2.setTotalMarksSecured(((SubjectTools) activity.subjects.get(i)).getTotalMarksSecured());
                        studentsMarksData2.setIsAttended(((SubjectTools) activity.subjects.get(i)).getIsAttended());
                        ArrayList<ToolMarks> toolsList = new ArrayList<>();

                        for (int j = 0; j < ((SubjectTools) ac1.subjects.get(i)).getToolsList().size(); j++) {
                            ToolMarks studentsMarksData1 = new ToolMarks();
                            studentsMarksData1.setToolId(((SubjectTools) activity.subjects.get(i)).getToolsList().get(j).getToolId());
                            studentsMarksData1.setMarksSecured(((SubjectTools) activity.subjects.get(i)).getToolsList().get(j).getMarksSecured());
                            studentsMarksData1.setIsAttended(((SubjectTools) activity.subjects.get(i)).getToolsList().get(j).getIsAttended());

                            toolsList.add(studentsMarksData1);
                        }
                        studentsMarksData2.setToolMarks(toolsList);

                        studentList.add(studentsMarksData2);

                    }
                }

                finalStudentsMarksRequest.setStudentMarksData(studentList);

                Gson gson = new Gson();
                gson.toJson(finalStudentsMarksRequest);

                if (Utils.isNetworkConnected(ac1)) {
                    try {
                        // The MarksSubmitCallback with type 0 receives the submit result. An
                        // exception thrown while building or enqueuing the call is caught below.
                        ApiClient.getInstance().getApiService()
                                .submitStudentMarks(finalStudentsMarksRequest)
                                .enqueue(new MarksSubmitCallback(ac1, 0x0));


                    } catch (Exception ex) {
                        ex.printStackTrace();

                        Dialog dialog = ac1.progressDialog;

                        // The same guard as elsewhere: only a non-null dialog that is showing, on
                        // an activity that is not finishing, is dismissed.
                        if (dialog != null && dialog.isShowing() && !activity.isFinishing())
                            activity.progressDialog.dismiss();

                        ac1.getString(R.string.app_name);
                        Utils.showDialogWithCallback(ac1, ac1.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    }
                } else {
                    Dialog dialog = ac1.progressDialog;

                    if (dialog != null && dialog.isShowing() && !activity.isFinishing())
                        activity.progressDialog.dismiss();

                    ac1.getString(R.string.app_name);
                    // Offline, nothing is sent, and the user is asked to connect to the internet.
                    Utils.showDialogWithCallback(ac1, ac1.getResources().getString(R.string.please_connect_to_internet), true);
                }
            }
        }

    }
}
