/*
 * Shows subjects as rows with the subject name, a selection icon and, when a teacher id is
 * present, a "Tagged to" line. The isEditable flag decides whether the icon is shown: "Y" hides it
 * and any other value shows it. The icon image follows each bean's selected state, and each holder
 * is created with a reference to this adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.SubjectData;
import com.ap.schoolattendance.workflow.SubjectTeacherMappingActivity;

import java.util.ArrayList;

public final class SubjectMappingAdapter extends RecyclerView.Adapter {

    public Marker listener;
    public final ArrayList subjects;
    public final Context context;
    public final String isEditable;

    public SubjectMappingAdapter(SubjectTeacherMappingActivity context, String isEditable, ArrayList stationsSubject) {
        this.subjects = stationsSubject;
        this.context = context;
        this.isEditable = isEditable;
    }

    @Override
    public int getItemCount() {
        // Expects a non-null list. An empty one gives zero rows.
        if (subjects.size() > 0)
            return subjects.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubjectMappingViewHolder subViewHolder = (SubjectMappingViewHolder) holder;

        subViewHolder.subjectName.setText(((SubjectData) subjects.get(position)).getSubjectName());
        if (isEditable.equalsIgnoreCase("Y")) {
            subViewHolder.selectedItem.setVisibility(View.GONE);
            // Made visible before the id check because a recycled holder may have hidden it for a
            // row with no teacher. It is hidden again when the id is null or empty; an id of "42"
            // shows "Tagged to 42".
            subViewHolder.taggedTeacherId.setVisibility(View.VISIBLE);
            if (((SubjectData) subjects.get(position)).getTaggedTeacherId() == null || ((SubjectData) subjects.get(position)).getTaggedTeacherId().equalsIgnoreCase("")) {
                subViewHolder.taggedTeacherId.setVisibility(View.GONE);
            } else {
                subViewHolder.taggedTeacherId.setText("Tagged to " + ((SubjectData) subjects.get(position)).getTaggedTeacherId());

            }
        } else {
            subViewHolder.selectedItem.setVisibility(View.VISIBLE);
            subViewHolder.taggedTeacherId.setVisibility(View.VISIBLE);
            if (((SubjectData) subjects.get(position)).getTaggedTeacherId() == null || ((SubjectData) subjects.get(position)).getTaggedTeacherId().equalsIgnoreCase("")) {
                subViewHolder.taggedTeacherId.setVisibility(View.GONE);
            } else {
                subViewHolder.taggedTeacherId.setText("Tagged to " + ((SubjectData) subjects.get(position)).getTaggedTeacherId());

            }
        }

        // A checked image for selected subjects and an empty circle otherwise. It is set on every
        // bind so a recycled holder does not keep the previous row's image.
        int resId = R.drawable.circular_bg;

        if (((SubjectData) subjects.get(position)).isSelected()) {
            resId = R.drawable.check_circle_white;

        }
        subViewHolder.selectedItem.setImageDrawable(context.getDrawable(resId));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View list = helpers.ViewInflater.inflate(parent, R.layout.subject_item, parent, false);
        // The holder receives this adapter along with its view.
        return new SubjectMappingViewHolder(this, list);
    }
}
