/*
 * Caches, once per row, the container, label and input view for every answer type a sub-question
 * row can show, so binding never searches the view tree again. Every field is final and is filled
 * from the row's layout in the constructor. An id missing from the inflated layout leaves its
 * field null. Binders read and write these views directly; for example, the date-set listener in
 * mode 0 writes the picked date into dateValue.
 */
package app.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Row of AuditQuestionAdapter (teach_tool_nested_list): one block per input type, of which the
 * adapter shows the one the sub-question asks for.
 */
public final class AuditQuestionInputViewHolder extends RecyclerView.ViewHolder {
    public final CardView textEmptyLayout;
    public final TextView textEmptyLabel;
    public final LinearLayout textValueLayout;
    public final TextView textValueLabel;
    public final TextView textValueView;
    public final LinearLayout searchableLayout;
    public final TextView searchableLabel;
    public final SearchableDropdown searchableDropdown;
    public final LinearLayout timeLayout;
    public final TextView timeLabel;
    public final TextView timeValue;
    public final LinearLayout dateLayout;
    public final TextView dateLabel;
    public final TextView dateValue;
    public final ImageView dateButton;
    public final LinearLayout imageLayout;
    public final TextView imageLabel;
    public final ImageView imageView;
    public final LinearLayout textDataLayout;
    public final TextView textDataLabel;
    public final LinearLayout editLayout;
    public final TextInputEditText editInput;
    public final TextInputLayout editInputLayout;
    public final LinearLayout dropdownLayout;
    public final TextView dropdownLabel;
    public final Spinner dropdownSpinner;
    public final EditText othersInput;
    public final LinearLayout ratingLayout;
    public final TextView ratingLabel;
    public final RatingBar ratingBar;
    public final LinearLayout radioLayout;
    public final TextView radioLabel;
    public final RecyclerView radioRecycler;
    public final ImageView faqButton;
    public final LinearLayout radioGroupLayout;
    public final LinearLayout checkBoxLayout;
    public final TextView checkBoxLabel;
    public final TextView checkBoxTitle;
    public final RecyclerView checkBoxRecycler;
    public final LinearLayout switchLayout;

    public AuditQuestionInputViewHolder(View view) {
        super(view);
        textEmptyLayout = view.findViewById(R.id.simpleTextLayout);
        textEmptyLabel = view.findViewById(R.id.simpleTextView);
        textValueLayout = view.findViewById(R.id.textWithValueLayout);
        // textValueLabel and textValueView pair a question's text with the value shown for it,
        // both inside textWithValueLayout.
        textValueLabel = view.findViewById(R.id.textQuestionTv);
        textValueView = view.findViewById(R.id.textValue);
        searchableLayout = view.findViewById(R.id.searchablell);
        searchableLabel = view.findViewById(R.id.searchableTv);
        searchableDropdown = view.findViewById(R.id.searchableDropdown);
        timeLayout = view.findViewById(R.id.timePickerLayout);
        timeLabel = view.findViewById(R.id.timePickerTv);
        timeValue = view.findViewById(R.id.selectedTimeTv);
        dateLayout = view.findViewById(R.id.datePickerLayout);
        dateLabel = view.findViewById(R.id.datePickerTv);
        dateValue = view.findViewById(R.id.selectedDateTv);
        // dateButton is the picker icon (datePickerIv), separate from dateValue, which is the text
        // that holds the picked date.
        dateButton = view.findViewById(R.id.datePickerIv);
        imageLayout = view.findViewById(R.id.imageLayout);
        imageLabel = view.findViewById(R.id.imageQuestionTv);
        imageView = view.findViewById(R.id.cameraIv);
        textDataLayout = view.findViewById(R.id.textDataLayout);
        textDataLabel = view.findViewById(R.id.simpleTextDataView);
        editLayout = view.findViewById(R.id.editTextLayout);
        editInput = view.findViewById(R.id.editText);
        // editInputLayout is the Material wrapper found by editTextLL; editLayout above is the
        // outer block, found by editTextLayout.
        editInputLayout = view.findViewById(R.id.editTextLL);
        dropdownLayout = view.findViewById(R.id.spinnerLayout);
        dropdownLabel = view.findViewById(R.id.spinnerQuestionTv);
        dropdownSpinner = view.findViewById(R.id.spinner);
        // othersInput is a free-text field inside the spinner block (spinnerEt), apart from the
        // spinner itself.
        othersInput = view.findViewById(R.id.spinnerEt);
        ratingLayout = view.findViewById(R.id.ratingLayout);
        ratingLabel = view.findViewById(R.id.ratingQuestionTv);
        ratingBar = view.findViewById(R.id.ratingBar);
        radioLayout = view.findViewById(R.id.radioListLayout);
        radioLabel = view.findViewById(R.id.radioListQuestionTv);
        // The radio options are listed by a RecyclerView found by radioGridRecyclerView, not by a
        // RadioGroup.
        radioRecycler = view.findViewById(R.id.radioGridRecyclerView);
        // faqButton belongs to the radio block (RadioFaqIv).
        faqButton = view.findViewById(R.id.RadioFaqIv);
        // The names here do not follow the ids: radioGroupLayout is found by R.id.radioLayout,
        // while the radioLayout field comes from radioListLayout.
        radioGroupLayout = view.findViewById(R.id.radioLayout);
        checkBoxLayout = view.findViewById(R.id.checkBoxListLayout);
        checkBoxLabel = view.findViewById(R.id.checkBoxListQuestionTv);
        // checkBoxTitle uses the same id as checkBoxLabel, so both fields refer to one view.
        checkBoxTitle = view.findViewById(R.id.checkBoxListQuestionTv);
        checkBoxRecycler = view.findViewById(R.id.checkBoxGridRecyclerView);
        // switchLayout is found by R.id.checkboxLayout, a different view from checkBoxLayout,
        // which is checkBoxListLayout.
        switchLayout = view.findViewById(R.id.checkboxLayout);
    }
}
