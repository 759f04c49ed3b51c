/*
 * Wraps one inflated store-list layout and holds a typed, final reference to every child view it
 * needs, so callers reach each view through a field instead of repeated id lookups. Control runs
 * from either inflate overload into bind, which looks up each required id in a fixed order under
 * the root and then passes all the found views to the private constructor. The first id that
 * cannot be found stops the lookup and ends in a NullPointerException naming that resource. The
 * loadingView child is not stored as a plain view but wrapped in its own
 * LoadingViewLayout2Binding. Once built, an instance never changes which views it points to.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvelio.forbittrex.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Instances come only from bind, so every field below refers to a view that was present under the
 * root at bind time. The fields are final, so a binding stays tied to the view tree it was made
 * from; inflating the layout again needs a new binding.
 */
public final class FragmentNewStoreListRdBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, unlike the child fields, which are public. Its
     * type is RelativeLayout because bind casts the root to that class before calling the
     * constructor.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomView;

    @NonNull
    public final RelativeLayout ralvoVoContainer;

    @NonNull
    public final TextView ralvoVoSelectorTitle;

    @NonNull
    public final RelativeLayout ralvoVoSelectorView;

    @NonNull
    public final TextView ctDescription;

    @NonNull
    public final TextView ctProductName;

    @NonNull
    public final TextView discountValue;

    /**
     * The extPack1, ordNotif, ralvoVo and renteNix prefixes each group a container, a selector
     * view and a title, and some groups add a product name and description. Each member is still a
     * separate required lookup in bind.
     */
    @NonNull
    public final RelativeLayout extPack1Container;

    @NonNull
    public final TextView extPack1Description;

    @NonNull
    public final TextView extPack1ProductName;

    @NonNull
    public final TextView extPack1SelectorTitle;

    @NonNull
    public final RelativeLayout extPack1SelectorView;

    /**
     * Typed as CircleIndicator3 from the circleindicator library. Wiring it to pager is left to
     * the code that uses this binding.
     */
    @NonNull
    public final CircleIndicator3 indicator;

    @NonNull
    public final TextView linkedEmailText;

    /**
     * Holds a nested binding object rather than a View; reach the underlying view through that
     * binding's own members.
     */
    @NonNull
    public final LoadingViewLayout2Binding loadingView;

    @NonNull
    public final TextView manageSubsButton;

    @NonNull
    public final ImageView mediumIcon;

    @NonNull
    public final RelativeLayout middleView;

    @NonNull
    public final TextView monthlyButton;

    @NonNull
    public final TextView moreInfoText;

    @NonNull
    public final RelativeLayout moreInfoView;

    @NonNull
    public final TextView newDiscountValue1;

    @NonNull
    public final TextView newDiscountValue2;

    @NonNull
    public final LinearLayout newDiscountValueContainer;

    @NonNull
    public final TextView onePayButton;

    @NonNull
    public final RelativeLayout ordNotifContainer;

    @NonNull
    public final TextView ordNotifDescription;

    @NonNull
    public final TextView ordNotifProductName;

    @NonNull
    public final TextView ordNotifSelectorTitle;

    @NonNull
    public final RelativeLayout ordNotifSelectorView;

    /**
     * Typed as ViewPager2, so callers can set an adapter or page callbacks on it directly without
     * a cast.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageView periodInfo;

    @NonNull
    public final TextView periodMonthTime;

    @NonNull
    public final TextView periodOneTime;

    @NonNull
    public final RelativeLayout periodSelector;

    @NonNull
    public final TextView periodSeparator;

    @NonNull
    public final RelativeLayout priceContainer;

    @NonNull
    public final TextView priceCurrency;

    @NonNull
    public final RelativeLayout priceCurrencyContainer;

    @NonNull
    public final TextView priceCurrencySymbol;

    /**
     * The price is spread over separate TextViews for the whole value, the decimals, the currency
     * and the currency symbol. Code that shows a price has to fill each of them.
     */
    @NonNull
    public final TextView priceValue;

    @NonNull
    public final RelativeLayout priceValueContainer;

    @NonNull
    public final TextView priceValueDecimals;

    @NonNull
    public final RelativeLayout priceView;

    @NonNull
    public final RelativeLayout productNameView;

    @NonNull
    public final LinearLayout productsSelectorContainer;

    @NonNull
    public final TextView profileUserEmail;

    @NonNull
    public final RelativeLayout profileView;

    @NonNull
    public final TextView purchaseButton;

    @NonNull
    public final RelativeLayout purchaseView;

    @NonNull
    public final TextView referralCodeTitle;

    @NonNull
    public final RelativeLayout referralCodeTitleView;

    @NonNull
    public final ImageView referralStatusImage;

    /**
     * The only EditText in the layout, typed so that callers can read getText() or attach text
     * watchers without a cast.
     */
    @NonNull
    public final EditText referralValue;

    @NonNull
    public final RelativeLayout referralView;

    @NonNull
    public final TextView tbDescription;

    @NonNull
    public final TextView tbProductName;

    @NonNull
    public final RelativeLayout topView;

    @NonNull
    public final RelativeLayout renteNixContainer;

    @NonNull
    public final TextView renteNixSelectorTitle;

    @NonNull
    public final RelativeLayout renteNixSelectorView;

    @NonNull
    public final TextView trialEndInfo;

    @NonNull
    public final ImageView tutorialIcon;

    @NonNull
    public final ImageView webIcon;

    @NonNull
    public final TextView whatIncludeTitle;

    @NonNull
    public final ImageView youtubeIcon;

    /**
     * Private, so the only way to get an instance is bind, which checks every argument for null
     * first. The parameters are positional and many share a type; swapping two TextView or
     * RelativeLayout arguments at the call in bind would still compile but would bind the wrong
     * views.
     */
    private FragmentNewStoreListRdBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomView, @NonNull RelativeLayout ralvoVoContainer,
            @NonNull TextView ralvoVoSelectorTitle,
            @NonNull RelativeLayout ralvoVoSelectorView, @NonNull TextView ctDescription,
            @NonNull TextView ctProductName, @NonNull TextView discountValue,
            @NonNull RelativeLayout extPack1Container, @NonNull TextView extPack1Description,
            @NonNull TextView extPack1ProductName, @NonNull TextView extPack1SelectorTitle,
            @NonNull RelativeLayout extPack1SelectorView, @NonNull CircleIndicator3 indicator,
            @NonNull TextView linkedEmailText, @NonNull LoadingViewLayout2Binding loadingView,
            @NonNull TextView manageSubsButton, @NonNull ImageView mediumIcon,
            @NonNull RelativeLayout middleView, @NonNull TextView monthlyButton,
            @NonNull TextView moreInfoText, @NonNull RelativeLayout moreInfoView,
            @NonNull TextView newDiscountValue1, @NonNull TextView newDiscountValue2,
            @NonNull LinearLayout newDiscountValueContainer, @NonNull TextView onePayButton,
            @NonNull RelativeLayout ordNotifContainer, @NonNull TextView ordNotifDescription,
            @NonNull TextView ordNotifProductName, @NonNull TextView ordNotifSelectorTitle,
            @NonNull RelativeLayout ordNotifSelectorView, @NonNull ViewPager2 pager,
            @NonNull ImageView periodInfo, @NonNull TextView periodMonthTime,
            @NonNull TextView periodOneTime, @NonNull RelativeLayout periodSelector,
            @NonNull TextView periodSeparator, @NonNull RelativeLayout priceContainer,
            @NonNull TextView priceCurrency, @NonNull RelativeLayout priceCurrencyContainer,
            @NonNull TextView priceCurrencySymbol, @NonNull TextView priceValue,
            @NonNull RelativeLayout priceValueContainer, @NonNull TextView priceValueDecimals,
            @NonNull RelativeLayout priceView, @NonNull RelativeLayout productNameView,
            @NonNull LinearLayout productsSelectorContainer, @NonNull TextView profileUserEmail,
            @NonNull RelativeLayout profileView, @NonNull TextView purchaseButton,
            @NonNull RelativeLayout purchaseView, @NonNull TextView referralCodeTitle,
            @NonNull RelativeLayout referralCodeTitleView, @NonNull ImageView referralStatusImage,
            @NonNull EditText referralValue, @NonNull RelativeLayout referralView,
            @NonNull TextView tbDescription, @NonNull TextView tbProductName,
            @NonNull RelativeLayout topView, @NonNull RelativeLayout renteNixContainer,
            @NonNull TextView renteNixSelectorTitle,
            @NonNull RelativeLayout renteNixSelectorView, @NonNull TextView trialEndInfo,
            @NonNull ImageView tutorialIcon, @NonNull ImageView webIcon,
            @NonNull TextView whatIncludeTitle, @NonNull ImageView youtubeIcon) {
        // A plain field-by-field store. It does no lookups and no checks of its own.
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.ralvoVoContainer = ralvoVoContainer;
        this.ralvoVoSelectorTitle = ralvoVoSelectorTitle;
        this.ralvoVoSelectorView = ralvoVoSelectorView;
        this.ctDescription = ctDescription;
        this.ctProductName = ctProductName;
        this.discountValue = discountValue;
        this.extPack1Container = extPack1Container;
        this.extPack1Description = extPack1Description;
        this.extPack1ProductName = extPack1ProductName;
        this.extPack1SelectorTitle = extPack1SelectorTitle;
        this.extPack1SelectorView = extPack1SelectorView;
        this.indicator = indicator;
        this.linkedEmailText = linkedEmailText;
        this.loadingView = loadingView;
        this.manageSubsButton = manageSubsButton;
        this.mediumIcon = mediumIcon;
        this.middleView = middleView;
        this.monthlyButton = monthlyButton;
        this.moreInfoText = moreInfoText;
        this.moreInfoView = moreInfoView;
        this.newDiscountValue1 = newDiscountValue1;
        this.newDiscountValue2 = newDiscountValue2;
        this.newDiscountValueContainer = newDiscountValueContainer;
        this.onePayButton = onePayButton;
        this.ordNotifContainer = ordNotifContainer;
        this.ordNotifDescription = ordNotifDescription;
        this.ordNotifProductName = ordNotifProductName;
        this.ordNotifSelectorTitle = ordNotifSelectorTitle;
        this.ordNotifSelectorView = ordNotifSelectorView;
        this.pager = pager;
        this.periodInfo = periodInfo;
        this.periodMonthTime = periodMonthTime;
        this.periodOneTime = periodOneTime;
        this.periodSelector = periodSelector;
        this.periodSeparator = periodSeparator;
        this.priceContainer = priceContainer;
        this.priceCurrency = priceCurrency;
        this.priceCurrencyContainer = priceCurrencyContainer;
        this.priceCurrencySymbol = priceCurrencySymbol;
        this.priceValue = priceValue;
        this.priceValueContainer = priceValueContainer;
        this.priceValueDecimals = priceValueDecimals;
        this.priceView = priceView;
        this.productNameView = productNameView;
        this.productsSelectorContainer = productsSelectorContainer;
        this.profileUserEmail = profileUserEmail;
        this.profileView = profileView;
        this.purchaseButton = purchaseButton;
        this.purchaseView = purchaseView;
        this.referralCodeTitle = referralCodeTitle;
        this.referralCodeTitleView = referralCodeTitleView;
        this.referralStatusImage = referralStatusImage;
        this.referralValue = referralValue;
        this.referralView = referralView;
        this.tbDescription = tbDescription;
        this.tbProductName = tbProductName;
        this.topView = topView;
        this.renteNixContainer = renteNixContainer;
        this.renteNixSelectorTitle = renteNixSelectorTitle;
        this.renteNixSelectorView = renteNixSelectorView;
        this.trialEndInfo = trialEndInfo;
        this.tutorialIcon = tutorialIcon;
        this.webIcon = webIcon;
        this.whatIncludeTitle = whatIncludeTitle;
        this.youtubeIcon = youtubeIcon;
    }

    /**
     * Returns RelativeLayout, a narrower type than the View declared by ViewBinding, so callers
     * get the root typed without a cast. This is the view to attach or return to whatever hosts
     * this layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach. The root is then created
     * without a parent, so the root element's own layout_ attributes cannot be turned into layout
     * params at inflation time.
     */
    @NonNull
    public static FragmentNewStoreListRdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the method calls addView on it
     * directly.
     */
    @NonNull
    public static FragmentNewStoreListRdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent but attachToRoot false. That lets it build layout params for
        // the root from the parent's type, while the adding itself happens in the next step. The
        // root is then bound the same way whether or not it was attached.
        View root = inflater.inflate(R.layout.fragment_new_store_list_rd, parent, false);
        // Attaching happens after inflation but before binding, so a missing child still throws
        // from bind even though the root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding always runs on the inflated root, not on parent, so lookups stay within this
        // layout even when parent holds other children.
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere, for example by a fragment or an adapter, as long as its
     * children carry the ids below. ViewBindings.findChildViewById searches the root's descendants
     * and returns null when no match exists; that null is what each check below tests.
     */
    @NonNull
    public static FragmentNewStoreListRdBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // The checks run top to bottom and stop at the first null, so only one missing id is
        // reported per call. For example, if both bottomView and youtubeIcon are absent, the
        // message names bottomView, and youtubeIcon is never looked up.
        missingId: {
            // id is assigned before each lookup, so at any break it already holds the id that
            // failed. Adding a new view means keeping this assign, look up, check order.
            id = R.id.bottomView;
            // The result type is inferred from the local variable. A child that has this id but is
            // a different widget class fails with a ClassCastException, not with the missing-view
            // message.
            RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.ralvoVoContainer;
            RelativeLayout ralvoVoContainer = ViewBindings.findChildViewById(rootView, id);
            if (ralvoVoContainer == null) {
                break missingId;
            }

            id = R.id.ralvoVoSelectorTitle;
            TextView ralvoVoSelectorTitle = ViewBindings.findChildViewById(rootView, id);
            if (ralvoVoSelectorTitle == null) {
                break missingId;
            }

            id = R.id.ralvoVoSelectorView;
            RelativeLayout ralvoVoSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (ralvoVoSelectorView == null) {
                break missingId;
            }

            id = R.id.ctDescription;
            TextView ctDescription = ViewBindings.findChildViewById(rootView, id);
            if (ctDescription == null) {
                break missingId;
            }

            id = R.id.ctProductName;
            TextView ctProductName = ViewBindings.findChildViewById(rootView, id);
            if (ctProductName == null) {
                break missingId;
            }

            id = R.id.discountValue;
            TextView discountValue = ViewBindings.findChildViewById(rootView, id);
            if (discountValue == null) {
                break missingId;
            }

            // Each extPack1 member is a separate required lookup; the container being present does
            // not excuse a missing selector title or description.
            id = R.id.extPack1Container;
            RelativeLayout extPack1Container = ViewBindings.findChildViewById(rootView, id);
            if (extPack1Container == null) {
                break missingId;
            }

            id = R.id.extPack1Description;
            TextView extPack1Description = ViewBindings.findChildViewById(rootView, id);
            if (extPack1Description == null) {
                break missingId;
            }

            id = R.id.extPack1ProductName;
            TextView extPack1ProductName = ViewBindings.findChildViewById(rootView, id);
            if (extPack1ProductName == null) {
                break missingId;
            }

            id = R.id.extPack1SelectorTitle;
            TextView extPack1SelectorTitle = ViewBindings.findChildViewById(rootView, id);
            if (extPack1SelectorTitle == null) {
                break missingId;
            }

            id = R.id.extPack1SelectorView;
            RelativeLayout extPack1SelectorView = ViewBindings.findChildViewById(rootView, id);
            if (extPack1SelectorView == null) {
                break missingId;
            }

            // Looked up like any other child; a CircleIndicator3 only needs to exist under the
            // root here, with no link to pager at this point.
            id = R.id.indicator;
            CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.linkedEmailText;
            TextView linkedEmailText = ViewBindings.findChildViewById(rootView, id);
            if (linkedEmailText == null) {
                break missingId;
            }

            // Looked up as a plain View because it is passed to another binding rather than stored
            // directly.
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always gets a real view.
            // Any failure inside that call comes from LoadingViewLayout2Binding, not from this
            // method's missing-id message.
            LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

            id = R.id.manageSubsButton;
            TextView manageSubsButton = ViewBindings.findChildViewById(rootView, id);
            if (manageSubsButton == null) {
                break missingId;
            }

            id = R.id.mediumIcon;
            ImageView mediumIcon = ViewBindings.findChildViewById(rootView, id);
            if (mediumIcon == null) {
                break missingId;
            }

            id = R.id.middleView;
            RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
            if (middleView == null) {
                break missingId;
            }

            id = R.id.monthlyButton;
            TextView monthlyButton = ViewBindings.findChildViewById(rootView, id);
            if (monthlyButton == null) {
                break missingId;
            }

            id = R.id.moreInfoText;
            TextView moreInfoText = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoText == null) {
                break missingId;
            }

            id = R.id.moreInfoView;
            RelativeLayout moreInfoView = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoView == null) {
                break missingId;
            }

            // Both discount TextViews and their LinearLayout container are required, even though
            // they sit together in the layout.
            id = R.id.newDiscountValue1;
            TextView newDiscountValue1 = ViewBindings.findChildViewById(rootView, id);
            if (newDiscountValue1 == null) {
                break missingId;
            }

            id = R.id.newDiscountValue2;
            TextView newDiscountValue2 = ViewBindings.findChildViewById(rootView, id);
            if (newDiscountValue2 == null) {
                break missingId;
            }

            id = R.id.newDiscountValueContainer;
            LinearLayout newDiscountValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (newDiscountValueContainer == null) {
                break missingId;
            }

            id = R.id.onePayButton;
            TextView onePayButton = ViewBindings.findChildViewById(rootView, id);
            if (onePayButton == null) {
                break missingId;
            }

            // The ordNotif group follows the same container, description, product name, title and
            // selector pattern as extPack1.
            id = R.id.ordNotifContainer;
            RelativeLayout ordNotifContainer = ViewBindings.findChildViewById(rootView, id);
            if (ordNotifContainer == null) {
                break missingId;
            }

            id = R.id.ordNotifDescription;
            TextView ordNotifDescription = ViewBindings.findChildViewById(rootView, id);
            if (ordNotifDescription == null) {
                break missingId;
            }

            id = R.id.ordNotifProductName;
            TextView ordNotifProductName = ViewBindings.findChildViewById(rootView, id);
            if (ordNotifProductName == null) {
                break missingId;
            }

            id = R.id.ordNotifSelectorTitle;
            TextView ordNotifSelectorTitle = ViewBindings.findChildViewById(rootView, id);
            if (ordNotifSelectorTitle == null) {
                break missingId;
            }

            id = R.id.ordNotifSelectorView;
            RelativeLayout ordNotifSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (ordNotifSelectorView == null) {
                break missingId;
            }

            // The pager must be present even if a given screen never pages; a missing pager stops
            // the whole bind.
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.periodInfo;
            ImageView periodInfo = ViewBindings.findChildViewById(rootView, id);
            if (periodInfo == null) {
                break missingId;
            }

            id = R.id.periodMonthTime;
            TextView periodMonthTime = ViewBindings.findChildViewById(rootView, id);
            if (periodMonthTime == null) {
                break missingId;
            }

            id = R.id.periodOneTime;
            TextView periodOneTime = ViewBindings.findChildViewById(rootView, id);
            if (periodOneTime == null) {
                break missingId;
            }

            id = R.id.periodSelector;
            RelativeLayout periodSelector = ViewBindings.findChildViewById(rootView, id);
            if (periodSelector == null) {
                break missingId;
            }

            id = R.id.periodSeparator;
            TextView periodSeparator = ViewBindings.findChildViewById(rootView, id);
            if (periodSeparator == null) {
                break missingId;
            }

            // Price lookups start here. Containers and text views are checked one by one, so a
            // layout that drops only priceValueDecimals still fails on that single id.
            id = R.id.priceContainer;
            RelativeLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = R.id.priceCurrency;
            TextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
            if (priceCurrency == null) {
                break missingId;
            }

            id = R.id.priceCurrencyContainer;
            RelativeLayout priceCurrencyContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceCurrencyContainer == null) {
                break missingId;
            }

            id = R.id.priceCurrencySymbol;
            TextView priceCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
            if (priceCurrencySymbol == null) {
                break missingId;
            }

            id = R.id.priceValue;
            TextView priceValue = ViewBindings.findChildViewById(rootView, id);
            if (priceValue == null) {
                break missingId;
            }

            id = R.id.priceValueContainer;
            RelativeLayout priceValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceValueContainer == null) {
                break missingId;
            }

            id = R.id.priceValueDecimals;
            TextView priceValueDecimals = ViewBindings.findChildViewById(rootView, id);
            if (priceValueDecimals == null) {
                break missingId;
            }

            id = R.id.priceView;
            RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.productNameView;
            RelativeLayout productNameView = ViewBindings.findChildViewById(rootView, id);
            if (productNameView == null) {
                break missingId;
            }

            id = R.id.productsSelectorContainer;
            LinearLayout productsSelectorContainer = ViewBindings.findChildViewById(rootView, id);
            if (productsSelectorContainer == null) {
                break missingId;
            }

            // Profile lookups: the email TextView is checked before its enclosing view, following
            // the same order as the constructor's parameters.
            id = R.id.profileUserEmail;
            TextView profileUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (profileUserEmail == null) {
                break missingId;
            }

            id = R.id.profileView;
            RelativeLayout profileView = ViewBindings.findChildViewById(rootView, id);
            if (profileView == null) {
                break missingId;
            }

            id = R.id.purchaseButton;
            TextView purchaseButton = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.purchaseView;
            RelativeLayout purchaseView = ViewBindings.findChildViewById(rootView, id);
            if (purchaseView == null) {
                break missingId;
            }

            // Referral lookups: title, title container, status image, the editable value, then the
            // outer view.
            id = R.id.referralCodeTitle;
            TextView referralCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (referralCodeTitle == null) {
                break missingId;
            }

            id = R.id.referralCodeTitleView;
            RelativeLayout referralCodeTitleView = ViewBindings.findChildViewById(rootView, id);
            if (referralCodeTitleView == null) {
                break missingId;
            }

            id = R.id.referralStatusImage;
            ImageView referralStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (referralStatusImage == null) {
                break missingId;
            }

            // A view with this id that is not an EditText fails on the inferred cast, before any
            // null check.
            id = R.id.referralValue;
            EditText referralValue = ViewBindings.findChildViewById(rootView, id);
            if (referralValue == null) {
                break missingId;
            }

            id = R.id.referralView;
            RelativeLayout referralView = ViewBindings.findChildViewById(rootView, id);
            if (referralView == null) {
                break missingId;
            }

            id = R.id.tbDescription;
            TextView tbDescription = ViewBindings.findChildViewById(rootView, id);
            if (tbDescription == null) {
                break missingId;
            }

            id = R.id.tbProductName;
            TextView tbProductName = ViewBindings.findChildViewById(rootView, id);
            if (tbProductName == null) {
                break missingId;
            }

            id = R.id.topView;
            RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            // The renteNix group has no product name or description, only container, title and
            // selector view.
            id = R.id.renteNixContainer;
            RelativeLayout renteNixContainer = ViewBindings.findChildViewById(rootView, id);
            if (renteNixContainer == null) {
                break missingId;
            }

            id = R.id.renteNixSelectorTitle;
            TextView renteNixSelectorTitle = ViewBindings.findChildViewById(rootView, id);
            if (renteNixSelectorTitle == null) {
                break missingId;
            }

            id = R.id.renteNixSelectorView;
            RelativeLayout renteNixSelectorView = ViewBindings.findChildViewById(rootView, id);
            if (renteNixSelectorView == null) {
                break missingId;
            }

            // From here to the end, only single views remain: one TextView and the icon images.
            id = R.id.trialEndInfo;
            TextView trialEndInfo = ViewBindings.findChildViewById(rootView, id);
            if (trialEndInfo == null) {
                break missingId;
            }

            id = R.id.tutorialIcon;
            ImageView tutorialIcon = ViewBindings.findChildViewById(rootView, id);
            if (tutorialIcon == null) {
                break missingId;
            }

            id = R.id.webIcon;
            ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
            if (webIcon == null) {
                break missingId;
            }

            id = R.id.whatIncludeTitle;
            TextView whatIncludeTitle = ViewBindings.findChildViewById(rootView, id);
            if (whatIncludeTitle == null) {
                break missingId;
            }

            // Last check. Passing it means every required view was found, and the method can only
            // leave by the return below or by the cast failing there.
            id = R.id.youtubeIcon;
            ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
            if (youtubeIcon == null) {
                break missingId;
            }

            // The cast makes the root's layout element a RelativeLayout requirement; any other
            // root class throws ClassCastException here, after all children were found. The nested
            // binding_loadingView is passed in, not the raw loadingView.
            return new FragmentNewStoreListRdBinding((RelativeLayout) rootView, bottomView,
                    ralvoVoContainer, ralvoVoSelectorTitle, ralvoVoSelectorView,
                    ctDescription, ctProductName, discountValue, extPack1Container,
                    extPack1Description, extPack1ProductName, extPack1SelectorTitle,
                    extPack1SelectorView, indicator, linkedEmailText, binding_loadingView,
                    manageSubsButton, mediumIcon, middleView, monthlyButton, moreInfoText,
                    moreInfoView, newDiscountValue1, newDiscountValue2, newDiscountValueContainer,
                    onePayButton, ordNotifContainer, ordNotifDescription, ordNotifProductName,
                    ordNotifSelectorTitle, ordNotifSelectorView, pager, periodInfo, periodMonthTime,
                    periodOneTime, periodSelector, periodSeparator, priceContainer, priceCurrency,
                    priceCurrencyContainer, priceCurrencySymbol, priceValue, priceValueContainer,
                    priceValueDecimals, priceView, productNameView, productsSelectorContainer,
                    profileUserEmail, profileView, purchaseButton, purchaseView, referralCodeTitle,
                    referralCodeTitleView, referralStatusImage, referralValue, referralView,
                    tbDescription, tbProductName, topView, renteNixContainer,
                    renteNixSelectorTitle, renteNixSelectorView, trialEndInfo, tutorialIcon,
                    webIcon, whatIncludeTitle, youtubeIcon);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // the int into the package:type/entry form, such as com.zalvelio.forbittrex:id/bottomView,
        // which is easier to match against the layout than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended to a fixed prefix.
        // Nothing is returned, so callers never see a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
