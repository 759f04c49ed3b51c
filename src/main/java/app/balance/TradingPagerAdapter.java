/*
 * Feeds a ViewPager five fixed trading tabs in this order: buy, sell, orders, positions and
 * wallet. Each getItem call builds a new fragment. The buy and sell pages receive the smallDevice
 * flag, and the orders and positions pages receive an "isHidden" flag. That flag is sent only on
 * the first creation of each of those two pages, tracked by two per-adapter booleans, so a page
 * created again later gets no arguments. Tab titles come from string resources in upper case.
 */
package app.balance;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalvelio.forbittrex.R;
import app.core.AppSettings;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.BuyRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.OrdersRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.PositionsRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.SellRDFragment;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.WalletRDFragment;

public class TradingPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * Stays true until the positions page is first created; getItem then clears it so only that
     * first fragment gets the isHidden argument.
     */
    private boolean positionsHintPending = true;
    private boolean ordersHintPending = true;
    boolean smallDevice;

    public TradingPagerAdapter(FragmentManager fm, Context context, boolean smallDevice) {
        super(fm);
        this.context = context;
        this.smallDevice = smallDevice;
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle. A position outside 0 to 4
        // gives a null fragment and an empty title.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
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

                // Only the first OrdersRDFragment made by this adapter receives isHidden=true.
                // Later fragments for this position get no arguments bundle at all.
                if (this.ordersHintPending) {
                    Bundle args3 = new Bundle();
                    args3.putBoolean("isHidden", true);
                    frag3.setArguments(args3);
                    this.ordersHintPending = false;
                }

                return frag3;

            case 3:
                PositionsRDFragment frag4 = new PositionsRDFragment();

                // Same one-time rule as the orders page, tracked by its own flag.
                if (this.positionsHintPending) {
                    Bundle args4 = new Bundle();
                    args4.putBoolean("isHidden", true);
                    frag4.setArguments(args4);
                    this.positionsHintPending = false;
                }


                return frag4;

            case 4: return new WalletRDFragment();

        }
        return null;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        AppSettings.getInstance(context).getRateInfo();

        // Titles are uppercased with the device's default locale.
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
