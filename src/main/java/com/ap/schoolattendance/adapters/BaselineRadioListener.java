/*
 * Records a radio-group answer on the adapter's row at position. On each check change it gathers,
 * in list order, the option values and sub-category ids whose catId equals the row's catId. It
 * maps the checked button to a fixed index into them and writes that value and id onto the row's
 * BaselineDetails. kind 0 serves the can/cannot pair and any other kind the NA/WA/CA trio.
 */
package com.ap.schoolattendance.adapters;

import android.widget.RadioGroup;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineDetails;
import com.ap.schoolattendance.beans.OtherDetails;

import java.util.ArrayList;

public final class BaselineRadioListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * position is fixed when the listener is built and indexes assessmentDetailsList on every
     * callback.
     */
    public BaselineRadioListener(BaselineAssessmentAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    public final BaselineAssessmentAdapter adapter;
    public final int position;
    public final int kind;
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (kind) {
            case 0:
                // Two-option question: collect the options of this category, then pick the checked one
                this.adapter.otherRadioDataList = new ArrayList<>();
                // subCatIds grows in step with the option list, so index n in one matches index n
                // in the other.
                ArrayList subCatIds = new ArrayList();
                for (int i = 0; i < this.adapter.otherAssessmentDetailsList.size(); i++) {
                    if (((OtherDetails) this.adapter.otherAssessmentDetailsList.get(i)).getCatId().equals(((BaselineDetails) this.adapter.assessmentDetailsList.get(this.position)).getCatId())) {
                        this.adapter.otherRadioDataList.add(((OtherDetails) this.adapter.otherAssessmentDetailsList.get(i)).getValue());
                        subCatIds.add(((OtherDetails) this.adapter.otherAssessmentDetailsList.get(i)).getSubCatId());
                    }
                }
                String subCatId = "";
                String value = subCatId;
                // If no option shares the row's catId, value and subCatId stay empty and are still
                // written below, so the row's earlier answer is cleared.
                if (this.adapter.otherRadioDataList.size() > 0 && this.adapter.otherRadioDataList != null) {
                    // can_radio takes the first matching option and cannot_radio the second. With
                    // only one match, cannot_radio makes get(1) throw IndexOutOfBoundsException.
                    if (R.id.can_radio == checkedId) {
                        value = (String) this.adapter.otherRadioDataList.get(0);
                        subCatId = (String) subCatIds.get(0);
                    } else if (R.id.cannot_radio == checkedId) {
                        value = (String) this.adapter.otherRadioDataList.get(1);
                        subCatId = (String) subCatIds.get(1);
                    } else {
                        // Any other id, such as -1 after clearCheck, stores an empty value, and
                        // subCatId is already empty.
                        value = "";
                    }
                }
                ((BaselineDetails) this.adapter.assessmentDetailsList.get(this.position)).setValue(value);
                ((BaselineDetails) this.adapter.assessmentDetailsList.get(this.position)).setSelectedSubCatId(subCatId);
                return;
            default:
                // Three-option question: not attempted, wrong answer, correct answer
                this.adapter.otherThreeRadioDataList = new ArrayList<>();
                ArrayList threeSubCatIds = new ArrayList();
                for (int i = 0; i < this.adapter.otherAssessmentDetailsList.size(); i++) {
                    if (((OtherDetails) this.adapter.otherAssessmentDetailsList.get(i)).getCatId().equals(((BaselineDetails) this.adapter.assessmentDetailsList.get(this.position)).getCatId())) {
                        this.adapter.otherThreeRadioDataList.add(((OtherDetails) this.adapter.otherAssessmentDetailsList.get(i)).getValue());
                        threeSubCatIds.add(((OtherDetails) this.adapter.otherAssessmentDetailsList.get(i)).getSubCatId());
                    }
                }
                String threeValue = "";
                String threeSubCatId = threeValue;
                if (this.adapter.otherThreeRadioDataList.size() > 0 && this.adapter.otherThreeRadioDataList != null) {
                    // radio_NA, radio_WA and radio_CA map to indexes 0, 1 and 2, so the trio needs
                    // at least three matching options. An unmatched id leaves both strings empty,
                    // and the row is cleared.
                    if (R.id.radio_NA == checkedId) {
                        threeValue = (String) this.adapter.otherThreeRadioDataList.get(0);
                        threeSubCatId = (String) threeSubCatIds.get(0);
                    } else if (R.id.radio_WA == checkedId) {
                        threeValue = (String) this.adapter.otherThreeRadioDataList.get(1);
                        threeSubCatId = (String) threeSubCatIds.get(1);
                    } else if (R.id.radio_CA == checkedId) {
                        threeValue = (String) this.adapter.otherThreeRadioDataList.get(2);
                        threeSubCatId = (String) threeSubCatIds.get(2);
                    }
                }
                ((BaselineDetails) this.adapter.assessmentDetailsList.get(this.position)).setValue(threeValue);
                ((BaselineDetails) this.adapter.assessmentDetailsList.get(this.position)).setSelectedSubCatId(threeSubCatId);
                return;
        }
    }

}
