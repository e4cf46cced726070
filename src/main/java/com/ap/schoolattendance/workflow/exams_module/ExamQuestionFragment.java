/*
 * Renders one exam question inside a fragment. The question, its sub-questions and its options
 * arrive as Parcelable arguments, and the theme colors come from the exam record in MasterDB.
 * onViewCreated binds every section of a single shared layout, then uses the question's input type
 * (TEXT, RADIO, EDIT, LIST, SPINNER, CHECKBOX, RATING or MULTICHECKBOX) to fill one section and
 * hide the others. Options and sub-questions belong to the question when their componentId
 * matches, ignoring case, and the saved answer in getValue() is restored into the widget. The
 * listeners and adapters are given this fragment or the filtered lists, which stay reachable
 * through its public fields.
 */
package com.ap.schoolattendance.workflow.exams_module;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Base64;
import android.util.SparseArray;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.adapters.RadioCheckedListener;
import com.ap.schoolattendance.adapters.CalriNexQuizAdapter;
import com.ap.schoolattendance.adapters.smc.SmcDesignationAdapter;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.Questions;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.db.MasterDB;
import app.ui.ButtonBackgrounds;
import com.ap.schoolattendance.workflow.ClassSpinnerItemSelectedListener;
import com.ap.schoolattendance.workflow.QuestionFragmentCompoundButtonListener;
import com.ap.schoolattendance.workflow.QuestionFragmentTextWatcher;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.InputMinMaxFilter;
import com.ap.schoolattendance.workflow.QuestionFragmentRatingBarListener;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.regex.Pattern;

public  class ExamQuestionFragment extends Fragment{
    /**
     * Holds the question shown by this fragment and the full sub-question list from the arguments;
     * both stay null if the arguments lack them, and the list is filtered by componentId only in
     * the LIST branch.
     */
    public Questions question = null; public ArrayList subQuestionsList = new ArrayList<>();
    /**
     * All options passed in, covering several questions; each branch keeps only the entries whose
     * componentId matches the question.
     */
    public ArrayList optionsList = new ArrayList<>();
    /**
     * Spinner labels: index 0 is the "Select" placeholder and index n is the value of
     * spinnerOptions entry n-1.
     */
    public ArrayList spinnerList = new ArrayList<>();
    /**
     * Receives the value of every matching MULTICHECKBOX option; it is final and is only ever
     * appended to, never replaced.
     */
    public final ArrayList checkboxList = new ArrayList<>();
    public TextView simpleTextView, textValue, spinnerQuestionTv, recylcerQuestionTv,
            editTextQuestionTv, checkboxQuestionTv, radioQuestionTv, radioQuestionPassageTv,multicheckboxQuestionTV,ratingQuestionTv;
    public TextView moduleName;
    public ImageView ivQuestionImage;
    public TextView questionTv;
    public RadioGroup radioGroup;
    public RatingBar ratingBar;
    /**
     * Built in the RADIO branch, one per entry of radioList1 and in the same order, so index i in
     * both refers to the same option.
     */
    public RadioButton radioButton[];
    public Spinner spinner;
    public TextInputEditText editText;
    public CheckBox checkBox;
    public LinearLayout radioLayout, spinnerLayout, editTextLayout, checkboxLayout, textWithValueLayout,ratingLayout,multiCheckBoxLayout;
    public LinearLayout recyclerLayout;
    public RecyclerView recylcerView,checkBoxRecyclerView;
    public MasterDB masterDB;
    /**
     * OptionsModel entries behind the spinner labels, in the same order as spinnerList without its
     * placeholder.
     */
    public ArrayList spinnerOptions = new ArrayList<>();
    /**
     * Options shown in the MULTICHECKBOX list; entries whose optionId was submitted earlier have
     * isChecked set to "Y".
     */
    public ArrayList checkboxOptions = new ArrayList<>();
    /**
     * Previously selected option ids, taken from getSelectedOptionId() split on commas.
     */
    public ArrayList submittedOptions = new ArrayList<>();
    /**
     * Previously selected option values, taken from getValue() split on the literal "^#".
     */
    public ArrayList submittedValues = new ArrayList<>();
    /**
     * Options of a RADIO question, in the order they appear in optionsList.
     */
    public ArrayList radioList1 = new ArrayList<>();
    /**
     * Theme colors of the exam response. Both get a fallback when the stored value is null, and
     * they are set only when arguments exist.
     */
    public ExamMasterResponse examMasterResponse;public String primaryColor,secondaryColor;

