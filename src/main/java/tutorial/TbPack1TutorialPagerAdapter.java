/*
 * Pages through nine tutorial views that already live under the root view, returning each found
 * view as its own page key. The position-to-id table does not follow name order: after page four
 * come pages eight and nine, then five, six and seven. isViewFromObject and destroyItem rely on
 * the page object being that view.
 */
package tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvelio.forbittrex.R;

public class TbPack1TutorialPagerAdapter extends PagerAdapter {

    private View rootView;

    public TbPack1TutorialPagerAdapter(View root) { rootView = root; }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return 9; // number of pages
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int resource;
        switch (position) {
            case 0: resource = R.id.tb_pack1_tutorial_page_one_rd; break;
            case 1: resource = R.id.tb_pack1_tutorial_page_two_rd; break;
            case 2: resource = R.id.tb_pack1_tutorial_page_three_rd; break;
            case 3: resource = R.id.tb_pack1_tutorial_page_four_rd; break;
            // Positions 4 and 5 show pages eight and nine, so a swipe from page four lands on page
            // eight. Position 6 then shows page five and position 8 shows page seven.
            case 4: resource = R.id.tb_pack1_tutorial_page_eight_rd; break;
            case 5: resource = R.id.tb_pack1_tutorial_page_nine_rd; break;
            case 6: resource = R.id.tb_pack1_tutorial_page_five_rd; break;
            case 7: resource = R.id.tb_pack1_tutorial_page_six_rd; break;
            case 8: resource = R.id.tb_pack1_tutorial_page_seven_rd; break;
            default: resource = 0; break;
        }
        return rootView.findViewById(resource);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
