// Stand-in for the rey5137 material Slider, on the platform SeekBar.
package com.rey.material.widget;

import android.content.Context;
import android.widget.SeekBar;

public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnPositionChangeListener listener;
    private int value;

    public Slider(Context context) {
        super(context);
        setOnSeekBarChangeListener(this);
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onPositionChanged(this, fromUser, (float) value / getMax(), (float) progress / getMax(), value, progress);
        }
        value = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public interface OnPositionChangeListener {
        void onPositionChanged(Slider view, boolean fromUser, float oldPos, float newPos, int oldValue, int newValue);
    }
}
