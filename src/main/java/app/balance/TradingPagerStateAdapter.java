/*
 * Supplies the same five trading tabs as TradingPagerAdapter, but for ViewPager2 through
 * FragmentStateAdapter. createFragment builds a new fragment for each position, passes smallDevice
 * to the buy and sell pages, and records a tag string for the position in a map. Here the orders
 * and positions fragments are created without arguments. Tab titles come from getPageTitle, which
 * reads string resources and uppercases them.
 */
package app.balance;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalvelio.forbittrex.R;
import app.core.AppSettings;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.BuyRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OrdersRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.PositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.SellRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.WalletRDFragment;

import java.util.HashMap;

public class TradingPagerStateAdapter extends FragmentStateAdapter {

    private Context context;
    private boolean positionsHintPending = true;
    private boolean ordersHintPending = true;
    boolean smallDevice = false;
    /**
     * Maps each position to its tag; for example, 3 maps to "fPos3". Creating the same position
     * again writes the same value again.
     */
    private HashMap<Integer, String> fragmentTags;


    public TradingPagerStateAdapter(FragmentActivity activity, Context context, boolean smallDevice) {
        super(activity);
        fragmentTags = new HashMap<>();
        this.context = context;
        this.smallDevice = smallDevice;
    }

    @Override
    public int getItemCount() {
        // A fixed page count; createFragment handles positions 0 to 4 and returns a null fragment
        // for any other position.
        return 5;
    }

    @Override
    public Fragment createFragment(int position) {

        String tag = "fPos" + position;
        fragmentTags.put(position, tag);




        switch (position) {
            case 0:
                BuyRDFragment frag = new BuyRDFragment();

                Bundle args = new Bundle();
                args.putBoolean("smallDevice", smallDevice);
                frag.setArguments(args);

                return frag;

            case 1:
                SellRDFragment frag2 = new SellRDFragment();

                Bundle args2 = new Bundle();
                args2.putBoolean("smallDevice", smallDevice);
                frag2.setArguments(args2);

                frag2.isHidden();
                return frag2;
            case 2:

                OrdersRDFragment frag3 = new OrdersRDFragment();

                return frag3;

            case 3:
                PositionsRDFragment frag4 = new PositionsRDFragment();

                return frag4;

            case 4: return new WalletRDFragment();

        }

        return null;
    }


    /**
     * Not an override, because FragmentStateAdapter has no title callback. It runs only when other
     * code asks for a tab label, and positions outside 0 to 4 give an empty string.
     */
    public CharSequence getPageTitle(int position) {
        AppSettings.getInstance(context).getRateInfo();

        if (position == 0) {
            return context.getString(R.string.buy_long_tab_title).toUpperCase();
        } else if (position == 1) {
            return context.getString(R.string.sell_short_tab_title).toUpperCase();
        } else if (position == 2) {
            return context.getString(R.string.orders_tab_title).toUpperCase();
        } else if (position == 3) {
            return context.getString(R.string.positions_tab_title).toUpperCase();
        } else if (position == 4) {
            return context.getString(R.string.wallet_tab_title).toUpperCase();
        }
        return "";
    }
}
