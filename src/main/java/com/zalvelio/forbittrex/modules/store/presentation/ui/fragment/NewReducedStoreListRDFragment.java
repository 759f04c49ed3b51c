/*
 * Shows a store screen with up to five product cards, each built from its own set of bound views,
 * and hands purchase, detail, trial and link taps to a StorePresenter. The presenter is created in
 * onActivityCreated and then drives the screen through the CoinSelectionView callbacks.
 * showProducts decides from the product list which cards and purchase-type tabs appear and wires
 * their clicks. onProductError then fills one card's price, discount, savings, trial and purchased
 * state for the selected purchase type. Every per-product helper maps the same five product id
 * strings, compared case-insensitively, to that card's bound view. Lifecycle callbacks relay
 * pause, resume, visibility changes and destruction to the presenter, so several of them depend on
 * it already existing.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callbacks.CoinSelectionView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProductFeatureItem;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinStatus;

import adapter.FeatureAdapter;

import app.ui.base.ToggleAwareFragment;

import app.presenter.StorePresenter;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import app.util.MarketFormatUtils;
import app.util.OrderDetailViews;
import app.util.DialogHelper3;

public class NewReducedStoreListRDFragment extends ToggleAwareFragment implements CoinSelectionView {

    private boolean loaded = false;
    /**
     * Created in onActivityCreated. onPause, onResume, onHiddenHook, onCreateOptionsMenu and the
     * click listeners use it without a null check, so they depend on that method having run first.
     */
    private StorePresenter presenter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy, which sets the bound
     * view fields back to null.
     */
    private Unbinder unbinder;

    private boolean trialStarted = false;

    /**
     * Host activity cast in onActivityCreated. It is used to hide the title and, through a null
     * check, to decide whether onCreateOptionsMenu may rebuild the menu.
     */
    private MainRDActivity activity;

    private CoinProduct selectedProduct = null;

    /**
     * Looked up again each time the options menu is built. It is null when the store menu was not
     * inflated on that pass.
     */
    private MenuItem logoutMenuItem;

    /**
     * Read from the "smallDevice" argument in onCreate and passed to FeatureAdapter for the detail
     * sheet. It stays false when the fragment has no arguments.
     */
    private boolean smallDevice = false;

    /**
     * showProgress and dismiss switch the visibility of this view. Both check it for null because
     * the presenter may call them before binding or after unbinding.
     */
    @BindView(R.id.loadingView)
    ViewGroup mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    /**
     * The views from here to the tab layout below make up the card for product id
     * "ctsg_product_1". The lookup helpers return them for that id.
     */
    @BindView(R.id.copySignalsContainer)
    ViewGroup mCopySignalsContainer;

    @BindView(R.id.copySignalsLabel)
    TextView mCopySignalsLabel;

    @BindView(R.id.copySignalsDescription)
    TextView mCopySignalsDescription;

    @BindView(R.id.copySignalsDescription2)
    TextView mCopySignalsDescription2;

    @BindView(R.id.copySignalsDiscountValue)
    TextView mCopySignalsDiscountValue;

    @BindView(R.id.copySignalsPriceButton)
    TextView mCopySignalsPriceButton;

    @BindView(R.id.copySignalsPriceCurrency)
    TextView mCopySignalsPriceCurrency;

    @BindView(R.id.copySignalsPurchaseButton)
    ViewGroup mCopySignalsPurchaseButton;

    @BindView(R.id.copySignalsTabLayout)
    TabLayout mCopySignalsTabLayout;

    @BindView(R.id.copySignalsSavingsValue)
    TextView mCopySignalsSavingsValue;

    @BindView(R.id.copySignalsTrialTip)
    TextView mCopySignalsTrialTip;

    @BindView(R.id.copySignalsSeeMore)
    TextView mCopySignalsSeeMore;

    @BindView(R.id.copySignalsOnePayTip)
    TextView mCopySignalsOnePayTip;

    @BindView(R.id.copySignalsPurchasedButton)
    ViewGroup mCopySignalsPurchasedButton;

    @BindView(R.id.copySignalsStartManualTrialButton)
    ViewGroup mCopySignalsStartManualTrialButton;

    @BindView(R.id.copySignalsStartManualTrialEndContainer)
    ViewGroup mCopySignalsStartManualTrialEndContainer;

    @BindView(R.id.copySignalsStartManualTrialEndDate)
    TextView mCopySignalsStartManualTrialEndDate;

    /**
     * Tab positions 0, 1 and 2 stand for the "subs", "annualSubs" and "inapp" purchase types. Both
     * showProducts and its tab listener rely on that order.
     */
    @BindView(R.id.purchaseTypeTabLayout)
    TabLayout mPurchaseTypeTabLayout;

    /**
     * updateTrialEndInfo shows this button only when some product offers a free trial period on a
     * subscription type. showProducts routes its click to the presenter's subscription screen.
     */
    @BindView(R.id.manageSubsButton)
    TextView mManageSubsButton;

    /**
     * updateTrialEndInfo sets this text to one of two trial notices, or to an empty string when no
     * trial applies or the in-app type is selected.
     */
    @BindView(R.id.trialEndInfo)
    TextView mTrialEndInfo;

    @BindView(R.id.profileView)
    View mProfileView;

    /**
     * The views from here to the trading-bots group make up the card for product id
     * "ctme_product_1".
     */
    @BindView(R.id.copyExpertsContainer)
    ViewGroup mCopyExpertsContainer;

    @BindView(R.id.copyExpertsLabel)
    TextView mCopyExpertsLabel;

    @BindView(R.id.copyExpertsDescription)
    TextView mCopyExpertsDescription;

    @BindView(R.id.copyExpertsDescription2)
    TextView mCopyExpertsDescription2;

    @BindView(R.id.copyExpertsDiscountValue)
    TextView mCopyExpertsDiscountValue;

    @BindView(R.id.copyExpertsPriceButton)
    TextView mCopyExpertsPriceButton;

    @BindView(R.id.copyExpertsPriceCurrency)
    TextView mCopyExpertsPriceCurrency;

    @BindView(R.id.copyExpertsPurchaseButton)
    ViewGroup mCopyExpertsPurchaseButton;

    @BindView(R.id.copyExpertsTabLayout)
    TabLayout mCopyExpertsTabLayout;

    @BindView(R.id.copyExpertsSavingsValue)
    TextView mCopyExpertsSavingsValue;

    @BindView(R.id.copyExpertsTrialTip)
    TextView mCopyExpertsTrialTip;

    @BindView(R.id.copyExpertsSeeMore)
    TextView mCopyExpertsSeeMore;

    @BindView(R.id.copyExpertsOnePayTip)
    TextView mCopyExpertsOnePayTip;

    @BindView(R.id.copyExpertsPurchasedButton)
    ViewGroup mCopyExpertsPurchasedButton;

    @BindView(R.id.copyExpertsStartManualTrialButton)
    ViewGroup mCopyExpertsStartManualTrialButton;

    @BindView(R.id.copyExpertsStartManualTrialEndContainer)
    ViewGroup mCopyExpertsStartManualTrialEndContainer;

    @BindView(R.id.copyExpertsStartManualTrialEndDate)
    TextView mCopyExpertsStartManualTrialEndDate;

    /**
     * The views from here to the tbEP1 group make up the card for product id
     * "trading_bot_product". The local flags in showProducts call this product RenteNix.
     */
    @BindView(R.id.tradingBotsContainer)
    ViewGroup mTradingBotsContainer;

    @BindView(R.id.tradingBotsLabel)
    TextView mTradingBotsLabel;

    @BindView(R.id.tradingBotsDescription)
    TextView mTradingBotsDescription;

    @BindView(R.id.tradingBotsDescription2)
    TextView mTradingBotsDescription2;

    @BindView(R.id.tradingBotsDiscountValue)
    TextView mTradingBotsDiscountValue;

    @BindView(R.id.tradingBotsPriceButton)
    TextView mTradingBotsPriceButton;

    @BindView(R.id.tradingBotsPriceCurrency)
    TextView mTradingBotsPriceCurrency;

    @BindView(R.id.tradingBotsPurchaseButton)
    ViewGroup mTradingBotsPurchaseButton;

    @BindView(R.id.tradingBotsTabLayout)
    TabLayout mTradingBotsTabLayout;

    @BindView(R.id.tradingBotsSavingsValue)
    TextView mTradingBotsSavingsValue;

    @BindView(R.id.tradingBotsTrialTip)
    TextView mTradingBotsTrialTip;

    @BindView(R.id.tradingBotsSeeMore)
    TextView mTradingBotsSeeMore;

    @BindView(R.id.tradingBotsOnePayTip)
    TextView mTradingBotsOnePayTip;

    @BindView(R.id.tradingBotsPurchasedButton)
    ViewGroup mTradingBotsPurchasedButton;

    @BindView(R.id.tradingBotsStartManualTrialButton)
    ViewGroup mTradingBotsStartManualTrialButton;

    @BindView(R.id.tradingBotsStartManualTrialEndContainer)
    ViewGroup mTradingBotsStartManualTrialEndContainer;

    @BindView(R.id.tradingBotsStartManualTrialEndDate)
    TextView mTradingBotsStartManualTrialEndDate;

    /**
     * The card for product id "ext_pack1_product". Unlike the other cards, it has no plan tab
     * layout and no manual-trial views, so the trial helpers return null for it.
     */
    @BindView(R.id.tbEP1Body)
    ViewGroup mTbEP1Body;

    @BindView(R.id.tbEP1PurchaseButton)
    ViewGroup mTBEP1PurchaseButton;

    @BindView(R.id.tbEP1PriceButton)
    TextView mTBEP1PriceButton;

    @BindView(R.id.tbEP1Description)
    TextView mTBEP1Description;

    @BindView(R.id.tbEP1Description2)
    TextView mTBEP1Description2;

    @BindView(R.id.tbEP1PriceCurrency)
    TextView mTBEP1PriceCurrency;

    @BindView(R.id.tbEP1DiscountValue)
    TextView mTBEP1DiscountValue;

    @BindView(R.id.tbEP1SavingsValue)
    TextView mTBEP1SavingsValue;

    @BindView(R.id.tbEP1SeeMore)
    TextView mTBEP1SeeMore;

    @BindView(R.id.tbEP1TrialTip)
    TextView mTBEP1TrialTip;

    @BindView(R.id.tbEP1OnePayTip)
    TextView mTBEP1OnePayTip;

    @BindView(R.id.tbEP1PurchasedButton)
    ViewGroup mTBEP1PurchasedButton;

    /**
     * The views from here to the affiliate tip make up the card for product id
     * "ord_notif_product".
     */
    @BindView(R.id.ordNotifContainer)
    ViewGroup mOrdNotifContainer;

    @BindView(R.id.ordNotifLabel)
    TextView mOrdNotifLabel;

    @BindView(R.id.ordNotifDescription)
    TextView mOrdNotifDescription;

    @BindView(R.id.ordNotifDescription2)
    TextView mOrdNotifDescription2;

    @BindView(R.id.ordNotifDiscountValue)
    TextView mOrdNotifDiscountValue;

    @BindView(R.id.ordNotifPriceButton)
    TextView mOrdNotifPriceButton;

    @BindView(R.id.ordNotifPriceCurrency)
    TextView mOrdNotifPriceCurrency;

    @BindView(R.id.ordNotifPurchaseButton)
    ViewGroup mOrdNotifPurchaseButton;

    @BindView(R.id.ordNotifTabLayout)
    TabLayout mOrdNotifTabLayout;

    @BindView(R.id.ordNotifSavingsValue)
    TextView mOrdNotifSavingsValue;

    @BindView(R.id.ordNotifTrialTip)
    TextView mOrdNotifTrialTip;

    @BindView(R.id.ordNotifSeeMore)
    TextView mOrdNotifSeeMore;

    @BindView(R.id.ordNotifOnePayTip)
    TextView mOrdNotifOnePayTip;

    @BindView(R.id.ordNotifPurchasedButton)
    ViewGroup mOrdNotifPurchasedButton;

    @BindView(R.id.ordNotifStartManualTrialButton)
    ViewGroup mOrdNotifStartManualTrialButton;

    @BindView(R.id.ordNotifStartManualTrialEndContainer)
    ViewGroup mOrdNotifStartManualTrialEndContainer;

    @BindView(R.id.ordNotifStartManualTrialEndDate)
    TextView mOrdNotifStartManualTrialEndDate;

    /**
     * showProducts fills this tip and marks it selected. The ButterKnife OnClick handler below
     * sends its taps to the presenter.
     */
    @BindView(R.id.bottomAffiliateTip)
    TextView mBottomAffiliateTip;

    //Store unavailable
    @BindView(R.id.emptyView)
    ViewGroup mEmptyView;

    /**
     * Receives the store_not_available_error text when showProducts finds no product with any
     * purchase type.
     */
    @BindView(R.id.empty_text)
    TextView mEmptyText;

    @Nullable
    @BindView(R.id.empty_support_button)
    TextView mEmptySupportButton;

    /**
     * The three link icons on the main screen are wired in showProducts. Their counterparts inside
     * the product sheet are looked up separately in onProductSelected.
     */
    @BindView(R.id.mediumIcon)
    ImageView mMediumIcon;

    @BindView(R.id.youtubeIcon)
    ImageView mYoutubeIcon;

    @BindView(R.id.webIcon)
    ImageView mWebIcon;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreate and onCreateView, so the bound views already exist when the
        // presenter is created and restored here.
        super.onActivityCreated(savedInstanceState);

        activity = (MainRDActivity) getActivity();

        // The app locale is applied to the activity's base context before the presenter is
        // created, so strings the presenter requests afterwards use that locale.
        MarketFormatUtils.applyAppLocale(activity.getBaseContext());
        activity.hideTitle();

        // The fragment is passed twice, once in the first position and once in the last, alongside
        // the shared context and the host activity.
        presenter = new StorePresenter(this, context, activity, this);
        presenter.restore();

        // Resets the visibility flag after restore, so a menu rebuilt later is inflated unless
        // onHiddenChanged reports the fragment hidden.
        hidden = false;
    }

    /**
     * Bound by ButterKnife.bind in onCreateView, so this handler exists only while the view is
     * bound.
     */
    @OnClick(R.id.bottomAffiliateTip)
    public void onBottomAffiliateTipClicked() {
        presenter.openAffiliateInfo();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null when no Bundle was set, and the check keeps smallDevice at
        // false in that case.
        Bundle arguments = getArguments();
        if (arguments != null) {
            smallDevice = arguments.getBoolean("smallDevice");
        }

        // Without this call the system would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // menu.clear also removes items that other parts of the host added. This is done only when
        // the host is known and the fragment is shown, so a hidden store fragment leaves the menu
        // alone.
        if (activity != null && inflater != null && !hidden) {
            menu.clear();
            inflater.inflate(R.menu.store_fragment_menu, menu);
        }

        activity.hideTitle();

        // findItem returns null when the store menu was not inflated on this pass, which happens
        // when the fragment is hidden or the activity is not yet set.
        logoutMenuItem = menu.findItem(R.id.logout);
        // The presenter is told the view is ready each time the menu is rebuilt, not only once.
        presenter.onViewCreated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getOrCreateView comes from the base class. Binding happens right after, against
        // whichever view it returns, so every @BindView field points into that view.
        View view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_new_reduced_store_list_v2_rd);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        // The views are unbound before the presenter syncs purchases, so any view callback
        // triggered by the sync meets null fields and returns early through the null checks.
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
        }

        if(presenter != null) {
            presenter.syncPurchases();
        }
    }

    /**
     * Mirrors the fragment's hidden state. It starts false, is reset in onActivityCreated, and
     * gates menu inflation in onCreateOptionsMenu.
     */
    private boolean hidden = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Repeated reports of the same state are ignored. Only a switch from hidden to shown
        // refreshes the presenter, and only when one has been created.
        if (this.hidden != hidden) {
            this.hidden = hidden;

            if (!hidden) {
                if (presenter != null) {
                    presenter.refresh();
                }
            }
        }
    }


    @Override
    public void onPause() {
        // Unlike onDestroy, this has no null check, so a pause before onActivityCreated would
        // reach a null presenter.
        super.onPause();

        // onPause calls presenter.onPause(), while onResume calls presenter.onResumeStore().
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The store-specific resume entry of the presenter is used here, paired with
        // presenter.onPause above.
        presenter.onResumeStore();
    }

    @Override
    public void clearSelection() {
        // Calls OrderDetailViews with false on this fragment's child fragment manager, so only
        // fragments nested in the store are affected.
        OrderDetailViews.Companion.show(getChildFragmentManager(), false);
    }

    @Override
    public void onCancel() {
        // Shows the store_tb_pack1_trading_bot_needed message under the attention title. The
        // callback below is empty, so pressing the button triggers no further action from this
        // class.
        DialogHelper3.showInfoDialog(context, context.getString(R.string.attention),
                context.getString(R.string.store_tb_pack1_trading_bot_needed),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                                        DialogAction which) {

                    }
                });
    }

    @Override
    public void onProductSelected(CoinProduct product, String selectedPlan) {
        // A new bottom sheet is built on every selection, so no state from an earlier sheet is
        // carried over. The selectedPlan argument is not read.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.ModalBottomSheetDialog);
        mBottomSheetDialog.setContentView(R.layout.layout_store_product_detail);

        TextView productName = mBottomSheetDialog.findViewById(R.id.productName);
        TextView description = mBottomSheetDialog.findViewById(R.id.description);


        ImageView closeButton = mBottomSheetDialog.findViewById(R.id.closeButton);
        ViewPager2 pager = mBottomSheetDialog.findViewById(R.id.pager);

        CircleIndicator3 indicator = mBottomSheetDialog.findViewById(R.id.indicator);

        ImageView webIcon = mBottomSheetDialog.findViewById(R.id.webIcon);
        ImageView youtubeIcon = mBottomSheetDialog.findViewById(R.id.youtubeIcon);
        ImageView mediumIcon = mBottomSheetDialog.findViewById(R.id.mediumIcon);
        ImageView tutorialIcon = mBottomSheetDialog.findViewById(R.id.tutorialIcon);


        closeButton.setOnClickListener(v -> mBottomSheetDialog.dismiss());

        // Newlines in the title are replaced with spaces so the name reads as one line in the
        // sheet header.
        productName.setText(product.getTitle().replace("\n", " "));
        description.setText(product.getStatusText());

        // The adapter renders the product's feature items. Its listener sends "more info" and
        // "video" taps for a single item to the presenter.
        FeatureAdapter featureAdapter = new FeatureAdapter(context, product, smallDevice);
        featureAdapter.setListener(new FeatureAdapter.FeatureListener() {
            @Override
            public void onMoreInfoClick(CoinProductFeatureItem item) {
                presenter.openFeatureLink(item);
            }

            @Override
            public void onVideoClick(CoinProductFeatureItem item) {
                presenter.openFeatureVideo(item);
            }
        });

        pager.setAdapter(featureAdapter);

        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, and the
        // padding is applied to that. A product with null or empty feature items keeps the default
        // padding.
        if (product.getFeatureItems() != null && !product.getFeatureItems().isEmpty()) {
            RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);

            // With more than one feature, for example 3, the padding becomes left 20 and right 60
            // px. Turning off clipToPadding lets the next page show in the right padding. A single
            // feature gets only the left 20 px.
            if (product.getFeatureItems().size() > 1) {
                recyclerView.setPadding(20, 0, 60, 0);
                recyclerView.setClipToPadding(false);

            } else {
                recyclerView.setPadding(20, 0, 0, 0);
            }
        }

        // The page indicator is attached after the adapter and padding are set up.
        indicator.setViewPager(pager);

        webIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openWebsite();
            }
        });

        youtubeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openYoutube();
            }
        });

        mediumIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openMedium();
            }
        });

        tutorialIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is read when the icon is tapped, from the product this sheet was
                // built for.
                String productId = product.getProductId();

                presenter.openTutorial(productId);
            }
        });

        mBottomSheetDialog.show();
    }

    @Override
    public void showCurrency(String currency) {
        // Shows the given string as the body of a non-cancelable info dialog, assuming the last
        // flag sets cancelability.
        DialogHelper3.showMessageDialog(context,
                context.getString(R.string.info),
                currency, false);
    }

    @Override
    public void showProgress() {
        // mLoadingView is null before binding and after onDestroy unbinds, so the check lets late
        // presenter calls pass without touching a view.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        DialogHelper3.showMessageDialog(context,
                context.getString(R.string.error),
                message, false);
    }

    @Override
    public void showTitle(String error) {
        // Shows the error text under the error_purchasing title. It does nothing when the context
        // is null, for example after the fragment has been detached.
        if (context != null) {
            DialogHelper3.showMessageDialog(context,
                    context.getString(R.string.error_purchasing),
                    error, false);
        }
    }

    /**
     * Chooses the trial notice under the purchase-type tabs from the whole product list. A null
     * type leaves the views untouched. The "inapp" type always clears the text and hides the
     * manage button, since a one-time purchase has no trial to cancel.
     */
    private void updateTrialEndInfo(ArrayList<CoinProduct> items, String selectedPurchaseType) {
        if (selectedPurchaseType == null) {
            return;
        }

        if (selectedPurchaseType.equalsIgnoreCase("inapp")) {
            mTrialEndInfo.setText("");
            mManageSubsButton.setVisibility(View.GONE);

            return;

        }

        boolean trialPeriodAvailable = false;
        boolean manualTrialAvailable = false;

        // Scans all products. A product with a free trial on either its monthly or annual status
        // raises the first flag. The manual flag comes from the product itself, whatever the type.
        for (CoinProduct product : items) {
            if (product.isManualTrialAvailable()) {
                manualTrialAvailable = true;

            }

            if (
                    (product.getSubsStatus() != null && product.getSubsStatus().hasFreeTrialPeriod()) ||
                            (product.getAnnualSubsStatus() != null && product.getAnnualSubsStatus().hasFreeTrialPeriod())
            ) {
                trialPeriodAvailable = true;
            }
        }

        // A free trial period outranks a manual trial. If product A has a free trial and product B
        // only a manual trial, the result is trial_end_info with the manage button shown. With B
        // alone, the result is trial_end_info2 with the button hidden.
        if (trialPeriodAvailable) {
            mTrialEndInfo.setText(context.getString(R.string.trial_end_info));
            mManageSubsButton.setVisibility(View.VISIBLE);
        } else if (manualTrialAvailable) {
            mTrialEndInfo.setText(context.getString(R.string.trial_end_info2));
            mManageSubsButton.setVisibility(View.GONE);
        } else {
            mTrialEndInfo.setText("");
            mManageSubsButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProducts(ArrayList<CoinProduct> items, String selectedPurchaseType,
                             boolean isAffiliate) {
        // mEmptyView is null when the views are unbound. It stands in for all the bound views, so
        // the method returns before touching any of them.
        if (mEmptyView == null) {
            return;
        }

        // The fifteen flags record, per product, whether it offers a monthly subscription, an
        // annual subscription or a one-time purchase. They are later combined across products for
        // the tabs and per product for each card.
        boolean hasRenteNixProductSubs = false;
        boolean hasRenteNixProductAnnualSubs = false;
        boolean hasRenteNixProductInApp = false;

        boolean hasExtPack1ProductSubs = false;
        boolean hasExtPack1ProductAnnualSubs = false;
        boolean hasExtPack1ProductInApp = false;

        boolean hasOrdNotifProductSubs = false;
        boolean hasOrdNotifProductAnnualSubs = false;
        boolean hasOrdNotifProductInApp = false;

        boolean hasCopyExpertsProductSubs = false;
        boolean hasCopyExpertsProductAnnualSubs = false;
        boolean hasCopyExpertsProductInApp = false;

        boolean hasCopySignalsProductSubs = false;
        boolean hasCopySignalsProductAnnualSubs = false;
        boolean hasCopySignalsProductInApp = false;

        // Product ids are matched case-insensitively against the five known ids. Ids outside this
        // set set no flag and get no card. A duplicate id only sets flags that are already true.
        for (CoinProduct product : items) {
            if (product.getProductId().equalsIgnoreCase("ctsg_product_1")) {
                if (product.hasSubs()) {
                    hasCopySignalsProductSubs = true;
                }

                if (product.hasAnnualSubs()) {
                    hasCopySignalsProductAnnualSubs = true;
                }

                if (product.hasInAppStatus()) {
                    hasCopySignalsProductInApp = true;
                }
            } else if (product.getProductId().equalsIgnoreCase("ctme_product_1")) {
                if (product.hasSubs()) {
                    hasCopyExpertsProductSubs = true;
                }

                if (product.hasAnnualSubs()) {
                    hasCopyExpertsProductAnnualSubs = true;
                }

                if (product.hasInAppStatus()) {
                    hasCopyExpertsProductInApp = true;
                }
            } else if (product.getProductId().equalsIgnoreCase("trading_bot_product")) {
                if (product.hasSubs()) {
                    hasRenteNixProductSubs = true;
                }

                if (product.hasAnnualSubs()) {
                    hasRenteNixProductAnnualSubs = true;
                }

                if (product.hasInAppStatus()) {
                    hasRenteNixProductInApp = true;
                }
            } else if (product.getProductId().equalsIgnoreCase("ext_pack1_product")) {
                if (product.hasSubs()) {
                    hasExtPack1ProductSubs = true;
                }

                if (product.hasAnnualSubs()) {
                    hasExtPack1ProductAnnualSubs = true;
                }

                if (product.hasInAppStatus()) {
                    hasExtPack1ProductInApp = true;
                }
            } else if (product.getProductId().equalsIgnoreCase("ord_notif_product")) {
                if (product.hasSubs()) {
                    hasOrdNotifProductSubs = true;
                }

                if (product.hasAnnualSubs()) {
                    hasOrdNotifProductAnnualSubs = true;
                }

                if (product.hasInAppStatus()) {
                    hasOrdNotifProductInApp = true;
                }
            }
        }

        // The empty view shows only when all fifteen flags are false, for example for an empty
        // list or one holding only unknown ids. A single offer of any type on any product hides
        // it.
        if (((!hasRenteNixProductSubs && !hasRenteNixProductAnnualSubs && !hasRenteNixProductInApp) &&
                (!hasExtPack1ProductSubs && !hasExtPack1ProductAnnualSubs && !hasExtPack1ProductInApp)) &&
                (!hasOrdNotifProductSubs && !hasOrdNotifProductAnnualSubs && !hasOrdNotifProductInApp) &&
                (!hasCopyExpertsProductSubs && !hasCopyExpertsProductAnnualSubs && !hasCopyExpertsProductInApp) &&
                (!hasCopySignalsProductSubs && !hasCopySignalsProductAnnualSubs && !hasCopySignalsProductInApp)) {

            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyText.setText(context.getString(R.string.store_not_available_error));

            mEmptySupportButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    if (presenter != null) {
                        presenter.onSupport();
                    }
                }
            });
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        // Preselection happens before the listener below is registered, so choosing tab 1 or 2
        // here does not call the presenter. A "subs" or unrecognized type leaves the tab layout's
        // current selection in place.
        if (selectedPurchaseType != null) {
            if (selectedPurchaseType.equalsIgnoreCase("annualSubs")) {
                mPurchaseTypeTabLayout.selectTab(mPurchaseTypeTabLayout.getTabAt(1));
            } else if (selectedPurchaseType.equalsIgnoreCase("inapp")) {
                mPurchaseTypeTabLayout.selectTab(mPurchaseTypeTabLayout.getTabAt(2));
            }
        }

        // Tab taps switch the presenter's plan type and recompute the trial notice from this
        // call's product list. The items reference is captured, so later taps still use this list.
        mPurchaseTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                if (position == 0) {
                    presenter.selectSubsPlan();

                    updateTrialEndInfo(items, "subs");
                } else if (position == 1) {
                    presenter.selectAnnualPlan();

                    updateTrialEndInfo(items, "annualSubs");
                } else if (position == 2) {
                    presenter.selectInAppPlan();

                    updateTrialEndInfo(items, "inapp");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        boolean visibleSubsTab = false;
        boolean visibleAnnualTab = false;
        boolean visibleInAppTab = false;

        // Each purchase-type tab is shown if any product offers that type. With only an annual
        // offer on "ord_notif_product", tabs 0 and 2 are hidden and tab 1 stays visible.
        if (hasRenteNixProductSubs || hasExtPack1ProductSubs || hasOrdNotifProductSubs || hasCopyExpertsProductSubs || hasCopySignalsProductSubs) {
            visibleSubsTab = true;
        }

        if (hasRenteNixProductAnnualSubs || hasExtPack1ProductAnnualSubs || hasOrdNotifProductAnnualSubs || hasCopyExpertsProductAnnualSubs || hasCopySignalsProductAnnualSubs) {
            visibleAnnualTab = true;
        }

        if (hasRenteNixProductInApp || hasExtPack1ProductInApp || hasOrdNotifProductInApp || hasCopyExpertsProductInApp || hasCopySignalsProductInApp) {
            visibleInAppTab = true;
        }

        if (visibleSubsTab) {
            mPurchaseTypeTabLayout.getTabAt(0).view.setClickable(true);
            mPurchaseTypeTabLayout.getTabAt(0).view.setVisibility(View.VISIBLE);
        } else {
            mPurchaseTypeTabLayout.getTabAt(0).view.setVisibility(View.GONE);
        }

        if (visibleAnnualTab) {
            mPurchaseTypeTabLayout.getTabAt(1).view.setClickable(true);
            mPurchaseTypeTabLayout.getTabAt(1).view.setVisibility(View.VISIBLE);
        } else {
            mPurchaseTypeTabLayout.getTabAt(1).view.setVisibility(View.GONE);
        }

        if (visibleInAppTab) {
            mPurchaseTypeTabLayout.getTabAt(2).view.setClickable(true);
            mPurchaseTypeTabLayout.getTabAt(2).view.setVisibility(View.VISIBLE);
        } else {
            mPurchaseTypeTabLayout.getTabAt(2).view.setVisibility(View.GONE);
        }

///Copy signals, shown to affiliates only
        if ((hasCopySignalsProductSubs || hasCopySignalsProductAnnualSubs || hasCopySignalsProductInApp) && isAffiliate) {
            mCopySignalsContainer.setVisibility(View.VISIBLE);
        } else {
            mCopySignalsContainer.setVisibility(View.GONE);
        }

        // Tabs and clicks are wired even when the container is hidden. The helpers only need the
        // bound views, not a visible card.
        setupTabs(mCopySignalsTabLayout, "ctsg_product_1", hasCopySignalsProductSubs, hasCopySignalsProductAnnualSubs);
        setupPurchaseClick("ctsg_product_1");
        setupSeeMoreClick("ctsg_product_1");

///Copy experts
        if ((hasCopyExpertsProductSubs || hasCopyExpertsProductAnnualSubs || hasCopyExpertsProductInApp)) {
            mCopyExpertsContainer.setVisibility(View.VISIBLE);
        } else {
            mCopyExpertsContainer.setVisibility(View.GONE);
        }

        setupTabs(mCopyExpertsTabLayout, "ctme_product_1", hasCopyExpertsProductSubs, hasCopyExpertsProductAnnualSubs);
        setupPurchaseClick("ctme_product_1");
        setupSeeMoreClick("ctme_product_1");

///Trading bots
        if ((hasRenteNixProductSubs || hasRenteNixProductAnnualSubs || hasRenteNixProductInApp)) {
            mTradingBotsContainer.setVisibility(View.VISIBLE);
        } else {
            mTradingBotsContainer.setVisibility(View.GONE);
        }

        setupTabs(mTradingBotsTabLayout, "trading_bot_product", hasRenteNixProductSubs, hasRenteNixProductAnnualSubs);
        setupPurchaseClick("trading_bot_product");
        setupSeeMoreClick("trading_bot_product");

///// EXT PACK 1 ////////
        if (hasExtPack1ProductSubs || hasExtPack1ProductAnnualSubs) {
            mTbEP1Body.setVisibility(View.VISIBLE);
        } else {
            mTbEP1Body.setVisibility(View.GONE);

        }

        // There is no setupTabs call here, since this card has no plan tab layout.
        setupPurchaseClick("ext_pack1_product");
        setupSeeMoreClick("ext_pack1_product");

/// Orders Notif
        if ((hasOrdNotifProductSubs || hasOrdNotifProductAnnualSubs || hasOrdNotifProductInApp)) {
            mOrdNotifContainer.setVisibility(View.VISIBLE);
        } else {
            mOrdNotifContainer.setVisibility(View.GONE);
        }

        setupTabs(mOrdNotifTabLayout, "ord_notif_product", hasOrdNotifProductSubs, hasOrdNotifProductAnnualSubs);
        setupPurchaseClick("ord_notif_product");
        setupSeeMoreClick("ord_notif_product");

/////////// Trial end info
        updateTrialEndInfo(items, selectedPurchaseType);

////////// Bottom affiliate tip
        mBottomAffiliateTip.setText("                      " + context.getString(R.string.affiliate_store_tip));
        mBottomAffiliateTip.setSelected(true);

        // The click listeners here are replaced on each call. They do not pile up, because a view
        // holds only one click listener.
        mManageSubsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.openSubscriptions();
                }
            });

        mWebIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openWebsite();
            }
        });

        mYoutubeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openYoutube();
            }
        });

        mMediumIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openMedium();
            }
        });
    }

    /**
     * Shows the card's monthly tab at position 0 and annual tab at position 1, and registers a
     * plan-duration listener only when both exist. Returns at once for a card with no tab layout.
     */
    private void setupTabs(TabLayout tabLayout, String productId, boolean hasSubs, boolean hasAnnual) {
        if (tabLayout == null) {
            return;
        }

        // The tab position, 0 or 1, goes to the presenter as the plan duration for this product
        // id. Each call to showProducts adds another such listener to the layout.
        if (hasSubs && hasAnnual) {
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();

                    presenter.setPlanDuration(productId, position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            tabLayout.getTabAt(0).view.setClickable(true);
            tabLayout.getTabAt(0).view.setVisibility(View.VISIBLE);

            tabLayout.getTabAt(1).view.setClickable(true);
            tabLayout.getTabAt(1).view.setVisibility(View.VISIBLE);
        } else {
            // With a single plan, the missing plan's tab is hidden and the remaining tab is made
            // unclickable, so the user cannot switch. For example, hasSubs false and hasAnnual
            // true hides tab 0 and disables tab 1. If both are false, both tabs end up hidden and
            // unclickable.
            if (!hasSubs) {
                tabLayout.getTabAt(0).view.setVisibility(View.GONE);
                tabLayout.getTabAt(1).view.setClickable(false);
            }

            if (!hasAnnual) {
                tabLayout.getTabAt(0).view.setClickable(false);
                tabLayout.getTabAt(1).view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The lookup returns null for an unknown id, and then no listener is set. The id is captured,
     * so each card's button purchases its own product.
     */
    private void setupPurchaseClick(String productId) {
        ViewGroup purchaseButton = getPurchaseButton(productId);

        if (purchaseButton != null) {
            purchaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.purchase(productId);
                }
            });
        }
    }

    /**
     * Opens the presenter's detail flow for this id. The sheet itself is built later in
     * onProductSelected, when the presenter calls back.
     */
    private void setupSeeMoreClick(String productId) {
        TextView seeMore = getSeeMoreView(productId);

        if (seeMore != null) {
            seeMore.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.showProductDetails(productId);
                }
            }));
        }
    }

    /**
     * Renders one card's purchase state for the selected purchase type. The name aside, this runs
     * for any product the presenter reports, not only after an error. It returns early when the
     * product or type is null, or when the views are unbound, which the trading-bots container
     * stands in for.
     */
    @Override
    public void onProductError(CoinProduct product, String selectedPurchaseType,
                               String errorCode, GenericError error) {
        if (product == null || selectedPurchaseType == null || mTradingBotsContainer == null) {
            return;
        }

        String productId = product.getProductId();

        // All views come from the id-based helpers. The ext_pack1 trial views resolve to null and
        // are skipped by the null checks below.
        TextView priceButton = getPriceButton(productId);
        TextView priceCurrency = getPriceCurrency(productId);
        TextView onePayTip = getOnePayTip(productId);
        TextView trialTip = getTrialTipView(productId);

        ViewGroup startManualTrialButton = getStartManualTrialButton(productId);
        ViewGroup startManualTrialEndContainer = getStartManualTrialEndContainer(productId);
        TextView startManualTrialEndDate = getStartManualTrialEndDate(productId);

        TextView discountValueView = getDiscountValueView(productId);;
        TextView savingsValue = getSavingsValue(productId);

        ViewGroup purchaseButton = getPurchaseButton(productId);
        ViewGroup purchasedButton = getPurchasedButton(productId);

        // This status holds the price, discount and savings for the selected type. When it is
        // null, or the product is banned, every flag stays false and the card falls through to the
        // "N/A" price below.
        CoinStatus coinStatus = product.getStatusByType(selectedPurchaseType);

        boolean showFreeTrialTip = false;
        boolean visibleOnePayTip = false;
        boolean visibleDiscount = false;
        boolean visibleSavings = false;
        boolean visiblePurchasedButton = false;
        boolean showManualTrialButton = false;
        // These flags are collected first and applied together below. The price-missing branch can
        // then withdraw discount and savings that were set earlier in the same pass.
        boolean hasPrice = false;

        if (coinStatus != null && !product.isBanned()) {
            // A purchased product, or one with a manual trial still running, shows only the
            // purchased button. Its price, discount and trial views keep whatever they held
            // before.
            if (product.isPurchased() || product.isManualTrialStillValid()) {
                visiblePurchasedButton = true;

            } else {
                if (discountValueView != null) {
                    String discount = coinStatus.getDiscountLabel();

                    if (MarketFormatUtils.hasText(discount)) {
                        discountValueView.setText(discount);

                        visibleDiscount = true;
                    }
                }

                if (savingsValue != null) {
                    String savings = coinStatus.getSavings();

                    // Savings must pass isPositiveNumber. For example, "25" becomes the save
                    // string, a space and "25%". An empty value, zero or a negative value leaves
                    // the label hidden.
                    if (MarketFormatUtils.isPositiveNumber(savings)) {
                        savingsValue.setText(context.getString(R.string.save) + " " + savings + "%");
                        savingsValue.setVisibility(View.VISIBLE);

                        visibleSavings = true;
                    }
                }

                if (priceButton != null) {
                    String price = coinStatus.getFormattedAmount(false);
                    String currency = coinStatus.getDisplayCurrency();

                    // The currency is written only when a price exists, so an empty currency
                    // leaves the previous currency text in place.
                    if (MarketFormatUtils.hasText(price)) {
                        priceButton.setText(price);
                        hasPrice = true;

                        if (MarketFormatUtils.hasText(currency)) {
                            priceCurrency.setText(currency);
                        }

                        //Show the free trial tip only when no manual trial is offered
                        if (!coinStatus.hasFreeTrialPeriod() || product.isManualTrialAvailable()) {
                            showFreeTrialTip = false;
                        } else {
                            showFreeTrialTip = true;
                        }

                        showManualTrialButton = product.isManualTrialAvailable();
                        // The one-payment tip applies only to the "inapp" type, matched
                        // case-insensitively.
                        visibleOnePayTip = selectedPurchaseType.equalsIgnoreCase("inapp");
                    } else {
                        // Without a price the discount and savings labels are hidden
                        visibleDiscount = false;
                        visibleSavings = false;
                    }
                }
            }
        }

        // Runs only for a card that is not in the purchased state. Without a price, the card shows
        // "N/A", clears the currency and stops the purchase button from taking clicks. With a
        // price, clicks are enabled again, since an earlier pass may have disabled them.
        if (!visiblePurchasedButton && priceButton != null) {
            if (!hasPrice) {
                priceButton.setText("N/A");
                priceCurrency.setText("");

                purchaseButton.setClickable(false);
            } else {
                purchaseButton.setClickable(true);
            }
        }

        if (onePayTip != null) {
            if (visibleOnePayTip) {
                onePayTip.setVisibility(View.VISIBLE);
            } else {
                onePayTip.setVisibility(View.GONE);
            }
        }

        if (trialTip != null) {
            if (showFreeTrialTip) {
                trialTip.setVisibility(View.VISIBLE);
            } else {
                trialTip.setVisibility(View.GONE);
            }
        }

        if (startManualTrialButton != null) {
            if (showManualTrialButton) {
                // A trial that has already started hides the button. Otherwise the listener is
                // reattached on each call and starts the trial for this product.
                if (product.isManualTrialStarted()) {
                    startManualTrialButton.setVisibility(View.GONE);
                } else {
                    startManualTrialButton.setVisibility(View.VISIBLE);

                    startManualTrialButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.startTrial(product);
                        }
                    });
                }
            } else {
                startManualTrialButton.setVisibility(View.GONE);
            }
        }

        if (startManualTrialEndContainer != null && startManualTrialEndDate != null) {
            // This depends only on whether the product's manual trial is still valid, not on the
            // price, so it also shows for a card in the purchased state.
            if (product.isManualTrialStillValid()) {
                startManualTrialEndContainer.setVisibility(View.VISIBLE);
                startManualTrialEndDate.setText(product.getFormattedTrialEndDate());
            } else {
                startManualTrialEndContainer.setVisibility(View.GONE);
            }
        }

        if (discountValueView != null) {
            if (visibleDiscount) {
                discountValueView.setVisibility(View.VISIBLE);
            } else {
                discountValueView.setVisibility(View.GONE);
            }
        }

        if (savingsValue != null) {
            if (visibleSavings) {
                savingsValue.setVisibility(View.VISIBLE);
            } else {
                savingsValue.setVisibility(View.GONE);
            }
        }

        // Exactly one of the two buttons is visible. For a banned product, visiblePurchasedButton
        // stays false, so the purchase button shows with "N/A" and takes no clicks.
        if (purchaseButton != null && purchasedButton != null) {
            if (visiblePurchasedButton) {
                purchaseButton.setVisibility(View.GONE);
                purchasedButton.setVisibility(View.VISIBLE);
            } else {
                purchaseButton.setVisibility(View.VISIBLE);
                purchasedButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onShownHook() {
        if (presenter != null) {
            presenter.onLoad();
        }
    }

    @Override
    public void onHiddenHook() {
        presenter.refresh();
    }


    /**
     * Every lookup helper below follows the same pattern. It returns the bound view for one of the
     * five product ids, matched case-insensitively. A null or unrecognized id gives null, and so
     * does an unbound view, so callers check the result before using it.
     */
    private TextView getDiscountValueView(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsDiscountValue;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsDiscountValue;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsDiscountValue;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                return mTBEP1DiscountValue;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifDiscountValue;
            }
        }

        return null;
    }

    /**
     * This helper and the two after it return null for "ext_pack1_product", so onProductError
     * skips the manual-trial views for that card.
     */
    private ViewGroup getStartManualTrialButton(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsStartManualTrialButton;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsStartManualTrialButton;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsStartManualTrialButton;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                // The extension pack has no manual trial views
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifStartManualTrialButton;
            }
        }

        return null;
    }

    private TextView getStartManualTrialEndDate(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsStartManualTrialEndDate;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsStartManualTrialEndDate;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsStartManualTrialEndDate;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                // The extension pack has no manual trial views
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifStartManualTrialEndDate;
            }
        }

        return null;
    }

    private ViewGroup getStartManualTrialEndContainer(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsStartManualTrialEndContainer;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsStartManualTrialEndContainer;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsStartManualTrialEndContainer;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                // The extension pack has no manual trial views
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifStartManualTrialEndContainer;
            }
        }

        return null;
    }

    private TextView getOnePayTip(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsOnePayTip;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsOnePayTip;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsOnePayTip;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                return mTBEP1OnePayTip;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifOnePayTip;
            }
        }

        return null;
    }

    /**
     * onProductError uses this as the signal that a card exists. When it returns null, the price,
     * "N/A" and clickability steps are skipped.
     */
    private TextView getPriceButton(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsPriceButton;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsPriceButton;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsPriceButton;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                return mTBEP1PriceButton;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifPriceButton;
            }
        }

        return null;
    }

    private TextView getPriceCurrency(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsPriceCurrency;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsPriceCurrency;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsPriceCurrency;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                return mTBEP1PriceCurrency;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifPriceCurrency;
            }
        }

        return null;
    }

    /**
     * Shared by setupPurchaseClick and onProductError. A null return there skips both the click
     * wiring and the switch between the purchase and purchased buttons.
     */
    private ViewGroup getPurchaseButton(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsPurchaseButton;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsPurchaseButton;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsPurchaseButton;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                return mTBEP1PurchaseButton;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifPurchaseButton;
            }
        }

        return null;
    }

    private ViewGroup getPurchasedButton(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsPurchasedButton;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsPurchasedButton;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsPurchasedButton;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                return mTBEP1PurchasedButton;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifPurchasedButton;
            }
        }

        return null;
    }

    private TextView getSavingsValue(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsSavingsValue;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsSavingsValue;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsSavingsValue;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                return mTBEP1SavingsValue;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifSavingsValue;
            }
        }

        return null;
    }

    /**
     * Used only by setupSeeMoreClick. All five products have a see-more view, so only an unknown
     * id or an unbound view gives null.
     */
    private TextView getSeeMoreView(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsSeeMore;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsSeeMore;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsSeeMore;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                return mTBEP1SeeMore;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifSeeMore;
            }
        }

        return null;
    }


    /**
     * Used by onProductError for the free-trial tip. The ext_pack1 card has one even though it has
     * no manual-trial views.
     */
    private TextView getTrialTipView(String productId) {
        if (productId != null) {
            if(productId.equalsIgnoreCase("ctsg_product_1")) {
                return mCopySignalsTrialTip;
            } else if(productId.equalsIgnoreCase("ctme_product_1")) {
                return mCopyExpertsTrialTip;
            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                return mTradingBotsTrialTip;
            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                return mTBEP1TrialTip;
            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                return mOrdNotifTrialTip;
            }
        }

        return null;
    }
}
