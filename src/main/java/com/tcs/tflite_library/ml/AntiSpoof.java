package com.tcs.tflite_library.ml;

import android.content.Context;

import androidx.compose.ui.platform.WeakCache;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.io.CloseableKt;
import kotlin.metadata.internal.BooleanFlagDelegate;

import org.tensorflow.lite.support.common.ops.CastOp;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.common.ops.QuantizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.ImageProcessor$Builder;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.model.Model$Options;
import org.tensorflow.lite.support.tensorbuffer.TensorBufferFloat;

/**
 * Wraps one of two bundled TFLite classifiers with its matching input pipeline, output
 * post-processor and label list.
 */
public final class AntiSpoof {

    public final Model model;
    public final ImageProcessor imageProcessor;
    public final ImageProcessor probabilityPostProcessor;
    public final ArrayList labels;

    /**
     * Any caller value other than 1 takes the default branch. Throws IOException if the model
     * asset cannot be loaded.
     */
    public AntiSpoof(Context context, Model$Options options, int caller) throws IOException {
        // 1 loads the face validation model, any other value the anti-spoof model
        switch (caller) {
            default:
                this.model = Model.createModel(context, "anti_spoof.tflite", options);
                // A second Model over the same mapped bytes is used only to read the labels file
                // packed with the model.
                Model byteModel = new Model((MappedByteBuffer) this.model.byteModel);
                ImageProcessor$Builder imageProcessorBuilder1 = new ImageProcessor$Builder(8);
                // Input is resized to 300x300 here and to 224x224 for the other model, so each
                // preprocessor only suits its own model.
                imageProcessorBuilder1.add(new ResizeOp(300, 300));
                // Mean 0 and std 255 map pixels 0..255 into 0..1, e.g. 255 becomes 1.0 and 128
                // becomes about 0.502.
                imageProcessorBuilder1.add(new NormalizeOp(new float[]{0.0f}, new float[]{255.0f}));
                // The scale 0.003921569 is 1/255, the same factor as the normalize divisor above.
                imageProcessorBuilder1.add(new QuantizeOp(0.0f, 0.003921569f));
                imageProcessorBuilder1.add(new CastOp());
                this.imageProcessor = new ImageProcessor(imageProcessorBuilder1);
                ImageProcessor$Builder probabilityPostProcessorBuilder1 = new ImageProcessor$Builder(8);
                // The scale 0.00390625 is 1/256, unlike the 1/255 used on the input side.
                probabilityPostProcessorBuilder1.add(new QuantizeOp(0.00390625f));
                probabilityPostProcessorBuilder1.add(new NormalizeOp(new float[]{0.0f}, new float[]{1.0f}));
                this.probabilityPostProcessor = new ImageProcessor(probabilityPostProcessorBuilder1);
                this.labels = CloseableKt.loadLabels(byteModel.getAssociatedFile("labels.txt"));
                return;
            case 1:
                // Both branches are built the same way; only the model file and the resize size
                // differ.
                this.model = Model.createModel(context, "face_validation_model.tflite", options);
                Model byteModel2 = new Model((MappedByteBuffer) this.model.byteModel);
                ImageProcessor$Builder imageProcessorBuilder2 = new ImageProcessor$Builder(8);
                imageProcessorBuilder2.add(new ResizeOp(224, 224));
                imageProcessorBuilder2.add(new NormalizeOp(new float[]{0.0f}, new float[]{255.0f}));
                imageProcessorBuilder2.add(new QuantizeOp(0.0f, 0.003921569f));
                imageProcessorBuilder2.add(new CastOp());
                this.imageProcessor = new ImageProcessor(imageProcessorBuilder2);
                ImageProcessor$Builder probabilityPostProcessorBuilder2 = new ImageProcessor$Builder(8);
                probabilityPostProcessorBuilder2.add(new QuantizeOp(0.00390625f));
                probabilityPostProcessorBuilder2.add(new NormalizeOp(new float[]{0.0f}, new float[]{1.0f}));
                this.probabilityPostProcessor = new ImageProcessor(probabilityPostProcessorBuilder2);
                this.labels = CloseableKt.loadLabels(byteModel2.getAssociatedFile("labels.txt"));
                return;
        }
    }

    /**
     * Throws IllegalStateException if the image has no loaded container.
     */
    public final WeakCache process(TensorImage image) {
        if (image.container != null) {
            // The height and width values are read but not kept.
            image.container.getHeight();
            if (image.container != null) {
                image.container.getWidth();
                TensorImage image2 = (TensorImage) this.imageProcessor.process(image);
                Model model = this.model;
                WeakCache probabilityBuffer = new WeakCache(this, model);
                Object[] inputs = new Object[]{image2.getTensorBuffer().buffer};
                HashMap outputBuffer = new HashMap();
                // Output tensor 0 is written straight into the returned wrapper's buffer, so the
                // result is ready once run returns.
                outputBuffer.put(0, ((TensorBufferFloat) probabilityBuffer.values).buffer);
                model.run(inputs, outputBuffer);
                return probabilityBuffer;
            }
            throw new IllegalStateException("No image has been loaded yet.");
        }
        throw new IllegalStateException("No image has been loaded yet.");
    }

    /**
     * Same steps as process; only the result wrapper type differs.
     */
    public final BooleanFlagDelegate process_2(TensorImage image) {
        if (image.container != null) {
            image.container.getHeight();
            if (image.container != null) {
                image.container.getWidth();
                TensorImage image2 = (TensorImage) this.imageProcessor.process(image);
                Model model = this.model;
                BooleanFlagDelegate probabilityBuffer = new BooleanFlagDelegate(this, model);
                Object[] inputs = new Object[]{image2.getTensorBuffer().buffer};
                HashMap outputBuffer = new HashMap();
                outputBuffer.put(0, ((TensorBufferFloat) probabilityBuffer.flags).buffer);
                model.run(inputs, outputBuffer);
                return probabilityBuffer;
            }
            throw new IllegalStateException("No image has been loaded yet.");
        }
        throw new IllegalStateException("No image has been loaded yet.");
    }
}
