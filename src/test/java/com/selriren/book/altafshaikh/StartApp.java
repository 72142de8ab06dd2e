/*
 * Drives one app session from the taps system property. Each step acts on the current
 * MainActivity, and then the step's side effects are reported: the clipboard text, the text shared
 * by any started activity, and the latest toast. Clipboard and toasts are reset before each step,
 * so only that step's effects print. The main looper is then idled and the visible view tree
 * printed, unless the activity is finishing, which ends the run.
 */
package com.selriren.book.altafshaikh;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its launcher does, on Robolectric (the Android host here), and prints the
 * texts that the screen shows. Not a test: its name keeps it out of a plain `mvn test`.
 * <p>
 * mvn -q test -Dtest=StartApp -Dtaps="Home;The Village Lamp;The Lamp;Next"
 * <p>
 * taps: steps separated by ';', the screen printed after each:
 * TEXT taps the view that shows TEXT (an image button's description counts) or, while a
 * selection menu is open, its item TEXT; select:TEXT selects TEXT and opens its selection menu;
 * font:N drags the font size bar to N; wait:N waits N seconds; back presses Back; restart
 * starts the app again, as a later start does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The open selection menu. It is kept between steps so the next plain step can pick one of
        // its items.
        ActionMode menu = null;
        print(activity);
        // A missing property gives a single empty piece, and empty pieces from doubled or trailing
        // ';' are skipped.
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isEmpty()) continue;
            System.out.println("> " + tap);
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            clipboard.clearPrimaryClip();
            ShadowToast.reset();
            View root = activity.getWindow().getDecorView();
            // The text after the first ':'. With no ':', indexOf returns -1 and arg is the whole
            // step.
            String arg = tap.substring(tap.indexOf(':') + 1);
            if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (tap.equals("restart")) {
                activity.finish();
                // The new activity reads the preferences the old one wrote, as a later launch
                // does.
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            } else if (tap.startsWith("wait:")) {
                // Blocks for real seconds; wait:20 sleeps 20000 ms.
                Thread.sleep(Long.parseLong(arg) * 1000);
            } else if (tap.startsWith("font:")) {
                SeekBar seekBar = activity.findViewById(R.id.font_size_seekbar);
                seekBar.setProgress(Integer.parseInt(arg));
                // Release is called by hand so the new size gets saved.
                shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
            } else if (tap.startsWith("select:")) {
                // Takes the first visible view whose label contains the text and selects the first
                // place that text occurs. If nothing matches, view is null and the next line
                // throws.
                TextView view = (TextView) find(root, label -> label.contains(arg));
                int start = view.getText().toString().indexOf(arg);
                menu = AppTestBase.select(view, start, start + arg.length());
                for (int i = 0; i < menu.getMenu().size(); i++) System.out.println("[menu] " + menu.getMenu().getItem(i).getTitle());
                // continue skips idling and printing, so the menu's items stay the last output.
                continue;
            } else if (menu != null) {
                for (int i = 0; i < menu.getMenu().size(); i++) {
                    MenuItem item = menu.getMenu().getItem(i);
                    // Items match on their exact title. An unmatched step does nothing, but the
                    // menu reference is still dropped.
                    if (tap.equals(item.getTitle().toString())) menu.getMenu().performIdentifierAction(item.getItemId(), 0);
                }
                menu = null;
            } else {
                View view = find(root, tap::equals);
                if (view == null) throw new IllegalArgumentException("Nothing on the screen shows " + tap);
                while (!view.isClickable()) view = (View) view.getParent();
                view.performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (clipboard.hasPrimaryClip()) System.out.println("clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The started activity is read as a chooser whose inner intent carries the text.
            if (started != null) System.out.println("opened: " + started.getAction() + " " + ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            if (activity.isFinishing()) {
                System.out.println("(the app closed)");
                return;
            }
            print(activity);
        }
    }

    static String label(View view) {
        // Empty text counts as no label, so find goes on into the children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        return view instanceof ImageView && view.getContentDescription() != null ? view.getContentDescription().toString() : null;
    }

    static View find(View view, Predicate<String> wanted) {
        // Hidden subtrees are skipped, and the search is depth-first, so the first visible match
        // in layout order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        String label = label(view);
        if (label != null && wanted.test(label)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    static void print(MainActivity activity) {
        // A header line naming the class of the fragment in the container.
        System.out.println("== " + activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        print(activity.findViewById(android.R.id.content));
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // The font bar prints its progress, image views print in brackets, and switches add "(on)"
        // or "(off)".
        String label = view instanceof SeekBar ? "font size bar: " + ((SeekBar) view).getProgress() : label(view);
        if (label != null) System.out.println((view instanceof ImageView ? "[" + label + "]" : label)
                + (view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " (on)" : " (off)") : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
