/*
 * Shows a list of AuditOptions as radio buttons, one row per entry in radioOptions.
 * lastCheckedPosition marks the one row drawn as checked, and binding colours that row by its
 * option id through changeRadioButtonColors. An option with no match in filteredOptionList under
 * FilterPredicate is disabled and greyed. Each click goes to a RadioOptionClickListener given the
 * adapter, the holder, the option and its position. The public fields are assigned by other code
 * and must be set before the list is bound.
 */
package com.ap.schoolattendance.adapters.teachtoolobservations;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;

import app.adapters2.FilterPredicate;
import helpers.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class RadioGridAdapter extends RecyclerView.Adapter<RadioGridAdapter.RadioButtonViewHolder> {

    public CalriNexNestedRecyclerViewAdapter radioButtonClickListener;
    public ArrayList filteredOptionList;
    /**
     * Position of the one row drawn checked; a value outside 0 to size minus 1 leaves every row
     * unchecked.
     */
    public int lastCheckedPosition;


    public int holderPosition;
    public List radioOptions;


    @Override
    public int getItemCount() {
        return radioOptions.size();
    }

    @Override
    public RadioGridAdapter.RadioButtonViewHolder onCreateViewHolder(final ViewGroup parent, int i) {
        // The layout is inflated without attaching it to the parent, because RecyclerView attaches
        // the row view itself.
        final View view = ViewInflater.inflate(parent, R.layout.radio_grid_item, parent, false);

        RadioGridAdapter.RadioButtonViewHolder holder = new RadioGridAdapter.RadioButtonViewHolder(view);
        holder.radioButton = view.findViewById(R.id.radioButton);
        // The layout's own background is kept so that a recycled holder last used for a disabled
        // row can get it back when it is bound to an enabled one.
        holder.defaultBackground = holder.radioButton.getBackground();
        return holder;
    }

    @Override
    public void onBindViewHolder(RadioGridAdapter.RadioButtonViewHolder holder, int i) {
        AuditOptions option = (AuditOptions) radioOptions.get(i);

        holder.radioButton.setText(option.value);

        // The checked state is set on every bind because a recycled holder still shows the state
        // of its previous row.
        if (i == lastCheckedPosition) {
            holder.radioButton.setChecked(true);
            changeRadioButtonColors(holder.radioButton, i, true);

        } else {
            holder.radioButton.setChecked(false);
            changeRadioButtonColors(holder.radioButton, i, false);

        }

        // filteredOptionList must not be null; the option counts as enabled if any entry matches
        // it under FilterPredicate with argument 0.
        boolean isOptionEnabled = this.filteredOptionList.stream()
                .anyMatch(new FilterPredicate(option, 0));

        /*Checking in the local ArrayList, which options to be enable/disable*/
        if (isOptionEnabled) {
            holder.radioButton.setEnabled(true);
            holder.radioButton.setBackground(holder.defaultBackground);
        } else {
            // This runs after changeRadioButtonColors, so grey text and a grey tint replace the
            // colours set above for both checked and unchecked states.
            holder.radioButton.setEnabled(false);
            holder.radioButton.setTextColor(Color.GRAY);

            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{android.R.attr.state_checked},
                            new int[]{-android.R.attr.state_checked},

                    },
                    new int[]{

                            Color.GRAY,

                            Color.GRAY
                    }
            );
            holder.radioButton.setButtonTintList(colorStateList);//set the color tint list
            holder.radioButton.setBackgroundColor(Color.parseColor("#eeeeee"));
        }

        // A new listener is made on each bind and captures this bind's position i.
        holder.radioButton.setOnClickListener(new RadioOptionClickListener(RadioGridAdapter.this, holder, option, i));
    }

    /**
     * Colours one button by its checked state and option id; for example, a checked option with id
     * 002 gets orange text and an orange checked tint. A checked 001 gets red and a checked 003
     * gets green; ids are compared ignoring case. If the button is unchecked, or the id is none of
     * these, the text is black and both tint states are black. At most one of red, orange and
     * green is set, so the nested choice below returns that colour, or black.
     */
    public void changeRadioButtonColors(RadioButton radioButton, int position, boolean checked) {
        int green = 0, red = 0, orange = 0, textColor = Color.BLACK;
        AuditOptions option = (AuditOptions) radioOptions.get(position);
        String  optionID = option.optionID;
        if (checked && optionID.equalsIgnoreCase("001")) {

            red = Color.parseColor("#e74c3c");
            textColor = red;
        } else if (checked && optionID.equalsIgnoreCase("002")) {

            orange = Color.parseColor("#FFCC8E");
            textColor = orange;
        } else if (checked && optionID.equalsIgnoreCase("003")) {

            green = Color.parseColor("#58d68d");
            textColor = green;
        }
        ColorStateList colorStateList = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {-android.R.attr.state_checked}},
                new int[]{red != 0 ? red : green != 0 ? green : orange != 0 ? orange : Color.BLACK,
                        Color.BLACK});
        radioButton.setButtonTintList(colorStateList);
        radioButton.setTextColor(textColor);
    }

    public static final class RadioButtonViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        /**
         * Saved when the holder is created so onBindViewHolder can restore it.
         */
        private Drawable defaultBackground;

        public RadioButtonViewHolder(View view) {
            super(view);
        }
    }
}
