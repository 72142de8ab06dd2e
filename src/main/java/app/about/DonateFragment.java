/*
 * Shows a donation page made of a fixed title and a long detail text. The detail text is sized
 * from a font size stored in the "Data" preferences under "FontSi", the same key FontSizeListener
 * commits when its seek bar is released. onCreateView inflates the layout, and onViewCreated looks
 * up and fills the views, so the public view fields stay null until then. The detail view gets a
 * custom selection action mode built with this fragment. The two static helpers take the fragment
 * and act on that view's current selection, either copying it to the clipboard or offering it
 * through a share chooser.
 */
package app.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selriren.book.altafshaikh.R;

import java.util.Objects;

public class DonateFragment extends Fragment {

    /**
     * Plain public fields that are read only in onViewCreated, so the value held at that moment is
     * the one shown.
     */
    public String title = "مثال سان سھڪار ڪريو";
    /**
     * Set verbatim as the detail text; copy and share cut their substrings out of this same text
     * using the view's selection offsets.
     */
    public String detial = "سال 2009 ۾ مثال فورم جي شروعات ٿي. سنڌي ٻولي جي ابتدائي ۽ منفرد فورم ھجڻ ڪري نہ رڳو پزيرائي ملي پر مثال کان سنڌي ٻوليءَ لاءِ توقعات بہ وڌيون ۽ باوجود ان جي جو مثال ٽيم جي ھر رڪن امڙ ٻولي خاطر پنھنجيون اضافي صلاحيتون ۽ وقت ڏنو پر پروجيڪٽس جي پورائي ۽ سالانہ خرچن کي بہ پنھنجي ھڙان وڙان پورو ڪيو.\n" +
        "سال 2016 مثال جي مشھور پروجيڪٽ ڪتاب گھر جي شروعات ٿي. جنھن کي رڳو ڏيھ جي سنڌين ئي نہ پر پرڏيھ ۾ رھندڙ سنڌين بہ تمام گھڻو ساراھيو. گڏوگڏ سندن طرفان ڪتاب گھر جي موبائيل ايپ جي خواھش بہ وڌڻ لڳي. مثال ڪتاب گھر جي جامع ڊيٽابيس کي ساڳي سھيڙيل انداز سان ويب تان پام ڊيوائيسز تي منتقل ڪرڻ رڳو محنت طلب ئي نہ پر گھڻ خرچائو ڪم آھي. ھي ڪم مھان ليکڪن جي ڪيل مھان ڪم کي رڳو محفوظ ڪرڻ ئي نہ آھي پر ادب سان چاھ رکندڙن ۽ تحقيقدانن لاءِ آبِ حيات مثل آھي. ھاڻي اھڙي مواد حاصل ڪرڻ لاءِ کين نہ ڪي جتن ڪرڻا پوندا ۽ نہ ئي پئسو خرچ ڪرڻ .. بس سندن گھربل مواد رڳو آڱرين جي ٽِپ تي رکيل آھي.\n" +
        "توھان جي حوصلا افزائي ۽ مدد اسان کي ھميشہ اتساھيندي رھي آھي. سنڌي ٻوليءَ جي خدمتن کي جاري رکڻ لاءِ ۽ وڌيڪ سنڌي پروجيڪٽس کي آڻڻ لاءِ تمام سنڌين کي ڪوٺ ڏجي ٿي تہ توھان بہ پنھنجي طرفان حصو شامل ڪندي سنڌي ٻوليءَ لاءِ اسان جي جاکوڙ ۾ ٻانهن ٻيلي ٿيو..\n\n" +
            "حبيب بينڪ لاءِ\n" +
            "JOHN DOE\n" +
            "Account No.\n" +
            "0000-0000-000000-00-0\n" +
            "Bank Al Habib Liminted Moro Br. Distt. Naushahro\n" +
            "Feorze Sindh.\n\n" +
            "مسلم ڪمرشل بينڪ\n" +
            "JANE ROE\n" +
            "0000000000000000\n" +
            "Muslim Commercial Bank Limited PIDC House Branch Karachi\n\n\n" +

