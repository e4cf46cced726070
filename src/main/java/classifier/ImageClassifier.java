/*
 * Loads one of two TensorFlow Lite models, picked by the caller code, and builds the input and
 * output processing that fits it. Images are resized to the model's square input, scaled to 0..1
 * and then mapped back onto unsigned bytes before inference. Output bytes are turned back into
 * scores near 0..1 by the probability processor. The two branches differ only in model file and
 * input size, and all four fields are set once, here.
 */
package classifier;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import inference.ModelInterpreter;
import options.InterpreterOptions;
import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorProcessor;
import org.tensorflow.lite.support.common.ops.CastOp;
import org.tensorflow.lite.support.common.ops.DequantizeOp;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.common.ops.QuantizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.ops.ResizeOp;

public final class ImageClassifier {

    public final ModelInterpreter interpreter;
    public final ImageProcessor imageProcessor;
    public final TensorProcessor probabilityProcessor;
    public final List<String> labels;

    /**
     * Throws IOException from ModelInterpreter when the model cannot be loaded.
     */
    public ImageClassifier(Context context, InterpreterOptions options, int caller) throws IOException {
        // 1 loads the face validation model, any other value the anti-spoof model
        switch (caller) {
            default:
                this.interpreter = new ModelInterpreter(context, "anti_spoof.tflite", options);
                ImageProcessor.Builder imageProcessorBuilder1 = new ImageProcessor.Builder();
                imageProcessorBuilder1.add(new ResizeOp(300, 300, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR));
                // A pixel of 255 becomes (255 - 0) / 255 = 1.0 here; the next step divides by
                // 0.003921569 to give about 255 again, which CastOp stores as a UINT8.
                imageProcessorBuilder1.add(new NormalizeOp(new float[]{0.0f}, new float[]{255.0f}));
                imageProcessorBuilder1.add(new QuantizeOp(0.0f, 0.003921569f));
                imageProcessorBuilder1.add(new CastOp(DataType.UINT8));
                this.imageProcessor = imageProcessorBuilder1.build();
                TensorProcessor.Builder probabilityPostProcessorBuilder1 = new TensorProcessor.Builder();
                // Each output byte b becomes b × 0.00390625, so 255 gives about 0.996 and 128
                // gives 0.5; the NormalizeOp after it (mean 0, stddev 1) leaves values unchanged.
                probabilityPostProcessorBuilder1.add(new DequantizeOp(0.0f, 0.00390625f));
                probabilityPostProcessorBuilder1.add(new NormalizeOp(new float[]{0.0f}, new float[]{1.0f}));
                this.probabilityProcessor = probabilityPostProcessorBuilder1.build();
                this.labels = this.interpreter.labels();
                return;
            case 1:
                this.interpreter = new ModelInterpreter(context, "face_validation_model.tflite", options);
                ImageProcessor.Builder imageProcessorBuilder2 = new ImageProcessor.Builder();
                // The face validation model takes 224 × 224 input, while the anti-spoof model
                // above takes 300 × 300.
                imageProcessorBuilder2.add(new ResizeOp(224, 224, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR));
                imageProcessorBuilder2.add(new NormalizeOp(new float[]{0.0f}, new float[]{255.0f}));
                imageProcessorBuilder2.add(new QuantizeOp(0.0f, 0.003921569f));
                imageProcessorBuilder2.add(new CastOp(DataType.UINT8));
                this.imageProcessor = imageProcessorBuilder2.build();
                TensorProcessor.Builder probabilityPostProcessorBuilder2 = new TensorProcessor.Builder();
                probabilityPostProcessorBuilder2.add(new DequantizeOp(0.0f, 0.00390625f));
                probabilityPostProcessorBuilder2.add(new NormalizeOp(new float[]{0.0f}, new float[]{1.0f}));
                this.probabilityProcessor = probabilityPostProcessorBuilder2.build();
                // The labels are read from the loaded model through the interpreter, in both
                // branches.
                this.labels = this.interpreter.labels();
                return;
        }
    }
}
