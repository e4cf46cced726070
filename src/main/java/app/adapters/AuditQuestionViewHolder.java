/*
 * Holds, for one row of an audit question list, the widgets of every input style the row layout
 * offers: plain text, text with value, searchable dropdown, date and time pickers, image capture,
 * free text, spinner, rating bar, and radio and checkbox lists. The constructor looks each widget
 * up once, so binding code can read the public final fields instead of searching the view tree on
 * every bind. Nothing here sets text, visibility or listeners. Whoever binds the row decides which
 * section is shown and fills it.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.SearchableDropdown;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final, so Java requires the constructor to assign each one exactly once. A new
 * widget field therefore needs its lookup added there as well.
 */
public final class AuditQuestionViewHolder extends RecyclerView.ViewHolder {
    public final CardView simpleTextLayout;
    public final TextView simpleTextView;
    public final TextView simpleTextDataView;
    public final LinearLayout textWithValueLayout;
    public final TextView textQuestionTv;
    public final TextView textValue;
    public final LinearLayout searchableLayout;
    public final TextView searchableTv;
    /**
     * The layout must declare this id as a SearchableDropdown or a subclass of it. The generic
     * findViewById result is cast to the field's type when it is assigned, so a mismatch throws
     * ClassCastException while the holder is being built.
     */
    public final SearchableDropdown searchableDropdown;
    public final LinearLayout timePickerLayout;
    public final ImageView datePickerIcon;
    public final TextView datePickerTv;
    public final TextView selectedDateTv;
    public final LinearLayout datePickerLayout;
    public final LinearLayout imageLayout;
    public final ImageView cameraIcon;
    public final TextView imageQuestionTv;
    public final LinearLayout textDataLayout;
    public final TextView timePickerTv;
    public final TextView selectedTimeTv;
    public final LinearLayout editTextLayout;
    public final TextInputEditText editText;
    public final TextInputLayout editTextInputLayout;
    public final LinearLayout spinnerLayout;
    public final TextView spinnerQuestionTv;
    public final Spinner spinner;
    public final EditText spinnerEditText;
    public final LinearLayout ratingLayout;
    public final TextView ratingQuestionTv;
    public final RatingBar ratingBar;
    public final LinearLayout radioListLayout;
    public final ImageView radioFaqIcon;
    public final TextView radioListQuestionTv;
    public final LinearLayout radioLayout;
    /**
     * Each holder owns its own nested lists for radio and checkbox options. A nested RecyclerView
     * shows nothing until it has been given an adapter and a layout manager.
     */
    public final RecyclerView radioGridRecyclerView;
    public final LinearLayout checkBoxListLayout;
    public final TextView checkBoxListQuestionTv;
    public final LinearLayout checkboxLayout;
    public final TextView checkboxQuestionTv;
    public final RecyclerView checkBoxGridRecyclerView;

    /**
     * The view passed in must be the inflated row that contains these ids. findViewById returns
     * null for an id it cannot find, so a layout that lacks a section leaves the matching field
     * null rather than failing here.
     */
    public AuditQuestionViewHolder(View view) {
        super(view);

        textWithValueLayout = view.findViewById(R.id.textWithValueLayout);
        // Several ids differ from their field names (searchablell, datePickerIv, RadioFaqIv,
        // cameraIv, editTextLL, spinnerEt). When an id is renamed in the layout, find the lookup
        // by the id, not by the field name.
        searchableLayout = view.findViewById(R.id.searchablell);
        searchableTv = view.findViewById(R.id.searchableTv);
        searchableDropdown = view.findViewById(R.id.searchableDropdown);
        timePickerLayout = view.findViewById(R.id.timePickerLayout);
        imageLayout = view.findViewById(R.id.imageLayout);
        datePickerLayout = view.findViewById(R.id.datePickerLayout);
        textDataLayout = view.findViewById(R.id.textDataLayout);
        selectedDateTv = view.findViewById(R.id.selectedDateTv);
        simpleTextDataView = view.findViewById(R.id.simpleTextDataView);
        datePickerIcon = view.findViewById(R.id.datePickerIv);
        radioFaqIcon = view.findViewById(R.id.RadioFaqIv);
        datePickerTv = view.findViewById(R.id.datePickerTv);
        cameraIcon = view.findViewById(R.id.cameraIv);
        imageQuestionTv = view.findViewById(R.id.imageQuestionTv);
        timePickerTv = view.findViewById(R.id.timePickerTv);
        selectedTimeTv = view.findViewById(R.id.selectedTimeTv);
        textQuestionTv = view.findViewById(R.id.textQuestionTv);
        textValue = view.findViewById(R.id.textValue);
        simpleTextView = view.findViewById(R.id.simpleTextView);
        radioLayout = view.findViewById(R.id.radioLayout);
        radioListLayout = view.findViewById(R.id.radioListLayout);
        TextView radioQusTv = view.findViewById(R.id.radioQuestionTv);
        radioListQuestionTv = view.findViewById(R.id.radioListQuestionTv);
        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        RadioButton yesRadioButton = view.findViewById(R.id.radioButton1);
        RadioButton noRadioButton = view.findViewById(R.id.radioButton2);
        spinnerLayout = view.findViewById(R.id.spinnerLayout);
        spinnerQuestionTv = view.findViewById(R.id.spinnerQuestionTv);

        spinner = view.findViewById(R.id.spinner);
        LinearLayout recyclerLayout = view.findViewById(R.id.recyclerLayout);
        TextView recyclerQuestion = view.findViewById(R.id.recylcerQuestionTv);
        RecyclerView optionsRecyclerView = view.findViewById(R.id.recylcerView);
        editTextLayout = view.findViewById(R.id.editTextLayout);

        editText = view.findViewById(R.id.editText);
        editTextInputLayout = view.findViewById(R.id.editTextLL);
        spinnerEditText = view.findViewById(R.id.spinnerEt);
        checkboxLayout = view.findViewById(R.id.checkboxLayout);
        checkboxQuestionTv = view.findViewById(R.id.checkboxQuestionTv);
        checkBoxListQuestionTv = view.findViewById(R.id.checkBoxListQuestionTv);
        CheckBox checkBox = view.findViewById(R.id.checkBox);
        // The holder sets neither the star count nor the step size, so both come from the layout.
        ratingBar = view.findViewById(R.id.ratingBar);
        ratingLayout = view.findViewById(R.id.ratingLayout);
        ratingQuestionTv = view.findViewById(R.id.ratingQuestionTv);
        simpleTextLayout = view.findViewById(R.id.simpleTextLayout);
        radioGridRecyclerView = view.findViewById(R.id.radioGridRecyclerView);
        checkBoxGridRecyclerView = view.findViewById(R.id.checkBoxGridRecyclerView);
        checkBoxListLayout = view.findViewById(R.id.checkBoxListLayout);

    }
}
