/*
 * Shows one content entry whose id comes from the "content_id" argument. It applies the font size
 * and night-mode colours stored in shared preferences, fills the heading and body from the
 * database, and wires the next, previous and home buttons, the text-selection callback and a
 * scroll tracker. The static helpers are called by those listener classes to build a quote from
 * the selected text for the clipboard or a share, or to save it as a notice. The listeners also
 * read and write this fragment's public fields. The time since attach or create decides whether
 * onDestroy and onDetach store or clear the "LastContent" preferences.
 */
package app.reader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.database.ReadingDatabase;

import com.selriren.book.altafshaikh.R;

import java.util.Objects;

public class ReadFragment extends Fragment {
	
	/**
	 * Created in onViewCreated, so it is null before that, and the static helpers and listeners
	 * rely on the view already existing.
	 */
	public ReadingDatabase database;
	
	public TextView headingView;
	public TextView contentView;
	public ImageButton previousButton;
	public ImageButton nextButton;
	public ImageButton homeButton;
	public int previousId;
	public float fontSize;
	/**
	 * Written by ScrollListener in pixels and read by saveReadingNotice.
	 */
	public int scrollPosition;
	/**
	 * Stays 0 until onViewCreated copies the argument into it.
	 */
	public int contentId = 0;
	public int spareIndex;
	public long pauseTime;
	public long startTime;
	/**
	 * Kept so that onDestroyView removes the same listener instance it added.
	 */
	public ViewTreeObserver.OnScrollChangedListener scrollListener;
	
	public ReadFragment() {
		// Required empty public constructor
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_read_content, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Get FontSize from preferences
		database = new ReadingDatabase(getActivity());
		SharedPreferences prefFontSize = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
		fontSize = prefFontSize.getFloat("FontSi", 15.0f);
		SharedPreferences spNightMode = getActivity().getSharedPreferences("NightMode", Context.MODE_PRIVATE);
		boolean isNightMode = spNightMode.getBoolean("Mode", false);
		final LinearLayout linearLayout = view.findViewById(R.id.readLinearLayout);
		final LinearLayout navLayout = view.findViewById(R.id.NavigationLinearLayout);
		final Bundle bundle = getArguments();
		// get elements from layout
		headingView = view.findViewById(R.id.heading_title);
		contentView = view.findViewById(R.id.content_detail);
		// Applied before the branch below; a divider page later overrides it with size 40.
		contentView.setTextSize(fontSize);
		homeButton = view.findViewById(R.id.homeButton);
		previousButton = view.findViewById(R.id.previous_id);
		nextButton = view.findViewById(R.id.next_id);
		final ScrollView scrollView = view.findViewById(R.id.readScrollView);
		
		if (isNightMode) {
			linearLayout.setBackgroundColor(Color.parseColor("#C81B1B1B"));
			headingView.setTextColor(Color.parseColor("#FFFFFF"));
			headingView.setBackgroundColor(Color.parseColor("#1B1616"));
			contentView.setTextColor(Color.parseColor("#FFFFFF"));
			homeButton.setImageResource(R.drawable.ic_home_white);
			nextButton.setImageResource(R.drawable.ic_navigate_before_white);
			previousButton.setImageResource(R.drawable.ic_navigate_next_white);
			navLayout.setBackgroundColor(Color.parseColor("#1B1616"));
		}
		
		// get variables from bundle
		int contentId = bundle.getInt("content_id");
		// onDestroy() and onDetach() read this field to save the last-read content.
		this.contentId = contentId;
		int bookId = database.getChapter(contentId).get(0).bookId;
		
		// get reading content from DB
		if (database.getChapter(contentId).get(0).detail.contains("---")) {
			headingView.setVisibility(View.GONE);
			contentView.setGravity(Gravity.CENTER);
			contentView.setPadding(15, 30, 15, 30);
			contentView.setText(database.getChapter(contentId).get(0).topic);
			contentView.setTextSize(40);
		} else {
			headingView.setText(database.getChapter(contentId).get(0).topic);
			// Removes the two-character sequences backslash-n and backslash-r and the [b] tags
			// before HTML rendering, so "a\nb" stored literally becomes "ab"; line breaks must
			// come from HTML markup.
			String content = database.getChapter(contentId).get(0).detail.replace("\\n", "").replace("\\r", "").replace("[b]", "").replace("[/b]", "");
			contentView.setText(Html.fromHtml(content));
		}
		contentView.setCustomSelectionActionModeCallback(new TextSelectionCallback(this, contentId, bookId));
		
		// set listeners
		nextButton.setOnClickListener(new NextClickListener(this, bookId, contentId));
		previousButton.setOnClickListener(new PreviousClickListener(this, bookId, contentId));
		homeButton.setOnClickListener(new HomeClickListener(this, contentId));
		
		// track scroll position
		ViewTreeObserver.OnScrollChangedListener listener = new ScrollListener(this, scrollView);
		// Each call adds a new listener to this view's tree observer; onDestroyView removes it.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(listener);
		scrollListener = listener;
	}
	
	@Override
	public void onDestroyView() {
		// The listener is removed before the superclass call, while getView still returns this
		// fragment's view.
		getView().findViewById(R.id.readScrollView).getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
		super.onDestroyView();
	}
	
	public static ReadingDatabase getDatabase(ReadFragment reader) {
		return reader.database;
	}
	
