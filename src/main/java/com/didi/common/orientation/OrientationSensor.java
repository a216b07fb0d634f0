/*
 * Turns raw orientation-sensor readings into a smoothed, screen-adjusted compass azimuth and fans
 * it out to registered listeners. One shared instance holds the listener list, the device rotation
 * angle and the last azimuth. The first addListener starts both rotation-angle events and the
 * sensor, and the last removeListener or stop shuts them down. onOrientationChanged feeds the
 * rotation angle that onSensorChanged uses to correct the azimuth in landscape.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServices;

import java.util.ArrayList;
import java.util.List;

public class OrientationSensor extends OrientationEventListener implements SensorEventListener {
  /**
   * Shared by all callers and kept after stop, which only empties its listeners and context.
   */
  private static OrientationSensor instance = null;
  private Context context = null;
  private List<OrientationListener> listeners = new ArrayList<OrientationListener>();
  /**
   * Last non-negative rotation angle in degrees from onOrientationChanged; 0 until the first one
   * arrives.
   */
  private int deviceOrientation;
  /**
   * Smoothed azimuth before the landscape correction; it starts at 0, so a first nonzero reading
   * more than 30 degrees away only seeds it.
   */
  private float lastAzimuth;

  /**
   * 单例：返回的实例绑定第一次调用该方法时传入的context；stop 之后再次调用时绑定新传入的context
   */
  public static OrientationSensor getInstance(Context context) {
    if (instance == null) {
      instance = new OrientationSensor(context);
    } else if (instance.context == null) {
      instance.context = context;
    }
    return instance;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  private OrientationSensor(Context context) {
    // SENSOR_DELAY_NORMAL sets the rate of rotation-angle events; the orientation sensor itself is
    // registered later at SENSOR_DELAY_UI.
    super(context, SensorManager.SENSOR_DELAY_NORMAL);
    this.context = context;
  }

  /**
   * After stop, context is null until getInstance binds the next context it is given.
   */
  public void stop() {
    // Listeners are dropped first so no later reading is delivered; disabling and unregistering
    // run even when the list was already empty.
    listeners.clear();
    try {
      disable();
      SensorManager sm = (SensorManager) SystemServices.getSystemService(context, Context.SENSOR_SERVICE);
      List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);
      if (!sensors.isEmpty()) {
        sm.unregisterListener(this);
      }
    } catch (Exception e) {

    }
    // Cleared only after unregistering, because the sensor-service lookup above needs it.
    context = null;
  }

  public void addListener(OrientationListener listener) {
    // Duplicates are ignored, so each listener gets one callback per reading.
    if (listeners.contains(listener)) {
      return;
    }
    listeners.add(listener);
    // Only the first listener starts rotation events and the first orientation sensor; any
    // exception is swallowed and the listener stays in the list even though no readings may
    // arrive.
    if (listeners.size() == 1) {
      try {
        enable();
        SensorManager sm = (SensorManager) SystemServices.getSystemService(context, Context.SENSOR_SERVICE);
        List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);
        if (!sensors.isEmpty()) {
          sm.registerListener(this, sensors.get(0), SensorManager.SENSOR_DELAY_UI);
        }
      } catch (Exception e) {

      }
    }

  }

  public void removeListener(OrientationListener listener) {
    if (!listeners.contains(listener)) {
      return;
    }
    listeners.remove(listener);
    // Shutdown happens only when the last listener leaves.
    if (listeners.isEmpty()) {
      try {
        disable();
        SensorManager sm = (SensorManager) SystemServices.getSystemService(context, Context.SENSOR_SERVICE);
        List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);
        if (!sensors.isEmpty()) {
          sm.unregisterListener(this);
        }
      } catch (Exception e) {

      }
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // 传感器信息改变时执行该方法
    if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
      return;
    }

    float azimuth = event.values[0]; // 获取手机自身的方位
    float pitch = event.values[1];
    float roll = event.values[2];

    // A zero azimuth is dropped without touching the baseline.
    if (azimuth == 0) {
      return;
    }
    // A jump of more than 30 degrees, measured the short way round the 0/360 seam, resets the
    // baseline without notifying; the next close reading is averaged with it. Example: last 10,
    // new 20 gives 15.
    float diff = azimuth - lastAzimuth;
    // Example: last 350, new 20 gives -330, wrapped to 30, which passes the jump check and
    // averages to 5.
    if (diff > 180) {
      diff -= 360;
    } else if (diff < -180) {
      diff += 360;
    }
    if (Math.abs(diff) > 30) {
      lastAzimuth = azimuth;
      return;
    }
    // Averaging across the seam, such as 350 and 10, gives 0.
    float realAzimuth = (lastAzimuth + diff / 2 + 360) % 360;
    // The baseline keeps the uncorrected value, so the landscape shift below never feeds back into
    // smoothing.
    lastAzimuth = realAzimuth;

    boolean isLandScape = false;
    try {
      // If context is null, as after stop, the exception is swallowed and the reading is treated
      // as portrait.
      isLandScape = (context.getResources().getConfiguration().orientation
          == Configuration.ORIENTATION_LANDSCAPE);
    } catch (Exception e) {
    }

    int screenOrientation = deviceOrientation;
    // An OutOfMemoryError or ArrayIndexOutOfBoundsException raised in this block ends handling of
    // the reading silently, so later listeners miss it.
    try {
      if (isLandScape == true) {
        // In landscape the shift depends on the rotation band: above 45 to 135 adds 270, above 135
        // to 225 adds 180, above 225 and below 315 adds 90, and anything else stays. Example: 100
        // at angle 90 gives 370 mod 360, so 10.
        if (screenOrientation > 45 && screenOrientation <= 135) {
          realAzimuth = (realAzimuth + 270.f) % 360.f;
        } else if (screenOrientation > 135 && screenOrientation <= 225) {
          realAzimuth = (realAzimuth + 180.f) % 360.f;
        } else if (screenOrientation > 225 && screenOrientation < 315) {
          realAzimuth = (realAzimuth + 90.f) % 360.f;
        }
      }
      // Iterating a copy lets listeners add or remove themselves inside the callback.
      List<OrientationListener> tempListeners = new ArrayList<OrientationListener>();
      tempListeners.addAll(listeners);
      for (OrientationListener listener : tempListeners) {
        if (listener == null) {
          continue;
        }
        listener.onOrientation(realAzimuth, pitch, roll);
      }
    } catch (OutOfMemoryError e) {
    } catch (ArrayIndexOutOfBoundsException e) {
    }
  }

  @Override
  public void onOrientationChanged(int orientation) {
    // Negative angles, such as the unknown value reported when the device lies flat, are ignored
    // so the last known angle is kept.
    if (orientation < 0) {
      return;
    }
    deviceOrientation = orientation;
  }

}
