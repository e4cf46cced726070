/*
 * Lists the plant records passed in through intent extras for one student and class. It also
 * offers two static image helpers: one draws a QR code into a bitmap, the other renders a view at
 * a fixed page width. onCreate reads the optional extras and, when "PlantData" is present, shows
 * the list through ClassAdapter in mode 10. The add button is shown only when the first record's
 * flag equals "Y", ignoring case. Finally the school ID, user name, version and session ID are
 * reloaded from encrypted preferences into GlobalDeclarations.
 */
package com.ap.schoolattendance.workflow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ClassAdapter;
import app.listeners.DispatchClickListener;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.Datum;
import com.ap.schoolattendance.encryption.Decrypt;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import android.content.Context;

public class PlantDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView plantsRv;
    public ImageView addImage;
    public ImageView backArrowButton, homeButton;
    public String moduleName, studentId, classId;
    public ArrayList plantData = new ArrayList();

    /**
     * Returns null when encoding throws WriterException, so callers must handle a null bitmap.
     */
    public static Bitmap generateQrCode(int width, int height, String content) {
        QRCodeWriter qRCodeWriter = new QRCodeWriter();
        try {
            // The matrix is sized to width by height, so each x and y below maps one matrix cell
            // to one pixel.
            BitMatrix encode = qRCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height);
            // RGB_565 stores no alpha channel, which is enough for black and white.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Pixels are set one call at a time; a 500 by 500 code takes 250,000 setPixel
                    // calls.
                    createBitmap.setPixel(x, y, encode.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return createBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Renders the view at a fixed width of 595 px, height at most maxHeight
    public static Bitmap viewToBitmap(View view, int maxHeight) {
        // A view that wants 900 px with maxHeight 842 is measured at 842.
        view.measure(View.MeasureSpec.makeMeasureSpec(595, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
        // Layout uses the measured height, so the view is placed at the capped size rather than
        // the size it asked for.
        view.layout(0, 0, 595, view.getMeasuredHeight());
        // ARGB_8888 takes 4 bytes per pixel, so a 595 by 842 render needs 595 × 842 × 4 =
        // 2,003,960 bytes.
        Bitmap createBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_plant_details);
        TextView headerText = findViewById(R.id.header_text_lr);
        this.addImage = findViewById(R.id.addTv);
        this.backArrowButton = findViewById(R.id.back_arrow_button);
        this.homeButton = findViewById(R.id.home_button);
        this.plantsRv = findViewById(R.id.plantsRcv);
        this.plantsRv.setLayoutManager(new LinearLayoutManager(this));
        Bundle extras = getIntent().getExtras();
        // With no extras at all, this whole block is skipped, plantData stays an empty list and
        // the list keeps its layout visibility.
        if (extras != null) {
            if (extras.getString("ModuleName") != null) {
                this.moduleName = extras.getString("ModuleName");
            }
            if (extras.getString("StudentId") != null) {
                this.studentId = extras.getString("StudentId");
            }
            if (extras.getString("ClassId") != null) {
                this.classId = extras.getString("ClassId");
            }
            if (extras.getSerializable("PlantData") != null) {
                // At least one record is required, because get(0) below throws
                // IndexOutOfBoundsException on an empty list.
                this.plantData = (ArrayList) extras.getSerializable("PlantData");
                // INVISIBLE keeps the list's layout space.
                this.plantsRv.setVisibility(View.VISIBLE);
                this.plantsRv.setAdapter(new ClassAdapter(this, this, 10));
                // Only the first record's flag decides whether the add button appears.
                if (((Datum) this.plantData.get(0)).getFlag().equalsIgnoreCase("Y")) {
                    this.addImage.setVisibility(View.VISIBLE);
                } else {
                    this.addImage.setVisibility(View.GONE);
                }
            } else {
                // Without plant data, the list is hidden but still takes its space in the layout.
                this.plantsRv.setVisibility(View.INVISIBLE);
            }
        }
        // The click listener is set even when the add button is hidden.
        this.addImage.setOnClickListener(new DispatchClickListener(this, 20));
        this.backArrowButton.setOnClickListener(new PlantDetailsClickListener(this, 0));
        this.homeButton.setOnClickListener(new PlantDetailsClickListener(this, 1));
        // These are the same preference file and keys that NotificationReportActivity reads; this
        // screen also restores schoolId. A missing key passes "" to Decrypt.decrypt.
        GlobalDeclarations.preferences = getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
        GlobalDeclarations.schoolId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""));
        GlobalDeclarations.user_name = Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""));
        GlobalDeclarations.version = Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""));
        GlobalDeclarations.sessionId = Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""));
    }
}
