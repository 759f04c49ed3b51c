/*
 * Binds fragment_closed_positions to typed fields. Its RelativeLayout root's children include a
 * header with back, menu and icon buttons and labels, a search row with an EditText, a
 * RecyclerView in its own container, a not-found area, a loading view and a trading-mode selector.
 * Three children are included layouts wrapped in their own binding classes, and the rest are held
 * as views. Both inflate overloads go through bind, which resolves nineteen IDs in alphabetical
 * order of field name and throws on the first one absent.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Built only by bind through the private constructor. Every field is set once and refers into the
 * hierarchy under rootView.
 */
public final class FragmentClosedPositionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aliasLabel;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView customIconButton;

  @NonNull
  public final RelativeLayout headerView;

  /**
   * Holds the binding of the included loading layout, not the view itself. Its root is the view
   * found under R.id.loadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout mainContainerView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RelativeLayout notFoundContainerView;

  /**
   * Wraps the included layout found under R.id.notFoundView. The separate notFoundContainerView
   * field is a plain RelativeLayout looked up under its own ID.
   */
  @NonNull
  public final EmptyViewLayout3Binding notFoundView;

  @NonNull
  public final RelativeLayout positionsContainerView;

  @NonNull
  public final RecyclerView positionsRecyclerView;

  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  /**
   * Two distinct IDs with similar names. This one is a RelativeLayout held directly, while
   * selectTradingModeViewContainer below is an included layout held through its binding.
   */
  @NonNull
  public final RelativeLayout selectTradingModeViewCont;

  @NonNull
  public final SelectTradingModeLayoutV2Binding selectTradingModeViewContainer;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RelativeLayout topSheetContainerView;

  private FragmentClosedPositionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aliasLabel, @NonNull ImageView backButton,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView customIconButton,
      @NonNull RelativeLayout headerView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout mainContainerView, @NonNull ImageView menuButton,
      @NonNull RelativeLayout notFoundContainerView, @NonNull EmptyViewLayout3Binding notFoundView,
      @NonNull RelativeLayout positionsContainerView, @NonNull RecyclerView positionsRecyclerView,
      @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchView, @NonNull RelativeLayout selectTradingModeViewCont,
      @NonNull SelectTradingModeLayoutV2Binding selectTradingModeViewContainer,
      @NonNull TextView titleLabel, @NonNull RelativeLayout topSheetContainerView) {
    this.rootView = rootView;
    this.aliasLabel = aliasLabel;
    this.backButton = backButton;
    this.buttonsContainer = buttonsContainer;
    this.customIconButton = customIconButton;
    this.headerView = headerView;
    this.loadingView = loadingView;
    this.mainContainerView = mainContainerView;
    this.menuButton = menuButton;
    this.notFoundContainerView = notFoundContainerView;
    this.notFoundView = notFoundView;
    this.positionsContainerView = positionsContainerView;
    this.positionsRecyclerView = positionsRecyclerView;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.selectTradingModeViewCont = selectTradingModeViewCont;
    this.selectTradingModeViewContainer = selectTradingModeViewContainer;
    this.titleLabel = titleLabel;
    this.topSheetContainerView = topSheetContainerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, so it is the parent of the whole hierarchy that the other
    // fields reference.
    return rootView;
  }

  @NonNull
  public static FragmentClosedPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosedPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, while parent still shapes layout
    // params. When attachToParent is true, the root is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_closed_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosedPositionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so any break leaves it pointing at the missing view. For
    // example, if searchFilter is absent, the twelve lookups before it succeed, control breaks
    // with id equal to R.id.searchFilter, and the message carries that resource name.
    missingId: {
      id = R.id.aliasLabel;
      TextView aliasLabel = ViewBindings.findChildViewById(rootView, id);
      if (aliasLabel == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.customIconButton;
      ImageView customIconButton = ViewBindings.findChildViewById(rootView, id);
      if (customIconButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View, since only the nested binding below needs its structure.
      // LoadingViewLayout2Binding.bind then wraps it.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.mainContainerView;
      RelativeLayout mainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.notFoundContainerView;
      RelativeLayout notFoundContainerView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundContainerView == null) {
        break missingId;
      }

      id = R.id.notFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // The nested bind runs before the later IDs are checked. Anything it throws surfaces before
      // positionsContainerView and the views after it are looked up.
      EmptyViewLayout3Binding binding_notFoundView = EmptyViewLayout3Binding.bind(notFoundView);

      id = R.id.positionsContainerView;
      RelativeLayout positionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (positionsContainerView == null) {
        break missingId;
      }

      id = R.id.positionsRecyclerView;
      RecyclerView positionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (positionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchFilter;
      EditText searchFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchFilter == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchView;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectTradingModeViewCont;
      RelativeLayout selectTradingModeViewCont = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeViewCont == null) {
        break missingId;
      }

      id = R.id.selectTradingModeViewContainer;
      View selectTradingModeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectTradingModeViewContainer == null) {
        break missingId;
      }
      // The last of the three nested bindings. Like the others, it is created only after its root
      // view passed the null check above.
      SelectTradingModeLayoutV2Binding binding_selectTradingModeViewContainer = SelectTradingModeLayoutV2Binding.bind(selectTradingModeViewContainer);

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.topSheetContainerView;
      RelativeLayout topSheetContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topSheetContainerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, which would otherwise throw
      // ClassCastException. The arguments follow the constructor's parameter order, which matches
      // the field order.
      return new FragmentClosedPositionsBinding((RelativeLayout) rootView, aliasLabel, backButton,
          buttonsContainer, customIconButton, headerView, binding_loadingView, mainContainerView,
          menuButton, notFoundContainerView, binding_notFoundView, positionsContainerView,
          positionsRecyclerView, searchFilter, searchIcon, searchView, selectTradingModeViewCont,
          binding_selectTradingModeViewContainer, titleLabel, topSheetContainerView);
    }
    // Only reached through a break, with id holding the first ID that was not found. The exception
    // means a binding with a null field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
