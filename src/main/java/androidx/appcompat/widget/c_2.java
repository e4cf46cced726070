package androidx.appcompat.widget;

import android.view.View;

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
            case 3: // DeviceTaggingViewHolder: confirm and delete the tagged device
                new AlertController$1(this.b, 3).onClick(view);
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
            default:
                break;
        }
    }
}
