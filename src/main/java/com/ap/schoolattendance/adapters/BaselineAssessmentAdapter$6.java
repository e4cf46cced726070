package com.ap.schoolattendance.adapters;

import android.widget.RadioGroup;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.BaselineDetails;
import com.ap.schoolattendance.beans.OtherDetails;

import java.util.ArrayList;

public final class BaselineAssessmentAdapter$6 implements RadioGroup.OnCheckedChangeListener {

    public BaselineAssessmentAdapter$6(BaselineAssessmentAdapter baselineAssessmentAdapter, int position, int classId) {
        this$0 = baselineAssessmentAdapter;
        val$position = position;
        $r8$classId = classId;
    }

    public final BaselineAssessmentAdapter this$0;
    public final int val$position;
    public final int $r8$classId;
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch ($r8$classId) {
            case 0:
                // Two-option question: collect the options of this category, then pick the checked one
                this.this$0.otherRadioDataList = new ArrayList<>();
                ArrayList subCatIds = new ArrayList();
                for (int i = 0; i < this.this$0.otherAssessmentDetailsList.size(); i++) {
                    if (((OtherDetails) this.this$0.otherAssessmentDetailsList.get(i)).getCatId().equals(((BaselineDetails) this.this$0.assessmentDetailsList.get(this.val$position)).getCatId())) {
                        this.this$0.otherRadioDataList.add(((OtherDetails) this.this$0.otherAssessmentDetailsList.get(i)).getValue());
                        subCatIds.add(((OtherDetails) this.this$0.otherAssessmentDetailsList.get(i)).getSubCatId());
                    }
                }
                String subCatId = "";
                String value = subCatId;
                if (this.this$0.otherRadioDataList.size() > 0 && this.this$0.otherRadioDataList != null) {
                    if (R.id.can_radio == checkedId) {
                        value = (String) this.this$0.otherRadioDataList.get(0);
                        subCatId = (String) subCatIds.get(0);
                    } else if (R.id.cannot_radio == checkedId) {
                        value = (String) this.this$0.otherRadioDataList.get(1);
                        subCatId = (String) subCatIds.get(1);
                    } else {
                        value = "";
                    }
                }
                ((BaselineDetails) this.this$0.assessmentDetailsList.get(this.val$position)).setValue(value);
                ((BaselineDetails) this.this$0.assessmentDetailsList.get(this.val$position)).setSelectedSubCatId(subCatId);
                return;
            default:
                // Three-option question: not attempted, wrong answer, correct answer
                this.this$0.otherThreeRadioDataList = new ArrayList<>();
                ArrayList threeSubCatIds = new ArrayList();
                for (int i = 0; i < this.this$0.otherAssessmentDetailsList.size(); i++) {
                    if (((OtherDetails) this.this$0.otherAssessmentDetailsList.get(i)).getCatId().equals(((BaselineDetails) this.this$0.assessmentDetailsList.get(this.val$position)).getCatId())) {
                        this.this$0.otherThreeRadioDataList.add(((OtherDetails) this.this$0.otherAssessmentDetailsList.get(i)).getValue());
                        threeSubCatIds.add(((OtherDetails) this.this$0.otherAssessmentDetailsList.get(i)).getSubCatId());
                    }
                }
                String threeValue = "";
                String threeSubCatId = threeValue;
                if (this.this$0.otherThreeRadioDataList.size() > 0 && this.this$0.otherThreeRadioDataList != null) {
                    if (R.id.radio_NA == checkedId) {
                        threeValue = (String) this.this$0.otherThreeRadioDataList.get(0);
                        threeSubCatId = (String) threeSubCatIds.get(0);
                    } else if (R.id.radio_WA == checkedId) {
                        threeValue = (String) this.this$0.otherThreeRadioDataList.get(1);
                        threeSubCatId = (String) threeSubCatIds.get(1);
                    } else if (R.id.radio_CA == checkedId) {
                        threeValue = (String) this.this$0.otherThreeRadioDataList.get(2);
                        threeSubCatId = (String) threeSubCatIds.get(2);
                    }
                }
                ((BaselineDetails) this.this$0.assessmentDetailsList.get(this.val$position)).setValue(threeValue);
                ((BaselineDetails) this.this$0.assessmentDetailsList.get(this.val$position)).setSelectedSubCatId(threeSubCatId);
                return;
        }
    }

}
