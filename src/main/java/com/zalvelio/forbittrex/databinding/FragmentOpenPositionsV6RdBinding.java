/*
 * Gives typed, final references to the views of the fragment_open_positions_v6_rd layout, so
 * callers can reach them without repeated lookups. Every instance comes from bind. It runs either
 * on an already inflated root or through the inflate overloads, which inflate the layout and then
 * hand its root to bind. bind finds each required child under the root by id and wraps the three
 * included sub-layouts in their own binding types. It then passes everything to the private
 * constructor in one call. If any child is absent it throws instead of returning a partial
 * binding, so a caller holding an instance can use every field without null checks.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvelio.forbittrex.R;

/**
 * Holds the views as public final fields, fixed at bind time. If views are added to or removed
 * from the layout after binding, the fields still point at the views found when bind ran.
 */
public final class FragmentOpenPositionsV6RdBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the inflated root, so the
   * layout's top-level element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout brokerOrderInfoContainerView;

  @NonNull
  public final ImageView closeOpenOrdersButton;

  @NonNull
  public final RelativeLayout closePositionsContainer;

  @NonNull
  public final RelativeLayout closePositionsContainerView;

  @NonNull
  public final TextView closeUpdateLeverageViewButton;

  /**
   * Held as a nested binding rather than a View, so the children of this included layout are
   * reached through EmptyViewLayout3Binding's own members. It is built by calling
   * EmptyViewLayout3Binding.bind on the view whose id is emptyView.
   */
  @NonNull
  public final EmptyViewLayout3Binding emptyView;

  /**
   * Nested binding for the included error layout, built the same way as emptyView from the view
   * with id errorView.
   */
  @NonNull
  public final ErrorViewLayout2Binding errorView;

  /**
   * The nine buttons leverageRadio0 to leverageRadio8 are held as separate fields alongside
   * leverageRadioGroup. bind requires all nine, so removing any one from the layout makes binding
   * fail at runtime.
   */
  @NonNull
  public final AppCompatRadioButton leverageRadio0;

  @NonNull
  public final AppCompatRadioButton leverageRadio1;

  @NonNull
  public final AppCompatRadioButton leverageRadio2;

  @NonNull
  public final AppCompatRadioButton leverageRadio3;

  @NonNull
  public final AppCompatRadioButton leverageRadio4;

  @NonNull
  public final AppCompatRadioButton leverageRadio5;

  @NonNull
  public final AppCompatRadioButton leverageRadio6;

  @NonNull
  public final AppCompatRadioButton leverageRadio7;

  @NonNull
  public final AppCompatRadioButton leverageRadio8;

  /**
   * Kept in addition to the individual radio buttons. Code can read or clear the selection through
   * the group and still style single buttons through their own fields.
   */
  @NonNull
  public final RadioGroup leverageRadioGroup;

  @NonNull
  public final TextView leverageUpdateLabel;

  @NonNull
  public final EditText leverageUpdateValue;

  /**
   * Nested binding for the included loading layout, built by LoadingViewLayout2Binding.bind on the
   * view with id loadingView.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final RelativeLayout openOrdersContainer;

  @NonNull
  public final TextView openOrdersLabel;

  @NonNull
  public final FrameLayout openOrdersRootLayout;

  @NonNull
  public final RecyclerView openPositionsRecyclerView;

  @NonNull
  public final FloatingActionButton optionsButton;

  @NonNull
  public final TextView saveUpdateLeverageButton;

  @NonNull
  public final EditText searchFilter;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  /**
   * Looked up through the resource id swipe_refresh_layout, whose underscore form differs from the
   * camelCase ids used for every other field here. Renaming it in the layout means changing
   * R.id.swipe_refresh_layout in bind too.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RelativeLayout transferMarginContainerView;

  @NonNull
  public final RelativeLayout updateLeverageBottomButton;

  @NonNull
  public final ImageView updateLeverageLoadingImage;

  @NonNull
  public final RelativeLayout updateLeverageLoadingView;

  @NonNull
  public final RelativeLayout updateLeverageValueView;

  @NonNull
  public final RelativeLayout updateLeverageView;

  @NonNull
  public final RelativeLayout updateTpSlContainer;

  @NonNull
  public final RelativeLayout updateTpSlContainerView;

  /**
   * Private, so the only way to build one is bind, which calls it after every lookup has
   * succeeded; that is why each field can be marked NonNull. The parameter order must match the
   * argument order in the call inside bind exactly, because many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private FragmentOpenPositionsV6RdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout brokerOrderInfoContainerView,
      @NonNull ImageView closeOpenOrdersButton, @NonNull RelativeLayout closePositionsContainer,
      @NonNull RelativeLayout closePositionsContainerView,
      @NonNull TextView closeUpdateLeverageViewButton, @NonNull EmptyViewLayout3Binding emptyView,
      @NonNull ErrorViewLayout2Binding errorView, @NonNull AppCompatRadioButton leverageRadio0,
      @NonNull AppCompatRadioButton leverageRadio1, @NonNull AppCompatRadioButton leverageRadio2,
      @NonNull AppCompatRadioButton leverageRadio3, @NonNull AppCompatRadioButton leverageRadio4,
      @NonNull AppCompatRadioButton leverageRadio5, @NonNull AppCompatRadioButton leverageRadio6,
      @NonNull AppCompatRadioButton leverageRadio7, @NonNull AppCompatRadioButton leverageRadio8,
      @NonNull RadioGroup leverageRadioGroup, @NonNull TextView leverageUpdateLabel,
      @NonNull EditText leverageUpdateValue, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull RelativeLayout openOrdersContainer, @NonNull TextView openOrdersLabel,
      @NonNull FrameLayout openOrdersRootLayout, @NonNull RecyclerView openPositionsRecyclerView,
      @NonNull FloatingActionButton optionsButton, @NonNull TextView saveUpdateLeverageButton,
      @NonNull EditText searchFilter, @NonNull ImageView searchIcon,
      @NonNull RelativeLayout searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout transferMarginContainerView,
      @NonNull RelativeLayout updateLeverageBottomButton,
      @NonNull ImageView updateLeverageLoadingImage,
      @NonNull RelativeLayout updateLeverageLoadingView,
      @NonNull RelativeLayout updateLeverageValueView, @NonNull RelativeLayout updateLeverageView,
      @NonNull RelativeLayout updateTpSlContainer,
      @NonNull RelativeLayout updateTpSlContainerView) {
    this.rootView = rootView;
    this.brokerOrderInfoContainerView = brokerOrderInfoContainerView;
    this.closeOpenOrdersButton = closeOpenOrdersButton;
    this.closePositionsContainer = closePositionsContainer;
    this.closePositionsContainerView = closePositionsContainerView;
    this.closeUpdateLeverageViewButton = closeUpdateLeverageViewButton;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.leverageRadio0 = leverageRadio0;
    this.leverageRadio1 = leverageRadio1;
    this.leverageRadio2 = leverageRadio2;
    this.leverageRadio3 = leverageRadio3;
    this.leverageRadio4 = leverageRadio4;
    this.leverageRadio5 = leverageRadio5;
    this.leverageRadio6 = leverageRadio6;
    this.leverageRadio7 = leverageRadio7;
    this.leverageRadio8 = leverageRadio8;
    this.leverageRadioGroup = leverageRadioGroup;
    this.leverageUpdateLabel = leverageUpdateLabel;
    this.leverageUpdateValue = leverageUpdateValue;
    this.loadingView = loadingView;
    this.openOrdersContainer = openOrdersContainer;
    this.openOrdersLabel = openOrdersLabel;
    this.openOrdersRootLayout = openOrdersRootLayout;
    this.openPositionsRecyclerView = openPositionsRecyclerView;
    this.optionsButton = optionsButton;
    this.saveUpdateLeverageButton = saveUpdateLeverageButton;
    this.searchFilter = searchFilter;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.transferMarginContainerView = transferMarginContainerView;
    this.updateLeverageBottomButton = updateLeverageBottomButton;
    this.updateLeverageLoadingImage = updateLeverageLoadingImage;
    this.updateLeverageLoadingView = updateLeverageLoadingView;
    this.updateLeverageValueView = updateLeverageValueView;
    this.updateLeverageView = updateLeverageView;
    this.updateTpSlContainer = updateTpSlContainer;
    this.updateTpSlContainerView = updateTpSlContainerView;
  }

  /**
   * Returns the top-level RelativeLayout of the layout, as the ViewBinding interface requires. Its
   * type is narrowed from View, so callers get the concrete layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Under LayoutInflater's rules, the root
   * element's layout_ attributes are then not turned into layout params until the view is added
   * somewhere.
   */
  @NonNull
  public static FragmentOpenPositionsV6RdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the parent is used only to build the root's layout params. Attaching
   * happens afterwards, and only when attachToParent is true.
   */
  @NonNull
  public static FragmentOpenPositionsV6RdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument matters: with true, LayoutInflater returns the parent instead of the
    // inflated root. bind would then search the parent and fail to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_open_positions_v6_rd, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind, such as a missing child view, propagates out of inflate, and the
    // inflated view is not returned.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of this layout. The cast at construction throws
   * ClassCastException for any other view type, after all the lookups have passed.
   */
  @NonNull
  public static FragmentOpenPositionsV6RdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Labeled block used as a jump target. Each failed lookup breaks out of it, skipping the
    // return and reaching the exception code with id still set to the id that was not found.
    missingId: {
      // id is assigned before each lookup so that a break reports the right view. For example, if
      // leverageRadio3 is absent, id already holds R.id.leverageRadio3 when the null check breaks,
      // and that name ends up in the message.
      id = R.id.brokerOrderInfoContainerView;
      RelativeLayout brokerOrderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerOrderInfoContainerView == null) {
        break missingId;
      }

      id = R.id.closeOpenOrdersButton;
      ImageView closeOpenOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (closeOpenOrdersButton == null) {
        break missingId;
      }

      id = R.id.closePositionsContainer;
      RelativeLayout closePositionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (closePositionsContainer == null) {
        break missingId;
      }

      id = R.id.closePositionsContainerView;
      RelativeLayout closePositionsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (closePositionsContainerView == null) {
        break missingId;
      }

      id = R.id.closeUpdateLeverageViewButton;
      TextView closeUpdateLeverageViewButton = ViewBindings.findChildViewById(rootView, id);
      if (closeUpdateLeverageViewButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Typed as a plain View because only the include's root is needed here. Its children are
      // resolved by the nested binding created just below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view.
      EmptyViewLayout3Binding binding_emptyView = EmptyViewLayout3Binding.bind(emptyView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewLayout2Binding binding_errorView = ErrorViewLayout2Binding.bind(errorView);

      // The nine radio buttons are checked one by one in index order. The first absent index is
      // the one reported, even if later ones are missing too.
      id = R.id.leverageRadio0;
      AppCompatRadioButton leverageRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio0 == null) {
        break missingId;
      }

      id = R.id.leverageRadio1;
      AppCompatRadioButton leverageRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio1 == null) {
        break missingId;
      }

      id = R.id.leverageRadio2;
      AppCompatRadioButton leverageRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio2 == null) {
        break missingId;
      }

      id = R.id.leverageRadio3;
      AppCompatRadioButton leverageRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio3 == null) {
        break missingId;
      }

      id = R.id.leverageRadio4;
      AppCompatRadioButton leverageRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio4 == null) {
        break missingId;
      }

      id = R.id.leverageRadio5;
      AppCompatRadioButton leverageRadio5 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio5 == null) {
        break missingId;
      }

      id = R.id.leverageRadio6;
      AppCompatRadioButton leverageRadio6 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio6 == null) {
        break missingId;
      }

      id = R.id.leverageRadio7;
      AppCompatRadioButton leverageRadio7 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio7 == null) {
        break missingId;
      }

      id = R.id.leverageRadio8;
      AppCompatRadioButton leverageRadio8 = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadio8 == null) {
        break missingId;
      }

      id = R.id.leverageRadioGroup;
      RadioGroup leverageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (leverageRadioGroup == null) {
        break missingId;
      }

      id = R.id.leverageUpdateLabel;
      TextView leverageUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (leverageUpdateLabel == null) {
        break missingId;
      }

      id = R.id.leverageUpdateValue;
      EditText leverageUpdateValue = ViewBindings.findChildViewById(rootView, id);
      if (leverageUpdateValue == null) {
        break missingId;
      }

      // Same pattern as emptyView and errorView: the root of the included loading layout is found
      // as a View, checked for null, then wrapped.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.openOrdersContainer;
      RelativeLayout openOrdersContainer = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersContainer == null) {
        break missingId;
      }

      id = R.id.openOrdersLabel;
      TextView openOrdersLabel = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersLabel == null) {
        break missingId;
      }

      id = R.id.openOrdersRootLayout;
      FrameLayout openOrdersRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersRootLayout == null) {
        break missingId;
      }

      id = R.id.openPositionsRecyclerView;
      RecyclerView openPositionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openPositionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.optionsButton;
      FloatingActionButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.saveUpdateLeverageButton;
      TextView saveUpdateLeverageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUpdateLeverageButton == null) {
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

      // Uses the snake_case resource id, unlike the field name it is assigned to.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.transferMarginContainerView;
      RelativeLayout transferMarginContainerView = ViewBindings.findChildViewById(rootView, id);
      if (transferMarginContainerView == null) {
        break missingId;
      }

      id = R.id.updateLeverageBottomButton;
      RelativeLayout updateLeverageBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageBottomButton == null) {
        break missingId;
      }

      id = R.id.updateLeverageLoadingImage;
      ImageView updateLeverageLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageLoadingImage == null) {
        break missingId;
      }

      id = R.id.updateLeverageLoadingView;
      RelativeLayout updateLeverageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageLoadingView == null) {
        break missingId;
      }

      id = R.id.updateLeverageValueView;
      RelativeLayout updateLeverageValueView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageValueView == null) {
        break missingId;
      }

      id = R.id.updateLeverageView;
      RelativeLayout updateLeverageView = ViewBindings.findChildViewById(rootView, id);
      if (updateLeverageView == null) {
        break missingId;
      }

      id = R.id.updateTpSlContainer;
      RelativeLayout updateTpSlContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateTpSlContainer == null) {
        break missingId;
      }

      // Last required lookup. Getting past this check means every child was found, so the return
      // below always runs with non-null arguments.
      id = R.id.updateTpSlContainerView;
      RelativeLayout updateTpSlContainerView = ViewBindings.findChildViewById(rootView, id);
      if (updateTpSlContainerView == null) {
        break missingId;
      }

      // The cast happens only here, after all lookups. A root of the wrong type therefore fails
      // with ClassCastException, not with the missing-view exception below.
      return new FragmentOpenPositionsV6RdBinding((RelativeLayout) rootView,
          brokerOrderInfoContainerView, closeOpenOrdersButton, closePositionsContainer,
          closePositionsContainerView, closeUpdateLeverageViewButton, binding_emptyView,
          binding_errorView, leverageRadio0, leverageRadio1, leverageRadio2, leverageRadio3,
          leverageRadio4, leverageRadio5, leverageRadio6, leverageRadio7, leverageRadio8,
          leverageRadioGroup, leverageUpdateLabel, leverageUpdateValue, binding_loadingView,
          openOrdersContainer, openOrdersLabel, openOrdersRootLayout, openPositionsRecyclerView,
          optionsButton, saveUpdateLeverageButton, searchFilter, searchIcon, searchView,
          swipeRefreshLayout, transferMarginContainerView, updateLeverageBottomButton,
          updateLeverageLoadingImage, updateLeverageLoadingView, updateLeverageValueView,
          updateLeverageView, updateTpSlContainer, updateTpSlContainerView);
    }
    // Reached only by a break from the labeled block. getResourceName turns the numeric id into
    // its full package:type/entry name, which is readable in a crash log, unlike the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers of bind and inflate
    // never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
