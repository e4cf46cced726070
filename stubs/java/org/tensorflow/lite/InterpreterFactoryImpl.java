/*
 * Stand-in for TensorFlow Lite's runtime factory (org.tensorflow.lite.InterpreterFactoryImpl, in the
 * tensorflow-lite library whose native interpreter can't run on the JVM). The served API
 * (InterpreterApi.create, used by tflite-support's Model) finds the runtime by this name; it hands out
 * the stand-in Interpreter. Called members only.
 */
package org.tensorflow.lite;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.tensorflow.lite.nnapi.NnApiDelegate;

public final class InterpreterFactoryImpl implements InterpreterFactoryApi {
    @Override
    public InterpreterApi create(File modelFile, InterpreterApi.Options options) {
        try (RandomAccessFile file = new RandomAccessFile(modelFile, "r")) {
            return new Interpreter(file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length()));
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the model " + modelFile, e);
        }
    }

    @Override
    public InterpreterApi create(ByteBuffer model, InterpreterApi.Options options) {
        return new Interpreter(model);
    }

    @Override
    public String runtimeVersion() {
        return "stand-in";
    }

    @Override
    public String schemaVersion() {
        return "3";
    }

    @Override
    public NnApiDelegate.PrivateInterface createNnApiDelegateImpl(NnApiDelegate.Options options) {
        throw new UnsupportedOperationException("NNAPI is not available in the stand-in");
    }
}
