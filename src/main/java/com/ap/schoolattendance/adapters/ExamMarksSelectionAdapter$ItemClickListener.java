/*
 * Callback for a row click: its position, a data string and a view.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;

public interface ExamMarksSelectionAdapter$ItemClickListener {

    void onItemClick(int position, String data, View sharedElement);
}
