/*
 * Renders a list of form questions in a RecyclerView and writes each answer back into that
 * question's row object. Each row's input type (TEXT, RADIO, EDIT, SPINNER, CHECKBOX or RATING)
 * picks one sub-layout to show and hides the others. For radio and spinner rows, the choices are
 * picked out of the shared option list on every bind. The adapter is itself the listener for radio
 * groups, checkboxes, spinners and rating bars. Each widget carries its row position as a tag, so
 * a callback can find and update the right row. In mode 1, some answers also change other rows: a
 * "Yes" or "No" radio answer hides or reveals sibling rows and rebinds the list, and choosing
 * "Others" in a spinner reveals a free-text field.
 */
package com.ap.schoolattendance.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.beans.CalriNexOptionItem;
import com.ap.schoolattendance.beans.CalriNexQuestionItem;
import com.ap.schoolattendance.workflow.InputMinMaxFilter;
import com.ap.schoolattendance.workflow.CalriNexQuizActivity;

import java.util.ArrayList;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.text.InputType;

/**
 * One adapter for two row models, chosen once by classId. The raw lists hold CalriNexQuestionItem
 * and CalriNexOptionItem in mode 0, and SubQuestions and OptionsModel in mode 1. The casts in
 * bind and in the listeners depend on that pairing.
 */
public final class CalriNexQuizAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, RatingBar.OnRatingBarChangeListener {
    // 0: teach tool quiz questions, 1: nested sub-questions
    public final int classId;

    /**
     * In mode 0, spinner rows cast this to CalriNexQuizActivity. The no-arg constructor leaves it
     * null, so it must be assigned before any row is bound.
     */
    public Context context;
    /**
     * Row objects, held by reference: the constructor stores the caller's list itself. Bind reads
     * each row, and the listeners and text watchers change rows in place. The caller can therefore
     * read answers straight from this list.
     */
    public ArrayList recyclerData;
    /**
     * Spinner labels for the row bound most recently. Each spinner bind replaces this list: index
     * 0 is the "Select" hint and each later index is one matching option's label.
     */
    public ArrayList spinnerList;
    /**
     * Radio options matched for the row bound most recently, replaced on every radio bind. Later
     * binds overwrite it, so callbacks read options from the row (mode 0) or from the group's
     * keyed tag (mode 1), not from this field.
     */
    public ArrayList radioList;
    /**
     * Options for every question in one flat list. Bind picks out a row's options by comparing
     * component ids case-insensitively; mode 1 also compares sub-component option ids.
     */
    public ArrayList optionItems;
    /**
     * Compared against "Y" and "N". In mode 0, "Y" allows the correct answer to be shown after
     * submission. In mode 1, it enables ("Y") or disables ("N") every input control; any other
     * value leaves the control's enabled state unchanged.
     */
    public String displayCorrectAnswers;
    /**
     * Option objects matching the most recently bound spinner row, kept in the same order as
     * spinnerList after its hint. Option i here is spinner position i + 1.
     */
    public ArrayList spinnerOptions;
    /**
     * In mode 0, this gates the correct-answer line and nothing in the class sets it, so the
     * caller must set it and rebind. In mode 1, spinner binds reset it to false, and the spinner
     * callbacks set it to whether the chosen value differs from the stored one.
     */
    public boolean isSubmitted;

    /**
     * Builds a mode 1 adapter. It creates empty working lists, and it stores the row and option
     * lists by reference without copying them.
     */
    public CalriNexQuizAdapter(ArrayList _list, ArrayList _optionsList, Context context, String displayCorrectAnswers) {
        this.classId = 1;
        spinnerList = new ArrayList<>();
        radioList = new ArrayList<>();
        spinnerOptions = new ArrayList<>();
        isSubmitted = false;
        recyclerData = _list;
        optionItems = _optionsList;
        this.context = context;
        this.displayCorrectAnswers = displayCorrectAnswers;
    }

    /**
     * Builds a mode 0 adapter. Every list, the context and displayCorrectAnswers stay null until
     * the caller assigns the public fields. While recyclerData is null, the item count is 0 and
     * nothing is bound.
     */
    public CalriNexQuizAdapter() {
        classId = 0;
    }

