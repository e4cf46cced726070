/*
 * Binds rows of a baseline assessment form: each BaselineDetails entry becomes one RecyclerView
 * row, and OtherDetails entries supply the choices for dropdowns and radio groups. Every row
 * inflates one layout that holds all widget groups, and onBindViewHolder shows only the group
 * matching the entry's input type while hiding the rest. User edits go straight back into the
 * BaselineDetails objects, through text watchers, spinner selection listeners and radio check
 * listeners, so the hosting activity can read answers from the same list it passed in. Two header
 * rows, with category ids 15 and 16, decide their own visibility during binding from the answers
 * held in the rows with category ids 01, 04 and 05.
 */
package com.ap.schoolattendance.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineDetails;
import com.ap.schoolattendance.beans.OtherDetails;
import com.ap.schoolattendance.workflow.BaselineAssessmentActivity;
import com.ap.schoolattendance.workflow.InputMinMaxFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Row data is read by index from assessmentDetailsList; otherAssessmentDetailsList is only ever
 * filtered by category id to build option lists, so its order sets the order of the choices shown.
 */
public final class BaselineAssessmentAdapter extends RecyclerView.Adapter {
    /**
     * Scratch value reused by every Dropdown bind: the entry's selected sub-category, or its value
     * when that is empty, which is then matched against the option list to preselect an item.
     */
    public String spinnerValue;
    /**
     * Scratch value reused by every Dropdown_H bind, holding the entry's value that is matched
     * against the header option list.
     */
    public String spinnerValueHeader;
    /**
     * One BaselineDetails per row; the constructor replaces this list with the caller's list, so
     * listeners writing to its entries change the caller's objects directly.
     */
    public List assessmentDetailsList = new ArrayList();
    /**
     * Pool of choice rows for all questions; an entry belongs to a question when its catId equals
     * that question's catId.
     */
    public List otherAssessmentDetailsList = new ArrayList();
    /**
     * Rebuilt on each Radio_Two bind, so it holds only the labels of the row bound last.
     */
    public ArrayList otherRadioDataList = new ArrayList();
    /**
     * Rebuilt on each Radio_Three bind; index 0, 1 and 2 feed the not-attempted, wrong-answer and
     * correct-answer buttons in that order.
     */
    public ArrayList otherThreeRadioDataList = new ArrayList();
    /**
     * Rebuilt on each Dropdown bind with "Select" first, followed by the matching choice values.
     */
    public ArrayList otherSpinnerDataList = new ArrayList();
    /**
     * Rebuilt on each Dropdown_H bind, laid out the same way as otherSpinnerDataList.
     */
    public ArrayList otherSpinnerDataListHeader = new ArrayList();

    /**
     * Characters refused in free-text boxes; the escapes add the backslash and both quote marks to
     * the set.
     */
    public final String blockCharacterSet = "~#^|$%&*!@()/_'\\\\'\"\"+=×÷;:<>?`{}[]€£¥₩";
    // Rejects any input containing one of the blocked characters
    public final InputFilter filter = new InputFilter() {

        // The framework calls this with the characters being inserted in source[start, end);
        // returning an empty string drops that whole insertion, while returning null keeps it
        // unchanged.
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {

            // A null source is let through as is.
            if (source != null) {
                for (int i = start; i < end; i++) {
                    // indexOf returns -1 only for characters outside the blocked set, so any
                    // single hit is enough to refuse.
                    if (blockCharacterSet.indexOf(source.charAt(i)) != -1) {
                        // The whole chunk is rejected rather than only the bad character, so
                        // pasting "ab#c" inserts nothing at all.
                        return "";
                    }
                }
            }
            // No blocked character was found, so the framework applies the edit as typed.
            return null;
        }
    };

    /**
     * Passed to each ArrayAdapter as its Context when dropdown choices are built.
     */
    public final BaselineAssessmentActivity context;
    public final String mediumId;
    public final ArrayList radio_two = new ArrayList();
    public String statusTempSelec = "";
    public String engWordSelec = "";
    public String queSelec = "";

    /**
     * Keeps the caller's lists by reference rather than copying them, so later changes made
     * through the adapter show up in the activity's lists.
     */
    public BaselineAssessmentAdapter(ArrayList assessmentDetailsList, ArrayList otherAssessmentDetailsList, BaselineAssessmentActivity context, String mediumId) {

        this.assessmentDetailsList = assessmentDetailsList;
        this.otherAssessmentDetailsList = otherAssessmentDetailsList;
        this.context = context;
        this.mediumId = mediumId;
    }

