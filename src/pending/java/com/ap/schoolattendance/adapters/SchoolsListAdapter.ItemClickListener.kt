package com.ap.schoolattendance.adapters

/**
 * Marker interface with no methods; the holder's onClick casts its implementer to SchoolsActivity.
 */
interface ItemClickListener
