/*
 * Serves five tutorial pages to a ViewPager by finding views that already exist under the root
 * view given at construction, rather than inflating them. instantiateItem maps a position to a
 * fixed id, and the view it finds is also the page key, so isViewFromObject compares by identity
 * and destroyItem removes that same view from the container.
 */
package tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvelio.forbittrex.R;

public class MarketsHoldKeyPagerAdapter extends PagerAdapter {

    private View rootView;

    public MarketsHoldKeyPagerAdapter(View root) { rootView = root; }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return 5; // number of pages
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int resource;
        switch (position) {
            case 0: resource = R.id.markets_hold_key_page_one_rd; break;
            case 1: resource = R.id.markets_hold_key_page_two_rd; break;
            case 2: resource = R.id.markets_hold_key_page_three_rd; break;
            case 3: resource = R.id.markets_hold_key_page_four_rd; break;
            case 4: resource = R.id.markets_hold_key_page_five_rd; break;
            // Positions past 4 are outside getCount, so this id 0 lookup is only a fallback.
            default: resource = 0; break;
        }
        return rootView.findViewById(resource);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
