/*
 * Shows one exam question in a single inflated layout that holds a panel for every input kind, and
 * reveals only the panel matching the question's input type (TEXT, RADIO, EDIT, LIST, SPINNER,
 * CHECKBOX, RATING or MULTICHECKBOX). onCreateView inflates the layout; onViewCreated then looks
 * up every view, reads the question, its sub-questions and its options from the fragment
 * arguments, loads theme colours from the exam master record in the local database, attaches
 * listeners, and finally branches on the input type. Options and sub-questions arrive as shared
 * lists, and each branch keeps only the entries whose componentId matches the question's. Widget
 * state is restored from the question's stored value, and the public fields and listener objects
 * built with this fragment carry the answer state.
 */
package app.exams.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.RangeInputFilter;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;
import com.ap.schoolattendance.workflow.RatingChangeListener;
import com.ap.schoolattendance.workflow.CheckedChangeDispatcher;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.ButtonBackgrounds;

import app.adapters.SelectionChangeListener;
import app.adapters.MixedListAdapter;
import app.adapters.NestedQuestionsAdapter;

/**
 * Its fields are public, and the spinner, rating, checkbox, radio and text listeners are all
 * constructed with this fragment instance as an argument.
 */
public class ExamQuestionFragment extends Fragment {

    /**
     * Created anew in each onViewCreated with the activity as context, and used here only to load
     * the exam master record.
     */
    public MasterDB db;
    /**
     * Loaded only when arguments are present, so it stays null otherwise; it supplies the theme
     * colours and is also passed to the MULTICHECKBOX adapter.
     */
    public ExamMasterResponse examResponse;

    // Views
    public LinearLayout textWithValueLayout;
    /**
     * simpleTextView shows a TEXT question with an empty value, while textQuestionTv and textValue
     * show the label and value pair when a value exists.
     */
    public TextView simpleTextView, textQuestionTv, textValue;
    /**
     * Made visible only by the RADIO and MULTICHECKBOX branches, and only when the question
     * carries a non-empty Base64 image.
     */
    public ImageView questionImage;
    public LinearLayout radioLayout;
    public TextView radioQuestionTv, radioQuestionPassage;
    public RadioGroup radioGroup;
    /**
     * Sized to the filtered radio options, so index i of this array always corresponds to index i
     * of radioOptions and to the index given to its SelectionChangeListener.
     */
    public RadioButton[] radioButtons;
    public LinearLayout checkboxLayout;
    public TextView checkboxQuestionTv;
    public CheckBox checkBox;
    public LinearLayout spinnerLayout;
    public TextView spinnerQuestionTv;
    public Spinner spinner;
    public LinearLayout recyclerLayout;
    public TextView recyclerQuestionTv, multipleCheckBoxQuestionTv;
    public RecyclerView recyclerView;
    public LinearLayout editTextLayout;
    public TextView editTextQuestionTv;
    public TextInputEditText editText;
    public LinearLayout ratingLayout;
    public TextView ratingQuestionTv;
    public RatingBar ratingBar;
    public LinearLayout multiCheckboxLayout;
    public RecyclerView checkBoxRecyclerView;

    // Fragment arguments
    public Questions question = null;
    /**
     * Replaced by the argument list, which may be null, so every loop over it checks for null
     * first.
     */
    public ArrayList subQuestions = new ArrayList<>();
    /**
     * Holds options for any number of components; each branch filters it by componentId before
     * use.
     */
    public ArrayList options = new ArrayList<>();

