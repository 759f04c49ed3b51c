/*
 * Binds the views of the activity_trading_new_bot_template_rd layout to typed fields, so callers
 * avoid repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id, wraps the included loading layout in its own binding, and
 * creates one immutable instance. getRoot then returns the top RelativeLayout. If any required
 * child is absent, bind throws rather than returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

public final class ActivityTradingNewBotTemplateRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addOperationButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout botTemplateView;

  @NonNull
  public final RecyclerView botsRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Holds the binding of the included loading layout rather than its raw View; bind builds it from
   * the child found under R.id.loadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  private ActivityTradingNewBotTemplateRdBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addOperationButton, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout botTemplateView, @NonNull RecyclerView botsRecyclerView,
      @NonNull TextView emptyText, @NonNull RelativeLayout emptyView,
      @NonNull LoadingViewLayout2Binding loadingView) {
    this.rootView = rootView;
    this.addOperationButton = addOperationButton;
    this.appbar = appbar;
    this.botTemplateView = botTemplateView;
    this.botsRecyclerView = botsRecyclerView;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradingNewBotTemplateRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradingNewBotTemplateRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens explicitly below, which is why parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_trading_new_bot_template_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradingNewBotTemplateRdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labelled block leaves id
    // naming the first missing view. For example, if addOperationButton exists but appbar does
    // not, id stays R.id.appbar and no later views are searched.
    missingId: {
      id = R.id.addOperationButton;
      FloatingActionButton addOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (addOperationButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.botTemplateView;
      RelativeLayout botTemplateView = ViewBindings.findChildViewById(rootView, id);
      if (botTemplateView == null) {
        break missingId;
      }

      id = R.id.botsRecyclerView;
      RecyclerView botsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (botsRecyclerView == null) {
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

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to LoadingViewLayout2Binding.bind, so its
      // contents are handled by that class.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      return new ActivityTradingNewBotTemplateRdBinding((RelativeLayout) rootView,
          addOperationButton, appbar, botTemplateView, botsRecyclerView, emptyText, emptyView,
          binding_loadingView);
    }
    // This is reached only through a break. The id becomes its full resource name, in the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
