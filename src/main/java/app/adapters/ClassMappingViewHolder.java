/*
 * Binds a row of the class-teacher mapping list and handles taps on its delete icon. Each tap
 * looks up the row's MappedClass in the host activity's filteredMappedClasses list, not in the
 * adapter's own data, and shows a confirmation dialog. "Yes" passes the class and its position to
 * ClickActionListener in mode 1. "No" goes to RowAndDialogClickListener in mode 21. The adapter's
 * host must be a ClassTeacherMappingActivity that also implements DataListener, otherwise the
 * casts throw.
 */
package app.adapters;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.MappedClass;
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity;

import app.dialogs.TypedHolder;

public final class ClassMappingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView classNameView;
    public final TextView mediumNameView;
    public final ClassAdapter adapter;

    public ClassMappingViewHolder(ClassAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        classNameView = itemView.findViewById(R.id.class_name);
        mediumNameView = itemView.findViewById(R.id.mediumName);
        ImageView deleteBtn = itemView.findViewById(R.id.deleteBtn);
        // Only the delete icon listens for taps; the rest of the row does not.
        deleteBtn.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        DataListener dataListener = (DataListener) adapter.host;
        // When the adapter has no host, the tap is ignored.
        if (null != dataListener) {
            int adapterPosition = getAdapterPosition();
            ClassTeacherMappingActivity activity = (ClassTeacherMappingActivity) dataListener;
            if (null != activity.filteredMappedClasses) {
                // The index comes from the adapter, so the activity's filtered list must hold the
                // same rows in the same order as the displayed list.
                MappedClass mappedClass = (MappedClass) activity.filteredMappedClasses.get(adapterPosition);

                new TypedHolder(11);
                Dialog dialog = TypedHolder.showCustomAlert(activity, "Are you sure want to delete?");

                Button yes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                Button no = (Button) dialog.findViewById(R.id.no);

                yes.setVisibility(View.VISIBLE);
                no.setVisibility(View.VISIBLE);
                // The class and its index go with the listener, so the confirmed delete acts on
                // the row that was tapped.
                yes.setOnClickListener(new ClickActionListener(activity, dialog, mappedClass, adapterPosition, 1));

                no.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(21, activity, dialog));
            }
        }
    }
}
