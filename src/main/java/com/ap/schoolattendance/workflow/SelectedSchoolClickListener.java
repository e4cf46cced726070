/*
 * Handles clicks for the SelectedSchoolList activity, with behaviour chosen by the kind given at
 * construction. Kind 0 goes back. Kind 1 opens a home screen, MainActivity or LandingActivityNew
 * depending on the stored SuperAppFlag preference. Kinds 2 to 5 and any other kind each gather the
 * schools in selectedSchools whose getItem() is true. They then open DeclareLocalHolidayActivity
 * with that list under choosenSchools and a Holiday value of Discrete, Christmas, Compensate,
 * Optional or Disaster. When no school is ticked, a message is shown and nothing is started.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SchoolList;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;

public final class SelectedSchoolClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectedSchoolList target;

    public SelectedSchoolClickListener(SelectedSchoolList selectedSchoolList, int kind) {
        this.kind = kind;
        target = selectedSchoolList;
    }

    @Override
    public final void onClick(View view) {
        int action = kind;
        SelectedSchoolList selectedSchoolList = target;
        switch (action) {
            case 0:
                selectedSchoolList.onBackPressed();
                return;
            case 1:
                // The helper compares the stored SuperAppFlag preference with Y. A match opens
                // MainActivity; anything else falls through to LandingActivityNew with the same
                // clear-top flag.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent intent = new Intent(selectedSchoolList, MainActivity.class);
                    // If the home activity is already in the task, the activities above it are
                    // closed rather than a new copy being stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    selectedSchoolList.startActivity(intent);
                    return;
                }
                Intent landingIntent = new Intent(selectedSchoolList, LandingActivityNew.class);
                landingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                selectedSchoolList.startActivity(landingIntent);
                return;
            case 2:
                // Collects the ticked schools in list order. Unticked entries are skipped, and
                // selectedSchools itself is only read.
                ArrayList discreteSchools = new ArrayList();
                for (int index = 0; index < selectedSchoolList.selectedSchools.size(); index++) {
                    if (((SchoolList) selectedSchoolList.selectedSchools.get(index)).getItem()) {
                        discreteSchools.add((SchoolList) selectedSchoolList.selectedSchools.get(index));
                    }
                }
                // An empty selection stops here with the same message in every holiday branch, so
                // DeclareLocalHolidayActivity is never opened with an empty list.
                if (discreteSchools.size() == 0) {
                    selectedSchoolList.getResources().getString(R.string.app_name);
                    Utils.showDialogWithCallback(selectedSchoolList, "Please select atleast one school", false);
                    return;
                }
                Intent discreteIntent = new Intent(selectedSchoolList, DeclareLocalHolidayActivity.class);
                // The flag extra carries selectionFlag. Only the Discrete, Optional and Disaster
                // branches send it, so it is absent from the Christmas and Compensate intents.
                discreteIntent.putExtra("flag", selectedSchoolList.selectionFlag);
                // The ArrayList goes through the Serializable putExtra overload, so each
                // SchoolList element has to be serializable when the intent is delivered.
                discreteIntent.putExtra("choosenSchools", discreteSchools);
                discreteIntent.putExtra("Holiday", "Discrete");
                selectedSchoolList.startActivity(discreteIntent);
                return;
            case 3:
                ArrayList christmasSchools = new ArrayList();
                for (int index = 0; index < selectedSchoolList.selectedSchools.size(); index++) {
                    if (((SchoolList) selectedSchoolList.selectedSchools.get(index)).getItem()) {
                        christmasSchools.add((SchoolList) selectedSchoolList.selectedSchools.get(index));
                    }
                }
                if (christmasSchools.size() == 0) {
                    selectedSchoolList.getResources().getString(R.string.app_name);
                    Utils.showDialogWithCallback(selectedSchoolList, "Please select atleast one school", false);
                    return;
                }
                Intent christmasIntent = new Intent(selectedSchoolList, DeclareLocalHolidayActivity.class);
                christmasIntent.putExtra("choosenSchools", christmasSchools);
                // Christmas sends only the school list and the Holiday value.
                christmasIntent.putExtra("Holiday", "Christmas");
                selectedSchoolList.startActivity(christmasIntent);
                return;
            case 4:
                ArrayList compensateSchools = new ArrayList();
                for (int index = 0; index < selectedSchoolList.selectedSchools.size(); index++) {
                    if (((SchoolList) selectedSchoolList.selectedSchools.get(index)).getItem()) {
                        compensateSchools.add((SchoolList) selectedSchoolList.selectedSchools.get(index));
                    }
                }
                if (compensateSchools.size() == 0) {
                    selectedSchoolList.getResources().getString(R.string.app_name);
                    Utils.showDialogWithCallback(selectedSchoolList, "Please select atleast one school", false);
                    return;
                }
                Intent compensateIntent = new Intent(selectedSchoolList, DeclareLocalHolidayActivity.class);
                compensateIntent.putExtra("choosenSchools", compensateSchools);
                compensateIntent.putExtra("Holiday", "Compensate");
                selectedSchoolList.startActivity(compensateIntent);
                return;
            case 5:
                ArrayList optionalSchools = new ArrayList();
                for (int index = 0; index < selectedSchoolList.selectedSchools.size(); index++) {
                    if (((SchoolList) selectedSchoolList.selectedSchools.get(index)).getItem()) {
                        optionalSchools.add((SchoolList) selectedSchoolList.selectedSchools.get(index));
                    }
                }
                if (optionalSchools.size() == 0) {
                    selectedSchoolList.getResources().getString(R.string.app_name);
                    Utils.showDialogWithCallback(selectedSchoolList, "Please select atleast one school", false);
                    return;
                }
                Intent optionalIntent = new Intent(selectedSchoolList, DeclareLocalHolidayActivity.class);
                optionalIntent.putExtra("flag", selectedSchoolList.selectionFlag);
                optionalIntent.putExtra("choosenSchools", optionalSchools);
                optionalIntent.putExtra("Holiday", "Optional");
                selectedSchoolList.startActivity(optionalIntent);
                return;
            // Every kind not matched above takes the Disaster path, including negative values, not
            // just one value.
            default:
                ArrayList disasterSchools = new ArrayList();
                for (int index = 0; index < selectedSchoolList.selectedSchools.size(); index++) {
                    if (((SchoolList) selectedSchoolList.selectedSchools.get(index)).getItem()) {
                        disasterSchools.add((SchoolList) selectedSchoolList.selectedSchools.get(index));
                    }
                }
                if (disasterSchools.size() == 0) {
                    selectedSchoolList.getResources().getString(R.string.app_name);
                    Utils.showDialogWithCallback(selectedSchoolList, "Please select atleast one school", false);
                    return;
                }
                Intent disasterIntent = new Intent(selectedSchoolList, DeclareLocalHolidayActivity.class);
                disasterIntent.putExtra("flag", selectedSchoolList.selectionFlag);
                disasterIntent.putExtra("choosenSchools", disasterSchools);
                disasterIntent.putExtra("Holiday", "Disaster");
                selectedSchoolList.startActivity(disasterIntent);
                return;
        }
    }
}
