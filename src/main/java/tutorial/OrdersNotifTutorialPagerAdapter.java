/*
 * Supplies a two-page ViewPager tutorial from views already laid out inside the root view passed
 * to the constructor. Each position maps to a fixed id looked up with findViewById. The returned
 * view doubles as the page key, which is why isViewFromObject checks identity and destroyItem
 * casts the key back to a View.
 */
package tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvelio.forbittrex.R;

public class OrdersNotifTutorialPagerAdapter extends PagerAdapter {

    private View rootView;

    public OrdersNotifTutorialPagerAdapter(View root) { rootView = root; }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return 2; // number of pages
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int resource;
        switch (position) {
            case 0: resource = R.id.orders_notif_tutorial_page_one_rd; break;
            case 1: resource = R.id.orders_notif_tutorial_page_two_rd; break;
            default: resource = 0; break;
        }
        return rootView.findViewById(resource);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
