/*
 * Renders one survey question as a single input widget, based on the question record passed in the
 * fragment's arguments. onCreateView inflates a layout that holds one block per input type (text,
 * radio, edit text, list, spinner, checkbox and rating). onViewCreated then binds those views,
 * reads the question, its sub-questions and its options from the arguments, and attaches change
 * listeners. It then branches on the question's input type. The matching block is filled in and
 * shown when the question is visible, and the other blocks are hidden. Options and sub-questions
 * are matched to the question by case-insensitive component id, and the public fields keep the
 * bound views and filtered lists on this fragment instance, which is passed to every listener.
 */
package com.ap.schoolattendance.workflow;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NestedQuestionsAdapter;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/**
 * Fragment for one question page; a new instance is expected to receive its data through
 * setArguments before its view is created.
 */
public class ObservationHolder extends Fragment {
    /**
     * One container per input type; the branches in onViewCreated make at most one of these (or
     * simpleTextView) visible for a known input type.
     */
    public LinearLayout textWithValueLayout,radioLayout, spinnerLayout, recyclerLayout, editTextLayout, checkboxLayout, ratingLayout;
    public TextView textQuestionText, textValue,simpleTextView,radioQuestionText, spinnerQuestionText,  recyclerQuestionText, editTextQuestionText, checkboxQuestionText, ratingQuestionText, moduleName;
    public RadioGroup radioGroup;
    public RadioButton firstRadioButton, secondRadioButton;
    public TextInputEditText editText;
    public CheckBox checkBox;
    public Spinner spinner;
    public RecyclerView recyclerView;
    public RatingBar ratingBar;

    /**
     * Stays null if the fragment has no arguments, in which case only the views are bound and the
     * listeners attached.
     */
    public Questions question = null;
    /**
     * These two lists start empty but are replaced by the bundle lists, which are null when their
     * key is missing, so the loops below check for null before iterating.
     */
    public ArrayList<SubQuestions> subQuestions = new ArrayList<>();
    public ArrayList<OptionsModel> options = new ArrayList<>();
    /**
     * Parallel to spinnerOptions with an offset of one: label i + 1 is the value of spinnerOptions
     * entry i, because label 0 is the "Select" placeholder.
     */
    public ArrayList<String> spinnerLabels = new ArrayList<>();
    public ArrayList<OptionsModel> spinnerOptions = new ArrayList<>();
    /**
     * Set here so it is non-null before onViewCreated, and rebuilt there for RADIO questions.
     */
    public ArrayList<OptionsModel> radioOptions;

    public ObservationHolder() {
        new SparseArray<>();
        radioOptions = new ArrayList<>();
    }

