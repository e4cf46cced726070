/*
 * One click listener shared by several screens, where an int kind picks which of four actions runs
 * and three untyped references are cast to that action's types inside onClick. Kind 0 forwards the
 * position to an item-action callback. Kind 1 dismisses a dialog and submits a leave approval with
 * the form's remarks and OTP. Kind 2 moves a radio selection and writes the chosen option into an
 * audit sub-question. Any other kind writes subscription values for a child to the database and
 * mirrors them in memory. If the references do not match the kind, the click throws
 * ClassCastException, and only when it happens.
 */
package app.adapters;

import android.app.Dialog;
import android.content.ContentValues;
import android.view.KeyEvent;
import android.view.View;

import app.adapters2.RadioOptionsAdapter;
import app.adapters2.RadioViewHolder;
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.TabletQRScan;

import java.util.ArrayList;
import java.util.List;

public final class ClickHandler3 implements View.OnClickListener {

    public final int position;
    public final Object holderRef;
    public final Object dataRef;
    public final Object extraRef;

    // Selects which of the handlers below runs; the three references mean different things per kind.
    public final int kind;


    /**
     * Both constructors store the same five values and differ only in argument order. This one
     * types the third reference as a KeyEvent.Callback, which a View satisfies, as kind 0 needs.
     */
    public ClickHandler3(Object holderRef, Object dataRef, int position, KeyEvent.Callback extraRef, int kind) {
            this.kind = kind;
            this.holderRef = holderRef;
            this.dataRef = dataRef;
            this.position = position;
            this.extraRef = extraRef;

        }

    public ClickHandler3(Object holderRef, Object dataRef, Object extraRef, int position, int kind) {
        this.kind = kind;
        this.holderRef = holderRef;
        this.dataRef = dataRef;
        this.extraRef = extraRef;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        int kind = this.kind;
        int position = this.position;
        Object extraRef = this.extraRef;
        Object dataRef = this.dataRef;
        Object holderRef = this.holderRef;
        switch (kind) {
            case 0: {
                DataItemViewHolder holder = (DataItemViewHolder) holderRef;
                ItemActionListener actionListener = (ItemActionListener) dataRef;
                View itemView = (View) extraRef;
                // The adapter's listType is cast to String, so it must hold a String or null, or
                // this click throws.
                actionListener.onItemAction(position, (String) holder.adapter.listType, itemView);
                break;
            }
            case 1: {
                LeaveActionClickListener clickListener = (LeaveActionClickListener) holderRef;
                Dialog dialog = (Dialog) dataRef;
                LeaveRequestFormViewHolder formHolder = (LeaveRequestFormViewHolder) extraRef;

                // The dialog closes and the OTP button is relabelled before the approval call, so
                // both happen whatever that call then does.
                dialog.dismiss();
                formHolder.sendOtpTv.setText("Resend OTP");
                LeaveApprovalAdapter approvalAdapter = clickListener.holder;
                // Teacher id and request number come from the leave at the stored position, so
                // that position must still index the adapter's leaves list. Remarks and OTP are
                // trimmed before sending.
                LeaveApprovalAdapter.submitApproval(approvalAdapter,
                        ((LeaveData) ((List) approvalAdapter.leaves).get(position)).getTeacherId(),
                        ((LeaveData) ((List) approvalAdapter.leaves).get(position)).getLeaveRequestNo(),
                        formHolder.remarksEt.getText().toString().trim(),
                        "Approved",
                        formHolder.otpEt.getText().toString().trim());
                break;
            }
            case 2: {
                RadioOptionsAdapter optAdp = (RadioOptionsAdapter) holderRef;
                RadioViewHolder radioHolder = (RadioViewHolder) dataRef;
                AuditOptions option = (AuditOptions) extraRef;
                // prev is read before selectedPosition is overwritten, and both rows are
                // refreshed, so the previously checked button redraws unchecked and the new one
                // checked.
                int prev = optAdp.selectedPosition;
                optAdp.selectedPosition = radioHolder.getAdapterPosition();
                optAdp.notifyItemChanged(prev);
                optAdp.notifyItemChanged(optAdp.selectedPosition);
                String oId = option.optionID;
                AuditQuestionAdapter audQstnAdp = optAdp.listener;
                ArrayList audSubQuestion = audQstnAdp.questions;
                // columns is used as the index of the sub-question this option group answers in
                // the question adapter's list.
                int ropAdpPos = optAdp.columns;
                // The global flag is set only when the answered component is C04 or C05, compared
                // case-insensitively. Any other component clears it.
                GlobalDeclarations.isSubQuestionValueChanged =
                        ((AuditSubQuestionsList) audSubQuestion.get(ropAdpPos)).componentID.equalsIgnoreCase("C04")
                                || ((AuditSubQuestionsList) audSubQuestion.get(ropAdpPos)).componentID.equalsIgnoreCase("C05")
                                ? Boolean.TRUE : Boolean.FALSE;
                ((AuditSubQuestionsList) audSubQuestion.get(ropAdpPos)).setValue(oId);

                // The option id is stored before dependents of this sub-question's subComponentID
                // are refreshed and the list redrawn, so both run after the new answer is in
                // place.
                audQstnAdp.refreshDependents(((AuditSubQuestionsList) audSubQuestion.get(ropAdpPos)).subComponentID);
                audQstnAdp.notifyDataSetChanged();
                // The clicked radio button is styled as selected for the position this handler was
                // created with.
                optAdp.styleOption(radioHolder.radioButton, position, true);

                break;
            }
            default: {
                CallbackDispatcher dispatcher = (CallbackDispatcher) holderRef;
                String taggingValue = (String) dataRef;
                Dialog dialog = (Dialog) extraRef;
                TabletQRScan tabScanScr = (TabletQRScan) dispatcher.target;
                MasterDB mdb = tabScanScr.database;
                String childId = tabScanScr.selectedChildId;
                String subptnid = tabScanScr.subscriptionInput.getText().toString().trim();
                // The database handle is reopened writable with the cipher password on every
                // click, before the update.
                mdb.database = SQLCipherDatabaseHandler.getInstance(mdb.context).getWritableDatabase(mdb.cipherPass);

                try {
                    ContentValues sds = new ContentValues();
                    sds.put("QrSubscriptionTaggingValue", taggingValue);
                    sds.put("SubscriptionId", subptnid);
                    String[] whereArgs = new String[]{GlobalDeclarations.user_name, childId};
                    // Only rows matching the global user name and the selected child id change. If
                    // none match, update changes nothing and raises no error, so the in-memory
                    // child below is still updated.
                    mdb.database.update("STUDENT_DETAILS", sds, "UserId=? AND StudentId=? ", whereArgs);
                } catch (Exception e) {
                    // A failed update is printed and the click ends here, so the in-memory child
                    // and the dialogs are left as they were.
                    e.printStackTrace();
                    return;
                }

                ((ChildsData) tabScanScr.childrenList.get(position)).setSubscriptionId(tabScanScr.subscriptionInput.getText().toString().trim());
                ((ChildsData) tabScanScr.childrenList.get(position)).setQrSubscriptionTaggingValue(taggingValue);
                // The list row is refreshed only when a presenter exists; the dialogs close either
                // way.
                if (tabScanScr.presenter != null) {
                    tabScanScr.presenter.notifyItemChanged(position);
                }

                // Both the confirmation dialog and the bottom sheet close only after the write has
                // not thrown.
                dialog.dismiss();
                tabScanScr.bottomSheetDialog.dismiss();
                break;
            }
        }
    }
}
