/*
 * Declares no methods; the row click handler casts its implementer to SelectedClassesActivity.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

public interface RecyclerAdapterSelected$ItemClickListener {

    }
