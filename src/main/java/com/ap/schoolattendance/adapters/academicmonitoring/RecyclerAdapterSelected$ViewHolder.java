/*
 * Tapping a row in the selected-classes list records which subject or class was picked on the
 * owning screen, then opens a selection dialog. The adapter's context is cast to the listener type
 * and then to SelectedClassesActivity, so the adapter must be built with that activity. The global
 * flag picks the mode: subject mode reads HMSubjectsData from classList, and class mode reads
 * ClassDetailsMaster from selectedClasses. The dialog's views are stored on the activity and a
 * background ClassSelectionTask is started with the activity before the dialog is shown.
 */
package com.ap.schoolattendance.adapters.academicmonitoring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.beans.academicmonitoring.ClassDetailsMaster;
import com.ap.schoolattendance.beans.academicmonitoring.HMSubjectsData;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.academicmonitoring.SelectedClassesActivity;

import app.callbacks.ClassSelectionTask;
import app.callbacks.SelectedClassesClickListener;

public final class RecyclerAdapterSelected$ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ClassAdapter adapter;
    public final TextView nameTv;
    public final CardView nameCard;

    public RecyclerAdapterSelected$ViewHolder(ClassAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        nameCard = (CardView) itemView.findViewById(R.id.name);
        // The whole row takes the tap, not only the name label.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A null context ends the tap with no change; a context of any other type fails at one of
        // the casts.
        RecyclerAdapterSelected$ItemClickListener context = (RecyclerAdapterSelected$ItemClickListener) adapter.context;
        if (context == null)
            return;

        // The adapter position indexes the activity's list directly, so that list must be in the
        // same order as the adapter's rows.
        int adapterPosition = getAdapterPosition();
        SelectedClassesActivity activity = (SelectedClassesActivity) context;

        if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects")){
            if (activity.classList !=null){
                // In subject mode the subject id goes to selectedSubjectId and the subject name to
                // selectedLessonId.
                activity.selectedSubjectId = ((HMSubjectsData) activity.classList.get(adapterPosition)).getSubjectId();
                activity.selectedLessonId = ((HMSubjectsData) activity.classList.get(adapterPosition)).getSubjectName();
            }
        }else {
            if (activity.selectedClasses != null){
                activity.selectedClassId = ((ClassDetailsMaster) activity.selectedClasses.get(adapterPosition)).getClassId();
                activity.selectedSectionId = ((ClassDetailsMaster) activity.selectedClasses.get(adapterPosition)).getClassName();
                // Only class mode copies the choice into the static GlobalDeclarations fields;
                // subject mode leaves them as they were.
                GlobalDeclarations.selectedClassId = activity.selectedClassId;
                GlobalDeclarations.selectedClassName = activity.selectedSectionId;

            }
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup mainViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        // Inflating against the content view supplies layout parameters, and passing false leaves
        // the view unattached so the AlertDialog can host it.
        View dialogViews = inflater.inflate(R.layout.custom_class_selection_alert, mainViewGroup, false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        // These four views replace any kept on the activity from an earlier tap.
        activity.headerView = (TextView) dialogViews.findViewById(R.id.dialogue_title_tv);
        activity.secondaryRecyclerView = (RecyclerView) dialogViews.findViewById(R.id.dialogue_recycler_view);
        activity.summaryView = (TextView) dialogViews.findViewById(R.id.cancel_btn);
        activity.dateView = (TextView) dialogViews.findViewById(R.id.proceed_btn);
        // Subject mode titles the dialog for teachers with an Allocate button; class mode uses the
        // sections string and a Proceed button.
        if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects")){
            activity.headerView.setText("Select Teachers");
            activity.dateView.setText("Allocate");
        }else {
            activity.headerView.setText(R.string.select_sections);
            activity.dateView.setText("Proceed");
        }
        // The target list is cleared before the background load refills it. Mode 0 loads teachers
        // and mode 1 loads sections.
        if (GlobalDeclarations.flag.equalsIgnoreCase("Subjects")){
            activity.resultList.clear();
            activity.progressDialog.show();
            new ClassSelectionTask(activity, activity, 0).execute();
        }else {
            activity.tempList.clear();
            activity.progressDialog.show();
            new ClassSelectionTask(activity, activity, 1).execute();
        }
        // The dialog is built after the task is started, and because it is not cancelable, back
        // presses and outside taps do not close it.
        dialogBuilder.setView(dialogViews);
        activity.itemAdapter = dialogBuilder.create();
        activity.itemAdapter.setCancelable(false);
        // One listener class serves both buttons, told apart by codes 3 and 4.
        activity.summaryView.setOnClickListener(new SelectedClassesClickListener(activity, 3));
        activity.dateView.setOnClickListener(new SelectedClassesClickListener(activity, 4));
        activity.itemAdapter.show();

    }
}
