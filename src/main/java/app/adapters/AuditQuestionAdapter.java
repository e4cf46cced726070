package app.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions;
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.RangeInputFilter;

import app.adapters2.RadioOptionsAdapter;
import app.tasks.CallbackAdapter;
import helpers.ViewInflater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

/**
 * Acts as its own listener for radio groups, spinners, compound buttons and rating bars; each of
 * those callbacks casts the widget's tag to an int, so the tag must hold the Integer position of
 * the question in questions.
 */
public final class AuditQuestionAdapter extends RecyclerView.Adapter implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, RatingBar.OnRatingBarChangeListener {


    /**
     * Option value texts of the last bound Dropdown row, in allOptions order; buildSpinnerOptions
     * falls back to this list when its option ID match finds nothing.
     */
    public ArrayList<String> optionValues = new ArrayList<>();
    public AlertDialog dialog;
    /**
     * Options of the last bound Radio row (same component and sub-component ID); onCheckedChanged
     * indexes into it by button, so it only describes the row bound most recently.
     */
    public ArrayList<AuditOptions> radioOptions = new ArrayList<>();
    /**
     * Options of the last bound Dropdown row; onItemSelected maps spinner position p to entry p -
     * 1 here, and filterVisibleOptions and buildSpinnerOptions read it during the same bind that
     * fills it.
     */
    public ArrayList<AuditOptions> dropdownOptions = new ArrayList<>();
    /**
     * Text chosen by the most recent spinner callback, or "" when the placeholder or nothing is
     * selected.
     */
    public String selectedValue;
    /**
     * True when the last spinner callback picked a value different from the stored answer; only
     * then is the whole list rebound. Each Dropdown bind resets it to false.
     */
    public boolean valueChanged;
    public final Activity activity;
    public final Context context;

    /**
     * Built non-cancelable in the constructor, so once shown it can be closed only from code, not
     * by the back key or a tap outside it.
     */
    public final ProgressDialog progressDialog;

    /**
     * The rows shown, in display order; binds and callbacks change these objects in place (value,
     * visibility, mandatory and others fields), so whoever holds this list sees every answer.
     */
    public final ArrayList<AuditSubQuestionsList> questions;
    /**
     * Every option of every question; rows pick theirs by matching component and sub-component
     * IDs, and Dropdown, SearchableDropDown and CheckBox rows also match the module ID.
     */
    public final ArrayList<AuditOptions> allOptions;
    public ImageSetter nestedAdapter;
    /**
     * Today's date taken by the last DatePicker bind; month is the zero-based Calendar value, so
     * one is added when it is formatted.
     */
    public int dayOfMonth, year, month;
    /**
     * "Y" enables and "N" disables the edit box, dropdown and rating bar; any other value leaves
     * their enabled state as the recycled view had it. It must not be null, since binds call
     * equalsIgnoreCase on it.
     */
    public String editableFlag;

