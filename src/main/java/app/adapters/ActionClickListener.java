/*
 * Handles a click on a list row by looking at the stored type and acting on the adapter it was
 * built with. Type 0 opens the school question screen for a SchoolListAdapter row, type 1 asks for
 * confirmation before a bank details delete, and any other type opens MarksActivity for an
 * ExamsAdapter row. The adapter and position are fixed when the listener is made, so each click
 * acts on the item at that index then. The adapter must match the type, or the cast in onClick
 * throws ClassCastException.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.Exams;
import com.ap.schoolattendance.beans.school_tranfer.School;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.bankDetails.ShowBankDetails;
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksActivity;
import com.ap.schoolattendance.workflow.tismodules.SchoolTransferDynamicQuestionActivity;

import app.adapter.list.ExamsAdapter;
import app.dialogs.TypedHolder;
import bankdetails.BankDetailsItemListener;

import java.util.ArrayList;

/** Item click listener shared by several adapters; the type tells which adapter it belongs to. */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final int position;
    /**
     * Kept as the raw adapter type and cast inside onClick according to type.
     */
    public final RecyclerView.Adapter target;

    public ActionClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.target = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        RecyclerView.Adapter adapter = this.target;
        int position = this.position;
        switch (type) {
            // Sends the chosen School as an extra named SchoolWillingnessData; the adapter's
            // listener field is the Context that starts the activity.
            case 0:
                SchoolListAdapter schoolListAdapter = (SchoolListAdapter) adapter;
                School school = (School) schoolListAdapter.schools.get(position);
                Context context = schoolListAdapter.listener;
                Intent intent = new Intent(context, SchoolTransferDynamicQuestionActivity.class);
                intent.putExtra("SchoolWillingnessData", school);
                context.startActivity(intent);
                return;
            case 1:
                BankDetailsAdapter bankDetailsAdapter = (BankDetailsAdapter) adapter;
                BankDetailsItemListener bankDetailsItemListener = bankDetailsAdapter.loadingDialog;
                // With no item listener set, the click does nothing.
                if (bankDetailsItemListener != null) {
                    new TypedHolder(11);
                    ShowBankDetails showBankDetails = bankDetailsItemListener.details;
                    // The dialog comes from TypedHolder.showCustomAlert, built on the
                    // ShowBankDetails screen held by the item listener.
                    Dialog dialog = TypedHolder.showCustomAlert(showBankDetails, "Do you want to delete ?");
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Removing the default window background means only the dialog layout's
                        // own drawing shows.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    // The layout must hold AppCompatButton views with ids yes and no; another view
                    // type there fails the cast.
                    View yesView = dialog.findViewById(R.id.yes);
                    AppCompatButton yesButton = (AppCompatButton) yesView;
                    View noView = dialog.findViewById(R.id.no);
                    AppCompatButton noButton = (AppCompatButton) noView;
                    // Yes hands the dialog, the screen and the row position to ClickActionHandler
                    // with type 3; no gets DialogButtonClickListener with type 18.
                    yesButton.setOnClickListener(new ClickActionHandler(dialog, showBankDetails, position, 3));
                    noButton.setOnClickListener(new DialogButtonClickListener(dialog, 18));
                    return;
                }
                return;
            default:
                ExamsAdapter examsAdapter = (ExamsAdapter) adapter;
                Intent marksIntent = new Intent(examsAdapter.context, MarksActivity.class);
                ArrayList exams = examsAdapter.exams;
                // Both extras come from the same Exams entry at the stored position.
                marksIntent.putExtra("Exam_Name", ((Exams) exams.get(position)).getExamName());
                marksIntent.putExtra("Exam_ID", ((Exams) exams.get(position)).getExamID());
                examsAdapter.context.startActivity(marksIntent);
                return;
        }
    }
}
