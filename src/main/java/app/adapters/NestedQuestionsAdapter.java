/*
 * Binds a list of sub-question beans to rows that each contain six input layouts (plain text, a
 * two-button radio group, an edit box, a spinner, a checkbox and a rating bar). For each row it
 * shows the layout named by the bean's input type and hides the others. The adapter itself listens
 * to the radio groups, checkboxes, spinners and rating bars. Each bind stores the row position in
 * the widget's tag, and each callback reads that tag to write the answer back into the same bean.
 * Choice lists come from the shared options list, filtered per row by matchingOptions. The radio
 * and spinner callbacks call notifyDataSetChanged when visibility or the shown controls must
 * change, so rows are rebuilt from the updated beans.
 */
package app.adapters;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.OptionsModel;
import com.ap.schoolattendance.beans.SubQuestions;
import com.ap.schoolattendance.workflow.RangeInputFilter;

import java.util.ArrayList;

/**
 * The beans are the only per-row state. radioOptions, spinnerOptions, spinnerLabels and
 * valueChanged are shared by every row, and each is overwritten by whichever row was bound or
 * reported last.
 */
public final class NestedQuestionsAdapter extends RecyclerView.Adapter implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, RatingBar.OnRatingBarChangeListener {

    /**
     * Compared ignoring case on each bind. "Y" enables the row's input widgets and "N" disables
     * them. Any other value leaves each widget's enabled state as the recycled view had it.
     */
    public String editFlag = "";
    /**
     * Set by the spinner callbacks when the reported choice differs from the stored value, and
     * reset to false on each SPINNER bind. It decides whether notifyDataSetChanged is called, so a
     * selection report that only repeats the bound value does not trigger another full rebind.
     */
    public boolean valueChanged = false;
    /**
     * Beans read on bind and written by the callbacks. A list index equals both the adapter
     * position and the tag stored on that row's widgets.
     */
    public final ArrayList subQuestions;
    /**
     * Labels of the last SPINNER row bound. It is replaced with a new list on each such bind and
     * handed to that row's ArrayAdapter.
     */
    public ArrayList spinnerLabels = new ArrayList<>();
    /**
     * Rebuilt on each RADIO bind, and again in the radio callback for the row it handles. The
     * radio callback reads it by button index.
     */
    public ArrayList radioOptions = new ArrayList<>();
    /**
     * Options of the spinner row bound or reported last. It is cleared and refilled in place, so
     * it never stays tied to one row; label index i + 1 corresponds to entry i here.
     */
    public final ArrayList spinnerOptions = new ArrayList<>();
    public final Context context;
    /**
     * Flat list of options for all rows, filtered per row by matchingOptions. A null list gives
     * every row an empty choice list.
     */
    public final ArrayList options;

    /**
     * The lists are kept by reference, so answers the callbacks write into the beans are visible
     * to whoever holds the same subQuestions list.
     */
    public NestedQuestionsAdapter(Context cont, String editFlag, ArrayList subQuestions, ArrayList options) {
        this.subQuestions = subQuestions;
        this.options = options;
        this.context = cont;
        this.editFlag = editFlag;
    }

