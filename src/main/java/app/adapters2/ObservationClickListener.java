/*
 * Handles the three tap targets of an observation preview row, with kind choosing the action. Kind
 * 0 reports the row's observation ID to the adapter's select listener, and kind 1 opens a delete
 * confirmation dialog. Any other value loads the teacher's draft modules and opens the question
 * screen. The row is found from the holder's current adapter position at click time, so the action
 * follows the item even if rows moved after binding. Each action stops without effect when the
 * adapter field it needs is null.
 */
package app.adapters2;

import adapters.ObservationActionListener;
import adapters.ObservationStatusListener;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.DialogClickListener;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;

public final class ObservationClickListener implements View.OnClickListener {
    public final int kind;
    public final ObservationsPreviewAdapter adapter;
    public final ObservationViewHolder holder;

    public ObservationClickListener(ObservationsPreviewAdapter adapter, ObservationViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        RecyclerView.ViewHolder viewHolder;
        ObservationsPreviewAdapter adapter;
        int index;
        switch(this.kind){
            case 0:
                adapter=this.adapter;
                viewHolder=this.holder;
                index = viewHolder.getAdapterPosition();
                String observationID = ((SubmittedPreviewData) adapter.items.get(index)).getObservationId();
                ObservationSelectListener selectListener=  adapter.selectListener;
                if (selectListener != null) {
                    selectListener.onObservationSelected(observationID);
                }
                return;
            case 1:
                adapter=this.adapter;
                viewHolder=this.holder;
                index = viewHolder.getAdapterPosition();
                String observationID2 = ((SubmittedPreviewData) adapter.items.get(index)).getObservationId();
                ObservationActionListener activityListener= adapter.activityListener;
                if(activityListener!=null){
                    // The listener is cast to the preview activity, so any other ObservationActionListener
                    // here throws ClassCastException.
                    CalriNexObservationsPreviewActivity activityRef = (CalriNexObservationsPreviewActivity) activityListener;
                    new TypedHolder(11);
                    // The confirmation dialog is shown first, and only then are its yes and no
                    // buttons looked up inside it and wired.
                    Dialog dialog = TypedHolder.showCustomAlert(activityRef, "Are you sure want to delete?");
                    AppCompatButton yesButton = (AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                    AppCompatButton noButton = (AppCompatButton) dialog.findViewById(R.id.no);

                    // Both buttons share the same dialog instance; the yes handler also receives
                    // the observation ID and code 3, the no handler code 25.
                    noButton.setOnClickListener(new DialogButtonClickListener(dialog, 25));

                    yesButton.setOnClickListener(new DialogClickListener(activityRef, dialog, observationID2, 3));
                }
                return;
            default:
                adapter=this.adapter;
                viewHolder=this.holder;
                index = viewHolder.getAdapterPosition();
                SubmittedPreviewData data = (SubmittedPreviewData) adapter.items.get(index);
                data.getObservationId();
                ObservationStatusListener activityRef= adapter.activityRef;
                if(activityRef!=null){
                    CalriNexObservationsPreviewActivity activity = (CalriNexObservationsPreviewActivity) activityRef;
                    CalriNexObservationsPreviewActivity activityRef1 = activity;

                    // The module list is stored on the activity before the intent is built,
                    // replacing any earlier list, and is read for the current school and the value
                    // of getTeacherCmsfId from the activity's observation data.
                    activityRef1.draftObservations = activityRef1.masterDB.getTeacherModules(GlobalDeclarations.schoolId, activityRef1.observationsData.getTeacherCmsfId());
                    // Only the first module's moduleId is passed on, so the list must hold at
                    // least one entry; an empty list makes get(0) throw IndexOutOfBoundsException.
                    activityRef1.startActivity(new Intent(activityRef1, TeachToolsQuestionActivity.class)
                            .putExtra("ModuleId", ((SVModule)activityRef1.draftObservations.get(0)).moduleId)
                            .putExtra("SchoolId", GlobalDeclarations.schoolId));
                }
        }
    }
}
