/*
 * Handles buttons on the tablet QR scan screen. Position 0 and any position above 2 dismiss the
 * bottom sheet, 1 acts as back, and 2 returns to the home screen chosen by the super-app
 * preference.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

public final class TabletQRScanClickListener implements View.OnClickListener {
    public final int position;
    public final TabletQRScan scanActivity;

    public TabletQRScanClickListener(TabletQRScan scanActivity, int position) {
        this.position = position;
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                scanActivity.bottomSheetDialog.dismiss();
                break;
            case 1:
                scanActivity.onBackPressed();
                break;
            case 2: {
                // Super-app users return to MainActivity, all others to the landing screen.
                Intent intent;
                // The stored "SuperAppFlag" value must equal "Y"; "" is the default when it is
                // absent.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(scanActivity, MainActivity.class);
                } else {
                    intent = new Intent(scanActivity, LandingActivityNew.class);
                }
                // CLEAR_TOP closes any activities above an existing home screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                scanActivity.startActivity(intent);
                break;
            }
            // Any position other than 0, 1 or 2 dismisses the bottom sheet, the same as position
            // 0.
            default:
                scanActivity.bottomSheetDialog.dismiss();
                break;
        }
    }
}
