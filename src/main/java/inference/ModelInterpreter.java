package inference;

import android.content.Context;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import options.InterpreterOptions;
import org.tensorflow.lite.support.common.FileUtil;
import org.tensorflow.lite.support.model.Model;

/** A model of the app's assets, opened through TFLite with the given options. */
public final class ModelInterpreter {
    public final Model model;
    public final Context context;
    public final String path;

    public ModelInterpreter(Context context, String path, InterpreterOptions options) throws IOException {
        this.context = context;
        this.path = path;
        Model.Device device = options.device == 3 ? Model.Device.GPU : options.device == 2 ? Model.Device.NNAPI : Model.Device.CPU;
        this.model = Model.createModel(context, path, new Model.Options.Builder().setDevice(device).setNumThreads(options.numThreads).build());
    }

    public int[] outputShape(int index) {
        return model.getOutputTensorShape(index);
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        model.run(inputs, outputs);
    }

    public void close() {
        model.close();
    }

    /**
     * The labels of the model's outputs (the labels.txt the model file carries). TFLite's reader of
     * a model's files isn't served, so they stand beside the model as NAME_labels.txt.
     */
    public List<String> labels() throws IOException {
        return FileUtil.loadLabels(context, path.replace(".tflite", "_labels.txt"));
    }
}
