/*
 * Handles the three clicks on a draft-observation row: continue the draft, delete it after a
 * confirmation dialog, or edit it in the question screen. Each path reads the holder's position at
 * click time, looks up that row's SubmittedPreviewData in the adapter's classList and takes its
 * observation id. It then reaches CalriNexObservationsPreviewActivity through a different adapter
 * field cast to a listener type: mClickListener, context or dataType. The continue and edit paths
 * also write the id to the static GlobalDeclarations.observationId, which is state shared with
 * other screens.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.ClassAdapter;
import com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData;
import com.ap.schoolattendance.db.ViewHelper;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.DialogClickListener;
import com.ap.schoolattendance.workflow.SVModule;
import com.ap.schoolattendance.workflow.teachtoolobservations.PreviewClickListener;
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity;
import com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity;

import java.util.ArrayList;

import app.dialogs.TypedHolder;

public final class CalriNexDraftObservationClickListener implements View.OnClickListener {
    // 0: continue the draft, 1: delete the draft, otherwise: edit the draft
    public final int kind;
    /**
     * Shared ClassAdapter whose classList must be an ArrayList of SubmittedPreviewData in row
     * order; its fields supply the target for each kind of click.
     */
    public final ClassAdapter adapter;
    /**
     * The row's holder; only its current adapter position is used, to pick the row.
     */
    public final CalriNexDraftObservationAdapter$ObservationsViewHolder holder;

    public CalriNexDraftObservationClickListener(ClassAdapter adapter, CalriNexDraftObservationAdapter$ObservationsViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The position is read at click time, so it follows rows moved since binding. For
                // a removed row it is NO_POSITION (-1) and the click is ignored.
                final int position = this.holder.getAdapterPosition();
                if (position == -1) {
                    break;
                }
                // The casts assume classList is an ArrayList of SubmittedPreviewData; any other
                // element type throws ClassCastException here.
                final String observationId = ((SubmittedPreviewData)((ArrayList)adapter.classList).get(position)).getObservationId();
                // A null mClickListener passes the cast, and the null check then drops the click
                // after the id has been looked up.
                PreviewClickListener onClickListener = (PreviewClickListener)this.adapter.mClickListener;
                if (onClickListener != null) {
                    CalriNexObservationsPreviewActivity activity = onClickListener.activity;

                    // The id is recorded first, so it is in place when the draft opens.
                    GlobalDeclarations.observationId = observationId;
                    activity.onObservationSelected(observationId);
                }
                break;
            }
            case 1: {
                if (this.holder.getAdapterPosition() == -1) {
                    break;
                }
                final String observationId = ((SubmittedPreviewData)((ArrayList)adapter.classList).get(this.holder.getAdapterPosition())).getObservationId();
                // adapter.context serves as the delete listener and must also be a
                // CalriNexObservationsPreviewActivity, or the casts throw.
                CalriNexDraftObservationAdapter$DeleteDraftObservationClickListener onClickListener =
                        (CalriNexDraftObservationAdapter$DeleteDraftObservationClickListener)this.adapter.context;

                if (onClickListener != null) {
                    CalriNexObservationsPreviewActivity activity = (CalriNexObservationsPreviewActivity)onClickListener;
                    // The dialog is created and shown first, and its buttons are wired afterwards
                    // from the dialog's own window.
                    Dialog dialog = TypedHolder.showCustomAlert(activity, "Are you sure want to delete?");

                    // Yes hands the observation id to DialogClickListener, which deletes the draft.
                    // No only dismisses the dialog.
                    AppCompatButton yesButton = (AppCompatButton)ViewHelper.obtainView(0, dialog.getWindow(), dialog, R.id.yes);
                    AppCompatButton noButton = (AppCompatButton)dialog.findViewById(R.id.no);

                    noButton.setOnClickListener(new DialogButtonClickListener(dialog, 1));
                    yesButton.setOnClickListener(new DialogClickListener(activity,dialog,observationId,7));
                }
                break;
            }
            default: {
                if (this.holder.getAdapterPosition() == -1) {
                    break;
                }
                // The id is stored globally before the null check, so it is already set even when
                // dataType is null and no screen opens.
                GlobalDeclarations.observationId = ((SubmittedPreviewData)((ArrayList)adapter.classList).get(this.holder.getAdapterPosition())).getObservationId();
                // adapter.dataType serves as the update listener and must also be a
                // CalriNexObservationsPreviewActivity.
                CalriNexDraftObservationAdapter$UpdateDraftObservationClickListener onClickListener =
                        (CalriNexDraftObservationAdapter$UpdateDraftObservationClickListener)this.adapter.dataType;

                if (onClickListener != null) {
                    Intent intent;
                    CalriNexObservationsPreviewActivity activity = (CalriNexObservationsPreviewActivity)onClickListener;
                    // The modules are reloaded from masterDB for the current school and the
                    // observed teacher, and the result replaces activity.draftObservations; only
                    // the first module is used, so an empty result makes get(0) throw
                    // IndexOutOfBoundsException.
                    activity.draftObservations = activity.masterDB.getTeacherModules(GlobalDeclarations.schoolId, activity.observationsData.getTeacherCmsfId());
                    intent = new Intent(activity, TeachToolsQuestionActivity.class);
                    // Only ModuleId and SchoolId travel in the intent; TeachToolsQuestionActivity
                    // gets the observation id from GlobalDeclarations.observationId, set above.
                    intent.putExtra("ModuleId", ((SVModule)activity.draftObservations.get(0)).moduleId);
                    intent.putExtra("SchoolId", GlobalDeclarations.schoolId);
                    activity.startActivity(intent);
                }
                break;
            }
        }
    }
}
