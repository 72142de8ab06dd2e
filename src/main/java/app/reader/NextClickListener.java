/*
 * Asks the reader's database for the page after contentId within bookId. When one exists, it
 * builds a new ReadFragment for that page and passes it to MainActivity.showFragment.
 */
package app.reader;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selriren.book.altafshaikh.MainActivity;

/**
 * Opens the content with the next larger id in the same book, in place of the current reader.
 */
public class NextClickListener implements View.OnClickListener {
	public final ReadFragment reader;
	public final int bookId;
	public final int contentId;
	
	public NextClickListener(ReadFragment reader, int bookId, int contentId) {
		this.reader = reader;
		this.bookId = bookId;
		this.contentId = contentId;
	}
	
	public void onClick(View view) {
		// nextContentId returns 0 when the book has no later content, so on the last page a click
		// opens nothing.
		int nextId = ReadFragment.getDatabase(reader).nextContentId(bookId, contentId);
		if (nextId > 0) {
			// The new reader's arguments carry only content_id; bookId is not passed along.
			Fragment newFragment = new ReadFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("content_id", nextId);
			newFragment.setArguments(bundle);
			((MainActivity) reader.getActivity()).showFragment(newFragment, false);
		}
	}
}
