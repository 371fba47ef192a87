/*
 * Checks the two guide screens built on the toolbar base. Each must show its own title, load its
 * HTML page from the app's assets into the web view, and finish when the up arrow is pressed. One
 * helper holds every check, and each test opens its screen and names the title and page it
 * expects.
 */
package com.belsarel.poecalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.belsarel.poecalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GuideActivitiesTest {

    private static void showsItsPageAndUpGoesBack(AppCompatActivity guide, String title, String page) throws Exception {
        assertEquals(title, ((TextView) guide.findViewById(R.id.toolbar_title)).getText().toString());
        WebView webView = guide.findViewById(R.id.web_view);
        // Robolectric records the URL given to the web view rather than rendering it, so the asset
        // is opened separately to prove it exists and has bytes.
        assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
        try (InputStream html = guide.getAssets().open(page)) {
            assertTrue(html.available() > 0);
        }
        // android.R.id.home is the id that a click on the up arrow is delivered with.
        shadowOf(guide).clickMenuItem(android.R.id.home);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void instructionsShowTheirPage() throws Exception {
        showsItsPageAndUpGoesBack(Robolectric.buildActivity(InstructionActivity.class).setup().get(),
                "Instructions", "instruction_file.html");
    }

    @Test
    public void interpretShowsItsPage() throws Exception {
        showsItsPageAndUpGoesBack(Robolectric.buildActivity(InterpretActivity.class).setup().get(),
                "Interpret", "interpret_file.html");
    }
}
