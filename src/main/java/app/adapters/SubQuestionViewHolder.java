/*
 * Holds the widgets of one sub-question row whose layout has one section for each answer type:
 * text with a value, a radio pair, a spinner, free text, a checkbox and a rating, plus a
 * correct-answer line. Each widget is found once by id in the constructor and exposed as a final
 * field. Visibility, values and listeners are all left to the code that binds the row.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class SubQuestionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each answer type has its own question label view, so every section carries its own prompt
     * text.
     */
    public final TextView checkboxQuestion;
    public final TextView editTextQuestion;
    public final TextView radioQuestion;
    public final TextView ratingQuestion;
    public final TextView spinnerQuestion;
    public final LinearLayout textWithValueLayout;
    public final TextView textQuestion ;
    public final TextView textValue ;
    public final TextView simpleTextView ;
    public final LinearLayout radioLayout ;
    public final RadioGroup radioGroup ;
    public final RadioButton radioButton1 ;
    public final RadioButton radioButton2 ;
    public final LinearLayout spinnerLayout ;
    public final Spinner spinner ;
    public final LinearLayout editTextLayout ;
    public final EditText editText ;
    public final LinearLayout checkboxLayout;
    public final CheckBox checkBox;
    public final RatingBar ratingBar;
    public final LinearLayout ratingLayout;
    public final TextView correctAnswerTv ;

    /**
     * Each lookup expects the inflated layout to contain that id; for a missing id findViewById
     * returns null, and the failure shows only when that field is used.
     */
    public SubQuestionViewHolder(View view)  {
        super(view);

        textWithValueLayout = (LinearLayout) view.findViewById(R.id.textWithValueLayout);
        textQuestion = (TextView) view.findViewById(R.id.textQuestionTv);
        textValue = (TextView) view.findViewById(R.id.textValue);
        simpleTextView = (TextView) view.findViewById(R.id.simpleTextView);

        // The radio section exposes its group and exactly two buttons.
        radioLayout = (LinearLayout) view.findViewById(R.id.radioLayout);
        radioQuestion = (TextView) view.findViewById(R.id.radioQuestionTv);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);

        spinnerLayout = (LinearLayout) view.findViewById(R.id.spinnerLayout);
        spinnerQuestion = (TextView) view.findViewById(R.id.spinnerQuestionTv);
        spinner = (Spinner) view.findViewById(R.id.spinner);

        LinearLayout recyclerLayout = (LinearLayout) view.findViewById(R.id.recyclerLayout);
        TextView recyclerQuestion = (TextView) view.findViewById(R.id.recylcerQuestionTv);
        RecyclerView nestedRecyclerView = (RecyclerView) view.findViewById(R.id.recylcerView);

        editTextLayout = (LinearLayout) view.findViewById(R.id.editTextLayout);
         editTextQuestion = (TextView) view.findViewById(R.id.editTextQuestionTv);
         editText = (EditText) view.findViewById(R.id.editText);

        checkboxLayout = (LinearLayout) view.findViewById(R.id.checkboxLayout);
         checkboxQuestion = (TextView) view.findViewById(R.id.checkboxQuestionTv);
         checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        // The rating section exposes the bar itself along with its layout and label.
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        ratingLayout = (LinearLayout) view.findViewById(R.id.ratingLayout);
        ratingQuestion = (TextView) view.findViewById(R.id.ratingQuestionTv);
        correctAnswerTv = (TextView) view.findViewById(R.id.correctAnswerTv);

    }
}