    @Override
    public int getItemCount() {
        // Only the question list sets the row count; the choice list adds no rows.
        return assessmentDetailsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder1, int position) {
        // Start empty so that a category row missing from the list, or left unanswered, is treated
        // as having no selection by the rules below.
        String category_04="",category_05="",category_01="";
        // onCreateViewHolder only ever returns this holder type, so the cast matches every holder
        // this adapter creates.
        final BaselineAssessmentAdapter$MyViewHolder holder = (BaselineAssessmentAdapter$MyViewHolder) viewHolder1;
        // Position is checked against the current list size before the entry is read.
        if (position < assessmentDetailsList.size()) {
            if (((BaselineDetails) assessmentDetailsList.get(position)).getInputType().equalsIgnoreCase("TEXT_H")) {
                // Header with catId 15 derives its visibility and mandatory flag from the answers
                // in rows 01, 04 and 05 before it is drawn.
                if(((BaselineDetails) assessmentDetailsList.get(position)).getCatId().equalsIgnoreCase("15")){
                        // Scans every row; if a catId occurs more than once, the last occurrence
                        // wins.
                        for (int i = 0; i < assessmentDetailsList.size(); i++) {
                            if (((BaselineDetails) assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("01")) {
                                category_01=((BaselineDetails) assessmentDetailsList.get(i)).getSelectedSubCatId();
                            }else if (((BaselineDetails) assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("05")) {
                                category_05=((BaselineDetails) assessmentDetailsList.get(i)).getSelectedSubCatId();
                            }else if (((BaselineDetails) assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("04")) {
                                category_04=((BaselineDetails) assessmentDetailsList.get(i)).getSelectedSubCatId();
                            }
                        }
                        // Shown and mandatory when 01 is "01001" and either 04 or 05 is
                        // "04004"/"04005"/"05004"/"05005" or still empty; hidden and cleared
                        // otherwise. For example 01 = "01001", 04 = "04002", 05 = "05001" hides
                        // the row and clears its values, while 01 = "01002" or an empty 01 hides
                        // it as well; any other 01 value leaves the flags untouched.
                        if(category_01.equalsIgnoreCase("01001")) {
                            if (category_04.equalsIgnoreCase("04004") || category_04.equalsIgnoreCase("04005") ||
                                    category_04.equalsIgnoreCase("")  ||
                                    category_05.equalsIgnoreCase("05004") || category_05.equalsIgnoreCase("05005") ||
                                    category_05.equalsIgnoreCase("")) {
                                ((BaselineDetails) assessmentDetailsList.get(position)).setIsVisible("Y");
                                ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("Y");
                            } else {
                                ((BaselineDetails) assessmentDetailsList.get(position)).setIsVisible("N");
                                ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("N");
                                ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId("");
                                ((BaselineDetails) assessmentDetailsList.get(position)).setValue("");
                            }
                        }else if(category_01.equalsIgnoreCase("01002") || category_01.equalsIgnoreCase("")) {
                            ((BaselineDetails) assessmentDetailsList.get(position)).setIsVisible("N");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("N");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId("");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setValue("");
                        }
                }

                // The flag may just have been changed by the rule above, so visibility reflects
                // the latest answers in the other rows each time this row is bound.
                if (((BaselineDetails) assessmentDetailsList.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    holder.text_H_Layout.setVisibility(View.VISIBLE);
                    holder.text_H_Layout.setFocusable(false);
                } else {
                    holder.text_H_Layout.setVisibility(View.GONE);
                }
                // Hides every other widget group left over from a recycled row, so only the bold
                // header remains.
                holder.text_Layout.setVisibility(View.GONE);
                holder.spinner_Layout.setVisibility(View.GONE);
                holder.two_Radio_Layout.setVisibility(View.GONE);
                holder.three_Radio_Layout.setVisibility(View.GONE);
                holder.spinner_layout_heading.setVisibility(View.GONE);
                holder.text_box_layout.setVisibility(View.GONE);
                // The header shows only the category name, with no input widget.
                holder.tv_Text_H.setText(((BaselineDetails) assessmentDetailsList.get(position)).getCatName());
            } else if (((BaselineDetails) assessmentDetailsList.get(position)).getInputType().equalsIgnoreCase("TEXT BOX")) {
                // Free-text or numeric answer row; the label and the edit box come from the same
                // recycled holder.
                View textLayout = holder.text_Layout;
                TextView textResult = holder.tv_edit_text;
                View textLayoutBox = holder.text_box_layout;
                EditText textBoxEdit = holder.edit_text_view;
                // The watcher from an earlier bind is kept in a view tag; it must be removed
                // before setText below, or that call would fire it and overwrite the answer of
                // whichever row this holder showed before.
                Object oldTextWatcher = textBoxEdit.getTag(R.id.edit_text_view);
                if (oldTextWatcher instanceof TextWatcher) {
                    textBoxEdit.removeTextChangedListener((TextWatcher) oldTextWatcher);
                }
                textLayout.setVisibility(View.GONE);
                holder.spinner_Layout.setVisibility(View.GONE);
                holder.two_Radio_Layout.setVisibility(View.GONE);
                holder.three_Radio_Layout.setVisibility(View.GONE);
                holder.spinner_layout_heading.setVisibility(View.GONE);
                // Visibility comes straight from the entry's flag; catId 55 can override it
                // further down.
                if (((BaselineDetails) assessmentDetailsList.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    textLayoutBox.setVisibility(View.VISIBLE);
                    textLayoutBox.setFocusable(false);
                } else {
                    textLayoutBox.setVisibility(View.GONE);
                }
                // Rows not marked editable still show their text but cannot be changed.
                if (((BaselineDetails) assessmentDetailsList.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                    textBoxEdit.setEnabled(true);
                } else {
                    textBoxEdit.setEnabled(false);
                }
                holder.text_H_Layout.setVisibility(View.GONE);
                    // Maximum length comes from the entry as a string, so a non-numeric value
                    // makes Integer.parseInt throw while binding.
                    textBoxEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(((BaselineDetails) assessmentDetailsList.get(position)).getMaximumLength()))});
                    // The allowed-input string is matched as literal text against the constant
                    // names; text boxes also get the blocked-character filter, number boxes get
                    // the numeric keyboard.
                    if (((BaselineDetails) assessmentDetailsList.get(position)).getInputAllowedValues().equalsIgnoreCase("InputType.TYPE_CLASS_TEXT")) {
                        textBoxEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                        textBoxEdit.setFilters(new InputFilter[]{filter});
                    } else if (((BaselineDetails) assessmentDetailsList.get(position)).getInputAllowedValues()
                            .equalsIgnoreCase("InputType.TYPE_CLASS_NUMBER")) {
                        textBoxEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    textResult.setText(((BaselineDetails) assessmentDetailsList.get(position)).getCatName());
                    // Restores the previously typed answer, which afterTextChanged stores in
                    // selectedSubCatId.
                    textBoxEdit.setText(((BaselineDetails) assessmentDetailsList.get(position)).getSelectedSubCatId());
                    // Places the cursor at the end; the trimmed length can never exceed the text
                    // length, so the index is always valid.
                    textBoxEdit.setSelection(textBoxEdit.getText().toString().trim().length());

                // An earlier answer is appended under the label in parentheses unless it is null,
                // empty or "-"; for example "Reading" with "Can" becomes "Reading\n(Can)".
                String prevSubmittedValue = ((BaselineDetails)assessmentDetailsList.get(position)).getPrevSubmittedValue();
                if (prevSubmittedValue == null || prevSubmittedValue.equalsIgnoreCase("") ||
                        prevSubmittedValue.equalsIgnoreCase("-")) {
                    textResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName());
                } else {
                    textResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName()
                            + "\n" + "(" + ((BaselineDetails)assessmentDetailsList.get(position)).getPrevSubmittedValue() + ")");
                }

                // A range filter is installed only when both bounds are present and non-empty; the
                // bounds are passed on as strings.
                if(((BaselineDetails)assessmentDetailsList.get(position)).getMinimumValue()!=null&&!((BaselineDetails)assessmentDetailsList.get(position)).getMinimumValue().equalsIgnoreCase("")&&((BaselineDetails)assessmentDetailsList.get(position)).getMaximumValue()!=null&&!((BaselineDetails)assessmentDetailsList.get(position)).getMaximumValue().equalsIgnoreCase("")){
                    textBoxEdit.setFilters(new InputFilter[]{new InputMinMaxFilter(((BaselineDetails)assessmentDetailsList.get(position)).getMinimumValue(), ((BaselineDetails)assessmentDetailsList.get(position)).getMaximumValue())});
                }



                // A row with catId 55 that is flagged hidden is still shown, read-only, with its
                // stored value.
                if(((BaselineDetails)assessmentDetailsList.get(position)).getIsVisible().equalsIgnoreCase("N") && ((BaselineDetails)assessmentDetailsList.get(position)).getCatId().equalsIgnoreCase("55")){
                    textLayoutBox.setVisibility(View.VISIBLE);
                    textBoxEdit.setEnabled(false);
                    textBoxEdit.setText(((BaselineDetails)assessmentDetailsList.get(position)).getSelectedSubCatId());
                }
                // Created after the text has been restored, so only typing by the user reaches the
                // model.
                TextWatcher textWatcher = new TextWatcher() {

                    public void afterTextChanged(Editable s) {
                        // Only the trimmed length is tested, but the untrimmed text is what gets
                        // stored. Blank input such as "  " clears both the answer and the value
                        // and makes the row optional; any other text makes it visible and
                        // mandatory.
                        if (textBoxEdit.getText().toString().trim().length() != 0) {
                            ((BaselineDetails) assessmentDetailsList.get(position))
                                    .setSelectedSubCatId(textBoxEdit.getText().toString());
                            ((BaselineDetails) assessmentDetailsList.get(position)).setIsVisible("Y");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("Y");

                        } else {
                            ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId("");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setValue("");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("N");
                        }
                    }

                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {
                    }

                    public void onTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {
                    }
                };
                // Added only after setText, so restoring the stored value during binding does not
                // trigger a write-back.
                textBoxEdit.addTextChangedListener(textWatcher);
                // Stored under the edit box's own id so the next bind of this holder can find and
                // detach it.
                textBoxEdit.setTag(R.id.edit_text_view, textWatcher);
            } else if (((BaselineDetails) assessmentDetailsList.get(position)).getInputType().equalsIgnoreCase("Dropdown_H")) {

                // Header dropdown with catId 16 repeats the catId 15 visibility rule, except that
                // its visibility test looks only at rows 01 and 04.
                if(((BaselineDetails) assessmentDetailsList.get(position)).getCatId().equalsIgnoreCase("16")){
                    for (int i = 0; i < assessmentDetailsList.size(); i++) {
                        if (((BaselineDetails) assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("01")) {
                            category_01=((BaselineDetails) assessmentDetailsList.get(i)).getSelectedSubCatId();
                        }else if (((BaselineDetails) assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("05")) {
                             ((BaselineDetails) assessmentDetailsList.get(i)).getSelectedSubCatId();
                        }else if (((BaselineDetails) assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("04")) {
                            category_04=((BaselineDetails) assessmentDetailsList.get(i)).getSelectedSubCatId();
                        }
                    }
                    // For example 01 = "01001" with 04 = "04005" or empty shows the row and makes
                    // it mandatory; 04 = "04001" hides it and clears its answer; 01 = "01002" or
                    // an empty 01 also hides and clears it.
                    if(category_01.equalsIgnoreCase("01001")) {
                        if (category_04.equalsIgnoreCase("04004") || category_04.equalsIgnoreCase("04005") || category_04.equalsIgnoreCase("")) {
                            ((BaselineDetails) assessmentDetailsList.get(position)).setIsVisible("Y");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("Y");
                        } else {
                            ((BaselineDetails) assessmentDetailsList.get(position)).setIsVisible("N");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("N");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId("");
                            ((BaselineDetails) assessmentDetailsList.get(position)).setValue("");
                        }
                    }else if(category_01.equalsIgnoreCase("01002") || category_01.equalsIgnoreCase("")) {
                        ((BaselineDetails) assessmentDetailsList.get(position)).setIsVisible("N");
                        ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("N");
                        ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId("");
                        ((BaselineDetails) assessmentDetailsList.get(position)).setValue("");
                    }
                }
                // The bold header TextView and bold spinner share a holder with every other row
                // type, so they are fetched here and everything else is hidden.
                View textHeaderLayout = holder.text_H_Layout;
                TextView textHeaderResult = holder.tv_spinner_bold;
                View textLayoutHeaderSpinner = holder.spinner_layout_heading;
                Spinner textSpinnerEdit = holder.baseline_spinner_bold;
                textHeaderLayout.setVisibility(View.GONE);
                holder.text_Layout.setVisibility(View.GONE);
                holder.spinner_Layout.setVisibility(View.GONE);
                holder.two_Radio_Layout.setVisibility(View.GONE);
                holder.three_Radio_Layout.setVisibility(View.GONE);
                holder.text_box_layout.setVisibility(View.GONE);
                if (((BaselineDetails) assessmentDetailsList.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                    textLayoutHeaderSpinner.setVisibility(View.VISIBLE);
                    textLayoutHeaderSpinner.setFocusable(false);
                } else {
                    textLayoutHeaderSpinner.setVisibility(View.GONE);
                }
                // A read-only header dropdown still shows its preselected choice but cannot be
                // changed.
                if (((BaselineDetails) assessmentDetailsList.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                    textSpinnerEdit.setEnabled(true);
                } else {
                    textSpinnerEdit.setEnabled(false);
                }

                // Replaced just below when an earlier answer needs to be appended.
                textHeaderResult.setText(((BaselineDetails) assessmentDetailsList.get(position)).getCatName());

                String prevSubmittedValue = ((BaselineDetails)assessmentDetailsList.get(position)).getPrevSubmittedValue();
                if (prevSubmittedValue == null || prevSubmittedValue.equalsIgnoreCase("") ||
                        prevSubmittedValue.equalsIgnoreCase("-")) {
                    textHeaderResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName());
                } else {
                    textHeaderResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName()
                            + "\n" + "(" + ((BaselineDetails)assessmentDetailsList.get(position)).getPrevSubmittedValue() + ")");
                }

                // Options are "Select" followed by every OtherDetails value with the same catId,
                // in list order; catIds are compared case-sensitively here, unlike the input type
                // tests.
                otherSpinnerDataListHeader = new ArrayList();
                otherSpinnerDataListHeader.add("Select");
                for (int i = 0; i < otherAssessmentDetailsList.size(); i++) {
                    if (((OtherDetails) otherAssessmentDetailsList.get(i)).getCatId().equals(((BaselineDetails) assessmentDetailsList.get(position)).getCatId())) {
                        otherSpinnerDataListHeader.add(((OtherDetails) otherAssessmentDetailsList.get(i)).getValue());
                    }
                }
                // A new adapter is built on every bind because the choices depend on the row's
                // catId.
                ArrayAdapter catAdapter = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, otherSpinnerDataListHeader);

                textSpinnerEdit.setAdapter(catAdapter);
                // The stored value is matched case-insensitively against the options, and the
                // first match becomes the selection.
                spinnerValueHeader = ((BaselineDetails) assessmentDetailsList.get(position)).getValue();
                if (otherSpinnerDataListHeader != null && otherSpinnerDataListHeader.size() > 0) {
                    for (int i = 0; i < otherSpinnerDataListHeader.size(); i++) {
                        if (spinnerValueHeader.equalsIgnoreCase((String) otherSpinnerDataListHeader.get(i))) {
                            textSpinnerEdit.setSelection(i);
                            break;
                        }
                    }
                }
            } else {
                // Plain label row: it only shows the category name, so no listener or stored value
                // is involved.
                if (((BaselineDetails) assessmentDetailsList.get(position)).getInputType().equalsIgnoreCase("TEXT")) {
                    if (((BaselineDetails) assessmentDetailsList.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                        holder.text_Layout.setVisibility(View.VISIBLE);
                        holder.text_Layout.setFocusable(false);
                    } else {
                        holder.text_Layout.setVisibility(View.GONE);
                    }
                    holder.text_H_Layout.setVisibility(View.GONE);
                    holder.spinner_Layout.setVisibility(View.GONE);
                    holder.two_Radio_Layout.setVisibility(View.GONE);
                    holder.three_Radio_Layout.setVisibility(View.GONE);
                    holder.spinner_layout_heading.setVisibility(View.GONE);
                    holder.text_box_layout.setVisibility(View.GONE);
                    holder.tv_Text.setText(((BaselineDetails) assessmentDetailsList.get(position)).getCatName());
                } else if (((BaselineDetails) assessmentDetailsList.get(position)).getInputType().equalsIgnoreCase("Dropdown")) {
                    // Ordinary dropdown question; its selection is written back by the
                    // baseline_Spinner listener set near the end of this method.
                    if (((BaselineDetails) assessmentDetailsList.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                        holder.spinner_Layout.setVisibility(View.VISIBLE);
                        holder.spinner_Layout.setFocusable(false);
                    } else {
                        holder.spinner_Layout.setVisibility(View.GONE);
                    }
                    if (((BaselineDetails) assessmentDetailsList.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                        holder.baseline_Spinner.setEnabled(true);
                    } else {
                        holder.baseline_Spinner.setEnabled(false);
                    }
                    // This reference points at the plain text group, which is hidden so it does
                    // not show alongside the spinner.
                    View spinnerLayout = holder.text_Layout;
                    Spinner spinnerEdit = holder.baseline_Spinner;
                    TextView spinnerResult = holder.tv_Spinner;
                    spinnerLayout.setVisibility(View.GONE);
                    holder.text_H_Layout.setVisibility(View.GONE);
                    holder.two_Radio_Layout.setVisibility(View.GONE);
                    holder.three_Radio_Layout.setVisibility(View.GONE);
                    holder.spinner_layout_heading.setVisibility(View.GONE);
                    holder.text_box_layout.setVisibility(View.GONE);

                    // Label set once here and replaced below when an earlier answer needs to be
                    // appended.
                    spinnerResult.setText(((BaselineDetails) assessmentDetailsList.get(position)).getCatName());

                    String prevSubmittedValue = ((BaselineDetails)assessmentDetailsList.get(position)).getPrevSubmittedValue();
                    if (prevSubmittedValue == null || prevSubmittedValue.equalsIgnoreCase("") ||
                            prevSubmittedValue.equalsIgnoreCase("-")) {
                        spinnerResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName());
                    } else {
                        spinnerResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName()
                                + "\n" + "(" + prevSubmittedValue + ")");
                    }

                    // Same option rule as the header dropdown: "Select" first, then the choices
                    // with a matching catId.
                    otherSpinnerDataList = new ArrayList();
                    otherSpinnerDataList.add("Select");
                    for (int i = 0; i < otherAssessmentDetailsList.size(); i++) {
                        if (((OtherDetails) otherAssessmentDetailsList.get(i)).getCatId().equals(((BaselineDetails) assessmentDetailsList.get(position)).getCatId())) {
                            otherSpinnerDataList.add(((OtherDetails) otherAssessmentDetailsList.get(i)).getValue());
                        }
                    }
                    ArrayAdapter catAdapter = new ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, otherSpinnerDataList);

                    spinnerEdit.setAdapter(catAdapter);
                    // The user's pick is stored in selectedSubCatId; when that is null or empty
                    // the stored value is used instead, so existing data can still preselect an
                    // item.
                    spinnerValue = ((BaselineDetails) assessmentDetailsList.get(position)).getSelectedSubCatId();
                    if (spinnerValue == null || spinnerValue.equals("")) {
                        spinnerValue = ((BaselineDetails) assessmentDetailsList.get(position)).getValue();
                    }
                    // The list always holds at least "Select", so this loop always runs; the first
                    // case-insensitive match sets the selection.
                    if (otherSpinnerDataList != null && otherSpinnerDataList.size() > 0) {
                        for (int i = 0; i < otherSpinnerDataList.size(); i++) {
                            if (spinnerValue.equalsIgnoreCase((String) otherSpinnerDataList.get(i))) {
                                spinnerEdit.setSelection(i);
                                break;
                            }
                        }
                    }
                } else if (((BaselineDetails) assessmentDetailsList.get(position)).getInputType().equalsIgnoreCase("Radio_Two")) {
                    // Two-choice question; radioGroupEdit and radioGroupEditTwo both refer to the
                    // same group.
                    RadioGroup radioGroupEdit = holder.baseline_RadioGroup_Two;
                    TextView radioResult = holder.tv_Radio_Two;
                    RadioGroup radioGroupEditTwo = holder.baseline_RadioGroup_Two;
                    View twoRadioLayout = holder.two_Radio_Layout;
                    RadioButton radioEditCan = holder.can_radio;
                    RadioButton radioEditCant = holder.cannot_radio;
                    // The listener is detached before clearCheck and the preselection below,
                    // because otherwise those programmatic changes would fire the listener left
                    // from an earlier bind and write into another row's entry.
                    radioGroupEdit.setOnCheckedChangeListener(null);
                    radioGroupEdit.clearCheck();
                    // Visibility follows the entry's flag.
                    if (((BaselineDetails) assessmentDetailsList.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                        twoRadioLayout.setVisibility(View.VISIBLE);
                        twoRadioLayout.setFocusable(false);
                    } else {
                        twoRadioLayout.setVisibility(View.GONE);
                    }
                    // Both the group and each of its buttons are toggled together, so a read-only
                    // row shows its answer but cannot be changed.
                    if (((BaselineDetails) assessmentDetailsList.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                        radioGroupEditTwo.setEnabled(true);
                        radioEditCan.setEnabled(true);
                        radioEditCant.setEnabled(true);
                    } else {
                        radioGroupEditTwo.setEnabled(false);
                        radioEditCan.setEnabled(false);
                        radioEditCant.setEnabled(false);
                    }
                    holder.text_H_Layout.setVisibility(View.GONE);
                    holder.text_Layout.setVisibility(View.GONE);
                    holder.spinner_Layout.setVisibility(View.GONE);
                    holder.three_Radio_Layout.setVisibility(View.GONE);
                    holder.spinner_layout_heading.setVisibility(View.GONE);
                    holder.text_box_layout.setVisibility(View.GONE);

                    radioResult.setText(((BaselineDetails) assessmentDetailsList.get(position)).getCatName());

                    // Earlier answer appended in parentheses unless it is null, empty or "-".
                    String prevSubmittedValue = ((BaselineDetails)assessmentDetailsList.get(position)).getPrevSubmittedValue();
                    if (prevSubmittedValue == null || prevSubmittedValue.equalsIgnoreCase("") ||
                            prevSubmittedValue.equalsIgnoreCase("-")) {
                        radioResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName());
                    } else {
                        radioResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName()
                                + "\n" + "(" + ((BaselineDetails)assessmentDetailsList.get(position)).getPrevSubmittedValue() + ")");
                    }

                    // Collects the values with the same catId; the first two become the labels of
                    // the can and cannot buttons.
                    otherRadioDataList = new ArrayList();

                    for (int i = 0; i < otherAssessmentDetailsList.size(); i++) {
                        if (((OtherDetails) otherAssessmentDetailsList.get(i)).getCatId().equals(((BaselineDetails) assessmentDetailsList.get(position)).getCatId())) {
                            otherRadioDataList.add(((OtherDetails) otherAssessmentDetailsList.get(i)).getValue());
                        }
                    }
                    // Button labels are replaced only when choices were found; otherwise they keep
                    // whatever text the holder already had.
                    if (otherRadioDataList.size() > 0) {
                        radioEditCan.setText((CharSequence) otherRadioDataList.get(0));
                        radioEditCant.setText((CharSequence) otherRadioDataList.get(1));
                    }
                    // The stored value is compared case-insensitively with the two labels, and the
                    // matching button is checked; a null or non-matching value leaves both
                    // unchecked after clearCheck.
                    String value = ((BaselineDetails) assessmentDetailsList.get(position)).getValue();
                    if (otherRadioDataList != null && otherRadioDataList.size() > 0) {
                        if (value != null && value.equalsIgnoreCase((String) otherRadioDataList.get(0))) {
                            radioEditCan.setChecked(true);
                        } else if (value != null && value.equalsIgnoreCase((String) otherRadioDataList.get(1))) {
                            radioEditCant.setChecked(true);
                        }
                    }
                    // Attached only after preselection; the button's own label text becomes both
                    // the value and the selected sub-category, so what is stored matches what the
                    // user sees.
                    radioGroupEdit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // checkedId is the RadioButton selected

                            switch (checkedId) {
                                // The ids from the layout pick which button fired; findViewById on
                                // the group fetches that button to read its text.
                                case R.id.can_radio:
                                    RadioButton rb = (RadioButton) holder.baseline_RadioGroup_Two.findViewById(checkedId);
                                    ((BaselineDetails) assessmentDetailsList.get(position)).setValue(rb.getText().toString());
                                    ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId(rb.getText().toString());
                                    break;
                                case R.id.cannot_radio:
                                    RadioButton radioButton = (RadioButton) holder.baseline_RadioGroup_Two.findViewById(checkedId);
                                    ((BaselineDetails) assessmentDetailsList.get(position)).setValue(radioButton.getText().toString());
                                    ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId(radioButton.getText().toString());
                                    break;
                            }
                        }
                    });
                } else if (((BaselineDetails) assessmentDetailsList.get(position)).getInputType().equalsIgnoreCase("Radio_Three")) {
                    // Three-choice question; radioGroupEdit and radioGroupTwo both refer to the
                    // same group.
                    RadioGroup radioGroupEdit = holder.questions_RadioGroup_Three;
                    View radioGroupTwo = holder.questions_RadioGroup_Three;
                    TextView questionResult = holder.tv_QuestionNames_Three;
                    View threeRadioLayout = holder.three_Radio_Layout;
                    RadioButton radioEditNASub = holder.radio_NotAttempt;
                    RadioButton radioEditWASub = holder.radio_WrongAnswer;
                    RadioButton radioEditCASub = holder.radio_CorrectAnswer;
                    // Detached before clearing and preselecting, for the same reason as in the
                    // two-choice branch.
                    radioGroupEdit.setOnCheckedChangeListener(null);
                    radioGroupEdit.clearCheck();
                    if (((BaselineDetails) assessmentDetailsList.get(position)).getIsVisible().equalsIgnoreCase("Y")) {
                        threeRadioLayout.setVisibility(View.VISIBLE);
                        threeRadioLayout.setFocusable(false);
                    } else {
                        threeRadioLayout.setVisibility(View.GONE);
                    }
                    // Group and all three buttons are enabled or disabled together.
                    if (((BaselineDetails) assessmentDetailsList.get(position)).getIsEditable().equalsIgnoreCase("Y")) {
                        radioGroupTwo.setEnabled(true);
                        radioEditCASub.setEnabled(true);
                        radioEditWASub.setEnabled(true);
                        radioEditNASub.setEnabled(true);
                    } else {
                        radioGroupTwo.setEnabled(false);
                        radioEditCASub.setEnabled(false);
                        radioEditWASub.setEnabled(false);
                        radioEditNASub.setEnabled(false);
                    }
                    holder.text_H_Layout.setVisibility(View.GONE);
                    holder.text_Layout.setVisibility(View.GONE);
                    holder.spinner_Layout.setVisibility(View.GONE);
                    holder.two_Radio_Layout.setVisibility(View.GONE);
                    holder.spinner_layout_heading.setVisibility(View.GONE);
                    holder.text_box_layout.setVisibility(View.GONE);

                    questionResult.setText(((BaselineDetails) assessmentDetailsList.get(position)).getCatName());

                    // Earlier answer appended in parentheses unless it is null, empty or "-".
                    String prevSubmittedValue = ((BaselineDetails)assessmentDetailsList.get(position)).getPrevSubmittedValue();
                    if (prevSubmittedValue == null || prevSubmittedValue.equalsIgnoreCase("") ||
                            prevSubmittedValue.equalsIgnoreCase("-")) {
                        questionResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName());
                    } else {
                        questionResult.setText(((BaselineDetails)assessmentDetailsList.get(position)).getCatName()
                                + "\n" + "(" + ((BaselineDetails)assessmentDetailsList.get(position)).getPrevSubmittedValue() + ")");
                    }

                    // Matching choices fill the buttons by position: index 0 not attempted, 1
                    // wrong answer, 2 correct answer.
                    otherThreeRadioDataList = new ArrayList();
                    for (int i = 0; i < otherAssessmentDetailsList.size(); i++) {
                        if (((OtherDetails) otherAssessmentDetailsList.get(i)).getCatId().equals(
                                ((BaselineDetails) assessmentDetailsList.get(position)).getCatId())) {
                            otherThreeRadioDataList.add(((OtherDetails) otherAssessmentDetailsList.get(i)).getValue());
                        }
                    }
                    if(otherThreeRadioDataList.size() > 0) {
                        radioEditNASub.setText((CharSequence) otherThreeRadioDataList.get(0));
                        radioEditWASub.setText((CharSequence) otherThreeRadioDataList.get(1));
                        radioEditCASub.setText((CharSequence) otherThreeRadioDataList.get(2));
                    }
                    // Case-insensitive match of the stored value against the three labels, checked
                    // in order 0, 1, 2; only the first match is checked.
                    String value = ((BaselineDetails) assessmentDetailsList.get(position)).getValue();
                    if (otherThreeRadioDataList != null && otherThreeRadioDataList.size() > 0) {
                        if (value != null && value.equalsIgnoreCase((String) otherThreeRadioDataList.get(0))) {
                            radioEditNASub.setChecked(true);
                        } else if (value != null && value.equalsIgnoreCase((String) otherThreeRadioDataList.get(1))) {
                            radioEditWASub.setChecked(true);
                        } else if (value != null && value.equalsIgnoreCase((String) otherThreeRadioDataList.get(2))) {
                            radioEditCASub.setChecked(true);
                        }
                    }
                }
            }
        }
        // Set on every bind whatever the row type, so a Dropdown row's spinner writes into the
        // entry at this row's position.
        holder.baseline_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // A non-null item is stored, with "Select" mapped to an empty answer, and the row
                // becomes visible and mandatory; a null item clears both answer and value but
                // keeps the row mandatory.
                if ((String) parent.getItemAtPosition(pos) != null) {
                    String aa = (String) parent.getItemAtPosition(pos);
                    ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId(
                            aa.equalsIgnoreCase("Select")?"":aa);
                    ((BaselineDetails) assessmentDetailsList.get(position)).setIsVisible("Y");
                    ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("Y");
                } else {
                    ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId("");
                    ((BaselineDetails) assessmentDetailsList.get(position)).setValue("");
                    ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("Y");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Same write-back as the ordinary spinner, used by Dropdown_H rows, so choosing "Select"
        // on a header also stores an empty answer.
        holder.baseline_spinner_bold.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if ((String) parent.getItemAtPosition(pos) != null) {
                    String aa = (String) parent.getItemAtPosition(pos);
                    ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId(
                            aa.equalsIgnoreCase("Select")?"":aa);
                    ((BaselineDetails) assessmentDetailsList.get(position)).setIsVisible("Y");
                    ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("Y");
                } else {
                    ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId("");
                    ((BaselineDetails) assessmentDetailsList.get(position)).setValue("");
                    ((BaselineDetails) assessmentDetailsList.get(position)).setIsMandatory("Y");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Set again after the branch above on every bind; it stores the checked button's text into
        // both value and selected sub-category, the same as the listener attached in the Radio_Two
        // branch.
        holder.baseline_RadioGroup_Two.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
// checkedId is the RadioButton selected
// handle new selected value
                switch (checkedId) {
                    case R.id.can_radio:
                        RadioButton rb = (RadioButton) holder.baseline_RadioGroup_Two.findViewById(checkedId);
                        ((BaselineDetails) assessmentDetailsList.get(position)).setValue(rb.getText().toString());
                        ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId(rb.getText().toString());
                        break;
                    case R.id.cannot_radio:
                        RadioButton radioButton = (RadioButton) holder.baseline_RadioGroup_Two.findViewById(checkedId);
                        ((BaselineDetails) assessmentDetailsList.get(position)).setValue(radioButton.getText().toString());
                        ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId(radioButton.getText().toString());
                        break;
                }
            }
        });
        // The only check listener for the three-choice group; it is set after preselection, so the
        // checks made during binding do not write back.
        holder.questions_RadioGroup_Three.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
// checkedId is the RadioButton selected
// handle new selected value
                switch (checkedId) {
                    // Each case reads the checked button's text, so the stored answer is the label
                    // taken from OtherDetails rather than the button id.
                    case R.id.radio_NA:
                        RadioButton rb = (RadioButton) holder.questions_RadioGroup_Three.findViewById(checkedId);
                        ((BaselineDetails) assessmentDetailsList.get(position)).setValue(rb.getText().toString());
                        ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId(rb.getText().toString());
                        break;
                    case R.id.radio_WA:
                        RadioButton radioButton = (RadioButton) holder.questions_RadioGroup_Three.findViewById(checkedId);
                        ((BaselineDetails) assessmentDetailsList.get(position)).setValue(radioButton.getText().toString());
                        ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId(radioButton.getText().toString());
                        break;
                    case R.id.radio_CA:
                        RadioButton radioCA = (RadioButton) holder.questions_RadioGroup_Three.findViewById(checkedId);
                        ((BaselineDetails) assessmentDetailsList.get(position)).setValue(radioCA.getText().toString());
                        ((BaselineDetails) assessmentDetailsList.get(position)).setSelectedSubCatId(radioCA.getText().toString());
                        break;
                }
            }
        });
    }

    /**
     * Creates one holder per recycled row view and resolves all its child views once, so binding
     * never has to search the view tree again.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.baseline_assessment_list, parent, false);
        // Every widget field is filled below before the holder is returned, since onBindViewHolder
        // reads all of them on every bind.
        final BaselineAssessmentAdapter$MyViewHolder holder = new BaselineAssessmentAdapter$MyViewHolder(itemView);

        // Spinner used by ordinary Dropdown rows.
        holder.baseline_Spinner = itemView.findViewById(R.id.baseline_spinner);

        // Buttons of the three-choice group, kept in the index 0, 1, 2 order used when labelling
        // them.
        holder.radio_NotAttempt = itemView.findViewById(R.id.radio_NA);
        holder.radio_WrongAnswer = itemView.findViewById(R.id.radio_WA);
        holder.radio_CorrectAnswer = itemView.findViewById(R.id.radio_CA);

        // Buttons of the two-choice group; their ids are also the cases tested in its check
        // listeners.
        holder.can_radio = itemView.findViewById(R.id.can_radio);
        holder.cannot_radio = itemView.findViewById(R.id.cannot_radio);
        // Groups and bold spinner used by the radio and header dropdown rows.
        holder.baseline_RadioGroup_Two = itemView
                .findViewById(R.id.baseline_radioGroup_two);

        holder.questions_RadioGroup_Three = itemView
                .findViewById(R.id.questions_radioGroup_three);
        holder.baseline_spinner_bold = itemView
                .findViewById(R.id.baseline_spinner_bold);
        holder.edit_text_view = itemView
                .findViewById(R.id.edit_text_view);
        // Label views for each row type; tv_Text comes from the layout id tv_text_header1.
        holder.tv_Text_H = itemView.findViewById(R.id.tv_text_header);
        holder.tv_Text = itemView.findViewById(R.id.tv_text_header1);
        holder.tv_Radio_Two = itemView.findViewById(R.id.tv_radio);
        holder.tv_QuestionNames_Three = itemView.findViewById(R.id.tv_questionNames);
        holder.tv_Spinner = itemView.findViewById(R.id.tv_spinner);
        holder.tv_edit_text = itemView.findViewById(R.id.tv_edit_text);
        holder.tv_spinner_bold = itemView.findViewById(R.id.tv_spinner_bold);
        // Container views whose visibility onBindViewHolder switches so only one group shows per
        // row.
        holder.text_H_Layout = itemView.findViewById(R.id.textBold_header_layout);
        holder.text_Layout = itemView.findViewById(R.id.text_header_layout);
        holder.text_box_layout = itemView.findViewById(R.id.text_box_layout);
        holder.two_Radio_Layout = itemView.findViewById(R.id.two_radio_layout);
        holder.three_Radio_Layout = itemView.findViewById(R.id.three_radio_layout);
        holder.spinner_Layout = itemView.findViewById(R.id.spinner_layout);
        holder.spinner_layout_heading = itemView.findViewById(R.id.spinner_layout_heading);

        // The holder is returned with every view field resolved, ready for its first bind.
        return holder;
    }
}
