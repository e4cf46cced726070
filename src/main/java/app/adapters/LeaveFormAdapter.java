/*
 * Binds a list of LeaveFormDetails into rows of two numeric inputs, each headed by a category
 * label and an optional subcategory label. Each bind sets enabling from isEditable and the input
 * type from the allowed-values text. It then filters the first field by the item's minimum and
 * maximum values and the second by zero up to the leaves available, with both also passing
 * DecimalInputFilter and HalfStepInputFilter. Before filling the fields it removes the watchers
 * left by the previous bind, then tags fresh LeaveFormTextWatcher instances onto both EditTexts.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveFormDetails;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveFormActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.HalfStepInputFilter;
import helpers.ViewInflater;

import java.util.List;
import android.text.InputType;

public final class LeaveFormAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is held directly, so changes the caller makes to it show up on the next
     * bind or count.
     */
    public final List leaveForms;
    public final Context context;

    public LeaveFormAdapter(LeaveFormActivity context, List list) {
        this.leaveForms = list;
        this.context = context;
        Dialog dialog = new Dialog((Context) context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.requestWindowFeature(32);
        dialog.setContentView(R.layout.custom_alert_dialog_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates LeaveFormViewHolder.
        LeaveFormViewHolder leaveViewHolder = (LeaveFormViewHolder) viewHolder;
        List list = this.leaveForms;
        // The subcategory label is hidden when the sub-category id is empty. Otherwise it is
        // made visible with the sub-category name.
        if (((LeaveFormDetails) list.get(i)).getSubCatId().equalsIgnoreCase(""))
            leaveViewHolder.normalText.setVisibility(View.GONE);
        else {
            leaveViewHolder.normalText.setVisibility(View.VISIBLE);
            String subCatId = ((LeaveFormDetails) list.get(i)).getSubCatName();
            leaveViewHolder.normalText.setText(subCatId);
        }
        leaveViewHolder.boldText.setVisibility(View.VISIBLE);
        TextInputLayout textInputLayout = leaveViewHolder.daysInputLayout;
        textInputLayout.setVisibility(View.VISIBLE);
        TextInputLayout textInputLayout2 = leaveViewHolder.availedDaysLayout;
        textInputLayout2.setVisibility(View.VISIBLE);
        String catId = ((LeaveFormDetails) list.get(i)).getCatName();
        leaveViewHolder.boldText.setText(catId);
        // getMaximumLength must parse as an int, or the bind throws NumberFormatException. A value
        // of "3", for example, limits input to three characters.
        InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(Integer.parseInt(((LeaveFormDetails) list.get(i)).getMaximumLength()))};
        EditText editText = leaveViewHolder.daysInput;
        editText.setFilters(inputFilterArr);
        InputFilter[] inputFilterArr2 = {new InputFilter.LengthFilter(Integer.parseInt(((LeaveFormDetails) list.get(i)).getMaximumLength()))};
        EditText editText2 = leaveViewHolder.availedDaysInput;
        editText2.setFilters(inputFilterArr2);
        // Any case of "Y" enables both fields. Every other value, including an empty one, disables
        // them.
        if (((LeaveFormDetails) list.get(i)).getIsEditable().equalsIgnoreCase("Y")) {
            editText.setEnabled(true);
            editText2.setEnabled(true);
        } else {
            editText.setEnabled(false);
            editText2.setEnabled(false);
        }
        if (((LeaveFormDetails) list.get(i)).getAllowedValues().trim().equalsIgnoreCase("number")) {
            // Allowed-values text other than "number" and "Decimal" keeps whatever input type
            // the recycled view already had.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (((LeaveFormDetails) list.get(i)).getAllowedValues().trim().equalsIgnoreCase("Decimal")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            editText2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // The item's minimum and maximum values are passed as strings to RangeInputFilter. The
        // decimal and half-step filters run after it in array order.
        editText.setFilters(new InputFilter[]{new com.ap.schoolattendance.workflow.RangeInputFilter(((LeaveFormDetails) list.get(i)).getMinimumValue(), ((LeaveFormDetails) list.get(i)).getMaximumValue()), new DecimalInputFilter(), new HalfStepInputFilter()});
        if (((LeaveFormDetails) list.get(i)).getLeavesAvailable() != null && !((LeaveFormDetails) list.get(i)).getLeavesAvailable().equalsIgnoreCase("")) {
            // The second field's range runs from "0" up to the leaves-available figure. For
            // example, "12" gives bounds "0" and "12".
            editText2.setFilters(new InputFilter[]{new com.ap.schoolattendance.workflow.RangeInputFilter("0", ((LeaveFormDetails) list.get(i)).getLeavesAvailable()), new DecimalInputFilter(), new HalfStepInputFilter()});
        } else {
            // When there is no available-leaves figure, both range bounds are "-1".
            editText2.setFilters(new InputFilter[]{new com.ap.schoolattendance.workflow.RangeInputFilter("-1", "-1"), new DecimalInputFilter(), new HalfStepInputFilter()});
        }
        textInputLayout.setHelperText("Max Value: " + ((LeaveFormDetails) list.get(i)).getMaximumValue());
        String availableLeaves = ((LeaveFormDetails) list.get(i)).getLeavesAvailable();
        textInputLayout2.setHelperText("Max Value : " + availableLeaves);
        // The tag holds the watcher added on the previous bind of this recycled view. Removing it
        // before setText keeps the text set for this item from firing the watcher that belonged to
        // the row the view showed before.
        if (editText.getTag() instanceof TextWatcher)
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        if (editText2.getTag() instanceof TextWatcher)
            editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
        // The first field shows leaves available and the second shows leaves availed.
        editText.setText(((LeaveFormDetails) list.get(i)).getLeavesAvailable());
        editText2.setText(((LeaveFormDetails) list.get(i)).getLeavesAvailed());
        // Focus goes to the first field only when the item asks for it. The cursor moves to the
        // end only when that field has text.
        if (((LeaveFormDetails) list.get(i)).getAvailableLeavesRequestFocus()) {
            editText.requestFocus();
            if (((LeaveFormDetails) list.get(i)).getLeavesAvailable() != null && !((LeaveFormDetails) list.get(i)).getLeavesAvailable().equalsIgnoreCase(""))
                editText.setSelection(editText.getText().toString().length());
        }
        // Watchers are attached after setText, so filling the fields here does not trigger them.
        // Kind 0 marks the first field and kind 1 the second.
        LeaveFormTextWatcher watcher = new LeaveFormTextWatcher(this, leaveViewHolder, 0);
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
        LeaveFormTextWatcher watcher2 = new LeaveFormTextWatcher(this, leaveViewHolder, 1);
        editText2.setTag(watcher2);
        editText2.addTextChangedListener(watcher2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.leaveform_list, parent, false);
        return new LeaveFormViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // The row count is the size of the list passed to the constructor.
        return this.leaveForms.size();
    }
}
