/*
 * Checks the About screen's text and how it applies the font size, and the Donate screen's
 * selection menu. Both screens are reached from Home through the More tab, as a user would reach
 * them.
 */
package com.selriren.book.altafshaikh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.ActionMode;

import app.about.AboutFragment;
import app.about.DonateFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AboutDonateTest extends AppTestBase {
    @Test
    public void aboutShowsItsTextAtTheSavedSizeAndAClickAppliesANewSize() {
        startAtHome();
        tap(R.id.navigation_more);
        // The size is stored before About opens, so the screen reads 20 when it is created, not
        // the default 15.
        prefs("Data").edit().putFloat("FontSi", 20).commit();
        tap(R.id.about_button);
        AboutFragment about = (AboutFragment) shown();
        assertEquals(about.titleText, about.titleView.getText().toString());
        assertEquals(about.detailText, about.detailView.getText().toString());
        // getTextSize reports pixels. The assertion expects it to equal the saved number, so one
        // sp equals one pixel on the test display.
        assertEquals(20f, about.detailView.getTextSize(), 0.01);
        prefs("Data").edit().putFloat("FontSi", 26).commit();
        // A click on the screen's root layout must pick up the new 26 without About being
        // reopened, in both the field and the view.
        tap(R.id.constraintLayoutId);
        assertEquals(26f, about.fontSize, 0);
        assertEquals(26f, about.detailView.getTextSize(), 0.01);
    }

    @Test
    public void donateSelectionCopiesAndShares() {
        startAtHome();
        tap(R.id.navigation_more);
        tap(R.id.donate_button);
        DonateFragment donate = (DonateFragment) shown();
        assertEquals(donate.title, donate.title_about.getText().toString());
        // No FontSi was stored in this test, and the Donate text is expected at 15.
        assertEquals(15f, donate.detial_about.getTextSize(), 0.01);
        // Characters 4 to 9, end excluded, give the five-character string that both menu items
        // must produce.
        String selected = donate.detial.substring(4, 9);
        ActionMode mode = select(donate.detial_about, 4, 9);
        // Only copy and share may be present; the default selection items must be gone.
        assertEquals(2, mode.getMenu().size());
        mode.getMenu().performIdentifierAction(R.id.action_copy, 0);
        assertEquals(selected, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        // The exact toast text expected after a copy.
        assertEquals("ڪاپي ٿي چُڪو", ShadowToast.getTextOfLatestToast());
        select(donate.detial_about, 4, 9).getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(selected, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // A selection dragged backward reports its start after its end.
        select(donate.detial_about, 9, 4).getMenu().performIdentifierAction(R.id.action_copy, 0);
        // Reversed bounds must give the same clipboard text as the forward selection, and the same
        // shared text below.
        assertEquals(selected, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        select(donate.detial_about, 9, 4).getMenu().performIdentifierAction(R.id.action_share, 0);
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(selected, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