    /**
     * The layout is inflated with attachToRoot false, since the fragment manager attaches the
     * returned view to the container itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.school_visit_vp_item, container, false);
    }

    /**
     * Every view must be bound first, because the listener setup and each input-type branch below
     * dereference these fields directly.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        textWithValueLayout = view.findViewById(R.id.textWithValueLayout);
        textQuestionText = view.findViewById(R.id.textQuestionTv);
        textValue = view.findViewById(R.id.textValue);
        simpleTextView = view.findViewById(R.id.simpleTextView);
        radioLayout = view.findViewById(R.id.radioLayout);
        radioQuestionText = view.findViewById(R.id.radioQuestionTv);
        radioGroup = view.findViewById(R.id.radioGroup);
        firstRadioButton = view.findViewById(R.id.radioButton1);
        secondRadioButton = view.findViewById(R.id.radioButton2);
        spinnerLayout = view.findViewById(R.id.spinnerLayout);
        spinnerQuestionText = view.findViewById(R.id.spinnerQuestionTv);
        spinner = view.findViewById(R.id.spinner);
        recyclerLayout = view.findViewById(R.id.recyclerLayout);
        recyclerQuestionText = view.findViewById(R.id.recylcerQuestionTv);
        recyclerView = view.findViewById(R.id.recylcerView);
        editTextLayout = view.findViewById(R.id.editTextLayout);
        editTextQuestionText = view.findViewById(R.id.editTextQuestionTv);
        editText = view.findViewById(R.id.editText);
        checkboxLayout= view.findViewById(R.id.checkboxLayout);
        checkboxQuestionText = view.findViewById(R.id.checkboxQuestionTv);
        checkBox = view.findViewById(R.id.checkBox);
        moduleName = view.findViewById(R.id.moduleName);
        ratingLayout = view.findViewById(R.id.ratingLayout);
        ratingQuestionText = view.findViewById(R.id.ratingQuestionTv);
        ratingBar = view.findViewById(R.id.ratingBar);

        // Reads the keys "Question", "SubQuestions" and "Options", which the code creating this
        // fragment must supply with these exact names.
        Bundle b = this.getArguments();
        if (b != null) {
            question = b.getParcelable("Question");
            subQuestions = b.getParcelableArrayList("SubQuestions");
            options = b.getParcelableArrayList("Options");
            b.getInt("Position");
        }

        if (question != null) {
            moduleName.setText(question.getModuleName());
        }

        // Listeners are attached before the branches set checked state, selection and rating in
        // code, so those initial assignments can already reach the listeners, which each receive
        // this fragment and an integer argument.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this, 0));
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 12));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, 0));
        checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 2));

        // For each known type, the branch fills and shows its own block when getIsVisible is "Y",
        // and then hides every other block; an unrecognised input type leaves all visibilities as
        // the layout declares them.
        if (question != null) {
            // getInputType, getIsVisible and getValue are dereferenced without null checks in the
            // branches, so they must be non-null for any question that reaches this point.
            if (question.getInputType().equalsIgnoreCase("TEXT")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    // An empty value shows only the component name in the single-line text view,
                    // while a non-empty value shows the name and the value side by side.
                    if(question.getValue().equalsIgnoreCase("")){
                        simpleTextView.setVisibility(View.VISIBLE);
                        textWithValueLayout.setVisibility(View.GONE);
                        simpleTextView.setText(question.getComponentName());
                        // The font size string is parsed as scaled pixels, for example "16" gives
                        // 16sp; a non-numeric string throws NumberFormatException.
                        simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    }else{
                        textWithValueLayout.setVisibility(View.VISIBLE);
                        simpleTextView.setVisibility(View.GONE);
                        textQuestionText.setText(question.getComponentName());
                        textValue.setText(question.getValue());
                        textQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    }
                } else {
                    textWithValueLayout.setVisibility(View.GONE);
                    simpleTextView.setVisibility(View.GONE);
                }
                ratingLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("RADIO")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    radioLayout.setVisibility(View.VISIBLE);
                    // Only the options whose component id matches this question's id, ignoring
                    // case, are kept for the two buttons.
                    radioOptions = new ArrayList<>();
                    if (options != null) {
                        for (int i = 0; i < options.size(); i++) {
                            if (question.getComponentId().equalsIgnoreCase(options.get(i).getComponentId())) {
                                radioOptions.add(options.get(i));
                            }

                        }
                    }

                    // An isEditable value other than "Y" or "N" leaves the enabled state as the
                    // layout declares it; the same rule holds in every branch below.
                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        radioGroup.setEnabled(true);
                        firstRadioButton.setEnabled(true);
                        secondRadioButton.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        radioGroup.setEnabled(false);
                        firstRadioButton.setEnabled(false);
                        secondRadioButton.setEnabled(false);
                    }


                    // The buttons get option labels only when exactly two options match; with any
                    // other count the buttons keep their layout text and nothing is pre-checked.
                    if (radioOptions.size() == 2) {
                        firstRadioButton.setText(radioOptions.get(0).getValue());
                        secondRadioButton.setText(radioOptions.get(1).getValue());
                        // The saved value is compared ignoring case, so options "Yes"/"No" with
                        // value "no" check the second button. The checked button gets white text
                        // and the next_btn_bg background, and the other button gets the unselected
                        // style.
                        if (question.getValue().equalsIgnoreCase(radioOptions.get(0).getValue())) {
                            firstRadioButton.setChecked(true);
                            firstRadioButton.setTextColor(requireActivity().getResources().getColor(R.color.white));
                            firstRadioButton.setBackground(requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                            secondRadioButton.setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                            secondRadioButton.setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                        } else if (question.getValue().equalsIgnoreCase(radioOptions.get(1).getValue())) {
                            secondRadioButton.setChecked(true);
                            secondRadioButton.setTextColor(requireActivity().getResources().getColor(R.color.white));
                            secondRadioButton.setBackground(requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                            firstRadioButton.setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                            firstRadioButton.setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                        }
                    }
                    radioQuestionText.setText(question.getComponentName());
                    radioQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                } else {
                    radioLayout.setVisibility(View.GONE);
                }
                ratingLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("EDIT")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    editTextLayout.setVisibility(View.VISIBLE);
                    editTextQuestionText.setText(question.getComponentName());
                    editTextQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    // The length limit comes from getMaxLength parsed as an int, for example "10"
                    // caps input at 10 characters; setFilters replaces the whole filter array, so
                    // in the two numeric cases below the range filter takes the place of this
                    // length filter.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(question.getMaxLength()))});
                    // The allowed-values field is matched against the literal text of the
                    // InputType constant names after trimming, not against numeric flags.
                    if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editText.setFilters(new InputFilter[]{new RangeInputFilter(question.getMinValue(), question.getMaxValue())});
                    } else if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        editText.setFilters(new InputFilter[]{new RangeInputFilter(question.getMinValue(), question.getMaxValue())});
                    }

                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        editText.setEnabled(true);

                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        editText.setEnabled(false);
                    }
                    // The saved value is set before the text watcher is added, so putting in this
                    // initial text does not reach the watcher.
                    editText.setText(question.getValue());
                    editText.addTextChangedListener(new TextWatcherAdapter(this, 5));


                } else {
                    editTextLayout.setVisibility(View.GONE);
                }
                ratingLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("LIST")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    recyclerLayout.setVisibility(View.VISIBLE);
                    recyclerQuestionText.setText(question.getComponentName());
                    recyclerQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    // Sub-questions and options are narrowed to this question's component id
                    // before being handed to the nested adapter, together with the raw isEditable
                    // string.
                    ArrayList<SubQuestions> filteredSubQuestions = new ArrayList<>();
                    ArrayList<OptionsModel> filteredOptions = new ArrayList<>();
                    if (subQuestions != null) {
                        for (int i = 0; i < subQuestions.size(); i++) {
                            if (question.getComponentId().equalsIgnoreCase(subQuestions.get(i).getComponentId())) {
                                filteredSubQuestions.add(subQuestions.get(i));
                            }
                        }
                    }
                    if (options != null) {
                        for (int i = 0; i < options.size(); i++) {
                            if (question.getComponentId().equalsIgnoreCase(options.get(i).getComponentId())) {
                                filteredOptions.add(options.get(i));

                            }
                        }
                    }

                    NestedQuestionsAdapter nestedQuestionsAdapter = new NestedQuestionsAdapter(getContext(),question.getIsEditable(), filteredSubQuestions, filteredOptions);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                    // The prefetch count equals the number of sub-questions, for example 4
                    // matching sub-questions lets up to 4 rows be prefetched when this list is
                    // nested in another scrolling view.
                    linearLayoutManager.setInitialPrefetchItemCount(filteredSubQuestions.size());
                    recyclerView.setLayoutManager(null);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(null);
                    recyclerView.setAdapter(nestedQuestionsAdapter);

                } else {
                    recyclerLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);

            } else if (question.getInputType().equalsIgnoreCase("SPINNER")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    spinnerLayout.setVisibility(View.VISIBLE);
                    spinnerQuestionText.setText(question.getComponentName());
                    spinnerQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    // Label 0 is the "Select" placeholder. With matching options A and B the
                    // labels become [Select, A, B] and spinnerOptions becomes [A, B].
                    spinnerLabels = new ArrayList<>();
                    spinnerLabels.add("Select");
                    spinnerOptions = new ArrayList<>();
                    if (options != null) {
                        for (int i = 0; i < options.size(); i++) {
                            // Here the option's component id is the receiver of equalsIgnoreCase,
                            // so each option must have a non-null component id.
                            if (options.get(i).getComponentId().equalsIgnoreCase(question.getComponentId())) {
                                spinnerOptions.add(options.get(i));
                                spinnerLabels.add(options.get(i).getValue());
                            }
                        }
                    }

                    // The closed spinner shows simple_list_item_1 rows, and the open list uses the
                    // standard spinner dropdown row.
                    ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, spinnerLabels);
                    stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(stringArrayAdapter);

                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        spinner.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        spinner.setEnabled(false);
                    }

                    // For a non-blank value, the first option with an equal value (ignoring case)
                    // is selected. For example, value "b" with options [A, B] matches at i = 1 and
                    // selects position 2. If no option matches, no selection is set here.
                    if (!question.getValue().trim().equalsIgnoreCase("")) {
                        for (int i = 0; i < spinnerOptions.size(); i++) {
                            if (question.getValue().equalsIgnoreCase(spinnerOptions.get(i).getValue())) {
                                // the first spinner entry is the "Select" placeholder
                                spinner.setSelection(i + 1);
                                break;
                            }
                        }
                    } else {
                        // A blank or whitespace-only value selects the "Select" placeholder.
                        spinner.setSelection(0);
                    }
                } else {
                    spinnerLayout.setVisibility(View.GONE);
                }

                ratingLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("CHECKBOX")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    checkboxLayout.setVisibility(View.VISIBLE);
                    checkboxQuestionText.setText(question.getComponentName());
                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        checkBox.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        checkBox.setEnabled(false);
                    }

                    checkboxQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    // Only "Y" or "N" (in any case) set the checkbox; any other value leaves its
                    // current checked state unchanged.
                    if (question.getValue().equalsIgnoreCase("Y")) {
                        checkBox.setChecked(true);
                    } else if (question.getValue().equalsIgnoreCase("N")) {
                        checkBox.setChecked(false);
                    }
                } else {
                    checkboxLayout.setVisibility(View.GONE);
                }
                ratingLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("RATING")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    ratingLayout.setVisibility(View.VISIBLE);
                    ratingQuestionText.setText(question.getComponentName());
                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        ratingBar.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        ratingBar.setEnabled(false);
                    }
                    ratingQuestionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    // A non-empty value is parsed as a float star count, for example "3.5"
                    // requests 3.5 stars, and a non-numeric value throws NumberFormatException;
                    // null or empty resets the bar to 0.
                    if (question.getValue() != null && !question.getValue().equalsIgnoreCase("")) {
                        ratingBar.setRating(Float.parseFloat(question.getValue()));
                    } else {
                        ratingBar.setRating(0);
                    }
                } else {
                    ratingLayout.setVisibility(View.GONE);
                }
                // The rating branch hides every other block whether or not the rating block itself
                // was shown.
                radioLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
            }

        }

    }
}
