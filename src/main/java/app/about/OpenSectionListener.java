package app.about;

import android.support.v4.app.Fragment;

import android.view.View;

public class OpenSectionListener implements View.OnClickListener {
	public final SecondWelcomeFragment activity;
	public OpenSectionListener(SecondWelcomeFragment activity) {this.activity = activity;}

	@Override
	public void onClick(View view) {
		// Every click builds a new AboutFragment and opens it through the owning screen.
		Fragment abouf = new AboutFragment();
		activity.openFragment(abouf, false);
	}
}
