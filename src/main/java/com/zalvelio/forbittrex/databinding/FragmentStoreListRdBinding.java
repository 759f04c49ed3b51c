/*
 * Exposes the views of the fragment_store_list_rd layout as typed final fields, so callers reach
 * each widget without their own findViewById calls. Callers get an instance through inflate, which
 * inflates the layout and delegates to bind, or by calling bind on a root view they already hold.
 * bind looks up each id in a fixed order inside a labeled block, leaves the block at the first
 * lookup that returns null, and turns the id recorded at that moment into a NullPointerException
 * naming the missing resource. When every lookup succeeds, bind wraps the loading view in its own
 * nested binding and hands all results to the private constructor, which only stores them. The
 * binding holds no other state and never changes after construction.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvelio.forbittrex.R;

public final class FragmentStoreListRdBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor; bind casts the view it received and stores that
   * same object, so this is the caller's root view itself, not a copy.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup that bind has
   * already checked for null. Callers can therefore use them without null checks for as long as
   * they keep the binding.
   */
  @NonNull
  public final RelativeLayout auxOrdersView;

  @NonNull
  public final LinearLayout botGuidesView;

  /**
   * Backed by the id conditions_check, the one snake_case id in this class; renaming the XML id
   * means changing the lookup in bind, not this field name.
   */
  @NonNull
  public final CheckBox conditionsCheck;

  @NonNull
  public final TextView creditsOrdersOrButton;

  @NonNull
  public final RelativeLayout creditsOrdersView;

  /**
   * The d1 fields are found by separate ids, so none of them depends on the others being nested in
   * a particular parent within the layout.
   */
  @NonNull
  public final LinearLayout d1BotGuidesView;

  @NonNull
  public final TextView d1BuyButton;

  @NonNull
  public final RelativeLayout d1ContainerView;

  @NonNull
  public final TextView d1InAppText;

  @NonNull
  public final TextView d1PriceText;

  @NonNull
  public final RelativeLayout d1SignalBotContainerView;

  @NonNull
  public final TextView d1SignalBotGuideButton;

  @NonNull
  public final TextView d1Text;

  @NonNull
  public final RelativeLayout d1TopContainer;

  @NonNull
  public final TextView d1RenteNixGuideButton;

  @NonNull
  public final CardView d1View;

  @NonNull
  public final TextView exchangeRegisterButton;

  @NonNull
  public final TextView exchangeRegisterButtonLabel;

  @NonNull
  public final RelativeLayout exchangeRegisterView;

  /**
   * The three numbered error texts are independent TextViews with no shared container type here;
   * inAppErrorView is looked up on its own and is not their parent as far as this class knows.
   */
  @NonNull
  public final TextView inAppErrorText1;

  @NonNull
  public final TextView inAppErrorText2;

  @NonNull
  public final TextView inAppErrorText3;

  @NonNull
  public final RelativeLayout inAppErrorView;

  @NonNull
  public final TextView inAppText;

  @NonNull
  public final TextView linkedEmailText;

  /**
   * Holds the nested binding, not the raw view; that view is reached through the nested binding's
   * own getRoot.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView loginButton;

  /**
   * Holds the Material wrapper, not the editable field; typed text is read through the field
   * returned by its getEditText(), which can be null if the layout puts no edit field inside.
   */
  @NonNull
  public final TextInputLayout loginEmailText;

  @NonNull
  public final TextInputLayout loginPasswordText;

  @NonNull
  public final TextView loginRegisterButton;

  @NonNull
  public final TextView loginRegisterButtonLabel;

  @NonNull
  public final TextView loginTopLabel;

  /**
   * Typed as ScrollView, so the view with this id must be a ScrollView or subclass, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ScrollView loginView;

  @NonNull
  public final ImageView logo;

  /**
   * The ordersNotif fields from here through ordersNotifTopContainer, and the V2 set after them,
   * are each bound to a distinct id; a layout may rearrange them freely as long as every id still
   * exists somewhere under the root.
   */
  @NonNull
  public final TextView ordersNotifBuyButton;

  @NonNull
  public final RelativeLayout ordersNotifContainerView;

  @NonNull
  public final TextView ordersNotifCreditsButton;

  @NonNull
  public final TextView ordersNotifDescriptionText;

  @NonNull
  public final TextView ordersNotifGuideButton;

  @NonNull
  public final LinearLayout ordersNotifGuidesView;

  @NonNull
  public final TextView ordersNotifInAppText;

  @NonNull
  public final TextView ordersNotifReferralButton;

  @NonNull
  public final RelativeLayout ordersNotifTopContainer;

  @NonNull
  public final TextView ordersNotifV2BuyButton;

  @NonNull
  public final RelativeLayout ordersNotifV2ContainerView;

  @NonNull
  public final TextView ordersNotifV2DescriptionText;

  @NonNull
  public final TextView ordersNotifV2GuideButton;

  @NonNull
  public final LinearLayout ordersNotifV2GuidesView;

  @NonNull
  public final TextView ordersNotifV2InAppText;

  @NonNull
  public final RelativeLayout ordersNotifV2TopContainer;

  @NonNull
  public final CardView ordersNotifV2View;

  @NonNull
  public final CardView ordersNotifView;

  @NonNull
  public final TextView profileUserEmail;

  @NonNull
  public final RelativeLayout profileView;

  @NonNull
  public final TextView purchasesNotAvailableText;

  @NonNull
  public final RelativeLayout purchasesNotAvailableView;

  @NonNull
  public final TextView referralActive;

  @NonNull
  public final TextView referralOrdersOrButton;

  @NonNull
  public final RelativeLayout referralOrdersView;

  @NonNull
  public final TextView registerBackToLoginButton;

  @NonNull
  public final TextView registerButton;

  /**
   * The three register inputs, like the login and remember-password inputs, are wrapper layouts
   * whose typed text is read through getEditText().
   */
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

  /**
   * Declared as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final RelativeLayout signalBotContainerView;

  @NonNull
  public final TextView signalBotGuideButton;

  @NonNull
  public final TextView specialTBPack1PriceText;

  @NonNull
  public final TextView specialRenteNixPriceText;

  /**
   * The tbPack1 group and the two special price texts above are all required; a layout variant
   * without them cannot be bound by this class.
   */
  @NonNull
  public final TextView tbPack1BuyButton;

  @NonNull
  public final RelativeLayout tbPack1ContainerView;

  @NonNull
  public final TextView tbPack1GuideButton;

  @NonNull
  public final LinearLayout tbPack1GuidesView;

  @NonNull
  public final TextView tbPack1InAppText;

  @NonNull
  public final CardView tbPack1View;

  @NonNull
  public final RelativeLayout tbPackTopContainer;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * The renteNix fields are declared after topContainer rather than alphabetically; the
   * constructor parameters and the call in bind follow this same order.
   */
  @NonNull
  public final TextView renteNixBuyButton;

  @NonNull
  public final RelativeLayout renteNixContainerView;

  @NonNull
  public final TextView renteNixDemoText;

  @NonNull
  public final TextView renteNixGuideButton;

  @NonNull
  public final TextView renteNixVideoButton;

  @NonNull
  public final RelativeLayout renteNixVideoView;

  @NonNull
  public final CardView renteNixView;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed its null
   * check. Many neighbouring parameters share a type, so swapping two of them in the signature or
   * in the call from bind still compiles but silently wires a widget to the wrong field.
   */
  private FragmentStoreListRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout auxOrdersView, @NonNull LinearLayout botGuidesView,
      @NonNull CheckBox conditionsCheck, @NonNull TextView creditsOrdersOrButton,
      @NonNull RelativeLayout creditsOrdersView, @NonNull LinearLayout d1BotGuidesView,
      @NonNull TextView d1BuyButton, @NonNull RelativeLayout d1ContainerView,
      @NonNull TextView d1InAppText, @NonNull TextView d1PriceText,
      @NonNull RelativeLayout d1SignalBotContainerView, @NonNull TextView d1SignalBotGuideButton,
      @NonNull TextView d1Text, @NonNull RelativeLayout d1TopContainer,
      @NonNull TextView d1RenteNixGuideButton, @NonNull CardView d1View,
      @NonNull TextView exchangeRegisterButton, @NonNull TextView exchangeRegisterButtonLabel,
      @NonNull RelativeLayout exchangeRegisterView, @NonNull TextView inAppErrorText1,
      @NonNull TextView inAppErrorText2, @NonNull TextView inAppErrorText3,
      @NonNull RelativeLayout inAppErrorView, @NonNull TextView inAppText,
      @NonNull TextView linkedEmailText, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView loginButton, @NonNull TextInputLayout loginEmailText,
      @NonNull TextInputLayout loginPasswordText, @NonNull TextView loginRegisterButton,
      @NonNull TextView loginRegisterButtonLabel, @NonNull TextView loginTopLabel,
      @NonNull ScrollView loginView, @NonNull ImageView logo,
      @NonNull TextView ordersNotifBuyButton, @NonNull RelativeLayout ordersNotifContainerView,
      @NonNull TextView ordersNotifCreditsButton, @NonNull TextView ordersNotifDescriptionText,
      @NonNull TextView ordersNotifGuideButton, @NonNull LinearLayout ordersNotifGuidesView,
      @NonNull TextView ordersNotifInAppText, @NonNull TextView ordersNotifReferralButton,
      @NonNull RelativeLayout ordersNotifTopContainer, @NonNull TextView ordersNotifV2BuyButton,
      @NonNull RelativeLayout ordersNotifV2ContainerView,
      @NonNull TextView ordersNotifV2DescriptionText, @NonNull TextView ordersNotifV2GuideButton,
      @NonNull LinearLayout ordersNotifV2GuidesView, @NonNull TextView ordersNotifV2InAppText,
      @NonNull RelativeLayout ordersNotifV2TopContainer, @NonNull CardView ordersNotifV2View,
      @NonNull CardView ordersNotifView, @NonNull TextView profileUserEmail,
      @NonNull RelativeLayout profileView, @NonNull TextView purchasesNotAvailableText,
      @NonNull RelativeLayout purchasesNotAvailableView, @NonNull TextView referralActive,
      @NonNull TextView referralOrdersOrButton, @NonNull RelativeLayout referralOrdersView,
      @NonNull TextView registerBackToLoginButton, @NonNull TextView registerButton,
      @NonNull TextInputLayout registerEmailText, @NonNull TextInputLayout registerPasswordText,
      @NonNull TextInputLayout registerRepeatPasswordText, @NonNull LinearLayout registerView,
      @NonNull TextView rememberBackToLoginButton, @NonNull TextView rememberPasswordButton,
      @NonNull TextInputLayout rememberPasswordEmailText,
      @NonNull LinearLayout rememberPasswordView, @NonNull TextView rememberSendButton,
      @NonNull View separatorView, @NonNull RelativeLayout signalBotContainerView,
      @NonNull TextView signalBotGuideButton, @NonNull TextView specialTBPack1PriceText,
      @NonNull TextView specialRenteNixPriceText, @NonNull TextView tbPack1BuyButton,
      @NonNull RelativeLayout tbPack1ContainerView, @NonNull TextView tbPack1GuideButton,
      @NonNull LinearLayout tbPack1GuidesView, @NonNull TextView tbPack1InAppText,
      @NonNull CardView tbPack1View, @NonNull RelativeLayout tbPackTopContainer,
      @NonNull TextView termsAndConditions, @NonNull RelativeLayout topContainer,
      @NonNull TextView renteNixBuyButton, @NonNull RelativeLayout renteNixContainerView,
      @NonNull TextView renteNixDemoText, @NonNull TextView renteNixGuideButton,
      @NonNull TextView renteNixVideoButton, @NonNull RelativeLayout renteNixVideoView,
      @NonNull CardView renteNixView) {
    // Plain stores with no validation; the @NonNull annotations are only hints for tools and do no
    // runtime check, so non-null values rest entirely on bind.
    this.rootView = rootView;
    this.auxOrdersView = auxOrdersView;
    this.botGuidesView = botGuidesView;
    this.conditionsCheck = conditionsCheck;
    this.creditsOrdersOrButton = creditsOrdersOrButton;
    this.creditsOrdersView = creditsOrdersView;
    this.d1BotGuidesView = d1BotGuidesView;
    this.d1BuyButton = d1BuyButton;
    this.d1ContainerView = d1ContainerView;
    this.d1InAppText = d1InAppText;
    this.d1PriceText = d1PriceText;
    this.d1SignalBotContainerView = d1SignalBotContainerView;
    this.d1SignalBotGuideButton = d1SignalBotGuideButton;
    this.d1Text = d1Text;
    this.d1TopContainer = d1TopContainer;
    this.d1RenteNixGuideButton = d1RenteNixGuideButton;
    this.d1View = d1View;
    this.exchangeRegisterButton = exchangeRegisterButton;
    this.exchangeRegisterButtonLabel = exchangeRegisterButtonLabel;
    this.exchangeRegisterView = exchangeRegisterView;
    this.inAppErrorText1 = inAppErrorText1;
    this.inAppErrorText2 = inAppErrorText2;
    this.inAppErrorText3 = inAppErrorText3;
    this.inAppErrorView = inAppErrorView;
    this.inAppText = inAppText;
    this.linkedEmailText = linkedEmailText;
    // Receives the nested binding built in bind, not the View found under the loadingView id.
    this.loadingView = loadingView;
    this.loginButton = loginButton;
    this.loginEmailText = loginEmailText;
    this.loginPasswordText = loginPasswordText;
    this.loginRegisterButton = loginRegisterButton;
    this.loginRegisterButtonLabel = loginRegisterButtonLabel;
    this.loginTopLabel = loginTopLabel;
    this.loginView = loginView;
    this.logo = logo;
    this.ordersNotifBuyButton = ordersNotifBuyButton;
    this.ordersNotifContainerView = ordersNotifContainerView;
    this.ordersNotifCreditsButton = ordersNotifCreditsButton;
    this.ordersNotifDescriptionText = ordersNotifDescriptionText;
    this.ordersNotifGuideButton = ordersNotifGuideButton;
    this.ordersNotifGuidesView = ordersNotifGuidesView;
    this.ordersNotifInAppText = ordersNotifInAppText;
    this.ordersNotifReferralButton = ordersNotifReferralButton;
    this.ordersNotifTopContainer = ordersNotifTopContainer;
    this.ordersNotifV2BuyButton = ordersNotifV2BuyButton;
    this.ordersNotifV2ContainerView = ordersNotifV2ContainerView;
    this.ordersNotifV2DescriptionText = ordersNotifV2DescriptionText;
    this.ordersNotifV2GuideButton = ordersNotifV2GuideButton;
    this.ordersNotifV2GuidesView = ordersNotifV2GuidesView;
    this.ordersNotifV2InAppText = ordersNotifV2InAppText;
    this.ordersNotifV2TopContainer = ordersNotifV2TopContainer;
    this.ordersNotifV2View = ordersNotifV2View;
    this.ordersNotifView = ordersNotifView;
    this.profileUserEmail = profileUserEmail;
    this.profileView = profileView;
    this.purchasesNotAvailableText = purchasesNotAvailableText;
    this.purchasesNotAvailableView = purchasesNotAvailableView;
    this.referralActive = referralActive;
    this.referralOrdersOrButton = referralOrdersOrButton;
    this.referralOrdersView = referralOrdersView;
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
    this.separatorView = separatorView;
    this.signalBotContainerView = signalBotContainerView;
    this.signalBotGuideButton = signalBotGuideButton;
    this.specialTBPack1PriceText = specialTBPack1PriceText;
    this.specialRenteNixPriceText = specialRenteNixPriceText;
    this.tbPack1BuyButton = tbPack1BuyButton;
    this.tbPack1ContainerView = tbPack1ContainerView;
    this.tbPack1GuideButton = tbPack1GuideButton;
    this.tbPack1GuidesView = tbPack1GuidesView;
    this.tbPack1InAppText = tbPack1InAppText;
    this.tbPack1View = tbPack1View;
    this.tbPackTopContainer = tbPackTopContainer;
    this.termsAndConditions = termsAndConditions;
    this.topContainer = topContainer;
    this.renteNixBuyButton = renteNixBuyButton;
    this.renteNixContainerView = renteNixContainerView;
    this.renteNixDemoText = renteNixDemoText;
    this.renteNixGuideButton = renteNixGuideButton;
    this.renteNixVideoButton = renteNixVideoButton;
    this.renteNixVideoView = renteNixVideoView;
    // The constructor ends with these stores; it registers no listeners and reads no view state,
    // so building a binding has no visible effect on the views.
    this.renteNixView = renteNixView;
  }

  /**
   * Narrows ViewBinding's getRoot to RelativeLayout, a legal covariant override, so callers get
   * layout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build layout params from and the
   * root's own layout_ attributes from XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentStoreListRdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call below
   * dereferences it and throws a NullPointerException.
   */
  @NonNull
  public static FragmentStoreListRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so that inflate returns the layout's own root; with true,
    // LayoutInflater would return the parent instead and bind would look for ids in the wrong
    // tree. Passing parent still lets the root get layout params from it.
    View root = inflater.inflate(R.layout.fragment_store_list_rd, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as attaching during inflation
      // while keeping the returned root the layout root.
      parent.addView(root);
    }
    // bind walks the fresh tree, so a layout that lacks any required id fails here, right after
    // inflation.
    return bind(root);
  }

  /**
   * Works on any root the caller supplies, such as a view inflated elsewhere, but the root must be
   * a RelativeLayout: the cast at the constructor call runs only after all lookups succeed and
   * throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentStoreListRdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value set just before a failed lookup survives the
    // break and is available for the error message.
    int id;
    // The labeled block replaces a chain of nested ifs: any break jumps past the return to the
    // throw after the block, and reaching the end of the block always returns a binding.
    missingId: {
      // Each id is stored before its lookup; the order of these steps decides which id is reported
      // when several are missing, since only the first failure in this order is seen.
      id = R.id.auxOrdersView;
      // findChildViewById is generic and takes its type from the assignment target, so a view with
      // this id but another class fails with ClassCastException rather than returning null.
      RelativeLayout auxOrdersView = ViewBindings.findChildViewById(rootView, id);
      // Null means no view under rootView carries this id; one missing id aborts the whole bind,
      // no binding is returned with some fields unset.
      if (auxOrdersView == null) {
        break missingId;
      }

      id = R.id.botGuidesView;
      LinearLayout botGuidesView = ViewBindings.findChildViewById(rootView, id);
      if (botGuidesView == null) {
        break missingId;
      }

      // Uses the snake_case id conditions_check, unlike the camelCase ids around it; the field
      // name and the XML id differ for this one view.
      id = R.id.conditions_check;
      CheckBox conditionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheck == null) {
        break missingId;
      }

      id = R.id.creditsOrdersOrButton;
      TextView creditsOrdersOrButton = ViewBindings.findChildViewById(rootView, id);
      if (creditsOrdersOrButton == null) {
        break missingId;
      }

      id = R.id.creditsOrdersView;
      RelativeLayout creditsOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (creditsOrdersView == null) {
        break missingId;
      }

      id = R.id.d1BotGuidesView;
      LinearLayout d1BotGuidesView = ViewBindings.findChildViewById(rootView, id);
      if (d1BotGuidesView == null) {
        break missingId;
      }

      id = R.id.d1BuyButton;
      TextView d1BuyButton = ViewBindings.findChildViewById(rootView, id);
      if (d1BuyButton == null) {
        break missingId;
      }

      id = R.id.d1ContainerView;
      RelativeLayout d1ContainerView = ViewBindings.findChildViewById(rootView, id);
      if (d1ContainerView == null) {
        break missingId;
      }

      id = R.id.d1InAppText;
      TextView d1InAppText = ViewBindings.findChildViewById(rootView, id);
      if (d1InAppText == null) {
        break missingId;
      }

      id = R.id.d1PriceText;
      TextView d1PriceText = ViewBindings.findChildViewById(rootView, id);
      if (d1PriceText == null) {
        break missingId;
      }

      id = R.id.d1SignalBotContainerView;
      RelativeLayout d1SignalBotContainerView = ViewBindings.findChildViewById(rootView, id);
      if (d1SignalBotContainerView == null) {
        break missingId;
      }

      id = R.id.d1SignalBotGuideButton;
      TextView d1SignalBotGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (d1SignalBotGuideButton == null) {
        break missingId;
      }

      id = R.id.d1Text;
      TextView d1Text = ViewBindings.findChildViewById(rootView, id);
      if (d1Text == null) {
        break missingId;
      }

      id = R.id.d1TopContainer;
      RelativeLayout d1TopContainer = ViewBindings.findChildViewById(rootView, id);
      if (d1TopContainer == null) {
        break missingId;
      }

      id = R.id.d1RenteNixGuideButton;
      TextView d1RenteNixGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (d1RenteNixGuideButton == null) {
        break missingId;
      }

      // Cast target is androidx CardView; a layout node of any other card class under this id
      // fails here by ClassCastException, not by the missing-id path.
      id = R.id.d1View;
      CardView d1View = ViewBindings.findChildViewById(rootView, id);
      if (d1View == null) {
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

      id = R.id.inAppErrorText1;
      TextView inAppErrorText1 = ViewBindings.findChildViewById(rootView, id);
      if (inAppErrorText1 == null) {
        break missingId;
      }

      id = R.id.inAppErrorText2;
      TextView inAppErrorText2 = ViewBindings.findChildViewById(rootView, id);
      if (inAppErrorText2 == null) {
        break missingId;
      }

      id = R.id.inAppErrorText3;
      TextView inAppErrorText3 = ViewBindings.findChildViewById(rootView, id);
      if (inAppErrorText3 == null) {
        break missingId;
      }

      id = R.id.inAppErrorView;
      RelativeLayout inAppErrorView = ViewBindings.findChildViewById(rootView, id);
      if (inAppErrorView == null) {
        break missingId;
      }

      // inAppText is a separate id from ordersNotifInAppText, d1InAppText and the other in-app
      // texts; each must exist on its own.
      id = R.id.inAppText;
      TextView inAppText = ViewBindings.findChildViewById(rootView, id);
      if (inAppText == null) {
        break missingId;
      }

      id = R.id.linkedEmailText;
      TextView linkedEmailText = ViewBindings.findChildViewById(rootView, id);
      if (linkedEmailText == null) {
        break missingId;
      }

      // Found as plain View because it is not stored directly; it only feeds the nested binding on
      // the next step.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested binding is built immediately, before the remaining lookups; any exception it
      // raises escapes bind directly instead of going through the missingId path, so the reported
      // id would not come from this block.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The login, register and remember-password inputs are all requested as TextInputLayout, so
      // in the layout each id must sit on the wrapper, not on the inner edit field.
      id = R.id.loginEmailText;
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

      id = R.id.loginTopLabel;
      TextView loginTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginTopLabel == null) {
        break missingId;
      }

      // Requested as ScrollView; if the layout swaps in a NestedScrollView, which does not extend
      // ScrollView, this step throws ClassCastException.
      id = R.id.loginView;
      ScrollView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ordersNotifBuyButton;
      TextView ordersNotifBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifBuyButton == null) {
        break missingId;
      }

      id = R.id.ordersNotifContainerView;
      RelativeLayout ordersNotifContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifContainerView == null) {
        break missingId;
      }

      id = R.id.ordersNotifCreditsButton;
      TextView ordersNotifCreditsButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifCreditsButton == null) {
        break missingId;
      }

      id = R.id.ordersNotifDescriptionText;
      TextView ordersNotifDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifDescriptionText == null) {
        break missingId;
      }

      id = R.id.ordersNotifGuideButton;
      TextView ordersNotifGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifGuideButton == null) {
        break missingId;
      }

      id = R.id.ordersNotifGuidesView;
      LinearLayout ordersNotifGuidesView = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifGuidesView == null) {
        break missingId;
      }

      id = R.id.ordersNotifInAppText;
      TextView ordersNotifInAppText = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifInAppText == null) {
        break missingId;
      }

      id = R.id.ordersNotifReferralButton;
      TextView ordersNotifReferralButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifReferralButton == null) {
        break missingId;
      }

      id = R.id.ordersNotifTopContainer;
      RelativeLayout ordersNotifTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifTopContainer == null) {
        break missingId;
      }

      // The V2 set repeats the ordersNotif pattern with its own ids; both sets are required even
      // if only one is shown at a time.
      id = R.id.ordersNotifV2BuyButton;
      TextView ordersNotifV2BuyButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifV2BuyButton == null) {
        break missingId;
      }

      id = R.id.ordersNotifV2ContainerView;
      RelativeLayout ordersNotifV2ContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifV2ContainerView == null) {
        break missingId;
      }

      id = R.id.ordersNotifV2DescriptionText;
      TextView ordersNotifV2DescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifV2DescriptionText == null) {
        break missingId;
      }

      id = R.id.ordersNotifV2GuideButton;
      TextView ordersNotifV2GuideButton = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifV2GuideButton == null) {
        break missingId;
      }

      id = R.id.ordersNotifV2GuidesView;
      LinearLayout ordersNotifV2GuidesView = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifV2GuidesView == null) {
        break missingId;
      }

      id = R.id.ordersNotifV2InAppText;
      TextView ordersNotifV2InAppText = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifV2InAppText == null) {
        break missingId;
      }

      id = R.id.ordersNotifV2TopContainer;
      RelativeLayout ordersNotifV2TopContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifV2TopContainer == null) {
        break missingId;
      }

      id = R.id.ordersNotifV2View;
      CardView ordersNotifV2View = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifV2View == null) {
        break missingId;
      }

      // ordersNotifView is looked up after the V2 card; order here only affects which id is
      // reported first, not the result when all are present.
      id = R.id.ordersNotifView;
      CardView ordersNotifView = ViewBindings.findChildViewById(rootView, id);
      if (ordersNotifView == null) {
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

      id = R.id.purchasesNotAvailableText;
      TextView purchasesNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (purchasesNotAvailableText == null) {
        break missingId;
      }

      id = R.id.purchasesNotAvailableView;
      RelativeLayout purchasesNotAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (purchasesNotAvailableView == null) {
        break missingId;
      }

      id = R.id.referralActive;
      TextView referralActive = ViewBindings.findChildViewById(rootView, id);
      if (referralActive == null) {
        break missingId;
      }

      id = R.id.referralOrdersOrButton;
      TextView referralOrdersOrButton = ViewBindings.findChildViewById(rootView, id);
      if (referralOrdersOrButton == null) {
        break missingId;
      }

      id = R.id.referralOrdersView;
      RelativeLayout referralOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (referralOrdersView == null) {
        break missingId;
      }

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

      // The repeat-password wrapper is checked like the others; a layout holding only the first
      // two register inputs still fails at this step.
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

      // Requested as plain View, so this lookup fails only when the id is absent, never on the
      // widget's class.
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.signalBotContainerView;
      RelativeLayout signalBotContainerView = ViewBindings.findChildViewById(rootView, id);
      if (signalBotContainerView == null) {
        break missingId;
      }

      id = R.id.signalBotGuideButton;
      TextView signalBotGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (signalBotGuideButton == null) {
        break missingId;
      }

      // Both special price texts are required TextViews even though they belong to different
      // groups of fields.
      id = R.id.specialTBPack1PriceText;
      TextView specialTBPack1PriceText = ViewBindings.findChildViewById(rootView, id);
      if (specialTBPack1PriceText == null) {
        break missingId;
      }

      id = R.id.specialRenteNixPriceText;
      TextView specialRenteNixPriceText = ViewBindings.findChildViewById(rootView, id);
      if (specialRenteNixPriceText == null) {
        break missingId;
      }

      id = R.id.tbPack1BuyButton;
      TextView tbPack1BuyButton = ViewBindings.findChildViewById(rootView, id);
      if (tbPack1BuyButton == null) {
        break missingId;
      }

      id = R.id.tbPack1ContainerView;
      RelativeLayout tbPack1ContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tbPack1ContainerView == null) {
        break missingId;
      }

      id = R.id.tbPack1GuideButton;
      TextView tbPack1GuideButton = ViewBindings.findChildViewById(rootView, id);
      if (tbPack1GuideButton == null) {
        break missingId;
      }

      id = R.id.tbPack1GuidesView;
      LinearLayout tbPack1GuidesView = ViewBindings.findChildViewById(rootView, id);
      if (tbPack1GuidesView == null) {
        break missingId;
      }

      id = R.id.tbPack1InAppText;
      TextView tbPack1InAppText = ViewBindings.findChildViewById(rootView, id);
      if (tbPack1InAppText == null) {
        break missingId;
      }

      id = R.id.tbPack1View;
      CardView tbPack1View = ViewBindings.findChildViewById(rootView, id);
      if (tbPack1View == null) {
        break missingId;
      }

      id = R.id.tbPackTopContainer;
      RelativeLayout tbPackTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbPackTopContainer == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // topContainer is looked up under its own id, separate from d1TopContainer,
      // ordersNotifTopContainer, ordersNotifV2TopContainer and tbPackTopContainer.
      id = R.id.topContainer;
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.renteNixBuyButton;
      TextView renteNixBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (renteNixBuyButton == null) {
        break missingId;
      }

      id = R.id.renteNixContainerView;
      RelativeLayout renteNixContainerView = ViewBindings.findChildViewById(rootView, id);
      if (renteNixContainerView == null) {
        break missingId;
      }

      id = R.id.renteNixDemoText;
      TextView renteNixDemoText = ViewBindings.findChildViewById(rootView, id);
      if (renteNixDemoText == null) {
        break missingId;
      }

      id = R.id.renteNixGuideButton;
      TextView renteNixGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (renteNixGuideButton == null) {
        break missingId;
      }

      id = R.id.renteNixVideoButton;
      TextView renteNixVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (renteNixVideoButton == null) {
        break missingId;
      }

      id = R.id.renteNixVideoView;
      RelativeLayout renteNixVideoView = ViewBindings.findChildViewById(rootView, id);
      if (renteNixVideoView == null) {
        break missingId;
      }

      // Last required lookup; passing it means every field is non-null and execution falls through
      // to the return below.
      id = R.id.renteNixView;
      CardView renteNixView = ViewBindings.findChildViewById(rootView, id);
      if (renteNixView == null) {
        break missingId;
      }

      // The cast turns the View parameter into the stored RelativeLayout root. Arguments must keep
      // the constructor's parameter order exactly, and binding_loadingView goes in the loadingView
      // slot in place of the raw view.
      return new FragmentStoreListRdBinding((RelativeLayout) rootView, auxOrdersView, botGuidesView,
          conditionsCheck, creditsOrdersOrButton, creditsOrdersView, d1BotGuidesView, d1BuyButton,
          d1ContainerView, d1InAppText, d1PriceText, d1SignalBotContainerView,
          d1SignalBotGuideButton, d1Text, d1TopContainer, d1RenteNixGuideButton, d1View,
          exchangeRegisterButton, exchangeRegisterButtonLabel, exchangeRegisterView, inAppErrorText1,
          inAppErrorText2, inAppErrorText3, inAppErrorView, inAppText, linkedEmailText,
          binding_loadingView, loginButton, loginEmailText, loginPasswordText, loginRegisterButton,
          loginRegisterButtonLabel, loginTopLabel, loginView, logo, ordersNotifBuyButton,
          ordersNotifContainerView, ordersNotifCreditsButton, ordersNotifDescriptionText,
          ordersNotifGuideButton, ordersNotifGuidesView, ordersNotifInAppText,
          ordersNotifReferralButton, ordersNotifTopContainer, ordersNotifV2BuyButton,
          ordersNotifV2ContainerView, ordersNotifV2DescriptionText, ordersNotifV2GuideButton,
          ordersNotifV2GuidesView, ordersNotifV2InAppText, ordersNotifV2TopContainer,
          ordersNotifV2View, ordersNotifView, profileUserEmail, profileView,
          purchasesNotAvailableText, purchasesNotAvailableView, referralActive,
          referralOrdersOrButton, referralOrdersView, registerBackToLoginButton, registerButton,
          registerEmailText, registerPasswordText, registerRepeatPasswordText, registerView,
          rememberBackToLoginButton, rememberPasswordButton, rememberPasswordEmailText,
          rememberPasswordView, rememberSendButton, separatorView, signalBotContainerView,
          signalBotGuideButton, specialTBPack1PriceText, specialRenteNixPriceText,
          tbPack1BuyButton, tbPack1ContainerView, tbPack1GuideButton, tbPack1GuidesView,
          tbPack1InAppText, tbPack1View, tbPackTopContainer, termsAndConditions, topContainer,
          renteNixBuyButton, renteNixContainerView, renteNixDemoText, renteNixGuideButton,
          renteNixVideoButton, renteNixVideoView, renteNixView);
    }
    // Reached only through a break, so id holds the lookup that just failed. getResourceName
    // yields a package-qualified name: if loginButton were missing, the message would end with a
    // name of the form package:id/loginButton. An id unknown to the resources would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind surfaces as NullPointerException, not a checked exception, so a caller that
    // wants to recover from a mismatched layout must catch that type; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
