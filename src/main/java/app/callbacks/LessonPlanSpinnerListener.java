/*
 * Drives the cascading spinners of the lesson plan screen. Each listener is bound to one spinner
 * by index: 0 fills the class spinner, 1 fills the section spinner, 2 asks the server for subjects
 * and lessons through LessonPlanCallback, 3 fills the lesson spinner, and any other index records
 * the chosen lesson. Every spinner list starts with a "Select" entry, so position 0 means nothing
 * is chosen and position minus one indexes the backing data list. All chosen ids and lists live in
 * fields of the activity, and later cases read ids set by earlier ones.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationData;
import com.ap.schoolattendance.beans.academicmonitoring.LessonPlanPreparationSubjectsRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.LessonPlanPreparationActivity;
import com.google.gson.Gson;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.HashSet;

public final class LessonPlanSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final LessonPlanPreparationActivity instance;
    // Selects which spinner of the screen this listener handles
    public final int index;

    public LessonPlanSpinnerListener(LessonPlanPreparationActivity instance, int index) {
        this.index = index;
        this.instance = instance;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (index) {
            case 0:
                if (position != 0) {
                    // Position 0 is the "Select" entry, so position 3 picks sectionItems.get(2).
                    // Its id is kept in lessonName, which filters mediumItems here and in case 1
                    // and goes into the request of case 2.
                    instance.lessonName = instance.sectionItems.get(position - 1).getId();
                    // Both lists are rebuilt from scratch. "Select" goes in first so each spinner
                    // position stays one ahead of its index in subjectItems.
                    instance.subjectItems.clear();
                    instance.uploadItems.clear();
                    instance.uploadItems.add("Select");
                    // Every mediumItems row whose medium id matches, ignoring case, adds its class
                    // id and name. These rows also carry section ids (read in case 1), so one
                    // class can appear once per section.
                    for (int i = 0; i < instance.mediumItems.size(); i++) {
                        if (instance.mediumItems.get(i).getMediumId().equalsIgnoreCase(instance.lessonName)) {
                            LessonPlanPreparationData item = new LessonPlanPreparationData();
                            item.setId(instance.mediumItems.get(i).getClassId());
                            item.setName(instance.mediumItems.get(i).getClassName());
                            instance.subjectItems.add(item);
                        }
                    }
                    // Remove duplicate classes
                    HashSet hs = new HashSet();
                    // Whether equal classes collapse depends on the equals and hashCode of
                    // LessonPlanPreparationData. A HashSet also drops the original order, which is
                    // why the names are copied into uploadItems only after this step, keeping them
                    // aligned with subjectItems.
                    hs.addAll(instance.subjectItems);
                    instance.subjectItems = new ArrayList<>(hs);
                    for (int i = 0; i < instance.subjectItems.size(); i++) {
                        instance.uploadItems.add(instance.subjectItems.get(i).getName());
                    }
                    // A size above 1 means at least one class besides "Select".
                    if (instance.uploadItems.size() > 1) {
                        ArrayAdapter<String> aa = new ArrayAdapter<String>(instance, R.layout.simple_spinner_item, instance.uploadItems);
                        aa.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                        instance.classSpinner.setAdapter(aa);
                        instance.classSpinner.setEnabled(true);
                    } else {
                        instance.getString(com.ap.schoolattendance.R.string.app_name);
                        String message = "No classes data found";
                        Utils.showDialogWithCallback(instance, message, false);
                    }
                    // The section list belongs to the previous class choice, so it is cleared and
                    // locked until a class is picked again.
                    instance.sectionSpinner.setAdapter(null);
                    instance.sectionSpinner.setEnabled(false);
                } else {
                    // Going back to "Select" locks the spinners below this one.
                    instance.sectionSpinner.setEnabled(false);
                    instance.subjectSpinner.setEnabled(false);
                    instance.lessonSpinner.setEnabled(false);
                }
                break;
            case 1:
                if (position != 0) {
                    // Matches the order built in case 0: spinner position p maps to
                    // subjectItems.get(p - 1).
                    instance.classId = instance.subjectItems.get(position - 1).getId();
                    instance.periodItems.clear();
                    instance.extraItems.clear();
                    instance.extraItems.add("Select");
                    // Sections must match both the medium (lessonName) and the class. A section
                    // name and its data item are added together, so extraItems position p pairs
                    // with periodItems.get(p - 1).
                    for (int i = 0; i < instance.mediumItems.size(); i++) {
                        if (instance.mediumItems.get(i).getMediumId().equalsIgnoreCase(instance.lessonName) && instance.mediumItems.get(i).getClassId().equalsIgnoreCase(instance.classId)) {
                            LessonPlanPreparationData item = new LessonPlanPreparationData();
                            item.setId(instance.mediumItems.get(i).getSectionId());
                            item.setName(instance.mediumItems.get(i).getSectionName());
                            instance.extraItems.add(instance.mediumItems.get(i).getSectionName());
                            instance.periodItems.add(item);
                        }
                    }
                    if (instance.extraItems.size() > 1) {
                        ArrayAdapter<String> aa = new ArrayAdapter<String>(instance, R.layout.simple_spinner_item, instance.extraItems);
                        aa.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                        instance.sectionSpinner.setAdapter(aa);
                        instance.sectionSpinner.setEnabled(true);
                    } else {
                        instance.getString(com.ap.schoolattendance.R.string.app_name);
                        String message = "No classes data found";
                        Utils.showDialogWithCallback(instance, message, false);
                    }
                } else {
                    instance.subjectSpinner.setEnabled(false);
                    instance.lessonSpinner.setEnabled(false);
                }
                break;
            case 2:
                if (position != 0) {
                    // Medium, class and section ids are now all set, and all three go into the
                    // request below.
                    instance.sectionId = instance.periodItems.get(position - 1).getId();

                    // The dialog is shown before the network check. Each failure branch here
                    // dismisses it; otherwise it stays up while the call is in flight.
                    instance.progressDialog.setMessage("Please wait...");
                    instance.progressDialog.show();

                    LessonPlanPreparationSubjectsRequest request = new LessonPlanPreparationSubjectsRequest();
                    request.setUserId(GlobalDeclarations.user_name);
                    request.setSessionId(GlobalDeclarations.sessionId);
                    request.setModule("GET SUBJECTS, LESSONS");
                    request.setVersion(GlobalDeclarations.version);
                    request.setSchoolId(GlobalDeclarations.schoolId);

                    Gson gson = new Gson();
                    request.setMediumId(instance.lessonName);
                    request.setClassId(instance.classId);
                    request.setSectionId(instance.sectionId);
                    gson.toJson(request);

                    if (Utils.isNetworkConnected(instance)) {

                        try {
                            // The call is sent asynchronously; LessonPlanCallback with code 1
                            // handles the reply. Only exceptions thrown while building or
                            // enqueuing the call reach the catch.
                            ApiClient.getInstance().getApiService().getSubjectsLessonsData(request).enqueue(new LessonPlanCallback(instance, 1));
                        } catch (Exception e) {
                            // The dialog is dismissed only if it is showing and the activity is
                            // not finishing.
                            if (instance.progressDialog != null && instance.progressDialog.isShowing() && !instance.isFinishing())
                                instance.progressDialog.dismiss();
                            instance.getString(com.ap.schoolattendance.R.string.app_name);
                            String message = instance.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                            Utils.showDialogWithCallback(instance, message, false);
                        }
                    } else {
                        if (instance.progressDialog != null && instance.progressDialog.isShowing() && !instance.isFinishing())
                            instance.progressDialog.dismiss();
                        instance.getString(com.ap.schoolattendance.R.string.app_name);
                        String message = instance.getResources().getString(R.string.please_connect_to_internet);
                        Utils.showDialogWithCallback(instance, message, false);
                    }
                } else {
                    // Clearing the section id means no stale section remains after returning to
                    // "Select".
                    instance.sectionId = "";
                }
                break;
            case 3:
                if (position != 0) {
                    // The subject id from lessonItems (position minus one) is kept in mediumId and
                    // used to filter classItems below.
                    instance.mediumId = instance.lessonItems.get(position - 1).getId();
                    instance.imageItems.clear();
                    instance.responseItems.clear();
                    instance.responseItems.add("Select");
                    // Lessons are the classItems rows whose subject id matches. Each lesson name
                    // and its data item are appended together, so responseItems position p pairs
                    // with imageItems.get(p - 1).
                    for (int i = 0; i < instance.classItems.size(); i++) {
                        if (instance.classItems.get(i).getSubjectId().equalsIgnoreCase(instance.mediumId)) {
                            LessonPlanPreparationData item = new LessonPlanPreparationData();
                            item.setId(instance.classItems.get(i).getLessonId());
                            item.setName(instance.classItems.get(i).getLessonName());
                            instance.responseItems.add(instance.classItems.get(i).getLessonName());
                            instance.imageItems.add(item);
                        }
                    }
                    if (instance.responseItems.size() > 1) {
                        ArrayAdapter<String> aa = new ArrayAdapter<String>(instance, R.layout.simple_spinner_item, instance.responseItems);
                        aa.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                        instance.lessonSpinner.setAdapter(aa);
                        instance.lessonSpinner.setEnabled(true);
                    } else {
                        instance.getString(com.ap.schoolattendance.R.string.app_name);
                        String message = "No lessons data found";
                        Utils.showDialogWithCallback(instance, message, false);
                    }
                } else {
                    // Returning to "Select" re-enables the spinners above and locks the lesson
                    // spinner until a subject is chosen.
                    instance.classSpinner.setEnabled(true);
                    instance.sectionSpinner.setEnabled(true);
                    instance.subjectSpinner.setEnabled(true);
                    instance.lessonSpinner.setEnabled(false);
                }
                break;
            default:
                if (position != 0) {
                    // A chosen lesson sets lessonId from imageItems.get(position - 1). Position 0
                    // clears it and enables every spinner.
                    instance.lessonId = instance.imageItems.get(position - 1).getId();
                } else {
                    instance.lessonId = "";

                    instance.classSpinner.setEnabled(true);
                    instance.sectionSpinner.setEnabled(true);
                    instance.subjectSpinner.setEnabled(true);
                    instance.lessonSpinner.setEnabled(true);
                }
        }
    }

    /**
     * No action is needed when the selection disappears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
