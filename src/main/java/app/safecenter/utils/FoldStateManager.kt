/*
 * A single shared listener turns hinge-angle events into a 0/1 fold state and passes each change
 * to its FoldStateListeners. The first addListener registers it with the sensor manager, and the
 * removeListener that empties the list unregisters it. Between those two calls, fetchFoldState and
 * isUnfolded give the last state seen, which starts at 0.
 */
package app.safecenter.utils

import android.app.ActivityThread
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * The fold state from the hinge-angle sensor: 1 when opened past 90 degrees, else 0. A device
 * without that sensor is not foldable. The sensor is read only while a listener is added.
 */
object FoldStateManager : SensorEventListener {

    interface FoldStateListener {
        fun onFoldStatusChanged(foldStatus: Int)
    }

    private val listeners = mutableListOf<FoldStateListener>()
    private var foldState = 0

    private fun sensorManager(): SensorManager? =
        ActivityThread.currentApplication()?.getSystemService(SensorManager::class.java)

    private fun hinge(): Sensor? = sensorManager()?.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE)

    /**
     * Only the presence of the default hinge-angle sensor is checked; isFoldScreen gives the same
     * answer.
     */
    fun isFoldable(): Boolean = hinge() != null

    fun isFoldScreen(): Boolean = isFoldable()

    fun isUnfolded(): Boolean = fetchFoldState() == 1

    fun fetchFoldState(): Int = foldState

    fun addListener(listener: FoldStateListener) {
        // Registering only on the empty-to-one step gives all listeners one subscription. With no
        // application or no hinge sensor nothing is registered, yet the listener is still kept.
        // Adding the same listener twice keeps two entries.
        if (listeners.isEmpty()) {
            hinge()?.let { sensorManager()?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL) }
        }
        listeners.add(listener)
    }

    fun removeListener(listener: FoldStateListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            sensorManager()?.unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Exactly 90 degrees reads as 0 and 90.5 as 1. Only a change of state reaches listeners.
        val state = if (event.values[0] > 90f) 1 else 0
        if (state != foldState) {
            foldState = state
            // A copy is iterated, so a listener may remove itself inside the callback.
            listeners.toList().forEach { it.onFoldStatusChanged(state) }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
