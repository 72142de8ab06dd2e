/*
 * Turns a switch into the "CANCLED" flag in the "LastContent" preferences, storing the inverse of
 * the switch state, and confirms each change with a toast.
 */
package app.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {


	public final SecondWelcomeFragment fragment;
	public NotificationToggleListener(SecondWelcomeFragment fragment) {this.fragment = fragment;}
	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if (b) {
			SharedPreferences.Editor editor1 = fragment.getActivity().getSharedPreferences("LastContent", Context.MODE_PRIVATE).edit();
			// Switch on means not cancelled, so false is stored here; switching off stores true.
			editor1.putBoolean("CANCLED", false);
			// commit() writes synchronously, so any reader of the flag sees the new value once
			// this returns.
			editor1.commit();
			Toast.makeText(fragment.getContext(),
					"اطلاع فعال بڻايو ويو",
					Toast.LENGTH_SHORT).show();
		} else{
			SharedPreferences.Editor editor1 = fragment.getActivity().getSharedPreferences("LastContent", Context.MODE_PRIVATE).edit();
			editor1.putBoolean("CANCLED", true);
			editor1.commit();
			Toast.makeText(fragment.getContext(),
					"اطلاع غير فعال بڻايو ويو، ٻيھر نظر نہ ايندو",
					Toast.LENGTH_SHORT).show();
		}
	}
}
