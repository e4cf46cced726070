package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.beans.AllSchoolList;
import com.ap.schoolattendance.beans.Schools;
import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;

import java.util.function.Consumer;

/**
 * Mode and target type must match, or the casts throw: mode 0 needs the activity, 1 a
 * CRPResponseHandler.
 */
public final class ItemAddConsumer implements Consumer {
  private final Object target;
  private final int classId;

  public ItemAddConsumer(Object target, int classId) {
    this.classId = classId;
    this.target = target;
  }

  @Override
  public final void accept(Object t) {
    switch (classId) {
      case 0:
        CRPStudentRegistrationActivity activity = (CRPStudentRegistrationActivity) target;
        StudentsData studentsData = (StudentsData) t;
        // Rows are skipped while no class is selected. Class ids match case-insensitively.
        if (activity.selectedClassId != null && activity.selectedClassId.equalsIgnoreCase(studentsData.getClassId())) {
          activity.studentItemList.add(new SearchableDropdownItemPojo(studentsData.getStudentId(), studentsData.getStudentName()));
        }
        break;
      case 1:
        ((CRPResponseHandler) target).owner.schoolItemList.add(new SearchableDropdownItemPojo(((Schools) t).getSchoolId(), ((Schools) t).getSchoolName()));
        break;
      // Any other mode was the RTE capture screen's school-list reply of another build
      // (src/pending ItemAddConsumer.2.java); this build's screen fills its schools itself.
      default:
        break;
    }
  }
}
