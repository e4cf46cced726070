/*
 * Turns the outcome of an ML Kit barcode detection task into the result of ScannedBarcodeActivity,
 * which both callbacks reach through the dispatcher's target field. On success the first detected
 * barcode's display value is handed back to the caller and the activity closes. On failure only a
 * toast is shown and scanning can go on.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.Toast;

import com.ap.schoolattendance.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;
import android.app.Activity;

public final class BarcodeScanListener implements OnFailureListener, OnSuccessListener {
    /**
     * Both callbacks cast this dispatcher's target to ScannedBarcodeActivity, so it must wrap that
     * activity or each callback throws ClassCastException.
     */
    public final ResultDispatcher scanner;

    public BarcodeScanListener(ResultDispatcher resultDispatcher) {
        this.scanner = resultDispatcher;
    }

    /**
     * A failed scan shows a short toast. No result is set, so the activity stays open.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        Object target = this.scanner.target;
        Toast.makeText((ScannedBarcodeActivity) target, ((ScannedBarcodeActivity) target).getResources().getString(R.string.Something_went_wrong_Please_Try_again), Toast.LENGTH_SHORT).show();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The untyped task result is treated as the detector's list of Barcode objects. Only
        // element 0 is read, so when several codes are seen at once the rest are ignored.
        List list = (List) obj;
        // An empty list or a null first entry returns without setting a result, which leaves the
        // activity open for the next detection.
        if (list.size() == 0 || list.get(0) == null) {
            return;
        }
        Rect boundingBox = ((Barcode) list.get(0)).getBoundingBox();
        ResultDispatcher resultDispatcher = this.scanner;
        ScannedBarcodeActivity scannedBarcodeActivity = (ScannedBarcodeActivity) resultDispatcher.target;
        // bounding box scaled to the preview; the result is not used further
        new RectF(Float.valueOf(Float.valueOf(boundingBox.left).floatValue() * scannedBarcodeActivity.overlayScaleX).floatValue(), Float.valueOf(Float.valueOf(boundingBox.top).floatValue() * scannedBarcodeActivity.overlayScaleY).floatValue(), Float.valueOf(Float.valueOf(boundingBox.right).floatValue() * scannedBarcodeActivity.overlayScaleX).floatValue(), Float.valueOf(Float.valueOf(boundingBox.bottom).floatValue() * scannedBarcodeActivity.overlayScaleY).floatValue());
        // String.valueOf turns a null display value into the text "null" instead of throwing.
        String valueOf = String.valueOf(((Barcode) list.get(0)).getDisplayValue());
        Intent intent = new Intent();
        intent.putExtra("Data", valueOf);
        ScannedBarcodeActivity scannedBarcodeActivity2 = (ScannedBarcodeActivity) this.scanner.target;
        // The caller receives the text under "Data".
        scannedBarcodeActivity2.setResult(Activity.RESULT_OK, intent);
        // finish is called after setResult, so the result set just before is delivered when the
        // activity closes.
        scannedBarcodeActivity2.finish();
    }
}
