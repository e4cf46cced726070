package com.ap.schoolattendance.workflow;

import android.view.View;

import com.ap.schoolattendance.adapters.CalriNexNestedRecyclerViewAdapter;

/**
 * Shared click handler of list rows and their buttons (another build's name for one): mode picks
 * what a click does with this$0 (the adapter or screen) and holder (its row). Each caller's mode
 * is handled here once that caller is in the build.
 */
public final class LoginActivity$3 implements View.OnClickListener {
    public final int mode;
    public final Object this$0;
    public final Object holder;

    public LoginActivity$3(int mode, Object this$0, Object holder) {
        this.mode = mode;
        this.this$0 = this$0;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 5: {
                // A picture row of the observation questions: the fragment that set the adapter's
                // result listener takes the picture for this row into its image view.
                CalriNexNestedRecyclerViewAdapter adapter = (CalriNexNestedRecyclerViewAdapter) this$0;
                CalriNexNestedRecyclerViewAdapter.MyViewHolder row = (CalriNexNestedRecyclerViewAdapter.MyViewHolder) holder;
                if (adapter.mResultListener != null) {
                    adapter.mResultListener.invoke(row.getAdapterPosition(), row.cameraIv);
                }
                break;
            }
            default:
                break;
        }
    }
}
