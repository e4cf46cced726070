/*
 * Handles the top-bar navigation of MyPlantsActivity. Mode 0 goes back. Any other mode opens a
 * home screen: MainActivity when the decrypted "SuperAppFlag" preference equals "Y", otherwise
 * LandingActivityNew.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class MyPlantsNavigationClickListener implements View.OnClickListener
{
    public final int mode;
    public final MyPlantsActivity plantsActivity;

    public MyPlantsNavigationClickListener(MyPlantsActivity plantsActivity, int mode)
    {
        this.mode = mode;
        this.plantsActivity = plantsActivity;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent;
        switch(mode)
        {
            case 0:
                plantsActivity.onBackPressed();
                break;
            default:
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences,"SuperAppFlag","","Y"))
                {
                    intent = new Intent(plantsActivity,MainActivity.class);
                }
                else
                {
                    intent = new Intent(plantsActivity,LandingActivityNew.class);
                }
                // With CLEAR_TOP, an existing instance of the chosen home screen is reused and the
                // screens above it, including this one, are removed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                plantsActivity.startActivity(intent);
                break;
        }
    }
}
