/*
 * Dialog button listener that confirms the JavaScript dialog result it holds, so the page's
 * pending dialog call returns as accepted.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Any value is accepted; it only picks a switch branch.
     */
    public final int type;
    public final JsResult jsResult;

    public JsResultConfirmListener(JsResult jsResult, int i) {
        this.type = i;
        this.jsResult = jsResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        JsResult jsResult = this.jsResult;
        // Both cases call confirm, so neither type nor the clicked button changes the outcome.
        switch (i2) {
            case 0:
                int i3 = ActivityWebChromeClient.DEFAULT_MODE;
                jsResult.confirm();
                break;
            default:
                int i4 = ActivityWebChromeClient.DEFAULT_MODE;
                jsResult.confirm();
                break;
        }
    }
}
