package com.ap.schoolattendance.workflow;

/**
 * The screen a school inspections list hands a tapped inspection to.
 */
public interface InspectionItemClickListener {
    void openInspectionData(String inspectionId, String schoolId, String inspectionTime);
}
