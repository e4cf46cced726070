/*
 * Search-box listener that filters one of four lists as the user types, with kind selecting both
 * the target type and how it is filtered. Kind 0 filters the SearchableDropdownDialog's adapter
 * and toggles its empty-list message. Kind 1 rebuilds a student list from the attendance adapter's
 * full list. Kind 2 filters the mandal adapter, and any other kind the schools adapter. Filtering
 * happens on every change, and submitting adds nothing.
 */
package app.ui;

import android.view.View;
import android.widget.SearchView;

import app.adapters.MultiViewTypeAdapter;
import helpers.ViewInflater;

import com.ap.schoolattendance.beans.StudentsDatumSub;
import com.ap.schoolattendance.workflow.AttendanceWithMealActivity;
import com.ap.schoolattendance.workflow.AttendanceWithMealAdapter;
import com.ap.schoolattendance.workflow.InfraTransferMandalActivity;
import com.ap.schoolattendance.workflow.InfraTransferSchoolsActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;


    /**
     * owner must have the type that kind's branch casts to, or the first query change throws
     * ClassCastException.
     */
    public SearchQueryListener(Object owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        switch (this.kind) {
            case 0:
                SearchableDropdownDialog dialog = (SearchableDropdownDialog) this.target;
                dialog.adapter.filter2(str);
                // This is read after filter2, so the message reflects this query's result;
                // onCreateDialog sets adapter and noItemView before it attaches this listener.
                dialog.noItemView.setVisibility(dialog.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                return true;
            case 1:
                AttendanceWithMealActivity attendanceActivity = (AttendanceWithMealActivity) this.target;
                AttendanceWithMealAdapter adapter = attendanceActivity.studentAdapter;
                // Nothing happens until the activity has an adapter, and a null query is ignored
                // rather than treated as empty.
                if (adapter != null && str != null) {
                    // The query is lower-cased with the default locale and passed to containsQuery
                    // with each child's name and id; a student is kept if either matches.
                    String lowerCase = str.toLowerCase(Locale.getDefault());
                    AttendanceWithMealActivity hostActivity = adapter.activity;
                    // isFromHm must be non-null. When it is "Y", the adapter's own students list
                    // is rebuilt, otherwise the host activity's students list. In both cases the
                    // source is adapter.allStudents, and an empty query copies all of it back.
                    if (hostActivity.isFromHm.equalsIgnoreCase("Y")) {
                        ArrayList<StudentsDatumSub> arrayList = adapter.students;
                        arrayList.clear();
                        if (lowerCase.length() == 0) {
                            arrayList.addAll(adapter.allStudents);
                        } else {
                            for (StudentsDatumSub studentsDatumSub : (ArrayList<StudentsDatumSub>) adapter.allStudents) {
                                if (ViewInflater.containsQuery(studentsDatumSub.getChildName(), lowerCase) || ViewInflater.containsQuery(studentsDatumSub.getChildId(), lowerCase)) {
                                    arrayList.add(studentsDatumSub);
                                }
                            }
                        }
                    } else {
                        hostActivity.students.clear();
                        if (lowerCase.length() == 0) {
                            hostActivity.students.addAll(adapter.allStudents);
                        } else {
                            for (StudentsDatumSub studentsDatumSub2 : (ArrayList<StudentsDatumSub>) adapter.allStudents) {
                                if (ViewInflater.containsQuery(studentsDatumSub2.getChildName(), lowerCase) || ViewInflater.containsQuery(studentsDatumSub2.getChildId(), lowerCase)) {
                                    hostActivity.students.add(studentsDatumSub2);
                                }
                            }
                        }
                    }
                    // Makes the RecyclerView redraw from the rebuilt list.
                    adapter.notifyDataSetChanged();
                }
                return false;

            case 2:
                InfraTransferMandalActivity infraTransferMandalActivity = (InfraTransferMandalActivity) this.target;
                MultiViewTypeAdapter multiViewTypeAdapter = infraTransferMandalActivity.mandalAdapter;
                // Skipped while the adapter is still null, so typing before the list is set up has
                // no effect.
                if (multiViewTypeAdapter != null) {
                    multiViewTypeAdapter.filter2(str);
                }
                return false;
            default:
                InfraTransferSchoolsActivity infraTransferSchoolsActivity = (InfraTransferSchoolsActivity) this.target;
                MultiViewTypeAdapter multiViewTypeAdapter2 = infraTransferSchoolsActivity.schoolsAdapter;
                if (multiViewTypeAdapter2 != null) {
                    multiViewTypeAdapter2.filter2(str);
                }
                return false;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Returning false leaves submit to the SearchView's default handling; the list already
        // matches the text through onQueryTextChange.
        return false;
    }

}
