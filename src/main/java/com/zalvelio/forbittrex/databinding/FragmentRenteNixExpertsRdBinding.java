/*
 * Wraps one inflated fragment_trading_bot_experts_rd layout and keeps direct references to eight
 * of its child views, so callers read fields instead of searching the tree again. Both inflate
 * overloads build the view tree and pass it to bind. bind finds every required child by ID. It
 * returns an instance only when all of them are present, and otherwise throws an exception that
 * names the first absent ID. Fields are final, so an instance never changes after bind creates it.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentRenteNixExpertsRdBinding implements ViewBinding {
  /**
   * Root of the layout, private and exposed only through getRoot; bind casts the view it receives
   * to RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout botsRankingRootLayout;

  @NonNull
  public final RelativeLayout rankingUsersButton;

  @NonNull
  public final RelativeLayout rankingUsersView;

  @NonNull
  public final LinearLayout selectorView;

  @NonNull
  public final RelativeLayout topActiveBotsButton;

  @NonNull
  public final RelativeLayout topActiveBotsView;

  @NonNull
  public final RelativeLayout topProfitBotsButton;

  @NonNull
  public final RelativeLayout topProfitBotsView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentRenteNixExpertsRdBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout botsRankingRootLayout, @NonNull RelativeLayout rankingUsersButton,
      @NonNull RelativeLayout rankingUsersView, @NonNull LinearLayout selectorView,
      @NonNull RelativeLayout topActiveBotsButton, @NonNull RelativeLayout topActiveBotsView,
      @NonNull RelativeLayout topProfitBotsButton, @NonNull RelativeLayout topProfitBotsView) {
    this.rootView = rootView;
    this.botsRankingRootLayout = botsRankingRootLayout;
    this.rankingUsersButton = rankingUsersButton;
    this.rankingUsersView = rankingUsersView;
    this.selectorView = selectorView;
    this.topActiveBotsButton = topActiveBotsButton;
    this.topActiveBotsView = topActiveBotsView;
    this.topProfitBotsButton = topProfitBotsButton;
    this.topProfitBotsView = topProfitBotsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenteNixExpertsRdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root's XML layout params, and the view stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenteNixExpertsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so its layout params apply, but attaching is done by hand below;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_trading_bot_experts_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenteNixExpertsRdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the ID that was not found, which the lines after the block turn into the error message.
    missingId: {
      id = R.id.botsRankingRootLayout;
      // findChildViewById searches only the children of rootView and their descendants, so a match
      // on rootView itself does not count, and a non-ViewGroup root fails here at once.
      FrameLayout botsRankingRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (botsRankingRootLayout == null) {
        break missingId;
      }

      id = R.id.rankingUsersButton;
      RelativeLayout rankingUsersButton = ViewBindings.findChildViewById(rootView, id);
      if (rankingUsersButton == null) {
        break missingId;
      }

      id = R.id.rankingUsersView;
      RelativeLayout rankingUsersView = ViewBindings.findChildViewById(rootView, id);
      if (rankingUsersView == null) {
        break missingId;
      }

      id = R.id.selectorView;
      LinearLayout selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.topActiveBotsButton;
      RelativeLayout topActiveBotsButton = ViewBindings.findChildViewById(rootView, id);
      if (topActiveBotsButton == null) {
        break missingId;
      }

      id = R.id.topActiveBotsView;
      RelativeLayout topActiveBotsView = ViewBindings.findChildViewById(rootView, id);
      if (topActiveBotsView == null) {
        break missingId;
      }

      id = R.id.topProfitBotsButton;
      RelativeLayout topProfitBotsButton = ViewBindings.findChildViewById(rootView, id);
      if (topProfitBotsButton == null) {
        break missingId;
      }

      id = R.id.topProfitBotsView;
      RelativeLayout topProfitBotsView = ViewBindings.findChildViewById(rootView, id);
      if (topProfitBotsView == null) {
        break missingId;
      }

      return new FragmentRenteNixExpertsRdBinding((RelativeLayout) rootView,
          botsRankingRootLayout, rankingUsersButton, rankingUsersView, selectorView,
          topActiveBotsButton, topActiveBotsView, topProfitBotsButton, topProfitBotsView);
    }
    // getResourceName gives the full package:type/entry form, so a missing rankingUsersView yields
    // a message ending in ":id/rankingUsersView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
