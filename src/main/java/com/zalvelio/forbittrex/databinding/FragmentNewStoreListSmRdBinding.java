/*
 * Gives typed access to every view of R.layout.fragment_new_store_list_sm_rd, and confirms that
 * each one exists before any caller can use it. The inflate overloads build the view tree, add it
 * to a parent if asked, and hand its root to bind. bind looks up each required child ID in a fixed
 * order and stops at the first one it cannot find. In that case it throws, naming the resource of
 * the missing ID; otherwise it passes every view to the private constructor, which stores them in
 * final fields. The included loading layout is wrapped in its own nested binding, and callers then
 * reach everything through the fields and getRoot.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvelio.forbittrex.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Holds one inflated or bound view tree. Every reference is final, so the set of views is fixed
 * for the life of the instance, and a new tree needs a new call to inflate or bind.
 */
public final class FragmentNewStoreListSmRdBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the very view that bind received, cast to
   * RelativeLayout, and it is never one of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this one is final and set once by the constructor. bind only
   * builds an instance after each lookup has returned non-null, so the NonNull marks hold for any
   * instance a caller receives.
   */
  @NonNull
  public final RelativeLayout bottomView;

  /**
   * Found under the ID conditions_check, whose style differs from the field name. If the layout
   * renames that ID, the R.id reference in bind has to change; this field's name does not.
   */
  @NonNull
  public final CheckBox conditionsCheck;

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

  @NonNull
  public final TextView exchangeRegisterButton;

  @NonNull
  public final TextView exchangeRegisterButtonLabel;

  @NonNull
  public final RelativeLayout exchangeRegisterView;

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
   * A CircleIndicator3 from the circleindicator library. Nothing in this class connects it to
   * pager, so any link between the indicator and the pager is made wherever the binding is used.
   */
  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final TextView linkedEmailText;

  /**
   * This is not a View but the binding of an included layout. Its root is the view with ID
   * loadingView, and the included layout's own views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView loginButton;

  /**
   * A TextInputLayout wraps the actual input field. Typed text is read through its getEditText(),
   * which the Material library declares nullable, and not through this reference itself.
   */
  @NonNull
  public final TextInputLayout loginEmailText;

  @NonNull
  public final TextInputLayout loginPasswordText;

  @NonNull
  public final TextView loginRegisterButton;

  @NonNull
  public final TextView loginRegisterButtonLabel;

  /**
   * Typed as a ScrollView, unlike registerView and rememberPasswordView, which are LinearLayouts.
   * The view under the loginView ID must really be a ScrollView, or the typed lookup in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ScrollView loginView;

  @NonNull
  public final ImageView logo;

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
   * A ViewPager2 shows no pages until an adapter is set on it. Setting one is left to the code
   * that holds this binding; bind only finds the view.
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
   * A plain EditText whose text is read directly with getText(). The TextInputLayout fields, by
   * contrast, only wrap their input.
   */
  @NonNull
  public final EditText referralValue;

  @NonNull
  public final RelativeLayout referralView;

  @NonNull
  public final TextView registerBackToLoginButton;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextInputLayout registerEmailText;

  @NonNull
  public final TextInputLayout registerPasswordText;

  @NonNull
  public final TextInputLayout registerRepeatPasswordText;

  @NonNull
  public final LinearLayout registerView;

  @NonNull
  public final TextView rememberBackToLoginButton;

  @NonNull
  public final TextView rememberPasswordButton;

  @NonNull
  public final TextInputLayout rememberPasswordEmailText;

  @NonNull
  public final LinearLayout rememberPasswordView;

  @NonNull
  public final TextView rememberSendButton;

  @NonNull
  public final TextView tbDescription;

  @NonNull
  public final TextView tbProductName;

  @NonNull
  public final TextView termsAndConditions;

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
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null check. The parameters are positional and many share a type, so swapping two
   * TextView arguments here or in bind's call would compile yet wire the wrong views.
   */
  private FragmentNewStoreListSmRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull CheckBox conditionsCheck,
      @NonNull RelativeLayout ralvoVoContainer, @NonNull TextView ralvoVoSelectorTitle,
      @NonNull RelativeLayout ralvoVoSelectorView, @NonNull TextView ctDescription,
      @NonNull TextView ctProductName, @NonNull TextView discountValue,
      @NonNull TextView exchangeRegisterButton, @NonNull TextView exchangeRegisterButtonLabel,
      @NonNull RelativeLayout exchangeRegisterView, @NonNull RelativeLayout extPack1Container,
      @NonNull TextView extPack1Description, @NonNull TextView extPack1ProductName,
      @NonNull TextView extPack1SelectorTitle, @NonNull RelativeLayout extPack1SelectorView,
      @NonNull CircleIndicator3 indicator, @NonNull TextView linkedEmailText,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView loginButton,
      @NonNull TextInputLayout loginEmailText, @NonNull TextInputLayout loginPasswordText,
      @NonNull TextView loginRegisterButton, @NonNull TextView loginRegisterButtonLabel,
      @NonNull ScrollView loginView, @NonNull ImageView logo, @NonNull TextView manageSubsButton,
      @NonNull ImageView mediumIcon, @NonNull RelativeLayout middleView,
      @NonNull TextView monthlyButton, @NonNull TextView moreInfoText,
      @NonNull RelativeLayout moreInfoView, @NonNull TextView newDiscountValue1,
      @NonNull TextView newDiscountValue2, @NonNull LinearLayout newDiscountValueContainer,
      @NonNull TextView onePayButton, @NonNull RelativeLayout ordNotifContainer,
      @NonNull TextView ordNotifDescription, @NonNull TextView ordNotifProductName,
      @NonNull TextView ordNotifSelectorTitle, @NonNull RelativeLayout ordNotifSelectorView,
      @NonNull ViewPager2 pager, @NonNull ImageView periodInfo,
      @NonNull TextView periodMonthTime, @NonNull TextView periodOneTime,
      @NonNull RelativeLayout periodSelector, @NonNull TextView periodSeparator,
      @NonNull RelativeLayout priceContainer, @NonNull TextView priceCurrency,
      @NonNull RelativeLayout priceCurrencyContainer, @NonNull TextView priceCurrencySymbol,
      @NonNull TextView priceValue, @NonNull RelativeLayout priceValueContainer,
      @NonNull TextView priceValueDecimals, @NonNull RelativeLayout priceView,
      @NonNull RelativeLayout productNameView, @NonNull LinearLayout productsSelectorContainer,
      @NonNull TextView profileUserEmail, @NonNull RelativeLayout profileView,
      @NonNull TextView purchaseButton, @NonNull RelativeLayout purchaseView,
      @NonNull TextView referralCodeTitle, @NonNull RelativeLayout referralCodeTitleView,
      @NonNull ImageView referralStatusImage, @NonNull EditText referralValue,
      @NonNull RelativeLayout referralView, @NonNull TextView registerBackToLoginButton,
      @NonNull TextView registerButton, @NonNull TextInputLayout registerEmailText,
      @NonNull TextInputLayout registerPasswordText,
      @NonNull TextInputLayout registerRepeatPasswordText, @NonNull LinearLayout registerView,
      @NonNull TextView rememberBackToLoginButton, @NonNull TextView rememberPasswordButton,
      @NonNull TextInputLayout rememberPasswordEmailText,
      @NonNull LinearLayout rememberPasswordView, @NonNull TextView rememberSendButton,
      @NonNull TextView tbDescription, @NonNull TextView tbProductName,
      @NonNull TextView termsAndConditions, @NonNull RelativeLayout topView,
      @NonNull RelativeLayout renteNixContainer, @NonNull TextView renteNixSelectorTitle,
      @NonNull RelativeLayout renteNixSelectorView, @NonNull TextView trialEndInfo,
      @NonNull ImageView tutorialIcon, @NonNull ImageView webIcon, @NonNull TextView whatIncludeTitle,
      @NonNull ImageView youtubeIcon) {
    // Plain stores with no checks or copies. The caller, bind, already guarantees that none of
    // these is null.
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.conditionsCheck = conditionsCheck;
    this.ralvoVoContainer = ralvoVoContainer;
    this.ralvoVoSelectorTitle = ralvoVoSelectorTitle;
    this.ralvoVoSelectorView = ralvoVoSelectorView;
    this.ctDescription = ctDescription;
    this.ctProductName = ctProductName;
    this.discountValue = discountValue;
    this.exchangeRegisterButton = exchangeRegisterButton;
    this.exchangeRegisterButtonLabel = exchangeRegisterButtonLabel;
    this.exchangeRegisterView = exchangeRegisterView;
    this.extPack1Container = extPack1Container;
    this.extPack1Description = extPack1Description;
    this.extPack1ProductName = extPack1ProductName;
    this.extPack1SelectorTitle = extPack1SelectorTitle;
    this.extPack1SelectorView = extPack1SelectorView;
    this.indicator = indicator;
    this.linkedEmailText = linkedEmailText;
    this.loadingView = loadingView;
    this.loginButton = loginButton;
    this.loginEmailText = loginEmailText;
    this.loginPasswordText = loginPasswordText;
    this.loginRegisterButton = loginRegisterButton;
    this.loginRegisterButtonLabel = loginRegisterButtonLabel;
    this.loginView = loginView;
    this.logo = logo;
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
    this.registerBackToLoginButton = registerBackToLoginButton;
    this.registerButton = registerButton;
    this.registerEmailText = registerEmailText;
    this.registerPasswordText = registerPasswordText;
    this.registerRepeatPasswordText = registerRepeatPasswordText;
    this.registerView = registerView;
    this.rememberBackToLoginButton = rememberBackToLoginButton;
    this.rememberPasswordButton = rememberPasswordButton;
    this.rememberPasswordEmailText = rememberPasswordEmailText;
    this.rememberPasswordView = rememberPasswordView;
    this.rememberSendButton = rememberSendButton;
    this.tbDescription = tbDescription;
    this.tbProductName = tbProductName;
    this.termsAndConditions = termsAndConditions;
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
   * Returns the RelativeLayout that was passed to bind. It is the view a fragment hands back as
   * its content, and it is the tree every field lives in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience for callers that attach the view themselves, for example by returning getRoot from
   * a fragment's view creation.
   */
  @NonNull
  public static FragmentNewStoreListSmRdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build LayoutParams from the root's layout_
    // attributes. The root stays without them until some container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. If attachToParent is true, the new root is added
   * to parent; otherwise parent only supplies LayoutParams for the root. The result is the same as
   * calling bind on the inflated root.
   */
  @NonNull
  public static FragmentNewStoreListSmRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the layout's own root instead
    // of parent, and bind needs the layout root to cast it and search its children.
    View root = inflater.inflate(R.layout.fragment_new_store_list_sm_rd, parent, false);
    // Attachment is done here by hand, after inflating. Because parent was passed to the inflater,
    // the root already carries LayoutParams built from the XML, so addView keeps those sizes and
    // appends the root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported from bind at this point, after the root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Binds a tree that already exists, for example a fragment's view, without inflating anything.
   * rootView has to be the RelativeLayout root of this layout: each lookup searches only its
   * children, and the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentNewStoreListSmRdBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to the error with its ID.
    int id;
    // All lookups sit in one labelled block. A missing view breaks to the code after the block,
    // which reads id to report the failure; a complete set returns from inside the block and never
    // reaches the throw.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the ID that
      // failed. Checks run top to bottom and stop at the first miss. If both conditions_check and
      // pager were missing, for example, only conditions_check would be reported.
      id = R.id.bottomView;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
      // calls findViewById on each direct child in turn and returns the first match, so the root
      // itself is never matched. If two views share an ID, the one under the earlier child wins.
      // The typed assignment casts the result, so a view of another class under this ID throws
      // ClassCastException here.
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        // Jumps to the error path at the end. The local views found so far are dropped, and no
        // partial binding is ever built.
        break missingId;
      }

      // This one ID uses snake_case while the others use camelCase. The constant must match the
      // android:id in the layout exactly, so a rename on either side breaks this lookup.
      id = R.id.conditions_check;
      CheckBox conditionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheck == null) {
        break missingId;
      }

      // The ralvoVo container, title and selector view are looked up one after another. Each must
      // exist on its own, so removing any one of them from the layout makes bind throw, even if
      // the other two are present.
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

      id = R.id.exchangeRegisterButton;
      TextView exchangeRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRegisterButton == null) {
        break missingId;
      }

      id = R.id.exchangeRegisterButtonLabel;
      TextView exchangeRegisterButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRegisterButtonLabel == null) {
        break missingId;
      }

      id = R.id.exchangeRegisterView;
      RelativeLayout exchangeRegisterView = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRegisterView == null) {
        break missingId;
      }

      // The four extPack1 views follow the same pattern as the other selector groups: a container,
      // a description, a product name, a selector title and a selector view. Each is required.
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

      // The generic lookup infers CircleIndicator3 from the declared type. The layout therefore
      // has to use exactly that class, or a subclass of it, under the indicator ID.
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

      // The loadingView ID marks the root of an included layout, so it is found as a plain View
      // and not as any specific widget class.
      id = R.id.loadingView;
      // If the include is missing or has no ID, this returns null and bind stops here with
      // loadingView as the reported ID.
      View loadingViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewRoot == null) {
        break missingId;
      }
      // The included root is handed to the nested binding's bind, which resolves that layout's own
      // children. What this class stores is that binding object, not loadingViewRoot.
      LoadingViewLayout2Binding loadingView = LoadingViewLayout2Binding.bind(loadingViewRoot);

      // Lookups resume after the nested binding is built. If a later ID is missing, the nested
      // binding that was just made is discarded along with everything else.
      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginEmailText;
      // Found as a TextInputLayout, the wrapper, not the text field inside it. The inner field has
      // its own ID, or none, and is not bound here.
      TextInputLayout loginEmailText = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailText == null) {
        break missingId;
      }

      id = R.id.loginPasswordText;
      TextInputLayout loginPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordText == null) {
        break missingId;
      }

      id = R.id.loginRegisterButton;
      TextView loginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      id = R.id.loginRegisterButtonLabel;
      TextView loginRegisterButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButtonLabel == null) {
        break missingId;
      }

      id = R.id.loginView;
      // The type check here is what enforces the ScrollView shape of the login section. Changing
      // that view's class in the layout requires changing both the field type and this local type.
      ScrollView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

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

      // The two discount value texts and their LinearLayout container are each required. A
      // container found without its children, or the reverse, still makes bind throw.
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

      // The ordNotif views are five separate lookups. Each must be a descendant of rootView, but
      // nothing here checks that they sit inside ordNotifContainer.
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

      id = R.id.pager;
      // Only presence and type are checked. The pager is returned without an adapter, page
      // settings or a link to indicator.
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

      // The price views are split into containers and texts for the currency, the symbol, the
      // whole value and the decimals. bind treats each as independent and requires all of them,
      // whatever values are later shown.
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

      // priceView is looked up after its inner parts. The order only affects which ID is named
      // when several are missing, since every lookup searches from rootView.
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

      id = R.id.referralValue;
      // Typed as EditText, not TextInputLayout. The view under referralValue must be an EditText
      // or a subclass of it.
      EditText referralValue = ViewBindings.findChildViewById(rootView, id);
      if (referralValue == null) {
        break missingId;
      }

      id = R.id.referralView;
      RelativeLayout referralView = ViewBindings.findChildViewById(rootView, id);
      if (referralView == null) {
        break missingId;
      }

      // The register section needs its back button, action button, three TextInputLayouts and the
      // LinearLayout that holds them. All six must exist even while that section is hidden.
      id = R.id.registerBackToLoginButton;
      TextView registerBackToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (registerBackToLoginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.registerEmailText;
      TextInputLayout registerEmailText = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailText == null) {
        break missingId;
      }

      id = R.id.registerPasswordText;
      TextInputLayout registerPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordText == null) {
        break missingId;
      }

      // The repeat-password field is required in the same way as the other inputs. Any comparison
      // between the two password fields is done by the binding's user, not here.
      id = R.id.registerRepeatPasswordText;
      TextInputLayout registerRepeatPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (registerRepeatPasswordText == null) {
        break missingId;
      }

      id = R.id.registerView;
      LinearLayout registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      // The remember-password section mirrors the register section: a back button, an open button,
      // one email input, a container and a send button, all required.
      id = R.id.rememberBackToLoginButton;
      TextView rememberBackToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberBackToLoginButton == null) {
        break missingId;
      }

      id = R.id.rememberPasswordButton;
      TextView rememberPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordButton == null) {
        break missingId;
      }

      id = R.id.rememberPasswordEmailText;
      TextInputLayout rememberPasswordEmailText = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordEmailText == null) {
        break missingId;
      }

      id = R.id.rememberPasswordView;
      LinearLayout rememberPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordView == null) {
        break missingId;
      }

      id = R.id.rememberSendButton;
      TextView rememberSendButton = ViewBindings.findChildViewById(rootView, id);
      if (rememberSendButton == null) {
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

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The renteNix views follow the same container, title and selector pattern as the ralvoVo
      // group, and each is checked on its own.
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

      // This is the last lookup. Passing it means every required view was found with the expected
      // type, and the block returns without ever reaching the throw.
      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a root of any other type fails at this point
      // even though all child lookups succeeded. Arguments are passed in constructor order, and
      // that order has to be kept in step with the constructor's parameter list.
      return new FragmentNewStoreListSmRdBinding((RelativeLayout) rootView, bottomView,
          conditionsCheck, ralvoVoContainer, ralvoVoSelectorTitle, ralvoVoSelectorView,
          ctDescription, ctProductName, discountValue, exchangeRegisterButton,
          exchangeRegisterButtonLabel, exchangeRegisterView, extPack1Container,
          extPack1Description, extPack1ProductName, extPack1SelectorTitle, extPack1SelectorView,
          indicator, linkedEmailText, loadingView, loginButton, loginEmailText, loginPasswordText,
          loginRegisterButton, loginRegisterButtonLabel, loginView, logo, manageSubsButton,
          mediumIcon, middleView, monthlyButton, moreInfoText, moreInfoView, newDiscountValue1,
          newDiscountValue2, newDiscountValueContainer, onePayButton, ordNotifContainer,
          ordNotifDescription, ordNotifProductName, ordNotifSelectorTitle, ordNotifSelectorView,
          pager, periodInfo, periodMonthTime, periodOneTime, periodSelector, periodSeparator,
          priceContainer, priceCurrency, priceCurrencyContainer, priceCurrencySymbol, priceValue,
          priceValueContainer, priceValueDecimals, priceView, productNameView,
          productsSelectorContainer, profileUserEmail, profileView, purchaseButton, purchaseView,
          referralCodeTitle, referralCodeTitleView, referralStatusImage, referralValue,
          referralView, registerBackToLoginButton, registerButton, registerEmailText,
          registerPasswordText, registerRepeatPasswordText, registerView,
          rememberBackToLoginButton, rememberPasswordButton, rememberPasswordEmailText,
          rememberPasswordView, rememberSendButton, tbDescription, tbProductName, termsAndConditions,
          topView, renteNixContainer, renteNixSelectorTitle, renteNixSelectorView, trialEndInfo,
          tutorialIcon, webIcon, whatIncludeTitle, youtubeIcon);
    }
    // Runs only after a break, with id holding the first ID that was not found. getResourceName
    // turns that int into the full resource name, in the form package:id/name, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the resource name. No binding is
    // returned, and for the three-argument inflate the root may already be attached to parent by
    // the time this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
