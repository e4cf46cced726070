package com.ap.schoolattendance.adapters;

/**
 * Declares no methods; the recipient row holder uses it only as a cast type.
 */
public interface NotificationRecipientListAdapter$ItemClickListener {

}
