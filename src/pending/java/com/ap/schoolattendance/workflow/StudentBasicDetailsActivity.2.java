// Piece of StudentBasicDetailsActivity.onCreate from another build of the app (a parent/teacher app):
// its home button opened ParentDashboardActivity or TeacherDashboardActivity by GlobalDeclarations.user_type,
// the teachers list button TeachersListActivity and the submit button AddStudentSubjectActivity; none of
// these screens (nor user_type) is in the first commit, so this build's home button opens the app's home.
        home_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // user_type is not loaded in this method and must already be non-null, or
                // equalsIgnoreCase throws. CLEAR_TOP removes any activities above an existing
                // dashboard instance, and finish() also closes this screen.
                if (GlobalDeclarations.user_type.equalsIgnoreCase("Parent")) {
                    Intent intent = new Intent(getApplicationContext(), ParentDashboardActivity.class);
                    finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), TeacherDashboardActivity.class);
                    finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

            }
        });


          teachers_list_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Intent intent= new Intent(StudentBasicDetailsActivity.this,TeachersListActivity.class);
                startActivity(intent);
            }
        });


   submitBtn.setOnClickListener(v -> {
            Intent intent=new Intent(StudentBasicDetailsActivity.this,AddStudentSubjectActivity.class);
            startActivity(intent);
        });
