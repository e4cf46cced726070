package com.ap.schoolattendance.db;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/** Dialog set-up shared by the app's custom alerts. */
public final class ViewHelper {

    /** Gives the dialog's window a background of the given colour and returns the dialog's view of that id. */
    public static View obtainView(int backgroundColor, Window window, Dialog dialog, int id) {
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return dialog.findViewById(id);
    }
}
