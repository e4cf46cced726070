package app.callbacks2;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GetAssessmentDataResponse;
import com.ap.schoolattendance.beans.SSCResultsResponse;
import com.ap.schoolattendance.beans.Subjects;
import com.ap.schoolattendance.beans.studentmarksandattendance.SubjectWiseMarks;
import com.ap.schoolattendance.beans.studentmarksandattendance.ViewStudentMarksResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.SSCResultsAActivity;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentExamsListActivity;
import app.adapter.list.ExamsAdapter;
import app.adapter.list.MarksAdapter;
import app.adapters.MultiTypeAdapter3;
import core.HostHolder;
import regex.FloatParser;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import com.ap.schoolattendance.workflow.DialogUtils;

/**
 * Retrofit callback bound to one host activity. Each handler casts the host to its own activity
 * type, so a host of another type throws ClassCastException. In handleMarksResponse and
 * handleExamsResponse that cast sits outside the try block, so the exception is not caught there.
 */
public final class ApplicationResponseCallback
        implements Callback, HostHolder {

    /**
     * Must be a MarksActivity, SSCResultsAActivity or StudentExamsListActivity, matching the
     * handler that runs.
     */
    public final Object host;

    private void handleMarksResponse(Call call, Response response) {
        MarksActivity activity = (MarksActivity) host;
        // The dialog is dismissed before the body is read, so it closes on every outcome,
        // including the exception path. It is skipped while the activity is finishing.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing() && !activity.isFinishing()) {
            activity.loadingDialog.dismiss();
        }
        try {
            ViewStudentMarksResponse viewStudentMarksResponse = (ViewStudentMarksResponse) response.body();
            if (viewStudentMarksResponse != null && viewStudentMarksResponse.getResponseCode() != null) {
                // Response codes are compared as strings. 200 fills the screen, 205 uses
                // showDialogDismiss, 302 uses showDialogRetry, any other code shows the server
                // message, and a missing message shows the generic error.
                if (StringsKt.equals(viewStudentMarksResponse.getResponseCode(), "200", true)) {
                    if (viewStudentMarksResponse.getPercentage() != null
                            && !(viewStudentMarksResponse.getPercentage().length() == 0)) {
                        activity.progressText.setText(viewStudentMarksResponse.getPercentage() + "%");
                        activity.progressText1.setText(viewStudentMarksResponse.getPercentage() + "%");
                        if (activity.percentIndicator != null) {
                            activity.percentIndicator.setIndicatorSize(200);
                        }
                        if (activity.percentIndicator != null) {
                            String percentageText = viewStudentMarksResponse.getPercentage();
                            // The outer check has already ruled out null, so the "0" fallback
                            // never applies here. Text that FloatParser cannot read gives progress
                            // 0 instead of throwing.
                            Double percentValue = FloatParser.toDoubleOrNull(percentageText == null ? "0" : percentageText);
                            Integer progress;
                            if (percentValue != null) {
                                progress = MathKt.roundToInt(percentValue);
                            } else {
                                progress = null;
                            }
                            activity.percentIndicator.setProgress(progress != null ? progress.intValue() : 0);
                        }
                        if (activity.percentIndicator != null) {
                            activity.percentIndicator.setTrackThickness(30);
                        }
                        if (activity.percentIndicatorToolbar != null) {
                            activity.percentIndicatorToolbar.setIndicatorSize(200);
                        }
                        if (activity.percentIndicatorToolbar != null) {
                            String percentageText = viewStudentMarksResponse.getPercentage();
                            // Same conversion as the main indicator, so both indicators always
                            // show the same progress value.
                            Double percentValue = FloatParser.toDoubleOrNull(percentageText != null ? percentageText : "0");
                            Integer progress;
                            if (percentValue != null) {
                                progress = MathKt.roundToInt(percentValue);
                            } else {
                                progress = null;
                            }
                            activity.percentIndicatorToolbar.setProgress(progress != null ? progress.intValue() : 0);
                        }
                        if (activity.percentIndicatorToolbar != null) {
                            activity.percentIndicatorToolbar.setTrackThickness(30);
                        }
                        // Colour bands with lower bounds included: "80" is green, "79.9" and "60"
                        // are ocean blue, "59.9" is orange, and "39.9" is red. The track is grey
                        // in every band. Unlike the progress conversion above, parseFloat throws
                        // on non-numeric text. That lands in the catch after the percentage text
                        // and progress have already been set.
                        if (Float.parseFloat(viewStudentMarksResponse.getPercentage()) >= 80.0f) {
                            if (activity.percentIndicator != null) {
                                activity.percentIndicator.setIndicatorColor(activity.getResources().getColor(R.color.green_success));
                            }
                            if (activity.percentIndicatorToolbar != null) {
                                activity.percentIndicatorToolbar.setIndicatorColor(activity.getResources().getColor(R.color.green_success));
                            }
                            if (activity.percentIndicator != null) {
                                activity.percentIndicator.setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                            if (activity.percentIndicatorToolbar != null) {
                                activity.percentIndicatorToolbar.setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                        } else if (Float.parseFloat(viewStudentMarksResponse.getPercentage()) >= 60.0f) {
                            if (activity.percentIndicator != null) {
                                activity.percentIndicator.setIndicatorColor(activity.getResources().getColor(R.color.ocean_blue));
                            }
                            if (activity.percentIndicatorToolbar != null) {
                                activity.percentIndicatorToolbar.setIndicatorColor(activity.getResources().getColor(R.color.ocean_blue));
                            }
                            if (activity.percentIndicator != null) {
                                activity.percentIndicator.setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                            if (activity.percentIndicatorToolbar != null) {
                                activity.percentIndicatorToolbar.setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                        } else if (Float.parseFloat(viewStudentMarksResponse.getPercentage()) >= 40.0f) {
                            if (activity.percentIndicator != null) {
                                activity.percentIndicator.setIndicatorColor(activity.getResources().getColor(R.color.orange));
                            }
                            if (activity.percentIndicatorToolbar != null) {
                                activity.percentIndicatorToolbar.setIndicatorColor(activity.getResources().getColor(R.color.orange));
                            }
                            if (activity.percentIndicator != null) {
                                activity.percentIndicator.setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                            if (activity.percentIndicatorToolbar != null) {
                                activity.percentIndicatorToolbar.setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                        } else {
                            if (activity.percentIndicator != null) {
                                activity.percentIndicator.setIndicatorColor(activity.getResources().getColor(R.color.red));
                            }
                            if (activity.percentIndicatorToolbar != null) {
                                activity.percentIndicatorToolbar.setIndicatorColor(activity.getResources().getColor(R.color.red));
                            }
                            if (activity.percentIndicator != null) {
                                activity.percentIndicator.setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                            if (activity.percentIndicatorToolbar != null) {
                                activity.percentIndicatorToolbar.setTrackColor(activity.getResources().getColor(R.color.grey));
                            }
                        }
                    }
                    // Empty or null header fields leave the previous text in place instead of
                    // clearing it.
                    if (viewStudentMarksResponse.getExamName() != null
                            && !(viewStudentMarksResponse.getExamName().length() == 0)) {
                        activity.examName.setText(viewStudentMarksResponse.getExamName());
                        activity.examName1.setText(viewStudentMarksResponse.getExamName());
                    }
                    if (viewStudentMarksResponse.getTotalMarks() != null
                            && !(viewStudentMarksResponse.getTotalMarks().length() == 0)) {
                        // Shown as a denominator after the secured marks, e.g. "/ 600".
                        activity.totalMarks.setText("/ " + viewStudentMarksResponse.getTotalMarks());
                        activity.totalMarks1.setText("/ " + viewStudentMarksResponse.getTotalMarks());
                    }
                    if (viewStudentMarksResponse.getSecuredMarks() != null
                            && !(viewStudentMarksResponse.getSecuredMarks().length() == 0)) {
                        activity.totalMarksSecured.setText(viewStudentMarksResponse.getSecuredMarks());
                        activity.totalMarksSecured1.setText(viewStudentMarksResponse.getSecuredMarks());
                    }
                    if (viewStudentMarksResponse.getTotalGrade() != null
                            && !(viewStudentMarksResponse.getTotalGrade().length() == 0)) {
                        activity.gradeText.setText(viewStudentMarksResponse.getTotalGrade());
                        activity.gradeTv1Text.setText(viewStudentMarksResponse.getTotalGrade());
                    }
                    // The adapter and subject list are replaced only when the response has
                    // subjects. An empty list keeps whatever activity.subjects held before.
                    if (viewStudentMarksResponse.getSubjectsList() != null && !viewStudentMarksResponse.getSubjectsList().isEmpty()) {
                        activity.subjects = new ArrayList<>();
                        activity.subjects.addAll(viewStudentMarksResponse.getSubjectsList());
                        MarksAdapter e_ = new MarksAdapter(activity, activity.subjects, activity);
                        activity.rcv.setAdapter(e_);
                    }
                    // An empty or missing list keeps the previous activity.subjectMarks, so the
                    // chart below can be built from marks of an earlier response.
                    if (viewStudentMarksResponse.getSubjectWiseMarksList() != null && !viewStudentMarksResponse.getSubjectWiseMarksList().isEmpty()) {
                        activity.subjectMarks = new ArrayList<>();
                        activity.subjectMarks.addAll(viewStudentMarksResponse.getSubjectWiseMarksList());
                    }
                    // The chart always starts on the first subject. This needs activity.subjects
                    // to be non-empty and activity.subjectMarks to be non-null; otherwise get(0)
                    // or the loop throws and the catch shows the "try again" dialog.
                    ArrayList<SubjectWiseMarks> filteredMarks = new ArrayList<>();
                    for (SubjectWiseMarks subjectWiseMarks : activity.subjectMarks) {
                        if (subjectWiseMarks.getSubjectId().equals(activity.subjects.get(0).getSubject_ID())) {
                            filteredMarks.add(subjectWiseMarks);
                        }
                    }
                    activity.showMarksChart(filteredMarks);
                    // The graph title is the name of the subject whose id matches the first
                    // filtered mark. If no marks matched, get(0) throws after showMarksChart has
                    // already run with an empty list. With duplicate ids, the last matching name
                    // wins.
                    for (Subjects subjects : activity.subjects) {
                        if (subjects.getSubject_ID().equals(filteredMarks.get(0).getSubjectId())) {
                            activity.graphText.setText(subjects.getSubject_Name());
                        }
                    }
                } else if (StringsKt.equals(viewStudentMarksResponse.getResponseCode(), "205", true)) {
                    Utils.showDialogDismiss(activity, viewStudentMarksResponse.getResponseMessage());
                } else if (StringsKt.equals(viewStudentMarksResponse.getResponseCode(), "302", true)) {
                    // result unused
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(activity, viewStudentMarksResponse.getResponseMessage());
                } else if (viewStudentMarksResponse.getResponseMessage() != null) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, viewStudentMarksResponse.getResponseMessage(), true);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }
            } else {
                // Reached when the body or its response code is null, e.g. when Retrofit had no
                // converted body.
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            // Catches everything thrown above, including parse failures and empty-list indexing.
            // The header fields set before the failure stay on screen.
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * SSC results handler. It dismisses its progress dialog inside each branch instead of up
     * front, so a null body returns with nothing on screen changed. Any exception is only printed.
     */
    private void handleSscResponse(Response response) {
        SSCResultsResponse orDefault;
        try {
            orDefault = (SSCResultsResponse) response.body();
            // Null body: nothing is shown.
            if (orDefault == null) {
                return;
            } else if (orDefault.getResponseCode() != null && orDefault.getResponseCode().equalsIgnoreCase("200")) {
                ((SSCResultsAActivity) this.host).marksList = orDefault.getMarks();
                ((SSCResultsAActivity) this.host).nameText.setText(orDefault.getName());
                ((SSCResultsAActivity) this.host).fatherNameText.setText(orDefault.getFatherName());
                ((SSCResultsAActivity) this.host).rollNoText.setText(orDefault.getRoolNumber());
                ((SSCResultsAActivity) this.host).phoneText.setText(orDefault.getPh());
                ((SSCResultsAActivity) this.host).noteText.setText(orDefault.getNote());
                ((SSCResultsAActivity) this.host).title = orDefault.getCareerGuidanceLink();
                ((SSCResultsAActivity) this.host).grandTotalText.setText(orDefault.getGrandTotal());
                ((SSCResultsAActivity) this.host).resultText.setText(orDefault.getResult());
                // The marks adapter is set only for a non-empty list; the header text fields above
                // are set regardless.
                if (((SSCResultsAActivity) this.host).marksList != null && !((SSCResultsAActivity) this.host).marksList.isEmpty()) {
                    ((SSCResultsAActivity) this.host).marksRecyclerView.setAdapter(new MultiTypeAdapter3((SSCResultsAActivity) this.host, ((SSCResultsAActivity) this.host).marksList, 2, 0));
                }
                // On success the dialog is dismissed only after the views are filled.
                if (((SSCResultsAActivity) this.host).progressDialog != null && ((SSCResultsAActivity) this.host).progressDialog.isShowing() && !((SSCResultsAActivity) this.host).isFinishing()) {
                    ((SSCResultsAActivity) this.host).progressDialog.dismiss();
                }
            } else if (orDefault.getResponseCode().equalsIgnoreCase("205")) {
                if (((SSCResultsAActivity) this.host).progressDialog != null && ((SSCResultsAActivity) this.host).progressDialog.isShowing() && !((SSCResultsAActivity) this.host).isFinishing()) {
                    ((SSCResultsAActivity) this.host).progressDialog.dismiss();
                }
                // 205 shows the server message in a dismissable dialog.
                DialogUtils.showDismissableDialog((SSCResultsAActivity) this.host, orDefault.getResponseMessage());
            } else if (orDefault.getResponseCode().equalsIgnoreCase("302")) {
                if (((SSCResultsAActivity) this.host).progressDialog != null && ((SSCResultsAActivity) this.host).progressDialog.isShowing() && !((SSCResultsAActivity) this.host).isFinishing()) {
                    ((SSCResultsAActivity) this.host).progressDialog.dismiss();
                }
                // result unused
                ((SSCResultsAActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                // 302 shows the server message through showConfirmDialog.
                DialogUtils.showConfirmDialog((SSCResultsAActivity) this.host, orDefault.getResponseMessage());
            } else {
                if (((SSCResultsAActivity) this.host).progressDialog != null && ((SSCResultsAActivity) this.host).progressDialog.isShowing() && !((SSCResultsAActivity) this.host).isFinishing()) {
                    ((SSCResultsAActivity) this.host).progressDialog.dismiss();
                }
                ((SSCResultsAActivity) this.host).getString(com.ap.schoolattendance.R.string.app_name);
                DialogUtils.showDialog((SSCResultsAActivity) this.host, orDefault.getResponseMessage(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exam list handler. It follows the same code scheme as handleMarksResponse, except that a 200
     * with no assessments is treated as an unknown error.
     */
    private void handleExamsResponse(Call call, Response response) {
        StudentExamsListActivity activity = (StudentExamsListActivity) host;
        // Dismissed before parsing so every outcome, including exceptions, closes it.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        try {
            GetAssessmentDataResponse getAssessmentDataResponse = (GetAssessmentDataResponse) response.body();
            if (getAssessmentDataResponse != null && getAssessmentDataResponse.getResponseCode() != null) {
                if (StringsKt.equals(getAssessmentDataResponse.getResponseCode(), "200", true)) {
                    if (getAssessmentDataResponse.getAssessmentList() != null && !getAssessmentDataResponse.getAssessmentList().isEmpty()) {
                        // Appends to the existing activity.exams, so repeated successful calls
                        // accumulate entries. Each call also builds a new adapter over that same
                        // list.
                        activity.exams.addAll(getAssessmentDataResponse.getAssessmentList());
                        ExamsAdapter b_ = new ExamsAdapter(activity.exams, activity);
                        activity.rcv.setAdapter(b_);
                    } else {
                        // result unused
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        // A 200 with an empty or null assessment list gets the generic error, not
                        // an empty screen.
                        Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } else if (StringsKt.equals(getAssessmentDataResponse.getResponseCode(), "205", true)) {
                    Utils.showDialogDismiss(activity, getAssessmentDataResponse.getResponseMessage());
                } else if (StringsKt.equals(getAssessmentDataResponse.getResponseCode(), "302", true)) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(activity, getAssessmentDataResponse.getResponseMessage());
                } else if (getAssessmentDataResponse.getResponseMessage() != null) {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, getAssessmentDataResponse.getResponseMessage(), true);
                } else {
                    activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
                }
            } else {
                // Reached when the body or its response code is null.
                activity.getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            // Catches any failure while reading the body or binding the list; the dialog is
            // already dismissed by this point.
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }
}
