// Stand-in for the camera device, which these machines lack (a plain stand-in, not a camera):
// Robolectric shadows of CameraX's provider and still capture, and of the video path's preview
// surface, encoder surface and recorder. The provider hands out its app instance without starting
// a camera, binding succeeds with no device behind it, and a still capture writes one plain frame
// (a solid green JPEG) to the file asked for and reports it saved. For video, install() adds a back
// and a front camera (one 1280x720 stream) to Robolectric's camera service, whose devices and
// sessions open and take requests; a preview surface exists as soon as someone listens for it, and
// the recorder writes the frames it was sent (none: a plain placeholder clip) when it stops, and hands
// the clip's first frame (solid blue) to Robolectric's media retriever, which decodes no video.
package camera.standin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.net.Uri;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import static org.robolectric.Shadows.shadowOf;

public final class StandInCamera {
    private StandInCamera() {
    }

    /** Adds the back ("0") and front ("1") cameras to the device's camera service. */
    public static void install(Context context) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        for (int id = 0; id < 2; id++) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = shadowOf(characteristics);
            shadow.set(CameraCharacteristics.LENS_FACING, id == 0 ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT);
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, id == 0 ? 90 : 270);
            shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[0]);
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                    StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1280, 720)).build());
            shadowOf(manager).addCamera(String.valueOf(id), characteristics);
        }
    }

    @Implements(className = "com.pc.therichlife.pc.core.widget.AutoFitSurfaceView", isInAndroidSdk = false)
    public static class Preview extends ShadowSurfaceView {
        private final PreviewHolder holder = new PreviewHolder();

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /** A preview's holder: its surface is created as soon as someone listens for it. */
    public static class PreviewHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        private final Surface surface = new Surface(new SurfaceTexture(0));

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public void addCallback(SurfaceHolder.Callback callback) {
            super.addCallback(callback);
            // Only surfaceCreated is sent, after a main-looper post; a real SurfaceView follows it
            // with surfaceChanged giving the format and size.
            new Handler(Looper.getMainLooper()).post(() -> callback.surfaceCreated(this));
        }
    }

    /**
     * The screen the camera's orientation is read from: an activity's localized context has the
     * activity's display on a device, but none in Robolectric; it gets the default display.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Screen extends ShadowContextImpl {
        @Implementation
        protected Display getDisplay() {
            return RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        }
    }

    /** A session of the stand-in camera: nothing is ever in flight, so stopping and aborting end at once. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @Implementation
        protected void stopRepeating() {
        }

        @Implementation
        protected void abortCaptures() {
        }
    }

    @Implements(MediaCodec.class)
    public static class Encoder extends ShadowMediaCodec {
        @Implementation
        protected static Surface createPersistentInputSurface() {
            // Made through its no-argument constructor, so no native surface backs it, unlike the
            // one MediaCodec creates.
            Class<? extends Surface> persistent = ReflectionHelpers.loadClass(MediaCodec.class.getClassLoader(), "android.media.MediaCodec$PersistentSurface").asSubclass(Surface.class);
            return ReflectionHelpers.callConstructor(persistent);
        }
    }

    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        /**
         * No frames reach a stand-in camera's recorder: the clip it writes is a plain placeholder. Robolectric
         * decodes no video, so the clip's first frame (solid blue) is handed to its media retriever.
         */
        @Override
        @Implementation
        protected void stop() {
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("stand-in camera clip".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xFF1565C0);
            ShadowMediaMetadataRetriever.addFrame(getOutputPath(), 0, frame);
        }
    }

    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion", isInAndroidSdk = false)
    public static class Provider {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            // Returns CameraX's stored instance as it is and ignores the context, whereas the real
            // getInstance first initializes CameraX with it.
            return Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider.class, "sAppInstance"));
        }
    }

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class Binding {
        @Implementation
        protected androidx.camera.core.Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            // Returns null and binds nothing, where CameraX returns the bound Camera and throws
            // IllegalArgumentException when no camera fits the selector.
            return null;
        }

        /**
         * Empty, where CameraX unbinds every use case.
         */
        @Implementation
        protected void unbindAll() {
        }
    }

    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class StillCapture {
        @Implementation
        protected void takePicture(ImageCapture.OutputFileOptions options, Executor executor, ImageCapture.OnImageSavedCallback callback) {
            Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xFF2E7D32);
            // Only a file target is written, on the calling thread; CameraX can also save to
            // MediaStore or an OutputStream, for which getFile() gives null.
            try (FileOutputStream out = new FileOutputStream(options.getFile())) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // A write failure throws here, where CameraX reports it through the callback's
                // onError.
                throw new IllegalStateException(e);
            }
            executor.execute(() -> callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(options.getFile()))));
        }
    }
}
