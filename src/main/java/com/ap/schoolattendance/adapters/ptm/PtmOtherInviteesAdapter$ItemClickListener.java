/*
 * Empty interface that the invitee row holder casts the adapter's context to.
 */
package com.ap.schoolattendance.adapters.ptm;

public interface PtmOtherInviteesAdapter$ItemClickListener {
}
