/*
 * Finds the toolbar, title and the two tab buttons of the user ranking bots screen in the root
 * view and stores them in the activity's fields. Each button's click is connected to its handler.
 * unbind nulls the four fields, removes both listeners and throws if it is called a second time.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;

public class RankingUserBotsRDActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value makes any later unbind throw.
   */
  private RankingUserBotsRDActivity target;

  /**
   * Held so the listener can be removed even after the activity's button field is nulled.
   */
  private View runningBotsButtonView;

  private View profitBotsButtonView;

  /**
   * Each required lookup throws if its id is missing or has the wrong type, naming the field in
   * the error.
   */
  @UiThread
  public RankingUserBotsRDActivity_ViewBinding(final RankingUserBotsRDActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.runningBotsButton, "field 'mRunningBotsButton' and method 'onRunningBotsButtonPressed'");
    target.mRunningBotsButton = Utils.castView(view, R.id.runningBotsButton, "field 'mRunningBotsButton'", ViewGroup.class);
    runningBotsButtonView = view;
    // Debounced, so a rapid double tap triggers the running-bots handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRunningBotsButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.profitBotsButton, "field 'mProfitBotsButton' and method 'onProfitBotsButtonPressed'");
    target.mProfitBotsButton = Utils.castView(view, R.id.profitBotsButton, "field 'mProfitBotsButton'", ViewGroup.class);
    profitBotsButtonView = view;
    // Same debounced wiring for the profit tab button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfitBotsButtonPressed();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
  }

  /**
   * Fails fast on a second call because the target is cleared before any field is touched.
   */
  @Override
  public void unbind() {
    RankingUserBotsRDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRunningBotsButton = null;
    target.mProfitBotsButton = null;
    target.mToolbarTitle = null;

    // Removing the listeners stops later clicks from reaching the activity after its fields are
    // nulled.
    runningBotsButtonView.setOnClickListener(null);
    runningBotsButtonView = null;
    profitBotsButtonView.setOnClickListener(null);
    profitBotsButtonView = null;
  }
}
