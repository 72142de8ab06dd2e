/*
 * Shows the author's title and text through the shared About screen, setting both before the
 * parent's onViewCreated runs. Afterwards it writes the flag that makes a later start skip this
 * screen.
 */
package app.about;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selriren.book.altafshaikh.R;

/**
 * The first welcome screen and the "About author" tab: the About screen with the author's text.
 */
public class AuthorFragment extends AboutFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleText = getString(R.string.author_title);
        detailText = getString(R.string.author_detail);
        super.onViewCreated(view, savedInstanceState);
        // Once shown, later starts go on to the second welcome screen.
        getActivity().getSharedPreferences("VisitedFirst", Context.MODE_PRIVATE).edit().putBoolean("VISITED", true).commit();
    }
}
