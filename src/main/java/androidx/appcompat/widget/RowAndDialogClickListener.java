package androidx.appcompat.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.hubs.OwnerClickListener;

/**
 * The app's shared click handler: mode decides what a click does with owner (the screen, adapter
 * or callback that set it) and target (its dialog, row or item). Each screen's mode is handled here
 * once that screen is in the build.
 */
public final class RowAndDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object target;

    public RowAndDialogClickListener(int mode, Object owner, Object target) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 9: {
                // A row of a list dialog (game names, age categories): its id and name go to the dialog's callback.
                app.adapters.MultiModeAdapter adapter = (app.adapters.MultiModeAdapter) target;
                int position = ((RecyclerView.ViewHolder) owner).getAdapterPosition();
                java.util.ArrayList row = (java.util.ArrayList) adapter.items.get(position);
                ((app.adapters.ResultCallback) adapter.extra).onResult(position, (String) row.get(1), (String) row.get(0));
                break;
            }
            case 14: {
                // Edit on a module of the social audit preview: its questions open again.
                app.adapters.MultiModeAdapter adapter = (app.adapters.MultiModeAdapter) owner;
                com.ap.schoolattendance.workflow.SVModule module = (com.ap.schoolattendance.workflow.SVModule) adapter.items.get(((RecyclerView.ViewHolder) target).getAdapterPosition());
                android.content.Context context = (android.content.Context) adapter.context;
                context.startActivity(new android.content.Intent(context, com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsActivity.class)
                        .putExtra("ModuleId", module.moduleId)
                        .putExtra("SchoolId", com.ap.schoolattendance.workflow.GlobalDeclarations.selectedSchoolId));
                break;
            }
            case 15: {
                // View on a completed observation: the screen opens it.
                app.adapters.MultiModeAdapter adapter = (app.adapters.MultiModeAdapter) owner;
                com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData observation = (com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData) adapter.items.get(((RecyclerView.ViewHolder) target).getAdapterPosition());
                ((app.adapters2.ObservationCallback) adapter.extra).openCompletedObservation(observation.getObservationId(), observation.getVisitDate());
                break;
            }
            case 16: {
                // A teacher row of the observation details: its holder opens the tapped teacher.
                ((app.adapters2.TeacherViewHolder) target).onClick(view);
                break;
            }
            case 19: {
                // ChangePassword's date of birth: the picker opens on today's date.
                com.ap.schoolattendance.workflow.ChangePassword screen = (com.ap.schoolattendance.workflow.ChangePassword) owner;
                new android.app.DatePickerDialog(screen, (app.adapters.DateSetListener) target, screen.calendar.get(java.util.Calendar.YEAR),
                        screen.calendar.get(java.util.Calendar.MONTH), screen.calendar.get(java.util.Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 21:
                // The no button of the class teacher mapping's delete confirmation.
                ((android.app.Dialog) target).dismiss();
                break;
            case 24: {
                // The student login's date of birth.
                com.ap.schoolattendance.workflow.LoginActivity screen = (com.ap.schoolattendance.workflow.LoginActivity) owner;
                new android.app.DatePickerDialog(screen, (app.adapters.DateSetListener) target, screen.calendar.get(java.util.Calendar.YEAR),
                        screen.calendar.get(java.util.Calendar.MONTH), screen.calendar.get(java.util.Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 25:
                // The close button of the login's check list.
                ((android.app.Dialog) target).dismiss();
                break;
            case 27: {
                // MyProfileActivity's date of birth, while editing.
                com.ap.schoolattendance.workflow.MyProfileActivity screen = (com.ap.schoolattendance.workflow.MyProfileActivity) owner;
                new android.app.DatePickerDialog(screen, (app.adapters.DateSetListener) target, screen.calendar.get(java.util.Calendar.YEAR),
                        screen.calendar.get(java.util.Calendar.MONTH), screen.calendar.get(java.util.Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 3: // DeviceTaggingViewHolder: confirm and delete the tagged device
                new OwnerClickListener(this.owner, 3).onClick(view);
                break;
            case 10: // a PTM media row's picture (MultiViewTypeAdapter type 16): the screen shows it
                ((com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity) ((app.adapters.MultiViewTypeAdapter) this.target).source)
                        .showMedia(((RecyclerView.ViewHolder) this.owner).getAdapterPosition());
                break;
            case 11: { // InviteeViewHolder: remove this other invitee from the PTM list
                app.adapters.MultiTypeAdapter adapter = (app.adapters.MultiTypeAdapter) this.owner;
                com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity activity = (com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity) adapter.secondaryItems;
                activity.otherInvitees.remove(((app.attendance.ui3.InviteeViewHolder) this.target).getAdapterPosition());
                adapter.notifyDataSetChanged();
                break;
            }
            case 13: { // AuditSchoolViewHolder: download the audited school's report
                app.audit.ui.AuditSchoolsAdapter adapter = (app.audit.ui.AuditSchoolsAdapter) this.owner;
                if (adapter.helper != null) {
                    adapter.helper.downloadPdf(((app.audit.ui.AuditSchoolViewHolder) this.target).getAdapterPosition());
                }
                break;
            }
            case 6: { // A school inspection row's signed report link: the PDF opens in a viewer.
                app.adapters.MultiViewTypeAdapter adapter = (app.adapters.MultiViewTypeAdapter) this.owner;
                int position = ((RecyclerView.ViewHolder) this.target).getAdapterPosition();
                if (position < 0) break;
                String url = ((com.ap.schoolattendance.beans.InspectionData) adapter.items.get(position)).getSignedPdfUrl();
                android.content.Context context = view.getContext();
                if (url != null && !url.isEmpty()) {
                    context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                }
                break;
            }
            case 2: // The "something went wrong" alert of the notification list's reply, and (29) of a report reply: its only button closes it.
            case 29:
                ((android.app.Dialog) this.target).dismiss();
                break;
            case 7: // The FAQ mark of a dropdown question (observation), as a radio question's: its help text, the view counted.
                new app.adapters.SwitchClickListener(this.owner, 0, null, this.target).onClick(view);
                break;
            case 8: { // The photo of a picture question (observation): the fragment takes one for this row.
                app.adapters.AuditQuestionInputViewHolder row = (app.adapters.AuditQuestionInputViewHolder) this.target;
                ((app.adapters.AuditQuestionAdapter) this.owner).nestedAdapter.setImage(row.imageView, row.getAdapterPosition());
                break;
            }
            case 12: { // A member's card under an expanded SMC designation (the parents): that member's registration opens.
                app.adapters.MultiViewTypeAdapter adapter = (app.adapters.MultiViewTypeAdapter) this.owner;
                ((com.ap.schoolattendance.workflow.smc.SmcDesignationActivity) adapter.source).openMember(
                        (com.ap.schoolattendance.beans.smc.Designations) adapter.items.get(((RecyclerView.ViewHolder) this.target).getAdapterPosition()));
                break;
            }
            case 17: {
                // Edit on a heading of a completed observation: its module's questions open again at that heading; the
                // feedback module (4) first fetches its options, which depend on the answers (CallbackDispatcher 1 opens it).
                app.adapters2.CompletedPreviewAdapter adapter = (app.adapters2.CompletedPreviewAdapter) this.owner;
                int row = ((RecyclerView.ViewHolder) this.target).getAdapterPosition();
                if (row < 0) break;
                com.ap.schoolattendance.beans.scoialaudit.AuditQuestions question = (com.ap.schoolattendance.beans.scoialaudit.AuditQuestions) adapter.questions.get(row);
                if (!"4".equals(question.getModuleID())) {
                    adapter.context.startActivity(new android.content.Intent(adapter.context, com.ap.schoolattendance.workflow.teachtoolobservations.TeachToolsQuestionActivity.class)
                            .putExtra("ModuleId", question.getModuleID()).putExtra("SchoolId", com.ap.schoolattendance.workflow.GlobalDeclarations.schoolId)
                            .putExtra("Position", question.getPosition()).putExtra("EditFlag", true));
                    break;
                }
                adapter.progressDialog.setMessage("Please wait...");
                com.ap.schoolattendance.beans.CommonRequest request = helpers.ViewInflater.createRequest(adapter.progressDialog);
                request.setUserId(com.ap.schoolattendance.workflow.GlobalDeclarations.user_name);
                request.setVersion(com.ap.schoolattendance.workflow.GlobalDeclarations.version);
                request.setSessionId(com.ap.schoolattendance.workflow.GlobalDeclarations.sessionId);
                request.setModule("GetFeedbackOptions");
                request.setObservationId(com.ap.schoolattendance.workflow.GlobalDeclarations.observationId);
                app.network.ApiClient.getInstance().getApi().getFeedbackFormOptions(request)
                        .enqueue(new app.adapters.CallbackDispatcher(adapter, question.getPosition(), question.getModuleID(), 1));
                break;
            }
            case 18: { // The photo of a completed observation's picture question: it shows full screen.
                app.adapters.MultiViewTypeAdapter adapter = (app.adapters.MultiViewTypeAdapter) this.owner;
                com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList question = (com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList)
                        ((java.util.List) adapter.source).get(((RecyclerView.ViewHolder) this.target).getAdapterPosition());
                android.content.Context context = (android.content.Context) adapter.owner;
                if (!question.getValue().isEmpty()) {
                    context.startActivity(new android.content.Intent(context, com.ap.schoolattendance.adapters.ShowFullImageActivity.class)
                            .putExtra("caption", question.getSubComponentName()).putExtra("imageUrl", question.getValue()));
                }
                break;
            }
            case 20: { // The success alert of a new class teacher mapping: Yes closes it and the form, and the list shows the new class.
                com.ap.schoolattendance.workflow.ClassTeacherMappingActivity screen = ((com.ap.schoolattendance.workflow.ClassTeacherMappingCallback) this.owner).activity;
                ((android.app.Dialog) this.target).dismiss();
                screen.bottomSheetDialog.dismiss();
                if (screen.mappedClassAdapter == null) {
                    screen.mappedClassAdapter = new app.adapters.ClassAdapter(screen.filteredMappedClasses, 2);
                    screen.mappedClassAdapter.host = screen;
                    android.support.v4.media.session.AppHelpers.setVerticalLayout(screen.mappedClassesRecycler);
                    screen.mappedClassesRecycler.setAdapter(screen.mappedClassAdapter);
                }
                screen.mappedClassAdapter.notifyDataSetChanged();
                screen.mappedClassesRecycler.setVisibility(View.VISIBLE);
                screen.errorLayout.setVisibility(View.GONE);
                break;
            }
            case 23: {
                // Submit of My Plant Approval's reject remarks (its status already "Reject"): the dialog closes and
                // the form is validated and sent with the remarks typed.
                com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity screen = (com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity) this.owner;
                screen.remarks = ((android.widget.EditText) this.target).getText().toString().trim();
                screen.alertDialog.dismiss();
                com.ap.schoolattendance.workflow.DynamicLibraryClickListener.submit(screen);
                break;
            }
            case 4:
                // The leave cancel confirmation's No, and (26) the plant modules dialog's close.
            case 26:
                ((android.app.Dialog) this.target).dismiss();
                break;
            case 5: {
                // The attachment icon of a leave request's details: its image full screen.
                app.adapters.LeaveDetailAdapter adapter = (app.adapters.LeaveDetailAdapter) this.owner;
                com.ap.schoolattendance.beans.LeaveData leave = (com.ap.schoolattendance.beans.LeaveData) this.target;
                adapter.context.startActivity(new android.content.Intent(adapter.context, com.ap.schoolattendance.adapters.ShowFullImageActivity.class)
                        .putExtra("caption", leave.getLeaveType()).putExtra("imageUrl", leave.getImageUrl()));
                break;
            }
            default:
                break;
        }
    }
}
