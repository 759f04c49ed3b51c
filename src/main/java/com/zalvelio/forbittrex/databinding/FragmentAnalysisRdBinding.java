/*
 * Binds the fragment_analysis_rd layout: a chart area holding a CustomWebView, an info button and
 * labels, TradingView labels and their container, and an included loading layout. inflate builds
 * the tree and defers to bind. bind looks up nine views by id in a fixed order and wraps the
 * loading view in its own LoadingViewLayout2Binding. It throws with the resource name of the first
 * id not found and calls the private constructor only when all are present.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.zalvelio.forbittrex.modules.utils.widget.CustomWebView;

public final class FragmentAnalysisRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chartView;

  /**
   * Declared as the app's CustomWebView, so the view with id chartWebView in the layout has to be
   * that class.
   */
  @NonNull
  public final CustomWebView chartWebView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final RelativeLayout infoView;

  /**
   * This field holds a nested binding built from the view with id loadingView, not that raw view.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final TextView tradingViewLabel;

  @NonNull
  public final TextView tradingViewSymbolLabel;

  @NonNull
  public final RelativeLayout tradingViewView;

  /**
   * Only bind calls this, after every lookup succeeded; it stores the nested loading binding in
   * place of the raw view.
   */
  private FragmentAnalysisRdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chartView, @NonNull CustomWebView chartWebView,
      @NonNull ImageView infoButton, @NonNull TextView infoLabel,
      @NonNull RelativeLayout infoView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull TextView tradingViewLabel, @NonNull TextView tradingViewSymbolLabel,
      @NonNull RelativeLayout tradingViewView) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.chartWebView = chartWebView;
    this.infoButton = infoButton;
    this.infoLabel = infoLabel;
    this.infoView = infoView;
    this.loadingView = loadingView;
    this.tradingViewLabel = tradingViewLabel;
    this.tradingViewSymbolLabel = tradingViewSymbolLabel;
    this.tradingViewView = tradingViewView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisRdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller places the root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching happens below, when
    // requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_analysis_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisRdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.chartView;
      RelativeLayout chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.chartWebView;
      CustomWebView chartWebView = ViewBindings.findChildViewById(rootView, id);
      if (chartWebView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.infoLabel;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, id);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.infoView;
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // This is the top of an included layout, so it is fetched as a plain View and only checked
      // for presence.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The included view is passed to LoadingViewLayout2Binding.bind, which resolves that
      // layout's own views. This runs before the remaining three lookups, so it happens even if a
      // later id turns out to be missing.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.tradingViewLabel;
      TextView tradingViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingViewLabel == null) {
        break missingId;
      }

      id = R.id.tradingViewSymbolLabel;
      TextView tradingViewSymbolLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingViewSymbolLabel == null) {
        break missingId;
      }

      id = R.id.tradingViewView;
      RelativeLayout tradingViewView = ViewBindings.findChildViewById(rootView, id);
      if (tradingViewView == null) {
        break missingId;
      }

      // This is reached only once all nine lookups are non-null; the root must be a RelativeLayout
      // for the cast to succeed.
      return new FragmentAnalysisRdBinding((RelativeLayout) rootView, chartView, chartWebView,
          infoButton, infoLabel, infoView, binding_loadingView, tradingViewLabel,
          tradingViewSymbolLabel, tradingViewView);
    }
    // For example, if tradingViewSymbolLabel is missing, the seven lookups before it pass, id
    // remains R.id.tradingViewSymbolLabel, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
