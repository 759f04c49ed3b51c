/*
 * Binds the broker_account_info_view_v1 layout, whose root is a ScrollView, to typed fields for
 * its texts, validation images and titles. The inflate overloads inflate the layout and call bind,
 * which looks up fourteen child views by ID in declaration order and stops at the first one
 * missing. The field tradingNewBotTutorialPageSevenRd is not a child at all: bind takes it from
 * the root itself, so it and rootView always refer to the same view. Once built, the binding only
 * hands out the views and holds no other state.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class BrokerAccountInfoViewV1Binding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot; it is also passed as the last constructor argument.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView brokerInfoText1;

  @NonNull
  public final TextView brokerInfoText2;

  @NonNull
  public final TextView brokerInfoText3;

  @NonNull
  public final ImageView brokerInfoValidationImage1;

  @NonNull
  public final ImageView brokerInfoValidationImage2;

  @NonNull
  public final ImageView brokerInfoValidationImage3;

  @NonNull
  public final ImageView brokerInfoValidationImage4;

  @NonNull
  public final TextView brokerInfoValidationText1;

  @NonNull
  public final TextView brokerInfoValidationText2;

  @NonNull
  public final TextView brokerInfoValidationText3;

  @NonNull
  public final TextView brokerInfoValidationText4;

  @NonNull
  public final TextView infoBrokerAmountTitle;

  @NonNull
  public final TextView infoBrokerValidationTitle;

  @NonNull
  public final TextView showBrokerTutorialButton;

  /**
   * The same object as rootView, because bind assigns the root to it instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final ScrollView tradingNewBotTutorialPageSevenRd;

  /**
   * Private; bind is the only caller, and it passes the root twice, once as rootView and once as
   * tradingNewBotTutorialPageSevenRd.
   */
  private BrokerAccountInfoViewV1Binding(@NonNull ScrollView rootView,
      @NonNull TextView brokerInfoText1, @NonNull TextView brokerInfoText2,
      @NonNull TextView brokerInfoText3, @NonNull ImageView brokerInfoValidationImage1,
      @NonNull ImageView brokerInfoValidationImage2, @NonNull ImageView brokerInfoValidationImage3,
      @NonNull ImageView brokerInfoValidationImage4,
      @NonNull TextView brokerInfoValidationText1, @NonNull TextView brokerInfoValidationText2,
      @NonNull TextView brokerInfoValidationText3, @NonNull TextView brokerInfoValidationText4,
      @NonNull TextView infoBrokerAmountTitle, @NonNull TextView infoBrokerValidationTitle,
      @NonNull TextView showBrokerTutorialButton,
      @NonNull ScrollView tradingNewBotTutorialPageSevenRd) {
    this.rootView = rootView;
    this.brokerInfoText1 = brokerInfoText1;
    this.brokerInfoText2 = brokerInfoText2;
    this.brokerInfoText3 = brokerInfoText3;
    this.brokerInfoValidationImage1 = brokerInfoValidationImage1;
    this.brokerInfoValidationImage2 = brokerInfoValidationImage2;
    this.brokerInfoValidationImage3 = brokerInfoValidationImage3;
    this.brokerInfoValidationImage4 = brokerInfoValidationImage4;
    this.brokerInfoValidationText1 = brokerInfoValidationText1;
    this.brokerInfoValidationText2 = brokerInfoValidationText2;
    this.brokerInfoValidationText3 = brokerInfoValidationText3;
    this.brokerInfoValidationText4 = brokerInfoValidationText4;
    this.infoBrokerAmountTitle = infoBrokerAmountTitle;
    this.infoBrokerValidationTitle = infoBrokerValidationTitle;
    this.showBrokerTutorialButton = showBrokerTutorialButton;
    this.tradingNewBotTutorialPageSevenRd = tradingNewBotTutorialPageSevenRd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrokerAccountInfoViewV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no container layout parameters and must be added to a
    // view hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrokerAccountInfoViewV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's ScrollView as the returned view, which
    // bind needs in order to cast it; attaching is done separately.
    View root = inflater.inflate(R.layout.broker_account_info_view_v1, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrokerAccountInfoViewV1Binding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before its lookup, so when a step breaks out, id tells the code
    // after the block which view was absent.
    missingId: {
      // The lookup order decides which ID is reported when several are missing; for example, if
      // both brokerInfoText2 and showBrokerTutorialButton are absent, only brokerInfoText2 is
      // named.
      id = R.id.brokerInfoText1;
      TextView brokerInfoText1 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoText1 == null) {
        break missingId;
      }

      id = R.id.brokerInfoText2;
      TextView brokerInfoText2 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoText2 == null) {
        break missingId;
      }

      id = R.id.brokerInfoText3;
      TextView brokerInfoText3 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoText3 == null) {
        break missingId;
      }

      id = R.id.brokerInfoValidationImage1;
      ImageView brokerInfoValidationImage1 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoValidationImage1 == null) {
        break missingId;
      }

      id = R.id.brokerInfoValidationImage2;
      ImageView brokerInfoValidationImage2 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoValidationImage2 == null) {
        break missingId;
      }

      id = R.id.brokerInfoValidationImage3;
      ImageView brokerInfoValidationImage3 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoValidationImage3 == null) {
        break missingId;
      }

      id = R.id.brokerInfoValidationImage4;
      ImageView brokerInfoValidationImage4 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoValidationImage4 == null) {
        break missingId;
      }

      id = R.id.brokerInfoValidationText1;
      TextView brokerInfoValidationText1 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoValidationText1 == null) {
        break missingId;
      }

      id = R.id.brokerInfoValidationText2;
      TextView brokerInfoValidationText2 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoValidationText2 == null) {
        break missingId;
      }

      id = R.id.brokerInfoValidationText3;
      TextView brokerInfoValidationText3 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoValidationText3 == null) {
        break missingId;
      }

      id = R.id.brokerInfoValidationText4;
      TextView brokerInfoValidationText4 = ViewBindings.findChildViewById(rootView, id);
      if (brokerInfoValidationText4 == null) {
        break missingId;
      }

      id = R.id.infoBrokerAmountTitle;
      TextView infoBrokerAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoBrokerAmountTitle == null) {
        break missingId;
      }

      id = R.id.infoBrokerValidationTitle;
      TextView infoBrokerValidationTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoBrokerValidationTitle == null) {
        break missingId;
      }

      id = R.id.showBrokerTutorialButton;
      TextView showBrokerTutorialButton = ViewBindings.findChildViewById(rootView, id);
      if (showBrokerTutorialButton == null) {
        break missingId;
      }

      // No lookup happens for this view; casting the root gives it, so a root that is not a
      // ScrollView throws a ClassCastException here before the constructor runs.
      ScrollView tradingNewBotTutorialPageSevenRd = (ScrollView) rootView;

      return new BrokerAccountInfoViewV1Binding((ScrollView) rootView, brokerInfoText1,
          brokerInfoText2, brokerInfoText3, brokerInfoValidationImage1, brokerInfoValidationImage2,
          brokerInfoValidationImage3, brokerInfoValidationImage4, brokerInfoValidationText1,
          brokerInfoValidationText2, brokerInfoValidationText3, brokerInfoValidationText4,
          infoBrokerAmountTitle, infoBrokerValidationTitle, showBrokerTutorialButton,
          tradingNewBotTutorialPageSevenRd);
    }
    // Only reached after a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
