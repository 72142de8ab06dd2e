/*
 * Base class for the app's Robolectric tests. It keeps the current MainActivity and offers helpers
 * to start it, read preferences, run queued main-thread work, and drive the screen by taps and
 * selections. The tapping helpers idle the main looper afterwards, so fragment transactions have
 * finished before the caller reads shown().
 */
package com.selriren.book.altafshaikh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Selection;
import android.text.Spannable;
import android.view.ActionMode;
import android.view.ViewGroup;
import android.widget.TextView;

import app.reader.ReadFragment;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does and moves through it as a user would, by taps.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Replaced on every start. Earlier activities are not finished here.
     */
    public MainActivity activity;

    public MainActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // first screen is already in the container.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** A later start: both welcome screens were seen before, so Home shows. */
    public MainActivity startAtHome() {
        start();
        // Each start reads the visited flags the previous one wrote: the first shows the author
        // screen, the second the second welcome screen, and the third Home.
        start();
        return start();
    }

    public static SharedPreferences prefs(String name) {
        // These are the same preference files the activity reads and writes, so a test can seed
        // values or check them.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Fragment shown() {
        // The fragment now in the container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the row-th row of the list shown (Home's books or a book's chapters). */
    public void tapRow(int row) {
        ((ViewGroup) activity.findViewById(R.id.list_items)).getChildAt(row).performClick();
        idle();
    }

    /** From Home: the chapter-th chapter of the book-th book, both counted from 0. */
    public ReadFragment openChapter(int book, int chapter) {
        tapRow(book);
        tapRow(chapter);
        return (ReadFragment) shown();
    }

    /** Selects start to end of view's text and opens its selection menu, as a long press does. */
    public static ActionMode select(TextView view, int start, int end) {
        Selection.setSelection((Spannable) view.getText(), start, end);
        // The view's own callback is passed in, so the menu that opens is the app's custom
        // selection menu rather than the default one.
        return view.startActionMode(view.getCustomSelectionActionModeCallback(), ActionMode.TYPE_FLOATING);
    }
}