    /**
     * Inflates a layout and stores its views in a holder. Mode 0 uses teach_tool_question_item;
     * any other classId uses nested_item_list. All widgets for every input type are looked up once
     * here, so onBindViewHolder only switches their visibility.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (classId) {
            default:
            // The nested holder also gets spinnerEt (the "Others" text field) and
            // simpleTextLayout, which mode 1 binding uses. It has no correct-answer view.
            case 1: {
                View itemView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.nested_item_list,
                                parent, false);
                SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder nestedHolder = new SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder(itemView);
                nestedHolder.textWithValueLayout = itemView.findViewById(R.id.textWithValueLayout);
                nestedHolder.questionTv = itemView.findViewById(R.id.textQuestionTv);
                nestedHolder.textValue = itemView.findViewById(R.id.textValue);
                nestedHolder.simpleTextView = itemView.findViewById(R.id.simpleTextView);
                nestedHolder.radioLayout = itemView.findViewById(R.id.radioLayout);
                nestedHolder.radioQuestionTv = itemView.findViewById(R.id.radioQuestionTv);
                nestedHolder.radioGroup = itemView.findViewById(R.id.radioGroup);
                nestedHolder.radioButton1 = itemView.findViewById(R.id.radioButton1);
                nestedHolder.radioButton2 = itemView.findViewById(R.id.radioButton2);
                nestedHolder.spinnerLayout = itemView.findViewById(R.id.spinnerLayout);
                nestedHolder.spinnerQuestionTv = itemView.findViewById(R.id.spinnerQuestionTv);
                nestedHolder.spinner = itemView.findViewById(R.id.spinner);
                // These three views are looked up but not stored in the holder, so binding never
                // reaches them.
                LinearLayout recyclerLayout = itemView.findViewById(R.id.recyclerLayout);
                TextView recyclerQuestionTv = itemView.findViewById(R.id.recylcerQuestionTv);
                RecyclerView recylcerView = itemView.findViewById(R.id.recylcerView);
                nestedHolder.editTextLayout = itemView.findViewById(R.id.editTextLayout);
                nestedHolder.editTextQuestionTv = itemView.findViewById(R.id.editTextQuestionTv);
                nestedHolder.editText = itemView.findViewById(R.id.editText);
                nestedHolder.spinnerEt = itemView.findViewById(R.id.spinnerEt);
                nestedHolder.checkboxLayout = itemView.findViewById(R.id.checkboxLayout);
                nestedHolder.checkboxQuestionTv = itemView.findViewById(R.id.checkboxQuestionTv);
                nestedHolder.checkBox = itemView.findViewById(R.id.checkBox);
                nestedHolder.ratingBar = itemView.findViewById(R.id.ratingBar);
                nestedHolder.ratingLayout = itemView.findViewById(R.id.ratingLayout);
                nestedHolder.ratingQuestionTv = itemView.findViewById(R.id.ratingQuestionTv);
                nestedHolder.simpleTextLayout = itemView.findViewById(R.id.simpleTextLayout);

                return nestedHolder;
            }
            case 0: {
                View itemView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.teach_tool_question_item,
                                parent,false);
                // The quiz holder gets correctAnswerTv, which is shown only after submission. It
                // has no spinnerEt or simpleTextLayout.
                CalriNexQuizAdapter.CalriNexQuizViewHolder quizHolder = new CalriNexQuizAdapter.CalriNexQuizViewHolder(itemView);
                quizHolder.textWithValueLayout = itemView.findViewById(R.id.textWithValueLayout);
                quizHolder.questionTv = itemView.findViewById(R.id.textQuestionTv);
                quizHolder.textValue = itemView.findViewById(R.id.textValue);
                quizHolder.simpleTextView = itemView.findViewById(R.id.simpleTextView);
                quizHolder.radioLayout = itemView.findViewById(R.id.radioLayout);
                quizHolder.radioQuestionTv = itemView.findViewById(R.id.radioQuestionTv);
                quizHolder.radioGroup = itemView.findViewById(R.id.radioGroup);
                quizHolder.radioButton1 = itemView.findViewById(R.id.radioButton1);
                quizHolder.radioButton2 = itemView.findViewById(R.id.radioButton2);
                quizHolder.spinnerLayout = itemView.findViewById(R.id.spinnerLayout);
                quizHolder.spinnerQuestionTv = itemView.findViewById(R.id.spinnerQuestionTv);
                quizHolder.spinner = itemView.findViewById(R.id.spinner);
                LinearLayout recyclerLayout = itemView.findViewById(R.id.recyclerLayout);
                TextView recyclerQuestionTv = itemView.findViewById(R.id.recylcerQuestionTv);
                RecyclerView recylcerView = itemView.findViewById(R.id.recylcerView);
                quizHolder.editTextLayout = itemView.findViewById(R.id.editTextLayout);
                quizHolder.editTextQuestionTv = itemView.findViewById(R.id.editTextQuestionTv);
                quizHolder.editText = itemView.findViewById(R.id.editText);
                quizHolder.checkboxLayout = itemView.findViewById(R.id.checkboxLayout);
                quizHolder.checkboxQuestionTv = itemView.findViewById(R.id.checkboxQuestionTv);
                quizHolder.checkBox = itemView.findViewById(R.id.checkBox);
                quizHolder.ratingBar = itemView.findViewById(R.id.ratingBar);
                quizHolder.ratingLayout = itemView.findViewById(R.id.ratingLayout);
                quizHolder.ratingQuestionTv = itemView.findViewById(R.id.ratingQuestionTv);
                quizHolder.correctAnswerTv = itemView.findViewById(R.id.correctAnswerTv);

                return quizHolder;
            }
        }
    }

    /**
     * Binds one row. The row's input type string (compared case-insensitively) chooses a branch.
     * That branch shows its layout only when isVisible is "Y", fills it, and then hides every
     * other layout. A recycled view may have had a different type, so every layout must be set
     * each time. A row whose type matches none of the six names is left showing whatever the
     * recycled view last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (classId) {
            case 0: {
                CalriNexQuizAdapter.CalriNexQuizViewHolder quizHolder = (CalriNexQuizAdapter.CalriNexQuizViewHolder) holder;
                // Both lists are cast from the raw fields. A list holding the wrong bean type
                // would fail only when an element is read.
                ArrayList<CalriNexOptionItem> list = this.optionItems;
                ArrayList<CalriNexQuestionItem> dataList = this.recyclerData;
                if (dataList != null) {
                    // Text
                    if (dataList.get(position).getInputType().equalsIgnoreCase("TEXT")) {
                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            // A TEXT row with no submitted value shows only its label, in
                            // simpleTextView. A row with a value shows the label and the value
                            // side by side, both in the row's font size.
                            if (dataList.get(position).getSubmittedValue().equalsIgnoreCase("")) {
                                quizHolder.textWithValueLayout.setVisibility(View.GONE);
                                quizHolder.simpleTextView.setVisibility(View.VISIBLE);
                                quizHolder.simpleTextView.setText(dataList.get(position).getComponentName());
                                quizHolder.simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataList.get(position).getFontSize());
                            } else {
                                quizHolder.textWithValueLayout.setVisibility(View.VISIBLE);
                                quizHolder.simpleTextView.setVisibility(View.GONE);
                                quizHolder.questionTv.setText(dataList.get(position).getComponentName());
                                quizHolder.questionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataList.get(position).getFontSize());
                                quizHolder.textValue.setText(dataList.get(position).getSubmittedValue());
                                quizHolder.textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataList.get(position).getFontSize());
                            }
                        } else {
                            // An invisible TEXT row hides both text layouts; the lines after this
                            // hide the rest.
                            quizHolder.textWithValueLayout.setVisibility(View.GONE);
                            quizHolder.simpleTextView.setVisibility(View.GONE);
                        }
                        quizHolder.checkboxLayout.setVisibility(View.GONE);
                        quizHolder.radioLayout.setVisibility(View.GONE);
                        quizHolder.spinnerLayout.setVisibility(View.GONE);
                        quizHolder.editTextLayout.setVisibility(View.GONE);
                        quizHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("RADIO")) {
                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            quizHolder.radioLayout.setVisibility(View.VISIBLE);
                            // The listener is detached before clearCheck and before the stored
                            // answer is restored. Otherwise those programmatic changes would call
                            // onCheckedChanged and overwrite the row's stored answer.
                            quizHolder.radioGroup.setOnCheckedChangeListener(null);
                            quizHolder.radioGroup.clearCheck();
                            // The position tag is how onCheckedChanged finds the row. It must be
                            // set on every bind because the view may have been recycled from
                            // another position.
                            quizHolder.radioGroup.setTag(position);
                            radioList = new ArrayList<>();
                            // Picks this question's options out of the shared list by component
                            // id, in list order. An empty or null option list leaves the row with
                            // no options.
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (dataList.get(position).getComponentId().equalsIgnoreCase(list.get(i).getComponentId())) {
                                        radioList.add(list.get(i));
                                    }
                                }
                            }
                            // The row keeps its own option list. In mode 0, onCheckedChanged and
                            // onItemSelected look options up through the row, not through the
                            // shared field.
                            dataList.get(position).setOptions(radioList);
                            // Labels and the restored check are set only when exactly two options
                            // match. The stored answer is compared with each label
                            // case-insensitively; for example, a stored "yes" checks the button
                            // labelled "Yes". No match leaves both buttons cleared.
                            if (radioList.size() == 2) {
                                quizHolder.radioButton1.setText(((CalriNexOptionItem) radioList.get(0)).getOptionValue());
                                quizHolder.radioButton2.setText(((CalriNexOptionItem) radioList.get(1)).getOptionValue());
                                if (dataList.get(position).getSubmittedValue().equalsIgnoreCase(((CalriNexOptionItem) radioList.get(0)).getOptionValue())) {
                                    quizHolder.radioButton1.setChecked(true);
                                } else if (dataList.get(position).getSubmittedValue().equalsIgnoreCase(((CalriNexOptionItem) radioList.get(1)).getOptionValue())) {
                                    quizHolder.radioButton2.setChecked(true);
                                }
                            }
                            quizHolder.radioQuestionTv.setText(dataList.get(position).getComponentName());
                            quizHolder.radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataList.get(position).getFontSize());
                            // The listener is re-attached last, so only user taps from here on
                            // reach onCheckedChanged.
                            quizHolder.radioGroup.setOnCheckedChangeListener(this);
                        } else {
                            quizHolder.radioLayout.setVisibility(View.GONE);
                        }
                        quizHolder.simpleTextView.setVisibility(View.GONE);
                        quizHolder.checkboxLayout.setVisibility(View.GONE);
                        quizHolder.textWithValueLayout.setVisibility(View.GONE);
                        quizHolder.spinnerLayout.setVisibility(View.GONE);
                        quizHolder.editTextLayout.setVisibility(View.GONE);
                        quizHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("EDIT")) {
                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            quizHolder.editTextLayout.setVisibility(View.VISIBLE);
                            quizHolder.editTextQuestionTv.setText(dataList.get(position).getComponentName());
                            quizHolder.editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataList.get(position).getFontSize());
                            // Caps the text length at the row's maximum length, for example 10
                            // characters.
                            int maxLength = dataList.get(position).getMaximumLength();
                            quizHolder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                            // The row's numeric value is passed straight to setInputType, which
                            // decides the keyboard and the accepted characters.
                            quizHolder.editText.setInputType(dataList.get(position).getInputAllowedValues());
                            // For these two input types, when both a minimum and a maximum are
                            // given, InputMinMaxFilter takes over. setFilters replaces the whole
                            // filter array, so this drops the length filter set above.
                            if ((dataList.get(position).getInputAllowedValues() == 2 || dataList.get(position).getInputAllowedValues() == 8194)) {
                                if ((dataList.get(position).getMinimumValue() != null && !dataList.get(position).getMinimumValue().equalsIgnoreCase("")) && (dataList.get(position).getMaximumValue() != null && !dataList.get(position).getMaximumValue().equalsIgnoreCase(""))) {
                                    String min = dataList.get(position).getMinimumValue();
                                    String max = dataList.get(position).getMaximumValue();
                                    quizHolder.editText.setFilters(new InputFilter[]{new InputMinMaxFilter(min, max)});
                                }
                            }
                            // isEditable "Y" enables the field and "N" disables it. Any other
                            // value keeps the enabled state from the view's previous bind.
                            if (dataList.get(position).getIsEditable().equalsIgnoreCase("Y")) {
                                quizHolder.editText.setEnabled(true);
                            } else if (dataList.get(position).getIsEditable().equalsIgnoreCase("N")) {
                                quizHolder.editText.setEnabled(false);
                            }
                            // The previous bind's watcher is removed and the stored value is loaded
                            // before this bind's watcher is added, so loading it does not pass
                            // through any watcher.
                            if (quizHolder.editText.getTag() instanceof TextWatcher) {
                                quizHolder.editText.removeTextChangedListener((TextWatcher) quizHolder.editText.getTag());
                            }
                            quizHolder.editText.setText(dataList.get(position).getSubmittedValue());


                            // A watcher is added on every bind, replacing the previous one. It
                            // writes the full text into the row at the position it captured.
                            TextWatcher watcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    // Nothing
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    ((CalriNexQuestionItem) recyclerData.get(position)).setSubmittedValue(quizHolder.editText.getText().toString());

                                }
                            };
                            quizHolder.editText.addTextChangedListener(watcher);
                            // The watcher is kept in the view's plain tag so the next bind of this
                            // view can find and remove it.
                            quizHolder.editText.setTag(watcher);

                        } else {
                            quizHolder.editTextLayout.setVisibility(View.GONE);
                        }
                        quizHolder.simpleTextView.setVisibility(View.GONE);
                        quizHolder.checkboxLayout.setVisibility(View.GONE);
                        quizHolder.textWithValueLayout.setVisibility(View.GONE);
                        quizHolder.spinnerLayout.setVisibility(View.GONE);
                        quizHolder.radioLayout.setVisibility(View.GONE);
                        quizHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("SPINNER")) {
                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            quizHolder.spinnerLayout.setVisibility(View.VISIBLE);
                            quizHolder.spinnerQuestionTv.setText(dataList.get(position).getComponentName());
                            quizHolder.spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataList.get(position).getFontSize());
                            // The listener is detached and the adapter cleared before the new
                            // adapter and selection are set. Otherwise setting them up could
                            // report a selection and overwrite the stored answer.
                            quizHolder.spinner.setOnItemSelectedListener(null);
                            quizHolder.spinner.setAdapter(null);
                            quizHolder.spinner.setTag(position);
                            spinnerList = new ArrayList<>();
                            spinnerOptions = new ArrayList<>();
                            // Index 0 is a "Select" hint, so option i appears at spinner position
                            // i + 1. For example, options [A, B] give labels ["Select", "A", "B"].
                            spinnerList.add("Select");
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (dataList.get(position).getComponentId().equalsIgnoreCase(list.get(i).getComponentId())) {
                                        spinnerOptions.add(list.get(i));
                                        spinnerList.add(list.get(i).getOptionValue());
                                    }
                                }
                            }
                            // Stores this row's matched options on the row. onItemSelected maps a
                            // spinner position p to option p - 1 of this list.
                            dataList.get(position).setOptions(spinnerOptions);
                            // The cast requires the adapter to be built with a
                            // CalriNexQuizActivity context. Any other context throws
                            // ClassCastException here.
                            ArrayAdapter mAdapter = new ArrayAdapter((CalriNexQuizActivity) context, android.R.layout.simple_spinner_item, spinnerList) {
                                @Override
                                public boolean isEnabled(int position) {
                                    // Position 0 is the "Select" hint. Disabling it means the
                                    // dropdown never offers it, though it can still be the current
                                    // selection.
                                    if (position == 0) {
                                        // Disable the first item from Spinner
                                        // First item will be use for hint
                                        return false;
                                    } else {
                                        return true;
                                    }
                                }

                                @Override
                                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                    View mView = super.getDropDownView(position, convertView, parent);
                                    TextView mTextView = (TextView) mView;
                                    if (position == 0) {
                                        mTextView.setTextColor(Color.BLACK);
                                    } else {
                                        mTextView.setTextColor(Color.BLACK);
                                    }
                                    return mView;
                                }
                            };
                            // The closed spinner uses the platform's simple_spinner_item, while
                            // the open list uses custom_spinner_item.
                            mAdapter.setDropDownViewResource(R.layout.custom_spinner_item);
                            quizHolder.spinner.setAdapter(mAdapter);
                            if (dataList.get(position).getIsEditable().equalsIgnoreCase("Y")) {
                                quizHolder.spinner.setEnabled(true);
                            } else if (dataList.get(position).getIsEditable().equalsIgnoreCase("N")) {
                                quizHolder.spinner.setEnabled(false);
                            }
                            // Restores the stored answer by matching it case-insensitively against
                            // the option labels, shifted by one for the hint. For example, a
                            // stored "b" with options [A, B] selects position 2. A blank stored
                            // value selects the hint.
                            if (!dataList.get(position).getSubmittedValue().trim().equalsIgnoreCase("")) {
                                for (int i = 0; i < spinnerOptions.size(); i++) {
                                    if (dataList.get(position).getSubmittedValue().equalsIgnoreCase(((CalriNexOptionItem) spinnerOptions.get(i)).getOptionValue())) {
                                        quizHolder.spinner.setSelection(i + 1);
                                        break;
                                    }
                                }

                            } else {
                                quizHolder.spinner.setSelection(0);
                            }
                            // Attached after setSelection. Spinners report their current selection
                            // through the listener, so at that point onItemSelected may store the
                            // same restored value again.
                            quizHolder.spinner.setOnItemSelectedListener(this);
                        } else {
                            quizHolder.spinnerLayout.setVisibility(View.GONE);
                        }
                        quizHolder.simpleTextView.setVisibility(View.GONE);
                        quizHolder.checkboxLayout.setVisibility(View.GONE);
                        quizHolder.textWithValueLayout.setVisibility(View.GONE);
                        quizHolder.radioLayout.setVisibility(View.GONE);
                        quizHolder.editTextLayout.setVisibility(View.GONE);
                        quizHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("CHECKBOX")) {
                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            quizHolder.checkboxLayout.setVisibility(View.VISIBLE);
                            quizHolder.checkboxQuestionTv.setText(dataList.get(position).getComponentName());
                            // The listener is detached first and the box is unchecked. This way a
                            // recycled view starts from false without writing "N" into the row.
                            quizHolder.checkBox.setOnCheckedChangeListener(null);
                            quizHolder.checkBox.setChecked(false);
                            quizHolder.checkBox.setTag(position);
                            if (dataList.get(position).getIsEditable().equalsIgnoreCase("Y")) {
                                quizHolder.checkBox.setEnabled(true);
                            } else if (dataList.get(position).getIsEditable().equalsIgnoreCase("N")) {
                                quizHolder.checkBox.setEnabled(false);
                            }
                            quizHolder.checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataList.get(position).getFontSize());
                            // Stored values are "Y" or "N", matched case-insensitively. Anything
                            // else, including an empty value, leaves the box unchecked.
                            if (dataList.get(position).getSubmittedValue().equalsIgnoreCase("Y")) {
                                quizHolder.checkBox.setChecked(true);
                            } else if (dataList.get(position).getSubmittedValue().equalsIgnoreCase("N")) {
                                quizHolder.checkBox.setChecked(false);
                            }
                            quizHolder.checkBox.setOnCheckedChangeListener(this);
                        } else {
                            quizHolder.checkboxLayout.setVisibility(View.GONE);
                        }
                        quizHolder.simpleTextView.setVisibility(View.GONE);
                        quizHolder.radioLayout.setVisibility(View.GONE);
                        quizHolder.textWithValueLayout.setVisibility(View.GONE);
                        quizHolder.spinnerLayout.setVisibility(View.GONE);
                        quizHolder.editTextLayout.setVisibility(View.GONE);
                        quizHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("RATING")) {
                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            quizHolder.ratingLayout.setVisibility(View.VISIBLE);
                            quizHolder.ratingQuestionTv.setText(dataList.get(position).getComponentName());
                            // The listener is detached before setRating. Otherwise restoring the
                            // stored rating would call onRatingChanged and write it back as text.
                            quizHolder.ratingBar.setOnRatingBarChangeListener(null);
                            quizHolder.ratingBar.setTag(position);
                            if (dataList.get(position).getIsEditable().equalsIgnoreCase("Y")) {
                                quizHolder.ratingBar.setEnabled(true);
                            } else if (dataList.get(position).getIsEditable().equalsIgnoreCase("N")) {
                                quizHolder.ratingBar.setEnabled(false);
                            }
                            quizHolder.ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataList.get(position).getFontSize());

                            // The rating is stored as text and parsed back, so "3.5" shows three
                            // and a half stars. A null or empty value shows 0. A non-numeric value
                            // throws NumberFormatException.
                            if (dataList.get(position).getSubmittedValue() != null && !dataList.get(position).getSubmittedValue().equalsIgnoreCase("")) {
                                float result = Float.parseFloat(dataList.get(position).getSubmittedValue());
                                quizHolder.ratingBar.setRating(result);
                            } else {
                                quizHolder.ratingBar.setRating(0);
                            }
                            quizHolder.ratingBar.setOnRatingBarChangeListener(this);
                        } else {
                            quizHolder.ratingLayout.setVisibility(View.GONE);
                        }
                        quizHolder.simpleTextView.setVisibility(View.GONE);
                        quizHolder.radioLayout.setVisibility(View.GONE);
                        quizHolder.textWithValueLayout.setVisibility(View.GONE);
                        quizHolder.spinnerLayout.setVisibility(View.GONE);
                        quizHolder.editTextLayout.setVisibility(View.GONE);
                        quizHolder.checkboxLayout.setVisibility(View.GONE);
                    }
                    // The correct answer shows only when all of these hold: the quiz is submitted,
                    // the row is visible, the caller allowed correct answers, and the row has a
                    // non-empty correct answer. isSubmitted is checked first, so
                    // displayCorrectAnswers is read only after submission.
                    if (isSubmitted && dataList.get(position).getIsVisible().equalsIgnoreCase("Y") && displayCorrectAnswers.equalsIgnoreCase("Y")) {
                        if (dataList.get(position).getCorrectAnswer() != null && !dataList.get(position).getCorrectAnswer().equalsIgnoreCase("")) {
                            quizHolder.correctAnswerTv.setVisibility(View.VISIBLE);
                            quizHolder.correctAnswerTv.setText(dataList.get(position).getCorrectAnswer());
                        } else {
                            quizHolder.correctAnswerTv.setVisibility(View.GONE);
                        }
                    } else {
                        quizHolder.correctAnswerTv.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 1: {
                // Mode 1 binding mirrors mode 0. The differences: labels come from the
                // sub-component name, values from getValue, and font sizes arrive as text. Input
                // controls are enabled or disabled by displayCorrectAnswers instead of a per-row
                // flag.
                SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder nestedHolder = (SVNestedRecyclerViewAdapter$SVNestedAdapterViewHolder) holder;
                String displayCorrectAnswers = this.displayCorrectAnswers;
                ArrayList<OptionsModel> optionsList = this.optionItems;
                ArrayList<SubQuestions> dataList = this.recyclerData;
                if (dataList != null) {
                    // Text
                    if (dataList.get(position).getInputType().equalsIgnoreCase("TEXT")) {
                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            // An empty value shows the label alone, in simpleTextLayout. Otherwise
                            // the label and value show together. Font size is parsed from text, so
                            // a non-numeric size throws NumberFormatException.
                            if (dataList.get(position).getValue().equalsIgnoreCase("")) {
                                nestedHolder.simpleTextLayout.setVisibility(View.VISIBLE);
                                nestedHolder.textWithValueLayout.setVisibility(View.GONE);
                                nestedHolder.simpleTextView.setText(dataList.get(position).getSubComponentName());
                                nestedHolder.simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(dataList.get(position).getFontSize()));
                            } else {
                                nestedHolder.textWithValueLayout.setVisibility(View.VISIBLE);
                                nestedHolder.simpleTextLayout.setVisibility(View.GONE);
                                nestedHolder.questionTv.setText(dataList.get(position).getSubComponentName());
                                nestedHolder.questionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(dataList.get(position).getFontSize()));
                                nestedHolder.textValue.setText(dataList.get(position).getValue());
                                nestedHolder.textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(dataList.get(position).getFontSize()));
                            }
                        } else {
                            nestedHolder.textWithValueLayout.setVisibility(View.GONE);
                            nestedHolder.simpleTextLayout.setVisibility(View.GONE);
                        }
                        nestedHolder.checkboxLayout.setVisibility(View.GONE);
                        nestedHolder.radioLayout.setVisibility(View.GONE);
                        nestedHolder.spinnerLayout.setVisibility(View.GONE);
                        nestedHolder.editTextLayout.setVisibility(View.GONE);
                        nestedHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("RADIO")) {
                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            nestedHolder.radioLayout.setVisibility(View.VISIBLE);
                            nestedHolder.radioGroup.setOnCheckedChangeListener(null);
                            nestedHolder.radioGroup.clearCheck();
                            nestedHolder.radioGroup.setTag(position);
                            radioList = new ArrayList<>();
                            // The option list is stored under a keyed tag, separate from the
                            // position tag. onCheckedChanged reads this row's options from the
                            // group itself, because the shared radioList field is replaced by
                            // later binds.
                            nestedHolder.radioGroup.setTag(R.id.radioGroup, radioList);
                            if (optionsList != null) {
                                for (int i = 0; i < optionsList.size(); i++) {
                                    // An option belongs to this row only when both its component
                                    // id and its sub-component option id match, each compared
                                    // case-insensitively.
                                    if (dataList.get(position).getComponentId().equalsIgnoreCase(optionsList.get(i).getComponentId())) {
                                        if (dataList.get(position).getSubComponentOptionID().equalsIgnoreCase(optionsList.get(i).getSubComponentOptionId())) {
                                            radioList.add(optionsList.get(i));
                                        }
                                    }
                                }
                            }
                            // "Y" enables the group and both buttons; "N" disables all three so
                            // the answer is read-only.
                            if (displayCorrectAnswers.equalsIgnoreCase("Y")) {
                                nestedHolder.radioGroup.setEnabled(true);
                                nestedHolder.radioButton1.setEnabled(true);
                                nestedHolder.radioButton2.setEnabled(true);
                            } else if (displayCorrectAnswers.equalsIgnoreCase("N")) {
                                nestedHolder.radioGroup.setEnabled(false);
                                nestedHolder.radioButton1.setEnabled(false);
                                nestedHolder.radioButton2.setEnabled(false);
                            }
                            // As in mode 0, labels and the restored check are set only when
                            // exactly two options match. The check is restored by a
                            // case-insensitive comparison of the stored value with each label.
                            if (radioList.size() == 2) {
                                nestedHolder.radioButton1.setText(((OptionsModel) radioList.get(0)).getValue());
                                nestedHolder.radioButton2.setText(((OptionsModel) radioList.get(1)).getValue());
                                if (dataList.get(position).getValue().equalsIgnoreCase(((OptionsModel) radioList.get(0)).getValue())) {
                                    nestedHolder.radioButton1.setChecked(true);
                                } else if (dataList.get(position).getValue().equalsIgnoreCase(((OptionsModel) radioList.get(1)).getValue())) {
                                    nestedHolder.radioButton2.setChecked(true);
                                }
                            }
                            nestedHolder.radioQuestionTv.setText(dataList.get(position).getSubComponentName());
                            nestedHolder.radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(dataList.get(position).getFontSize()));
                            nestedHolder.radioGroup.setOnCheckedChangeListener(this);
                        } else {
                            nestedHolder.radioLayout.setVisibility(View.GONE);
                        }
                        nestedHolder.checkboxLayout.setVisibility(View.GONE);
                        nestedHolder.textWithValueLayout.setVisibility(View.GONE);
                        nestedHolder.simpleTextLayout.setVisibility(View.GONE);
                        nestedHolder.spinnerLayout.setVisibility(View.GONE);
                        nestedHolder.editTextLayout.setVisibility(View.GONE);
                        nestedHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("EDIT")) {

                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            nestedHolder.editTextLayout.setVisibility(View.VISIBLE);
                            nestedHolder.editTextQuestionTv.setText(dataList.get(position).getSubComponentName());
                            // Only this branch skips setting the size when the font size is null;
                            // the other branches parse it unconditionally.
                            if (dataList.get(position).getFontSize() != null) {
                                nestedHolder.editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(dataList.get(position).getFontSize()));
                            }
                            // The maximum length arrives as text, for example "6". An empty or
                            // null value leaves the filters unchanged; a non-numeric value throws
                            // NumberFormatException.
                            if (dataList.get(position).getMaxLength() != null && !dataList.get(position).getMaxLength().equalsIgnoreCase("")) {
                                int maxLength = Integer.parseInt(dataList.get(position).getMaxLength());
                                nestedHolder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                            }

                            // The allowed-input setting arrives as the literal Java expression
                            // text and is compared after trimming. Only the integer and decimal
                            // forms are recognised, and each installs the min/max filter when both
                            // bounds are present. Any other text leaves the input type unchanged.
                            if (dataList.get(position).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                                nestedHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                if ((dataList.get(position).getMinValue() != null && !dataList.get(position).getMinValue().equalsIgnoreCase("")) && (dataList.get(position).getMaxValue() != null && !dataList.get(position).getMaxValue().equalsIgnoreCase(""))) {
                                    String min = dataList.get(position).getMinValue();
                                    String max = dataList.get(position).getMaxValue();
                                    nestedHolder.editText.setFilters(new InputFilter[]{new InputMinMaxFilter(min, max)});
                                }
                            } else if (dataList.get(position).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                                nestedHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                if ((dataList.get(position).getMinValue() != null && !dataList.get(position).getMinValue().equalsIgnoreCase("")) && (dataList.get(position).getMaxValue() != null && !dataList.get(position).getMaxValue().equalsIgnoreCase(""))) {
                                    String min = dataList.get(position).getMinValue();
                                    String max = dataList.get(position).getMaxValue();
                                    nestedHolder.editText.setFilters(new InputFilter[]{new InputMinMaxFilter(min, max)});
                                }
                            }
                            if (displayCorrectAnswers.equalsIgnoreCase("Y")) {
                                nestedHolder.editText.setEnabled(true);
                            } else if (displayCorrectAnswers.equalsIgnoreCase("N")) {
                                nestedHolder.editText.setEnabled(false);
                            }
                            // Same order as in mode 0. The old watcher is removed before the
                            // stored value is loaded, so loading it does not write back into any
                            // row.
                            if (nestedHolder.editText.getTag() instanceof TextWatcher) {
                                nestedHolder.editText.removeTextChangedListener((TextWatcher) nestedHolder.editText.getTag());
                            }
                            nestedHolder.editText.setText(dataList.get(position).getValue());
                            TextWatcher watcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    // Nothing
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    ((SubQuestions) recyclerData.get(position)).setValue(nestedHolder.editText.getText().toString());
                                }
                            };
                            nestedHolder.editText.addTextChangedListener(watcher);
                            // Kept in the plain tag for removal on the next bind of this view.
                            nestedHolder.editText.setTag(watcher);
                        } else {
                            nestedHolder.editTextLayout.setVisibility(View.GONE);
                        }
                        nestedHolder.checkboxLayout.setVisibility(View.GONE);
                        nestedHolder.textWithValueLayout.setVisibility(View.GONE);
                        nestedHolder.simpleTextLayout.setVisibility(View.GONE);
                        nestedHolder.spinnerLayout.setVisibility(View.GONE);
                        nestedHolder.radioLayout.setVisibility(View.GONE);
                        nestedHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("SPINNER")) {

                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            nestedHolder.spinnerLayout.setVisibility(View.VISIBLE);
                            nestedHolder.spinnerQuestionTv.setText(dataList.get(position).getSubComponentName());
                            nestedHolder.spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(dataList.get(position).getFontSize()));
                            nestedHolder.spinner.setOnItemSelectedListener(null);
                            nestedHolder.spinner.setAdapter(null);
                            nestedHolder.spinner.setTag(position);
                            // Clears the change flag before the callbacks that the setup may
                            // trigger. onItemSelected then sets it fresh from the value it
                            // compares.
                            isSubmitted = false;
                            spinnerList = new ArrayList<>();
                            spinnerOptions = new ArrayList<>();
                            // This row's option objects travel with the spinner under a keyed tag.
                            // The position stays in the plain tag, so onItemSelected can read both
                            // even after later binds replace the shared fields.
                            nestedHolder.spinner.setTag(R.id.spinner, spinnerOptions);
                            spinnerList.add("Select");
                            if (optionsList != null) {
                                for (int i = 0; i < optionsList.size(); i++) {
                                    if (dataList.get(position).getComponentId().equalsIgnoreCase(optionsList.get(i).getComponentId())) {
                                        if (dataList.get(position).getSubComponentOptionID().equalsIgnoreCase(optionsList.get(i).getSubComponentOptionId())) {
                                            spinnerOptions.add(optionsList.get(i));
                                            spinnerList.add(optionsList.get(i).getValue());
                                        }
                                    }
                                }
                            }
                            // Unlike mode 0, the context is used without a cast, and the stock
                            // list layouts are used. The "Select" hint stays selectable here.
                            ArrayAdapter<String> mAdapter = new ArrayAdapter(context,
                                    android.R.layout.simple_list_item_1,
                                    spinnerList);

                            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            nestedHolder.spinner.setAdapter(mAdapter);
                            if (displayCorrectAnswers.equalsIgnoreCase("Y")) {
                                nestedHolder.spinner.setEnabled(true);
                            } else if (displayCorrectAnswers.equalsIgnoreCase("N")) {
                                nestedHolder.spinner.setEnabled(false);
                            }

                            // Restores the stored value at its option's position plus one. A blank
                            // value selects the hint.
                            if (!dataList.get(position).getValue().trim().equalsIgnoreCase("")) {
                                for (int i = 0; i < spinnerOptions.size(); i++) {
                                    if (dataList.get(position).getValue().equalsIgnoreCase(((OptionsModel) spinnerOptions.get(i)).getValue())) {
                                        nestedHolder.spinner.setSelection(i + 1);
                                        break;
                                    }
                                }

                            } else {
                                nestedHolder.spinner.setSelection(0);
                            }
                            // The "Others" watcher from the previous bind is removed before the
                            // text is loaded, so loading it writes nothing back.
                            if (nestedHolder.spinnerEt.getTag() instanceof TextWatcher) {
                                nestedHolder.spinnerEt.removeTextChangedListener((TextWatcher) nestedHolder.spinnerEt.getTag());
                            }
                            // The free-text field appears only when the row's others flag is "Y".
                            // It then shows the row's saved others text.
                            if (dataList.get(position).getOthersFlag().equalsIgnoreCase("Y")) {
                                nestedHolder.spinnerEt.setVisibility(View.VISIBLE);
                                nestedHolder.spinnerEt.setText(dataList.get(position).getOthersValue());
                            } else {
                                nestedHolder.spinnerEt.setVisibility(View.GONE);
                            }
                            nestedHolder.spinner.setOnItemSelectedListener(this);
                            // Writes the free text into the row's others value. It is attached
                            // even while the field is hidden.
                            TextWatcher othersWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    // Nothing
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    ((SubQuestions) recyclerData.get(position)).setOthersValue(nestedHolder.spinnerEt.getText().toString());
                                }
                            };
                            nestedHolder.spinnerEt.addTextChangedListener(othersWatcher);
                            nestedHolder.spinnerEt.setTag(othersWatcher);
                        } else {
                            nestedHolder.spinnerLayout.setVisibility(View.GONE);
                        }
                        nestedHolder.checkboxLayout.setVisibility(View.GONE);
                        nestedHolder.textWithValueLayout.setVisibility(View.GONE);
                        nestedHolder.simpleTextLayout.setVisibility(View.GONE);
                        nestedHolder.radioLayout.setVisibility(View.GONE);
                        nestedHolder.editTextLayout.setVisibility(View.GONE);
                        nestedHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("CHECKBOX")) {
                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            nestedHolder.checkboxLayout.setVisibility(View.VISIBLE);
                            nestedHolder.checkboxQuestionTv.setText(dataList.get(position).getSubComponentName());
                            // The box is reset with its listener detached, so a recycled view does
                            // not write "N" into this row.
                            nestedHolder.checkBox.setOnCheckedChangeListener(null);
                            nestedHolder.checkBox.setChecked(false);
                            nestedHolder.checkBox.setTag(position);
                            if (displayCorrectAnswers.equalsIgnoreCase("Y")) {
                                nestedHolder.checkBox.setEnabled(true);
                            } else if (displayCorrectAnswers.equalsIgnoreCase("N")) {
                                nestedHolder.checkBox.setEnabled(false);
                            }
                            nestedHolder.checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(dataList.get(position).getFontSize()));
                            // "Y" checks the box. "N" or any other value leaves it unchecked.
                            if (dataList.get(position).getValue().equalsIgnoreCase("Y")) {
                                nestedHolder.checkBox.setChecked(true);
                            } else if (dataList.get(position).getValue().equalsIgnoreCase("N")) {
                                nestedHolder.checkBox.setChecked(false);
                            }
                            nestedHolder.checkBox.setOnCheckedChangeListener(this);

                        } else {
                            nestedHolder.checkboxLayout.setVisibility(View.GONE);
                        }
                        nestedHolder.radioLayout.setVisibility(View.GONE);
                        nestedHolder.textWithValueLayout.setVisibility(View.GONE);
                        nestedHolder.simpleTextLayout.setVisibility(View.GONE);
                        nestedHolder.spinnerLayout.setVisibility(View.GONE);
                        nestedHolder.editTextLayout.setVisibility(View.GONE);
                        nestedHolder.ratingLayout.setVisibility(View.GONE);
                    } else if (dataList.get(position).getInputType().equalsIgnoreCase("RATING")) {

                        if (dataList.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                            nestedHolder.ratingLayout.setVisibility(View.VISIBLE);
                            nestedHolder.ratingQuestionTv.setText(dataList.get(position).getSubComponentName());
                            // The listener is detached during restore so setRating does not write
                            // back.
                            nestedHolder.ratingBar.setOnRatingBarChangeListener(null);
                            nestedHolder.ratingBar.setTag(position);

                            if (displayCorrectAnswers.equalsIgnoreCase("Y")) {
                                nestedHolder.ratingBar.setEnabled(true);
                            } else if (displayCorrectAnswers.equalsIgnoreCase("N")) {
                                nestedHolder.ratingBar.setEnabled(false);
                            }
                            nestedHolder.ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(dataList.get(position).getFontSize()));
                            // Parses the stored text into stars, for example "4.0" gives 4. Null
                            // or empty gives 0.
                            if (dataList.get(position).getValue() != null && !dataList.get(position).getValue().equalsIgnoreCase("")) {
                                float result = Float.parseFloat(dataList.get(position).getValue());
                                nestedHolder.ratingBar.setRating(result);
                            } else {
                                nestedHolder.ratingBar.setRating(0);
                            }
                            nestedHolder.ratingBar.setOnRatingBarChangeListener(this);
                        } else {
                            nestedHolder.ratingLayout.setVisibility(View.GONE);
                        }
                        nestedHolder.radioLayout.setVisibility(View.GONE);
                        nestedHolder.textWithValueLayout.setVisibility(View.GONE);
                        nestedHolder.simpleTextLayout.setVisibility(View.GONE);
                        nestedHolder.spinnerLayout.setVisibility(View.GONE);
                        nestedHolder.editTextLayout.setVisibility(View.GONE);
                        nestedHolder.checkboxLayout.setVisibility(View.GONE);
                    }
                }
                break;
            }
        }
    }
    /**
     * Both modes count the rows the same way, with 0 while no row list is set.
     */
    @Override
    public int getItemCount() {
        switch (classId) {
            default:
            case 1:
                    return (recyclerData != null) ? recyclerData.size() : 0;
            case 0:
                return (recyclerData != null) ? recyclerData.size() : 0;
        }
    }

