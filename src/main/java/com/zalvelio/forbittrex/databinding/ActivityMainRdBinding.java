/*
 * Binds the views of the activity_main_rd layout to typed final fields, so callers reach them
 * without repeating id lookups. Control enters through one of the two inflate overloads or
 * directly through bind. inflate builds the view tree from R.layout.activity_main_rd and hands its
 * root to bind. bind looks up each required id under that root and throws a NullPointerException
 * naming the first id it cannot find. Otherwise it passes every view to the private constructor.
 * The result holds nothing but these references, and getRoot returns the root RelativeLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind, because the constructor is private and inflate goes through bind.
 * Every field is final and set once, so a binding keeps the references it found at bind time and
 * is never rebound to a different tree.
 */
public final class ActivityMainRdBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of another class fails with ClassCastException once bind reaches
   * that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountInfoContainerView;

  /**
   * Points to the same object as rootView, because bind passes the root itself here instead of
   * looking up a child. activityMain == getRoot() therefore holds for every instance.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final TextView alreadyRatedButton;

  @NonNull
  public final AppBarLayout appbar;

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
  public final DrawerLayout drawerLayout;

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
   * Holds a nested binding object rather than a view. bind finds the view with id mainLoadingView
   * and wraps it with LoadingViewLayout4Binding.bind, and the views inside it are reached through
   * this object.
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
  public final NavigationView navView;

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
   * Typed as plain View, so callers that need a particular subclass must cast it themselves; bind
   * only requires that some view with this id exists.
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

  /**
   * Stores each argument in the field of the same name without checking it. bind supplies non-null
   * views by breaking out on any missing id. The parameter order must match the single call in
   * bind, because many neighbouring parameters share a type: swapping two of them would still
   * compile but would wire the wrong view to a field.
   */
  private ActivityMainRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountInfoContainerView, @NonNull RelativeLayout activityMain,
      @NonNull TextView alreadyRatedButton, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout askReviewView, @NonNull RelativeLayout backgroundCoverView,
      @NonNull LinearLayout bottomNavigation, @NonNull RelativeLayout ralvoVoBadgeView,
      @NonNull ImageView ralvoVoIcon, @NonNull ImageView ralvoVoIcon2,
      @NonNull RelativeLayout ralvoVoMenuView, @NonNull TextView ralvoVoNewText,
      @NonNull RelativeLayout ralvoVoSubMenuView1,
      @NonNull RelativeLayout ralvoVoSubMenuView2, @NonNull TextView ralvoVoTitle,
      @NonNull TextView ralvoVoTitle2, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView highlights, @NonNull ImageView highlightsCloseIcon,
      @NonNull ImageView highlightsIcon, @NonNull RelativeLayout highlightsView,
      @NonNull ImageView logo, @NonNull LoadingViewLayout4Binding mainLoadingView,
      @NonNull RelativeLayout marketsBadgeView, @NonNull ImageView marketsIcon,
      @NonNull RelativeLayout marketsMenuView, @NonNull TextView marketsTitle,
      @NonNull NavigationView navView, @NonNull RelativeLayout orderInfoContainerView,
      @NonNull TextView rateButton, @NonNull LinearLayout rateContainerView,
      @NonNull TextView rateDescription, @NonNull TextView rateNotNowButton,
      @NonNull TextView rateTitle, @NonNull FrameLayout rootLayout,
      @NonNull RelativeLayout scalpingBadgeView, @NonNull ImageView scalpingIcon,
      @NonNull RelativeLayout scalpingMenuView, @NonNull TextView scalpingTitle,
      @NonNull RelativeLayout searchMarketContainerView, @NonNull View separatorView,
      @NonNull RelativeLayout settingsBadgeView, @NonNull ImageView settingsIcon,
      @NonNull RelativeLayout settingsMenuView, @NonNull TextView settingsTitle,
      @NonNull RelativeLayout storeBadgeView, @NonNull ImageView storeIcon,
      @NonNull RelativeLayout storeMenuView, @NonNull TextView storeTitle,
      @NonNull FrameLayout tradeSearchMarketRootLayout, @NonNull RelativeLayout tradingBadgeView,
      @NonNull RelativeLayout renteNixBadgeView, @NonNull ImageView renteNixIcon,
      @NonNull RelativeLayout renteNixMenuView, @NonNull TextView renteNixTitle,
      @NonNull ImageView tradingIcon, @NonNull RelativeLayout tradingMenuView,
      @NonNull TextView tradingTitle) {
    this.rootView = rootView;
    this.accountInfoContainerView = accountInfoContainerView;
    this.activityMain = activityMain;
    this.alreadyRatedButton = alreadyRatedButton;
    this.appbar = appbar;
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
    this.drawerLayout = drawerLayout;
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
    this.navView = navView;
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
  }

  /**
   * Returns the stored root without any lookup; this is the same object as activityMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Without a parent, LayoutInflater cannot turn the root's
   * layout_ attributes into layout params, so whoever adds the root to a container must supply
   * them.
   */
  @NonNull
  public static ActivityMainRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the method calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityMainRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params for the root.
    // attachToRoot stays false so that inflate returns the new root rather than the parent, and
    // any attaching happens in the step below.
    View root = inflater.inflate(R.layout.activity_main_rd, parent, false);
    // addView appends the root as the last child and keeps the params set during inflation. For
    // example, inflate(inflater, container, true) inflates the tree, appends it to container, and
    // then binds it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose root is a RelativeLayout and whose tree holds every required id, and
   * returns a binding or throws. It makes one lookup per required view in the order written, and
   * that order decides which id is reported when several are missing. For example, if logo and
   * navView are both absent, the message names logo.
   */
  @NonNull
  public static ActivityMainRdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Only the final return leaves this block normally, so any code reached after it is the single
    // error path for every failed lookup.
    missingId: {
      // id is set before each lookup rather than after, so at a break it still holds the id whose
      // view was not found.
      id = R.id.accountInfoContainerView;
      // findChildViewById infers its return type from the assignment, so a view of the wrong class
      // under this id throws ClassCastException here instead of breaking to missingId.
      RelativeLayout accountInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoContainerView == null) {
        break missingId;
      }

      // The root serves as activityMain, so no lookup is made for it. This cast throws if the root
      // is not a RelativeLayout, and it is reached only after accountInfoContainerView has been
      // found.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.alreadyRatedButton;
      TextView alreadyRatedButton = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRatedButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The resource id here is ask_review_view, unlike the camel-case local name. The error
      // message reports the resource entry name, not the field name.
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

      // The DrawerLayout is searched for as a descendant of the root RelativeLayout, not as the
      // root itself, so it must sit somewhere inside the tree.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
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

      // Typed as plain View because the view is handed to the nested binding instead of being
      // stored directly.
      id = R.id.mainLoadingView;
      View mainLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (mainLoadingView == null) {
        break missingId;
      }
      // Runs before every lookup that follows it. Anything the nested bind throws therefore
      // escapes before marketsBadgeView and the later ids are checked, and does not go through the
      // missingId path.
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

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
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

      // rootLayout is a FrameLayout distinct from the RelativeLayout root. It must be found as a
      // descendant like every other view.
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

      // The local is typed View, so a view of any class with this id passes the check.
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

      // The renteNix views are checked between tradingBadgeView and the remaining trading views.
      // This order matters only for which id a failure names.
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

      // This is the last check; reaching the return below means every view in the sequence was
      // found.
      id = R.id.tradingTitle;
      TextView tradingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityMain, and the nested binding is
      // passed in place of the raw mainLoadingView.
      return new ActivityMainRdBinding((RelativeLayout) rootView, accountInfoContainerView,
          activityMain, alreadyRatedButton, appbar, askReviewView, backgroundCoverView,
          bottomNavigation, ralvoVoBadgeView, ralvoVoIcon, ralvoVoIcon2,
          ralvoVoMenuView, ralvoVoNewText, ralvoVoSubMenuView1, ralvoVoSubMenuView2,
          ralvoVoTitle, ralvoVoTitle2, drawerLayout, highlights, highlightsCloseIcon,
          highlightsIcon, highlightsView, logo, binding_mainLoadingView, marketsBadgeView,
          marketsIcon, marketsMenuView, marketsTitle, navView, orderInfoContainerView, rateButton,
          rateContainerView, rateDescription, rateNotNowButton, rateTitle, rootLayout,
          scalpingBadgeView, scalpingIcon, scalpingMenuView, scalpingTitle,
          searchMarketContainerView, separatorView, settingsBadgeView, settingsIcon,
          settingsMenuView, settingsTitle, storeBadgeView, storeIcon, storeMenuView, storeTitle,
          tradeSearchMarketRootLayout, tradingBadgeView, renteNixBadgeView, renteNixIcon,
          renteNixMenuView, renteNixTitle, tradingIcon, tradingMenuView, tradingTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, so when logo is the first missing view the message ends in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object and need no
    // null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
