/*
 * Holds typed references to every view of the few-markets ranking layout, so callers reach them
 * without doing their own lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind can also be called directly on a view that is already inflated. It finds each
 * required child by id and hands all of them to the private constructor. A missing child makes
 * bind throw, so it never returns a partly filled binding, and because every field is final a
 * binding stays tied to the tree it was made from.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

@SuppressWarnings("ALL")
public final class FragmentFewMarketsRankingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinTitle;

  @NonNull
  public final RelativeLayout coinTitleView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TextView incrementTitle;

  @NonNull
  public final RelativeLayout incrementTitleView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView marketsRecyclerView;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final RelativeLayout priceTitleView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView volumeTitle;

  @NonNull
  public final RelativeLayout volumeTitleView;

  private FragmentFewMarketsRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinTitle, @NonNull RelativeLayout coinTitleView,
      @NonNull TextView errorText, @NonNull RelativeLayout errorView,
      @NonNull TextView incrementTitle, @NonNull RelativeLayout incrementTitleView,
      @NonNull RelativeLayout loadingView, @NonNull RecyclerView marketsRecyclerView,
      @NonNull TextView priceTitle, @NonNull RelativeLayout priceTitleView,
      @NonNull ProgressBar progressLoading, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout titleView, @NonNull TextView volumeTitle,
      @NonNull RelativeLayout volumeTitleView) {
    this.rootView = rootView;
    this.coinTitle = coinTitle;
    this.coinTitleView = coinTitleView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.incrementTitle = incrementTitle;
    this.incrementTitleView = incrementTitleView;
    this.loadingView = loadingView;
    this.marketsRecyclerView = marketsRecyclerView;
    this.priceTitle = priceTitle;
    this.priceTitleView = priceTitleView;
    this.progressLoading = progressLoading;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleView = titleView;
    this.volumeTitle = volumeTitle;
    this.volumeTitleView = volumeTitleView;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout rather than the plain
   * View the interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFewMarketsRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFewMarketsRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies layout
    // params for the root. Attaching is done by hand below, so bind receives the layout's own root
    // and not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_few_markets_ranking, parent, false);
    // Passing attachToParent as true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFewMarketsRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each step stores its id before searching, so after a break the variable id names exactly the
    // view that failed. The lookups run in a fixed order, so only the first absent view is
    // reported: with coinTitle and error_text both missing, the message names coinTitle.
    missingId: {
      id = R.id.coinTitle;
      TextView coinTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinTitle == null) {
        break missingId;
      }

      id = R.id.coinTitleView;
      RelativeLayout coinTitleView = ViewBindings.findChildViewById(rootView, id);
      if (coinTitleView == null) {
        break missingId;
      }

      // The lookup uses the layout's id, such as error_text, which can differ in style from the
      // camel-case field name.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.incrementTitle;
      TextView incrementTitle = ViewBindings.findChildViewById(rootView, id);
      if (incrementTitle == null) {
        break missingId;
      }

      id = R.id.incrementTitleView;
      RelativeLayout incrementTitleView = ViewBindings.findChildViewById(rootView, id);
      if (incrementTitleView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.marketsRecyclerView;
      RecyclerView marketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.priceTitleView;
      RelativeLayout priceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (priceTitleView == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.volumeTitle;
      TextView volumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitle == null) {
        break missingId;
      }

      id = R.id.volumeTitleView;
      RelativeLayout volumeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (volumeTitleView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. rootView itself is cast, not searched.
      return new FragmentFewMarketsRankingBinding((RelativeLayout) rootView, coinTitle,
          coinTitleView, errorText, errorView, incrementTitle, incrementTitleView, loadingView,
          marketsRecyclerView, priceTitle, priceTitleView, progressLoading, swipeRefreshLayout,
          titleView, volumeTitle, volumeTitleView);
    }
    // Reachable only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
