/*
 * Row holder for one audit question whose layout contains one container per answer style: plain
 * text, text with a value, a two-choice radio group, a spinner, an edit box, a checkbox and a
 * rating bar. Each style has its own question label. The views are looked up once at construction
 * and made public, so the binding code can show the container it needs and fill it. The spinner's
 * selection is handled through ItemSelectionListener, which reads this holder's adapter position.
 */
package app.audit.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

/**
 * A holder does not store which answer style it shows; that is left to whichever code binds it.
 */
public final class QuestionViewHolder extends RecyclerView.ViewHolder {

    /**
     * The spinner whose selection index drives the sub-question answer, where index 0 means no
     * answer.
     */
    public final Spinner spinner;
    public final CardView simpleTextLayout;
    public final TextView simpleTextView;
    public final CheckBox checkBox;
    public final LinearLayout checkboxLayout;
    public final TextView checkboxQuestionTv;
    public final EditText editText;
    public final LinearLayout editTextLayout;
    public final TextView editTextQuestionTv;
    public final RatingBar ratingBar;
    public final LinearLayout ratingLayout;
    public final TextView ratingQuestionTv;

    /**
     * The radio style offers exactly two fixed buttons inside one group.
     */
    public final TextView radioQuestionTv;
    public final RadioGroup radioGroup;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final LinearLayout radioLayout;

    /**
     * Text-with-value style: a question label paired with a value text view.
     */
    public final LinearLayout textWithValueLayout;
    public final TextView textQuestionTv;
    public final TextView textValue;
    public final LinearLayout spinnerLayout;
    public final TextView spinnerQuestionTv;

    /**
     * Every answer-style view is found up front, so the holder can show any style without further
     * lookups when it is rebound.
     */
    public QuestionViewHolder(View itemView) {
        super(itemView);
        textWithValueLayout = itemView.findViewById(R.id.textWithValueLayout);
        textQuestionTv = itemView.findViewById(R.id.textQuestionTv);
        textValue = itemView.findViewById(R.id.textValue);
        simpleTextView = itemView.findViewById(R.id.simpleTextView);
        radioLayout = itemView.findViewById(R.id.radioLayout);
        radioQuestionTv = itemView.findViewById(R.id.radioQuestionTv);
        radioGroup = itemView.findViewById(R.id.radioGroup);
        radioButton1 = itemView.findViewById(R.id.radioButton1);
        radioButton2 = itemView.findViewById(R.id.radioButton2);
        spinnerLayout = itemView.findViewById(R.id.spinnerLayout);
        spinnerQuestionTv = itemView.findViewById(R.id.spinnerQuestionTv);
        spinner = itemView.findViewById(R.id.spinner);
        LinearLayout recyclerLayout = itemView.findViewById(R.id.recyclerLayout);
        TextView recylcerQuestionTv = itemView.findViewById(R.id.recylcerQuestionTv);
        RecyclerView recylcerView = itemView.findViewById(R.id.recylcerView);
        editTextLayout = itemView.findViewById(R.id.editTextLayout);
        editTextQuestionTv = itemView.findViewById(R.id.editTextQuestionTv);
        editText = itemView.findViewById(R.id.editText);
        checkboxLayout = itemView.findViewById(R.id.checkboxLayout);
        checkboxQuestionTv = itemView.findViewById(R.id.checkboxQuestionTv);
        checkBox = itemView.findViewById(R.id.checkBox);
        ratingBar = itemView.findViewById(R.id.ratingBar);
        ratingLayout = itemView.findViewById(R.id.ratingLayout);
        ratingQuestionTv = itemView.findViewById(R.id.ratingQuestionTv);
        // Any id missing from the inflated layout leaves its field null, with no error raised
        // here.
        simpleTextLayout = itemView.findViewById(R.id.simpleTextLayout);
    }
}
