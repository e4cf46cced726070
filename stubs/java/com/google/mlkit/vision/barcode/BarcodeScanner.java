/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner (the served scanner runs a native
 * detector that can't load on the JVM): the members the app calls. BarcodeScanning hands out the one
 * implementation, which decodes with ZXing.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable {
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}
