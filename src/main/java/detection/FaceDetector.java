package detection;

import android.content.Context;

import java.io.IOException;

import inference.ModelInterpreter;
import options.InterpreterOptions;

/**
 * The face models: type 1 the face detection model (the scores and boxes of the faces in a
 * 640x640 frame), any other type the face recognition model (the embedding of a 160x160 face).
 */
public final class FaceDetector {
    public final ModelInterpreter interpreter;
    public final int modelType;

    public FaceDetector(Context context, InterpreterOptions options, int modelType) throws IOException {
        this.modelType = modelType;
        this.interpreter = new ModelInterpreter(context, modelType == 1 ? "face_detection_model.tflite" : "face_recognition.tflite", options);
    }
}
