/*
 * Handles clicks for MainActivity, chosen by mode: 0 closes the documents bottom sheet, 1 builds
 * and shows that sheet listing cachedPojos, 2 opens the notification list, and any other mode asks
 * to log out. The sheet lives in mainActivity.bottomSheetDialog. The sheet's close icon gets a
 * mode-0 instance, which therefore dismisses the dialog that mode 1 just created.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DocumentListAdapter;

import com.ap.schoolattendance.FCM.NotificationListActivity;
import com.ap.schoolattendance.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class MainActivityClickListener implements View.OnClickListener
{
    public final int mode;
    public final MainActivity mainActivity;

    public MainActivityClickListener(MainActivity mainActivity, int mode)
    {
        this.mode = mode;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View v)
    {
        switch(mode)
        {
            case 0:
                // Mode 0 relies on bottomSheetDialog already being set. This class attaches mode 0
                // only to the close icon of a sheet built by mode 1.
                mainActivity.bottomSheetDialog.dismiss();
                break;
            case 1:
                ArrayList documents = mainActivity.cachedPojos;
                // When the list is null or empty, the click does nothing and no sheet is built.
                if (documents != null && documents.size() > 0)
                {
                    // Each click builds a new dialog and replaces the field, so the close icon and
                    // later mode-0 clicks act on this latest sheet.
                    mainActivity.bottomSheetDialog = new BottomSheetDialog(mainActivity, R.style.BottomSheetDialogSlideAnim);
                    mainActivity.bottomSheetDialog.setContentView(R.layout.bottom_sheet_imp_documents);
                    mainActivity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                    mainActivity.bottomSheetDialog.setCancelable(true);
                    mainActivity.bottomSheetDialog.setDismissWithAnimation(true);
                    RecyclerView documentsRecycler = (RecyclerView) mainActivity.bottomSheetDialog.findViewById(R.id.documentsRcv);
                    ((ImageView) mainActivity.bottomSheetDialog.findViewById(R.id.close_bottom_sheet_img)).setOnClickListener(new MainActivityClickListener(mainActivity, 0));
                    if (mainActivity.cachedPojos != null && mainActivity.cachedPojos.size() > 0)
                    {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity.getApplicationContext());
                        DocumentListAdapter adapter = new DocumentListAdapter(mainActivity.cachedPojos, mainActivity, 0);
                        // The adapter's listener is the activity itself, so events from the
                        // document list reach MainActivity.
                        adapter.listener = mainActivity;
                        documentsRecycler.setLayoutManager(layoutManager);
                        documentsRecycler.setAdapter(adapter);
                    }
                    mainActivity.bottomSheetDialog.show();
                }
                break;
            case 2:
                Intent intent = new Intent(mainActivity, NotificationListActivity.class);
                // With CLEAR_TOP, if NotificationListActivity is already in the task, the
                // activities above it are removed and that instance is brought forward rather than
                // a second one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(intent);
                break;
            default:
                mainActivity.showLogoutDialog();
                break;
        }
    }
}
