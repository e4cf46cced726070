// Piece of QuestionFragmentTextWatcher.afterTextChanged: its last branch (classId 25 and above), for
// TISEmployeeListFragment, whose adapter (PojoAdapter) has no filter(String) in this build.
            else -> {
                val teacherAdapter = target as TISEmployeeListFragment
                if(teacherAdapter.tisEmployeeListAdapter != null) {
                    val searchQuery = s.toString().trim { it <= ' ' }
                    // The same delegation as the activity branch, for the fragment's adapter.
                    teacherAdapter.tisEmployeeListAdapter.filter(searchQuery)
                }
            }
