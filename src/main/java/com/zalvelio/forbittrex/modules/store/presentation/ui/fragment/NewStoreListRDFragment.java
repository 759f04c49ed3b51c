/*
 * Renders a store screen for four purchasable products, each with a selector tab, and handles the
 * taps that go back to a StoreListPresenter. The presenter is created once the host activity
 * exists and then pushes data in through the CoinListView callbacks. showCoins decides which tabs
 * exist, and showList colours and selects them. onProductError fills the product card: title,
 * description, price, discount, referral box, purchase button and feature pager. Bound views are
 * nulled after onDestroy, so callbacks that can arrive late check a view before drawing. The
 * fields currentProduct and smallDevice carry state between renders: one avoids rebuilding the
 * pager, the other picks the layout and the price text sizes.
 */
package com.zalvelio.forbittrex.modules.store.presentation.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callbacks.CoinListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.common.domain.model.GenericError;
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProduct;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinProductFeatureItem;
import com.zalvelio.forbittrex.modules.settings.domain.model.CoinStatus;
import com.zalvelio.forbittrex.modules.settings.domain.model.ReferralItem;

import adapter.FeatureWithVideoAdapter;

import app.ui.base.ToggleAwareFragment;

import app.presenter.StoreListPresenter;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

import app.util.MarketFormatUtils;
import app.util.DialogHelper3;

/**
 * Fragment acting as the store view: lifecycle events and button taps go to the presenter, and the
 * presenter calls back through the CoinListView methods to redraw the card and the tabs.
 */
public class NewStoreListRDFragment extends ToggleAwareFragment implements CoinListView {

    /**
     * The views below are bound by ButterKnife.bind in onCreateView and released by unbind in
     * onDestroy, which sets them back to null; that is why onProductError, showSubtitle and
     * showList test one of them before drawing.
     */
    @BindView(R.id.profileView)
    View mProfileView;

    @BindView(R.id.profileUserEmail)
    TextView mProfileUserEmail;

    @BindView(R.id.manageSubsButton)
    TextView mManageSubsButton;

    /**
     * Tab for the product id "ctme_product_1"; showCoins shows it only when that id is in the
     * list, and showList selects it when that id is current.
     */
    @BindView(R.id.ralvoVoContainer)
    ViewGroup mRalvoVoContainer;

    /**
     * Tab for the product id "trading_bot_product"; showList also selects this tab when the
     * current id is non-null but matches none of the four known ids.
     */
    @BindView(R.id.renteNixContainer)
    ViewGroup mRenteNixContainer;

    @BindView(R.id.extPack1Container)
    ViewGroup mExtPack1Container;

    @BindView(R.id.ordNotifContainer)
    ViewGroup mOrdNotifContainer;

    @BindView(R.id.extPack1SelectorTitle)
    TextView mExtPack1SelectorTitle;

    @BindView(R.id.renteNixSelectorTitle)
    TextView mRenteNixSelectorTitle;

    @BindView(R.id.ralvoVoSelectorTitle)
    TextView mRalvoVoSelectorTitle;

    @BindView(R.id.ordNotifSelectorTitle)
    TextView mOrdNotifSelectorTitle;

    @BindView(R.id.ctProductName)
    TextView mCTProductName;

    @BindView(R.id.ctDescription)
    TextView mCTDescription;

    @BindView(R.id.priceValueContainer)
    ViewGroup mPriceValueContainer;

    @BindView(R.id.tbProductName)
    TextView mTBProductName;

    @BindView(R.id.tbDescription)
    TextView mTBDescription;

    @BindView(R.id.extPack1ProductName)
    TextView mExtPack1ProductName;

    @BindView(R.id.extPack1Description)
    TextView mExtPack1Description;

    @BindView(R.id.ordNotifProductName)
    TextView mOrdNotifProductName;

    @BindView(R.id.ordNotifDescription)
    TextView mOrdNotifDescription;

    @BindView(R.id.priceCurrencySymbol)
    TextView mPriceCurrencySymbol;

    @BindView(R.id.priceValue)
    TextView mPriceValue;

    @BindView(R.id.priceValueDecimals)
    TextView mPriceValueDecimals;

    @BindView(R.id.priceCurrency)
    TextView mPriceCurrency;

    @BindView(R.id.purchaseButton)
    TextView mPurchaseButton;

    @BindView(R.id.trialEndInfo)
    TextView mTrialEndInfo;

    @BindView(R.id.pager)
    ViewPager2 mPager;

    @BindView(R.id.indicator)
    CircleIndicator3 mIndicator;

    @BindView(R.id.loadingView)
    ViewGroup mLoadingView;

    @BindView(R.id.loadingImage)
    ImageView mLoadingImage;

    @BindView(R.id.referralView)
    ViewGroup mReferralView;

    @BindView(R.id.discountValue)
    TextView mDiscountValue;

    @BindView(R.id.referralStatusImage)
    ImageView mReferralStatusImage;

    /**
     * Referral code entry; losing focus submits its text to presenter.validateAndPurchase, and
     * each onProductError call rewrites its text from the referralCode argument.
     */
    @BindView(R.id.referralValue)
    EditText mReferralValue;

    @BindView(R.id.newDiscountValueContainer)
    ViewGroup mNewDiscountValueContainer;

    @BindView(R.id.newDiscountValue1)
    TextView mNewDiscountValue1;

    @BindView(R.id.newDiscountValue2)
    TextView mNewDiscountValue2;

    /**
     * Row holding the monthly and one-pay buttons; it is only ever hidden here, in the error
     * branch of onProductError.
     */
    @BindView(R.id.periodSelector)
    ViewGroup mPeriodSelector;

    @BindView(R.id.purchaseView)
    ViewGroup mPurchaseView;

