/*
 * Lists every book from ReadingDatabase on the shared list layout and provides addRow, the row
 * builder the book index also uses. Each row keeps its target fragment class and its arguments. A
 * tap builds a fresh screen and passes it to MainActivity.showFragment with the back stack kept,
 * so Back returns to the list.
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
import app.model.Book;

import com.selriren.book.altafshaikh.MainActivity;
import com.selriren.book.altafshaikh.R;

/**
 * Lists the books of as_main, one row each. A tap opens the book's index.
 */
public class HomeFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_list, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		((TextView) view.findViewById(R.id.list_title)).setText(R.string.books_title);
		LinearLayout list = view.findViewById(R.id.list_items);
		for (Book book : new ReadingDatabase(getActivity()).getBooks()) {
			Bundle bundle = new Bundle();
			// bookId is the key the index screen reads back from its arguments.
			bundle.putInt("bookId", book.id);
			addRow(list, book.title, book.subtitle, BookIndexFragment.class, bundle);
		}
	}
	
	/**
	 * Adds a row to list whose tap opens a new screen with arguments, on the back stack. A null
	 * subtitle hides the second line.
	 */
	public static void addRow(LinearLayout list, String title, String subtitle, Class<? extends Fragment> screen, Bundle arguments) {
		View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_row, list, false);
		((TextView) row.findViewById(R.id.row_title)).setText(title);
		TextView subtitleView = row.findViewById(R.id.row_subtitle);
		if (subtitle == null) {
			subtitleView.setVisibility(View.GONE);
		} else {
			subtitleView.setText(subtitle);
		}
		// The list's context must be a MainActivity; any other host makes this cast throw.
		MainActivity activity = (MainActivity) list.getContext();
		// A new screen object is built on every tap, so repeated taps never reuse an earlier
		// instance.
		row.setOnClickListener(v -> activity.showFragment(Fragment.instantiate(activity, screen.getName(), arguments), false));
		list.addView(row);
	}
}
