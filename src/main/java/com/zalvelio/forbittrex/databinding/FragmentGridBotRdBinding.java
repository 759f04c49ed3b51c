/*
 * Binds the grid-bot layout's views into one object and wraps the error and loading sections in
 * their own binding types instead of exposing them as plain views. Creation runs inflate, then
 * bind, then the private constructor, or bind alone on an existing view. bind resolves each
 * required id under the root in a fixed order and throws on the first one that is absent. All
 * references are final, so a binding stays tied to the tree it was made from.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class FragmentGridBotRdBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to RelativeLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Nested binding for the included error section. Its views are reached through this object's own
   * fields, and bind builds it from the view found under R.id.errorView.
   */
  @NonNull
  public final ErrorViewLayoutBinding errorView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView remainingTitle;

  @NonNull
  public final TextView remainingValue;

  @NonNull
  public final RelativeLayout remainingView;

  @NonNull
  public final RelativeLayout sharingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tradingRecyclerView;

  /**
   * Only bind calls this, after each lookup has been checked for null.
   */
  private FragmentGridBotRdBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkButton,
      @NonNull TextView emptyText, @NonNull RelativeLayout emptyView,
      @NonNull ErrorViewLayoutBinding errorView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView remainingTitle, @NonNull TextView remainingValue,
      @NonNull RelativeLayout remainingView, @NonNull RelativeLayout sharingView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView tradingRecyclerView) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.remainingTitle = remainingTitle;
    this.remainingValue = remainingValue;
    this.remainingView = remainingView;
    this.sharingView = sharingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tradingRecyclerView = tradingRecyclerView;
  }

  /**
   * Returns the view given to bind, typed as RelativeLayout instead of the interface's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridBotRdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGridBotRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the root's layout params. Attaching
    // is done below, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_grid_bot_rd, parent, false);
    // Passing true with a null parent makes addView run on null and throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridBotRdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is set before each search, so a break leaves it naming the failed view. If empty_text and
    // tradingRecyclerView are both absent, only empty_text is reported.
    missingId: {
      id = R.id.checkButton;
      TextView checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      // The included section is found as a plain View and checked for null before being passed to
      // the nested bind, so that bind never receives null.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind leaves this method
      // unchanged.
      ErrorViewLayoutBinding binding_errorView = ErrorViewLayoutBinding.bind(errorView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.remainingTitle;
      TextView remainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainingTitle == null) {
        break missingId;
      }

      id = R.id.remainingValue;
      TextView remainingValue = ViewBindings.findChildViewById(rootView, id);
      if (remainingValue == null) {
        break missingId;
      }

      id = R.id.remainingView;
      RelativeLayout remainingView = ViewBindings.findChildViewById(rootView, id);
      if (remainingView == null) {
        break missingId;
      }

      id = R.id.sharingView;
      RelativeLayout sharingView = ViewBindings.findChildViewById(rootView, id);
      if (sharingView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tradingRecyclerView;
      RecyclerView tradingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tradingRecyclerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. rootView is cast, not searched.
      return new FragmentGridBotRdBinding((RelativeLayout) rootView, checkButton, emptyText,
          emptyView, binding_errorView, binding_loadingView, remainingTitle, remainingValue,
          remainingView, sharingView, swipeRefreshLayout, tradingRecyclerView);
    }
    // Reachable only through a break. The numeric id becomes its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
