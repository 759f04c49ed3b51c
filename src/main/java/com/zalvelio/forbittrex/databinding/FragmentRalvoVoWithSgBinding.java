/*
 * Inflates the screen that switches between modes and gives typed access to its buttons, labels,
 * status views and pager. The inflate methods create the view tree and then hand its root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first missing one. The
 * loading view is wrapped in its own binding because it is the root of an included layout, and
 * mainContainer is the root itself rather than a child that is looked up.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Fields are final and filled only through bind, so a finished instance always refers to one
 * complete, consistent view tree.
 */
public final class FragmentRalvoVoWithSgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout brokerButton;

  @NonNull
  public final RelativeLayout brokerButton2;

  @NonNull
  public final TextView brokerButtonLabel;

  @NonNull
  public final RelativeLayout ralvoVoButton;

  @NonNull
  public final RelativeLayout ralvoVoButton2;

  @NonNull
  public final TextView ralvoVoButtonLabel;

  @NonNull
  public final RelativeLayout genericPurchaseViewContainer;

  @NonNull
  public final LinearLayout headerButtonsView;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final ImageView helpButton;

  /**
   * A nested binding for an included layout; the loading view's inner views are reached through
   * it.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of searching
   * the children for it.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final LinearLayout modeContainer;

  @NonNull
  public final TextView notAvailableText;

  @NonNull
  public final RelativeLayout notAvailableView;

  @NonNull
  public final RelativeLayout signalsButton;

  @NonNull
  public final TextView signalsButtonLabel;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores its arguments without checking them, so it depends on bind having found every view
   * first.
   */
  private FragmentRalvoVoWithSgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout brokerButton, @NonNull RelativeLayout brokerButton2,
      @NonNull TextView brokerButtonLabel, @NonNull RelativeLayout ralvoVoButton,
      @NonNull RelativeLayout ralvoVoButton2, @NonNull TextView ralvoVoButtonLabel,
      @NonNull RelativeLayout genericPurchaseViewContainer,
      @NonNull LinearLayout headerButtonsView, @NonNull RelativeLayout headerView,
      @NonNull ImageView helpButton, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout mainContainer, @NonNull LinearLayout modeContainer,
      @NonNull TextView notAvailableText, @NonNull RelativeLayout notAvailableView,
      @NonNull RelativeLayout signalsButton, @NonNull TextView signalsButtonLabel,
      @NonNull RelativeLayout topSheetContainerView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.brokerButton = brokerButton;
    this.brokerButton2 = brokerButton2;
    this.brokerButtonLabel = brokerButtonLabel;
    this.ralvoVoButton = ralvoVoButton;
    this.ralvoVoButton2 = ralvoVoButton2;
    this.ralvoVoButtonLabel = ralvoVoButtonLabel;
    this.genericPurchaseViewContainer = genericPurchaseViewContainer;
    this.headerButtonsView = headerButtonsView;
    this.headerView = headerView;
    this.helpButton = helpButton;
    this.loadingView = loadingView;
    this.mainContainer = mainContainer;
    this.modeContainer = modeContainer;
    this.notAvailableText = notAvailableText;
    this.notAvailableView = notAvailableView;
    this.signalsButton = signalsButton;
    this.signalsButtonLabel = signalsButtonLabel;
    this.topSheetContainerView = topSheetContainerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalvoVoWithSgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalvoVoWithSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params from it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_copy_trading_with_sg, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast both for mainContainer and for the stored
   * root.
   */
  @NonNull
  public static FragmentRalvoVoWithSgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // and the code falls through to the exception.
    missingId: {
      id = R.id.brokerButton;
      RelativeLayout brokerButton = ViewBindings.findChildViewById(rootView, id);
      if (brokerButton == null) {
        break missingId;
      }

      id = R.id.brokerButton2;
      RelativeLayout brokerButton2 = ViewBindings.findChildViewById(rootView, id);
      if (brokerButton2 == null) {
        break missingId;
      }

      id = R.id.brokerButtonLabel;
      TextView brokerButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (brokerButtonLabel == null) {
        break missingId;
      }

      id = R.id.ralvoVoButton;
      RelativeLayout ralvoVoButton = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoButton == null) {
        break missingId;
      }

      id = R.id.ralvoVoButton2;
      RelativeLayout ralvoVoButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoButton2 == null) {
        break missingId;
      }

      id = R.id.ralvoVoButtonLabel;
      TextView ralvoVoButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (ralvoVoButtonLabel == null) {
        break missingId;
      }

      id = R.id.genericPurchaseViewContainer;
      RelativeLayout genericPurchaseViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (genericPurchaseViewContainer == null) {
        break missingId;
      }

      id = R.id.headerButtonsView;
      LinearLayout headerButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (headerButtonsView == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw before the lookups
      // that follow.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // No lookup is done here, so id is not updated; a root of the wrong type raises
      // ClassCastException instead of the missing-view error.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.modeContainer;
      LinearLayout modeContainer = ViewBindings.findChildViewById(rootView, id);
      if (modeContainer == null) {
        break missingId;
      }

      id = R.id.notAvailableText;
      TextView notAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableText == null) {
        break missingId;
      }

      id = R.id.notAvailableView;
      RelativeLayout notAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableView == null) {
        break missingId;
      }

      id = R.id.signalsButton;
      RelativeLayout signalsButton = ViewBindings.findChildViewById(rootView, id);
      if (signalsButton == null) {
        break missingId;
      }

      id = R.id.signalsButtonLabel;
      TextView signalsButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (signalsButtonLabel == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and mainContainer are passed as the
      // same object.
      return new FragmentRalvoVoWithSgBinding((RelativeLayout) rootView, brokerButton,
          brokerButton2, brokerButtonLabel, ralvoVoButton, ralvoVoButton2,
          ralvoVoButtonLabel, genericPurchaseViewContainer, headerButtonsView, headerView,
          helpButton, binding_loadingView, mainContainer, modeContainer, notAvailableText,
          notAvailableView, signalsButton, signalsButtonLabel, topSheetContainerView, viewPager);
    }
    // Names the failed id; for example, a missing helpButton gives
    // "com.zalvelio.forbittrex:id/helpButton", and views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
