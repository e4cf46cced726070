/*
 * Handles the buttons of the SubjectTeacherMappingActivity confirmation dialog. Mode 0 closes the
 * dialog, shows progress and builds a SubmitClassTeacherMappingReq. The request combines session
 * globals (user, version, session, school) with the activity's class section, medium, selected
 * teacher and the ids of the subjects marked selected. It is then queued with a mode-1
 * MappingResponseCallback. Any other mode only dismisses the dialog.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubjectData;
import com.ap.schoolattendance.beans.SubmissionSubjectItem;
import com.ap.schoolattendance.beans.SubmitClassTeacherMappingReq;
import com.ap.schoolattendance.utils.Utils;

import app.network.ApiClient;

import java.util.ArrayList;

public final class SubjectTeacherMappingClickListener implements View.OnClickListener
{
    public final int mode;
    public final SubjectTeacherMappingActivity activity;
    public final Dialog dialog;

    public SubjectTeacherMappingClickListener(SubjectTeacherMappingActivity activity, Dialog dialog, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch(mode)
        {
            case 0:
                dialog.dismiss();
                SubjectTeacherMappingActivity mappingActivity = activity;
                mappingActivity.progressDialog.setMessage("Please wait...");
                mappingActivity.progressDialog.show();
                SubmitClassTeacherMappingReq request = new SubmitClassTeacherMappingReq();
                request.setUserId(GlobalDeclarations.user_name);
                request.setModule("Submit Subject Teacher Mapping");
                request.setVersion(GlobalDeclarations.version);
                request.setSessionId(GlobalDeclarations.sessionId);
                request.setClassSectionId(mappingActivity.classSectionId);
                request.setMediumId(mappingActivity.mediumId);
                request.setSchoolId(GlobalDeclarations.schoolId);
                request.setTaggedTeacherId(mappingActivity.selectedTeacher);
                ArrayList<SubmissionSubjectItem> mappedSubjects = new ArrayList<>();
                // A null subjects list gives an empty list rather than an error, and the request
                // is still sent with no subjects.
                if (mappingActivity.subjects != null)
                {
                    // The list is assumed to hold SubjectData only. For example, with three
                    // subjects of which two are ticked, the request carries two
                    // SubmissionSubjectItem entries.
                    for (SubjectData subjectData : (ArrayList<SubjectData>) mappingActivity.subjects)
                    {
                        if (subjectData.isSelected())
                        {
                            SubmissionSubjectItem submissionSubjectItem = new SubmissionSubjectItem();
                            submissionSubjectItem.setSubjectId(subjectData.getSubjectId());
                            mappedSubjects.add(submissionSubjectItem);
                        }
                    }
                }
                request.setSubjectId(mappedSubjects);
                // errorMessage stays null only on the success path, which breaks out of the switch
                // before the error dialog. Both failure branches set it.
                String errorMessage = null;
                if (Utils.isNetworkConnected(mappingActivity))
                {
                    try
                    {
                        ApiClient.getInstance().getApiService().submitClassTeacherMapping(request).enqueue(new MappingResponseCallback(mappingActivity,1));
                        // Breaking inside the try skips the error dialog once the request is
                        // queued. The reply is handled by the callback.
                        break;
                    } catch (Exception e)
                    {
                        // The progress dialog is dismissed only if it exists, is still showing and
                        // the activity is not finishing, so the window of a closing activity is
                        // not touched.
                        if (mappingActivity.progressDialog != null && mappingActivity.progressDialog.isShowing() && !mappingActivity.isFinishing())
                        {
                            mappingActivity.progressDialog.dismiss();
                        }
                        mappingActivity.getString(R.string.app_name);
                        errorMessage = mappingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    }
                }
                else
                {
                    if (mappingActivity.progressDialog != null && mappingActivity.progressDialog.isShowing() && !mappingActivity.isFinishing())
                    {
                        mappingActivity.progressDialog.dismiss();
                    }
                    mappingActivity.getString(R.string.app_name);
                    errorMessage = mappingActivity.getString(R.string.please_connect_to_internet);
                }
                // Reached only after a failure, with the network or generic error message chosen
                // above.
                Utils.showDialogWithCallback(mappingActivity, errorMessage, false);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
