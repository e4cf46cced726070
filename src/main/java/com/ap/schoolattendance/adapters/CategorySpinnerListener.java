/*
 * Keeps a list of assessment rows consistent with what the user picks in each row's spinner. A
 * selection rebuilds that row's option list from otherAssessmentDetailsList, filtered by catId. It
 * reads the spinner's current position as an index into that list and writes the chosen text and
 * sub-category code into the row's BaselineDetails. The stored code then decides, through fixed
 * catId codes, which other rows get isVisible and isMandatory set to Y, or set to N with value and
 * code emptied. A full adapter refresh follows only when the chosen value differs from a
 * per-category marker string on the adapter, and the marker then takes the new value.
 */
package com.ap.schoolattendance.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.ap.schoolattendance.beans.BaselineDetails;
import com.ap.schoolattendance.beans.OtherDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to the spinner of one row. After a selection, it copies the chosen option into that
 * row's BaselineDetails. It then shows, hides or clears the other rows that depend on it. All the
 * state it reads and writes lives on the adapter, so every instance shares the option
 * lists and the refresh markers.
 */
public final class CategorySpinnerListener
implements AdapterView.OnItemSelectedListener {
    // 0 handles the answer spinner, any other value the header spinner
    public final int kind;
    /**
     * The row's adapter. The lists and markers changed here belong to it, not to this
     * listener.
     */
    public final BaselineAssessmentAdapter adapter;
    /**
     * Index into adapter.assessmentDetailsList of the row this listener serves, fixed when the
     * listener is built. Both handlers read and write the selection only at this index, and scan
     * the whole list for the rows it drives. Nothing in this class updates it, so it stays the
     * index the row had at construction.
     */
    public final int position;
    /**
     * The row's view holder. Only its two spinners are read: baseline_Spinner on the answer path
     * and baseline_spinner_bold on the header path. In both cases the handlers use the spinner's
     * own getSelectedItemPosition rather than the position argument passed to onItemSelected.
     */
    public final BaselineAssessmentAdapter$MyViewHolder holder;

    /**
     * kind picks the branch in both onItemSelected and onNothingSelected, and every nonzero
     * value is handled the same way.
     */
    public CategorySpinnerListener(BaselineAssessmentAdapter adapter, int position, BaselineAssessmentAdapter$MyViewHolder myViewHolder, int kind) {
        // The four values are stored as given, with no checks. adapter and holder must be non-null
        // by the time the first selection event arrives, because both handlers dereference them at
        // once.
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = myViewHolder;
    }

    /**
     * Handles the answer spinner (kind 0). It first rebuilds the option list for this row's
     * category and stores the chosen option on the row. Then, only for rows whose catId is 05 or
     * 04, it shows, hides or clears the rows that depend on that answer. Rows with any other catId
     * get their value stored and nothing else changes. Which rows depend on 05 and which on 04 is
     * decided by mediumId. With "19", 05 drives 06, 07, 08 and 33 to 46, and 04 drives 16 and 27
     * to 32. With any other mediumId, 05 drives 06, 07, 08, 39 to 44 and 46, and 04 drives 16, 27
     * to 38 and 45.
     */
    private final void handleItemSelected(AdapterView adapterView, View view, int selected, long id) {
        // The local refers to the same adapter object, so every list, marker and flag written
        // below lands on shared adapter state. Other listeners built on the same adapter see those
        // changes straight away.
        BaselineAssessmentAdapter adapter = this.adapter;
        // Source of the options: each OtherDetails entry whose catId equals this row's catId
        // becomes one option, kept in list order.
        List otherAssessmentDetailsList = adapter.otherAssessmentDetailsList;
        // A fresh list replaces adapter.otherSpinnerDataList on every answer selection. After any
        // selection the field holds only the options of the row selected last, whichever row that
        // was.
        adapter.otherSpinnerDataList = new ArrayList<>();
        // Index 0 is the placeholder "Select". The option at spinner position n is therefore the
        // nth matching OtherDetails entry, counting from 1.
        adapter.otherSpinnerDataList.add("Select");
        // subCatIds runs parallel to otherSpinnerDataList by index. The empty string at index 0
        // pairs with "Select", so choosing the placeholder stores an empty sub-category code, and
        // the branches below test for that empty code explicitly.
        ArrayList subCatIds = new ArrayList<>();
        subCatIds.add("");
        int position = this.position;
        // Matches catId with equals, which is case-sensitive, while the branches below compare
        // with equalsIgnoreCase. Example: for a row with catId 05 and entries (05, A, 05001), (04,
        // X, 04001), (05, B, 05002), the loop builds options [Select, A, B] and codes ["", 05001,
        // 05002].
        for (int i = 0; i < otherAssessmentDetailsList.size(); ++i) {
            if (!((OtherDetails)otherAssessmentDetailsList.get(i)).getCatId().equals(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getCatId())) continue;
            adapter.otherSpinnerDataList.add(((OtherDetails)otherAssessmentDetailsList.get(i)).getValue());
            // The value and the code are appended in the same iteration, which keeps the two lists
            // the same length at every step. Index i in one list always belongs with index i in
            // the other.
            subCatIds.add(((OtherDetails)otherAssessmentDetailsList.get(i)).getSubCatId());
        }
        // The selection is stored only when at least one option matched. The spinner's current
        // position indexes both parallel lists, so the spinner must show the same entries in the
        // same order. With the example above, position 2 stores value B and code 05002, and
        // position 0 stores value "Select" and code "". When nothing matched, the row keeps its
        // earlier value and code, and the branches below act on that earlier code.
        if (adapter.otherSpinnerDataList.size() > 1) {
            ((BaselineDetails)adapter.assessmentDetailsList.get(position)).setValue((String)adapter.otherSpinnerDataList.get(this.holder.baseline_Spinner.getSelectedItemPosition()));
            ((BaselineDetails)adapter.assessmentDetailsList.get(position)).setSelectedSubCatId((String)subCatIds.get(this.holder.baseline_Spinner.getSelectedItemPosition()));
        }
        // mediumId is compared with case-sensitive equals. The "19" tree and the else tree use the
        // same sub-category codes and the same markers, engWordSelec for 05 and queSelec for 04.
        // They differ only in which catIds each answer drives.
        if (adapter.mediumId.equals("19")) {
            // Within the "19" tree only rows with catId 05 or 04 drive other rows. For any other
            // catId the selection stored above is the only change, and no refresh is requested.
            if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getCatId().equalsIgnoreCase("05")) {
                // 05004 hides row 08, makes it optional and empties its value and code. It shows
                // 06, 07 and every row from 33 to 46 and makes them mandatory. Shown rows keep
                // whatever value and code they already held; only the hidden row is cleared.
                if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05004")) {
                    // The scan covers every row, this one included. This row's catId is 05, which
                    // none of the tests name, so it is left alone, and so is any row whose catId
                    // appears in no test. Rows are matched by catId, so their order in the list
                    // has no effect.
                    for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("08")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            // Each row has one catId, so once a test matches, continue skips the
                            // remaining tests for that row. The tests can be reordered freely as
                            // long as each code appears at most once in a chain.
                            continue;
                        }
                        // Shown rows are not reset. If 07 was emptied by an earlier 05005
                        // selection it comes back empty, and if it still holds an answer, that
                        // answer stays.
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("07")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("06")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        // The tests for 33 to 46 appear out of numeric order: 34 to 38, then 40 to
                        // 45, then 33, 46 and 39. Together they still cover the full run from 33
                        // to 46, and each of these rows is handled the same way as 06 and 07.
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("34")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("35")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("36")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("37")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("38")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("40")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("41")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("42")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("43")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("44")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("45")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("33")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("46")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("39")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        }
                    }
                    // Refresh only when the stored value differs, ignoring case, from
                    // engWordSelec, the marker shared by every 05 row of this adapter. Example:
                    // with the marker at "A" and the value now "B", there is one
                    // notifyDataSetChanged and the marker becomes "B". A later event that again
                    // leaves "B" skips the refresh, even though the flag writes above are repeated
                    // each time.
                    if (!adapter.engWordSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                        // This is the only call in the branch that asks the adapter to redraw. The
                        // flag writes above change only the BaselineDetails objects.
                        adapter.notifyDataSetChanged();
                        // The marker takes the value just stored, which is "Select" when the
                        // placeholder was chosen.
                        adapter.engWordSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                    }
                } else if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05005")) {
                    // 05005 mirrors 05004 with 07 and 08 exchanged: 07 is hidden, made optional
                    // and emptied, while 08, 06 and 33 to 46 are shown and required. Switching
                    // from 05004 to 05005 therefore clears 07 and brings 08 back. 08 comes back
                    // empty, because the 05004 pass cleared it.
                    for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("07")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("08")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("06")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("34")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("35")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("36")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("37")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("38")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("40")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("41")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("42")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("43")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("44")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("45")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("33")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("46")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("39")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        }
                    }
                    // The same engWordSelec marker serves 05004, 05005 and the other 05 branches,
                    // and the comparison is on option text, not on code. Moving between two
                    // options whose text is equal, ignoring case, gives no refresh.
                    if (!adapter.engWordSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                        adapter.notifyDataSetChanged();
                        adapter.engWordSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                    }
                } else if (!((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05001") && !((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05002") && !((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05003")) {
                    // Codes 05004 and 05005 were handled above, and 05001, 05002 and 05003 fail
                    // the enclosing test and go to the final else. Only the empty code, stored
                    // when "Select" is chosen, acts here. It shows and requires 06, 07, 08 and 33
                    // to 46 without clearing them. Example: code 05002 makes the enclosing test
                    // false, while "" passes both tests. Any other code, for instance one outside
                    // 05001 to 05005, changes no row and no marker.
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                        for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("06")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                // Each continue ends the work on the current row. At most one pair
                                // of writes runs per row in this pass.
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("07")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("08")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("34")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("35")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("36")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("37")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("38")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("40")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("41")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("42")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("43")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("44")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("45")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("33")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("46")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            // Written as a negated test, so a row whose catId is not 39 skips the
                            // two writes. This has the same effect as the if-and-continue shape of
                            // the tests above.
                            if (!((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("39")) continue;
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        }
                        // This refresh is nested inside the empty-code test. A non-empty code that
                        // reaches the enclosing branch therefore never triggers
                        // notifyDataSetChanged.
                        if (!adapter.engWordSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                            adapter.notifyDataSetChanged();
                            adapter.engWordSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                        }
                    }
                } else {
                    // Codes 05001, 05002 and 05003 reach this else. Every row with catId 06, 07,
                    // 08 or 33 to 46 becomes hidden and optional, and both its value and its
                    // selectedSubCatId are emptied. Picking one of these codes after 05004 or
                    // 05005 empties any answers already given in those rows.
                    for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("06")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("07")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("08")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        // Here 33 to 46 are tested in numeric order, unlike in the showing
                        // branches, but the set of catIds is the same.
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("33")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("34")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("35")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("36")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("37")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("38")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("39")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("40")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("41")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("42")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("43")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("44")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("45")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("46")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        }
                    }
                    // The refresh rule after the hiding pass matches the showing passes. The
                    // marker then holds the text of the 05001, 05002 or 05003 option just chosen.
                    if (!adapter.engWordSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                        adapter.notifyDataSetChanged();
                        adapter.engWordSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                    }
                }
            } else if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getCatId().equalsIgnoreCase("04")) {
                // In the "19" tree, 04 drives only 16 and 27 to 32. 04004 shows and requires those
                // rows and hides none. As a result 04004, 04005 and the empty code have the same
                // effect on other rows here; they differ only in the value that is compared with
                // the marker.
                if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04004")) {
                    for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("16")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("27")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("28")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("29")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("30")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("31")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("32")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        }
                    }
                    // queSelec is the marker for 04 rows and is separate from engWordSelec, so 04
                    // and 05 selections each decide their own refresh. Example: with engWordSelec
                    // at "A" and queSelec at "", a 04 selection storing "Q" refreshes once and
                    // sets queSelec to "Q", while engWordSelec stays "A".
                    if (!adapter.queSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                        adapter.notifyDataSetChanged();
                        adapter.queSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                    }
                } else if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04005")) {
                    // 04005 repeats the 04004 pass row for row.
                    for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("16")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("27")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("28")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("29")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("30")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("31")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        // Under "19", 32 is the last row that 04 drives. 33 to 38 are left to the
                        // 05 rows in this tree.
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("32")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        }
                    }
                    if (!adapter.queSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                        adapter.notifyDataSetChanged();
                        adapter.queSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                    }
                } else if (!((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04001") && !((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04002") && !((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04003")) {
                    // 04001, 04002 and 04003 fail the enclosing test and go to the final else. Of
                    // the remaining codes, only the empty one acts. A "Select" choice on a 04 row
                    // therefore makes 16 and 27 to 32 visible and mandatory instead of hiding
                    // them.
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                        for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("16")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("27")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("28")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("29")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("30")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("31")) {
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                                ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                                continue;
                            }
                            // Rows whose catId is outside 16 and 27 to 32 fall through every test
                            // and are not changed.
                            if (!((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("32")) continue;
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        }
                        // As in the 05 branches, the refresh is inside the empty-code test, so
                        // other unknown codes change neither the screen nor queSelec.
                        if (!adapter.queSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                            adapter.notifyDataSetChanged();
                            adapter.queSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                        }
                    }
                } else {
                    // 04001, 04002 and 04003 hide 16 and 27 to 32, make them optional and empty
                    // both their value and their code.
                    for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("16")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("27")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("28")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("29")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("30")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("31")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("32")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        }
                    }
                    // As in every branch, the marker changes only when a refresh is issued, so
                    // marker and refresh stay in step.
                    if (!adapter.queSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                        adapter.notifyDataSetChanged();
                        adapter.queSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                    }
                }
            }
        } else if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getCatId().equalsIgnoreCase("05")) {
            // With any mediumId other than "19", including one that differs only in letter case
            // since equals is used, 05 drives a narrower set: 06, 07, 08, 39 to 44 and 46. 05004
            // hides and empties 08 and shows 06, 07, 39 to 44 and 46. Rows 33 to 38 and 45 are
            // left to 04 in this tree.
            if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05004")) {
                for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("08")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("07")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("06")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("40")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("41")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("42")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("43")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("44")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    // 45 is missing from this run on purpose of the data layout shown in the 04
                    // branches below, where 04 drives it in this tree; this chain covers 39 to 44
                    // and 46.
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("46")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("39")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                    }
                }
                // This is the same engWordSelec marker as in the "19" tree. The marker lives on
                // the adapter, so it carries across rows and across both mediumId trees.
                if (!adapter.engWordSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                    adapter.notifyDataSetChanged();
                    adapter.engWordSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                }
            } else if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05005")) {
                // 05005 hides and empties 07 and shows 06, 08, 39 to 44 and 46. As in the "19"
                // tree, it is 05004 with 07 and 08 exchanged.
                for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("07")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        // Only the row being hidden is emptied. Rows made visible in the same pass
                        // keep their current value and code.
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("08")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("06")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("40")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("41")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("42")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("43")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("44")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("46")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("39")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                    }
                }
                if (!adapter.engWordSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                    adapter.notifyDataSetChanged();
                    adapter.engWordSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                }
            } else if (!((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05001") && !((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05002") && !((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("05003")) {
                // 05001 to 05003 fall to the final else. Of the other codes, only the empty one
                // acts: it shows 06, 07, 08, 39 to 44 and 46 and makes them mandatory without
                // touching their values.
                if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                    for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("06")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("07")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("08")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("40")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("41")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("42")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("43")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("44")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("46")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (!((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("39")) continue;
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                    }
                    // A non-empty code outside 05001 to 05005 changes no marker and requests no
                    // refresh. The value and code stored at the top of the method remain.
                    if (!adapter.engWordSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                        adapter.notifyDataSetChanged();
                        adapter.engWordSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                    }
                }
            } else {
                // 05001 to 05003 hide, make optional and empty 06, 07, 08, 39 to 44 and 46.
                // Example: a row with catId 41 that holds a value and a code ends with isVisible
                // "N", isMandatory "N", value "" and code "".
                for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("06")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("07")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("08")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("39")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("40")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("41")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("42")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("43")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("44")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("46")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                    }
                }
                // The refresh decision after this hiding pass uses the same engWordSelec rule as
                // every 05 branch.
                if (!adapter.engWordSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                    adapter.notifyDataSetChanged();
                    adapter.engWordSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                }
            }
        } else if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getCatId().equalsIgnoreCase("04")) {
            // In this tree, 04 drives 16, 27 to 38 and 45, taking over 33 to 38 and 45, which the
            // 05 rows drive under "19". 04004 shows and requires all of these rows and hides none.
            if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04004")) {
                for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("16")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("27")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("28")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("29")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("30")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("31")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("32")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    // 34 to 38 and 45 follow 32 in this chain, and 33 is tested last. Together
                    // they form 16, the run 27 to 38, and 45.
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("34")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("35")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("36")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("37")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("38")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("45")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("33")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                    }
                }
                // queSelec decides the refresh here, as it does in the "19" tree.
                if (!adapter.queSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                    adapter.notifyDataSetChanged();
                    adapter.queSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                }
            } else if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04005")) {
                // 04005 shows and requires 16, 27 to 38 and 45, the same rows as 04004.
                for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("16")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("27")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("28")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("29")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("30")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("31")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("32")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("34")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("35")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("36")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("37")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("38")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("45")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                        continue;
                    }
                    // 33 is the last test of the 04005 chain. It is shown the same way as in
                    // 04004.
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("33")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                    }
                }
                if (!adapter.queSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                    adapter.notifyDataSetChanged();
                    adapter.queSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                }
            } else if (!((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04001") && !((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04002") && !((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("04003")) {
                // 04001 to 04003 fall to the final else. Of the other codes, only the empty one
                // acts: choosing "Select" on a 04 row shows and requires 16, 27 to 38 and 45.
                if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                    for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("16")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("27")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("28")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("29")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("30")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("31")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("32")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("34")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("35")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("36")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("37")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("38")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("45")) {
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                            ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                            continue;
                        }
                        if (!((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("33")) continue;
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                    }
                    // Placed inside the empty-code test, so an unknown non-empty 04 code leaves
                    // queSelec and the screen as they were.
                    if (!adapter.queSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                        adapter.notifyDataSetChanged();
                        adapter.queSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                    }
                }
            } else {
                // 04001 to 04003 hide, make optional and empty 16, 27 to 38 and 45. Example: with
                // a mediumId other than "19", choosing the option whose code is 04002 empties row
                // 35. Under "19", this 04 row would leave row 35 alone.
                for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("16")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("27")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("28")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("29")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("30")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("31")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("32")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("33")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("34")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("35")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("36")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("37")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("38")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                        continue;
                    }
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("45")) {
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                    }
                }
                // This is the last refresh check. The method then returns, with every change held
                // in shared adapter state.
                if (!adapter.queSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                    adapter.notifyDataSetChanged();
                    adapter.queSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                }
            }
        }
    }

    /**
     * Empty, so when the answer spinner reports no selection, the row keeps its last stored value
     * and code and no other row changes.
     */
    private final void handleAnswerNothingSelected(AdapterView adapterView) {
    }

    /**
     * Empty as well: the header row keeps its stored value, and the rows it drives keep their
     * flags.
     */
    private final void handleHeaderNothingSelected(AdapterView adapterView) {
    }

    /**
     * kind 0 routes to handleItemSelected for the answer spinner. Any other value handles the
     * header spinner inline. That path reads baseline_spinner_bold, rebuilds
     * otherSpinnerDataListHeader, and drives other rows only when this row's catId is 01.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int selected, long id) {
        // The return keeps the header code below from running for kind 0. Without it, an answer
        // selection would also read baseline_spinner_bold and overwrite this row's value with the
        // header spinner's entry.
        if (this.kind == 0) {
            this.handleItemSelected(adapterView, view, selected, id);
            return;
        }
        // The header path builds its options into a separate field, otherSpinnerDataListHeader, so
        // answer and header selections never replace each other's list. Each header event still
        // replaces that field as a whole.
        ArrayList headerList = new ArrayList<>();
        BaselineAssessmentAdapter adapter = this.adapter;
        adapter.otherSpinnerDataListHeader = headerList;
        adapter.otherSpinnerDataListHeader.add("Select");
        // subCatIds again pairs with the option list by index, holding "" for the placeholder at
        // index 0.
        ArrayList subCatIds = new ArrayList<>();
        subCatIds.add("");
        int position = this.position;
        // Uses the same case-sensitive catId filter as the answer path, reading
        // adapter.otherAssessmentDetailsList directly.
        for (int i = 0; i < adapter.otherAssessmentDetailsList.size(); ++i) {
            if (!((OtherDetails)adapter.otherAssessmentDetailsList.get(i)).getCatId().equals(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getCatId())) continue;
            adapter.otherSpinnerDataListHeader.add(((OtherDetails)adapter.otherAssessmentDetailsList.get(i)).getValue());
            subCatIds.add(((OtherDetails)adapter.otherAssessmentDetailsList.get(i)).getSubCatId());
        }
        // Both lists grow together, so the two size tests pass or fail together, and each needs at
        // least one matching option. The code is written before the value, the reverse of the
        // answer path, but both come from the same spinner position. Example: with options
        // [Select, P, Q] and codes ["", 01001, 01002], position 1 stores value P and code 01001.
        if (adapter.otherSpinnerDataListHeader.size() > 1 && subCatIds.size() > 1) {
            ((BaselineDetails)adapter.assessmentDetailsList.get(position)).setSelectedSubCatId((String)subCatIds.get(this.holder.baseline_spinner_bold.getSelectedItemPosition()));
            ((BaselineDetails)adapter.assessmentDetailsList.get(position)).setValue((String)adapter.otherSpinnerDataListHeader.get(this.holder.baseline_spinner_bold.getSelectedItemPosition()));
        }
        // Only a header row with catId 01 drives other rows. Header rows with any other catId only
        // store their selection.
        if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getCatId().equalsIgnoreCase("01")) {
            // Codes split three ways: 01002 and the empty code go to the hiding else, 01001 shows
            // rows, and any other code does nothing. This is the reverse of the answer path, where
            // the empty code shows rows; here choosing "Select" hides and empties every dependent
            // row.
            if (!((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("01002") && !((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                // The empty-code half of this test is always false here, because the enclosing
                // test already excluded the empty code. Only 01001 enters.
                if (((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("01001") || ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getSelectedSubCatId().equalsIgnoreCase("")) {
                    // Sets every row except catIds 01 and 55 to visible and mandatory, including
                    // 04 and 05 rows and the rows they drive. A row that a 04 or 05 answer had
                    // hidden is shown again by this pass, which does not re-apply the 04 and 05
                    // rules.
                    for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                        // Rows with catId 01, this row included, and rows with catId 55 are
                        // skipped in both header passes. Their flags, values and codes are never
                        // written here.
                        if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("01") || ((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("55")) continue;
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("Y");
                        ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("Y");
                    }
                    // statusTempSelec is the header marker, separate from engWordSelec and
                    // queSelec. A refresh happens only when the stored value differs from it,
                    // ignoring case.
                    if (!adapter.statusTempSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                        adapter.notifyDataSetChanged();
                        adapter.statusTempSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                    }
                }
            } else {
                // 01002 or the empty code hides every row except 01 and 55, makes it optional and
                // empties its value and code. This also empties the answers in 04 and 05 rows.
                // engWordSelec and queSelec are not changed by this pass.
                for (int i = 0; i < adapter.assessmentDetailsList.size(); ++i) {
                    if (((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("01") || ((BaselineDetails)adapter.assessmentDetailsList.get(i)).getCatId().equalsIgnoreCase("55")) continue;
                    ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsVisible("N");
                    ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setIsMandatory("N");
                    ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setSelectedSubCatId("");
                    ((BaselineDetails)adapter.assessmentDetailsList.get(i)).setValue("");
                }
                // This is the refresh decision for the hiding pass. The marker takes the stored
                // value, which is "Select" when the placeholder was chosen.
                if (!adapter.statusTempSelec.equalsIgnoreCase(((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue())) {
                    adapter.notifyDataSetChanged();
                    adapter.statusTempSelec = ((BaselineDetails)adapter.assessmentDetailsList.get(position)).getValue();
                }
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Nonzero kinds go to the header handler and return, and kind 0 falls through to the
        // answer handler. Both handlers are empty, so losing the selection changes no stored data
        // and requests no refresh.
        if (this.kind != 0) {
            this.handleHeaderNothingSelected(adapterView);
            return;
        }
        this.handleAnswerNothingSelected(adapterView);
    }
}
