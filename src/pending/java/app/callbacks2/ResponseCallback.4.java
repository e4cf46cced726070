package app.callbacks2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineStudentData;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.DataItems;
import com.ap.schoolattendance.beans.GetChildrenDataRes;
import com.ap.schoolattendance.beans.StudentMarksResponse;
import com.ap.schoolattendance.beans.teachtoolobservations.ScoreCardFetchingResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.studentmarksandattendance.StudentMarksViewActivity;
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne;
import com.ap.schoolattendance.workflow.teachtoolobservations.ScorecardActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexMainPreviewActivity;
import java.util.ArrayList;

import app.adapters.MultiModeAdapter;
import app.dialogs.TypedHolder;
import app.holders.HostHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each handler casts host to one specific activity type, so host must be that activity when the
 * handler runs. In the marks, scorecard and common handlers the cast happens outside the try
 * block, so a wrong host type is not caught there.
 */
public final class ResponseCallback implements Callback, HostHolder {

    // Activity that receives the response.
    public final Object host;

    private final void handleStudentMarksResponse(Call call, Response response) {
        // The cast result is kept in a local variable so that the catch block can reach the same
        // activity.
        StudentMarksViewActivity activity = (StudentMarksViewActivity) host;
        // The dialog is dismissed only while it is showing and the activity is not finishing.
        // Dismissing it against a window that has already gone away can throw. This runs before
        // the try block, so the dialog is closed on every path, including the catch.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        try {
            StudentMarksResponse marksResponse = (StudentMarksResponse) response.body();
            // The codes are strings read from the response body, not the HTTP status, and are
            // compared ignoring case. A 200 reply fills the lists, a 205 reply uses
            // showDialogDismiss, and a 302 reply uses showDialogRetry. Any other code shows the
            // server message, or the generic text when that message is null.
            if (marksResponse != null && marksResponse.getResponseCode() != null) {
                if (marksResponse.getResponseCode().equalsIgnoreCase("200")) {
                    // A 200 reply is used only when all four lists are present and non-empty. If
                    // any list is null or empty, the reply falls through to the unknown-error
                    // dialog below. The host lists are replaced with new instances rather than
                    // cleared, so earlier references to them keep their old contents.
                    if (marksResponse.getAcademicYearList() != null && !marksResponse.getAcademicYearList().isEmpty() && marksResponse.getMediumList() != null && !marksResponse.getMediumList().isEmpty() && marksResponse.getClassSectionData() != null && !marksResponse.getClassSectionData().isEmpty() && marksResponse.getExamTypeList() != null && !marksResponse.getExamTypeList().isEmpty()) {
                        ((StudentMarksViewActivity) host).globalMediumList = new ArrayList();
                        ((StudentMarksViewActivity) host).classSectionData = new ArrayList();
                        ((StudentMarksViewActivity) host).classesList = new ArrayList();
                        ArrayList classSectionData = ((StudentMarksViewActivity) host).classSectionData;
                        classSectionData.addAll(marksResponse.getClassSectionData());
                        ArrayList globalMediumList = ((StudentMarksViewActivity) host).globalMediumList;
                        globalMediumList.addAll(marksResponse.getMediumList());
                        ((StudentMarksViewActivity) host).mediumList = new ArrayList();
                        // The size is read once, and the loop clears the selected flag on every
                        // medium so that no earlier choice carries over into the new list.
                        int size = ((StudentMarksViewActivity) host).globalMediumList.size();
                        for (int index = 0; index < size; index++) {
                            ((DataItems) ((StudentMarksViewActivity) host).globalMediumList.get(index)).setSelected(false);
                        }
                        // mediumList receives the same item objects as globalMediumList, not
                        // copies, so the selected flags reset just above start cleared in both
                        // lists, and a later selection made through either list shows in the
                        // other.
                        ArrayList allMediums = ((StudentMarksViewActivity) host).globalMediumList;
                        ((StudentMarksViewActivity) host).mediumList.addAll(allMediums);
                        ((StudentMarksViewActivity) host).mediumRv.setLayoutManager(new LinearLayoutManager((StudentMarksViewActivity) host, 0, false));
                        ArrayList mediumList = ((StudentMarksViewActivity) host).mediumList;
                        ((StudentMarksViewActivity) host).mediumAdapter = new MultiModeAdapter(mediumList, null, "Medium", (StudentMarksViewActivity) host, (StudentMarksViewActivity) host);
                        ((StudentMarksViewActivity) host).mediumRv.setAdapter(((StudentMarksViewActivity) host).mediumAdapter);
                        // Returning here keeps the success path from reaching the error dialog
                        // that follows.
                        return;
                    }
                    StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                    ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((StudentMarksViewActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
                } else if (marksResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss((StudentMarksViewActivity) host, marksResponse.getResponseMessage());
                } else if (marksResponse.getResponseCode().equalsIgnoreCase("302")) {
                    StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                    ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(target, marksResponse.getResponseMessage());
                } else if (marksResponse.getResponseMessage() != null) {
                    StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                    ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, marksResponse.getResponseMessage(), true);
                } else {
                    StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                    ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((StudentMarksViewActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
                }
            } else {
                StudentMarksViewActivity target = (StudentMarksViewActivity) host;
                ((StudentMarksViewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(target, ((StudentMarksViewActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            // Any exception thrown while reading the body or updating views ends here with the
            // generic try-again message. The progress dialog was already dismissed above the try
            // block.
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    private final void handleChildrenDataResponse(Response response) {
        try {
            if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
            }
            GetChildrenDataRes childrenRes = (GetChildrenDataRes) response.body();
            // Success requires a non-null body whose code equals "200" ignoring case. Every other
            // code takes one of the branches below.
            if (childrenRes != null && childrenRes.getRESPONSE_CODE() != null && childrenRes.getRESPONSE_CODE().equalsIgnoreCase("200")) {
                ((FLNAssessmentActivityOne) host).studentList.clear();
                // On a 200 reply with a null or empty students list, studentList stays cleared by
                // the line above and is not replaced.
                if (childrenRes.getStudents_list() != null && childrenRes.getStudents_list().size() > 0) {
                    ((FLNAssessmentActivityOne) host).studentList = childrenRes.getStudents_list();
                    ArrayList studentNames = new ArrayList();
                    // The placeholder at index 0 shifts every name by one, so entry i + 1 of
                    // studentNames belongs to studentList entry i. A student named "A" with ID 7
                    // at studentList index 0 appears as "A (7)" at index 1.
                    studentNames.add("Select Name");
                    int size = ((FLNAssessmentActivityOne) host).studentList.size();
                    for (int index = 0; index < size; index++) {
                        studentNames.add(((BaselineStudentData) ((FLNAssessmentActivityOne) host).studentList.get(index)).getSTUDENT_NAME() + " (" + ((BaselineStudentData) ((FLNAssessmentActivityOne) host).studentList.get(index)).getSTUDENT_ID() + ')');
                    }
                    if (studentNames.size() > 1) {
                        // Each name is shown with its ID in brackets, in the stock spinner item
                        // and dropdown layouts.
                        ArrayAdapter dataAdapter = new ArrayAdapter((FLNAssessmentActivityOne) host, android.R.layout.simple_spinner_item, studentNames);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    }
                }
            } else if (childrenRes.getRESPONSE_CODE() != null && childrenRes.getRESPONSE_CODE().equalsIgnoreCase("205")) {
                if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                    ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
                }
                Utils.showDialogDismiss((FLNAssessmentActivityOne) host, childrenRes.getRESPONSE_MESSAGE());
            } else if (childrenRes.getRESPONSE_CODE() != null && childrenRes.getRESPONSE_CODE().equalsIgnoreCase("209")) {
                if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                    ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
                }
                FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(target, childrenRes.getRESPONSE_MESSAGE(), false);
            } else if (childrenRes.getRESPONSE_CODE() != null && childrenRes.getRESPONSE_CODE().equalsIgnoreCase("302")) {
                if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                    ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
                }
                FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogRetry(target, childrenRes.getRESPONSE_MESSAGE());
            } else {
                if (((FLNAssessmentActivityOne) host).progressDialog != null && ((FLNAssessmentActivityOne) host).progressDialog.isShowing() && !((FLNAssessmentActivityOne) host).isFinishing()) {
                    ((FLNAssessmentActivityOne) host).progressDialog.dismiss();
                }
                // Only these fallback codes and the catch block reset sectionsSpinner to position
                // 0. The 205, 209 and 302 branches leave the selection as it was.
                if (childrenRes.getRESPONSE_CODE() == null) {
                    ((FLNAssessmentActivityOne) host).sectionsSpinner.setSelection(0);
                    FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                    ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((FLNAssessmentActivityOne) host).getResources().getString(R.string.unknown_error_occurred), false);
                } else {
                    ((FLNAssessmentActivityOne) host).sectionsSpinner.setSelection(0);
                    if (childrenRes.getRESPONSE_MESSAGE() == null) {
                        FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                        ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(target, ((FLNAssessmentActivityOne) host).getResources().getString(R.string.unknown_error_occurred), false);
                    } else {
                        FLNAssessmentActivityOne target = (FLNAssessmentActivityOne) host;
                        ((FLNAssessmentActivityOne) host).getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(target, childrenRes.getRESPONSE_MESSAGE(), false);
                    }
                }
            }
        } catch (Exception e) {
            // The dismissal is repeated here because the exception may have been thrown before the
            // try block's own dismissal ran.
            FLNAssessmentActivityOne activity = (FLNAssessmentActivityOne) host;
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            activity.sectionsSpinner.setSelection(0);
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }

    private final void handleScorecardResponse(Response response) {
        // This dismissal checks only isShowing, not isFinishing.
        ScorecardActivity activity = (ScorecardActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        try {
            ScoreCardFetchingResponse scoreCardResponse = (ScoreCardFetchingResponse) response.body();
            if (scoreCardResponse != null && scoreCardResponse.getResponseCode() != null) {
                // tabNames and tabData must both be assigned before setupViewPager runs, or the
                // pages are built from the old lists. The old tabNames list object is cleared
                // first, so any other holder of that reference sees it empty.
                if (scoreCardResponse.getResponseCode().equalsIgnoreCase("200")) {
                    ((ScorecardActivity) host).tabNames.clear();
                    ((ScorecardActivity) host).tabNames = scoreCardResponse.getElementScoreCardList();
                    ((ScorecardActivity) host).tabData = scoreCardResponse.getBehaviourScoreCardList();
                    ScorecardActivity.setupViewPager((ScorecardActivity) host);
                } else if (scoreCardResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss((ScorecardActivity) host, scoreCardResponse.getResponseMessage());
                } else if (scoreCardResponse.getResponseCode().equalsIgnoreCase("302")) {
                    ScorecardActivity target = (ScorecardActivity) host;
                    ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(target, scoreCardResponse.getResponseMessage());
                } else if (scoreCardResponse.getResponseCode().equalsIgnoreCase("305")) {
                    ScorecardActivity target = (ScorecardActivity) host;
                    ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, scoreCardResponse.getResponseMessage(), false);
                } else if (scoreCardResponse.getResponseMessage() != null) {
                    ScorecardActivity target = (ScorecardActivity) host;
                    ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, scoreCardResponse.getResponseMessage(), true);
                } else {
                    ScorecardActivity target = (ScorecardActivity) host;
                    ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((ScorecardActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
                }
            } else {
                ScorecardActivity target = (ScorecardActivity) host;
                ((ScorecardActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(target, ((ScorecardActivity) host).getResources().getString(R.string.unknown_error_occurred), true);
            }
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }
    }

    /**
     * A 200 reply with a null message still goes to showCustomAlert, while other codes fall back
     * to the generic text when the message is null.
     */
    private final void handleCommonResponse(Response response) {
        CalriNexMainPreviewActivity activity = (CalriNexMainPreviewActivity) host;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        try {
            CommonResponse commonResponse = (CommonResponse) response.body();
            if (commonResponse != null && commonResponse.getResponseCode() != null) {
                // Success here shows a confirmation alert rather than changing any activity state.
                if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                    new TypedHolder(11);
                    Dialog customAlert = TypedHolder.showCustomAlert((CalriNexMainPreviewActivity) host, commonResponse.getResponseMessage());
                    // ColorDrawable(0) is fully transparent, so only the alert's own layout is
                    // drawn and the default window background is hidden.
                    customAlert.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The "no" button is set to View.GONE (8) just below, so "yes" is the only
                    // action. Its click is handled by an ActionClickListener that receives this
                    // callback and the dialog.
                    View yesButton = (AppCompatButton) customAlert.findViewById(R.id.yes);
                    ((AppCompatButton) customAlert.findViewById(R.id.no)).setVisibility(8);
                    yesButton.setOnClickListener(new ActionClickListener(12, this, customAlert));
                } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                    Utils.showDialogDismiss((CalriNexMainPreviewActivity) host, commonResponse.getResponseMessage());
                } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                    CalriNexMainPreviewActivity target = (CalriNexMainPreviewActivity) host;
                    ((CalriNexMainPreviewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogRetry(target, commonResponse.getResponseMessage());
                } else if (commonResponse.getResponseMessage() != null) {
                    CalriNexMainPreviewActivity target = (CalriNexMainPreviewActivity) host;
                    ((CalriNexMainPreviewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, commonResponse.getResponseMessage(), false);
                } else {
                    CalriNexMainPreviewActivity target = (CalriNexMainPreviewActivity) host;
                    ((CalriNexMainPreviewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(target, ((CalriNexMainPreviewActivity) host).getResources().getString(R.string.unknown_error_occurred), false);
                }
            } else {
                CalriNexMainPreviewActivity target = (CalriNexMainPreviewActivity) host;
                ((CalriNexMainPreviewActivity) host).getString(com.ap.schoolattendance.R.string.app_name);
                Utils.showDialogWithCallback(target, ((CalriNexMainPreviewActivity) host).getResources().getString(R.string.unknown_error_occurred), false);
            }
        } catch (Exception e) {
            activity.getString(com.ap.schoolattendance.R.string.app_name);
            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
        }
    }
}
