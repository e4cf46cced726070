/*
 * Handles the two buttons of the CaptureSignature screen, picked by mode. Mode 0 clears the drawn
 * path and disables getSignLayout. Any other mode renders signatureContainer into a bitmap and
 * writes it as PNG to signatureFile and into the MediaStore image collection. It then returns the
 * result as extras with RESULT_OK and finishes the screen.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import android.app.Activity;

public final class SignatureClickListener
        implements View.OnClickListener {
    public final int mode;
    public final CaptureSignature signature;

    public SignatureClickListener(CaptureSignature captureSignature, int n) {
        this.mode = n;
        this.signature = captureSignature;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        CaptureSignature captureSignature = this.signature;
        switch (n) {
            case 0: {
                // Clear the drawn signature
                SignatureView signatureView = captureSignature.signatureView;
                // Resetting the path alone leaves the old strokes on screen; invalidate makes the
                // view redraw without them.
                signatureView.path.reset();
                signatureView.invalidate();
                captureSignature.getSignLayout.setEnabled(false);
                return;
            }
            default: {
                String storedPath = CaptureSignature.saveDirectory;
                captureSignature.signatureContainer.setDrawingCacheEnabled(true);
                SignatureView signatureView = captureSignature.signatureView;
                View container = captureSignature.signatureContainer;
                CaptureSignature owner = signatureView.signature;
                // The bitmap is created once, at the size of canvasContainer with ARGB_8888 at
                // four bytes a pixel, so a 1000x400 area takes 1,600,000 bytes. It is reused on
                // later saves.
                if (owner.signatureBitmap == null) {
                    owner.signatureBitmap = Bitmap.createBitmap(owner.canvasContainer.getWidth(),
                            owner.canvasContainer.getHeight(), Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(owner.signatureBitmap);
                try {
                    // The container is drawn only after the file opens. If opening or writing
                    // fails, the catch skips the rest of the save, but the result below is still
                    // sent.
                    FileOutputStream stream = new FileOutputStream(owner.signatureFile);
                    container.draw(canvas);
                    owner.signatureBitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                    stream.flush();
                    stream.close();
                    // insertImage adds a further copy to the device's image collection with the
                    // title "title".
                    MediaStore.Images.Media.insertImage(owner.getContentResolver(), owner.signatureBitmap, "title", null);
                } catch (Exception e) {
                    // failures while saving the image are ignored
                }
                // The result carries status "done", the file path, and a Base64
                // (Base64.DEFAULT, with line breaks) of the same bitmap re-encoded as JPEG
                // at quality 50.
                Bundle bundle = new Bundle();
                bundle.putString("status", "done");
                bundle.putString("path", String.valueOf(captureSignature.signatureFile));
                Bitmap bitmap = captureSignature.signatureBitmap;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                BitmapFactory.decodeStream(new ByteArrayInputStream(outputStream.toByteArray()));
                bundle.putString("signatureBaseString", Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT));
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // finish follows setResult so the caller receives RESULT_OK with these extras.
                captureSignature.setResult(Activity.RESULT_OK, intent);
                captureSignature.finish();
                return;
            }
        }
    }
}
