/*
 * Row holder for a class or subject list. A tap records the chosen entry on the hosting
 * SelectedClassesActivity, then opens a dialog for picking teachers or sections.
 * GlobalDeclarations.flag sets the mode: "Subjects" reads HMSubjectsData from classList, and any
 * other value reads ClassDetailsMaster from selectedClasses and also copies the choice into
 * GlobalDeclarations. The dialog's title, list and two buttons are stored on the activity before a
 * ClassSelectionTask starts, so later code working on the activity can reach them.
 */
package app.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.academicmonitoring.ClassDetailsMaster;
import com.ap.schoolattendance.beans.academicmonitoring.HMSubjectsData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;

import app.adapters.MultiTypeAdapter;
import app.callbacks.ClassSelectionTask;
import app.callbacks.SelectedClassesClickListener;
import app.tasks.BackgroundTask;

public final class ClassItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final TextView nameText;
    public final CardView nameCard;

    /**
     * Registers the holder itself as the row's click listener, so a tap anywhere on the row lands
     * in onClick.
     */
    public ClassItemHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameText = (TextView) itemView.findViewById(R.id.nameTv);
        this.nameCard = (CardView) itemView.findViewById(R.id.name);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        BackgroundTask task;
        // Taps do nothing unless the adapter carries extras. Those extras must be a ResultListener
        // that is also a SelectedClassesActivity, or the casts throw.
        if (this.adapter.extras != null) {
            ResultListener listener = (ResultListener) this.adapter.extras;
            // getAdapterPosition returns -1 while the row is detached or its layout is pending,
            // and the list lookups below would then throw.
            int adapterPosition = getAdapterPosition();
            SelectedClassesActivity activity = (SelectedClassesActivity) listener;
            // The comparison ignores case, so "subjects" or "SUBJECTS" also chooses subject mode.
            if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects")) {
                if (activity.classList != null) {
                    activity.selectedSubjectId = ((HMSubjectsData) activity.classList.get(adapterPosition)).getSubjectId();
                    // In subject mode the subject name, not an id, is stored in selectedLessonId.
                    activity.selectedLessonId = ((HMSubjectsData) activity.classList.get(adapterPosition)).getSubjectName();
                }
            } else if (activity.selectedClasses != null) {
                activity.selectedClassId = ((ClassDetailsMaster) activity.selectedClasses.get(adapterPosition)).getClassId();
                // The class name goes into selectedSectionId, and both values are mirrored into
                // GlobalDeclarations for other screens to read.
                activity.selectedSectionId = ((ClassDetailsMaster) activity.selectedClasses.get(adapterPosition)).getClassName();
                GlobalDeclarations.selectedClassId = activity.selectedClassId;
                GlobalDeclarations.selectedClassName = activity.selectedSectionId;
            }
            ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            // The content root is passed only so the layout's params resolve; attachToRoot is
            // false, and the view enters the screen through the dialog.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.custom_class_selection_alert, viewGroup, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            activity.headerView = (TextView) inflate.findViewById(R.id.dialogue_title_tv);
            activity.secondaryRecyclerView = (RecyclerView) inflate.findViewById(R.id.dialogue_recycler_view);
            // cancel_btn and proceed_btn are kept as summaryView and dateView; these are the two
            // buttons wired to SelectedClassesClickListener below.
            activity.summaryView = (TextView) inflate.findViewById(R.id.cancel_btn);
            activity.dateView = (TextView) inflate.findViewById(R.id.proceed_btn);
            if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects")) {
                activity.headerView.setText("Select Teachers");
                activity.dateView.setText("Allocate");
            } else {
                activity.headerView.setText(R.string.select_sections);
                activity.dateView.setText("Proceed");
            }
            // The list for the chosen mode is cleared and the progress dialog shown before the
            // task starts, so entries from an earlier tap are gone. The task gets code 0 in
            // subject mode and 1 otherwise.
            if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects")) {
                activity.resultList.clear();
                activity.progressDialog.show();
                task = new ClassSelectionTask(activity, activity, 0);
            } else {
                activity.tempList.clear();
                activity.progressDialog.show();
                task = new ClassSelectionTask(activity, activity, 1);
            }
            // The task starts before the dialog is created or shown.
            task.execute();
            builder.setView(inflate);
            // The dialog is kept in the activity's itemAdapter field, and setCancelable(false)
            // stops back presses and outside taps from closing it.
            activity.itemAdapter = builder.create();
            activity.itemAdapter.setCancelable(false);
            // Codes 3 and 4 separate the cancel and proceed buttons for the shared listener class.
            activity.summaryView.setOnClickListener(new SelectedClassesClickListener(activity, 3));
            activity.dateView.setOnClickListener(new SelectedClassesClickListener(activity, 4));
            activity.itemAdapter.show();
        }
    }
}
