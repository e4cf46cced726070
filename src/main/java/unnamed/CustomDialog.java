/*
 * Builds a platform AlertDialog from DialogParams. setTitle and setMessage resolve resource ids
 * through the context into params, and create() copies the title, the message, the cancelable flag
 * and, when its text is set, the positive button into an AlertDialog.Builder.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog whose builder keeps its settings in a DialogParams that the screen fills in.
 */
public final class CustomDialog {
    private CustomDialog() {
    }

    public static final class Builder {
        public final DialogParams params = new DialogParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            params.title = context.getText(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            params.message = context.getText(messageId);
            return this;
        }

        public AlertDialog create() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(params.title)
                    .setMessage(params.message)
                    .setCancelable(params.cancelable);
            // With no positive text set, the dialog gets no positive button, even if a listener is
            // set.
            if (params.positiveButtonText != null) {
                builder.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
            }
            return builder.create();
        }
    }
}
