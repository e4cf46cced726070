// Piece of StudentMarksEntryActivity.onCreate (the proceed button, once class, subject and section are
// chosen) from another build: it opened DescriptiveSubjectMarksActivity with the exam and results dates
// and the marks card frozen flag from GlobalDeclarations; neither that screen nor those globals are in the
// first commit. This build proceeds as the marks entry of OwnerClickListener (17) does: to the students.
                // The date and frozen extras are copied from GlobalDeclarations at the moment of
                // the tap.
                Intent intent = new Intent(StudentMarksEntryActivity.this, DescriptiveSubjectMarksActivity.class);
                intent.putExtra("ExamStartDate", GlobalDeclarations.examStartDate);
                intent.putExtra("ExamEndDate", GlobalDeclarations.examEndDate);
                intent.putExtra("ResultsMarksEnteredDate", GlobalDeclarations.resultsMarksEnteredDate);
                intent.putExtra("ResultsGeneratedDate", GlobalDeclarations.resultsGeneratedDate);
                intent.putExtra("StudentMarkscardFrozen", GlobalDeclarations.studentMarkscardFrozen);
                intent.putExtra("ExamType", GlobalDeclarations.examType);
                startActivity(intent);
