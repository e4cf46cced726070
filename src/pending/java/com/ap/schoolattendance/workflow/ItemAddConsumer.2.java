// Piece of ItemAddConsumer.accept: its default mode, for the school-list reply of another build of
// RTEStudentDetailsCaptureActivity (a nested SchoolListCallback with AllSchoolList rows); this build's
// screen reads its schools reply in place and nothing constructs ItemAddConsumer with that mode.
      default:
        ((RTEStudentDetailsCaptureActivity.SchoolListCallback) target).owner.schoolsList.add(new SearchableDropdownItemPojo(((AllSchoolList) t).getSchoolId(), ((AllSchoolList) t).getSchoolName()));
        break;
