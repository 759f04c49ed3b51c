/*
 * Connects an OpenPositionsRDV2Fragment to its layout: the list, loading, error and empty views, a
 * margin transfer panel, and a panel for editing take-profit, stop-loss and trailing-stop values.
 * The constructor looks up each view by id under the source root and stores it in the matching
 * fragment field. For fourteen clickable views it also attaches a debouncing listener that calls
 * one fragment handler, and it keeps those fourteen views in this object's own fields. unbind
 * nulls every fragment field first, then uses those saved references to detach the listeners; it
 * may run only once, and binding must happen on the UI thread.
 */
package com.zalvelio.forbittrex.modules.trading.presentation.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomSelectableSpinner;

public class OpenPositionsRDV2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. The click listeners capture the constructor parameter rather than this
   * field, so they keep calling the fragment until unbind removes them.
   */
  private OpenPositionsRDV2Fragment fragment;

  /**
   * These fourteen fields each hold a view that received a click listener. unbind needs them
   * because three of those views have no fragment field at all, and the rest have already been
   * nulled on the fragment by the time listeners are removed.
   */
  private View addMarginButtonView;
  private View removeMarginButtonView;
  private View saveMarginButtonView;
  private View tstTakeProfitLabelContainerView;
  private View tstTakeProfitAddButtonView;
  private View tstTakeProfitRemoveButtonView;
  private View tstStopLossLabelContainerView;
  private View tstStopLossAddButtonView;
  private View tstStopLossRemoveButtonView;
  private View tstTrailingStopAddButtonView;
  private View tstTrailingStopRemoveButtonView;
  private View closeTransferMarginViewButtonView;
  private View closeTSTViewButtonView;
  private View saveTSTViewButtonView;

  @UiThread
  public OpenPositionsRDV2Fragment_ViewBinding(OpenPositionsRDV2Fragment fragment, View source) {
    this.fragment = fragment;
    // Scratch variable reused for every view that gets a click handler, so each such id is looked
    // up only once even when it also fills a fragment field.
    View view;
    // Each required lookup throws, with the quoted text in its message, if the id is missing or
    // the view has another type, so a layout that lacks any of these views fails as soon as
    // binding runs.
    fragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.mOpenOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.openOrdersRecyclerView, "field 'mOpenOrdersRecyclerView'", RecyclerView.class);
    // Fetched as a plain View, so any view type is accepted for this id; only its presence is
    // checked.
    fragment.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    fragment.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    fragment.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ViewGroup.class);
    fragment.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    fragment.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    fragment.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    fragment.mTransferMarginView = Utils.findRequiredViewAsType(source, R.id.transferMarginView, "field 'mTransferMarginView'", ViewGroup.class);
    // Like the main loading view, the margin panel's loading view is bound without a type check.
    fragment.mTransferMarginLoadingView = Utils.findRequiredView(source, R.id.transferMarginLoadingView, "field 'mTransferMarginLoadingView'");
    fragment.mTransferMarginLoadingImage = Utils.findRequiredViewAsType(source, R.id.transferMarginLoadingImage, "field 'mTransferMarginLoadingImage'", ImageView.class);
    fragment.mMarginTypesRadioGroup = Utils.findRequiredViewAsType(source, R.id.marginTypesRadioGroup, "field 'mMarginTypesRadioGroup'", RadioGroup.class);
    fragment.mCurrentPositionValue = Utils.findRequiredViewAsType(source, R.id.currentPositionValue, "field 'mCurrentPositionValue'", TextView.class);
    fragment.mAssignedMarginValue = Utils.findRequiredViewAsType(source, R.id.assignedMarginValue, "field 'mAssignedMarginValue'", TextView.class);
    fragment.mAvailableMarginView = Utils.findRequiredViewAsType(source, R.id.availableMarginView, "field 'mAvailableMarginView'", ViewGroup.class);
    fragment.mAvailableMarginValue = Utils.findRequiredViewAsType(source, R.id.availableMarginValue, "field 'mAvailableMarginValue'", TextView.class);
    fragment.mMaxRemovableView = Utils.findRequiredViewAsType(source, R.id.maxRemovableView, "field 'mMaxRemovableView'", ViewGroup.class);
    fragment.mMaxRemovableValue = Utils.findRequiredViewAsType(source, R.id.maxRemovableValue, "field 'mMaxRemovableValue'", TextView.class);
    // The margin amount is an EditText, so the fragment reads user input from it rather than only
    // displaying a value.
    fragment.mMarginValue = Utils.findRequiredViewAsType(source, R.id.marginValue, "field 'mMarginValue'", EditText.class);
    fragment.mMarginValueCoin = Utils.findRequiredViewAsType(source, R.id.marginValueCoin, "field 'mMarginValueCoin'", TextView.class);
    fragment.mTransferMarginTypeView = Utils.findRequiredViewAsType(source, R.id.transferMarginTypeView, "field 'mTransferMarginTypeView'", ViewGroup.class);
    // The lookup message names both the field and the handler, so a missing id reports that both
    // need it. castView then checks the type separately, and its message names only the field.
    view = Utils.findRequiredView(source, R.id.addMarginViewButton, "field 'mAddMarginViewButton' and method 'onAddMarginButtonClicked'");
    fragment.mAddMarginViewButton = Utils.castView(view, R.id.addMarginViewButton, "field 'mAddMarginViewButton'", TextView.class);
    // Saved for unbind. Once the fragment's field is nulled, this is the only reference through
    // which the listener can be removed.
    addMarginButtonView = view;
    // A debouncing listener ignores taps that arrive before the previous debounced click has been
    // released, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter. This listener therefore holds the
        // fragment until unbind clears it from the view.
        fragment.onAddMarginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.removeMarginViewButton, "field 'mRemoveMarginViewButton' and method 'onRemoveMarginButtonClicked'");
    fragment.mRemoveMarginViewButton = Utils.castView(view, R.id.removeMarginViewButton, "field 'mRemoveMarginViewButton'", TextView.class);
    removeMarginButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onRemoveMarginButtonClicked();
      }
    });
    // The save button follows the same pattern as add and remove: one lookup, a TextView cast, a
    // saved reference and a debounced handler.
    view = Utils.findRequiredView(source, R.id.saveMarginViewButton, "field 'mSaveMarginViewButton' and method 'onSaveMarginButtonClicked'");
    fragment.mSaveMarginViewButton = Utils.castView(view, R.id.saveMarginViewButton, "field 'mSaveMarginViewButton'", TextView.class);
    saveMarginButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onSaveMarginButtonClicked();
      }
    });
    // The take-profit / stop-loss / trailing-stop panel starts here. Its views are bound in the
    // same order as the matching nulling in unbind, and that order is worth keeping when adding
    // fields.
    fragment.mUpdateTakeStopTrailView = Utils.findRequiredViewAsType(source, R.id.updateTakeStopTrailView, "field 'mUpdateTakeStopTrailView'", ViewGroup.class);
    fragment.mUpdateTSTLastValue = Utils.findRequiredViewAsType(source, R.id.updateTSTLastValue, "field 'mUpdateTSTLastValue'", TextView.class);
    fragment.mTSTTakeProfitCheck = Utils.findRequiredViewAsType(source, R.id.tSTTakeProfitCheck, "field 'mTSTTakeProfitCheck'", AppCompatCheckBox.class);
    // The spinner must be a CustomSelectableSpinner; an ordinary Spinner at this id fails the type
    // check.
    fragment.mTSTTakeProfitSpinner = Utils.findRequiredViewAsType(source, R.id.tSTTakeProfitSpinner, "field 'mTSTTakeProfitSpinner'", CustomSelectableSpinner.class);
    // Unlike the add and remove buttons, this clickable label container is cast to ViewGroup, so
    // the layout may use any container type here.
    view = Utils.findRequiredView(source, R.id.tSTTakeProfitLabelContainer, "field 'mTSTTakeProfitLabelContainer' and method 'onTSTTakeProfitButtonClicked'");
    fragment.mTSTTakeProfitLabelContainer = Utils.castView(view, R.id.tSTTakeProfitLabelContainer, "field 'mTSTTakeProfitLabelContainer'", ViewGroup.class);
    tstTakeProfitLabelContainerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTSTTakeProfitButtonClicked();
      }
    });
    fragment.mTSTTakeProfitValue = Utils.findRequiredViewAsType(source, R.id.tSTTakeProfitValue, "field 'mTSTTakeProfitValue'", EditText.class);
    // The take-profit add and remove buttons each call their own handler. Any stepping of the
    // EditText value happens in those handlers, not in this binding.
    view = Utils.findRequiredView(source, R.id.tSTTakeProfitAddButton, "field 'mTSTTakeProfitAddButton' and method 'onTSTTakeProfitAddButtonClicked'");
    fragment.mTSTTakeProfitAddButton = Utils.castView(view, R.id.tSTTakeProfitAddButton, "field 'mTSTTakeProfitAddButton'", TextView.class);
    tstTakeProfitAddButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTSTTakeProfitAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tSTTakeProfitRemoveButton, "field 'mTSTTakeProfitRemoveButton' and method 'onTSTTakeProfitRemoveButtonClicked'");
    fragment.mTSTTakeProfitRemoveButton = Utils.castView(view, R.id.tSTTakeProfitRemoveButton, "field 'mTSTTakeProfitRemoveButton'", TextView.class);
    tstTakeProfitRemoveButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTSTTakeProfitRemoveButtonClicked();
      }
    });
    fragment.mTSTTakeProfitTriggerTypesView = Utils.findRequiredViewAsType(source, R.id.tSTTakeProfitTriggerTypesView, "field 'mTSTTakeProfitTriggerTypesView'", ViewGroup.class);
    fragment.mTSTTakeProfitInfoView = Utils.findRequiredViewAsType(source, R.id.tSTTakeProfitInfoView, "field 'mTSTTakeProfitInfoView'", ViewGroup.class);
    fragment.mTSTTakeProfitInfoLabel = Utils.findRequiredViewAsType(source, R.id.tSTTakeProfitInfoLabel, "field 'mTSTTakeProfitInfoLabel'", TextView.class);
    // These six trigger-type buttons are bound as ViewGroups with no click handler from this
    // binding, so any listeners on them must be set elsewhere.
    fragment.mTakeProfitLastButton = Utils.findRequiredViewAsType(source, R.id.takeProfitLastButton, "field 'mTakeProfitLastButton'", ViewGroup.class);
    fragment.mTakeProfitIndexButton = Utils.findRequiredViewAsType(source, R.id.takeProfitIndexButton, "field 'mTakeProfitIndexButton'", ViewGroup.class);
    fragment.mTakeProfitMarkButton = Utils.findRequiredViewAsType(source, R.id.takeProfitMarkButton, "field 'mTakeProfitMarkButton'", ViewGroup.class);
    fragment.mStopLossLastButton = Utils.findRequiredViewAsType(source, R.id.stopLossLastButton, "field 'mStopLossLastButton'", ViewGroup.class);
    fragment.mStopLossIndexButton = Utils.findRequiredViewAsType(source, R.id.stopLossIndexButton, "field 'mStopLossIndexButton'", ViewGroup.class);
    fragment.mStopLossMarkButton = Utils.findRequiredViewAsType(source, R.id.stopLossMarkButton, "field 'mStopLossMarkButton'", ViewGroup.class);
    fragment.mTSTStopLossCheck = Utils.findRequiredViewAsType(source, R.id.tSTStopLossCheck, "field 'mTSTStopLossCheck'", AppCompatCheckBox.class);
    fragment.mTSTStopLossSpinner = Utils.findRequiredViewAsType(source, R.id.tSTStopLossSpinner, "field 'mTSTStopLossSpinner'", CustomSelectableSpinner.class);
    // The handler is invoked by its exact name. Renaming it on the fragment means changing this
    // call and the message text together.
    view = Utils.findRequiredView(source, R.id.tSTStopLossLabelContainer, "field 'mTSTStopLossLabelContainer' and method 'onTSTStolPossButtonClicked'");
    fragment.mTSTStopLossLabelContainer = Utils.castView(view, R.id.tSTStopLossLabelContainer, "field 'mTSTStopLossLabelContainer'", ViewGroup.class);
    tstStopLossLabelContainerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTSTStolPossButtonClicked();
      }
    });
    // The stop-loss block mirrors the take-profit block: a check box, a spinner, a clickable label
    // container, a value field, add and remove buttons, a trigger-type view and an info label.
    fragment.mTSTStopLossValue = Utils.findRequiredViewAsType(source, R.id.tSTStopLossValue, "field 'mTSTStopLossValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tSTStopLossAddButton, "field 'mTSTStopLossAddButton' and method 'onTSTStopLossAddButtonClicked'");
    fragment.mTSTStopLossAddButton = Utils.castView(view, R.id.tSTStopLossAddButton, "field 'mTSTStopLossAddButton'", TextView.class);
    tstStopLossAddButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTSTStopLossAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tSTStopLossRemoveButton, "field 'mTSTStopLossRemoveButton' and method 'onTSTStopLossRemoveButtonClicked'");
    fragment.mTSTStopLossRemoveButton = Utils.castView(view, R.id.tSTStopLossRemoveButton, "field 'mTSTStopLossRemoveButton'", TextView.class);
    tstStopLossRemoveButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTSTStopLossRemoveButtonClicked();
      }
    });
    fragment.mTSTStopLossTriggerTypesView = Utils.findRequiredViewAsType(source, R.id.tSTStopLossTriggerTypesView, "field 'mTSTStopLossTriggerTypesView'", ViewGroup.class);
    fragment.mTSTStopLossInfoView = Utils.findRequiredViewAsType(source, R.id.tSTStopLossInfoView, "field 'mTSTStopLossInfoView'", ViewGroup.class);
    fragment.mTSTStopLossInfoLabel = Utils.findRequiredViewAsType(source, R.id.tSTStopLossInfoLabel, "field 'mTSTStopLossInfoLabel'", TextView.class);
    // The trailing-stop block has only a check box, a value field, add and remove buttons and info
    // views. It has no spinner, label container or trigger-type view, so it gets two listeners
    // instead of three.
    fragment.mTSTTrailingStopCheck = Utils.findRequiredViewAsType(source, R.id.tSTTrailingStopCheck, "field 'mTSTTrailingStopCheck'", AppCompatCheckBox.class);
    fragment.mTSTTrailingStopValue = Utils.findRequiredViewAsType(source, R.id.tSTTrailingStopValue, "field 'mTSTTrailingStopValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tSTTrailingStopAddButton, "field 'mTSTTrailingStopAddButton' and method 'onTSTTrailingStopAddButtonClicked'");
    fragment.mTSTTrailingStopAddButton = Utils.castView(view, R.id.tSTTrailingStopAddButton, "field 'mTSTTrailingStopAddButton'", TextView.class);
    tstTrailingStopAddButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTSTTrailingStopAddButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tSTTrailingStopRemoveButton, "field 'mTSTTrailingStopRemoveButton' and method 'onTSTTrailingStopRemoveButtonClicked'");
    fragment.mTSTTrailingStopRemoveButton = Utils.castView(view, R.id.tSTTrailingStopRemoveButton, "field 'mTSTTrailingStopRemoveButton'", TextView.class);
    tstTrailingStopRemoveButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onTSTTrailingStopRemoveButtonClicked();
      }
    });
    fragment.mTSTTrailingStopInfoView = Utils.findRequiredViewAsType(source, R.id.tSTTrailingStopInfoView, "field 'mTSTTrailingStopInfoView'", ViewGroup.class);
    fragment.mTSTTrailingStopInfoLabel = Utils.findRequiredViewAsType(source, R.id.tSTTrailingStopInfoLabel, "field 'mTSTTrailingStopInfoLabel'", TextView.class);
    // The broker order info container is bound with a type check but gets no listener.
    fragment.mBrokerOrderInfoContainerView = Utils.findRequiredViewAsType(source, R.id.brokerOrderInfoContainerView, "field 'mBrokerOrderInfoContainerView'", ViewGroup.class);
    // The next three buttons are bound by handler only. No fragment field is assigned, so this
    // binding's own field is the sole reference unbind has for removing their listeners.
    view = Utils.findRequiredView(source, R.id.closeTransferMarginViewButton, "method 'onCloseTransferMarginViewButtonClicked'");
    closeTransferMarginViewButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onCloseTransferMarginViewButtonClicked();
      }
    });
    // The close action for the take-profit / stop-loss panel is separate from the close action for
    // the margin panel, and each calls its own handler.
    view = Utils.findRequiredView(source, R.id.closeTSTViewButton, "method 'onCloseTSTViewButtonClicked'");
    closeTSTViewButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onCloseTSTViewButtonClicked();
      }
    });
    // The last binding in the constructor. If this id is missing, the exception is thrown after
    // every earlier listener has already been attached.
    view = Utils.findRequiredView(source, R.id.saveTSTViewButton, "method 'onSaveTSTViewButtonClicked'");
    saveTSTViewButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onSaveTSTViewButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OpenPositionsRDV2Fragment fragment = this.fragment;
    // A second unbind throws here because the first call cleared the field.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so even if a later step throws, a repeated call
    // is still rejected.
    this.fragment = null;

    // Every bound fragment field is nulled from here on. After unbind, fragment code that touches
    // these views gets null until a new binding is created.
    fragment.mSwipeRefreshLayout = null;
    fragment.mOpenOrdersRecyclerView = null;
    fragment.mLoadingView = null;
    fragment.mLoadingImage = null;
    fragment.mErrorView = null;
    fragment.mErrorText = null;
    fragment.mEmptyView = null;
    fragment.mEmptyText = null;
    fragment.mTransferMarginView = null;
    fragment.mTransferMarginLoadingView = null;
    fragment.mTransferMarginLoadingImage = null;
    fragment.mMarginTypesRadioGroup = null;
    fragment.mCurrentPositionValue = null;
    fragment.mAssignedMarginValue = null;
    fragment.mAvailableMarginView = null;
    fragment.mAvailableMarginValue = null;
    fragment.mMaxRemovableView = null;
    fragment.mMaxRemovableValue = null;
    fragment.mMarginValue = null;
    fragment.mMarginValueCoin = null;
    fragment.mTransferMarginTypeView = null;
    fragment.mAddMarginViewButton = null;
    fragment.mRemoveMarginViewButton = null;
    fragment.mSaveMarginViewButton = null;
    fragment.mUpdateTakeStopTrailView = null;
    fragment.mUpdateTSTLastValue = null;
    fragment.mTSTTakeProfitCheck = null;
    fragment.mTSTTakeProfitSpinner = null;
    fragment.mTSTTakeProfitLabelContainer = null;
    fragment.mTSTTakeProfitValue = null;
    fragment.mTSTTakeProfitAddButton = null;
    fragment.mTSTTakeProfitRemoveButton = null;
    fragment.mTSTTakeProfitTriggerTypesView = null;
    fragment.mTSTTakeProfitInfoView = null;
    fragment.mTSTTakeProfitInfoLabel = null;
    fragment.mTakeProfitLastButton = null;
    fragment.mTakeProfitIndexButton = null;
    fragment.mTakeProfitMarkButton = null;
    fragment.mStopLossLastButton = null;
    fragment.mStopLossIndexButton = null;
    fragment.mStopLossMarkButton = null;
    fragment.mTSTStopLossCheck = null;
    fragment.mTSTStopLossSpinner = null;
    fragment.mTSTStopLossLabelContainer = null;
    fragment.mTSTStopLossValue = null;
    fragment.mTSTStopLossAddButton = null;
    fragment.mTSTStopLossRemoveButton = null;
    fragment.mTSTStopLossTriggerTypesView = null;
    fragment.mTSTStopLossInfoView = null;
    fragment.mTSTStopLossInfoLabel = null;
    fragment.mTSTTrailingStopCheck = null;
    fragment.mTSTTrailingStopValue = null;
    fragment.mTSTTrailingStopAddButton = null;
    fragment.mTSTTrailingStopRemoveButton = null;
    fragment.mTSTTrailingStopInfoView = null;
    fragment.mTSTTrailingStopInfoLabel = null;
    fragment.mBrokerOrderInfoContainerView = null;

    // Listener removal comes after the fragment fields are cleared and relies only on this
    // binding's saved views. Detaching each listener drops its captured fragment reference, so
    // views that outlive the fragment do not keep it alive.
    addMarginButtonView.setOnClickListener(null);
    addMarginButtonView = null;
    removeMarginButtonView.setOnClickListener(null);
    removeMarginButtonView = null;
    saveMarginButtonView.setOnClickListener(null);
    saveMarginButtonView = null;
    tstTakeProfitLabelContainerView.setOnClickListener(null);
    tstTakeProfitLabelContainerView = null;
    tstTakeProfitAddButtonView.setOnClickListener(null);
    tstTakeProfitAddButtonView = null;
    tstTakeProfitRemoveButtonView.setOnClickListener(null);
    tstTakeProfitRemoveButtonView = null;
    tstStopLossLabelContainerView.setOnClickListener(null);
    tstStopLossLabelContainerView = null;
    tstStopLossAddButtonView.setOnClickListener(null);
    tstStopLossAddButtonView = null;
    tstStopLossRemoveButtonView.setOnClickListener(null);
    tstStopLossRemoveButtonView = null;
    tstTrailingStopAddButtonView.setOnClickListener(null);
    tstTrailingStopAddButtonView = null;
    tstTrailingStopRemoveButtonView.setOnClickListener(null);
    tstTrailingStopRemoveButtonView = null;
    // These three views have no fragment counterpart, so this is the only place their listeners
    // are removed.
    closeTransferMarginViewButtonView.setOnClickListener(null);
    closeTransferMarginViewButtonView = null;
    closeTSTViewButtonView.setOnClickListener(null);
    closeTSTViewButtonView = null;
    // The last listener removal. Each saved view is nulled right after its listener is cleared, so
    // the binding holds no views once unbind returns.
    saveTSTViewButtonView.setOnClickListener(null);
    saveTSTViewButtonView = null;
  }
}
