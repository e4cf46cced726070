/*
 * Empty marker type: delete taps cast the adapter's listener to it, then to the activity.
 */
package com.ap.schoolattendance.adapters;

public interface MappedClassesAdapter$OnDeleteClickListener {
}
