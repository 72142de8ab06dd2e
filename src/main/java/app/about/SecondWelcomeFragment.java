/*
 * Builds the settings screen. Each control is loaded from its own SharedPreferences file (Data,
 * NightMode, LastContent) and is then given a listener object that holds this fragment. The
 * preview text, its card and the current size live in fields, so those listeners can update the
 * preview while the user changes a setting. A continue-reading row is shown only when a last page
 * is stored and the notice is not switched off.
 */
package app.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selriren.book.altafshaikh.MainActivity;
import com.selriren.book.altafshaikh.R;

/**
 * The second welcome screen and the "More" tab: font size, night mode and notice settings, links
 * to About and Donate, and a notice that reopens the last read page.
 */
public class SecondWelcomeFragment extends Fragment {
	public TextView sampleText;
	public CardView cardView;
	/**
	 * A size in the units setTextSize(float) takes, which is sp. It starts as the saved FontSi, or
	 * 15 when nothing is saved.
	 */
	public float fontSize;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_second_welcome, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Once shown, later starts go straight to Home.
		getActivity().getSharedPreferences("VisitedSecond", Context.MODE_PRIVATE).edit().putBoolean("VISITED", true).commit();
		
		fontSize = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE).getFloat("FontSi", 15);
		sampleText = view.findViewById(R.id.sample_text);
		sampleText.setTextSize(fontSize);
		cardView = view.findViewById(R.id.sample_card);
		
		// Each control starts from the saved value before its listener is set, so nothing is saved
		// again here.
		SeekBar seekBar = view.findViewById(R.id.font_size_seekbar);
		// The cast drops any fraction, so a saved 15.7 puts the bar at 15.
		seekBar.setProgress((int) fontSize);
		seekBar.setOnSeekBarChangeListener(new FontSizeListener(this));
		
		CompoundButton nightMode = view.findViewById(R.id.night_mode_switch);
		nightMode.setChecked(getActivity().getSharedPreferences("NightMode", Context.MODE_PRIVATE).getBoolean("Mode", false));
		nightMode.setOnCheckedChangeListener(new NightModeListener(this));
		
		SharedPreferences lastContent = getActivity().getSharedPreferences("LastContent", Context.MODE_PRIVATE);
		// CANCLED is the stored opt-out. The switch shows its inverse, so the switch being on
		// means notices are wanted.
		boolean cancelled = lastContent.getBoolean("CANCLED", false);
		CompoundButton notice = view.findViewById(R.id.notice_switch);
		notice.setChecked(!cancelled);
		notice.setOnCheckedChangeListener(new NotificationToggleListener(this));
		
		view.findViewById(R.id.about_button).setOnClickListener(new OpenSectionListener(this));
		view.findViewById(R.id.donate_button).setOnClickListener(new OpenDonateListener(this));
		
		// Both a stored page and notices left on are needed. Because contains was checked first,
		// getInt's default of 0 is never what gets passed on.
		if (lastContent.contains("content_id") && !cancelled) {
			View continueReading = view.findViewById(R.id.continue_reading);
			continueReading.setVisibility(View.VISIBLE);
			continueReading.setOnClickListener(new OpenContentListener(this, lastContent.getInt("content_id", 0)));
		}
	}
	
	// When skipBackStack is false the transaction is added to the back stack
	public void openFragment(Fragment fragment, boolean skipBackStack) {
		((MainActivity) getActivity()).showFragment(fragment, skipBackStack);
	}
	
	/**
	 * Static accessors over the public fields. setFontSize changes only the stored number, not the
	 * sample text and not the preferences.
	 */
	public static void setFontSize(SecondWelcomeFragment fragment, float fontSize) {
		fragment.fontSize = fontSize;
	}
	
	public static float getFontSize(SecondWelcomeFragment fragment) {
		return fragment.fontSize;
	}
	
	public static TextView getSampleText(SecondWelcomeFragment fragment) {
		return fragment.sampleText;
	}
	
	public static CardView getCardView(SecondWelcomeFragment fragment) {
		return fragment.cardView;
	}
}
