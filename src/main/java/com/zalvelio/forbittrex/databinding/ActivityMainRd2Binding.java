/*
 * Binds the views of the activity_main_rd2 layout to typed, final fields, so callers reach each
 * view without repeated lookups. The inflate methods build the view tree from that layout and can
 * attach it to a parent. They then hand the tree to bind. bind looks up every required child by ID
 * in a fixed order and stops at the first one that is absent. If all are found, it passes them to
 * the private constructor. The root must be a RelativeLayout because it is cast twice, once for
 * getRoot and once as activityMain. The child with ID mainLoadingView is wrapped in its own
 * LoadingViewLayout4Binding rather than kept as a bare view.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Instances can only come from bind, because the constructor is private and both inflate methods
 * end in bind. bind returns only after every lookup has succeeded, so each public field is
 * non-null for the whole life of the object. None of the fields can be reassigned.
 */
public final class ActivityMainRd2Binding implements ViewBinding {
  /**
   * Holds the same object as activityMain, because bind passes the cast root for both parameters;
   * getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountInfoContainerView;

  /**
   * Not looked up by ID like the other fields: bind fills it with the root view itself, so it
   * always refers to the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final TextView alreadyRatedButton;

  @NonNull
  public final RelativeLayout askReviewView;

  @NonNull
  public final RelativeLayout backgroundCoverView;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final RelativeLayout ralvoVoBadgeView;

  @NonNull
  public final ImageView ralvoVoIcon;

  @NonNull
  public final ImageView ralvoVoIcon2;

  @NonNull
  public final RelativeLayout ralvoVoMenuView;

  @NonNull
  public final TextView ralvoVoNewText;

  @NonNull
  public final RelativeLayout ralvoVoSubMenuView1;

  @NonNull
  public final RelativeLayout ralvoVoSubMenuView2;

  @NonNull
  public final TextView ralvoVoTitle;

  @NonNull
  public final TextView ralvoVoTitle2;

  @NonNull
  public final TextView highlights;

  @NonNull
  public final ImageView highlightsCloseIcon;

  @NonNull
  public final ImageView highlightsIcon;

  @NonNull
  public final RelativeLayout highlightsView;

  @NonNull
  public final ImageView logo;

  /**
   * A nested binding rather than a view: bind finds the child with ID mainLoadingView and passes
   * it to LoadingViewLayout4Binding.bind, so that binding's own lookups have already run by the
   * time this field is set.
   */
  @NonNull
  public final LoadingViewLayout4Binding mainLoadingView;

  @NonNull
  public final RelativeLayout marketsBadgeView;

  @NonNull
  public final ImageView marketsIcon;

  @NonNull
  public final RelativeLayout marketsMenuView;

  @NonNull
  public final TextView marketsTitle;

  @NonNull
  public final RelativeLayout orderInfoContainerView;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final LinearLayout rateContainerView;

  @NonNull
  public final TextView rateDescription;

  @NonNull
  public final TextView rateNotNowButton;

  @NonNull
  public final TextView rateTitle;

