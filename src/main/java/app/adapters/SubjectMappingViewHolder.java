/*
 * Row holder for a subject-to-teacher mapping list whose onClick works on
 * SubjectTeacherMappingActivity state reached through the adapter's listener: subjects, teachers,
 * teachersBackup, dialog and multiTypeAdapter. While no teachers are loaded, a tap only toggles
 * the tapped subject. Otherwise it selects the subjects sharing the tapped id and opens a dialog
 * listing a fresh copy of teachersBackup in a MultiTypeAdapter. The dialog's close, submit and
 * search handlers are bound to the activity rather than to this holder.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubjectData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SubjectTeacherClickListener;
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;

import app.listeners.DispatchClickListener;

import java.util.ArrayList;

public final class SubjectMappingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Read on each click for its listener. That listener must be a SubjectTeacherMappingActivity,
     * or the cast below throws ClassCastException.
     */
    public final SubjectMappingAdapter adapter;

    public final TextView subjectName;

    public final TextView taggedTeacherId;

    public final ImageView selectedItem;

    public SubjectMappingViewHolder (SubjectMappingAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.subjectName = view.findViewById(R.id.subjectName);
        this.taggedTeacherId = view.findViewById(R.id.taggedTeacherId);
        view.findViewById(R.id.card);
        this.selectedItem = view.findViewById(R.id.selectedItem);
        // The row's click is handed to DispatchClickListener with this holder and code 2.
        view.setOnClickListener(new DispatchClickListener(this, 2));
    }

    @Override
    public final void onClick(View view) {
        // A null listener makes the click do nothing.
        Marker resultListener = this.adapter.listener;
        if (resultListener != null) {
            // getAdapterPosition returns -1 when the row is no longer bound, and such a click
            // is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SubjectTeacherMappingActivity activity = (SubjectTeacherMappingActivity) resultListener;
            // Null subjects also make the click do nothing, and no dialog is built.
            if (activity.subjects != null) {
                ((SubjectData) activity.subjects.get(position)).getSubjectId();
                ArrayList classList = activity.teachers;
                // While teachers is null or empty, a click only toggles this subject's selection and
                // refreshes this one row.
                if (classList == null || classList.size() <= 0) {
                    activity.selectedTeacher = GlobalDeclarations.user_name;
                    ((SubjectData) activity.subjects.get(position)).setSelected(!((SubjectData) activity.subjects.get(position)).isSelected());
                    activity.adapter.notifyItemChanged(position);
                    return;
                }
                // Selection is exclusive by id, ignoring case. With ids A, B and b and B tapped,
                // both B and b become selected and A is cleared. No adapter notification follows
                // in this branch.
                for (int i = 0; i < activity.subjects.size(); i++) {
                    if (((SubjectData) activity.subjects.get(i)).getSubjectId().equalsIgnoreCase(((SubjectData) activity.subjects.get(position)).getSubjectId())) {
                        ((SubjectData) activity.subjects.get(i)).setSelected(true);
                    } else {
                        ((SubjectData) activity.subjects.get(i)).setSelected(false);
                    }
                }
                // The tagged teacher id is read before teachers is rebuilt and is handed to the dialog's
                // list adapter.
                String taggedTo = ((SubjectData) activity.subjects.get(position)).getTaggedTeacherId();
                ViewGroup nullParent = activity.findViewById(android.R.id.content);
                // The content view is passed only for layout params; the inflated view stays
                // detached until setView.
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.class_teacher_mapped_data_alert, nullParent, false);
                TextView headerText = dialogView.findViewById(R.id.header);
                RecyclerView teacherRecyclerView = dialogView.findViewById(R.id.dataRv);
                TextView confirmBtn = dialogView.findViewById(R.id.submit_btn);
                ImageView cancelBtn = dialogView.findViewById(R.id.close_btn);
                RelativeLayout searchbarLayout = dialogView.findViewById(R.id.searchLayout);
                EditText searchView = dialogView.findViewById(R.id.searchView);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
                alertBuilder.setView(dialogView);
                // dialog is replaced on each click; the close and submit handlers are given the
                // activity, not this dialog.
                activity.dialog = alertBuilder.create();
                activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                activity.dialog.setCancelable(true);
                headerText.setText(((SubjectData) activity.subjects.get(position)).getSubjectName());
                // Close uses code 0, submit uses code 1, and the search watcher uses code 8, all
                // on the activity, which holds the dialog they act on.
                cancelBtn.setOnClickListener(new SubjectTeacherClickListener(activity, 0));
                confirmBtn.setOnClickListener(new SubjectTeacherClickListener(activity, 1));
                searchView.addTextChangedListener(new TextWatcherAdapter(activity, 8));
                // teachers is replaced by a new list holding every element of teachersBackup, and the dialog's adapter
                // is given teachers, never teachersBackup itself.
                activity.teachers = new ArrayList();
                ArrayList selectedteachers = activity.teachers;
                ArrayList teacherData = activity.teachersBackup;
                // The copy is made before the adapter is built, so search filtering can rebuild
                // teachers from teachersBackup.
                selectedteachers.addAll(teacherData);
                teacherRecyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                // Code 15 receives the tapped subject's tagged teacher id and the copied list.
                // extras is set to the activity before the adapter is attached to the list.
                activity.multiTypeAdapter = new MultiTypeAdapter(15, taggedTo, activity.teachers);
                MultiTypeAdapter multiTypeAdapter = activity.multiTypeAdapter;
                multiTypeAdapter.extras = activity;
                teacherRecyclerView.setAdapter(multiTypeAdapter);
                // Shown last, once the header, handlers and list adapter are all in place.
                activity.dialog.show();
            }
        }
    }
}
