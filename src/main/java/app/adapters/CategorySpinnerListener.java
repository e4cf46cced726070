/*
 * Reacts to a selection in a baseline question's spinner in two steps. First it stores the chosen
 * option text and its sub-category id on that row's item. Then it shows or hides the items of
 * dependent categories and marks them mandatory or optional. The adapter holds all shared state:
 * items (the question rows), otherDetails (option rows per category), spinnerOptions, the
 * assessment id, and three remembered values (textValue, lastSelection, currentText). Each
 * selection rebuilds the option and sub-category lists from otherDetails, maps the spinner
 * position onto them, then walks every item with a rule table picked by assessment, category and
 * sub-category. notifyDataSetChanged runs only when the selected value differs from the remembered
 * one.
 */
package app.adapters;

import android.view.View;
import android.widget.AdapterView;

import com.ap.schoolattendance.beans.BaselineDetails;

import utils.BaselineQuestionVisibility;

import java.util.ArrayList;

/**
 * One instance serves one row. position indexes adapter.items, and holder supplies the spinner
 * whose selected position is read: baselineSpinner for kind 0, baselineSpinnerBold for any other
 * kind.
 */
public final class CategorySpinnerListener implements android.widget.AdapterView.OnItemSelectedListener{
    /**
     * Index of this row in adapter.items. Every lookup of the selected item goes through it, so it
     * must still be in range for the items list when a selection fires.
     */
    public final int position;
    /**
     * Owner of the shared lists and remembered values. This listener changes its items,
     * spinnerOptions, textValue, lastSelection and currentText in place.
     */
    public final BaselineAssessmentAdapter adapter;
    /**
     * Row views of the row; only its two spinners are read here, never written.
     */
    public final BaselineViewHolder holder;
    // 0: rules for categories 04 and 05, otherwise the visibility rules of category 01
    public final int kind;

    public CategorySpinnerListener(BaselineAssessmentAdapter adapter, int position, BaselineViewHolder holder, int kind) {
        this.kind=kind;
        this.adapter=adapter;
        this.position=position;
        this.holder = holder;
    }

