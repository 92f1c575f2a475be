/*
 * Tests under Robolectric that the splash activity firstpage starts nothing at launch, and that
 * after 7000 ms of main-looper time it has started MainActivity and is finishing.
 */
package com.torvidex.achupy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashOpensMainActivityAfterItsDelay() {
        firstpage splash = Robolectric.setupActivity(firstpage.class);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // idleFor advances the looper clock and runs the delayed messages due within it, so the
        // splash delay must not exceed 7000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
