/*
 * Binds the views of an open-positions layout to an OpenPositionsRDV7Fragment, in the ButterKnife
 * style. The layout has a leverage panel and a transfer-margin panel as well as the list and its
 * loading, error and empty states. The constructor resolves each view by its resource id with a
 * type check, then wires eight buttons to the fragment's click handlers through debouncing
 * listeners. It keeps each clicked view in a private field of its own so unbind() can detach it
 * later. unbind() nulls all fragment fields it assigned, then removes every listener, and it
 * throws if called a second time.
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
 * Created once per inflated view tree of the fragment and released through the Unbinder interface
 * when that tree is torn down.
 */
public class OpenPositionsRDV7Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind() sets this to null, and later calls test that to
   * detect a repeat release.
   */
  private OpenPositionsRDV7Fragment target;

  /**
   * Each of the eight View fields below holds a view that received a click listener, so unbind()
   * can clear it.
   */
  private View optionsButton;

  private View addMarginButton;

  private View removeMarginButton;

  private View saveMarginButton;

  /**
   * The close and save leverage buttons, the close-transfer button and the transfer button have no
   * fragment field, so these fields are the only references to them.
   */
  private View closeUpdateLeverageButton;

  private View saveUpdateLeverageButton;

  private View closeTransferMarginButton;

  private View transferMarginButton;

  /**
   * Must run on the main thread with source being the fragment's inflated root; the first id it
   * cannot resolve raises an error naming the field or method in the quoted description.
   */
  @UiThread
  public OpenPositionsRDV7Fragment_ViewBinding(final OpenPositionsRDV7Fragment target,
      View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view is assignable to the given
    // class, for example that swipe_refresh_layout really is a SwipeRefreshLayout.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mOpenPositionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.openPositionsRecyclerView, "field 'mOpenPositionsRecyclerView'", RecyclerView.class);
    // Bound as a plain View, so the layout may use any view type for the loading state.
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
    // The nine leverage choices, numbered 0 to 8, are bound one by one so the fragment can address
    // each of them directly.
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
    // Fetched untyped, then cast for the fragment field, so a single lookup serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.optionsButton, "field 'mOptionsButton' and method 'onOptionsButtonClicked'");
    target.mOptionsButton = Utils.castView(view, R.id.optionsButton, "field 'mOptionsButton'", FloatingActionButton.class);
    optionsButton = view;
    // The anonymous listener holds the final target captured at construction; the debouncing base
    // class ignores rapid repeat clicks so the handler does not fire twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionsButtonClicked();
      }
    });
    // The transfer-margin panel fields are bound after the options button; the order does not
    // matter, because every lookup is independent and fails on its own id.
    target.mTransferMarginView = Utils.findRequiredViewAsType(source, R.id.transferMarginContainerView, "field 'mTransferMarginView'", ViewGroup.class);
    target.mTransferMarginLoadingView = Utils.findRequiredView(source, R.id.transferMarginLoadingView, "field 'mTransferMarginLoadingView'");
    target.mTransferMarginLoadingImage = Utils.findRequiredViewAsType(source, R.id.transferMarginLoadingImage, "field 'mTransferMarginLoadingImage'", ImageView.class);
    // The margin-type radio group is bound as a group only; its individual buttons get no fields
    // here.
    target.mMarginTypesRadioGroup = Utils.findRequiredViewAsType(source, R.id.marginTypesRadioGroup, "field 'mMarginTypesRadioGroup'", RadioGroup.class);
    target.mAssignedMarginValue = Utils.findRequiredViewAsType(source, R.id.assignedMarginValue, "field 'mAssignedMarginValue'", TextView.class);
    target.mAvailableMarginView = Utils.findRequiredViewAsType(source, R.id.availableMarginView, "field 'mAvailableMarginView'", ViewGroup.class);
    target.mAvailableMarginValue = Utils.findRequiredViewAsType(source, R.id.availableMarginValue, "field 'mAvailableMarginValue'", TextView.class);
    target.mMaxRemovableView = Utils.findRequiredViewAsType(source, R.id.maxRemovableView, "field 'mMaxRemovableView'", ViewGroup.class);
    target.mMaxRemovableValue = Utils.findRequiredViewAsType(source, R.id.maxRemovableValue, "field 'mMaxRemovableValue'", TextView.class);
    // The amount input is an EditText, while the values around it are read-only TextViews.
    target.mMarginAmount = Utils.findRequiredViewAsType(source, R.id.marginAmount, "field 'mMarginAmount'", EditText.class);
    target.mMarginValueCoin = Utils.findRequiredViewAsType(source, R.id.marginValueCoin, "field 'mMarginValueCoin'", TextView.class);
    target.mTransferMarginTypeView = Utils.findRequiredViewAsType(source, R.id.transferMarginTypeView, "field 'mTransferMarginTypeView'", ViewGroup.class);
    // The add, remove and save margin buttons are bound both as TextView fields on the fragment
    // and as click targets, and each view is also kept here for unbind().
    view = Utils.findRequiredView(source, R.id.addMarginViewButton, "field 'mAddMarginViewButton' and method 'onAddMarginButtonClicked'");
    target.mAddMarginViewButton = Utils.castView(view, R.id.addMarginViewButton, "field 'mAddMarginViewButton'", TextView.class);
    addMarginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMarginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeMarginViewButton, "field 'mRemoveMarginViewButton' and method 'onRemoveMarginButtonClicked'");
    target.mRemoveMarginViewButton = Utils.castView(view, R.id.removeMarginViewButton, "field 'mRemoveMarginViewButton'", TextView.class);
    removeMarginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveMarginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveMarginViewButton, "field 'mSaveMarginViewButton' and method 'onSaveMarginButtonClicked'");
    target.mSaveMarginViewButton = Utils.castView(view, R.id.saveMarginViewButton, "field 'mSaveMarginViewButton'", TextView.class);
    saveMarginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveMarginButtonClicked();
      }
    });
    // From here on, the buttons are bound only to a method, so the fragment gets no reference to
    // them.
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
    view = Utils.findRequiredView(source, R.id.closeTransferMarginViewButton, "method 'onCloseTransferMarginViewButtonClicked'");
    closeTransferMarginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseTransferMarginViewButtonClicked();
      }
    });
    // This click target is looked up under its own id, separate from the
    // transferMarginContainerView id that fills mTransferMarginView.
    view = Utils.findRequiredView(source, R.id.transferMarginView, "method 'onTransferMarginViewButtonClicked'");
    transferMarginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransferMarginViewButtonClicked();
      }
    });
  }

  /**
   * Undoes the constructor: the fragment loses its references to the old view tree, and the views
   * lose their listeners that reach back to the fragment.
   */
  @Override
  public void unbind() {
    OpenPositionsRDV7Fragment target = this.target;
    // Guards against a double release: once target is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so an exception partway through still leaves the
    // binding marked as released.
    this.target = null;

    // Every field the constructor assigned on the fragment is nulled here, so code touching a view
    // after unbind gets a NullPointerException instead of a stale view.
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
    target.mTransferMarginView = null;
    target.mTransferMarginLoadingView = null;
    target.mTransferMarginLoadingImage = null;
    target.mMarginTypesRadioGroup = null;
    target.mAssignedMarginValue = null;
    target.mAvailableMarginView = null;
    target.mAvailableMarginValue = null;
    target.mMaxRemovableView = null;
    target.mMaxRemovableValue = null;
    target.mMarginAmount = null;
    target.mMarginValueCoin = null;
    target.mTransferMarginTypeView = null;
    target.mAddMarginViewButton = null;
    target.mRemoveMarginViewButton = null;
    target.mSaveMarginViewButton = null;

    // Listeners are removed before the held references are dropped, because the anonymous
    // listeners capture the fragment directly and would otherwise keep it reachable from the
    // views.
    optionsButton.setOnClickListener(null);
    optionsButton = null;
    addMarginButton.setOnClickListener(null);
    addMarginButton = null;
    removeMarginButton.setOnClickListener(null);
    removeMarginButton = null;
    saveMarginButton.setOnClickListener(null);
    saveMarginButton = null;
    closeUpdateLeverageButton.setOnClickListener(null);
    closeUpdateLeverageButton = null;
    saveUpdateLeverageButton.setOnClickListener(null);
    saveUpdateLeverageButton = null;
    closeTransferMarginButton.setOnClickListener(null);
    closeTransferMarginButton = null;
    transferMarginButton.setOnClickListener(null);
    transferMarginButton = null;
  }
}
