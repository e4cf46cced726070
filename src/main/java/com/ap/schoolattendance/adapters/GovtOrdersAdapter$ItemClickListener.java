package com.ap.schoolattendance.adapters;

/**
 * Declares nothing. The click span casts the listener to GovtOrdersActivity instead.
 */
public interface GovtOrdersAdapter$ItemClickListener {

}