    @BindView(R.id.periodSeparator)
    TextView mPeriodSeparator;

    @BindView(R.id.periodInfo)
    ImageView mPeriodInfo;

    @BindView(R.id.monthlyButton)
    TextView mMonthlyButton;

    @BindView(R.id.onePayButton)
    TextView mOnePayButton;

    @BindView(R.id.periodMonthTime)
    TextView mPeriodMonthTime;

    @BindView(R.id.periodOneTime)
    TextView mPeriodOneTime;

    /**
     * Created in onActivityCreated; the tab handlers, onPause, onResume, onHiddenHook and
     * onCreateOptionsMenu call it without a null check, so they rely on that call having run
     * first.
     */
    private StoreListPresenter presenter;
    private MainRDActivity activity;
    /**
     * Looked up in onCreateOptionsMenu and null until then; showSubtitle makes it visible only if
     * the menu already exists.
     */
    private MenuItem logoutMenuItem;
    /**
     * Mirrors the hidden flag last seen by onHiddenChanged; while true, onCreateOptionsMenu leaves
     * the menu uninflated.
     */
    private boolean hiddenState;
    /**
     * Returned by ButterKnife.bind and used once in onDestroy to release the bound views.
     */
    private Unbinder unbinder;

    private boolean flagOne = false;
    private boolean flagTwo = false;

    /**
     * Product drawn by the last onProductError call; its id is compared with the next product's so
     * the feature pager is rebuilt only when the product changes.
     */
    private CoinProduct currentProduct = null;
    /**
     * Read from the "smallDevice" argument in onCreate; it picks the compact layout and the
     * smaller auto-size ranges for the price.
     */
    private boolean smallDevice = false;

