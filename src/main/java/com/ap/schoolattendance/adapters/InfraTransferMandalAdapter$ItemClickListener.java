/*
 * Empty type that the mandal row holder casts to before casting onward to
 * InfraTransferMandalActivity.
 */
package com.ap.schoolattendance.adapters;

public interface InfraTransferMandalAdapter$ItemClickListener {
}
