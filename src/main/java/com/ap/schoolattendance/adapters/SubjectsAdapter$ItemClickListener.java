package com.ap.schoolattendance.adapters;

// allows clicks events to be caught
public interface SubjectsAdapter$ItemClickListener {
}
