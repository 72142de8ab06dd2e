/*
 * Persists the night-mode switch and previews it. The checked state is committed as "Mode" in the
 * "NightMode" preferences, a toast confirms the change, and the fragment's card and sample text
 * are recoloured to match.
 */
package app.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.Toast;

public class NightModeListener implements CompoundButton.OnCheckedChangeListener {
	public final SecondWelcomeFragment fragment;
	public NightModeListener(SecondWelcomeFragment fragment) {this.fragment = fragment;}
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		// Both branches save b itself, so the stored flag always equals the switch state; the
		// branches differ only in message and colours.
		if(b){

			SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("NightMode",Context.MODE_PRIVATE).edit();
			editor.putBoolean("Mode",b);
			editor.commit();

			Toast.makeText(fragment.getContext(),
					"نائٽ موڊ تي لڳايو ويو",
					Toast.LENGTH_SHORT)
					.show();
			// "#C81B1B1B" parses as ARGB, which gives a partly transparent dark grey behind white
			// text.
			SecondWelcomeFragment.getCardView(fragment).setCardBackgroundColor(Color.parseColor("#C81B1B1B"));
			SecondWelcomeFragment.getSampleText(fragment).setTextColor(Color.parseColor("#FFFFFF"));
		}
		else {

			SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("NightMode",Context.MODE_PRIVATE).edit();
			editor.putBoolean("Mode",b);
			editor.commit();

			Toast.makeText(fragment.getContext(),
					"نائٽ موڊ تان ھٽايو ويو",
					Toast.LENGTH_SHORT)
					.show();
			// Opaque white card with black text when night mode is off.
			SecondWelcomeFragment.getCardView(fragment).setCardBackgroundColor(Color.parseColor("#FFFFFF"));
			SecondWelcomeFragment.getSampleText(fragment).setTextColor(Color.parseColor("#000000"));
		}
	}
}
