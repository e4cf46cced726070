/*
 * Mirrors typing in an audit question's input field into the adapter's question list and keeps a
 * running total row current. onTextChanged stores the text in the AuditSubQuestionsList at the
 * holder's adapter position: as its value in mode 0, or as its others value in any other mode. A
 * TextWatcher gets onTextChanged before afterTextChanged for the same edit, so the mode 0 total
 * already sees the value just stored. The adapter's questions list is the shared state, read and
 * written by position.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;

import java.util.ArrayList;

public final class AuditTextWatcher implements TextWatcher {

    /**
     * 0 edits the main value and may refresh the total row; any other value edits the others value
     * and never touches totals.
     */
    public final int mode;

    public final AuditQuestionAdapter owner;
    /**
     * Its adapter position is read on every event, so the watcher follows whatever row the holder
     * is currently bound to.
     */
    public final AuditQuestionInputViewHolder holder;

    public AuditTextWatcher(AuditQuestionAdapter auditQuestionAdapter, AuditQuestionInputViewHolder questionViewHolder2, int mode) {
        this.mode = mode;
        this.owner = auditQuestionAdapter;
        this.holder = questionViewHolder2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                AuditQuestionAdapter auditQuestionAdapter = this.owner;
                ArrayList arrayList = auditQuestionAdapter.questions;
                RecyclerView.ViewHolder viewHolder = this.holder;
                // Keeps the "TS" row equal to the sum of the other rows of the same module and component.
                if (((AuditSubQuestionsList) arrayList.get(viewHolder.getAdapterPosition())).getModuleID().equalsIgnoreCase("2") && ((AuditSubQuestionsList) arrayList.get(viewHolder.getAdapterPosition())).getComponentID().equalsIgnoreCase("2")) {
                    // Sums every non-TS row of the same module and component, skipping null or
                    // empty values; each counted value must parse as an int. Example: values "3",
                    // "" and "4" with a TS row of "5" give a total of 7.
                    int total = 0;
                    int totalIndex = 0;
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (((AuditSubQuestionsList) arrayList.get(i)).getModuleID().equalsIgnoreCase(((AuditSubQuestionsList) arrayList.get(viewHolder.getAdapterPosition())).getModuleID()) && ((AuditSubQuestionsList) arrayList.get(i)).getComponentID().equalsIgnoreCase(((AuditSubQuestionsList) arrayList.get(viewHolder.getAdapterPosition())).getComponentID())) {
                            if (((AuditSubQuestionsList) arrayList.get(i)).getSubComponentID().equalsIgnoreCase("TS")) {
                                totalIndex = i;
                            } else if (((AuditSubQuestionsList) arrayList.get(i)).getValue() != null && !((AuditSubQuestionsList) arrayList.get(i)).getValue().equalsIgnoreCase("")) {
                                total = Integer.parseInt(((AuditSubQuestionsList) arrayList.get(i)).getValue()) + total;
                            }
                        }
                    }
                    // When the stored total already equals the sum (TS "7" in the example),
                    // nothing is written or notified; otherwise TS becomes "7" and only that row
                    // is rebound.
                    if (String.valueOf(total).equalsIgnoreCase(((AuditSubQuestionsList) arrayList.get(totalIndex)).getValue())) {
                        return;
                    }
                    ((AuditSubQuestionsList) arrayList.get(totalIndex)).setValue(String.valueOf(total));
                    auditQuestionAdapter.notifyItemChanged(totalIndex);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String str = "";
        switch (this.mode) {
            case 0:
                AuditQuestionAdapter auditQuestionAdapter = this.owner;
                ArrayList arrayList = auditQuestionAdapter.questions;
                RecyclerView.ViewHolder viewHolder = this.holder;
                AuditSubQuestionsList auditSubQuestionsList = (AuditSubQuestionsList) arrayList.get(viewHolder.getAdapterPosition());
                // Empty input is stored as an empty string, which is the form the total loop
                // skips.
                if (charSequence.length() > 0) {
                    str = charSequence.toString();
                }
                auditSubQuestionsList.setValue(str);
                return;
            default:
                AuditQuestionAdapter auditQuestionAdapter2 = this.owner;
                ArrayList arrayList2 = auditQuestionAdapter2.questions;
                RecyclerView.ViewHolder viewHolder2 = this.holder;
                AuditSubQuestionsList auditSubQuestionsList2 = (AuditSubQuestionsList) arrayList2.get(viewHolder2.getAdapterPosition());
                if (charSequence.length() > 0) {
                    str = charSequence.toString();
                }
                auditSubQuestionsList2.setOthersValue(str);
                return;
        }
    }
}
