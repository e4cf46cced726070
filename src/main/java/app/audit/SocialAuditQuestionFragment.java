/*
 * Renders one social-audit question in a fragment. onViewCreated looks up the widgets of the
 * inflated layout and reads the question, its sub-questions and its options from the argument
 * bundle. It then picks a widget group by the question's input type (TEXT, RADIO, EDIT, List,
 * Dropdown, CHECKBOX or RATING, matched without case) and shows it only when the question's
 * visible flag is Y. The group is filled from the question's data and enabled or disabled by its
 * editable flag, while groups of other types are set to GONE. Options and sub-questions count as
 * the question's own when their component ID equals the question's, ignoring case. The change
 * listeners for the radio group, spinner, rating bar and check box are given this fragment, whose
 * public fields hold the state built here.
 */
package app.audit;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audit.ui.SubQuestionAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.RangeInputFilter;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;
import com.ap.schoolattendance.workflow.RadioCheckedChangeListener;
import com.ap.schoolattendance.workflow.RatingChangeListener;
import com.ap.schoolattendance.workflow.CheckedChangeDispatcher;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/**
 * Widget and list fields are public so the listener objects created in onViewCreated, which
 * receive this fragment, can reach the same state; widgets stay null until onViewCreated runs.
 */
public class SocialAuditQuestionFragment extends Fragment {

    /**
     * Parsed from the "Question" argument; stays null when the fragment has no arguments, and then
     * no widget group is configured.
     */
    public AuditQuestions question = null;
    /**
     * These start empty but are replaced by whatever the bundle holds, and the bundle gives null
     * for a missing key, which is why the loops below check for null.
     */
    public ArrayList<AuditSubQuestionsList> subQuestions = new ArrayList<>();
    public ArrayList<AuditOptions> options = new ArrayList<>();

    /**
     * One container per input type; onViewCreated shows the one that matches the question's input
     * type when the question is visible.
     */
    public LinearLayout textWithValueLayout, radioLayout, spinnerLayout, recyclerLayout, checkboxLayout, editTextLayout, ratingLayout;
    public TextView ratingQuestionTv, moduleNameTv, simpleTextView, textValue, textQuestionTv, radioQuestionTv, spinnerQuestionTv, recyclerQuestionTv, checkboxQuestionTv, editTextQuestionTv;
    public RadioGroup radioGroup;
    public RadioButton firstRadioButton, secondRadioButton;
    public Spinner spinner;
    /**
     * Spinner labels: index 0 is the "Select" placeholder and index i + 1 is the label of
     * dropdownOptions[i], so a spinner position maps to an option by subtracting one.
     */
    public ArrayList<String> dropdownItems = new ArrayList<>();
    /**
     * Options belonging to this question only, kept in the same order as the labels after the
     * placeholder.
     */
    public ArrayList<AuditOptions> dropdownOptions = new ArrayList<>();

    /**
     * Options whose component ID matches the question; rebuilt in the RADIO branch, where the
     * first two label the two buttons.
     */
    public ArrayList<AuditOptions> radioOptions;

    public RecyclerView recyclerView;

    public TextInputEditText editText;

    public CheckBox checkBox;

