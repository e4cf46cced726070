/*
 * Callback that passes two strings when a list item is clicked.
 */
package com.ap.schoolattendance.adapters;

public interface BaselineStudentsListAdapter$ItemClickListener {
    public abstract void onItemClick(String first, String second);
}