  /**
   * A FrameLayout child found by its ID, not the root of this binding; getRoot returns the
   * RelativeLayout stored in rootView instead.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout scalpingBadgeView;

  @NonNull
  public final ImageView scalpingIcon;

  @NonNull
  public final RelativeLayout scalpingMenuView;

  @NonNull
  public final TextView scalpingTitle;

  @NonNull
  public final RelativeLayout searchMarketContainerView;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class under this ID without a cast
   * failure.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final RelativeLayout settingsBadgeView;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final RelativeLayout settingsMenuView;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final RelativeLayout storeBadgeView;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final RelativeLayout storeMenuView;

  @NonNull
  public final TextView storeTitle;

  @NonNull
  public final FrameLayout tradeSearchMarketRootLayout;

  @NonNull
  public final RelativeLayout tradingBadgeView;

  @NonNull
  public final RelativeLayout renteNixBadgeView;

  @NonNull
  public final ImageView renteNixIcon;

  @NonNull
  public final RelativeLayout renteNixMenuView;

  @NonNull
  public final TextView renteNixTitle;

  @NonNull
  public final ImageView tradingIcon;

  @NonNull
  public final RelativeLayout tradingMenuView;

  @NonNull
  public final TextView tradingTitle;

  @NonNull
  public final RelativeLayout walletBadgeView;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final RelativeLayout walletMenuView;

  @NonNull
  public final TextView walletTitle;

  /**
   * Only stores references and checks nothing; the non-null guarantee rests on bind having
   * rejected every missing view first. Many parameters share a type (RelativeLayout, TextView,
   * ImageView), so two arguments swapped in bind's call would still compile and bind the wrong
   * view. Keep the parameter order and the argument order in bind in step.
   */
  private ActivityMainRd2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountInfoContainerView, @NonNull RelativeLayout activityMain,
      @NonNull TextView alreadyRatedButton, @NonNull RelativeLayout askReviewView,
      @NonNull RelativeLayout backgroundCoverView, @NonNull LinearLayout bottomNavigation,
      @NonNull RelativeLayout ralvoVoBadgeView, @NonNull ImageView ralvoVoIcon,
      @NonNull ImageView ralvoVoIcon2, @NonNull RelativeLayout ralvoVoMenuView,
      @NonNull TextView ralvoVoNewText, @NonNull RelativeLayout ralvoVoSubMenuView1,
      @NonNull RelativeLayout ralvoVoSubMenuView2, @NonNull TextView ralvoVoTitle,
      @NonNull TextView ralvoVoTitle2, @NonNull TextView highlights,
      @NonNull ImageView highlightsCloseIcon, @NonNull ImageView highlightsIcon,
      @NonNull RelativeLayout highlightsView, @NonNull ImageView logo,
      @NonNull LoadingViewLayout4Binding mainLoadingView,
      @NonNull RelativeLayout marketsBadgeView, @NonNull ImageView marketsIcon,
      @NonNull RelativeLayout marketsMenuView, @NonNull TextView marketsTitle,
      @NonNull RelativeLayout orderInfoContainerView, @NonNull TextView rateButton,
      @NonNull LinearLayout rateContainerView, @NonNull TextView rateDescription,
      @NonNull TextView rateNotNowButton, @NonNull TextView rateTitle,
      @NonNull FrameLayout rootLayout, @NonNull RelativeLayout scalpingBadgeView,
      @NonNull ImageView scalpingIcon, @NonNull RelativeLayout scalpingMenuView,
      @NonNull TextView scalpingTitle, @NonNull RelativeLayout searchMarketContainerView,
      @NonNull View separatorView, @NonNull RelativeLayout settingsBadgeView,
      @NonNull ImageView settingsIcon, @NonNull RelativeLayout settingsMenuView,
      @NonNull TextView settingsTitle, @NonNull RelativeLayout storeBadgeView,
      @NonNull ImageView storeIcon, @NonNull RelativeLayout storeMenuView,
      @NonNull TextView storeTitle, @NonNull FrameLayout tradeSearchMarketRootLayout,
      @NonNull RelativeLayout tradingBadgeView, @NonNull RelativeLayout renteNixBadgeView,
      @NonNull ImageView renteNixIcon, @NonNull RelativeLayout renteNixMenuView,
      @NonNull TextView renteNixTitle, @NonNull ImageView tradingIcon,
      @NonNull RelativeLayout tradingMenuView, @NonNull TextView tradingTitle,
      @NonNull RelativeLayout walletBadgeView, @NonNull ImageView walletIcon,
      @NonNull RelativeLayout walletMenuView, @NonNull TextView walletTitle) {
    this.rootView = rootView;
    this.accountInfoContainerView = accountInfoContainerView;
    this.activityMain = activityMain;
    this.alreadyRatedButton = alreadyRatedButton;
    this.askReviewView = askReviewView;
    this.backgroundCoverView = backgroundCoverView;
    this.bottomNavigation = bottomNavigation;
    this.ralvoVoBadgeView = ralvoVoBadgeView;
    this.ralvoVoIcon = ralvoVoIcon;
    this.ralvoVoIcon2 = ralvoVoIcon2;
    this.ralvoVoMenuView = ralvoVoMenuView;
    this.ralvoVoNewText = ralvoVoNewText;
    this.ralvoVoSubMenuView1 = ralvoVoSubMenuView1;
    this.ralvoVoSubMenuView2 = ralvoVoSubMenuView2;
    this.ralvoVoTitle = ralvoVoTitle;
    this.ralvoVoTitle2 = ralvoVoTitle2;
    this.highlights = highlights;
    this.highlightsCloseIcon = highlightsCloseIcon;
    this.highlightsIcon = highlightsIcon;
    this.highlightsView = highlightsView;
    this.logo = logo;
    this.mainLoadingView = mainLoadingView;
    this.marketsBadgeView = marketsBadgeView;
    this.marketsIcon = marketsIcon;
    this.marketsMenuView = marketsMenuView;
    this.marketsTitle = marketsTitle;
    this.orderInfoContainerView = orderInfoContainerView;
    this.rateButton = rateButton;
    this.rateContainerView = rateContainerView;
    this.rateDescription = rateDescription;
    this.rateNotNowButton = rateNotNowButton;
    this.rateTitle = rateTitle;
    this.rootLayout = rootLayout;
    this.scalpingBadgeView = scalpingBadgeView;
    this.scalpingIcon = scalpingIcon;
    this.scalpingMenuView = scalpingMenuView;
    this.scalpingTitle = scalpingTitle;
    this.searchMarketContainerView = searchMarketContainerView;
    this.separatorView = separatorView;
    this.settingsBadgeView = settingsBadgeView;
    this.settingsIcon = settingsIcon;
    this.settingsMenuView = settingsMenuView;
    this.settingsTitle = settingsTitle;
    this.storeBadgeView = storeBadgeView;
    this.storeIcon = storeIcon;
    this.storeMenuView = storeMenuView;
    this.storeTitle = storeTitle;
    this.tradeSearchMarketRootLayout = tradeSearchMarketRootLayout;
    this.tradingBadgeView = tradingBadgeView;
    this.renteNixBadgeView = renteNixBadgeView;
    this.renteNixIcon = renteNixIcon;
    this.renteNixMenuView = renteNixMenuView;
    this.renteNixTitle = renteNixTitle;
    this.tradingIcon = tradingIcon;
    this.tradingMenuView = tradingMenuView;
    this.tradingTitle = tradingTitle;
    this.walletBadgeView = walletBadgeView;
    this.walletIcon = walletIcon;
    this.walletMenuView = walletMenuView;
    this.walletTitle = walletTitle;
  }

  /**
   * Returns the top of the inflated tree, the RelativeLayout that bind received, which is the
   * object to add to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the layout's root is inflated without a parent to
   * resolve its layout_ attributes against; those attributes take effect only once the caller adds
   * the root to a container.
   */
  @NonNull
  public static ActivityMainRd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root from that parent, even
   * when attachToParent is false. Passing true with a null parent throws NullPointerException at
   * the addView call.
   */
  @NonNull
  public static ActivityMainRd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; attaching is done by hand just below when requested.
    View root = inflater.inflate(R.layout.activity_main_rd2, parent, false);
    if (attachToParent) {
      // bind runs only after this call, so if a required view is missing, the exception is thrown
      // with the root already added to parent.
      parent.addView(root);
    }
    // Any failure inside bind propagates to the caller; no binding is returned for a partly valid
    // tree.
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing ID, or with ClassCastException if the
   * root or a found child has an unexpected class. On success it returns a binding whose fields
   * refer to views inside rootView, with no copies made.
   */
  @NonNull
  public static ActivityMainRd2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed, which the error
    // path after the block turns into a message.
    int id;
    // Every null check breaks out of this labeled block to the throw below; the return at the end
    // of the block runs only when every lookup has succeeded. Lookups run in a fixed order, and
    // only the first missing ID is reported: with both logo and walletTitle absent, the message
    // names logo.
    missingId: {
      id = R.id.accountInfoContainerView;
      // findChildViewById returns a generic type, so the cast to RelativeLayout happens at this
      // assignment; a view of another class with this ID throws ClassCastException here rather
      // than reaching the null check.
      RelativeLayout accountInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoContainerView == null) {
        break missingId;
      }

      // Casts the root instead of searching for it. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first lookup has already succeeded.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.alreadyRatedButton;
      TextView alreadyRatedButton = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRatedButton == null) {
        break missingId;
      }

      // The resource ID is spelled with underscores, unlike the field name; renaming the field
      // does not change which view is found, only the ID does.
      id = R.id.ask_review_view;
      RelativeLayout askReviewView = ViewBindings.findChildViewById(rootView, id);
      if (askReviewView == null) {
        break missingId;
      }

      id = R.id.backgroundCoverView;
      RelativeLayout backgroundCoverView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCoverView == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      LinearLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.ralvoVoBadgeView;
      RelativeLayout ralvoVoBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoBadgeView == null) {
        break missingId;
      }

      id = R.id.ralvoVoIcon;
      ImageView ralvoVoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoIcon == null) {
        break missingId;
      }

      id = R.id.ralvoVoIcon2;
      ImageView ralvoVoIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoIcon2 == null) {
        break missingId;
      }

      id = R.id.ralvoVoMenuView;
      RelativeLayout ralvoVoMenuView = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoMenuView == null) {
        break missingId;
      }

      id = R.id.ralvoVoNewText;
      TextView ralvoVoNewText = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoNewText == null) {
        break missingId;
      }

      id = R.id.ralvoVoSubMenuView1;
      RelativeLayout ralvoVoSubMenuView1 = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoSubMenuView1 == null) {
        break missingId;
      }

      id = R.id.ralvoVoSubMenuView2;
      RelativeLayout ralvoVoSubMenuView2 = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoSubMenuView2 == null) {
        break missingId;
      }

      id = R.id.ralvoVoTitle;
      TextView ralvoVoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoTitle == null) {
        break missingId;
      }

      id = R.id.ralvoVoTitle2;
      TextView ralvoVoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoTitle2 == null) {
        break missingId;
      }

      id = R.id.highlights;
      TextView highlights = ViewBindings.findChildViewById(rootView, id);
      if (highlights == null) {
        break missingId;
      }

      id = R.id.highlightsCloseIcon;
      ImageView highlightsCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (highlightsCloseIcon == null) {
        break missingId;
      }

      id = R.id.highlightsIcon;
      ImageView highlightsIcon = ViewBindings.findChildViewById(rootView, id);
      if (highlightsIcon == null) {
        break missingId;
      }

      id = R.id.highlightsView;
      RelativeLayout highlightsView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mainLoadingView;
      // Fetched as a plain View because only the nested binding below needs its concrete type.
      View mainLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingView == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside this subtree; any exception from it
      // propagates directly and does not pass through the missingId error path below.
      LoadingViewLayout4Binding binding_mainLoadingView = LoadingViewLayout4Binding.bind(mainLoadingView);

      id = R.id.marketsBadgeView;
      RelativeLayout marketsBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (marketsBadgeView == null) {
        break missingId;
      }

      id = R.id.marketsIcon;
      ImageView marketsIcon = ViewBindings.findChildViewById(rootView, id);
      if (marketsIcon == null) {
        break missingId;
      }

      id = R.id.marketsMenuView;
      RelativeLayout marketsMenuView = ViewBindings.findChildViewById(rootView, id);
      if (marketsMenuView == null) {
        break missingId;
      }

      id = R.id.marketsTitle;
      TextView marketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketsTitle == null) {
        break missingId;
      }

      id = R.id.orderInfoContainerView;
      RelativeLayout orderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoContainerView == null) {
        break missingId;
      }

      id = R.id.rateButton;
      TextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.rateContainerView;
      LinearLayout rateContainerView = ViewBindings.findChildViewById(rootView, id);
      if (rateContainerView == null) {
        break missingId;
      }

      id = R.id.rateDescription;
      TextView rateDescription = ViewBindings.findChildViewById(rootView, id);
      if (rateDescription == null) {
        break missingId;
      }

      id = R.id.rateNotNowButton;
      TextView rateNotNowButton = ViewBindings.findChildViewById(rootView, id);
      if (rateNotNowButton == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // Despite its name, this is an ordinary child found by ID; a missing rootLayout is reported
      // like any other missing view.
      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scalpingBadgeView;
      RelativeLayout scalpingBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (scalpingBadgeView == null) {
        break missingId;
      }

      id = R.id.scalpingIcon;
      ImageView scalpingIcon = ViewBindings.findChildViewById(rootView, id);
      if (scalpingIcon == null) {
        break missingId;
      }

      id = R.id.scalpingMenuView;
      RelativeLayout scalpingMenuView = ViewBindings.findChildViewById(rootView, id);
      if (scalpingMenuView == null) {
        break missingId;
      }

      id = R.id.scalpingTitle;
      TextView scalpingTitle = ViewBindings.findChildViewById(rootView, id);
      if (scalpingTitle == null) {
        break missingId;
      }

      id = R.id.searchMarketContainerView;
      RelativeLayout searchMarketContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchMarketContainerView == null) {
        break missingId;
      }

      // Declared as View so the assignment never casts; only a missing ID can fail this step.
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.settingsBadgeView;
      RelativeLayout settingsBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (settingsBadgeView == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsMenuView;
      RelativeLayout settingsMenuView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuView == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.storeBadgeView;
      RelativeLayout storeBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (storeBadgeView == null) {
        break missingId;
      }

      id = R.id.storeIcon;
      ImageView storeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeIcon == null) {
        break missingId;
      }

      id = R.id.storeMenuView;
      RelativeLayout storeMenuView = ViewBindings.findChildViewById(rootView, id);
      if (storeMenuView == null) {
        break missingId;
      }

      id = R.id.storeTitle;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      // A second FrameLayout found by ID, separate from rootLayout; both must be present for bind
      // to succeed.
      id = R.id.tradeSearchMarketRootLayout;
      FrameLayout tradeSearchMarketRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeSearchMarketRootLayout == null) {
        break missingId;
      }

      id = R.id.tradingBadgeView;
      RelativeLayout tradingBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (tradingBadgeView == null) {
        break missingId;
      }

      id = R.id.renteNixBadgeView;
      RelativeLayout renteNixBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (renteNixBadgeView == null) {
        break missingId;
      }

      id = R.id.renteNixIcon;
      ImageView renteNixIcon = ViewBindings.findChildViewById(rootView, id);
      if (renteNixIcon == null) {
        break missingId;
      }

      id = R.id.renteNixMenuView;
      RelativeLayout renteNixMenuView = ViewBindings.findChildViewById(rootView, id);
      if (renteNixMenuView == null) {
        break missingId;
      }

      id = R.id.renteNixTitle;
      TextView renteNixTitle = ViewBindings.findChildViewById(rootView, id);
      if (renteNixTitle == null) {
        break missingId;
      }

      id = R.id.tradingIcon;
      ImageView tradingIcon = ViewBindings.findChildViewById(rootView, id);
      if (tradingIcon == null) {
        break missingId;
      }

      id = R.id.tradingMenuView;
      RelativeLayout tradingMenuView = ViewBindings.findChildViewById(rootView, id);
      if (tradingMenuView == null) {
        break missingId;
      }

      id = R.id.tradingTitle;
      TextView tradingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingTitle == null) {
        break missingId;
      }

      id = R.id.walletBadgeView;
      RelativeLayout walletBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (walletBadgeView == null) {
        break missingId;
      }

      id = R.id.walletIcon;
      ImageView walletIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletIcon == null) {
        break missingId;
      }

      id = R.id.walletMenuView;
      RelativeLayout walletMenuView = ViewBindings.findChildViewById(rootView, id);
      if (walletMenuView == null) {
        break missingId;
      }

      // Last lookup in the sequence; only when it succeeds does control reach the constructor call
      // below.
      id = R.id.walletTitle;
      TextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      // The root is cast again to fill the rootView parameter, and activityMain carries the same
      // object. The argument order must match the constructor's parameter order exactly, since a
      // mismatch between views of the same type would not be caught at compile time.
      return new ActivityMainRd2Binding((RelativeLayout) rootView, accountInfoContainerView,
          activityMain, alreadyRatedButton, askReviewView, backgroundCoverView, bottomNavigation,
          ralvoVoBadgeView, ralvoVoIcon, ralvoVoIcon2, ralvoVoMenuView,
          ralvoVoNewText, ralvoVoSubMenuView1, ralvoVoSubMenuView2, ralvoVoTitle,
          ralvoVoTitle2, highlights, highlightsCloseIcon, highlightsIcon, highlightsView, logo,
          binding_mainLoadingView, marketsBadgeView, marketsIcon, marketsMenuView, marketsTitle,
          orderInfoContainerView, rateButton, rateContainerView, rateDescription, rateNotNowButton,
          rateTitle, rootLayout, scalpingBadgeView, scalpingIcon, scalpingMenuView, scalpingTitle,
          searchMarketContainerView, separatorView, settingsBadgeView, settingsIcon,
          settingsMenuView, settingsTitle, storeBadgeView, storeIcon, storeMenuView, storeTitle,
          tradeSearchMarketRootLayout, tradingBadgeView, renteNixBadgeView, renteNixIcon,
          renteNixMenuView, renteNixTitle, tradingIcon, tradingMenuView, tradingTitle,
          walletBadgeView, walletIcon, walletMenuView, walletTitle);
    }
    // Reached only through a break, so id holds the ID that was missing. getResourceName yields
    // the package:type/entry form, so a missing walletTitle gives "Missing required view with ID:
    // com.zalvelio.forbittrex:id/walletTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to catch this case
    // must catch that type rather than a resource or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
