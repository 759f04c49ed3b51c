/*
 * A fragment that lists open trading positions and shows empty, error and loading states. It also
 * offers swipe-to-refresh, an options popup, and an inline leverage editor with up to nine radio
 * choices plus a text field. It serves as the view for OpenPositionsPresenter2. Lifecycle
 * callbacks and user actions are forwarded to the presenter, and the presenter calls back into the
 * show, hide and update methods to change what is displayed. ButterKnife binds the views in
 * onCreateView. The presenter is built in onActivityCreated from the bundle arguments and released
 * in onDestroy, so presenter-driven calls are expected only between those two points.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.OpenPositionResponse;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import app.account.ui.TradeEventListener;
import app.balance.OpenPositionsAdapter;
import app.base3.ThemedActivity;
import app.base4.InflatedFragment;
import app.trading.presenter.OpenPositionsPresenter2;
import app.util.DialogHelper3;
import app.util.MarketFormatUtils;
import app.util.TradingConstants;

/**
 * The fragment is the presenter's view, and it also registers as a TradeEventListener. The flags
 * reduced and hidden come from the arguments and decide whether the toolbar menu is offered.
 */
public class OpenPositionsRDV5Fragment extends InflatedFragment implements TradeEventListener {

    @BindView(R.id.openPositionsRecyclerView)
    RecyclerView mOpenPositionsRecyclerView;

    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.updateLeverageLoadingImage)
    ImageView mUpdateLeverageLoadingImage;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.updateLeverageLoadingView)
    View mUpdateLeverageLoadingView;
    @BindView(R.id.updateLeverageView)
    ViewGroup mUpdateLeverageView;
    @BindView(R.id.leverageUpdateValue)
    EditText mLeverageUpdateValue;
    @BindView(R.id.optionsButton)
    FloatingActionButton mOptionsButton;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.leverageRadioGroup)
    RadioGroup mLeverageRadioGroup;
    @BindView(R.id.leverageRadio0)
    AppCompatRadioButton mLeverageRadio0;
    @BindView(R.id.leverageRadio1)
    AppCompatRadioButton mLeverageRadio1;
    @BindView(R.id.leverageRadio2)
    AppCompatRadioButton mLeverageRadio2;
    @BindView(R.id.leverageRadio3)
    AppCompatRadioButton mLeverageRadio3;
    @BindView(R.id.leverageRadio4)
    AppCompatRadioButton mLeverageRadio4;
    @BindView(R.id.leverageRadio5)
    AppCompatRadioButton mLeverageRadio5;
    @BindView(R.id.leverageRadio6)
    AppCompatRadioButton mLeverageRadio6;
    @BindView(R.id.leverageRadio7)
    AppCompatRadioButton mLeverageRadio7;
    @BindView(R.id.leverageRadio8)
    AppCompatRadioButton mLeverageRadio8;

    @BindView(R.id.brokerOrderInfoContainerView)
    ViewGroup mBrokerOrderInfoContainerView;

    /**
     * Null until onActivityCreated runs. onPause, onResume and the button and popup handlers call
     * it without a null check, so they assume onActivityCreated has already run.
     */
    OpenPositionsPresenter2 presenter;

    /**
     * The cast in onActivityCreated throws ClassCastException if the host activity is not a
     * ThemedActivity.
     */
    private ThemedActivity hostActivity;
    /**
     * Both formats use the US locale, so the decimal separator is always '.' whatever the device
     * locale is. Their rounding modes and patterns are applied in onActivityCreated, not here.
     */
    DecimalFormat priceFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);
    DecimalFormat amountFormat = (DecimalFormat) NumberFormat.getNumberInstance(TradingConstants.LocaleConstants.US_LOCALE);

    /**
     * Starts from the "isHidden" argument and is then kept current by onHiddenChanged.
     * onCreateOptionsMenu reads it to skip the menu, and isPanelHidden exposes it to the
     * presenter.
     */
    private boolean hidden = false;
    /**
     * Created on the first showPositions call and kept until onDestroy. While it is null,
     * updateOrders and updatePosition do nothing.
     */
    private OpenPositionsAdapter adapter;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Comes from the "isReduced" argument. When true, the toolbar menu is not built and its item
     * clicks are not handled. The same value is also handed to the presenter and the adapter.
     */
    private boolean reduced = false;

    /**
     * The framework recreates fragments through this no-argument constructor, so all configuration
     * has to arrive through the arguments bundle.
     */
    public OpenPositionsRDV5Fragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        hostActivity = (ThemedActivity)getActivity();

        MarketFormatUtils.applyAppLocale(hostActivity.getBaseContext());

        // The refresh spinner cycles through the colors it is given, so passing the primary color
        // three times keeps it a single color.
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary),
                ContextCompat.getColor(context, R.color.colorPrimary));

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once instead of waiting for the reload. Any progress
                // is shown later through presenter callbacks such as showLoading.
                mSwipeRefreshLayout.setRefreshing(false);
                presenter.onRefreshRequested();
            }
        });

        // The '#' digits force no zeros, so trailing fraction zeros are dropped (for example 1.50
        // gives "1.5") and at most ten fraction digits are kept. Exact ties round toward zero.
        priceFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        priceFormat.applyPattern("########.##########");

        // Truncates toward zero and always shows two decimals. For example, 1.239 gives "1.23" and
        // 5 gives "5.00".
        amountFormat.setRoundingMode(RoundingMode.DOWN);
        amountFormat.applyPattern("0.00");

        // The flags are reset on every run so that, without an arguments bundle, they fall back to
        // false rather than keeping values from an earlier run.
        hidden = false;
        reduced = false;

        // These empty defaults are only kept when there is no bundle. With a bundle, getString
        // returns null for a missing key, so the presenter can receive null.
        String tradingMarket = "";
        String market = "";

        // Retrieve arguments from bundle
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            hidden = arguments.getBoolean("isHidden");
            reduced = arguments.getBoolean("isReduced");
            tradingMarket = arguments.getString("tradingMarket");
            market = arguments.getString("market");
        }

        // If this method runs again on the same instance, the previous presenter is released
        // before it is replaced, so two presenters never drive the same views.
        if (presenter != null) {
            presenter.releaseResources();
        }
        presenter = new OpenPositionsPresenter2(this, context, hostActivity, this, reduced, tradingMarket, market);
        // initializeView is called only after the views are bound and the presenter is assigned,
        // so its first callbacks can reach both.
        presenter.initializeView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call, the framework would never call onCreateOptionsMenu or
        // onOptionsItemSelected on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_positions_v5_rd, container, false);
        // The views must be bound before onActivityCreated builds the presenter, because the
        // presenter's first callbacks touch these fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // A reduced instance contributes no menu items, and it leaves in place whatever super
        // already added.
        if (reduced) {
            return;
        }

        // hostActivity is set in onActivityCreated just before the presenter, so a non-null
        // hostActivity means presenter is set too. Clearing the menu first leaves only this
        // fragment's items.
        if (hostActivity != null && inflater != null && !hidden) {
            menu.clear();
            inflater.inflate(R.menu.open_positions_fragment_menu, menu);
            presenter.onLeverageDismissed();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets the activity or other fragments handle the item.
        if (reduced) {
            return false;
        }

        switch (item.getItemId()) {
            case R.id.refresh_positions: {
                presenter.onRefreshRequested();
                return true;
            }
            default:
                break;
        }

        return false;
    }

    /**
     * Teardown runs here rather than when the view is destroyed. That keeps the adapter alive
     * across view recreation, so showPositions can reattach it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if (presenter != null) {
            presenter.releaseResources();
        }

        if (adapter != null) {
            adapter.clearItems();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        if (!this.hidden && presenter != null) {
            presenter.onDataChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPositionsTabSelected();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onDataChanged();
    }

    @OnClick(R.id.optionsButton)
    public void onOptionsButtonClicked() {
        presenter.onRefreshComplete();
    }

    @Override
    public void showEmpty(String message) {
        if (mEmptyView != null) {
            mEmptyText.setText(message);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        if (mErrorView != null) {
            mErrorText.setText(message);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNone() {
    }

    @Override
    public void showPositions(ArrayList<OpenPositionResponse> data) {
        // The adapter and its listener are created once; later calls only replace the items so
        // scroll position and the attached adapter are kept, and a recreated view gets the same
        // adapter attached again.
        if (adapter == null) {
            adapter = new OpenPositionsAdapter(getActivity(), data, reduced);
            // The row callbacks route to three different presenter entry points: a row tap goes
            // through onPositionClicked, a leverage tap goes to onOpenMarketClicked, and a close
            // tap goes to onPositionSelected. Each one tolerates a null presenter.
            adapter.setListener(new OpenPositionsAdapter.OpenPositionListener() {
                @Override
                public void onItemClick(OpenPositionResponse position) {
                    onPositionClicked(position);
                }

                @Override
                public void onLeverageClick(OpenPositionResponse position) {
                    if (presenter != null) {
                        presenter.onOpenMarketClicked(position);
                    }
                }

                @Override
                public void onCloseClick(OpenPositionResponse position) {
                    if (presenter != null) {
                        presenter.onPositionSelected(position);
                    }
                }
            });

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mOpenPositionsRecyclerView.setLayoutManager(mLayoutManager);
            // Declares that item changes do not change the RecyclerView's own size, which lets it
            // skip re-measuring itself.
            mOpenPositionsRecyclerView.setHasFixedSize(true);
            mOpenPositionsRecyclerView.setAdapter(adapter);
        } else {
            adapter.replaceItems(data);
            if (mOpenPositionsRecyclerView.getAdapter() != adapter) {
                mOpenPositionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                mOpenPositionsRecyclerView.setHasFixedSize(true);
                mOpenPositionsRecyclerView.setAdapter(adapter);
            }
        }
    }

    /** A tap on a position row selects it for the leverage editor. */
    void onPositionClicked(OpenPositionResponse position) {
        if (presenter != null) {
            presenter.setSelectedPosition(position);
        }
    }

    @Override
    public void updateOrders(OpenPositionResponse data, int position) {
        if (adapter != null) {
            RecyclerView.ViewHolder holder = mOpenPositionsRecyclerView.findViewHolderForAdapterPosition(position);
            adapter.bindOrders(data, holder);
        }
    }

    @Override
    public void updatePosition(OpenPositionResponse data, int position) {
        if (adapter != null) {
            RecyclerView.ViewHolder holder = mOpenPositionsRecyclerView.findViewHolderForAdapterPosition(position);
            adapter.bindChart(data, holder);
        }
    }

    @Override
    public void setRecyclerBottomPadding() {
        if (mOpenPositionsRecyclerView != null) {
            int paddingPixel = MarketFormatUtils.dpToPixels(100);
            mOpenPositionsRecyclerView.setPadding(0, 0, 0, paddingPixel);
        }
    }

    @Override
    public void selectLeverage(int index) {
        switch (index) {
            case 0: { mLeverageRadio0.setChecked(true); break;}
            case 1: { mLeverageRadio1.setChecked(true); break;}
            case 2: { mLeverageRadio2.setChecked(true); break;}
            case 3: { mLeverageRadio3.setChecked(true); break;}
            case 4: { mLeverageRadio4.setChecked(true); break;}
            case 5: { mLeverageRadio5.setChecked(true); break;}
            case 6: { mLeverageRadio6.setChecked(true); break;}
            case 7: { mLeverageRadio7.setChecked(true); break;}
            case 8: { mLeverageRadio8.setChecked(true); break;}
            default:{ break;}
        }
    }

    @Override
    public void clearLeverageChecks() {
        if (mLeverageRadioGroup != null) {
            mLeverageRadioGroup.clearCheck();
        }
    }

    @Override
    public void setLeverageUpdateText(String leverageText) {
        if (mLeverageUpdateValue != null) {
            mLeverageUpdateValue.setText(leverageText);
        }
    }

    @Override
    public void hideOptionsButton() {
        if (mOptionsButton != null) {
            mOptionsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOptionsMenu() {
        // The theme wrapper gives the popup PopupMenuStyle, and the popup is anchored to the
        // floating options button.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.PopupMenuStyle);
        PopupMenu popup = new PopupMenu(contextThemeWrapper, mOptionsButton);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.close_all: {
                        // Only the close_all item is handled here. Any other item returns false so
                        // it is not consumed.
                        presenter.onCloseAllClicked();
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        popup.inflate(R.menu.open_positions_options_menu);
        popup.show();
    }

    @Override
    public void showUpdateLeverageLoading() {
        if (mUpdateLeverageLoadingView != null) {
            mUpdateLeverageLoadingView.setVisibility(View.VISIBLE);
            // The animated loading GIF is loaded again every time the overlay is shown.
            Glide.with(context).asGif().load(R.raw.loading).into(mUpdateLeverageLoadingImage);
        }
    }

    @Override
    public void hideUpdateLeverageLoading() {
        if (mUpdateLeverageLoadingView != null) {
            mUpdateLeverageLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdateLeverageView(ArrayList<String> leverageLevels, String leverageAmount) {
        if (mUpdateLeverageView != null) {
            mUpdateLeverageView.setVisibility(View.VISIBLE);

            // Add the leverage text to textbox
            mLeverageUpdateValue.setText(leverageAmount);
            mLeverageUpdateValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // Only the keyboard's Done action submits. The typed text goes to the
                    // presenter unparsed, and then the keyboard is closed.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {

                        String text = mLeverageUpdateValue.getText().toString();
                        if (OpenPositionsRDV5Fragment.this.presenter != null) {
                            OpenPositionsRDV5Fragment.this.presenter.onLeverageTyped(text);
                        }
                        MarketFormatUtils.hideKeyboard(context, mLeverageUpdateValue);
                        return true;
                    }

                    return false;
                }
            });

            mLeverageUpdateValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Losing focus also submits the text, so an edit is reported even when Done is
                    // never pressed.
                    if (!hasFocus) {
                        String text = mLeverageUpdateValue.getText().toString();
                        if (OpenPositionsRDV5Fragment.this.presenter != null) {
                            OpenPositionsRDV5Fragment.this.presenter.onLeverageTyped(text);
                        }
                    }
                }
            });

            // All nine radios are hidden first, so a shorter list than last time leaves no stale
            // choices visible.
            mLeverageRadio0.setVisibility(View.GONE);
            mLeverageRadio1.setVisibility(View.GONE);
            mLeverageRadio2.setVisibility(View.GONE);
            mLeverageRadio3.setVisibility(View.GONE);
            mLeverageRadio4.setVisibility(View.GONE);
            mLeverageRadio5.setVisibility(View.GONE);
            mLeverageRadio6.setVisibility(View.GONE);
            mLeverageRadio7.setVisibility(View.GONE);
            mLeverageRadio8.setVisibility(View.GONE);

            int ii = 0;
            // Levels are assigned to radios by list position. For example, ["1","2","5"] labels
            // radios 0 to 2 and leaves 3 to 8 hidden. A null list leaves every radio hidden.
            if (leverageLevels != null) {
                for (String level : leverageLevels) {
                    AppCompatRadioButton radio = null;

                    switch (ii) {
                        case 0: { radio = mLeverageRadio0; break;}
                        case 1: { radio = mLeverageRadio1; break;}
                        case 2: { radio = mLeverageRadio2; break;}
                        case 3: { radio = mLeverageRadio3; break;}
                        case 4: { radio = mLeverageRadio4; break;}
                        case 5: { radio = mLeverageRadio5; break;}
                        case 6: { radio = mLeverageRadio6; break;}
                        case 7: { radio = mLeverageRadio7; break;}
                        case 8: { radio = mLeverageRadio8; break;}
                        default: { radio = mLeverageRadio0; break;}
                    }

                    if (radio != null) {
                        radio.setText(level);
                        radio.setVisibility(View.VISIBLE);
                    }
                    ii++;
                }
            }

            // Each case reports only when its button is actually checked, and it passes the
            // button's position. That position matches the order of leverageLevels.
            mLeverageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.leverageRadio0: {
                            if (mLeverageRadio0.isChecked()) {
                                presenter.onLeverageIndexChanged(0);
                            }
                            break;
                        }
                        case R.id.leverageRadio1: {
                            if (mLeverageRadio1.isChecked()) {
                                presenter.onLeverageIndexChanged(1);
                            }
                            break;
                        }
                        case R.id.leverageRadio2: {
                            if (mLeverageRadio2.isChecked()) {
                                presenter.onLeverageIndexChanged(2);
                            }
                            break;
                        }
                        case R.id.leverageRadio3: {
                            if (mLeverageRadio3.isChecked()) {
                                presenter.onLeverageIndexChanged(3);
                            }
                            break;
                        }
                        case R.id.leverageRadio4: {
                            if (mLeverageRadio4.isChecked()) {
                                presenter.onLeverageIndexChanged(4);
                            }
                            break;
                        }
                        case R.id.leverageRadio5: {
                            if (mLeverageRadio5.isChecked()) {
                                presenter.onLeverageIndexChanged(5);
                            }
                            break;
                        }
                        case R.id.leverageRadio6: {
                            if (mLeverageRadio6.isChecked()) {
                                presenter.onLeverageIndexChanged(6);
                            }
                            break;
                        }
                        case R.id.leverageRadio7: {
                            if (mLeverageRadio7.isChecked()) {
                                presenter.onLeverageIndexChanged(7);
                            }
                            break;
                        }
                        case R.id.leverageRadio8: {
                            if (mLeverageRadio8.isChecked()) {
                                presenter.onLeverageIndexChanged(8);
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void hideUpdateLeverageView() {
        if (mUpdateLeverageView != null) {
            mUpdateLeverageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearRecyclerPadding() {
        if (mOpenPositionsRecyclerView != null) {
            mOpenPositionsRecyclerView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void showAlert(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showNotice(String message) {
        DialogHelper3.showMessageDialog(context, context.getString(R.string.attention), message, false);
    }

    @Override
    public void showCloseAllConfirmation(String tickerName) {
        DialogHelper3.showAcceptDialog(context,
            context.getString(R.string.attention),
            tickerName,
            new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    presenter.onCloseAllConfirmed();
                }
        });
    }

    @OnClick(R.id.closeUpdateLeverageViewButton)
    public void onCloseUpdateLeverageViewButtonClicked() {
        presenter.onRetry();
    }

    @OnClick(R.id.saveUpdateLeverageViewButton)
    public void onSaveUpdateLeverageViewButtonClicked() {
        presenter.onLeverageSelected(mLeverageUpdateValue.getText().toString());
    }

    @Override
    public boolean isPanelHidden() {
        return hidden;
    }

    @Override
    public void showOptionsButton() {
        if (mOptionsButton != null) {
            mOptionsButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public entry point for code outside the fragment. It is guarded because it can be called
     * before onActivityCreated has created the presenter.
     */
    public void refreshPositions() {
        if (presenter != null) {
            presenter.onRefreshRequested();
        }
    }
}
