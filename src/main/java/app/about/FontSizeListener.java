/*
 * Previews and saves the font size chosen on a seek bar. Each progress change between 10 and 50 is
 * stored in the fragment and applied to its sample text. Releasing the thumb commits the stored
 * size to the "Data" preferences under "FontSi", which DonateFragment reads.
 */
package app.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

public class FontSizeListener implements SeekBar.OnSeekBarChangeListener {
	public final SecondWelcomeFragment fragment;
	public FontSizeListener(SecondWelcomeFragment fragment) {this.fragment = fragment;}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Values below 10 or above 50 are ignored, so the last in-range size stays in effect;
		// moving from 12 to 8 keeps 12.
		if (progress >= 10 && progress <= 50) {
			SecondWelcomeFragment.setFontSize(fragment, progress);
			SecondWelcomeFragment.getSampleText(fragment).setTextSize(SecondWelcomeFragment.getFontSize(fragment));
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// commit() writes synchronously, so the saved size is on disk when this method returns.
		SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
		editor.putFloat("FontSi", SecondWelcomeFragment.getFontSize(fragment));
		editor.commit();
		SecondWelcomeFragment.getSampleText(fragment).setTextSize(SecondWelcomeFragment.getFontSize(fragment));


	}
}
