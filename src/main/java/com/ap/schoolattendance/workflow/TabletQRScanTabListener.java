/*
 * Redraws the QR area of TabletQRScan when a tab is selected: tab 0 shows qrValue and tab 1 shows
 * pendingValue. A non-empty value hides the not-available text, shows the progress dialog and asks
 * qrGenerator to render the code. A null or empty value hides the image and shows the
 * not-available text. Other tab positions change nothing.
 */
package com.ap.schoolattendance.workflow;

import com.google.android.material.tabs.TabLayout;
import android.view.View;

public final class TabletQRScanTabListener implements TabLayout.OnTabSelectedListener {
    public final TabletQRScan scan;

    public TabletQRScanTabListener(TabletQRScan tabletQRScan) {
        this.scan = tabletQRScan;
    }

    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            // Comparing with "" is an empty check; a null or empty value falls through to the
            // not-available text at the end of the method.
            if (this.scan.qrValue == null || this.scan.qrValue.equalsIgnoreCase("")) {
                this.scan.qrImage.setVisibility(View.GONE);
            } else {
                this.scan.notAvailableText.setVisibility(View.GONE);
                this.scan.progressDialog.setMessage("Please wait...");
                this.scan.progressDialog.show();
                this.scan.qrGenerator.showQrCode(this.scan.qrValue);
                return;
            }
        } else if (tab.getPosition() != 1) {
            return;
        } else {
            if (this.scan.pendingValue == null || this.scan.pendingValue.equalsIgnoreCase("")) {
                this.scan.qrImage.setVisibility(View.GONE);
            } else {
                this.scan.notAvailableText.setVisibility(View.GONE);
                this.scan.progressDialog.setMessage("Please wait...");
                this.scan.progressDialog.show();
                this.scan.qrGenerator.showQrCode(this.scan.pendingValue);
                return;
            }
        }
        // Reached only from the null-or-empty branches of tabs 0 and 1.
        this.scan.notAvailableText.setVisibility(View.VISIBLE);
    }

    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
