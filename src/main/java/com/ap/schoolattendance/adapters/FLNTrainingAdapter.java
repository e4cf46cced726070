/*
 * Renders FLN training question rows, one input widget per row: spinner, multi-checkbox, text,
 * radio, checkbox or edit field, all drawn from a single shared layout. onBindViewHolder reads the
 * row model and fills the section matching its input type, then hides every other section so a
 * recycled holder never keeps another type's widgets. Options come from the flat optionsList and
 * are matched to a row by component ID. The adapter itself listens to spinners, radio groups and
 * checkboxes, and each of those widgets carries its row index as a tag so the callbacks can write
 * answers back into recyclerData. Edit fields report through a TextEditWatcher instead, and the
 * list stays empty until recyclerData is assigned.
 */
package com.ap.schoolattendance.adapters;

import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FLNTrainingOptionsList;
import com.ap.schoolattendance.beans.FLNTrainingQuestionListModel;
import com.ap.schoolattendance.workflow.FLNTrainingActivity;
import com.ap.schoolattendance.workflow.InputMinMaxFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the adapter and as the listener for three widget kinds at once. One instance therefore
 * handles the callbacks of every row, and it tells rows apart only by each view's tag.
 */
public final class FLNTrainingAdapter extends RecyclerView.Adapter implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Activity used as the Context for the spinner's ArrayAdapter and for the nested
     * LinearLayoutManager.
     */
    public FLNTrainingActivity context;
    /**
     * One model per list row, indexed by adapter position. Every listener here, and the FLN branch
     * of TextEditWatcher, writes answers into it through setValue.
     */
    public ArrayList<FLNTrainingQuestionListModel> recyclerData;
    /**
     * Rebuilt on every spinner bind, so it only holds the entries of the row bound most recently:
     * "Select" at index 0, then that row's option values.
     */
    public ArrayList<String> spinnerList;
    /**
     * spinnerOptions holds the same row's options without the placeholder, so option j sits at
     * spinner position j + 1. optionsList is the flat list of options for all components, and each
     * row picks its own by component ID.
     */
    public ArrayList<FLNTrainingOptionsList> spinnerOptions, optionsList;
    /**
     * Both lists are overwritten on each bind and reflect only the row bound last.
     */
    public ArrayList<FLNTrainingOptionsList> checkboxOptions, radioList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates one layout that contains every section. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dynamic_widget_list, parent, false);

        // Widgets are found once per holder here, so binding never has to call findViewById.
        FLNTrainingAdapter$ViewHolder vh = new FLNTrainingAdapter$ViewHolder(view);
        vh.checkboxRecyclerview = (RecyclerView) view.findViewById(R.id.checkBoxRecyclerView);
        vh.multicheckBoxQuestionTv = (TextView) view.findViewById(R.id.multipleCheckBoxQuestionTv);
        vh.multicheckBoxLayout = (LinearLayout) view.findViewById(R.id.multiCheckboxLayout);
        vh.textWithValueLayout = (LinearLayout) view.findViewById(R.id.textWithValueLayout);
        vh.questionTv = (TextView) view.findViewById(R.id.textQuestionTv);
        vh.textValue = (TextView) view.findViewById(R.id.textValue);
        vh.simpleTextView = (TextView) view.findViewById(R.id.simpleTextView);
        vh.radioLayout = (LinearLayout) view.findViewById(R.id.radioLayout);
        vh.radioQuestionTv = (TextView) view.findViewById(R.id.radioQuestionTv);
        vh.radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        vh.radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        vh.radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);
        vh.spinnerLayout = (LinearLayout) view.findViewById(R.id.spinnerLayout);
        vh.spinnerQuestionTv = (TextView) view.findViewById(R.id.spinnerQuestionTv);
        vh.spinner = (Spinner) view.findViewById(R.id.spinner);
        LinearLayout recyclerLayout = (LinearLayout) view.findViewById(R.id.recyclerLayout);
        TextView recyclerQuestionTv = (TextView) view.findViewById(R.id.recylcerQuestionTv);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recylcerView);
        vh.editTextLayout = (LinearLayout) view.findViewById(R.id.editTextLayout);
        vh.editTextQuestionTv = (TextView) view.findViewById(R.id.editTextQuestionTv);
        vh.editText = (EditText) view.findViewById(R.id.editText);
        vh.checkboxLayout = (LinearLayout) view.findViewById(R.id.checkboxLayout);
        vh.checkboxQuestionTv = (TextView) view.findViewById(R.id.checkboxQuestionTv);
        vh.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        vh.simpleTextLayout = (CardView) view.findViewById(R.id.simpleTextLayout);

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast succeeds.
        FLNTrainingAdapter$ViewHolder vh = (FLNTrainingAdapter$ViewHolder) holder;
        if (recyclerData != null) {
            // The input type is compared ignoring case. Each branch fills its section only when
            // isVisible is "Y", and hides the other sections either way.
            if (recyclerData.get(position).getInputType().equalsIgnoreCase("SPINNER")) {
                if (recyclerData.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                    vh.spinnerLayout.setVisibility(View.VISIBLE);
                    vh.spinner.setVisibility(View.VISIBLE);
                    vh.spinnerQuestionTv.setText(recyclerData.get(position).getComponentName());
                    // The font size is applied in sp only when present. A non-numeric value makes
                    // Float.parseFloat throw NumberFormatException.
                    if (recyclerData.get(position).getFontSize() != null && !recyclerData.get(position).getFontSize().equalsIgnoreCase("")) {
                        vh.spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(recyclerData.get(position).getFontSize()));
                    }
                    // The listener is detached while the adapter and selection are rebuilt, and
                    // reattached at the end. The tag records which row onItemSelected should
                    // update.
                    vh.spinner.setOnItemSelectedListener(null);
                    vh.spinner.setAdapter(null);
                    vh.spinner.setTag(position);
                    if (recyclerData.get(position).getIsEditable().equalsIgnoreCase("Y")) {
                        vh.spinner.setEnabled(true);
                    } else {
                        vh.spinner.setEnabled(false);
                    }
                    spinnerList = new ArrayList<>();
                    spinnerOptions = new ArrayList<>();
                    // Index 0 is a placeholder. Choosing it makes onItemSelected store an empty
                    // value.
                    spinnerList.add("Select");
                    if (optionsList != null) {
                        for (int i = 0; i < optionsList.size(); i++) {
                            // Component IDs are matched ignoring case, and the option order is
                            // kept.
                            if (recyclerData.get(position).getComponentID().equalsIgnoreCase(optionsList.get(i).getComponentID())) {
                                spinnerOptions.add(optionsList.get(i));
                                spinnerList.add(optionsList.get(i).getValue());
                            }
                        }
                    }
                    ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, spinnerList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    vh.spinner.setAdapter(adapter);
                    // Example: options Yes and No with a stored value "no" give spinnerList
                    // [Select, Yes, No]. The match at j = 1 selects position 2. A stored value
                    // that matches no option is not selected by this loop.
                    if (!recyclerData.get(position).getValue().trim().equalsIgnoreCase("")) {
                        for (int j = 0; j < spinnerOptions.size(); j++) {
                            if (recyclerData.get(position).getValue().equalsIgnoreCase(spinnerOptions.get(j).getValue())) {
                                vh.spinner.setSelection(j + 1);
                                break;
                            }
                        }
                    } else {
                        vh.spinner.setSelection(0);
                    }
                    vh.spinner.setOnItemSelectedListener(this);
                } else {
                    vh.spinnerLayout.setVisibility(View.GONE);
                }
                // Hides every other section, so a holder that previously showed another type now
                // shows only this one.
                vh.checkboxLayout.setVisibility(View.GONE);
                vh.textWithValueLayout.setVisibility(View.GONE);
                vh.simpleTextLayout.setVisibility(View.GONE);
                vh.radioLayout.setVisibility(View.GONE);
                vh.editTextLayout.setVisibility(View.GONE);
                vh.multicheckBoxLayout.setVisibility(View.GONE);
            } else if (recyclerData.get(position).getInputType().equalsIgnoreCase("MULTICHECKBOX")) {
                if (recyclerData.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                    vh.multicheckBoxLayout.setVisibility(View.VISIBLE);
                    vh.multicheckBoxQuestionTv.setText(recyclerData.get(position).getComponentName());
                    // Collects this component's options. The isChecked flags below are set on
                    // these same option objects taken from optionsList.
                    checkboxOptions = new ArrayList<>();
                    for (int i = 0; i < optionsList.size(); i++) {
                        if (recyclerData.get(position).getComponentID().equalsIgnoreCase(optionsList.get(i).getComponentID())) {
                            checkboxOptions.add(optionsList.get(i));
                        }
                    }
                    ArrayList<String> values = new ArrayList<>();
                    // The stored answer is a comma-separated list of option values. Example:
                    // "Red,Blue" with options Red, Green and Blue marks them Y, N, Y. Matching is
                    // exact and case-sensitive.
                    if (recyclerData.get(position).getValue() != null && !recyclerData.get(position).getValue().equalsIgnoreCase("")) {
                        List<String> answers = Arrays.asList(recyclerData.get(position).getValue().split(","));
                        values = new ArrayList<>(answers);
                    }
                    for (int j = 0; j < checkboxOptions.size(); j++) {
                        if (values.contains(checkboxOptions.get(j).getValue())) {
                            checkboxOptions.get(j).setIsChecked("Y");
                        } else {
                            checkboxOptions.get(j).setIsChecked("N");
                        }
                    }
                    // The nested list receives this component's options, the row model, the parsed
                    // answers and the editable flag, each assigned to a ClassAdapter field as
                    // named.
                    ClassAdapter adapter = new ClassAdapter(9);
                    adapter.classList = new ArrayList<>();
                    new ArrayList<>();
                    adapter.classList = checkboxOptions;
                    adapter.mClickListener = recyclerData.get(position);
                    adapter.context = values;
                    adapter.dataType = recyclerData.get(position).getIsEditable();
                    vh.checkboxRecyclerview.setLayoutManager(new LinearLayoutManager(context));
                    vh.checkboxRecyclerview.setAdapter(adapter);
                } else {
                    vh.multicheckBoxLayout.setVisibility(View.GONE);
                }
                vh.spinnerLayout.setVisibility(View.GONE);
                vh.checkboxLayout.setVisibility(View.GONE);
                vh.textWithValueLayout.setVisibility(View.GONE);
                vh.simpleTextLayout.setVisibility(View.GONE);
                vh.radioLayout.setVisibility(View.GONE);
                vh.editTextLayout.setVisibility(View.GONE);
            } else if (recyclerData.get(position).getInputType().equalsIgnoreCase("TEXT")) {
                if (recyclerData.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                    // An empty value shows the name alone in the card. Any other value shows the
                    // name beside the value, both at the row's font size.
                    if (recyclerData.get(position).getValue().equalsIgnoreCase("")) {
                        vh.simpleTextLayout.setVisibility(View.VISIBLE);
                        vh.textWithValueLayout.setVisibility(View.GONE);
                        vh.simpleTextView.setText(recyclerData.get(position).getComponentName());
                        if (recyclerData.get(position).getFontSize() != null && !recyclerData.get(position).getFontSize().equalsIgnoreCase("")) {
                            vh.simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(recyclerData.get(position).getFontSize()));
                        }
                    } else {
                        vh.textWithValueLayout.setVisibility(View.VISIBLE);
                        vh.simpleTextLayout.setVisibility(View.GONE);
                        vh.questionTv.setText(recyclerData.get(position).getComponentName());
                        vh.textValue.setText(recyclerData.get(position).getValue());
                        if (recyclerData.get(position).getFontSize() != null && !recyclerData.get(position).getFontSize().equalsIgnoreCase("")) {
                            vh.questionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(recyclerData.get(position).getFontSize()));
                            vh.textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(recyclerData.get(position).getFontSize()));
                        }
                    }
                } else {
                    vh.textWithValueLayout.setVisibility(View.GONE);
                    vh.simpleTextLayout.setVisibility(View.GONE);
                }
                vh.checkboxLayout.setVisibility(View.GONE);
                vh.radioLayout.setVisibility(View.GONE);
                vh.spinnerLayout.setVisibility(View.GONE);
                vh.editTextLayout.setVisibility(View.GONE);
                vh.spinner.setVisibility(View.GONE);
                vh.multicheckBoxLayout.setVisibility(View.GONE);
            } else if (recyclerData.get(position).getInputType().equalsIgnoreCase("RADIO")) {
                if (recyclerData.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                    vh.radioLayout.setVisibility(View.VISIBLE);
                    // The listener is detached before clearCheck. clearCheck reports id -1, which
                    // onCheckedChanged maps to the first option and would store as the answer.
                    vh.radioGroup.setOnCheckedChangeListener(null);
                    vh.radioGroup.clearCheck();
                    vh.radioGroup.setTag(position);
                    // Enabling a RadioGroup does not change its child buttons, so both buttons are
                    // toggled as well.
                    if (recyclerData.get(position).getIsEditable().equalsIgnoreCase("Y")) {
                        vh.radioGroup.setEnabled(true);
                        vh.radioButton1.setEnabled(true);
                        vh.radioButton2.setEnabled(true);
                    } else {
                        vh.radioGroup.setEnabled(false);
                        vh.radioButton1.setEnabled(false);
                        vh.radioButton2.setEnabled(false);
                    }
                    radioList = optionsFor(position);
                    // Labels and preselection apply only when the component has exactly two
                    // options. The stored value is matched ignoring case, and a value matching
                    // neither leaves both buttons cleared by the earlier clearCheck.
                    if (radioList.size() == 2) {
                        vh.radioButton1.setText(radioList.get(0).getValue());
                        vh.radioButton2.setText(radioList.get(1).getValue());
                        if (recyclerData.get(position).getValue().equalsIgnoreCase(radioList.get(0).getValue())) {
                            vh.radioButton1.setChecked(true);
                        } else if (recyclerData.get(position).getValue().equalsIgnoreCase(radioList.get(1).getValue())) {
                            vh.radioButton2.setChecked(true);
                        }
                    }
                    vh.radioQuestionTv.setText(recyclerData.get(position).getComponentName());
                    if (recyclerData.get(position).getFontSize() != null && !recyclerData.get(position).getFontSize().equalsIgnoreCase("")) {
                        vh.radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(recyclerData.get(position).getFontSize()));
                    }
                    vh.radioGroup.setOnCheckedChangeListener(this);
                } else {
                    vh.radioLayout.setVisibility(View.GONE);
                }
                vh.checkboxLayout.setVisibility(View.GONE);
                vh.textWithValueLayout.setVisibility(View.GONE);
                vh.simpleTextLayout.setVisibility(View.GONE);
                vh.spinnerLayout.setVisibility(View.GONE);
                vh.editTextLayout.setVisibility(View.GONE);
                vh.multicheckBoxLayout.setVisibility(View.GONE);
            } else if (recyclerData.get(position).getInputType().equalsIgnoreCase("CHECKBOX")) {
                if (recyclerData.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                    vh.checkboxLayout.setVisibility(View.VISIBLE);
                    vh.checkboxQuestionTv.setText(recyclerData.get(position).getComponentName());
                    // The listener is detached before the reset, so setChecked(false) on a
                    // recycled checkbox does not write "N" into this row.
                    vh.checkBox.setOnCheckedChangeListener(null);
                    vh.checkBox.setChecked(false);
                    vh.checkBox.setTag(position);

                    if (recyclerData.get(position).getIsEditable().equalsIgnoreCase("Y")) {
                        vh.checkBox.setEnabled(true);
                    } else if (recyclerData.get(position).getIsEditable().equalsIgnoreCase("N")) {
                        vh.checkBox.setEnabled(false);
                    }
                    if (recyclerData.get(position).getFontSize() != null && !recyclerData.get(position).getFontSize().equalsIgnoreCase("")) {
                        vh.checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(recyclerData.get(position).getFontSize()));
                    }
                    // Only "Y" and "N" are recognised, in any case. Any other value leaves the box
                    // unchecked by the reset above.
                    if (recyclerData.get(position).getValue().equalsIgnoreCase("Y")) {
                        vh.checkBox.setChecked(true);
                    } else if (recyclerData.get(position).getValue().equalsIgnoreCase("N")) {
                        vh.checkBox.setChecked(false);
                    }
                    vh.checkBox.setOnCheckedChangeListener(this);
                } else {
                    vh.checkboxLayout.setVisibility(View.GONE);
                }
                vh.radioLayout.setVisibility(View.GONE);
                vh.textWithValueLayout.setVisibility(View.GONE);
                vh.simpleTextLayout.setVisibility(View.GONE);
                vh.spinnerLayout.setVisibility(View.GONE);
                vh.editTextLayout.setVisibility(View.GONE);
                vh.multicheckBoxLayout.setVisibility(View.GONE);
            } else if (recyclerData.get(position).getInputType().equalsIgnoreCase("EDIT")) {
                if (recyclerData.get(position).getIsVisible().equalsIgnoreCase("Y")) {
                    vh.editTextLayout.setVisibility(View.VISIBLE);
                    vh.editTextQuestionTv.setText(recyclerData.get(position).getComponentName());
                    if (recyclerData.get(position).getFontSize() != null && !recyclerData.get(position).getFontSize().equalsIgnoreCase("")) {
                        vh.editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(recyclerData.get(position).getFontSize()));
                    }

                    // Clears filters left on this recycled field by an earlier bind before this
                    // row's filters are added.
                    vh.editText.setFilters(new InputFilter[0]);
                    if (recyclerData.get(position).getMaximumLength() != null && !recyclerData.get(position).getMaximumLength().equalsIgnoreCase("")) {
                        // Integer.parseInt throws NumberFormatException for a non-numeric maximum
                        // length.
                        int maxLength = Integer.parseInt(recyclerData.get(position).getMaximumLength());
                        vh.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                    }
                    // The allowed-values field holds the constant expression as text and is
                    // compared literally after trim, ignoring case. When both min and max are
                    // present, the min-max filter replaces the whole filter array and drops the
                    // length filter. Example: max length "3" with min "1" and max "100" leaves
                    // only the InputMinMaxFilter.
                    if (recyclerData.get(position).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        vh.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (recyclerData.get(position).getMinimumValue() != null && !recyclerData.get(position).getMinimumValue().equalsIgnoreCase("")) {
                            if (recyclerData.get(position).getMaximumValue() != null && !recyclerData.get(position).getMaximumValue().equalsIgnoreCase("")) {
                                String min = recyclerData.get(position).getMinimumValue();
                                String max = recyclerData.get(position).getMaximumValue();
                                vh.editText.setFilters(new InputFilter[]{new InputMinMaxFilter(min, max)});
                            }
                        }
                    } else if (recyclerData.get(position).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        vh.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if (recyclerData.get(position).getMinimumValue() != null && !recyclerData.get(position).getMinimumValue().equalsIgnoreCase("")) {
                            if (recyclerData.get(position).getMaximumValue() != null && !recyclerData.get(position).getMaximumValue().equalsIgnoreCase("")) {
                                String min = recyclerData.get(position).getMinimumValue();
                                String max = recyclerData.get(position).getMaximumValue();
                                vh.editText.setFilters(new InputFilter[]{new InputMinMaxFilter(min, max)});
                            }
                        }
                    }
                    if (recyclerData.get(position).getHint() != null && !recyclerData.get(position).getHint().equalsIgnoreCase("")) {
                        vh.editText.setHint(recyclerData.get(position).getHint());
                    }
                    if (recyclerData.get(position).getIsEditable().equalsIgnoreCase("Y")) {
                        vh.editText.setEnabled(true);
                    } else if (recyclerData.get(position).getIsEditable().equalsIgnoreCase("N")) {
                        vh.editText.setEnabled(false);
                    }
                    // The text is set before this bind's watcher is added, so the new watcher does
                    // not see the bound value as an edit.
                    vh.editText.setText(recyclerData.get(position).getValue());
                    // kind 0 selects the FLN branch of the shared watcher. That branch writes
                    // each change into the row at the holder's current adapter position.
                    vh.editText.addTextChangedListener(new TextEditWatcher(this, vh, 0));

                } else {
                    vh.editTextLayout.setVisibility(View.GONE);
                }
                vh.checkboxLayout.setVisibility(View.GONE);
                vh.textWithValueLayout.setVisibility(View.GONE);
                vh.simpleTextLayout.setVisibility(View.GONE);
                vh.spinnerLayout.setVisibility(View.GONE);
                vh.radioLayout.setVisibility(View.GONE);
                vh.multicheckBoxLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until recyclerData is assigned.
        if (recyclerData != null) {
            return recyclerData.size();
        }
        return 0;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 is the "Select" placeholder and clears the answer. Any other position stores
        // the displayed option string: position 2 of [Select, Yes, No] stores "No" into the row
        // given by the tag.
        if (i != 0) {
            recyclerData.get((int) adapterView.getTag()).setValue((String) adapterView.getItemAtPosition(i));
        } else {
            recyclerData.get((int) adapterView.getTag()).setValue("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Losing the selection also clears the stored answer.
        recyclerData.get((int) adapterView.getTag()).setValue("");
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            recyclerData.get((int) compoundButton.getTag()).setValue("Y");
        } else {
            recyclerData.get((int) compoundButton.getTag()).setValue("N");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any id other than radioButton2, including the -1 sent by clearCheck, maps to the first
        // option.
        int j = 0;
        //get selected radio button from radioGroup
        if (i == R.id.radioButton1) {
            j = 0;
        } else if (i == R.id.radioButton2) {
            j = 1;
        }
        int row = (int) radioGroup.getTag();
        // Options are looked up again for the tagged row, so the stored value is the j-th option
        // of this row's component. Reading radioList would give the options of whichever row was
        // bound last.
        recyclerData.get(row).setValue(optionsFor(row).get(j).getValue());
    }

    /**
     * Returns the options whose component ID matches the row's, ignoring case, in optionsList
     * order. The list is empty when optionsList is null or nothing matches.
     */
    private ArrayList<FLNTrainingOptionsList> optionsFor(int position) {
        ArrayList<FLNTrainingOptionsList> list = new ArrayList<>();
        if (optionsList != null) {
            for (int i = 0; i < optionsList.size(); i++) {
                if (recyclerData.get(position).getComponentID().equalsIgnoreCase(optionsList.get(i).getComponentID())) {
                    list.add(optionsList.get(i));
                }
            }
        }
        return list;
    }
}
