/*
 * Callback the student row holder invokes with the tapped row's adapter position.
 */
package com.ap.schoolattendance.adapters.omrResults;

public interface StudentDataAdapter$StudentListListener {
    public void onItemClick(int position);
}
