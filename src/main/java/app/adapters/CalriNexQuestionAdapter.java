/*
 * Binds a list of question items to one shared row layout that has a section for each input kind
 * (plain text, radio, edit text, spinner, checkbox, rating), showing the section the item's input
 * type picks and hiding the rest. Each question's options are pulled from a flat option list by
 * matching component id and stored back on the question, so later widget events can be mapped to
 * an option. Interactive widgets are tagged with their row position, and the adapter itself
 * listens to radio, checkbox, spinner and rating changes, writing the chosen value straight into
 * the question at that position. Listeners are detached before a row is filled and attached again
 * afterwards, so values set while filling do not reach them during the fill. A correct-answer line
 * appears under visible rows only when showCorrectAnswers is on and answerVisibility is "Y".
 */
package app.adapters;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CalriNexOptionItem;
import com.ap.schoolattendance.beans.CalriNexQuestionItem;
import com.ap.schoolattendance.workflow.RangeInputFilter;

import java.util.ArrayList;

import helpers.ViewInflater;
import android.util.TypedValue;

/**
 * One instance listens to every row's widgets. The widget that fired is told apart only by its
 * tag, which must hold the row position as an Integer.
 */
public final class CalriNexQuestionAdapter extends RecyclerView.Adapter implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, RatingBar.OnRatingBarChangeListener {
    /**
     * Question items, cast to CalriNexQuestionItem wherever they are read. Listeners write
     * submitted values into these same objects, so the caller reads the answers back from this
     * list.
     */
    public final ArrayList questions;
    public final String answerVisibility;
    public final Context context;
    /**
     * Options for all questions together. Each bind filters this list by the question's component
     * id, so its order sets the order of each question's options.
     */
    public final ArrayList optionItems;
    /**
     * Labels for the spinner bound most recently: "Select" followed by the matching option values.
     * A new list replaces it on every spinner bind.
     */
    public ArrayList spinnerLabels = new ArrayList<>();
    /**
     * Options of the radio question bound most recently. Every radio bind replaces it with a new
     * list and hands that list to the question, so earlier questions keep their own options.
     */
    public ArrayList currentOptions = new ArrayList<>();
    /**
     * Options of the spinner question bound most recently, replaced and handed to the question the
     * same way as currentOptions.
     */
    public ArrayList spinnerOptions = new ArrayList<>();
    /**
     * Must be set true, and the rows bound again, before correct answers can appear;
     * answerVisibility must also be "Y".
     */
    public boolean showCorrectAnswers = false;

    /**
     * Keeps references to the given lists, so changes the caller makes to them show up on the next
     * bind.
     */
    public CalriNexQuestionAdapter(Context context, String answerVisibility, ArrayList questions, ArrayList optionItems) {
        this.questions = questions;
        this.optionItems = optionItems;
        this.context = context;
        this.answerVisibility = answerVisibility;
    }

