package app.about;

import a.b.g.a.h;

import android.view.View;

public class OpenDonateListener implements View.OnClickListener {
	public final SecondWelcomeFragment activity;
	public OpenDonateListener(SecondWelcomeFragment activity) {this.activity = activity;}

	@Override
	public void onClick(View view) {
		// Every click opens a fresh DonateFragment by the same path as the about section.
		h donf = new DonateFragment();
		activity.openFragment(donf, false);
	}
}
