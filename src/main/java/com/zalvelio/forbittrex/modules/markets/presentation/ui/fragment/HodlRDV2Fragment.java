/*
 * Runs a holdings screen: a list of held coins with crypto and fiat totals, a panel of saved
 * backups, and a bottom sheet for adding or editing one holding. The HodlEditPresenter is built in
 * onActivityCreated with this fragment as its view. From then on it pushes data back through the
 * HodlFullListener methods (showSummary, showItems, showHodlItem, showExchangeInfo and many
 * show/hide callbacks). Taps, menu items, swipe-to-refresh and adapter callbacks are all forwarded
 * to it. Views are bound in onCreateView before onActivityCreated uses them, and the menu item
 * fields exist only after onCreateOptionsMenu has inflated the menu, so callbacks that touch them
 * check for null first.
 */
package com.zalvelio.forbittrex.modules.markets.presentation.ui.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.backup.domain.model.HodlBackupItem;
import com.zalvelio.forbittrex.modules.markets.domain.model.HodlItem;
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import app.base3.ThemedActivity;

import app.base4.InflatedFragment;

import app.ui.callbacks.HodlFullListener;

import app.presenter2.HodlEditPresenter;

import adapter2.HodlBackupAdapter;

import adapter2.HodlItemAdapter;

import app.util.DateUtils;
import app.util.DialogHelper;
import app.util.DialogHelper3;
import app.util.ExchangeFuturesList;
import app.util.MarketFormatUtils;

/**
 * The fragment is handed to the presenter constructor twice, once as its fragment and once as its
 * HodlFullListener, so every callback below can be called by the presenter at any time after
 * onActivityCreated.
 */
