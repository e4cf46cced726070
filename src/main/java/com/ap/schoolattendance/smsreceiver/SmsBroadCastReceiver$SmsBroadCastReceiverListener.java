/*
 * A single callback, onSuccess, that receives an Intent.
 */
package com.ap.schoolattendance.smsreceiver;

import android.content.Intent;

public interface SmsBroadCastReceiver$SmsBroadCastReceiverListener {
    public void onSuccess(Intent intent);

}
