package com.at.escaladefolgamdlz.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

/** Main-looper and started-activity helpers shared by the test classes. */
final class TestHost {
    private TestHost() {
    }

    /** Runs everything posted to the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For MainPage, whose blinking buttons need ShadowChoreographer paused: paused frames leave
     * view-traversal barriers that a plain idle() never gets past, so the clock is moved instead.
     */
    static void idleFramesPaused() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Class name of the next activity that a started. */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
