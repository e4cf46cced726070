/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.ap.schoolattendance.adapters;

public interface TeacherAdapter$ItemClickListener {
}
