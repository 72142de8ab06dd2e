/*
 * Shows a fixed about screen built from two text fields held in this class. onCreateView inflates
 * the layout, and onViewCreated then reads a saved font size from the private "Data" preferences
 * file, finds the title and body views, and fills them. Only the body text is justified and
 * resized. A click listener that receives this fragment is attached to the root constraint layout.
 * onStart, onAttach and onCreate only forward to the superclass, and Android requires those super
 * calls or it throws when the lifecycle runs.
 */
package app.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selriren.book.altafshaikh.R;

/**
 * The view and size fields are set only in onViewCreated, so they stay null and 0 until it runs.
 * Because they are public, the click listener, which is given this fragment, can reach them.
 */
public class AboutFragment extends Fragment {
    public TextView titleView;
    public TextView detailView;
    /**
     * Passed to TextView.setTextSize(float), which reads the number as scaled pixels (sp). A value
     * of 15 therefore means 15sp and follows the user's system font scale.
     */
    public float fontSize;

    /**
     * Shown unchanged in titleView. Its size is never changed here, so it keeps whatever size the
     * layout gives it.
     */
    public String titleText = "ساگرنيٽ بابت";
    /**
     * Line breaks come only from the embedded "\n" characters. Bullet and numbered lines put a tab
     * after their marker, so their indentation depends on the TextView's tab stops, not on spaces.
     */
    public String detailText = "اڄ کان ڏھ سال اڳ 15 اپريل 2009 تي سنڌ جي چند ساڃاھ وندن ساگر نيٽ جي نالي سان هڪ مڪمل سنڌي فورم شروع ڪيو جنهن سموري سنڌ سان گڏ دنيا جي ڪنڊ ڪڙڇ ۾ رهندڙ سنڌين ۾ بيپناه مقبوليت ماڻي ورتي. هن فورم جو مقصد دنيا ۾ سنڌي ٻوليء کي عام ڪرڻ ۽ انٽرنيٽ تي گهڻي کان گهڻي معلومات سنڌيء ۾ پهچائڻ ھيو. ساگر نيٽ فورم ذريعي شروعات ٿي ۽ ساگر نيٽ تي سنڌي ٻوليء ۾ اڻکٽ موضوع ونڊ ڪيا ويا جن کي مختلف ڪيٽيگريز ۾ ورهايو ويو آهي. اسلامي سيڪشن، اقوال زرين، تازه ترين خبرون ۽ تبصرا، سنڌ جا تاريخي ماڳ مڪان، سنڌ جون وسنديون، سنڌ جون سرتيون، سنڌي شخصيتون، سنڌي ادب، مقالا، ڪهاڻيون، سنڌي شاعري، ڊزائن ڪيل سنڌي شاعري، مزاحيه شاعري ، صحت بابت تحريرون، ساگر نيٽ روزگار، انگريزي سکڻ جو سيڪشن، ڪمپيوٽر جي سکيا سنڌيء ۾، سنڌي ۽ معلوماتي ويب سائيٽس، سافٽويئرس ۽ ڊائونلوڊز جو تازه ترين ۽ اڻ کُٽ خزانو، ڊرائيورز، گيمز، سنڌي ڪتابن جو وڏو ذخيرو، موبائل جي دنيا جي معلومات، آئي ٽي بابت تازيون خبرون، قانوني صلاح مشورا، دلچسپ خبرون ، دلچسپ وڊيوز ۽ تصويرون، سنڌي آڊيو ۽ وڊيو موسيقي، کِل ڀوڳ، سنڌي بلاگنگ، سنڌي ٽيڪسٽ ايڊيٽر، سنڌي سرچ انجڻ، برائوزر لاءِ سنڌي فونٽ، ڪروم سنڌي ٿيم وغيرھ.\n" +
            "\n" +
            "ساگر نيٽ ڪتاب گھر:\n" +
            "•\tسوين آنلائين ڪيل سنڌي ڪتاب جيڪي ٽيڪسٽ ۽ پي ڊي ايف جي صورت ۾ موجود آھن.\n" +
            "•\tڪتابن ۾ ڳولا جي سھوليت\n" +
            "•\tموبائل ۽ ڪمپيوٽر تي خوبصورت امبينڊيڊ فونٽس سان سجايل\n" +
            "\n" +
            "ساگر نيٽ لفظيڪار:\n" +
            "هي سنڌي ٻوليءَ جي لفظن جو اهڙو ته جامع ڊيٽابيس آهي جنهن کي سهيڙي پروگرامنگ ذريعي ڪنٽرول ۾ آندو ويو آهي. ساگر نيٽ لفظيڪار ذريعي توهان سنڌي ٻوليءَ جي ڪنهن به لفظ کي سولائي سان ڳولي سگهوٿا بس ان لاءِ ڪنهن به سنڌي لفظ جا رڳو هڪ يا ٻه اکر لکي ڳولا ڪري سگهجي ٿي. ان طرح ساگر نيٽ لفظيڪار نه رڳو هر عام ۽ خاص سنڌين لاءِ فائديمند آهي پر سنڌي پروگرامنگ ڪندڙ ڊيولپرس لاءِ ڪارپس، سنڌي ادب لاءِ وڏو لفظي ذخيرو ۽ شاعرن لاءِ جهڙوڪ ڏات ديوي آهي.\n" +
            "\n" +
            "ساگر نيٽ فونٽ سرور:\n" +
            "• 225  دلڪش، خوبصورت، موهيندڙ ۽ سهڻو ڏيک\n" +
            "•  کان مٿي فونٽ اپلوڊ ڪيل\n" +
            "• پنهنجي ويب سائيٽ يا بلاگ تي فونٽ ايمبينڊ لاءِ CSS جي سهوليت.\n" +
            "• فونٽ ٺاهيندڙن جا تعارف ۽ سندن فونٽس جا ڏيک\n" +
            "• دوستن جي هٿ اکرن يا ڪيليگرافي مان ٺاهيل نوان فونٽ\n" +
            "• ٻارن کي سنڌيءَ جي مشق ڪرائڻ لاءِ ٽٻڪن وارا فونٽ\n" +
            "\n" +
            "ساگر نيٽ قرآن پراجيڪٽ:\n" +
            "•\tسنڌي ٻوليءَ جا 6 ترجما شامل ڪيل\n" +
            "•\tواضح ۽ خوبصورت عربي متن\n" +
            "•\tواضح ۽ خوبصورت سنڌي متن\n" +
            "•\tترجمي کي الڳ رنگ جي سڃاڻپ\n" +
            "•\tهڪ ئي وقت هر آيت جا مختلف ترجما پڙهڻ جي سهولت\n" +
            "•\tسيڪنڊن ۾ پنهنجي مطلوبه آيت تائين پهچ\n" +
            "•\tسموري مواد مان پنهنجي مطلوبه سنڌي لفظ جي ڳولا جي سهولت\n" +
            "•\tمڪي ۽ مدني آيتن جي نشاندهي\n" +
            "\n" +
            "ساگر نيٽ ڪمپوز:\n" +
            "•\tاسان جو مقصد ڪاپي رائيٽ کان آزاد مواد کي آن لائين لائبريري جي صورت ۾ آڻي سنڌ جي قيمتي ۽ ناياب ورثي کي ختم ٿيڻ کان بچائڻ آهي... ۽ هتي موجود سمورا ڪتاب بنا معاوضي پيش ڪيا ويندا آهن \n" +
            "•\tجامع ڊيش بورڊ : جتي ڪمپوز ٿيندڙ ڪتابن جا تفصيل ۽ پنهنجي طرفان ڪتاب ڪمپوز ڪرڻ لاءِ پيش ڪش جي سهولت\n" +
            "•\tڪمپوز ٿيندڙ ڪتاب توڙي نئين ڪتاب کي ڪمپوز ڪرڻ جي پيش ڪش لاءِ درخواست ڪرڻ جو انتهائي آسان طريقو\n" +
            "•\tڪمپيوٽر ۾ سنڌي انسٽال نه هجڻ باوجود سنڌي لکڻ جي سهولت\n" +
            "•\tمحفوظ ڪرڻ ۾ سولو: ڪيل ڪم کي بس هڪ ڪلڪ سان محفوظ ڪرڻ\n" +
            "•\tترميم ۾ آسان: پنهنجي ڪيل ڪمپوزيشن ۾ ترميم جي آساني گڏو گڏ ٿيندڙ ڪم کي پروف ريڊنگ جي سهولت\n" +
            "\n" +
            "ساگر نيٽ موبائل اپليڪيشنس:\n" +
            "•\tساگر نيٽ ڪتاب گھر جي اينڊرائيڊ اپليڪيشن ۾ سوين ڪتاب شامل ڪيل آھن جيڪا فيصل ڪورائي جي ڪاوشن سان آيل آھي.\n" +
            "•\tساگر نيٽ لفظيڪار جي اينڊرائيڊ اپليڪيشن جيڪا ڪاشف ڀنڀرو ۽ جنيد کوسو جي ڪاوشن جو ثمر آھي.\n" +
            "•\tساگر نيٽ  پيغامِ قرآن اينڊرائيڊ ايپليڪيشن جنھن ۾ 6 ترجما شامل آھن ساگر نيٽ جي ھونھار ڊولپر جنيد کوسو جي ڪاوشن جو ثمر آھي.\n" +
            "•\tساگر نيٽ  ڪتاب گھر جي آءِ فون لاءِ اپليڪيشن جلد پريم داس جي ڪاوشن سان وستن اڳيان پيش ڪنداسين.\n" +
            "\n" +
            "ساگر نيٽ ٽيم جي هميشه اها اهم ڪوشش رهي آهي ته سنڌي ماڻهن کي ڪمپيوٽر تي سنڌي لکڻ ڏانهن مائل ڪجي ۽ ان سلسلي ۾ ساگر نيٽ جي ٽيم فيسبوڪ ۽ ٻين سماجي ميڊيا جي ذريعن تي هميشه پنهنجون خدمتون پيش ڪندي رهي آهي. \n" +
            "ساگر نيٽ جي ٽيم گوگل جي سنڌي ترجمي واري ڪم ۾ پڻ اڳڀري رھي آھي.\n" +
            " سدائين  سڄڻ دوستو ! اچو ته سنڌي زبان کي نئين دنيا جي نون علمن سان سنواريون ۽ ساگر نيٽ سان ڪلهو ڪلهي ۾ ملايون. ساگر نيٽ جو فورم اوهان لاء سنڌ جي تاريخ، ثقافت ، شهرن ، واهڻن ۽ سنڌ جي ڪارائتي معلومات دنيا جي سڀني سنڌين تائين پهچائڻ لاء هڪ اهم، سولو ۽ آسان ذريعو آهي . اچو ته ساگر نيٽ جي ميدان ذريعي دنيا جي ڪنڊ ڪڙڇ جي سنڌي ماڻهن تائين پهچون۔\n\n" +
            "اسان جي انتظامي سٿ ۾ شامل آھن:\n" +
            "1.\tنويد ميمڻ (منتظمِ اعليٰ)\n" +
            "2.\tوسيم جتوئي (سيڪيورٽي انچارج)\n" +
            "3.\tارشد ملڪ (منتظم)\n" +
            "4.\tشاهد سومرو (منتظم)\n" +
            "5.\tزاهد حسين ڄامڙو (مينيجنگ ايڊيٽر)\n" +
            "6.\tڪاشف حسين ڀنڀرو (ٽيڪنيڪل اسسٽنٽ ۽ ويب_ ايپليڪيشنس انجنيئر)\n" +
            "7.\tجنيد کوسو (سُپر ايڊيٽر ۽ ويب + اينڊرايئڊ ايپليڪيشن انجنيئر)\n" +
            "8.\tغلام قادر ٻرڙو (ايڊيٽر)\n" +
            "9.\tعمران احمد پنهور (ويب ڊولپر)\n";

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The private mode means only this app can read the "Data" preferences file. The
        // fragment is attached by the time its view exists, which is why getActivity() is used
        // here.
        SharedPreferences settings = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);

        // If the "FontSi" key has never been saved, the default of 15 is used. A value stored
        // under that key with a type other than float makes getFloat throw ClassCastException.
        fontSize = settings.getFloat("FontSi", 15);

        // Both ids must exist in fragment_about_selriren. Otherwise these lookups return null
        // and the setText calls below throw.
        titleView = view.findViewById(R.id.PG_about_title);
        detailView = view.findViewById(R.id.PG_about_detail);

        // This id must also exist in the inflated layout. Otherwise layout is null and the
        // setOnClickListener call below throws.
        ConstraintLayout layout = view.findViewById(R.id.constraintLayoutId);


        // setJustificationMode exists only from API 26 (Android O) onward, so this check prevents
        // a missing-method failure on older devices. Those devices keep the default alignment for
        // the body text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            detailView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // Both texts are set on every view creation, so after a configuration change they are
        // rebuilt from the fields rather than restored from saved state.
        detailView.setText(detailText);
        titleView.setText(titleText);

        // Only the body follows the saved preference. For example, a stored 18.5 gives 18.5sp body
        // text, while the title stays at its layout size.
        detailView.setTextSize(fontSize);

        // A new listener is created each time the view is built. It holds a reference to this
        // fragment and lives as long as the layout it is attached to.
        layout.setOnClickListener(new AboutClickListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passing container supplies the layout parameters, and attachToRoot is false because the
     * fragment manager adds the returned view to the container itself. Attaching it here as well
     * would add it twice and throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about_selriren, container, false);
    }


}
