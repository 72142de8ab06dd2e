package app.reader;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import app.model.Chapter;

import com.selriren.book.altafshaikh.R;

import java.util.ArrayList;

/**
 * Opens the index of the book that owns the shown content, then runs the reader's onDestroy().
 */
public class HomeClickListener implements View.OnClickListener {
	public final ReadFragment reader;
	public final int contentId;
	
	public HomeClickListener(ReadFragment reader, int contentId) {
		this.reader = reader;
		this.contentId = contentId;
	}
	
	public void onClick(View view) {
		Fragment newFragment = new BookIndexFragment();
		Bundle bundle = new Bundle();
		
		ArrayList<Chapter> contents = ReadFragment.getDatabase(reader).getChapter(contentId);
		// get(0) needs at least one as_contents row for contentId, or it throws.
		int bookId = contents.get(0).bookId;
		
		bundle.putInt("bookId", bookId);
		newFragment.setArguments(bundle);
		FragmentTransaction transaction = reader.getActivity().getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.fragment_container, newFragment);
		transaction.addToBackStack(null);
		transaction.commit();
		// onDestroy() saves or clears the "LastContent" entry, depending on how long the page was open.
		reader.onDestroy();
	}
}
