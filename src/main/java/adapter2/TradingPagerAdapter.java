/*
 * Builds the six trading pages: open positions, closed positions, orders, markets ranking, Hodl
 * and news. Each fragment is created on request, and the first three get their mode, symbol and
 * header arguments from the exchange info and hideHeader flag fixed at construction. getPageTitle
 * returns the matching localized title for the same six positions. newsHiddenPending is shared
 * across getItem calls, so only the first news fragment created gets isHidden.
 */
package adapter2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.HodlRDV2Fragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.MarketsRankingRDV2Fragment;
import com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment.NewsContainerFragment;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment.PositionsRDV2Fragment;

import app.trading.ui.ClosedPositionsFragment;
import app.trading.ui.OrdersFragment;

public class TradingPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private ExchangeInfoItem exchangeInfo;
    private boolean hideHeader;
    /** Asegura que isHidden=true se aplica solo al abrir la pestaña News por primera vez */
    private boolean newsHiddenPending = true;

    public TradingPagerAdapter(FragmentManager fm, Context context,
                               ExchangeInfoItem exchangeInfo, boolean hideHeader) {
        super(fm);
        this.context = context;
        this.exchangeInfo = exchangeInfo;
        this.hideHeader = hideHeader;
    }

    @Override
    public int getCount() {
        // Must match the six cases in getItem and getPageTitle, positions 0 to 5.
        return 6;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new PositionsRDV2Fragment();
                Bundle positionsArgs = new Bundle();
                // Open positions always open in FUTURES mode, whatever the exchange info holds.
                positionsArgs.putString("tradingMode", "FUTURES");
                positionsArgs.putBoolean("fromNewTrading", true);
                // HIDE_HEADER_EXTRA is only added when true, so otherwise the fragment finds the
                // key absent rather than false.
                if (hideHeader) positionsArgs.putBoolean("HIDE_HEADER_EXTRA", true);
                fragment.setArguments(positionsArgs);
                break;
            case 1:
                fragment = new ClosedPositionsFragment();
                Bundle closedArgs = new Bundle();
                if (exchangeInfo != null) {
                    // When trading is disabled, the mode falls back to FUTURES; with no exchange
                    // info, the TRADING_MODE key is left out entirely.
                    String mode = exchangeInfo.isTradingEnabled()
                            ? exchangeInfo.getTradingMode()
                            : "FUTURES";
                    closedArgs.putString("TRADING_MODE", mode);
                }
                if (hideHeader) closedArgs.putBoolean("HIDE_HEADER_EXTRA", true);
                fragment.setArguments(closedArgs);
                break;
            case 2:
                fragment = new OrdersFragment();
                Bundle ordersArgs = new Bundle();
                // ONLY_TRADING_MARKETS_EXTRA is set either way; mode and symbol are added only
                // when exchange info exists.
                ordersArgs.putBoolean("ONLY_TRADING_MARKETS_EXTRA", true);
                if (exchangeInfo != null) {
                    ordersArgs.putString("TRADING_MODE", exchangeInfo.getTradingMode());
                    ordersArgs.putString("SYMBOL_EXTRA", exchangeInfo.getSymbol());
                }
                if (hideHeader) ordersArgs.putBoolean("HIDE_HEADER_EXTRA", true);
                fragment.setArguments(ordersArgs);
                break;
            case 3:
                fragment = new MarketsRankingRDV2Fragment();
                break;
            case 4:
                fragment = new HodlRDV2Fragment();
                break;
            case 5:
                fragment = new NewsContainerFragment();
                // The flag is cleared after first use, so later news fragments from this adapter
                // get no arguments.
                if (newsHiddenPending) {
                    Bundle newsArgs = new Bundle();
                    newsArgs.putBoolean("isHidden", true);
                    fragment.setArguments(newsArgs);
                    newsHiddenPending = false;
                }
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: return context.getString(R.string.positions);
            // Every colon in the short position label becomes a dot and the PnL text is appended
            // after a space, e.g. "Pos:" and "PnL" give "Pos. PnL".
            case 1: return context.getString(R.string.position_short_colon).replace(":", ".") + " " + context.getString(R.string.pnl);
            case 2: return context.getString(R.string.orders);
            case 3: return context.getString(R.string.markets_tab_title);
            case 4: return context.getString(R.string.hodl_upper);
            case 5: return context.getString(R.string.news_section_title);
        }
        return "";
    }
}
