/*
 * Records video with sound from a Camera2 device into an MP4 file in the app's movies directory,
 * then hands that file to the hosting activity. onViewCreated reads the camera characteristics,
 * picks a 16:9 size and prepares a persistent recorder surface. Once the view finder's surface
 * exists, a coroutine opens the camera and starts a session whose outputs are the preview and that
 * surface. The shutter button moves recordingState forward, swaps the preview request for a record
 * request and drives a MediaRecorder and an on-screen timer that stops recording after two
 * minutes. Camera device callbacks and repeating requests use a dedicated handler thread.
 */
package app.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.media.MediaCodec
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.util.Range
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.api.UserSessionStore
import app.binding.FragmentCaptureVideoBinding
import app.capture.OrientationLiveData
import app.capture.getPreviewOutputSize
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.core.widget.AutoFitSurfaceView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Lifecycle order matters: onAttach sets the delegate, onCreateView sets appContext and
 * lensManager, onViewCreated builds the camera state, and only then can the surface callback start
 * the camera.
 */
class CameraFragment : Fragment() {
    companion object {
        /**
         * Takes no arguments; the lens to use is read from UserSessionStore each time the view is
         * created.
         */
        fun newInstance(): CameraFragment {
            return CameraFragment()
        }

        private val TAG = CameraFragment::class.java.simpleName
        /**
         * Each table maps a Surface.ROTATION_* constant to a recorder orientation hint in degrees.
         * onCreateView fills them, and createRecorder reads them.
         */
        private val ORIENTATION_HINTS_BACK = SparseIntArray()
        private val ORIENTATION_HINTS_FRONT = SparseIntArray()
    }

    /**
     * Must be implemented by the host activity (enforced in onAttach). It receives the saved
     * video, camera recreation requests and the close that follows a finished recording.
     */
    interface Delegate {
        fun onVideoSaved(uri: Uri)
        fun recreate()
        fun onBackPressed()
    }

    private lateinit var delegate: Delegate

    private lateinit var appContext: Context
    private lateinit var lensManager: UserSessionStore
    private lateinit var cameraManager: CameraManager
    private lateinit var characteristics: CameraCharacteristics
    /**
     * Replaced each time initializeCamera runs. The previous device is closed first, and
     * onDestroyView closes the last one.
     */
    private lateinit var cameraDevice: CameraDevice
    private lateinit var captureSession: CameraCaptureSession
    private lateinit var previewRequest: CaptureRequest
    private lateinit var recordRequest: CaptureRequest

    /**
     * Started as the fragment is constructed, so cameraHandler can be built from its looper right
     * away. onDestroy ends it with quitSafely.
     */
    private val cameraThread = HandlerThread("CameraThread").apply { start() }
    private val cameraHandler = Handler(cameraThread.looper)

    private var _binding: FragmentCaptureVideoBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    private lateinit var viewFinder: AutoFitSurfaceView
    /**
     * The delegate is kept as its own value so it can be referenced apart from the property.
     * Reading sensorOrientation before createRecorder assigns it throws IllegalStateException.
     */
    private val sensorOrientationDelegate = Delegates.notNull<Int>()
    private var sensorOrientation: Int by sensorOrientationDelegate

    /**
     * Observed only for logging. onRecordClick reads its latest value as the orientation hint when
     * recording starts.
     */
    private lateinit var relativeOrientation: OrientationLiveData

    // 定时器相关字段
    private val timerHandler = Handler()
    private lateinit var updateTimerRunnable: Runnable
    /**
     * Set right after recorder.start(). The timer and the one-second minimum in onRecordClick both
     * measure from it.
     */
    private var recordingStartTime: Long = 0

    // 初始化定时器
    private fun startTimer() {
        // Shows 00:00:00 at once, because the first tick arrives only one second later.
        binding.timer.apply {
            visibility = View.VISIBLE
            text = String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, 0)
        }

