/*
 * Handles the clicks on the CalriNex preview screen, with the action code fixed at construction
 * choosing the behaviour. Code 0 closes the screen, code 1 returns to MainActivity, codes 2 and 3
 * jump the observation list to its last entry, and any other code opens a yes/no confirmation
 * before submitting. The activity field is public, and the yes button's listener is given this
 * object itself.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations;

import android.app.Dialog;
import android.content.Intent;

import android.graphics.Color;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.DialogButtonClickListener;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;

import app.dialogs.TypedHolder;

public final class CalriNexPreviewClickListener implements android.view.View.OnClickListener {

    public final CalriNexMainPreviewActivity activity;
    private final int action;

    public CalriNexPreviewClickListener(CalriNexMainPreviewActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(android.view.View v) {
        final CalriNexMainPreviewActivity vm = activity;
        switch (action) {
            case 0: {
                vm.finish();
            }
            break;

            case 1: {
                Intent i = new Intent(vm, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing MainActivity in
                // the task, so the user lands back on the main screen instead of another copy
                // stacked on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                vm.startActivity(i);
            }
            break;

            case 2: {
                androidx.recyclerview.widget.LinearLayoutManager llm = (androidx.recyclerview.widget.LinearLayoutManager) vm.observationRecycler.getLayoutManager();
                // Offset 0 aligns the target item's top with the list's top edge; with 10
                // observations this targets index 9. Without a layout manager nothing scrolls.
                if (llm != null) llm.scrollToPositionWithOffset(vm.observations.size() - 1, 0);
            }
            break;

            case 3: {
                androidx.recyclerview.widget.LinearLayoutManager llm = (androidx.recyclerview.widget.LinearLayoutManager) vm.observationRecycler.getLayoutManager();
                if (llm != null) llm.scrollToPositionWithOffset(vm.observations.size() - 1, 0);
            }
            break;

            default: {
                new TypedHolder(11);
                final Dialog dialog = TypedHolder.showCustomAlert(vm, "Are you sure want to submit?");
                androidx.appcompat.widget.AppCompatButton yesBtn = (androidx.appcompat.widget.AppCompatButton) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, R.id.yes);
                androidx.appcompat.widget.AppCompatButton noBtn = dialog.findViewById(R.id.no);
                // Each button gets its own listener holding the dialog; the yes listener also
                // receives this object, through which the preview activity can be reached.
                noBtn.setOnClickListener(new DialogButtonClickListener(dialog, 24));
                yesBtn.setOnClickListener(new ActionClickListener(11, this, dialog));
            }
            break;
        }
    }
}
