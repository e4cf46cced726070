/*
 * Shows one audit question, taken from the fragment arguments, in the input widget that its input
 * type names, and writes the user's answer back into that question object through setValue.
 * onViewCreated binds every view and reads the question, sub-question and option lists from the
 * arguments. It then registers listeners on the radio group, spinner, rating bar and checkbox.
 * Finally it branches on the input type to show the matching layout, fill it from the stored
 * value, apply the editable flag and hide most of the other layouts. Option and sub-question lists
 * are shared by all questions, so each branch keeps only the entries whose component ID matches
 * the question's. The answer lives only in the question's value field, which the listeners
 * overwrite on every change.
 */
package com.ap.schoolattendance.workflow.socialaudit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.socialaudit.SocialAuditNestedRecyclerViewAdapter;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.InputMinMaxFilter;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;

/**
 * Each instance holds one question. The public view fields stay null until onViewCreated assigns
 * them, so outside code must not use them before the view exists.
 */
public class SocialAuditQuestionFragment extends Fragment {

    public TextView moduleName;

    public LinearLayout textWithValueLayout;
    public TextView questionTv, textValue;
    public TextView simpleTextView;

    public LinearLayout radioLayout;
    public TextView radioQuestionTv;
    public RadioGroup radioGroup;
    public RadioButton radioButton1, radioButton2;

    public LinearLayout spinnerLayout;
    public TextView spinnerQuestionTv;
    public Spinner spinner;

    public LinearLayout recyclerLayout;
    public TextView recylcerQuestionTv;
    public RecyclerView recylcerView;

    public LinearLayout editTextLayout;
    public TextView editTextQuestionTv;
    public TextInputEditText editText;

    public LinearLayout checkboxLayout;
    public TextView checkboxQuestionTv;
    public CheckBox checkBox;

    public LinearLayout ratingLayout;
    public TextView ratingQuestionTv;
    public RatingBar ratingBar;

    /**
     * Question being shown and answered. It stays null when no arguments were supplied; then every
     * listener returns without writing and no input-type branch runs.
     */
    public AuditQuestions question = null;
    /**
     * Sub-questions for the List type. They are matched to the question by component ID, ignoring
     * case.
     */
    public ArrayList<AuditSubQuestionsList> subQuestionsList = new ArrayList<>();
    /**
     * Options for the radio, dropdown and list types, filtered by component ID in each branch.
     * Bundle returns null for a missing key, which is why the branches null-check this and the
     * sub-question list before looping.
     */
    public ArrayList<AuditOptions> optionsList = new ArrayList<>();

    /**
     * Spinner labels with the Select placeholder at index 0, so entry i of spinnerOptions appears
     * at spinner position i + 1.
     */
    public ArrayList<String> spinnerList = new ArrayList<>();
    /**
     * Option objects behind the spinner labels, in the same order, used to turn a selected
     * position back into a value.
     */
    public ArrayList<AuditOptions> spinnerOptions = new ArrayList<>();

    /**
     * Options for the radio type that match the question's component ID. The button labels are
     * applied only when exactly two are found.
     */
    public ArrayList<AuditOptions> radioList;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * question itself arrives later through arguments.
     */
    public SocialAuditQuestionFragment() {
        new SparseArray<>();
        Collections.newSetFromMap(new IdentityHashMap<>());
        radioList = new ArrayList<>();
    }

