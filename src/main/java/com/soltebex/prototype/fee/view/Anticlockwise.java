/*
 * Counts seconds down in a Chronometer and shows what is left as formatted text. Each chronometer
 * tick decrements remainingSeconds and redraws, and a tick that finds the count at zero stops
 * ticking and calls the completion listener. startCountdown and setTotalSeconds store the total so
 * restart can run it again, while pause and resume only stop and start ticking and keep
 * remainingSeconds.
 */
package com.soltebex.prototype.fee.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({"ViewConstructor", "SimpleDateFormat"})
public class Anticlockwise extends Chronometer {
    private SimpleDateFormat timeFormat;
    private OnTimeCompleteListener timeCompleteListener;
    private long remainingSeconds;
    private long initialSeconds;

    public Anticlockwise(Context context) {
        super(context);
    }
    public Anticlockwise(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeFormat =  new SimpleDateFormat("mm:ss");
        setOnChronometerTickListener(tickListener);
    }
    Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            if (remainingSeconds > 0){
                // Reaching zero here only redraws; stopping and notifying happen on the following
                // tick.
                remainingSeconds--;
                updateDisplay();
            } else {
                // A negative count, such as one from setTotalSeconds(-5), is clamped to zero
                // below, and the next tick then stops and notifies.
                if (remainingSeconds == 0) {
                    stop();
                    if (timeCompleteListener != null){
                        timeCompleteListener.onTimeComplete();
                    }
                }
                remainingSeconds = 0;
                updateDisplay();
            }
        }
    };

    // -1 restarts from the previously set total
    public void startCountdown(long seconds) {
        if (seconds == -1){
            remainingSeconds = initialSeconds;
        } else {
            remainingSeconds = seconds;
            initialSeconds = seconds;
        }
        start();
    }
    public void restart(){
        startCountdown(-1);
    }
    public void resume(){
        start();
    }
    public void pause(){
        stop();
    }

    public void setTimeFormat(String format){ timeFormat = new SimpleDateFormat(format); }
    public void setOnTimeCompleteListener(OnTimeCompleteListener listener){
        timeCompleteListener = listener;
    }
    // Redraws at once but does not start ticking.
    public void setTotalSeconds(long seconds) {
        remainingSeconds = seconds;
        initialSeconds = seconds;
        updateDisplay();
    }
    private void updateDisplay() {
        // Seconds become epoch milliseconds for the formatter; with mm:ss and a whole-hour zone
        // offset, 90 shows as 01:30 and an hour or more wraps.
        setText(timeFormat.format(new Date((remainingSeconds) * 1000)));
    }

    public interface OnTimeCompleteListener{
        void onTimeComplete();
    }
}