        updateTimerRunnable = Runnable {
            tickTimer()
        }
        timerHandler.postDelayed(updateTimerRunnable, 1000) // 每秒更新一次
    }

    // 更新定时器逻辑
    private fun tickTimer() {
        // Re-posts itself before doing anything else, so ticks keep coming every second until
        // stopTimer removes the callback.
        timerHandler.postDelayed(updateTimerRunnable, 1000)

        // Example: 125000 ms elapsed gives seconds 125 % 60 = 5, minutes 2 and hours 0, shown as
        // 00:02:05.
        val elapsedTime = System.currentTimeMillis() - recordingStartTime
        val seconds = (elapsedTime / 1000) % 60
        val minutes = (elapsedTime / 1000 / 60) % 60
        val hours = (elapsedTime / 1000 / 60 / 60) % 24

        // 录制满两分钟后自动停止
        if ((minutes >= 2)) {
            // Clicking the capture button runs the stop branch of onRecordClick. That branch calls
            // stopTimer, which also removes the tick just posted above. recordingState is then -1,
            // so later clicks do nothing.
            binding.captureButton?.performClick()
        }

        // 更新TextView显示格式
        binding.timer.text = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }

    // 停止定时器
    private fun stopTimer() {
        binding.timer.visibility = View.GONE
        // Removes every pending post of updateTimerRunnable, including one posted by a tick that
        // is running now.
        timerHandler.removeCallbacks(updateTimerRunnable)
    }

    /**
     * MediaRecorder needs its sources set before the output format, and the size, rate, hint and
     * encoders set after it, which is the order kept here. The caller must call prepare() next.
     * Each call also assigns a new outputFile and sets sensorOrientation.
     */
    private fun createRecorder(surface: Surface) = MediaRecorder().apply {
        setAudioSource(MediaRecorder.AudioSource.MIC)

        setVideoSource(MediaRecorder.VideoSource.SURFACE)
        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        outputFile = createOutputFile()
        setOutputFile(outputFile.absolutePath)
        // 10 * 1000 * 1000 = 10,000,000 bits per second.
        setVideoEncodingBitRate(10 * 1000 * 1000)


        // fpsRange is null until the first recording starts, so the throwaway recorder built in
        // onViewCreated keeps the rate from selectVideoSize. Example: a range [15, 30] gives 30
        // and [30, 30] gives 30.
        if (fpsRange != null) {
            recordingFps = if (fpsRange!!.lower >= fpsRange!!.upper) fpsRange!!.lower else fpsRange!!.upper
        }
        Log.d(TAG, "createRecorder, fps: $recordingFps, videoWidth: $videoWidth, videoHeight: $videoHeight")
        // Zero means selectVideoSize found no usable size or duration, so the recorder's default
        // frame rate stays.
        if (recordingFps > 0) {
            setVideoFrameRate(recordingFps)
        }
        // Both stay 0 when the camera lacks BACKWARD_COMPATIBLE or has no 16:9 size up to 1080
        // high; the recorder's default size is used then.
        if (videoWidth > 0 && videoHeight > 0) {
            setVideoSize(videoWidth, videoHeight)
        }
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().display?.rotation
        } else {
            @Suppress("DEPRECATION")
            requireActivity().windowManager.defaultDisplay.rotation
        }
        if (rotation != null) {
            // Only sensor orientations 90 and 270 set a hint. Example: sensor 90 with ROTATION_0
            // looks up 90 in ORIENTATION_HINTS_FRONT. Any other value leaves the hint unset here,
            // and onRecordClick may set it again before prepare().
            when (sensorOrientation) {
                90 -> setOrientationHint(ORIENTATION_HINTS_FRONT.get(rotation))
                270 -> setOrientationHint(ORIENTATION_HINTS_BACK.get(rotation))
            }
        }

        setVideoEncoder(MediaRecorder.VideoEncoder.H264)

        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

        // The persistent surface is the one the capture session writes record frames into, so
        // frames reach this recorder without a new session.
        setInputSurface(surface)
    }

    private lateinit var outputFile: File
    private lateinit var recorderSurface: Surface
    private lateinit var recorder: MediaRecorder
    /**
     * 0 means idle, 1 means recording and -1 means stopped. Nothing shown sets it back from -1 to
     * 0, so one fragment instance records at most once. A failure while starting returns it to 0.
     */
    private var recordingState: Int = 0
    private var recordingFps: Int = 0
    /**
     * Chosen from the camera's AE target ranges when recording starts, and then used by both the
     * record request and createRecorder.
     */
    private var fpsRange: Range<Int>? = null
    private var videoHeight: Int = 0
    private var videoWidth: Int = 0


    private fun createOutputFile(): File {
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val dirs = ContextCompat.getExternalFilesDirs(appContext, Environment.DIRECTORY_MOVIES)
        // createTempFile adds its own unique characters between the prefix and the ".mp4" suffix
        // and creates an empty file. dirs[0] is the primary external files directory for movies.
        return File.createTempFile("VIDEO_${timestamp}_", ".mp4", dirs[0])
    }

    private fun selectVideoSize() {
        val availableCapabilities =
            characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)!!
        val configMap =
            characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
        // Leaves videoWidth, videoHeight and recordingFps unchanged when the camera lacks this
        // capability.
        if (!availableCapabilities.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)) {
            return
        }
        val outputSizes = configMap.getOutputSizes(MediaRecorder::class.java)
        for (size in outputSizes) {
            // 选第一个高宽比16/9且高度不超过1080的尺寸
            if (size.width == 16 * size.height / 9 && size.height <= 1080) {
                val fps = configMap.getOutputMinFrameDuration(MediaRecorder::class.java, size)
                // The minimum frame duration is in nanoseconds. Example: 33,333,333 ns is 0.0333
                // s, so the rate becomes (1 / 0.0333).toInt() = 30.
                recordingFps = if (fps / 1e9 > 0) (1.0 / (fps / 1e9)).toInt() else 0
                videoHeight = size.height
                videoWidth = size.width
                Log.d(TAG, "fps: $recordingFps, video size: $videoWidth x $videoHeight")
                return
            }
        }
    }

    private fun setupClickListeners() {
        // Both buttons are nullable in the binding, so a layout without them just skips the
        // listener.
        binding.captureButton?.setOnClickListener {
            onRecordClick(it)
        }

        binding.cameraSwitchButton?.setOnClickListener {
            onSwitchCameraClick(it)
        }

    }

    private fun onRecordClick(view: View) {
        // Without a capture session (the camera failed to open) there is nothing to record.
        if (!::captureSession.isInitialized) return
        if (recordingState == 1) {
            Log.d(TAG, "stop recording")
            // Set before the slow steps below, so a second click during stopping matches neither
            // branch.
            recordingState = -1
            view.background =
                ContextCompat.getDrawable(appContext, R.drawable.ic_capture_video_shutter)
            binding.cameraSwitchButton?.visibility = View.VISIBLE
            Log.d(TAG, "stop recording 1")
            // Undoes the orientation lock placed when recording started.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            Log.d(TAG, "stop recording 2")
            val recordingLen = System.currentTimeMillis() - recordingStartTime
            // Keeps at least one second between recorder.start() and stop() by sleeping. Example:
            // a stop at 400 ms sleeps for 600 ms.
            if (recordingLen < 1000){
                Thread.sleep(1000 - recordingLen)
            }
            Log.d(TAG, "stop recording 3")
            Log.d(TAG, "Recording stopped. Output file: $outputFile")
            try {
                // Stops frames going to the recorder surface before the recorder is stopped and
                // reset.
                captureSession.stopRepeating()
                captureSession.abortCaptures()
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
            recorder.apply {
                stop()
                reset()
            }
            stopTimer()
            Log.d(TAG, "stop recording 4")
            // The URI points at the outputFile of the recorder made when recording started, not
            // the throwaway one from onViewCreated.
            delegate.onVideoSaved(Uri.fromFile(outputFile))
            delegate.onBackPressed()
        } else if (recordingState == 0) {
            Log.d(TAG, "start recording")
            recordingState = 1
            view.background =
                ContextCompat.getDrawable(appContext, R.drawable.ic_capture_video_shutter_stop)
            binding.cameraSwitchButton?.visibility = View.GONE
            Log.d(TAG, "start recording 1")
            // Locks the screen orientation for the whole recording, so the hint chosen at start
            // stays right.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            try {
                val fpsRanges =
                    characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
                if (fpsRanges != null && fpsRanges.isNotEmpty()) {
                    fpsRange = fpsRanges[0]
                    // Starts with the first range and replaces the current pick whenever a range
                    // has a higher lower bound or a higher upper bound. Example: [15, 30] followed
                    // by [30, 30] switches to [30, 30].
                    for (range in fpsRanges) {
                        if (fpsRange != null && (fpsRange!!.lower < range.lower || fpsRange!!.upper < range.upper)) {
                            fpsRange = range
                        }
                    }
                    Log.d(TAG, "mFpsRange: $fpsRange")
                }
                recordRequest =
                    captureSession.device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
                        // Both targets must already be outputs of captureSession, which
                        // initializeCamera created with exactly these two surfaces.
                        addTarget(viewFinder.holder.surface)
                        addTarget(recorderSurface)
                        if (fpsRange != null) {
                            set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange)
                        }
                    }.build()
                Log.d(TAG, "start recording 2")
                // The repeating record request starts before the recorder, so frames reach the
                // persistent surface as soon as start() returns.
                captureSession.setRepeatingRequest(recordRequest, null, cameraHandler)
                Log.d(TAG, "start recording 3")
                recorder = createRecorder(recorderSurface)
                recorder.apply {
                    val rotation = relativeOrientation.value
                    // This hint replaces any hint createRecorder set, since the later
                    // setOrientationHint call before prepare() is the one that holds.
                    if (rotation != null) setOrientationHint(rotation)
                    prepare()
                    start()
                }
                recordingStartTime = System.currentTimeMillis()
                Log.d(TAG, "Recording started")
                startTimer()
            } catch (e: CameraAccessException) {
                e.printStackTrace()
                // Only the state is rolled back; the button image and the orientation lock set
                // above stay as they were.
                recordingState = 0
            } catch (e: IOException) {
                e.printStackTrace()
                recordingState = 0
            }
        }
    }

    private fun onSwitchCameraClick(view: View) {
        // Flips the stored value between 0 and 1, and any other stored value becomes 0.
        // onViewCreated later uses that value as the camera id string.
        val value = if (lensManager.getCaptureVideoLensFacing() == 0) 1 else 0
        lensManager.setCaptureVideoLensFacing(value)
        delegate.recreate()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initializeCamera() = lifecycleScope.launch(Dispatchers.Main) {
        Log.d(TAG, "initializeCamera")
        try {
            // A recreated surface opens the camera again, so the device opened before is closed.
            if (::cameraDevice.isInitialized) cameraDevice.close()
            // The stored lens value, as a string, is the camera id. Example: 1 opens camera "1".
            cameraDevice = openCameraSuspend(cameraManager, "${lensManager.getCaptureVideoLensFacing()}", cameraHandler)
            Log.d(TAG, "initializeCamera 1")
            // Both surfaces become session outputs, so the later record request can target the
            // recorder surface without building a new session.
            val targets = listOf(viewFinder.holder.surface, recorderSurface)
            Log.d(TAG, "initializeCamera 2")
            captureSession = createCaptureSessionSuspend(cameraDevice, targets, cameraHandler)
            Log.d(TAG, "initializeCamera 3")
            previewRequest =
                captureSession.device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                    // The preview request targets only the view finder, so no frames reach the
                    // recorder until recording starts.
                    addTarget(viewFinder.holder.surface)
                }.build()
            Log.d(TAG, "initializeCamera 4")
            captureSession.setRepeatingRequest(
                previewRequest, null, cameraHandler
            )
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: java.lang.IllegalStateException) {
            e.printStackTrace()
        }
        Log.d(TAG, "initializeCamera 5")
    }

    @SuppressLint("MissingPermission")
    private suspend fun openCameraSuspend(
        manager: CameraManager, cameraId: String, handler: Handler
    ): CameraDevice =
        suspendCancellableCoroutine { cont ->
            manager.openCamera(cameraId, CameraOpenCallback(cont, cameraId, this), handler)
        }

    private suspend fun createCaptureSessionSuspend(
        device: CameraDevice, targets: List<Surface>, handler: Handler
    ): CameraCaptureSession =
        suspendCoroutine { cont ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Log.d(TAG, "new createCaptureSession")
                val outputConfigurations: ArrayList<OutputConfiguration> = ArrayList()
                for (target in targets) {
                    outputConfigurations.add(OutputConfiguration(target))
                }
                device.createCaptureSession(
                    SessionConfiguration(SessionConfiguration.SESSION_REGULAR,
                        outputConfigurations,
                        appContext.mainExecutor,
                        SessionConfigCallback(cont, device))
                )
            } else {
                Log.d(TAG, "old createCaptureSession")
                @Suppress("DEPRECATION") device.createCaptureSession(
                    targets, LegacySessionConfigCallback(cont, device), handler
                )
            }
        }

    /**
     * Turns the session result into a coroutine resume: the configured session on success, a
     * RuntimeException naming the device on failure.
     */
    class SessionConfigCallback(
        private val cont: Continuation<CameraCaptureSession>, private val device: CameraDevice
    ) : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            cont.resume(session)
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
            val exc = RuntimeException("Camera ${device.id} session configuration failed")
            Log.e(TAG, exc.message, exc)
            cont.resumeWithException(exc)
        }
    }

    /**
     * Behaves the same as SessionConfigCallback and is used with the list-based
     * createCaptureSession below Android R.
     */
    class LegacySessionConfigCallback(
        private val cont: Continuation<CameraCaptureSession>, private val device: CameraDevice
    ) : CameraCaptureSession.StateCallback() {
        override fun onConfigured(session: CameraCaptureSession) {
            cont.resume(session)
        }

        override fun onConfigureFailed(session: CameraCaptureSession) {
            val exc = RuntimeException("Camera ${device.id} session configuration failed")
            Log.e(TAG, exc.message, exc)
            cont.resumeWithException(exc)
        }
    }

    class CameraOpenCallback(
        private val cont: CancellableContinuation<CameraDevice>,
        private val cameraId: String,
        private val fragment: CameraFragment
    ) : CameraDevice.StateCallback() {

        override fun onOpened(device: CameraDevice) = cont.resume(device)

        /**
         * A disconnect can come after the open has succeeded, so the continuation is not touched
         * here. The host is asked on the UI thread to recreate instead.
         */
        override fun onDisconnected(device: CameraDevice) {
            Log.w(TAG, "Camera $cameraId has been disconnected")
            fragment.requireActivity().runOnUiThread(DisconnectRecreateTask(fragment))
        }

        class DisconnectRecreateTask(
            private val fragment: CameraFragment
        ) : Runnable {
            override fun run() {
                fragment.delegate.recreate()
            }
        }

        override fun onError(device: CameraDevice, error: Int) {
            val msg = when (error) {
                CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "Fatal (device)"
                CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "Device policy"
                CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "Camera in use"
                CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "Fatal (service)"
                CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
                else -> "Unknown"
            }
            val exc = RuntimeException("Camera $cameraId error: ($error) $msg")
            Log.e(TAG, exc.message, exc)
            // isActive is false once onOpened has resumed the continuation, so a later error is
            // only logged and no second resume is attempted.
            if (cont.isActive) cont.resumeWithException(exc)
        }
    }

    private fun setupViewFinder() {
        viewFinder.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceDestroyed(holder: SurfaceHolder) {}

            // Runs each time the surface is created. initializeCamera closes any device opened
            // before this.
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The returned size only sets the view's aspect ratio; the session uses the
                // holder's surface as it is.
                val previewSize = getPreviewOutputSize(
                    viewFinder.display,
                    characteristics,
                    SurfaceHolder::class.java,
                    null,
                    viewFinder.width,
                    viewFinder.height
                )
                Log.d(TAG, "View finder size: ${viewFinder.width} x ${viewFinder.height}")
                Log.d(TAG, "Selected preview size: $previewSize")
                Log.d(TAG, "Lens facing: ${if (lensManager.getCaptureVideoLensFacing() == 0) "FRONT" else "BACK"}")

                // Set the view's aspect ratio before initializing the camera
                viewFinder.setAspectRatio(previewSize.width, previewSize.height)

                // Initialize the camera on the view's thread
                viewFinder.post { initializeCamera() }
            }

            override fun surfaceChanged(
                holder: SurfaceHolder, format: Int, width: Int, height: Int
            ) {}
        })

        // Used to rotate the output media to match device orientation
        relativeOrientation = OrientationLiveData(requireContext(), characteristics)
        // Observing against viewLifecycleOwner ties this observer to the view's lifecycle.
        relativeOrientation.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(orientation: Int) {
                val lensFacing = if (lensManager.getCaptureVideoLensFacing() == 0) "FRONT" else "BACK"
                Log.d(TAG, "Orientation changed: $orientation, Lens facing: $lensFacing")
            }
        })

        setupClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // 使用ViewBinding进行布局绑定
        _binding = FragmentCaptureVideoBinding.inflate(inflater, container, false)
        appContext = requireContext()
        lensManager = UserSessionStore(appContext)
        // Runs on every view creation; append on a key that is already present puts the same value
        // again, so the tables keep four entries each.
        ORIENTATION_HINTS_BACK.append(Surface.ROTATION_270, 0)
        ORIENTATION_HINTS_BACK.append(Surface.ROTATION_180, 90)
        ORIENTATION_HINTS_BACK.append(Surface.ROTATION_90, 180)
        ORIENTATION_HINTS_BACK.append(Surface.ROTATION_0, 270)
        ORIENTATION_HINTS_FRONT.append(Surface.ROTATION_90, 0)
        ORIENTATION_HINTS_FRONT.append(Surface.ROTATION_0, 90)
        ORIENTATION_HINTS_FRONT.append(Surface.ROTATION_270, 180)
        ORIENTATION_HINTS_FRONT.append(Surface.ROTATION_180, 270)
        return binding.root
    }

    override fun onDestroy() {
        // The camera thread stops here, after the view and its camera device have already been
        // torn down in onDestroyView.
        super.onDestroy()
        cameraThread.quitSafely()
        // Only a recorder made by onRecordClick sets this field; the throwaway one in
        // onViewCreated is a local value and is released there.
        if (::recorder.isInitialized) {
            recorder.release()
        }
        if (::recorderSurface.isInitialized) {
            recorderSurface.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recording left running stops its timer with the view.
        timerHandler.removeCallbacksAndMessages(null)
        try {
            if (::cameraDevice.isInitialized) {
                cameraDevice.close()
            }
        } catch (exc: Throwable) {
            Log.e(TAG, "Error closing camera", exc)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        viewFinder = binding.viewFinder
        cameraManager = appContext.applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Must run before selectVideoSize, createRecorder and setupViewFinder, which all read
        // characteristics.
        characteristics = cameraManager.getCameraCharacteristics("${lensManager.getCaptureVideoLensFacing()}")
        // 尝试创建Surface以进行录制
        recorderSurface = MediaCodec.createPersistentInputSurface()
        selectVideoSize()
        val recorder = createRecorder(recorderSurface)
        // Preparing a recorder against the persistent surface sets that surface up with the chosen
        // size and format before the capture session lists it as an output. The recorder is then
        // released while the surface stays alive.
        recorder.prepare()
        recorder.release()

        // Registers the surface callback last, because the camera start it triggers needs
        // recorderSurface and characteristics ready.
        setupViewFinder()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Delegate, otherwise attaching throws.
        if (context is Delegate) {
            delegate = context
        } else {
            throw ClassCastException("$context must implement Delegate.")
        }
    }


}
