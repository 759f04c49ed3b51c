/*
 * Drives a six-page ViewPager over views that already exist inside the root view, returning each
 * page's view as its own key. The first page also makes its inner pageContainer child clickable
 * and forwards taps to an OnPageClickListener given through setListener. The listener is read when
 * a tap happens, so it may be set before or after that page is instantiated.
 */
package tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zalvelio.forbittrex.R;

public class PumpApiKeyPagerAdapter extends PagerAdapter {

    private View rootView;
    /**
     * Null until setListener is called; taps on page one are ignored while it is null.
     */
    private OnPageClickListener listener;

    public PumpApiKeyPagerAdapter(View root) { rootView = root; }

    public void setListener(OnPageClickListener l) {
        listener = l;
    }

    /**
     * Callback fired by a tap anywhere on the first page's pageContainer.
     */
    public interface OnPageClickListener {
        void onPageClick();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return 6; // number of pages
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        int resource;
        switch (position) {
            case 0:
                resource = R.id.pump_api_key_page_one;
                ViewGroup pageOne = (ViewGroup) rootView.findViewById(resource);
                final ViewGroup pageContainer = (ViewGroup)
                        pageOne.findViewById(R.id.pageContainer);
                // The handler is set again each time position 0 is instantiated, replacing the
                // earlier one. If pageOne has no pageContainer child, the page still shows but
                // taps do nothing.
                if(pageContainer != null) {
                    pageContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(listener != null) listener.onPageClick();
                        }
                    });
                } break;
            case 1:
                resource = R.id.pump_api_key_page_two;
                break;
            case 2:
                resource = R.id.pump_api_key_page_three;
                break;
            case 3:
                resource = R.id.pump_api_key_page_four;
                break;
            case 4:
                resource = R.id.pump_api_key_page_five;
                break;
            case 5:
                resource = R.id.pump_api_key_page_six;
                break;
            default:
                resource = 0;
                break;
        }
        // For position 0 this looks up pageOne a second time, so the returned view is the one that
        // was just wired for clicks.
        return rootView.findViewById(resource);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
