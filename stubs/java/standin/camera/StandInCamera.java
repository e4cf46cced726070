/*
 * Stand-in for the device's cameras, plugged into CameraX (the served library) the way a camera
 * implementation is: named as CameraX's default config provider in the manifest. CameraX itself runs;
 * only the camera hardware is replaced. There is a back camera ("0") and a front camera ("1"); a still
 * capture hands the app the image named by the system property standin.camera.image (the test or run
 * supplies it), or, when that is unset, a plain picture drawn here (one light patch on a dark ground),
 * as a JPEG at the size the use case asked for. While an image analysis use case is attached, the camera
 * streams that picture to it as YUV_420_888 frames (with their media Image), one each 100 ms, as a
 * camera delivers what it sees; the preview gets no frames.
 */
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraConfig;
import androidx.camera.core.impl.CameraConfigs;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Backs CameraX with two simulated cameras whose images are rendered in code. Configs gives
 * capture and analysis use cases an image reader provider that registers each new Reader in
 * READERS under its surface. Control's still captures and each Device's scheduled frame task look
 * that surface up and call deliver, which renders the scene, wraps it in a Picture and notifies
 * the reader's listener. Each Factory builds two Devices, each owning one Info and one Control,
 * and a Reader leaves READERS when it is closed.
 */
public final class StandInCamera implements CameraXConfig.Provider {
    public static final String IMAGE_PROPERTY = "standin.camera.image";
    private static final Size SIZE = new Size(640, 480);

    /** The readers CameraX made for still captures, by the surface a capture request names. */
    private static final Map<Surface, Reader> READERS = Collections.synchronizedMap(new HashMap<>());

