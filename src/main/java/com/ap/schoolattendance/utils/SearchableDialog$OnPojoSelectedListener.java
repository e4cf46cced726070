package com.ap.schoolattendance.utils;

/**
 * Declares no methods; it only types SearchableDialog.listener.
 */
public interface SearchableDialog$OnPojoSelectedListener {
}
