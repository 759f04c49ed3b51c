/*
 * Wires a CreateBotTemplateRDActivity to the views in its inflated layout, using ButterKnife's
 * Utils helpers, and later releases them again. The constructor finds each required view under
 * source and assigns it to the matching activity field. It also routes clicks on the add-operation
 * button to onAddOperationButtonClicked. unbind() clears those fields and the listener, and it may
 * be called at most once per binding.
 */
package com.zalvelio.forbittrex.modules.bots.presentation.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

public class CreateBotTemplateRDActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which marks the binding as already cleared.
   */
  private CreateBotTemplateRDActivity target;

  /**
   * Kept here as a plain View so unbind() can detach the click listener after the activity's own
   * field has been nulled.
   */
  private View addOperationButtonView;

  /**
   * Each Utils.findRequired* call throws if the id is absent or has the wrong type, so a layout
   * missing any of these views fails here, leaving the fields assigned before it set.
   */
  @UiThread
  public CreateBotTemplateRDActivity_ViewBinding(final CreateBotTemplateRDActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'");
    target.mLoadingImage = Utils.findRequiredViewAsType(source, R.id.loadingImage, "field 'mLoadingImage'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", ViewGroup.class);
    target.mRootView = Utils.findRequiredView(source, R.id.botTemplateView, "field 'mRootView'");
    target.mBotsRecyclerView = Utils.findRequiredViewAsType(source, R.id.botsRecyclerView, "field 'mBotsRecyclerView'", RecyclerView.class);
    // Looked up once as a plain View so the same reference serves both the typed field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.addOperationButton, "field 'mAddOperationButton' and method 'onAddOperationButtonClicked'");
    target.mAddOperationButton = Utils.castView(view, R.id.addOperationButton, "field 'mAddOperationButton'", FloatingActionButton.class);
    addOperationButtonView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap triggers onAddOperationButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddOperationButtonClicked();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.genericToolbarTitle, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing the field, so a second unbind() call fails the null check
    // instead of clearing twice.
    CreateBotTemplateRDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLoadingView = null;
    target.mLoadingImage = null;
    target.mEmptyView = null;
    target.mRootView = null;
    target.mBotsRecyclerView = null;
    target.mAddOperationButton = null;
    target.mToolbarTitle = null;

    // Removing the listener drops the anonymous class, which captures target, so the view no
    // longer keeps the activity reachable.
    addOperationButtonView.setOnClickListener(null);
    addOperationButtonView = null;
  }
}
