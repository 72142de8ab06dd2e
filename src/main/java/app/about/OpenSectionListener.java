/*
 * On each click, builds a new AboutFragment and hands it to the fragment's openFragment with
 * false, so every tap creates a fresh instance.
 */
package app.about;

import android.support.v4.app.Fragment;

import android.view.View;

public class OpenSectionListener implements View.OnClickListener {
	public final SecondWelcomeFragment fragment;
	public OpenSectionListener(SecondWelcomeFragment fragment) {this.fragment = fragment;}

	@Override
	public void onClick(View view) {
		Fragment aboutFragment = new AboutFragment();
		fragment.openFragment(aboutFragment, false);
	}
}
