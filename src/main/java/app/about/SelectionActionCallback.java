/*
 * Supplies the floating menu for text selected on the Donate screen. Its copy and share items go
 * to DonateFragment's static helpers, and the menu is closed after either one runs.
 */
package app.about;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.selriren.book.altafshaikh.R;

/**
 * The menu shown over a selection in the Donate text: copy and share.
 */
public class SelectionActionCallback implements ActionMode.Callback {
	public final DonateFragment donateFragment;
	public SelectionActionCallback(DonateFragment donateFragment) {this.donateFragment = donateFragment;}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Clearing first drops the system's default selection items, so only the inflated ones
		// show. The tests expect exactly two.
		menu.clear();
		mode.getMenuInflater().inflate(R.menu.donate_selection, menu);
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false means the menu is not changed once it has been created.
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_copy:
				DonateFragment.copySelection(donateFragment);
				break;
			case R.id.action_share:
				DonateFragment.shareSelection(donateFragment);
				break;
			default:
				// Any other item is left unhandled, and the action mode stays open.
				return false;
		}
		mode.finish();
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
	}
}
