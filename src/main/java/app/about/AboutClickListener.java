/*
 * Reads FontSi from the Data preferences on every click, writes it to the About fragment's
 * fontSize field and then to its detail view, so the field and the view always agree after a
 * click.
 */
package app.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Applies the saved font size to the About text again, so a size chosen meanwhile shows.
 */
public class AboutClickListener implements View.OnClickListener {
	public final AboutFragment fragment;
	public AboutClickListener(AboutFragment fragment) {this.fragment = fragment;}

	@Override
	public void onClick(View view) {
		SharedPreferences settings = fragment.getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
		// 15 is the size used when nothing was ever saved, the same default the settings screen
		// starts its bar from.
		fragment.fontSize = settings.getFloat("FontSi", 15);
		fragment.detailView.setTextSize(fragment.fontSize);
	}
}
