/*
 * Binds the views of an inflated open-positions layout to the fields of an
 * OpenPositionsRDV5Fragment and routes three button clicks to the fragment's handler methods, in
 * the ButterKnife style. The constructor looks up each view by its resource id, casts it to the
 * field's type, and sets a debouncing click listener on the three buttons. The views that carry
 * listeners are also kept in this object's own fields. unbind() reverses the work: it nulls every
 * fragment field it set, takes those listeners off, and may run only once per binding.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

/**
 * One instance belongs to one fragment and one inflated view tree; the fragment keeps the returned
 * Unbinder and calls unbind() when that view tree goes away.
 */
public class OpenPositionsRDV5Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind(); null here means the bindings were
   * already released.
   */
  private OpenPositionsRDV5Fragment target;

  /**
   * The options button is kept here as well as in the fragment's field, so unbind() can still
   * remove its listener after the fragment field is nulled.
   */
  private View optionsButton;

  /**
   * The two leverage-panel buttons get click handlers but no fragment field, so these references
   * are the only way unbind() can reach them.
   */
  private View closeUpdateLeverageButton;

  private View saveUpdateLeverageButton;

  /**
   * Must run on the main thread after the layout is inflated, because it touches views and sets
   * listeners; any id missing from source throws at once instead of leaving a null field.
   */
  @UiThread
  public OpenPositionsRDV5Fragment_ViewBinding(final OpenPositionsRDV5Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails both when the id is absent and when the view is not of the
    // given class; the quoted text only labels the error message.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mOpenPositionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.openPositionsRecyclerView, "field 'mOpenPositionsRecyclerView'", RecyclerView.class);
    // The loading view is bound untyped, so any View subclass in the layout is accepted here.
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mBrokerOrderInfoContainerView = Utils.findRequiredViewAsType(source, R.id.brokerOrderInfoContainerView, "field 'mBrokerOrderInfoContainerView'", ViewGroup.class);
    target.mUpdateLeverageView = Utils.findRequiredViewAsType(source, R.id.updateLeverageView, "field 'mUpdateLeverageView'", ViewGroup.class);
    target.mUpdateLeverageLoadingView = Utils.findRequiredView(source, R.id.updateLeverageLoadingView, "field 'mUpdateLeverageLoadingView'");
    target.mUpdateLeverageLoadingImage = Utils.findRequiredViewAsType(source, R.id.updateLeverageLoadingImage, "field 'mUpdateLeverageLoadingImage'", ImageView.class);
    target.mLeverageRadioGroup = Utils.findRequiredViewAsType(source, R.id.leverageRadioGroup, "field 'mLeverageRadioGroup'", RadioGroup.class);
    // Nine radio buttons, numbered 0 to 8, are bound one by one inside the leverage radio group
    // bound just above.
    target.mLeverageRadio0 = Utils.findRequiredViewAsType(source, R.id.leverageRadio0, "field 'mLeverageRadio0'", AppCompatRadioButton.class);
    target.mLeverageRadio1 = Utils.findRequiredViewAsType(source, R.id.leverageRadio1, "field 'mLeverageRadio1'", AppCompatRadioButton.class);
    target.mLeverageRadio2 = Utils.findRequiredViewAsType(source, R.id.leverageRadio2, "field 'mLeverageRadio2'", AppCompatRadioButton.class);
    target.mLeverageRadio3 = Utils.findRequiredViewAsType(source, R.id.leverageRadio3, "field 'mLeverageRadio3'", AppCompatRadioButton.class);
    target.mLeverageRadio4 = Utils.findRequiredViewAsType(source, R.id.leverageRadio4, "field 'mLeverageRadio4'", AppCompatRadioButton.class);
    target.mLeverageRadio5 = Utils.findRequiredViewAsType(source, R.id.leverageRadio5, "field 'mLeverageRadio5'", AppCompatRadioButton.class);
    target.mLeverageRadio6 = Utils.findRequiredViewAsType(source, R.id.leverageRadio6, "field 'mLeverageRadio6'", AppCompatRadioButton.class);
    target.mLeverageRadio7 = Utils.findRequiredViewAsType(source, R.id.leverageRadio7, "field 'mLeverageRadio7'", AppCompatRadioButton.class);
    target.mLeverageRadio8 = Utils.findRequiredViewAsType(source, R.id.leverageRadio8, "field 'mLeverageRadio8'", AppCompatRadioButton.class);
    target.mLeverageUpdateValue = Utils.findRequiredViewAsType(source, R.id.leverageUpdateValue, "field 'mLeverageUpdateValue'", EditText.class);
    View view;
    // The view is fetched untyped first, so the same reference can serve both the typed field cast
    // and the listener registration.
    view = Utils.findRequiredView(source, R.id.optionsButton, "field 'mOptionsButton' and method 'onOptionsButtonClicked'");
    target.mOptionsButton = Utils.castView(view, R.id.optionsButton, "field 'mOptionsButton'", FloatingActionButton.class);
    optionsButton = view;
    // The anonymous listener captures the final target parameter, not this.target, so it keeps
    // calling the fragment after unbind() unless it is removed from the view; the debouncing base
    // class drops repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionsButtonClicked();
      }
    });
    // These buttons bind only a method, so the view is stored in this binding and not on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.closeUpdateLeverageViewButton, "method 'onCloseUpdateLeverageViewButtonClicked'");
    closeUpdateLeverageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseUpdateLeverageViewButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveUpdateLeverageButton, "method 'onSaveUpdateLeverageViewButtonClicked'");
    saveUpdateLeverageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveUpdateLeverageViewButtonClicked();
      }
    });
  }

  /**
   * Releases every reference the constructor set up, so views from a destroyed layout are not kept
   * alive through the fragment.
   */
  @Override
  public void unbind() {
    OpenPositionsRDV5Fragment target = this.target;
    // A second call fails loudly instead of quietly clearing fields that a later binding may have
    // set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the work starts means a failure partway through still counts as
    // released.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mOpenPositionsRecyclerView = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mErrorView = null;
    target.mErrorText = null;
    target.mEmptyView = null;
    target.mEmptyText = null;
    target.mBrokerOrderInfoContainerView = null;
    target.mUpdateLeverageView = null;
    target.mUpdateLeverageLoadingView = null;
    target.mUpdateLeverageLoadingImage = null;
    target.mLeverageRadioGroup = null;
    target.mLeverageRadio0 = null;
    target.mLeverageRadio1 = null;
    target.mLeverageRadio2 = null;
    target.mLeverageRadio3 = null;
    target.mLeverageRadio4 = null;
    target.mLeverageRadio5 = null;
    target.mLeverageRadio6 = null;
    target.mLeverageRadio7 = null;
    target.mLeverageRadio8 = null;
    target.mLeverageUpdateValue = null;
    target.mOptionsButton = null;

    // Removing the listeners breaks the chain from each view to the fragment through the captured
    // target; the retained view fields are nulled after that.
    optionsButton.setOnClickListener(null);
    optionsButton = null;
    closeUpdateLeverageButton.setOnClickListener(null);
    closeUpdateLeverageButton = null;
    saveUpdateLeverageButton.setOnClickListener(null);
    saveUpdateLeverageButton = null;
  }
}
