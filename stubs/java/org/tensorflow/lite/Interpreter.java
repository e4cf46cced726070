/*
 * Stand-in for TensorFlow Lite's Interpreter (org.tensorflow.lite.Interpreter; its native part can't run
 * on the JVM, and the app's models are not here). It runs the stand-in model files the app ships in place
 * of its models: text that declares the model's tensors, one a line,
 *     input <d0,d1,...> <float32|uint8>
 *     output <d0,d1,...> <float32|uint8> pool            (the input, averaged down to the output's size)
 *     output <d0,d1,...> <float32|uint8> values v0,v1,...  (the values the model file gives, repeated)
 * so the app's code gets outputs of the shapes and types it reads. A real model file is refused.
 */
package org.tensorflow.lite;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Runs a text file that declares tensors, in place of a model: the constructor turns each input or
 * output line into a tensor. Each run reads the first input as floats, then fills each requested
 * output with the declared values repeated, or with the input averaged in equal slices (8 input
 * floats into a 2-element output give the means of elements 0–3 and 4–7).
 */
public final class Interpreter implements InterpreterApi {
    private final List<StandInTensor> inputs = new ArrayList<>();
    private final List<StandInTensor> outputs = new ArrayList<>();
    private boolean closed;

    Interpreter(ByteBuffer model) {
        ByteBuffer copy = model.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
            String[] f = line.trim().split("\\s+");
            if (f.length < 3 || !(f[0].equals("input") || f[0].equals("output"))) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    throw new IllegalArgumentException("Not a stand-in model file: the stand-in interpreter can't run a real model");
                }
                continue;
            }
            String[] dims = f[1].split(",");
            int[] shape = new int[dims.length];
            for (int i = 0; i < dims.length; i++) shape[i] = Integer.parseInt(dims[i]);
            DataType type = f[2].equalsIgnoreCase("uint8") ? DataType.UINT8 : DataType.FLOAT32;
            List<StandInTensor> list = f[0].equals("input") ? inputs : outputs;
            float[] values = null;
            if (f.length > 4 && f[3].equals("values")) {
                String[] v = f[4].split(",");
                values = new float[v.length];
                for (int i = 0; i < v.length; i++) values[i] = Float.parseFloat(v[i]);
            }
            list.add(new StandInTensor(list.size(), shape, type, values));
        }
        if (inputs.isEmpty() || outputs.isEmpty()) {
            throw new IllegalArgumentException("Not a stand-in model file: no input or output declared");
        }
    }

    @Override
    public void run(Object input, Object output) {
        runForMultipleInputsOutputs(new Object[]{input}, Collections.singletonMap(0, output));
    }

    @Override
    public void runForMultipleInputsOutputs(Object[] in, Map<Integer, Object> out) {
        // Only in[0] is read and any further inputs are ignored, unlike TensorFlow Lite, which
        // feeds every input in the array.
        if (closed) throw new IllegalStateException("The interpreter is closed.");
        float[] read = read(in[0], inputs.get(0));
        for (Map.Entry<Integer, Object> e : out.entrySet()) {
            StandInTensor tensor = outputs.get(e.getKey());
            float[] values = new float[tensor.numElements()];
            for (int i = 0; i < values.length; i++) {
                if (tensor.values != null) {
                    values[i] = tensor.values[i % tensor.values.length];
                } else {
                    int from = (int) ((long) i * read.length / values.length);
                    int to = Math.max(from + 1, (int) ((long) (i + 1) * read.length / values.length));
                    float sum = 0;
                    for (int j = from; j < to; j++) sum += read[j];
                    values[i] = sum / (to - from);
                }
            }
            write(e.getValue(), values, tensor.type);
        }
    }

    /** The input's elements as floats: a buffer of the input tensor's type, or a (nested) primitive array. */
    private static float[] read(Object input, StandInTensor tensor) {
        if (input instanceof ByteBuffer) {
            ByteBuffer b = ((ByteBuffer) input).duplicate().order(ByteOrder.nativeOrder());
            b.rewind();
            float[] out = new float[tensor.type == DataType.UINT8 ? b.remaining() : b.remaining() / 4];
            for (int i = 0; i < out.length; i++) out[i] = tensor.type == DataType.UINT8 ? (b.get() & 0xff) : b.getFloat();
            return out;
        }
        List<Float> flat = new ArrayList<>();
        flatten(input, flat);
        float[] out = new float[flat.size()];
        for (int i = 0; i < out.length; i++) out[i] = flat.get(i);
        return out;
    }

    private static void flatten(Object array, List<Float> into) {
        for (int i = 0; i < Array.getLength(array); i++) {
            Object item = Array.get(array, i);
            if (item != null && item.getClass().isArray()) flatten(item, into);
            else into.add(((Number) item).floatValue());
        }
    }

    private static void write(Object output, float[] values, DataType type) {
        if (output instanceof ByteBuffer) {
            ByteBuffer b = ((ByteBuffer) output).order(ByteOrder.nativeOrder());
            b.rewind();
            for (float v : values) {
                if (type == DataType.UINT8) b.put((byte) Math.max(0, Math.min(255, Math.round(v))));
                else b.putFloat(v);
            }
            b.rewind();
        } else {
            fill(output, values, new int[]{0});
        }
    }

    private static void fill(Object array, float[] values, int[] next) {
        for (int i = 0; i < Array.getLength(array); i++) {
            Object item = Array.get(array, i);
            if (item != null && item.getClass().isArray()) fill(item, values, next);
            else if (array instanceof float[]) ((float[]) array)[i] = values[next[0]++];
            else if (array instanceof byte[]) ((byte[]) array)[i] = (byte) Math.round(values[next[0]++]);
            else if (array instanceof int[]) ((int[]) array)[i] = Math.round(values[next[0]++]);
        }
    }

    /**
     * Does nothing in this stub, whereas TensorFlow Lite allocates, or after a resize reallocates,
     * the tensors' memory.
     */
    @Override
    public void allocateTensors() {
    }

    @Override
    public void resizeInput(int index, int[] dims) {
        inputs.set(index, new StandInTensor(index, dims, inputs.get(index).type, null));
    }

    @Override
    public void resizeInput(int index, int[] dims, boolean strict) {
        resizeInput(index, dims);
    }

    @Override
    public int getInputTensorCount() {
        return inputs.size();
    }

    /**
     * Gives 0 for any name in this stub, unlike TensorFlow Lite, which returns the named input's
     * index and throws for an unknown name.
     */
    @Override
    public int getInputIndex(String name) {
        return 0;
    }

    @Override
    public Tensor getInputTensor(int index) {
        return inputs.get(index);
    }

    @Override
    public int getOutputTensorCount() {
        return outputs.size();
    }

    /**
     * Gives 0 for any name, as getInputIndex does here.
     */
    @Override
    public int getOutputIndex(String name) {
        return 0;
    }

    @Override
    public Tensor getOutputTensor(int index) {
        return outputs.get(index);
    }

    /**
     * Always null in this stub, whereas TensorFlow Lite gives null only before the first run.
     */
    @Override
    public Long getLastNativeInferenceDurationNanoseconds() {
        return null;
    }

    @Override
    public void close() {
        closed = true;
    }

    /** One declared tensor. */
    static final class StandInTensor implements Tensor {
        private final int index;
        private final int[] shape;
        final DataType type;
        final float[] values;

        StandInTensor(int index, int[] shape, DataType type, float[] values) {
            this.index = index;
            this.shape = shape.clone();
            this.type = type;
            this.values = values;
        }

        @Override
        public DataType dataType() {
            return type;
        }

        @Override
        public int numDimensions() {
            return shape.length;
        }

        @Override
        public int numBytes() {
            return numElements() * (type == DataType.UINT8 ? 1 : 4);
        }

        @Override
        public int numElements() {
            int n = 1;
            for (int d : shape) n *= d;
            return n;
        }

        @Override
        public int[] shape() {
            return shape.clone();
        }

        @Override
        public int[] shapeSignature() {
            return shape.clone();
        }

        @Override
        public int index() {
            return index;
        }

        @Override
        public String name() {
            return "tensor" + index;
        }

        @Override
        public QuantizationParams quantizationParams() {
            return new QuantizationParams(0f, 0);
        }

        /**
         * A new zero-filled buffer of the tensor's size, not the tensor's data as TensorFlow Lite
         * gives.
         */
        @Override
        public ByteBuffer asReadOnlyBuffer() {
            return ByteBuffer.allocate(numBytes()).asReadOnlyBuffer();
        }
    }
}
