/*
 * Turns orientation events into a rotation relative to the camera sensor. onActive enables the
 * listener and onInactive disables it, so events arrive only while the value is observed.
 */
package app.capture

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.OrientationEventListener
import androidx.lifecycle.LiveData

/**
 * The rotation (0, 90, 180, 270) of the device relative to the camera sensor, updated while
 * observed; the recorder's orientation hint.
 */
class OrientationLiveData(context: Context, private val characteristics: CameraCharacteristics) : LiveData<Int>() {

    private val listener = object : OrientationEventListener(context.applicationContext) {
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) return
            // Snaps to the nearest quarter turn. For example, 350 gives (395 / 90) = 4, and 4 % 4
            // = 0, so 0.
            val deviceRotation = (orientation + 45) / 90 % 4 * 90
            val sensor = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
            val sign = if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT) 1 else -1
            // Front lenses subtract the device rotation and back lenses add it; the +360 keeps the
            // sum non-negative. Front, sensor 270, device 90: (270 - 90 + 360) % 360 = 180.
            val relative = (sensor - deviceRotation * sign + 360) % 360
            // Posts only when the rotation changes.
            if (relative != value) postValue(relative)
        }
    }

    override fun onActive() = listener.enable()

    override fun onInactive() = listener.disable()
}
