/*
 * Background service that counts steps from the device's step sensor and adds them to today's
 * total in StepStorage. onCreate picks a sensor and registers this listener. onSensorChanged turns
 * each event into a step delta and adds it to the stored value, and onDestroy unregisters. The
 * only state kept between events is the last cumulative counter reading.
 */
package com.base.basepedo.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.base.basepedo.db.StepStorage;
import com.soltebex.txutils.network.model.StepBean;

/**
 * 计步服务：监听计步传感器（优先 TYPE_STEP_COUNTER，没有时用 TYPE_STEP_DETECTOR），
 * 每走一步把当天的步数存入 StepStorage
 */
public class StepService extends Service implements SensorEventListener {

    private SensorManager sensorManager;
    /**
     * TYPE_STEP_COUNTER 上一次的累计值（自开机起），-1 表示还没有收到
     */
    private float lastCount = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so a null intent on restart does no harm.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int steps;
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // 累计值与上次之差
            float count = event.values[0];
            // The first counter event only sets the baseline and counts as 0 steps; with lastCount
            // 1200, a reading of 1205 gives 5 steps.
            steps = lastCount < 0 ? 0 : (int) (count - lastCount);
            lastCount = count;
        } else {
            // TYPE_STEP_DETECTOR 每一步一个事件，值为 1.0
            steps = (int) event.values[0];
        }
        // Zero or negative deltas are dropped without touching storage.
        if (steps > 0) {
            // 按日期读写，跨天后从 0 开始
            StepBean today = StepStorage.getTodayStep();
            // With no record for today the count starts from 0; a saved 300 plus 5 steps stores
            // "305".
            int saved = today == null ? 0 : Integer.parseInt(today.getStep());
            StepStorage.saveTodayStep(String.valueOf(saved + steps));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }
}