    @Override
    public final int getItemCount() {
        // A null question list gives zero rows, and onBindViewHolder then does nothing.
        ArrayList questions = this.questions;
        if (questions != null) {
            return questions.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast assumes onCreateViewHolder made the holder. Branches call equalsIgnoreCase on
        // inputType, isVisible, submittedValue and isEditable, so these must be non-null for each
        // item; only the rating branch tolerates a null submitted value.
        SubQuestionViewHolder subQuestionViewHolder = (SubQuestionViewHolder) viewHolder;
        ArrayList items = this.questions;
        if (items != null) {
            // Input types match case-insensitively. A type that matches none of TEXT, RADIO, EDIT,
            // SPINNER, CHECKBOX or RATING touches no section, so a recycled row keeps whatever its
            // previous bind left visible.
            if (((CalriNexQuestionItem) items.get(i)).getInputType().equalsIgnoreCase("TEXT")) {
                if (((CalriNexQuestionItem) items.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                    // An empty submitted value shows the question alone on one line. Any other
                    // value switches to the question-and-value pair; for example, name "Class"
                    // with value "5" shows both texts at the item's font size in sp.
                    if (((CalriNexQuestionItem) items.get(i)).getSubmittedValue().equalsIgnoreCase("")) {
                        subQuestionViewHolder.textWithValueLayout.setVisibility(View.GONE);
                        TextView simpleText = subQuestionViewHolder.simpleTextView;
                        simpleText.setVisibility(View.VISIBLE);
                        simpleText.setText(((CalriNexQuestionItem) items.get(i)).getComponentName());
                        simpleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((CalriNexQuestionItem) items.get(i)).getFontSize());
                    } else {
                        subQuestionViewHolder.textWithValueLayout.setVisibility(View.VISIBLE);
                        subQuestionViewHolder.simpleTextView.setVisibility(View.GONE);
                        String componentName = ((CalriNexQuestionItem) items.get(i)).getComponentName();
                        TextView questionText = subQuestionViewHolder.textQuestion;
                        questionText.setText(componentName);
                        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((CalriNexQuestionItem) items.get(i)).getFontSize());
                        String submittedValue = ((CalriNexQuestionItem) items.get(i)).getSubmittedValue();
                        TextView valueText = subQuestionViewHolder.textValue;
                        valueText.setText(submittedValue);
                        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((CalriNexQuestionItem) items.get(i)).getFontSize());
                    }
                } else {
                    // A hidden TEXT item hides both of its views, and the correct-answer check
                    // below also needs the item to be visible, so the row shows nothing.
                    subQuestionViewHolder.textWithValueLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.simpleTextView.setVisibility(View.GONE);
                }
                // Every branch ends by hiding the sections of the other types, because a recycled
                // holder may still show the section of the question it held before.
                subQuestionViewHolder.checkboxLayout.setVisibility(View.GONE);
                subQuestionViewHolder.radioLayout.setVisibility(View.GONE);
                subQuestionViewHolder.spinnerLayout.setVisibility(View.GONE);
                subQuestionViewHolder.editTextLayout.setVisibility(View.GONE);
                subQuestionViewHolder.ratingLayout.setVisibility(View.GONE);
            } else {
                ArrayList allOptions = this.optionItems;
                if (((CalriNexQuestionItem) items.get(i)).getInputType().equalsIgnoreCase("RADIO")) {
                    if (((CalriNexQuestionItem) items.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                        subQuestionViewHolder.radioLayout.setVisibility(View.VISIBLE);
                        RadioGroup radioGroup = subQuestionViewHolder.radioGroup;
                        // Detaching first keeps clearCheck and the setChecked calls below from
                        // writing into the question this recycled group was last tagged with.
                        radioGroup.setOnCheckedChangeListener(null);
                        radioGroup.clearCheck();
                        // The position tag is how onCheckedChanged finds which question to update.
                        radioGroup.setTag(Integer.valueOf(i));
                        this.currentOptions = new ArrayList();
                        if (allOptions != null) {
                            for (int j = 0; j < allOptions.size(); j++) {
                                // Component ids compare case-insensitively. Every option with a
                                // matching id is taken, in the order of the option list.
                                if (((CalriNexQuestionItem) items.get(i)).getComponentId().equalsIgnoreCase(((CalriNexOptionItem) allOptions.get(j)).getComponentId())) {
                                    this.currentOptions.add((CalriNexOptionItem) allOptions.get(j));
                                }
                            }
                        }
                        ((CalriNexQuestionItem) items.get(i)).setOptions(this.currentOptions);
                        // Only two-option questions fill and show the buttons: the first option goes to
                        // radioButton1 and the second to radioButton2. Otherwise both are hidden.
                        if (this.currentOptions.size() == 2) {
                            String optionValue = ((CalriNexOptionItem) this.currentOptions.get(0)).getOptionValue();
                            RadioButton firstButton = subQuestionViewHolder.radioButton1;
                            firstButton.setVisibility(View.VISIBLE);
                            firstButton.setText(optionValue);
                            String secondOptionValue = ((CalriNexOptionItem) this.currentOptions.get(1)).getOptionValue();
                            RadioButton secondButton = subQuestionViewHolder.radioButton2;
                            secondButton.setVisibility(View.VISIBLE);
                            secondButton.setText(secondOptionValue);
                            // The saved value picks a button by case-insensitive text. A value
                            // that matches neither option leaves both buttons unchecked after the
                            // clearCheck above.
                            if (((CalriNexQuestionItem) items.get(i)).getSubmittedValue().equalsIgnoreCase(((CalriNexOptionItem) this.currentOptions.get(0)).getOptionValue())) {
                                firstButton.setChecked(true);
                            } else if (((CalriNexQuestionItem) items.get(i)).getSubmittedValue().equalsIgnoreCase(((CalriNexOptionItem) this.currentOptions.get(1)).getOptionValue())) {
                                secondButton.setChecked(true);
                            }
                        } else {
                            // With any other option count the question text still shows, but no
                            // button can be picked, so no radio answer is recorded.
                            subQuestionViewHolder.radioButton1.setVisibility(View.GONE);
                            subQuestionViewHolder.radioButton2.setVisibility(View.GONE);
                        }
                        String componentName = ((CalriNexQuestionItem) items.get(i)).getComponentName();
                        TextView radioQuestionText = subQuestionViewHolder.radioQuestion;
                        radioQuestionText.setText(componentName);
                        radioQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((CalriNexQuestionItem) items.get(i)).getFontSize());
                        // Attached only now, after the checked state matches the saved value.
                        radioGroup.setOnCheckedChangeListener(this);
                    } else {
                        subQuestionViewHolder.radioLayout.setVisibility(View.GONE);
                    }
                    subQuestionViewHolder.checkboxLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.textWithValueLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.spinnerLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.editTextLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.ratingLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.simpleTextView.setVisibility(View.GONE);
                } else if (((CalriNexQuestionItem) items.get(i)).getInputType().equalsIgnoreCase("EDIT")) {
                    if (((CalriNexQuestionItem) items.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                        subQuestionViewHolder.editTextLayout.setVisibility(View.VISIBLE);
                        String componentName = ((CalriNexQuestionItem) items.get(i)).getComponentName();
                        TextView editQuestionText = subQuestionViewHolder.editTextQuestion;
                        editQuestionText.setText(componentName);
                        editQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((CalriNexQuestionItem) items.get(i)).getFontSize());
                        // Caps entry at the item's maximum length; for example, 3 allows at most
                        // three characters.
                        InputFilter[] lengthFilters = new InputFilter[1];
                        int maximumLength = ((CalriNexQuestionItem) items.get(i)).getMaximumLength();
                        lengthFilters[0] = new InputFilter.LengthFilter(maximumLength);
                        EditText editText = subQuestionViewHolder.editText;
                        editText.setFilters(lengthFilters);
                        editText.setInputType(((CalriNexQuestionItem) items.get(i)).getInputAllowedValues());
                        // Only for these two input type values, and only when both bounds are
                        // non-empty, the filters are replaced by a RangeInputFilter built from the
                        // bound strings. setFilters replaces the whole array, so the length cap no
                        // longer applies to such a field.
                        if (((CalriNexQuestionItem) items.get(i)).getInputAllowedValues() == 2 || ((CalriNexQuestionItem) items.get(i)).getInputAllowedValues() == 8194) {
                            if (((CalriNexQuestionItem) items.get(i)).getMinimumValue() != null && !((CalriNexQuestionItem) items.get(i)).getMinimumValue().equalsIgnoreCase("") && ((CalriNexQuestionItem) items.get(i)).getMaximumValue() != null && !((CalriNexQuestionItem) items.get(i)).getMaximumValue().equalsIgnoreCase("")) {
                                editText.setFilters(new InputFilter[]{new RangeInputFilter(((CalriNexQuestionItem) items.get(i)).getMinimumValue(), ((CalriNexQuestionItem) items.get(i)).getMaximumValue())});
                            }
                        }
                        // An isEditable value other than Y or N leaves the enabled state from the
                        // row's previous bind; the spinner, checkbox and rating branches follow
                        // the same rule.
                        if (((CalriNexQuestionItem) items.get(i)).getIsEditable().equalsIgnoreCase("Y")) {
                            editText.setEnabled(true);
                        } else if (((CalriNexQuestionItem) items.get(i)).getIsEditable().equalsIgnoreCase("N")) {
                            editText.setEnabled(false);
                        }
                        // Here the tag holds the field's current watcher, not a position. Removing
                        // it before setText keeps this question's saved text from being reported
                        // through a watcher made for the question the view showed before.
                        Object previousWatcher = editText.getTag();
                        if (previousWatcher instanceof TextWatcher) {
                            editText.removeTextChangedListener((TextWatcher) previousWatcher);
                        }
                        editText.setText(((CalriNexQuestionItem) items.get(i)).getSubmittedValue());
                        // A fresh watcher is added only after the text is set, and it is stored in
                        // the tag so the next bind can remove it.
                        TextWatcher editWatcher = new TextEditWatcher(2, this, subQuestionViewHolder);
                        editText.addTextChangedListener(editWatcher);
                        editText.setTag(editWatcher);
                    } else {
                        subQuestionViewHolder.editTextLayout.setVisibility(View.GONE);
                    }
                    subQuestionViewHolder.checkboxLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.textWithValueLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.spinnerLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.radioLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.ratingLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.simpleTextView.setVisibility(View.GONE);
                } else if (((CalriNexQuestionItem) items.get(i)).getInputType().equalsIgnoreCase("SPINNER")) {
                    if (((CalriNexQuestionItem) items.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                        subQuestionViewHolder.spinnerLayout.setVisibility(View.VISIBLE);
                        String componentName = ((CalriNexQuestionItem) items.get(i)).getComponentName();
                        TextView spinnerQuestionText = subQuestionViewHolder.spinnerQuestion;
                        spinnerQuestionText.setText(componentName);
                        spinnerQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((CalriNexQuestionItem) items.get(i)).getFontSize());
                        Spinner spinner = subQuestionViewHolder.spinner;
                        // Listener and adapter are cleared first, so swapping in the new adapter
                        // and setting the selection do not reach onItemSelected for a stale
                        // position.
                        spinner.setOnItemSelectedListener(null);
                        spinner.setAdapter(null);
                        spinner.setTag(Integer.valueOf(i));
                        this.spinnerLabels = new ArrayList();
                        this.spinnerOptions = new ArrayList();
                        // Index 0 is the placeholder, so label k+1 belongs to spinnerOptions entry
                        // k; onItemSelected relies on this offset.
                        this.spinnerLabels.add("Select");
                        if (allOptions != null) {
                            for (int j = 0; j < allOptions.size(); j++) {
                                if (((CalriNexQuestionItem) items.get(i)).getComponentId().equalsIgnoreCase(((CalriNexOptionItem) allOptions.get(j)).getComponentId())) {
                                    this.spinnerOptions.add((CalriNexOptionItem) allOptions.get(j));
                                    this.spinnerLabels.add(((CalriNexOptionItem) allOptions.get(j)).getOptionValue());
                                }
                            }
                        }
                        ((CalriNexQuestionItem) items.get(i)).setOptions(this.spinnerOptions);
                        ArrayList labels = this.spinnerLabels;
                        // The adapter receives the labels with "Select" first, and the drop-down
                        // rows use custom_spinner_item.
                        ArrayAdapter spinnerAdapter = new androidx.appcompat.app.PromptSpinnerAdapter(this.context, labels);
                        spinnerAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
                        spinner.setAdapter(spinnerAdapter);
                        if (((CalriNexQuestionItem) items.get(i)).getIsEditable().equalsIgnoreCase("Y")) {
                            spinner.setEnabled(true);
                        } else if (((CalriNexQuestionItem) items.get(i)).getIsEditable().equalsIgnoreCase("N")) {
                            spinner.setEnabled(false);
                        }
                        // A blank value after trimming selects the placeholder. Otherwise the
                        // first option whose value matches case-insensitively is selected: a saved
                        // "no" matching option index 1 ("No") selects position 2. A value matching
                        // no option leaves the selection the new adapter starts with.
                        if (!((CalriNexQuestionItem) items.get(i)).getSubmittedValue().trim().equalsIgnoreCase("")) {
                            int j = 0;
                            while (true) {
                                if (j < this.spinnerOptions.size()) {
                                    if (((CalriNexQuestionItem) items.get(i)).getSubmittedValue().equalsIgnoreCase(((CalriNexOptionItem) this.spinnerOptions.get(j)).getOptionValue())) {
                                        // position 0 holds the "Select" placeholder
                                        spinner.setSelection(j + 1);
                                        break;
                                    }
                                    j++;
                                } else {
                                    break;
                                }
                            }
                        } else {
                            spinner.setSelection(0);
                        }
                        // Attached after the selection is set, so the selection made during the
                        // bind is not passed on while the listener is off.
                        spinner.setOnItemSelectedListener(this);
                    } else {
                        subQuestionViewHolder.spinnerLayout.setVisibility(View.GONE);
                    }
                    subQuestionViewHolder.checkboxLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.textWithValueLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.radioLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.editTextLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.ratingLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.simpleTextView.setVisibility(View.GONE);
                } else if (((CalriNexQuestionItem) items.get(i)).getInputType().equalsIgnoreCase("CHECKBOX")) {
                    if (((CalriNexQuestionItem) items.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                        subQuestionViewHolder.checkboxLayout.setVisibility(View.VISIBLE);
                        String componentName = ((CalriNexQuestionItem) items.get(i)).getComponentName();
                        TextView checkboxQuestionText = subQuestionViewHolder.checkboxQuestion;
                        checkboxQuestionText.setText(componentName);
                        CheckBox checkBox = subQuestionViewHolder.checkBox;
                        // Reset to unchecked with the listener off, so a saved value other than Y
                        // or N shows unchecked and nothing is written back.
                        checkBox.setOnCheckedChangeListener(null);
                        checkBox.setChecked(false);
                        // The position tag lets the CompoundButton callback find this question.
                        checkBox.setTag(Integer.valueOf(i));
                        if (((CalriNexQuestionItem) items.get(i)).getIsEditable().equalsIgnoreCase("Y")) {
                            checkBox.setEnabled(true);
                        } else if (((CalriNexQuestionItem) items.get(i)).getIsEditable().equalsIgnoreCase("N")) {
                            checkBox.setEnabled(false);
                        }
                        checkboxQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((CalriNexQuestionItem) items.get(i)).getFontSize());
                        if (((CalriNexQuestionItem) items.get(i)).getSubmittedValue().equalsIgnoreCase("Y")) {
                            checkBox.setChecked(true);
                        } else if (((CalriNexQuestionItem) items.get(i)).getSubmittedValue().equalsIgnoreCase("N")) {
                            checkBox.setChecked(false);
                        }
                        checkBox.setOnCheckedChangeListener(this);
                    } else {
                        subQuestionViewHolder.checkboxLayout.setVisibility(View.GONE);
                    }
                    subQuestionViewHolder.radioLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.textWithValueLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.spinnerLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.editTextLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.ratingLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.simpleTextView.setVisibility(View.GONE);
                } else if (((CalriNexQuestionItem) items.get(i)).getInputType().equalsIgnoreCase("RATING")) {
                    if (((CalriNexQuestionItem) items.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                        subQuestionViewHolder.ratingLayout.setVisibility(View.VISIBLE);
                        String componentName = ((CalriNexQuestionItem) items.get(i)).getComponentName();
                        TextView ratingQuestionText = subQuestionViewHolder.ratingQuestion;
                        ratingQuestionText.setText(componentName);
                        RatingBar ratingBar = subQuestionViewHolder.ratingBar;
                        ratingBar.setOnRatingBarChangeListener(null);
                        // The position tag lets onRatingChanged find this question; the listener
                        // stays off until the saved rating is shown.
                        ratingBar.setTag(Integer.valueOf(i));
                        if (((CalriNexQuestionItem) items.get(i)).getIsEditable().equalsIgnoreCase("Y")) {
                            ratingBar.setEnabled(true);
                        } else if (((CalriNexQuestionItem) items.get(i)).getIsEditable().equalsIgnoreCase("N")) {
                            ratingBar.setEnabled(false);
                        }
                        ratingQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ((CalriNexQuestionItem) items.get(i)).getFontSize());
                        // A null or empty saved value shows 0 stars. Any other value goes through
                        // Float.parseFloat, which throws NumberFormatException for non-numeric
                        // text such as "good" and fails the bind.
                        float rating = 0.0f;
                        if (((CalriNexQuestionItem) items.get(i)).getSubmittedValue() != null && !((CalriNexQuestionItem) items.get(i)).getSubmittedValue().equalsIgnoreCase("")) {
                            rating = Float.parseFloat(((CalriNexQuestionItem) items.get(i)).getSubmittedValue());
                        }
                        ratingBar.setRating(rating);
                        ratingBar.setOnRatingBarChangeListener(this);
                    } else {
                        subQuestionViewHolder.ratingLayout.setVisibility(View.GONE);
                    }
                    subQuestionViewHolder.radioLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.textWithValueLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.spinnerLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.editTextLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.checkboxLayout.setVisibility(View.GONE);
                    subQuestionViewHolder.simpleTextView.setVisibility(View.GONE);
                }
            }
            // The correct answer shows only when all of these hold: the flag is on, the item is
            // visible, answerVisibility is "Y" (it must be non-null), and the answer is non-empty.
            // The early return skips the hiding below.
            if (this.showCorrectAnswers && ((CalriNexQuestionItem) items.get(i)).getIsVisible().equalsIgnoreCase("Y") && this.answerVisibility.equalsIgnoreCase("Y") && ((CalriNexQuestionItem) items.get(i)).getCorrectAnswer() != null && !((CalriNexQuestionItem) items.get(i)).getCorrectAnswer().equalsIgnoreCase("")) {
                subQuestionViewHolder.correctAnswerTv.setVisibility(View.VISIBLE);
                String correctAnswer = ((CalriNexQuestionItem) items.get(i)).getCorrectAnswer();
                subQuestionViewHolder.correctAnswerTv.setText(correctAnswer);
                return;
            }
            subQuestionViewHolder.correctAnswerTv.setVisibility(View.GONE);
        }
    }

    /**
     * Checkbox callback. It writes "Y" when checked and "N" when unchecked into the question at
     * the box's tagged position, the same values the bind reads back.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((CalriNexQuestionItem) this.questions.get(((Integer) compoundButton.getTag()).intValue())).setSubmittedValue(isChecked ? "Y" : "N");
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the id of radioButton2 selects the second option. radioButton1 and any other id map
        // to the first option.
        int firstButtonId = R.id.radioButton1;
        boolean isSecond = false;
        if (i != firstButtonId && i == R.id.radioButton2) {
            isSecond = true;
        }
        // The chosen option's value becomes the submitted value; for example, "Yes" when the first
        // of ["Yes", "No"] is picked. Index 1 exists because the buttons are shown only for
        // two-option questions.
        ArrayList items = this.questions;
        ((CalriNexQuestionItem) items.get(((Integer) radioGroup.getTag()).intValue())).setSubmittedValue(((CalriNexOptionItem) ((CalriNexQuestionItem) items.get(((Integer) radioGroup.getTag()).intValue())).getOptions().get(isSecond ? 1 : 0)).getOptionValue());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same layout, and onBindViewHolder decides which section is
        // visible.
        View itemView = ViewInflater.inflate(viewGroup, R.layout.teach_tool_question_item, viewGroup, false);
        return new SubQuestionViewHolder(itemView);
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // A position p above 0 maps to option p-1 of the options stored on the tagged question;
        // for example, position 2 stores the second option's value and id. The placeholder clears
        // both fields together.
        ArrayList items = this.questions;
        // position 0 is the "Select" placeholder, so it clears the answer
        if (position == 0 || this.spinnerOptions == null) {
            ((CalriNexQuestionItem) items.get(((Integer) adapterView.getTag()).intValue())).setSubmittedValue("");
            ((CalriNexQuestionItem) items.get(((Integer) adapterView.getTag()).intValue())).setSubmittedOptionId("");
            return;
        }
        ((CalriNexQuestionItem) items.get(((Integer) adapterView.getTag()).intValue())).setSubmittedValue(((CalriNexQuestionItem) items.get(((Integer) adapterView.getTag()).intValue())).getOptions().get(position - 1).getOptionValue());
        ((CalriNexQuestionItem) items.get(((Integer) adapterView.getTag()).intValue())).setSubmittedOptionId(((CalriNexQuestionItem) items.get(((Integer) adapterView.getTag()).intValue())).getOptions().get(position - 1).getOptionId());
    }

    /**
     * A lost selection is treated like the placeholder: both the value and the option id are
     * cleared.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        ArrayList items = this.questions;
        ((CalriNexQuestionItem) items.get(((Integer) adapterView.getTag()).intValue())).setSubmittedValue("");
        ((CalriNexQuestionItem) items.get(((Integer) adapterView.getTag()).intValue())).setSubmittedOptionId("");
    }

    /**
     * Stores the rating as its float string, for example 3.5 stars as "3.5" and 4 as "4.0", which
     * the rating bind parses back. The fromUser flag does not change what is stored.
     */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        ((CalriNexQuestionItem) this.questions.get(((Integer) ratingBar.getTag()).intValue())).setSubmittedValue(rating + "");
    }
}
