/*
 * Ties each required widget of the sc_scalping_parameters_view layout to a typed, final field, so
 * callers can reach every widget without looking it up themselves. A caller gets an instance
 * either from inflate, which builds the layout from its resource and then passes the new root to
 * bind, or from bind directly when the view tree already exists. bind looks up the required
 * children by their R.id values in a fixed order. The private constructor runs only after every
 * lookup has succeeded, so a binding that is returned never holds a null field. If a child is
 * absent, no binding is produced and a NullPointerException naming that view's resource is thrown
 * instead.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

/**
 * Holds one reference per required view plus the root. Every field is final and assigned only in
 * the constructor, so a binding belongs to exactly one view tree and cannot be moved to another.
 * To work with a second inflated tree, call bind or inflate again to get a separate instance.
 */
public final class ScScalpingParametersViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * RelativeLayout before storing it here, so a layout whose top view is some other class fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout autofillContainer;

  /**
   * autofillContainer and autofillLabel pair a LinearLayout section with its own TextView.
   * choosersContainer with choosersLabel and helpersContainer with helpersLabel repeat that
   * pairing further down. Each label is a separate view, so changing a container's visibility
   * leaves the label's own visibility value unchanged.
   */
  @NonNull
  public final TextView autofillLabel;

  /**
   * The buy row is five separate EditText fields numbered 1 to 5, not an array. Code that reads or
   * writes all five must name each one. bind looks them up in that same 1-to-5 order, so if
   * several are missing, the lowest-numbered missing one is the one reported.
   */
  @NonNull
  public final EditText buyPriceIncrPerc1TextField;

  @NonNull
  public final EditText buyPriceIncrPerc2TextField;

  @NonNull
  public final EditText buyPriceIncrPerc3TextField;

  @NonNull
  public final EditText buyPriceIncrPerc4TextField;

  @NonNull
  public final EditText buyPriceIncrPerc5TextField;

  /**
   * This RelativeLayout, the info ImageView and the label belong to the same buy row as the five
   * fields above, but each is bound as its own field. This class attaches no listeners to any of
   * them, so any click behaviour has to be set up on the returned fields by the caller.
   */
  @NonNull
  public final RelativeLayout buyPriceIncrPercContainer;

  /**
   * Typed as ImageView, so the layout view with this id must be an ImageView or a subclass of it.
   * Otherwise the assignment in bind throws ClassCastException before the binding exists.
   */
  @NonNull
  public final ImageView buyPriceIncrPercInfoButton;

  @NonNull
  public final TextView buyPriceIncrPercLabel;

  /**
   * The buy-stop row repeats the buy row's five EditTexts, container and label, but it has no
   * info-button field; the sell-stop row is the same. Code that loops over rows uniformly must
   * allow for the missing info button on these two rows.
   */
  @NonNull
  public final EditText buyStopPriceIncrPerc1TextField;

  @NonNull
  public final EditText buyStopPriceIncrPerc2TextField;

  @NonNull
  public final EditText buyStopPriceIncrPerc3TextField;

  @NonNull
  public final EditText buyStopPriceIncrPerc4TextField;

  @NonNull
  public final EditText buyStopPriceIncrPerc5TextField;

  @NonNull
  public final RelativeLayout buyStopPriceIncrPercContainer;

  @NonNull
  public final TextView buyStopPriceIncrPercLabel;

  /**
   * Typed as LinearLayout to match the layout. If the tag for this id in the layout is changed to
   * another ViewGroup class, bind fails with ClassCastException at its assignment, because the
   * lookup returns whatever view carries the id.
   */
  @NonNull
  public final LinearLayout chartsParametersContainer;

  @NonNull
  public final LinearLayout choosersContainer;

  @NonNull
  public final TextView choosersLabel;

  /**
   * containerView and createOrderView are found by id like every other field. Their depth in the
   * tree does not matter to bind, because the search covers the root's descendants and not only
   * its direct children.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout createOrderView;

  /**
   * feesParametersContainer is a LinearLayout. The fee rows below it use RelativeLayout
   * containers, so the two kinds of container are not interchangeable when fields are passed to
   * helper code that expects one type.
   */
  @NonNull
  public final LinearLayout feesParametersContainer;

  /**
   * Typed as AppCompatCheckBox rather than CheckBox. The layout must therefore declare
   * AppCompatCheckBox, or a subclass of it, under this id for the cast in bind to pass. The same
   * rule holds for every other check-box field in the class.
   */
  @NonNull
  public final AppCompatCheckBox feesWithLocalCoinCheckBox;

  @NonNull
  public final RelativeLayout feesWithLocalCoinContainer;

  @NonNull
  public final ImageView feesWithLocalCoinInfoButton;

  @NonNull
  public final TextView feesWithLocalCoinLabel;

  /**
   * The futures fee row has five views: a container, an info button, a label, a percentage
   * TextView and the EditText that takes the value. The spot fee row further down has the same
   * five, in the same order.
   */
  @NonNull
  public final RelativeLayout futuresFeeValueContainer;

  @NonNull
  public final ImageView futuresFeeValueInfoButton;

  @NonNull
  public final TextView futuresFeeValueLabel;

  /**
   * futuresFeeValuePercentage is a TextView separate from futuresFeeValueTextField. Reading the
   * entered value means reading the EditText; this TextView only holds whatever text is set on it.
   */
  @NonNull
  public final TextView futuresFeeValuePercentage;

  @NonNull
  public final EditText futuresFeeValueTextField;

  @NonNull
  public final LinearLayout helpersContainer;

  @NonNull
  public final TextView helpersLabel;

  /**
   * The increment-buttons row is a RelativeLayout container with an info ImageView and a label.
   * Its options live in incrementOptionsContainer, which is a LinearLayout, so the row and its
   * options are held in differently typed fields.
   */
  @NonNull
  public final RelativeLayout incrementButtonsContainer;

  @NonNull
  public final ImageView incrementButtonsInfoButton;

  @NonNull
  public final TextView incrementButtonsLabel;

  /**
   * incrementOptionsContainer and incrementPercStepOptionsContainer are the LinearLayouts that
   * hold the choice views. Each choice is also bound individually below, so callers can reach a
   * single choice without searching inside these containers.
   */
  @NonNull
  public final LinearLayout incrementOptionsContainer;

  @NonNull
  public final RelativeLayout incrementPercStepButtonsContainer;

  @NonNull
  public final ImageView incrementPercStepButtonsInfoButton;

  @NonNull
  public final TextView incrementPercStepButtonsLabel;

  @NonNull
  public final LinearLayout incrementPercStepOptionsContainer;

  /**
   * The step choices 01, 05 and 1 are each a RelativeLayout paired with its own TextView. The
   * tappable area and the text it shows are therefore separate fields, and a visual state applied
   * to one is not automatically applied to the other.
   */
  @NonNull
  public final RelativeLayout incrementPercStepValue01Button;

  @NonNull
  public final TextView incrementPercStepValue01Label;

  @NonNull
  public final RelativeLayout incrementPercStepValue05Button;

  @NonNull
  public final TextView incrementPercStepValue05Label;

  @NonNull
  public final RelativeLayout incrementPercStepValue1Button;

  @NonNull
  public final TextView incrementPercStepValue1Label;

  /**
   * incrementPercentageButton and incrementValueButton follow the same layout-plus-label pattern
   * as the step choices. They are RelativeLayouts rather than Button views, so click listeners are
   * attached to the layout itself.
   */
  @NonNull
  public final RelativeLayout incrementPercentageButton;

  @NonNull
  public final TextView incrementPercentageLabel;

  @NonNull
  public final RelativeLayout incrementValueButton;

  @NonNull
  public final TextView incrementValueLabel;

  /**
   * keepUsedPercentages uses the four-view pattern of check box, container, info button and label.
   * orderConfirmation, presetCloseAmount, presetCloseSide, priceProtection and feesWithLocalCoin
   * repeat that same pattern.
   */
  @NonNull
  public final AppCompatCheckBox keepUsedPercentagesCheckBox;

  @NonNull
  public final RelativeLayout keepUsedPercentagesContainer;

  @NonNull
  public final ImageView keepUsedPercentagesInfoButton;

  @NonNull
  public final TextView keepUsedPercentagesLabel;

  /**
   * mainInd has a check box, a container and a label, but no info button. sub1Ind and sub2Ind
   * below are built the same way, so these three rows have one field fewer than the other
   * check-box rows.
   */
  @NonNull
  public final AppCompatCheckBox mainIndCheckBox;

  @NonNull
  public final RelativeLayout mainIndContainer;

  @NonNull
  public final TextView mainIndLabel;

  @NonNull
  public final AppCompatCheckBox orderConfirmationCheckBox;

  @NonNull
  public final RelativeLayout orderConfirmationContainer;

  @NonNull
  public final ImageView orderConfirmationInfoButton;

  @NonNull
  public final TextView orderConfirmationLabel;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup in bind, and only
   * methods defined on View are available through this field.
   */
  @NonNull
  public final View ordersHeaderSeparator;

  /**
   * The preset amount row has five views: a container, an info button, a percentage TextView, the
   * EditText and a label. The preset buy and sell price-increment rows have the same five views,
   * listed in a different order.
   */
  @NonNull
  public final RelativeLayout presetAmountPercentageContainer;

  @NonNull
  public final ImageView presetAmountPercentageInfoButton;

  @NonNull
  public final TextView presetAmountPercentagePercentage;

  @NonNull
  public final EditText presetAmountPercentageTextField;

  /**
   * The field name is copied verbatim from the layout id R.id.presetAmountpPecentageLabel.
   * Renaming that id in the layout changes this field's name and every place that uses it.
   */
  @NonNull
  public final TextView presetAmountpPecentageLabel;

  @NonNull
  public final RelativeLayout presetBuyPriceIncrementContainer;

  @NonNull
  public final ImageView presetBuyPriceIncrementInfoButton;

  @NonNull
  public final TextView presetBuyPriceIncrementLabel;

  @NonNull
  public final TextView presetBuyPriceIncrementPercentage;

  @NonNull
  public final EditText presetBuyPriceIncrementTextField;

  /**
   * presetCloseAmount and presetCloseSide each pair an AppCompatCheckBox with a container, an info
   * button and a label. Their checked state lives in the check box only; the container does not
   * hold it.
   */
  @NonNull
  public final AppCompatCheckBox presetCloseAmountCheckBox;

  @NonNull
  public final RelativeLayout presetCloseAmountContainer;

  @NonNull
  public final ImageView presetCloseAmountInfoButton;

  @NonNull
  public final TextView presetCloseAmountLabel;

  @NonNull
  public final AppCompatCheckBox presetCloseSideCheckBox;

  @NonNull
  public final RelativeLayout presetCloseSideContainer;

  @NonNull
  public final ImageView presetCloseSideInfoButton;

  @NonNull
  public final TextView presetCloseSideLabel;

  /**
   * The preset sell price-increment row mirrors the preset buy row view for view: a container, an
   * info button, a label, a percentage TextView and an EditText.
   */
  @NonNull
  public final RelativeLayout presetSellPriceIncrementContainer;

  @NonNull
  public final ImageView presetSellPriceIncrementInfoButton;

  @NonNull
  public final TextView presetSellPriceIncrementLabel;

  @NonNull
  public final TextView presetSellPriceIncrementPercentage;

  @NonNull
  public final EditText presetSellPriceIncrementTextField;

  /**
   * priceProtection follows the four-view check-box pattern. Like every field here, it refers to
   * the view inside this particular tree, so a second binding made from another inflation gets a
   * separate check box with its own state.
   */
  @NonNull
  public final AppCompatCheckBox priceProtectionCheckBox;

  @NonNull
  public final RelativeLayout priceProtectionContainer;

  @NonNull
  public final ImageView priceProtectionInfoButton;

  @NonNull
  public final TextView priceProtectionLabel;

  /**
   * The five sell EditTexts mirror the buy row and are numbered 1 to 5 in the same way. The sell
   * row has an info button; the sell-stop row below does not.
   */
  @NonNull
  public final EditText sellPriceIncrPerc1TextField;

  @NonNull
  public final EditText sellPriceIncrPerc2TextField;

  @NonNull
  public final EditText sellPriceIncrPerc3TextField;

  @NonNull
  public final EditText sellPriceIncrPerc4TextField;

  @NonNull
  public final EditText sellPriceIncrPerc5TextField;

  @NonNull
  public final RelativeLayout sellPriceIncrPercContainer;

  @NonNull
  public final ImageView sellPriceIncrPercInfoButton;

  @NonNull
  public final TextView sellPriceIncrPercLabel;

  /**
   * The sell-stop row mirrors the buy-stop row: five EditTexts, a container and a label, with no
   * info-button field.
   */
  @NonNull
  public final EditText sellStopPriceIncrPerc1TextField;

  @NonNull
  public final EditText sellStopPriceIncrPerc2TextField;

  @NonNull
  public final EditText sellStopPriceIncrPerc3TextField;

  @NonNull
  public final EditText sellStopPriceIncrPerc4TextField;

  @NonNull
  public final EditText sellStopPriceIncrPerc5TextField;

  @NonNull
  public final RelativeLayout sellStopPriceIncrPercContainer;

  @NonNull
  public final TextView sellStopPriceIncrPercLabel;

  /**
   * The spot fee row repeats the futures fee row's five views. The two are distinct views with
   * distinct ids, so entering text in one leaves the other unchanged.
   */
  @NonNull
  public final RelativeLayout spotFeeValueContainer;

  @NonNull
  public final ImageView spotFeeValueInfoButton;

  @NonNull
  public final TextView spotFeeValueLabel;

  @NonNull
  public final TextView spotFeeValuePercentage;

  @NonNull
  public final EditText spotFeeValueTextField;

  /**
   * sub1Ind and sub2Ind each hold a check box, a container and a label, matching mainInd. All
   * three check boxes are independent views, and nothing in this class links their checked states.
   */
  @NonNull
  public final AppCompatCheckBox sub1IndCheckBox;

  @NonNull
  public final RelativeLayout sub1IndContainer;

  @NonNull
  public final TextView sub1IndLabel;

  @NonNull
  public final AppCompatCheckBox sub2IndCheckBox;

  @NonNull
  public final RelativeLayout sub2IndContainer;

  @NonNull
  public final TextView sub2IndLabel;

  /**
   * Typed as ScrollView. A HorizontalScrollView is not a subclass of ScrollView, so using one
   * under this id in the layout would make bind throw ClassCastException.
   */
  @NonNull
  public final ScrollView tradesParametersContainer;

  /**
   * Typed as the Material Components TabLayout. The layout must declare that class, or a subclass
   * of it, for this id.
   */
  @NonNull
  public final TabLayout typeTabLayout;

  /**
   * Private, so bind is the only way to build a binding, and that keeps the non-null guarantee.
   * Parameters come in the same order as the fields are declared and as bind looks them up. Adding
   * a view means changing the field list, this parameter list, the assignments, the lookups and
   * the return call in bind together.
   */
  private ScScalpingParametersViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout autofillContainer, @NonNull TextView autofillLabel,
      @NonNull EditText buyPriceIncrPerc1TextField, @NonNull EditText buyPriceIncrPerc2TextField,
      @NonNull EditText buyPriceIncrPerc3TextField, @NonNull EditText buyPriceIncrPerc4TextField,
      @NonNull EditText buyPriceIncrPerc5TextField, @NonNull RelativeLayout buyPriceIncrPercContainer,
      @NonNull ImageView buyPriceIncrPercInfoButton, @NonNull TextView buyPriceIncrPercLabel,
      @NonNull EditText buyStopPriceIncrPerc1TextField,
      @NonNull EditText buyStopPriceIncrPerc2TextField,
      @NonNull EditText buyStopPriceIncrPerc3TextField,
      @NonNull EditText buyStopPriceIncrPerc4TextField,
      @NonNull EditText buyStopPriceIncrPerc5TextField,
      @NonNull RelativeLayout buyStopPriceIncrPercContainer,
      @NonNull TextView buyStopPriceIncrPercLabel,
      @NonNull LinearLayout chartsParametersContainer, @NonNull LinearLayout choosersContainer,
      @NonNull TextView choosersLabel, @NonNull LinearLayout containerView,
      @NonNull LinearLayout createOrderView, @NonNull LinearLayout feesParametersContainer,
      @NonNull AppCompatCheckBox feesWithLocalCoinCheckBox,
      @NonNull RelativeLayout feesWithLocalCoinContainer,
      @NonNull ImageView feesWithLocalCoinInfoButton, @NonNull TextView feesWithLocalCoinLabel,
      @NonNull RelativeLayout futuresFeeValueContainer,
      @NonNull ImageView futuresFeeValueInfoButton, @NonNull TextView futuresFeeValueLabel,
      @NonNull TextView futuresFeeValuePercentage, @NonNull EditText futuresFeeValueTextField,
      @NonNull LinearLayout helpersContainer, @NonNull TextView helpersLabel,
      @NonNull RelativeLayout incrementButtonsContainer,
      @NonNull ImageView incrementButtonsInfoButton, @NonNull TextView incrementButtonsLabel,
      @NonNull LinearLayout incrementOptionsContainer,
      @NonNull RelativeLayout incrementPercStepButtonsContainer,
      @NonNull ImageView incrementPercStepButtonsInfoButton,
      @NonNull TextView incrementPercStepButtonsLabel,
      @NonNull LinearLayout incrementPercStepOptionsContainer,
      @NonNull RelativeLayout incrementPercStepValue01Button,
      @NonNull TextView incrementPercStepValue01Label,
      @NonNull RelativeLayout incrementPercStepValue05Button,
      @NonNull TextView incrementPercStepValue05Label,
      @NonNull RelativeLayout incrementPercStepValue1Button,
      @NonNull TextView incrementPercStepValue1Label,
      @NonNull RelativeLayout incrementPercentageButton,
      @NonNull TextView incrementPercentageLabel, @NonNull RelativeLayout incrementValueButton,
      @NonNull TextView incrementValueLabel,
      @NonNull AppCompatCheckBox keepUsedPercentagesCheckBox,
      @NonNull RelativeLayout keepUsedPercentagesContainer,
      @NonNull ImageView keepUsedPercentagesInfoButton,
      @NonNull TextView keepUsedPercentagesLabel, @NonNull AppCompatCheckBox mainIndCheckBox,
      @NonNull RelativeLayout mainIndContainer, @NonNull TextView mainIndLabel,
      @NonNull AppCompatCheckBox orderConfirmationCheckBox,
      @NonNull RelativeLayout orderConfirmationContainer,
      @NonNull ImageView orderConfirmationInfoButton, @NonNull TextView orderConfirmationLabel,
      @NonNull View ordersHeaderSeparator,
      @NonNull RelativeLayout presetAmountPercentageContainer,
      @NonNull ImageView presetAmountPercentageInfoButton,
      @NonNull TextView presetAmountPercentagePercentage,
      @NonNull EditText presetAmountPercentageTextField,
      @NonNull TextView presetAmountpPecentageLabel,
      @NonNull RelativeLayout presetBuyPriceIncrementContainer,
      @NonNull ImageView presetBuyPriceIncrementInfoButton,
      @NonNull TextView presetBuyPriceIncrementLabel,
      @NonNull TextView presetBuyPriceIncrementPercentage,
      @NonNull EditText presetBuyPriceIncrementTextField,
      @NonNull AppCompatCheckBox presetCloseAmountCheckBox,
      @NonNull RelativeLayout presetCloseAmountContainer,
      @NonNull ImageView presetCloseAmountInfoButton, @NonNull TextView presetCloseAmountLabel,
      @NonNull AppCompatCheckBox presetCloseSideCheckBox,
      @NonNull RelativeLayout presetCloseSideContainer,
      @NonNull ImageView presetCloseSideInfoButton, @NonNull TextView presetCloseSideLabel,
      @NonNull RelativeLayout presetSellPriceIncrementContainer,
      @NonNull ImageView presetSellPriceIncrementInfoButton,
      @NonNull TextView presetSellPriceIncrementLabel,
      @NonNull TextView presetSellPriceIncrementPercentage,
      @NonNull EditText presetSellPriceIncrementTextField,
      @NonNull AppCompatCheckBox priceProtectionCheckBox,
      @NonNull RelativeLayout priceProtectionContainer,
      @NonNull ImageView priceProtectionInfoButton, @NonNull TextView priceProtectionLabel,
      @NonNull EditText sellPriceIncrPerc1TextField,
      @NonNull EditText sellPriceIncrPerc2TextField,
      @NonNull EditText sellPriceIncrPerc3TextField,
      @NonNull EditText sellPriceIncrPerc4TextField,
      @NonNull EditText sellPriceIncrPerc5TextField,
      @NonNull RelativeLayout sellPriceIncrPercContainer,
      @NonNull ImageView sellPriceIncrPercInfoButton,
      @NonNull TextView sellPriceIncrPercLabel,
      @NonNull EditText sellStopPriceIncrPerc1TextField,
      @NonNull EditText sellStopPriceIncrPerc2TextField,
      @NonNull EditText sellStopPriceIncrPerc3TextField,
      @NonNull EditText sellStopPriceIncrPerc4TextField,
      @NonNull EditText sellStopPriceIncrPerc5TextField,
      @NonNull RelativeLayout sellStopPriceIncrPercContainer,
      @NonNull TextView sellStopPriceIncrPercLabel,
      @NonNull RelativeLayout spotFeeValueContainer, @NonNull ImageView spotFeeValueInfoButton,
      @NonNull TextView spotFeeValueLabel, @NonNull TextView spotFeeValuePercentage,
      @NonNull EditText spotFeeValueTextField, @NonNull AppCompatCheckBox sub1IndCheckBox,
      @NonNull RelativeLayout sub1IndContainer, @NonNull TextView sub1IndLabel,
      @NonNull AppCompatCheckBox sub2IndCheckBox, @NonNull RelativeLayout sub2IndContainer,
      @NonNull TextView sub2IndLabel, @NonNull ScrollView tradesParametersContainer,
      @NonNull TabLayout typeTabLayout) {
    // These are plain assignments with no null checks. The constructor relies on bind having
    // already stopped on any missing view.
    this.rootView = rootView;
    this.autofillContainer = autofillContainer;
    this.autofillLabel = autofillLabel;
    this.buyPriceIncrPerc1TextField = buyPriceIncrPerc1TextField;
    this.buyPriceIncrPerc2TextField = buyPriceIncrPerc2TextField;
    this.buyPriceIncrPerc3TextField = buyPriceIncrPerc3TextField;
    this.buyPriceIncrPerc4TextField = buyPriceIncrPerc4TextField;
    this.buyPriceIncrPerc5TextField = buyPriceIncrPerc5TextField;
    this.buyPriceIncrPercContainer = buyPriceIncrPercContainer;
    this.buyPriceIncrPercInfoButton = buyPriceIncrPercInfoButton;
    this.buyPriceIncrPercLabel = buyPriceIncrPercLabel;
    this.buyStopPriceIncrPerc1TextField = buyStopPriceIncrPerc1TextField;
    this.buyStopPriceIncrPerc2TextField = buyStopPriceIncrPerc2TextField;
    this.buyStopPriceIncrPerc3TextField = buyStopPriceIncrPerc3TextField;
    this.buyStopPriceIncrPerc4TextField = buyStopPriceIncrPerc4TextField;
    this.buyStopPriceIncrPerc5TextField = buyStopPriceIncrPerc5TextField;
    this.buyStopPriceIncrPercContainer = buyStopPriceIncrPercContainer;
    this.buyStopPriceIncrPercLabel = buyStopPriceIncrPercLabel;
    this.chartsParametersContainer = chartsParametersContainer;
    this.choosersContainer = choosersContainer;
    this.choosersLabel = choosersLabel;
    this.containerView = containerView;
    this.createOrderView = createOrderView;
    this.feesParametersContainer = feesParametersContainer;
    this.feesWithLocalCoinCheckBox = feesWithLocalCoinCheckBox;
    this.feesWithLocalCoinContainer = feesWithLocalCoinContainer;
    this.feesWithLocalCoinInfoButton = feesWithLocalCoinInfoButton;
    this.feesWithLocalCoinLabel = feesWithLocalCoinLabel;
    this.futuresFeeValueContainer = futuresFeeValueContainer;
    this.futuresFeeValueInfoButton = futuresFeeValueInfoButton;
    this.futuresFeeValueLabel = futuresFeeValueLabel;
    this.futuresFeeValuePercentage = futuresFeeValuePercentage;
    this.futuresFeeValueTextField = futuresFeeValueTextField;
    this.helpersContainer = helpersContainer;
    this.helpersLabel = helpersLabel;
    this.incrementButtonsContainer = incrementButtonsContainer;
    this.incrementButtonsInfoButton = incrementButtonsInfoButton;
    this.incrementButtonsLabel = incrementButtonsLabel;
    this.incrementOptionsContainer = incrementOptionsContainer;
    this.incrementPercStepButtonsContainer = incrementPercStepButtonsContainer;
    this.incrementPercStepButtonsInfoButton = incrementPercStepButtonsInfoButton;
    this.incrementPercStepButtonsLabel = incrementPercStepButtonsLabel;
    this.incrementPercStepOptionsContainer = incrementPercStepOptionsContainer;
    this.incrementPercStepValue01Button = incrementPercStepValue01Button;
    this.incrementPercStepValue01Label = incrementPercStepValue01Label;
    this.incrementPercStepValue05Button = incrementPercStepValue05Button;
    this.incrementPercStepValue05Label = incrementPercStepValue05Label;
    this.incrementPercStepValue1Button = incrementPercStepValue1Button;
    this.incrementPercStepValue1Label = incrementPercStepValue1Label;
    this.incrementPercentageButton = incrementPercentageButton;
    this.incrementPercentageLabel = incrementPercentageLabel;
    this.incrementValueButton = incrementValueButton;
    this.incrementValueLabel = incrementValueLabel;
    this.keepUsedPercentagesCheckBox = keepUsedPercentagesCheckBox;
    this.keepUsedPercentagesContainer = keepUsedPercentagesContainer;
    this.keepUsedPercentagesInfoButton = keepUsedPercentagesInfoButton;
    this.keepUsedPercentagesLabel = keepUsedPercentagesLabel;
    this.mainIndCheckBox = mainIndCheckBox;
    this.mainIndContainer = mainIndContainer;
    this.mainIndLabel = mainIndLabel;
    this.orderConfirmationCheckBox = orderConfirmationCheckBox;
    this.orderConfirmationContainer = orderConfirmationContainer;
    this.orderConfirmationInfoButton = orderConfirmationInfoButton;
    this.orderConfirmationLabel = orderConfirmationLabel;
    this.ordersHeaderSeparator = ordersHeaderSeparator;
    this.presetAmountPercentageContainer = presetAmountPercentageContainer;
    this.presetAmountPercentageInfoButton = presetAmountPercentageInfoButton;
    this.presetAmountPercentagePercentage = presetAmountPercentagePercentage;
    this.presetAmountPercentageTextField = presetAmountPercentageTextField;
    this.presetAmountpPecentageLabel = presetAmountpPecentageLabel;
    this.presetBuyPriceIncrementContainer = presetBuyPriceIncrementContainer;
    this.presetBuyPriceIncrementInfoButton = presetBuyPriceIncrementInfoButton;
    this.presetBuyPriceIncrementLabel = presetBuyPriceIncrementLabel;
    this.presetBuyPriceIncrementPercentage = presetBuyPriceIncrementPercentage;
    this.presetBuyPriceIncrementTextField = presetBuyPriceIncrementTextField;
    this.presetCloseAmountCheckBox = presetCloseAmountCheckBox;
    this.presetCloseAmountContainer = presetCloseAmountContainer;
    this.presetCloseAmountInfoButton = presetCloseAmountInfoButton;
    this.presetCloseAmountLabel = presetCloseAmountLabel;
    this.presetCloseSideCheckBox = presetCloseSideCheckBox;
    this.presetCloseSideContainer = presetCloseSideContainer;
    this.presetCloseSideInfoButton = presetCloseSideInfoButton;
    this.presetCloseSideLabel = presetCloseSideLabel;
    this.presetSellPriceIncrementContainer = presetSellPriceIncrementContainer;
    this.presetSellPriceIncrementInfoButton = presetSellPriceIncrementInfoButton;
    this.presetSellPriceIncrementLabel = presetSellPriceIncrementLabel;
    this.presetSellPriceIncrementPercentage = presetSellPriceIncrementPercentage;
    this.presetSellPriceIncrementTextField = presetSellPriceIncrementTextField;
    this.priceProtectionCheckBox = priceProtectionCheckBox;
    this.priceProtectionContainer = priceProtectionContainer;
    this.priceProtectionInfoButton = priceProtectionInfoButton;
    this.priceProtectionLabel = priceProtectionLabel;
    this.sellPriceIncrPerc1TextField = sellPriceIncrPerc1TextField;
    this.sellPriceIncrPerc2TextField = sellPriceIncrPerc2TextField;
    this.sellPriceIncrPerc3TextField = sellPriceIncrPerc3TextField;
    this.sellPriceIncrPerc4TextField = sellPriceIncrPerc4TextField;
    this.sellPriceIncrPerc5TextField = sellPriceIncrPerc5TextField;
    this.sellPriceIncrPercContainer = sellPriceIncrPercContainer;
    this.sellPriceIncrPercInfoButton = sellPriceIncrPercInfoButton;
    this.sellPriceIncrPercLabel = sellPriceIncrPercLabel;
    this.sellStopPriceIncrPerc1TextField = sellStopPriceIncrPerc1TextField;
    this.sellStopPriceIncrPerc2TextField = sellStopPriceIncrPerc2TextField;
    this.sellStopPriceIncrPerc3TextField = sellStopPriceIncrPerc3TextField;
    this.sellStopPriceIncrPerc4TextField = sellStopPriceIncrPerc4TextField;
    this.sellStopPriceIncrPerc5TextField = sellStopPriceIncrPerc5TextField;
    this.sellStopPriceIncrPercContainer = sellStopPriceIncrPercContainer;
    this.sellStopPriceIncrPercLabel = sellStopPriceIncrPercLabel;
    this.spotFeeValueContainer = spotFeeValueContainer;
    this.spotFeeValueInfoButton = spotFeeValueInfoButton;
    this.spotFeeValueLabel = spotFeeValueLabel;
    this.spotFeeValuePercentage = spotFeeValuePercentage;
    this.spotFeeValueTextField = spotFeeValueTextField;
    this.sub1IndCheckBox = sub1IndCheckBox;
    this.sub1IndContainer = sub1IndContainer;
    this.sub1IndLabel = sub1IndLabel;
    this.sub2IndCheckBox = sub2IndCheckBox;
    this.sub2IndContainer = sub2IndContainer;
    this.sub2IndLabel = sub2IndLabel;
    this.tradesParametersContainer = tradesParametersContainer;
    // typeTabLayout is the last assignment. Once it is done, every public field refers to a view
    // inside the tree rooted at rootView.
    this.typeTabLayout = typeTabLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call. On the inflate paths it is the freshly
    // inflated top view; on the bind path it is the view the caller passed in.
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without a parent's layout params and is
   * left detached. The caller must add getRoot to a container, or set it as a window's content,
   * for it to appear on screen.
   */
  @NonNull
  public static ScScalpingParametersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both inflate overloads share one path through bind
    // and the same missing-view handling.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When attachToParent is false, parent may be null or non-null.
   */
  @NonNull
  public static ScScalpingParametersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even if the caller asked to attach. parent is still
    // passed so LayoutInflater can create layout params for the root from it. Attaching with true
    // would make inflate return parent instead of the layout's own top view, and bind needs that
    // top view to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.sc_scalping_parameters_view, parent, false);
    // Attaching is done by hand only on request. addView appends the root after the parent's
    // existing children, using the layout params made during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required view is missing, the exception is
    // thrown while the half-set-up root is already a child of parent.
    return bind(root);
  }

  /**
   * Takes a view tree that already exists, for example one inflated by other code. The tree must
   * have a RelativeLayout at the top and every required id among its descendants, or this method
   * throws instead of returning.
   */
  @NonNull
  public static ScScalpingParametersViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search
    // and its resource name is reported.
    int id;
    // Each failed lookup breaks to the error path after this block while id still holds the id
    // that failed; only a complete pass reaches the return inside. For example, if every view up
    // to feesWithLocalCoinCheckBox exists but that one does not, the search stops there, the
    // message names feesWithLocalCoinCheckBox, and the views after it are never searched.
    missingId: {
      // id is overwritten before each lookup and never after one, which is why it names the
      // failing view at the moment of the break.
      id = R.id.autofillContainer;
      // findChildViewById returns a generic type, so this assignment inserts a cast to
      // LinearLayout. A null result means no descendant has the id. A view with the id but of a
      // different class throws ClassCastException here instead of reaching the missing-view
      // message.
      LinearLayout autofillContainer = ViewBindings.findChildViewById(rootView, id);
      if (autofillContainer == null) {
        break missingId;
      }

      id = R.id.autofillLabel;
      TextView autofillLabel = ViewBindings.findChildViewById(rootView, id);
      if (autofillLabel == null) {
        break missingId;
      }

      // The five buy fields are checked one by one. A layout with only four of them, lacking
      // buyPriceIncrPerc5TextField, still fails at the fifth lookup, and the four views found
      // before it are simply dropped.
      id = R.id.buyPriceIncrPerc1TextField;
      EditText buyPriceIncrPerc1TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceIncrPerc1TextField == null) {
        break missingId;
      }

      id = R.id.buyPriceIncrPerc2TextField;
      EditText buyPriceIncrPerc2TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceIncrPerc2TextField == null) {
        break missingId;
      }

      id = R.id.buyPriceIncrPerc3TextField;
      EditText buyPriceIncrPerc3TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceIncrPerc3TextField == null) {
        break missingId;
      }

      id = R.id.buyPriceIncrPerc4TextField;
      EditText buyPriceIncrPerc4TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceIncrPerc4TextField == null) {
        break missingId;
      }

      // Fifth and last of the buy EditTexts. Passing this check means all five numbered buy fields
      // exist, because any earlier miss would already have left the block.
      id = R.id.buyPriceIncrPerc5TextField;
      EditText buyPriceIncrPerc5TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceIncrPerc5TextField == null) {
        break missingId;
      }

      id = R.id.buyPriceIncrPercContainer;
      RelativeLayout buyPriceIncrPercContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceIncrPercContainer == null) {
        break missingId;
      }

      id = R.id.buyPriceIncrPercInfoButton;
      ImageView buyPriceIncrPercInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceIncrPercInfoButton == null) {
        break missingId;
      }

      id = R.id.buyPriceIncrPercLabel;
      TextView buyPriceIncrPercLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyPriceIncrPercLabel == null) {
        break missingId;
      }

      // The buy-stop lookups start only after the whole buy row, including its container, info
      // button and label, has been found. A layout that lacks views in both rows reports a buy-row
      // view first.
      id = R.id.buyStopPriceIncrPerc1TextField;
      EditText buyStopPriceIncrPerc1TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyStopPriceIncrPerc1TextField == null) {
        break missingId;
      }

      id = R.id.buyStopPriceIncrPerc2TextField;
      EditText buyStopPriceIncrPerc2TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyStopPriceIncrPerc2TextField == null) {
        break missingId;
      }

      id = R.id.buyStopPriceIncrPerc3TextField;
      EditText buyStopPriceIncrPerc3TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyStopPriceIncrPerc3TextField == null) {
        break missingId;
      }

      id = R.id.buyStopPriceIncrPerc4TextField;
      EditText buyStopPriceIncrPerc4TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyStopPriceIncrPerc4TextField == null) {
        break missingId;
      }

      id = R.id.buyStopPriceIncrPerc5TextField;
      EditText buyStopPriceIncrPerc5TextField = ViewBindings.findChildViewById(rootView, id);
      if (buyStopPriceIncrPerc5TextField == null) {
        break missingId;
      }

      id = R.id.buyStopPriceIncrPercContainer;
      RelativeLayout buyStopPriceIncrPercContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyStopPriceIncrPercContainer == null) {
        break missingId;
      }

      id = R.id.buyStopPriceIncrPercLabel;
      TextView buyStopPriceIncrPercLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyStopPriceIncrPercLabel == null) {
        break missingId;
      }

      // chartsParametersContainer is checked after both price rows. Its position in this sequence
      // decides only which error is reported when several views are missing, not whether the
      // binding succeeds.
      id = R.id.chartsParametersContainer;
      LinearLayout chartsParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartsParametersContainer == null) {
        break missingId;
      }

      id = R.id.choosersContainer;
      LinearLayout choosersContainer = ViewBindings.findChildViewById(rootView, id);
      if (choosersContainer == null) {
        break missingId;
      }

      id = R.id.choosersLabel;
      TextView choosersLabel = ViewBindings.findChildViewById(rootView, id);
      if (choosersLabel == null) {
        break missingId;
      }

      // containerView is found by searching the root's descendants, so it may sit at any depth
      // below the root. The search does not match rootView itself against the id.
      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.createOrderView;
      LinearLayout createOrderView = ViewBindings.findChildViewById(rootView, id);
      if (createOrderView == null) {
        break missingId;
      }

      id = R.id.feesParametersContainer;
      LinearLayout feesParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (feesParametersContainer == null) {
        break missingId;
      }

      // The cast here requires AppCompatCheckBox or a subclass. A plain CheckBox under this id
      // passes the null check but throws ClassCastException at the assignment.
      id = R.id.feesWithLocalCoinCheckBox;
      AppCompatCheckBox feesWithLocalCoinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (feesWithLocalCoinCheckBox == null) {
        break missingId;
      }

      id = R.id.feesWithLocalCoinContainer;
      RelativeLayout feesWithLocalCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (feesWithLocalCoinContainer == null) {
        break missingId;
      }

      id = R.id.feesWithLocalCoinInfoButton;
      ImageView feesWithLocalCoinInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (feesWithLocalCoinInfoButton == null) {
        break missingId;
      }

      id = R.id.feesWithLocalCoinLabel;
      TextView feesWithLocalCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (feesWithLocalCoinLabel == null) {
        break missingId;
      }

      id = R.id.futuresFeeValueContainer;
      RelativeLayout futuresFeeValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (futuresFeeValueContainer == null) {
        break missingId;
      }

      id = R.id.futuresFeeValueInfoButton;
      ImageView futuresFeeValueInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (futuresFeeValueInfoButton == null) {
        break missingId;
      }

      id = R.id.futuresFeeValueLabel;
      TextView futuresFeeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (futuresFeeValueLabel == null) {
        break missingId;
      }

      // A TextView field accepts an EditText too, because EditText extends TextView. The reverse
      // does not hold, as the next lookup shows.
      id = R.id.futuresFeeValuePercentage;
      TextView futuresFeeValuePercentage = ViewBindings.findChildViewById(rootView, id);
      if (futuresFeeValuePercentage == null) {
        break missingId;
      }

      // This lookup needs an EditText. If the layout used a plain TextView for this id, the
      // assignment would throw ClassCastException rather than the missing-view error.
      id = R.id.futuresFeeValueTextField;
      EditText futuresFeeValueTextField = ViewBindings.findChildViewById(rootView, id);
      if (futuresFeeValueTextField == null) {
        break missingId;
      }

      id = R.id.helpersContainer;
      LinearLayout helpersContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpersContainer == null) {
        break missingId;
      }

      id = R.id.helpersLabel;
      TextView helpersLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpersLabel == null) {
        break missingId;
      }

      id = R.id.incrementButtonsContainer;
      RelativeLayout incrementButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (incrementButtonsContainer == null) {
        break missingId;
      }

      id = R.id.incrementButtonsInfoButton;
      ImageView incrementButtonsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButtonsInfoButton == null) {
        break missingId;
      }

      id = R.id.incrementButtonsLabel;
      TextView incrementButtonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (incrementButtonsLabel == null) {
        break missingId;
      }

      id = R.id.incrementOptionsContainer;
      LinearLayout incrementOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (incrementOptionsContainer == null) {
        break missingId;
      }

      // The step-choice lookups run container first, then info button, label, options container
      // and each choice with its label. Removing the whole step section from the layout therefore
      // reports incrementPercStepButtonsContainer.
      id = R.id.incrementPercStepButtonsContainer;
      RelativeLayout incrementPercStepButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepButtonsContainer == null) {
        break missingId;
      }

      id = R.id.incrementPercStepButtonsInfoButton;
      ImageView incrementPercStepButtonsInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepButtonsInfoButton == null) {
        break missingId;
      }

      id = R.id.incrementPercStepButtonsLabel;
      TextView incrementPercStepButtonsLabel = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepButtonsLabel == null) {
        break missingId;
      }

      id = R.id.incrementPercStepOptionsContainer;
      LinearLayout incrementPercStepOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepOptionsContainer == null) {
        break missingId;
      }

      // The view with this id must be a RelativeLayout. Turning it into a Button in the layout
      // would make this assignment throw, even though a view with the id is present.
      id = R.id.incrementPercStepValue01Button;
      RelativeLayout incrementPercStepValue01Button = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepValue01Button == null) {
        break missingId;
      }

      id = R.id.incrementPercStepValue01Label;
      TextView incrementPercStepValue01Label = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepValue01Label == null) {
        break missingId;
      }

      id = R.id.incrementPercStepValue05Button;
      RelativeLayout incrementPercStepValue05Button = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepValue05Button == null) {
        break missingId;
      }

      id = R.id.incrementPercStepValue05Label;
      TextView incrementPercStepValue05Label = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepValue05Label == null) {
        break missingId;
      }

      id = R.id.incrementPercStepValue1Button;
      RelativeLayout incrementPercStepValue1Button = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepValue1Button == null) {
        break missingId;
      }

      id = R.id.incrementPercStepValue1Label;
      TextView incrementPercStepValue1Label = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercStepValue1Label == null) {
        break missingId;
      }

      // incrementPercentageButton and incrementValueButton are looked up after all three step
      // choices, so a missing step choice is reported ahead of either of them.
      id = R.id.incrementPercentageButton;
      RelativeLayout incrementPercentageButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercentageButton == null) {
        break missingId;
      }

      id = R.id.incrementPercentageLabel;
      TextView incrementPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (incrementPercentageLabel == null) {
        break missingId;
      }

      id = R.id.incrementValueButton;
      RelativeLayout incrementValueButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementValueButton == null) {
        break missingId;
      }

      id = R.id.incrementValueLabel;
      TextView incrementValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (incrementValueLabel == null) {
        break missingId;
      }

      id = R.id.keepUsedPercentagesCheckBox;
      AppCompatCheckBox keepUsedPercentagesCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (keepUsedPercentagesCheckBox == null) {
        break missingId;
      }

      id = R.id.keepUsedPercentagesContainer;
      RelativeLayout keepUsedPercentagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (keepUsedPercentagesContainer == null) {
        break missingId;
      }

      id = R.id.keepUsedPercentagesInfoButton;
      ImageView keepUsedPercentagesInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (keepUsedPercentagesInfoButton == null) {
        break missingId;
      }

      id = R.id.keepUsedPercentagesLabel;
      TextView keepUsedPercentagesLabel = ViewBindings.findChildViewById(rootView, id);
      if (keepUsedPercentagesLabel == null) {
        break missingId;
      }

      // mainInd has no info-button lookup, so only three ids are checked for it, and the
      // orderConfirmation lookups follow directly after its label.
      id = R.id.mainIndCheckBox;
      AppCompatCheckBox mainIndCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mainIndCheckBox == null) {
        break missingId;
      }

      id = R.id.mainIndContainer;
      RelativeLayout mainIndContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainIndContainer == null) {
        break missingId;
      }

      id = R.id.mainIndLabel;
      TextView mainIndLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainIndLabel == null) {
        break missingId;
      }

      id = R.id.orderConfirmationCheckBox;
      AppCompatCheckBox orderConfirmationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationCheckBox == null) {
        break missingId;
      }

      id = R.id.orderConfirmationContainer;
      RelativeLayout orderConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.orderConfirmationInfoButton;
      ImageView orderConfirmationInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationInfoButton == null) {
        break missingId;
      }

      id = R.id.orderConfirmationLabel;
      TextView orderConfirmationLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmationLabel == null) {
        break missingId;
      }

      // Declared as View, so this lookup cannot fail on type. Only a missing id stops bind here.
      id = R.id.ordersHeaderSeparator;
      View ordersHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.presetAmountPercentageContainer;
      RelativeLayout presetAmountPercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (presetAmountPercentageContainer == null) {
        break missingId;
      }

      id = R.id.presetAmountPercentageInfoButton;
      ImageView presetAmountPercentageInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (presetAmountPercentageInfoButton == null) {
        break missingId;
      }

      id = R.id.presetAmountPercentagePercentage;
      TextView presetAmountPercentagePercentage = ViewBindings.findChildViewById(rootView, id);
      if (presetAmountPercentagePercentage == null) {
        break missingId;
      }

      id = R.id.presetAmountPercentageTextField;
      EditText presetAmountPercentageTextField = ViewBindings.findChildViewById(rootView, id);
      if (presetAmountPercentageTextField == null) {
        break missingId;
      }

      // The id is used exactly as spelled in R.id. If the layout gives the label a different id,
      // this lookup returns null and the message names presetAmountpPecentageLabel.
      id = R.id.presetAmountpPecentageLabel;
      TextView presetAmountpPecentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (presetAmountpPecentageLabel == null) {
        break missingId;
      }

      id = R.id.presetBuyPriceIncrementContainer;
      RelativeLayout presetBuyPriceIncrementContainer = ViewBindings.findChildViewById(rootView, id);
      if (presetBuyPriceIncrementContainer == null) {
        break missingId;
      }

      id = R.id.presetBuyPriceIncrementInfoButton;
      ImageView presetBuyPriceIncrementInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (presetBuyPriceIncrementInfoButton == null) {
        break missingId;
      }

      id = R.id.presetBuyPriceIncrementLabel;
      TextView presetBuyPriceIncrementLabel = ViewBindings.findChildViewById(rootView, id);
      if (presetBuyPriceIncrementLabel == null) {
        break missingId;
      }

      id = R.id.presetBuyPriceIncrementPercentage;
      TextView presetBuyPriceIncrementPercentage = ViewBindings.findChildViewById(rootView, id);
      if (presetBuyPriceIncrementPercentage == null) {
        break missingId;
      }

      id = R.id.presetBuyPriceIncrementTextField;
      EditText presetBuyPriceIncrementTextField = ViewBindings.findChildViewById(rootView, id);
      if (presetBuyPriceIncrementTextField == null) {
        break missingId;
      }

      // Each check-box group is looked up with its check box first and its container second, so
      // for a group missing entirely from the layout, the message names the check box.
      id = R.id.presetCloseAmountCheckBox;
      AppCompatCheckBox presetCloseAmountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (presetCloseAmountCheckBox == null) {
        break missingId;
      }

      id = R.id.presetCloseAmountContainer;
      RelativeLayout presetCloseAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (presetCloseAmountContainer == null) {
        break missingId;
      }

      id = R.id.presetCloseAmountInfoButton;
      ImageView presetCloseAmountInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (presetCloseAmountInfoButton == null) {
        break missingId;
      }

      id = R.id.presetCloseAmountLabel;
      TextView presetCloseAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (presetCloseAmountLabel == null) {
        break missingId;
      }

      id = R.id.presetCloseSideCheckBox;
      AppCompatCheckBox presetCloseSideCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (presetCloseSideCheckBox == null) {
        break missingId;
      }

      id = R.id.presetCloseSideContainer;
      RelativeLayout presetCloseSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (presetCloseSideContainer == null) {
        break missingId;
      }

      id = R.id.presetCloseSideInfoButton;
      ImageView presetCloseSideInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (presetCloseSideInfoButton == null) {
        break missingId;
      }

      id = R.id.presetCloseSideLabel;
      TextView presetCloseSideLabel = ViewBindings.findChildViewById(rootView, id);
      if (presetCloseSideLabel == null) {
        break missingId;
      }

      id = R.id.presetSellPriceIncrementContainer;
      RelativeLayout presetSellPriceIncrementContainer = ViewBindings.findChildViewById(rootView, id);
      if (presetSellPriceIncrementContainer == null) {
        break missingId;
      }

      id = R.id.presetSellPriceIncrementInfoButton;
      ImageView presetSellPriceIncrementInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (presetSellPriceIncrementInfoButton == null) {
        break missingId;
      }

      id = R.id.presetSellPriceIncrementLabel;
      TextView presetSellPriceIncrementLabel = ViewBindings.findChildViewById(rootView, id);
      if (presetSellPriceIncrementLabel == null) {
        break missingId;
      }

      id = R.id.presetSellPriceIncrementPercentage;
      TextView presetSellPriceIncrementPercentage = ViewBindings.findChildViewById(rootView, id);
      if (presetSellPriceIncrementPercentage == null) {
        break missingId;
      }

      id = R.id.presetSellPriceIncrementTextField;
      EditText presetSellPriceIncrementTextField = ViewBindings.findChildViewById(rootView, id);
      if (presetSellPriceIncrementTextField == null) {
        break missingId;
      }

      // The priceProtection views are looked up after all preset rows. Their checks behave like
      // every other row: each one returns null only if no descendant carries the id.
      id = R.id.priceProtectionCheckBox;
      AppCompatCheckBox priceProtectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (priceProtectionCheckBox == null) {
        break missingId;
      }

      id = R.id.priceProtectionContainer;
      RelativeLayout priceProtectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceProtectionContainer == null) {
        break missingId;
      }

      id = R.id.priceProtectionInfoButton;
      ImageView priceProtectionInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (priceProtectionInfoButton == null) {
        break missingId;
      }

      id = R.id.priceProtectionLabel;
      TextView priceProtectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceProtectionLabel == null) {
        break missingId;
      }

      // The sell EditTexts are checked in order 1 to 5, as the buy row is, so a layout with no
      // sell row at all reports sellPriceIncrPerc1TextField.
      id = R.id.sellPriceIncrPerc1TextField;
      EditText sellPriceIncrPerc1TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceIncrPerc1TextField == null) {
        break missingId;
      }

      id = R.id.sellPriceIncrPerc2TextField;
      EditText sellPriceIncrPerc2TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceIncrPerc2TextField == null) {
        break missingId;
      }

      id = R.id.sellPriceIncrPerc3TextField;
      EditText sellPriceIncrPerc3TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceIncrPerc3TextField == null) {
        break missingId;
      }

      id = R.id.sellPriceIncrPerc4TextField;
      EditText sellPriceIncrPerc4TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceIncrPerc4TextField == null) {
        break missingId;
      }

      id = R.id.sellPriceIncrPerc5TextField;
      EditText sellPriceIncrPerc5TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceIncrPerc5TextField == null) {
        break missingId;
      }

      id = R.id.sellPriceIncrPercContainer;
      RelativeLayout sellPriceIncrPercContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceIncrPercContainer == null) {
        break missingId;
      }

      id = R.id.sellPriceIncrPercInfoButton;
      ImageView sellPriceIncrPercInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceIncrPercInfoButton == null) {
        break missingId;
      }

      id = R.id.sellPriceIncrPercLabel;
      TextView sellPriceIncrPercLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceIncrPercLabel == null) {
        break missingId;
      }

      // The sell-stop lookups skip an info button just as the buy-stop ones do, moving from the
      // fifth field straight to the container and the label.
      id = R.id.sellStopPriceIncrPerc1TextField;
      EditText sellStopPriceIncrPerc1TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellStopPriceIncrPerc1TextField == null) {
        break missingId;
      }

      id = R.id.sellStopPriceIncrPerc2TextField;
      EditText sellStopPriceIncrPerc2TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellStopPriceIncrPerc2TextField == null) {
        break missingId;
      }

      id = R.id.sellStopPriceIncrPerc3TextField;
      EditText sellStopPriceIncrPerc3TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellStopPriceIncrPerc3TextField == null) {
        break missingId;
      }

      id = R.id.sellStopPriceIncrPerc4TextField;
      EditText sellStopPriceIncrPerc4TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellStopPriceIncrPerc4TextField == null) {
        break missingId;
      }

      id = R.id.sellStopPriceIncrPerc5TextField;
      EditText sellStopPriceIncrPerc5TextField = ViewBindings.findChildViewById(rootView, id);
      if (sellStopPriceIncrPerc5TextField == null) {
        break missingId;
      }

      id = R.id.sellStopPriceIncrPercContainer;
      RelativeLayout sellStopPriceIncrPercContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellStopPriceIncrPercContainer == null) {
        break missingId;
      }

      id = R.id.sellStopPriceIncrPercLabel;
      TextView sellStopPriceIncrPercLabel = ViewBindings.findChildViewById(rootView, id);
      if (sellStopPriceIncrPercLabel == null) {
        break missingId;
      }

      // The spot fee row is checked in the same order as the futures fee row: container, info
      // button, label, percentage TextView and then the EditText.
      id = R.id.spotFeeValueContainer;
      RelativeLayout spotFeeValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (spotFeeValueContainer == null) {
        break missingId;
      }

      id = R.id.spotFeeValueInfoButton;
      ImageView spotFeeValueInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (spotFeeValueInfoButton == null) {
        break missingId;
      }

      id = R.id.spotFeeValueLabel;
      TextView spotFeeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (spotFeeValueLabel == null) {
        break missingId;
      }

      id = R.id.spotFeeValuePercentage;
      TextView spotFeeValuePercentage = ViewBindings.findChildViewById(rootView, id);
      if (spotFeeValuePercentage == null) {
        break missingId;
      }

      id = R.id.spotFeeValueTextField;
      EditText spotFeeValueTextField = ViewBindings.findChildViewById(rootView, id);
      if (spotFeeValueTextField == null) {
        break missingId;
      }

      // sub1Ind and sub2Ind are checked as check box, container and then label. This is the same
      // order mainInd used, with no info button between them.
      id = R.id.sub1IndCheckBox;
      AppCompatCheckBox sub1IndCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndCheckBox == null) {
        break missingId;
      }

      id = R.id.sub1IndContainer;
      RelativeLayout sub1IndContainer = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndContainer == null) {
        break missingId;
      }

      id = R.id.sub1IndLabel;
      TextView sub1IndLabel = ViewBindings.findChildViewById(rootView, id);
      if (sub1IndLabel == null) {
        break missingId;
      }

      id = R.id.sub2IndCheckBox;
      AppCompatCheckBox sub2IndCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndCheckBox == null) {
        break missingId;
      }

      id = R.id.sub2IndContainer;
      RelativeLayout sub2IndContainer = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndContainer == null) {
        break missingId;
      }

      id = R.id.sub2IndLabel;
      TextView sub2IndLabel = ViewBindings.findChildViewById(rootView, id);
      if (sub2IndLabel == null) {
        break missingId;
      }

      // Requires a ScrollView or a subclass of it. If the layout used a NestedScrollView or a
      // HorizontalScrollView here instead, neither of which extends ScrollView, this assignment
      // would throw ClassCastException.
      id = R.id.tradesParametersContainer;
      ScrollView tradesParametersContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradesParametersContainer == null) {
        break missingId;
      }

      // The last required lookup. Reaching the check below means every earlier id was found with a
      // compatible type.
      id = R.id.typeTabLayout;
      TabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every child lookup. A root of the
      // wrong type that is also missing a child reports the missing child, not the wrong root
      // type.
      return new ScScalpingParametersViewBinding((RelativeLayout) rootView, autofillContainer,
          autofillLabel, buyPriceIncrPerc1TextField, buyPriceIncrPerc2TextField,
          buyPriceIncrPerc3TextField, buyPriceIncrPerc4TextField, buyPriceIncrPerc5TextField,
          buyPriceIncrPercContainer, buyPriceIncrPercInfoButton, buyPriceIncrPercLabel,
          buyStopPriceIncrPerc1TextField, buyStopPriceIncrPerc2TextField,
          buyStopPriceIncrPerc3TextField, buyStopPriceIncrPerc4TextField,
          buyStopPriceIncrPerc5TextField, buyStopPriceIncrPercContainer, buyStopPriceIncrPercLabel,
          chartsParametersContainer, choosersContainer, choosersLabel, containerView, createOrderView,
          feesParametersContainer, feesWithLocalCoinCheckBox, feesWithLocalCoinContainer,
          feesWithLocalCoinInfoButton, feesWithLocalCoinLabel, futuresFeeValueContainer,
          futuresFeeValueInfoButton, futuresFeeValueLabel, futuresFeeValuePercentage,
          futuresFeeValueTextField, helpersContainer, helpersLabel, incrementButtonsContainer,
          incrementButtonsInfoButton, incrementButtonsLabel, incrementOptionsContainer,
          incrementPercStepButtonsContainer, incrementPercStepButtonsInfoButton,
          incrementPercStepButtonsLabel, incrementPercStepOptionsContainer,
          incrementPercStepValue01Button, incrementPercStepValue01Label,
          incrementPercStepValue05Button, incrementPercStepValue05Label,
          incrementPercStepValue1Button, incrementPercStepValue1Label, incrementPercentageButton,
          incrementPercentageLabel, incrementValueButton, incrementValueLabel,
          keepUsedPercentagesCheckBox, keepUsedPercentagesContainer, keepUsedPercentagesInfoButton,
          keepUsedPercentagesLabel, mainIndCheckBox, mainIndContainer, mainIndLabel,
          orderConfirmationCheckBox, orderConfirmationContainer, orderConfirmationInfoButton,
          orderConfirmationLabel, ordersHeaderSeparator, presetAmountPercentageContainer,
          presetAmountPercentageInfoButton, presetAmountPercentagePercentage,
          presetAmountPercentageTextField, presetAmountpPecentageLabel,
          presetBuyPriceIncrementContainer, presetBuyPriceIncrementInfoButton,
          presetBuyPriceIncrementLabel, presetBuyPriceIncrementPercentage,
          presetBuyPriceIncrementTextField, presetCloseAmountCheckBox, presetCloseAmountContainer,
          presetCloseAmountInfoButton, presetCloseAmountLabel, presetCloseSideCheckBox,
          presetCloseSideContainer, presetCloseSideInfoButton, presetCloseSideLabel,
          presetSellPriceIncrementContainer, presetSellPriceIncrementInfoButton,
          presetSellPriceIncrementLabel, presetSellPriceIncrementPercentage,
          presetSellPriceIncrementTextField, priceProtectionCheckBox, priceProtectionContainer,
          priceProtectionInfoButton, priceProtectionLabel, sellPriceIncrPerc1TextField,
          sellPriceIncrPerc2TextField, sellPriceIncrPerc3TextField, sellPriceIncrPerc4TextField,
          sellPriceIncrPerc5TextField, sellPriceIncrPercContainer, sellPriceIncrPercInfoButton,
          sellPriceIncrPercLabel, sellStopPriceIncrPerc1TextField, sellStopPriceIncrPerc2TextField,
          sellStopPriceIncrPerc3TextField, sellStopPriceIncrPerc4TextField,
          sellStopPriceIncrPerc5TextField, sellStopPriceIncrPercContainer, sellStopPriceIncrPercLabel,
          spotFeeValueContainer, spotFeeValueInfoButton, spotFeeValueLabel, spotFeeValuePercentage,
          spotFeeValueTextField, sub1IndCheckBox, sub1IndContainer, sub1IndLabel, sub2IndCheckBox,
          sub2IndContainer, sub2IndLabel, tradesParametersContainer, typeTabLayout);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // that int into the full package:type/entry name, so the message shows a readable view name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so callers of bind and of both
    // inflate overloads are not forced to catch it. The message ends with a name such as the
    // package followed by :id/typeTabLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