    /**
     * editableFlag is reset to "" and then replaced by the argument; questions and options are
     * kept as the caller's own lists, so answers written here are visible to the caller.
     */
    public AuditQuestionAdapter(FragmentActivity activity, ArrayList<AuditSubQuestionsList> questions, ArrayList<AuditOptions> options, Context context, String editableFlag) {
        this.editableFlag = "";
        this.selectedValue = "";
        this.valueChanged = false;
        this.questions = questions;
        this.allOptions = options;
        this.context = context;
        this.activity = activity;
        this.editableFlag = editableFlag;

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getItemCount() {
        // A null question list yields an empty list rather than an exception, and onBindViewHolder
        // guards against null the same way.
        if (this.questions != null) {
            return this.questions.size();
        } else {
            return 0;
        }
    }


    /**
     * Rebuilds the row at position: it first updates the question's isVisible from its dependency,
     * then shows the one layout for its input type and hides every other layout. Hiding explicitly
     * on each bind is needed because holders are recycled, so a holder may still show widgets of a
     * question of another type. getInputType, getIsVisible and getValue are read without null
     * checks on most paths, so those fields must be set, and font sizes, where parsed, must be
     * valid floats.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AuditQuestionInputViewHolder.
        AuditQuestionInputViewHolder hold = (AuditQuestionInputViewHolder) holder;
        if (this.questions != null) {
            AuditSubQuestionsList entity2 = this.questions.get(position);

            // A dependentId may carry a prefix before "&&"; only the second "&&"-separated part is
            // used for row visibility, e.g. "X&&Q4-002" becomes "Q4-002". A null dependentId
            // leaves isVisible as stored.
            String dependent_id = entity2.dependentId;
            if (dependent_id != null) {
                if (dependent_id.contains("&&")) {
                    String[] questionId = dependent_id.split("&&");
                    dependent_id = questionId[1].toString();
                }
            }
            // Shows or hides the question depending on the answer given to the question it depends on
            if (dependent_id != null && dependent_id.contains("-")) {
                // The remaining form is "parentId-optionIds": index 0 names the parent question by
                // subComponentID and index 1 the option IDs (or "All") that make this row visible.
                // Strings without "-" skip this block and keep their stored visibility.
                String[] questionIds = dependent_id.split("-");
                if (questionIds.length > 1 && !questionIds[1].equalsIgnoreCase("All")) {
                    if (questionIds[1].contains("|")) {
                        // Several option IDs separated by "|" are checked against the parent's
                        // value read as a comma-separated list of IDs. Example: rule "Q3-001|004"
                        // with parent value "002,004" finds "004" in both and shows the row;
                        // parent value "002" hides it.
                        String[] optionIds = questionIds[1].split("\\|");

                        // The parent is searched in this list first and, only if absent, in the
                        // global list, so a row can depend on a question bound elsewhere; if found
                        // in neither, the comparison runs against an empty value.
                        List<AuditSubQuestionsList> result = questions.stream().filter(filter -> filter.subComponentID.equalsIgnoreCase(questionIds[0])).collect(Collectors.toList());
                        String previous_selectedOptions = "";
                        if (!result.isEmpty()) {
                            if (!result.get(0).getValue().isEmpty()) {
                                previous_selectedOptions = result.get(0).getValue();
                            }
                        } else {
                            List<AuditSubQuestionsList> result1 = GlobalDeclarations.globalRecyclerData.stream().filter(filter -> filter.subComponentID.equalsIgnoreCase(questionIds[0])).collect(Collectors.toList());

                            if (!result1.isEmpty() && !result1.get(0).getValue().isEmpty()) {
                                previous_selectedOptions = result1.get(0).getValue();
                            }
                        }
                        for (String s : optionIds) {
                        }
                        boolean isAnyMatch = false;
                        // Each miss sets "N" and the first hit breaks out to the "Y" below, so the
                        // row ends up visible exactly when some listed ID appears in the parent's
                        // answer.
                        for (int i = 0; i < optionIds.length; i++) {
                            if (Arrays.asList(previous_selectedOptions.split(",")).contains(optionIds[i])) {
                                isAnyMatch = true;
                                break;
                            } else {
                                entity2.setIsVisible("N");
                            }
                        }
                        if (isAnyMatch) {
                            entity2.setIsVisible("Y");
                        }
                    } else {
                        // A single option ID: the parent's stored value is option text here, so it
                        // is mapped back to the parent's options carrying that text and their IDs
                        // are compared. Example: rule "Q2-001", Q2 answered "Yes", and Q2's "Yes"
                        // option has ID "001" gives visible; an unanswered Q2 gives hidden. If Q2
                        // is not in this list, the stored visibility is kept.
                        List<AuditSubQuestionsList> result = questions.stream().filter(filter -> filter.subComponentID.equalsIgnoreCase(questionIds[0])).collect(Collectors.toList());
                        if (!result.isEmpty()) {
                            List<AuditOptions> options = allOptions.stream().filter(optionsFilter -> optionsFilter.getSubComponentID().equalsIgnoreCase(result.get(0).subComponentID)
                                    && optionsFilter.getValue().equalsIgnoreCase(result.get(0).getValue())).collect(Collectors.toList());

                            // The option list is empty when the parent is unanswered or answered
                            // with text none of its options carries, which hides the row.
                            if (!(!options.isEmpty() && options.stream().map(AuditOptions::getOptionID).collect(Collectors.toList()).contains(questionIds[1]))) {
                                entity2.setIsVisible("N");
                            } else {
                                entity2.setIsVisible("Y");
                            }
                        }
                    }
                } else {
                    // Rule "Q5-All", or "Q5-" which splits to one part, shows the row once Q5 in
                    // this list has any non-empty answer; an unanswered Q5, or one missing from
                    // this list (the global list is not consulted here), hides it.
                    List<AuditSubQuestionsList> result = questions.stream().filter(filter -> filter.subComponentID.equalsIgnoreCase(questionIds[0])).collect(Collectors.toList());
                    if (result.isEmpty() || result.get(0).getValue().isEmpty()) {
                        entity2.setIsVisible("N");
                    } else {
                        entity2.setIsVisible("Y");
                    }
                }
            }
            // Input types compare case-insensitively, so "rating" matches "RATING"; Text rows take
            // the final else branch and every other type is tested in turn below.
            if (!entity2.getInputType().equalsIgnoreCase("Text")) {
                if (entity2.getInputType().equalsIgnoreCase("TextData")) {
                    // Read-only label row: only the question text is shown, with no answer.
                    if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                        hold.textDataLayout.setVisibility(View.VISIBLE);
                        hold.textDataLabel.setText(entity2.getSubComponentName());
                    } else {
                        hold.textDataLayout.setVisibility(View.GONE);
                    }
                    // The other layouts are hidden even when this row itself is hidden, so a
                    // recycled holder never keeps widgets from an earlier question.
                    hold.textValueLayout.setVisibility(View.GONE);
                    hold.textEmptyLayout.setVisibility(View.GONE);
                    hold.switchLayout.setVisibility(View.GONE);
                    hold.radioGroupLayout.setVisibility(View.GONE);
                    hold.radioLayout.setVisibility(View.GONE);
                    hold.checkBoxLayout.setVisibility(View.GONE);
                    hold.dropdownLayout.setVisibility(View.GONE);
                    hold.editLayout.setVisibility(View.GONE);
                    hold.ratingLayout.setVisibility(View.GONE);
                    hold.timeLayout.setVisibility(View.GONE);
                    hold.dateLayout.setVisibility(View.GONE);
                    hold.imageLayout.setVisibility(View.GONE);
                    hold.searchableLayout.setVisibility(View.GONE);
                } else {
                    if (entity2.getInputType().equalsIgnoreCase("Radio")) {
                        if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                            // The help button appears only when the question has non-empty faq
                            // text; clicks go to SwitchClickListener with this holder and
                            // question.
                            if (!entity2.getFaq().equalsIgnoreCase("")) {
                                hold.faqButton.setVisibility(View.VISIBLE);
                                SwitchClickListener listener = new SwitchClickListener(this, 0, hold, entity2);
                                hold.faqButton.setOnClickListener(listener);
                            } else {
                                hold.faqButton.setVisibility(View.GONE);
                            }
                            hold.radioLayout.setVisibility(View.VISIBLE);
                            hold.radioLabel.setText(entity2.getSubComponentName());

                            // Radio options are matched on component and sub-component ID only,
                            // without the module ID, and replace the shared radioOptions field
                            // that onCheckedChanged later reads.
                            radioOptions = new ArrayList<>();
                            if (allOptions != null) {
                                for (int i = 0; i < allOptions.size(); i++) {
                                    if (entity2.getComponentID().equalsIgnoreCase(allOptions.get(i).getComponentID()) &&
                                            entity2.getSubComponentID().equalsIgnoreCase(allOptions.get(i).getSubComponentID())) {
                                        radioOptions.add(allOptions.get(i));
                                    }
                                }
                            }

                            // addedRadioListItems becomes the options actually offered;
                            // dependentItems holds the intermediate result of the question-level
                            // rule.
                            ArrayList<AuditOptions> addedRadioListItems = new ArrayList<>();
                            ArrayList<AuditOptions> dependentItems = new ArrayList<>();

                            // A question-level dependentId containing "==" or "," lists parent
                            // questions whose answers decide which radio options remain (see
                            // filterOptionsByDependency); otherwise all radio options pass.
                            // dependentId must be non-null here, and the full string is used, not
                            // the "&&"-trimmed copy taken above.
                            if (!entity2.dependentId.isEmpty() && (entity2.dependentId.contains("==") || entity2.dependentId.contains(","))) {
                                String subComponentID = entity2.getSubComponentID();
                                String dependent_option_id = entity2.dependentId;
                                dependentItems = filterOptionsByDependency(dependent_option_id, radioOptions);

                            } else {
                                dependentItems.addAll(radioOptions);
                            }


                            // Each remaining option may carry its own rule "parentId-value": it is
                            // kept when the parent, found in this list, is still unanswered or its
                            // answer equals the value exactly (case-sensitive), and dropped when
                            // the parent is missing or answered differently. Example: rule
                            // "Q4-Yes" keeps the option while Q4 is "" or "Yes" and drops it for
                            // "No". Options whose rule has no "-" are kept.
                            for (int i = 0; i < dependentItems.size(); i++) {

                                if (dependentItems.get(i).getDependentOptionId() != null && !dependentItems.get(i).getDependentOptionId().isEmpty()
                                        && dependentItems.get(i).getDependentOptionId().contains("-")) {
                                    String[] optionConditionArray = dependentItems.get(i).getDependentOptionId().split("-");
                                    List<AuditSubQuestionsList> sub_result = questions.stream().filter(filter -> filter.subComponentID.equals(optionConditionArray[0])).collect(Collectors.toList());
                                    if (sub_result.isEmpty() || (!sub_result.get(0).getValue().equals(optionConditionArray[1]) && !sub_result.get(0).getValue().isEmpty())) {
                                        continue;
                                    }
                                }
                                addedRadioListItems.add(dependentItems.get(i));
                            }


                            // Options are laid out three per grid row. RadioOptionsAdapter
                            // receives both the full and the filtered option lists, the holder's
                            // adapter position and stored answer, and a reference back to this
                            // adapter.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                            RadioOptionsAdapter radioOptionsAdapter = new RadioOptionsAdapter(radioOptions, addedRadioListItems, hold.getAdapterPosition(), this.questions.get(hold.getAdapterPosition()).value, this);
                            RecyclerView recyclerView = hold.radioRecycler;
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(radioOptionsAdapter);

                        } else {
                            hold.radioLayout.setVisibility(View.GONE);
                        }
                        hold.switchLayout.setVisibility(View.GONE);
                        hold.textValueLayout.setVisibility(View.GONE);
                        hold.textEmptyLayout.setVisibility(View.GONE);
                        hold.dropdownLayout.setVisibility(View.GONE);
                        hold.editLayout.setVisibility(View.GONE);
                        hold.ratingLayout.setVisibility(View.GONE);
                        hold.imageLayout.setVisibility(View.GONE);
                        hold.checkBoxLayout.setVisibility(View.GONE);
                        hold.timeLayout.setVisibility(View.GONE);
                        hold.dateLayout.setVisibility(View.GONE);
                        hold.radioGroupLayout.setVisibility(View.GONE);
                        hold.textDataLayout.setVisibility(View.GONE);
                        hold.searchableLayout.setVisibility(View.GONE);
                    } else {
                        if (entity2.getInputType().equalsIgnoreCase("Edit")) {
                            if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                                hold.editLayout.setVisibility(View.VISIBLE);
                                // The question text becomes the floating hint of the input.
                                hold.editInputLayout.setHint((entity2.getSubComponentName()));
                                // Font size is optional for Edit rows; when given it must parse as
                                // a float, applied in sp.
                                if (entity2.getFontSize() != null) {
                                    hold.editInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));
                                }
                                // setFilters replaces the whole filter array, so when a numeric
                                // range filter is set below it takes the place of this length
                                // limit.
                                if ((entity2.getMaximumLength()) != null && !(entity2.getMaximumLength()).equalsIgnoreCase("")) {
                                    (hold.editInput).setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(entity2.getMaximumLength()))});
                                }
                                // The allowed-values field holds the literal source text of an
                                // InputType expression, compared after trimming; only these two
                                // spellings switch the keyboard to numeric, otherwise the input
                                // type is left as it was.
                                if (entity2.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                                    hold.editInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    // A RangeInputFilter is applied only when both bounds are
                                    // non-empty; the bounds are passed as the raw strings.
                                    if (entity2.getMinimumValue() != null && !entity2.getMinimumValue().equalsIgnoreCase("")
                                            && entity2.getMaximumValue() != null && !entity2.getMaximumValue().equalsIgnoreCase("")) {
                                        (hold.editInput).setFilters(new InputFilter[]{new RangeInputFilter(entity2.getMinimumValue(), entity2.getMaximumValue())});
                                    }
                                } else if (entity2.getInputAllowedValues().trim().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL")) {
                                    hold.editInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    if (entity2.getMinimumValue() != null && !entity2.getMinimumValue().equalsIgnoreCase("")
                                            && entity2.getMaximumValue() != null && !entity2.getMaximumValue().equalsIgnoreCase("")) {
                                        (hold.editInput).setFilters(new InputFilter[]{new RangeInputFilter(entity2.getMinimumValue(), entity2.getMaximumValue())});
                                    }
                                }

                                if (this.editableFlag.equalsIgnoreCase("Y")) {
                                    hold.editInput.setEnabled(true);
                                } else if (this.editableFlag.equalsIgnoreCase("N")) {
                                    hold.editInput.setEnabled(false);
                                }
                                // The stored answer is shown first and the new AuditTextWatcher
                                // (mode 0) attached afterwards, so that watcher sees only the
                                // edits that follow, not this initial text.
                                hold.editInput.setText(entity2.getValue());
                                hold.editInput.addTextChangedListener(new AuditTextWatcher(this, hold, 0));
                            } else {
                                hold.editLayout.setVisibility(View.GONE);
                            }
                            hold.switchLayout.setVisibility(View.GONE);
                            hold.textValueLayout.setVisibility(View.GONE);
                            hold.textEmptyLayout.setVisibility(View.GONE);
                            hold.dropdownLayout.setVisibility(View.GONE);
                            hold.radioGroupLayout.setVisibility(View.GONE);
                            hold.radioLayout.setVisibility(View.GONE);
                            hold.checkBoxLayout.setVisibility(View.GONE);
                            hold.ratingLayout.setVisibility(View.GONE);
                            hold.imageLayout.setVisibility(View.GONE);
                            hold.timeLayout.setVisibility(View.GONE);
                            hold.dateLayout.setVisibility(View.GONE);
                            hold.textDataLayout.setVisibility(View.GONE);
                            hold.searchableLayout.setVisibility(View.GONE);
                        } else if (entity2.getInputType().equalsIgnoreCase("Dropdown")) {
                            if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                                if (!entity2.getFaq().equalsIgnoreCase("")) {
                                    hold.faqButton.setVisibility(View.VISIBLE);
                                    androidx.appcompat.widget.RowAndDialogClickListener listener = new androidx.appcompat.widget.RowAndDialogClickListener(7, this, entity2);
                                    hold.faqButton.setOnClickListener(listener);
                                } else {
                                    hold.faqButton.setVisibility(View.GONE);
                                }
                                hold.dropdownLayout.setVisibility(View.VISIBLE);
                                hold.dropdownLabel.setText(entity2.getSubComponentName());
                                // Unlike Edit rows, a Dropdown row needs a font size, since it is
                                // parsed without a null check.
                                hold.dropdownLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));

                                // The listener and adapter are detached before rebuilding so that
                                // installing the new adapter and restoring the selection cannot
                                // reach a listener left from an earlier bind; the tag records the
                                // position for the selection callback.
                                hold.dropdownSpinner.setOnItemSelectedListener(null);
                                hold.dropdownSpinner.setAdapter(null);
                                hold.dropdownSpinner.setTag(position);
                                valueChanged = false;

                                // Both shared lists are rebuilt in step from options matching
                                // module, component and sub-component ID, so optionValues.get(i)
                                // is the text of dropdownOptions.get(i).
                                optionValues = new ArrayList<>();
                                dropdownOptions = new ArrayList<>();

                                // With a null allOptions both lists stay empty, so the spinner
                                // offers only "Select".
                                if (allOptions != null) {
                                    for (int i = 0; i < allOptions.size(); i++) {
                                        if (entity2.getModuleID().equalsIgnoreCase(allOptions.get(i).getModuleID()) &&
                                                entity2.getComponentID().equalsIgnoreCase(allOptions.get(i).getComponentID()) &&
                                                entity2.getSubComponentID().equalsIgnoreCase(allOptions.get(i).getSubComponentID())
                                        ) {
                                            dropdownOptions.add(allOptions.get(i));
                                            optionValues.add(allOptions.get(i).getValue());
                                        }
                                    }
                                }

                                ArrayList<String> addedSpecificItems = new ArrayList<>();
                                // A non-empty dependentId names parent questions: a "," list such
                                // as "Q1,Q2" selects spinner mode, otherwise the string is split
                                // on "==", such as "Q1==Q2". buildSpinnerOptions turns their
                                // answers into the allowed option texts.
                                if (entity2.dependentId != null && !entity2.dependentId.isEmpty()) {

                                    boolean isSpinnerCondition;
                                    String[] optionConditionArray;

                                    String dependent_option_id = entity2.dependentId;
                                    if (dependent_option_id.contains(",")) {
                                        isSpinnerCondition = true;

                                        optionConditionArray = dependent_option_id.split(",");
                                    } else {
                                        isSpinnerCondition = false;

                                        optionConditionArray = dependent_option_id.split("==");
                                    }
                                    addedSpecificItems.clear();

                                    ArrayList<String> dependendValues = buildSpinnerOptions(isSpinnerCondition, optionConditionArray);

                                    addedSpecificItems.addAll(dependendValues);


                                }
                                ArrayList<String> allOptionValues = new ArrayList<>();
                                // An empty dependency result, including the case of no
                                // dependentId, falls back to every option of this question.
                                if (!addedSpecificItems.isEmpty()) {
                                    allOptionValues.addAll(addedSpecificItems);
                                } else {
                                    allOptionValues.addAll(optionValues);
                                }

                                ArrayList<String> addedSpinnerItems = new ArrayList<>();
                                // Options with their own parent rule are dropped unless the
                                // parent's current answer matches; "Select" is then put at index
                                // 0, so spinner position 0 means no answer and position p shows
                                // entry p of this list.
                                addedSpinnerItems = filterVisibleOptions(allOptionValues);
                                addedSpinnerItems.add(0, "Select");

                                // Each closed spinner item uses spinner_custom_item with its text
                                // in the textValue view; the open list uses
                                // spinner_drop_down_item.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_custom_item, R.id.textValue, addedSpinnerItems);
                                adapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
                                hold.dropdownSpinner.setAdapter(adapter);

                                if (editableFlag.equalsIgnoreCase("Y")) {
                                    hold.dropdownSpinner.setEnabled(true);
                                } else if (editableFlag.equalsIgnoreCase("N")) {
                                    hold.dropdownSpinner.setEnabled(false);
                                }

                                // The stored answer is restored by case-insensitive text match; if
                                // it is not in the filtered list the spinner keeps its default
                                // selection. An empty answer selects the placeholder.
                                if (!entity2.getValue().trim().equalsIgnoreCase("")) {
                                    for (int i = 0; i < addedSpinnerItems.size(); i++) {
                                        if (entity2.getValue().equalsIgnoreCase(addedSpinnerItems.get(i))) {
                                            hold.dropdownSpinner.setSelection(i);
                                            break;
                                        }
                                    }
                                } else {
                                    hold.dropdownSpinner.setSelection(0);
                                }


                                // The free-text others box is shown and filled only while
                                // othersFlag is "Y", which onItemSelected in this class sets when
                                // an option with text "Others" is picked.
                                boolean othersFlag = entity2.getOthersFlag().equalsIgnoreCase("Y");

                                if (othersFlag) {
                                    hold.othersInput.setVisibility(View.VISIBLE);
                                    hold.othersInput.setText(entity2.getOthersValue());

                                } else {
                                    hold.othersInput.setVisibility(View.GONE);
                                }
                                hold.dropdownSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(0, this, entity2));
                                hold.othersInput.addTextChangedListener(new AuditTextWatcher(this, hold, 1));

                            } else {
                                hold.dropdownLayout.setVisibility(View.GONE);
                            }
                            hold.switchLayout.setVisibility(View.GONE);
                            hold.textValueLayout.setVisibility(View.GONE);
                            hold.textEmptyLayout.setVisibility(View.GONE);
                            hold.radioGroupLayout.setVisibility(View.GONE);
                            hold.radioLayout.setVisibility(View.GONE);
                            hold.checkBoxLayout.setVisibility(View.GONE);
                            hold.editLayout.setVisibility(View.GONE);
                            hold.ratingLayout.setVisibility(View.GONE);
                            hold.imageLayout.setVisibility(View.GONE);
                            hold.timeLayout.setVisibility(View.GONE);
                            hold.dateLayout.setVisibility(View.GONE);
                            hold.textDataLayout.setVisibility(View.GONE);
                            hold.searchableLayout.setVisibility(View.GONE);
                        } else if (entity2.getInputType().equalsIgnoreCase("SearchableDropDown")) {
                            if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                                hold.searchableLayout.setVisibility(View.VISIBLE);
                                String question = entity2.getSubComponentName();
                                hold.searchableLabel.setText(question);
                                // A font size is required here too, as it is parsed without a null
                                // check.
                                hold.searchableLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));

                                // Options with an empty dependentOptionId are always offered;
                                // those with "parentId-id1|id2" are offered when the parent's
                                // comma-separated answer shares at least one ID with the list.
                                // Example: "Q9-003|005" with Q9 answered "001,005" is offered;
                                // with "001" it is not. dependentOptionId must be non-null.
                                ArrayList<SearchableDropdownItemPojo> items = new ArrayList<>();
                                if (allOptions != null) {
                                    for (int i = 0; i < allOptions.size(); i++) {
                                        if (entity2.getModuleID().equalsIgnoreCase(allOptions.get(i).getModuleID()) && entity2.getComponentID().equalsIgnoreCase(allOptions.get(i).getComponentID())
                                                && entity2.getSubComponentID().equalsIgnoreCase(allOptions.get(i).getSubComponentID())) {

                                            if (allOptions.get(i).dependentOptionId.isEmpty()) {
                                                items.add(new SearchableDropdownItemPojo(allOptions.get(i).getOptionID(), allOptions.get(i).getValue()));
                                            } else if (allOptions.get(i).dependentOptionId.contains("-")) {

                                                // Index 0 is the parent's subComponentID, index 1
                                                // the "|"-separated option IDs that unlock this
                                                // option.
                                                String[] dependentIds = allOptions.get(i).dependentOptionId.split("-");
                                                List<String> dependent_optionIds = Arrays.asList(dependentIds[1].split("\\|"));

                                                // getValueById looks in this list and then the
                                                // global list, returning "" when the parent is found
                                                // in neither; "" splits to one empty string, which
                                                // matches no non-empty ID.
                                                String dependent_value = getValueById(dependentIds[0]);

                                                List<String> dependent_values = Arrays.asList(dependent_value.split(","));
                                                if (containsAnyOf(dependent_values, dependent_optionIds)) {

                                                    items.add(new SearchableDropdownItemPojo(allOptions.get(i).getOptionID(), allOptions.get(i).getValue()));
                                                }
                                            }
                                        }
                                    }
                                }

                                // The placeholder comes from the select_option string resource;
                                // selections go through CallbackAdapter in mode 4 with this holder
                                // and question.
                                String selectOption = this.context.getString(R.string.select_option);
                                hold.searchableDropdown.items = items;
                                hold.searchableDropdown.placeholder = selectOption;
                                hold.searchableDropdown.setOnItemSelectListener(new CallbackAdapter(this, 4, hold, entity2));

                                // The stored answer is an option ID; its display text is the first
                                // option with that ID across all options, of any question, and "No
                                // values" is shown when no option carries it.
                                if (!questions.get(hold.getAdapterPosition()).getValue().isEmpty()) {
                                    List<AuditOptions> identifications = allOptions.stream()
                                            .filter(filter -> filter.getOptionID().equals(questions.get(hold.getAdapterPosition()).getValue())).collect(Collectors.toList());

                                    String selected_value = !identifications.isEmpty() ? identifications.get(0).getValue() : "No values";

                                    hold.searchableDropdown.setDropdownText(selected_value);
                                }
                            } else {
                                hold.searchableLayout.setVisibility(View.GONE);
                            }
                            hold.dropdownLayout.setVisibility(View.GONE);
                            hold.switchLayout.setVisibility(View.GONE);
                            hold.textValueLayout.setVisibility(View.GONE);
                            hold.textEmptyLayout.setVisibility(View.GONE);
                            hold.radioGroupLayout.setVisibility(View.GONE);
                            hold.radioLayout.setVisibility(View.GONE);
                            hold.checkBoxLayout.setVisibility(View.GONE);
                            hold.editLayout.setVisibility(View.GONE);
                            hold.ratingLayout.setVisibility(View.GONE);
                            hold.imageLayout.setVisibility(View.GONE);
                            hold.timeLayout.setVisibility(View.GONE);
                            hold.dateLayout.setVisibility(View.GONE);
                            hold.textDataLayout.setVisibility(View.GONE);
                        } else if (entity2.getInputType().equalsIgnoreCase("ImageWithGallery")) {
                            if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                                hold.imageLayout.setVisibility(View.VISIBLE);
                                String question = entity2.getSubComponentName();
                                hold.imageLabel.setText(question);
                                hold.imageLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));

                                // A non-empty value that Utils.isValidUrl accepts is loaded by
                                // Glide with a download placeholder and its decoded resource
                                // cached on disk; any other non-empty value is parsed as a Uri and
                                // decoded through Utils.loadBitmap.
                                if (!entity2.getValue().isEmpty()) {
                                    if (Utils.isValidUrl(entity2.getValue())) {
                                        Glide.with(context)
                                                .load(entity2.getValue())
                                                .placeholder(context.getDrawable(R.drawable.ic_baseline_downloading_24))
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(hold.imageView);

                                    } else
                                        hold.imageView.setImageBitmap(Utils.loadBitmap(context, Uri.parse(entity2.getValue())));

                                } else {
                                    hold.imageView.setVisibility(View.VISIBLE);
                                    hold.imageView.setImageResource(R.drawable.p1_camera);
                                }
                                hold.imageView.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(8, this, hold));
                            } else {
                                hold.imageLayout.setVisibility(View.GONE);
                            }
                            hold.ratingLayout.setVisibility(View.GONE);
                            hold.searchableLayout.setVisibility(View.GONE);
                            hold.switchLayout.setVisibility(View.GONE);
                            hold.textValueLayout.setVisibility(View.GONE);
                            hold.textEmptyLayout.setVisibility(View.GONE);
                            hold.radioGroupLayout.setVisibility(View.GONE);
                            hold.radioLayout.setVisibility(View.GONE);
                            hold.checkBoxLayout.setVisibility(View.GONE);
                            hold.editLayout.setVisibility(View.GONE);
                            hold.dropdownLayout.setVisibility(View.GONE);
                            hold.timeLayout.setVisibility(View.GONE);
                            hold.dateLayout.setVisibility(View.GONE);
                            hold.textDataLayout.setVisibility(View.GONE);
                        } else if (entity2.getInputType().equalsIgnoreCase("CheckBox")) {
                            if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                                hold.checkBoxLayout.setVisibility(View.VISIBLE);
                                String question = entity2.getSubComponentName();
                                hold.checkBoxLabel.setText(question);
                                float fontSize = Float.parseFloat(entity2.getFontSize());
                                hold.checkBoxTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

                                // getOptionsFor picks this question's options and applies each
                                // option's "parentId-id" rule against the parent's comma-separated
                                // answer.
                                ArrayList<AuditOptions> addedItems = new ArrayList<>();
                                addedItems.addAll(getOptionsFor(entity2));


                                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                                // The stored answer is split on commas into the current
                                // selections; an empty answer gives a list holding one empty
                                // string. DateAndOptionAdapter receives the options, the holder's
                                // position, that list and this adapter.
                                String value = questions.get(hold.getAdapterPosition()).value;
                                ArrayList<String> list = new ArrayList<>(Arrays.asList(value.split(",")));

                                DateAndOptionAdapter optionsAdapter = new DateAndOptionAdapter(addedItems, hold.getAdapterPosition(), list.stream().collect(Collectors.toList()), this);
                                RecyclerView recyclerView11 = hold.checkBoxRecycler;
                                recyclerView11.setLayoutManager(gridLayoutManager);
                                recyclerView11.setAdapter(optionsAdapter);

                            } else {
                                hold.checkBoxLayout.setVisibility(View.GONE);
                            }
                            hold.switchLayout.setVisibility(View.GONE);
                            hold.radioGroupLayout.setVisibility(View.GONE);
                            hold.radioLayout.setVisibility(View.GONE);
                            hold.textValueLayout.setVisibility(View.GONE);
                            hold.textEmptyLayout.setVisibility(View.GONE);
                            hold.dropdownLayout.setVisibility(View.GONE);
                            hold.editLayout.setVisibility(View.GONE);
                            hold.ratingLayout.setVisibility(View.GONE);
                            hold.imageLayout.setVisibility(View.GONE);
                            hold.timeLayout.setVisibility(View.GONE);
                            hold.dateLayout.setVisibility(View.GONE);
                            hold.textDataLayout.setVisibility(View.GONE);
                            hold.searchableLayout.setVisibility(View.GONE);
                        } else if (entity2.getInputType().equalsIgnoreCase("RATING")) {
                            if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                                hold.ratingLayout.setVisibility(View.VISIBLE);
                                String question = entity2.getSubComponentName();
                                hold.ratingLabel.setText(question);
                                // The old listener is removed before setRating so that restoring
                                // the stored value does not write back through onRatingChanged;
                                // the tag gives that callback its position.
                                hold.ratingBar.setOnRatingBarChangeListener(null);
                                hold.ratingBar.setTag(position);
                                if (this.editableFlag.equalsIgnoreCase("Y")) {
                                    hold.ratingBar.setEnabled(true);
                                } else if (this.editableFlag.equalsIgnoreCase("N")) {
                                    hold.ratingBar.setEnabled(false);
                                }
                                hold.ratingLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));
                                // A null or empty answer shows zero stars; otherwise the answer
                                // must parse as a float, e.g. "3.5" shows three and a half stars.
                                hold.ratingBar.setRating(entity2.getValue() == null || entity2.getValue().equalsIgnoreCase("") ? 0 : Float.parseFloat(entity2.getValue()));
                                hold.ratingBar.setOnRatingBarChangeListener(this);
                            } else {
                                hold.ratingLayout.setVisibility(View.GONE);
                            }
                            hold.radioGroupLayout.setVisibility(View.GONE);
                            hold.radioLayout.setVisibility(View.GONE);
                            hold.checkBoxLayout.setVisibility(View.GONE);
                            hold.textValueLayout.setVisibility(View.GONE);
                            hold.textEmptyLayout.setVisibility(View.GONE);
                            hold.dropdownLayout.setVisibility(View.GONE);
                            hold.editLayout.setVisibility(View.GONE);
                            hold.switchLayout.setVisibility(View.GONE);
                            hold.imageLayout.setVisibility(View.GONE);
                            hold.timeLayout.setVisibility(View.GONE);
                            hold.dateLayout.setVisibility(View.GONE);
                            hold.textDataLayout.setVisibility(View.GONE);
                            hold.searchableLayout.setVisibility(View.GONE);
                        } else if (entity2.getInputType().equalsIgnoreCase("TimePicker")) {
                            if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                                hold.timeLayout.setVisibility(View.VISIBLE);
                                String question = entity2.getSubComponentName();
                                hold.timeLabel.setText(question);
                                hold.timeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));

                                // Null and empty answers both show blank text.
                                if (entity2.getValue() != null && !entity2.getValue().equalsIgnoreCase("")) {
                                    hold.timeValue.setText(entity2.getValue());
                                } else {
                                    hold.timeValue.setText("");
                                }

                                hold.timeValue.setOnClickListener(new ClickActionListener(this, entity2, hold, position, 0));
                            } else {
                                hold.timeLayout.setVisibility(View.GONE);
                            }
                            hold.ratingLayout.setVisibility(View.GONE);
                            hold.radioGroupLayout.setVisibility(View.GONE);
                            hold.radioLayout.setVisibility(View.GONE);
                            hold.checkBoxLayout.setVisibility(View.GONE);
                            hold.textValueLayout.setVisibility(View.GONE);
                            hold.textEmptyLayout.setVisibility(View.GONE);
                            hold.dropdownLayout.setVisibility(View.GONE);
                            hold.editLayout.setVisibility(View.GONE);
                            hold.switchLayout.setVisibility(View.GONE);
                            hold.imageLayout.setVisibility(View.GONE);
                            hold.dateLayout.setVisibility(View.GONE);
                            hold.textDataLayout.setVisibility(View.GONE);
                            hold.searchableLayout.setVisibility(View.GONE);
                        } else if (entity2.getInputType().equalsIgnoreCase("DatePicker")) {
                            if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                                hold.dateLayout.setVisibility(View.VISIBLE);
                                String question = entity2.getSubComponentName();
                                hold.dateLabel.setText(question);
                                hold.dateLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));
                                if (entity2.getValue() != null && !entity2.getValue().equalsIgnoreCase("")) {
                                    hold.dateValue.setText(entity2.getValue());
                                } else {
                                    hold.dateValue.setText("");
                                }
                                // An unanswered date defaults to today, written as day-month-year
                                // without zero padding; Calendar months start at 0, so month index
                                // 2 and day 5 give "5-3-" followed by the year.
                                Calendar calendar = Calendar.getInstance();
                                year = calendar.get(Calendar.YEAR);
                                month = calendar.get(Calendar.MONTH);
                                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                                // The question with component "C14" and sub-component "Q72" is
                                // left out of this default and stays blank until a date is picked.
                                if ((questions.get(position).getComponentID().equalsIgnoreCase("C14") && questions.get(position).getSubComponentID().equalsIgnoreCase("Q72"))) {

                                } else if (questions.get(position).getValue() == null || questions.get(position).getValue().isEmpty()) {
                                    hold.dateValue.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                                    // The default is also saved into the question, so it counts as
                                    // an answer even if the user never opens the picker; date
                                    // button clicks go to ClickHandler2 in mode 2.
                                    questions.get(position).setValue(dayOfMonth + "-" + (month + 1) + "-" + year);
                                }

                                ClickHandler2 listener = new ClickHandler2(this, hold, position, 2);
                                hold.dateButton.setOnClickListener(listener);
                            } else {
                                hold.dateLayout.setVisibility(View.GONE);
                            }
                            hold.ratingLayout.setVisibility(View.GONE);
                            hold.radioGroupLayout.setVisibility(View.GONE);
                            hold.radioLayout.setVisibility(View.GONE);
                            hold.checkBoxLayout.setVisibility(View.GONE);
                            hold.textValueLayout.setVisibility(View.GONE);
                            hold.textEmptyLayout.setVisibility(View.GONE);
                            hold.dropdownLayout.setVisibility(View.GONE);
                            hold.editLayout.setVisibility(View.GONE);
                            hold.switchLayout.setVisibility(View.GONE);
                            hold.imageLayout.setVisibility(View.GONE);
                            hold.timeLayout.setVisibility(View.GONE);
                            hold.textDataLayout.setVisibility(View.GONE);
                            hold.searchableLayout.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Text rows are read-only: an unanswered one shows only its label layout, an
                // answered one the layout with label and value, both at the question's font size.
                if (entity2.getIsVisible().equalsIgnoreCase("Y")) {
                    String question = entity2.getSubComponentName();
                    if (entity2.getValue().equalsIgnoreCase("")) {
                        hold.textEmptyLayout.setVisibility(View.VISIBLE);
                        hold.textValueLayout.setVisibility(View.GONE);
                        hold.textEmptyLabel.setText(question);
                        hold.textEmptyLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));
                    } else {
                        hold.textValueLayout.setVisibility(View.VISIBLE);
                        hold.textEmptyLayout.setVisibility(View.GONE);
                        hold.textValueLabel.setText(question);
                        hold.textValueLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));
                        String questionValue = entity2.getValue();
                        hold.textValueView.setText(questionValue);
                        hold.textValueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(entity2.getFontSize()));

                    }

                } else {
                    // A hidden Text row hides both of its layouts.
                    hold.textValueLayout.setVisibility(View.GONE);
                    hold.textEmptyLayout.setVisibility(View.GONE);
                }
                hold.switchLayout.setVisibility(View.GONE);
                hold.radioGroupLayout.setVisibility(View.GONE);
                hold.radioLayout.setVisibility(View.GONE);
                hold.checkBoxLayout.setVisibility(View.GONE);
                hold.dropdownLayout.setVisibility(View.GONE);
                hold.editLayout.setVisibility(View.GONE);
                hold.ratingLayout.setVisibility(View.GONE);
                hold.imageLayout.setVisibility(View.GONE);
                hold.timeLayout.setVisibility(View.GONE);
                hold.dateLayout.setVisibility(View.GONE);
                hold.textDataLayout.setVisibility(View.GONE);
                hold.searchableLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns the answer of the first question whose subComponentID matches id case-insensitively,
     * searching this adapter's list and then GlobalDeclarations.globalRecyclerData; "" when
     * neither has it. A match in this list wins even if the global list also holds that ID.
     */
    public String getValueById(String id) {
        List<AuditSubQuestionsList> result = questions.stream().filter(stream -> stream.subComponentID.equalsIgnoreCase(id)).collect(Collectors.toList());

        if (result.isEmpty()) {
            result = GlobalDeclarations.globalRecyclerData.stream().filter(stream -> stream.subComponentID.equalsIgnoreCase(id)).collect(Collectors.toList());
            if (result.isEmpty())
                return "";
        }
        return result.get(0).getValue();
    }


    /**
     * Keeps each option text in order unless the first dropdown option with that text
     * (case-insensitive) has a "parentId-optionId" rule. For those, the parent is looked up in
     * this list only, its answer text is mapped to the first option with exactly that text in the
     * parent's component, and the text is kept only if that option's ID equals the required one.
     * Example: rule "Q6-002", Q6 answered "No", and the first "No" option of Q6's component has ID
     * "002" keeps it; an unanswered or missing Q6 drops it. Texts with no matching dropdown option
     * are kept.
     */
    public ArrayList<String> filterVisibleOptions(ArrayList<String> addedOptions) {
        ArrayList<String> values = new ArrayList<>();
        for (int i = 0; i < addedOptions.size(); i++) {
            String option = addedOptions.get(i);

            List<AuditOptions> filtered = dropdownOptions.stream().filter(optionsFilter -> optionsFilter.getValue().equalsIgnoreCase(option)).collect(Collectors.toList());
            if (!filtered.isEmpty() && !filtered.get(0).dependentOptionId.isEmpty()
                    && filtered.get(0).dependentOptionId.contains("-")) {
                String[] optionConditionArray = filtered.get(0).dependentOptionId.split("-");
                List<AuditSubQuestionsList> sub_result = questions.stream().filter(filter ->
                        filter.subComponentID.equalsIgnoreCase(optionConditionArray[0])).collect(Collectors.toList());
                if (!sub_result.isEmpty()) {
                    String motherQuestionample = sub_result.get(0).value;
                    List<AuditOptions> result = allOptions.stream().filter(optionsFilter -> optionsFilter.getValue().equals(motherQuestionample) &&
                            optionsFilter.getComponentID().equals(sub_result.get(0).componentID)).collect(Collectors.toList());
                    if (!result.isEmpty() && result.get(0).getOptionID().equals(optionConditionArray[1])) {
                        values.add(option);
                    }
                }
            } else {
                values.add(option);
            }
        }
        return values;
    }

    /**
     * Null or empty inputs give false; the candidates go into a HashSet so the scan over src costs
     * one lookup per element, e.g. src ["001","005"] and candidates ["003","005"] give true.
     */
    public static boolean containsAnyOf(List<String> src, List<String> candidates) {
        if (src == null || candidates == null || src.isEmpty() || candidates.isEmpty()) {
            return false;
        }

        Set<String> set = new HashSet<>(candidates);

        // Check if at least one element from src is present in the set
        for (String s : src) {
            if (set.contains(s)) {
                return true; // Early exit as soon as we find a match
            }
        }

        return false; // No matches found
    }


    /**
     * Resolves each parent question named in dependent_option_text to the option ID of its current
     * answer, then narrows dependendt_options by the combination of IDs. Parents missing from this
     * list, or whose answer matches no option of their sub-component, add nothing, which the size
     * checks below treat as incomplete. The IDs "001", "002" and "003" are compared as literal
     * strings, and options are kept by their value texts "Yes", "No" and "NA". The raw ArrayList
     * holds AuditOptions.
     */
    public ArrayList filterOptionsByDependency(String dependent_option_text, ArrayList<AuditOptions> dependendt_options) {
        ArrayList<AuditOptions> result = new ArrayList<>();
        boolean isSpinnerCondition;
        String[] optionConditionArray;

        // A "," selects spinner mode, e.g. "Q1,Q2,Q3"; otherwise the text is split on "==", e.g.
        // "Q1==Q2". A text with neither yields one entry, the whole string.
        if (dependent_option_text.contains(",")) {
            isSpinnerCondition = true;
            optionConditionArray = dependent_option_text.split(",");
        } else {
            isSpinnerCondition = false;
            optionConditionArray = dependent_option_text.split("==");
        }
        ArrayList<String> motherQuestionamples = new ArrayList<>();
        ArrayList<String> YNQuestions = new ArrayList<>();
        for (int k = 0; k < optionConditionArray.length; k++) {
            int finalK = k;
            List<AuditSubQuestionsList> sub_result = questions.stream().filter(filter ->
                    filter.subComponentID.equalsIgnoreCase(optionConditionArray[finalK])).collect(Collectors.toList());
            if (!sub_result.isEmpty()) {
                String motherQuestionample = sub_result.get(0).getValue();
                // Only the first option whose value equals the answer exactly (case-sensitive)
                // within the parent's sub-component is used, so an empty answer or an unlisted
                // text resolves to nothing.
                List<AuditOptions> result1 = allOptions.stream().filter(optionsFilter -> optionsFilter.getValue().equals(motherQuestionample) &&
                        optionsFilter.getSubComponentID().equalsIgnoreCase(sub_result.get(0).subComponentID)).collect(Collectors.toList());
                if (!result1.isEmpty()) {
                    motherQuestionamples.add(result1.get(0).getOptionID());
                }
            }
        }
        if (!isSpinnerCondition) {
            // "==" mode: when every parent resolved and all IDs are equal, only options whose own
            // ID is among them stay, e.g. Q1 and Q2 both on "002" keep the options with ID "002".
            boolean conditionPass = allSame(motherQuestionamples) && motherQuestionamples.size() == optionConditionArray.length;
            if (conditionPass) {
                result.addAll(dependendt_options.stream().filter(filter -> motherQuestionamples.contains(filter.getOptionID())).collect(Collectors.toList()));
            } else if (motherQuestionamples.size() == optionConditionArray.length) {

                // Every parent resolved but to different IDs: the distinct set {"001","002"} or
                // {"001","003"} keeps options valued "No" or "NA", any other pair keeps "Yes", and
                // three or more distinct IDs keep everything. Example: Q1 on "001" and Q2 on "003"
                // keep "No" and "NA".
                HashSet<String> items = new HashSet<>(motherQuestionamples);
                if (items.size() == 2 && items.contains("001") && items.contains("002")) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("No") || filter.getValue().equalsIgnoreCase("NA")).collect(Collectors.toList()));
                } else if ((items.size() == 2 && items.contains("001") && items.contains("003"))) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("No") || filter.getValue().equalsIgnoreCase("NA")).collect(Collectors.toList()));

                } else if (items.size() == 2) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("Yes")).collect(Collectors.toList()));

                } else {
                    result.addAll(dependendt_options);
                }
            } else {
                // At least one parent did not resolve, so no narrowing is done.
                result.addAll(dependendt_options);
            }
        } else {
            // Spinner mode counts the named parents present in this list; narrowing happens only
            // if each of them resolved to an option, e.g. three names with two present and both
            // resolved gives 2 == 2.
            int cnt = 0;
            for (String conditionId : optionConditionArray) {

                List<AuditSubQuestionsList> dependentId_Questions = questions.stream().filter(filter -> filter.subComponentID.equalsIgnoreCase(conditionId))
                        .collect(Collectors.toList());
                if (!dependentId_Questions.isEmpty()) {
                    cnt++;
                }
            }
            if (cnt == motherQuestionamples.size()) {

                ArrayList<String> hashSet = new ArrayList<>();
                // Only the IDs "001", "002" and "003" take part, collapsed to a set; other IDs are
                // ignored, and an empty set falls through to keeping all options.
                hashSet.addAll(motherQuestionamples.stream().filter(filter -> filter.equalsIgnoreCase("001") || filter.equalsIgnoreCase("002") || filter.equalsIgnoreCase("003")).collect(Collectors.toList()));

                HashSet<String> items = new HashSet<>(hashSet);
                // The mapping: {"001"} keeps "Yes"; {"002"} or {"003"} keeps "No" and "NA";
                // {"001","002"} or {"001","003"} keeps "Yes" and "No"; {"002","003"} and all three
                // keep "No". Example: answers resolving to "001", "001", "002" collapse to
                // {"001","002"} and keep "Yes" and "No".
                if (items.size() == 1 && items.contains("001")) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("Yes")).collect(Collectors.toList()));
                } else if (items.size() == 1 && items.contains("002")) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("No") || filter.getValue().equalsIgnoreCase("NA")).collect(Collectors.toList()));
                } else if (items.size() == 1 && items.contains("003")) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("No") || filter.getValue().equalsIgnoreCase("NA")).collect(Collectors.toList()));
                } else if (items.size() == 2 && items.contains("001") && items.contains("002")) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("No") || filter.getValue().equalsIgnoreCase("Yes")).collect(Collectors.toList()));
                } else if ((items.size() == 2 && items.contains("001") && items.contains("003"))) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("No") || filter.getValue().equalsIgnoreCase("Yes")).collect(Collectors.toList()));
                } else if ((items.size() == 2 && items.contains("002") && items.contains("003"))) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("No")).collect(Collectors.toList()));
                } else if ((items.size() == 3 && items.contains("001") && items.contains("002") && items.contains("003"))) {
                    result.addAll(dependendt_options.stream().filter(filter -> filter.getValue().equalsIgnoreCase("No")).collect(Collectors.toList()));
                } else {
                    result.addAll(dependendt_options);
                }
            } else {
                // Some parent present in this list did not resolve, so all options are kept.
                result.addAll(dependendt_options);
            }

        }
        return result;
    }

    /**
     * Empty and one-element lists count as all the same; otherwise the distinct set must have one
     * member, e.g. ["002","002"] gives true and ["001","002"] false.
     */
    public static boolean allSame(ArrayList<String> list) {
        if (list.isEmpty()) {
            return true;
        } else if (list.size() == 1) {
            return true;
        } else {
            Set<String> set = new HashSet<>(list);
            return (set.size() == 1);
        }
    }


    /**
     * Builds the allowed dropdown texts from the parents named in optionConditionArray, reading
     * dropdownOptions and optionValues of the row being bound, so it must run after those are
     * filled. Each parent found in this list is resolved to the option ID of its answer as in
     * filterOptionsByDependency. When no parent resolves, the result is empty, which the caller
     * treats as showing every option.
     */
    public ArrayList<String> buildSpinnerOptions(boolean spinnerCondition, String[] optionConditionArray) {

        ArrayList<String> motherQuestionamples = new ArrayList<>();
        ArrayList<String> addedOptions = new ArrayList<>();

        for (int i = 0; i < optionConditionArray.length; i++) {
            int finalI = i;

            List<AuditSubQuestionsList> dependentId_Questions = questions.stream().filter(filter -> filter.subComponentID.equalsIgnoreCase(optionConditionArray[finalI]))
                    .collect(Collectors.toList());

            if (!dependentId_Questions.isEmpty()) {

                String motherQuestionAnswer = dependentId_Questions.get(0).getValue();

                List<AuditOptions> motherquestionOption = allOptions.stream().filter(optionsFilter -> optionsFilter.getValue().equals(motherQuestionAnswer) &&
                        optionsFilter.getSubComponentID().equalsIgnoreCase(dependentId_Questions.get(0).subComponentID)).collect(Collectors.toList());

                if (!motherquestionOption.isEmpty()) {
                    motherQuestionamples.add(motherquestionOption.get(0).getOptionID());
                }
            }
        }
        // Narrowing applies only when more than one parent was named, every one resolved, and all
        // resolved to the same ID; e.g. "Q1==Q2" with both on "002" keeps this question's options
        // with ID "002". A single parent, differing IDs or an unresolved parent return every
        // dropdown option text.
        if (!motherQuestionamples.isEmpty()) {

            boolean conditionPass = allSame(motherQuestionamples);

            boolean emptyData = conditionPass && motherQuestionamples.size() > 1;

            if (emptyData && motherQuestionamples.size() == optionConditionArray.length) {

                // Both modes pick the same options here because all resolved IDs are equal:
                // spinner mode matches the first ID, the other mode matches membership in the
                // list. If no option of this question carries that ID, optionValues is returned
                // instead.
                if (spinnerCondition) {

                    String id = motherQuestionamples.get(0);

                    List<AuditOptions> optionsList = dropdownOptions.stream().filter(filter -> filter.getOptionID().equalsIgnoreCase(id))
                            .collect(Collectors.toList());

                    if (!optionsList.isEmpty())
                        addedOptions.addAll(optionsList.stream().map(AuditOptions::getValue).collect(Collectors.toList()));
                    else {
                        addedOptions.addAll(optionValues);
                    }

                } else {
                    List<AuditOptions> optionsList = dropdownOptions.stream().filter(filter -> motherQuestionamples.contains(filter.getOptionID()))
                            .collect(Collectors.toList());

                    if (!optionsList.isEmpty())
                        addedOptions.addAll(optionsList.stream().map(AuditOptions::getValue).collect(Collectors.toList()));
                    else {
                        addedOptions.addAll(optionValues);
                    }
                }

            } else {
                addedOptions.addAll(dropdownOptions.stream().map(AuditOptions::getValue).collect(Collectors.toList()));
            }
        }

        return addedOptions;
    }

    /**
     * Every row inflates the same layout and the viewType argument is ignored; onBindViewHolder
     * decides which parts of it show.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.teach_tool_nested_list, parent, false);
        return new AuditQuestionInputViewHolder(view);
    }

    /**
     * Collects the options matching the question's module, component and sub-component ID. An
     * option without a "-" rule is returned as is; one with rule "parentId-id" is returned when
     * the parent, found in this list, has a comma-separated answer containing id, e.g. "Q8-004"
     * with Q8 answered "001,004". The raw list holds AuditOptions.
     */
    public ArrayList getOptionsFor(AuditSubQuestionsList entity2) {
        ArrayList addedRadioListItems = new ArrayList<>();
        ArrayList<AuditOptions> radioOptions = new ArrayList<>();
        if (allOptions != null)
            for (int i = 0; i < allOptions.size(); i++) {
                if (
                        entity2.getModuleID().equalsIgnoreCase(allOptions.get(i).getModuleID()) &&
                                entity2.getComponentID().equalsIgnoreCase(allOptions.get(i).getComponentID()) &&
                                entity2.getSubComponentID().equalsIgnoreCase(allOptions.get(i).getSubComponentID())
                ) {
                    radioOptions.add(allOptions.get(i));
                }
            }

        for (int i = 0; i < radioOptions.size(); i++) {

            if (radioOptions.get(i).getDependentOptionId() != null && !radioOptions.get(i).getDependentOptionId().isEmpty()
                    && radioOptions.get(i).getDependentOptionId().contains("-")) {
                String[] optionConditionArray = radioOptions.get(i).getDependentOptionId().split("-");
                List<AuditSubQuestionsList> sub_result = questions.stream().filter(filter -> filter.subComponentID.equalsIgnoreCase(optionConditionArray[0])).collect(Collectors.toList());
                if (!sub_result.isEmpty() && Arrays.asList(sub_result.get(0).getValue().split(",")).contains(optionConditionArray[1])) {
                    addedRadioListItems.add(radioOptions.get(i));
                }
                if (!optionConditionArray[1].equalsIgnoreCase("ALL")) {
                    continue;
                }
            }
            addedRadioListItems.add(radioOptions.get(i));
        }
        return addedRadioListItems;
    }

    /**
     * Maps the checked button to index 0 (radioButton1, or any other ID) or 1 (radioButton2) in
     * radioOptions, which holds the options of the last bound Radio row, and stores that option's
     * text as the answer of the question at the group's tag. The group tag must be the Integer
     * position.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int value = 0;
        if (checkedId == R.id.radioButton1) {
            value = 0;
        } else if (checkedId == R.id.radioButton2) {
            value = 1;
        }
        questions.get((int) group.getTag()).setValue(radioOptions.get(value).getValue());
        // Answer "No": every other row with the same component and sub-component ID becomes
        // visible and mandatory and has its others text cleared. Answer "Yes": those rows are
        // hidden, made optional and lose their value and selected option ID. Any other text
        // returns without rebinding.
        if (radioOptions.get(value).getValue().equalsIgnoreCase("No")) {
            for (int i = 0; i < questions.size(); i++) {
                if (i != (int) group.getTag()) {
                    if (questions.get((int) group.getTag()).getComponentID().equalsIgnoreCase(questions.get(i).getComponentID()) &&
                            questions.get((int) group.getTag()).getSubComponentID().equalsIgnoreCase(questions.get(i).getSubComponentID())) {
                        questions.get(i).setIsVisible("Y");
                        questions.get(i).setIsMandatory("Y");
                        questions.get(i).setValue(questions.get(i).getValue());
                        questions.get(i).setSelectedOptionId(questions.get(i).getSelectedOptionId());
                        questions.get(i).setOthersValue("");
                    }
                }
            }
        } else if (radioOptions.get(value).getValue().equalsIgnoreCase("Yes")) {
            for (int i = 0; i < questions.size(); i++) {
                if (i != (int) group.getTag()) {
                    if (questions.get((int) group.getTag()).getComponentID().equalsIgnoreCase(questions.get(i).getComponentID()) &&
                            questions.get((int) group.getTag()).getSubComponentID().equalsIgnoreCase(questions.get(i).getSubComponentID())) {
                        questions.get(i).setIsVisible("N");
                        questions.get(i).setIsMandatory("N");
                        questions.get(i).setValue("");
                        questions.get(i).setSelectedOptionId("");
                    }
                }
            }
        } else {
            return;
        }


        // Rebinds all rows so the changed visibility and mandatory flags take effect.
        notifyDataSetChanged();

    }

    /**
     * Position 0 is the "Select" placeholder and clears the answer; position p takes
     * dropdownOptions.get(p - 1), sets othersFlag from whether its text is "Others", and stores
     * its text and option ID. The spinner tag must be the question's Integer position.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position != 0) {
            if (dropdownOptions != null) {
                selectedValue = dropdownOptions.get(position - 1).getValue();
                // valueChanged is true only when the chosen text differs, ignoring case, from the
                // stored answer, so picking the stored answer again does not request another full
                // rebind.
                valueChanged = !selectedValue.equalsIgnoreCase(questions.get((int) parent.getTag()).getValue());

                if (dropdownOptions.get(position - 1).getValue().equalsIgnoreCase("Others"))
                    questions.get((int) parent.getTag()).setOthersFlag("Y");
                else {
                    questions.get((int) parent.getTag()).setOthersFlag("N");
                    questions.get((int) parent.getTag()).setOthersValue("");
                }
                if (valueChanged)
                    notifyDataSetChanged();
                questions.get((int) parent.getTag()).setValue(dropdownOptions.get(position - 1).getValue());
                questions.get((int) parent.getTag()).setSelectedOptionId(dropdownOptions.get(position - 1).getOptionID());
                return;
            } else {
                // With no option list the selection is handled like the placeholder: others fields
                // are cleared and the answer removed below.
                selectedValue = "";
                valueChanged = !selectedValue.equalsIgnoreCase(questions.get((int) parent.getTag()).getValue());

                questions.get((int) parent.getTag()).setOthersFlag("N");
                questions.get((int) parent.getTag()).setOthersValue("");
                if (valueChanged)
                    notifyDataSetChanged();
            }
        } else {

            selectedValue = "";
            valueChanged = !selectedValue.equalsIgnoreCase(questions.get((int) parent.getTag()).getValue());

            questions.get((int) parent.getTag()).setOthersFlag("N");
            questions.get((int) parent.getTag()).setOthersValue("");
            if (valueChanged)
                notifyDataSetChanged();
        }
        // Reached for the placeholder and the no-options case; the answer and selected option ID
        // are cleared after the optional rebind request.
        questions.get((int) parent.getTag()).setValue("");
        questions.get((int) parent.getTag()).setSelectedOptionId("");
    }

    /**
     * Treated like choosing the placeholder: the answer, option ID and others fields are cleared,
     * and rows rebind only if an answer was stored.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        selectedValue = "";
        valueChanged = !selectedValue.equalsIgnoreCase(questions.get((int) parent.getTag()).getValue());

        questions.get((int) parent.getTag()).setOthersFlag("N");
        questions.get((int) parent.getTag()).setOthersValue("");
        if (valueChanged)
            notifyDataSetChanged();
        questions.get((int) parent.getTag()).setValue("");
        questions.get((int) parent.getTag()).setSelectedOptionId("");

    }

    /**
     * Stores "Y" or "N" for the question at the button's tag, which must be an Integer position,
     * then rebinds every row so dependent rows update.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        questions.get((int) (Integer) buttonView.getTag()).setValue(isChecked ? "Y" : "N");
        notifyDataSetChanged();
    }

    /**
     * Stores the rating as float text, e.g. four stars become "4.0" and a half step "3.5". No
     * rebind follows, so rows depending on a rating reflect it on their next bind.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {


        int position = (int) ratingBar.getTag();


        questions.get(position).setValue(

                rating + ""

        );
    }

    /**
     * Adds or updates an answer in GlobalDeclarations.globalRecyclerData, keyed by module,
     * component and sub-component ID compared case-insensitively. An existing entry only takes the
     * new value and keeps its other fields; otherwise the given object itself is appended.
     * getValueById and the visibility pass in onBindViewHolder read this list when a parent is not
     * in questions.
     */
    public static void upsertGlobalData(AuditSubQuestionsList subQuestionsList) {
        int index = -1;
        // A linear scan that stops at the first entry matching all three IDs, so with duplicate
        // keys only the earliest is updated.
        for (int i = 0; i < GlobalDeclarations.globalRecyclerData.size(); i++) {
            if (GlobalDeclarations.globalRecyclerData.get(i).moduleID.equalsIgnoreCase(subQuestionsList.moduleID) &&
                    GlobalDeclarations.globalRecyclerData.get(i).componentID.equalsIgnoreCase(subQuestionsList.componentID) &&
                    GlobalDeclarations.globalRecyclerData.get(i).subComponentID.equalsIgnoreCase(subQuestionsList.subComponentID)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            GlobalDeclarations.globalRecyclerData.get(index).setValue(subQuestionsList.value);

        } else {
            GlobalDeclarations.globalRecyclerData.add(subQuestionsList);
        }
    }

    public void refreshDependents(String questionId) {
        List<AuditSubQuestionsList> dependents = questions.stream()
                .filter(q -> q.dependentId.contains(questionId)).collect(Collectors.toList());

        if (!dependents.isEmpty()) {
            dependents.forEach(dq -> {
            });
        }
    }
}
