/*
 * Empty type; the class-row holder casts the adapter's pojoList to it and tests it only for null.
 */
package com.ap.schoolattendance.adapters.ptm;

public interface ParentAttAbstractAdapter$OnItemClickListener {
}
