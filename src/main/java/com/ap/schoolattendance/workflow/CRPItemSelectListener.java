/*
 * Reacts to picks in the three searchable dropdowns, with the mode fixed at construction: 0 is
 * school, 1 is class, and anything else is student. A school pick blanks the dependent class and
 * student picks and requests that school's roster. CRPResponseHandler mode 5, its default branch,
 * turns that roster into the class list. A class pick rebuilds the student list locally from the
 * roster already held in classesList, and picks with a null or empty id change nothing.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;

import app.network.ApiClient;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.utils.SearchableDropdown;
import app.ui.DropdownItemListener;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;

// Class to handle spinner item selection
public final class CRPItemSelectListener implements DropdownItemListener {
  private final CRPStudentRegistrationActivity activity;
  private final int classId;

  public CRPItemSelectListener(CRPStudentRegistrationActivity activity, int classId) {
    this.classId = classId;
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(SearchableDropdownItemPojo pojo) {
    switch (classId) {
      case 0:
        if (pojo != null && pojo.getId() != null && !pojo.getId().isEmpty()) {
          activity.selectedSchoolId = pojo.getId();
          // Class and student are cleared and their spinners reset before the request, so a class
          // or student from the previous school cannot be submitted with the new one.
          activity.selectedClassId = "";
          activity.selectedStudentId = "";
          activity.studentItemList.clear();
          activity.classSpinner.resetSelection();
          activity.studentSpinner.resetSelection();
          activity.Asyncdialog.setMessage("Please wait.");
          activity.Asyncdialog.show();
          CommonRequest commonRequest = new CommonRequest();
          commonRequest.setModule("GetCRPStudentsData");
          commonRequest.setUserId(GlobalDeclarations.user_name);
          commonRequest.setSessionId(GlobalDeclarations.sessionId);
          commonRequest.setVersion(GlobalDeclarations.version);
          commonRequest.setAcademicYearId(GlobalDeclarations.academicYearId);
          commonRequest.setSchoolId(activity.selectedSchoolId);
          commonRequest.setFlowType("Registration");

          Gson gson2 = new Gson();
          String json2 = gson2.toJson(commonRequest);

          if (Utils.checkInternetConnection(activity)) {
            try {
              Call<CommonResponse> consolidatedAttendanceResponseCall = ApiClient.getInstance().getApi().getCRPStudents(commonRequest);
              // The reply lands in the default branch of CRPResponseHandler.onResponse or
              // onFailure, which dismisses the dialog.
              consolidatedAttendanceResponseCall.enqueue(new CRPResponseHandler(activity, 5));
            } catch (Exception e) {
              // A failure rolls the school back to "", so submit's school check fails until a
              // school is picked again, and the student row is hidden.
              activity.selectedSchoolId = "";
              activity.studentLL.setVisibility(View.GONE);
              e.printStackTrace();
              if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
                activity.Asyncdialog.dismiss();

              Utils.showAlert(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
          } else {
            activity.selectedSchoolId = "";
            activity.studentLL.setVisibility(View.GONE);
            if (activity.Asyncdialog != null && (activity.Asyncdialog.isShowing()) && !activity.isFinishing())
              activity.Asyncdialog.dismiss();

            Utils.showAlert(activity, activity.getResources().getString(R.string.please_connect_to_internet), false);
          }
        }
        break;
      case 1:
        // A raw alias of the activity's list: clearing and adding through it changes the very list
        // the student spinner is given.
        ArrayList studentItemList = activity.studentItemList;

        if (pojo != null && pojo.getId() != null && !pojo.getId().isEmpty()) {


          activity.selectedClassId = pojo.getId();
          activity.selectedStudentId = "";
          studentItemList.clear();
          activity.studentSpinner.resetSelection();
          if (activity.classesList != null) {
            studentItemList.clear();
            ArrayList<StudentsData> filteredData = activity.classesList;

            // ItemAddConsumer mode 0 keeps the roster entries whose class id equals
            // selectedClassId, ignoring case. For example, a roster covering classes 6 and 7 with
            // class 7 picked yields only the class 7 students.
            filteredData.forEach(new ItemAddConsumer(activity, 0));

            activity.studentSpinner.items = studentItemList;
            activity.studentSpinner.placeholder = "Select Student";
            activity.studentSpinner.setSearchViewVisibility(true);
          } else {
            Utils.showAlert(activity, activity.getResources().getString(R.string.no_data_found), true);
          }
        }
        break;
      default:
        if (pojo != null && pojo.getId() != null && !pojo.getId().isEmpty()) {
          // The student pick only records the id; nothing else is reset.
          activity.selectedStudentId = pojo.getId();
        }
        break;
    }
  }
}