    public ExamQuestionFragment() {
        new SparseArray<>();
        Collections.newSetFromMap(new IdentityHashMap<>());
    }

    /**
     * Inflates one layout that contains a section for every input type; onViewCreated chooses
     * which section stays visible. Passing false leaves attaching to the fragment machinery.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exam_question_item, container, false);
    }

    /**
     * Binds views, reads the arguments and colors, attaches listeners to the fixed widgets, then
     * builds the section for the question's input type. It runs again each time the view is
     * recreated.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A new MasterDB per view creation; it supplies the exam record used for the colors.
        masterDB = new MasterDB(requireActivity());
        // Stores the app's private shared preferences in a field on GlobalDeclarations, refreshed
        // whenever this view is created.
        GlobalDeclarations.preferences = requireActivity().getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        textWithValueLayout = (LinearLayout) view.findViewById(R.id.textWithValueLayout);
        questionTv = (TextView) view.findViewById(R.id.textQuestionTv);
        textValue = (TextView) view.findViewById(R.id.textValue);
        simpleTextView = (TextView) view.findViewById(R.id.simpleTextView);
        ivQuestionImage = (ImageView) view.findViewById(R.id.iv_question);
        radioLayout = (LinearLayout) view.findViewById(R.id.radioLayout);
        radioQuestionTv = (TextView) view.findViewById(R.id.radioQuestionTv);
        radioQuestionPassageTv = (TextView) view.findViewById(R.id.radioQuestionPassage);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        spinnerLayout = (LinearLayout) view.findViewById(R.id.spinnerLayout);
        spinnerQuestionTv = (TextView) view.findViewById(R.id.spinnerQuestionTv);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        recyclerLayout = (LinearLayout) view.findViewById(R.id.recyclerLayout);
        recylcerQuestionTv = (TextView) view.findViewById(R.id.recylcerQuestionTv);
        multicheckboxQuestionTV = (TextView) view.findViewById(R.id.multipleCheckBoxQuestionTv);
        recylcerView = view.findViewById(R.id.recylcerView);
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
        multiCheckBoxLayout=(LinearLayout) view.findViewById(R.id.multiCheckboxLayout);
        checkBoxRecyclerView =(RecyclerView) view.findViewById(R.id.checkBoxRecyclerView);
        // getParcelableArrayList returns null for a missing key, which is why the later loops
        // check subQuestionsList and optionsList for null.
        final Bundle b = getArguments();
        if (b != null) {
            question = b.getParcelable("Question");
            subQuestionsList = b.getParcelableArrayList("SubQuestions");
            optionsList = b.getParcelableArrayList("Options");
            b.getInt("Position");
            // The theme colors come from the exam record read here, so they depend on MasterDB
            // having that record.
            examMasterResponse=masterDB.getExamStudentList();
            primaryColor = examMasterResponse.getPrimaryColor();
            secondaryColor = examMasterResponse.getSecondaryColor();
            // A missing color falls back to a fixed hex string so that Color.parseColor below
            // always gets a value. A malformed stored string would still make parseColor throw
            // IllegalArgumentException.
            if (primaryColor == null) {
                primaryColor = "#FF9800";
            }
            if (secondaryColor == null) {
                secondaryColor = "#FF5722";
            }
            moduleName.setBackgroundColor(Color.parseColor(secondaryColor));
        }

        // The module title appears above every input type, so it is set before the type dispatch.
        if (question != null) {
            moduleName.setText(question.getModuleName());
        }

        // The spinner, rating bar and single checkbox exist for every question, so their listeners
        // are attached once here; each receives this fragment and a fixed int. Because they are
        // attached before saved values are restored below, restoring a checked state or a non-zero
        // rating also reaches these listeners.
        spinner.setOnItemSelectedListener(new ClassSpinnerItemSelectedListener(this,22));

        ratingBar.setOnRatingBarChangeListener(new QuestionFragmentRatingBarListener(this,1));

        checkBox.setOnCheckedChangeListener(new QuestionFragmentCompoundButtonListener(this,8));

        // Input types are compared ignoring case. A type that matches no branch leaves every
        // section as the layout inflated it. Each branch reads getFontSize() through
        // Float.parseFloat, so it must hold a decimal number.
        if (question != null) {
            if (question.getInputType().equalsIgnoreCase("TEXT")) {
                // A value other than "Y", ignoring case, hides the text sections. The other
                // sections are hidden whether or not the question is visible.
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    // An empty value shows only the label in simpleTextView. Otherwise the label
                    // and value go in the two-column row, and the font size is applied to the
                    // label only. For example, name "Total" and value "12" fill questionTv and
                    // textValue.
                    if (question.getValue().equalsIgnoreCase("")) {
                        simpleTextView.setVisibility(View.VISIBLE);textWithValueLayout.setVisibility(View.GONE);
                        simpleTextView.setText(question.getComponentName());
                        simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    } else {
                        textWithValueLayout.setVisibility(View.VISIBLE);simpleTextView.setVisibility(View.GONE);
                        questionTv.setText(question.getComponentName());
                        textValue.setText(question.getValue()); questionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    }

                } else {textWithValueLayout.setVisibility(View.GONE);simpleTextView.setVisibility(View.GONE);}
                checkboxLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("RADIO")) {
                // Visible radio questions show an optional question image, then one radio button
                // per matching option, then the passage and the question text.
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    radioLayout.setVisibility(View.VISIBLE);
                    // The image is Base64 text. BitmapFactory returns null for bytes it cannot
                    // decode, which leaves the ImageView empty while it stays visible.
                    if (question.getImage() != null && !question.getImage().isEmpty()) {
                        byte[] decodedString = Base64.decode(question.getImage(), Base64.DEFAULT);
                        ivQuestionImage.setVisibility(View.VISIBLE);
                        ivQuestionImage.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
                    }
                    // Reset here so that recreating the view does not keep options from an earlier
                    // build; radioButton is then sized to match.
                    radioList1 = new ArrayList<>();
                    if(optionsList!=null) {
                        for (int k = 0; k < optionsList.size(); k++) {

                            if (question.getComponentId().equalsIgnoreCase(((OptionsModel) optionsList.get(k)).getComponentId())) {

                                radioList1.add(((OptionsModel) optionsList.get(k)));
                            }
                        }
                    }
                    radioButton = new RadioButton[radioList1.size()];
                    radioGroup.setOrientation(RadioGroup.VERTICAL);
                    // All option images and radio buttons go into this vertical LinearLayout,
                    // which is the group's only child. RadioGroup manages only RadioButtons that
                    // are its direct children, so it does not uncheck the other buttons itself.
                    LinearLayout ll = new LinearLayout(requireActivity());
                    ll.setOrientation(LinearLayout.VERTICAL);
                    // One params object is shared by the container, every option image and every
                    // radio button, so each of them gets the same 30px top margin and horizontal
                    // centering.
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); params.setMargins(0, 30, 0, 0); params.gravity = Gravity.CENTER_HORIZONTAL;
                    ll.setLayoutParams(params);

                    for (int i = 0; i < radioList1.size(); i++) {
                        // A fresh ImageView is made for every option, but it is added only when
                        // that option has an image. An image sits just above its own button.
                        ImageView imageView = new ImageView(requireActivity());
                        imageView.setId(View.generateViewId());
                        imageView.setLayoutParams(params);

                        radioButton[i] = new RadioButton(getContext());
                        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins(30, 0, 0, 0);
                        radioButton[i].setLayoutParams(params);
                        radioButton[i].setPadding(20, 20, 20, 20);
                        radioButton[i].setCompoundDrawablePadding(20);
                        radioButton[i].setId(View.generateViewId());

                        // The button label is the option's value. The same value is compared with
                        // the saved answer below to decide the initial check.
                        radioButton[i].setText(((OptionsModel) radioList1.get(i)).getValue());
                        radioButton[i].setTextSize(16);
                        radioButton[i].setButtonDrawable(R.drawable.custom_radio_button);
                        radioButton[i].setTextColor(requireActivity().getResources().getColor(R.color.black));
                        if (((OptionsModel) radioList1.get(i)).getImage() != null && !((OptionsModel) radioList1.get(i)).getImage().isEmpty()) {
                            byte[] decodedString = Base64.decode(((OptionsModel) radioList1.get(i)).getImage(), Base64.DEFAULT);
                            imageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));
                            ll.addView(imageView);

                        }
                        ll.addView(radioButton[i]);
                        // Matching ignores case. For example, a saved value "yes" checks the
                        // option "Yes" and gives it white text on the two-color background built
                        // from the theme colors. Every other button gets the unselected drawable
                        // and question_color text.
                        if (question.getValue().equalsIgnoreCase(((OptionsModel) radioList1.get(i)).getValue())) {
                            radioButton[i].setChecked(true);
                            radioButton[i].setTextColor(requireActivity().getResources().getColor(R.color.white));
                            radioButton[i].setBackground(ButtonBackgrounds.twoColorBackground(primaryColor, secondaryColor));
                        } else {
                            radioButton[i].setChecked(false);
                            radioButton[i].setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                            radioButton[i].setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                        }
                        // The listener receives index i, which identifies both radioButton[i] and
                        // radioList1.get(i). It is attached after the initial setChecked, so
                        // restoring the saved answer does not reach it.
                        radioButton[i].setOnCheckedChangeListener(new RadioCheckedListener(this,i,6));
                    }
                    radioGroup.addView(ll);

                    // The passage is shown only when it is non-empty and uses the same font size
                    // as the question text.
                    if (!question.getPassage().equalsIgnoreCase("")) {
                        radioQuestionPassageTv.setText(question.getPassage());
                        radioQuestionPassageTv.setVisibility(View.VISIBLE);
                        radioQuestionPassageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    } else {
                        radioQuestionPassageTv.setVisibility(View.GONE);
                    }
                    radioQuestionTv.setText(question.getComponentName());
                    radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                } else {
                    radioLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE); editTextLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);

            }

            else if (question.getInputType().equalsIgnoreCase("EDIT")) {
                // Visible edit questions show a text field. Its length, input type, value range
                // and enabled state come from the question.
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    editTextLayout.setVisibility(View.VISIBLE);
                    editTextQuestionTv.setText(question.getComponentName());
                    editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // getMaxLength() must parse as an int, or Integer.parseInt throws
                    // NumberFormatException.
                    int length = Integer.parseInt(question.getMaxLength());
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                    // getInputAllowedValues() is compared as literal text after trimming.
                    // setFilters replaces the whole filter array, so for the two numeric types the
                    // length filter set above is dropped and only the min/max filter from
                    // getMinValue() and getMaxValue() applies.
                    if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editText.setFilters(new InputFilter[]{new InputMinMaxFilter(question.getMinValue(), question.getMaxValue())});
                    } else if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        editText.setFilters(new InputFilter[]{new InputMinMaxFilter(question.getMinValue(), question.getMaxValue())});
                    }
                    // An editable flag other than "Y" or "N" leaves the field's enabled state as
                    // it was.
                    if(question.getIsEditable().equalsIgnoreCase("Y")){
                        editText.setEnabled(true);
                    }else if(question.getIsEditable().equalsIgnoreCase("N")){
                        editText.setEnabled(false);
                    }
                    // The watcher is added after setText, so restoring the saved value does not
                    // trigger it.
                    editText.setText(question.getValue()); editText.addTextChangedListener(new QuestionFragmentTextWatcher(this,16));

                } else {
                    editTextLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setVisibility(View.GONE);textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE); spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE); radioLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("LIST")) {
                // Visible list questions show their matching sub-questions as rows in a
                // RecyclerView, along with the matching options and the question's editable flag.
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    recyclerLayout.setVisibility(View.VISIBLE);
                    recylcerQuestionTv.setText(question.getComponentName());
                    recylcerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    ArrayList<SubQuestions> recyclerList = new ArrayList<>();
                    ArrayList<OptionsModel> recyclerOptions = new ArrayList<>();
                    if(subQuestionsList!=null) {
                        for (int i = 0; i < subQuestionsList.size(); i++) {
                            if (question.getComponentId().equalsIgnoreCase(((SubQuestions) subQuestionsList.get(i)).getComponentId())) {
                                recyclerList.add(((SubQuestions) subQuestionsList.get(i)));
                            }
                        }
                    }
                    if(optionsList!=null) {
                        for (int i = 0; i < optionsList.size(); i++) {

                            if (question.getComponentId().equalsIgnoreCase(((OptionsModel) optionsList.get(i)).getComponentId())) {
                                recyclerOptions.add(((OptionsModel) optionsList.get(i)));
                            }
                        }
                    }

                    CalriNexQuizAdapter calriNexQuizAdapter = new CalriNexQuizAdapter(recyclerList, recyclerOptions, getContext(), question.getIsEditable());

                    recylcerView.getContext();
                    // Prefetch is set to the row count. Clearing the layout manager and adapter
                    // before setting new ones drops whatever an earlier build attached to this
                    // RecyclerView.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    linearLayoutManager.setInitialPrefetchItemCount(recyclerList.size());
                    recylcerView.setLayoutManager(null);
                    recylcerView.setLayoutManager(linearLayoutManager);
                    recylcerView.setAdapter(null);
                    recylcerView.setAdapter(calriNexQuizAdapter);
                } else {
                    recyclerLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setVisibility(View.GONE); textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE); spinnerLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);  editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("SPINNER"))
            {
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    spinnerLayout.setVisibility(View.VISIBLE);
                    spinnerQuestionTv.setText(question.getComponentName());
                    spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // Both lists are rebuilt each time. Adding "Select" first shifts every option
                    // label up by one position relative to spinnerOptions.
                    spinnerList = new ArrayList<>();
                    spinnerList.add("Select");spinnerOptions = new ArrayList<>();
                    if(optionsList!=null) {
                        for (int j = 0; j < optionsList.size(); j++) {

                            // Here the option's componentId is the receiver of the comparison, so
                            // an option with a null componentId would throw where the other
                            // branches would not.
                            if (((OptionsModel) optionsList.get(j)).getComponentId().equalsIgnoreCase(question.getComponentId())) {
                                spinnerOptions.add(((OptionsModel) optionsList.get(j)));
                                spinnerList.add(((OptionsModel) optionsList.get(j)).getValue());
                            }

                        }
                    }
                    final ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, spinnerList);
                    stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(stringArrayAdapter);
                    // As with the edit field, an editable flag other than "Y" or "N" leaves the
                    // spinner's enabled state unchanged.
                    if(question.getIsEditable().equalsIgnoreCase("Y")){
                        spinner.setEnabled(true);
                    }else if(question.getIsEditable().equalsIgnoreCase("N")){
                        spinner.setEnabled(false);
                    }
                    // A blank saved value, checked after trimming, selects the placeholder.
                    // Otherwise the first option whose value matches, ignoring case, is selected.
                    // For example, with options "A" and "B" and saved value "b", the loop stops at
                    // i=1 and selects position 2. A value that matches no option leaves the
                    // selection as the adapter set it.
                    if(!question.getValue().trim().equalsIgnoreCase("")) {

                        for (int i = 0; i < spinnerOptions.size(); i++) {
                            if (question.getValue().equalsIgnoreCase((((OptionsModel) spinnerOptions.get(i)).getValue()))) {
                                // +1 skips the "Select" placeholder entry
                                spinner.setSelection(i+1); break;
                            }
                        }
                    }
                    else
                    {spinner.setSelection(0);}

                } else {
                    spinnerLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE); radioLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("CHECKBOX")) {
                // Visible checkbox questions show one checkbox labelled with the question name.
                // Its enabled state and check come from the editable and value flags.
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    checkboxLayout.setVisibility(View.VISIBLE);
                    checkboxQuestionTv.setText(question.getComponentName());
                    if(question.getIsEditable().equalsIgnoreCase("Y")){
                        checkBox.setEnabled(true);
                    }else if(question.getIsEditable().equalsIgnoreCase("N")){
                        checkBox.setEnabled(false);
                    }
                    checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // Only "Y" or "N" change the checkbox state; any other saved value leaves it
                    // as inflated.
                    if (question.getValue().equalsIgnoreCase("Y")) {
                        checkBox.setChecked(true);
                    } else if (question.getValue().equalsIgnoreCase("N")) {
                        checkBox.setChecked(false);
                    }

                } else {
                    checkboxLayout.setVisibility(View.GONE);
                }
                radioLayout.setVisibility(View.GONE);textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE); spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE); editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("RATING")) {
                // Visible rating questions show a rating bar whose stars come from the saved
                // value.
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    ratingLayout.setVisibility(View.VISIBLE);
                    ratingQuestionTv.setText(question.getComponentName());
                    if(question.getIsEditable().equalsIgnoreCase("Y")){
                        ratingBar.setEnabled(true);
                    }else if(question.getIsEditable().equalsIgnoreCase("N")){
                        ratingBar.setEnabled(false);
                    }
                    ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // A non-empty saved value must be a decimal number such as "3.5";
                    // Float.parseFloat throws on anything else. Null or empty resets the bar to
                    // zero.
                    if (question.getValue()!=null && !question.getValue().equalsIgnoreCase("")) {
                        ratingBar.setRating(Float.parseFloat(question.getValue()));
                    } else {
                        ratingBar.setRating(0.0f);
                    }

                } else {
                    ratingLayout.setVisibility(View.GONE);
                }

                radioLayout.setVisibility(View.GONE);textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE); spinnerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);

                checkboxLayout.setVisibility(View.GONE);

            }

            else if (question.getInputType().equalsIgnoreCase("MULTICHECKBOX")) {
                // Visible multi-checkbox questions show an optional question image and a
                // RecyclerView of options. Earlier choices are restored from both the saved values
                // and the saved option ids.
                if (question.getIsVisible().equalsIgnoreCase("Y")) {
                    multiCheckBoxLayout.setVisibility(View.VISIBLE);
                    multicheckboxQuestionTV.setText(question.getComponentName());
                    if (question.getImage() != null && !question.getImage().isEmpty()) {

                        byte[] decodedString = Base64.decode(question.getImage(), Base64.DEFAULT);
                        ivQuestionImage.setVisibility(View.VISIBLE);
                        ivQuestionImage.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));

                    }

                    // checkboxOptions is recreated on every build, while checkboxList keeps the
                    // values from earlier builds.
                    checkboxOptions = new ArrayList<>();
                    if(optionsList!=null) {
                        for (int z = 0; z < optionsList.size(); z++) {
                            if (((OptionsModel) optionsList.get(z)).getComponentId().equalsIgnoreCase(question.getComponentId())) {
                                checkboxOptions.add(((OptionsModel) optionsList.get(z)));
                                String optionValues = ((OptionsModel) optionsList.get(z)).getValue();
                                checkboxList.add(optionValues);
                            }
                        }
                    }
                    submittedValues = new ArrayList<>();submittedOptions = new ArrayList<>();
                    // A saved value "Red^#Blue" becomes submittedValues ["Red", "Blue"]. A null or
                    // empty value leaves the empty list created just above.
                    if(question.getValue()!=null && !question.getValue().equalsIgnoreCase("")) {
                        // Stored answers are joined by the literal text "^#". Pattern.quote keeps
                        // '^' from acting as a regex anchor. For example, "Red^#Blue" gives
                        // ["Red", "Blue"].
                        List<String> selectedList = Arrays.asList(question.getValue().split(Pattern.quote("^#")));
                        submittedValues = new ArrayList<>(selectedList);
                    }

                    if(question.getSelectedOptionId()!=null && !question.getSelectedOptionId().equalsIgnoreCase("")){
                        // Ids are split on bare commas and are not trimmed. "12,15" gives ["12",
                        // "15"], but "12, 15" gives " 15", which will not equal an optionId of
                        // "15" in the contains check below.
                        List<String> selectedOptionIds = Arrays.asList(question.getSelectedOptionId().split(","));
                        submittedOptions = new ArrayList<>(selectedOptionIds);
                    }
                    // List.contains uses equals, so option ids must match exactly, including case.
                    // Options are only ever set to "Y" here; an option whose flag is already "Y"
                    // keeps it even when its id is absent.
                    for (int j = 0; j < checkboxOptions.size(); j++) {
                        if (submittedOptions.contains(((OptionsModel) checkboxOptions.get(j)).getOptionId())) {
                            ((OptionsModel) checkboxOptions.get(j)).setIsChecked("Y");
                        }
                    }
                    Context context = getContext();
                    // The adapter is built with the int 1 and gets its data through public fields
                    // assigned after construction, so every field must be set before setAdapter
                    // below. It receives the marked options, the split values and ids, the
                    // question, its editable flag, a new MasterDB and the exam response.
                    SmcDesignationAdapter memberAdapter = new SmcDesignationAdapter(1);
                    memberAdapter.designationsList = new ArrayList<>();
                    memberAdapter.finalList = new ArrayList<>();
                    new ArrayList<>();
                    memberAdapter.designationsList = checkboxOptions;
                    memberAdapter.finalList = submittedValues;
                    memberAdapter.context = submittedOptions;
                    memberAdapter.memberList = question;
                    memberAdapter.exOfficioList = question.getIsEditable();
                    memberAdapter.coOptedList = new MasterDB(context);
                    memberAdapter.mClickListener = examMasterResponse;
                    // A vertical LinearLayoutManager is set before the adapter so the options list
                    // can lay out its rows.
                    checkBoxRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    checkBoxRecyclerView.setAdapter(memberAdapter);

                } else {
                    multiCheckBoxLayout.setVisibility(View.GONE);
                }
                // Unlike the other branches, this one hides the spinner section; the
                // multi-checkbox section itself is hidden only here, when the question is not
                // visible.
                checkboxLayout.setVisibility(View.GONE);textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE); radioLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE); editTextLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);spinnerLayout.setVisibility(View.GONE);
            }

        }
    }
}
