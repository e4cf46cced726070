/*
 * Reacts to the school games spinners, with the mode fixed at construction naming the spinner it
 * serves. In mode 0, the class spinner: choosing a real class clears the dependent rows and ids,
 * stores the class and starts AttendanceTask 5. In mode 1, the section spinner: choosing a real
 * section stores its id and requests that section's students from the server, and
 * SchoolGamesCallback in mode 0 handles the reply. Modes 2 and above read the chosen entry from
 * ageCategories or subcatList. In every spinner, position 0 is a placeholder, so an entry's list
 * index is the position minus one. Choosing the placeholder, or nothing, clears the state that
 * depends on that spinner.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ClassesDatum;
import com.ap.schoolattendance.beans.academicmonitoring.GetChildrenDataReq;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.beans.academicmonitoring.DressSizeData;
import com.ap.schoolattendance.beans.academicmonitoring.ShoeSizeData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.AttendanceTask;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity;
import com.google.gson.Gson;

public final class SchoolGamesItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final SchoolGamesModuleActivity activity;

    public SchoolGamesItemSelectedListener(SchoolGamesModuleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long l) {
        int mode = this.mode;
        SchoolGamesModuleActivity activity = this.activity;
        switch (mode) {
            case 0:
                if (position != 0) {
                    // A new class hides every detail row and clears the game, student and section
                    // ids, so no choice made under the previous class remains.
                    activity.fatherLayout.setVisibility(View.GONE);
                    activity.mobileLayout.setVisibility(View.GONE);
                    activity.ageLayout.setVisibility(View.GONE);
                    activity.gameLayout.setVisibility(View.GONE);
                    activity.shoeLayout.setVisibility(View.GONE);
                    activity.dressLayout.setVisibility(View.GONE);
                    activity.subcatEventLayout.setVisibility(View.GONE);
                    activity.gameId = "";
                    activity.studentId = "";
                    activity.sectionId = "";
                    // If classList is null, classId keeps its earlier value and the task still
                    // starts.
                    if (activity.classList != null) {
                        activity.classId = ((ClassesDatum) activity.classList.get(position - 1)).getClassName();
                    }
                    // The progress dialog is shown first. AttendanceTask receives this listener as
                    // well as the activity.
                    activity.progressDialog.show();
                    new AttendanceTask(5, activity, this).execute();
                } else {
                    // Back on the placeholder, the section, game and student state is cleared and
                    // the section spinner is reset and disabled, leaving only the class spinner
                    // usable.
                    activity.sectionId = "";
                    activity.gameId = "";
                    activity.sectionSpinner.setSelection(0);
                    activity.studentId = "";
                    activity.studentNameView.setText("");
                    activity.classTypeSpinner.setEnabled(true);
                    activity.sectionSpinner.setEnabled(false);
                    activity.fatherLayout.setVisibility(View.GONE);
                    activity.mobileLayout.setVisibility(View.GONE);
                    activity.ageLayout.setVisibility(View.GONE);
                    activity.gameLayout.setVisibility(View.GONE);
                    activity.shoeLayout.setVisibility(View.GONE);
                    activity.dressLayout.setVisibility(View.GONE);
                    activity.subcatEventLayout.setVisibility(View.GONE);
                }
                return;
            case 1:
                if (position != 0) {
                    // Unlike the class branch, a real section leaves the event sub-category row
                    // and studentId as they are.
                    activity.fatherLayout.setVisibility(View.GONE);
                    activity.mobileLayout.setVisibility(View.GONE);
                    activity.ageLayout.setVisibility(View.GONE);
                    activity.gameLayout.setVisibility(View.GONE);
                    activity.shoeLayout.setVisibility(View.GONE);
                    activity.dressLayout.setVisibility(View.GONE);
                    activity.gameId = "";
                    // sectionList must hold at least position entries. The section's id is stored,
                    // while the class branch stores getClassName as classId.
                    activity.sectionId = ((SectionsDatum) activity.sectionList.get(position - 1)).getSectionId();
                    // The student label returns to the select prompt, so a student must be chosen
                    // again for the new section.
                    activity.studentNameView.setText(activity.getResources().getString(R.string.select));
                    activity.progressDialog.setMessage("Please wait...");
                    activity.progressDialog.show();
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            String user_name = GlobalDeclarations.user_name;
                            String module = "STUDENTS DATA";
                            String version = GlobalDeclarations.version;
                            String sessionId = GlobalDeclarations.sessionId;
                            String school_id = GlobalDeclarations.schoolId;
                            String classIdLocal = activity.classId;
                            String sectionIdLocal = activity.sectionId;
                            // The request carries the session values, the class and section just
                            // stored, and an empty final argument.
                            GetChildrenDataReq body = new GetChildrenDataReq(user_name, module, version, sessionId, school_id, classIdLocal, sectionIdLocal, "");
                            new Gson().toJson(body);

                            // The call runs asynchronously, and SchoolGamesCallback in mode 0
                            // receives the response.
                            ApiClient.getInstance().getApiService().getChildrenData(body).enqueue(new SchoolGamesCallback(activity, 0));

                        } catch (Exception e) {
                            e.printStackTrace();

                            // The dialog is closed only if it is still showing and the activity is
                            // not finishing.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            // Setting the section spinner back to the placeholder undoes the
                            // choice, so the user must pick the section again to retry.
                            activity.sectionSpinner.setSelection(0);
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            String message = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                            Utils.showDialogWithCallback(activity, message, false);
                        }
                    } else {
                        // Offline, no request is made; the dialog is closed and the section
                        // spinner is reset, as in the error path.
                        activity.progressDialog.dismiss();
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        String message = "Unable to load data, Please turn on Internet.";

                        Utils.showDialogWithCallback(activity, message, false);
                        activity.sectionSpinner.setSelection(0);
                    }
                } else {
                    // The section placeholder clears the ids and hides all detail rows. Unlike the
                    // class placeholder, it leaves both spinners enabled and sets the student
                    // label to Select One.
                    activity.sectionId = "";
                    activity.gameId = "";
                    activity.studentId = "";
                    activity.studentNameView.setText("Select One");
                    activity.fatherLayout.setVisibility(View.GONE);
                    activity.mobileLayout.setVisibility(View.GONE);
                    activity.ageLayout.setVisibility(View.GONE);
                    activity.gameLayout.setVisibility(View.GONE);
                    activity.shoeLayout.setVisibility(View.GONE);
                    activity.dressLayout.setVisibility(View.GONE);
                    activity.subcatEventLayout.setVisibility(View.GONE);
                }
                return;
            case 2: {
                // ageCategories must hold at least position entries, since entry position - 1 is
                // read.
                if (position != 0) {
                    ((ShoeSizeData) activity.ageCategories.get(position - 1)).getShoeSizeId();
                } else {
                    int defaultValue = SchoolGamesModuleActivity.DEFAULT_VALUE;
                }

                activity.getClass();
                return;
            }
            default: {
                // subcatList must hold at least position entries, since entry position - 1 is
                // read.
                if (position != 0) {
                    ((DressSizeData) activity.subcatList.get(position - 1)).getDressSizeId();
                } else {
                    int defaultValue = SchoolGamesModuleActivity.DEFAULT_VALUE;
                }

                activity.getClass();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int mode = this.mode;
        SchoolGamesModuleActivity activity = this.activity;
        switch (mode) {
            case 0:
                // As with the class placeholder, the section spinner is reset and disabled, and
                // the class spinner is enabled again.
                activity.sectionId = "";
                activity.gameId = "";
                activity.sectionSpinner.setSelection(0);
                activity.studentId = "";
                activity.studentNameView.setText("");
                activity.classTypeSpinner.setEnabled(true);
                activity.sectionSpinner.setEnabled(false);
                activity.fatherLayout.setVisibility(View.GONE);
                activity.mobileLayout.setVisibility(View.GONE);
                activity.ageLayout.setVisibility(View.GONE);
                activity.gameLayout.setVisibility(View.GONE);
                activity.shoeLayout.setVisibility(View.GONE);
                activity.dressLayout.setVisibility(View.GONE);
                activity.subcatEventLayout.setVisibility(View.GONE);
                return;
            case 1:
                // As with the section placeholder, the spinners keep their enabled state and the
                // student label shows Select One.
                activity.sectionId = "";
                activity.gameId = "";
                activity.studentId = "";
                activity.studentNameView.setText("Select One");
                activity.fatherLayout.setVisibility(View.GONE);
                activity.mobileLayout.setVisibility(View.GONE);
                activity.ageLayout.setVisibility(View.GONE);
                activity.gameLayout.setVisibility(View.GONE);
                activity.shoeLayout.setVisibility(View.GONE);
                activity.dressLayout.setVisibility(View.GONE);
                activity.subcatEventLayout.setVisibility(View.GONE);
                return;
            case 2: {
                int defaultValue = SchoolGamesModuleActivity.DEFAULT_VALUE;
                activity.getClass();
                return;
            }
            default: {
                int defaultValue = SchoolGamesModuleActivity.DEFAULT_VALUE;
                activity.getClass();
            }
        }
    }
}
