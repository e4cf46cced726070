/*
 * Handles a LandingActivityNew dialog button. Mode 0 clears pendingMessage and closes the dialog.
 * Mode 1 sets it to "N" and any other mode sets it to "Y"; both then log out through
 * LandingActivityNew.logout before the dialog is dismissed.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class LandingDialogClickListener implements DialogInterface.OnClickListener
{
    public final int mode;
    public final LandingActivityNew landing;

    public LandingDialogClickListener(LandingActivityNew landing, int mode)
    {
        this.mode = mode;
        this.landing = landing;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch(mode)
        {
            case 0:
                landing.pendingMessage = "";
                dialog.dismiss();
                break;
            case 1:
                landing.pendingMessage = "N";
                LandingActivityNew.logout(landing);
                dialog.dismiss();
                break;
            default:
                landing.pendingMessage = "Y";
                LandingActivityNew.logout(landing);
                dialog.dismiss();
                break;
        }
    }
}
