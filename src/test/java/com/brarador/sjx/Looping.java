/*
 * Waits for a condition by draining the Robolectric main looper between checks, so that results a
 * background thread posts there get delivered, and fails the test after ten seconds.
 */
package com.brarador.sjx;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until what a background request posts there has happened. */
public final class Looping {
    private Looping() {
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Idling once before the first check lets a result that is already posted count without a
        // 20 ms sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting on the main looper");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
