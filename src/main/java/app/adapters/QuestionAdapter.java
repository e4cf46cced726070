/*
 * Binds a list of question models to rows of one shared layout that holds a section for each input
 * kind: spinner, multi-checkbox, plain text, radio pair, single checkbox and edit field.
 * onBindViewHolder picks the section from the question's input type, fills it from the model and
 * from the options whose component ID matches, and hides the other sections. Spinner, radio and
 * checkbox changes flow back through this class's listeners, which find their question through the
 * row position kept in the widget's tag and write into that model's value. The question and option
 * lists are the caller's own objects, so those writes land in the caller's models.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.FLNTrainingOptionsList;
import com.ap.schoolattendance.beans.FLNTrainingQuestionListModel;
import com.ap.schoolattendance.workflow.RangeInputFilter;

import java.util.ArrayList;
import java.util.Arrays;

import helpers.ViewInflater;
import android.text.InputType;
import android.util.TypedValue;

public final class QuestionAdapter extends RecyclerView.Adapter implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Rebuilt on every multi-checkbox bind, so after binding it holds only the options of the most
     * recently bound multi-checkbox question.
     */
    public ArrayList checkBoxOptions;
    public final Context context;
    public final ArrayList options;
    /**
     * Labels of the most recently bound spinner, with the placeholder "Select" at position 0.
     */
    public ArrayList spinnerLabels;
    /**
     * Options behind the most recently bound spinner's labels, in the same order minus the
     * placeholder; it is cleared and refilled on each spinner bind, not replaced.
     */
    public final ArrayList spinnerOptions;
    public final ArrayList questions;

    /**
     * Options of the most recently bound radio question, as returned by optionsFor.
     */
    public ArrayList radioOptions;

    /**
     * Keeps the given lists by reference. A null question list shows as empty, and a null option
     * list gives spinner and radio questions no options.
     */
    public QuestionAdapter(ArrayList questions, Context context, ArrayList options) {
        this.spinnerLabels = new ArrayList();
        this.spinnerOptions = new ArrayList();
        this.checkBoxOptions = new ArrayList();
        this.radioOptions = new ArrayList();
        this.questions = questions;
        this.context = context;
        this.options = options;
    }

    @Override
    public int getItemCount() {
        ArrayList questionList = this.questions;
        if (questionList != null) {
            return questionList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        QuestionViewHolder holder = (QuestionViewHolder) viewHolder;
        // In the spinner branch this is the selection index; in the multi-checkbox branch it is
        // the loop counter. Both start at 0.
        int i2 = 0;
        if (this.questions != null) {
            // Input type is compared ignoring case. Each branch shows its own section only when
            // the visibility flag is "Y", and always hides the other sections, so a recycled
            // holder never keeps the section of the question it showed before.
            if (((FLNTrainingQuestionListModel) this.questions.get(i)).getInputType().equalsIgnoreCase("SPINNER")) {
                if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder.spinnerLayout.setVisibility(View.VISIBLE);
                    holder.spinner.setVisibility(View.VISIBLE);
                    final String componentName = ((FLNTrainingQuestionListModel) this.questions.get(i)).getComponentName();
                    final TextView textView = holder.spinnerQuestion;
                    textView.setText(componentName);
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize() != null && !((FLNTrainingQuestionListModel) questions.get(i)).getFontSize().equalsIgnoreCase("")) {
                        // Float.parseFloat throws on a non-numeric font size.
                        float floatValue = Float.parseFloat(((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, floatValue);
                    }

                    Spinner spinner = holder.spinner;
                    // Listener and adapter are dropped while the spinner is rebuilt, and the
                    // listener is attached again only at the end. The tag records the row position
                    // that onItemSelected uses to find this question.
                    spinner.setOnItemSelectedListener(null);
                    spinner.setAdapter(null);
                    spinner.setTag(i);
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsEditable().equalsIgnoreCase("Y")) {
                        spinner.setEnabled(true);
                    } else {
                        spinner.setEnabled(false);
                    }

                    // A fresh list on each bind, because the ArrayAdapter below keeps a reference
                    // to the list it is given. "Select" takes position 0, so option k appears at
                    // position k+1.
                    spinnerLabels = new ArrayList();
                    spinnerLabels.add("Select");

                    ArrayList<FLNTrainingOptionsList> spinnerOptionList = this.spinnerOptions;
                    // Options are gathered in list order wherever the component ID matches,
                    // ignoring case, so labels and options stay index-aligned apart from the
                    // leading placeholder.
                    spinnerOptionList.clear();
                    if (this.options != null) {
                        for (int i3 = 0; i3 < this.options.size(); i3++) {
                            if (((FLNTrainingQuestionListModel) this.questions.get(i)).getComponentID().equalsIgnoreCase(((FLNTrainingOptionsList) this.options.get(i3)).getComponentID())) {
                                spinnerOptionList.add((FLNTrainingOptionsList) this.options.get(i3));
                                spinnerLabels.add(((FLNTrainingOptionsList) this.options.get(i3)).getValue());
                            }
                        }
                    }

                    ArrayAdapter<CharSequence> arrayAdapter = new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_1, spinnerLabels);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(arrayAdapter);
                    // A saved value without a matching option leaves the selection as it is
                    boolean matched = true;
                    // A saved value is looked up among the options, ignoring case. With options A
                    // and B and value "b", i4 stops at 1 and i2 becomes 2, the position of "B"
                    // after the placeholder. An empty value keeps i2 at 0, which selects "Select".
                    if (!((FLNTrainingQuestionListModel) questions.get(i)).getValue().trim().equalsIgnoreCase("")) {
                        matched = false;
                        for (int i4 = 0; i4 < spinnerOptionList.size(); i4++) {
                            if (((FLNTrainingQuestionListModel) this.questions.get(i)).getValue().equalsIgnoreCase(((FLNTrainingOptionsList) spinnerOptionList.get(i4)).getValue())) {
                                i2 = i4 + 1;
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (matched) {
                        spinner.setSelection(i2);
                    }
                    // Attached last, so later selections write the chosen label into this
                    // question's value.
                    spinner.setOnItemSelectedListener(this);
                } else {
                    holder.spinnerLayout.setVisibility(View.GONE);
                }
                holder.checkboxLayout.setVisibility(View.GONE);
                holder.textWithValueLayout.setVisibility(View.GONE);
                holder.simpleTextLayout.setVisibility(View.GONE);
                holder.radioLayout.setVisibility(View.GONE);
                holder.editTextLayout.setVisibility(View.GONE);
                holder.multiCheckboxLayout.setVisibility(View.GONE);
            } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getInputType().equalsIgnoreCase("MULTICHECKBOX")) {
                if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder.multiCheckboxLayout.setVisibility(View.VISIBLE);
                    String componentName = ((FLNTrainingQuestionListModel) this.questions.get(i)).getComponentName();
                    TextView multipleCheckBoxQuestion = holder.multipleCheckBoxQuestion;
                    multipleCheckBoxQuestion.setText(componentName);
                    // Collects this question's options by component ID, in list order, into a new
                    // list that is handed to the nested adapter below.
                    this.checkBoxOptions = new ArrayList();
                    for (int i5 = 0; i5 < this.options.size(); i5++) {
                        if (((FLNTrainingQuestionListModel) this.questions.get(i)).getComponentID().equalsIgnoreCase(((FLNTrainingOptionsList) this.options.get(i5)).getComponentID())) {
                            this.checkBoxOptions.add(this.options.get(i5));
                        }
                    }
                    ArrayList selectedValues = new ArrayList();
                    if (!(((FLNTrainingQuestionListModel) this.questions.get(i)).getValue() == null || ((FLNTrainingQuestionListModel) this.questions.get(i)).getValue().equalsIgnoreCase(""))) {
                        // The saved value is a comma-joined list of selected option values: "A,B"
                        // becomes [A, B]. The split does not trim, so "A, B" yields " B", and the
                        // contains check below is case-sensitive.
                        selectedValues = new ArrayList(Arrays.asList(((FLNTrainingQuestionListModel) this.questions.get(i)).getValue().split(",")));
                    }
                    // Sets "Y" or "N" on the option objects themselves, so the flags are stored in
                    // the caller's option list, not in a copy.
                    while (i2 < this.checkBoxOptions.size()) {
                        if (selectedValues.contains(((FLNTrainingOptionsList) this.checkBoxOptions.get(i2)).getValue())) {
                            ((FLNTrainingOptionsList) this.checkBoxOptions.get(i2)).setIsChecked("Y");
                        } else {
                            ((FLNTrainingOptionsList) this.checkBoxOptions.get(i2)).setIsChecked("N");
                        }
                        i2++;
                    }
                    Context context = this.context;
                    FLNTrainingQuestionListModel questionModel = (FLNTrainingQuestionListModel) this.questions.get(i);
                    ArrayList questionOptions = this.checkBoxOptions;
                    // The nested list receives the question, its options, the parsed selections
                    // and the editability flag; a new adapter and a new layout manager are built
                    // on every bind.
                    OptionsObservationsAdapter optionsObservationsAdapter = new OptionsObservationsAdapter(context, questionModel, questionOptions, selectedValues, ((FLNTrainingQuestionListModel) this.questions.get(i)).getIsEditable());
                    RecyclerView recyclerView = holder.checkBoxList;
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(optionsObservationsAdapter);
                } else {
                    holder.multiCheckboxLayout.setVisibility(View.GONE);
                }
                holder.spinnerLayout.setVisibility(View.GONE);
                holder.checkboxLayout.setVisibility(View.GONE);
                holder.textWithValueLayout.setVisibility(View.GONE);
                holder.simpleTextLayout.setVisibility(View.GONE);
                holder.radioLayout.setVisibility(View.GONE);
                holder.editTextLayout.setVisibility(View.GONE);
            } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getInputType().equalsIgnoreCase("TEXT")) {
                if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                    // An empty value shows only the question text; otherwise the question and its
                    // value appear together in the text-with-value section. The value must be
                    // non-null here, as in the other branches that call equalsIgnoreCase on it.
                    if (((FLNTrainingQuestionListModel) questions.get(i)).getValue().equalsIgnoreCase("")) {
                        holder.simpleTextLayout.setVisibility(View.VISIBLE);
                        holder.textWithValueLayout.setVisibility(View.GONE);
                        holder.simpleText.setText(((FLNTrainingQuestionListModel) this.questions.get(i)).getComponentName());
                        if (((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize() != null && !((FLNTrainingQuestionListModel) questions.get(i)).getFontSize().equalsIgnoreCase("")) {
                            float parseFloat = Float.parseFloat(((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize());
                            TextView textView = holder.simpleText;
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, parseFloat);
                        }
                    } else {
                        holder.textWithValueLayout.setVisibility(View.VISIBLE);
                        holder.simpleTextLayout.setVisibility(View.GONE);
                        holder.textQuestion.setText(((FLNTrainingQuestionListModel) this.questions.get(i)).getComponentName());
                        String value = ((FLNTrainingQuestionListModel) this.questions.get(i)).getValue();
                        TextView textValue = holder.textValue;
                        textValue.setText(value);
                        if (((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize() != null && !((FLNTrainingQuestionListModel) questions.get(i)).getFontSize().equalsIgnoreCase("")) {
                            float parseFloat2 = Float.parseFloat(((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize());
                            TextView textQuestion = holder.textQuestion;
                            textQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, parseFloat2);
                            // The same font size applies to both the question and its value text.
                            textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize()));
                        }
                    }
                } else {
                    holder.textWithValueLayout.setVisibility(View.GONE);
                    holder.simpleTextLayout.setVisibility(View.GONE);
                }
                holder.checkboxLayout.setVisibility(View.GONE);
                holder.radioLayout.setVisibility(View.GONE);
                holder.spinnerLayout.setVisibility(View.GONE);
                holder.editTextLayout.setVisibility(View.GONE);
                // The spinner view itself is hidden as well as its section.
                holder.spinner.setVisibility(View.GONE);
                holder.multiCheckboxLayout.setVisibility(View.GONE);
            } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getInputType().equalsIgnoreCase("RADIO")) {
                if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder.radioLayout.setVisibility(View.VISIBLE);
                    RadioGroup radioGroup = holder.radioGroup;
                    // The listener comes off before clearCheck and before the saved choice is
                    // restored, because both would otherwise call onCheckedChanged and overwrite
                    // the saved value.
                    radioGroup.setOnCheckedChangeListener(null);
                    radioGroup.clearCheck();
                    radioGroup.setTag(i);
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsEditable().equalsIgnoreCase("Y")) {
                        radioGroup.setEnabled(true);
                        holder.radioButton1.setEnabled(true);
                        holder.radioButton2.setEnabled(true);
                    } else {
                        radioGroup.setEnabled(false);
                        holder.radioButton1.setEnabled(false);
                        holder.radioButton2.setEnabled(false);
                    }
                    // Options are collected again by component ID. Labels and the saved choice are
                    // applied only when there are exactly two options, the first to radioButton1
                    // and the second to radioButton2. A value that matches neither leaves both
                    // buttons unchecked after clearCheck.
                    this.radioOptions = optionsFor(i);
                    if (this.radioOptions.size() == 2) {
                        holder.radioButton1.setText(((FLNTrainingOptionsList) this.radioOptions.get(0)).getValue());
                        holder.radioButton2.setText(((FLNTrainingOptionsList) this.radioOptions.get(1)).getValue());
                        if (((FLNTrainingQuestionListModel) this.questions.get(i)).getValue().equalsIgnoreCase(((FLNTrainingOptionsList) this.radioOptions.get(0)).getValue())) {
                            holder.radioButton1.setChecked(true);
                        } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getValue().equalsIgnoreCase(((FLNTrainingOptionsList) this.radioOptions.get(1)).getValue())) {
                            holder.radioButton2.setChecked(true);
                        }
                    }
                    String componentName2 = ((FLNTrainingQuestionListModel) this.questions.get(i)).getComponentName();
                    TextView radioQuestion = holder.radioQuestion;
                    radioQuestion.setText(componentName2);
                    radioQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize()));
                    // Attached last, so only changes made after binding reach onCheckedChanged.
                    radioGroup.setOnCheckedChangeListener(this);
                } else {
                    holder.radioLayout.setVisibility(View.GONE);
                }
                holder.checkboxLayout.setVisibility(View.GONE);
                holder.textWithValueLayout.setVisibility(View.GONE);
                holder.simpleTextLayout.setVisibility(View.GONE);
                holder.spinnerLayout.setVisibility(View.GONE);
                holder.editTextLayout.setVisibility(View.GONE);
                holder.multiCheckboxLayout.setVisibility(View.GONE);
            } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getInputType().equalsIgnoreCase("CHECKBOX")) {
                if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder.checkboxLayout.setVisibility(View.VISIBLE);
                    String componentName3 = ((FLNTrainingQuestionListModel) this.questions.get(i)).getComponentName();
                    TextView checkboxQuestion = holder.checkboxQuestion;
                    checkboxQuestion.setText(componentName3);
                    CheckBox checkBox = holder.checkBox;
                    // The listener is removed while the box is reset and restored, since
                    // setChecked fires it and would write "Y" or "N" into the model.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(false);
                    checkBox.setTag(i);
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsEditable().equalsIgnoreCase("Y")) {
                        checkBox.setEnabled(true);
                    } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsEditable().equalsIgnoreCase("N")) {
                        checkBox.setEnabled(false);
                    }
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize() != null && !((FLNTrainingQuestionListModel) questions.get(i)).getFontSize().equalsIgnoreCase("")) {
                        checkboxQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize()));
                    }
                    // A value of "Y" checks the box; "N" or any other value leaves it unchecked
                    // from the reset above.
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getValue().equalsIgnoreCase("Y")) {
                        checkBox.setChecked(true);
                    } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getValue().equalsIgnoreCase("N")) {
                        checkBox.setChecked(false);
                    }
                    checkBox.setOnCheckedChangeListener(this);
                } else {
                    holder.checkboxLayout.setVisibility(View.GONE);
                }
                holder.textWithValueLayout.setVisibility(View.GONE);
                holder.simpleTextLayout.setVisibility(View.GONE);
                holder.spinnerLayout.setVisibility(View.GONE);
                holder.radioLayout.setVisibility(View.GONE);
                holder.editTextLayout.setVisibility(View.GONE);
                holder.multiCheckboxLayout.setVisibility(View.GONE);
            } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getInputType().equalsIgnoreCase("EDIT")) {

                if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder.editTextLayout.setVisibility(View.VISIBLE);
                    String componentName4 = ((FLNTrainingQuestionListModel) this.questions.get(i)).getComponentName();
                    TextView editTextQuestion = holder.editTextQuestion;
                    editTextQuestion.setText(componentName4);
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize() != null) {
                        editTextQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((FLNTrainingQuestionListModel) this.questions.get(i)).getFontSize()));
                    }
                    if (!(((FLNTrainingQuestionListModel) this.questions.get(i)).getMaximumLength() == null || ((FLNTrainingQuestionListModel) this.questions.get(i)).getMaximumLength().equalsIgnoreCase(""))) {
                        // The maximum length becomes a LengthFilter; Integer.parseInt throws on a
                        // non-numeric length.
                        InputFilter[] inputFilterArr = {  new InputFilter.LengthFilter(Integer.parseInt(((FLNTrainingQuestionListModel) this.questions.get(i)).getMaximumLength()))};
                        holder.editText.setFilters(inputFilterArr);
                    }

                    // The allowed-values text is trimmed and compared, ignoring case, with the
                    // literal constant names.
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (!(((FLNTrainingQuestionListModel) this.questions.get(i)).getMinimumValue() == null || ((FLNTrainingQuestionListModel) this.questions.get(i)).getMinimumValue().equalsIgnoreCase("") || ((FLNTrainingQuestionListModel) this.questions.get(i)).getMaximumValue() == null || ((FLNTrainingQuestionListModel) this.questions.get(i)).getMaximumValue().equalsIgnoreCase(""))) {
                            // setFilters replaces the whole filter array, so when both a length
                            // and a range are given, the RangeInputFilter set here replaces the
                            // LengthFilter set above. The range filter is built only when the
                            // minimum and maximum are both non-empty.
                            InputFilter[] inputFilterArr2 = new InputFilter[]{new RangeInputFilter(((FLNTrainingQuestionListModel) this.questions.get(i)).getMinimumValue(), ((FLNTrainingQuestionListModel) this.questions.get(i)).getMaximumValue())};
                            holder.editText.setFilters(inputFilterArr2);
                        }
                    } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        // The same range rule applies to the decimal input type.
                        holder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if (!(((FLNTrainingQuestionListModel) this.questions.get(i)).getMinimumValue() == null || ((FLNTrainingQuestionListModel) this.questions.get(i)).getMinimumValue().equalsIgnoreCase("") || ((FLNTrainingQuestionListModel) this.questions.get(i)).getMaximumValue() == null || ((FLNTrainingQuestionListModel) this.questions.get(i)).getMaximumValue().equalsIgnoreCase(""))) {
                            InputFilter[] inputFilterArr3 = new InputFilter[]{new RangeInputFilter(((FLNTrainingQuestionListModel) this.questions.get(i)).getMinimumValue(), ((FLNTrainingQuestionListModel) this.questions.get(i)).getMaximumValue())};
                            holder.editText.setFilters(inputFilterArr3);
                        }
                    }
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getHint() != null && !((FLNTrainingQuestionListModel) this.questions.get(i)).getHint().equalsIgnoreCase("")) {
                        holder.editText.setHint(((FLNTrainingQuestionListModel) this.questions.get(i)).getHint());
                    }
                    if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsEditable().equalsIgnoreCase("Y")) {
                        holder.editText.setEnabled(true);
                    } else if (((FLNTrainingQuestionListModel) this.questions.get(i)).getIsEditable().equalsIgnoreCase("N")) {
                        holder.editText.setEnabled(false);
                    }
                    // The previous watcher is kept in the EditText's tag. Removing it before
                    // setText stops the restored text from reaching the watcher of the question
                    // this view showed before, and stops watchers piling up on a recycled view.
                    Object previousWatcher = holder.editText.getTag();
                    if (previousWatcher instanceof TextWatcher) {
                        holder.editText.removeTextChangedListener((TextWatcher) previousWatcher);
                    }
                    holder.editText.setText(((FLNTrainingQuestionListModel) this.questions.get(i)).getValue());
                    // The new watcher is added after setText, so the restored value itself is not
                    // reported. It is stored in the tag so the next bind can remove it.
                    TextEditWatcher editWatcher = new TextEditWatcher(1,this,holder);
                    holder.editText.setTag(editWatcher);
                    holder.editText.addTextChangedListener(editWatcher);
                } else {
                    holder.editTextLayout.setVisibility(View.GONE);
                }
                holder.checkboxLayout.setVisibility(View.GONE);
                holder.textWithValueLayout.setVisibility(View.GONE);
                holder.simpleTextLayout.setVisibility(View.GONE);
                holder.spinnerLayout.setVisibility(View.GONE);
                holder.radioLayout.setVisibility(View.GONE);
                holder.multiCheckboxLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fired only by the single checkbox, the one CompoundButton given this listener. The tag set
     * during bind gives the row, and the question's value becomes "Y" or "N".
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ((FLNTrainingQuestionListModel) this.questions.get(((Integer) compoundButton.getTag()).intValue())).setValue(isChecked ? "Y" : "N");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The second option is used only when the second button is checked
        boolean equals = i != R.id.radioButton1 && i == R.id.radioButton2;

        // The tag gives the row, and the options are collected again so that index 0 or 1 maps to
        // the checked button. Any id other than radioButton2 picks the first option, so the
        // question needs at least one option, or two when radioButton2 is checked.
        int  intValue = ((Integer) radioGroup.getTag()).intValue();
        ArrayList questionOptions = optionsFor(intValue);
        ((FLNTrainingQuestionListModel) this.questions.get(intValue)).setValue(((FLNTrainingOptionsList) questionOptions.get(equals ? 1 : 0)).getValue());
    }

    /** The options of the question at pos, matched on its component ID. */
    private ArrayList optionsFor(int pos) {
        ArrayList questionOptions = new ArrayList();
        // A null option list gives an empty result. Matching ignores case and keeps list order.
        if (this.options != null) {
            for (int i7 = 0; i7 < this.options.size(); i7++) {
                if (((FLNTrainingQuestionListModel) this.questions.get(pos)).getComponentID().equalsIgnoreCase(((FLNTrainingOptionsList) this.options.get(i7)).getComponentID())) {
                    questionOptions.add(this.options.get(i7));
                }
            }
        }
        return questionOptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is not used: every row inflates the same layout holding all sections, and
        // onBindViewHolder decides which ones show.
        View inflate = ViewInflater.inflate(viewGroup, R.layout.dynamic_widget_list, viewGroup, false);

        return new QuestionViewHolder(inflate);
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long id) {
        // Position 0 is the "Select" placeholder and clears the value; any other position stores
        // the label string shown at that position.
        if (i != 0) {
            ((FLNTrainingQuestionListModel) this.questions.get(((Integer) adapterView.getTag()).intValue())).setValue(String.valueOf(adapterView.getItemAtPosition(i)));
        } else {
            ((FLNTrainingQuestionListModel) this.questions.get(((Integer) adapterView.getTag()).intValue())).setValue("");
        }
    }

    /**
     * When nothing is selected, the question's value is cleared, again finding the question
     * through the spinner's tag.
     */
    @Override
    public void onNothingSelected(AdapterView adapterView) {
        ((FLNTrainingQuestionListModel) this.questions.get(((Integer) adapterView.getTag()).intValue())).setValue("");
    }
}
