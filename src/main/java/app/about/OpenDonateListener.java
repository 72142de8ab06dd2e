/*
 * On each click, builds a new DonateFragment and hands it to the fragment's openFragment with
 * false, so every tap opens a fresh donation page.
 */
package app.about;

import android.support.v4.app.Fragment;

import android.view.View;

public class OpenDonateListener implements View.OnClickListener {
	public final SecondWelcomeFragment fragment;
	public OpenDonateListener(SecondWelcomeFragment fragment) {this.fragment = fragment;}

	@Override
	public void onClick(View view) {
		Fragment donateFragment = new DonateFragment();
		fragment.openFragment(donateFragment, false);
	}
}
