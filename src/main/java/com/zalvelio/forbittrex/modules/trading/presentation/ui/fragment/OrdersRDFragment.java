/*
 * Shows a trading screen's orders area: a market header and a three-button tab strip that swaps a
 * child fragment (open orders, closed orders or margin positions) into ordersRootLayout. A
 * TradingTabsPresenter is created in onActivityCreated. Clicks and host requests go to that
 * presenter, and the presenter calls back into the show and hide methods here. The hidden flag is
 * read from the isHidden argument and kept current by onHiddenChanged; it is copied into each
 * child fragment and blocks delayed order updates. The click handlers and the refresh, market and
 * load entry points check the presenter for null, so they do nothing before onActivityCreated.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import app.base4.InflatedFragment;
import app.trading.presenter.TradingTabsPresenter;
import app.account.ui.ExchangeInfoListener;
import app.util.MarketFormatUtils;

public class OrdersRDFragment extends InflatedFragment implements ExchangeInfoListener {
    // region Variables

    @BindView(R.id.selectMarketView)
    ViewGroup mSelectMarketView;
    @BindView(R.id.marketTitle)
    TextView mMarketTitle;
    @BindView(R.id.tradingMarketTitle)
    TextView mTradingMarketTitle;
    @BindView(R.id.marketTag)
    TextView mMarketTag;

    @BindView(R.id.openOrdersButton)
    ViewGroup mOpenOrdersButton;
    @BindView(R.id.closedOrdersButton)
    ViewGroup mClosedOrdersButton;
    @BindView(R.id.positionsView)
    ViewGroup mPositionsView;
    @BindView(R.id.positionsButton)
    ViewGroup mPositionsButton;

    @BindView(R.id.ordersRootLayout)
    FrameLayout mOrdersRootLayout;

    /**
     * Null until onActivityCreated. The constructor gets this fragment as both its first and last
     * argument.
     */
    private TradingTabsPresenter presenter;
    private Unbinder unbinder;
    /**
     * The host cast to MainRDActivity; its support fragment manager runs the tab transactions, so
     * a host of another type fails the cast in onActivityCreated.
     */
    private MainRDActivity activity;
    /**
     * Starts from the isHidden argument, is updated in onHiddenChanged and is written into the
     * arguments of every child fragment this class creates.
     */
    private boolean hidden;

    // endregion

    // region Orden de vida

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    // Sirve para asociar la vista al Fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders_rd, container, false);
        // Kept so onDestroy can clear the bound view fields and click listeners.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built here rather than earlier because it needs the host activity, cast
        // on this line.
        activity = (MainRDActivity) getActivity();

        //Set language
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        // Defaults to visible; Bundle.getBoolean also returns false when the isHidden key is
        // absent.
        hidden = false;
        Bundle extras = this.getArguments();
        if(extras != null) {
            hidden = extras.getBoolean("isHidden");
        }

        presenter = new TradingTabsPresenter(this, context, activity, this);
        // First presenter call, made once each time onActivityCreated runs.
        presenter.onAccountChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, so the view fields stay set until the fragment itself is
        // destroyed and are null afterwards, which the null checks on mOrdersRootLayout and
        // mPositionsView depend on.
        if(unbinder != null) {
            unbinder.unbind();
        }
        if(presenter != null) {
            presenter.onDestroyed();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before the presenter calls, so a child fragment built during them gets the new
        // value.
        this.hidden = hidden;
        if(presenter != null) {
            if(!hidden) {
                // Only becoming visible triggers presenter.onResume; the presenter hears about the
                // change in both directions.
                presenter.onResume();
            }
            presenter.onTabHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(presenter != null) {
            presenter.onPageStarted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onHiddenChanged, this calls presenter.onResume whatever the hidden flag is.
        if(presenter != null) {
            presenter.onResume();
        }
    }

    // endregion

    // region Biding

    @OnClick(R.id.selectMarketView)
    public void onSelectMarketViewButtonClicked() {
        // None of the click handlers change the tab highlight; selection states are set only
        // inside the show methods.
        if(presenter != null) {
            presenter.onMarketSelectedOpen();
        }
    }
    @OnClick(R.id.openOrdersButton)
    public void onOpenOrdersButtonPressed() {

        if(presenter != null) {
            presenter.onOrderBookTabSelected();
        }
    }
    @OnClick(R.id.closedOrdersButton)
    public void onClosedOrdersButtonPressed() {
        if(presenter != null) {
            presenter.onChartTabSelected();
        }
    }
    @OnClick(R.id.positionsButton)
    public void onPositionsButtonPressed() {
        if(presenter != null) {
            presenter.onTimeChartTabSelected();
        }
    }

    // endregion

    // region Interface

    public void onRefreshRequested() {
        // Host entry points; each forwards to the presenter once it exists and is a no-op before
        // that.
        if(presenter != null) {
            presenter.refreshAll();
        }
    }

    public void onMarketSelected(String baseCurrency, String tradingCurrency) {
        if(presenter != null) {
            presenter.setMarket(baseCurrency, tradingCurrency);
        }
    }

    public void onLoadOpenOrders() {
        if(presenter != null) {
            presenter.refreshEmptyState();
        }
    }

    public void onLoadPositions() {
        if(presenter != null) {
            presenter.onAccountSwitched();
        }
    }

    @Override
    public void showOpenOrders() {
        // After unbinding this does nothing. Otherwise it highlights the open tab, builds a new
        // OpenOrdersRDFragment with the current hidden flag and replaces whatever child is in
        // ordersRootLayout, tagged with the class name.
        if(mOrdersRootLayout != null) {
            mOpenOrdersButton.setSelected(true);
            mClosedOrdersButton.setSelected(false);
            mPositionsButton.setSelected(false);

            Fragment mDetailFragment = new OpenOrdersRDFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isHidden", hidden);
            mDetailFragment.setArguments(bundle);
            try {
                // Uses the activity's fragment manager, not the child fragment manager, for a
                // container inside this fragment's layout.
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.ordersRootLayout, mDetailFragment, OpenOrdersRDFragment.class.getName());
                // commit only schedules the replace, so the presenter is handed the new instance
                // before it is attached.
                ft.commit();
                presenter.setCurrentFragment(mDetailFragment);
            } catch (Exception e) {
                mOpenOrdersButton.setSelected(false);
                mClosedOrdersButton.setSelected(true);
            }
        }
    }

    @Override
    public void showClosedOrders() {
        // Same pattern with ClosedOrdersRDFragment; on failure the open tab highlight is restored.
        if(mOrdersRootLayout != null) {
            mOpenOrdersButton.setSelected(false);
            mClosedOrdersButton.setSelected(true);
            mPositionsButton.setSelected(false);

            Fragment mDetailFragment = new ClosedOrdersRDFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isHidden", hidden);
            mDetailFragment.setArguments(bundle);
            try {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.ordersRootLayout, mDetailFragment, ClosedOrdersRDFragment.class.getName());
                ft.commit();
                presenter.setCurrentFragment(mDetailFragment);
            } catch (Exception e) {
                mOpenOrdersButton.setSelected(true);
                mClosedOrdersButton.setSelected(false);
            }
        }
    }

    @Override
    public void hideSelectMarketView() {
        // No null check on the view, so this expects the bindings to be in place.
        mSelectMarketView.setVisibility(View.GONE);
    }

    @Override
    public void showPositions() {
        // Same pattern with MarginPositionsRDFragment; on failure all three highlights return to
        // the open-orders tab.
        if(mOrdersRootLayout != null) {
            mOpenOrdersButton.setSelected(false);
            mClosedOrdersButton.setSelected(false);
            mPositionsButton.setSelected(true);

            Fragment mDetailFragment = new MarginPositionsRDFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isHidden", hidden);
            mDetailFragment.setArguments(bundle);
            try {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.ordersRootLayout, mDetailFragment, MarginPositionsRDFragment.class.getName());
                ft.commit();
                presenter.setCurrentFragment(mDetailFragment);
            } catch (Exception e) {
                mOpenOrdersButton.setSelected(true);
                mClosedOrdersButton.setSelected(false);
                mPositionsButton.setSelected(false);
            }
        }
    }

    @Override
    public void hidePositionsView() {
        if(mPositionsView != null) {
            mPositionsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMarketInfo(String currency, String base, ExchangeInfoItem info) {
        // With an info item, the title is its symbol when isTitleIsSymbol is true; otherwise it is
        // the base currency plus " / market" when the trading market is non-empty. Without an info
        // item, base and currency are used the same way and the tag is hidden. Example: info null,
        // base "BTC", currency "USDT" gives "BTC" and " / USDT".
        if(info != null) {
            String baseCurrency;
            // The empty default clears any earlier " / X" subtitle, including in the symbol case.
            String tradingCurrency = "";
            String tag;

            if(info.isTitleIsSymbol()) {
                baseCurrency = info.getSymbol();
            } else {
                baseCurrency = info.getBaseCurrency();
                if (info.getTradingMarket() != null && !info.getTradingMarket().isEmpty()) {
                    tradingCurrency = " / " + info.getTradingMarket();
                }
            }

            mMarketTitle.setText(baseCurrency);
            mTradingMarketTitle.setText(tradingCurrency);

            //Get tag
            tag = info.getTag();
            // A null or empty tag hides the tag view instead of showing blank text.
            if (tag != null && !tag.isEmpty()) {
                mMarketTag.setText(tag);
                mMarketTag.setVisibility(View.VISIBLE); //Show tag
            }else{
                mMarketTag.setVisibility(View.GONE); //Hide tag
            }
        } else {
            // Añadir la moneda del trading si existe
            String tradingCurrency = "";
            if (currency != null && !currency.isEmpty()) {
                tradingCurrency = " / " + currency;
            }
            mMarketTitle.setText(base);
            mTradingMarketTitle.setText(tradingCurrency);
            mMarketTag.setVisibility(View.GONE); //Hide tag
        }
    }

    public boolean onOrderDetailSelected(OrderDetailResponse detail) {
        // Only while visible, this posts presenter.onOrderUpdated to run 500 ms later on the
        // calling thread's looper (new Handler() binds to it). The Runnable holds this fragment
        // and the detail until then.
        if (presenter != null && !hidden) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(presenter != null) {
                        presenter.onOrderUpdated(detail);
                    }
                }
            }, 500 /*milliseconds*/);
        }
        // Returns false whether or not an update was scheduled.
        return false;
    }

    public boolean onOrderDetailIgnored(OrderDetailResponse detail) {
        // Ignores the detail and reports false.
        return false;
    }

    // endregion
}
