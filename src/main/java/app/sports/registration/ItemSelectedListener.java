/*
 * Handles the four spinners of the game registration screen. Every selection first clears the
 * students list. It then resets the selections and layouts that depend on the changed one, so no
 * stale id is sent later. In the code the steps run from age category (mode 2) to game (mode 0),
 * then sub-category (mode 1), then class. The class step builds and sends the students request.
 * Each mode reads the list its spinner was filled from as it stands: subCatGameList, ageCatList,
 * classList and gameList. The offset position - 1 skips the "Select" entry, so position 3 reads
 * element 2.
 */
package app.sports.registration;

import android.view.View;
import android.widget.AdapterView;

import com.ap.schoolattendance.beans.academicmonitoring.GameRegChildernDataReq;
import com.ap.schoolattendance.beans.sports.AgeCategoryData;
import com.ap.schoolattendance.beans.sports.ClassDataList;
import com.ap.schoolattendance.beans.sports.GameDataList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.sports.StudentRegistration;

import app.network.ApiClient;

/**
 * The spinners of StudentRegistration, one step of the chain each; position 0 is "Select" and
 * clears the step. Mode 0 game (loads its sub-categories), 1 sub-category (loads the classes),
 * 2 age category (loads the games), 3 class (loads the students).
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final StudentRegistration activity;
    public final int mode;

    public ItemSelectedListener(StudentRegistration activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        StudentRegistration a = activity;
        // Done before any branch, so even choosing "Select" empties the students list.
        a.childRecyclerView.setAdapter(null);
        switch (mode) {
            case 0:
                // A new game voids any chosen sub-category and hides the steps after it.
                a.subCatGameId = "";
                a.classLayout.setVisibility(View.GONE);
                a.submitButton.setVisibility(View.GONE);
                a.searchEdit.setVisibility(View.GONE);
                if (position != 0) {
                    a.gameId = ((GameDataList) a.subCatGameList.get(position - 1)).getGameId();
                    // Passes the chosen game id, where mode 2 passes an empty string to the same
                    // loader.
                    StudentRegistration.loadGames(a, a.gameId);
                } else {
                    a.gameId = "";
                    a.subCatGameLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                a.submitButton.setVisibility(View.GONE);
                a.searchEdit.setVisibility(View.GONE);
                if (position != 0) {
                    a.subCatGameId = ((GameDataList) a.ageCatList.get(position - 1)).getGameId();
                    a.classLayout.setVisibility(View.VISIBLE);
                    StudentRegistration.loadClasses(a);
                } else {
                    a.subCatGameId = "";
                    a.classLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                // A new age category voids both the game and the sub-category, because the games
                // are reloaded for it.
                a.gameId = "";
                a.subCatGameId = "";
                a.subCatGameLayout.setVisibility(View.GONE);
                a.classLayout.setVisibility(View.GONE);
                if (position != 0) {
                    a.ageCatId = ((AgeCategoryData) a.classList.get(position - 1)).getAgeCategoryId();
                    a.gameLayout.setVisibility(View.VISIBLE);
                    StudentRegistration.loadGames(a, "");
                } else {
                    a.ageCatId = "";
                    a.gameLayout.setVisibility(View.GONE);
                }
                break;
            // Covers mode 3 and any other mode value.
            default:
                if (position == 0) {
                    a.submitButton.setVisibility(View.GONE);
                    a.searchEdit.setVisibility(View.GONE);
                    break;
                }
                // Built from whatever the earlier steps left in the activity's fields.
                GameRegChildernDataReq request = new GameRegChildernDataReq();
                request.setUSER_NAME(GlobalDeclarations.user_name);
                request.setMODULE("STUDENTS GAMES LIST");
                request.setVERSION(GlobalDeclarations.version);
                request.setSESSIONID(GlobalDeclarations.sessionId);
                request.setSCHOOL_ID(GlobalDeclarations.schoolId);
                // The registration sends the chosen class as searchText.
                a.searchText = ((ClassDataList) a.gameList.get(position - 1)).getClassId();
                request.setCLASS(a.searchText);
                request.setAgeCatId(a.ageCatId);
                // The sub-category wins when one is chosen. If subCatGameId is "" and gameId is
                // "12", then "12" is sent.
                request.setGameId(a.subCatGameId.isEmpty() ? a.gameId : a.subCatGameId);
                request.setGender(a.gender);
                if (Utils.isNetworkConnected(a)) {
                    a.progressDialog.show();
                    // The reply goes to StudentRegistrationCallback with mode 2.
                    ApiClient.getInstance().getApiService().getStudentsListGameRegistration(request).enqueue(new StudentRegistrationCallback(a, 2));
                } else {
                    // When offline, no request is sent and the progress dialog is not shown.
                    Utils.showDialogWithCallback(a, "Please connect to internet to get the data", false);
                }
                break;
        }
    }

    /**
     * No-op, so the current selections and layouts stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