    /**
     * Despite its name, this draws the whole product card for one product and one purchase type
     * ("inapp" or "subs", matched case-insensitively). It sets the period buttons, referral box,
     * title and description, price split into whole and fraction parts, discount and purchase
     * button state, and rebuilds the feature pager on a product change. A non-null error is
     * applied last and hides the period and description views, leaving the purchase button
     * disabled. Called again for each product switch or referral check, so every view it touches
     * is set for each case and not left from the last render.
     */
    @Override
    public void onProductError(CoinProduct product, String purchaseType, String referralCode, GenericError error) {
        // A null product or type draws nothing; a null mPeriodSeparator means the views are
        // unbound, so the call is ignored instead of writing to released views.
        if(product != null && purchaseType != null && mPeriodSeparator != null) {

            // The period buttons follow which statuses the product carries: both shows both with
            // the separator, one shows just that button, and neither leaves the buttons as the
            // last render set them.
            if(product.hasInAppStatus() && product.hasSubsStatus()) {

                mPeriodSeparator.setVisibility(View.VISIBLE);
                mMonthlyButton.setVisibility(View.VISIBLE);
                mOnePayButton.setVisibility(View.VISIBLE);
                mPeriodInfo.setVisibility(View.GONE);
                // The listener is attached on each render while the info icon is set GONE here;
                // when tapped, it inflates a small popup with the period explanation anchored
                // under the icon.
                mPeriodInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final PopupWindow popupWindow = new PopupWindow(context);
                        LayoutInflater layoutInflater = (LayoutInflater) context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        View coinTypeFilterLayout = layoutInflater.inflate(R.layout.popup_content_rd, null);

                        popupWindow.setContentView(coinTypeFilterLayout);
                        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Outside-touchable and focusable together let a tap outside the popup or
                        // the back key close it.
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setFocusable(true);

                        String text = context.getString(R.string.period_info_text);

                        TextView periodInfo = coinTypeFilterLayout.findViewById(R.id.info);
                        periodInfo.setText(text);

                        // A background is set so the popup has something to draw and outside
                        // touches are delivered to dismiss it.
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());

                        popupWindow.showAsDropDown(mPeriodInfo);
                    }
                });
            } else if(product.hasInAppStatus()) {
                mPeriodSeparator.setVisibility(View.GONE);
                mMonthlyButton.setVisibility(View.GONE);
                mOnePayButton.setVisibility(View.VISIBLE);
                mPeriodInfo.setVisibility(View.GONE);
            } else if(product.hasSubsStatus()) {
                mPeriodSeparator.setVisibility(View.GONE);
                mMonthlyButton.setVisibility(View.VISIBLE);
                mOnePayButton.setVisibility(View.GONE);
                mPeriodInfo.setVisibility(View.GONE);
            }

            // The active period is drawn in the primary text colour and the other in the disabled
            // colour; any type other than "inapp" highlights the monthly button.
            if(purchaseType.equalsIgnoreCase("inapp")) {
                mMonthlyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.disabledButtonTextColor));
                mOnePayButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
            } else {
                mMonthlyButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                mOnePayButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.disabledButtonTextColor));
            }

            CoinStatus coinStatus = null;

            // coinStatus holds the price data for the chosen period; a type other than "inapp" or
            // "subs" leaves it null and the no-status branch below draws only the plain product
            // title.
            if(purchaseType.equalsIgnoreCase("inapp")) {
                coinStatus = product.getInAppStatus();

                mPeriodMonthTime.setVisibility(View.GONE);
                mPeriodOneTime.setVisibility(View.VISIBLE);
            } else if(purchaseType.equalsIgnoreCase("subs")) {
                coinStatus = product.getSubsStatus();

                mPeriodMonthTime.setVisibility(View.VISIBLE);
                mPeriodOneTime.setVisibility(View.GONE);
            }

            // Defaults used when no price is parsed: an empty main part hides the price views
            // later, and "00" is the fraction text shown only if isDecimalsAllowed turns true.
            String integerPart = "00";
            String mainCurrencyPrice = "";

            ReferralItem referralItem = null;

            boolean isDecimalsAllowed = false;
            boolean hasFreeTrial = false;

            if(coinStatus != null) {
                // The referral box appears only for products that allow referrals; an active
                // product hides it along with the discount note, because there is nothing left to
                // buy.
                if(product.isReferralAvailable()) {
                    referralItem = coinStatus.getReferralItem();

                    if (product.isActive()) {
                        hideReferralView();
                        mDiscountValue.setVisibility(View.GONE);
                    } else {
                        showReferralView();

                        // The status icon shows only after a code was entered: a tick when the
                        // status for this period came back with a referral item, a cross when it
                        // did not.
                        if(referralCode != null && !referralCode.isEmpty()) {
                            if(coinStatus.hasReferralItem()) {
                                mReferralStatusImage.setImageResource(R.drawable.green_tick);
                            } else {
                                mReferralStatusImage.setImageResource(R.drawable.red_cross);
                            }

                            mReferralStatusImage.setVisibility(View.VISIBLE);
                        } else {
                            mReferralStatusImage.setVisibility(View.GONE);
                        }

                        // With a discount string of "20", the note reads the formatted
                        // store_discount_applied_title wrapped in parentheses, such as "(…20…)";
                        // an empty or missing discount hides the note.
                        if(referralItem != null && referralItem.getDiscount() != null && !referralItem.getDiscount().isEmpty()) {
                            mDiscountValue.setVisibility(View.VISIBLE);
                            String text = String.format(context.getString(R.string.store_discount_applied_title), referralItem.getDiscount());
                            text = "(" + text + ")";
                            mDiscountValue.setText(text);
                        } else {
                            mDiscountValue.setVisibility(View.GONE);
                        }
                    }
                } else {
                    hideReferralView();
                }

                // Title priority rises from the product's own title, to a non-empty title on the
                // period status, to a non-empty title on the referral item, so a referral can
                // rename the offer.
                String targetProduct = product.getProductId();
                String productName = product.getTitle();

                String pName = coinStatus.getTitle();

                if(pName != null && !pName.isEmpty()) {
                    productName = pName;
                }

                if(referralItem != null && referralItem.getTitle() != null && !referralItem.getTitle().isEmpty()) {
                    productName = referralItem.getTitle();
                }

                // The product id decides which of the four title views shows the text; the other
                // three are hidden, and an id outside these four leaves all four as they were.
                if(targetProduct.equalsIgnoreCase("ctme_product_1")) {
                    mCTProductName.setText(productName);

                    mCTProductName.setVisibility(View.VISIBLE);
                    mTBProductName.setVisibility(View.GONE);
                    mExtPack1ProductName.setVisibility(View.GONE);
                    mOrdNotifProductName.setVisibility(View.GONE);
                } else if(targetProduct.equalsIgnoreCase("trading_bot_product")) {
                    mTBProductName.setText(productName);

                    mCTProductName.setVisibility(View.GONE);
                    mTBProductName.setVisibility(View.VISIBLE);
                    mExtPack1ProductName.setVisibility(View.GONE);
                    mOrdNotifProductName.setVisibility(View.GONE);
                } else if(targetProduct.equalsIgnoreCase("ext_pack1_product")) {
                    mExtPack1ProductName.setText(productName);

                    mCTProductName.setVisibility(View.GONE);
                    mTBProductName.setVisibility(View.GONE);
                    mExtPack1ProductName.setVisibility(View.VISIBLE);
                    mOrdNotifProductName.setVisibility(View.GONE);
                } else if(targetProduct.equalsIgnoreCase("ord_notif_product")) {
                    mOrdNotifProductName.setText(productName);

                    mCTProductName.setVisibility(View.GONE);
                    mTBProductName.setVisibility(View.GONE);
                    mExtPack1ProductName.setVisibility(View.GONE);
                    mOrdNotifProductName.setVisibility(View.VISIBLE);
                }

                // Description uses the same priority as the title: product, then period status,
                // then referral item, each replacing the one before only when non-empty.
                String description = product.getDescription();

                String pDesc = coinStatus.getDescription();

                if(pDesc != null && !pDesc.isEmpty()) {
                    description = pDesc;
                }

                if(referralItem != null && referralItem.getDescription() != null && !referralItem.getDescription().isEmpty()) {
                    description = referralItem.getDescription();
                }

                // With no description at all, every description view is hidden so text from a
                // previous product cannot remain on screen.
                if(description != null && !description.isEmpty()) {
                    if(targetProduct.equalsIgnoreCase("ctme_product_1")) {
                        mCTDescription.setText(description);

                        mCTDescription.setVisibility(View.VISIBLE);
                        mTBDescription.setVisibility(View.GONE);
                        mExtPack1Description.setVisibility(View.GONE);
                        mOrdNotifDescription.setVisibility(View.GONE);
                    } else if(targetProduct.equalsIgnoreCase("trading_bot_product")) {
                        mTBDescription.setText(description);

                        mCTDescription.setVisibility(View.GONE);
                        mTBDescription.setVisibility(View.VISIBLE);
                        mExtPack1Description.setVisibility(View.GONE);
                        mOrdNotifDescription.setVisibility(View.GONE);
                    } else if(targetProduct.equalsIgnoreCase("ext_pack1_product")) {
                        mExtPack1Description.setText(description);

                        mCTDescription.setVisibility(View.GONE);
                        mTBDescription.setVisibility(View.GONE);
                        mExtPack1Description.setVisibility(View.VISIBLE);
                        mOrdNotifDescription.setVisibility(View.GONE);
                    } else if(targetProduct.equalsIgnoreCase("ord_notif_product")) {
                        mOrdNotifDescription.setText(description);

                        mCTDescription.setVisibility(View.GONE);
                        mTBDescription.setVisibility(View.GONE);
                        mExtPack1Description.setVisibility(View.GONE);
                        mOrdNotifDescription.setVisibility(View.VISIBLE);
                    }
                } else {
                    mCTDescription.setVisibility(View.GONE);
                    mTBDescription.setVisibility(View.GONE);
                    mExtPack1Description.setVisibility(View.GONE);
                    mOrdNotifDescription.setVisibility(View.GONE);
                }

                // A currency symbol wins over the currency code; the code is shown only when the
                // symbol is missing or empty, and with neither, both currency views are hidden.
                String ppriceCurrencySymbol = coinStatus.getCurrency();

                if(ppriceCurrencySymbol == null || ppriceCurrencySymbol.isEmpty()) {
                    String ppriceCurrency = coinStatus.getCurrencyCode();

                    if(ppriceCurrency != null && !ppriceCurrency.isEmpty()) {
                        mPriceCurrency.setText(ppriceCurrency);
                        mPriceCurrency.setVisibility(View.VISIBLE);
                    } else {
                        mPriceCurrency.setVisibility(View.GONE);
                    }

                    mPriceCurrencySymbol.setVisibility(View.GONE);
                } else {
                    mPriceCurrencySymbol.setText(ppriceCurrencySymbol);
                    mPriceCurrencySymbol.setVisibility(View.VISIBLE);
                    mPriceCurrency.setVisibility(View.GONE);
                }

                // Micros are millionths of the price unit: 4990000 / 1000000f gives about 4.99,
                // and the division is done in float before widening to double.
                double pprice = (double)(coinStatus.getPriceAmountMicros() / (float)1000000);

                // A zero or negative price leaves mainCurrencyPrice empty, which later hides the
                // price, symbol and period labels, and it also hides the discount row.
                if(pprice > 0) {
                    // %.2f follows the default locale, so the fraction separator may be a dot or a
                    // comma, and both branches below handle it.
                    mainCurrencyPrice = String.format("%.2f", pprice);

                    // With both separators present the decimals stay hidden
                    if(!mainCurrencyPrice.contains(".") || !mainCurrencyPrice.contains(",")) {
                        // Comma locale: "4,99" splits into "4" and "99"; the whole part becomes
                        // the main price and "99" becomes the smaller fraction text.
                        if(mainCurrencyPrice.contains(",")) {
                            String[] vals = mainCurrencyPrice.split(",");

                            if(vals.length == 2) {
                                integerPart = vals[1];

                                if(integerPart.length() <= 2) {
                                    mainCurrencyPrice = vals[0];
                                    isDecimalsAllowed = true;
                                }
                            }
                        } else {
                            // Dot locale: "4.99" splits on the escaped dot into "4" and "99" in
                            // the same way; without a fraction the price is cleared and hidden.
                            String[] vals = mainCurrencyPrice.split("\\.");

                            if(vals.length < 2) {
                                isDecimalsAllowed = false;
                                mainCurrencyPrice = "";
                                integerPart = "00";
                            } else if(vals.length == 2) {
                                integerPart = vals[1];

                                // Only a fraction of up to two digits enables the separate
                                // decimals view; a longer one leaves the full formatted string as
                                // the main price.
                                if(integerPart.length() <= 2) {
                                    mainCurrencyPrice = vals[0];
                                    isDecimalsAllowed = true;
                                }
                            }
                        }
                    }

                    boolean hasDiscount = coinStatus.hasDiscount();

                    // The struck-through pre-discount price appears only for a product not yet
                    // active whose period status reports a discount.
                    if(hasDiscount && !product.isActive()) {
                        mNewDiscountValue2.setPaintFlags(mNewDiscountValue2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        mNewDiscountValueContainer.setVisibility(View.VISIBLE);

                        // The discount text is shown as a negative percent, so a discount text of
                        // "20" is drawn as "-20%".
                        String discountValuePercentage = "-" + coinStatus.getDiscountText() + "%";
                        mNewDiscountValue1.setText(discountValuePercentage);

                        // The discounted price and the kept fraction go to
                        // MarketFormatUtils.divide; as a plain quotient, 4.00 with rate 0.20 gives
                        // 4.00 / 0.80 = 5.00, drawn struck through.
                        double newPrice = MarketFormatUtils.divide(pprice, 1.0 - coinStatus.getDiscountRate());

                        String strPPrice = String.format("%.2f", newPrice) + ppriceCurrencySymbol;
                        mNewDiscountValue2.setText(strPPrice);
                    } else {
                        mNewDiscountValueContainer.setVisibility(View.GONE);
                    }
                } else {
                    mNewDiscountValueContainer.setVisibility(View.GONE);
                }

                // The trial flag is read only when a period status exists; otherwise it stays
                // false and the button offers a plain subscription.
                hasFreeTrial = coinStatus.hasFreeTrialPeriod();
            } else {
                mReferralView.setVisibility(View.GONE);

                String targetProduct = product.getProductId();
                String productName = product.getTitle();

                if(targetProduct.equalsIgnoreCase("ctme_product_1")) {
                    mCTProductName.setText(productName);

                    mCTProductName.setVisibility(View.VISIBLE);
                    mTBProductName.setVisibility(View.GONE);
                    mExtPack1ProductName.setVisibility(View.GONE);
                    mOrdNotifProductName.setVisibility(View.GONE);
                } else if(targetProduct.equalsIgnoreCase("trading_bot_product")) {
                    mTBProductName.setText(productName);

                    mCTProductName.setVisibility(View.GONE);
                    mTBProductName.setVisibility(View.VISIBLE);
                    mExtPack1ProductName.setVisibility(View.GONE);
                    mOrdNotifProductName.setVisibility(View.GONE);
                } else if(targetProduct.equalsIgnoreCase("ext_pack1_product")) {
                    mExtPack1ProductName.setText(productName);

                    mCTProductName.setVisibility(View.GONE);
                    mTBProductName.setVisibility(View.GONE);
                    mExtPack1ProductName.setVisibility(View.VISIBLE);
                    mOrdNotifProductName.setVisibility(View.GONE);
                } else if(targetProduct.equalsIgnoreCase("ord_notif_product")) {
                    mOrdNotifProductName.setText(productName);

                    mCTProductName.setVisibility(View.GONE);
                    mTBProductName.setVisibility(View.GONE);
                    mExtPack1ProductName.setVisibility(View.GONE);
                    mOrdNotifProductName.setVisibility(View.VISIBLE);
                }

                mCTDescription.setVisibility(View.GONE);
                mTBDescription.setVisibility(View.GONE);
                mExtPack1Description.setVisibility(View.GONE);
                mOrdNotifDescription.setVisibility(View.GONE);
            }

            // A one-time purchase counts as owned whether recorded by the product itself or by the
            // Play in-app flag; a monthly or annual Play subscription counts as a subscription.
            boolean isOwned = product.isPurchased() || product.isPurchasedGooglePlayInApp();
            boolean isSubscriptionOwned = product.isPurchasedGooglePlaySubs() || product.isPurchasedGooglePlayAnnualSubs();

            // A banned product always shows "not available" with a disabled button, whatever the
            // purchase type or ownership.
            if(product.isBanned()) {
                mPurchaseButton.setText(context.getString(R.string.not_available));
                mPurchaseButton.setEnabled(false);

                if(product.isActive() && !product.isBanned()) {
                    mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                } else {
                    mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryAlt2Color));
                }
            } else if(purchaseType.equalsIgnoreCase("inapp")) {
                if(isOwned) {
                    mPurchaseButton.setText(context.getString(R.string.purchased));
                    mPurchaseButton.setEnabled(false);

                    if(product.isActive() && !product.isBanned()) {
                        mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                    } else {
                        mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryAlt2Color));
                    }
                } else {
                    mPurchaseButton.setText(context.getString(R.string.purchase));
                    mPurchaseButton.setEnabled(true);
                    mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                }
            } else if(purchaseType.equalsIgnoreCase("subs")) {
                if(isOwned) {
                    String newMessage = context.getString(R.string.purchased);
                    newMessage += " (" + context.getString(R.string.one_pay) + ")";

                    mPurchaseButton.setText(newMessage);
                    mPurchaseButton.setEnabled(false);

                    if(product.isActive() && !product.isBanned()) {
                        mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                    } else {
                        mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryAlt2Color));
                    }
                } else if(isSubscriptionOwned) {
                    mPurchaseButton.setText(context.getString(R.string.subscribed));
                    mPurchaseButton.setEnabled(false);

                    if(product.isActive() && !product.isBanned()) {
                        mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                    } else {
                        mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryAlt2Color));
                    }
                } else {
                    if(hasFreeTrial) {
                        mPurchaseButton.setText(context.getString(R.string.start_trial));
                    } else {
                        mPurchaseButton.setText(context.getString(R.string.subscribe));
                    }

                    mPurchaseButton.setEnabled(true);
                    mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                }
            } else {
                mPurchaseButton.setEnabled(false);

                if(product.isActive() && !product.isBanned()) {
                    mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                } else {
                    mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryAlt2Color));
                }
            }

            // Subscription management and trial info are hidden for one-time, owned or banned
            // cases and shown for an open subscription; other types leave them as they were.
            if(purchaseType.equalsIgnoreCase("inapp") || isOwned || product.isBanned()) {
                mManageSubsButton.setVisibility(View.GONE);
                mTrialEndInfo.setVisibility(View.GONE);
            } else if(purchaseType.equalsIgnoreCase("subs")) {
                mManageSubsButton.setVisibility(View.VISIBLE);
                mTrialEndInfo.setVisibility(View.VISIBLE);
            }

            // Auto-size bounds follow the length of the main price part in sp with a 1 sp step.
            // For example, 129.99 leaves "129" (length 3) and takes the last branch: 24–30 sp on
            // small devices, 34–40 sp otherwise.
            if(smallDevice) {
                if (mainCurrencyPrice.length() > 6) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 16, 30,
                            1, TypedValue.COMPLEX_UNIT_SP);
                } else if (mainCurrencyPrice.length() > 5) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 18, 30,
                            1, TypedValue.COMPLEX_UNIT_SP);
                } else if (mainCurrencyPrice.length() > 4) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 26, 30,
                            1, TypedValue.COMPLEX_UNIT_SP);
                } else if (mainCurrencyPrice.length() > 3) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 24, 30,
                            1, TypedValue.COMPLEX_UNIT_SP);
                } else {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 24, 30,
                            1, TypedValue.COMPLEX_UNIT_SP);
                }
            } else {
                if (mainCurrencyPrice.length() > 6) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 18, 40,
                            1, TypedValue.COMPLEX_UNIT_SP);
                } else if (mainCurrencyPrice.length() > 5) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 20, 40,
                            1, TypedValue.COMPLEX_UNIT_SP);
                } else if (mainCurrencyPrice.length() > 4) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 30, 40,
                            1, TypedValue.COMPLEX_UNIT_SP);
                } else if (mainCurrencyPrice.length() > 3) {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 32, 40,
                            1, TypedValue.COMPLEX_UNIT_SP);
                } else {
                    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(mPriceValue, 34, 40,
                            1, TypedValue.COMPLEX_UNIT_SP);
                }
            }

            // An empty main price hides the value, decimals, symbol and both period labels
            // together, so no currency or period text floats without a number.
            if(!mainCurrencyPrice.isEmpty()) {
                mPriceValue.setText(mainCurrencyPrice);
                mPriceValue.setVisibility(View.VISIBLE);

                if(isDecimalsAllowed) {
                    mPriceValueDecimals.setText(integerPart);
                    mPriceValueDecimals.setVisibility(View.VISIBLE);
                } else {
                    mPriceValueDecimals.setVisibility(View.GONE);
                }
            } else {
                mPriceValue.setVisibility(View.GONE);
                mPriceValueDecimals.setVisibility(View.GONE);

                mPriceCurrencySymbol.setVisibility(View.GONE);

                mPeriodMonthTime.setVisibility(View.GONE);
                mPeriodOneTime.setVisibility(View.GONE);
            }

            // With no previous product the id is "", so the first render always builds the pager;
            // later renders rebuild it only when the product id changes, which keeps the user's
            // page.
            String productId = "";

            if(currentProduct != null) {
                productId = currentProduct.getProductId();
            }

            if(!productId.equalsIgnoreCase(product.getProductId())) {
                FeatureWithVideoAdapter adapter = new FeatureWithVideoAdapter(context, product, smallDevice);
                // Feature taps go to the presenter, which opens the item's link or video.
                adapter.setListener(new FeatureWithVideoAdapter.FeatureWithVideoListener() {
                    @Override
                    public void onMoreInfoClick(CoinProductFeatureItem item) {
                        NewStoreListRDFragment.this.presenter.openFeatureLink(item);
                    }

                    @Override
                    public void onVideoClick(CoinProductFeatureItem item) {
                        NewStoreListRDFragment.this.presenter.openFeatureVideo(item);
                    }
                });
                mPager.setAdapter(adapter);

                if(product.getFeatureItems() != null && !product.getFeatureItems().isEmpty()) {
                    // ViewPager2 keeps its pages in an inner RecyclerView as its first child;
                    // padding that view changes how the pages sit inside the pager.
                    RecyclerView recyclerView = (RecyclerView) mPager.getChildAt(0);

                    if(product.getFeatureItems().size() > 1) {
                        // With several features, 20 px on the left and 60 px on the right with
                        // clipping off lets the next page peek in; a single feature gets only the
                        // left inset.
                        recyclerView.setPadding(20, 0, 60, 0);
                        recyclerView.setClipToPadding(false);
                    } else {
                        recyclerView.setPadding(20, 0, 0, 0);
                    }
                }

                // The dot indicator is reattached after each new adapter so its count matches the
                // new pages.
                mIndicator.setViewPager(mPager);
            }


            // Stored after the comparison above so the next render compares against this product.
            currentProduct = product;

            String referralCodeText = "";

            // A null referral code shows as an empty field instead of the text "null".
            if(referralCode != null) {
                referralCodeText = referralCode;
            }

            mReferralValue.setText(referralCodeText);

            // Listeners are replaced on each render. Pressing Done clears focus and hides the
            // keyboard, and the focus loss then triggers the focus listener below.
            mReferralValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        mReferralValue.clearFocus();

                        MarketFormatUtils.hideKeyboard(getActivity(), mReferralValue);

                        return true;
                    }

                    return false;
                }
            });

            mReferralValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Only losing focus submits; the field's current text, even if empty, goes to
                    // presenter.validateAndPurchase.
                    if(!b) {
                        String referralCode = mReferralValue.getText().toString();

                        presenter.validateAndPurchase(referralCode);
                    }
                }
            });

            // An owned subscription blanks the price texts and makes the month label INVISIBLE,
            // which keeps its space so the layout does not shift.
            if(purchaseType.equalsIgnoreCase("subs") && isSubscriptionOwned) {
                mPriceCurrencySymbol.setText("");
                mPriceValue.setText("");
                mPriceValueDecimals.setText("");
                mPeriodMonthTime.setVisibility(View.INVISIBLE);
            } else if(purchaseType.equalsIgnoreCase("subs")) {
                mPeriodMonthTime.setVisibility(View.VISIBLE);
            }

            // Applied last so it overrides anything above: the period row and labels, all
            // descriptions, trial info and management link are hidden, and the purchase button is
            // disabled and greyed.
            if(error != null) {
                mPeriodSelector.setVisibility(View.GONE);
                mMonthlyButton.setVisibility(View.GONE);
                mOnePayButton.setVisibility(View.GONE);
                mPeriodSeparator.setVisibility(View.GONE);
                mPeriodMonthTime.setVisibility(View.GONE);
                mPeriodOneTime.setVisibility(View.GONE);

                mCTDescription.setVisibility(View.GONE);
                mTBDescription.setVisibility(View.GONE);
                mExtPack1Description.setVisibility(View.GONE);
                mOrdNotifDescription.setVisibility(View.GONE);

                mTrialEndInfo.setVisibility(View.GONE);
                mManageSubsButton.setVisibility(View.GONE);

                mPurchaseButton.setEnabled(false);
                mPurchaseButton.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryAlt2Color));
            }
        }
    }

    /**
     * Shows a tab only for product ids present in the list, then hands the same list and current
     * id to showList for colours and selection; the list is expected to hold CoinProduct items.
     */
    @Override
    public void showCoins(ArrayList items, String productId) {
        boolean hasCTProduct = false;
        boolean hasTBProduct = false;
        boolean hasExtPack1Product = false;
        boolean hasOrdNotifProduct = false;

        for(CoinProduct bItem : (ArrayList<CoinProduct>) items) {
            if(bItem.getProductId().equalsIgnoreCase("ctme_product_1")) {
                hasCTProduct = true;

            } else if(bItem.getProductId().equalsIgnoreCase("trading_bot_product")) {
                hasTBProduct = true;

            } else if(bItem.getProductId().equalsIgnoreCase("ext_pack1_product")) {
                hasExtPack1Product = true;

            } else if(bItem.getProductId().equalsIgnoreCase("ord_notif_product")) {
                hasOrdNotifProduct = true;
            }
        }

        // Each tab is set visible or gone on every call, so a product dropped from a later list
        // also loses its tab.
        if(hasCTProduct) {
            mRalvoVoContainer.setVisibility(View.VISIBLE);
        } else {
            mRalvoVoContainer.setVisibility(View.GONE);
        }

        if(hasTBProduct) {
            mRenteNixContainer.setVisibility(View.VISIBLE);
        } else {
            mRenteNixContainer.setVisibility(View.GONE);
        }

        if(hasExtPack1Product) {
            mExtPack1Container.setVisibility(View.VISIBLE);
        } else {
            mExtPack1Container.setVisibility(View.GONE);
        }

        if(hasOrdNotifProduct) {
            mOrdNotifContainer.setVisibility(View.VISIBLE);
        } else {
            mOrdNotifContainer.setVisibility(View.GONE);
        }

        this.showList(items, productId);
    }

    /**
     * Shows the title text in a message dialog headed as a purchase error; skipped when no context
     * is available.
     */
    @Override
    public void showTitle(String title) {
        if(this.context != null) {
            DialogHelper3.showMessageDialog(this.context, context.getString(R.string.error_purchasing), title, false);
        }
    }

    /**
     * Shows the hint text in a general error dialog, with the same context guard.
     */
    @Override
    public void showHint(String hint) {
        if(this.context != null) {
            DialogHelper3.showMessageDialog(this.context, context.getString(R.string.error), hint, false);
        }
    }

    /**
     * Reveals the profile row with the given text as the user's email and shows the logout menu
     * entry if the menu has already been built.
     */
    @Override
    public void showSubtitle(String subtitle) {
        if(mProfileView != null) {
            mProfileView.setVisibility(View.VISIBLE);
            mProfileUserEmail.setText(subtitle);

            if(logoutMenuItem != null) {
                logoutMenuItem.setVisible(true);
            }
        }
    }

    @Override
    public void showProgress() {
        if(mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        if(mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both referral helpers null-check the view, since they are also called from rendering code
     * that may run after unbinding.
     */
    public void hideReferralView() {
        if(mReferralView != null) {
            mReferralView.setVisibility(View.GONE);
        }
    }

    public void showReferralView() {
        if(mReferralView != null) {
            mReferralView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs before any presenter call: it takes the host as MainRDActivity, applies the app locale
     * to its base context, then creates the presenter and lets it restore state. A host of another
     * type fails at the cast.
     */
    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);

        this.activity = (MainRDActivity) getActivity();
        MarketFormatUtils.applyAppLocale(this.activity.getBaseContext());

        this.presenter = new StoreListPresenter(this, context, this.activity, this);
        this.presenter.onRestore();

        hiddenState = false;
    }

    /**
     * Each tab handler only tells the presenter which product to select; the presenter then calls
     * back to redraw the card and tabs.
     */
    @OnClick(R.id.ralvoVoContainer)
    public void onRalvoVoTabClicked() {
        this.presenter.selectCtmeProduct();
    }

    /**
     * Reads smallDevice here because onCreateView, which runs later, chooses the layout from it; a
     * missing argument leaves it false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null) {
            smallDevice = args.getBoolean("smallDevice");
        }

        // Needed for onCreateOptionsMenu to be called at all.
        setHasOptionsMenu(true);
    }

    /**
     * The store menu replaces the current menu only while the fragment is attached to its activity
     * and not hidden. The logout item is looked up either way and may be null, and
     * presenter.onStart runs on each menu build, so the presenter must already exist.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if(this.activity != null) {
            if(inflater != null && !hiddenState) {
                menu.clear();
                inflater.inflate(R.menu.store_fragment_menu, menu);
            }
        }

        logoutMenuItem = menu.findItem(R.id.logout);

        this.presenter.onStart();
    }

    /**
     * The compact layout is used on small devices; getOrCreateView comes from the base class, and
     * the views are bound to the fields right after inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = null;

        if(smallDevice) {
            view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_new_store_list_sm_rd);
        } else {
            view = getOrCreateView(inflater, container, savedInstanceState, R.layout.fragment_new_store_list_rd);
        }

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The presenter is released, the views are unbound and so set to null, and only then is the
     * store refresh requested, in that order.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(this.presenter != null) {
            this.presenter.release();
        }
        if(unbinder != null) {
            unbinder.unbind();
        }

        if(this.presenter != null) {
            this.presenter.onStoreRefresh();
        }
    }

    @OnClick(R.id.extPack1Container)
    public void onExtPack1TabClicked() {
        this.presenter.selectExtPackProduct();
    }

    /**
     * Acts only on a real change in the hidden flag; becoming visible again resumes the presenter
     * so the store data is refreshed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(hiddenState != hidden) {
            hiddenState = hidden;

            if(!hiddenState) {
                if(presenter != null) {
                    presenter.onResume();
                }
            }
        }
    }

    /**
     * Opens subscription management; the button is shown only for an open subscription.
     */
    @OnClick(R.id.manageSubsButton)
    public void onManageSubsButtonClicked() {
        this.presenter.openSubscriptionManagement();
    }

    @OnClick(R.id.mediumButton)
    public void onMediumButtonClicked() {
        this.presenter.openMediumLink();
    }

    /**
     * The period buttons switch the card between subscription and one-time pricing through the
     * presenter, which then calls onProductError with the new type.
     */
    @OnClick(R.id.monthlyButton)
    public void onMonthlyButtonClicked() {
        this.presenter.showSubscriptions();
    }

    @OnClick(R.id.onePayButton)
    public void onOnePayButtonClicked() {
        this.presenter.showInApp();
    }

    @OnClick(R.id.ordNotifContainer)
    public void onOrdNotifTabClicked() {
        this.presenter.selectOrdNotifProduct();
    }

    /**
     * On pause the presenter's onDestroy is called; a later onResume only calls onResumeLog, and
     * presenter.onResume is called from onHiddenChanged and onHiddenHook.
     */
    @Override
    public void onPause() {
        super.onPause();

        this.presenter.onDestroy();
    }

    /**
     * Purchase taps are ignored by the disabled button in owned, banned and error states, so this
     * handler only fires for a purchase, trial or subscribe offer.
     */
    @OnClick(R.id.purchaseButton)
    public void onPurchaseButtonClicked() {
        this.presenter.onPurchaseClicked();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.presenter.onResumeLog();
    }

    @OnClick(R.id.renteNixContainer)
    public void onRenteNixTabClicked() {
        this.presenter.selectRenteNixProduct();
    }

    @OnClick(R.id.tutorialButton)
    public void onTutorialButtonClicked() {
        this.presenter.openManageSubscription();
    }

    @OnClick(R.id.webButton)
    public void onWebButtonClicked() {
        this.presenter.openStoreWebLink();
    }

    @OnClick(R.id.youtubeButton)
    public void onYoutubeButtonClicked() {
        this.presenter.openYoutubeLink();
    }

    /**
     * Tab colours and selection are applied on the main thread through a Handler, so the presenter
     * may call this from any thread; nothing happens without a context.
     */
    @Override
    public void showList(final ArrayList products, final String productId) {
        if(this.context != null) {
            new Handler(this.context.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    // The check on one bound view stands for all of them: if it is null the
                    // fragment has been unbound and the posted work does nothing.
                    if(mRenteNixSelectorTitle != null) {

                        if(products != null) {
                            // Each known product's tab title turns green when it is active and not
                            // banned, and red otherwise; unknown ids are skipped.
                            for(CoinProduct bItem : (ArrayList<CoinProduct>) products) {
                                if(bItem.getProductId().equalsIgnoreCase("ctme_product_1")) {
                                    if(bItem.isActive() && !bItem.isBanned()) {
                                        mRalvoVoSelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                                    } else {
                                        mRalvoVoSelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                                    }
                                } else if(bItem.getProductId().equalsIgnoreCase("trading_bot_product")) {
                                    if(bItem.isActive() && !bItem.isBanned()) {
                                        mRenteNixSelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                                    } else {
                                        mRenteNixSelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                                    }
                                } else if(bItem.getProductId().equalsIgnoreCase("ext_pack1_product")) {
                                    if(bItem.isActive() && !bItem.isBanned()) {
                                        mExtPack1SelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                                    } else {
                                        mExtPack1SelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                                    }
                                } else if(bItem.getProductId().equalsIgnoreCase("ord_notif_product")) {
                                    if(bItem.isActive() && !bItem.isBanned()) {
                                        mOrdNotifSelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen));
                                    } else {
                                        mOrdNotifSelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed));
                                    }
                                }
                            }
                        }

                        // Selection runs after the colour loop so the selected tab's title ends in
                        // the primary colour and overrides the green or red set above; a null id
                        // leaves the selection as it was.
                        if(productId != null) {
                            if(productId.equalsIgnoreCase("ctme_product_1")) {
                                mRalvoVoContainer.setSelected(true);

                                mRenteNixContainer.setSelected(false);
                                mExtPack1Container.setSelected(false);
                                mOrdNotifContainer.setSelected(false);

                                mRalvoVoSelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                            } else if(productId.equalsIgnoreCase("trading_bot_product")) {
                                mRalvoVoContainer.setSelected(false);

                                mRenteNixContainer.setSelected(true);
                                mExtPack1Container.setSelected(false);
                                mOrdNotifContainer.setSelected(false);

                                mRenteNixSelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                            } else if(productId.equalsIgnoreCase("ext_pack1_product")) {
                                mRalvoVoContainer.setSelected(false);

                                mRenteNixContainer.setSelected(false);
                                mExtPack1Container.setSelected(true);
                                mOrdNotifContainer.setSelected(false);

                                mExtPack1SelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                            } else if(productId.equalsIgnoreCase("ord_notif_product")) {
                                mRalvoVoContainer.setSelected(false);

                                mRenteNixContainer.setSelected(false);
                                mExtPack1Container.setSelected(false);
                                mOrdNotifContainer.setSelected(true);

                                mOrdNotifSelectorTitle.setTextColor(MarketFormatUtils.resolveThemeColor(context, R.attr.textPrimaryColor));
                            } else {
                                // A non-null id matching none of the four products falls back to
                                // selecting the trading_bot_product tab without recolouring its
                                // title.
                                mRalvoVoContainer.setSelected(false);

                                mRenteNixContainer.setSelected(true);
                                mExtPack1Container.setSelected(false);
                                mOrdNotifContainer.setSelected(false);
                            }
                        }

                    }
                }
            });
        }

    }

    /**
     * Shows an attention dialog saying the trading bot product is needed; its button callback does
     * nothing, so the dialog only informs.
     */
    @Override
    public void onCancel() {
        DialogHelper3.showInfoDialog(this.context, context.getString(R.string.attention),
                context.getString(R.string.store_tb_pack1_trading_bot_needed), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                });
    }

    /**
     * Base-class hook: here it calls presenter.onStop, guarded because it may run before the
     * presenter exists.
     */
    @Override
    public void onShownHook() {
        if(this.presenter != null) {
            this.presenter.onStop();
        }
    }

    /**
     * Base-class hook that calls presenter.onResume without a null check, so it relies on
     * onActivityCreated having run.
     */
    @Override
    public void onHiddenHook() {
        this.presenter.onResume();
    }

}
