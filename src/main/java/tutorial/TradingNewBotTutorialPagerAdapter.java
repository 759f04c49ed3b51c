/*
 * Shows a bot-creation tutorial in a ViewPager from views that already exist under the root view,
 * using each found view as its own page key. The constructor flag fixes the page count: 14 bot
 * pages, or 24 when extended. In the extended case, positions 14 to 23 reuse the tb_pack1 page ids
 * in the same order as TbPack1TutorialPagerAdapter and then add page ten.
 */
package tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvelio.forbittrex.R;

public class TradingNewBotTutorialPagerAdapter extends PagerAdapter {

    private View rootView;
    /**
     * Only set in the constructor, so the page count stays fixed for the adapter's life.
     */
    private boolean extended;

    public TradingNewBotTutorialPagerAdapter(View root, boolean isExtended) {
        rootView = root;
        extended = isExtended;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // Extended gives 24 pages, positions 0 to 23. Otherwise there are 14 pages, positions 0 to
        // 13, and the tb_pack1 cases are never reached.
        return extended ? 24 : 14; // number of pages
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Starts at 0 because the switch has no default branch; any position past 23 leaves it at
        // 0.
        int resource = 0;
        switch (position) {
            case 0: resource = R.id.trading_new_bot_tutorial_page_one_rd; break;
            case 1: resource = R.id.trading_new_bot_tutorial_page_two_rd; break;
            case 2: resource = R.id.trading_new_bot_tutorial_page_three_rd; break;
            case 3: resource = R.id.trading_new_bot_tutorial_page_four_rd; break;
            case 4: resource = R.id.trading_new_bot_tutorial_page_five_rd; break;
            case 5: resource = R.id.trading_new_bot_tutorial_page_six_rd; break;
            case 6: resource = R.id.trading_new_bot_tutorial_page_seven_rd; break;
            // Page seven has a second part, so from here on each page sits at the position equal
            // to its number, e.g. page thirteen at position 13.
            case 7: resource = R.id.trading_new_bot_tutorial_page_seven_b_rd; break;
            case 8: resource = R.id.trading_new_bot_tutorial_page_eight_rd; break;
            case 9: resource = R.id.trading_new_bot_tutorial_page_nine_rd; break;
            case 10: resource = R.id.trading_new_bot_tutorial_page_ten_rd; break;
            case 11: resource = R.id.trading_new_bot_tutorial_page_eleven_rd; break;
            case 12: resource = R.id.trading_new_bot_tutorial_page_twelve_rd; break;
            case 13: resource = R.id.trading_new_bot_tutorial_page_thirteen_rd; break;

            case 14: resource = R.id.tb_pack1_tutorial_page_one_rd; break;
            case 15: resource = R.id.tb_pack1_tutorial_page_two_rd; break;
            case 16: resource = R.id.tb_pack1_tutorial_page_three_rd; break;
            case 17: resource = R.id.tb_pack1_tutorial_page_four_rd; break;
            case 18: resource = R.id.tb_pack1_tutorial_page_eight_rd; break;
            case 19: resource = R.id.tb_pack1_tutorial_page_nine_rd; break;
            case 20: resource = R.id.tb_pack1_tutorial_page_five_rd; break;
            case 21: resource = R.id.tb_pack1_tutorial_page_six_rd; break;
            case 22: resource = R.id.tb_pack1_tutorial_page_seven_rd; break;
            case 23: resource = R.id.tb_pack1_tutorial_page_ten_rd; break;
        }
        return rootView.findViewById(resource);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
