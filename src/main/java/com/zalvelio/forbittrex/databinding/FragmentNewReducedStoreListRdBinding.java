/*
 * Binds the views of one layout resource to typed fields, so callers reach each child without
 * their own findViewById calls and casts. Callers either go through inflate, which inflates
 * R.layout.fragment_new_reduced_store_list_rd and hands the root to bind, or call bind directly on
 * a view tree they already have. bind looks up each required child by its R.id and stops at the
 * first one it cannot find, throwing with that id's resource name. Otherwise it passes every view
 * it found to the private constructor. The resulting object holds only final references, so it
 * reflects the tree as it was at bind time: views added or swapped in later under the same ids are
 * not picked up. getRoot returns the same root that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding, whose only contract here is getRoot. Every other member is a public
 * final reference set once by the constructor. Holding an instance keeps every bound view
 * reachable, so its lifetime should not outlast the view tree it was bound to.
 */
public final class FragmentNewReducedStoreListRdBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to RelativeLayout. It is kept private and exposed only
   * through getRoot, which is what callers hand to setContentView or return from a fragment's
   * view-creation callback.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.bottomAffiliateTip. Like every public field, it is never null after
   * construction, because bind throws before calling the constructor if any lookup fails.
   */
  @NonNull
  public final TextView bottomAffiliateTip;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.bottomAffiliateTipSeparator.
   * Callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View bottomAffiliateTipSeparator;

  /**
   * A LinearLayout under R.id.bottomAffiliateView. Its children are not bound individually here,
   * except those that also carry their own ids in the lists below.
   */
  @NonNull
  public final LinearLayout bottomAffiliateView;

  /**
   * A RelativeLayout under R.id.bottomProfileView. It shares the profile prefix with profileView
   * and profileUserEmail, but nothing in this class links them; any relationship lives in the
   * layout.
   */
  @NonNull
  public final RelativeLayout bottomProfileView;

  /**
   * Bound from R.id.conditions_check, which is snake case unlike the camel-case field name.
   * Renaming that id in the layout removes the R.id constant, so the lookup in bind stops
   * compiling rather than failing at runtime.
   */
  @NonNull
  public final CheckBox conditionsCheck;

  /**
   * Starts the first of four view groups, prefixed copyExperts, copySignals, ordNotif and
   * tradingBots. Each group has the same seventeen members with the same types in the same order.
   * The tbEP1 group further down shares thirteen of those members but has no Container, Header,
   * Label or TabLayout. Code that treats the groups alike depends on that symmetry staying in the
   * layout.
   */
  @NonNull
  public final RelativeLayout copyExpertsBody;

  /**
   * LinearLayout for this group's container, distinct from copyExpertsBody (a RelativeLayout) and
   * copyExpertsPurchaseContainer. The three have different view classes, so they cannot be swapped
   * without changing both the layout and these types.
   */
  @NonNull
  public final LinearLayout copyExpertsContainer;

  @NonNull
  public final TextView copyExpertsDescription;

  @NonNull
  public final TextView copyExpertsDescription2;

  @NonNull
  public final TextView copyExpertsDiscountValue;

  /**
   * Header of the copyExperts group, typed RelativeLayout. It is one of the four members the tbEP1
   * group lacks.
   */
  @NonNull
  public final RelativeLayout copyExpertsHeader;

  /**
   * TextView label for the group. The tbEP1 group has no label field, so code that sets labels
   * across groups must skip it.
   */
  @NonNull
  public final TextView copyExpertsLabel;

  @NonNull
  public final TextView copyExpertsOnePayTip;

  /**
   * Typed as TextView. The Button suffix in the name does not change the class that bind expects
   * under R.id.copyExpertsPriceButton.
   */
  @NonNull
  public final TextView copyExpertsPriceButton;

  /**
   * Typed as LinearLayout rather than a Button class. If the layout declared a different class
   * under this id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout copyExpertsPurchaseButton;

  /**
   * RelativeLayout that is separate from both purchase-related LinearLayouts
   * (copyExpertsPurchaseButton and copyExpertsPurchasedButton). All three are bound independently,
   * so none of them is reached through another's children here.
   */
  @NonNull
  public final RelativeLayout copyExpertsPurchaseContainer;

  /**
   * Differs from copyExpertsPurchaseButton by one letter in name and id. Both are LinearLayouts,
   * so mixing them up compiles cleanly, and only the id used in bind tells them apart.
   */
  @NonNull
  public final LinearLayout copyExpertsPurchasedButton;

  @NonNull
  public final TextView copyExpertsSavingsValue;

  @NonNull
  public final TextView copyExpertsSeeMore;

  /**
   * A Material Components TabLayout. No tabs or listeners are set up in this class, so whatever
   * uses the binding must add them.
   */
  @NonNull
  public final TabLayout copyExpertsTabLayout;

  /**
   * LinearLayout for this group's tips. The OnePayTip and TrialTip TextViews are bound separately,
   * so they are reachable directly without walking this container's children.
   */
  @NonNull
  public final LinearLayout copyExpertsTipsContainer;

  @NonNull
  public final TextView copyExpertsTrialTip;

  /**
   * Starts the copySignals group, which mirrors the copyExperts members field for field and type
   * for type. Only the R.id constants used in bind differ.
   */
  @NonNull
  public final RelativeLayout copySignalsBody;

  @NonNull
  public final LinearLayout copySignalsContainer;

  @NonNull
  public final TextView copySignalsDescription;

  @NonNull
  public final TextView copySignalsDescription2;

  @NonNull
  public final TextView copySignalsDiscountValue;

  @NonNull
  public final RelativeLayout copySignalsHeader;

  @NonNull
  public final TextView copySignalsLabel;

  @NonNull
  public final TextView copySignalsOnePayTip;

  /**
   * TextView despite the Button suffix, matching copyExpertsPriceButton's type.
   */
  @NonNull
  public final TextView copySignalsPriceButton;

  @NonNull
  public final LinearLayout copySignalsPurchaseButton;

  @NonNull
  public final RelativeLayout copySignalsPurchaseContainer;

  @NonNull
  public final LinearLayout copySignalsPurchasedButton;

  @NonNull
  public final TextView copySignalsSavingsValue;

  @NonNull
  public final TextView copySignalsSeeMore;

  /**
   * Second TabLayout in the binding. Each group with a TabLayout gets its own instance, and
   * nothing here shares tabs between them.
   */
  @NonNull
  public final TabLayout copySignalsTabLayout;

  @NonNull
  public final LinearLayout copySignalsTipsContainer;

  @NonNull
  public final TextView copySignalsTrialTip;

  /**
   * TextView under R.id.exchangeRegisterButton. It is typed as TextView, not Button, like the
   * other ...Button fields that are TextViews.
   */
  @NonNull
  public final TextView exchangeRegisterButton;

  @NonNull
  public final TextView exchangeRegisterButtonLabel;

  /**
   * RelativeLayout under R.id.exchangeRegisterView. The button and label above are bound on their
   * own rather than reached through this layout.
   */
  @NonNull
  public final RelativeLayout exchangeRegisterView;

  /**
   * A single TextView bound by id. It has no matching input field in this class; the login and
   * register inputs are TextInputLayouts.
   */
  @NonNull
  public final TextView linkedEmailText;

  /**
   * Not a View but a nested binding. bind builds it by running LoadingViewLayoutBinding.bind on
   * the view found under R.id.loadingView, so the children of that included layout are reached
   * through this object.
   */
  @NonNull
  public final LoadingViewLayoutBinding loadingView;

  /**
   * TextView under R.id.loginButton, bound like the other ...Button fields typed as TextView.
   */
  @NonNull
  public final TextView loginButton;

  /**
   * The TextInputLayout wrapper, not the inner EditText. Text is read through its getEditText(),
   * which can return null, and error messages are set on this wrapper.
   */
  @NonNull
  public final TextInputLayout loginEmailText;

  /**
   * Second TextInputLayout of the login inputs. As with loginEmailText, the editable field is the
   * wrapper's child, not this object.
   */
  @NonNull
  public final TextInputLayout loginPasswordText;

  /**
   * Paired with loginRegisterButtonLabel below. Both are TextViews with separate ids, so each can
   * be changed without touching the other.
   */
  @NonNull
  public final TextView loginRegisterButton;

  @NonNull
  public final TextView loginRegisterButtonLabel;

  /**
   * A ScrollView, the only scrolling container bound here. Any scrolling of the other groups
   * depends on the layout, not on this class.
   */
  @NonNull
  public final ScrollView loginView;

  /**
   * TextView under R.id.manageSubsButton, typed as TextView rather than Button.
   */
  @NonNull
  public final TextView manageSubsButton;

  /**
   * First of four ImageViews (mediumIcon, tutorialIcon, webIcon, youtubeIcon). Each is bound only
   * by id, and no image or click handling is set here.
   */
  @NonNull
  public final ImageView mediumIcon;

  /**
   * TextView paired with moreInfoView below. Both are required, so bind fails if either is
   * missing.
   */
  @NonNull
  public final TextView moreInfoText;

  @NonNull
  public final RelativeLayout moreInfoView;

  /**
   * Starts the ordNotif group, the third with the same seventeen-member shape as copyExperts. The
   * ord and Notif parts of the prefix are used as they stand.
   */
  @NonNull
  public final RelativeLayout ordNotifBody;

  @NonNull
  public final LinearLayout ordNotifContainer;

  @NonNull
  public final TextView ordNotifDescription;

  @NonNull
  public final TextView ordNotifDescription2;

  @NonNull
  public final TextView ordNotifDiscountValue;

  @NonNull
  public final RelativeLayout ordNotifHeader;

  @NonNull
  public final TextView ordNotifLabel;

  @NonNull
  public final TextView ordNotifOnePayTip;

  /**
   * TextView with a Button suffix, matching the PriceButton type in the other groups.
   */
  @NonNull
  public final TextView ordNotifPriceButton;

  @NonNull
  public final LinearLayout ordNotifPurchaseButton;

  @NonNull
  public final RelativeLayout ordNotifPurchaseContainer;

  @NonNull
  public final LinearLayout ordNotifPurchasedButton;

  @NonNull
  public final TextView ordNotifSavingsValue;

  @NonNull
  public final TextView ordNotifSeeMore;

  /**
   * Third TabLayout. It is independent of the copyExperts and copySignals tab layouts.
   */
  @NonNull
  public final TabLayout ordNotifTabLayout;

  @NonNull
  public final LinearLayout ordNotifTipsContainer;

  @NonNull
  public final TextView ordNotifTrialTip;

  /**
   * LinearLayout under R.id.productsContainerView. The group views above are bound directly by
   * their own ids, whatever their nesting under this container.
   */
  @NonNull
  public final LinearLayout productsContainerView;

  /**
   * TextView under R.id.profileUserEmail, separate from linkedEmailText. The two have different
   * ids and are never linked in this class.
   */
  @NonNull
  public final TextView profileUserEmail;

  /**
   * LinearLayout under R.id.profileView. It is distinct from bottomProfileView, which is a
   * RelativeLayout, so the two cannot be swapped.
   */
  @NonNull
  public final LinearLayout profileView;

  /**
   * TextView. Its counterpart in the password flow is rememberBackToLoginButton; the two share a
   * name suffix but have separate ids.
   */
  @NonNull
  public final TextView registerBackToLoginButton;

  @NonNull
  public final TextView registerButton;

  /**
   * First of three register TextInputLayouts. As with the login inputs, the EditText inside each
   * one is reached through getEditText, which can return null.
   */
  @NonNull
  public final TextInputLayout registerEmailText;

  @NonNull
  public final TextInputLayout registerPasswordText;

  /**
   * Third register input. Comparing it with registerPasswordText is left to whoever reads both
   * wrappers' EditTexts; this class performs no checks.
   */
  @NonNull
  public final TextInputLayout registerRepeatPasswordText;

  /**
   * LinearLayout under R.id.registerView. Like loginView and rememberPasswordView, it is a
   * sibling-level container bound by id only, with no visibility logic here.
   */
  @NonNull
  public final LinearLayout registerView;

  /**
   * TextView under R.id.rememberBackToLoginButton, bound independently of
   * registerBackToLoginButton.
   */
  @NonNull
  public final TextView rememberBackToLoginButton;

  @NonNull
  public final TextView rememberPasswordButton;

  /**
   * TextInputLayout for the remember flow's input, bound like the login and register inputs.
   */
  @NonNull
  public final TextInputLayout rememberPasswordEmailText;

  /**
   * LinearLayout under R.id.rememberPasswordView, paired in name with rememberPasswordButton,
   * which is a separate TextView.
   */
  @NonNull
  public final LinearLayout rememberPasswordView;

  @NonNull
  public final TextView rememberSendButton;

  /**
   * Starts the tbEP1 group, which has thirteen members: it lacks a Container, Header, Label and
   * TabLayout, unlike the other four groups. The prefix is used as it stands. Helpers written for
   * the seventeen-member groups cannot take this one without special cases.
   */
  @NonNull
  public final RelativeLayout tbEP1Body;

  @NonNull
  public final TextView tbEP1Description;

  @NonNull
  public final TextView tbEP1Description2;

  @NonNull
  public final TextView tbEP1DiscountValue;

  @NonNull
  public final TextView tbEP1OnePayTip;

  /**
   * TextView with a Button suffix, matching the other groups' PriceButton type.
   */
  @NonNull
  public final TextView tbEP1PriceButton;

  /**
   * LinearLayout, like every PurchaseButton field in the binding.
   */
  @NonNull
  public final LinearLayout tbEP1PurchaseButton;

  @NonNull
  public final RelativeLayout tbEP1PurchaseContainer;

  @NonNull
  public final LinearLayout tbEP1PurchasedButton;

  @NonNull
  public final TextView tbEP1SavingsValue;

  @NonNull
  public final TextView tbEP1SeeMore;

  /**
   * LinearLayout of tips, present in tbEP1 even though the group has no Container.
   */
  @NonNull
  public final LinearLayout tbEP1TipsContainer;

  @NonNull
  public final TextView tbEP1TrialTip;

  /**
   * TextView under R.id.termsAndConditions. It is bound independently of the conditionsCheck
   * CheckBox, whose id is conditions_check.
   */
  @NonNull
  public final TextView termsAndConditions;

  /**
   * Starts the tradingBots group, the fourth with the full seventeen-member shape shared with
   * copyExperts, copySignals and ordNotif.
   */
  @NonNull
  public final RelativeLayout tradingBotsBody;

  @NonNull
  public final LinearLayout tradingBotsContainer;

  @NonNull
  public final TextView tradingBotsDescription;

  @NonNull
  public final TextView tradingBotsDescription2;

  @NonNull
  public final TextView tradingBotsDiscountValue;

  @NonNull
  public final RelativeLayout tradingBotsHeader;

  @NonNull
  public final TextView tradingBotsLabel;

  @NonNull
  public final TextView tradingBotsOnePayTip;

  /**
   * TextView with a Button suffix, matching the other groups' PriceButton type.
   */
  @NonNull
  public final TextView tradingBotsPriceButton;

  @NonNull
  public final LinearLayout tradingBotsPurchaseButton;

  @NonNull
  public final RelativeLayout tradingBotsPurchaseContainer;

  @NonNull
  public final LinearLayout tradingBotsPurchasedButton;

  @NonNull
  public final TextView tradingBotsSavingsValue;

  @NonNull
  public final TextView tradingBotsSeeMore;

  /**
   * Fourth TabLayout, separate from the other three. Any tabs still have to be added by code that
   * uses the binding.
   */
  @NonNull
  public final TabLayout tradingBotsTabLayout;

  @NonNull
  public final LinearLayout tradingBotsTipsContainer;

  @NonNull
  public final TextView tradingBotsTrialTip;

  /**
   * TextView under R.id.trialEndInfo. It is distinct from the per-group TrialTip fields, each of
   * which has its own id.
   */
  @NonNull
  public final TextView trialEndInfo;

  /**
   * ImageView under R.id.tutorialIcon, one of the four icons bound only by id.
   */
  @NonNull
  public final ImageView tutorialIcon;

  @NonNull
  public final ImageView webIcon;

  /**
   * Last field. Its lookup is also the last step in bind before construction.
   */
  @NonNull
  public final ImageView youtubeIcon;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, which
   * guarantees every argument was found in the tree. The parameter order must match the call in
   * bind exactly. Many parameters share a type, such as TextView or LinearLayout, so swapping two
   * of them would still compile and silently bind the wrong views.
   */
  private FragmentNewReducedStoreListRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomAffiliateTip, @NonNull View bottomAffiliateTipSeparator,
      @NonNull LinearLayout bottomAffiliateView, @NonNull RelativeLayout bottomProfileView,
      @NonNull CheckBox conditionsCheck, @NonNull RelativeLayout copyExpertsBody,
      @NonNull LinearLayout copyExpertsContainer, @NonNull TextView copyExpertsDescription,
      @NonNull TextView copyExpertsDescription2, @NonNull TextView copyExpertsDiscountValue,
      @NonNull RelativeLayout copyExpertsHeader, @NonNull TextView copyExpertsLabel,
      @NonNull TextView copyExpertsOnePayTip, @NonNull TextView copyExpertsPriceButton,
      @NonNull LinearLayout copyExpertsPurchaseButton,
      @NonNull RelativeLayout copyExpertsPurchaseContainer,
      @NonNull LinearLayout copyExpertsPurchasedButton, @NonNull TextView copyExpertsSavingsValue,
      @NonNull TextView copyExpertsSeeMore, @NonNull TabLayout copyExpertsTabLayout,
      @NonNull LinearLayout copyExpertsTipsContainer, @NonNull TextView copyExpertsTrialTip,
      @NonNull RelativeLayout copySignalsBody, @NonNull LinearLayout copySignalsContainer,
      @NonNull TextView copySignalsDescription, @NonNull TextView copySignalsDescription2,
      @NonNull TextView copySignalsDiscountValue, @NonNull RelativeLayout copySignalsHeader,
      @NonNull TextView copySignalsLabel, @NonNull TextView copySignalsOnePayTip,
      @NonNull TextView copySignalsPriceButton, @NonNull LinearLayout copySignalsPurchaseButton,
      @NonNull RelativeLayout copySignalsPurchaseContainer,
      @NonNull LinearLayout copySignalsPurchasedButton, @NonNull TextView copySignalsSavingsValue,
      @NonNull TextView copySignalsSeeMore, @NonNull TabLayout copySignalsTabLayout,
      @NonNull LinearLayout copySignalsTipsContainer, @NonNull TextView copySignalsTrialTip,
      @NonNull TextView exchangeRegisterButton, @NonNull TextView exchangeRegisterButtonLabel,
      @NonNull RelativeLayout exchangeRegisterView, @NonNull TextView linkedEmailText,
      @NonNull LoadingViewLayoutBinding loadingView, @NonNull TextView loginButton,
      @NonNull TextInputLayout loginEmailText, @NonNull TextInputLayout loginPasswordText,
      @NonNull TextView loginRegisterButton, @NonNull TextView loginRegisterButtonLabel,
      @NonNull ScrollView loginView, @NonNull TextView manageSubsButton,
      @NonNull ImageView mediumIcon, @NonNull TextView moreInfoText,
      @NonNull RelativeLayout moreInfoView, @NonNull RelativeLayout ordNotifBody,
      @NonNull LinearLayout ordNotifContainer, @NonNull TextView ordNotifDescription,
      @NonNull TextView ordNotifDescription2, @NonNull TextView ordNotifDiscountValue,
      @NonNull RelativeLayout ordNotifHeader, @NonNull TextView ordNotifLabel,
      @NonNull TextView ordNotifOnePayTip, @NonNull TextView ordNotifPriceButton,
      @NonNull LinearLayout ordNotifPurchaseButton,
      @NonNull RelativeLayout ordNotifPurchaseContainer,
      @NonNull LinearLayout ordNotifPurchasedButton, @NonNull TextView ordNotifSavingsValue,
      @NonNull TextView ordNotifSeeMore, @NonNull TabLayout ordNotifTabLayout,
      @NonNull LinearLayout ordNotifTipsContainer, @NonNull TextView ordNotifTrialTip,
      @NonNull LinearLayout productsContainerView, @NonNull TextView profileUserEmail,
      @NonNull LinearLayout profileView, @NonNull TextView registerBackToLoginButton,
      @NonNull TextView registerButton, @NonNull TextInputLayout registerEmailText,
      @NonNull TextInputLayout registerPasswordText,
      @NonNull TextInputLayout registerRepeatPasswordText, @NonNull LinearLayout registerView,
      @NonNull TextView rememberBackToLoginButton, @NonNull TextView rememberPasswordButton,
      @NonNull TextInputLayout rememberPasswordEmailText,
      @NonNull LinearLayout rememberPasswordView, @NonNull TextView rememberSendButton,
      @NonNull RelativeLayout tbEP1Body, @NonNull TextView tbEP1Description,
      @NonNull TextView tbEP1Description2, @NonNull TextView tbEP1DiscountValue,
      @NonNull TextView tbEP1OnePayTip, @NonNull TextView tbEP1PriceButton,
      @NonNull LinearLayout tbEP1PurchaseButton, @NonNull RelativeLayout tbEP1PurchaseContainer,
      @NonNull LinearLayout tbEP1PurchasedButton, @NonNull TextView tbEP1SavingsValue,
      @NonNull TextView tbEP1SeeMore, @NonNull LinearLayout tbEP1TipsContainer,
      @NonNull TextView tbEP1TrialTip, @NonNull TextView termsAndConditions,
      @NonNull RelativeLayout tradingBotsBody, @NonNull LinearLayout tradingBotsContainer,
      @NonNull TextView tradingBotsDescription, @NonNull TextView tradingBotsDescription2,
      @NonNull TextView tradingBotsDiscountValue, @NonNull RelativeLayout tradingBotsHeader,
      @NonNull TextView tradingBotsLabel, @NonNull TextView tradingBotsOnePayTip,
      @NonNull TextView tradingBotsPriceButton, @NonNull LinearLayout tradingBotsPurchaseButton,
      @NonNull RelativeLayout tradingBotsPurchaseContainer,
      @NonNull LinearLayout tradingBotsPurchasedButton, @NonNull TextView tradingBotsSavingsValue,
      @NonNull TextView tradingBotsSeeMore, @NonNull TabLayout tradingBotsTabLayout,
      @NonNull LinearLayout tradingBotsTipsContainer, @NonNull TextView tradingBotsTrialTip,
      @NonNull TextView trialEndInfo, @NonNull ImageView tutorialIcon, @NonNull ImageView webIcon,
      @NonNull ImageView youtubeIcon) {
    // Plain assignments with no checks. The @NonNull annotations record, but do not enforce, that
    // bind never passes null.
    this.rootView = rootView;
    this.bottomAffiliateTip = bottomAffiliateTip;
    this.bottomAffiliateTipSeparator = bottomAffiliateTipSeparator;
    this.bottomAffiliateView = bottomAffiliateView;
    this.bottomProfileView = bottomProfileView;
    this.conditionsCheck = conditionsCheck;
    this.copyExpertsBody = copyExpertsBody;
    this.copyExpertsContainer = copyExpertsContainer;
    this.copyExpertsDescription = copyExpertsDescription;
    this.copyExpertsDescription2 = copyExpertsDescription2;
    this.copyExpertsDiscountValue = copyExpertsDiscountValue;
    this.copyExpertsHeader = copyExpertsHeader;
    this.copyExpertsLabel = copyExpertsLabel;
    this.copyExpertsOnePayTip = copyExpertsOnePayTip;
    this.copyExpertsPriceButton = copyExpertsPriceButton;
    this.copyExpertsPurchaseButton = copyExpertsPurchaseButton;
    this.copyExpertsPurchaseContainer = copyExpertsPurchaseContainer;
    this.copyExpertsPurchasedButton = copyExpertsPurchasedButton;
    this.copyExpertsSavingsValue = copyExpertsSavingsValue;
    this.copyExpertsSeeMore = copyExpertsSeeMore;
    this.copyExpertsTabLayout = copyExpertsTabLayout;
    this.copyExpertsTipsContainer = copyExpertsTipsContainer;
    this.copyExpertsTrialTip = copyExpertsTrialTip;
    this.copySignalsBody = copySignalsBody;
    this.copySignalsContainer = copySignalsContainer;
    this.copySignalsDescription = copySignalsDescription;
    this.copySignalsDescription2 = copySignalsDescription2;
    this.copySignalsDiscountValue = copySignalsDiscountValue;
    this.copySignalsHeader = copySignalsHeader;
    this.copySignalsLabel = copySignalsLabel;
    this.copySignalsOnePayTip = copySignalsOnePayTip;
    this.copySignalsPriceButton = copySignalsPriceButton;
    this.copySignalsPurchaseButton = copySignalsPurchaseButton;
    this.copySignalsPurchaseContainer = copySignalsPurchaseContainer;
    this.copySignalsPurchasedButton = copySignalsPurchasedButton;
    this.copySignalsSavingsValue = copySignalsSavingsValue;
    this.copySignalsSeeMore = copySignalsSeeMore;
    this.copySignalsTabLayout = copySignalsTabLayout;
    this.copySignalsTipsContainer = copySignalsTipsContainer;
    this.copySignalsTrialTip = copySignalsTrialTip;
    this.exchangeRegisterButton = exchangeRegisterButton;
    this.exchangeRegisterButtonLabel = exchangeRegisterButtonLabel;
    this.exchangeRegisterView = exchangeRegisterView;
    this.linkedEmailText = linkedEmailText;
    // Stores the nested binding that bind built, not the raw view found under R.id.loadingView.
    this.loadingView = loadingView;
    this.loginButton = loginButton;
    this.loginEmailText = loginEmailText;
    this.loginPasswordText = loginPasswordText;
    this.loginRegisterButton = loginRegisterButton;
    this.loginRegisterButtonLabel = loginRegisterButtonLabel;
    this.loginView = loginView;
    this.manageSubsButton = manageSubsButton;
    this.mediumIcon = mediumIcon;
    this.moreInfoText = moreInfoText;
    this.moreInfoView = moreInfoView;
    this.ordNotifBody = ordNotifBody;
    this.ordNotifContainer = ordNotifContainer;
    this.ordNotifDescription = ordNotifDescription;
    this.ordNotifDescription2 = ordNotifDescription2;
    this.ordNotifDiscountValue = ordNotifDiscountValue;
    this.ordNotifHeader = ordNotifHeader;
    this.ordNotifLabel = ordNotifLabel;
    this.ordNotifOnePayTip = ordNotifOnePayTip;
    this.ordNotifPriceButton = ordNotifPriceButton;
    this.ordNotifPurchaseButton = ordNotifPurchaseButton;
    this.ordNotifPurchaseContainer = ordNotifPurchaseContainer;
    this.ordNotifPurchasedButton = ordNotifPurchasedButton;
    this.ordNotifSavingsValue = ordNotifSavingsValue;
    this.ordNotifSeeMore = ordNotifSeeMore;
    this.ordNotifTabLayout = ordNotifTabLayout;
    this.ordNotifTipsContainer = ordNotifTipsContainer;
    this.ordNotifTrialTip = ordNotifTrialTip;
    this.productsContainerView = productsContainerView;
    this.profileUserEmail = profileUserEmail;
    this.profileView = profileView;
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
    this.tbEP1Body = tbEP1Body;
    this.tbEP1Description = tbEP1Description;
    this.tbEP1Description2 = tbEP1Description2;
    this.tbEP1DiscountValue = tbEP1DiscountValue;
    this.tbEP1OnePayTip = tbEP1OnePayTip;
    this.tbEP1PriceButton = tbEP1PriceButton;
    this.tbEP1PurchaseButton = tbEP1PurchaseButton;
    this.tbEP1PurchaseContainer = tbEP1PurchaseContainer;
    this.tbEP1PurchasedButton = tbEP1PurchasedButton;
    this.tbEP1SavingsValue = tbEP1SavingsValue;
    this.tbEP1SeeMore = tbEP1SeeMore;
    this.tbEP1TipsContainer = tbEP1TipsContainer;
    this.tbEP1TrialTip = tbEP1TrialTip;
    this.termsAndConditions = termsAndConditions;
    this.tradingBotsBody = tradingBotsBody;
    this.tradingBotsContainer = tradingBotsContainer;
    this.tradingBotsDescription = tradingBotsDescription;
    this.tradingBotsDescription2 = tradingBotsDescription2;
    this.tradingBotsDiscountValue = tradingBotsDiscountValue;
    this.tradingBotsHeader = tradingBotsHeader;
    this.tradingBotsLabel = tradingBotsLabel;
    this.tradingBotsOnePayTip = tradingBotsOnePayTip;
    this.tradingBotsPriceButton = tradingBotsPriceButton;
    this.tradingBotsPurchaseButton = tradingBotsPurchaseButton;
    this.tradingBotsPurchaseContainer = tradingBotsPurchaseContainer;
    this.tradingBotsPurchasedButton = tradingBotsPurchasedButton;
    this.tradingBotsSavingsValue = tradingBotsSavingsValue;
    this.tradingBotsSeeMore = tradingBotsSeeMore;
    this.tradingBotsTabLayout = tradingBotsTabLayout;
    this.tradingBotsTipsContainer = tradingBotsTipsContainer;
    this.tradingBotsTrialTip = tradingBotsTrialTip;
    this.trialEndInfo = trialEndInfo;
    this.tutorialIcon = tutorialIcon;
    this.webIcon = webIcon;
    this.youtubeIcon = youtubeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, never a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentNewReducedStoreListRdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, the inflater ignores the layout root's
    // layout_ attributes and the returned view stays detached. Use the three-argument form when
    // the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewReducedStoreListRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With a non-null
    // parent, the inflater still builds LayoutParams from the parent's type. Because nothing is
    // attached yet, the returned view is the layout's own root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.fragment_new_reduced_store_list_rd, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView,
    // so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing every id looked up below, whether
   * it came from inflate or from a view a fragment already inflated. Nothing is cached, so calling
   * it twice on the same tree returns two separate bindings over the same views.
   */
  @NonNull
  public static FragmentNewReducedStoreListRdBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first missing one, leaves the block with its id.
    int id;
    // On every break, the id variable still holds the last value assigned before the failed
    // lookup. The code after the block relies on that value, and the return inside the block is
    // the only way to skip it.
    missingId: {
      // Assigning id before the lookup is what makes the error message accurate. If a lookup ran
      // before its assignment, a miss would report the previous view's id.
      id = R.id.bottomAffiliateTip;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id. The generic result is cast on assignment, so a view of the wrong class
      // under this id throws ClassCastException before reaching the null check.
      TextView bottomAffiliateTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomAffiliateTip == null) {
        break missingId;
      }

      // The target type is plain View, so this lookup can fail only when the id is absent, never
      // because of the view's class.
      id = R.id.bottomAffiliateTipSeparator;
      View bottomAffiliateTipSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomAffiliateTipSeparator == null) {
        break missingId;
      }

      id = R.id.bottomAffiliateView;
      LinearLayout bottomAffiliateView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAffiliateView == null) {
        break missingId;
      }

      id = R.id.bottomProfileView;
      RelativeLayout bottomProfileView = ViewBindings.findChildViewById(rootView, id);
      if (bottomProfileView == null) {
        break missingId;
      }

      // The only id in this method written in snake case. The error message would report it as
      // conditions_check, not as the field name.
      id = R.id.conditions_check;
      CheckBox conditionsCheck = ViewBindings.findChildViewById(rootView, id);
      if (conditionsCheck == null) {
        break missingId;
      }

      // Lookups follow the field order, prefix by prefix. The order matters only for which id is
      // reported when several are missing, because the method stops at the first miss.
      id = R.id.copyExpertsBody;
      RelativeLayout copyExpertsBody = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsBody == null) {
        break missingId;
      }

      id = R.id.copyExpertsContainer;
      LinearLayout copyExpertsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsContainer == null) {
        break missingId;
      }

      id = R.id.copyExpertsDescription;
      TextView copyExpertsDescription = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsDescription == null) {
        break missingId;
      }

      id = R.id.copyExpertsDescription2;
      TextView copyExpertsDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsDescription2 == null) {
        break missingId;
      }

      id = R.id.copyExpertsDiscountValue;
      TextView copyExpertsDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsDiscountValue == null) {
        break missingId;
      }

      id = R.id.copyExpertsHeader;
      RelativeLayout copyExpertsHeader = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsHeader == null) {
        break missingId;
      }

      id = R.id.copyExpertsLabel;
      TextView copyExpertsLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsLabel == null) {
        break missingId;
      }

      id = R.id.copyExpertsOnePayTip;
      TextView copyExpertsOnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsOnePayTip == null) {
        break missingId;
      }

      id = R.id.copyExpertsPriceButton;
      TextView copyExpertsPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsPriceButton == null) {
        break missingId;
      }

      id = R.id.copyExpertsPurchaseButton;
      LinearLayout copyExpertsPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsPurchaseButton == null) {
        break missingId;
      }

      id = R.id.copyExpertsPurchaseContainer;
      RelativeLayout copyExpertsPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.copyExpertsPurchasedButton;
      LinearLayout copyExpertsPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsPurchasedButton == null) {
        break missingId;
      }

      id = R.id.copyExpertsSavingsValue;
      TextView copyExpertsSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsSavingsValue == null) {
        break missingId;
      }

      id = R.id.copyExpertsSeeMore;
      TextView copyExpertsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsSeeMore == null) {
        break missingId;
      }

      // First of the TabLayout lookups. The tbEP1 group has none, so the four TabLayout checks
      // belong to the other four groups only.
      id = R.id.copyExpertsTabLayout;
      TabLayout copyExpertsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsTabLayout == null) {
        break missingId;
      }

      id = R.id.copyExpertsTipsContainer;
      LinearLayout copyExpertsTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsTipsContainer == null) {
        break missingId;
      }

      id = R.id.copyExpertsTrialTip;
      TextView copyExpertsTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (copyExpertsTrialTip == null) {
        break missingId;
      }

      // The copySignals lookups repeat the copyExperts pattern with their own ids. A view missing
      // from this group is reported under its copySignals id.
      id = R.id.copySignalsBody;
      RelativeLayout copySignalsBody = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsBody == null) {
        break missingId;
      }

      id = R.id.copySignalsContainer;
      LinearLayout copySignalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsContainer == null) {
        break missingId;
      }

      id = R.id.copySignalsDescription;
      TextView copySignalsDescription = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsDescription == null) {
        break missingId;
      }

      id = R.id.copySignalsDescription2;
      TextView copySignalsDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsDescription2 == null) {
        break missingId;
      }

      id = R.id.copySignalsDiscountValue;
      TextView copySignalsDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsDiscountValue == null) {
        break missingId;
      }

      id = R.id.copySignalsHeader;
      RelativeLayout copySignalsHeader = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsHeader == null) {
        break missingId;
      }

      id = R.id.copySignalsLabel;
      TextView copySignalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsLabel == null) {
        break missingId;
      }

      id = R.id.copySignalsOnePayTip;
      TextView copySignalsOnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsOnePayTip == null) {
        break missingId;
      }

      id = R.id.copySignalsPriceButton;
      TextView copySignalsPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsPriceButton == null) {
        break missingId;
      }

      id = R.id.copySignalsPurchaseButton;
      LinearLayout copySignalsPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsPurchaseButton == null) {
        break missingId;
      }

      id = R.id.copySignalsPurchaseContainer;
      RelativeLayout copySignalsPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.copySignalsPurchasedButton;
      LinearLayout copySignalsPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsPurchasedButton == null) {
        break missingId;
      }

      id = R.id.copySignalsSavingsValue;
      TextView copySignalsSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsSavingsValue == null) {
        break missingId;
      }

      id = R.id.copySignalsSeeMore;
      TextView copySignalsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsSeeMore == null) {
        break missingId;
      }

      id = R.id.copySignalsTabLayout;
      TabLayout copySignalsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsTabLayout == null) {
        break missingId;
      }

      id = R.id.copySignalsTipsContainer;
      LinearLayout copySignalsTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsTipsContainer == null) {
        break missingId;
      }

      id = R.id.copySignalsTrialTip;
      TextView copySignalsTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (copySignalsTrialTip == null) {
        break missingId;
      }

      // Lookups for the exchange-register views, the login views and the other standalone views
      // run between the copySignals and ordNotif groups, in field order.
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

      // A single TextView lookup. A failure here stops bind before the loadingView step below.
      id = R.id.linkedEmailText;
      TextView linkedEmailText = ViewBindings.findChildViewById(rootView, id);
      if (linkedEmailText == null) {
        break missingId;
      }

      // Found as a plain View rather than a typed child, because the nested bind takes the root of
      // that included view tree.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs in the middle of this method's lookups. Any exception the nested bind throws ends
      // this method before the lookups after it run, and it does not go through the missingId path
      // here.
      LoadingViewLayoutBinding loadingViewBinding = LoadingViewLayoutBinding.bind(loadingView);

      // After the nested binding is built, lookups continue on rootView, not inside loadingView.
      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // Expects a TextInputLayout under this id. A plain EditText there would fail the cast, not
      // the null check.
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

      // The ScrollView lookup. A different container class under R.id.loginView would throw
      // ClassCastException at this assignment.
      id = R.id.loginView;
      ScrollView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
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

      // The ordNotif lookups follow the same seventeen-step pattern as the copyExperts and
      // copySignals groups.
      id = R.id.ordNotifBody;
      RelativeLayout ordNotifBody = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifBody == null) {
        break missingId;
      }

      id = R.id.ordNotifContainer;
      LinearLayout ordNotifContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifContainer == null) {
        break missingId;
      }

      id = R.id.ordNotifDescription;
      TextView ordNotifDescription = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifDescription == null) {
        break missingId;
      }

      id = R.id.ordNotifDescription2;
      TextView ordNotifDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifDescription2 == null) {
        break missingId;
      }

      id = R.id.ordNotifDiscountValue;
      TextView ordNotifDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifDiscountValue == null) {
        break missingId;
      }

      id = R.id.ordNotifHeader;
      RelativeLayout ordNotifHeader = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifHeader == null) {
        break missingId;
      }

      id = R.id.ordNotifLabel;
      TextView ordNotifLabel = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifLabel == null) {
        break missingId;
      }

      id = R.id.ordNotifOnePayTip;
      TextView ordNotifOnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifOnePayTip == null) {
        break missingId;
      }

      id = R.id.ordNotifPriceButton;
      TextView ordNotifPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPriceButton == null) {
        break missingId;
      }

      id = R.id.ordNotifPurchaseButton;
      LinearLayout ordNotifPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPurchaseButton == null) {
        break missingId;
      }

      id = R.id.ordNotifPurchaseContainer;
      RelativeLayout ordNotifPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.ordNotifPurchasedButton;
      LinearLayout ordNotifPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPurchasedButton == null) {
        break missingId;
      }

      id = R.id.ordNotifSavingsValue;
      TextView ordNotifSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifSavingsValue == null) {
        break missingId;
      }

      id = R.id.ordNotifSeeMore;
      TextView ordNotifSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifSeeMore == null) {
        break missingId;
      }

      id = R.id.ordNotifTabLayout;
      TabLayout ordNotifTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifTabLayout == null) {
        break missingId;
      }

      id = R.id.ordNotifTipsContainer;
      LinearLayout ordNotifTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifTipsContainer == null) {
        break missingId;
      }

      id = R.id.ordNotifTrialTip;
      TextView ordNotifTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifTrialTip == null) {
        break missingId;
      }

      // Standalone lookups resume here, covering the products, profile, register and remember
      // views before the tbEP1 group.
      id = R.id.productsContainerView;
      LinearLayout productsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (productsContainerView == null) {
        break missingId;
      }

      id = R.id.profileUserEmail;
      TextView profileUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileUserEmail == null) {
        break missingId;
      }

      id = R.id.profileView;
      LinearLayout profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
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

      // The tbEP1 lookups are thirteen steps rather than seventeen, skipping Container, Header,
      // Label and TabLayout.
      id = R.id.tbEP1Body;
      RelativeLayout tbEP1Body = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1Body == null) {
        break missingId;
      }

      id = R.id.tbEP1Description;
      TextView tbEP1Description = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1Description == null) {
        break missingId;
      }

      id = R.id.tbEP1Description2;
      TextView tbEP1Description2 = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1Description2 == null) {
        break missingId;
      }

      id = R.id.tbEP1DiscountValue;
      TextView tbEP1DiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1DiscountValue == null) {
        break missingId;
      }

      id = R.id.tbEP1OnePayTip;
      TextView tbEP1OnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1OnePayTip == null) {
        break missingId;
      }

      id = R.id.tbEP1PriceButton;
      TextView tbEP1PriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1PriceButton == null) {
        break missingId;
      }

      id = R.id.tbEP1PurchaseButton;
      LinearLayout tbEP1PurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1PurchaseButton == null) {
        break missingId;
      }

      id = R.id.tbEP1PurchaseContainer;
      RelativeLayout tbEP1PurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1PurchaseContainer == null) {
        break missingId;
      }

      id = R.id.tbEP1PurchasedButton;
      LinearLayout tbEP1PurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1PurchasedButton == null) {
        break missingId;
      }

      id = R.id.tbEP1SavingsValue;
      TextView tbEP1SavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1SavingsValue == null) {
        break missingId;
      }

      id = R.id.tbEP1SeeMore;
      TextView tbEP1SeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1SeeMore == null) {
        break missingId;
      }

      id = R.id.tbEP1TipsContainer;
      LinearLayout tbEP1TipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1TipsContainer == null) {
        break missingId;
      }

      id = R.id.tbEP1TrialTip;
      TextView tbEP1TrialTip = ViewBindings.findChildViewById(rootView, id);
      if (tbEP1TrialTip == null) {
        break missingId;
      }

      // The termsAndConditions lookup sits between the tbEP1 and tradingBots groups, matching the
      // field order.
      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // The tradingBots lookups, the last of the seventeen-member groups.
      id = R.id.tradingBotsBody;
      RelativeLayout tradingBotsBody = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsBody == null) {
        break missingId;
      }

      id = R.id.tradingBotsContainer;
      LinearLayout tradingBotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsContainer == null) {
        break missingId;
      }

      id = R.id.tradingBotsDescription;
      TextView tradingBotsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsDescription == null) {
        break missingId;
      }

      id = R.id.tradingBotsDescription2;
      TextView tradingBotsDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsDescription2 == null) {
        break missingId;
      }

      id = R.id.tradingBotsDiscountValue;
      TextView tradingBotsDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsDiscountValue == null) {
        break missingId;
      }

      id = R.id.tradingBotsHeader;
      RelativeLayout tradingBotsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsHeader == null) {
        break missingId;
      }

      id = R.id.tradingBotsLabel;
      TextView tradingBotsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsLabel == null) {
        break missingId;
      }

      id = R.id.tradingBotsOnePayTip;
      TextView tradingBotsOnePayTip = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsOnePayTip == null) {
        break missingId;
      }

      id = R.id.tradingBotsPriceButton;
      TextView tradingBotsPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsPriceButton == null) {
        break missingId;
      }

      id = R.id.tradingBotsPurchaseButton;
      LinearLayout tradingBotsPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsPurchaseButton == null) {
        break missingId;
      }

      id = R.id.tradingBotsPurchaseContainer;
      RelativeLayout tradingBotsPurchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsPurchaseContainer == null) {
        break missingId;
      }

      id = R.id.tradingBotsPurchasedButton;
      LinearLayout tradingBotsPurchasedButton = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsPurchasedButton == null) {
        break missingId;
      }

      id = R.id.tradingBotsSavingsValue;
      TextView tradingBotsSavingsValue = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsSavingsValue == null) {
        break missingId;
      }

      id = R.id.tradingBotsSeeMore;
      TextView tradingBotsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsSeeMore == null) {
        break missingId;
      }

      id = R.id.tradingBotsTabLayout;
      TabLayout tradingBotsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsTabLayout == null) {
        break missingId;
      }

      id = R.id.tradingBotsTipsContainer;
      LinearLayout tradingBotsTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsTipsContainer == null) {
        break missingId;
      }

      id = R.id.tradingBotsTrialTip;
      TextView tradingBotsTrialTip = ViewBindings.findChildViewById(rootView, id);
      if (tradingBotsTrialTip == null) {
        break missingId;
      }

      // The remaining standalone lookups: trialEndInfo and the three icons.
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

      // The last lookup. Reaching the return below means every id was found, with loadingView
      // already wrapped in its own binding.
      id = R.id.youtubeIcon;
      ImageView youtubeIcon = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIcon == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. A different root type throws
      // ClassCastException here, and only after every child lookup has succeeded. The arguments
      // follow the constructor's parameter order exactly.
      return new FragmentNewReducedStoreListRdBinding((RelativeLayout) rootView, bottomAffiliateTip,
          bottomAffiliateTipSeparator, bottomAffiliateView, bottomProfileView, conditionsCheck,
          copyExpertsBody, copyExpertsContainer, copyExpertsDescription, copyExpertsDescription2,
          copyExpertsDiscountValue, copyExpertsHeader, copyExpertsLabel, copyExpertsOnePayTip,
          copyExpertsPriceButton, copyExpertsPurchaseButton, copyExpertsPurchaseContainer,
          copyExpertsPurchasedButton, copyExpertsSavingsValue, copyExpertsSeeMore,
          copyExpertsTabLayout, copyExpertsTipsContainer, copyExpertsTrialTip, copySignalsBody,
          copySignalsContainer, copySignalsDescription, copySignalsDescription2,
          copySignalsDiscountValue, copySignalsHeader, copySignalsLabel, copySignalsOnePayTip,
          copySignalsPriceButton, copySignalsPurchaseButton, copySignalsPurchaseContainer,
          copySignalsPurchasedButton, copySignalsSavingsValue, copySignalsSeeMore,
          copySignalsTabLayout, copySignalsTipsContainer, copySignalsTrialTip,
          exchangeRegisterButton, exchangeRegisterButtonLabel, exchangeRegisterView,
          linkedEmailText, loadingViewBinding, loginButton, loginEmailText, loginPasswordText,
          loginRegisterButton, loginRegisterButtonLabel, loginView, manageSubsButton, mediumIcon,
          moreInfoText, moreInfoView, ordNotifBody, ordNotifContainer, ordNotifDescription,
          ordNotifDescription2, ordNotifDiscountValue, ordNotifHeader, ordNotifLabel,
          ordNotifOnePayTip, ordNotifPriceButton, ordNotifPurchaseButton,
          ordNotifPurchaseContainer, ordNotifPurchasedButton, ordNotifSavingsValue, ordNotifSeeMore,
          ordNotifTabLayout, ordNotifTipsContainer, ordNotifTrialTip, productsContainerView,
          profileUserEmail, profileView, registerBackToLoginButton, registerButton,
          registerEmailText, registerPasswordText, registerRepeatPasswordText, registerView,
          rememberBackToLoginButton, rememberPasswordButton, rememberPasswordEmailText,
          rememberPasswordView, rememberSendButton, tbEP1Body, tbEP1Description,
          tbEP1Description2, tbEP1DiscountValue, tbEP1OnePayTip, tbEP1PriceButton,
          tbEP1PurchaseButton, tbEP1PurchaseContainer, tbEP1PurchasedButton, tbEP1SavingsValue,
          tbEP1SeeMore, tbEP1TipsContainer, tbEP1TrialTip, termsAndConditions, tradingBotsBody,
          tradingBotsContainer, tradingBotsDescription, tradingBotsDescription2,
          tradingBotsDiscountValue, tradingBotsHeader, tradingBotsLabel, tradingBotsOnePayTip,
          tradingBotsPriceButton, tradingBotsPurchaseButton, tradingBotsPurchaseContainer,
          tradingBotsPurchasedButton, tradingBotsSavingsValue, tradingBotsSeeMore,
          tradingBotsTabLayout, tradingBotsTipsContainer, tradingBotsTrialTip, trialEndInfo,
          tutorialIcon, webIcon, youtubeIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form; for example, a missing R.id.webIcon yields a name ending in
    // id/webIcon. The message therefore names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers need no try/catch. A partly filled binding never
    // exists, because the constructor runs only on the success path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
