/*
 * Holds typed references to the views of the ct_copier_orders_list_view layout so callers can
 * reach them without repeated lookups. Callers get an instance through inflate, which builds the
 * view tree from the layout resource and can add it to a parent, or through bind, which takes a
 * tree that already exists. bind looks up each of the 26 children by resource id and wraps the
 * three included sub-layouts in their own binding types. Only after every lookup succeeds does it
 * call the private constructor, so an instance exists only when every reference was found. After
 * construction the fields are final and are never reassigned.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot, while the public
 * fields expose the children with the same types used by the lookups in bind.
 */
public final class CtCopierOrdersListViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, which narrows
   * the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout additionalValuesView;

  @NonNull
  public final TextView balancePercentageLabel;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomAnchor;

  /**
   * A nested binding rather than a raw view: bind wraps the included layout's root, so that
   * layout's own children are reachable through this object.
   */
  @NonNull
  public final ScBottomSheetErrorLayoutBinding bottomSheetErrorView;

  /**
   * Also a nested binding, wrapping the included loading sub-layout the same way.
   */
  @NonNull
  public final LoadingViewLayout2Binding bottomSheetLoadingView;

  @NonNull
  public final ImageView completedIcon;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView currencyIcon;

  @NonNull
  public final RelativeLayout headerView;

  @NonNull
  public final TextView hedgeLabel;

  @NonNull
  public final TextView hedgeTypeLabel;

  @NonNull
  public final LinearLayout hedgeView;

  @NonNull
  public final TextView leverageLabel;

  @NonNull
  public final RelativeLayout marketHeaderView;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  /**
   * Nested binding for the included not-found sub-layout; its root is still reachable through that
   * binding.
   */
  @NonNull
  public final NotFoundViewLayoutBinding notFoundView;

  @NonNull
  public final TextView orderDateLabel;

  @NonNull
  public final RelativeLayout ordersContainerView;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final ProgressBar progressLoadRefreshing;

  @NonNull
  public final LinearLayout refreshingView;

  @NonNull
  public final TextView refresingLabel;

  @NonNull
  public final TextView tradingMarketTitle;

  @NonNull
  public final TextView tradingMode;

  @NonNull
  public final TextView typeLabel;

  private CtCopierOrdersListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalValuesView, @NonNull TextView balancePercentageLabel,
      @NonNull View bottomAnchor, @NonNull ScBottomSheetErrorLayoutBinding bottomSheetErrorView,
      @NonNull LoadingViewLayout2Binding bottomSheetLoadingView, @NonNull ImageView completedIcon,
      @NonNull LinearLayout containerView, @NonNull ImageView currencyIcon,
      @NonNull RelativeLayout headerView, @NonNull TextView hedgeLabel,
      @NonNull TextView hedgeTypeLabel, @NonNull LinearLayout hedgeView,
      @NonNull TextView leverageLabel, @NonNull RelativeLayout marketHeaderView,
      @NonNull TextView marketTitle, @NonNull RelativeLayout notFoundContainerView,
      @NonNull NotFoundViewLayoutBinding notFoundView, @NonNull TextView orderDateLabel,
      @NonNull RelativeLayout ordersContainerView, @NonNull RecyclerView ordersRecyclerView,
      @NonNull ProgressBar progressLoadRefreshing, @NonNull LinearLayout refreshingView,
      @NonNull TextView refresingLabel, @NonNull TextView tradingMarketTitle,
      @NonNull TextView tradingMode, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.additionalValuesView = additionalValuesView;
    this.balancePercentageLabel = balancePercentageLabel;
    this.bottomAnchor = bottomAnchor;
    this.bottomSheetErrorView = bottomSheetErrorView;
    this.bottomSheetLoadingView = bottomSheetLoadingView;
    this.completedIcon = completedIcon;
    this.containerView = containerView;
    this.currencyIcon = currencyIcon;
    this.headerView = headerView;
    this.hedgeLabel = hedgeLabel;
    this.hedgeTypeLabel = hedgeTypeLabel;
    this.hedgeView = hedgeView;
    this.leverageLabel = leverageLabel;
    this.marketHeaderView = marketHeaderView;
    this.marketTitle = marketTitle;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.orderDateLabel = orderDateLabel;
    this.ordersContainerView = ordersContainerView;
    this.ordersRecyclerView = ordersRecyclerView;
    this.progressLoadRefreshing = progressLoadRefreshing;
    this.refreshingView = refreshingView;
    this.refresingLabel = refresingLabel;
    this.tradingMarketTitle = tradingMarketTitle;
    this.tradingMode = tradingMode;
    this.typeLabel = typeLabel;
  }

  /**
   * Returns the same object that bind received, so after inflate with attachToParent true it is
   * the view that was added to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container. The caller must
   * attach it and provide suitable params itself.
   */
  @NonNull
  public static CtCopierOrdersListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater even when not attaching, so the inflater can build
   * LayoutParams that match that parent's type. Attaching is then done by hand with addView.
   */
  @NonNull
  public static CtCopierOrdersListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the inflater returns the layout's own root instead of the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.ct_copier_orders_list_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required id is missing, the exception is thrown with the
    // root already in the parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView in field order and stops at the first one that is
   * missing. The labeled block lets every failed check jump to one shared error path. id is
   * assigned before each lookup, so after the break it still holds the id that was not found. For
   * example, if hedgeView is absent, the lookups from additionalValuesView through hedgeTypeLabel
   * succeed, id stays at R.id.hedgeView, and the message ends with that id's resource name.
   */
  @NonNull
  public static CtCopierOrdersListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additionalValuesView;
      // findChildViewById searches the descendants of rootView, not only its direct children, and
      // returns null when no match exists.
      LinearLayout additionalValuesView = ViewBindings.findChildViewById(rootView, id);
      if (additionalValuesView == null) {
        break missingId;
      }

      id = R.id.balancePercentageLabel;
      TextView balancePercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (balancePercentageLabel == null) {
        break missingId;
      }

      id = R.id.bottomAnchor;
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottomSheetErrorView;
      View bottomSheetErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetErrorView == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and handed to their own bind. That bind checks
      // the sub-layout's children and may itself throw before this method finishes.
      ScBottomSheetErrorLayoutBinding bottomSheetErrorBinding = ScBottomSheetErrorLayoutBinding.bind(bottomSheetErrorView);

      id = R.id.bottomSheetLoadingView;
      View bottomSheetLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLoadingView == null) {
        break missingId;
      }
      // Same wrapping as for the error sub-layout, applied to the loading sub-layout.
      LoadingViewLayout2Binding bottomSheetLoadingBinding = LoadingViewLayout2Binding.bind(bottomSheetLoadingView);

      id = R.id.completedIcon;
      ImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.currencyIcon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.hedgeLabel;
      TextView hedgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (hedgeLabel == null) {
        break missingId;
      }

      id = R.id.hedgeTypeLabel;
      TextView hedgeTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (hedgeTypeLabel == null) {
        break missingId;
      }

      id = R.id.hedgeView;
      LinearLayout hedgeView = ViewBindings.findChildViewById(rootView, id);
      if (hedgeView == null) {
        break missingId;
      }

      id = R.id.leverageLabel;
      TextView leverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageLabel == null) {
        break missingId;
      }

      id = R.id.marketHeaderView;
      RelativeLayout marketHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (marketHeaderView == null) {
        break missingId;
      }

      id = R.id.marketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
        break missingId;
      }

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
      // Third and last wrapped sub-layout. Later lookups still search the whole rootView tree.
      NotFoundViewLayoutBinding notFoundBinding = NotFoundViewLayoutBinding.bind(notFoundView);

      id = R.id.orderDateLabel;
      TextView orderDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDateLabel == null) {
        break missingId;
      }

      id = R.id.ordersContainerView;
      RelativeLayout ordersContainerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainerView == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressLoadRefreshing;
      ProgressBar progressLoadRefreshing = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadRefreshing == null) {
        break missingId;
      }

      id = R.id.refreshingView;
      LinearLayout refreshingView = ViewBindings.findChildViewById(rootView, id);
      if (refreshingView == null) {
        break missingId;
      }

      id = R.id.refresingLabel;
      TextView refresingLabel = ViewBindings.findChildViewById(rootView, id);
      if (refresingLabel == null) {
        break missingId;
      }

      id = R.id.tradingMarketTitle;
      TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradingMarketTitle == null) {
        break missingId;
      }

      id = R.id.tradingMode;
      TextView tradingMode = ViewBindings.findChildViewById(rootView, id);
      if (tradingMode == null) {
        break missingId;
      }

      id = R.id.typeLabel;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. With a different root type,
      // this line fails with ClassCastException instead of the missing-id message.
      return new CtCopierOrdersListViewBinding((RelativeLayout) rootView, additionalValuesView,
          balancePercentageLabel, bottomAnchor, bottomSheetErrorBinding, bottomSheetLoadingBinding,
          completedIcon, containerView, currencyIcon, headerView, hedgeLabel, hedgeTypeLabel,
          hedgeView, leverageLabel, marketHeaderView, marketTitle, notFoundContainerView,
          notFoundBinding, orderDateLabel, ordersContainerView, ordersRecyclerView,
          progressLoadRefreshing, refreshingView, refresingLabel, tradingMarketTitle, tradingMode,
          typeLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent is reported as a NullPointerException, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
