/*
 * Drives the district, mandal and school spinners of the first TarlThreetoFive screen as a
 * cascade, with one listener instance per spinner, chosen by the action code. A district choice
 * rebuilds the mandal spinner from mandalList filtered by district and clears the mandal and
 * school choices. A mandal choice finds its id by name and calls loadLocations, and a school
 * choice stores the school id and reveals submit. Row 0 is the placeholder on every spinner and
 * clears the matching id, as onNothingSelected does.
 */
package app.assessment.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityOne;

import java.util.ArrayList;

public final class TarlOneItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
  // 0: district spinner, 1: mandal spinner, otherwise: school spinner
  public final int action;
  public final TarlThreetoFiveActivityOne activity;

  public TarlOneItemSelectedListener(TarlThreetoFiveActivityOne tarlThreetoFiveActivityOne, int i) {
    this.action = i;
    this.activity = tarlThreetoFiveActivityOne;
  }

  @Override
  public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
    int action = this.action;
    TarlThreetoFiveActivityOne tarlThreetoFiveActivityOne = this.activity;
    int i = 0;
    if (action == 0) {
      if (position != 0) {
        // With no districts loaded, a non-zero row cannot be mapped, so the district id, mandal
        // names, school id and school list are all cleared.
        ArrayList<DetailsBean> districts = tarlThreetoFiveActivityOne.districtList;
        if (districts == null || districts.isEmpty()) {
          tarlThreetoFiveActivityOne.selectedDistrictId = "";
          tarlThreetoFiveActivityOne.dataList.clear();
          tarlThreetoFiveActivityOne.selectedSchoolId = "";
          tarlThreetoFiveActivityOne.selectedList.clear();
          return;
        }
        // districtList has no placeholder, so row n maps to index n - 1.
        tarlThreetoFiveActivityOne.selectedDistrictId = tarlThreetoFiveActivityOne.districtList.get(position - 1).getId();
        tarlThreetoFiveActivityOne.selectedMandalId = "";
        tarlThreetoFiveActivityOne.selectedSchoolId = "";
        // The mandal names are rebuilt in a new list, and the school spinner is emptied so that no
        // school from the previous district stays selectable.
        tarlThreetoFiveActivityOne.dataList = new ArrayList<>();
        tarlThreetoFiveActivityOne.schoolSpinner.setAdapter((SpinnerAdapter) null);
        if (tarlThreetoFiveActivityOne.mandalList != null) {
          // dataList mirrors the mandal spinner rows: "Select" at 0, then the matching mandal
          // names in mandalList order; the mandal listener looks names up here by position.
          tarlThreetoFiveActivityOne.dataList.add("Select");
          while (i < tarlThreetoFiveActivityOne.mandalList.size()) {
            if (tarlThreetoFiveActivityOne.mandalList.get(i).getDistrictId().equalsIgnoreCase(tarlThreetoFiveActivityOne.selectedDistrictId)) {
              tarlThreetoFiveActivityOne.dataList.add(tarlThreetoFiveActivityOne.mandalList.get(i).getMandalName());
            }
            i++;
          }
          ArrayAdapter arrayAdapter = new ArrayAdapter(tarlThreetoFiveActivityOne, 17367048, tarlThreetoFiveActivityOne.dataList);
          arrayAdapter.setDropDownViewResource(17367049);
          tarlThreetoFiveActivityOne.mandalSpinner.setAdapter((SpinnerAdapter) arrayAdapter);
          // With a single entry in mandalList, it is selected without user input and loadLocations
          // receives that entry's mandal id.
          if (tarlThreetoFiveActivityOne.mandalList.size() == 1) {
            // size() counts every mandal, not just this district's, so this shortcut fires only
            // when the whole list holds one entry.
            tarlThreetoFiveActivityOne.mandalSpinner.setSelection(1);
            String str = tarlThreetoFiveActivityOne.mandalList.get(0).getMandalId();
            tarlThreetoFiveActivityOne.selectedMandalId = str;
            tarlThreetoFiveActivityOne.loadLocations(str);
            return;
          }
          return;
        }
        return;
      }
      tarlThreetoFiveActivityOne.selectedDistrictId = "";
      tarlThreetoFiveActivityOne.dataList.clear();
      return;
    } else if (action == 1) {
      if (position != 0) {
        if (tarlThreetoFiveActivityOne.mandalList != null) {
          while (true) {
            if (i >= tarlThreetoFiveActivityOne.mandalList.size()) {
              break;
            } else if (tarlThreetoFiveActivityOne.mandalList.get(i).getMandalName().equalsIgnoreCase(tarlThreetoFiveActivityOne.dataList.get(position))) {
              tarlThreetoFiveActivityOne.selectedMandalId = tarlThreetoFiveActivityOne.mandalList.get(i).getMandalId();
              break;
            } else {
              i++;
            }
          }
          // If no name matches, selectedMandalId keeps its earlier value, which a district change
          // resets to "", and loadLocations is still called with it.
          tarlThreetoFiveActivityOne.loadLocations(tarlThreetoFiveActivityOne.selectedMandalId);
          return;
        }
        return;
      }
      tarlThreetoFiveActivityOne.selectedMandalId = "";
      return;
    } else if (position != 0) {
      ArrayList<DetailsBean> schools = tarlThreetoFiveActivityOne.selectedList;
      if (schools != null) {
        // selectedList is read at position - 1, so row 3 gives selectedList.get(2).
        tarlThreetoFiveActivityOne.selectedSchoolId = schools.get(position - 1).getId();
        // Submit becomes visible only once a real school row is chosen.
        tarlThreetoFiveActivityOne.submitButton.setVisibility(View.VISIBLE);
        return;
      }
      return;
    } else {
      tarlThreetoFiveActivityOne.selectedSchoolId = "";
      return;
    }
  }

  @Override
  public final void onNothingSelected(AdapterView adapterView) {
    int action = this.action;
    TarlThreetoFiveActivityOne tarlThreetoFiveActivityOne = this.activity;
    if (action == 0) {
      tarlThreetoFiveActivityOne.selectedDistrictId = "";
      tarlThreetoFiveActivityOne.dataList.clear();
    } else if (action == 1) {
      tarlThreetoFiveActivityOne.selectedMandalId = "";
    } else {
      tarlThreetoFiveActivityOne.selectedSchoolId = "";
    }
  }
}
