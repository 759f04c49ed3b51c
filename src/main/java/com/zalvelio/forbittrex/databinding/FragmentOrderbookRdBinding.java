/*
 * Binds the views of the order-book layout. inflate creates R.layout.fragment_orderbook_rd and
 * passes the tree to bind. bind finds nine required children, wraps the included loading view in
 * LoadingViewLayout2Binding, and returns an instance whose fields are all set. A missing child
 * stops the search at that point and raises a NullPointerException naming its id.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

public final class FragmentOrderbookRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView askValue;

  @NonNull
  public final TextView bidValue;

  @NonNull
  public final ImageView gapIcon;

  @NonNull
  public final TextView gapValue;

  @NonNull
  public final RelativeLayout gapView;

  /**
   * Nested binding for the included loading view, built from the plain View found under
   * R.id.loadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * A chart from the MPAndroidChart library; bind assigns the view found under this id to
   * LineChart, so the layout element must be a LineChart or a subclass of it.
   */
  @NonNull
  public final LineChart orderbookChart;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final LinearLayout titleView;

  private FragmentOrderbookRdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView askValue, @NonNull TextView bidValue, @NonNull ImageView gapIcon,
      @NonNull TextView gapValue, @NonNull RelativeLayout gapView,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull LineChart orderbookChart,
      @NonNull RecyclerView ordersRecyclerView, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.askValue = askValue;
    this.bidValue = bidValue;
    this.gapIcon = gapIcon;
    this.gapValue = gapValue;
    this.gapView = gapView;
    this.loadingView = loadingView;
    this.orderbookChart = orderbookChart;
    this.ordersRecyclerView = ordersRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderbookRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderbookRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false in the inflater call, and parent only supplies layout params.
    // Attaching happens below via addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_orderbook_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderbookRdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Same labelled-block pattern: a null lookup breaks out with id naming the missing view. For
    // example, if gapView is absent, askValue through gapValue are found, the break leaves id as
    // R.id.gapView, and loadingView onward are never searched.
    missingId: {
      id = R.id.askValue;
      TextView askValue = ViewBindings.findChildViewById(rootView, id);
      if (askValue == null) {
        break missingId;
      }

      id = R.id.bidValue;
      TextView bidValue = ViewBindings.findChildViewById(rootView, id);
      if (bidValue == null) {
        break missingId;
      }

      id = R.id.gapIcon;
      ImageView gapIcon = ViewBindings.findChildViewById(rootView, id);
      if (gapIcon == null) {
        break missingId;
      }

      id = R.id.gapValue;
      TextView gapValue = ViewBindings.findChildViewById(rootView, id);
      if (gapValue == null) {
        break missingId;
      }

      id = R.id.gapView;
      RelativeLayout gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding bindingLoadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.orderbookChart;
      LineChart orderbookChart = ViewBindings.findChildViewById(rootView, id);
      if (orderbookChart == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is the only path that returns an instance. The cast assumes the layout's top element
      // is a RelativeLayout.
      return new FragmentOrderbookRdBinding((RelativeLayout) rootView, askValue, bidValue, gapIcon,
          gapValue, gapView, bindingLoadingView, orderbookChart, ordersRecyclerView, titleView);
    }
    // Resolves the failing id to its resource name, so the exception message shows the layout id
    // by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
