/*
 * Reads the bookId argument, takes the book's title from the first result of getBookInfo, and adds
 * one row per topic through HomeFragment.addRow. Each row carries its topic id as content_id, and
 * a tap opens a ReadFragment on the back stack.
 */
package app.reader;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.database.ReadingDatabase;
import app.model.Topic;

import com.selriren.book.altafshaikh.R;

/**
 * Shows the title of the book named by the "bookId" argument and its chapters. A tap opens the
 * chapter in the reader.
 */
public class BookIndexFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_list, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The caller must supply the arguments. If the key is missing, getInt returns 0.
		int bookId = getArguments().getInt("bookId");
		ReadingDatabase database = new ReadingDatabase(getActivity());
		((TextView) view.findViewById(R.id.list_title)).setText(database.getBookInfo(bookId).get(0).title);
		LinearLayout list = view.findViewById(R.id.list_items);
		// Rows appear in the order getTopics returns them.
		for (Topic topic : database.getTopics(bookId)) {
			Bundle bundle = new Bundle();
			bundle.putInt("content_id", topic.id);
			HomeFragment.addRow(list, topic.topic, null, ReadFragment.class, bundle);
		}
	}
}
