package androidx.appcompat.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.hubs.AlertController$1;

/**
 * The app's shared click handler: mode a decides what a click does with b (the screen, adapter
 * or callback that set it) and c (its dialog, row or item). Each screen's mode is handled here
 * once that screen is in the build.
 */
public final class c_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onClick(View view) {
        switch (this.a) {
            case 9: {
                // A row of a list dialog (game names, age categories): its id and name go to the dialog's callback.
                app.adapters.MultiModeAdapter adapter = (app.adapters.MultiModeAdapter) c;
                int position = ((RecyclerView.ViewHolder) b).getAdapterPosition();
                java.util.ArrayList row = (java.util.ArrayList) adapter.items.get(position);
                ((app.adapters.ResultCallback) adapter.extra).onResult(position, (String) row.get(1), (String) row.get(0));
                break;
            }
            case 14: {
                // Edit on a module of the social audit preview: its questions open again.
                app.adapters.MultiModeAdapter adapter = (app.adapters.MultiModeAdapter) b;
                com.ap.schoolattendance.workflow.SVModule module = (com.ap.schoolattendance.workflow.SVModule) adapter.items.get(((RecyclerView.ViewHolder) c).getAdapterPosition());
                android.content.Context context = (android.content.Context) adapter.context;
                context.startActivity(new android.content.Intent(context, com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionsActivity.class)
                        .putExtra("ModuleId", module.moduleId)
                        .putExtra("SchoolId", com.ap.schoolattendance.workflow.GlobalDeclarations.selectedSchoolId));
                break;
            }
            case 15: {
                // View on a completed observation: the screen opens it.
                app.adapters.MultiModeAdapter adapter = (app.adapters.MultiModeAdapter) b;
                com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData observation = (com.ap.schoolattendance.beans.teachtoolobservations.SubmittedPreviewData) adapter.items.get(((RecyclerView.ViewHolder) c).getAdapterPosition());
                ((app.adapters2.ObservationCallback) adapter.extra).openCompletedObservation(observation.getObservationId(), observation.getVisitDate());
                break;
            }
            case 16: {
                // A teacher row of the observation details: its holder opens the tapped teacher.
                ((app.adapters2.TeacherViewHolder) c).onClick(view);
                break;
            }
            case 19: {
                // ChangePassword's date of birth: the picker opens on today's date.
                com.ap.schoolattendance.workflow.ChangePassword screen = (com.ap.schoolattendance.workflow.ChangePassword) b;
                new android.app.DatePickerDialog(screen, (app.adapters.DateSetListener) c, screen.calendar.get(java.util.Calendar.YEAR),
                        screen.calendar.get(java.util.Calendar.MONTH), screen.calendar.get(java.util.Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 21:
                // The no button of the class teacher mapping's delete confirmation.
                ((android.app.Dialog) c).dismiss();
                break;
            case 24: {
                // The student login's date of birth.
                com.ap.schoolattendance.workflow.LoginActivity screen = (com.ap.schoolattendance.workflow.LoginActivity) b;
                new android.app.DatePickerDialog(screen, (app.adapters.DateSetListener) c, screen.calendar.get(java.util.Calendar.YEAR),
                        screen.calendar.get(java.util.Calendar.MONTH), screen.calendar.get(java.util.Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 25:
                // The close button of the login's check list.
                ((android.app.Dialog) c).dismiss();
                break;
            case 27: {
                // MyProfileActivity's date of birth, while editing.
                com.ap.schoolattendance.workflow.MyProfileActivity screen = (com.ap.schoolattendance.workflow.MyProfileActivity) b;
                new android.app.DatePickerDialog(screen, (app.adapters.DateSetListener) c, screen.calendar.get(java.util.Calendar.YEAR),
                        screen.calendar.get(java.util.Calendar.MONTH), screen.calendar.get(java.util.Calendar.DAY_OF_MONTH)).show();
                break;
            }
            case 3: // DeviceTaggingViewHolder: confirm and delete the tagged device
                new AlertController$1(this.b, 3).onClick(view);
                break;
            case 10: // a PTM media row's picture (MultiViewTypeAdapter type 16): the screen shows it
                ((com.ap.schoolattendance.workflow.ptm.AbstractDetailsOfParentAttActivity) ((app.adapters.MultiViewTypeAdapter) this.c).source)
                        .showMedia(((RecyclerView.ViewHolder) this.b).getAdapterPosition());
                break;
            case 11: { // InviteeViewHolder: remove this other invitee from the PTM list
                app.adapters.MultiTypeAdapter adapter = (app.adapters.MultiTypeAdapter) this.b;
                com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity activity = (com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity) adapter.secondaryItems;
                activity.otherInvitees.remove(((app.attendance.ui3.InviteeViewHolder) this.c).getAdapterPosition());
                adapter.notifyDataSetChanged();
                break;
            }
            case 13: { // AuditSchoolViewHolder: download the audited school's report
                app.audit.ui.AuditSchoolsAdapter adapter = (app.audit.ui.AuditSchoolsAdapter) this.b;
                if (adapter.helper != null) {
                    adapter.helper.downloadPdf(((app.audit.ui.AuditSchoolViewHolder) this.c).getAdapterPosition());
                }
                break;
            }
            case 6: { // A school inspection row's signed report link: the PDF opens in a viewer.
                app.adapters.MultiViewTypeAdapter adapter = (app.adapters.MultiViewTypeAdapter) this.b;
                int position = ((RecyclerView.ViewHolder) this.c).getAdapterPosition();
                if (position < 0) break;
                String url = ((com.ap.schoolattendance.beans.InspectionData) adapter.items.get(position)).getSignedPdfUrl();
                android.content.Context context = view.getContext();
                if (url != null && !url.isEmpty()) {
                    context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                }
                break;
            }
            case 29: // The "something went wrong" alert of a report reply: its only button closes it.
                ((android.app.Dialog) this.c).dismiss();
                break;
            case 4:
                // The leave cancel confirmation's No, and (26) the plant modules dialog's close.
            case 26:
                ((android.app.Dialog) this.c).dismiss();
                break;
            case 5: {
                // The attachment icon of a leave request's details: its image full screen.
                app.adapters.LeaveDetailAdapter adapter = (app.adapters.LeaveDetailAdapter) this.b;
                com.ap.schoolattendance.beans.LeaveData leave = (com.ap.schoolattendance.beans.LeaveData) this.c;
                adapter.context.startActivity(new android.content.Intent(adapter.context, com.ap.schoolattendance.adapters.ShowFullImageActivity.class)
                        .putExtra("caption", leave.getLeaveType()).putExtra("imageUrl", leave.getImageUrl()));
                break;
            }
            default:
                break;
        }
    }
}