	public static void copyToClipboard(ReadFragment reader, int contentId, int bookId) {
		// A backward selection has start greater than end, so min and max order them, for example
		// 12 and 4 give substring(4, 12); with no selection both are -1 and substring throws.
		int startIndex = reader.contentView.getSelectionStart();
		int endIndex = reader.contentView.getSelectionEnd();
		String selectedText = reader.contentView.getText().toString().substring(Math.min(startIndex, endIndex), Math.max(startIndex, endIndex));
		String bookTitle = reader.database.getBookInfo(bookId).get(0).title;
		String contentTitle = reader.database.getChapter(contentId).get(0).topic;
		// The book id goes in the query string and the content id in the fragment, for example
		// book 2 and content 15 give book_id=2#15.
		String link = "https://books.example/book.php?book_id=" + bookId + "#" + contentId;
		// The quote is the selected text, then the content title and book title in parentheses on
		// their own line, then the link.
		String content = selectedText + "\n (اقتباس : " + contentTitle + " - " + bookTitle + " )\n" + link;
		ClipboardManager copyClipboard = (ClipboardManager) Objects.requireNonNull(reader.getContext()).getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText("\u06aa\u0627\u067e\u064a \u067f\u064a \u0686\u064f\u06aa\u0648", content);
		copyClipboard.setPrimaryClip(clipData);
		Toast.makeText(reader.getContext(), "\u06aa\u0627\u067e\u064a \u067f\u064a \u0686\u064f\u06aa\u0648", Toast.LENGTH_SHORT).show();
	}
	
	public static void shareText(ReadFragment reader, int contentId, int bookId) {
		int startIndex = reader.contentView.getSelectionStart();
		int endIndex = reader.contentView.getSelectionEnd();
		// Builds the same quote as copyToClipboard but hands it to a share chooser as plain text.
		String selectedText = reader.contentView.getText().toString().substring(Math.min(startIndex, endIndex), Math.max(startIndex, endIndex));
		String bookTitle = reader.database.getBookInfo(bookId).get(0).title;
		String contentTitle = reader.database.getChapter(contentId).get(0).topic;
		String link = "https://books.example/book.php?book_id=" + bookId + "#" + contentId;
		String shareWithContent = selectedText + "\n (اقتباس : " + contentTitle + " - " + bookTitle + " )\n" + link;
		android.content.Intent shareIntent = new android.content.Intent(
				android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareWithContent);
		reader.startActivity(android.content.Intent.createChooser(shareIntent, "\u0634\u064a\u0626\u0631 \u06aa\u0631\u064a\u0648"));
	}
	
	public static void saveReadingNotice(ReadFragment reader, int bookId, int contentId) {
		// The last scroll offset is stored with the notice so the position can be recorded with
		// the selected text.
		float scrollY = reader.scrollPosition;
		int start = reader.contentView.getSelectionStart();
		int stop = reader.contentView.getSelectionEnd();
		String selectedText = reader.contentView.getText().toString().substring(Math.min(start, stop), Math.max(start, stop));
		reader.database.saveNotice(bookId, contentId, selectedText, scrollY);
		System.out.println("==========SCROLL Position is : " + scrollY);
	}
	
	@Override
	public void onAttach(Context context) {
		// startTime is also set in onCreate(Bundle). Whichever call runs last is the reference for the
		// 20-second check in onDestroy() and onDetach().
		startTime = System.currentTimeMillis();
		super.onAttach(context);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();
	}
	
	@Override
	public void onDestroy() {
		// This can run more than once for the same fragment, because HomeClickListener calls it
		// directly in addition to the lifecycle call.
		pauseTime = System.currentTimeMillis();
		// Example: startTime 1000 and pauseTime 25000 give 24000, which is at least 20000, so the
		// ids are saved; pauseTime 15000 gives 14000, which clears them.
		if ((pauseTime - startTime) >= 20000) {
			SharedPreferences.Editor spEdit = getActivity().getSharedPreferences("LastContent", Context.MODE_PRIVATE).edit();
			spEdit.putInt("content_id", contentId);
			spEdit.putInt("book_id", database.getChapter(contentId).get(0).bookId);
			spEdit.commit();
		} else {
			SharedPreferences.Editor spEdit = getActivity().getSharedPreferences("LastContent", Context.MODE_PRIVATE).edit();
			// clear removes every key in "LastContent", so a short visit also erases a page saved
			// earlier.
			spEdit.clear();
			spEdit.commit();
		}
		super.onDestroy();
	}
	
	
	@Override
	public void onDetach() {
		// Same 20-second save-or-clear rule as onDestroy(); keep the two in step.
		pauseTime = System.currentTimeMillis();
		if ((pauseTime - startTime) >= 20000) {
			SharedPreferences.Editor spEdit = getActivity().getSharedPreferences("LastContent", Context.MODE_PRIVATE).edit();
			spEdit.putInt("content_id", contentId);
			spEdit.putInt("book_id", database.getChapter(contentId).get(0).bookId);
			spEdit.commit();
		} else {
			SharedPreferences.Editor spEdit = getActivity().getSharedPreferences("LastContent", Context.MODE_PRIVATE).edit();
			spEdit.clear();
			spEdit.commit();
		}
		super.onDetach();
	}
}
