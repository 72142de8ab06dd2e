/*
 * Sets the Application title and detail texts before calling the parent's onViewCreated, so both
 * are in place when the shared About screen takes them up.
 */
package app.about;

import android.os.Bundle;
import android.view.View;

import com.selriren.book.altafshaikh.R;

/**
 * The "Application" tab: the About screen with a text on this app.
 */
public class ApplicationFragment extends AboutFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleText = getString(R.string.application_title);
        detailText = getString(R.string.application_detail);
        super.onViewCreated(view, savedInstanceState);
    }
}
