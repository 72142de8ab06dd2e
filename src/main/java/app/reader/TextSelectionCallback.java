/*
 * Builds the floating menu over a selection in the reader's body. Copy, share and save are handed
 * to ReadFragment's static helpers along with this page's content and book ids, and the menu is
 * finished after any handled item.
 */
package app.reader;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.selriren.book.altafshaikh.R;

/**
 * The menu shown over a selection in the reader's body: copy, share and save a notice.
 */
public class TextSelectionCallback implements ActionMode.Callback {
	public final ReadFragment reader;
	public final int contentId;
	public final int bookId;
	
	public TextSelectionCallback(ReadFragment reader, int contentId, int bookId) {
		this.reader = reader;
		this.contentId = contentId;
		this.bookId = bookId;
	}
	
	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		menu.clear();
		mode.getMenuInflater().inflate(R.menu.read_selection, menu);
		return true;
	}
	
	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false means nothing in the menu changes once it has been created.
		return false;
	}
	
	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_copy:
				ReadFragment.copyToClipboard(reader, contentId, bookId);
				break;
			case R.id.action_share:
				ReadFragment.shareText(reader, contentId, bookId);
				break;
			case R.id.action_save:
				// saveReadingNotice takes bookId before contentId, the reverse of the copy and
				// share helpers, so keep that order when editing these calls.
				ReadFragment.saveReadingNotice(reader, bookId, contentId);
				break;
			default:
				return false;
		}
		mode.finish();
		return true;
	}
	
	@Override
	public void onDestroyActionMode(ActionMode mode) {
	}
}