    /**
     * Runs when the user checks a radio button. The row comes from the group's position tag, and
     * button 1 or 2 maps to option index 0 or 1.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (classId) {
            case 1: {
                ArrayList<SubQuestions> dataList = this.recyclerData;
                // The options recorded on this group during its last bind. They match the row
                // named by the group's position tag.
                ArrayList radioList = (ArrayList) radioGroup.getTag(R.id.radioGroup);
                int selectedId = 0;
                if (checkId == R.id.radioButton1) {
                    selectedId = 0;
                } else if (checkId == R.id.radioButton2) {
                    selectedId = 1;
                }
                // Any id other than radioButton2 maps to option 0. The options come from the
                // list stored on this group when its row was bound.
                dataList.get((int) radioGroup.getTag()).setValue(((OptionsModel) radioList.get(selectedId)).getValue());
                // Choosing "No" reveals sibling rows, meaning every other row with the same
                // component id and sub-component id. They become visible and mandatory, keep their
                // values, and lose any others text. For example, if row 3 (C1/S1) chooses "No",
                // rows 4 and 5 (C1/S1) appear. The rebind then shows them.
                if (((OptionsModel) radioList.get(selectedId)).getValue().equalsIgnoreCase("No")) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i != (int) radioGroup.getTag()) {
                            if (dataList.get((int) radioGroup.getTag()).getComponentId().equalsIgnoreCase(dataList.get(i).getComponentId())) {
                                if (dataList.get((int) radioGroup.getTag()).getSubComponentId().equalsIgnoreCase(dataList.get(i).getSubComponentId())) {
                                    dataList.get(i).setIsVisible("Y");
                                    dataList.get(i).setIsMandatory("Y");
                                    dataList.get(i).setValue(dataList.get(i).getValue());
                                    dataList.get(i).setSelectedOptionId(dataList.get(i).getSelectedOptionId());
                                    dataList.get(i).setOthersValue("");
                                }
                            }
                        }
                    }
                    notifyDataSetChanged();
                } else if (((OptionsModel) radioList.get(selectedId)).getValue().equalsIgnoreCase("Yes")) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i != (int) radioGroup.getTag()) {
                            if (dataList.get((int) radioGroup.getTag()).getComponentId().equalsIgnoreCase(dataList.get(i).getComponentId())) {
                                if (dataList.get((int) radioGroup.getTag()).getSubComponentId().equalsIgnoreCase(dataList.get(i).getSubComponentId())) {
                                    dataList.get(i).setIsVisible("N");
                                    dataList.get(i).setIsMandatory("N");
                                    dataList.get(i).setValue("");
                                    dataList.get(i).setSelectedOptionId("");
                                }
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
                break;
            }
            case 0: {
                ArrayList<CalriNexQuestionItem> innerList = this.recyclerData;
                int selectedId = 0;
                if (checkId == R.id.radioButton1) {
                    selectedId = 0;
                } else if (checkId == R.id.radioButton2) {
                    selectedId = 1;
                }
                // The selected index is checked against the options stored on the row at bind
                // time. If the row had only one option, picking the second button stores nothing.
                if (selectedId < innerList.get((int) radioGroup.getTag()).getOptions().size()) {
                    innerList.get((int) radioGroup.getTag()).setSubmittedValue(innerList.get((int) radioGroup.getTag()).getOptions().get(selectedId).getOptionValue());
                }
                break;
            }
        }
    }

    /**
     * Runs when a checkbox changes. It stores "Y" when checked and "N" when unchecked, in the row
     * named by the box's position tag.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (classId) {
            case 1: {
                ArrayList<SubQuestions> dataList = this.recyclerData;
                if (b) {
                    dataList.get((int) compoundButton.getTag()).setValue("Y");
                } else {
                    dataList.get((int) compoundButton.getTag()).setValue("N");
                }
                break;
            }
            case 0: {
                ArrayList<CalriNexQuestionItem> innerList = this.recyclerData;
                if (b) {
                    innerList.get((int) compoundButton.getTag()).setSubmittedValue("Y");
                } else {
                    innerList.get((int) compoundButton.getTag()).setSubmittedValue("N");
                }
                break;
            }
        }
    }

    /**
     * Runs when a spinner selection is made. Position 0 is the hint and clears the answer. Any
     * other position p stores option p - 1.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (classId) {
            case 1: {
                // Reads this spinner's option list from its keyed tag, set at bind. The row comes
                // from the plain position tag.
                ArrayList<OptionsModel> spinnerList = (ArrayList<OptionsModel>) adapterView.getTag(R.id.spinner);
                ArrayList<SubQuestions> dataList = this.recyclerData;
                if (position != 0) {
                    if (spinnerList != null) {
                        // Compares the choice case-insensitively with the stored value. Binding
                        // restores the stored value and the spinner then reports it again, so
                        // rebinding only on a real change keeps the list from rebinding after
                        // every bind.
                        this.isSubmitted = !spinnerList.get(position - 1).getValue().equalsIgnoreCase(dataList.get((int) adapterView.getTag()).getValue());
                        // Choosing "Others" (case-insensitive) sets the row's others flag so the
                        // next bind shows the free-text field. Any other choice clears the flag
                        // and the saved others text.
                        if (spinnerList.get(position - 1).getValue().equalsIgnoreCase("Others")) {
                            dataList.get((int) adapterView.getTag()).setOthersFlag("Y");
                        } else {
                            dataList.get((int) adapterView.getTag()).setOthersFlag("N");
                            dataList.get((int) adapterView.getTag()).setOthersValue("");
                        }
                        if (isSubmitted) {
                            // notifyDataSetChanged asks for a rebind on a later layout pass. The
                            // value and option id stored just after this line are therefore in
                            // place when the rows are bound again.
                            notifyDataSetChanged();
                        }
                        dataList.get((int) adapterView.getTag()).setValue(spinnerList.get(position - 1).getValue());
                        dataList.get((int) adapterView.getTag()).setSelectedOptionId(spinnerList.get(position - 1).getOptionId());
                    } else {
                        // With no option list on the spinner, any pick clears the answer. A rebind
                        // follows only when the stored value was non-empty.
                        this.isSubmitted = !"".equalsIgnoreCase(dataList.get((int) adapterView.getTag()).getValue());
                        dataList.get((int) adapterView.getTag()).setOthersFlag("N");
                        dataList.get((int) adapterView.getTag()).setOthersValue("");
                        if (isSubmitted) {
                            notifyDataSetChanged();
                        }
                        dataList.get((int) adapterView.getTag()).setValue("");
                        dataList.get((int) adapterView.getTag()).setSelectedOptionId("");
                    }
                } else {
                    // Choosing the hint clears the value, option id and others text. A rebind
                    // follows only if something was stored before, which hides the free-text
                    // field.
                    this.isSubmitted = !"".equalsIgnoreCase(dataList.get((int) adapterView.getTag()).getValue());
                    dataList.get((int) adapterView.getTag()).setOthersFlag("N");
                    dataList.get((int) adapterView.getTag()).setOthersValue("");
                    if (isSubmitted) {
                        notifyDataSetChanged();
                    }
                    dataList.get((int) adapterView.getTag()).setValue("");
                    dataList.get((int) adapterView.getTag()).setSelectedOptionId("");
                }
                break;
            }
            case 0: {
                ArrayList<CalriNexQuestionItem> innerList = this.recyclerData;
                if (position != 0) {
                    if (this.spinnerOptions != null) {
                        // Uses the options stored on the row at bind. For example, options [A, B]
                        // and position 2 store B's label and option id.
                        innerList.get((int) adapterView.getTag()).setSubmittedValue(innerList.get((int) adapterView.getTag()).getOptions().get(position - 1).getOptionValue());
                        innerList.get((int) adapterView.getTag()).setSubmittedOptionId(innerList.get((int) adapterView.getTag()).getOptions().get(position - 1).getOptionId());
                    } else {
                        innerList.get((int) adapterView.getTag()).setSubmittedValue("");
                        innerList.get((int) adapterView.getTag()).setSubmittedOptionId("");
                    }
                } else {
                    innerList.get((int) adapterView.getTag()).setSubmittedValue("");
                    innerList.get((int) adapterView.getTag()).setSubmittedOptionId("");
                }
                break;
            }
        }
    }

    /**
     * Runs when the spinner has no selection. It clears the row's answer as the hint does. In mode
     * 1 it also clears the others fields and rebinds if a value had been stored.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        switch (classId) {
            case 1: {
                ArrayList<SubQuestions> dataList = this.recyclerData;
                this.isSubmitted = !"".equalsIgnoreCase(dataList.get((int) adapterView.getTag()).getValue());
                dataList.get((int) adapterView.getTag()).setOthersFlag("N");
                dataList.get((int) adapterView.getTag()).setOthersValue("");
                if (isSubmitted) {
                    notifyDataSetChanged();
                }
                dataList.get((int) adapterView.getTag()).setValue("");
                dataList.get((int) adapterView.getTag()).setSelectedOptionId("");
                break;
            }
            case 0: {
                ArrayList<CalriNexQuestionItem> innerList = this.recyclerData;
                innerList.get((int) adapterView.getTag()).setSubmittedValue("");
                innerList.get((int) adapterView.getTag()).setSubmittedOptionId("");
                break;
            }
        }
    }

    /**
     * Runs on any rating change, whether from the user or not. It stores the float as text in the
     * row at the bar's position tag: 3.5 becomes "3.5" and 4 becomes "4.0".
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        switch (classId) {
            case 1: {
                ArrayList<SubQuestions> dataList = this.recyclerData;
                dataList.get((int) ratingBar.getTag()).setValue(rating + "");
                break;
            }
            case 0: {
                ArrayList<CalriNexQuestionItem> innerList = this.recyclerData;
                innerList.get((int) ratingBar.getTag()).setSubmittedValue(rating + "");
                break;
            }
        }
    }

    /**
     * Holder for mode 0 rows. CalriNexQuizAdapter fills every field from teach_tool_question_item
     * after construction, so the constructor looks nothing up.
     */
    public static final class CalriNexQuizViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shown for a TEXT row that has a value, holding the label and the value side by side.
         */
        public LinearLayout textWithValueLayout;
        public TextView questionTv;
        public TextView textValue;
        /**
         * Shown for a TEXT row with no value; it holds the label alone.
         */
        public TextView simpleTextView;
        public LinearLayout radioLayout;
        public TextView radioQuestionTv;
        public RadioGroup radioGroup;
        /**
         * Only two buttons exist, so bind fills labels and restores answers only for rows with
         * exactly two options.
         */
        public RadioButton radioButton1, radioButton2;
        public LinearLayout spinnerLayout;
        public TextView spinnerQuestionTv;
        /**
         * Filled with a fresh ArrayAdapter on each bind. Its plain tag holds the row position.
         */
        public Spinner spinner;
        public LinearLayout editTextLayout;
        public TextView editTextQuestionTv;
        /**
         * Its plain tag holds the text watcher attached by the most recent bind, which the next
         * bind removes.
         */
        public EditText editText;

        public LinearLayout checkboxLayout;
        public TextView checkboxQuestionTv;
        /**
         * Its tag holds the row position for the checkbox callback.
         */
        public CheckBox checkBox;

        public LinearLayout ratingLayout;
        public TextView ratingQuestionTv;
        /**
         * Its tag holds the row position for the rating callback.
         */
        public RatingBar ratingBar;

        /**
         * Shown only after submission, and only when displayCorrectAnswers is "Y" and the row has
         * a correct answer.
         */
        public TextView correctAnswerTv;

        /**
         * Only passes the view to the base class. The adapter assigns every field right after
         * construction.
         */
        public CalriNexQuizViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