    /**
     * Passes attachToRoot false because the fragment manager attaches the returned view to the
     * container itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_social_audit_question, container, false);
    }

    /**
     * Runs after inflation, so every findViewById below can resolve. Listeners are registered
     * before the branches set the initial widget state, so some of those programmatic changes also
     * reach the listeners and rewrite the stored value.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textWithValueLayout = (LinearLayout) view.findViewById(R.id.textWithValueLayout);
        questionTv = (TextView) view.findViewById(R.id.textQuestionTv);
        textValue = (TextView) view.findViewById(R.id.textValue);
        simpleTextView = (TextView) view.findViewById(R.id.simpleTextView);

        radioLayout = (LinearLayout) view.findViewById(R.id.radioLayout);
        radioQuestionTv = (TextView) view.findViewById(R.id.radioQuestionTv);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);

        spinnerLayout = (LinearLayout) view.findViewById(R.id.spinnerLayout);
        spinnerQuestionTv = (TextView) view.findViewById(R.id.spinnerQuestionTv);
        spinner = (Spinner) view.findViewById(R.id.spinner);

        recyclerLayout = (LinearLayout) view.findViewById(R.id.recyclerLayout);
        recylcerQuestionTv = (TextView) view.findViewById(R.id.recylcerQuestionTv);
        recylcerView = (RecyclerView) view.findViewById(R.id.recylcerView);

        editTextLayout = (LinearLayout) view.findViewById(R.id.editTextLayout);
        editTextQuestionTv = (TextView) view.findViewById(R.id.editTextQuestionTv);
        editText = (TextInputEditText) view.findViewById(R.id.editText);

        checkboxLayout = (LinearLayout) view.findViewById(R.id.checkboxLayout);
        checkboxQuestionTv = (TextView) view.findViewById(R.id.checkboxQuestionTv);
        checkBox = (CheckBox) view.findViewById(R.id.checkBox);

        moduleName = (TextView) view.findViewById(R.id.moduleName);

        ratingLayout = (LinearLayout) view.findViewById(R.id.ratingLayout);
        ratingQuestionTv = (TextView) view.findViewById(R.id.ratingQuestionTv);
        ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);

        // Arguments use the keys Question, SubQuestions and Options; without arguments the fields
        // keep their initial values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            question = bundle.getParcelable("Question");
            subQuestionsList = bundle.getParcelableArrayList("SubQuestions");
            optionsList = bundle.getParcelableArrayList("Options");
            bundle.getInt("Position");
        }

        if (question != null) {
            moduleName.setText(question.getModuleName());
        }

        // Fires both for user taps and for the setChecked calls in the RADIO branch. The chosen
        // button gets white text on next_btn_bg and the other gets the unselected style. Any other
        // checked ID, such as -1 after clearCheck, changes nothing.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (question == null) {
                return;
            }
            if (checkedId == R.id.radioButton1) {
                // Stores the button's label text, so the saved answer is spelled exactly like the
                // option value shown on the button.
                question.setValue(radioButton1.getText().toString());
                radioButton1.setTextColor(requireActivity().getResources().getColor(R.color.white));
                radioButton1.setBackground(requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                radioButton2.setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                radioButton2.setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
            } else if (checkedId == R.id.radioButton2) {
                question.setValue(radioButton2.getText().toString());
                radioButton2.setTextColor(requireActivity().getResources().getColor(R.color.white));
                radioButton2.setBackground(requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                radioButton1.setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                radioButton1.setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
            }
        });

        // The placeholder shifts indices by one. With options A and B, position 2 maps to
        // spinnerOptions index 1 and stores B, while position 0 stores an empty string. The size
        // check keeps an out-of-range position from indexing past the options.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                if (question == null) {
                    return;
                }
                // position 0 is the "Select" placeholder
                if (position > 0 && position - 1 < spinnerOptions.size()) {
                    question.setValue(spinnerOptions.get(position - 1).getValue());
                } else {
                    question.setValue("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // String.valueOf on a float always gives a decimal form, so a rating of 3 is stored as
        // "3.0". Programmatic setRating calls report fromUser false, which this listener does not
        // check.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (question != null) {
                question.setValue(String.valueOf(rating));
            }
        });

        // Stores Y or N, the same codes the CHECKBOX branch reads back. A setChecked call there
        // reaches this listener only when the checked state actually changes.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (question != null) {
                question.setValue(isChecked ? "Y" : "N");
            }
        });

        // Each branch shows its own layout only when isVisible is Y. Input type, isVisible and
        // isEditable are all compared ignoring case, so "List" also matches "LIST". If isEditable
        // is neither Y nor N, the widget keeps the enabled state from the layout. The input type
        // and, in most branches, the value must be non-null, and the font size must parse as a
        // float, or parseFloat throws NumberFormatException. An input type that matches no branch
        // leaves every layout as inflated.
        if (question != null) {

            // Display-only text with no listener. An empty value shows just the component name in
            // simpleTextView; a non-empty value shows the name and value together in
            // textWithValueLayout.
            if (question.getInputType().equalsIgnoreCase("TEXT")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    if (question.getValue().equalsIgnoreCase("")) {
                        simpleTextView.setVisibility(View.VISIBLE);
                        textWithValueLayout.setVisibility(View.GONE);
                        simpleTextView.setText(question.getComponentName());
                        simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    } else {
                        textWithValueLayout.setVisibility(View.VISIBLE);
                        simpleTextView.setVisibility(View.GONE);
                        questionTv.setText(question.getComponentName());
                        textValue.setText(question.getValue());
                        questionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    }
                } else {
                    textWithValueLayout.setVisibility(View.GONE);
                }


                // Hides all input layouts so only the text display can be on screen.
                checkboxLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);


            } else if (question.getInputType().equalsIgnoreCase("RADIO")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {

                    radioLayout.setVisibility(View.VISIBLE);

                    // Rebuilt on each view creation, so options from an earlier view do not pile
                    // up.
                    radioList = new ArrayList<>();

                    if (optionsList != null) {
                        for (int i = 0; i < optionsList.size(); i++) {
                            if (question.getComponentID().equalsIgnoreCase(optionsList.get(i).getComponentID())) {
                                radioList.add(optionsList.get(i));
                            }
                        }
                    }


                    // The group and both buttons are toggled together, since disabling the group
                    // alone leaves its buttons tappable.
                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        radioGroup.setEnabled(true);
                        radioButton1.setEnabled(true);
                        radioButton2.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        radioGroup.setEnabled(false);
                        radioButton1.setEnabled(false);
                        radioButton2.setEnabled(false);
                    }

                    // Labels come from the first two matching options in optionsList order. With
                    // any other count the buttons keep their layout text and neither is
                    // pre-checked.
                    if (radioList.size() == 2) {

                        radioButton1.setText(radioList.get(0).getValue());
                        radioButton2.setText(radioList.get(1).getValue());

                        // The stored value is matched ignoring case. setChecked also triggers the
                        // group listener, which writes the button's label back, so a stored "yes"
                        // becomes the option's own spelling, such as "Yes". A value matching
                        // neither option leaves both buttons unchecked.
                        if (question.getValue().equalsIgnoreCase(radioList.get(0).getValue())) {
                            radioButton1.setChecked(true);
                            radioButton1.setTextColor(requireActivity().getResources().getColor(R.color.white));
                            radioButton1.setBackground(requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                            radioButton2.setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                            radioButton2.setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                        } else if (question.getValue().equalsIgnoreCase(radioList.get(1).getValue())) {
                            radioButton2.setChecked(true);
                            radioButton2.setTextColor(requireActivity().getResources().getColor(R.color.white));
                            radioButton2.setBackground(requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));
                            radioButton1.setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                            radioButton1.setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                        }

                    }


                    radioQuestionTv.setText(question.getComponentName());
                    radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                } else {
                    radioLayout.setVisibility(View.GONE);
                }


                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);


            } else if (question.getInputType().equalsIgnoreCase("EDIT")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {

                    editTextLayout.setVisibility(View.VISIBLE);

                    editTextQuestionTv.setText(question.getComponentName());
                    editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    // maximumLength must parse as an int, or parseInt throws
                    // NumberFormatException.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(question.getMaximumLength()))});

                    // The allowed-values string is compared, trimmed and ignoring case, with the
                    // literal source text of the InputType constant expressions. setFilters
                    // replaces the whole filter array, so for these two numeric kinds the length
                    // limit set above no longer applies and only the InputMinMaxFilter range
                    // bounds remain.
                    if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editText.setFilters(new InputFilter[]{new InputMinMaxFilter(question.getMinimumValue(), question.getMaximumValue())});
                    } else if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        editText.setFilters(new InputFilter[]{new InputMinMaxFilter(question.getMinimumValue(), question.getMaximumValue())});
                    }

                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        editText.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        editText.setEnabled(false);
                    }

                    // The stored value is set before the watcher is attached, so loading it does
                    // not trigger a write back.
                    editText.setText(question.getValue());

                    // Every edit overwrites the question's value with the full current text,
                    // including an empty string after the field is cleared.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (question != null) {
                                question.setValue(s.toString());
                            }
                        }
                    });

                } else {
                    editTextLayout.setVisibility(View.GONE);
                }

                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);

            } else if (question.getInputType().equalsIgnoreCase("List")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    recyclerLayout.setVisibility(View.VISIBLE);

                    recylcerQuestionTv.setText(question.getComponentName());
                    recylcerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // Rows are the sub-questions of this question, and inner data is the options
                    // sharing its component ID; either list may be empty, which gives an empty
                    // nested list.
                    ArrayList<AuditSubQuestionsList> parentList = new ArrayList<>();
                    ArrayList<AuditOptions> childList = new ArrayList<>();

                    if (subQuestionsList != null) {
                        for (int i = 0; i < subQuestionsList.size(); i++) {
                            if (question.getComponentID().equalsIgnoreCase(subQuestionsList.get(i).getComponentID())) {
                                parentList.add(subQuestionsList.get(i));
                            }
                        }
                    }

                    if (optionsList != null) {
                        for (int i = 0; i < optionsList.size(); i++) {
                            if (question.getComponentID().equalsIgnoreCase(optionsList.get(i).getComponentID())) {
                                childList.add(optionsList.get(i));
                            }
                        }
                    }


                    Context context = getContext();
                    // The adapter is configured only through public fields: fresh empty working
                    // lists, empty reason, notifyCalled false, the filtered rows and options, and
                    // the raw isEditable string.
                    SocialAuditNestedRecyclerViewAdapter adapter = new SocialAuditNestedRecyclerViewAdapter();
                    adapter.spinnerList = new ArrayList<>();
                    adapter.radioList = new ArrayList<>();
                    adapter.spinnerOptions = new ArrayList<>();
                    adapter.reason = "";
                    adapter.notifyCalled = false;
                    adapter.recyclerData = parentList;
                    adapter.recyclerInnerData = childList;
                    adapter.context = context;
                    adapter.isEditable = question.getIsEditable();

                    // Vertical, not reversed. The prefetch count equals the number of rows, so
                    // five sub-questions prefetch five items.
                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(
                            recylcerView.getContext(), LinearLayoutManager.VERTICAL,
                            false);
                    layoutManager.setInitialPrefetchItemCount(parentList.size());


                    // The view cache is sized to the row count, so every row view scrolled off
                    // screen stays cached and is reattached without being rebound. setHasFixedSize
                    // tells the RecyclerView that adapter content changes do not change its own
                    // size.
                    recylcerView.setHasFixedSize(true);
                    recylcerView.setItemViewCacheSize(parentList.size());
                    recylcerView.setLayoutManager(layoutManager);
                    recylcerView.setAdapter(adapter);

                } else {
                    recyclerLayout.setVisibility(View.GONE);
                }


                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);


            } else if (question.getInputType().equalsIgnoreCase("Dropdown")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    spinnerLayout.setVisibility(View.VISIBLE);

                    spinnerQuestionTv.setText(question.getComponentName());
                    spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // Label and option lists are rebuilt together so that spinnerList always has
                    // exactly one entry more than spinnerOptions.
                    spinnerList = new ArrayList<>();

                    spinnerList.add("Select");

                    spinnerOptions = new ArrayList<>();
                    if (optionsList != null) {
                        for (int i = 0; i < optionsList.size(); i++) {
                            if (optionsList.get(i).getComponentID().equalsIgnoreCase(question.getComponentID())) {
                                spinnerOptions.add(optionsList.get(i));
                                spinnerList.add(optionsList.get(i).getValue());
                            }
                        }
                    }

                    // simple_list_item_1 draws the closed spinner and simple_spinner_dropdown_item
                    // the open list.
                    ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, spinnerList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);

                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        spinner.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        spinner.setEnabled(false);
                    }

                    // A blank value selects the placeholder. Otherwise the first option whose
                    // value matches ignoring case is selected at i + 1; for example, a stored "B"
                    // with options A and B selects position 2.
                    if (question.getValue().trim().equalsIgnoreCase("")) {
                        spinner.setSelection(0);
                    } else {
                        // When no option matches, the new adapter's selection stays at position 0.
                        // The spinner's first selection callback then stores an empty string,
                        // which clears a value that is not among the options.
                        for (int i = 0; i < spinnerOptions.size(); i++) {
                            if (question.getValue().equalsIgnoreCase(spinnerOptions.get(i).getValue())) {
                                spinner.setSelection(i + 1);
                                break;
                            }
                        }
                    }

                } else {
                    spinnerLayout.setVisibility(View.GONE);
                }


                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);


            } else if (question.getInputType().equalsIgnoreCase("CHECKBOX")) {
                // The CHECKBOX branch keeps the box unchanged when the stored value is neither Y
                // nor N.
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    checkboxLayout.setVisibility(View.VISIBLE);

                    checkboxQuestionTv.setText(question.getComponentName());

                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        checkBox.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        checkBox.setEnabled(false);
                    }

                    checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // A Y or N value sets the box state, which reaches the listener only if it
                    // differs from the current state.
                    if (question.getValue().equalsIgnoreCase("Y")) {
                        checkBox.setChecked(true);
                    } else if (question.getValue().equalsIgnoreCase("N")) {
                        checkBox.setChecked(false);
                    }

                } else {
                    checkboxLayout.setVisibility(View.GONE);
                }


                radioLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);


            } else if (question.getInputType().equalsIgnoreCase("RATING")) {

                // The RATING branch hides the other layouts except recyclerLayout, which keeps its
                // inflated visibility.
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    ratingLayout.setVisibility(View.VISIBLE);

                    ratingQuestionTv.setText(question.getComponentName());

                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        ratingBar.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        ratingBar.setEnabled(false);
                    }

                    ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // A null or empty value shows a rating of 0. Any other value must parse as a
                    // float, so "3.5" sets 3.5 and a non-numeric value throws
                    // NumberFormatException.
                    if (question.getValue() == null || question.getValue().equalsIgnoreCase("")) {
                        ratingBar.setRating(0);
                    } else {
                        ratingBar.setRating(Float.parseFloat(question.getValue()));
                    }


                } else {
                    ratingLayout.setVisibility(View.GONE);
                }


                radioLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);

            }


        }

    }


}
