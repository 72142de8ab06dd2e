package app.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.Toast;

/**
 * Saves the night mode choice and restyles the preview card and sample text at once.
 */
public class NightModeListener implements CompoundButton.OnCheckedChangeListener {
	public final SecondWelcomeFragment activity;
	public NightModeListener(SecondWelcomeFragment activity) {this.activity = activity;}
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if(b){

			// commit writes synchronously, so "Mode" is stored before the toast and the restyle
			// run.
			SharedPreferences.Editor editor = activity.getActivity().getSharedPreferences("NightMode",Context.MODE_PRIVATE).edit();
			editor.putBoolean("Mode",b);
			editor.commit();

			Toast.makeText(activity.getContext(),
					"نائٽ موڊ تي لڳايو ويو",
					Toast.LENGTH_SHORT)
					.show();
			// Colors are ARGB hex. The leading C8 gives the card an alpha of 200 out of 255, so it
			// is slightly translucent.
			SecondWelcomeFragment.getCardView(activity).setCardBackgroundColor(Color.parseColor("#C81B1B1B"));
			SecondWelcomeFragment.getSampleText(activity).setTextColor(Color.parseColor("#FFFFFF"));
		}
		else {

			SharedPreferences.Editor editor = activity.getActivity().getSharedPreferences("NightMode",Context.MODE_PRIVATE).edit();
			editor.putBoolean("Mode",b);
			editor.commit();

			Toast.makeText(activity.getContext(),
					"نائٽ موڊ تان ھٽايو ويو",
					Toast.LENGTH_SHORT)
					.show();
			// Turning the switch off restores an opaque white card with black text.
			SecondWelcomeFragment.getCardView(activity).setCardBackgroundColor(Color.parseColor("#FFFFFF"));
			SecondWelcomeFragment.getSampleText(activity).setTextColor(Color.parseColor("#000000"));
		}
	}
}
