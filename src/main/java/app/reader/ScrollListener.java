/*
 * Copies the scroll view's vertical offset into the reader's scrollPosition on each scroll change,
 * so a saved notice records where the reader was.
 */
package app.reader;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
	public final ReadFragment reader;
	public final ScrollView scrollView;
	
	public ScrollListener(ReadFragment reader, ScrollView scrollView) {
		this.reader = reader;
		this.scrollView = scrollView;
	}
	
	@Override
	public void onScrollChanged() {
		reader.scrollPosition = scrollView.getScrollY();
	}
}
