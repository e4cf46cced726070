package com.ap.schoolattendance.ml;

import android.content.Context;
import android.graphics.RectF;

import java.io.IOException;
import java.util.List;

import app.camera.TaggedHolder;
import inference.ModelInterpreter;
import options.InterpreterOptions;
import org.tensorflow.lite.support.common.TensorProcessor;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;

/**
 * The student and teacher detection model: the scores, boxes and labels of the people in a
 * picture, which the model sees at 640x640.
 */
public final class StudentTeacherDetectionModelMar20 {
    public final ModelInterpreter interpreter;
    public final ImageProcessor imageProcessor;
    public final TensorProcessor scoresProcessor;
    public final List<String> labels;
    /** The size of the picture last detected in, which the boxes are mapped back to. */
    public int width;
    public int height;

    public StudentTeacherDetectionModelMar20(Context context, InterpreterOptions options) throws IOException {
        this.interpreter = new ModelInterpreter(context, "student_teacher_detection_model_mar20.tflite", options);
        this.imageProcessor = new ImageProcessor.Builder().add(new ResizeOp(640, 640, ResizeOp.ResizeMethod.BILINEAR)).add(new NormalizeOp(0.0f, 255.0f)).build();
        this.scoresProcessor = new TensorProcessor.Builder().build();
        this.labels = this.interpreter.labels();
    }

    /** Runs the model on the picture; the outputs' toDetections() gives what it found. */
    public TaggedHolder detect(TensorImage image) {
        this.width = image.getWidth();
        this.height = image.getHeight();
        TensorImage input = this.imageProcessor.process(image);
        TaggedHolder outputs = new TaggedHolder(this, this.interpreter);
        this.interpreter.run(new Object[]{input.getBuffer()}, outputs.toMap());
        return outputs;
    }

    /** A detection result: score, location and category of a recognized object. */
    public static final class DetectionResult {
        /** Score of the recognition. */
        public final float score;
        /** Location of the recognized object. */
        public final RectF location;

        /**
         * Label of the recognized object. Like score and location, it is fixed at construction.
         */
        public final String category;

        public DetectionResult(final float score, final RectF location, final String category) {
            this.score = score;
            this.location = location;
            this.category = category;
        }
    }
}
