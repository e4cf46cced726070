/*
 * Shows a list of audit sub-questions as form rows and writes each answer back into the
 * AuditSubQuestionsList beans it was given. Every row inflates one layout with a section for each
 * input kind: text, radio, checkbox, edit field, dropdown and rating. Binding shows the section
 * for the row's input type and hides the others. The adapter itself listens to the radio groups,
 * checkboxes and rating bars, and each widget carries its row position as a tag, so a callback
 * knows which bean to update. Choosing Yes or No on a radio row shows or hides related rows and
 * then rebinds the whole list.
 */
package app.audit.ui;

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

import app.dispatch.SpinnerSelectRunnable;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.workflow.RangeInputFilter;

import helpers.ViewInflater;

import app.adapters.TextEditWatcher;

import java.util.ArrayList;

public final class SubQuestionAdapter extends RecyclerView.Adapter implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener,
        RatingBar.OnRatingBarChangeListener {
    public final Context context;
    /**
     * The caller's own list is kept by reference, so answers written into its beans are visible to
     * the caller directly.
     */
    public final ArrayList subQuestions;
    /**
     * Flat list of AuditOptions for all rows. Each radio or dropdown row picks out its own options
     * by matching IDs when it is bound or clicked.
     */
    public final ArrayList options;
    /**
     * Spinner labels for the most recently bound Dropdown row. The list starts with the
     * placeholder Select, so label i+1 belongs to dropdownOptions entry i.
     */
    public ArrayList optionLabels = new ArrayList<>();
    /**
     * Holds only the options of the most recently bound RADIO row; it is replaced on every such
     * bind.
     */
    public ArrayList radioOptions = new ArrayList<>();
    /**
     * Options of the most recently bound Dropdown row, in the same order as optionLabels without
     * its placeholder. Both lists are replaced on each Dropdown bind.
     */
    public ArrayList dropdownOptions = new ArrayList<>();
    /**
     * Y enables every input and N disables them. Any other value leaves each widget enabled or
     * disabled as its recycled view last was.
     */
    public String editable = "";
    /**
     * Set to false on each Dropdown bind, before that row's SpinnerSelectRunnable is posted;
     * nothing else in this class reads or sets it.
     */
    public boolean selectionPending = false;

    public SubQuestionAdapter(Context context, String editable, ArrayList subQuestions, ArrayList options) {
        this.subQuestions = subQuestions;
        this.options = options;
        this.context = context;
        this.editable = editable;
    }

    @Override
    public int getItemCount() {

        // A null list gives no rows, which is why binding does nothing when the list is null.
        return subQuestions != null ? subQuestions.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this combined layout whatever its input type, so each bind must hide the
        // sections that belong to other types.
        final View view = ViewInflater.inflate(parent, R.layout.nested_item_list, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
        if (subQuestions != null) {
            // Input types are compared ignoring case. A type matching none of the six branches
            // leaves the recycled holder's sections as its previous bind set them.
            if (((AuditSubQuestionsList) subQuestions.get(position)).getInputType().equalsIgnoreCase("TEXT")) {
                if (((AuditSubQuestionsList) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    // A TEXT row with an empty value shows only its label; a row with a value
                    // shows the label together with that value.
                    if (((AuditSubQuestionsList) subQuestions.get(position)).getValue().equalsIgnoreCase("")) {
                        viewHolder.simpleTextLayout.setVisibility(View.VISIBLE);
                        viewHolder.textWithValueLayout.setVisibility(View.GONE);
                        viewHolder.simpleTextView.setText(((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentName());
                        // Font size is stored as text and applied in sp; for example, "14" gives
                        // 14sp text.
                        viewHolder.simpleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((AuditSubQuestionsList) subQuestions.get(position)).getFontSize()));
                    } else {
                        viewHolder.textWithValueLayout.setVisibility(View.VISIBLE);
                        viewHolder.simpleTextLayout.setVisibility(View.GONE);
                        viewHolder.textQuestionTv.setText(((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentName());
                        viewHolder.textQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((AuditSubQuestionsList) subQuestions.get(position)).getFontSize()));
                        viewHolder.textValue.setText(((AuditSubQuestionsList) subQuestions.get(position)).getValue());
                        viewHolder.textValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((AuditSubQuestionsList) subQuestions.get(position)).getFontSize()));
                    }

                } else {
                    // A hidden row hides its own section here and the other sections below, so it
                    // shows no section at all.
                    viewHolder.textWithValueLayout.setVisibility(View.GONE);
                    viewHolder.simpleTextLayout.setVisibility(View.GONE);
                }
                // These resets run whether or not the row is visible, undoing sections a recycled
                // holder showed for another input type.
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);

            } else if (((AuditSubQuestionsList) subQuestions.get(position)).getInputType().equalsIgnoreCase("RADIO")) {
                if (((AuditSubQuestionsList) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.radioLayout.setVisibility(View.VISIBLE);
                    // The listener is detached before the check is cleared and restored. Otherwise
                    // both changes would reach onCheckedChanged, which would overwrite the stored
                    // value and rebind the list.
                    viewHolder.radioGroup.setOnCheckedChangeListener(null);
                    viewHolder.radioGroup.clearCheck();
                    // The tag carries the row index that onCheckedChanged uses to find the bean.
                    viewHolder.radioGroup.setTag(position);
                    radioOptions = radioOptionsFor(position);
                    if (editable.equalsIgnoreCase("Y")) {
                        viewHolder.radioGroup.setEnabled(true);
                        viewHolder.radioButton1.setEnabled(true);
                        viewHolder.radioButton2.setEnabled(true);
                    } else if (editable.equalsIgnoreCase("N")) {
                        viewHolder.radioGroup.setEnabled(false);
                        viewHolder.radioButton1.setEnabled(false);
                        viewHolder.radioButton2.setEnabled(false);
                    }
                    // Labels and checks are set only when exactly two options match, one per
                    // button. With any other count, both buttons keep their earlier text and stay
                    // unchecked.
                    if (radioOptions.size() == 2) {

                        viewHolder.radioButton1.setText(((AuditOptions) radioOptions.get(0)).getValue());
                        viewHolder.radioButton2.setText(((AuditOptions) radioOptions.get(1)).getValue());

                        // A stored value equal, ignoring case, to neither option leaves both
                        // buttons unchecked after the clearCheck above.
                        if (((AuditSubQuestionsList) subQuestions.get(position)).getValue().equalsIgnoreCase(((AuditOptions) radioOptions.get(0)).getValue())) {
                            viewHolder.radioButton1.setChecked(true);
                        } else if (((AuditSubQuestionsList) subQuestions.get(position)).getValue().equalsIgnoreCase(((AuditOptions) radioOptions.get(1)).getValue())) {
                            viewHolder.radioButton2.setChecked(true);
                        }
                    }
                    viewHolder.radioQuestionTv.setText(((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentName());
                    viewHolder.radioQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((AuditSubQuestionsList) subQuestions.get(position)).getFontSize()));
                    // The listener is reattached last, so only changes made after binding reach
                    // the handler.
                    viewHolder.radioGroup.setOnCheckedChangeListener(this);
                } else {
                    viewHolder.radioLayout.setVisibility(View.GONE);
                }

                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
            } else if (((AuditSubQuestionsList) subQuestions.get(position)).getInputType().equalsIgnoreCase("CHECKBOX")) {
                if (((AuditSubQuestionsList) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.checkboxLayout.setVisibility(View.VISIBLE);
                    viewHolder.checkboxQuestionTv.setText(((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentName());
                    // The listener is detached first, so restoring the stored state does not call
                    // onCheckedChanged and rewrite the value.
                    viewHolder.checkBox.setOnCheckedChangeListener(null);
                    viewHolder.checkBox.setChecked(false);
                    viewHolder.checkBox.setTag(position);
                    if (editable.equalsIgnoreCase("Y")) {
                        viewHolder.checkBox.setEnabled(true);
                    } else if (editable.equalsIgnoreCase("N")) {
                        viewHolder.checkBox.setEnabled(false);
                    }
                    viewHolder.checkboxQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((AuditSubQuestionsList) subQuestions.get(position)).getFontSize()));
                    // Y checks and N unchecks. Any other stored value, such as an empty one,
                    // leaves the box unchecked from the reset above.
                    if (((AuditSubQuestionsList) subQuestions.get(position)).getValue().equalsIgnoreCase("Y")) {
                        viewHolder.checkBox.setChecked(true);
                    } else if (((AuditSubQuestionsList) subQuestions.get(position)).getValue().equalsIgnoreCase("N")) {
                        viewHolder.checkBox.setChecked(false);
                    }
                    viewHolder.checkBox.setOnCheckedChangeListener(this);
                } else {
                    viewHolder.checkboxLayout.setVisibility(View.GONE);
                }

                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
            } else if (((AuditSubQuestionsList) subQuestions.get(position)).getInputType().equalsIgnoreCase("EDIT")) {
                if (((AuditSubQuestionsList) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.editTextLayout.setVisibility(View.VISIBLE);
                    viewHolder.editTextQuestionTv.setText(((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentName());
                    // Unlike the other branches, this one checks the font size for null before
                    // parsing it.
                    if (((AuditSubQuestionsList) subQuestions.get(position)).getFontSize() != null) {
                        viewHolder.editTextQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((AuditSubQuestionsList) subQuestions.get(position)).getFontSize()));
                    }
                    // An empty or null maximum length leaves the input without a length filter.
                    viewHolder.editText.setFilters(new InputFilter[0]);
                    if (((AuditSubQuestionsList) subQuestions.get(position)).getMaximumLength() != null && !((AuditSubQuestionsList) subQuestions.get(position)).getMaximumLength().equalsIgnoreCase("")) {
                        // The maximum length must parse as an int; for example, "10" limits the
                        // field to 10 characters.
                        viewHolder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(((AuditSubQuestionsList) subQuestions.get(position)).getMaximumLength()))});
                    }
                    // The allowed-values text is trimmed and then matched literally against the
                    // Java expression written out as a string. Any other text leaves the field's
                    // input type as the holder last had it.
                    if (((AuditSubQuestionsList) subQuestions.get(position)).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        viewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (((AuditSubQuestionsList) subQuestions.get(position)).getMinimumValue() != null && !((AuditSubQuestionsList) subQuestions.get(position)).getMinimumValue().equalsIgnoreCase("") && ((AuditSubQuestionsList) subQuestions.get(position)).getMaximumValue() != null && !((AuditSubQuestionsList) subQuestions.get(position)).getMaximumValue().equalsIgnoreCase("")) {
                            // setFilters replaces the whole filter array. When both bounds are
                            // present, the range filter takes the place of any length filter set
                            // above; with either bound missing, the length filter stays.
                            viewHolder.editText.setFilters(new InputFilter[]{new RangeInputFilter(((AuditSubQuestionsList) subQuestions.get(position)).getMinimumValue(), ((AuditSubQuestionsList) subQuestions.get(position)).getMaximumValue())});
                        }

                    } else if (((AuditSubQuestionsList) subQuestions.get(position)).getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                        // Same as the integer case, but the keyboard also allows a decimal point;
                        // the bounds are handled the same way.
                        viewHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if (((AuditSubQuestionsList) subQuestions.get(position)).getMinimumValue() != null && !((AuditSubQuestionsList) subQuestions.get(position)).getMinimumValue().equalsIgnoreCase("") && ((AuditSubQuestionsList) subQuestions.get(position)).getMaximumValue() != null && !((AuditSubQuestionsList) subQuestions.get(position)).getMaximumValue().equalsIgnoreCase("")) {
                            viewHolder.editText.setFilters(new InputFilter[]{new RangeInputFilter(((AuditSubQuestionsList) subQuestions.get(position)).getMinimumValue(), ((AuditSubQuestionsList) subQuestions.get(position)).getMaximumValue())});
                        }

                    }
                    if (editable.equalsIgnoreCase("Y")) {
                        viewHolder.editText.setEnabled(true);
                    } else if (editable.equalsIgnoreCase("N")) {
                        viewHolder.editText.setEnabled(false);
                    }
                    // The field's tag keeps its watcher, so a recycled field drops the earlier one;
                    // the text is set before this bind's watcher is added, so no watcher receives
                    // the stored value as an edit.
                    viewHolder.editText.removeTextChangedListener((TextEditWatcher) viewHolder.editText.getTag());
                    viewHolder.editText.setText(((AuditSubQuestionsList) subQuestions.get(position)).getValue());
                    TextEditWatcher editWatcher = new TextEditWatcher(4, SubQuestionAdapter.this, viewHolder);
                    viewHolder.editText.addTextChangedListener(editWatcher);
                    viewHolder.editText.setTag(editWatcher);
                } else {
                    viewHolder.editTextLayout.setVisibility(View.GONE);
                }
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
            } else if (((AuditSubQuestionsList) subQuestions.get(position)).getInputType().equalsIgnoreCase("Dropdown")) {
                if (((AuditSubQuestionsList) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.spinnerLayout.setVisibility(View.VISIBLE);
                    viewHolder.spinnerQuestionTv.setText(((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentName());
                    viewHolder.spinnerQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((AuditSubQuestionsList) subQuestions.get(position)).getFontSize()));
                    // The old adapter is cleared before a new one is built, because the spinner
                    // may be recycled from another Dropdown row.
                    viewHolder.spinner.setAdapter(null);
                    viewHolder.spinner.setTag(position);
                    selectionPending = false;
                    optionLabels = new ArrayList();
                    dropdownOptions = new ArrayList();
                    optionLabels.add("Select");
                    if (options != null) {
                        for (int i = 0; i < options.size(); i++) {
                            // An option belongs to this row only when its module, component,
                            // sub-component option and sub-component IDs all match, ignoring case.
                            if (((AuditSubQuestionsList) subQuestions.get(position)).getModuleID().equalsIgnoreCase(((AuditOptions) options.get(i)).getModuleID()) &&
                                    ((AuditSubQuestionsList) subQuestions.get(position)).getComponentID().equalsIgnoreCase(((AuditOptions) options.get(i)).getComponentID()) &&
                                    ((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentOptionID().equalsIgnoreCase(((AuditOptions) options.get(i)).getSubComponentOptionID()) &&
                                    ((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentID().equalsIgnoreCase(((AuditOptions) options.get(i)).getSubComponentID())) {
                                dropdownOptions.add(options.get(i));
                                optionLabels.add(((AuditOptions) options.get(i)).getValue());
                            }
                        }
                    }
                    ArrayAdapter<String> adapter = new EllipsizingSpinnerAdapter(context, optionLabels);
                    viewHolder.spinner.setAdapter(adapter);
                    if (editable.equalsIgnoreCase("Y")) {
                        viewHolder.spinner.setEnabled(true);
                    } else if (editable.equalsIgnoreCase("N")) {
                        viewHolder.spinner.setEnabled(false);
                    }
                    // The listener is removed before the selection is restored, so setting it
                    // reports no change.
                    viewHolder.spinner.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) null);
                    if (!((AuditSubQuestionsList) subQuestions.get(position)).getValue().trim().equalsIgnoreCase("")) {
                        // Option i sits at spinner position i+1 because of the Select placeholder.
                        // For example, matched options A and B give labels Select, A, B, and a
                        // stored value of b selects position 2. The first match wins, and a value
                        // matching no option makes no selection here.
                        for (int i = 0; i < dropdownOptions.size(); i++) {
                            if (((AuditSubQuestionsList) subQuestions.get(position)).getValue().equalsIgnoreCase(((AuditOptions) dropdownOptions.get(i)).getValue())) {
                                viewHolder.spinner.setSelection(i + 1, false);
                                break;
                            }
                        }
                    } else {
                        // An empty or blank value selects the Select placeholder.
                        viewHolder.spinner.setSelection(0, false);
                    }
                    viewHolder.spinner.requestFocus();
                    // post queues the SpinnerSelectRunnable on the UI thread, so it runs after
                    // this bind has returned.
                    viewHolder.spinner.post(new SpinnerSelectRunnable(this, viewHolder, position, 6));
                } else {
                    viewHolder.spinnerLayout.setVisibility(View.GONE);
                }
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.ratingLayout.setVisibility(View.GONE);
            } else if (((AuditSubQuestionsList) subQuestions.get(position)).getInputType().equalsIgnoreCase(("RATING"))) {
                if (((AuditSubQuestionsList) subQuestions.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    viewHolder.ratingLayout.setVisibility(View.VISIBLE);
                    viewHolder.ratingQuestionTv.setText(((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentName());
                    // The listener is detached before setRating, so the restored value is not
                    // written back through onRatingChanged.
                    viewHolder.ratingBar.setOnRatingBarChangeListener(null);
                    viewHolder.ratingBar.setTag(position);
                    if (editable.equalsIgnoreCase("Y")) {
                        viewHolder.ratingBar.setEnabled(true);
                    } else if (editable.equalsIgnoreCase("N")) {
                        viewHolder.ratingBar.setEnabled(false);
                    }
                    viewHolder.ratingQuestionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(((AuditSubQuestionsList) subQuestions.get(position)).getFontSize()));
                    // The value is parsed as a float star count; for example, "3.5" gives three
                    // and a half stars, and a null or empty value gives 0.
                    viewHolder.ratingBar.setRating(((AuditSubQuestionsList) subQuestions.get(position)).getValue() != null && !((AuditSubQuestionsList) subQuestions.get(position)).getValue().equalsIgnoreCase("") ? Float.parseFloat(((AuditSubQuestionsList) subQuestions.get(position)).getValue()) : 0);
                    viewHolder.ratingBar.setOnRatingBarChangeListener(this);
                } else {
                    viewHolder.ratingLayout.setVisibility(View.GONE);

                }
                viewHolder.checkboxLayout.setVisibility(View.GONE);
                viewHolder.textWithValueLayout.setVisibility(View.GONE);
                viewHolder.simpleTextLayout.setVisibility(View.GONE);
                viewHolder.radioLayout.setVisibility(View.GONE);
                viewHolder.editTextLayout.setVisibility(View.GONE);
                viewHolder.spinnerLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to an option index. Any other id, including -1 for a cleared
        // group, falls back to the first option.
        int optionIndex = 0;
        if (checkedId == R.id.radioButton1) {
            optionIndex = 0;
        } else if (checkedId == R.id.radioButton2) {
            optionIndex = 1;
        }
        // Options are recomputed for the tapped row from its tag rather than read from
        // radioOptions, which holds only the last-bound radio row's options.
        ArrayList rowOptions = radioOptionsFor((int) group.getTag());
        ((AuditSubQuestionsList) subQuestions.get((int) group.getTag())).setValue(((AuditOptions) rowOptions.get(optionIndex)).getValue());

        // "No" shows the other sub-questions of the same component, "Yes" hides and clears them
        if (((AuditOptions) rowOptions.get(optionIndex)).getValue().equalsIgnoreCase("No")) {


            // Only rows other than the tapped one that share both its component ID and its
            // sub-component ID are changed.
            for (int i = 0; i < subQuestions.size(); i++) {
                if (i != ((int) group.getTag())) {
                    if (((AuditSubQuestionsList) subQuestions.get((int) group.getTag())).getComponentID().equalsIgnoreCase(((AuditSubQuestionsList) subQuestions.get(i)).getComponentID()) &&
                            ((AuditSubQuestionsList) subQuestions.get((int) group.getTag())).getSubComponentID().equalsIgnoreCase(((AuditSubQuestionsList) subQuestions.get(i)).getSubComponentID())) {

                        ((AuditSubQuestionsList) subQuestions.get(i)).setIsVisible("Y");
                        ((AuditSubQuestionsList) subQuestions.get(i)).setIsMandatory("Y");
                        ((AuditSubQuestionsList) subQuestions.get(i)).setValue(((AuditSubQuestionsList) subQuestions.get(i)).getValue());
                        ((AuditSubQuestionsList) subQuestions.get(i)).setSelectedOptionId(((AuditSubQuestionsList) subQuestions.get(i)).getSelectedOptionId());
                        ((AuditSubQuestionsList) subQuestions.get(i)).setOthersValue("");

                    }
                }
            }
        } else if (((AuditOptions) rowOptions.get(optionIndex)).getValue().equalsIgnoreCase("Yes")) {
            // For example, if row 0 is the radio and rows 1 and 2 share its two IDs, Yes hides
            // rows 1 and 2 and empties their value and selected option; a row with another
            // sub-component ID is left as it is.
            for (int i = 0; i < subQuestions.size(); i++) {
                if (i != ((int) group.getTag())) {
                    if (((AuditSubQuestionsList) subQuestions.get((int) group.getTag())).getComponentID().equalsIgnoreCase(((AuditSubQuestionsList) subQuestions.get(i)).getComponentID()) &&
                            ((AuditSubQuestionsList) subQuestions.get((int) group.getTag())).getSubComponentID().equalsIgnoreCase(((AuditSubQuestionsList) subQuestions.get(i)).getSubComponentID())) {

                        ((AuditSubQuestionsList) subQuestions.get(i)).setIsVisible("N");
                        ((AuditSubQuestionsList) subQuestions.get(i)).setIsMandatory("N");
                        ((AuditSubQuestionsList) subQuestions.get(i)).setValue("");
                        ((AuditSubQuestionsList) subQuestions.get(i)).setSelectedOptionId("");
                    }
                }
            }
        } else {
            // Any option value other than Yes or No is still stored, but it changes no other row
            // and skips the rebind.
            return;
        }
        // Rebinding every row applies the new visibility. Bind detaches listeners before restoring
        // state, so the rebind does not call back into this method.
        notifyDataSetChanged();
    }

    /**
     * The row's radio options, matched on component and option-group IDs only. The sub-component
     * ID is not compared, unlike the dropdown.
     */
    private ArrayList radioOptionsFor(int position) {
        // A null options list gives an empty result, which makes the radio bind skip setting its
        // labels.
        ArrayList matched = new ArrayList();
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                if (((AuditSubQuestionsList) subQuestions.get(position)).getComponentID().equalsIgnoreCase(((AuditOptions) options.get(i)).getComponentID())
                        && ((AuditSubQuestionsList) subQuestions.get(position)).getSubComponentOptionID().equalsIgnoreCase(((AuditOptions) options.get(i)).getSubComponentOptionID())) {
                    matched.add(options.get(i));
                }
            }
        }
        return matched;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores Y or N on the row named by the checkbox's tag; bind reads these same two values
        // back.
        if (isChecked) {
            ((AuditSubQuestionsList) subQuestions.get((int) buttonView.getTag())).setValue("Y");
        } else {
            ((AuditSubQuestionsList) subQuestions.get((int) buttonView.getTag())).setValue("N");
        }
    }

    /**
     * fromUser is ignored because bind detaches this listener before calling setRating, so only
     * changes made after binding arrive here.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The rating is stored as its float text, for example four stars as "4.0", which bind
        // parses back into a star count.
        int tag = (int) ratingBar.getTag();
        ((AuditSubQuestionsList) subQuestions.get(tag)).setValue(String.valueOf(rating));
    }
}
