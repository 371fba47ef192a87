/*
 * Drives the launcher activity on a Robolectric main looper with a paused clock. It checks that
 * the handover to the home screen happens exactly at the two-second mark. It then builds the home
 * activity from the captured intent and prints a one-line summary of the journey.
 */
package com.belsarel.poecalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.TextView;

import com.belsarel.poecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Also the README's start command: it starts the launcher activity and follows it to the calculator. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashOpensTheCalculatorAfterTwoSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Masks the window flags with FLAG_FULLSCREEN; a non-zero result means the splash window
        // is full screen.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // 1900 ms is just short of the delay, so no intent may be queued yet and the splash must
        // still be running.
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The extra 100 ms brings the clock to exactly 2000 ms, where the handover is expected.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building from the captured intent starts HomeActivity with exactly the intent the splash
        // issued.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        System.out.println("Started " + splash.getTitle() + ": now on " + home.getLocalClassName() + ", titled "
                + ((TextView) home.findViewById(R.id.toolbar_title)).getText());
    }
}
