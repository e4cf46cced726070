/*
 * Callback the subject row holder calls with the tapped row's adapter position.
 */
package com.ap.schoolattendance.adapters.omrResults;

public interface SubjectAdapter$SubjectOnItemClickListener {
    void onItemClick(int position);

}
