/*
 * Adds dropdown items to the registration activity, reached through the handler's owner, from
 * StudentsData roster entries. Mode 0 adds a class item for each entry it is given, and the caller
 * passes one entry per class. Any other mode adds a student item only when the entry's class id
 * equals selectedClassId, ignoring case.
 */
package com.ap.schoolattendance.workflow;

import com.ap.schoolattendance.beans.StudentsData;
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo;

import java.util.function.Consumer;

public final class ClassItemConsumer implements Consumer {
  private final CRPResponseHandler handler;
  private final int classId;

  public ClassItemConsumer(CRPResponseHandler handler, int classId) {
    this.classId = classId;
    this.handler = handler;
  }

  @Override
  public final void accept(Object t) {
    switch (classId) {
      case 0:
        handler.owner.classItemList.add(new SearchableDropdownItemPojo(((StudentsData) t).getClassId(), ((StudentsData) t).getClassName()));
        break;
      default:
        CRPStudentRegistrationActivity owner = handler.owner;
        // selectedClassId is the receiver here, so the caller must check it is non-null first, as
        // the roster reply does.
        if (owner.selectedClassId.equalsIgnoreCase(((StudentsData) t).getClassId())) {
          owner.studentItemList.add(new SearchableDropdownItemPojo(((StudentsData) t).getStudentId(), ((StudentsData) t).getStudentName()));
        }
        break;
    }
  }
}
