/*
 * Maps bottom-navigation items to screens. Each of the four known item ids builds a new fragment
 * and passes it to the activity's showFragment with false, so every selection creates a fresh
 * instance.
 */
package app.about;

import android.support.v4.app.Fragment;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import app.reader.HomeFragment;
import com.selriren.book.altafshaikh.MainActivity;
import com.selriren.book.altafshaikh.R;

public class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
	public final MainActivity activity;
	public NavigationItemListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Stays null, and nothing is shown, for an id the switch does not match.
		Fragment fragment = null;

		switch (item.getItemId()) {
			case R.id.navigation_home:
				fragment = new HomeFragment();
				activity.showFragment(fragment, false);
				break;
			case R.id.navigation_aboutauthor:
				fragment = new AuthorFragment();
				activity.showFragment(fragment, false);
				break;
			case R.id.navigation_application:
				fragment = new ApplicationFragment();
				activity.showFragment(fragment, false);
				break;
			case R.id.navigation_more:
				fragment = new SecondWelcomeFragment();
				activity.showFragment(fragment, false);
				break;
		}
		// Returns true for every id, including unmatched ones, so the tapped item is always drawn
		// as selected.
		return true;
	}

}
