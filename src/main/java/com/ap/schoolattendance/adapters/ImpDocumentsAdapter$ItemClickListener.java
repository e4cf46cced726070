/*
 * Declares no methods, so implementing it adds no callbacks.
 */
package com.ap.schoolattendance.adapters;

public interface ImpDocumentsAdapter$ItemClickListener {
}
