/*
 * Handles a tap on the previous button: finds the nearest lower content id in the same book and,
 * if there is one, opens a new ReadFragment for it in place of the current one.
 */
package app.reader;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import com.selriren.book.altafshaikh.R;

public class PreviousClickListener implements View.OnClickListener {
	public final ReadFragment reader;
	public final int bookId;
	public final int contentId;
	
	public PreviousClickListener(ReadFragment reader, int bookId, int contentId) {
		this.reader = reader;
		this.bookId = bookId;
		this.contentId = contentId;
	}
	
	public void onClick(View view) {
		// fetch previous content id
		if (ReadFragment.getDatabase(reader).previousContentId(bookId, contentId) != 0) {
			reader.previousId = ReadFragment.getDatabase(reader).previousContentId(bookId, contentId);
		} else {
			reader.previousId = 0;
		}
		
		// When previousId is 0 the tap does nothing.
		if (reader.previousId > 0) {
			Fragment newFragment = new ReadFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("content_id", reader.previousId);
			newFragment.setArguments(bundle);
			FragmentTransaction transaction = reader.getActivity().getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fragment_container, newFragment);
			// Adding to the back stack lets Back return to the current page.
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}
}
