/*
 * Gives typed access to every required view of the fragment_scalping_session_list layout, whose
 * root is a RelativeLayout. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each child by id in a fixed order, wraps the two included layouts in their own
 * binding objects, and passes everything to the private constructor. Every field is final and
 * assigned once, so a binding keeps pointing at the tree it was built from. If any required view
 * is absent, bind throws instead of returning a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Instances come only from bind or the inflate methods, since the constructor is private. Binding
 * the same tree twice gives two objects that refer to the same view instances, because bind only
 * looks views up and never creates them.
 */
public final class FragmentScalpingSessionListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView closedProfitCurrency;

  @NonNull
  public final TextView closedProfitLabel;

  @NonNull
  public final TextView closedProfitValue;

  @NonNull
  public final RelativeLayout filtersButtonContainer;

  @NonNull
  public final ImageView filtersViewButton;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Holds a binding object for an included layout rather than a View, so the views inside it are
   * reached through that object's own fields.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  /**
   * Also a binding for an included layout; the separate notFoundContainerView is a plain
   * RelativeLayout found directly in this tree.
   */
  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final TextView openProfitCurrency;

  @NonNull
  public final TextView openProfitLabel;

  @NonNull
  public final TextView openProfitValue;

  @NonNull
  public final LinearLayout profitSplitContainer;

  @NonNull
  public final LinearLayout profitTotalContainer;

  @NonNull
  public final TextView profitTotalLabel;

  @NonNull
  public final TextView profitTotalValue;

  @NonNull
  public final TextView profitTotalValueCurrency;

  @NonNull
  public final TextView scalpingTitle;

  @NonNull
  public final LinearLayout sessionProfitView;

  @NonNull
  public final RelativeLayout sessionsContainerView;

  /**
   * Declared as a plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View sessionsHeaderSeparator;

  @NonNull
  public final RelativeLayout sessionsHeaderView;

  @NonNull
  public final RecyclerView sessionsRecyclerView;

  /**
   * This field and tradingModeTabLayout are both Material TabLayout instances from the same tree;
   * they are told apart only by their ids.
   */
  @NonNull
  public final TabLayout sessionsTabLayout;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  @NonNull
  public final TabLayout tradingModeTabLayout;

  private FragmentScalpingSessionListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountContainer, @NonNull ImageView accountImage,
      @NonNull TextView accountTitle, @NonNull ImageView closeButton,
      @NonNull TextView closedProfitCurrency, @NonNull TextView closedProfitLabel,
      @NonNull TextView closedProfitValue, @NonNull RelativeLayout filtersButtonContainer,
      @NonNull ImageView filtersViewButton, @NonNull RelativeLayout headerView,
      @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout notFoundContainerView, @NonNull NotFoundViewLayoutBinding notFoundView,
      @NonNull TextView openProfitCurrency, @NonNull TextView openProfitLabel,
      @NonNull TextView openProfitValue, @NonNull LinearLayout profitSplitContainer,
      @NonNull LinearLayout profitTotalContainer, @NonNull TextView profitTotalLabel,
      @NonNull TextView profitTotalValue, @NonNull TextView profitTotalValueCurrency,
      @NonNull TextView scalpingTitle, @NonNull LinearLayout sessionProfitView,
      @NonNull RelativeLayout sessionsContainerView, @NonNull View sessionsHeaderSeparator,
      @NonNull RelativeLayout sessionsHeaderView, @NonNull RecyclerView sessionsRecyclerView,
      @NonNull TabLayout sessionsTabLayout, @NonNull RelativeLayout topSheetContainerView,
      @NonNull TabLayout tradingModeTabLayout) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountImage = accountImage;
    this.accountTitle = accountTitle;
    this.closeButton = closeButton;
    this.closedProfitCurrency = closedProfitCurrency;
    this.closedProfitLabel = closedProfitLabel;
    this.closedProfitValue = closedProfitValue;
    this.filtersButtonContainer = filtersButtonContainer;
    this.filtersViewButton = filtersViewButton;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.openProfitCurrency = openProfitCurrency;
    this.openProfitLabel = openProfitLabel;
    this.openProfitValue = openProfitValue;
    this.profitSplitContainer = profitSplitContainer;
    this.profitTotalContainer = profitTotalContainer;
    this.profitTotalLabel = profitTotalLabel;
    this.profitTotalValue = profitTotalValue;
    this.profitTotalValueCurrency = profitTotalValueCurrency;
    this.scalpingTitle = scalpingTitle;
    this.sessionProfitView = sessionProfitView;
    this.sessionsContainerView = sessionsContainerView;
    this.sessionsHeaderSeparator = sessionsHeaderSeparator;
    this.sessionsHeaderView = sessionsHeaderView;
    this.sessionsRecyclerView = sessionsRecyclerView;
    this.sessionsTabLayout = sessionsTabLayout;
    this.topSheetContainerView = topSheetContainerView;
    this.tradingModeTabLayout = tradingModeTabLayout;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params for the root, so the
   * root's layout_ attributes are not applied. The view also stays detached until a caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentScalpingSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScalpingSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root
    // rather than the parent. The parent, when given, is used only to create fitting layout
    // params.
    View root = inflater.inflate(R.layout.fragment_scalping_session_list, parent, false);
    // Attaches by hand so that bind still receives the layout root. When attachToParent is true,
    // the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so the lookups see the same inflated tree in both cases.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains every required id, not only one made by inflate. The root
   * must also be a RelativeLayout for the cast at the end to succeed.
   */
  @NonNull
  public static FragmentScalpingSessionListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.accountContainer;
      // Lookups run in declaration order, so when several views are missing, the error names the
      // first one checked. For example, if both closeButton and headerView are absent, the message
      // names closeButton.
      LinearLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountImage;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closedProfitCurrency;
      TextView closedProfitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (closedProfitCurrency == null) {
        break missingId;
      }

      id = R.id.closedProfitLabel;
      TextView closedProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (closedProfitLabel == null) {
        break missingId;
      }

      id = R.id.closedProfitValue;
      TextView closedProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (closedProfitValue == null) {
        break missingId;
      }

      id = R.id.filtersButtonContainer;
      RelativeLayout filtersButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersButtonContainer == null) {
        break missingId;
      }

      id = R.id.filtersViewButton;
      ImageView filtersViewButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersViewButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The included layout is found first as a generic View and only then handed to its own
      // binding.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind checks the children of the included layout itself, so it can throw its own
      // missing-view error even though loadingView was found.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.notFoundContainerView;
      RelativeLayout notFoundContainerView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainerView == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // Follows the same two-step pattern as the loading view: the view is found here, and its
      // inner children are checked by the nested binding.
      NotFoundViewLayoutBinding binding_notFoundView = NotFoundViewLayoutBinding.bind(notFoundView);

      id = R.id.openProfitCurrency;
      TextView openProfitCurrency = ViewBindings.findChildViewById(rootView, id);
      if (openProfitCurrency == null) {
        break missingId;
      }

      id = R.id.openProfitLabel;
      TextView openProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (openProfitLabel == null) {
        break missingId;
      }

      id = R.id.openProfitValue;
      TextView openProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (openProfitValue == null) {
        break missingId;
      }

      id = R.id.profitSplitContainer;
      LinearLayout profitSplitContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitSplitContainer == null) {
        break missingId;
      }

      id = R.id.profitTotalContainer;
      LinearLayout profitTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalContainer == null) {
        break missingId;
      }

      id = R.id.profitTotalLabel;
      TextView profitTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalLabel == null) {
        break missingId;
      }

      id = R.id.profitTotalValue;
      TextView profitTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalValue == null) {
        break missingId;
      }

      id = R.id.profitTotalValueCurrency;
      TextView profitTotalValueCurrency = ViewBindings.findChildViewById(rootView, id);
      if (profitTotalValueCurrency == null) {
        break missingId;
      }

      id = R.id.scalpingTitle;
      TextView scalpingTitle = ViewBindings.findChildViewById(rootView, id);
      if (scalpingTitle == null) {
        break missingId;
      }

      id = R.id.sessionProfitView;
      LinearLayout sessionProfitView = ViewBindings.findChildViewById(rootView, id);
      if (sessionProfitView == null) {
        break missingId;
      }

      id = R.id.sessionsContainerView;
      RelativeLayout sessionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (sessionsContainerView == null) {
        break missingId;
      }

      id = R.id.sessionsHeaderSeparator;
      View sessionsHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sessionsHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.sessionsHeaderView;
      RelativeLayout sessionsHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sessionsHeaderView == null) {
        break missingId;
      }

      id = R.id.sessionsRecyclerView;
      RecyclerView sessionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sessionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sessionsTabLayout;
      TabLayout sessionsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionsTabLayout == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      id = R.id.tradingModeTabLayout;
      TabLayout tradingModeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradingModeTabLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the root
      // passed to bind is not a RelativeLayout.
      return new FragmentScalpingSessionListBinding((RelativeLayout) rootView, accountContainer,
          accountImage, accountTitle, closeButton, closedProfitCurrency, closedProfitLabel,
          closedProfitValue, filtersButtonContainer, filtersViewButton, headerView,
          binding_loadingView, notFoundContainerView, binding_notFoundView, openProfitCurrency,
          openProfitLabel, openProfitValue, profitSplitContainer, profitTotalContainer,
          profitTotalLabel, profitTotalValue, profitTotalValueCurrency, scalpingTitle,
          sessionProfitView, sessionsContainerView, sessionsHeaderSeparator, sessionsHeaderView,
          sessionsRecyclerView, sessionsTabLayout, topSheetContainerView, tradingModeTabLayout);
    }
    // Resources.getResourceName turns the numeric id into its full package:type/entry name for the
    // message. If the id matches no resource in these Resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, with the resource name rather than the
    // bare number in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
