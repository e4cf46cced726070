/*
 * Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (its detector is native and can't
 * load on the JVM). getClient hands out a scanner that decodes with ZXing (com.google.zxing:core, served):
 * the image's luminance (the Y plane of a camera frame, or a bitmap's pixels) is searched for every
 * barcode of the options' formats; each one found becomes an ML Kit Barcode (format, value, bounds and
 * corners in the image's pixels). An image with no barcode gives an empty list, as ML Kit does.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BarcodeScanning {
    /** ML Kit's formats and ZXing's, pairwise. */
    private static final int[] FORMATS = {Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODE_93,
            Barcode.FORMAT_CODABAR, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_ITF, Barcode.FORMAT_QR_CODE, Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E,
            Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC};
    private static final BarcodeFormat[] ZXING = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        // the options' formats, ORed (FORMAT_ALL_FORMATS, 0, asks for all)
        int asked = options.zza();
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (int i = 0; i < FORMATS.length; i++) {
            if (asked == Barcode.FORMAT_ALL_FORMATS || (asked & FORMATS[i]) != 0) formats.add(ZXING[i]);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new Scanner(hints);
    }

    static final class Scanner implements BarcodeScanner {
        private final Map<DecodeHintType, Object> hints;
        private boolean closed;

        Scanner(Map<DecodeHintType, Object> hints) {
            this.hints = hints;
        }

        /**
         * The Task comes back already complete because decoding runs on the calling thread, while
         * ML Kit detects asynchronously. The image's rotation is never read, so bounds and corners
         * are in the pixels of the unrotated frame, where ML Kit reports them for the upright
         * image.
         */
        @Override
        public Task<List<Barcode>> process(InputImage image) {
            if (closed) return Tasks.forException(new IllegalStateException("The scanner is closed."));
            LuminanceSource source = luminance(image);
            if (source == null) return Tasks.forException(new IllegalArgumentException("Unsupported image."));
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            List<Barcode> found = new ArrayList<>();
            try {
                for (Result result : new GenericMultipleBarcodeReader(reader).decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)), hints)) {
                    found.add(new Barcode(new Found(result)));
                }
            } catch (NotFoundException none) {
                // no barcode in the image
            }
            return Tasks.forResult(found);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    /** The image's brightness: a YUV frame's Y plane as it is, a bitmap's pixels, or an NV21/YV12 buffer's first plane. */
    static LuminanceSource luminance(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image media = image.getMediaImage();
        if (media != null && media.getFormat() == ImageFormat.YUV_420_888) {
            Image.Plane y = media.getPlanes()[0];
            ByteBuffer buffer = y.getBuffer().duplicate();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            int stride = y.getRowStride();
            return new PlanarYUVLuminanceSource(bytes, stride, bytes.length / stride, 0, 0, width, height, false);
        }
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        ByteBuffer buffer = image.getByteBuffer();
        if (buffer != null) {
            ByteBuffer copy = buffer.duplicate();
            copy.rewind();
            byte[] bytes = new byte[copy.remaining()];
            copy.get(bytes);
            return new PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false);
        }
        return null;
    }

    /** A barcode ZXing decoded, as the source of ML Kit's Barcode. */
    static final class Found implements BarcodeSource {
        private final Result result;

        Found(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            for (int i = 0; i < ZXING.length; i++) {
                if (ZXING[i] == result.getBarcodeFormat()) return FORMATS[i];
            }
            return Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public int getValueType() {
            // Every barcode is TYPE_TEXT here and the structured getters below give null, while ML
            // Kit parses URLs, Wi-Fi, contacts and the like into typed values.
            return Barcode.TYPE_TEXT;
        }

        @Override
        public Rect getBoundingBox() {
            Rect box = null;
            for (Point p : getCornerPoints()) {
                if (box == null) box = new Rect(p.x, p.y, p.x, p.y);
                else box.union(p.x, p.y);
            }
            return box == null ? new Rect() : box;
        }

        @Override
        public Point[] getCornerPoints() {
            // ZXing's points are not always four corners: a 1D code usually gives two points on
            // its scan line and a QR code its finder patterns, while ML Kit gives four corners.
            ResultPoint[] points = result.getResultPoints() == null ? new ResultPoint[0] : result.getResultPoints();
            Point[] corners = new Point[points.length];
            for (int i = 0; i < points.length; i++) {
                corners[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
            }
            return corners;
        }

        @Override
        public String getDisplayValue() {
            // The same text as the raw value, while ML Kit may format the display value
            // differently for typed barcodes.
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public byte[] getRawBytes() {
            return result.getRawBytes();
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
