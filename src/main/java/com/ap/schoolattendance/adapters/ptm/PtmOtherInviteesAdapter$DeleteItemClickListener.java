/*
 * Empty marker interface that declares no methods and carries no contract.
 */
package com.ap.schoolattendance.adapters.ptm;

public interface PtmOtherInviteesAdapter$DeleteItemClickListener {
}