    /**
     * Rebuilt on every RADIO render, so it never keeps options from an earlier question.
     */
    public ArrayList<OptionsModel> radioOptions = new ArrayList<>();// Values for the RadioButton options
    /**
     * Fall back to fixed hex colours when the exam record has none; both stay null when the
     * fragment has no arguments.
     */
    public String primaryColor, secondaryColor;
    public TextView moduleName;
    /**
     * Spinner labels with the placeholder "Select" at position 0, so entry k of spinnerOptions
     * appears at spinner position k + 1.
     */
    public ArrayList spinnerItems = new ArrayList();
    /**
     * Collects the value text of each matching MULTICHECKBOX option in option order; being final,
     * the list object itself is never replaced.
     */
    public final ArrayList checkBoxValues = new ArrayList();
    public ArrayList spinnerOptions = new ArrayList();
    public ArrayList multiOptions = new ArrayList();
    /**
     * Option ids parsed from the question's comma-separated selectedOptionId, handed to the
     * MULTICHECKBOX adapter.
     */
    public ArrayList selectedOptionIds = new ArrayList();
    /**
     * Answer texts parsed from the question's stored value, handed to the MULTICHECKBOX adapter
     * together with selectedOptionIds.
     */
    public ArrayList selectedValues = new ArrayList();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // A database helper is needed before the arguments are read, because the colours come from
        // db.getExamMasterResponse().
        db = new MasterDB(requireActivity());
        // Assigns a static shared field, so any other code reading GlobalDeclarations.preferences
        // gets this activity's private preferences instance.
        GlobalDeclarations.preferences = requireActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        // Every panel is looked up before the type branch runs, because each branch hides all the
        // panels it does not show; an id missing from exam_question_item would leave a null field
        // and fail at that branch.
        textWithValueLayout = view.findViewById(R.id.textWithValueLayout);
        textQuestionTv = view.findViewById(R.id.textQuestionTv);
        textValue = view.findViewById(R.id.textValue);
        simpleTextView = view.findViewById(R.id.simpleTextView);
        questionImage = view.findViewById(R.id.iv_question);

        radioLayout = view.findViewById(R.id.radioLayout);
        radioQuestionTv = view.findViewById(R.id.radioQuestionTv);
        radioQuestionPassage = view.findViewById(R.id.radioQuestionPassage);
        radioGroup = view.findViewById(R.id.radioGroup);

        spinnerLayout = view.findViewById(R.id.spinnerLayout);
        spinnerQuestionTv = view.findViewById(R.id.spinnerQuestionTv);
        spinner = view.findViewById(R.id.spinner);

        recyclerLayout = view.findViewById(R.id.recyclerLayout);
        recyclerQuestionTv = view.findViewById(R.id.recylcerQuestionTv);
        multipleCheckBoxQuestionTv = view.findViewById(R.id.multipleCheckBoxQuestionTv);
        recyclerView = view.findViewById(R.id.recylcerView);

        editTextLayout = view.findViewById(R.id.editTextLayout);
        editTextQuestionTv = view.findViewById(R.id.editTextQuestionTv);
        editText = view.findViewById(R.id.editText);

        checkboxLayout = view.findViewById(R.id.checkboxLayout);
        checkboxQuestionTv = view.findViewById(R.id.checkboxQuestionTv);
        checkBox = view.findViewById(R.id.checkBox);

        moduleName = view.findViewById(R.id.moduleName);

        ratingLayout = view.findViewById(R.id.ratingLayout);
        ratingQuestionTv = view.findViewById(R.id.ratingQuestionTv);
        ratingBar = view.findViewById(R.id.ratingBar);
        multiCheckboxLayout = view.findViewById(R.id.multiCheckboxLayout);
        checkBoxRecyclerView = view.findViewById(R.id.checkBoxRecyclerView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The question, its sub-questions and its options are read under the keys "Question",
            // "SubQuestions" and "Options"; either list may come back null.
            question = (Questions) bundle.getParcelable("Question");
            subQuestions = bundle.getParcelableArrayList("SubQuestions");
            options = bundle.getParcelableArrayList("Options");
            bundle.getInt("Position");
            // Colours are fetched only when arguments exist; without arguments both colours stay
            // null and the moduleName background is not set.
            examResponse = db.getExamMasterResponse();
            primaryColor = examResponse.getPrimaryColor();
            secondaryColor = examResponse.getSecondaryColor();
            if (primaryColor == null)
                primaryColor = "#FF9800";
            if (secondaryColor == null)
                secondaryColor = "#FF5722";
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // malformed colour in the exam record fails here.
            moduleName.setBackgroundColor(Color.parseColor(secondaryColor));
        }
        if (question != null)
            moduleName.setText(question.getModuleName());

