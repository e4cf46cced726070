/*
 * Handles clicks on the first TarlThreetoFive screen, with one listener instance per button,
 * chosen by the action code: 0 opens TarlThreetoFiveActivityTwo, 1 returns to a home screen, and
 * any other code closes the activity.
 */
package app.assessment.listeners;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityOne;
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityTwo;

public final class TarlOneClickListener implements android.view.View.OnClickListener {
  // 0: open the next screen, 1: go to the home screen, otherwise: close the screen
  public final int action;
  public final TarlThreetoFiveActivityOne activity;

  public TarlOneClickListener(TarlThreetoFiveActivityOne tarlThreetoFiveActivityOne, int i) {
    this.action = i;
    this.activity = tarlThreetoFiveActivityOne;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    TarlThreetoFiveActivityOne tarlThreetoFiveActivityOne = this.activity;
    if (action == 0) {
      Intent intent = new Intent(tarlThreetoFiveActivityOne, TarlThreetoFiveActivityTwo.class);
      // Passes selectedSchoolId under the "SchoolId" extra; the school spinner in
      // TarlOneItemSelectedListener sets it, and it is empty when the placeholder row is chosen.
      intent.putExtra("SchoolId", tarlThreetoFiveActivityOne.selectedSchoolId);
      tarlThreetoFiveActivityOne.startActivity(intent);
    } else if (action != 1) {
      tarlThreetoFiveActivityOne.finish();
    } else {
      // The home target is MainActivity when SuperAppFlag equals "Y" and LandingActivityNew
      // otherwise; CLEAR_TOP removes activities stacked above an existing instance of it.
      Intent intent = android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y") ? new Intent(tarlThreetoFiveActivityOne, MainActivity.class) : new Intent(tarlThreetoFiveActivityOne, LandingActivityNew.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      tarlThreetoFiveActivityOne.startActivity(intent);
    }
  }
}
