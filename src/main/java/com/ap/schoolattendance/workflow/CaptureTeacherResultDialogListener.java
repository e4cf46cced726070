/*
 * Handles button taps on a result dialog shown over the teacher capture screen. The dialog's owner
 * is reached through the ResponseCallback's target, which is cast to CaptureTeacher, and the
 * action code given at construction picks the branch. Every branch ends by launching
 * LandingActivityNew with FLAG_ACTIVITY_CLEAR_TOP. Only action 3 first saves the captured location
 * and updates the teacher record. That branch also overwrites the shared
 * GlobalDeclarations.preferences and editor fields, so later readers of those globals see the
 * preferences file opened here.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.encryption.Encrypt;

import app.response.ResponseCallback;

public final class CaptureTeacherResultDialogListener implements View.OnClickListener {
    public final int action;
    public final ResponseCallback holder;
    public final Dialog dialog;

    public CaptureTeacherResultDialogListener(ResponseCallback holder, Dialog dialog, int action) {
        this.action= action;
        this.holder=holder;
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View view) {
        int action= this.action;
        Dialog dialog = this.dialog;
        ResponseCallback holder= this.holder;
        // Actions 0, 1, 2, 4 and 5, and any unlisted value, behave the same: start
        // LandingActivityNew, then cancel the dialog. The cast throws ClassCastException if the
        // callback's target is not a CaptureTeacher.
        switch (action) {
            case 0: {
                Intent intent = new Intent((CaptureTeacher) holder.target, LandingActivityNew.class);
                // CLEAR_TOP finishes any activities above an existing LandingActivityNew in the
                // task instead of stacking another copy on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((CaptureTeacher) holder.target).startActivity(intent);
                dialog.cancel();
                return;
            }
            case 1: {
                Intent intent = new Intent((CaptureTeacher) holder.target, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((CaptureTeacher) holder.target).startActivity(intent);
                dialog.cancel();
                return;
            }
            case 2: {
                Intent intent = new Intent((CaptureTeacher) holder.target, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((CaptureTeacher) holder.target).startActivity(intent);
                dialog.cancel();
                return;
            }
            // Action 3 cancels the dialog first, then persists the location and updates the
            // database before navigating. Both writes are therefore issued before the landing
            // screen opens.
            case 3: {
                dialog.cancel();
                CaptureTeacher target= (CaptureTeacher) holder.target;
                GlobalDeclarations.preferences = target.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                // Latitude and longitude are stored as the output of Encrypt.encrypt, not as plain
                // text, so any reader of these keys gets the encrypted strings.
                GlobalDeclarations.editor.putString("latitude", Encrypt.encrypt(target.latitude));
                GlobalDeclarations.editor.putString("longitude", Encrypt.encrypt(target.longitude));
                // apply() commits the edits to memory at once and writes them to disk in the
                // background, without blocking the click handler.
                GlobalDeclarations.editor.apply();

                // The record is updated synchronously inside onClick, using the teacher id held by
                // the capture screen.
                target.masterDb.updateTeacherDetails(target.teacherId);

                Intent intent = new Intent(target, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                target.startActivity(intent);
                return;
            }
            case 4: {
                Intent intent = new Intent((CaptureTeacher) holder.target, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((CaptureTeacher) holder.target).startActivity(intent);
                dialog.cancel();
                return;
            }
            case 5: {
                Intent intent = new Intent((CaptureTeacher) holder.target, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((CaptureTeacher) holder.target).startActivity(intent);
                dialog.cancel();
                return;
            }
            default: {
                Intent intent = new Intent((CaptureTeacher) holder.target, LandingActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((CaptureTeacher) holder.target).startActivity(intent);
                dialog.cancel();
                return;
            }
        }
    }
}
