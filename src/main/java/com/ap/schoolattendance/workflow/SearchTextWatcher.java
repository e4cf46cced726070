package com.ap.schoolattendance.workflow;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared text watcher of the search and scan fields: mode picks
 * which of owner's lists the typed text filters or which scan it completes. Each caller's mode
 * is handled here once that caller is in the build.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final Object owner;
    public final int mode;

    public SearchTextWatcher(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 9: {
                // The tablet tagging student list: the rows whose student matches the typed text.
                TabTaggingStudentListActivity activity = (TabTaggingStudentListActivity) this.owner;
                activity.searchText = s.toString().trim();
                if (activity.adapter != null) {
                    activity.adapter.filter(activity.searchText);
                }
                break;
            }
            default:
                break;
        }
    }
}
