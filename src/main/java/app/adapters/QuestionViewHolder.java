/*
 * Looks up, once per row, the views for every question type a row can show: multiple checkboxes,
 * text with a value, plain text, radio buttons, spinner, free text entry and a single checkbox.
 * Each type has its own container and question TextView, so the code that binds a row can pick the
 * matching container and fill its widgets. Nothing here decides which container is visible.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;

public final class QuestionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Nested list for the options of a multiple-checkbox question.
     */
    public final RecyclerView checkBoxList;

    public final TextView multipleCheckBoxQuestion;
    public final LinearLayout multiCheckboxLayout;
    public final TextView radioQuestion;
    public final TextView spinnerQuestion;
    public final TextView editTextQuestion;
    public final TextView checkboxQuestion;
    public final CheckBox checkBox;
    /**
     * Container of the plain-text question; it is a CardView, while the other question containers
     * are LinearLayouts.
     */
    public final CardView simpleTextLayout;

    public final LinearLayout radioLayout;

    public final TextView textQuestion;
    public final LinearLayout textWithValueLayout;
    public final TextView textValue;
    public final TextView simpleText;
    /**
     * The group and its two buttons come from the layout; this holder keeps no other radio
     * buttons.
     */
    public final RadioGroup radioGroup;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;

    public final Spinner spinner;
    public final LinearLayout spinnerLayout;
    public final LinearLayout editTextLayout;
    public final EditText editText;
    public final LinearLayout checkboxLayout;

    /**
     * findViewById returns null for an ID absent from the inflated layout, and casting null
     * succeeds. A missing view therefore shows up only as a NullPointerException when its field is
     * used, while an ID on a view of another type throws ClassCastException here instead.
     */
    public QuestionViewHolder(View view) {
        super(view);
        this.checkBoxList = (RecyclerView) view.findViewById(R.id.checkBoxRecyclerView);
        this.multipleCheckBoxQuestion = (TextView) view.findViewById(R.id.multipleCheckBoxQuestionTv);
        this.multiCheckboxLayout = (LinearLayout) view.findViewById(R.id.multiCheckboxLayout);

        this.textWithValueLayout = (LinearLayout) view.findViewById(R.id.textWithValueLayout);
        this.textQuestion = (TextView) view.findViewById(R.id.textQuestionTv);
        this.textValue = (TextView) view.findViewById(R.id.textValue);
        this.simpleText = (TextView) view.findViewById(R.id.simpleTextView);

        this.radioLayout = (LinearLayout) view.findViewById(R.id.radioLayout);
        this.radioQuestion = (TextView) view.findViewById(R.id.radioQuestionTv);
        this.radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        this.radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        this.radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);

        this.spinnerLayout = (LinearLayout) view.findViewById(R.id.spinnerLayout);
        this.spinnerQuestion = (TextView) view.findViewById(R.id.spinnerQuestionTv);
        this.spinner = (Spinner) view.findViewById(R.id.spinner);

        LinearLayout recyclerLayout = (LinearLayout) view.findViewById(R.id.recyclerLayout);
        TextView recyclerQuestion = (TextView) view.findViewById(R.id.recylcerQuestionTv);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recylcerView);

        this.editTextLayout = (LinearLayout) view.findViewById(R.id.editTextLayout);
        this.editTextQuestion = (TextView) view.findViewById(R.id.editTextQuestionTv);
        this.editText = (EditText) view.findViewById(R.id.editText);

        this.checkboxLayout = (LinearLayout) view.findViewById(R.id.checkboxLayout);
        this.checkboxQuestion = (TextView) view.findViewById(R.id.checkboxQuestionTv);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        this.simpleTextLayout = (CardView) view.findViewById(R.id.simpleTextLayout);
    }
}
