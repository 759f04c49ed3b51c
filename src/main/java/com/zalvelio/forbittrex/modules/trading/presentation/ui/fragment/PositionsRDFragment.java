/*
 * Shows a positions area with open and closed tabs that swap a child fragment into
 * positionsRootLayout, plus a currency spinner the presenter fills. A PositionsPresenter created
 * in onActivityCreated receives clicks, lifecycle events and host requests, and calls back into
 * showOpenPositions, showClosedPositions and showCoinList. The hidden flag comes from the isHidden
 * argument and is updated by onHiddenChanged. It stops loading in onResume, goes to each child
 * fragment and makes both order-detail entry points return false. The fromNewTrading argument is
 * only passed on to the open-positions child.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OrderDetailResponse;

import java.util.ArrayList;

import app.base4.InflatedFragment;
import app.trading.presenter.PositionsPresenter;
import app.account.ui.ProgressListener;
import app.util.MarketFormatUtils;

public class PositionsRDFragment extends InflatedFragment implements ProgressListener {

    // region Variables

    @BindView(R.id.select_coin_view) ViewGroup mSelectCoinView;
    @BindView(R.id.coinSpinner) AppCompatSpinner mCoinSpinner;
    @BindView(R.id.marketSpinner)
    AppCompatSpinner mMarketSpinner;
    @BindView(R.id.openPositionsButton)
    ViewGroup mOpenPositionsButton;
    @BindView(R.id.closedPositionsButton)
    ViewGroup mClosedPositionsButton;
    @BindView(R.id.positionsRootLayout) FrameLayout mPositionsRootLayout;
    /**
     * mSelectorView is hidden when the presenter is created, and nothing in this class makes it
     * visible again.
     */
    @BindView(R.id.selectorView) ViewGroup mSelectorView;
    @BindView(R.id.brokerOrderInfoContainerView) ViewGroup mBrokerOrderInfoContainerView;

    private PositionsPresenter presenter;
    private Unbinder unbinder;
    private MainRDActivity activity;
    private boolean hidden;
    /**
     * False unless the fromNewTrading argument is present; passed unchanged to
     * OpenPositionsRDV6Fragment.
     */
    private boolean fromNewTrading;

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
        View view = inflater.inflate(R.layout.fragment_positions_rd, container, false);
        // Kept so onDestroy can clear the bound views and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenter creation waits for this callback because it needs the host cast to
        // MainRDActivity.
        activity = (MainRDActivity) getActivity();

        //Set language
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());

        hidden = false;
        Bundle extras = this.getArguments();
        if (extras != null) {
            hidden = extras.getBoolean("isHidden");
            // When the key is absent the field keeps its initial false.
            if (extras.containsKey("fromNewTrading")) {
                fromNewTrading = extras.getBoolean("fromNewTrading", false);
            }
        }

        mSelectorView.setVisibility(View.GONE);
        presenter = new PositionsPresenter(this, context, activity, this);
        // loadCurrency is the first presenter call after creation.
        presenter.loadCurrency();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released in onDestroy, so the view fields are null afterwards, which the
        // null checks in the show methods rely on.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before the presenter calls; becoming visible reloads data, and the presenter
        // hears about the change in both directions.
        this.hidden = hidden;
        if (presenter != null) {
            if (!hidden) {
                presenter.loadData();
            }
            presenter.notifyHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onAttached();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while hidden, so a hidden tab loads only when onHiddenChanged(false)
        // arrives.
        if (presenter != null && !hidden) {
            presenter.loadData();
        }
    }

    // endregion

    // region Biding

    @OnClick(R.id.openPositionsButton)
    public void onOpenPositionsButtonPressed() {
        // Tab clicks only reach the presenter; the tab highlights change inside the show methods.
        if(presenter != null) {
            presenter.refreshOrderBook();
        }
    }

    @OnClick(R.id.closedPositionsButton)
    public void onClosedPositionsButtonPressed() {
        if(presenter != null) {
            presenter.refreshTimeChart();
        }
    }

    // endregion

    // region Interfaz

    public void onResumeRefreshRequested() {
        // Host entry points; each is a no-op until the presenter exists.
        if(presenter != null)
        {
            presenter.onResumeRefresh();
        }
    }

    public void onPositionSelected(OpenPositionResponse position) {
        if(presenter != null)
        {
            presenter.onOpenPositionUpdated(position);
        }
    }

    public void onLoadPositionsList() {
        if(presenter != null) {
            presenter.onRefreshRequested();
        }
    }

    @Override
    public void showClosedPositions() {
        // After unbinding this does nothing. Otherwise it swaps in a ClosedPositionsRDFragment
        // tagged by its runtime class name; on failure the open tab highlight is restored.
        if(mPositionsRootLayout != null) {
            mOpenPositionsButton.setSelected(false);
            mClosedPositionsButton.setSelected(true);

            Fragment mDetailFragment = new ClosedPositionsRDFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isHidden", hidden);
            mDetailFragment.setArguments(bundle);
            try {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.positionsRootLayout, mDetailFragment, mDetailFragment.getClass().getName());
                ft.commit();
                presenter.setCurrentFragment(mDetailFragment);
            } catch (Exception e) {
                mOpenPositionsButton.setSelected(true);
                mClosedPositionsButton.setSelected(false);
            }
        }
    }

    @Override
    public void showOpenPositions() {
        if(mPositionsRootLayout != null) {
            mOpenPositionsButton.setSelected(true);
            mClosedPositionsButton.setSelected(false);

            // Besides isHidden, the open-positions child gets showCloseOptions and
            // hasInnerCloseOptions set to true and the fromNewTrading flag.
            Fragment mDetailFragment = new OpenPositionsRDV6Fragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isHidden", hidden);
            bundle.putBoolean("showCloseOptions", true);
            bundle.putBoolean("hasInnerCloseOptions", true);
            bundle.putBoolean("fromNewTrading", fromNewTrading);
            mDetailFragment.setArguments(bundle);
            try {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.positionsRootLayout, mDetailFragment, mDetailFragment.getClass().getName());
                ft.commit();
                presenter.setCurrentFragment(mDetailFragment);
            } catch (Exception e) {
                // A failed transaction or presenter call moves the highlight to the closed tab.
                mOpenPositionsButton.setSelected(false);
                mClosedPositionsButton.setSelected(true);
            }
        }
    }

    @Override
    public void showCoinList(ArrayList wallets, int selectedPosition) {
        // Each call builds a new adapter from the given list, so the spinner shows the latest
        // wallets.
        if (mMarketSpinner != null) {
            ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.spinner_fiat_main_item, wallets);

            adapter.setDropDownViewResource(R.layout.spinner_wallet_fiat_layout);
            mMarketSpinner.setAdapter(adapter);
            // Registered before setSelection, so the selection made below can also reach the
            // presenter's onCurrencySelected when the spinner reports it.
            mMarketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    presenter.onCurrencySelected(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            mMarketSpinner.setSelection(selectedPosition);
            try {
                // Tints the popup background with the theme's backgroundPrimaryColor; any failure
                // is swallowed and the default popup background stays.
                Drawable shape = getResources().getDrawable(com.flask.colorpicker.R.drawable.abc_popup_background_mtrl_mult);
                DrawableCompat.setTint(shape, MarketFormatUtils.resolveThemeColor(context, R.attr.backgroundPrimaryColor));
                mMarketSpinner.setPopupBackgroundDrawable(shape);
            }catch (Exception e){
            }
            // With a null list, no entries or exactly one entry, the spinner background is cleared
            // and the spinner is disabled. Example: a single wallet gives a fixed, non-clickable
            // label.
            if (wallets == null || wallets.isEmpty() || wallets.size() == 1) {
                mMarketSpinner.getBackground().setColorFilter(0, PorterDuff.Mode.CLEAR);
                mMarketSpinner.setEnabled(false);
            }else{
                // Two or more entries tint the background with colorPrimary and enable the
                // spinner.
                mMarketSpinner.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                mMarketSpinner.setEnabled(true);
            }
        }
    }

    public boolean onOrderDetailSelected(OrderDetailResponse detail) {
        // False without a presenter or while hidden; otherwise the result of the presenter's
        // onOrderDetailUpdated, returned at once with no delay.
        return presenter != null && !hidden && presenter.onOrderDetailUpdated(detail);
    }

    public boolean onOrderDetailIgnored(OrderDetailResponse detail) {
        // Same guards as onOrderDetailSelected, returning the presenter's onOrderDetailReceived
        // result.
        return presenter != null && !hidden && presenter.onOrderDetailReceived(detail);
    }

    // endregion
}