            "ايزي پيسا اڪائونٽ\n" +
            "03000000001\n\n\n" +

            "ايزي پئسا يا موبي ڪيش لاءِ \n" +
            "مثال فنانس انچارج \n" +
            "محترم JOHN DOE \n" +
            "شناختي ڪارڊ نمبر\n" +
            "0000000000000\n" +
            "فون نمبر\n" +
            "03000000002\n\n" +
            "نوٽ: پنهنجي رقم موڪلڻ کان پوءِ سيل نمبر 03000000002 يا 03000000001 تي هڪ ميسيج يا ننڍي ڪال ڪري اطلاع ڏيڻ نہ وساريندا...";


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false returns the inflated layout without adding it to container; the fragment
        // manager adds it once the view is returned.
        return inflater.inflate(R.layout.fragment_donate_us, container, false);
    }

    /**
     * Filled in onViewCreated; copySelection and shareSelection dereference detial_about, so the
     * view must already exist when they run.
     */
    public TextView title_about, detial_about;
    /**
     * Holds the size read from preferences; setTextSize with a single float treats it as scaled
     * pixels (sp).
     */
    public float Fontsize;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // Same file and key that FontSizeListener commits to; 15 is used until a size has been
        // saved there.
        SharedPreferences preferencesFontsize = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);

        Fontsize = preferencesFontsize.getFloat("FontSi", 15);


        title_about = view.findViewById(R.id.DONATE_about_title);
        detial_about = view.findViewById(R.id.DONATE_about_detail);

        detial_about.setText(detial);
        title_about.setText(title);
        // Only the detail text is resized, so the title keeps the size from its layout.
        detial_about.setTextSize(Fontsize);

        // Replaces the default text-selection menu of the detail view with a callback that is
        // given this fragment.
        detial_about.setCustomSelectionActionModeCallback(new SelectionActionCallback (this));

    }


    /**
     * Copies the selected range of the detail text, from the lower to the higher of the selection
     * start and end (a backward selection reports start after end), then shows a short confirmation.
     */
    public static void copySelection(DonateFragment donateFragment) {
        // The offsets index into the string that getText() returns. For a selection dragged from
        // 40 back to 12, min and max turn it into substring(12, 40).
        String selectedText = donateFragment.detial_about.getText().toString()
            .substring(Math.min(donateFragment.detial_about.getSelectionStart(), donateFragment.detial_about.getSelectionEnd()),
                Math.max(donateFragment.detial_about.getSelectionStart(), donateFragment.detial_about.getSelectionEnd()));

        // If getContext() returns null, this throws NullPointerException here, before anything reaches the
        // clipboard.
        ClipboardManager cbm = (ClipboardManager) Objects.requireNonNull(donateFragment.getContext()).getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label and the toast below use the same text.
        cbm.setPrimaryClip(ClipData.newPlainText("ڪاپي ٿي چُڪو", selectedText));

        Toast.makeText(donateFragment.getContext(),
                "ڪاپي ٿي چُڪو",
                Toast.LENGTH_SHORT).show();
    }


    /**
     * Slices the selection with the same min/max rule as copySelection, then offers the text to
     * any app that accepts plain text.
     */
    public static void shareSelection(DonateFragment donateFragment) {

        String selectedText = donateFragment.detial_about.getText().toString().substring(Math.min(donateFragment.detial_about.getSelectionStart(), donateFragment.detial_about.getSelectionEnd()),
                Math.max(donateFragment.detial_about.getSelectionStart(), donateFragment.detial_about.getSelectionEnd()));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, selectedText);
        // createChooser makes the system picker appear on every share instead of reusing a default
        // app.
        donateFragment.startActivity(Intent.createChooser(shareIntent, "شيئر ڪريو"));
    }

}
