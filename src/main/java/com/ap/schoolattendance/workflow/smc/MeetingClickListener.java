/*
 * Handles four buttons on the SMC meeting screen, chosen by mode. Mode 0 reloads three encrypted
 * agenda-resolution strings from shared preferences into GlobalDeclarations. It stops at the first
 * visible agenda card whose string is null or empty; otherwise it validates the dynamic form
 * through its view model. Modes 1, 2 and the default each decrypt one saved string and parse it as
 * a SubmitAgenda list. When that list is non-empty, it replaces the matching list on
 * ConductSMCMeeting. Each of these modes then opens PopulateAgendaActivity with that list, a type
 * letter and a resolution list.
 */
package com.ap.schoolattendance.workflow.smc;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.graphics.ColorKt;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.smc.SubmitAgenda;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.MyViewModelFactoryInfra;
import com.tcs.dyamicfromlib.INFRA_Module.view.ValidateField;

import java.lang.reflect.Type;
import java.util.ArrayList;
import androidx.lifecycle.ViewModelProvider;

public final class MeetingClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 validates, 1 and 2 open the previous-meeting editors, any other value
     * opens the present-agenda editor.
     */
    public final int mode;
    public final ConductSMCMeeting meeting;

    public MeetingClickListener(ConductSMCMeeting meeting, int mode) {
        this.mode = mode;
        this.meeting = meeting;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int index = ConductSMCMeeting.ZERO;
                // The globals are refreshed from preferences on every tap, so resolutions stored
                // since the previous tap are taken into account.
                GlobalDeclarations.previousMeeetingAgendas = Decrypt.decrypt(GlobalDeclarations.preferences.getString("previousMeeetingAgendas", ""));
                GlobalDeclarations.previousMeeetingPendingAgendas = Decrypt.decrypt(GlobalDeclarations.preferences.getString("previousMeeetingPendingAgendas", ""));
                GlobalDeclarations.presentMeeetingAgendas = Decrypt.decrypt(GlobalDeclarations.preferences.getString("presentMeeetingAgendas", ""));
                // Every visible agenda section must have its resolutions captured before validating the form
                boolean isValid;
                // The checks run in card order and stop at the first failure, so one tap shows at
                // most one message, and a card that isn't visible is never required. Example: with
                // the completed card gone and the pending card visible but nothing saved for it,
                // the second message appears.
                if (meeting.previousMeetingCompletedCard.getVisibility() == View.VISIBLE
                        && (GlobalDeclarations.previousMeeetingAgendas == null || GlobalDeclarations.previousMeeetingAgendas.isEmpty())) {
                    meeting.getString(R.string.app_name);
                    isValid = false;
                    Utils.showDialogWithCallback(meeting, "Please capture resolution for \u0c17\u0c24 \u0c38\u0c2e\u0c3e\u0c35\u0c47\u0c36\u0c2a\u0c41 \u0c28\u0c3f\u0c30\u0c4d\u0c23\u0c2f\u0c3e\u0c32\u0c41 / \u0c24\u0c40\u0c30\u0c4d\u0c2e\u0c3e\u0c28\u0c3e\u0c32\u0c41", false);
                } else if (meeting.previousMeetingPendingCard.getVisibility() == View.VISIBLE
                        && (GlobalDeclarations.previousMeeetingPendingAgendas == null || GlobalDeclarations.previousMeeetingPendingAgendas.isEmpty())) {
                    meeting.getString(R.string.app_name);
                    isValid = false;
                    Utils.showDialogWithCallback(meeting, "Please capture resolution for \u0c17\u0c24 \u0c38\u0c2e\u0c3e\u0c35\u0c47\u0c36\u0c02\u0c32\u0c4b \u0c35\u0c3e\u0c2f\u0c3f\u0c26\u0c3e \u0c35\u0c47\u0c2f\u0c2c\u0c21\u0c3f\u0c28 \u0c0e\u0c1c\u0c46\u0c02\u0c21\u0c3e \u0c05\u0c02\u0c36\u0c3e\u0c32\u0c41", false);
                } else if (meeting.presentAgendaCard.getVisibility() == View.VISIBLE
                        && (GlobalDeclarations.presentMeeetingAgendas == null || GlobalDeclarations.presentMeeetingAgendas.isEmpty())) {
                    meeting.getString(R.string.app_name);
                    isValid = false;
                    Utils.showDialogWithCallback(meeting, "Please capture resolution for \u0c2a\u0c4d\u0c30\u0c38\u0c4d\u0c24\u0c41\u0c24 \u0c0e\u0c1c\u0c46\u0c02\u0c21\u0c3e \u0c05\u0c02\u0c36\u0c3e\u0c32\u0c41", false);
                } else {
                    isValid = true;
                }

                if (isValid) {
                    // ViewModelProvider scoped to the activity returns the instance already
                    // created for it, if any. The factory and its arguments are used only when
                    // none exists yet.
                    MyViewModelFactoryInfra factory = new MyViewModelFactoryInfra("", ColorKt.Color(4287332352L), null, 4, null);
                    DynamicFormViewModelInfra viewModel = (DynamicFormViewModelInfra) new ViewModelProvider(meeting, factory).get(DynamicFormViewModelInfra.class);
                    ValidateField.Companion.validateFieldAndReturnJson(meeting, viewModel);
                }
                return;
            }
            case 1: {
                int index = ConductSMCMeeting.ZERO;
                GlobalDeclarations.previousMeeetingAgendas = Decrypt.decrypt(GlobalDeclarations.preferences.getString("previousMeeetingAgendas", ""));
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // SubmitAgenda objects rather than maps.
                Type responseType = new TypeToken<ArrayList<SubmitAgenda>>() {
                }.getType();
                // Gson yields null for null input. A null or empty result leaves pendingList
                // untouched, so its earlier contents are kept rather than cleared.
                ArrayList list = gson.fromJson(GlobalDeclarations.previousMeeetingAgendas, responseType);
                if (list != null && list.size() > 0) {
                    meeting.pendingList.clear();
                    meeting.pendingList.addAll(list);
                }

                Intent intent = new Intent(meeting, PopulateAgendaActivity.class);
                intent.putExtra("CaptureAgendaResolutionList", meeting.pendingList);
                intent.putExtra("Type", "I");
                intent.putExtra("ResolutionList", meeting.scheduledList);
                meeting.startActivity(intent);
                return;
            }
            case 2: {
                int index = ConductSMCMeeting.ZERO;
                GlobalDeclarations.previousMeeetingPendingAgendas = Decrypt.decrypt(GlobalDeclarations.preferences.getString("previousMeeetingPendingAgendas", ""));
                Gson gson = new Gson();
                Type response = new TypeToken<ArrayList<SubmitAgenda>>() {
                }.getType();
                // Same rule as mode 1: completedList is replaced only when the parsed list has at
                // least one entry.
                ArrayList list = gson.fromJson(GlobalDeclarations.previousMeeetingPendingAgendas, response);
                if (list != null && list.size() > 0) {
                    meeting.completedList.clear();
                    meeting.completedList.addAll(list);
                }

                Intent intent = new Intent(meeting, PopulateAgendaActivity.class);
                intent.putExtra("CaptureAgendaResolutionList", meeting.completedList);
                intent.putExtra("Type", "O");
                intent.putExtra("ResolutionList", meeting.scheduledList);
                meeting.startActivity(intent);
                return;
            }
            default: {
                int index = ConductSMCMeeting.ZERO;
                GlobalDeclarations.presentMeeetingAgendas = Decrypt.decrypt(GlobalDeclarations.preferences.getString("presentMeeetingAgendas", ""));
                Gson gson = new Gson();
                Type responseType = new TypeToken<ArrayList<SubmitAgenda>>() {
                }.getType();
                ArrayList<SubmitAgenda> list = new ArrayList<>();
                // The empty list built above is always overwritten here; only a non-empty parse
                // result replaces presentList.
                list = (ArrayList) gson.fromJson(GlobalDeclarations.presentMeeetingAgendas, responseType);
                if (list != null && list.size() > 0) {
                    meeting.presentList.clear();
                    meeting.presentList.addAll(list);
                }

                Intent intent = new Intent(meeting, PopulateAgendaActivity.class);
                intent.putExtra("CaptureAgendaResolutionList", meeting.presentList);
                intent.putExtra("Type", "P");
                intent.putExtra("ResolutionList", meeting.conductList);
                meeting.startActivity(intent);
            }
        }
    }
}
