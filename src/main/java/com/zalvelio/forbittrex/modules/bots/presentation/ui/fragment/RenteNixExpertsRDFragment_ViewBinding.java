/*
 * Finds each tab button once and uses that same view both to fill the fragment's ViewGroup field
 * and to attach a listener that calls the matching handler on the fragment. unbind nulls the three
 * fields and removes the three listeners, and it may run only once.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

/**
 * Binds the three tab buttons of a RenteNixExpertsRDFragment, each as both a field and a click
 * handler.
 */
public class RenteNixExpertsRDFragment_ViewBinding implements Unbinder {

  private RenteNixExpertsRDFragment target;

  /**
   * A private copy of the button view, so unbind can detach its listener even after the fragment's
   * field is nulled.
   */
  private View rankingUsersButton;

  private View topProfitBotsButton;

  private View topActiveBotsButton;

  @UiThread
  public RenteNixExpertsRDFragment_ViewBinding(RenteNixExpertsRDFragment target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click method, which is why the description
    // string names both.
    view = Utils.findRequiredView(source, R.id.rankingUsersButton, "field 'mRankingUsersButton' and method 'onRankingBotsButtonPressed'");
    // castView throws IllegalStateException if the view found under this id is not a ViewGroup.
    target.mRankingUsersButton = Utils.castView(view, R.id.rankingUsersButton, "field 'mRankingUsersButton'", ViewGroup.class);
    rankingUsersButton = view;
    // The listener is debounced, so a rapid double tap runs onRankingBotsButtonPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRankingBotsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.topProfitBotsButton, "field 'mTopProfitBotsButton' and method 'onTopProfitBotsButtonPressed'");
    target.mTopProfitBotsButton = Utils.castView(view, R.id.topProfitBotsButton, "field 'mTopProfitBotsButton'", ViewGroup.class);
    topProfitBotsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopProfitBotsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.topActiveBotsButton, "field 'mTopActiveBotsButton' and method 'onTopActiveBotsButtonPressed'");
    target.mTopActiveBotsButton = Utils.castView(view, R.id.topActiveBotsButton, "field 'mTopActiveBotsButton'", ViewGroup.class);
    topActiveBotsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopActiveBotsButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    RenteNixExpertsRDFragment target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankingUsersButton = null;
    target.mTopProfitBotsButton = null;
    target.mTopActiveBotsButton = null;

    // Removing the listeners drops the references from the button views back to the fragment,
    // which the anonymous classes hold.
    rankingUsersButton.setOnClickListener(null);
    rankingUsersButton = null;
    topProfitBotsButton.setOnClickListener(null);
    topProfitBotsButton = null;
    topActiveBotsButton.setOnClickListener(null);
    topActiveBotsButton = null;
  }
}
