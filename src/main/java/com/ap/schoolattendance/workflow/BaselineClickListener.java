/*
 * Handles the clicks on the baseline assessment screen. The action code given to the constructor
 * picks what a click does: 0 goes back, 1 returns to a home screen, 2 opens a searchable student
 * picker, and any other value checks the captured answers and submits them. Every branch reads and
 * writes fields of the shared BaselineAssessmentActivity, so the section, class, student list and
 * answers must be loaded there before the matching button is clicked. Submission walks
 * selectedChildren twice, first to stop at a missing mandatory answer and then to collect the
 * answers to send, and it enqueues the request with a BaselineAssessmentCallback.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.media.session.AppHelpers;
import android.view.LayoutInflater;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BACaptureDetails;
import com.ap.schoolattendance.beans.BaselineAssessmentDataSubmitRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapters.MultiTypeAdapter;
import compat.MultiWrapper;
import app.network.ApiClient;

public final class BaselineClickListener implements View.OnClickListener {
    /**
     * The action code is fixed at construction; every value other than 0, 1 and 2 falls to the
     * submit branch.
     */
    public final int action;
    public final BaselineAssessmentActivity activity;

    public BaselineClickListener(BaselineAssessmentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (action) {
            case 0: {
                // Goes through the activity's own back handling, so any override of onBackPressed
                // there applies to this button too.
                activity.onBackPressed();
            }
            return;
            case 1: {
                Intent intent;
                // MainActivity is opened only when AppHelpers reports the stored SuperAppFlag as
                // Y; any other result opens LandingActivityNew.
                if (AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences,
                        "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else
                    intent = new Intent(activity, LandingActivityNew.class);

                // With CLEAR_TOP, if the target is already in the task, the activities above it
                // are finished, so this form is not left stacked on top of the home screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            }
            return;
            case 2: {
                // Students are listed per section, so with no section chosen only a prompt is
                // shown and no dialog is built.
                if (!activity.sectionId.equalsIgnoreCase("")) {
                    // While the picker is still on screen the click does nothing, which keeps a
                    // second dialog from stacking on the first; a dismissed or never-built dialog
                    // is rebuilt from scratch.
                    if (activity.alertDialog != null && activity.alertDialog.isShowing() &&
                            !activity.isFinishing()) {
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        LayoutInflater inflater = activity.getLayoutInflater();
                        // The parent is null because the layout becomes the dialog's content, not
                        // a child of an existing view group.
                        View dialogLayout = inflater.inflate(R.layout.custom_students_alert, null);
                        builder.setView(dialogLayout);
                        // The picker's views are stored on the activity, so each rebuild replaces
                        // the references kept from the previous dialog.
                        activity.studentsRecyclerView = dialogLayout.findViewById(R.id.custom_students);
                        activity.searchEditText = dialogLayout.findViewById(R.id.searchView);
                        activity.noDataText = dialogLayout.findViewById(R.id.noData);

                        AppHelpers.setVerticalLayout(activity.studentsRecyclerView);
                        activity.studentsRecyclerView.setHasFixedSize(true);
                        // A new adapter is made each time the picker opens, built over the
                        // activity's current childrenList.
                        activity.dataAdapter = new MultiTypeAdapter(activity.childrenList, activity);
                        activity.dataAdapter.extras = new MultiWrapper(activity, 23);
                        activity.studentsRecyclerView.setAdapter(activity.dataAdapter);

                        activity.searchEditText.addTextChangedListener(new TextWatcherAdapter(activity, 0));
                        // The dialog is kept on the activity so the next click can tell whether it
                        // is still showing.
                        activity.alertDialog = builder.create();
                        activity.alertDialog.show();
                    }
                } else {
                    Utils.showDialogForContext(activity, "Please select Section");
                }

            }
            return;
            default: {
                // Every mandatory field must be filled before submitting
                boolean isAllSelected = true;

                // The loop breaks at the first unanswered mandatory field, so one tap shows one
                // message, for the earliest such field in list order; an empty list passes and
                // goes straight to submission.
                for (int j = 0; j < activity.selectedChildren.size(); j++) {
                    if (activity.selectedChildren.get(j).getIsMandatory().equalsIgnoreCase("Y")) {
                        // Only the TEXT BOX, Radio_Two, Radio_Three, Dropdown and Dropdown_H input
                        // types are checked, matched without regard to case; a mandatory field of
                        // any other type never blocks submission.
                        if (activity.selectedChildren.get(j).getInputType().equalsIgnoreCase("TEXT BOX")) {
                            if (activity.selectedChildren.get(j).getValue().equalsIgnoreCase("")) {
                                // A MainHeading of NA drops the heading from the message. For
                                // example, catName Reading under heading Part A gives "please
                                // enter a value for Reading in Part A", while under NA it gives
                                // "please enter a value for Reading".
                                if (!activity.selectedChildren.get(j).getMainHeading().equalsIgnoreCase("NA"))
                                    Utils.showDialogForContext(activity, "please enter a value for " +
                                            activity.selectedChildren.get(j).getCatName() + " in " + activity.selectedChildren.get(j).getMainHeading());
                                else
                                    Utils.showDialogForContext(activity, "please enter a value for " +
                                            activity.selectedChildren.get(j).getCatName());

                                isAllSelected = false;
                                break;
                            }
                        } else if (activity.selectedChildren.get(j).getInputType().equalsIgnoreCase("Radio_Two") ||
                                activity.selectedChildren.get(j).getInputType().equalsIgnoreCase("Radio_Three")) {
                            // A radio answer counts as missing only while its value is the empty
                            // string.
                            if (activity.selectedChildren.get(j).getValue().equals("")) {
                                if (!activity.selectedChildren.get(j).getMainHeading().equalsIgnoreCase("NA"))
                                    Utils.showDialogForContext(activity, "please select an option for " +
                                            activity.selectedChildren.get(j).getCatName() + " in " + activity.selectedChildren.get(j).getMainHeading());
                                else
                                    Utils.showDialogForContext(activity, "please select an option for " +
                                            activity.selectedChildren.get(j).getCatName());

                                isAllSelected = false;
                                break;
                            }
                        } else if (activity.selectedChildren.get(j).getInputType().equalsIgnoreCase("Dropdown")) {

                            // Dropdowns start on the Select placeholder, so that text in any case,
                            // not an empty value, marks them as unanswered.
                            if (activity.selectedChildren.get(j).getValue().equalsIgnoreCase
                                    ("Select")) {
                                if (!activity.selectedChildren.get(j).getMainHeading().equalsIgnoreCase("NA"))
                                    Utils.showDialogForContext(activity, "please select an option for " +
                                            activity.selectedChildren.get(j).getCatName() + " in " + activity.selectedChildren.get(j).getMainHeading());
                                else
                                    Utils.showDialogForContext(activity, "please select an option for " +
                                            activity.selectedChildren.get(j).getCatName());

                                isAllSelected = false;
                                break;
                            }

                        } else if (activity.selectedChildren.get(j).getInputType().equalsIgnoreCase("Dropdown_H")) {

                            // Dropdown_H follows the same placeholder rule as Dropdown.
                            if (activity.selectedChildren.get(j).getValue().equalsIgnoreCase
                                    ("Select")) {
                                if (!activity.selectedChildren.get(j).getMainHeading().equalsIgnoreCase("NA"))
                                    Utils.showDialogForContext(activity, "please select an option for " +
                                            activity.selectedChildren.get(j).getCatName() + " in " + activity.selectedChildren.get(j).getMainHeading());
                                else
                                    Utils.showDialogForContext(activity, "please select an option for " +
                                            activity.selectedChildren.get(j).getCatName());

                                isAllSelected = false;
                                break;
                            }

                        }

                    }
                }

                if (isAllSelected) {
                    // The progress dialog goes up before the request is built; each path below
                    // that does not reach enqueue takes it down again.
                    activity.progressDialog.setMessage("Please wait....");
                    activity.progressDialog.show();
                    {
                        BaselineAssessmentDataSubmitRequest request = new BaselineAssessmentDataSubmitRequest();
                        request.setUserName(GlobalDeclarations.user_name);
                        request.setSessionId(GlobalDeclarations.sessionId);
                        request.setVersion(GlobalDeclarations.version);
                        request.setModule("BASELINE ASSESSMENT SUBMISSION");
                        request.setSchool_category(GlobalDeclarations.schoolType);
                        request.setSchool_Id(GlobalDeclarations.schoolId);
                        // childId holds the stage picked and learningProgress the student, as the form's fetch sends them.
                        request.setLearning_Progress(activity.childId);
                        request.setClassName(activity.className);
                        request.setSection_Id(activity.sectionId);
                        request.setChild_id(activity.learningProgress);
                        ArrayList<BACaptureDetails> list = new ArrayList<>();

                        for (int k = 0; k < activity.selectedChildren.size(); k++) {

                            // Only answered, visible fields are sent: an item needs a non-empty
                            // selected subcategory id and IsVisible set to Y, so hidden fields are
                            // left out whatever they hold.
                            if (!activity.selectedChildren.get(k).getSelectedSubCatId().equalsIgnoreCase
                                    ("") && activity.selectedChildren.get(k).getIsVisible().equalsIgnoreCase("Y")) {
                                BACaptureDetails captureDetails = new BACaptureDetails();
                                captureDetails.setCat_ID(activity.selectedChildren.get(k).getCatId());
                                // The value sent is the selected subcategory id, not the value
                                // that the checks above tested.
                                captureDetails.setValue(activity.selectedChildren.get(k).getSelectedSubCatId());
                                list.add(captureDetails);
                            }

                        }


                        request.setCaptureDetails(list);
                        Gson gson = new Gson();
                        String data = gson.toJson(request);


                        // When there is no connection, nothing is sent: the progress dialog is
                        // closed and the user is asked to connect.
                        if (Utils.isNetworkConnected(activity)) {
                            try {

                                // enqueue runs the call asynchronously, so the reply and any
                                // network failure reach BaselineAssessmentCallback in mode 1, and
                                // the progress dialog is left showing here.
                                ApiClient.getInstance().getApiService().submitBaselineAssessmentData(request)
                                        .enqueue(new BaselineAssessmentCallback(activity, 1));

                            } catch (Exception e) {

                                // Only exceptions thrown while getting the API client or enqueuing
                                // land here. The dismiss is skipped when the dialog is gone or the
                                // activity is finishing.
                                if (activity.progressDialog != null &&
                                        activity.progressDialog.isShowing() &&
                                        !activity.isFinishing()) {
                                    activity.progressDialog.dismiss();
                                }

                                String appTitle = activity.getString(R.string.app_name);
                                Utils.showDialogWithCallback(activity,
                                        activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);

                            }
                        } else {
                            if (activity.progressDialog != null &&
                                    activity.progressDialog.isShowing() &&
                                    !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showDialogForContext(activity, "Please connect to internet to submit the data");

                        }
                    }
                }
            }

            return;
        }
    }
}
