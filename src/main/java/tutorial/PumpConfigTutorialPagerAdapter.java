/*
 * Backs a seven-page ViewPager tutorial with views already placed under the root view supplied to
 * the constructor. Positions 0 to 6 each map to one id, in order. The view found is returned as
 * the page object, so isViewFromObject matches by identity and destroyItem removes that view from
 * the container.
 */
package tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvelio.forbittrex.R;

public class PumpConfigTutorialPagerAdapter extends PagerAdapter {

    private View rootView;

    public PumpConfigTutorialPagerAdapter(View root) { rootView = root; }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // Must match the number of switch cases below; a larger count would reach the default
        // branch and look up id 0.
        return 7; // number of pages
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int resource;
        switch (position) {
            case 0: resource = R.id.pump_config_tutorial_page_one_rd; break;
            case 1: resource = R.id.pump_config_tutorial_page_two_rd; break;
            case 2: resource = R.id.pump_config_tutorial_page_three_rd; break;
            case 3: resource = R.id.pump_config_tutorial_page_four_rd; break;
            case 4: resource = R.id.pump_config_tutorial_page_five_rd; break;
            case 5: resource = R.id.pump_config_tutorial_page_six_rd; break;
            case 6: resource = R.id.pump_config_tutorial_page_seven_rd; break;
            default: resource = 0; break;
        }
        return rootView.findViewById(resource);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
