package app.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

public class FontSizeListener implements SeekBar.OnSeekBarChangeListener {
	public final SecondWelcomeFragment activity;
	public FontSizeListener(SecondWelcomeFragment activity) {this.activity = activity;}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress outside 10 to 50 is ignored and the preview keeps its last size. For example, a
		// progress of 8 leaves the size where it was.
		if (progress >= 10 && progress <= 50) {
			SecondWelcomeFragment.setFontSize(activity, progress);
			SecondWelcomeFragment.getSampleText(activity).setTextSize(SecondWelcomeFragment.getFontSize(activity));
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Saves only when the drag ends, not on every step. DonateFragment reads this "FontSi"
		// value from "Data".
		SharedPreferences.Editor editor = activity.getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
		editor.putFloat("FontSi", SecondWelcomeFragment.getFontSize(activity));
		editor.commit();
		SecondWelcomeFragment.getSampleText(activity).setTextSize(SecondWelcomeFragment.getFontSize(activity));


	}
}
