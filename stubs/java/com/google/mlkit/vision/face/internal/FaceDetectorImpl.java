/*
 * Stand-in for ML Kit face detection's detector (com.google.mlkit.vision.face.internal.FaceDetectorImpl;
 * ML Kit face detection is not served and its model can't run here). t(image) is the call the app's
 * code makes to detect. It finds "faces" plainly: each connected patch of the image, at least the
 * options' smallest face size wide, whose colour stands apart from the image's border colour. Each
 * face is upright, with both eyes open and a smile (0.9 and 0.5) when classification is asked for.
 * An image with no bitmap fails the task, as ML Kit fails on input it can't read.
 */
package com.google.mlkit.vision.face.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FaceDetectorImpl implements FaceDetector {
    private static final int GRID = 64;
    private static final int COLOUR_DISTANCE = 60;

    private final float minFaceSize;
    private final boolean classify;
    private boolean closed;

    public FaceDetectorImpl(FaceDetectorOptions options) {
        this.minFaceSize = options.minFaceSize > 0 ? options.minFaceSize : 0.1f;
        this.classify = options.classificationMode == FaceDetectorOptions.CLASSIFICATION_MODE_ALL;
    }

    public Task<List<Face>> t(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (closed) return Tasks.forException(new IllegalStateException("The detector is closed."));
        if (bitmap == null) return Tasks.forException(new IllegalArgumentException("No bitmap in the image."));
        return Tasks.forResult(detect(bitmap));
    }

    private List<Face> detect(Bitmap bitmap) {
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / GRID);
        int cols = bitmap.getWidth() / step;
        int rows = bitmap.getHeight() / step;
        int background = bitmap.getPixel(0, 0);
        boolean[][] patch = new boolean[rows][cols];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                patch[y][x] = distance(bitmap.getPixel(x * step, y * step), background) > COLOUR_DISTANCE;
            }
        }
        List<Face> faces = new ArrayList<>();
        boolean[][] seen = new boolean[rows][cols];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                if (!patch[y][x] || seen[y][x]) continue;
                Rect box = fill(patch, seen, x, y);
                if ((box.width() + 1) * step >= minFaceSize * bitmap.getWidth() && box.width() > 0 && box.height() > 0) {
                    Rect bounds = new Rect(box.left * step, box.top * step, (box.right + 1) * step, (box.bottom + 1) * step);
                    faces.add(classify ? new Face(bounds, 0f, 0f, 0f, 0.9f, 0.9f, 0.5f)
                            : new Face(bounds, 0f, 0f, 0f, null, null, null));
                }
            }
        }
        return faces;
    }

    /** Marks the connected patch from (x, y) as seen and returns its bounds in grid cells. */
    private static Rect fill(boolean[][] patch, boolean[][] seen, int x0, int y0) {
        Rect box = new Rect(x0, y0, x0, y0);
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        queue.add(new int[]{x0, y0});
        seen[y0][x0] = true;
        while (!queue.isEmpty()) {
            int[] cell = queue.poll();
            box.union(cell[0], cell[1]);
            int[][] next = {{cell[0] + 1, cell[1]}, {cell[0] - 1, cell[1]}, {cell[0], cell[1] + 1}, {cell[0], cell[1] - 1}};
            for (int[] n : next) {
                if (n[1] >= 0 && n[1] < patch.length && n[0] >= 0 && n[0] < patch[0].length
                        && patch[n[1]][n[0]] && !seen[n[1]][n[0]]) {
                    seen[n[1]][n[0]] = true;
                    queue.add(n);
                }
            }
        }
        return box;
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Override
    public void close() {
        closed = true;
    }
}
