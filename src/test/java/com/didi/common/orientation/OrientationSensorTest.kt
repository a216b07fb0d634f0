/*
 * Sends fake orientation events through Robolectric's shadow sensor manager and checks the
 * azimuth, pitch and roll that OrientationSensor's listeners receive. The cases cover the running
 * azimuth average that restarts after a jump, averaging across north, the turn applied in
 * landscape, and registering again after stop. Each test resets the singleton and adds a fresh
 * orientation sensor before asking for an instance.
 */
package com.didi.common.orientation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class OrientationSensorTest {
    /**
     * Azimuth, pitch and roll of each callback, in delivery order. The list is fresh per test
     * because JUnit makes a new instance for each test.
     */
    private val calls = ArrayList<List<Float>>()
    private val listener = OrientationListener { a, p, r -> calls.add(listOf(a, p, r)) }
    private lateinit var sensor: Sensor
    private lateinit var manager: SensorManager

    @Before
    fun setUp() {
        // The singleton keeps its first context: start each test with a fresh one on this test's app.
        OrientationSensor::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val app = RuntimeEnvironment.getApplication()
        manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The manager needs an orientation sensor for the singleton to register against.
        sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)
        shadowOf(manager).addSensor(sensor)
    }

    /**
     * Delivers one event with the given azimuth, and fixed pitch 2 and roll 3, to every listener
     * the manager holds.
     */
    private fun send(azimuth: Float) =
        shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(azimuth, 2f, 3f)).build())

    @Test
    fun averagesHeadingsAndResetsOnJumps() {
        val orientation = OrientationSensor.getInstance(RuntimeEnvironment.getApplication())
        // The first listener registers the singleton with the sensor.
        orientation.addListener(listener)
        // Adding the same listener again still gives one callback per event, as the three-entry
        // list below shows.
        orientation.addListener(listener)
        assertTrue(shadowOf(manager).hasListener(orientation, sensor))
        // Each azimuth is averaged with the previous value, starting from 0: 0 and 10 give 5, then
        // 5 and 20 give 12.5. 100 is a jump from 12.5, so it gives no callback and becomes the new
        // base. 104 then gives 102, and 0 is another jump with no callback.
        send(10f); send(20f); send(100f); send(104f); send(0f)
        // Pitch and roll pass through unchanged as 2 and 3.
        assertEquals(listOf(listOf(5f, 2f, 3f), listOf(12.5f, 2f, 3f), listOf(102f, 2f, 3f)), calls)
        // Removing the last listener unregisters the singleton from the manager.
        orientation.removeListener(listener)
        assertFalse(shadowOf(manager).hasListener(orientation))
    }

    @Test
    fun turnsHeadingForLandscapeAndKeepsRotationWhenUnknown() {
        RuntimeEnvironment.setQualifiers("+land")
        val orientation = OrientationSensor.getInstance(RuntimeEnvironment.getApplication())
        // A null listener is accepted and adds no callbacks.
        orientation.addListener(null)
        orientation.addListener(listener)
        // Rotation 90 is stored, and the unknown reading −1 that follows leaves it in place.
        orientation.onOrientationChanged(90)
        orientation.onOrientationChanged(-1)
        send(20f)
        // One event gives one call: 20 averaged with the starting 0 is 10, and 10 turned back by
        // 90 and wrapped past north is 280.
        assertEquals(280f, calls.single()[0])
    }

    @Test
    fun averagesAcrossNorthAndListensAgainAfterStop() {
        val orientation = OrientationSensor.getInstance(RuntimeEnvironment.getApplication())
        // After stop, getInstance returns the same object, and adding a listener registers it with
        // the sensor again.
        orientation.stop()
        OrientationSensor.getInstance(RuntimeEnvironment.getApplication()).addListener(listener)
        assertTrue(shadowOf(manager).hasListener(orientation, sensor))
        // Averaging goes the short way round north: 358 with the starting 0 gives 359, and 359
        // with 2 gives 0.5 rather than 180.5.
        send(358f); send(2f)
        assertEquals(listOf(359f, 0.5f), calls.map { it[0] })
    }
}