public class HodlRDV2Fragment extends InflatedFragment implements HodlFullListener {
    /**
     * Null until onActivityCreated; the public entry points that may run earlier check it, while
     * click handlers rely on it already existing.
     */
    private HodlEditPresenter presenter;
    private Unbinder unbinder;
    /**
     * Set by casting getActivity() in onActivityCreated; onCreateOptionsMenu inflates nothing
     * while it is still null.
     */
    private ThemedActivity hostActivity;
    /**
     * When true, onCreateOptionsMenu leaves the menu as the host built it and the three menu item
     * fields keep whatever they held before.
     */
    private boolean menuSuppressed;
    /**
     * Replaced by a new adapter on every showSummary call rather than updated in place.
     */
    private HodlItemAdapter hodlAdapter;
    /**
     * Replaced on every showItems call, like hodlAdapter.
     */
    private HodlBackupAdapter backupAdapter;
    /**
     * Captured from the inflated menu in onCreateOptionsMenu; stays null if the menu was never
     * inflated here, which is why onBackupStarted checks it.
     */
    private MenuItem addMenuItem;
    private MenuItem backupMenuItem;
    /**
     * Shown by the onDelete callback once the menu exists.
     */
    private MenuItem priceAlertsMenuItem;
    /**
     * The sheet opened most recently by showHodlItem. It is kept after the sheet is dismissed, so
     * showExchangeInfo and onDataChanged always act on the last sheet created.
     */
    private BottomSheetDialog addHodlDialog;
    /**
     * The fields from here to mBackupLoadingImage are filled by ButterKnife in onCreateView from
     * the fragment_hodl_v2_rd layout. Callbacks that may arrive before binding check the field for
     * null first.
     */
    @BindView(R.id.fiatTotalBalanceSymbol)
    TextView mFiatTotalBalanceSymbol;
    @BindView(R.id.totalSymbol)
    TextView mTotalSymbol;
    @BindView(R.id.hodlRecyclerView)
    RecyclerView mHodlRecyclerView;
    @BindView(R.id.tradingModeTabLayout)
    TabLayout mTradingModeTabLayout;
    @BindView(R.id.btcTotalBalance)
    TextView mBtcTotalBalance;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fiatTotalBalance)
    TextView mFiatTotalBalance;
    @BindView(R.id.btcSymbol)
    ImageView mBtcSymbol;
    @BindView(R.id.arrowImage)
    ImageView mArrowImage;
    @BindView(R.id.backupsRecyclerView)
    RecyclerView mBackupsRecyclerView;
    @BindView(R.id.emptyBackupsContainer)
    ViewGroup mEmptyBackupsContainer;
    @BindView(R.id.error_text)
    TextView mErrorText;
    @BindView(R.id.mainContainerView)
    View mMainContainerView;
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;
    @BindView(R.id.errorView)
    ViewGroup mErrorView;
    @BindView(R.id.backupView)
    ViewGroup mBackupView;
    @BindView(R.id.backupLoadingView)
    View mBackupLoadingView;
    @BindView(R.id.backupLoadingImage)
    ImageView mBackupLoadingImage;

    /**
     * Android re-creates fragments through a public no-argument constructor, so no state is passed
     * in here; everything is set up in the lifecycle methods.
     */
    public HodlRDV2Fragment() {
    }

    @Override
    public void showError(String errorMessage) {
        // Uses the context field inherited from InflatedFragment, with the attention string as the
        // title and the presenter's message as the body.
        DialogHelper.INSTANCE.showInfoDialog(context, context.getString(R.string.attention), errorMessage);
    }

    @Override
    public void onBackupStarted() {
        // Each menu item is checked on its own because either may be missing if the menu was
        // suppressed or not yet created.
        if (addMenuItem != null) {
            addMenuItem.setVisible(true);
        }

        if (backupMenuItem != null) {
            backupMenuItem.setVisible(true);
        }
    }

    /**
     * Same action as the add menu item and the add button, but safe to call before the presenter
     * exists; such a call is silently dropped.
     */
    public void onAddHodlRequested() {
        if (presenter != null) {
            presenter.createNewItem();
        }
    }

    /**
     * Routes to presenter.onAddClick, the same method the backup menu item uses, despite the
     * method name here.
     */
    public void onBackupsRequested() {
        if (presenter != null) {
            presenter.onAddClick();
        }
    }

    public void setMenuSuppressed(boolean suppress) {
        // The flag is read only the next time the options menu is created. Clearing it also
        // reloads the data, while setting it does not.
        menuSuppressed = suppress;
        if (!suppress && presenter != null) {
            presenter.reloadData();
        }
    }

    public void refreshHodl() {
        if (presenter != null) {
            presenter.reloadData();
        }
    }

    @Override
    public void onRestoreStarted() {
        // Shows the main content; onSelectAll hides the same container.
        if (mMainContainerView != null) {
            mMainContainerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackupItemSelected(String message, final HodlBackupItem item) {
        // The restore runs only if the user accepts the dialog. Dismissing it does nothing, so no
        // partial restore is started from here.
        DialogHelper3.showAcceptDialog(context, context.getString(R.string.attention), message, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                HodlRDV2Fragment.this.presenter.onRestoreBackup(item);
            }
        });
    }

    @Override
    public void showExchangeInfo(ExchangeInfoItem exchangeInfoItem) {
        // Fills the open add sheet from a chosen market. If no sheet has been opened yet, the call
        // does nothing.
        if (this.addHodlDialog != null) {
            final EditText editText = (EditText)this.addHodlDialog.findViewById(R.id.priceEditText);
            final ImageView currencyIcon = (ImageView)this.addHodlDialog.findViewById(R.id.currencyIcon);
            final TextView mTradingOption = (TextView)this.addHodlDialog.findViewById(R.id.tradingMode);
            final TextView mPairName = (TextView)this.addHodlDialog.findViewById(R.id.marketTitle);
            TextView mTradingMarketName = (TextView)this.addHodlDialog.findViewById(R.id.tradingMarketTitle);
            final TextView mMarketTag = (TextView)this.addHodlDialog.findViewById(R.id.marketTag);
            mPairName.setText(exchangeInfoItem.getMarketName());
            // Overwrites whatever price the user typed with the market's last price.
            editText.setText(MarketFormatUtils.formatFullDigits(exchangeInfoItem.getLastPrice()));

            try {
                // Any exception while building the icon path hides the icon instead of failing the
                // whole fill. Glide crops the image to a circle and shows the transparent logo
                // while loading and on error.
                String path = MarketFormatUtils.buildCoinIconPath(exchangeInfoItem.getCoinSymbol(), this.context);
                if (path != null && !path.isEmpty()) {
                    Glide.with(this.context).applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.logo_transparent_120).error(R.drawable.logo_transparent_120).circleCrop()).load(path).into(currencyIcon);
                    currencyIcon.setVisibility(View.VISIBLE);
                } else {
                    currencyIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                currencyIcon.setVisibility(View.GONE);
            }

            mTradingOption.setText(MarketFormatUtils.marketTypeLabel(exchangeInfoItem.getTradingMode(), false));
            mTradingOption.setVisibility(View.VISIBLE);
            // Replaces the market name written into the same title view a few lines above, so the
            // pair name is what stays visible.
            mPairName.setText(exchangeInfoItem.getPairName());
            mPairName.setVisibility(View.VISIBLE);
            // A blank trading market gives an empty label; otherwise it is prefixed, so a trading
            // market "USDT" shows as " / USDT" after the pair name.
            mTradingMarketName.setText(MarketFormatUtils.isBlank(exchangeInfoItem.getTradingMarket()) ? "" : (" / " + exchangeInfoItem.getTradingMarket()));
            mTradingMarketName.setVisibility(View.VISIBLE);
            String mTag = exchangeInfoItem.getTag();
            // The tag view is shown only when the tag has text and is hidden otherwise, so a tag
            // from an earlier market does not linger.
            if (MarketFormatUtils.hasText(mTag)) {
                mMarketTag.setText(mTag);
                mMarketTag.setVisibility(View.VISIBLE);
            } else {
                mMarketTag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onMarketSelected(String exchangeType) {
        // Tabs are added in the order of ACCOUNT_TYPES, so a tab's position is also its index into
        // this list. Tabs and the listener are appended without removing earlier ones.
        final ArrayList<String> types = new ArrayList(Arrays.asList(ExchangeFuturesList.ACCOUNT_TYPES));
        for (String type : types) {
            this.mTradingModeTabLayout.addTab(this.mTradingModeTabLayout.newTab().setText(MarketFormatUtils.marketTypeLabel(type, false)));
        }

        try {
            // An exchange type that is not in the list gives -1 and leaves whichever tab TabLayout
            // selected on its own.
            int position = types.indexOf(exchangeType);
            if (position != -1) {
                this.mTradingModeTabLayout.getTabAt(position).select();
            }

            // The listener is attached only after the initial selection, so selecting the current
            // exchange does not call setExchange back into the presenter. Only later user taps do.
            this.mTradingModeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int index = tab.getPosition();
                    // Relies on tab order matching the list order set above; e.g. the third tab
                    // maps to types.get(2).
                    HodlRDV2Fragment.this.presenter.setExchange(types.get(index));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onBackupDone() {
        if (mBackupLoadingView != null) {
            mBackupLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRestoreDone() {
        if (mEmptyBackupsContainer != null) {
            mEmptyBackupsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExportDone() {
        if (mEmptyBackupsContainer != null) {
            mEmptyBackupsContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfirm() {
        if (mBackupLoadingView != null) {
            mBackupLoadingView.setVisibility(View.VISIBLE);
            Glide.with(context).asGif().load(R.raw.loading).into(mBackupLoadingImage);
        }
    }

    @Override
    public void onClear() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowProgress() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataChanged() {
        if (addHodlDialog != null) {
            addHodlDialog.dismiss();
        }
    }

    @Override
    public void onHideProgress() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onListRefreshed() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh6() {
        if (mBackupView != null) {
            mBackupView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showSummary(ArrayList<HodlItem> mItems, double totalBtcPrice, String crypto, double totalFiatPrice, String fiat) {
        if (mBtcTotalBalance != null) {
            // Built from the fiat total's sign, for the fiat label only. A zero total gets no
            // prefix.
            String positiveSign = "";
            if (totalFiatPrice > 0.0D) {
                positiveSign = "+";
            }

            String btcSymbol = "₿";
            // Only a crypto unit equal to "₿", ignoring case, swaps the text label for the icon;
            // any other unit is printed as text in mTotalSymbol.
            if (crypto.equalsIgnoreCase(btcSymbol)) {
                this.mBtcSymbol.setVisibility(View.VISIBLE);
                this.mTotalSymbol.setVisibility(View.GONE);
            } else {
                this.mBtcSymbol.setVisibility(View.GONE);
                this.mTotalSymbol.setVisibility(View.VISIBLE);
                this.mTotalSymbol.setText(crypto);
            }

            // The crypto total is printed without its sign, because the sign is shown by the arrow
            // and colours below. new BigDecimal(double) keeps the exact binary value, which is
            // then cut to ten decimals before formatting.
            BigDecimal totalBtcPriceBigDecimal = (new BigDecimal(Math.abs(totalBtcPrice))).setScale(10, RoundingMode.HALF_DOWN);
            // A fixed locale constant is used instead of the device default, so the decimal
            // separator does not change with device settings.
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(app.util.TradingConstants.LocaleConstants.US_LOCALE);
            // DOWN truncates toward zero instead of rounding: 0.01239 prints as "0.01", and a fiat
            // -12.349 prints as "-12.34".
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            decimalFormat.applyPattern("0.00");
            String totalBtcPriceStr = decimalFormat.format(totalBtcPriceBigDecimal);
            this.mBtcTotalBalance.setText(totalBtcPriceStr);
            // Unlike the BTC total, the fiat total keeps its own sign: a negative value prints
            // with the format's minus, and only a positive one gets the "+" prefix. The prefix is
            // decided by totalFiatPrice itself, so it always agrees with the printed sign.
            BigDecimal totalFiatPriceBigDecimal = (new BigDecimal(totalFiatPrice)).setScale(10, RoundingMode.HALF_DOWN);
            // The pattern is already "0.00"; it is applied again for the fiat total, and the DOWN
            // rounding mode set above still holds. So 5.5 prints as "+5.50" and 0 as "0.00".
            decimalFormat.applyPattern("0.00");
            String totalFiatPriceStr = positiveSign + decimalFormat.format(totalFiatPriceBigDecimal);
            this.mFiatTotalBalance.setText(totalFiatPriceStr);
            this.mFiatTotalBalanceSymbol.setText(fiat);

            // Arrow and colours follow the sign of the crypto total, not the fiat total, and they
            // colour both labels: positive gives an up arrow in green, negative a down arrow in
            // red, and zero hides the arrow and uses the primary text colour.
            if (totalBtcPrice > 0.0D) {
                this.mArrowImage.setVisibility(View.VISIBLE);
                this.mArrowImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.arrow_up));
                ImageViewCompat.setImageTintList(this.mArrowImage, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(this.context, R.attr.positiveGreen)));
                this.mBtcTotalBalance.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.positiveGreen));
                this.mTotalSymbol.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.positiveGreen));
                this.mFiatTotalBalance.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.positiveGreen));
                this.mFiatTotalBalanceSymbol.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.positiveGreen));
                ImageViewCompat.setImageTintList(this.mBtcSymbol, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(this.context, R.attr.positiveGreen)));
            } else if (totalBtcPrice < 0.0D) {
                this.mArrowImage.setVisibility(View.VISIBLE);
                this.mArrowImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.arrow_down));
                ImageViewCompat.setImageTintList(this.mArrowImage, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed)));
                this.mBtcTotalBalance.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed));
                this.mTotalSymbol.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed));
                this.mFiatTotalBalance.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed));
                this.mFiatTotalBalanceSymbol.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed));
                ImageViewCompat.setImageTintList(this.mBtcSymbol, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(this.context, R.attr.negativeRed)));
            } else {
                this.mArrowImage.setVisibility(View.GONE);
                this.mBtcTotalBalance.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor));
                this.mTotalSymbol.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor));
                this.mFiatTotalBalance.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor));
                this.mFiatTotalBalanceSymbol.setTextColor(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor));
                ImageViewCompat.setImageTintList(this.mBtcSymbol, ColorStateList.valueOf(MarketFormatUtils.resolveThemeColor(this.context, R.attr.textPrimaryColor)));
            }

            // A new adapter is built from the given list on every call, so the list always shows
            // the latest items the presenter passed in.
            this.hodlAdapter = new HodlItemAdapter(this.getActivity(), mItems, fiat, false, true);
            // Each adapter callback forwards to a presenter method whose name differs from it,
            // e.g. onDelete goes to onItemEdit and onItemClick to onItemTrade. Follow this
            // mapping, not the names, when changing behaviour.
            this.hodlAdapter.setListener(
                    new HodlItemAdapter.HodlItemActionListener() {
                        @Override
                        public void onDetails(HodlItem item) {
                            HodlRDV2Fragment.this.presenter.showItemOptions(item);
                        }

                        @Override
                        public void onDelete(HodlItem item) {
                            HodlRDV2Fragment.this.presenter.onItemEdit(item);
                        }

                        @Override
                        public void onEdit(HodlItem item) {
                            HodlRDV2Fragment.this.presenter.onItemSelected(item);
                        }

                        @Override
                        public void onSell(HodlItem item) {
                            HodlRDV2Fragment.this.presenter.onItemDetails(item);
                        }

                        @Override
                        public void onItemClick(HodlItem item) {
                            HodlRDV2Fragment.this.presenter.onItemTrade(item);
                        }
                    }
            );
            // A new vertical layout manager is set on every call together with the new adapter.
            // setHasFixedSize tells the RecyclerView that adapter changes do not resize the view
            // itself.
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
            this.mHodlRecyclerView.setLayoutManager(layoutManager2);
            this.mHodlRecyclerView.setHasFixedSize(true);
            this.mHodlRecyclerView.setAdapter(this.hodlAdapter);
        }
    }

    @Override
    public void onDelete() {
        if (priceAlertsMenuItem != null) {
            priceAlertsMenuItem.setVisible(true);
        }
    }

    @Override
    public void onOpen() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShare() {
        if (mBackupView != null) {
            mBackupView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.hostActivity = (ThemedActivity) this.getActivity();
        MarketFormatUtils.applyAppLocale(this.hostActivity.getBaseContext());
        // The same primary colour is passed three times, so the spinner cycles through a single
        // colour.
        this.mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.context, R.color.colorPrimary), ContextCompat.getColor(this.context, R.color.colorPrimary), ContextCompat.getColor(this.context, R.color.colorPrimary));
        // The spinner is stopped immediately on swipe and the reload is started. onListRefreshed
        // also stops it later, so either path leaves it off.
        this.mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HodlRDV2Fragment.this.mSwipeRefreshLayout.setRefreshing(false);
                HodlRDV2Fragment.this.presenter.reloadData();
            }
        });
        // The presenter is created last, after views and listeners are set, and the menu flag is
        // reset afterwards so the next onCreateOptionsMenu inflates this fragment's menu.
        this.presenter = new HodlEditPresenter(this, this.context, this.hostActivity, this);
        this.presenter.onExchangeMenu();
        this.menuSuppressed = false;
    }

    @OnClick({R.id.addHodlButton})
    public void onAddHodlButtonClicked() {
        this.presenter.createNewItem();
    }

    @OnClick({R.id.checkButton})
    public void onCheckButtonClicked() {
        this.presenter.onResumed();
    }

    @OnClick({R.id.closeBackupViewButton})
    public void onCloseBackupViewButtonClicked() {
        this.presenter.onNoData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        if (this.hostActivity != null && menuInflater != null && !this.menuSuppressed) {
            menu.clear();
            menuInflater.inflate(R.menu.hodl_fragment_menu, menu);
            this.backupMenuItem = menu.findItem(R.id.backup);
            this.addMenuItem = menu.findItem(R.id.add);
            this.priceAlertsMenuItem = menu.findItem(R.id.price_alerts);
        }

        this.presenter.refreshAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_hodl_v2_rd);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.onDetachView();
        }

        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.add:
                this.presenter.createNewItem();
                return true;
            case R.id.backup:
                this.presenter.onAddClick();
                return true;
            case R.id.price_alerts:
                this.presenter.onPriceAlertsClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.presenter != null) {
            this.presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        // On resume the presenter's onExchangeChanged runs, guarded in case the presenter was
        // never built.
        super.onResume();
        if (this.presenter != null) {
            this.presenter.onExchangeChanged();
        }
    }

    @Override
    public void showItems(ArrayList<HodlBackupItem> hodlBackupItem) {
        if (this.mBackupsRecyclerView != null) {
            this.backupAdapter = new HodlBackupAdapter(this.context, hodlBackupItem);
            this.backupAdapter.setListener(new HodlBackupAdapter.HodlBackupRestoreListener() {
                @Override
                public void onRestore(HodlBackupItem item) {
                    if (HodlRDV2Fragment.this.presenter != null) {
                        HodlRDV2Fragment.this.presenter.confirmRestore(item);
                    }

                }
            });
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
            this.mBackupsRecyclerView.setLayoutManager(layoutManager2);
            this.mBackupsRecyclerView.setHasFixedSize(true);
            this.mBackupsRecyclerView.setAdapter(this.backupAdapter);
        }
    }

    @Override
    public void onSelectAll() {
        if (mMainContainerView != null) {
            mMainContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHodlItem(final HodlItem item) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this.context, R.style.ModalBottomSheetDialog);
        dialog.setContentView(R.layout.add_hodl_item_view);
        this.addHodlDialog = dialog;
        TextView titleLabel = (TextView) dialog.findViewById(R.id.titleLabel);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.closeButton);
        final ImageView currencyIcon = (ImageView) this.addHodlDialog.findViewById(R.id.currencyIcon);
        final TextView mTradingOption = (TextView) this.addHodlDialog.findViewById(R.id.tradingMode);
        final TextView mPairName = (TextView) this.addHodlDialog.findViewById(R.id.marketTitle);
        final TextView mTradingMarketName = (TextView) this.addHodlDialog.findViewById(R.id.tradingMarketTitle);
        final TextView mMarketTag = (TextView) this.addHodlDialog.findViewById(R.id.marketTag);
        final EditText priceEditText = (EditText) dialog.findViewById(R.id.priceEditText);
        final EditText unitsEditText = (EditText) dialog.findViewById(R.id.unitsEditText);
        ViewGroup currentPricePickerView = (ViewGroup) dialog.findViewById(R.id.dateContainer);
        final TextView dateText = (TextView) dialog.findViewById(R.id.dateText);
        ViewGroup selectMarketView = (ViewGroup) dialog.findViewById(R.id.selectMarketView);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        Button confirmButton = (Button) dialog.findViewById(R.id.confirmButton);
        titleLabel.setText(this.context.getString(R.string.add_to_hodl_signals));
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Price and units are read from the text fields only at confirm time, then the
                // same item object is submitted.
                item.setBuyPrice(MarketFormatUtils.parseDoubleOrZero(priceEditText.getText().toString()));
                item.setAmount(MarketFormatUtils.parseDoubleOrZero(unitsEditText.getText().toString()));
                HodlRDV2Fragment.this.presenter.onSubmit(item);
            }
        });
        selectMarketView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HodlRDV2Fragment.this.presenter.pickExchange();
            }
        });
        // Opens a date picker and then a time picker, both starting at the current moment.
        // DatePicker months are zero-based like Calendar.MONTH, so the month is passed through
        // unchanged.
        currentPricePickerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                (new DatePickerDialog(HodlRDV2Fragment.this.context, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                        TimePickerDialog timePicker = new TimePickerDialog(HodlRDV2Fragment.this.context, new TimePickerDialog.OnTimeSetListener() {
                            public void onTimeSet(TimePicker view, int hour, int minute) {
                                Calendar c = Calendar.getInstance();
                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, month);
                                c.set(Calendar.DAY_OF_MONTH, day);
                                c.set(Calendar.HOUR_OF_DAY, hour);
                                c.set(Calendar.MINUTE, minute);
                                // Seconds and milliseconds are zeroed so the stored date matches
                                // the minute shown; picking 9:05 shows "09:05" in the HH:mm part.
                                c.set(Calendar.SECOND, 0);
                                c.set(Calendar.MILLISECOND, 0);
                                Date selectetDate = c.getTime();
                                String mDate = DateUtils.formatDate(selectetDate, new SimpleDateFormat("dd-MM-yy HH:mm"));
                                dateText.setText(mDate);
                                item.setDate(selectetDate);
                            }
                        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
                        timePicker.show();
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).show();
            }
        });
        // With a market attached, the sheet is filled the same way as in showExchangeInfo.
        if (item.getInfoItem() != null) {
            ExchangeInfoItem mItem = item.getInfoItem();
            mPairName.setText(mItem.getMarketName());
            priceEditText.setText(MarketFormatUtils.formatFullDigits(mItem.getLastPrice()));

            try {
                String path = MarketFormatUtils.buildCoinIconPath(mItem.getCoinSymbol(), this.context);
                if (path != null && !path.isEmpty()) {
                    Glide.with(this.context).applyDefaultRequestOptions(RequestOptions.placeholderOf(R.drawable.logo_transparent_120).error(R.drawable.logo_transparent_120).circleCrop()).load(path).into(currencyIcon);
                    currencyIcon.setVisibility(View.VISIBLE);
                } else {
                    currencyIcon.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                currencyIcon.setVisibility(View.GONE);
            }

            mTradingOption.setText(MarketFormatUtils.marketTypeLabel(mItem.getTradingMode(), false));
            mTradingOption.setVisibility(View.VISIBLE);
            mPairName.setText(mItem.getPairName());
            // Unlike showExchangeInfo, this branch sets the trading market text without changing
            // its visibility, so it keeps the layout's setting.
            mTradingMarketName.setText(MarketFormatUtils.isBlank(mItem.getTradingMarket()) ? "" : (" / " + mItem.getTradingMarket()));
            String tag = mItem.getTag();
            if (MarketFormatUtils.hasText(tag)) {
                mMarketTag.setText(tag);
                mMarketTag.setVisibility(View.VISIBLE);
            } else {
                mMarketTag.setVisibility(View.GONE);
            }
        } else {
            // Without a market, the icon, trading market and trading mode views are hidden; the
            // title and tag keep the layout's defaults.
            currencyIcon.setVisibility(View.GONE);
            mTradingMarketName.setVisibility(View.GONE);
            mTradingOption.setVisibility(View.GONE);
        }

        // Written after the market fill, so the item's own buy price replaces the market last
        // price written above, and the units and date come from the item too.
        priceEditText.setText(MarketFormatUtils.formatFullDigits(item.getBuyPrice()));
        unitsEditText.setText(MarketFormatUtils.formatFullDigits(item.getAmount()));
        dateText.setText(DateUtils.formatDate(item.getDate(), new SimpleDateFormat("dd-MM-yy HH:mm")));
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.profittrading.forbybit.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet);
        }

        dialog.show();
    }
}