    @Override
    public CameraXConfig getCameraXConfig() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threads, limiter, timeout, config, calculator) -> new Factory())
                .setDeviceSurfaceManagerProvider((context, manager, ids) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> new Configs())
                .build();
    }

    /** The thread that streams the analysis frames. */
    private static final ScheduledExecutorService FRAMES = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "standin-camera-frames");
        thread.setDaemon(true);
        return thread;
    });

    /** The picture a capture hands out, as a JPEG of the given size. */
    static byte[] picture(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scene(width, height).compress(Bitmap.CompressFormat.JPEG, 95, out);
        return out.toByteArray();
    }

    /** What the camera sees, at the given size. */
    static Bitmap scene(int width, int height) {
        String path = System.getProperty(IMAGE_PROPERTY);
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(path);
        if (source == null) {
            source = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            canvas.drawColor(Color.rgb(30, 30, 60));
            Paint paint = new Paint();
            paint.setColor(Color.rgb(230, 190, 160));
            canvas.drawOval(width * 0.35f, height * 0.25f, width * 0.65f, height * 0.75f, paint);
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /** The scene as a YUV_420_888 frame's planes (Y, then U and V at half size each way), BT.601 full range. */
    static ByteBuffer[] yuv(int width, int height) {
        int[] argb = new int[width * height];
        scene(width, height).getPixels(argb, 0, width, 0, 0, width, height);
        int cw = (width + 1) / 2;
        byte[] y = new byte[width * height];
        byte[] u = new byte[cw * ((height + 1) / 2)];
        byte[] v = new byte[u.length];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = argb[row * width + col];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                y[row * width + col] = (byte) Math.round(0.299 * r + 0.587 * g + 0.114 * b);
                if (row % 2 == 0 && col % 2 == 0) {
                    int at = (row / 2) * cw + col / 2;
                    u[at] = (byte) Math.round(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
                    v[at] = (byte) Math.round(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
                }
            }
        }
        return new ByteBuffer[]{ByteBuffer.wrap(y), ByteBuffer.wrap(u), ByteBuffer.wrap(v)};
    }

    static final class Factory implements CameraFactory {
        private final Map<String, Device> cameras = new HashMap<>();

        Factory() {
            cameras.put("0", new Device("0", CameraSelector.LENS_FACING_BACK));
            cameras.put("1", new Device("1", CameraSelector.LENS_FACING_FRONT));
        }

        @Override
        public CameraInternal getCamera(String id) {
            return cameras.get(id);
        }

        @Override
        public Set<String> getAvailableCameraIds() {
            return new LinkedHashSet<>(Arrays.asList("0", "1"));
        }

        @Override
        public CameraCoordinator getCameraCoordinator() {
            return new Coordinator();
        }

        @Override
        public Object getCameraManager() {
            // Returns null here, whereas CameraX's Camera2 factory hands back its camera manager,
            // so code that uses this result as a manager has nothing to work with.
            return null;
        }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(Arrays.asList(CameraIdentifier.create("0"), CameraIdentifier.create("1")));
        }

        @Override
        public void onCameraIdsUpdated(List<String> ids) {
        }
    }

    static final class Coordinator implements CameraCoordinator {
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;

        /**
         * Reports no concurrent camera pairs and drops listeners, so CameraX sees a device without
         * concurrent camera support; only the operating mode is kept.
         */
        @Override
        public List<List<CameraSelector>> getConcurrentCameraSelectors() {
            return new ArrayList<>();
        }

        @Override
        public List<CameraInfo> getActiveConcurrentCameraInfos() {
            return new ArrayList<>();
        }

        @Override
        public void setActiveConcurrentCameraInfos(List<CameraInfo> infos) {
        }

        @Override
        public String getPairedConcurrentCameraId(String id) {
            return null;
        }

        @Override
        public int getCameraOperatingMode() {
            return mode;
        }

        @Override
        public void setCameraOperatingMode(int mode) {
            this.mode = mode;
        }

        @Override
        public void addListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void removeListener(ConcurrentCameraModeListener listener) {
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void onCamerasUpdated(List<String> ids) {
        }
    }

    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int mode, String id, int format, Size size, StreamUseCase useCase) {
            return SurfaceConfig.create(format == ImageFormat.JPEG ? SurfaceConfig.ConfigType.JPEG
                    : SurfaceConfig.ConfigType.PRIV, SurfaceConfig.ConfigSize.PREVIEW);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int mode, String id, List<AttachedSurfaceInfo> attached,
                Map<UseCaseConfig<?>, List<Size>> sizes, boolean stabilization, boolean video, boolean combo, boolean maxRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> e : sizes.entrySet()) {
                specs.put(e.getKey(), StreamSpec.builder(e.getValue().isEmpty() ? SIZE : e.getValue().get(0)).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, new HashMap<>(), 30);
        }

        @Override
        public void onCamerasUpdated(List<String> ids) {
        }
    }

    /** The defaults CameraX merges into each use case: option unpackers, and this camera's image readers. */
    static final class Configs implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType type, int mode) {
            MutableOptionsBundle bundle = MutableOptionsBundle.create();
            bundle.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, new SessionConfig.Builder().build());
            bundle.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig.Builder().build());
            bundle.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (size, config, builder) -> {
            });
            bundle.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (config, builder) -> {
            });
            ImageReaderProxyProvider readers = (width, height, format, depth, usage) -> {
                Reader reader = new Reader(width, height, format, depth);
                READERS.put(reader.surface, reader);
                return reader;
            };
            if (type == CaptureType.IMAGE_CAPTURE) {
                bundle.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readers);
            } else if (type == CaptureType.IMAGE_ANALYSIS) {
                bundle.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readers);
            }
            return OptionsBundle.from(bundle);
        }
    }

    static final class Device implements CameraInternal {
        private final Info info;
        private final Control control = new Control();
        /** The attached analysis use cases, streamed to while the stream runs. */
        private final Set<UseCase> analysing = Collections.synchronizedSet(new LinkedHashSet<>());
        private ScheduledFuture<?> stream;

        Device(String id, int lensFacing) {
            info = new Info(id, lensFacing);
        }

        /**
         * Opening and closing do nothing and the state stays OPEN, unlike a real camera, whose
         * state moves through opening and closing as CameraX opens and releases it.
         */
        @Override
        public void open() {
        }

        @Override
        public void close() {
        }

        @Override
        public ListenableFuture<Void> release() {
            return Futures.immediateFuture(null);
        }

        @Override
        public Observable<State> getCameraState() {
            return ConstantObservable.withValue(State.OPEN);
        }

        @Override
        public void attachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                useCase.onSessionStart();
                if (useCase instanceof ImageAnalysis) analysing.add(useCase);
            }
            synchronized (this) {
                if (stream == null && !analysing.isEmpty()) {
                    stream = FRAMES.scheduleWithFixedDelay(this::frame, 0, 100, TimeUnit.MILLISECONDS);
                }
            }
        }

        /** One frame to each attached analysis use case's reader. */
        private void frame() {
            List<UseCase> targets;
            synchronized (analysing) {
                targets = new ArrayList<>(analysing);
            }
            for (UseCase useCase : targets) {
                for (DeferrableSurface target : useCase.getSessionConfig().getSurfaces()) {
                    try {
                        Reader reader = READERS.get(target.getSurface().get());
                        if (reader != null) reader.deliver(TagBundle.emptyBundle());
                    } catch (Exception e) {
                        // the surface is closed: the use case is going away
                    }
                }
            }
        }

        @Override
        public void detachUseCases(Collection<UseCase> useCases) {
            for (UseCase useCase : useCases) {
                useCase.onSessionStop();
            }
            analysing.removeAll(useCases);
            synchronized (this) {
                if (stream != null && analysing.isEmpty()) {
                    stream.cancel(false);
                    stream = null;
                }
            }
        }

        @Override
        public CameraControlInternal getCameraControlInternal() {
            return control;
        }

        @Override
        public CameraInfoInternal getCameraInfoInternal() {
            return info;
        }

        @Override
        public CameraControl getCameraControl() {
            return control;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return info;
        }

        @Override
        public CameraConfig getExtendedConfig() {
            return CameraConfigs.defaultConfig();
        }

        @Override
        public void onUseCaseActive(UseCase useCase) {
        }

        @Override
        public void onUseCaseInactive(UseCase useCase) {
        }

        @Override
        public void onUseCaseUpdated(UseCase useCase) {
        }

        @Override
        public void onUseCaseReset(UseCase useCase) {
        }
    }

    /** Still captures: each request's picture goes to the reader whose surface it names. */
    static final class Control implements CameraControlInternal {
        private int flashMode = 2;

        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captures, int mode, int flash) {
            List<Void> done = new ArrayList<>();
            for (CaptureConfig capture : captures) {
                for (DeferrableSurface target : capture.getSurfaces()) {
                    try {
                        Reader reader = READERS.get(target.getSurface().get());
                        if (reader != null) reader.deliver(capture.getTagBundle());
                    } catch (Exception e) {
                        return Futures.immediateFailedFuture(e);
                    }
                }
                done.add(null);
            }
            return Futures.immediateFuture(done);
        }

        @Override
        public int getFlashMode() {
            return flashMode;
        }

        @Override
        public void setFlashMode(int mode) {
            flashMode = mode;
        }

        @Override
        public void addZslConfig(SessionConfig.Builder builder) {
        }

        @Override
        public void clearZslConfig() {
        }

        /**
         * The argument is ignored and isZslDisabledByByUserCaseConfig always answers true, unlike
         * CameraX's Camera2 control, which keeps the flag set here.
         */
        @Override
        public void setZslDisabledByUserCaseConfig(boolean disabled) {
        }

        @Override
        public boolean isZslDisabledByByUserCaseConfig() {
            return true;
        }

        @Override
        public SessionConfig getSessionConfig() {
            return SessionConfig.defaultEmptySessionConfig();
        }

        @Override
        public void addInteropConfig(Config config) {
        }

        @Override
        public void clearInteropConfig() {
        }

        @Override
        public Config getInteropConfig() {
            return OptionsBundle.emptyBundle();
        }

        /**
         * Torch, focus, zoom and exposure requests complete at once with success and change
         * nothing; a real camera control carries them out and can fail them, for example a zoom
         * ratio out of range.
         */
        @Override
        public ListenableFuture<Void> enableTorch(boolean on) {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(FocusMeteringResult.emptyInstance());
        }

        @Override
        public ListenableFuture<Void> cancelFocusAndMetering() {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float zoom) {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Integer> setExposureCompensationIndex(int index) {
            return Futures.immediateFuture(index);
        }
    }

    static final class Info implements CameraInfoInternal {
        private final String id;
        private final int lensFacing;

        Info(String id, int lensFacing) {
            this.id = id;
            this.lensFacing = lensFacing;
        }

        @Override
        public int getLensFacing() {
            return lensFacing;
        }

        @Override
        public String getCameraId() {
            return id;
        }

        @Override
        public Object getCameraCharacteristics() {
            // Null here, unlike the Camera2 implementation, which returns the device's
            // characteristics, so interop code reading them finds none.
            return null;
        }

        @Override
        public Object getPhysicalCameraCharacteristics(String physicalId) {
            return null;
        }

        /**
         * Registered callbacks are dropped, so no session capture callback is ever invoked, unlike
         * a real camera, which reports each capture to them.
         */
        @Override
        public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
        }

        @Override
        public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
        }

        @Override
        public Quirks getCameraQuirks() {
            return new Quirks(new ArrayList<>());
        }

        @Override
        public EncoderProfilesProvider getEncoderProfilesProvider() {
            return EncoderProfilesProvider.EMPTY;
        }

        @Override
        public Timebase getTimebase() {
            return Timebase.UPTIME;
        }

        @Override
        public Set<Integer> getSupportedOutputFormats() {
            return new HashSet<>(Arrays.asList(ImageFormat.JPEG, ImageFormat.YUV_420_888, ImageFormat.PRIVATE));
        }

        @Override
        public List<Size> getSupportedResolutions(int format) {
            // Every format is offered at the single 640x480 size whatever the device, and the
            // sensor rect matches it, where a real camera lists many sizes per format.
            return Collections.singletonList(SIZE);
        }

        @Override
        public List<Size> getSupportedHighResolutions(int format) {
            return new ArrayList<>();
        }

        @Override
        public Set<DynamicRange> getSupportedDynamicRanges() {
            return Collections.singleton(DynamicRange.SDR);
        }

        @Override
        public boolean isHighSpeedSupported() {
            return false;
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() {
            return new HashSet<>();
        }

        @Override
        public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) {
            return new HashSet<>();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutions() {
            return new ArrayList<>();
        }

        @Override
        public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> range) {
            return new ArrayList<>();
        }

        @Override
        public Rect getSensorRect() {
            return new Rect(0, 0, SIZE.getWidth(), SIZE.getHeight());
        }

        @Override
        public boolean isPreviewStabilizationSupported() {
            return false;
        }

        @Override
        public boolean isVideoStabilizationSupported() {
            return false;
        }

        @Override
        public int getSensorRotationDegrees() {
            // Always 0 for either camera, where a real device reports its sensor's mounted
            // orientation, so no sensor rotation is applied to outputs.
            return 0;
        }

        @Override
        public int getSensorRotationDegrees(int relativeRotation) {
            return 0;
        }

        @Override
        public boolean hasFlashUnit() {
            return false;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return new MutableLiveData<>(0);
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            // Holds no value, unlike a real camera, whose zoom state is set to its current zoom
            // ratio.
            return new MutableLiveData<>();
        }

        @Override
        public ExposureState getExposureState() {
            return new ExposureState() {
                @Override
                public int getExposureCompensationIndex() {
                    return 0;
                }

                @Override
                public Range<Integer> getExposureCompensationRange() {
                    return new Range<>(0, 0);
                }

                @Override
                public Rational getExposureCompensationStep() {
                    return Rational.ZERO;
                }

                @Override
                public boolean isExposureCompensationSupported() {
                    return false;
                }
            };
        }

        @Override
        public LiveData<CameraState> getCameraState() {
            return new MutableLiveData<>(CameraState.create(CameraState.Type.OPEN));
        }

        @Override
        public String getImplementationType() {
            // Code checking this value sees the fake implementation type rather than the Camera2
            // one a real camera reports.
            return IMPLEMENTATION_TYPE_FAKE;
        }

        @Override
        public CameraSelector getCameraSelector() {
            return new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        }
    }

    /** An image reader CameraX asked for: it holds the pictures delivered to it until they are taken. */
    static final class Reader implements ImageReaderProxy {
        final Surface surface = new Surface(new SurfaceTexture(0));
        private final int width;
        private final int height;
        private final int format;
        private final int depth;
        private final ArrayDeque<ImageProxy> images = new ArrayDeque<>();
        private OnImageAvailableListener listener;
        private Executor executor;

        Reader(int width, int height, int format, int depth) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.depth = depth;
        }

        void deliver(TagBundle tags) {
            ImageInfo info = ImmutableImageInfo.create(tags, System.nanoTime(), 0, new Matrix(), 0);
            ImageProxy image = format == ImageFormat.YUV_420_888
                    ? new Picture(ImageFormat.YUV_420_888, yuv(width, height), width, height, info)
                    : new Picture(ImageFormat.JPEG, new ByteBuffer[]{ByteBuffer.wrap(picture(width, height))}, width, height, info);
            OnImageAvailableListener l;
            Executor e;
            synchronized (this) {
                images.add(image);
                l = listener;
                e = executor;
            }
            if (l != null) e.execute(() -> l.onImageAvailable(this));
        }

        @Override
        public synchronized ImageProxy acquireLatestImage() {
            ImageProxy last = images.pollLast();
            images.clear();
            return last;
        }

        @Override
        public synchronized ImageProxy acquireNextImage() {
            return images.poll();
        }

        @Override
        public void close() {
            READERS.remove(surface);
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getImageFormat() {
            return format;
        }

        /**
         * Reports depth as the limit, but deliver queues without bound and acquire never checks
         * it, whereas Android's ImageReader throws IllegalStateException once that many images are
         * acquired and not yet closed.
         */
        @Override
        public int getMaxImages() {
            return depth;
        }

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
            this.listener = listener;
            this.executor = executor;
        }

        @Override
        public synchronized void clearOnImageAvailableListener() {
            listener = null;
        }
    }

    /**
     * A picture as CameraX's ImageProxy: a JPEG (one plane holding its bytes), or a YUV_420_888 frame (three
     * planes, Y then U and V at half size each way), which also stands as the media Image it came in.
     */
    static final class Picture implements ImageProxy {
        private final int format;
        private final ByteBuffer[] planes;
        private final int width;
        private final int height;
        private final ImageInfo info;
        private Rect crop;

        Picture(int format, ByteBuffer[] planes, int width, int height, ImageInfo info) {
            this.format = format;
            this.planes = planes;
            this.width = width;
            this.height = height;
            this.info = info;
            this.crop = new Rect(0, 0, width, height);
        }

        /** The row stride of plane i: none for a JPEG, the width for Y, half of it (rounded up) for U and V. */
        int rowStride(int i) {
            return format == ImageFormat.JPEG ? 0 : i == 0 ? width : (width + 1) / 2;
        }

        /**
         * Does nothing: closing hands no buffer back to its reader, unlike a real ImageProxy,
         * whose close frees the image for reuse.
         */
        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return crop;
        }

        @Override
        public void setCropRect(Rect rect) {
            crop = rect == null ? new Rect(0, 0, width, height) : rect;
        }

        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            PlaneProxy[] proxies = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                int at = i;
                proxies[i] = new PlaneProxy() {
                    @Override
                    public int getRowStride() {
                        return rowStride(at);
                    }

                    @Override
                    public int getPixelStride() {
                        return format == ImageFormat.JPEG ? 0 : 1;
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return planes[at];
                    }
                };
            }
            return proxies;
        }

        @Override
        public ImageInfo getImageInfo() {
            return info;
        }

        @Override
        public android.media.Image getImage() {
            // A JPEG picture gives null here, while a real capture's ImageProxy wraps the media
            // Image it came in, whatever its format.
            return format == ImageFormat.YUV_420_888 ? new Frame(this) : null;
        }
    }

    /** A YUV frame as the media Image a camera's ImageReader gives. */
    static final class Frame extends android.media.Image {
        private final Picture picture;

        Frame(Picture picture) {
            this.picture = picture;
        }

        @Override
        public int getFormat() {
            return picture.format;
        }

        @Override
        public int getWidth() {
            return picture.width;
        }

        @Override
        public int getHeight() {
            return picture.height;
        }

        @Override
        public long getTimestamp() {
            return picture.info.getTimestamp();
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            Plane[] planes = new Plane[picture.planes.length];
            for (int i = 0; i < planes.length; i++) {
                int at = i;
                planes[i] = new Plane() {
                    @Override
                    public int getRowStride() {
                        return picture.rowStride(at);
                    }

                    @Override
                    public int getPixelStride() {
                        return 1;
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return picture.planes[at];
                    }
                };
            }
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