    @Override
    public int getItemCount() {
        // A null bean list counts as empty.
        if (subQuestions != null) {
            return subQuestions.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe cast because onCreateViewHolder only creates NestedQuestionViewHolder.
        NestedQuestionViewHolder qhold = (NestedQuestionViewHolder) holder;
        // With a null bean list nothing is bound.
        if (subQuestions != null) {

            // Each branch shows its own layout only when isVisible is "Y" and hides every other
            // input layout, because a recycled holder may still show the layout of the row it held
            // before. An input type matching none of the six names changes no visibility.
            if (((SubQuestions) subQuestions.get(position)).getInputType().equalsIgnoreCase("TEXT")) {
                if (((SubQuestions) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    // An empty value shows only the question, in the simple layout. Any other
                    // value shows the question beside the value in the second layout, both at the
                    // bean's font size.
                    if (((SubQuestions) subQuestions.get(position)).getValue().equalsIgnoreCase("")) {
                        qhold.simpleTextLayout.setVisibility(View.VISIBLE);
                        qhold.textWithValueLayout.setVisibility(View.GONE);
                        String subQueName = ((SubQuestions) subQuestions.get(position)).getSubComponentName();

                        qhold.simpleText.setText(subQueName);
                        // The font size string is parsed as a float in sp, so "14" gives 14sp. A
                        // non-numeric string throws NumberFormatException.
                        qhold.simpleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((SubQuestions) subQuestions.get(position)).getFontSize()));
                    } else {
                        qhold.textWithValueLayout.setVisibility(View.VISIBLE);
                        qhold.simpleTextLayout.setVisibility(View.GONE);

                        String subQueName = ((SubQuestions) subQuestions.get(position)).getSubComponentName();

                        qhold.textQuestion.setText(subQueName);
                        qhold.textQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((SubQuestions) subQuestions.get(position)).getFontSize()));
                        qhold.textValue.setText(((SubQuestions) subQuestions.get(position)).getValue());
                        qhold.textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((SubQuestions) subQuestions.get(position)).getFontSize()));
                    }

                } else {
                    qhold.textWithValueLayout.setVisibility(View.GONE);
                    qhold.simpleTextLayout.setVisibility(View.GONE);
                }

                qhold.checkboxLayout.setVisibility(View.GONE);
                qhold.radioLayout.setVisibility(View.GONE);
                qhold.spinnerLayout.setVisibility(View.GONE);
                qhold.editTextLayout.setVisibility(View.GONE);
                qhold.ratingLayout.setVisibility(View.GONE);

            } else if (((SubQuestions) subQuestions.get(position)).getInputType().equalsIgnoreCase("RADIO")) {

                if (((SubQuestions) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {

                    qhold.radioLayout.setVisibility(View.VISIBLE);

                    // The listener is detached first so that clearCheck and setChecked below,
                    // which reset the recycled group, do not reach onCheckedChanged. Otherwise
                    // they would write a default answer into the bean whose position is still in
                    // the tag.
                    qhold.radioGroup.setOnCheckedChangeListener(null);
                    qhold.radioGroup.clearCheck();

                    // Set on every bind because the holder may have served another row. The radio
                    // callback finds the bean through this tag.
                    qhold.radioGroup.setTag(position);

                    // Overwritten for every RADIO row bound, so it holds this row's options only
                    // until the next bind.
                    radioOptions = matchingOptions(position);

                    if (editFlag.equalsIgnoreCase("Y")) {
                        qhold.radioGroup.setEnabled(true);
                        qhold.radioButton1.setEnabled(true);
                        qhold.radioButton2.setEnabled(true);
                    } else if (editFlag.equalsIgnoreCase("N")) {
                        qhold.radioGroup.setEnabled(false);
                        qhold.radioButton1.setEnabled(false);
                        qhold.radioButton2.setEnabled(false);
                    }

                    // Only a row with exactly two matching options gets button labels and a
                    // checked button. With any other count the buttons keep the text of the row
                    // the holder showed before, and both stay unchecked after clearCheck. The
                    // stored value is matched to option text ignoring case: a stored "yes" checks
                    // the button labelled "Yes".
                    if (radioOptions.size() == 2) {
                        qhold.radioButton1.setText(((OptionsModel) radioOptions.get(0)).getValue());
                        qhold.radioButton2.setText(((OptionsModel) radioOptions.get(1)).getValue());

                        if (((SubQuestions) subQuestions.get(position)).getValue().equalsIgnoreCase(((OptionsModel) radioOptions.get(0)).getValue())) {
                            qhold.radioButton1.setChecked(true);
                        } else if (((SubQuestions) subQuestions.get(position)).getValue().equalsIgnoreCase(((OptionsModel) radioOptions.get(1)).getValue())) {
                            qhold.radioButton2.setChecked(true);
                        }
                    }
                    String subQueName = ((SubQuestions) subQuestions.get(position)).getSubComponentName();

                    qhold.radioQuestion.setText(subQueName);
                    qhold.radioQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((SubQuestions) subQuestions.get(position)).getFontSize()));
                    // Re-attached only after the checked state reflects the bean, so only later
                    // taps are reported.
                    qhold.radioGroup.setOnCheckedChangeListener(this);


                } else {
                    qhold.radioLayout.setVisibility(View.GONE);
                }

                qhold.checkboxLayout.setVisibility(View.GONE);
                qhold.textWithValueLayout.setVisibility(View.GONE);
                qhold.simpleTextLayout.setVisibility(View.GONE);
                qhold.spinnerLayout.setVisibility(View.GONE);
                qhold.editTextLayout.setVisibility(View.GONE);
                qhold.ratingLayout.setVisibility(View.GONE);

            } else if (((SubQuestions) subQuestions.get(position)).getInputType().equalsIgnoreCase("EDIT")) {

                if (((SubQuestions) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    qhold.editTextLayout.setVisibility(View.VISIBLE);
                    String subQueName = ((SubQuestions) subQuestions.get(position)).getSubComponentName();

                    qhold.editTextQuestion.setText(subQueName);
                    // Only this branch checks for a null font size before parsing. With a null
                    // size the question keeps its current text size.
                    if (((SubQuestions) subQuestions.get(position)).getFontSize() != null) {
                        qhold.editTextQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((SubQuestions) subQuestions.get(position)).getFontSize()));
                    }

                    // Clears the filters left by the row this holder showed before, so a length or
                    // range limit never carries over to an edit row that has none.
                    qhold.editText.setFilters(new InputFilter[0]);
                    if (((SubQuestions) subQuestions.get(position)).getMaxLength() != null && !((SubQuestions) subQuestions.get(position)).getMaxLength().equalsIgnoreCase("")) {
                        InputFilter[] fArray = new InputFilter[1];
                        // Max length is parsed as an int: "10" allows at most 10 characters.
                        int maxlength = Integer.parseInt((((SubQuestions) subQuestions.get(position)).getMaxLength()));
                        fArray[0] = new InputFilter.LengthFilter(maxlength);
                        qhold.editText.setFilters(fArray);

                    }
                    // The allowed-values string is trimmed and compared, ignoring case, to the
                    // literal text of the InputType expressions. A number row with both min and
                    // max set replaces the whole filter array, which drops the length filter:
                    // maxLength "3", min "1" and max "100" end with only the range filter.
                    if (((SubQuestions) subQuestions.get(position)).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        qhold.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (((SubQuestions) subQuestions.get(position)).getMinValue() != null && !((SubQuestions) subQuestions.get(position)).getMinValue().equalsIgnoreCase("") &&
                                ((SubQuestions) subQuestions.get(position)).getMaxValue() != null && !((SubQuestions) subQuestions.get(position)).getMaxValue().equalsIgnoreCase("")) {
                            InputFilter[] fArray = new InputFilter[1];
                            fArray[0] = new RangeInputFilter(((SubQuestions) subQuestions.get(position)).getMinValue(), ((SubQuestions) subQuestions.get(position)).getMaxValue());
                            qhold.editText.setFilters(fArray);

                        }
                    } else if (((SubQuestions) subQuestions.get(position)).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        qhold.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if (((SubQuestions) subQuestions.get(position)).getMinValue() != null && !((SubQuestions) subQuestions.get(position)).getMinValue().equalsIgnoreCase("") &&
                                ((SubQuestions) subQuestions.get(position)).getMaxValue() != null && !((SubQuestions) subQuestions.get(position)).getMaxValue().equalsIgnoreCase("")) {
                            InputFilter[] fArray = new InputFilter[1];
                            fArray[0] = new RangeInputFilter(((SubQuestions) subQuestions.get(position)).getMinValue(), ((SubQuestions) subQuestions.get(position)).getMaxValue());
                            qhold.editText.setFilters(fArray);

                        }
                    } else {
                        // Any other allowed-values string, including an empty one, gives plain
                        // text input.
                        qhold.editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    if (editFlag.equalsIgnoreCase("Y")) {
                        qhold.editText.setEnabled(true);
                    } else if (editFlag.equalsIgnoreCase("N")) {
                        qhold.editText.setEnabled(false);
                    }
                    // The stored value is loaded before this bind's watcher is added, so that
                    // watcher does not report the load itself.
                    qhold.editText.setText((((SubQuestions) subQuestions.get(position)).getValue()));
                    qhold.editText.addTextChangedListener(new SubQuestionWatcher(this, qhold, 0));

                } else {
                    qhold.editTextLayout.setVisibility(View.GONE);
                }
                qhold.checkboxLayout.setVisibility(View.GONE);
                qhold.textWithValueLayout.setVisibility(View.GONE);
                qhold.simpleTextLayout.setVisibility(View.GONE);
                qhold.spinnerLayout.setVisibility(View.GONE);
                qhold.radioLayout.setVisibility(View.GONE);
                qhold.ratingLayout.setVisibility(View.GONE);

            } else if (((SubQuestions) subQuestions.get(position)).getInputType().equalsIgnoreCase("SPINNER")) {
                if (((SubQuestions) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    qhold.spinnerLayout.setVisibility(View.VISIBLE);

                    String subQueName = ((SubQuestions) subQuestions.get(position)).getSubComponentName();

                    qhold.spinnerQuestion.setText(subQueName);

                    qhold.spinnerQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((SubQuestions) subQuestions.get(position)).getFontSize()));

                    // The listener and the old adapter are removed before the labels are rebuilt.
                    // The listener is added back only after the selection and the free-text box
                    // reflect the bean.
                    qhold.spinner.setOnItemSelectedListener(null);
                    qhold.spinner.setAdapter(null);

                    qhold.spinner.setTag(position);
                    valueChanged = false;

                    // index 0 is the "Select" placeholder, option i sits at index i + 1
                    spinnerLabels = new ArrayList<>();
                    spinnerLabels.add("Select");
                    // Labels are added in the same order as spinnerOptions. Both setSelection(i +
                    // 1) below and position - 1 in onItemSelected depend on that order.
                    spinnerOptions.clear();
                    spinnerOptions.addAll(matchingOptions(position));
                    for (Object option : spinnerOptions) {
                        spinnerLabels.add(((OptionsModel) option).getValue());
                    }

                    ArrayAdapter spinnerAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, spinnerLabels);
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    qhold.spinner.setAdapter(spinnerAdapter);

                    if (editFlag.equalsIgnoreCase("Y")) {
                        qhold.spinner.setEnabled(true);
                    } else if (editFlag.equalsIgnoreCase("N")) {
                        qhold.spinner.setEnabled(false);
                    }

                    // A blank stored value selects the placeholder. Otherwise the first option
                    // whose text equals the value, ignoring case, is selected: value "Blue" with
                    // options [Red, Blue] gives labels [Select, Red, Blue] and selection 2. If
                    // nothing matches, no selection call is made.
                    if (!((SubQuestions) subQuestions.get(position)).getValue().trim().equalsIgnoreCase("")) {
                        for (int i = 0; i < spinnerOptions.size(); i++) {

                            if (((SubQuestions) subQuestions.get(position)).getValue().equalsIgnoreCase(((OptionsModel) spinnerOptions.get(i)).getValue())) {

                                qhold.spinner.setSelection(i + 1);
                                break;
                            }

                        }
                    } else {
                        qhold.spinner.setSelection(0);
                    }

                    // The free-text box follows othersFlag, which onItemSelected sets to "Y" when
                    // the chosen option is "Others". The box shows the saved othersValue.
                    if (((SubQuestions) subQuestions.get(position)).getOthersFlag().equalsIgnoreCase("Y")) {
                        qhold.spinnerEditText.setVisibility(View.VISIBLE);
                        qhold.spinnerEditText.setText(((SubQuestions) subQuestions.get(position)).getOthersValue());
                    } else {
                        qhold.spinnerEditText.setVisibility(View.GONE);
                    }
                    qhold.spinner.setOnItemSelectedListener(this);

                    qhold.spinnerEditText.addTextChangedListener(new SubQuestionWatcher(this, qhold, 1));

                } else {
                    qhold.spinnerLayout.setVisibility(View.GONE);
                }

                qhold.checkboxLayout.setVisibility(View.GONE);
                qhold.textWithValueLayout.setVisibility(View.GONE);
                qhold.simpleTextLayout.setVisibility(View.GONE);
                qhold.radioLayout.setVisibility(View.GONE);
                qhold.editTextLayout.setVisibility(View.GONE);
                qhold.ratingLayout.setVisibility(View.GONE);
            } else if (((SubQuestions) subQuestions.get(position)).getInputType().equalsIgnoreCase("CHECKBOX")) {
                if (((SubQuestions) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    qhold.checkboxLayout.setVisibility(View.VISIBLE);

                    String subQueName = ((SubQuestions) subQuestions.get(position)).getSubComponentName();

                    qhold.checkboxQuestion.setText(subQueName);

                    // The listener is detached before the box is reset to unchecked. Otherwise the
                    // reset of a recycled box would write "N" into the bean of the row whose
                    // position is still in the tag.
                    qhold.checkBox.setOnCheckedChangeListener(null);
                    qhold.checkBox.setChecked(false);
                    qhold.checkBox.setTag(position);
                    if (editFlag.equalsIgnoreCase("Y")) {
                        qhold.checkBox.setEnabled(true);
                    } else if (editFlag.equalsIgnoreCase("N")) {
                        qhold.checkBox.setEnabled(false);
                    }

                    qhold.checkboxQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((SubQuestions) subQuestions.get(position)).getFontSize()));
                    // "Y" checks the box. "N" and any other value leave it unchecked from the
                    // reset above.
                    if (((SubQuestions) subQuestions.get(position)).getValue().equalsIgnoreCase("Y")) {
                        qhold.checkBox.setChecked(true);
                    } else if (((SubQuestions) subQuestions.get(position)).getValue().equalsIgnoreCase("N")) {
                        qhold.checkBox.setChecked(false);
                    }

                    qhold.checkBox.setOnCheckedChangeListener(this);


                } else {
                    qhold.checkboxLayout.setVisibility(View.GONE);
                }

                qhold.radioLayout.setVisibility(View.GONE);
                qhold.textWithValueLayout.setVisibility(View.GONE);
                qhold.simpleTextLayout.setVisibility(View.GONE);
                qhold.spinnerLayout.setVisibility(View.GONE);
                qhold.editTextLayout.setVisibility(View.GONE);
                qhold.ratingLayout.setVisibility(View.GONE);
            } else if (((SubQuestions) subQuestions.get(position)).getInputType().equalsIgnoreCase("RATING")) {

                if (((SubQuestions) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    qhold.ratingLayout.setVisibility(View.VISIBLE);

                    String subQueName = ((SubQuestions) subQuestions.get(position)).getSubComponentName();

                    qhold.ratingQuestion.setText(subQueName);

                    // Detached while the stored rating is loaded, so setRating does not write it
                    // back through onRatingChanged. It is re-attached once the rating is shown.
                    qhold.ratingBar.setOnRatingBarChangeListener(null);
                    qhold.ratingBar.setTag(position);

                    if (editFlag.equalsIgnoreCase("Y")) {
                        qhold.ratingBar.setEnabled(true);
                    } else if (editFlag.equalsIgnoreCase("N")) {
                        qhold.ratingBar.setEnabled(false);
                    }

                    qhold.ratingQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((SubQuestions) subQuestions.get(position)).getFontSize()));
                    float rating = 0;
                    // A null or empty value shows zero stars. Otherwise the value is parsed as a
                    // float, so "3.5" sets a rating of 3.5.
                    if (((SubQuestions) subQuestions.get(position)).getValue() != null && !((SubQuestions) subQuestions.get(position)).getValue().equalsIgnoreCase("")) {
                        rating = Float.parseFloat(((SubQuestions) subQuestions.get(position)).getValue());
                    }

                    qhold.ratingBar.setRating(rating);

                    qhold.ratingBar.setOnRatingBarChangeListener(this);


                } else {
                    qhold.ratingLayout.setVisibility(View.GONE);
                }

                qhold.radioLayout.setVisibility(View.GONE);
                qhold.textWithValueLayout.setVisibility(View.GONE);
                qhold.simpleTextLayout.setVisibility(View.GONE);
                qhold.spinnerLayout.setVisibility(View.GONE);
                qhold.editTextLayout.setVisibility(View.GONE);
                qhold.checkboxLayout.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Checkbox callback. It stores "Y" when checked and "N" when unchecked into the bean whose
     * position was put in the box's tag at bind.
     */
    @Override
    public void onCheckedChanged(CompoundButton group, boolean checkedId) {
        if (checkedId == true) {
            ((SubQuestions) subQuestions.get(((Integer) group.getTag()))).setValue("Y");
        } else {
            ((SubQuestions) subQuestions.get(((Integer) group.getTag()))).setValue("N");

        }
    }

    /**
     * Button 1 maps to option index 0 and button 2 to index 1. Any other id, including -1 from a
     * cleared group, falls back to index 0. The option text is read from radioOptions, which is
     * refilled here with the options of the row found through the group tag.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        radioOptions = matchingOptions((Integer) group.getTag());
        int selected_index = 0;
        if (checkedId == R.id.radioButton1) {
            selected_index = 0;
        } else if (checkedId == R.id.radioButton2) {
            selected_index = 1;
        }

        ((SubQuestions) subQuestions.get(((Integer) group.getTag()))).setValue(
                ((OptionsModel) radioOptions.get(selected_index)).getValue());

        // "No" shows the related sub-questions of the same component, "Yes" hides and clears them
        if (((OptionsModel) radioOptions.get(selected_index)).getValue().equalsIgnoreCase("No")) {

            for (int index = 0; index < subQuestions.size(); index++) {

                // Sibling rows share both the component id and the sub-component id with the radio
                // row; the radio row itself is skipped. Matching here uses the sub-component id,
                // not the sub-component option id that matchingOptions uses. On "No" a sibling
                // becomes visible and mandatory, keeps its value and option id, and has its
                // other-text cleared.
                if (index != ((Integer) group.getTag()) &&
                        ((SubQuestions) subQuestions.get(((Integer) group.getTag()))).getComponentId()
                                .equalsIgnoreCase(((SubQuestions) subQuestions.get(index)).getComponentId()) &&
                        ((SubQuestions) subQuestions.get(((Integer) group.getTag()))).getSubComponentId()
                                .equalsIgnoreCase(((SubQuestions) subQuestions.get(index)).getSubComponentId())) {
                    ((SubQuestions) subQuestions.get(index)).setIsVisible("Y");
                    ((SubQuestions) subQuestions.get(index)).setIsMandatory("Y");
                    ((SubQuestions) subQuestions.get(index)).setValue(((SubQuestions) subQuestions.get(index)).getValue());
                    ((SubQuestions) subQuestions.get(index)).setSelectedOptionId(((SubQuestions) subQuestions.get(index)).getSelectedOptionId());
                    ((SubQuestions) subQuestions.get(index)).setOthersValue("");
                }
            }
            // Rebinds every row, including this one, so the siblings now visible get their layouts
            // shown.
            notifyDataSetChanged();
        } else if (((OptionsModel) radioOptions.get(selected_index)).getValue().equalsIgnoreCase("Yes")) {
            for (int index = 0; index < subQuestions.size(); index++) {

                if (index != ((Integer) group.getTag()) &&
                        ((SubQuestions) subQuestions.get(((Integer) group.getTag()))).getComponentId()
                                .equalsIgnoreCase(((SubQuestions) subQuestions.get(index)).getComponentId()) &&
                        ((SubQuestions) subQuestions.get(((Integer) group.getTag()))).getSubComponentId()
                                .equalsIgnoreCase(((SubQuestions) subQuestions.get(index)).getSubComponentId())) {
                    ((SubQuestions) subQuestions.get(index)).setIsVisible("N");
                    ((SubQuestions) subQuestions.get(index)).setIsMandatory("N");
                    ((SubQuestions) subQuestions.get(index)).setValue("");
                    ((SubQuestions) subQuestions.get(index)).setSelectedOptionId("");
                }

            }
            notifyDataSetChanged();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type. Every row inflates the same layout holding all six input
        // layouts, and the bind chooses among them.
        View list = helpers.ViewInflater.inflate(parent, R.layout.nested_item_list, parent, false);
        return new NestedQuestionViewHolder(list);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Options are recomputed from the spinner's tag because spinnerOptions may hold another
        // row's list from a later bind.
        spinnerOptions.clear();
        spinnerOptions.addAll(matchingOptions((Integer) parent.getTag()));
        // Position 0 is the placeholder and clears the answer. Any other position p picks option p
        // - 1, so position 2 of [Select, Red, Blue] picks Blue.
        if (position != 0) {
            if (spinnerOptions != null) {
                // True only when the picked text differs from the stored value, ignoring case. A
                // report that only repeats the selection set at bind leaves it false and causes no
                // rebind.
                valueChanged = !(((OptionsModel) spinnerOptions.get(position - 1)).getValue()).equalsIgnoreCase(((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).getValue());
                // Picking "Others" raises the flag that shows the free-text box on the next bind.
                // Any other pick lowers the flag and clears the box's saved text.
                if (((OptionsModel) spinnerOptions.get(position - 1)).getValue().equalsIgnoreCase("Others")) {
                    ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setOthersFlag("Y");
                } else {
                    ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setOthersFlag("N");
                    ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setOthersValue("");
                }
                // The rebind this requests runs in a later layout pass, after the setValue below
                // has stored the new answer.
                if (valueChanged) {
                    notifyDataSetChanged();
                }
                ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setValue(((OptionsModel) spinnerOptions.get(position - 1)).getValue());
                ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setSelectedOptionId(((OptionsModel) spinnerOptions.get(position - 1)).getOptionId());
                // Returning here skips the clearing at the end of the method, which the other
                // paths reach.
                return;
            } else {
                valueChanged = !(("").equalsIgnoreCase(((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).getValue()));
                ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setOthersFlag("N");
                ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setOthersValue("");
                if (valueChanged) {
                    notifyDataSetChanged();
                }

            }

        } else {
            // Placeholder path. A rebind is requested only if an answer was stored, so choosing
            // Select on a blank row changes nothing on screen.
            valueChanged = !(("").equalsIgnoreCase(((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).getValue()));
            ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setOthersFlag("N");
            ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setOthersValue("");
            if (valueChanged) {
                notifyDataSetChanged();
            }

        }

        ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setValue("");
        ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setSelectedOptionId("");
    }

    /**
     * Handled like the placeholder. It clears the other-text state and the answer, and rebinds
     * only when a value was stored.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

        valueChanged = !(("").equalsIgnoreCase(((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).getValue()));
        ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setOthersFlag("N");
        ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setOthersValue("");
        if (valueChanged) {
            notifyDataSetChanged();
        }

        ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setValue("");
        ((SubQuestions) subQuestions.get(((Integer) parent.getTag()))).setSelectedOptionId("");
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // Stores the rating as text, so 4.0f becomes "4.0", which the RATING bind parses back with
        // Float.parseFloat. The third argument is not read.
        int pos = (Integer) ratingBar.getTag();
        ((SubQuestions) subQuestions.get(pos)).setValue("" + v);
    }

    /**
     * The row's options: an option belongs to it when both the component id and the sub-component
     * option id match, ignoring case.
     */
    private ArrayList matchingOptions(int position) {
        // A fresh list on each call, in the order of options. It is empty when options is null or
        // nothing matches.
        ArrayList matched = new ArrayList<>();
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                if (((SubQuestions) subQuestions.get(position)).getComponentId().equalsIgnoreCase(((OptionsModel) options.get(i)).getComponentId()) &&
                        ((SubQuestions) subQuestions.get(position)).getSubComponentOptionID().equalsIgnoreCase(((OptionsModel) options.get(i)).getSubComponentOptionId())) {
                    matched.add(options.get(i));
                }
            }
        }
        return matched;
    }
}
