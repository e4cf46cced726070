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

/**
 * One click handler shared by several views, chosen by mode. Mode 0 closes the documents sheet, 1
 * opens it, 2 opens notifications, and any other mode calls handleMenuClick.
 */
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
                // This relies on bottomSheet having been built by mode 1. Here mode 0 is only
                // attached to that sheet's own close icon.
                mainActivity.bottomSheet.dismiss();
                break;
            case 1:
                ArrayList documents = mainActivity.documents;
                // With a null or empty document list nothing opens at all, not even an empty
                // sheet.
                if (documents != null && documents.size() > 0)
                {
                    // A new sheet replaces the field on every open, so the mode 0 close icon
                    // always dismisses the latest sheet.
                    mainActivity.bottomSheet = new BottomSheetDialog(mainActivity, R.style.BottomSheetDialogSlideAnim);
                    mainActivity.bottomSheet.setContentView(R.layout.bottom_sheet_imp_documents);
                    mainActivity.bottomSheet.setCanceledOnTouchOutside(true);
                    mainActivity.bottomSheet.setCancelable(true);
                    mainActivity.bottomSheet.setDismissWithAnimation(true);
                    RecyclerView documentsRecycler = (RecyclerView) mainActivity.bottomSheet.findViewById(R.id.documentsRcv);
                    ((ImageView) mainActivity.bottomSheet.findViewById(R.id.close_bottom_sheet_img)).setOnClickListener(new MainActivityClickListener(mainActivity, 0));
                    if (mainActivity.documents != null && mainActivity.documents.size() > 0)
                    {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity.getApplicationContext());
                        DocumentListAdapter adapter = new DocumentListAdapter(mainActivity.documents, mainActivity, 0);
                        // The activity receives the adapter's item callbacks.
                        adapter.callback = mainActivity;
                        documentsRecycler.setLayoutManager(layoutManager);
                        documentsRecycler.setAdapter(adapter);
                    }
                    mainActivity.bottomSheet.show();
                }
                break;
            case 2:
                Intent intent = new Intent(mainActivity, NotificationListActivity.class);
                // CLEAR_TOP finishes any activities above an existing notification screen in the
                // task instead of stacking them under a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(intent);
                break;
            default:
                mainActivity.handleMenuClick();
                break;
        }
    }
}
