package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

/**
 * Mode 0 steps back through the Districts, Mandals, Schools and Issues selection levels. Any other
 * mode returns home.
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
                // steps one selection level back
                if (vendorDistMandalSchSelectionActivity.currentLevel.equals("Districts")) {
                    vendorDistMandalSchSelectionActivity.showLogoutDialog();
                    return;
                } else {
                    if (vendorDistMandalSchSelectionActivity.currentLevel.equals("Mandals")) {
                        vendorDistMandalSchSelectionActivity.currentLevel = "Districts";
                        vendorDistMandalSchSelectionActivity.schoolLayout.setVisibility(View.GONE);
                        vendorDistMandalSchSelectionActivity.mandalLayout.setVisibility(View.GONE);
                        vendorDistMandalSchSelectionActivity.districtLayout.setVisibility(View.GONE);
                        vendorDistMandalSchSelectionActivity.secondNoteView.setText("Please select district to proceed");
                        vendorDistMandalSchSelectionActivity.loadLevelData();
                        return;
                    }
                    if (vendorDistMandalSchSelectionActivity.currentLevel.equals("Schools")) {
                        vendorDistMandalSchSelectionActivity.currentLevel = "Mandals";
                        vendorDistMandalSchSelectionActivity.secondNoteView.setText("Please select mandal to proceed");
                        vendorDistMandalSchSelectionActivity.districtLayout.setVisibility(View.VISIBLE);
                        vendorDistMandalSchSelectionActivity.mandalLayout.setVisibility(View.GONE);
                        vendorDistMandalSchSelectionActivity.schoolLayout.setVisibility(View.GONE);
                        vendorDistMandalSchSelectionActivity.loadLevelData();
                        return;
                    }
                    // Leaving Issues returns to school selection. The district and mandal pickers
                    // are shown again, the school layout is hidden, and that level's data is
                    // reloaded.
                    if (vendorDistMandalSchSelectionActivity.currentLevel.equals("Issues")) {
                        vendorDistMandalSchSelectionActivity.currentLevel = "Schools";
                        vendorDistMandalSchSelectionActivity.secondNoteView.setText("Please select school to proceed");
                        vendorDistMandalSchSelectionActivity.mandalLayout.setVisibility(View.VISIBLE);
                        vendorDistMandalSchSelectionActivity.districtLayout.setVisibility(View.VISIBLE);
                        vendorDistMandalSchSelectionActivity.schoolLayout.setVisibility(View.GONE);
                        vendorDistMandalSchSelectionActivity.loadLevelData();
                        return;
                    }
                    // An unrecognised level does nothing.
                    return;
                }
            default:
                Intent intent;
                if (android.support.v4.media.session.a_2.y(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(vendorDistMandalSchSelectionActivity, MainActivity.class);
                } else {
                    intent = new Intent(vendorDistMandalSchSelectionActivity, LandingActivityNew.class);
                }
                intent.setFlags(67108864);
                vendorDistMandalSchSelectionActivity.startActivity(intent);
                return;
        }
    }
}
