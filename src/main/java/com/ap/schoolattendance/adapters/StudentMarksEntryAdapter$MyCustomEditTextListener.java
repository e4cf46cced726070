/*
 * Watches text in editable list rows and writes what is typed back into the backing data, choosing
 * the data and the rules by classId. Mode 0 checks a marks entry against the tool's maximum and
 * stores it in StudentsMarksActivity.tools. It then rebinds the row when the stored value changes
 * and recomputes the total shown in totalMarksSecuredTv. Mode 1 copies the text into a performance
 * item's learning progress, and any other mode stores non-blank text into an application data
 * entry once editing settles. The adapter passed in must match the mode, since each branch casts
 * it to a different concrete adapter.
 */
package com.ap.schoolattendance.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ByjusPerformanceItem;
import com.ap.schoolattendance.beans.academicmonitoring.ApplicationDataList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.StudentsMarksActivity;
import com.ap.schoolattendance.beans.Tools;
import app.adapters.DeviceLeaveMarksAdapter;
import app.adapters.MultiTypeAdapter3;
import app.callbacks.ApplicationListAdapter;

import java.util.ArrayList;

public final class StudentMarksEntryAdapter$MyCustomEditTextListener implements TextWatcher
{
    /**
     * Row index into the backing list, read on every callback; the first constructor leaves it at
     * 0, so it has to be set to the bound row before text changes arrive.
     */
    public int position;
    // 0: marks entry, 1: learning progress, 2: application data values
    public final int classId;
    /**
     * Cast by mode: DeviceLeaveMarksAdapter for 0, MultiTypeAdapter3 for 1, ApplicationListAdapter
     * otherwise; a mismatched adapter throws ClassCastException when that branch runs.
     */
    public final RecyclerView.Adapter adapter;

    public StudentMarksEntryAdapter$MyCustomEditTextListener(RecyclerView.Adapter adapter, int i) {
        this.classId = i;
        this.adapter = adapter;
    }

    /**
     * Fixes mode 2 and the row at construction, so this listener serves exactly one row.
     */
    public StudentMarksEntryAdapter$MyCustomEditTextListener(ApplicationListAdapter adapter, int position) {
        this.classId = 2;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Modes 0 and 1 do their work in onTextChanged, so only the remaining modes act here.
        switch (classId) {
            case 0: break;
            case 1:
                break;
            default:
                // Blank or whitespace-only text is not written, so clearing the field keeps the
                // last non-blank value in the item.
                if (editable.toString() != null && editable.toString().trim().length() > 0){
                    ((ApplicationDataList)((ApplicationListAdapter) this.adapter).items.get(this.position)).setValue(editable.toString());
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (classId) {
            case 0:
            {
                // The marks screen is reached through the adapter's userId field; when it is null
                // the keystroke changes nothing, not even the total.
                StudentsMarksActivity studentsMarksActivity = (StudentsMarksActivity) ((DeviceLeaveMarksAdapter) this.adapter).userId;
                if (studentsMarksActivity != null) {
                    int position = this.position;
                    String charSequenceSecuredMarks = charSequence.toString();

                    try {
                        // Remembered so the row is rebound only when the stored value actually
                        // changes.
                        String prevValue = ((Tools) studentsMarksActivity.tools.get(position)).getMarksSecured();
                        // Empty text, whitespace-only text or a lone "." typed first all store an
                        // empty mark instead of being parsed.
                        if (charSequenceSecuredMarks != null && !charSequenceSecuredMarks.toString().trim().isEmpty() && !charSequenceSecuredMarks.toString().trim().equalsIgnoreCase(".")) {
                            // Only the exact strings "00" and "0.00" are rejected here; "0" or
                            // "0.0" fall through to the range check and are stored.
                            if (charSequenceSecuredMarks.toString().equalsIgnoreCase("00") || charSequenceSecuredMarks.toString().equalsIgnoreCase("0.00")) {
                                ((Tools) studentsMarksActivity.tools.get(position)).setMarksSecured("");
                                Utils.showAlertDialog(studentsMarksActivity, "Please enter valid marks");

                            } else {
                                // Text such as "1.2.3", or a null or non-numeric maxMarks, makes
                                // parsing throw; the catch below then runs and the stored mark
                                // keeps its previous value.
                                Double securedMarks = Double.parseDouble(charSequenceSecuredMarks.toString());
                                Double maxMarks = Double.parseDouble(((Tools) studentsMarksActivity.tools.get(position)).getMaxMarks());
                                // Example: maxMarks "20" and typed "25" give 25.0 > 20.0, so the
                                // mark is cleared and the alert names the tool and its maximum;
                                // "20" itself is accepted.
                                if (securedMarks > maxMarks){
                                    ((Tools) studentsMarksActivity.tools.get(position)).setMarksSecured("");
                                    Utils.showAlertDialog(studentsMarksActivity, "Secured marks for " + ((Tools) studentsMarksActivity.tools.get(position)).getToolName() + " should not be greater than " + ((Tools) studentsMarksActivity.tools.get(position)).getMaxMarks());
                                    // The rebind is posted to marksRv rather than run now, so it
                                    // happens after the current text-change callback returns.
                                    studentsMarksActivity.marksRv.post(() -> studentsMarksActivity.marksAdapter.notifyItemChanged(position));
                                } else {
                                    ((Tools) studentsMarksActivity.tools.get(position)).setMarksSecured(charSequenceSecuredMarks.toString());
                                }
                            }
                        } else {
                            ((Tools) studentsMarksActivity.tools.get(position)).setMarksSecured("");
                        }
                        if (studentsMarksActivity.marksAdapter != null) {
                            // A null previous value counts as a change, and the comparison ignores
                            // case; typing "4" then "45" changes the value, so the row is notified
                            // on that keystroke.
                            Boolean aBoolean = prevValue != null && prevValue.equalsIgnoreCase(((Tools) studentsMarksActivity.tools.get(position)).getMarksSecured());
                            if (aBoolean == false){
                                studentsMarksActivity.marksAdapter.notifyItemChanged(position);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure shows one generic message, and the total below is still
                        // recomputed.
                        Utils.showAlertDialog(studentsMarksActivity, studentsMarksActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                    // The total is rebuilt from scratch over every tool rather than adjusted by
                    // the difference.
                    studentsMarksActivity.totalScore = 0.0d;
                    for (int index = 0; index < studentsMarksActivity.tools.size(); index++) {
                        // Only tools with a non-empty mark and addToTotal equal to "Y" in any case
                        // count; marks "12.5" (Y), "7" (N) and "" (Y) give 12.5, shown as "12.50".
                        if (((Tools) studentsMarksActivity.tools.get(index)).getMarksSecured() != null && !((Tools) studentsMarksActivity.tools.get(index)).getMarksSecured().equalsIgnoreCase("") && ((Tools) studentsMarksActivity.tools.get(index)).getAddToTotal().equalsIgnoreCase("Y")) {
                            studentsMarksActivity.totalScore += Double.parseDouble(((Tools) studentsMarksActivity.tools.get(index)).getMarksSecured());
                        }
                    }
                    studentsMarksActivity.totalMarksSecuredTv.setText(String.format("%.2f", studentsMarksActivity.totalScore));
                }
                return;
            }
            // Stores the raw text, empty included, on every change.
            case 1:
                ((ByjusPerformanceItem) ((MultiTypeAdapter3) this.adapter).items.get(this.position)).setLearningProgress(charSequence.toString());
                return;
            default:
                return;
        }
    }
}
