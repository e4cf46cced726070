/*
 * Holds the views of one leave-form row: a bold and a normal label, plus two number-of-days
 * fields, each inside its own TextInputLayout.
 */
package app.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LeaveFormViewHolder extends RecyclerView.ViewHolder {
    public final TextView boldText, normalText;
    public final EditText daysInput, availedDaysInput;
    public final TextInputLayout daysInputLayout, availedDaysLayout;

    public LeaveFormViewHolder(View view) {
        super(view);

        // All six views are found once here; binding code reuses the same references for every
        // item this holder shows.
        boldText = view.findViewById(R.id.leaveForm_txt_bld);
        normalText = view.findViewById(R.id.leaveForm_txt_nml);
        daysInput = view.findViewById(R.id.et_no_of_days);
        availedDaysInput = view.findViewById(R.id.et_availed_days);
        daysInputLayout = view.findViewById(R.id.et_ll_no_of_days);
        availedDaysLayout = view.findViewById(R.id.et_ll_availed_days);
    }
}
