package com.elvivan.module.common.util.timer;

/** Callbacks of {@link CountDownTimer}: each tick with the time left, then the end. */
public interface CountDownListener {
    void onTick(long millisUntilFinished);

    void onFinish();
}
