/*
 * Opens a reading screen for a fixed content id. Each click creates a ReadFragment whose arguments
 * carry the id under "content_id" and swaps it into the activity's fragment container.
 */
package app.about;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import app.reader.ReadFragment;
import com.selriren.book.altafshaikh.R;

public class OpenContentListener implements View.OnClickListener {
	public final int contentId;
	public final SecondWelcomeFragment fragment;
	public OpenContentListener(SecondWelcomeFragment fragment, int contentId) {
		this.contentId = contentId;
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		Fragment readFragment = new ReadFragment();

		Bundle args = new Bundle();
		args.putInt("content_id", contentId);
		readFragment.setArguments(args);

		// Uses the activity's fragment manager, so the reader replaces whatever fills
		// fragment_container rather than becoming a child of this fragment.
		FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, readFragment);
		// Adding to the back stack lets Back return to the screen that was replaced.
		transaction.addToBackStack(null);
		transaction.commit();
	}
}