    public RatingBar ratingBar;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the
     * question data arrives later through the argument bundle, not through constructor parameters.
     */
    public SocialAuditQuestionFragment() {
        new SparseArray<>();
        radioOptions = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_social_audit_question, container, false);
    }

    /**
     * Every widget lookup happens before the input-type branch below, because each branch also
     * touches the views of other types to hide them.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // text type
        textWithValueLayout = view.findViewById(R.id.textWithValueLayout);
        textQuestionTv = view.findViewById(R.id.textQuestionTv);
        textValue = view.findViewById(R.id.textValue);
        simpleTextView = view.findViewById(R.id.simpleTextView);

        // radio type
        radioLayout = view.findViewById(R.id.radioLayout);
        radioQuestionTv = view.findViewById(R.id.radioQuestionTv);
        radioGroup = view.findViewById(R.id.radioGroup);
        firstRadioButton = view.findViewById(R.id.radioButton1);
        secondRadioButton = view.findViewById(R.id.radioButton2);

        // spinner type
        spinnerLayout = view.findViewById(R.id.spinnerLayout);
        spinnerQuestionTv = view.findViewById(R.id.spinnerQuestionTv);
        spinner = view.findViewById(R.id.spinner);

        // list type
        recyclerLayout = view.findViewById(R.id.recyclerLayout);
        recyclerQuestionTv = view.findViewById(R.id.recylcerQuestionTv);
        recyclerView = view.findViewById(R.id.recylcerView);

        // edittext type
        editTextLayout = view.findViewById(R.id.editTextLayout);
        editTextQuestionTv = view.findViewById(R.id.editTextQuestionTv);
        editText = view.findViewById(R.id.editText);

        // checkbox type
        checkboxLayout = view.findViewById(R.id.checkboxLayout);
        checkboxQuestionTv = view.findViewById(R.id.checkboxQuestionTv);
        checkBox = view.findViewById(R.id.checkBox);

        moduleNameTv = view.findViewById(R.id.moduleName);

        // rating type
        ratingLayout = view.findViewById(R.id.ratingLayout);
        ratingQuestionTv = view.findViewById(R.id.ratingQuestionTv);
        ratingBar = view.findViewById(R.id.ratingBar);

        // Without arguments every field keeps its constructor value, so question stays null and
        // none of the branches below runs.
        if (getArguments() != null) {
            question = getArguments().getParcelable("Question");
            // getParcelableArrayList returns null when the key is absent, replacing the empty list
            // set at construction.
            subQuestions = getArguments().getParcelableArrayList("SubQuestions");
            options = getArguments().getParcelableArrayList("Options");
            getArguments().getInt("Position");
        }

        // The module name is set for any input type, ahead of the type-specific setup.
        if (question != null) {
            moduleNameTv.setText(question.getModuleName());
        }

        // Listeners are attached before the saved values are applied below, so programmatic
        // checks, selections and ratings made during setup reach them too. Each listener is given
        // this fragment and a fixed integer.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this, 6));

        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 24));

        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, 2));

        checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 6));

        // Each input type is compared without case, so "list" and "LIST" both reach the List
        // branch; a type matching none of them leaves the layout's default visibilities. The
        // getters used with equalsIgnoreCase must return non-null values, or the comparison
        // throws.
        if (question != null) {
            if (question.getInputType().equalsIgnoreCase("TEXT")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {

                    // An empty value shows only the component name in the single text view;
                    // otherwise the name and the value go into the row layout, each in its own
                    // view.
                    if (question.getValue().equalsIgnoreCase("")) {

                        simpleTextView.setVisibility(View.VISIBLE);

                        textWithValueLayout.setVisibility(View.GONE);
                        simpleTextView.setText(question.getComponentName());
                        // Font size is a string parsed as a float and applied in scaled pixels,
                        // e.g. "14" gives 14sp; a non-numeric size throws NumberFormatException.
                        simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    } else {
                        textWithValueLayout.setVisibility(View.VISIBLE);
                        simpleTextView.setVisibility(View.GONE);
                        textQuestionTv.setText(question.getComponentName());
                        textValue.setText(question.getValue());
                        textQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    }
                } else {
                    textWithValueLayout.setVisibility(View.GONE);
                }

                checkboxLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);

            } else if (question.getInputType().equalsIgnoreCase("RADIO")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {

                    radioLayout.setVisibility(View.VISIBLE);

                    // Recomputed from the full option list on every view creation, so options from
                    // an earlier view do not accumulate.
                    radioOptions = new ArrayList<>();

                    if (options != null) {
                        for (int i = 0; i < options.size(); i++) {
                            if (question.getComponentID().equalsIgnoreCase(options.get(i).getComponentID())) {
                                radioOptions.add(options.get(i));
                            }
                        }
                    }

                    // An editable flag other than Y or N leaves the enabled state from the layout
                    // unchanged; the other branches follow the same rule.
                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        radioGroup.setEnabled(true);
                        firstRadioButton.setEnabled(true);
                        secondRadioButton.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        radioGroup.setEnabled(false);
                        firstRadioButton.setEnabled(false);
                        secondRadioButton.setEnabled(false);
                    }

                    // Only a question with exactly two matching options gets its buttons labelled
                    // and preselected; with any other count the buttons keep their layout text and
                    // nothing is checked here.
                    if (radioOptions.size() == 2) {
                        firstRadioButton.setText(radioOptions.get(0).getValue());
                        secondRadioButton.setText(radioOptions.get(1).getValue());

                        // The saved value is matched against the labels without case, first button
                        // first. E.g. options Yes and No with value "no" check the second button
                        // and give it the selected background, while the first gets the unselected
                        // style. A value matching neither leaves both buttons as they are.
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

                    // Maximum length is parsed as an integer, e.g. "10" limits the field to 10
                    // characters; a non-numeric value throws NumberFormatException.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(question.getMaximumLength()))});

                    // The allowed-values string, trimmed, is compared with the literal text of
                    // Android input-type constants. A match switches the keyboard to numeric or
                    // decimal entry and installs a RangeInputFilter built from the question's
                    // minimum and maximum.
                    if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editText.setFilters(new InputFilter[]{new RangeInputFilter(question.getMinimumValue(), question.getMaximumValue())});
                    } else if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        editText.setFilters(new InputFilter[]{new RangeInputFilter(question.getMinimumValue(), question.getMaximumValue())});
                    }

                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        editText.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        editText.setEnabled(false);
                    }

                    // The saved text is set before the watcher is added, so filling in the value
                    // does not reach TextWatcherAdapter; only later edits do.
                    editText.setText(question.getValue());

                    editText.addTextChangedListener(new TextWatcherAdapter(this, 15));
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
                    recyclerQuestionTv.setText(question.getComponentName());
                    recyclerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // Sub-questions and options are narrowed to this question's component ID
                    // before being handed to the adapter, together with the raw editable flag.
                    ArrayList<AuditSubQuestionsList> subListArrayList = new ArrayList<>();
                    ArrayList<AuditOptions> optionsArrayList = new ArrayList<>();

                    if (subQuestions != null) {
                        for (int i = 0; i < subQuestions.size(); i++) {
                            if (question.getComponentID().equalsIgnoreCase(subQuestions.get(i).getComponentID())) {
                                subListArrayList.add(subQuestions.get(i));
                            }
                        }
                    }

                    if (options != null) {
                        for (int i = 0; i < options.size(); i++) {
                            if (question.getComponentID().equalsIgnoreCase(options.get(i).getComponentID())) {
                                optionsArrayList.add(options.get(i));
                            }
                        }
                    }

                    SubQuestionAdapter subQuestionAdapter = new SubQuestionAdapter(getContext(), question.getIsEditable(), subListArrayList, optionsArrayList);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);

                    // Prefetch count and view cache size both equal the row count, so rows
                    // scrolled out of sight can stay cached and come back without being rebound.
                    layoutManager.setInitialPrefetchItemCount(subListArrayList.size());

                    // Declares that the recycler's own size does not depend on adapter contents,
                    // so content changes do not force it to measure again.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemViewCacheSize(subListArrayList.size());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(subQuestionAdapter);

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

                    // The placeholder goes in first so position 0 means no choice, and option
                    // labels start at position 1.
                    dropdownItems = new ArrayList<>();
                    dropdownItems.add("Select");
                    dropdownOptions = new ArrayList<>();

                    if (options != null) {
                        for (int i = 0; i < options.size(); i++) {
                            if (options.get(i).getComponentID().equalsIgnoreCase(question.getComponentID())) {
                                dropdownOptions.add(options.get(i));
                                dropdownItems.add(options.get(i).getValue());
                            }
                        }
                    }

                    // The adapter wraps the label list, placeholder included, so spinner positions
                    // line up with dropdownItems indexes.
                    ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, dropdownItems);

                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(spinnerArrayAdapter);

                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        spinner.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        spinner.setEnabled(false);
                    }

                    // A value that is blank after trimming selects the placeholder. Otherwise the
                    // first option whose label matches without case is chosen: options A and B
                    // with value "b" match index 1 and select position 2. A value matching no
                    // option leaves the spinner's default position.
                    if (!question.getValue().trim().equalsIgnoreCase("")) {
                        for (int i = 0; i < dropdownOptions.size(); i++) {
                            if (question.getValue().equalsIgnoreCase(dropdownOptions.get(i).getValue())) {
                                // the first spinner entry is the "Select" placeholder
                                spinner.setSelection(i + 1);
                                break;
                            }
                        }
                    } else {
                        spinner.setSelection(0);
                    }
                    } else {
                    spinnerLayout.setVisibility(View.GONE);
                }


                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);

            } else if (question.getInputType().equalsIgnoreCase("CHECKBOX")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    checkboxLayout.setVisibility(View.VISIBLE);

                    checkboxQuestionTv.setText(question.getComponentName());

                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        checkBox.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        checkBox.setEnabled(false);
                    }

                    checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    // Only Y or N, without case, change the box; any other value leaves it as the
                    // layout set it.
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
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    ratingLayout.setVisibility(View.VISIBLE);
                    ratingQuestionTv.setText(question.getComponentName());
                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        ratingBar.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        ratingBar.setEnabled(false);
                    }
                    ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    // A null or empty value gives a rating of zero; otherwise the value is parsed
                    // as a float, e.g. "3.5" requests a rating of 3.5, and a non-numeric value
                    // throws NumberFormatException.
                    ratingBar.setRating((question.getValue() == null || question.getValue().equalsIgnoreCase("")) ? 0 : Float.parseFloat(question.getValue()));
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
