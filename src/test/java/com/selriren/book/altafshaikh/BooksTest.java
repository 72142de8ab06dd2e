/*
 * Walks from the book list to a book's index and on to a chapter, then back out again. Along the
 * way it checks titles, row counts and the ids passed in the arguments against the known books and
 * chapters.
 */
package com.selriren.book.altafshaikh;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import app.reader.BookIndexFragment;
import app.reader.HomeFragment;
import app.reader.ReadFragment;

import org.junit.Test;

public class BooksTest extends AppTestBase {
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String row(int row, int id) {
        // Reads the text of the view with this id inside the row-th child of the list now shown.
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.list_items)).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsBooksAndOpensIndexThenReader() {
        startAtHome();
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.list_items)).getChildCount());
        assertEquals("Letters from the River", row(0, R.id.row_title));
        assertEquals("Stories", row(1, R.id.row_subtitle));
        tapRow(1);
        assertTrue(shown() instanceof BookIndexFragment);
        // The second book in the list has id 2, which arrives as bookId in the index's arguments.
        assertEquals(2, shown().getArguments().getInt("bookId"));
        assertEquals("The Village Lamp", text(R.id.list_title));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.list_items)).getChildCount());
        assertEquals("The Last Visitor", row(2, R.id.row_title));
        tapRow(2);
        // The third chapter of the second book has content id 6.
        assertEquals(6, ((ReadFragment) shown()).contentId);
        assertEquals("The Last Visitor", text(R.id.heading_title));
    }

    @Test
    public void backPopsReaderThenOpensHomeFromIndexThenCloses() {
        startAtHome();
        openChapter(0, 2);
        // Back first pops the reader to the index. From the index, Back brings Home, and a Back at
        // Home finishes the activity.
        activity.onBackPressed();
        // idle lets the pop finish before shown() is read.
        idle();
        assertTrue(shown() instanceof BookIndexFragment);
        activity.onBackPressed();
        idle();
        assertTrue(shown() instanceof HomeFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
