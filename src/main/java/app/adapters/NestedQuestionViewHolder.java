/*
 * Caches the views of one question row whose layout carries a section for each input kind: text
 * with a value, a plain text card, a radio pair, a spinner, an edit text, a checkbox and a rating.
 * A binding adapter can then show the matching section and fill it without further lookups. Every
 * reference is found once, in the constructor.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * ViewHolder for question items.
 */
public final class NestedQuestionViewHolder extends RecyclerView.ViewHolder {

    public final TextView checkboxQuestion;

    public final LinearLayout checkboxLayout;

    /**
     * Main free-text input of the edit-text section, separate from spinnerEditText.
     */
    public final android.widget.EditText editText;

    public final LinearLayout editTextLayout;

    public final TextView editTextQuestion;

    /**
     * A second EditText, looked up from spinnerEt, kept apart from editText so the two inputs can
     * be filled independently.
     */
    public final android.widget.EditText spinnerEditText;

    public final TextView radioQuestion;

    public final android.widget.RadioButton radioButton1;

    public final android.widget.RadioButton radioButton2;

    public final TextView ratingQuestion;

    public final RatingBar ratingBar;

    /**
     * Held alongside radioButton1 and radioButton2, so a binder can read the group's checked state
     * as well as each button.
     */
    public final RadioGroup radioGroup;

    public final LinearLayout radioLayout;

    public final CheckBox checkBox;

    public final LinearLayout ratingLayout;

    public final TextView simpleText;

    /**
     * The plain-text section is a CardView, unlike the other sections, which are LinearLayouts.
     */
    public final CardView simpleTextLayout;

    public final TextView spinnerQuestion;

    public final Spinner spinner;

    public final LinearLayout spinnerLayout;

    public final TextView textQuestion;

    public final LinearLayout textWithValueLayout;

    public final TextView textValue;

    /**
     * Each field is final and comes from findViewById on the row view. An id missing from the
     * inflated layout leaves that field null, so a binder must check before using it.
     */
    public NestedQuestionViewHolder (final View view) {
        super(view);
        this.textWithValueLayout = view.findViewById(R.id.textWithValueLayout);
        this.textQuestion = view.findViewById(R.id.textQuestionTv);
        this.textValue = view.findViewById(R.id.textValue);
        this.simpleText = view.findViewById(R.id.simpleTextView);
        this.radioLayout = view.findViewById(R.id.radioLayout);
        this.radioQuestion = view.findViewById(R.id.radioQuestionTv);
        this.radioGroup = view.findViewById(R.id.radioGroup);
        this.radioButton1 = view.findViewById(R.id.radioButton1);
        this.radioButton2 = view.findViewById(R.id.radioButton2);
        this.spinnerLayout = view.findViewById(R.id.spinnerLayout);
        this.spinnerQuestion = view.findViewById(R.id.spinnerQuestionTv);
        this.spinner = view.findViewById(R.id.spinner);
        // The recycler views are looked up but not stored
        view.findViewById(R.id.recyclerLayout);
        view.findViewById(R.id.recylcerQuestionTv);
        view.findViewById(R.id.recylcerView);
        this.editTextLayout = view.findViewById(R.id.editTextLayout);
        this.editTextQuestion = view.findViewById(R.id.editTextQuestionTv);
        this.editText = view.findViewById(R.id.editText);
        this.spinnerEditText = view.findViewById(R.id.spinnerEt);
        this.checkboxLayout = view.findViewById(R.id.checkboxLayout);
        this.checkboxQuestion = view.findViewById(R.id.checkboxQuestionTv);
        this.checkBox = view.findViewById(R.id.checkBox);
        this.ratingBar = view.findViewById(R.id.ratingBar);
        this.ratingLayout = view.findViewById(R.id.ratingLayout);
        this.ratingQuestion = view.findViewById(R.id.ratingQuestionTv);
        this.simpleTextLayout = view.findViewById(R.id.simpleTextLayout);
    }
}
