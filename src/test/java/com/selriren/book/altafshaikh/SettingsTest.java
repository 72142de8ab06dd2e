/*
 * Checks the More screen's settings end to end: the font size bar's live preview and save on
 * release, night mode colours on this screen and in the reader, and the continue-reading row with
 * the switch that turns it off.
 */
package com.selriren.book.altafshaikh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import app.about.SecondWelcomeFragment;
import app.reader.ReadFragment;

import org.junit.Test;

public class SettingsTest extends AppTestBase {
    private SecondWelcomeFragment openSettings() {
        tap(R.id.navigation_more);
        return (SecondWelcomeFragment) shown();
    }

    @Test
    public void fontSizeIsSavedOnReleaseAndUsedByTheReader() {
        startAtHome();
        SecondWelcomeFragment settings = openSettings();
        SeekBar seekBar = activity.findViewById(R.id.font_size_seekbar);
        // Nothing is saved yet, so the bar starts at the default 15.
        assertEquals(15, seekBar.getProgress());
        seekBar.setProgress(30);
        assertEquals(30f, settings.sampleText.getTextSize(), 0.01);
        // Moving the bar resizes the sample at once but saves nothing until the touch ends.
        assertFalse(prefs("Data").contains("FontSi"));
        // Called by hand, standing in for a finger being lifted from the bar.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(30f, prefs("Data").getFloat("FontSi", 0), 0);
        seekBar.setProgress(5);
        // After release, a further setProgress leaves the sample at 30.
        assertEquals(30f, settings.sampleText.getTextSize(), 0.01);
        tap(R.id.navigation_home);
        // A reader opened afterwards takes the saved 30, and the settings screen, when rebuilt,
        // starts its bar there.
        assertEquals(30f, openChapter(0, 1).contentView.getTextSize(), 0.01);
        assertEquals(30, ((SeekBar) openSettings().getView().findViewById(R.id.font_size_seekbar)).getProgress());
    }

    @Test
    public void nightModeIsSavedAndColoursTheReader() {
        startAtHome();
        SecondWelcomeFragment settings = openSettings();
        tap(R.id.night_mode_switch);
        assertTrue(prefs("NightMode").getBoolean("Mode", false));
        // Night mode also recolours the preview card and the sample text on this screen.
        assertEquals(Color.parseColor("#C81B1B1B"), settings.cardView.getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.WHITE, settings.sampleText.getCurrentTextColor());
        tap(R.id.navigation_home);
        ReadFragment reader = openChapter(0, 1);
        assertEquals(Color.WHITE, reader.contentView.getCurrentTextColor());
        // The reader's home button switches to its white icon.
        assertEquals(R.drawable.ic_home_white, shadowOf(reader.homeButton.getDrawable()).getCreatedFromResId());
        openSettings();
        assertTrue(((CompoundButton) activity.findViewById(R.id.night_mode_switch)).isChecked());
        tap(R.id.night_mode_switch);
        assertFalse(prefs("NightMode").getBoolean("Mode", true));
        tap(R.id.navigation_home);
        // With night mode off, the reader's text goes back to its day colour.
        assertEquals(Color.parseColor("#212121"), openChapter(0, 1).contentView.getCurrentTextColor());
    }

    @Test
    public void continueNoticeOpensTheLastPageUntilSwitchedOff() {
        startAtHome();
        // With no page stored, the continue row stays hidden.
        assertEquals(View.GONE, openSettings().getView().findViewById(R.id.continue_reading).getVisibility());
        tap(R.id.navigation_home);
        // The third chapter of the second book, content 6, is kept because the visit counts as 20
        // seconds.
        openChapter(1, 2).startTime -= 20000;
        activity.onBackPressed();
        idle();
        openSettings();
        tap(R.id.continue_reading);
        assertEquals(6, ((ReadFragment) shown()).contentId);
        openSettings();
        assertTrue(((CompoundButton) activity.findViewById(R.id.notice_switch)).isChecked());
        // Switching the notice off stores CANCLED as true. The rebuilt screen then shows the
        // switch off and hides the continue row.
        tap(R.id.notice_switch);
        assertTrue(prefs("LastContent").getBoolean("CANCLED", false));
        openSettings();
        assertFalse(((CompoundButton) activity.findViewById(R.id.notice_switch)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.continue_reading).getVisibility());
    }
}