        // Listeners are attached before the type branch, so the programmatic setSelection,
        // setRating and setChecked calls made further down can notify them too;
        // CheckBox.setChecked notifies synchronously when the state changes, and RatingBar reports
        // such changes with fromUser set to false.
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 20));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, 1));
        checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 4));

        // Input types are compared case-insensitively, and each matched branch shows its panel
        // only when isVisible is "Y" and then hides every other panel. getInputType, getIsVisible,
        // getValue and getFontSize must be non-null, and the font size must parse as a float, or a
        // NullPointerException or NumberFormatException is thrown.
        if (question != null) {
            if (question.getInputType().equalsIgnoreCase("TEXT")) {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    // An empty value means a plain heading: for example, a value of "" shows only
                    // the component name, while "42" shows the name with 42 beside it in the label
                    // and value row.
                    if (question.getValue().equalsIgnoreCase("")) {
                        simpleTextView.setVisibility(View.VISIBLE);
                        textWithValueLayout.setVisibility(View.GONE);
                        simpleTextView.setText(question.getComponentName());
                        simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    } else {
                        textWithValueLayout.setVisibility(View.VISIBLE);
                        simpleTextView.setVisibility(View.GONE);
                        textQuestionTv.setText(question.getComponentName());
                        textValue.setText(question.getValue());
                        textQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    }
                } else {
                    // When the question is not visible, only the label and value row is hidden
                    // here; simpleTextView keeps whatever visibility the layout gives it.
                    textWithValueLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                multiCheckboxLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("RADIO")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    radioLayout.setVisibility(View.VISIBLE);
                    // Base64.decode throws IllegalArgumentException on malformed input, and
                    // BitmapFactory returns null for bytes that are not an image, which leaves the
                    // ImageView empty.
                    if (question.getImage() != null && !question.getImage().isEmpty()) {
                        byte[] optionImage = Base64.decode(question.getImage(), Base64.DEFAULT);

                        questionImage.setVisibility(View.VISIBLE);
                        questionImage.setImageBitmap(BitmapFactory.decodeByteArray(optionImage, 0, optionImage.length));
                    }

                    // Keeps only the options whose componentId equals this question's, compared
                    // case-insensitively; an empty result produces an empty group with no buttons.
                    radioOptions = new ArrayList<>();
                    if (options != null) {
                        for (int j = 0; j < options.size(); j++) {
                            if (question.getComponentId().equalsIgnoreCase(((OptionsModel) options.get(j)).getComponentId()))
                                radioOptions.add((OptionsModel) options.get(j));
                        }
                    }
                    radioButtons = new RadioButton[radioOptions.size()];
                    radioGroup.setOrientation(LinearLayout.VERTICAL);

                    // All buttons and option images go into one vertical wrapper added to
                    // radioGroup as a single child. Because RadioGroup only manages RadioButtons
                    // that are its direct children, the group itself does not enforce single
                    // selection among these buttons.
                    LinearLayout linearLayout = new LinearLayout(requireActivity());
                    linearLayout.setOrientation(android.widget.LinearLayout.VERTICAL);
                    // This one params object, with a 30 px top margin and horizontal centring, is
                    // shared by the wrapper, every option image and every button.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 30, 0, 0);
                    layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

                    linearLayout.setLayoutParams(layoutParams);

                    for (int i = 0; i < radioOptions.size(); i++) {

                        // An ImageView is built for every option but added to the wrapper only
                        // when that option has an image.
                        ImageView imageView = new ImageView(requireActivity());
                        imageView.setId(View.generateViewId());
                        imageView.setLayoutParams(layoutParams);
                        radioButtons[i] = new RadioButton(getContext());
                        RadioGroup.LayoutParams buttonLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        buttonLayoutParams.setMargins(30, 0, 0, 0);
                        radioButtons[i].setLayoutParams(layoutParams);
                        radioButtons[i].setPadding(20, 20, 20, 20);
                        radioButtons[i].setCompoundDrawablePadding(20);
                        // Generated ids keep the dynamically created buttons distinct from each
                        // other and from the inflated views.
                        radioButtons[i].setId(View.generateViewId());
                        radioButtons[i].setText(radioOptions.get(i).getValue());
                        radioButtons[i].setTextSize(16);
                        radioButtons[i].setButtonDrawable(R.drawable.custom_radio_button);
                        radioButtons[i].setTextColor(requireActivity().getResources().getColor(R.color.black));
                        if (radioOptions.get(i).getImage() != null && !radioOptions.get(i).getImage().isEmpty()) {
                            byte[] optionImage = Base64.decode(radioOptions.get(i).getImage(), Base64.DEFAULT);
                            imageView.setImageBitmap(BitmapFactory.decodeByteArray(optionImage, 0, optionImage.length));
                            linearLayout.addView(imageView);
                        }
                        // Adding the option image before its button places the image directly
                        // above the button in the vertical wrapper.
                        linearLayout.addView(radioButtons[i]);
                        // The option whose value equals the stored answer, ignoring case, is
                        // checked with white text on the two-colour background; for example, a
                        // stored value "b" matches option "B". Every other option is unchecked
                        // with the plain drawable, and options that share the same value would all
                        // be checked.
                        if (question.getValue().equalsIgnoreCase(radioOptions.get(i).getValue())) {
                            radioButtons[i].setChecked(true);
                            radioButtons[i].setTextColor(requireActivity().getResources().getColor(R.color.white));
                            radioButtons[i].setBackground(ButtonBackgrounds.twoColorBackground(primaryColor, secondaryColor));

                        } else {
                            radioButtons[i].setChecked(false);
                            radioButtons[i].setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                            radioButtons[i].setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                        }
                        // The listener is attached after the initial setChecked call, so restoring
                        // the saved answer does not trigger it.
                        radioButtons[i].setOnCheckedChangeListener(new SelectionChangeListener(i, 5, this));
                    }
                    radioGroup.addView(linearLayout);
                    // getPassage must be non-null; the passage is shown at the question's font
                    // size only when it is non-empty.
                    if (!question.getPassage().equalsIgnoreCase("")) {
                        radioQuestionPassage.setText(question.getPassage());
                        radioQuestionPassage.setVisibility(View.VISIBLE);
                        radioQuestionPassage.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    } else {
                        radioQuestionPassage.setVisibility(View.GONE);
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
                recyclerLayout.setVisibility(View.GONE);
                multiCheckboxLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("EDIT")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    editTextLayout.setVisibility(View.VISIBLE);
                    editTextQuestionTv.setText(question.getComponentName());
                    editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    // maxLength must parse as an int, or Integer.parseInt throws
                    // NumberFormatException.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(question.getMaxLength()))});

                    // Allowed values are matched against strings spelling out the Java constant
                    // expressions; setFilters replaces the whole filter array, so for these
                    // numeric types the range filter is the only filter left and the length filter
                    // above no longer applies.
                    if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editText.setFilters(new InputFilter[]{new RangeInputFilter(question.getMinValue(), question.getMaxValue())});

                    } else if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        editText.setFilters(new InputFilter[]{new RangeInputFilter(question.getMinValue(), question.getMaxValue())});
                    }

                    // Only "Y" and "N" change the enabled state; any other value leaves the widget
                    // as the layout defines it. The SPINNER, CHECKBOX and RATING branches follow
                    // the same rule.
                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        editText.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        editText.setEnabled(false);
                    }


                    // The stored value is set before the watcher is added, so filling in the saved
                    // text does not reach TextWatcherAdapter.
                    editText.setText(question.getValue());

                    editText.addTextChangedListener(new TextWatcherAdapter(this, 12));
                } else {
                    editTextLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                multiCheckboxLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("LIST")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    recyclerLayout.setVisibility(View.VISIBLE);
                    recyclerQuestionTv.setText(question.getComponentName());
                    recyclerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // Sub-questions and options are filtered by componentId into fresh lists, so
                    // the nested adapter sees only this question's rows.
                    ArrayList tempSubQuestions = new ArrayList<>();
                    ArrayList tempOptions = new ArrayList<>();

                    if (subQuestions != null) {
                        for (int j = 0; j < subQuestions.size(); j++) {
                            if (question.getComponentId().equalsIgnoreCase(((SubQuestions) subQuestions.get(j)).getComponentId()))
                                tempSubQuestions.add((SubQuestions) subQuestions.get(j));
                        }
                    }

                    if (options != null) {
                        for (int j = 0; j < options.size(); j++) {
                            if (question.getComponentId().equalsIgnoreCase(((OptionsModel) options.get(j)).getComponentId()))
                                tempOptions.add((OptionsModel) options.get(j));
                        }
                    }

                    NestedQuestionsAdapter questionsAdapter = new NestedQuestionsAdapter(getContext(), question.getIsEditable(), tempSubQuestions, tempOptions);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
                    // Prefetching as many items as there are sub-questions lets the nested list
                    // lay out every row in one pass.
                    linearLayoutManager.setInitialPrefetchItemCount(tempSubQuestions.size());
                    // The previous layout manager and adapter are cleared before the new ones are
                    // set, so nothing from an earlier binding stays attached to the list.
                    recyclerView.setLayoutManager(null);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(null);
                    recyclerView.setAdapter(questionsAdapter);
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
                multiCheckboxLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("SPINNER")) {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    spinnerLayout.setVisibility(View.VISIBLE);
                    spinnerQuestionTv.setText(question.getComponentName());
                    spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // The list is rebuilt with the placeholder first; the loop below appends each
                    // matching option's label in the same order it is added to spinnerOptions.
                    spinnerItems = new ArrayList();
                    spinnerItems.add("Select");

                    spinnerOptions = new ArrayList();

                    if (options != null) {
                        for (int j = 0; j < options.size(); j++) {
                            // Here the option's componentId is the receiver, so it must be
                            // non-null or the comparison throws.
                            if (((OptionsModel) options.get(j)).getComponentId().equalsIgnoreCase(question.getComponentId())) {
                                spinnerOptions.add(((OptionsModel) options.get(j)));
                                spinnerItems.add(((OptionsModel) options.get(j)).getValue());
                            }
                        }
                    }

                    // simple_list_item_1 renders the closed spinner and
                    // simple_spinner_dropdown_item renders the open list.
                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, spinnerItems);
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(spinnerAdapter);
                    if (question.getIsEditable().equalsIgnoreCase("Y")) {
                        spinner.setEnabled(true);
                    } else if (question.getIsEditable().equalsIgnoreCase("N")) {
                        spinner.setEnabled(false);
                    }
                    // With options A, B and C and a stored value "b", the loop matches index 1 and
                    // selects position 2, which is "B" in spinnerItems. When nothing matches,
                    // setSelection is not called and the spinner keeps its current position.
                    int selectExistingValue = 0;
                    if (!question.getValue().trim().equalsIgnoreCase("")) {
                        // Position 0 is the "Select" entry, so option positions are shifted by one
                        for (int value = 0; value < spinnerOptions.size(); value++) {
                            if (question.getValue().equalsIgnoreCase(((OptionsModel) spinnerOptions.get(value)).getValue())) {
                                selectExistingValue = value + 1;
                                spinner.setSelection(selectExistingValue);
                                break;
                            }
                        }
                    } else {
                        // An empty or blank stored value selects position 0, the "Select"
                        // placeholder.
                        spinner.setSelection(selectExistingValue);
                    }
                } else {
                    spinnerLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                multiCheckboxLayout.setVisibility(View.GONE);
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

                    // Only "Y" and "N" set the checked state; any other stored value leaves the
                    // checkbox as it was.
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
                multiCheckboxLayout.setVisibility(View.GONE);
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

                    // A null or empty value clears the bar to 0; otherwise the value must parse as
                    // a float, so "3.5" gives 3.5 and a non-numeric value throws
                    // NumberFormatException.
                    if (question.getValue() == null || question.getValue().equalsIgnoreCase("")) {
                        ratingBar.setRating(0.0f);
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
                recyclerLayout.setVisibility(View.GONE);
                multiCheckboxLayout.setVisibility(View.GONE);
            } else if (question.getInputType().equalsIgnoreCase("MULTICHECKBOX"))
            {

                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    multiCheckboxLayout.setVisibility(View.VISIBLE);
                    multipleCheckBoxQuestionTv.setText(question.getComponentName());
                    if (question.getImage() != null && !question.getImage().isEmpty()) {
                        byte[] checkBoxImage = Base64.decode(question.getImage(), Base64.DEFAULT);

                        questionImage.setVisibility(View.VISIBLE);
                        questionImage.setImageBitmap(BitmapFactory.decodeByteArray(checkBoxImage, 0, checkBoxImage.length));
                    }
                    // multiOptions is rebuilt, while checkBoxValues is the final list that the
                    // loop below appends to.
                    multiOptions = new ArrayList();
                    if (options != null) {
                        for (int j = 0; j < options.size(); j++) {
                            if (((OptionsModel) options.get(j)).getComponentId().equalsIgnoreCase(question.getComponentId())) {
                                multiOptions.add(((OptionsModel) options.get(j)));
                                checkBoxValues.add(((OptionsModel) options.get(j)).getValue());
                            }
                        }
                    }

                    selectedValues = new ArrayList();
                    selectedOptionIds = new ArrayList();
                    // The stored answers are joined by the two-character separator "^#"; the caret
                    // is escaped because it is a regex anchor. For example, "Red^#Blue" becomes
                    // [Red, Blue].
                    if (question.getValue() != null && !question.getValue().equalsIgnoreCase("")) {

                        List<String> strings = Arrays.asList(question.getValue().split("\\^#"));
                        selectedValues = new ArrayList(strings);

                    }

                    // Ids are split on bare commas without trimming, so "3,7" gives ["3", "7"] but
                    // "3, 7" gives " 7", which would not match an option id.
                    if (question.getSelectedOptionId() != null && !question.getSelectedOptionId().equalsIgnoreCase("")) {

                        List<String> strings = Arrays.asList(question.getSelectedOptionId().split(","));
                        selectedOptionIds = new ArrayList(strings);

                    }
                    // The match uses List.contains, so it compares by equals and is
                    // case-sensitive. Options whose id is absent keep whatever isChecked flag they
                    // already carried; none is reset to "N".
                    for (int i = 0; i < multiOptions.size(); i++) {
                        if (selectedOptionIds.contains(((OptionsModel) multiOptions.get(i)).getOptionId())){
                            ((OptionsModel) multiOptions.get(i)).setIsChecked("Y");
                        }
                    }

                    // The adapter receives the filtered options, both parsed selection lists, the
                    // question, its editable flag and the exam record with its colours.
                    MixedListAdapter mixedListAdapter = new MixedListAdapter(getContext(), multiOptions, selectedValues, selectedOptionIds,question, question.getIsEditable(), examResponse);
                    checkBoxRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    checkBoxRecyclerView.setAdapter(mixedListAdapter);

                } else {
                    multiCheckboxLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; onViewCreated then binds this view.
        return inflater.inflate(R.layout.exam_question_item, container, false);
    }


}
