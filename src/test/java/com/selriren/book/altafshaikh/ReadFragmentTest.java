/*
 * Exercises the reader: how a chapter is shown, next and previous staying inside one book, the
 * home button, the 20-second rule for remembering the last page, and the selection menu's copy,
 * share and save. Chapters are reached from Home through openChapter, so its book and chapter
 * arguments are list positions, not ids.
 */
package com.selriren.book.altafshaikh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;

import app.reader.BookIndexFragment;
import app.reader.ReadFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReadFragmentTest extends AppTestBase {
    @Test
    public void showsHeadingAndBodyWithoutMarkup() {
        startAtHome();
        ReadFragment reader = openChapter(0, 1);
        assertEquals("The Morning Boat", reader.headingView.getText().toString());
        String body = reader.contentView.getText().toString();
        assertTrue(body, body.startsWith("The boat left before sunrise. Nobody on the bank"));
        // The stored body's markup (bold tags, escaped newlines, paragraph tags) must not appear
        // in the text shown.
        assertFalse(body.contains("[b]") || body.contains("\\n") || body.contains("<p>"));
        // 15 is the size used when no FontSi has been saved.
        assertEquals(15f, reader.contentView.getTextSize(), 0.01);
    }

    @Test
    public void titleOnlyPageShowsTopicCentredAtSize40() {
        startAtHome();
        // Position 0 in the first book's index is the title-only page in this data.
        ReadFragment reader = openChapter(0, 0);
        assertEquals(View.GONE, reader.headingView.getVisibility());
        assertEquals("Part One: Water", reader.contentView.getText().toString());
        assertEquals(Gravity.CENTER, reader.contentView.getGravity());
        assertEquals(40f, reader.contentView.getTextSize(), 0.01);
    }

    @Test
    public void nextAndPreviousStayWithinTheBook() {
        startAtHome();
        ReadFragment first = openChapter(0, 0);
        // Previous on the first page opens nothing, so the same reader instance stays shown.
        tap(R.id.previous_id);
        assertSame(first, shown());
        tap(R.id.next_id);
        assertEquals(2, ((ReadFragment) shown()).contentId);
        tap(R.id.next_id);
        ReadFragment last = (ReadFragment) shown();
        assertEquals(3, last.contentId);
        // Content 3 is the last page of the first book, so Next leaves the reader unchanged.
        // Previous then goes back to 2.
        tap(R.id.next_id);
        assertSame(last, shown());
        tap(R.id.previous_id);
        assertEquals(2, ((ReadFragment) shown()).contentId);
    }

    @Test
    public void homeButtonOpensTheBookIndexAndRecordsThePage() {
        startAtHome();
        ReadFragment reader = openChapter(1, 2);
        // Moving startTime back by 20000 ms makes the visit count as at least 20 seconds without
        // any waiting.
        reader.startTime -= 20000;
        tap(R.id.homeButton);
        assertTrue(shown() instanceof BookIndexFragment);
        assertEquals(2, shown().getArguments().getInt("bookId"));
        // The home button stores both the content id and the book id under LastContent before it
        // opens the index.
        assertEquals(6, prefs("LastContent").getInt("content_id", 0));
        assertEquals(2, prefs("LastContent").getInt("book_id", 0));
    }

    @Test
    public void leavingKeepsThePageAfter20SecondsAndClearsItSooner() {
        startAtHome();
        ReadFragment reader = openChapter(0, 2);
        reader.startTime -= 20000;
        activity.onBackPressed();
        idle();
        // The long visit keeps content 3. The next chapter, opened and left at once, removes
        // content_id again.
        assertEquals(3, prefs("LastContent").getInt("content_id", 0));
        tapRow(1);
        activity.onBackPressed();
        idle();
        assertFalse(prefs("LastContent").contains("content_id"));
    }

    @Test
    public void selectionMenuCopiesSharesAndSavesANotice() {
        startAtHome();
        ReadFragment reader = openChapter(0, 1);
        ActionMode mode = select(reader.contentView, 4, 8);
        // Three items: copy, share and save.
        assertEquals(3, mode.getMenu().size());
        mode.getMenu().performIdentifierAction(R.id.action_copy, 0);
        String copied = activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the selection, then a newline, then the chapter and book titles
        // joined by " - ", and it ends in book_id=1#2 for book 1, content 2.
        assertTrue(copied, copied.startsWith("boat\n"));
        assertTrue(copied, copied.contains("The Morning Boat - Letters from the River"));
        assertTrue(copied, copied.endsWith("book_id=1#2"));
        // The exact toast text expected after a copy.
        assertEquals("\u06aa\u0627\u067e\u064a \u067f\u064a \u0686\u064f\u06aa\u0648", ShadowToast.getTextOfLatestToast());

        // A selection dragged backward reports its start after its end.
        select(reader.contentView, 8, 4).getMenu().performIdentifierAction(R.id.action_copy, 0);
        assertEquals(copied, activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        select(reader.contentView, 4, 8).getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing starts a chooser, and the intent wrapped inside it carries the same text as the
        // copy.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(copied, share.getStringExtra(Intent.EXTRA_TEXT));

        // Characters 9 to 13 of "The boat left..." are "left", which save stores together with
        // book 1 and content 2.
        select(reader.contentView, 9, 13).getMenu().performIdentifierAction(R.id.action_save, 0);
        // The newest row by rowid is the one just saved; the test reads the reader's own database
        // handle.
        Cursor saved = reader.database.database.rawQuery("SELECT book_id, content_id, saved_text FROM as_noticeboard ORDER BY rowid DESC LIMIT 1", null);
        assertTrue(saved.moveToFirst());
        assertEquals(1, saved.getInt(0));
        assertEquals(2, saved.getInt(1));
        assertEquals("left", saved.getString(2));
        saved.close();
    }
}
