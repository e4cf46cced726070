package options;

/**
 * The options a model is opened with: the device it runs on (1 the CPU, 2 NNAPI, 3 the GPU) and
 * the number of CPU threads.
 */
public final class InterpreterOptions {
    public int device = 1;
    public int numThreads = 1;

    public InterpreterOptions() {
    }

    /** The options as the given ones hold them. */
    public InterpreterOptions(InterpreterOptions options) {
        this.device = options.device;
        this.numThreads = options.numThreads;
    }
}
