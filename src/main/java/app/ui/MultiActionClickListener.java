/*
 * Click handler whose action code decides both what the four stored objects are and what a click
 * does. Action 0 treats them as a dialog, a context, an activity class and a flag string: it
 * closes the dialog and starts that activity. Any other code treats them as a
 * PlantDetailsActivity, a size spinner, a Datum and a QR bitmap. It renders a one-page PDF for the
 * chosen size, saves it to the public Downloads folder and asks another app to open it. The
 * constructor's argument order must match the casts in the branch the action selects.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;


import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.Datum;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.PlantDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import com.ap.schoolattendance.encryption.Encrypt;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * These are typed only by the casts in onClick, so a mismatched object fails with
     * ClassCastException on the click, not at construction.
     */
    public final Object owner;
    public final Object secondary;
    public final Serializable payload;
    public final Object extra;

    public MultiActionClickListener(Object owner, Object secondary, Serializable payload, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.secondary = secondary;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Dialog dialog = (Dialog) this.owner;
                Context mContext = (Context) this.secondary;
                Class cls = (Class) this.payload;
                String str = (String) this.extra;
                int idle = Utils.zeroValue;

                dialog.dismiss();
                Intent intent = new Intent(mContext, cls);
                // If an instance of the target activity is already in the task, every activity
                // above it is finished so that it comes to the top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The check is null-safe and ignores case, so "y" also sets isTeacher to "YB";
                // null or any other value adds no extra.
                if (str != null && str.equalsIgnoreCase("Y")) {
                    intent.putExtra("isTeacher", "YB");
                }
                mContext.startActivity(intent);
                break;
            default:
                PlantDetailsActivity plantsActivity = (PlantDetailsActivity) this.owner;
                Spinner spinner = (Spinner) this.secondary;
                Datum datum = (Datum) this.payload;
                Bitmap bitmap = (Bitmap) this.extra;
                // The spinner's prompt entry counts as no choice: a dialog asks for a size and no
                // PDF is generated.
                if (spinner.getSelectedItem().toString().equals("Select size to download from")) {
                    Utils.showDialogForContext(plantsActivity, "Select size to download form");
                } else {
                    String obj2 = spinner.getSelectedItem().toString();
                    Toast.makeText(plantsActivity, "Downloading " + obj2 + " form", Toast.LENGTH_SHORT).show();
                    PdfDocument pdfDocument = new PdfDocument();
                    // One page of 595 by 842, the A4 size in PostScript points, numbered 1; every
                    // size draws onto this same canvas.
                    PdfDocument.Page startPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(595, 842, 1).create());
                    Canvas canvas = startPage.getCanvas();
                    if (obj2.equals("Small")) {
                        // Small draws the QR bitmap scaled to 220 by 220 at the top-left corner.
                        // drawText takes the baseline, so the plant id's baseline lies on the
                        // image's bottom edge, 27 points in from the left.
                        canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, 220, 220, true), 0.0f, 0.0f, null);
                        Paint paint = new Paint();
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(16.0f);
                        canvas.drawText("PLANT ID: " + datum.getPlantId(), 27, 220, paint);
                        pdfDocument.finishPage(startPage);
                    } else if (obj2.equals("Medium")) {
                        // Medium and Large fill a layout off screen with the student and plant
                        // details, each with a leading space, then turn that view into a bitmap
                        // and draw it at the page origin.
                        View inflate = LayoutInflater.from(plantsActivity).inflate(R.layout.qrcode_medium_data, null);
                        TextView textView = (TextView) inflate.findViewById(R.id.studentName);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.studentClass);
                        TextView textView3 = (TextView) inflate.findViewById(R.id.apaarId);
                        TextView textView4 = (TextView) inflate.findViewById(R.id.schoolName);
                        TextView textView5 = (TextView) inflate.findViewById(R.id.address);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.qr_image);
                        TextView textView6 = (TextView) inflate.findViewById(R.id.plantId);
                        textView.setText(" " + datum.getStudentName());
                        textView2.setText(" " + datum.get_class());
                        textView3.setText(" " + datum.getPenId());
                        textView4.setText(" " + datum.getSchoolName());
                        textView5.setText(" " + datum.getAddress());
                        textView6.setText(" " + datum.getPlantId());
                        // Ids go through Encrypt.encrypt and then URL encoding. On failure the QR
                        // image stays empty, but the page is still drawn.
                        try {
                            String encode = Encrypt.encrypt(datum.getChildId());
                            String encode2 = Encrypt.encrypt(datum.getPlantId());
                            // The base from getQrCodeUrl is used as is, with StudentId and PlantId
                            // appended and no separator added, and the combined string goes to
                            // generateQrCode with 300 and 300.
                            imageView.setImageBitmap(PlantDetailsActivity.generateQrCode(300, 300, datum.getQrCodeUrl() + "StudentId=" + URLEncoder.encode(encode, "UTF-8") + "&PlantId=" + URLEncoder.encode(encode2, "UTF-8")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Bitmap pageBitmap = PlantDetailsActivity.viewToBitmap(inflate, 421);
                        Bitmap.createScaledBitmap(pageBitmap, 595, 842, true);
                        canvas.drawBitmap(pageBitmap, 0.0f, 0.0f, null);
                        pdfDocument.finishPage(startPage);
                    } else if (obj2.equals("Large")) {
                        // Large mirrors the Medium branch with its own layout and passes 842
                        // instead of 421 to viewToBitmap, so a change to the shared fields must be
                        // made in both branches.
                        View inflate2 = LayoutInflater.from(plantsActivity).inflate(R.layout.qrcode_large_data, null);
                        TextView textView7 = (TextView) inflate2.findViewById(R.id.studentName);
                        TextView textView8 = (TextView) inflate2.findViewById(R.id.studentClass);
                        TextView textView9 = (TextView) inflate2.findViewById(R.id.apaarId);
                        TextView textView10 = (TextView) inflate2.findViewById(R.id.schoolName);
                        TextView textView11 = (TextView) inflate2.findViewById(R.id.address);
                        ImageView imageView2 = (ImageView) inflate2.findViewById(R.id.qr_image);
                        TextView textView12 = (TextView) inflate2.findViewById(R.id.plantId);
                        textView7.setText(" " + datum.getStudentName());
                        textView8.setText(" " + datum.get_class());
                        textView9.setText(" " + datum.getPenId());
                        textView10.setText(" " + datum.getSchoolName());
                        textView11.setText(" " + datum.getAddress());
                        textView12.setText(" " + datum.getPlantId());
                        try {
                            String encode3 = Encrypt.encrypt(datum.getChildId());
                            String encode4 = Encrypt.encrypt(datum.getPlantId());
                            imageView2.setImageBitmap(PlantDetailsActivity.generateQrCode(300, 300, datum.getQrCodeUrl() + "StudentId=" + URLEncoder.encode(encode3, "UTF-8") + "&PlantId=" + URLEncoder.encode(encode4, "UTF-8")));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        Bitmap pageBitmap2 = PlantDetailsActivity.viewToBitmap(inflate2, 842);
                        Bitmap.createScaledBitmap(pageBitmap2, 595, 842, true);
                        canvas.drawBitmap(pageBitmap2, 0.0f, 0.0f, null);
                        pdfDocument.finishPage(startPage);
                    }
                    // The name depends only on the child id, so generating again for the same
                    // child overwrites the earlier PDF.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PlantDocument" + datum.getChildId() + ".pdf");
                    try {
                        // try-with-resources closes the stream before the file is handed to a
                        // viewer, so the document on disk is complete.
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            pdfDocument.writeTo(outputStream);
                        }
                        // For a .pdf name MimeTypeMap gives application/pdf, which the VIEW intent
                        // uses to find apps that can open it.
                        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        // The authority is the package name plus ".provider" and must match a
                        // FileProvider declared in the manifest whose paths cover the Downloads
                        // directory.
                        Uri fileUri = FileProvider.getUriForFile(plantsActivity, plantsActivity.getApplicationContext().getPackageName() + ".provider", file);
                        if (fileUri != null) {
                            intent2.setDataAndType(fileUri, mimeTypeFromExtension);
                            // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read the file.
                            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            plantsActivity.startActivity(intent2);
                        }
                    } catch (IOException e3) {
                        // On a write failure the error is logged and shown in a toast, and no
                        // viewer is started.
                        e3.printStackTrace();
                        Toast.makeText(plantsActivity, "Error: " + e3.getMessage(), Toast.LENGTH_SHORT).show();
                    } finally {
                        // Closes the PdfDocument whether or not the write succeeded.
                        pdfDocument.close();
                    }
                }
                break;

        }
    }
}
