package com.ap.schoolattendance.workflow.ptm;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.workflow.ClickActionHandler;

import app.listeners2.CaptureVideoClickListener;
import kotlin.jvm.internal.Intrinsics;


public final class CaptureVideoImagesPtmActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture_video_images_ptm);

        TextView headerText =findViewById(R.id.header_text_lr);

        Bundle bundle = this.getIntent().getExtras();

        // With no extras the header is set to null and shows empty.
        headerText.setText(bundle ==null? null:bundle.getString("ModuleName"));

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Inflate the dialog layout
        View dialogView = LayoutInflater.from(this).inflate(R.layout.sub_modules_dialog, viewGroup, false);

        // Create the alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Create the alert dialog
        Dialog moduleAlertDialog = builder.create();
        Window window = moduleAlertDialog.getWindow();
        // the dialog window is expected to be present
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is not cancelable, so back press and outside touches leave it open. Only the
        // close button's handler (22) is wired to dismiss it.
        moduleAlertDialog.setCancelable(false);
        // Show the dialog only if it's not already showing
        if (!isFinishing() && !moduleAlertDialog.isShowing()) {
            moduleAlertDialog.show();
        }

        RelativeLayout mainOne =dialogView.findViewById(R.id.relative1);
        RelativeLayout mainTwo = dialogView.findViewById(R.id.relative2);
        TextView mainOneName = dialogView.findViewById(R.id.module1);
        TextView mainTwoName = dialogView.findViewById(R.id.module2);
        ImageView close = dialogView.findViewById(R.id.close_btn);

        mainOneName.setText("Video");
        mainTwoName.setText("Photos");
        // The "Photos" row passes 0 and the "Video" row passes 1, so the index does not follow the
        // row order. Keep each index paired with its label if the rows are swapped.
        mainTwo.setOnClickListener(new CaptureVideoClickListener(this, 0));
        mainOne.setOnClickListener(new CaptureVideoClickListener(this, 1));
        close.setOnClickListener(new ClickActionHandler(22, this, moduleAlertDialog));
    }
}
