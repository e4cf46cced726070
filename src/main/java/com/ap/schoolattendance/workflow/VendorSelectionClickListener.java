package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

/**
 * Mode 0 steps back through the Districts, Mandals, Schools and Issues selection levels, as the
 * screen's back key does. Any other mode returns home.
 */
public final class VendorSelectionClickListener implements View.OnClickListener {

    public final int mode;
    public final VendorDistMandalSchSelectionActivity vendorDistMandalSchSelectionActivity;

    public VendorSelectionClickListener(VendorDistMandalSchSelectionActivity vendorDistMandalSchSelectionActivity, int mode) {
        this.mode = mode;
        this.vendorDistMandalSchSelectionActivity = vendorDistMandalSchSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        VendorDistMandalSchSelectionActivity vendorDistMandalSchSelectionActivity = this.vendorDistMandalSchSelectionActivity;
        switch (mode) {
            case 0:
                // steps one selection level back, as the back key does
                vendorDistMandalSchSelectionActivity.onBackPressed();
                return;
            default:
                Intent intent;
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(vendorDistMandalSchSelectionActivity, MainActivity.class);
                } else {
                    intent = new Intent(vendorDistMandalSchSelectionActivity, LandingActivityNew.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vendorDistMandalSchSelectionActivity.startActivity(intent);
                return;
        }
    }
}
