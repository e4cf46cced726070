/*
 * Shows one audit question as one of seven widget groups, chosen by the question's input type, and
 * starts photo capture for rows of a List question. onViewCreated binds every view and reads the
 * question, sub-questions and options from the fragment arguments. It attaches listener objects
 * that each get this fragment and an integer code, then fills the one group that matches the input
 * type and hides the rest. Options and sub-questions are linked to the question by comparing
 * component IDs without regard to case. setImage checks external storage and then either starts a
 * capture thread or shows an alert. Two activity-result launchers are registered when the fragment
 * is constructed.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.InputFilter;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AuditQuestionAdapter;
import app.adapters.ImageSetter;
import app.dialogs.TypedHolder;
import helpers.ViewInflater;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.ResultDispatcher;
import com.ap.schoolattendance.workflow.RangeInputFilter;
import com.ap.schoolattendance.workflow.RadioCheckedChangeListener;
import com.ap.schoolattendance.workflow.RatingChangeListener;
import com.ap.schoolattendance.workflow.CheckedChangeDispatcher;
import com.ap.schoolattendance.workflow.SpinnerSelectionListener;
import com.ap.schoolattendance.workflow.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import androidx.activity.result.contract.ActivityResultContracts;
import android.text.InputType;

public class AuditQuestionFragment extends Fragment implements ImageSetter{
    /**
     * The question on display; it stays null when no arguments are supplied, and then
     * onViewCreated only binds views and attaches listeners.
     */
    public AuditQuestions question = null;
    /**
     * Full lists from the arguments, which may hold entries for other questions; each branch
     * filters them by component ID. Bundle lookups return null for a missing key, which replaces
     * these empty lists, so every loop over them checks for null first.
     */
    public ArrayList<AuditSubQuestionsList> subQuestions = new ArrayList<>();
    public ArrayList<AuditOptions> options = new ArrayList<>();
    /**
     * Subsets for a List question, rebuilt on each onViewCreated and handed to subQuestionAdapter.
     */
    public ArrayList<AuditSubQuestionsList> subQuestionsFiltered;
    public ArrayList<AuditOptions> optionsFiltered;
    /**
     * Row position last passed to setImage; it is 0 until setImage runs.
     */
    public int photoPosition = 0;

    public RadioGroup radioGroup ;
    public LinearLayout textWithValueLayout, radioLayout, spinnerLayout, recyclerLayout, editTextLayout, checkboxLayout;
    public LinearLayout ratingLayout;
    public TextView simpleTextView;
    public TextView ratingQuestionTv;
    public TextView textQuestionTv, textValueTv, radioQuestionTv, spinnerQuestionTv, recyclerQuestionTv, editTextQuestionTv, checkboxQuestionTv, moduleNameTv;
    public RadioButton radioButton1, radioButton2;
    public Spinner spinner;
    /**
     * Spinner labels, where index 0 is the "Select" placeholder, so label i + 1 belongs to
     * dropdownOptions entry i.
     */
    public ArrayList<String> dropdownLabels = new ArrayList<>();

    /**
     * Options matching a Dropdown or RADIO question. The radio buttons are filled only when
     * exactly two options match.
     */
    public ArrayList<AuditOptions> dropdownOptions = new ArrayList<>(), radioOptions = new ArrayList<>();

    public RatingBar ratingBar;
    public RecyclerView recyclerView;
    public TextInputEditText editText;
    public CheckBox checkBox;

    /**
     * Adapter for a List question; it stays null for every other input type, which onResume
     * checks.
     */
    public AuditQuestionAdapter subQuestionAdapter;


    /**
     * Start index used by every filtering loop.
     */
    public static final int zero = 0;

    /**
     * Image view last passed to setImage, kept in a field so it outlives that call.
     */
    public ImageView mPhotoImageView;

    /**
     * REQUEST PHOTO VARIABLES
     */
    public String photoFileName;
    /**
     * Target file in the public DCIM folder; setImage assigns it only when the free-space check
     * passes.
     */
    public File photoFile;
    /**
     * END IMAGE DECLARATIONS
     */


    public AuditQuestionFragment() {
        // Required empty public constructor
        new SparseArray<>();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The inflated layout holds every widget group at once; onViewCreated decides which group
     * stays visible.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_teach_tool_question, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every group is looked up before branching because each branch hides the groups of the
        // other types. An id missing from the layout yields null, and the later setVisibility call
        // then throws NullPointerException.
        textWithValueLayout = view.findViewById(R.id.textWithValueLayout);
        textQuestionTv = view.findViewById(R.id.textQuestionTv);
        textValueTv = view.findViewById(R.id.textValue);
        simpleTextView = view.findViewById(R.id.simpleTextView);

        radioLayout = view.findViewById(R.id.radioLayout);
        radioQuestionTv = view.findViewById(R.id.radioQuestionTv);
        radioGroup = view.findViewById(R.id.radioGroup);
        radioButton1 = view.findViewById(R.id.radioButton1);
        radioButton2 = view.findViewById(R.id.radioButton2);

        spinnerLayout = view.findViewById(R.id.spinnerLayout);
        spinnerQuestionTv = view.findViewById(R.id.spinnerQuestionTv);
        spinner = view.findViewById(R.id.spinner);

        recyclerLayout = view.findViewById(R.id.recyclerLayout);
        recyclerQuestionTv = view.findViewById(R.id.recylcerQuestionTv);
        recyclerView = view.findViewById(R.id.recylcerView);


        editTextLayout = view.findViewById(R.id.editTextLayout);
        editTextQuestionTv = view.findViewById(R.id.editTextQuestionTv);
        editText = view.findViewById(R.id.editText);

        checkboxLayout = view.findViewById(R.id.checkboxLayout);
        checkboxQuestionTv = view.findViewById(R.id.checkboxQuestionTv);
        checkBox = view.findViewById(R.id.checkBox);

        moduleNameTv = view.findViewById(R.id.moduleName);

        ratingLayout = view.findViewById(R.id.ratingLayout);
        ratingQuestionTv = view.findViewById(R.id.ratingQuestionTv);
        ratingBar = view.findViewById(R.id.ratingBar);

        // Arguments are optional; without them the question stays null and the fields keep their
        // initial values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            question = bundle.getParcelable("Question");
            subQuestions = bundle.getParcelableArrayList("SubQuestions");
            options = bundle.getParcelableArrayList("Options");
            bundle.getInt("Position");
        }

        // The module name is shown for every input type, including questions marked invisible.
        if (question != null) moduleNameTv.setText(question.getModuleName());

        // Listeners are attached to the radio group, spinner, rating bar and checkbox whatever the
        // input type. Because they are attached before the branches below apply stored values,
        // calls such as setChecked, setSelection and setRating can reach them as well.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(this, 8));
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 26));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, 3));
        checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 7));

        // Each branch shows its group only when isVisible is "Y" and always hides the other
        // groups. An input type matching no branch leaves the visibility the layout declared.
        // getInputType, getIsVisible and getValue are dereferenced without null checks.
        if (question != null)
        {
            if (question.getInputType().equalsIgnoreCase("Text"))
            {

                if (question.getIsVisible().equalsIgnoreCase("Y"))
                {
                    // An empty value shows the component name alone; otherwise the name and the
                    // value are shown in the paired layout. The font size string is parsed as sp,
                    // so "16" gives 16sp, and a non-numeric string throws NumberFormatException.
                    if (question.getValue().equalsIgnoreCase("")){
                        simpleTextView.setVisibility(View.VISIBLE);
                        textWithValueLayout.setVisibility(View.GONE);

                        simpleTextView.setText(question.getComponentName());
                        simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    }
                    else {
                        textWithValueLayout.setVisibility(View.VISIBLE);
                        simpleTextView.setVisibility(View.GONE);

                        textQuestionTv.setText(question.getComponentName());
                        textValueTv.setText(question.getValue());
                        textQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                    }
                }
                else
                {
                    // An invisible Text question hides both of its views, so nothing but the
                    // module name remains.
                    textWithValueLayout.setVisibility(View.GONE);
                    simpleTextView.setVisibility(View.GONE);
                }


                // The other six groups are hidden whether or not this question is visible.
                radioLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("RADIO"))
            {

                if (question.getIsVisible().equalsIgnoreCase("Y"))
                {
                    radioLayout.setVisibility(View.VISIBLE);

                    // Rebuilt in each pass so options from an earlier view creation are not
                    // carried over.
                    radioOptions = new ArrayList<>();

                    if (options != null) {
                        for (int i = zero; i < options.size(); i++) {
                            if (question.getComponentID().equalsIgnoreCase(options.get(i).getComponentID()))
                            {
                                radioOptions.add(options.get(i));
                            }
                        }
                    }

                    // "Y" enables and "N" disables the group and both buttons; any other value
                    // leaves the enabled state the layout declared.
                    if (question.getIsEditable().equalsIgnoreCase("Y"))
                    {
                        radioGroup.setEnabled(true);
                        radioButton1.setEnabled(true);
                        radioButton2.setEnabled(true);
                    }
                    else if (question.getIsEditable().equalsIgnoreCase("N"))
                    {
                        radioGroup.setEnabled(false);
                        radioButton1.setEnabled(false);
                        radioButton2.setEnabled(false);
                    }


                    // Matched options map to buttons in list order: the first to radioButton1 and
                    // the second to radioButton2. With any other count, for example three matched
                    // options, the buttons keep their layout text and nothing is checked. The
                    // checked button gets white text on next_btn_bg and the other gets
                    // question_color on radio_not_selected_bg. A value that matches neither option
                    // leaves both buttons unchecked and unstyled.
                    if (radioOptions.size() == 2) {
                        radioButton1.setText(radioOptions.get(0).getValue());
                        radioButton2.setText(radioOptions.get(1).getValue());
                        if (question.getValue().equalsIgnoreCase(radioOptions.get(0).getValue()))
                        {
                            radioButton1.setChecked(true);
                            radioButton1.setTextColor(requireActivity().getResources().getColor(R.color.white));
                            radioButton1.setBackground(requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));

                            radioButton2.setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                            radioButton2.setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                        }
                        else if (question.getValue().equalsIgnoreCase(radioOptions.get(1).getValue()))
                        {
                            radioButton2.setChecked(true);
                            radioButton2.setTextColor(requireActivity().getResources().getColor(R.color.white));
                            radioButton2.setBackground(requireActivity().getResources().getDrawable(R.drawable.next_btn_bg));

                            radioButton1.setTextColor(requireActivity().getResources().getColor(R.color.question_color));
                            radioButton1.setBackground(requireActivity().getResources().getDrawable(R.drawable.radio_not_selected_bg));
                        }
                    }
                    // The question label is set whatever the number of options.
                    radioQuestionTv.setText(question.getComponentName());
                    radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                }
                else
                {
                    radioLayout.setVisibility(View.GONE);
                }


                textWithValueLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("EDIT"))
            {
               // For an invisible EDIT question only the edit group is hidden, and no filter, text
               // or watcher is applied.
               if (question.getIsVisible().equalsIgnoreCase("Y"))
               {
                   editTextLayout.setVisibility(View.VISIBLE);
                   editTextQuestionTv.setText(question.getComponentName());
                   editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                   // The maximum length is parsed as an integer, so "10" limits input to 10
                   // characters. A non-integer string throws NumberFormatException.
                   editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(question.getMaximumLength()))});

                   if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER"))
                   {
                       // The allowed-values string must spell the constant name exactly (trim
                       // and case aside), or no input type or range filter is applied.
                       editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                       // setFilters replaces the whole filter array, so for numeric input the
                       // length filter set above no longer applies and only the minimum/maximum
                       // range filter remains.
                       editText.setFilters(new InputFilter[]{new RangeInputFilter(question.getMinimumValue(), question.getMaximumValue())});
                   }
                   else if (question.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL"))
                   {
                       // This matches the text compared just above.
                       editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                       // As in the integer case, the range filter replaces the length filter. The
                       // decimal flag lets the keyboard offer a decimal point.
                       editText.setFilters(new InputFilter[]{new RangeInputFilter(question.getMinimumValue(), question.getMaximumValue())});
                   }


                   // "Y" enables and "N" disables the field; other values keep the layout's state.
                   if (question.getIsEditable().equalsIgnoreCase("Y"))
                   {
                       editText.setEnabled(true);
                   }
                   else if (question.getIsEditable().equalsIgnoreCase("N"))
                   {
                       editText.setEnabled(false);
                   }

                   // The stored value is loaded before the watcher is attached, so this setText is
                   // not reported to TextWatcherAdapter; later edits are. The filters set above
                   // also act on this text.
                   editText.setText(question.getValue());
                   editText.addTextChangedListener(new TextWatcherAdapter(this, 18));
               }
               else
               {
                   editTextLayout.setVisibility(View.GONE);
               }


                textWithValueLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("List"))
            {

                if (question.getIsVisible().equalsIgnoreCase("Y"))
                {
                    recyclerLayout.setVisibility(View.VISIBLE);

                    // A non-empty color code becomes the label's background and must be a form
                    // Color.parseColor accepts, such as "#FF0000". Otherwise
                    // IllegalArgumentException is thrown. Without a code, only the text color is
                    // set to black.
                    if (question.getColorCode() != null && !question.getColorCode().isEmpty()){
                        recyclerQuestionTv.setBackgroundColor(Color.parseColor(question.colorCode));
                    }
                    else {
                        recyclerQuestionTv.setTextColor(Color.BLACK);
                    }

                    recyclerQuestionTv.setText(question.getComponentName());
                    recyclerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));


                    // Fresh lists are built for each pass, and both filters keep the order of the
                    // source lists.
                    subQuestionsFiltered = new ArrayList<>();
                    optionsFiltered = new ArrayList<>();

                    if (subQuestions != null) {
                        for (int i = zero; i < subQuestions.size(); i++) {
                            if (question.getComponentID().equalsIgnoreCase(subQuestions.get(i).getComponentID())) {
                                subQuestionsFiltered.add(subQuestions.get(i));
                            }
                        }
                    }
                    if (options != null) {
                        for (int i = zero; i < options.size(); i++) {
                            if (question.getComponentID().equalsIgnoreCase(options.get(i).getComponentID())) {
                                optionsFiltered.add(options.get(i));
                            }
                        }
                    }

                    // The adapter receives the filtered rows, their options and the question's raw
                    // editable flag string.
                    subQuestionAdapter = new AuditQuestionAdapter(getActivity(), subQuestionsFiltered, optionsFiltered, getContext(), question.getIsEditable());
                    // The adapter's nestedAdapter field holds a listener bound to this fragment.
                    // This is a separate instance from the one given to galleryLauncher.
                    subQuestionAdapter.nestedAdapter = new ObservationImagePickerListener(this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
                    // The prefetch count equals the number of filtered rows.
                    layoutManager.setInitialPrefetchItemCount(subQuestionsFiltered.size());
                    // The layout manager and the adapter are each cleared before being set, so any
                    // that an earlier pass attached are detached first.
                    recyclerView.setLayoutManager(null);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(null);
                    recyclerView.setAdapter(subQuestionAdapter);
                }
                else
                {
                    recyclerLayout.setVisibility(View.GONE);
                }


                textWithValueLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("Dropdown"))
            {


                // An invisible Dropdown question only hides the spinner group; the labels and
                // options are left as they were.
                if (question.getIsVisible().equalsIgnoreCase("Y"))
                {
                    spinnerLayout.setVisibility(View.VISIBLE);
                    spinnerQuestionTv.setText(question.getComponentName());
                    spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    dropdownLabels = new ArrayList<>();
                    // The placeholder occupies index 0, so the spinner always has at least one
                    // entry even when no option matches.
                    dropdownLabels.add("Select");

                    dropdownOptions = new ArrayList<>();

                    if (options != null) {
                        for (int i = zero; i < options.size(); i++) {

                            // The comparison starts from the option, so an option with a null
                            // component ID throws here.
                            if (options.get(i).getComponentID().equalsIgnoreCase(question.getComponentID())) {
                                dropdownOptions.add(options.get(i));
                                dropdownLabels.add(options.get(i).getValue());
                            }
                        }
                    }

                    // The closed spinner uses simple_list_item_1 and its open list uses
                    // simple_spinner_dropdown_item.
                    ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, dropdownLabels);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);

                    // "Y" enables and "N" disables the spinner; other values keep the layout's
                    // state.
                    if (question.getIsEditable().equalsIgnoreCase("Y"))
                    {
                        spinner.setEnabled(true);
                    }
                    else if (question.getIsEditable().equalsIgnoreCase("N"))
                    {
                        spinner.setEnabled(false);
                    }

                    // The value is trimmed only to test for emptiness and is matched untrimmed.
                    // With options "Good", "Fair" and the value "fair", the match is found at i =
                    // 1 and selection 2 is chosen. If nothing matches, the spinner keeps its
                    // current selection.
                    if (!question.getValue().trim().equalsIgnoreCase("")) {
                        for (int i = zero; i < dropdownOptions.size(); i++) {
                            if (question.getValue().equalsIgnoreCase(dropdownOptions.get(i).getValue())) {
                                // index 0 holds the "Select" entry
                                spinner.setSelection(i + 1);
                                break;
                            }
                        }
                    } else {
                        // An empty or blank value selects the "Select" placeholder.
                        spinner.setSelection(zero);
                    }
                }
                else
                {
                    spinnerLayout.setVisibility(View.GONE);
                }


                textWithValueLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("CHECKBOX"))
            {
               // An invisible CHECKBOX question only hides its own group.
               if (question.getIsVisible().equalsIgnoreCase("Y"))
               {
                   checkboxLayout.setVisibility(View.VISIBLE);
                   checkboxQuestionTv.setText(question.getComponentName());

                   // "Y" enables and "N" disables the checkbox; other values keep the layout's
                   // state.
                   if (question.getIsEditable().equalsIgnoreCase("Y"))
                   {
                       checkBox.setEnabled(true);
                   }
                   else if (question.getIsEditable().equalsIgnoreCase("N"))
                   {
                       checkBox.setEnabled(false);
                   }

                   checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));
                   // Only "Y" and "N" set the checked state; any other stored value leaves the
                   // checkbox as the layout declared it.
                   if (question.getValue().equalsIgnoreCase("Y"))
                   {
                       checkBox.setChecked(true);
                   }
                   else if (question.getValue().equalsIgnoreCase("N"))
                   {
                       checkBox.setChecked(false);
                   }
               }
               else
               {
                   checkboxLayout.setVisibility(View.GONE);
               }


                textWithValueLayout.setVisibility(View.GONE);
                radioLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                ratingLayout.setVisibility(View.GONE);
            }
            else if (question.getInputType().equalsIgnoreCase("RATING"))
            {
                // An invisible RATING question only hides its own group.
                if (question.getIsVisible().equalsIgnoreCase("Y"))
                {
                    ratingLayout.setVisibility(View.VISIBLE);
                    ratingQuestionTv.setText(question.getComponentName());

                    // "Y" enables and "N" disables the rating bar; other values keep the layout's
                    // state.
                    if (question.getIsEditable().equalsIgnoreCase("Y"))
                    {
                        ratingBar.setEnabled(true);
                    }
                    else if (question.getIsEditable().equalsIgnoreCase("N"))
                    {
                        ratingBar.setEnabled(false);
                    }

                    ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(question.getFontSize()));

                    // A null or empty value shows 0 stars; otherwise it is parsed as a float, so
                    // "3.5" requests 3.5 stars, adjusted by the bar's step size. A non-numeric
                    // value throws NumberFormatException.
                    ratingBar.setRating(question.getValue() == null || question.getValue().equalsIgnoreCase("") ? 0f : Float.parseFloat(question.getValue()));
                }
                else
                {
                    ratingLayout.setVisibility(View.GONE);
                }

                radioLayout.setVisibility(View.GONE);
                textWithValueLayout.setVisibility(View.GONE);
                simpleTextView.setVisibility(View.GONE);
                spinnerLayout.setVisibility(View.GONE);
                recyclerLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
                checkboxLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Each time the fragment resumes, every row of the List adapter is rebound. For the other
     * input types the adapter is null and nothing happens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (subQuestionAdapter != null){
            subQuestionAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle oudState) {
       super.onSaveInstanceState(oudState);
    }


    /**
     * The position and the image view are stored first, before the storage checks, so they are set
     * even when capture does not start.
     */
    @Override
    public void setImage(ImageView mPhotoImageView, int position) {
        photoPosition = position;
        this.mPhotoImageView = mPhotoImageView;

        /**
         * INTIALIZE IMAGE
         */
        photoFileName = "";
        // The name carries only the time of day: a call at 14:05:09 gives "JPEG_140509_SA.jpg".
        // Two calls in the same second, or at the same time on different days, produce the same
        // name.
        photoFileName = "JPEG_" + new SimpleDateFormat("HHmmss", Locale.US).format(new Date()) + "_SA" +".jpg";
        /**
         * end of intialization
         */

        /**
         * now need to verify sdcard is there or not with sufficient space....!
         */
        if (ViewInflater.isStorageState(Environment.MEDIA_MOUNTED))
        {
            // Free space in slm; it falls back to 0 when the external storage directory or its
            // path is null, which sends the call to the alert branch.
            long slm;
            if (Environment.getExternalStorageDirectory() != null
                    && Environment.getExternalStorageDirectory().getPath() != null)
            {
                StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
                // 1048576 is the number of bytes in a mebibyte, and it is passed together with the
                // block size. The resulting value is compared with 5 below.
                slm = ViewInflater.getAvailableSize(statFs, statFs.getBlockSizeLong(), 1048576L);
            }
            else
            {
                slm = 0L;
            }

            /***
             *
             * CHECK WHETHER MORE THAN 5 MB ARE LEFT
             */
            if (5L < slm)
            {
                // The no-argument Handler binds to the calling thread's looper, so setImage must
                // run on a looper thread such as the main thread. The capture task receives this
                // fragment and that handler and runs on a new thread.
                photoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), photoFileName);
                Handler mHandler = new Handler();
                Thread mThread = new Thread(new androidx.appcompat.widget.PhotoCaptureTask(18, this, mHandler));
                mThread.start();
            }
            else
            {
                // When space is short, a custom alert shows the not_enogh_space message with only
                // its yes button, which the listener dismisses using code 27.
                TypedHolder mCustomAlert = new TypedHolder(11);
                Dialog mDialog = mCustomAlert.showCustomAlert(getContext(), getString(R.string.not_enogh_space));
                Button mDialogYesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, mDialog.getWindow(), mDialog, R.id.yes);
                Button mDialogNoButton = mDialog.findViewById(R.id.no);
                mDialogNoButton.setVisibility(View.GONE);


                mDialogYesButton.setOnClickListener(new DialogButtonClickListener(mDialog, 27));
            }
        }
        else
        {
            // When storage is not mounted, the same not_enogh_space alert is shown; it differs
            // only in the listener code 28.
            TypedHolder mCustomAlert = new TypedHolder(11);
            Dialog mDialog = mCustomAlert.showCustomAlert(getContext(), getString(R.string.not_enogh_space));
            Button mDialogYesButton = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, mDialog.getWindow(), mDialog, R.id.yes);
            Button mDialogNoButton = mDialog.findViewById(R.id.no);
            mDialogNoButton.setVisibility(View.GONE);


            mDialogYesButton.setOnClickListener(new DialogButtonClickListener(mDialog, 28));

        }
    }

    /**
     * Both launchers are field initializers, so they are registered during construction, which
     * registerForActivityResult requires before the fragment is created. The capture result is
     * passed to a ResultDispatcher holding this fragment.
     */
    public final ActivityResultLauncher captureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ResultDispatcher(this, 13));


    /**
     * Results from this launcher go to an ObservationImagePickerListener created just for it and
     * holding this fragment.
     */
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ObservationImagePickerListener(this));

    /**
     * Reads EXIF orientation from the content at photoUri through the fragment's activity, and the
     * stream is closed by try-with-resources. Only the three rotation tags set a rotation; normal,
     * missing, flipped or transposed tags keep the identity matrix. A 4000x3000 bitmap tagged
     * ORIENTATION_ROTATE_90 comes back as 3000x4000. Failing to read the stream throws
     * IOException, and a detached fragment throws NullPointerException.
     */
    public static Bitmap rotateBitmapFromExif(AuditQuestionFragment auditQuestionFragment, Bitmap bitmap, Uri photoUri) throws IOException {
        ExifInterface exifInterface;
        try (InputStream inputStream = auditQuestionFragment.getActivity().getContentResolver().openInputStream(photoUri)) {
            exifInterface = new ExifInterface(inputStream);
        }
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            default:
                break;
        }
        // The final true applies bilinear filtering while the bitmap is rotated.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Opens the system app-details screen for the package name written here, not the package read
     * at run time. FLAG_ACTIVITY_NEW_TASK starts that screen in a new task.
     */
    public static void openAppSettings(AuditQuestionFragment auditQuestionFragment) {

        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.ap.schoolattendance", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        auditQuestionFragment.startActivity(intent);
    }
}
