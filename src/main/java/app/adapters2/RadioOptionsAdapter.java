/*
 * Shows an AuditOptions list as radio buttons with at most one checked, the row at
 * selectedPosition. Only options whose id also appears in selectedOptions stay enabled; the rest
 * are greyed out and disabled. A checked row gets a tint and text color chosen by its option id.
 * Taps go to a ClickHandler3 built with this adapter, the row and its option.
 */
package app.adapters2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;

import java.util.ArrayList;
import java.util.List;

import app.adapters.AuditQuestionAdapter;
import app.adapters.ClickHandler3;
import helpers.ViewInflater;
import androidx.core.widget.CompoundButtonCompat;

public final class RadioOptionsAdapter extends RecyclerView.Adapter {

    public final List options;
    public final List selectedOptions;
    public final int columns;
    public final AuditQuestionAdapter listener;

    /**
     * -1 means no row is checked.
     */
    public int selectedPosition = -1;


    public RadioOptionsAdapter(ArrayList options, ArrayList selectedOptions, int columns, String selectedOption, AuditQuestionAdapter listener) {

        this.options = options;
        this.selectedOptions = selectedOptions;
        this.columns = columns;
        this.listener = listener;

        int optionPos = -1;

        // Finds the first option whose id equals selectedOption, ignoring case. With an empty
        // selectedOption nothing matches and selectedPosition stays -1. Example: ids "001", "002",
        // "003" with selectedOption "002" give selectedPosition 1.
        for (int i = 0; i < options.size(); i++) {

            if (!selectedOption.isEmpty()) {
                if (((AuditOptions) options.get(i)).optionID.equalsIgnoreCase(selectedOption)) {
                    optionPos = i;
                    break;
                }
            }

        }

        if (optionPos != -1) selectedPosition = optionPos;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.radio_grid_item, parent, false);
        return new RadioViewHolder(view);

    }


    /**
     * When check is true, "001" uses redColor, "002" yellowColor and "003" greenColor. Any other
     * id, or an unchecked button, stays black. The unchecked state of the tint list is always
     * black.
     */
    public void styleOption(RadioButton radioButton, int checkPos, boolean check) {
        int color = Color.BLACK;

        int redColor = Color.parseColor("#e74c3c");
        int yellowColor = Color.parseColor("#FFCC8E");
        int greenColor = Color.parseColor("#58d68d");

        AuditOptions option = (AuditOptions) options.get(checkPos);

        if (check && option.optionID.equalsIgnoreCase("001")) {
            color = redColor;
        } else if (check && option.optionID.equalsIgnoreCase("002")) {
            color = yellowColor;
        } else if (check && option.optionID.equalsIgnoreCase("003")) {
            color = greenColor;
        }


        int states[][] = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
        int thumbColors[] = {color, Color.BLACK};


        CompoundButtonCompat.setButtonTintList(radioButton, new ColorStateList(states, thumbColors));
        radioButton.setTextColor(check ? color : Color.BLACK);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RadioViewHolder options_holder = (RadioViewHolder) holder;
        AuditOptions options = (AuditOptions) this.options.get(position);
        options_holder.radioButton.setText(options.value);

        // Both branches set the checked state and style explicitly, so a recycled button never
        // keeps an earlier row's check or tint.
        if (position == selectedPosition) {
            options_holder.radioButton.setChecked(true);
            styleOption((RadioButton) options_holder.radioButton, position, true);
        } else {
            options_holder.radioButton.setChecked(false);
            styleOption((RadioButton) options_holder.radioButton, position, false);
        }

        // This runs after styling, so for options missing from selectedOptions the grey text and
        // tint replace the colors just set, even on the checked row.
        if (this.selectedOptions.stream().anyMatch(new FilterPredicate(options, 0))) {
            options_holder.radioButton.setEnabled(true);
            options_holder.radioButton.setBackgroundColor(Color.TRANSPARENT);
        } else {

            options_holder.radioButton.setEnabled(false);
            options_holder.radioButton.setTextColor(Color.GRAY);

            int states[][] = {{android.R.attr.state_checked}, {-android.R.attr.state_checked}};
            int thumbColors[] = {Color.GRAY, Color.GRAY};

            CompoundButtonCompat.setButtonTintList((RadioButton) options_holder.radioButton, new ColorStateList(states, thumbColors));
            options_holder.radioButton.setBackgroundColor(Color.parseColor("#eeeeee"));

        }

        // A new ClickHandler3 with kind 2 is attached on every bind.
        ClickHandler3 function = new ClickHandler3(this, options_holder, options, position , 2);
        options_holder.radioButton.setOnClickListener(function);

    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }
}
