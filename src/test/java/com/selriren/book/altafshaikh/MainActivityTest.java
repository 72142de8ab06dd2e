/*
 * Checks MainActivity's start-up choices: which first screen shows on successive starts, a
 * one-time wipe of app data when the version is newer, and the four tabs of the bottom bar.
 */
package com.selriren.book.altafshaikh;

import static org.junit.Assert.*;

import android.widget.TextView;

import app.about.ApplicationFragment;
import app.about.AuthorFragment;
import app.about.SecondWelcomeFragment;
import app.reader.HomeFragment;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {
    @Test
    public void firstStartShowsAuthorThenSecondWelcomeThenHome() {
        // Fresh preferences, so no visited flag is set yet.
        start();
        assertTrue(shown() instanceof AuthorFragment);
        assertEquals(activity.getString(R.string.author_title), ((TextView) activity.findViewById(R.id.PG_about_title)).getText().toString());
        start();
        assertTrue(shown() instanceof SecondWelcomeFragment);
        start();
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void newerVersionWipesAppDataOnce() throws Exception {
        // A file in the app's files directory shows whether app data was cleared.
        File marker = new File(RuntimeEnvironment.getApplication().getFilesDir(), "marker");
        assertTrue(marker.createNewFile());
        start();
        assertFalse(marker.exists());
        // After the first start the stored version code is 1. The second start therefore sees
        // nothing newer and keeps the new marker.
        assertEquals(1, prefs("LastVersionCode").getInt("GET_VERSION_CODE", 0));
        marker = new File(RuntimeEnvironment.getApplication().getFilesDir(), "marker");
        assertTrue(marker.createNewFile());
        start();
        assertTrue(marker.exists());
    }

    @Test
    public void bottomBarOpensEachScreen() {
        startAtHome();
        // Each tab replaces the container's fragment with its own screen.
        tap(R.id.navigation_aboutauthor);
        assertTrue(shown() instanceof AuthorFragment);
        tap(R.id.navigation_application);
        assertTrue(shown() instanceof ApplicationFragment);
        assertEquals(activity.getString(R.string.application_title), ((TextView) activity.findViewById(R.id.PG_about_title)).getText().toString());
        tap(R.id.navigation_more);
        assertTrue(shown() instanceof SecondWelcomeFragment);
        tap(R.id.navigation_home);
        assertTrue(shown() instanceof HomeFragment);
    }
}
