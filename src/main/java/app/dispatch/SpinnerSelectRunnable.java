package app.dispatch;

import android.widget.AdapterView;

import app.audit.ui.ItemSelectionListener;
import app.audit.ui.QuestionViewHolder;

/**
 * Work posted to a row's view to run after the bind: kind picks it. Kind 6: an audit
 * sub-question's option spinner gets its selection listener back once the restored selection
 * has been applied, so restoring it is not taken for the user's choice.
 */
public final class SpinnerSelectRunnable implements Runnable {
    public final Object adapter;
    public final Object holder;
    public final int position;
    public final int kind;

    public SpinnerSelectRunnable(Object adapter, Object holder, int position, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                AdapterView.OnItemSelectedListener listener = new ItemSelectionListener(adapter, position, holder, 0);
                ((QuestionViewHolder) holder).spinner.setOnItemSelectedListener(listener);
                break;
            }
            default:
                break;
        }
    }
}