    /**
     * The i and l arguments from the spinner are not used; the selected position is read from the
     * holder's spinner instead, so the result depends on that holder still showing this row. Kind
     * 0 delegates to applyRules. Any other kind runs the category 01 rules inline, where each
     * break leaves the switch and so skips the refresh at its end.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long l) {
        switch (kind){
            case 0:
                applyRules();
                break;
            default:{
                BaselineAssessmentAdapter adapter_=adapter;
                // adapter.spinnerOptions is replaced by this new list on every selection. Index 0
                // pairs the "Select" placeholder with an empty sub-category id, so both lists stay
                // aligned with spinner positions from the first entry on.
                ArrayList<String> options=new ArrayList<>();
                adapter_.spinnerOptions=options;
                options.add("Select");
                ArrayList<String> subCatIds=new ArrayList<>();
                subCatIds.add("");

                // collect the options and sub-category ids of the selected item's category
                int otherDetailsIndex=0;
                // Matching uses case-sensitive equals, unlike the equalsIgnoreCase tests further
                // down, so a catId differing only in case adds no option. Every detail and item
                // needs a non-null catId, or the call throws. The two lists grow in step: entry k
                // of one belongs to entry k of the other.
                for(;otherDetailsIndex<adapter_.otherDetails.size();otherDetailsIndex++){
                    if(adapter_.otherDetails.get(otherDetailsIndex).getCatId().equals(adapter_.items.get(position).getCatId())){
                        adapter_.spinnerOptions.add(adapter_.otherDetails.get(otherDetailsIndex).getValue());
                        subCatIds.add(adapter_.otherDetails.get(otherDetailsIndex).getSubCatId());
                    }
                }

                // The spinner position indexes both lists, so the spinner's entries must be in the
                // same order as the matching otherDetails rows, after one leading entry; a
                // position past the end throws. Example: three matching details give [Select, A,
                // B, C] and ["", s1, s2, s3]; position 2 stores B and s2. With no matching detail,
                // both lists hold only the placeholder, and the item keeps its previous value and
                // sub-category.
                if((adapter_.spinnerOptions.size()>1)
                        &&(subCatIds.size()>1)){
                    adapter_.items.get(position).setSelectedSubCatId(subCatIds.get(holder.baselineSpinnerBold.getSelectedItemPosition()));
                    adapter_.items.get(position).setValue(adapter_.spinnerOptions.get(holder.baselineSpinnerBold.getSelectedItemPosition()));
                }

                // Only a category 01 item drives visibility here. For any other category the
                // selection is stored, but nothing else changes and no refresh happens.
                if(adapter_.items.get(position).getCatId().equalsIgnoreCase("01")){
                    // Sub-category 01002, or the empty id from the Select placeholder, takes this
                    // branch.
                    if((adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("01002"))
                            ||(adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase(""))){
                        // Every item outside categories 01 and 55 is hidden and made optional, and
                        // its sub-category and value are blanked, so no stale answer is kept for a
                        // question that is no longer shown.
                        int index = 0;
                        for(;index<adapter_.items.size();index++){
                            if((!adapter_.items.get(index).getCatId().equalsIgnoreCase("01"))
                                    &&(!adapter_.items.get(index).getCatId().equalsIgnoreCase("55"))){
                                adapter_.items.get(index).setIsVisible("N");
                                adapter_.items.get(index).setIsMandatory("N");
                                adapter_.items.get(index).setSelectedSubCatId("");
                                adapter_.items.get(index).setValue("");
                            }
                        }

                        // textValue remembers the category 01 value of the last refresh. If it is
                        // unchanged, break leaves the switch before notifyDataSetChanged, so
                        // repeating a selection does not rebuild the list again; the item changes
                        // above have still been applied.
                        if (adapter_.textValue.equalsIgnoreCase(adapter_.items.get(position).getValue())) {
                            break;
                        }
                    }else if((adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("01001"))||
                            (adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase(""))){
                        // Sub-category 01001 shows and requires the same set of items but leaves
                        // their earlier selections and values in place. Any other sub-category id
                        // breaks out with no item change and no refresh.
                        for(int index=0;index<adapter_.items.size();index++){
                            if((!adapter_.items.get(index).getCatId().equalsIgnoreCase("01"))
                                    &&(!adapter_.items.get(index).getCatId().equalsIgnoreCase("55"))){
                                adapter_.items.get(index).setIsVisible("Y");
                                adapter_.items.get(index).setIsMandatory("Y");
                            }
                        }

                        // Same guard as the hide branch: an unchanged value skips the refresh and
                        // the textValue update.
                        if(adapter_.textValue.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                            break;
                    }else
                        break;

                    // Reached only when the value changed. The refresh rebinds the rows with their
                    // new visibility, and textValue then records the value so the next identical
                    // selection is skipped.
                    adapter_.notifyDataSetChanged();
                    adapter_.textValue = adapter_.items.get(position).getValue();
                }
            }
        }

    }

    /**
     * Nothing happens when the selection clears; the item keeps the value and sub-category stored
     * last.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {

    }

    /**
     * Rules for kind 0 rows. They split first on assessment id "19" against any other, then on the
     * row's category (05 or 04; any other category returns with no refresh), then on the selected
     * sub-category. Category 05 branches compare against lastSelection, update it and return on
     * their own. Category 04 branches fall through to the end, which uses currentText. Each
     * dependent is changed through the object returned by
     * BaselineQuestionVisibility.updateDetails, called with the item, a Y or N flag, the adapter
     * and the item's index; that object then gets the same flag as mandatory.
     */
    private void applyRules(){
        BaselineAssessmentAdapter adapter_=adapter;
        ArrayList<String> options=new ArrayList<>();
        // Same rebuild as the inline branch of onItemSelected, with the placeholder pair at index
        // 0, but positions here come from baselineSpinner.
        adapter_.spinnerOptions=options;
        options.add("Select");
        ArrayList<String> subCatIds=new ArrayList<>();
        subCatIds.add("");

        // collect the options and sub-category ids of the selected item's category
        int otherDetailsIndex=0;
        for(;otherDetailsIndex<adapter_.otherDetails.size();otherDetailsIndex++){
            if(adapter_.otherDetails.get(otherDetailsIndex).getCatId().equals(adapter_.items.get(position).getCatId())){
                adapter_.spinnerOptions.add(adapter_.otherDetails.get(otherDetailsIndex).getValue());
                subCatIds.add(adapter_.otherDetails.get(otherDetailsIndex).getSubCatId());
            }
        }

        // Only the option count is tested; subCatIds grows in step, so both lists have the same
        // size. Value and sub-category come from one spinner position; for example, position 1
        // takes the first matching otherDetails row and its sub-category id.
        if(adapter_.spinnerOptions.size()>1){
            adapter_.items.get(position).setValue(adapter_.spinnerOptions.get(holder.baselineSpinner.getSelectedItemPosition()));
            adapter_.items.get(position).setSelectedSubCatId(subCatIds.get(holder.baselineSpinner.getSelectedItemPosition()));
        }
        // assessment 19 has its own set of dependent categories
        if(adapter_.assessmentId.equals("19")){
            // For category 05 under assessment 19, the sub-category decides which of categories
            // 06, 07, 08 and 33 to 46 are shown and required. Items whose category is in none of
            // the tested lists are left as they are.
            if(adapter_.items.get(position).getCatId().equalsIgnoreCase("05")){
                // 05004 hides category 08 and shows every one of 06, 07 and 33 to 46 as required.
                if(adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05004")){
                    int index=0;
                    for(;index<adapter_.items.size();index++){
                        if(adapter_.items.get(index).getCatId().equalsIgnoreCase("08")){
                            // After updateDetails, the mandatory flag is set on its return value,
                            // then the hidden item's sub-category and value are blanked, so
                            // showing it again later starts with no answer.
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"N",adapter_,index).setIsMandatory("N");
                            adapter_.items.get(index).setSelectedSubCatId("");
                            adapter_.items.get(index).setValue("");
                        }else if((adapter_.items.get(index).getCatId().equalsIgnoreCase("07"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("06"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("34"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("35"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("36"))){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                        }else if((adapter_.items.get(index).getCatId().equalsIgnoreCase("37"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("38"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("40"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("41"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("42"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("43"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("44"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("45"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("33"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("46"))){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                        }else if(adapter_.items.get(index).getCatId().equalsIgnoreCase("39")){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                        }
                    }

                    // lastSelection is the category 05 memory, kept apart from currentText
                    // (category 04) and textValue (category 01). A match returns before the
                    // refresh, with the item changes already made.
                    if(adapter_.lastSelection.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                        return;
                }else{
                    // 05005 mirrors 05004 with 07 and 08 swapped: 07 is hidden and cleared, while
                    // 06, 08 and 33 to 46 are shown and required.
                    if(adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05005")){
                        int index=0;
                        for(;index<adapter_.items.size();index++){
                            if(adapter_.items.get(index).getCatId().equalsIgnoreCase("07")){
                                BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"N",adapter_,index).setIsMandatory("N");
                                adapter_.items.get(index).setSelectedSubCatId("");
                                adapter_.items.get(index).setValue("");
                            }else if((adapter_.items.get(index).getCatId().equalsIgnoreCase("08"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("06"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("34"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("35"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("36"))){
                                BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                            }else if((adapter_.items.get(index).getCatId().equalsIgnoreCase("37"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("38"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("40"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("41"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("42"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("43"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("44"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("45"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("33"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("46"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("39"))){
                                BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                            }
                        }

                        if(adapter_.lastSelection.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                            return;
                    }else{
                        int index;
                        // 05001, 05002 and 05003 hide every dependent (06, 07, 08 and 33 to 46)
                        // and clear each one's sub-category and value.
                        if((adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05001"))||(adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05002"))||(adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05003"))){
                            index=0;
                            for (;index<adapter_.items.size();index++){
                                if((adapter_.items.get(index).getCatId().equalsIgnoreCase("06"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("07"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("08"))){
                                    BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"N",adapter_,index).setIsMandatory("N");
                                    adapter_.items.get(index).setSelectedSubCatId("");
                                    adapter_.items.get(index).setValue("");
                                }else if((adapter_.items.get(index).getCatId().equalsIgnoreCase("33"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("34"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("35"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("36"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("37"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("38"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("39"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("40"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("41"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("42"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("43"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("45"))||adapter_.items.get(index).getCatId().equalsIgnoreCase("44")||(adapter_.items.get(index).getCatId().equalsIgnoreCase("46"))){
                                    BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"N",adapter_,index).setIsMandatory("N");
                                    adapter_.items.get(index).setSelectedSubCatId("");
                                    adapter_.items.get(index).setValue("");
                                }
                            }

                            // An unchanged value returns here, as in the other sub-category
                            // branches.
                            if (adapter_.lastSelection.equalsIgnoreCase(adapter_.items.get(position).getValue())) {
                                return;
                            }
                        }else if(!adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("")){
                            // Any other non-empty sub-category id leaves all items as they are and
                            // skips both the refresh and the lastSelection update.
                            return;
                        }else{
                            // The empty id from the Select placeholder shows and requires all the
                            // dependents. It does not restore values that an earlier hide cleared.
                            for(index=0;index<adapter_.items.size();index++){
                                if((adapter_.items.get(index).getCatId().equalsIgnoreCase("06"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("07"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("08"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("34"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("35"))){
                                    BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                                }else if((adapter_.items.get(index).getCatId().equalsIgnoreCase("36"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("37"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("38"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("40"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("41"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("42"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("43"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("44"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("45"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("33"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("46"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("39"))){
                                    BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                                }
                            }

                            if (adapter_.lastSelection.equalsIgnoreCase(adapter_.items.get(position).getValue())) {
                                return;
                            }
                        }
                    }
                }

                // Category 05 ends here, so it never reaches the final lines that set currentText.
                adapter.notifyDataSetChanged();
                adapter_.lastSelection = adapter_.items.get(position).getValue();
                return;
            }else if(!adapter_.items.get(position).getCatId().equalsIgnoreCase("04"))
                return;

            // Category 04 under assessment 19 has one dependent set: categories 16 and 27 to 32.
            // 04004, 04005 and the empty id show and require them, while 04001, 04002 and 04003
            // hide and clear them.
            if(adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04004")){
                int index = 0;
                while (index < adapter_.items.size()) {
                    if (adapter_.items.get(index).getCatId().equalsIgnoreCase("16")) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    } else if (adapter_.items.get(index).getCatId().equalsIgnoreCase("27")) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_,index).setIsMandatory("Y");
                    } else if (adapter_.items.get(index).getCatId().equalsIgnoreCase("28")) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }else if (adapter_.items.get(index).getCatId().equalsIgnoreCase("29")) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }else if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("30"))
                            || (adapter_.items.get(index).getCatId().equalsIgnoreCase("31"))
                            || (adapter_.items.get(index).getCatId().equalsIgnoreCase("32"))) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }

                    ++index;
                }

                // currentText holds the category 04 value of the last refresh. A match returns
                // with the item changes already made but without notifyDataSetChanged.
                if (adapter_.currentText.equalsIgnoreCase((adapter_.items.get(position).getValue()))) {
                    return;
                }
            } else if (adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04005")) {
                int index = 0;
                while (index < adapter_.items.size()) {
                    // 04005 applies the same show-and-require step to 16 and 27 to 32 as 04004
                    // does.
                    if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("16")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("27")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("28")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("29")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("30")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("31")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("32"))) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }

                    ++index;
                }

                if (adapter_.currentText.equalsIgnoreCase((adapter_.items.get(position).getValue()))) {
                    return;
                }
            } else if ((!adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04001")) && (!adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04002")) && (!adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04003"))) {
                if (!adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("")) {
                    return;
                }else for (int index = 0; index < adapter_.items.size(); ++index) {
                    // For the empty id, 16 and 27 to 32 become visible and mandatory with their
                    // earlier values kept.
                    if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("16")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("27")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("28")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("29")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("30")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("31")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("32"))) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }
                }

                if (adapter_.currentText.equalsIgnoreCase((adapter_.items.get(position).getValue()))) {
                    return;
                }
            }else {
                // 04001 to 04003: the dependents are hidden, made optional and have their
                // sub-category and value blanked.
                for (int index = 0; index < adapter_.items.size(); index++) {
                    if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("16")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("27")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("28")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("29")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("30")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("31")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("32"))) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "N", adapter_, index).setIsMandatory("N");
                        adapter_.items.get(index).setSelectedSubCatId("");
                        adapter_.items.get(index).setValue("");
                    }
                }

                if(adapter_.currentText.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                    return;
            }
        }else{
            // For any other assessment, category 05 uses a narrower dependent set: 06, 07, 08, 39
            // to 44 and 46. Categories 33 to 38 and 45 are not touched by this branch.
            if(adapter_.items.get(position).getCatId().equalsIgnoreCase("05")){
                // 05004 hides and clears 08 and shows 07 and the rest of the set as required.
                // 05005 below does the same with 07 hidden instead of 08.
                if(adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05004")){
                    for(int index=0;index<adapter_.items.size();index++){
                        if(adapter_.items.get(index).getCatId().equalsIgnoreCase("08")){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"N",adapter_,index).setIsMandatory("N");
                            adapter_.items.get(index).setSelectedSubCatId("");
                            adapter_.items.get(index).setValue("");
                        }else if(adapter_.items.get(index).getCatId().equalsIgnoreCase("07")){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                        }else if((adapter_.items.get(index).getCatId().equalsIgnoreCase("06"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("40"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("41"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("42"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("43"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("44"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("46"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("39"))){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                        }
                    }

                    // Unchanged value compared with lastSelection: return before the refresh.
                    if(adapter_.lastSelection.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                        return;
                }else if(adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05005")){
                    for(int index=0;index<adapter_.items.size();index++){
                        if(adapter_.items.get(index).getCatId().equalsIgnoreCase("07")){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"N",adapter_,index).setIsMandatory("N");
                            adapter_.items.get(index).setSelectedSubCatId("");
                            adapter_.items.get(index).setValue("");
                        }else if((adapter_.items.get(index).getCatId().equalsIgnoreCase("08"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("06"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("40"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("41"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("42"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("43"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("44"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("46"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("39"))){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                        }
                    }

                    if(adapter_.lastSelection.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                        return;
                }else if(!adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05001") && !adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05002") && !adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("05003")){
                    if(!adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("")){
                        return;
                    }

                    for(int index=0;index<adapter_.items.size();index++){
                        if((adapter_.items.get(index).getCatId().equalsIgnoreCase("06"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("07"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("08"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("40"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("41"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("42"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("43"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("44"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("46"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("39"))){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"Y",adapter_,index).setIsMandatory("Y");
                        }
                    }

                    if(adapter_.lastSelection.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                        return;
                }else{
                    // 05001, 05002 and 05003 hide every dependent in the set and blank its
                    // sub-category and value.
                    for(int index=0;index<adapter_.items.size();index++){
                        if((adapter_.items.get(index).getCatId().equalsIgnoreCase("06"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("07"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("08"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("39"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("40"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("41"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("42"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("43"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("44"))||(adapter_.items.get(index).getCatId().equalsIgnoreCase("46"))){
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index),"N",adapter_,index).setIsMandatory("N");
                            adapter_.items.get(index).setSelectedSubCatId("");
                            adapter_.items.get(index).setValue("");
                        }
                    }

                    if(adapter_.lastSelection.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                        return;
                }

                // As under assessment 19, category 05 records lastSelection and returns here
                // without touching currentText.
                adapter.notifyDataSetChanged();
                adapter_.lastSelection = adapter_.items.get(position).getValue();
                return;
            }else if(!adapter_.items.get(position).getCatId().equalsIgnoreCase("04"))
                return;

            int index;
            // For other assessments, category 04 adds categories 33 to 38 and 45 to the dependents
            // 16 and 27 to 32. For example, 04004 shows and requires every one of 16, 27 to 38 and
            // 45.
            if((adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04004"))){
                index = 0;
                while (index < adapter_.items.size()) {
                    if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("16")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("27"))) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    } else if (adapter_.items.get(index).getCatId().equalsIgnoreCase("28")) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }else if (adapter_.items.get(index).getCatId().equalsIgnoreCase("29")) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }else if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("30")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("31")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("32"))) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }else if (adapter_.items.get(index).getCatId().equalsIgnoreCase("34")) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }else if (adapter_.items.get(index).getCatId().equalsIgnoreCase("35")) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }else if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("36")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("37")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("38")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("45")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("33"))) {
                        BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                    }

                    index++;
                }

                // Unchanged value compared with currentText: return before the refresh.
                if (adapter_.currentText.equalsIgnoreCase((adapter_.items.get(position).getValue()))) {
                    return;
                }
            }else {
                // 04005 shows and requires the same set except category 33, whose visibility and
                // mandatory flag stay as they were.
                if (adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04005")) {
                    index = 0;
                    while (index < adapter_.items.size()) {
                        if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("16")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("27")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("28")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("29")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("30")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("31")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("32")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("34")) || adapter_.items.get(index).getCatId().equalsIgnoreCase("35") || (adapter_.items.get(index).getCatId().equalsIgnoreCase("36")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("37")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("38")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("45"))) {
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                        }
                        index++;
                    }

                    if (adapter_.currentText.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                        return;
                }else if (!adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04001") && !adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04002") && !adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("04003")) {
                    if (!adapter_.items.get(position).getSelectedSubCatId().equalsIgnoreCase("")) {
                        return;
                    }

                    for (index = 0; index < adapter_.items.size(); index++) {
                        if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("16")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("27")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("28")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("29")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("30")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("31")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("32")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("34")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("35")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("36")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("37")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("38")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("45")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("33"))) {
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "Y", adapter_, index).setIsMandatory("Y");
                        }
                    }

                    if (adapter_.currentText.equalsIgnoreCase(adapter_.items.get(position).getValue()))
                        return;
                }else {
                    // 04001 to 04003 hide and make optional 16, 27 to 38 and 45, blanking each
                    // one's sub-category and value.
                    for (index = 0; index < adapter_.items.size(); index++) {
                        if ((adapter_.items.get(index).getCatId().equalsIgnoreCase("16")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("27")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("28")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("29")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("30")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("31")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("32")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("33")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("34")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("35")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("36")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("37")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("38")) || (adapter_.items.get(index).getCatId().equalsIgnoreCase("45"))) {
                            BaselineQuestionVisibility.updateDetails(adapter_.items.get(index), "N", adapter_, index).setIsMandatory("N");
                            adapter_.items.get(index).setSelectedSubCatId("");
                            adapter_.items.get(index).setValue("");
                        }
                    }

                    if (adapter_.currentText.equalsIgnoreCase(adapter_.items.get(position).getValue())) {
                        return;
                    }
                }
            }
        }
        // Only category 04 paths reach this point, under either assessment, and only when the
        // value differs from currentText. The refresh makes the new visibility appear, and
        // currentText then guards the next repeat of the same value.
        adapter.notifyDataSetChanged();
        adapter_.currentText = adapter_.items.get(position).getValue();
    }
}
