/*
 * Binds each BaselineDetails row to the same recycled row layout. The row's input type (heading,
 * bold heading, text box, dropdown, bold dropdown, two-option radio or three-option radio) decides
 * which one section is shown; the rest are hidden. Dropdown and radio options are the values of
 * the otherDetails entries that share the row's category id. The rows are shared with the caller
 * by reference, and binding writes to them: category 15 and 16 rows get their visibility,
 * mandatory flag and answers recomputed from the answers of categories 01, 04 and 05. Each bind
 * ends by attaching spinner and radio listeners built from the adapter, holder and position.
 */
package app.adapters;

import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineDetails;
import com.ap.schoolattendance.beans.OtherDetails;
import com.ap.schoolattendance.beans.OtherDetails;
import com.ap.schoolattendance.workflow.BaselineAssessmentActivity;
import com.ap.schoolattendance.workflow.RangeInputFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive untyped and onBindViewHolder casts them
 * back to BaselineViewHolder, which is the only holder type onCreateViewHolder creates.
 */
public final class BaselineAssessmentAdapter
        extends RecyclerView.Adapter {

    /**
     * Each bind of a bold dropdown or plain dropdown row overwrites these with that row's stored
     * value, so afterwards they hold only the last bound row's value.
     */
    public String selectedValue, dropdownValue;
    public String textValue = "", lastSelection = "", currentText = "";
    /**
     * Used as the Context for the ArrayAdapters that back both spinners.
     */
    public final BaselineAssessmentActivity activity;
    /**
     * Option values for every category; a row's options are the entries whose catId equals the
     * row's catId, kept in this list's order.
     */
    public List<OtherDetails> otherDetails = new ArrayList();
    public final String assessmentId;
    /**
     * The rows being shown; a position indexes this list, and getItemCount reports its size.
     */
    public List<BaselineDetails> items = new ArrayList();
    /**
     * Together with the next two lists, rebuilt on every bind of its row type, so each holds only
     * the options of the last such row bound.
     */
    public ArrayList radioOptions = new ArrayList();
    public ArrayList radioThreeOptions = new ArrayList();
    public ArrayList dropdownOptions = new ArrayList();
    /**
     * Rebuilt for each bold dropdown bind; index 0 is always the "Select" placeholder, so the
     * option at index i in the filtered otherDetails sits at index i + 1.
     */
    public ArrayList<String> spinnerOptions = new ArrayList();
    public final ArrayList pendingEntries = new ArrayList();

    /**
     * Keeps both lists by reference without copying, so the flag and answer changes made during
     * binding land in the caller's objects.
     */
    public BaselineAssessmentAdapter(List baselineHeadingList, List baselineDetails, BaselineAssessmentActivity activity, String assessmentId) {
        new ArrayList<>();
        items = baselineHeadingList;
        this.activity = activity;
        otherDetails = baselineDetails;
        this.assessmentId = assessmentId;
    }

    public final String specialCharacters = "~#^|$%&*!@()/_" + "'" + "\\" + "\\" + "'" + '"' + '"' + "+=×÷;:<>?`{}[]€£¥₩";
    /**
     * One filter instance, built with this adapter and 0, is shared by every text-class text box;
     * number-class fields never receive it.
     */
    public final TextInputFilter specialCharFilter = new TextInputFilter(this, 0);


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. Every row inflates
        // the same layout, whose sections are toggled during binding.
        return new BaselineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.baseline_assessment_list, parent, false));

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast cannot fail, because onCreateViewHolder only creates BaselineViewHolder
        // instances.
        BaselineViewHolder view = (BaselineViewHolder) holder;

        // Positions past the end of items skip content binding, but they still receive the
        // listeners attached at the end of this method.
        if (position < items.size()) {

            // Input types are compared ignoring case. A type that matches no branch leaves the
            // recycled holder with whatever section visibility its previous row had.
            if (((BaselineDetails) items.get(position)).getInputType().equalsIgnoreCase("TEXT_H")) {

                // Heading 15 is shown depending on the answers given for categories 01, 04 and 05
                if (((BaselineDetails) items.get(position)).getCatId().equalsIgnoreCase("15")) {
                    // These stay empty when no row carries the category, and the empty string
                    // counts as an answer in the checks below.
                    String category5_SelectedId = "";
                    String category4_SelectedId = "";
                    String category1_SelectedId = "";
                    // Scans every row; if two rows share a catId, the later row's answer wins.
                    for (int k = 0; k < items.size(); k++) {
                        if (((BaselineDetails) items.get(k)).getCatId().equalsIgnoreCase("01")) {
                            category1_SelectedId = ((BaselineDetails) items.get(k)).getSelectedSubCatId();
                        } else if (((BaselineDetails) items.get(k)).getCatId().equalsIgnoreCase("05")) {
                            category5_SelectedId = ((BaselineDetails) items.get(k)).getSelectedSubCatId();
                        } else if (((BaselineDetails) items.get(k)).getCatId().equalsIgnoreCase("04")) {
                            category4_SelectedId = ((BaselineDetails) items.get(k)).getSelectedSubCatId();
                        }
                    }
                    // A category 01 answer other than 01001, 01002 or empty matches neither
                    // branch, so the row keeps whatever flags and answers it already had.
                    if (category1_SelectedId.equalsIgnoreCase("01001")) {
                        // Example: 01 = "01001", 04 = "04002", 05 = "05004" shows the row as
                        // mandatory, because 05 matches. With 04 = "04002" and 05 = "05001" the
                        // row is hidden and its answers are cleared.
                        if (category4_SelectedId.equalsIgnoreCase("04004") || category4_SelectedId.equalsIgnoreCase("04005") || category4_SelectedId.equalsIgnoreCase("") || category5_SelectedId.equalsIgnoreCase("05004") || category5_SelectedId.equalsIgnoreCase("05005") || category5_SelectedId.equalsIgnoreCase("")) {
                            ((BaselineDetails) items.get(position)).setIsVisible("Y");
                            ((BaselineDetails) items.get(position)).setIsMandatory("Y");
                        } else {
                            ((BaselineDetails) items.get(position)).setIsVisible("N");
                            ((BaselineDetails) items.get(position)).setIsMandatory("N");
                            ((BaselineDetails) items.get(position)).setSelectedSubCatId("");
                            ((BaselineDetails) items.get(position)).setValue("");
                        }
                    } else if (category1_SelectedId.equalsIgnoreCase("01002") || category1_SelectedId.equalsIgnoreCase("")) {
                        ((BaselineDetails) items.get(position)).setIsVisible("N");
                        ((BaselineDetails) items.get(position)).setIsMandatory("N");
                        ((BaselineDetails) items.get(position)).setSelectedSubCatId("");
                        ((BaselineDetails) items.get(position)).setValue("");
                    }

                }
                // Any value other than Y (in any case) hides the section.
                if (((BaselineDetails) items.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    view.boldHeaderLayout.setVisibility(View.VISIBLE);
                    view.boldHeaderLayout.setFocusable(false);
                } else {
                    view.boldHeaderLayout.setVisibility(View.GONE);
                }
                // The holder may have shown another input type before it was recycled, so every
                // other section is hidden here to avoid a stale section staying visible.
                view.headerLayout.setVisibility(View.GONE);
                view.spinnerLayout.setVisibility(View.GONE);
                view.twoRadioLayout.setVisibility(View.GONE);
                view.threeRadioLayout.setVisibility(View.GONE);
                view.spinnerHeadingLayout.setVisibility(View.GONE);

                view.textBoxLayout.setVisibility(View.GONE);

                // Bold headings write to headerText, while plain TEXT rows use headerText1.
                String catname = ((BaselineDetails) items.get(position)).getCatName();

                view.headerText.setText(catname);

            } else if (((BaselineDetails) items.get(position)).getInputType().equalsIgnoreCase("TEXT BOX")) {
                view.headerLayout.setVisibility(View.GONE);
                view.spinnerLayout.setVisibility(View.GONE);
                view.twoRadioLayout.setVisibility(View.GONE);
                view.threeRadioLayout.setVisibility(View.GONE);
                view.spinnerHeadingLayout.setVisibility(View.GONE);

                if (((BaselineDetails) items.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    view.textBoxLayout.setVisibility(View.VISIBLE);
                    view.textBoxLayout.setFocusable(false);
                } else {
                    view.textBoxLayout.setVisibility(View.GONE);

                }
                // Disabling the field also blocks typing, so non-editable rows only display their
                // stored answer.
                if (((BaselineDetails) items.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                    view.editTextView.setEnabled(true);
                } else {
                    view.editTextView.setEnabled(false);

                }
                view.boldHeaderLayout.setVisibility(View.GONE);

                // getMaximumLength must hold a decimal integer, or parseInt throws
                // NumberFormatException and the bind fails.
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter
                        (Integer.parseInt(((BaselineDetails) items.get(position)).getMaximumLength()));

                view.editTextView.setFilters(new InputFilter[]{lengthFilter});

                // The allowed-values field is matched as the literal strings shown. Any other
                // value leaves the input type set by whatever row this holder last bound.
                if (((BaselineDetails) items.get(position)).getInputAllowedValues().equalsIgnoreCase("InputType.TYPE_CLASS_TEXT")) {
                    view.editTextView.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Replaces the array set just above, so text-class fields get the length
                    // filter plus specialCharFilter, and number-class fields keep only the length
                    // filter.
                    view.editTextView.setFilters(new InputFilter[]{lengthFilter, specialCharFilter});
                } else if (((BaselineDetails) items.get(position)).getInputAllowedValues().equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                    view.editTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                String catname = ((BaselineDetails) items.get(position)).getCatName();

                view.editTextText.setText(catname);

                // A text box's typed answer is stored in selectedSubCatId, not in value.
                view.editTextView.setText(((BaselineDetails) items.get(position)).getSelectedSubCatId());

                // Puts the cursor at the end of the restored text so further typing appends. The
                // trimmed length is used, so trailing spaces fall after the cursor.
                view.editTextView.setSelection(view.editTextView.getText().toString().trim().length());

                // A previous answer that is null, empty or "-" is not shown. Otherwise it is
                // appended on a new line, e.g. name "Enrolment" and previous "42" give
                // "Enrolment\n(42)".
                if (((BaselineDetails) items.get(position)).getPrevSubmittedValue() != null && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("") && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("-")) {

                    catname = ((BaselineDetails) items.get(position)).getCatName() + "\n(" + ((BaselineDetails) items.get(position)).getPrevSubmittedValue() + ")";
                    view.editTextText.setText(catname);
                } else {
                    catname = ((BaselineDetails) items.get(position)).getCatName();
                    view.editTextText.setText(catname);
                }

                // Runs only when both bounds are non-empty, and then replaces every filter set
                // above, so such fields keep only the range check and lose the length and
                // character filters.
                if (((BaselineDetails) items.get(position)).getMinimumValue() != null && !((BaselineDetails) items.get(position)).getMinimumValue().equalsIgnoreCase("") && ((BaselineDetails) items.get(position)).getMaximumValue() != null && !((BaselineDetails) items.get(position)).getMaximumValue().equalsIgnoreCase("")) {

                    view.editTextView.setFilters(new InputFilter[]{new RangeInputFilter(((BaselineDetails) items.get(position)).getMinimumValue(), ((BaselineDetails) items.get(position)).getMaximumValue())});
                }
                // A category 55 text box stays on screen even when it is flagged invisible, but
                // disabled, as a read-only display of its stored answer.
                if (((BaselineDetails) items.get(position)).getIsVisible().equalsIgnoreCase("N") && ((BaselineDetails) items.get(position)).getCatId().equalsIgnoreCase("55")) {
                    view.textBoxLayout.setVisibility(View.VISIBLE);
                    view.editTextView.setEnabled(false);


                    view.editTextView.setText(((BaselineDetails) items.get(position)).getSelectedSubCatId());
                }

                // The field's tag keeps its watcher, so a recycled field drops the earlier one.
                view.editTextView.removeTextChangedListener((TextEditWatcher) view.editTextView.getTag());
                // A new watcher is built from the holder on every bind, so it always refers to
                // this row's views.
                TextEditWatcher textEditWatcher = new TextEditWatcher(0, this, view);
                view.editTextView.addTextChangedListener(textEditWatcher);
                view.editTextView.setTag(textEditWatcher);

            } else if (((BaselineDetails) items.get(position)).getInputType().equalsIgnoreCase("Dropdown_H")) {

                // Heading 16 is shown depending on the answers given for categories 01 and 04
                if (((BaselineDetails) items.get(position)).getCatId().equalsIgnoreCase("16")) {
                    String category4_SelectedId = "";
                    String category5_SelectedId = "";
                    String category1_SelectedId = "";
                    for (int k = 0; k < items.size(); k++) {
                        if (((BaselineDetails) items.get(k)).getCatId().equalsIgnoreCase("01")) {
                            category1_SelectedId = ((BaselineDetails) items.get(k)).getSelectedSubCatId();
                        } else if (((BaselineDetails) items.get(k)).getCatId().equalsIgnoreCase("05")) {
                            category5_SelectedId = ((BaselineDetails) items.get(k)).getSelectedSubCatId();
                        } else if (((BaselineDetails) items.get(k)).getCatId().equalsIgnoreCase("04")) {
                            category4_SelectedId = ((BaselineDetails) items.get(k)).getSelectedSubCatId();
                        }
                    }
                    // Only category 04's answer is tested here. Example: 01 = "01001" with 04 =
                    // "04005" or empty shows the row as mandatory; 04 = "04002" hides it and
                    // clears its answers.
                    if (category1_SelectedId.equalsIgnoreCase("01001")) {
                        if (category4_SelectedId.equalsIgnoreCase("04004") || category4_SelectedId.equalsIgnoreCase("04005") || category4_SelectedId.equalsIgnoreCase("")) {
                            ((BaselineDetails) items.get(position)).setIsVisible("Y");
                            ((BaselineDetails) items.get(position)).setIsMandatory("Y");
                        } else {
                            ((BaselineDetails) items.get(position)).setIsVisible("N");
                            ((BaselineDetails) items.get(position)).setIsMandatory("N");
                            ((BaselineDetails) items.get(position)).setSelectedSubCatId("");
                            ((BaselineDetails) items.get(position)).setValue("");
                        }
                    } else if (category1_SelectedId.equalsIgnoreCase("01002") || category1_SelectedId.equalsIgnoreCase("")) {
                        ((BaselineDetails) items.get(position)).setIsVisible("N");
                        ((BaselineDetails) items.get(position)).setIsMandatory("N");
                        ((BaselineDetails) items.get(position)).setSelectedSubCatId("");
                        ((BaselineDetails) items.get(position)).setValue("");
                    }

                }
                // Hides every other section for the same recycling reason as in the other
                // branches.
                view.boldHeaderLayout.setVisibility(View.GONE);
                view.headerLayout.setVisibility(View.GONE);
                view.spinnerLayout.setVisibility(View.GONE);
                view.twoRadioLayout.setVisibility(View.GONE);
                view.threeRadioLayout.setVisibility(View.GONE);
                view.textBoxLayout.setVisibility(View.GONE);

                if (((BaselineDetails) items.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    view.spinnerHeadingLayout.setVisibility(View.VISIBLE);
                    view.spinnerHeadingLayout.setFocusable(false);
                } else {
                    view.spinnerHeadingLayout.setVisibility(View.GONE);
                }


                // Bold dropdown rows use baselineSpinnerBold; plain dropdown rows use
                // baselineSpinner.
                if (((BaselineDetails) items.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                    view.baselineSpinnerBold.setEnabled(true);
                } else {
                    view.baselineSpinnerBold.setEnabled(false);
                }

                String catname = ((BaselineDetails) items.get(position)).getCatName();

                view.spinnerBoldText.setText(catname);
                if (((BaselineDetails) items.get(position)).getPrevSubmittedValue() != null && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("") && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("-")) {

                    catname = ((BaselineDetails) items.get(position)).getCatName() + "\n(" + ((BaselineDetails) items.get(position)).getPrevSubmittedValue() + ")";
                    view.spinnerBoldText.setText(catname);
                } else {
                    catname = ((BaselineDetails) items.get(position)).getCatName();
                    view.spinnerBoldText.setText(catname);
                }

                // "Select" is always option 0, so a category with no otherDetails entries still
                // yields a one-item list.
                spinnerOptions = new ArrayList();
                spinnerOptions.add("Select");
                for (int i = 0; i < otherDetails.size(); i++) {

                    // The catId match uses case-sensitive equals here, unlike the ignore-case
                    // checks used for input types.
                    if (((OtherDetails) otherDetails.get(i)).getCatId().equals(((BaselineDetails) items.get(position)).getCatId())) {
                        spinnerOptions.add(((OtherDetails) otherDetails.get(i)).getValue());

                    }

                }

                // A fresh ArrayAdapter is built on each bind, because the option list depends on
                // the row's category.
                ArrayAdapter adapter2 = new ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, spinnerOptions);

                view.baselineSpinnerBold.setAdapter(adapter2);

                // The stored value is the option text, not an id, and it must be non-null because
                // it is the receiver of equalsIgnoreCase. The match ignores case and the first
                // match wins; when nothing matches, no selection call is made.
                selectedValue = ((BaselineDetails) items.get(position)).getValue();
                if (spinnerOptions != null && spinnerOptions.size() > 0) {
                    for (int i = 0; i < spinnerOptions.size(); i++) {
                        if (selectedValue.equalsIgnoreCase((String) spinnerOptions.get(i))) {
                            view.baselineSpinnerBold.setSelection(i);
                            break;
                        }
                    }


                }


            } else if (((BaselineDetails) items.get(position)).getInputType().equalsIgnoreCase("TEXT")) {
                // Plain TEXT rows are label-only headings and have no input.
                if (((BaselineDetails) items.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    view.headerLayout.setVisibility(View.VISIBLE);
                    view.headerLayout.setFocusable(false);
                } else {
                    view.headerLayout.setVisibility(View.GONE);
                }
                view.boldHeaderLayout.setVisibility(View.GONE);
                view.spinnerLayout.setVisibility(View.GONE);
                view.twoRadioLayout.setVisibility(View.GONE);
                view.threeRadioLayout.setVisibility(View.GONE);
                view.spinnerHeadingLayout.setVisibility(View.GONE);
                view.textBoxLayout.setVisibility(View.GONE);


                String catname = ((BaselineDetails) items.get(position)).getCatName();
                view.headerText1.setText(catname);


            } else if (((BaselineDetails) items.get(position)).getInputType().equalsIgnoreCase("Dropdown")) {
                // Mirrors the bold dropdown branch, but uses the plain spinner and its own shared
                // list.
                if (((BaselineDetails) items.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    view.spinnerLayout.setVisibility(View.VISIBLE);
                    view.spinnerLayout.setFocusable(false);
                } else {
                    view.spinnerLayout.setVisibility(View.GONE);
                }
                if (((BaselineDetails) items.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                    view.baselineSpinner.setEnabled(true);
                } else {
                    view.baselineSpinner.setEnabled(false);
                }
                view.headerLayout.setVisibility(View.GONE);
                view.boldHeaderLayout.setVisibility(View.GONE);
                view.twoRadioLayout.setVisibility(View.GONE);
                view.threeRadioLayout.setVisibility(View.GONE);
                view.spinnerHeadingLayout.setVisibility(View.GONE);
                view.textBoxLayout.setVisibility(View.GONE);

                String catname = ((BaselineDetails) items.get(position)).getCatName();
                view.spinnerText.setText(catname);

                if (((BaselineDetails) items.get(position)).getPrevSubmittedValue() != null && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("") && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("-")) {
                    catname = ((BaselineDetails) items.get(position)).getCatName() + "\n(" + ((BaselineDetails) items.get(position)).getPrevSubmittedValue() + ")";
                    view.spinnerText.setText(catname);
                } else {
                    catname = ((BaselineDetails) items.get(position)).getCatName();
                    view.spinnerText.setText(catname);
                }
                // Built exactly like spinnerOptions, with "Select" at index 0 followed by this
                // category's values in otherDetails order.
                dropdownOptions = new ArrayList();
                dropdownOptions.add("Select");
                for (int i = 0; i < otherDetails.size(); i++) {

                    if (((OtherDetails) otherDetails.get(i)).getCatId().equals(((BaselineDetails) items.get(position)).getCatId())) {
                        dropdownOptions.add(((OtherDetails) otherDetails.get(i)).getValue());

                    }
                }
                ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, dropdownOptions);
                view.baselineSpinner.setAdapter(adapter);


                // Must be non-null for the same reason as selectedValue above. Example: value
                // "Good" matches option "good" at index 2, so index 2 is selected.
                dropdownValue = ((BaselineDetails) items.get(position)).getValue();
                if (dropdownOptions != null && dropdownOptions.size() > 0) {

                    for (int i = 0; i < dropdownOptions.size(); i++) {

                        if (dropdownValue.equalsIgnoreCase((String) dropdownOptions.get(i))) {
                            view.baselineSpinner.setSelection(i);
                            break;
                        }
                    }


                }


            } else if (((BaselineDetails) items.get(position)).getInputType().equalsIgnoreCase("Radio_Two")) {
                // The listener is removed first because clearCheck and setChecked fire
                // OnCheckedChangeListener, which would otherwise report the reset of the recycled
                // group as an answer.
                view.baselineRadioGroupTwo.setOnCheckedChangeListener(null);
                view.baselineRadioGroupTwo.clearCheck();

                if (((BaselineDetails) items.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    view.twoRadioLayout.setVisibility(View.VISIBLE);
                    view.twoRadioLayout.setFocusable(false);
                } else {
                    view.twoRadioLayout.setVisibility(View.GONE);
                }
                view.headerLayout.setVisibility(View.GONE);
                view.boldHeaderLayout.setVisibility(View.GONE);
                view.spinnerLayout.setVisibility(View.GONE);
                view.threeRadioLayout.setVisibility(View.GONE);
                view.spinnerHeadingLayout.setVisibility(View.GONE);
                view.textBoxLayout.setVisibility(View.GONE);
                // Enabling a RadioGroup does not change its children, so each button is enabled or
                // disabled as well.
                if (((BaselineDetails) items.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                    view.baselineRadioGroupTwo.setEnabled(true);
                    view.canRadio.setEnabled(true);
                    view.cannotRadio.setEnabled(true);
                } else {
                    view.baselineRadioGroupTwo.setEnabled(false);
                    view.canRadio.setEnabled(false);
                    view.cannotRadio.setEnabled(false);
                }

                String catname = ((BaselineDetails) items.get(position)).getCatName();
                view.radioText.setText(catname);
                if (((BaselineDetails) items.get(position)).getPrevSubmittedValue() != null && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("") && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("-")) {
                    catname = ((BaselineDetails) items.get(position)).getCatName() + "\n(" + ((BaselineDetails) items.get(position)).getPrevSubmittedValue() + ")";
                    view.radioText.setText(catname);
                } else {
                    catname = ((BaselineDetails) items.get(position)).getCatName();
                    view.radioText.setText(catname);
                }

                // Radio options get no placeholder. The first value labels canRadio and the second
                // labels cannotRadio.
                radioOptions = new ArrayList();
                for (int i = 0; i < otherDetails.size(); i++) {
                    if (((OtherDetails) otherDetails.get(i)).getCatId().equals(((BaselineDetails) items.get(position)).getCatId())) {
                        radioOptions.add(((OtherDetails) otherDetails.get(i)).getValue());
                    }
                }
                // When any options exist there must be at least two, or get(1) throws
                // IndexOutOfBoundsException.
                if (radioOptions.size() > 0) {
                    view.canRadio.setText((CharSequence) radioOptions.get(0));
                    view.cannotRadio.setText((CharSequence) radioOptions.get(1));
                }

                String value = ((BaselineDetails) items.get(position)).getValue();

                // A null value or a value matching neither option leaves both buttons unchecked
                // after the clearCheck above.
                if (radioOptions != null && radioOptions.size() > 0) {
                    if (value != null && value.equalsIgnoreCase((String) radioOptions.get(0))) {
                        view.canRadio.setChecked(true);
                    } else if (value != null && value.equalsIgnoreCase((String) radioOptions.get(1))) {
                        view.cannotRadio.setChecked(true);
                    }
                }


                // Attached only after the stored answer has been restored, so restoring the answer
                // fires no callback.
                RadioChangeListener twoRadioCheckedListener = new RadioChangeListener(this, view, position, 0);
                view.baselineRadioGroupTwo.setOnCheckedChangeListener(twoRadioCheckedListener);


            } else if (((BaselineDetails) items.get(position)).getInputType().equalsIgnoreCase("Radio_Three")) {

                // Detached for the same reason as in the two-option branch; here the group's
                // listener is set again only at the end of the method.
                view.questionsRadioGroupThree.setOnCheckedChangeListener(null);
                view.questionsRadioGroupThree.clearCheck();
                if (((BaselineDetails) items.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    view.threeRadioLayout.setVisibility(View.VISIBLE);
                    view.threeRadioLayout.setFocusable(false);
                } else {
                    view.threeRadioLayout.setVisibility(View.GONE);
                }
                if (((BaselineDetails) items.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                    view.questionsRadioGroupThree.setEnabled(true);
                    view.radioCa.setEnabled(true);
                    view.radioWa.setEnabled(true);
                    view.radioNa.setEnabled(true);
                } else {
                    view.questionsRadioGroupThree.setEnabled(false);
                    view.radioCa.setEnabled(false);
                    view.radioWa.setEnabled(false);
                    view.radioNa.setEnabled(false);
                }
                view.headerLayout.setVisibility(View.GONE);
                view.boldHeaderLayout.setVisibility(View.GONE);
                view.spinnerLayout.setVisibility(View.GONE);
                view.twoRadioLayout.setVisibility(View.GONE);
                view.spinnerHeadingLayout.setVisibility(View.GONE);
                view.textBoxLayout.setVisibility(View.GONE);

                String catname = ((BaselineDetails) items.get(position)).getCatName();
                view.questionNames.setText(catname);
                if (((BaselineDetails) items.get(position)).getPrevSubmittedValue() != null && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("") && !((BaselineDetails) items.get(position)).getPrevSubmittedValue().equalsIgnoreCase("-")) {
                    catname = ((BaselineDetails) items.get(position)).getCatName() + "\n(" + ((BaselineDetails) items.get(position)).getPrevSubmittedValue() + ")";
                    view.questionNames.setText(catname);
                } else {
                    catname = ((BaselineDetails) items.get(position)).getCatName();
                    view.questionNames.setText(catname);
                }
                radioThreeOptions = new ArrayList();
                for (int i = 0; i < otherDetails.size(); i++) {
                    if (((OtherDetails) otherDetails.get(i)).getCatId().equals(((BaselineDetails) items.get(position)).getCatId())) {
                        radioThreeOptions.add(((OtherDetails) otherDetails.get(i)).getValue());

                    }
                }
                // The first value labels radioNa, the second radioWa and the third radioCa. At
                // least three options are needed once any exist.
                if (radioThreeOptions.size() > 0) {
                    view.radioNa.setText((CharSequence) radioThreeOptions.get(0));
                    view.radioWa.setText((CharSequence) radioThreeOptions.get(1));
                    view.radioCa.setText((CharSequence) radioThreeOptions.get(2));
                }
                String value = ((BaselineDetails) items.get(position)).getValue();

                if (radioThreeOptions != null && radioThreeOptions.size() > 0) {
                    if (value != null && value.equalsIgnoreCase((String) radioThreeOptions.get(0))) {
                        view.radioNa.setChecked(true);
                    } else if (value != null && value.equalsIgnoreCase((String) radioThreeOptions.get(1))) {
                        view.radioWa.setChecked(true);
                    } else if (value != null && value.equalsIgnoreCase((String) radioThreeOptions.get(2))) {
                        view.radioCa.setChecked(true);
                    }
                }
            }
        }
        // Runs for every row, whatever its type, so every holder's spinners and radio groups
        // always carry listeners tied to the current position. Each listener is built with a flag:
        // 0 or 1 for the spinners, 0 or 1 for the radio groups.
        view.baselineSpinner.setOnItemSelectedListener(new CategorySpinnerListener(this, position, view, 0));
        CategorySpinnerListener spinnerListener2;
        view.baselineSpinnerBold.setOnItemSelectedListener(spinnerListener2 = new CategorySpinnerListener(this, position, view, 1));
        BaselineRadioListener listener;
        // A RadioGroup keeps only one checked-change listener, so this one replaces the
        // RadioChangeListener set in the two-option branch.
        view.baselineRadioGroupTwo.setOnCheckedChangeListener((listener = new BaselineRadioListener(this, position, 0)));
        BaselineRadioListener threeListener;
        view.questionsRadioGroupThree.setOnCheckedChangeListener((threeListener = new BaselineRadioListener(this, position, 1)));
    }

    @Override
    public final int getItemCount() {
        // Matches the bound checked in onBindViewHolder, so every reported position has a row.
        return items.size();
    }


}
