/*
 * Gives typed access to the views that the fragment_trading_points layout marks with ids, so
 * callers use final fields instead of repeated lookups. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attach), then to bind(root), then to the private constructor.
 * Inflation always happens detached, and the root is added to the parent by hand only when asked.
 * bind resolves each id under the root and stops at the first absent one with a
 * NullPointerException naming it, so every view field in a returned binding is non-null. Fields,
 * constructor parameters, lookups and the final constructor call all follow one order: the
 * case-sensitive character order of the id names.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalvelio.forbittrex.R;

public final class FragmentTradingPointsBinding implements ViewBinding {
  /**
   * Private, unlike all the view fields below, and reachable only through getRoot. It is not
   * looked up by id. bind stores the very view it was given, cast to RelativeLayout, so the
   * layout's top element must be a RelativeLayout or that cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First field in the shared character order, so its lookup runs first in bind. If closeButton
   * and any later view are both absent, the exception names closeButton. Because the field is
   * typed ImageView, the view carrying this id must be an ImageView or a subclass. Otherwise the
   * typed assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * The six ctme fields use the suffixes CompletedIcon, PointsValue, PrizeContainer, PrizeImage,
   * PrizeLabel and PrizeNameContainer, the same set as the tb and tbEp1 groups. In each of these
   * groups, Icon and Image are ImageView, Label and Value are TextView, PrizeContainer is
   * RelativeLayout and PrizeNameContainer is LinearLayout. Changing one of those element types in
   * the layout means changing the matching field type in each group.
   */
  @NonNull
  public final ImageView ctmeCompletedIcon;

  @NonNull
  public final TextView ctmePointsValue;

  @NonNull
  public final RelativeLayout ctmePrizeContainer;

  @NonNull
  public final ImageView ctmePrizeImage;

  @NonNull
  public final TextView ctmePrizeLabel;

  @NonNull
  public final LinearLayout ctmePrizeNameContainer;

  /**
   * Uses the suffixes CompletedIcon, Container, Image, Label, NameContainer and PointsValue, the
   * same set as earlyAccess. Container is a RelativeLayout and NameContainer a LinearLayout. A
   * layout that swaps those two element types makes bind fail with ClassCastException.
   */
  @NonNull
  public final ImageView customFeaturesSuggestionsCompletedIcon;

  @NonNull
  public final RelativeLayout customFeaturesSuggestionsContainer;

  @NonNull
  public final ImageView customFeaturesSuggestionsImage;

  @NonNull
  public final TextView customFeaturesSuggestionsLabel;

  @NonNull
  public final LinearLayout customFeaturesSuggestionsNameContainer;

  @NonNull
  public final TextView customFeaturesSuggestionsPointsValue;

  /**
   * Same six-suffix shape as customFeaturesSuggestions, and it sorts directly after that group.
   * Its lookups therefore run right after those ones, so a layout lacking both groups reports a
   * customFeaturesSuggestions id first.
   */
  @NonNull
  public final ImageView earlyAccessCompletedIcon;

  @NonNull
  public final RelativeLayout earlyAccessContainer;

  @NonNull
  public final ImageView earlyAccessImage;

  @NonNull
  public final TextView earlyAccessLabel;

  @NonNull
  public final LinearLayout earlyAccessNameContainer;

  @NonNull
  public final TextView earlyAccessPointsValue;

  /**
   * freeServices, giveaways, points and privileges each have a ContainerBody LinearLayout and a
   * ContainerHeader RelativeLayout. freeServices adds Desc, DetailContainer and Label. Body comes
   * before Header because "B" sorts before "H", not because of where the views sit in the layout.
   */
  @NonNull
  public final LinearLayout freeServicesContainerBody;

  @NonNull
  public final RelativeLayout freeServicesContainerHeader;

  @NonNull
  public final TextView freeServicesDesc;

  @NonNull
  public final LinearLayout freeServicesDetailContainer;

  @NonNull
  public final TextView freeServicesLabel;

  /**
   * giveaway1 through giveaway5 each have three fields: CompletedIcon (ImageView), PointsValue
   * (TextView) and PriceContainer (RelativeLayout). Each index uses distinct ids, so dropping any
   * one index from the layout makes bind throw, naming the lowest-sorting absent id.
   */
  @NonNull
  public final ImageView giveaway1CompletedIcon;

  @NonNull
  public final TextView giveaway1PointsValue;

  @NonNull
  public final RelativeLayout giveaway1PriceContainer;

  @NonNull
  public final ImageView giveaway2CompletedIcon;

  @NonNull
  public final TextView giveaway2PointsValue;

  @NonNull
  public final RelativeLayout giveaway2PriceContainer;

  @NonNull
  public final ImageView giveaway3CompletedIcon;

  @NonNull
  public final TextView giveaway3PointsValue;

  @NonNull
  public final RelativeLayout giveaway3PriceContainer;

  @NonNull
  public final ImageView giveaway4CompletedIcon;

  @NonNull
  public final TextView giveaway4PointsValue;

  @NonNull
  public final RelativeLayout giveaway4PriceContainer;

  @NonNull
  public final ImageView giveaway5CompletedIcon;

  @NonNull
  public final TextView giveaway5PointsValue;

  @NonNull
  public final RelativeLayout giveaway5PriceContainer;

  /**
   * giveawayUSDT1 through giveawayUSDT5 each add Label, Points and PriceImage. The LinearLayout
   * for the same index is declared further down as prizeUSDT1NameContainer to
   * prizeUSDT5NameContainer, so the views of one index are split across two places. These sort
   * after giveaway5 because the digits sort before "U".
   */
  @NonNull
  public final TextView giveawayUSDT1Label;

  @NonNull
  public final TextView giveawayUSDT1Points;

  @NonNull
  public final ImageView giveawayUSDT1PriceImage;

  @NonNull
  public final TextView giveawayUSDT2Label;

  @NonNull
  public final TextView giveawayUSDT2Points;

  @NonNull
  public final ImageView giveawayUSDT2PriceImage;

  @NonNull
  public final TextView giveawayUSDT3Label;

  @NonNull
  public final TextView giveawayUSDT3Points;

  @NonNull
  public final ImageView giveawayUSDT3PriceImage;

  @NonNull
  public final TextView giveawayUSDT4Label;

  @NonNull
  public final TextView giveawayUSDT4Points;

  @NonNull
  public final ImageView giveawayUSDT4PriceImage;

  @NonNull
  public final TextView giveawayUSDT5Label;

  @NonNull
  public final TextView giveawayUSDT5Points;

  @NonNull
  public final ImageView giveawayUSDT5PriceImage;

  /**
   * Sorts after giveawayUSDT5 because uppercase "U" precedes lowercase "s". Placing a new id in
   * the same case-sensitive position in the fields, parameters, assignments, lookups and
   * constructor call keeps the long positional argument list easy to check against the parameter
   * list.
   */
  @NonNull
  public final LinearLayout giveawaysContainerBody;

  @NonNull
  public final RelativeLayout giveawaysContainerHeader;

  @NonNull
  public final LinearLayout giveawaysDetailContainer;

  /**
   * Declared as plain View, so bind accepts any widget type under this id and fails only if the id
   * is absent.
   */
  @NonNull
  public final View headerSeparator;

  /**
   * Typed RelativeLayout, so a layout that makes headerView another ViewGroup type fails in bind
   * with ClassCastException rather than at first use.
   */
  @NonNull
  public final RelativeLayout headerView;

  /**
   * installTarget, openAppTarget, ptaFriendsTarget, specialTarget and surveysTarget share one
   * shape: Container (RelativeLayout), Title and Value (TextView). tradeTarget differs by using
   * PointsValue instead of Value, so code that treats these target rows uniformly has to handle
   * that one name separately.
   */
  @NonNull
  public final RelativeLayout installTargetContainer;

  @NonNull
  public final TextView installTargetTitle;

  @NonNull
  public final TextView installTargetValue;

  /**
   * A nested binding rather than a View. bind finds the view with id loadingView and wraps it with
   * LoadingViewLayout2Binding.bind, so anything that binding exposes is reached through this
   * field.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * monthPointsValue and totalPointsValue are both TextView, but alphabetical order puts their
   * lookups far apart. A layout lacking both reports monthPointsValue first.
   */
  @NonNull
  public final TextView monthPointsValue;

  /**
   * notAvailableText is a TextView and notAvailableView a RelativeLayout. bind resolves each of
   * them independently from the root, so bind does not depend on how the two are nested relative
   * to each other.
   */
  @NonNull
  public final TextView notAvailableText;

  @NonNull
  public final RelativeLayout notAvailableView;

  /**
   * Second of the Container/Title/Value target groups; each of its three ids is checked separately
   * in bind.
   */
  @NonNull
  public final RelativeLayout openAppTargetContainer;

  @NonNull
  public final TextView openAppTargetTitle;

  @NonNull
  public final TextView openAppTargetValue;

  /**
   * Besides ContainerBody and ContainerHeader, the points section has DetailContainer and
   * DetailViewContainer (both LinearLayout) and DetailTitle (TextView). Any of them being absent
   * stops bind.
   */
  @NonNull
  public final LinearLayout pointsContainerBody;

  @NonNull
  public final RelativeLayout pointsContainerHeader;

  @NonNull
  public final LinearLayout pointsDetailContainer;

  @NonNull
  public final TextView pointsDetailTitle;

  @NonNull
  public final LinearLayout pointsDetailViewContainer;

  /**
   * ScrollView, like rewardsExternalContainer. pointsIntroContainer and pointsIntroduction match
   * rewardsIntroContainer and rewardsIntroduction in type, field for field.
   */
  @NonNull
  public final ScrollView pointsExternalContainer;

  @NonNull
  public final RelativeLayout pointsIntroContainer;

  @NonNull
  public final TextView pointsIntroduction;

  /**
   * Follows the customFeaturesSuggestions shape except that Image and Label become AccessImage and
   * AccessLabel. Since "Access" sorts before "Completed", those two are declared and looked up
   * first in this group.
   */
  @NonNull
  public final ImageView prioritySupportAccessImage;

  @NonNull
  public final TextView prioritySupportAccessLabel;

  @NonNull
  public final ImageView prioritySupportCompletedIcon;

  @NonNull
  public final RelativeLayout prioritySupportContainer;

  @NonNull
  public final LinearLayout prioritySupportNameContainer;

  @NonNull
  public final TextView prioritySupportPointsValue;

  /**
   * privilegesContainer is a LinearLayout separate from privilegesContainerBody, and both are
   * resolved by id, so the layout must contain both. This section has no DetailContainer field,
   * unlike freeServices, giveaways and points.
   */
  @NonNull
  public final LinearLayout privilegesContainer;

  @NonNull
  public final LinearLayout privilegesContainerBody;

  @NonNull
  public final RelativeLayout privilegesContainerHeader;

  @NonNull
  public final TextView privilegesLabel;

  /**
   * These match giveawayUSDT1 to giveawayUSDT5 by number only. bind looks each one up from the
   * root, so nothing in this code ties a NameContainer to the Label of the same index.
   */
  @NonNull
  public final LinearLayout prizeUSDT1NameContainer;

  @NonNull
  public final LinearLayout prizeUSDT2NameContainer;

  @NonNull
  public final LinearLayout prizeUSDT3NameContainer;

  @NonNull
  public final LinearLayout prizeUSDT4NameContainer;

  @NonNull
  public final LinearLayout prizeUSDT5NameContainer;

  /**
   * Third Container/Title/Value target group, sorted between prizeUSDT5NameContainer and
   * rewardsExternalContainer.
   */
  @NonNull
  public final RelativeLayout ptaFriendsTargetContainer;

  @NonNull
  public final TextView ptaFriendsTargetTitle;

  @NonNull
  public final TextView ptaFriendsTargetValue;

  /**
   * ScrollView, like pointsExternalContainer. A layout that uses a different scrolling widget here
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final ScrollView rewardsExternalContainer;

  @NonNull
  public final RelativeLayout rewardsIntroContainer;

  @NonNull
  public final TextView rewardsIntroduction;

  /**
   * Fourth Container/Title/Value target group; all three ids are required.
   */
  @NonNull
  public final RelativeLayout specialTargetContainer;

  @NonNull
  public final TextView specialTargetTitle;

  @NonNull
  public final TextView specialTargetValue;

  /**
   * Fifth Container/Title/Value target group; its lookups run right after the specialTarget ones.
   */
  @NonNull
  public final RelativeLayout surveysTargetContainer;

  @NonNull
  public final TextView surveysTargetTitle;

  @NonNull
  public final TextView surveysTargetValue;

  /**
   * The tb group is split by the sort order. tbCompletedIcon comes before every tbEp1 field ("C"
   * before "E"), while tbPointsValue, tbPrizeContainer, tbPrizeImage, tbPrizeLabel and
   * tbPrizeNameContainer come after them ("P" after "E").
   */
  @NonNull
  public final ImageView tbCompletedIcon;

  /**
   * Same six suffixes as tb and ctme, placed between tbCompletedIcon and tbPointsValue.
   */
  @NonNull
  public final ImageView tbEp1CompletedIcon;

  @NonNull
  public final TextView tbEp1PointsValue;

  @NonNull
  public final RelativeLayout tbEp1PrizeContainer;

  @NonNull
  public final ImageView tbEp1PrizeImage;

  @NonNull
  public final TextView tbEp1PrizeLabel;

  @NonNull
  public final LinearLayout tbEp1PrizeNameContainer;

  @NonNull
  public final TextView tbPointsValue;

  @NonNull
  public final RelativeLayout tbPrizeContainer;

  @NonNull
  public final ImageView tbPrizeImage;

  @NonNull
  public final TextView tbPrizeLabel;

  @NonNull
  public final LinearLayout tbPrizeNameContainer;

  /**
   * titleLabel, closeButton, headerView and headerSeparator carry no section prefix; titleLabel is
   * a TextView.
   */
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView totalPointsValue;

  /**
   * Target group whose value field is tradeTargetPointsValue. Because "PointsValue" sorts before
   * "Title", the value is declared before the title here, the reverse of the other target groups.
   */
  @NonNull
  public final RelativeLayout tradeTargetContainer;

  @NonNull
  public final TextView tradeTargetPointsValue;

  @NonNull
  public final TextView tradeTargetTitle;

  /**
   * tradingPointsInfo is an ImageView and tradingPointsLabel a TextView; they sort after
   * tradeTarget because "trade" precedes "tradi".
   */
  @NonNull
  public final ImageView tradingPointsInfo;

  @NonNull
  public final TextView tradingPointsLabel;

  /**
   * Typed as the Material components TabLayout, so the view under this id must be that class or a
   * subclass. Any other tab widget makes bind throw ClassCastException.
   */
  @NonNull
  public final TabLayout typeTabLayout;

  /**
   * Last in the sort order because lowercase "u" follows every other first letter used in these
   * names. Its lookup is therefore the final check before bind constructs the object.
   */
  @NonNull
  public final TextView usdtGiveawaysLabel;

  /**
   * Private, so bind is the only way to get an instance. Parameters are positional, and many
   * neighbours share a type, such as runs of TextView or ImageView. Swapping two same-typed
   * arguments in the call from bind still compiles and silently puts the wrong view in a field.
   * The parameter list and that call follow the field order so they can be compared item by item.
   */
  private FragmentTradingPointsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView ctmeCompletedIcon, @NonNull TextView ctmePointsValue,
      @NonNull RelativeLayout ctmePrizeContainer, @NonNull ImageView ctmePrizeImage,
      @NonNull TextView ctmePrizeLabel, @NonNull LinearLayout ctmePrizeNameContainer,
      @NonNull ImageView customFeaturesSuggestionsCompletedIcon,
      @NonNull RelativeLayout customFeaturesSuggestionsContainer,
      @NonNull ImageView customFeaturesSuggestionsImage,
      @NonNull TextView customFeaturesSuggestionsLabel,
      @NonNull LinearLayout customFeaturesSuggestionsNameContainer,
      @NonNull TextView customFeaturesSuggestionsPointsValue,
      @NonNull ImageView earlyAccessCompletedIcon, @NonNull RelativeLayout earlyAccessContainer,
      @NonNull ImageView earlyAccessImage, @NonNull TextView earlyAccessLabel,
      @NonNull LinearLayout earlyAccessNameContainer, @NonNull TextView earlyAccessPointsValue,
      @NonNull LinearLayout freeServicesContainerBody,
      @NonNull RelativeLayout freeServicesContainerHeader, @NonNull TextView freeServicesDesc,
      @NonNull LinearLayout freeServicesDetailContainer, @NonNull TextView freeServicesLabel,
      @NonNull ImageView giveaway1CompletedIcon, @NonNull TextView giveaway1PointsValue,
      @NonNull RelativeLayout giveaway1PriceContainer, @NonNull ImageView giveaway2CompletedIcon,
      @NonNull TextView giveaway2PointsValue, @NonNull RelativeLayout giveaway2PriceContainer,
      @NonNull ImageView giveaway3CompletedIcon, @NonNull TextView giveaway3PointsValue,
      @NonNull RelativeLayout giveaway3PriceContainer, @NonNull ImageView giveaway4CompletedIcon,
      @NonNull TextView giveaway4PointsValue, @NonNull RelativeLayout giveaway4PriceContainer,
      @NonNull ImageView giveaway5CompletedIcon, @NonNull TextView giveaway5PointsValue,
      @NonNull RelativeLayout giveaway5PriceContainer, @NonNull TextView giveawayUSDT1Label,
      @NonNull TextView giveawayUSDT1Points, @NonNull ImageView giveawayUSDT1PriceImage,
      @NonNull TextView giveawayUSDT2Label, @NonNull TextView giveawayUSDT2Points,
      @NonNull ImageView giveawayUSDT2PriceImage, @NonNull TextView giveawayUSDT3Label,
      @NonNull TextView giveawayUSDT3Points, @NonNull ImageView giveawayUSDT3PriceImage,
      @NonNull TextView giveawayUSDT4Label, @NonNull TextView giveawayUSDT4Points,
      @NonNull ImageView giveawayUSDT4PriceImage, @NonNull TextView giveawayUSDT5Label,
      @NonNull TextView giveawayUSDT5Points, @NonNull ImageView giveawayUSDT5PriceImage,
      @NonNull LinearLayout giveawaysContainerBody,
      @NonNull RelativeLayout giveawaysContainerHeader,
      @NonNull LinearLayout giveawaysDetailContainer, @NonNull View headerSeparator,
      @NonNull RelativeLayout headerView, @NonNull RelativeLayout installTargetContainer,
      @NonNull TextView installTargetTitle, @NonNull TextView installTargetValue,
      @NonNull LoadingViewLayout2Binding loadingView, @NonNull TextView monthPointsValue,
      @NonNull TextView notAvailableText, @NonNull RelativeLayout notAvailableView,
      @NonNull RelativeLayout openAppTargetContainer, @NonNull TextView openAppTargetTitle,
      @NonNull TextView openAppTargetValue, @NonNull LinearLayout pointsContainerBody,
      @NonNull RelativeLayout pointsContainerHeader, @NonNull LinearLayout pointsDetailContainer,
      @NonNull TextView pointsDetailTitle, @NonNull LinearLayout pointsDetailViewContainer,
      @NonNull ScrollView pointsExternalContainer, @NonNull RelativeLayout pointsIntroContainer,
      @NonNull TextView pointsIntroduction, @NonNull ImageView prioritySupportAccessImage,
      @NonNull TextView prioritySupportAccessLabel,
      @NonNull ImageView prioritySupportCompletedIcon,
      @NonNull RelativeLayout prioritySupportContainer,
      @NonNull LinearLayout prioritySupportNameContainer,
      @NonNull TextView prioritySupportPointsValue, @NonNull LinearLayout privilegesContainer,
      @NonNull LinearLayout privilegesContainerBody,
      @NonNull RelativeLayout privilegesContainerHeader, @NonNull TextView privilegesLabel,
      @NonNull LinearLayout prizeUSDT1NameContainer, @NonNull LinearLayout prizeUSDT2NameContainer,
      @NonNull LinearLayout prizeUSDT3NameContainer, @NonNull LinearLayout prizeUSDT4NameContainer,
      @NonNull LinearLayout prizeUSDT5NameContainer,
      @NonNull RelativeLayout ptaFriendsTargetContainer, @NonNull TextView ptaFriendsTargetTitle,
      @NonNull TextView ptaFriendsTargetValue, @NonNull ScrollView rewardsExternalContainer,
      @NonNull RelativeLayout rewardsIntroContainer, @NonNull TextView rewardsIntroduction,
      @NonNull RelativeLayout specialTargetContainer, @NonNull TextView specialTargetTitle,
      @NonNull TextView specialTargetValue, @NonNull RelativeLayout surveysTargetContainer,
      @NonNull TextView surveysTargetTitle, @NonNull TextView surveysTargetValue,
      @NonNull ImageView tbCompletedIcon, @NonNull ImageView tbEp1CompletedIcon,
      @NonNull TextView tbEp1PointsValue, @NonNull RelativeLayout tbEp1PrizeContainer,
      @NonNull ImageView tbEp1PrizeImage, @NonNull TextView tbEp1PrizeLabel,
      @NonNull LinearLayout tbEp1PrizeNameContainer, @NonNull TextView tbPointsValue,
      @NonNull RelativeLayout tbPrizeContainer, @NonNull ImageView tbPrizeImage,
      @NonNull TextView tbPrizeLabel, @NonNull LinearLayout tbPrizeNameContainer,
      @NonNull TextView titleLabel, @NonNull TextView totalPointsValue,
      @NonNull RelativeLayout tradeTargetContainer, @NonNull TextView tradeTargetPointsValue,
      @NonNull TextView tradeTargetTitle, @NonNull ImageView tradingPointsInfo,
      @NonNull TextView tradingPointsLabel, @NonNull TabLayout typeTabLayout,
      @NonNull TextView usdtGiveawaysLabel) {
    // Plain reference copies with no null checks. The @NonNull promise on the fields rests on bind
    // having rejected each null lookup before calling here.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ctmeCompletedIcon = ctmeCompletedIcon;
    this.ctmePointsValue = ctmePointsValue;
    this.ctmePrizeContainer = ctmePrizeContainer;
    this.ctmePrizeImage = ctmePrizeImage;
    this.ctmePrizeLabel = ctmePrizeLabel;
    this.ctmePrizeNameContainer = ctmePrizeNameContainer;
    this.customFeaturesSuggestionsCompletedIcon = customFeaturesSuggestionsCompletedIcon;
    this.customFeaturesSuggestionsContainer = customFeaturesSuggestionsContainer;
    this.customFeaturesSuggestionsImage = customFeaturesSuggestionsImage;
    this.customFeaturesSuggestionsLabel = customFeaturesSuggestionsLabel;
    this.customFeaturesSuggestionsNameContainer = customFeaturesSuggestionsNameContainer;
    this.customFeaturesSuggestionsPointsValue = customFeaturesSuggestionsPointsValue;
    this.earlyAccessCompletedIcon = earlyAccessCompletedIcon;
    this.earlyAccessContainer = earlyAccessContainer;
    this.earlyAccessImage = earlyAccessImage;
    this.earlyAccessLabel = earlyAccessLabel;
    this.earlyAccessNameContainer = earlyAccessNameContainer;
    this.earlyAccessPointsValue = earlyAccessPointsValue;
    this.freeServicesContainerBody = freeServicesContainerBody;
    this.freeServicesContainerHeader = freeServicesContainerHeader;
    this.freeServicesDesc = freeServicesDesc;
    this.freeServicesDetailContainer = freeServicesDetailContainer;
    this.freeServicesLabel = freeServicesLabel;
    this.giveaway1CompletedIcon = giveaway1CompletedIcon;
    this.giveaway1PointsValue = giveaway1PointsValue;
    this.giveaway1PriceContainer = giveaway1PriceContainer;
    this.giveaway2CompletedIcon = giveaway2CompletedIcon;
    this.giveaway2PointsValue = giveaway2PointsValue;
    this.giveaway2PriceContainer = giveaway2PriceContainer;
    this.giveaway3CompletedIcon = giveaway3CompletedIcon;
    this.giveaway3PointsValue = giveaway3PointsValue;
    this.giveaway3PriceContainer = giveaway3PriceContainer;
    this.giveaway4CompletedIcon = giveaway4CompletedIcon;
    this.giveaway4PointsValue = giveaway4PointsValue;
    this.giveaway4PriceContainer = giveaway4PriceContainer;
    this.giveaway5CompletedIcon = giveaway5CompletedIcon;
    this.giveaway5PointsValue = giveaway5PointsValue;
    this.giveaway5PriceContainer = giveaway5PriceContainer;
    this.giveawayUSDT1Label = giveawayUSDT1Label;
    this.giveawayUSDT1Points = giveawayUSDT1Points;
    this.giveawayUSDT1PriceImage = giveawayUSDT1PriceImage;
    this.giveawayUSDT2Label = giveawayUSDT2Label;
    this.giveawayUSDT2Points = giveawayUSDT2Points;
    this.giveawayUSDT2PriceImage = giveawayUSDT2PriceImage;
    this.giveawayUSDT3Label = giveawayUSDT3Label;
    this.giveawayUSDT3Points = giveawayUSDT3Points;
    this.giveawayUSDT3PriceImage = giveawayUSDT3PriceImage;
    this.giveawayUSDT4Label = giveawayUSDT4Label;
    this.giveawayUSDT4Points = giveawayUSDT4Points;
    this.giveawayUSDT4PriceImage = giveawayUSDT4PriceImage;
    this.giveawayUSDT5Label = giveawayUSDT5Label;
    this.giveawayUSDT5Points = giveawayUSDT5Points;
    this.giveawayUSDT5PriceImage = giveawayUSDT5PriceImage;
    this.giveawaysContainerBody = giveawaysContainerBody;
    this.giveawaysContainerHeader = giveawaysContainerHeader;
    this.giveawaysDetailContainer = giveawaysDetailContainer;
    this.headerSeparator = headerSeparator;
    this.headerView = headerView;
    this.installTargetContainer = installTargetContainer;
    this.installTargetTitle = installTargetTitle;
    this.installTargetValue = installTargetValue;
    // Stores the wrapper built by LoadingViewLayout2Binding.bind, not the raw view found under
    // R.id.loadingView.
    this.loadingView = loadingView;
    this.monthPointsValue = monthPointsValue;
    this.notAvailableText = notAvailableText;
    this.notAvailableView = notAvailableView;
    this.openAppTargetContainer = openAppTargetContainer;
    this.openAppTargetTitle = openAppTargetTitle;
    this.openAppTargetValue = openAppTargetValue;
    this.pointsContainerBody = pointsContainerBody;
    this.pointsContainerHeader = pointsContainerHeader;
    this.pointsDetailContainer = pointsDetailContainer;
    this.pointsDetailTitle = pointsDetailTitle;
    this.pointsDetailViewContainer = pointsDetailViewContainer;
    this.pointsExternalContainer = pointsExternalContainer;
    this.pointsIntroContainer = pointsIntroContainer;
    this.pointsIntroduction = pointsIntroduction;
    this.prioritySupportAccessImage = prioritySupportAccessImage;
    this.prioritySupportAccessLabel = prioritySupportAccessLabel;
    this.prioritySupportCompletedIcon = prioritySupportCompletedIcon;
    this.prioritySupportContainer = prioritySupportContainer;
    this.prioritySupportNameContainer = prioritySupportNameContainer;
    this.prioritySupportPointsValue = prioritySupportPointsValue;
    this.privilegesContainer = privilegesContainer;
    this.privilegesContainerBody = privilegesContainerBody;
    this.privilegesContainerHeader = privilegesContainerHeader;
    this.privilegesLabel = privilegesLabel;
    this.prizeUSDT1NameContainer = prizeUSDT1NameContainer;
    this.prizeUSDT2NameContainer = prizeUSDT2NameContainer;
    this.prizeUSDT3NameContainer = prizeUSDT3NameContainer;
    this.prizeUSDT4NameContainer = prizeUSDT4NameContainer;
    this.prizeUSDT5NameContainer = prizeUSDT5NameContainer;
    this.ptaFriendsTargetContainer = ptaFriendsTargetContainer;
    this.ptaFriendsTargetTitle = ptaFriendsTargetTitle;
    this.ptaFriendsTargetValue = ptaFriendsTargetValue;
    this.rewardsExternalContainer = rewardsExternalContainer;
    this.rewardsIntroContainer = rewardsIntroContainer;
    this.rewardsIntroduction = rewardsIntroduction;
    this.specialTargetContainer = specialTargetContainer;
    this.specialTargetTitle = specialTargetTitle;
    this.specialTargetValue = specialTargetValue;
    this.surveysTargetContainer = surveysTargetContainer;
    this.surveysTargetTitle = surveysTargetTitle;
    this.surveysTargetValue = surveysTargetValue;
    this.tbCompletedIcon = tbCompletedIcon;
    this.tbEp1CompletedIcon = tbEp1CompletedIcon;
    this.tbEp1PointsValue = tbEp1PointsValue;
    this.tbEp1PrizeContainer = tbEp1PrizeContainer;
    this.tbEp1PrizeImage = tbEp1PrizeImage;
    this.tbEp1PrizeLabel = tbEp1PrizeLabel;
    this.tbEp1PrizeNameContainer = tbEp1PrizeNameContainer;
    this.tbPointsValue = tbPointsValue;
    this.tbPrizeContainer = tbPrizeContainer;
    this.tbPrizeImage = tbPrizeImage;
    this.tbPrizeLabel = tbPrizeLabel;
    this.tbPrizeNameContainer = tbPrizeNameContainer;
    this.titleLabel = titleLabel;
    this.totalPointsValue = totalPointsValue;
    this.tradeTargetContainer = tradeTargetContainer;
    this.tradeTargetPointsValue = tradeTargetPointsValue;
    this.tradeTargetTitle = tradeTargetTitle;
    this.tradingPointsInfo = tradingPointsInfo;
    this.tradingPointsLabel = tradingPointsLabel;
    this.typeTabLayout = typeTabLayout;
    this.usdtGiveawaysLabel = usdtGiveawaysLabel;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, which Java allows for an
   * overriding method. It returns the exact view bind received, so identity checks against the
   * inflated root hold.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * ViewGroup from which to build layout parameters, so the root element's layout_ attributes do
   * not become LayoutParams. Whoever attaches the root later supplies them.
   */
  @NonNull
  public static FragmentTradingPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build the root's LayoutParams even though
   * inflation itself never attaches. attachToParent true requires a non-null parent. With null,
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentTradingPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here. With true, LayoutInflater would return the parent instead
    // of the layout's root, and bind would then run its lookups and its final RelativeLayout cast
    // against the wrong view.
    View root = inflater.inflate(R.layout.fragment_trading_points, parent, false);
    // Adding happens before bind. If bind then throws because a required view is absent, the root
    // has already been placed in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in a fixed sequence and builds the binding only if
   * every lookup succeeds. It works on any view whose subtree holds these ids, not only one
   * produced by inflate, so a caller holding an already inflated root can call it directly. The
   * root must still be a RelativeLayout for the final cast.
   */
  @NonNull
  public static FragmentTradingPointsBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id", so the first missing view is reported below.
    int id;
    // Labeled block: each "break missingId" leaves the block at once, skipping the remaining
    // lookups and the return, and continues at the error path after the block. The label has the
    // same spelling as the String local declared later, which Java permits because labels and
    // variables live in separate namespaces.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first match it finds. It is generic in its return type, so the cast to ImageView
      // happens at this assignment. A view of an unrelated type under this id throws
      // ClassCastException here and never reaches the null check.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this id. id still holds R.id.closeButton, so the error
      // path can name it.
      if (closeButton == null) {
        break missingId;
      }

      // Worked example: if closeButton is found but ctmeCompletedIcon is not, id equals
      // R.id.ctmeCompletedIcon when the break fires, and the message names ctmeCompletedIcon. No
      // later id is examined, so further absent views stay unreported until this one is restored.
      id = R.id.ctmeCompletedIcon;
      ImageView ctmeCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctmeCompletedIcon == null) {
        break missingId;
      }

      id = R.id.ctmePointsValue;
      TextView ctmePointsValue = ViewBindings.findChildViewById(rootView, id);
      if (ctmePointsValue == null) {
        break missingId;
      }

      id = R.id.ctmePrizeContainer;
      RelativeLayout ctmePrizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctmePrizeContainer == null) {
        break missingId;
      }

      id = R.id.ctmePrizeImage;
      ImageView ctmePrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (ctmePrizeImage == null) {
        break missingId;
      }

      id = R.id.ctmePrizeLabel;
      TextView ctmePrizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ctmePrizeLabel == null) {
        break missingId;
      }

      id = R.id.ctmePrizeNameContainer;
      LinearLayout ctmePrizeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctmePrizeNameContainer == null) {
        break missingId;
      }

      // The customFeaturesSuggestions lookups run one after another. Each is its own search from
      // the root, so the layout may arrange these views in any nesting under it.
      id = R.id.customFeaturesSuggestionsCompletedIcon;
      ImageView customFeaturesSuggestionsCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (customFeaturesSuggestionsCompletedIcon == null) {
        break missingId;
      }

      id = R.id.customFeaturesSuggestionsContainer;
      RelativeLayout customFeaturesSuggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFeaturesSuggestionsContainer == null) {
        break missingId;
      }

      id = R.id.customFeaturesSuggestionsImage;
      ImageView customFeaturesSuggestionsImage = ViewBindings.findChildViewById(rootView, id);
      if (customFeaturesSuggestionsImage == null) {
        break missingId;
      }

      id = R.id.customFeaturesSuggestionsLabel;
      TextView customFeaturesSuggestionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (customFeaturesSuggestionsLabel == null) {
        break missingId;
      }

      id = R.id.customFeaturesSuggestionsNameContainer;
      LinearLayout customFeaturesSuggestionsNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (customFeaturesSuggestionsNameContainer == null) {
        break missingId;
      }

      id = R.id.customFeaturesSuggestionsPointsValue;
      TextView customFeaturesSuggestionsPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (customFeaturesSuggestionsPointsValue == null) {
        break missingId;
      }

      id = R.id.earlyAccessCompletedIcon;
      ImageView earlyAccessCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (earlyAccessCompletedIcon == null) {
        break missingId;
      }

      id = R.id.earlyAccessContainer;
      RelativeLayout earlyAccessContainer = ViewBindings.findChildViewById(rootView, id);
      if (earlyAccessContainer == null) {
        break missingId;
      }

      id = R.id.earlyAccessImage;
      ImageView earlyAccessImage = ViewBindings.findChildViewById(rootView, id);
      if (earlyAccessImage == null) {
        break missingId;
      }

      id = R.id.earlyAccessLabel;
      TextView earlyAccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (earlyAccessLabel == null) {
        break missingId;
      }

      id = R.id.earlyAccessNameContainer;
      LinearLayout earlyAccessNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (earlyAccessNameContainer == null) {
        break missingId;
      }

      id = R.id.earlyAccessPointsValue;
      TextView earlyAccessPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (earlyAccessPointsValue == null) {
        break missingId;
      }

      // Each lookup walks the subtree again from the root, so the work in bind grows with both the
      // number of ids and the size of the view tree. It is paid once per bind call, and afterwards
      // the fields give direct access.
      id = R.id.freeServicesContainerBody;
      LinearLayout freeServicesContainerBody = ViewBindings.findChildViewById(rootView, id);
      if (freeServicesContainerBody == null) {
        break missingId;
      }

      id = R.id.freeServicesContainerHeader;
      RelativeLayout freeServicesContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (freeServicesContainerHeader == null) {
        break missingId;
      }

      id = R.id.freeServicesDesc;
      TextView freeServicesDesc = ViewBindings.findChildViewById(rootView, id);
      if (freeServicesDesc == null) {
        break missingId;
      }

      id = R.id.freeServicesDetailContainer;
      LinearLayout freeServicesDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeServicesDetailContainer == null) {
        break missingId;
      }

      id = R.id.freeServicesLabel;
      TextView freeServicesLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeServicesLabel == null) {
        break missingId;
      }

      // The giveaway1 to giveaway5 lookups repeat one three-step pattern per index. bind checks
      // only presence and type, so a field resolved with another index's id of the same type would
      // still succeed without any error.
      id = R.id.giveaway1CompletedIcon;
      ImageView giveaway1CompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (giveaway1CompletedIcon == null) {
        break missingId;
      }

      id = R.id.giveaway1PointsValue;
      TextView giveaway1PointsValue = ViewBindings.findChildViewById(rootView, id);
      if (giveaway1PointsValue == null) {
        break missingId;
      }

      id = R.id.giveaway1PriceContainer;
      RelativeLayout giveaway1PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveaway1PriceContainer == null) {
        break missingId;
      }

      id = R.id.giveaway2CompletedIcon;
      ImageView giveaway2CompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (giveaway2CompletedIcon == null) {
        break missingId;
      }

      id = R.id.giveaway2PointsValue;
      TextView giveaway2PointsValue = ViewBindings.findChildViewById(rootView, id);
      if (giveaway2PointsValue == null) {
        break missingId;
      }

      id = R.id.giveaway2PriceContainer;
      RelativeLayout giveaway2PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveaway2PriceContainer == null) {
        break missingId;
      }

      id = R.id.giveaway3CompletedIcon;
      ImageView giveaway3CompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (giveaway3CompletedIcon == null) {
        break missingId;
      }

      id = R.id.giveaway3PointsValue;
      TextView giveaway3PointsValue = ViewBindings.findChildViewById(rootView, id);
      if (giveaway3PointsValue == null) {
        break missingId;
      }

      id = R.id.giveaway3PriceContainer;
      RelativeLayout giveaway3PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveaway3PriceContainer == null) {
        break missingId;
      }

      id = R.id.giveaway4CompletedIcon;
      ImageView giveaway4CompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (giveaway4CompletedIcon == null) {
        break missingId;
      }

      id = R.id.giveaway4PointsValue;
      TextView giveaway4PointsValue = ViewBindings.findChildViewById(rootView, id);
      if (giveaway4PointsValue == null) {
        break missingId;
      }

      id = R.id.giveaway4PriceContainer;
      RelativeLayout giveaway4PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveaway4PriceContainer == null) {
        break missingId;
      }

      id = R.id.giveaway5CompletedIcon;
      ImageView giveaway5CompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (giveaway5CompletedIcon == null) {
        break missingId;
      }

      id = R.id.giveaway5PointsValue;
      TextView giveaway5PointsValue = ViewBindings.findChildViewById(rootView, id);
      if (giveaway5PointsValue == null) {
        break missingId;
      }

      id = R.id.giveaway5PriceContainer;
      RelativeLayout giveaway5PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveaway5PriceContainer == null) {
        break missingId;
      }

      // The giveawayUSDT lookups interleave Label, Points and PriceImage per index in the same
      // order as the fields. A gap at index 3 is reported only after indices 1 and 2 have passed.
      id = R.id.giveawayUSDT1Label;
      TextView giveawayUSDT1Label = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT1Label == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT1Points;
      TextView giveawayUSDT1Points = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT1Points == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT1PriceImage;
      ImageView giveawayUSDT1PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT1PriceImage == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT2Label;
      TextView giveawayUSDT2Label = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT2Label == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT2Points;
      TextView giveawayUSDT2Points = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT2Points == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT2PriceImage;
      ImageView giveawayUSDT2PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT2PriceImage == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT3Label;
      TextView giveawayUSDT3Label = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT3Label == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT3Points;
      TextView giveawayUSDT3Points = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT3Points == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT3PriceImage;
      ImageView giveawayUSDT3PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT3PriceImage == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT4Label;
      TextView giveawayUSDT4Label = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT4Label == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT4Points;
      TextView giveawayUSDT4Points = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT4Points == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT4PriceImage;
      ImageView giveawayUSDT4PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT4PriceImage == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT5Label;
      TextView giveawayUSDT5Label = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT5Label == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT5Points;
      TextView giveawayUSDT5Points = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT5Points == null) {
        break missingId;
      }

      id = R.id.giveawayUSDT5PriceImage;
      ImageView giveawayUSDT5PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (giveawayUSDT5PriceImage == null) {
        break missingId;
      }

      // Checked after all giveawayUSDT ids, matching the case-sensitive order of the field list.
      id = R.id.giveawaysContainerBody;
      LinearLayout giveawaysContainerBody = ViewBindings.findChildViewById(rootView, id);
      if (giveawaysContainerBody == null) {
        break missingId;
      }

      id = R.id.giveawaysContainerHeader;
      RelativeLayout giveawaysContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (giveawaysContainerHeader == null) {
        break missingId;
      }

      id = R.id.giveawaysDetailContainer;
      LinearLayout giveawaysDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveawaysDetailContainer == null) {
        break missingId;
      }

      // Assigned to View, so this lookup can fail only by returning null; any widget type carrying
      // this id passes.
      id = R.id.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.installTargetContainer;
      RelativeLayout installTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (installTargetContainer == null) {
        break missingId;
      }

      id = R.id.installTargetTitle;
      TextView installTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (installTargetTitle == null) {
        break missingId;
      }

      id = R.id.installTargetValue;
      TextView installTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (installTargetValue == null) {
        break missingId;
      }

      // id is set before the lookup, as for every other view, so a layout lacking loadingView is
      // reported under this name.
      id = R.id.loadingView;
      // Fetched as a plain View because it is only handed to the nested binding below; any widget
      // type passes this step.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null here. Its result
      // goes to the constructor in the loadingView position. Nothing in this method inspects that
      // result, and id still holds R.id.loadingView while it runs.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // Lookups resume here and continue only if the nested binding call returned normally.
      id = R.id.monthPointsValue;
      TextView monthPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (monthPointsValue == null) {
        break missingId;
      }

      id = R.id.notAvailableText;
      TextView notAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableText == null) {
        break missingId;
      }

      id = R.id.notAvailableView;
      RelativeLayout notAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableView == null) {
        break missingId;
      }

      id = R.id.openAppTargetContainer;
      RelativeLayout openAppTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (openAppTargetContainer == null) {
        break missingId;
      }

      id = R.id.openAppTargetTitle;
      TextView openAppTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (openAppTargetTitle == null) {
        break missingId;
      }

      id = R.id.openAppTargetValue;
      TextView openAppTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (openAppTargetValue == null) {
        break missingId;
      }

      id = R.id.pointsContainerBody;
      LinearLayout pointsContainerBody = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainerBody == null) {
        break missingId;
      }

      id = R.id.pointsContainerHeader;
      RelativeLayout pointsContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainerHeader == null) {
        break missingId;
      }

      id = R.id.pointsDetailContainer;
      LinearLayout pointsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailContainer == null) {
        break missingId;
      }

      id = R.id.pointsDetailTitle;
      TextView pointsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailTitle == null) {
        break missingId;
      }

      id = R.id.pointsDetailViewContainer;
      LinearLayout pointsDetailViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailViewContainer == null) {
        break missingId;
      }

      // This lookup and the one for rewardsExternalContainer require a ScrollView or a subclass.
      // For example, a NestedScrollView extends FrameLayout rather than ScrollView, so it would
      // throw ClassCastException.
      id = R.id.pointsExternalContainer;
      ScrollView pointsExternalContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsExternalContainer == null) {
        break missingId;
      }

      id = R.id.pointsIntroContainer;
      RelativeLayout pointsIntroContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsIntroContainer == null) {
        break missingId;
      }

      id = R.id.pointsIntroduction;
      TextView pointsIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (pointsIntroduction == null) {
        break missingId;
      }

      id = R.id.prioritySupportAccessImage;
      ImageView prioritySupportAccessImage = ViewBindings.findChildViewById(rootView, id);
      if (prioritySupportAccessImage == null) {
        break missingId;
      }

      id = R.id.prioritySupportAccessLabel;
      TextView prioritySupportAccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (prioritySupportAccessLabel == null) {
        break missingId;
      }

      id = R.id.prioritySupportCompletedIcon;
      ImageView prioritySupportCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (prioritySupportCompletedIcon == null) {
        break missingId;
      }

      id = R.id.prioritySupportContainer;
      RelativeLayout prioritySupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (prioritySupportContainer == null) {
        break missingId;
      }

      id = R.id.prioritySupportNameContainer;
      LinearLayout prioritySupportNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prioritySupportNameContainer == null) {
        break missingId;
      }

      id = R.id.prioritySupportPointsValue;
      TextView prioritySupportPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (prioritySupportPointsValue == null) {
        break missingId;
      }

      // A LinearLayout, resolved separately from privilegesContainerBody even if one sits inside
      // the other in the layout.
      id = R.id.privilegesContainer;
      LinearLayout privilegesContainer = ViewBindings.findChildViewById(rootView, id);
      if (privilegesContainer == null) {
        break missingId;
      }

      id = R.id.privilegesContainerBody;
      LinearLayout privilegesContainerBody = ViewBindings.findChildViewById(rootView, id);
      if (privilegesContainerBody == null) {
        break missingId;
      }

      id = R.id.privilegesContainerHeader;
      RelativeLayout privilegesContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (privilegesContainerHeader == null) {
        break missingId;
      }

      id = R.id.privilegesLabel;
      TextView privilegesLabel = ViewBindings.findChildViewById(rootView, id);
      if (privilegesLabel == null) {
        break missingId;
      }

      // The five prizeUSDT lookups run long after the giveawayUSDT ones. If a giveawayUSDT view
      // and a prizeUSDT view are both absent, the giveawayUSDT id is the one reported.
      id = R.id.prizeUSDT1NameContainer;
      LinearLayout prizeUSDT1NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT1NameContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT2NameContainer;
      LinearLayout prizeUSDT2NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT2NameContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT3NameContainer;
      LinearLayout prizeUSDT3NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT3NameContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT4NameContainer;
      LinearLayout prizeUSDT4NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT4NameContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT5NameContainer;
      LinearLayout prizeUSDT5NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT5NameContainer == null) {
        break missingId;
      }

      id = R.id.ptaFriendsTargetContainer;
      RelativeLayout ptaFriendsTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (ptaFriendsTargetContainer == null) {
        break missingId;
      }

      id = R.id.ptaFriendsTargetTitle;
      TextView ptaFriendsTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (ptaFriendsTargetTitle == null) {
        break missingId;
      }

      id = R.id.ptaFriendsTargetValue;
      TextView ptaFriendsTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (ptaFriendsTargetValue == null) {
        break missingId;
      }

      id = R.id.rewardsExternalContainer;
      ScrollView rewardsExternalContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsExternalContainer == null) {
        break missingId;
      }

      id = R.id.rewardsIntroContainer;
      RelativeLayout rewardsIntroContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIntroContainer == null) {
        break missingId;
      }

      id = R.id.rewardsIntroduction;
      TextView rewardsIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rewardsIntroduction == null) {
        break missingId;
      }

      id = R.id.specialTargetContainer;
      RelativeLayout specialTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialTargetContainer == null) {
        break missingId;
      }

      id = R.id.specialTargetTitle;
      TextView specialTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialTargetTitle == null) {
        break missingId;
      }

      id = R.id.specialTargetValue;
      TextView specialTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (specialTargetValue == null) {
        break missingId;
      }

      id = R.id.surveysTargetContainer;
      RelativeLayout surveysTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveysTargetContainer == null) {
        break missingId;
      }

      id = R.id.surveysTargetTitle;
      TextView surveysTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveysTargetTitle == null) {
        break missingId;
      }

      id = R.id.surveysTargetValue;
      TextView surveysTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (surveysTargetValue == null) {
        break missingId;
      }

      // tbCompletedIcon is checked before any tbEp1 id, and the other tb ids after them, following
      // the field order. The lookups for the tb group are therefore not contiguous.
      id = R.id.tbCompletedIcon;
      ImageView tbCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tbCompletedIcon == null) {
        break missingId;
      }

      id = R.id.tbEp1CompletedIcon;
      ImageView tbEp1CompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tbEp1CompletedIcon == null) {
        break missingId;
      }

      id = R.id.tbEp1PointsValue;
      TextView tbEp1PointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tbEp1PointsValue == null) {
        break missingId;
      }

      id = R.id.tbEp1PrizeContainer;
      RelativeLayout tbEp1PrizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbEp1PrizeContainer == null) {
        break missingId;
      }

      id = R.id.tbEp1PrizeImage;
      ImageView tbEp1PrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (tbEp1PrizeImage == null) {
        break missingId;
      }

      id = R.id.tbEp1PrizeLabel;
      TextView tbEp1PrizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tbEp1PrizeLabel == null) {
        break missingId;
      }

      id = R.id.tbEp1PrizeNameContainer;
      LinearLayout tbEp1PrizeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbEp1PrizeNameContainer == null) {
        break missingId;
      }

      id = R.id.tbPointsValue;
      TextView tbPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tbPointsValue == null) {
        break missingId;
      }

      id = R.id.tbPrizeContainer;
      RelativeLayout tbPrizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbPrizeContainer == null) {
        break missingId;
      }

      id = R.id.tbPrizeImage;
      ImageView tbPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (tbPrizeImage == null) {
        break missingId;
      }

      id = R.id.tbPrizeLabel;
      TextView tbPrizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tbPrizeLabel == null) {
        break missingId;
      }

      id = R.id.tbPrizeNameContainer;
      LinearLayout tbPrizeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tbPrizeNameContainer == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.totalPointsValue;
      TextView totalPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (totalPointsValue == null) {
        break missingId;
      }

      id = R.id.tradeTargetContainer;
      RelativeLayout tradeTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeTargetContainer == null) {
        break missingId;
      }

      id = R.id.tradeTargetPointsValue;
      TextView tradeTargetPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tradeTargetPointsValue == null) {
        break missingId;
      }

      id = R.id.tradeTargetTitle;
      TextView tradeTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradeTargetTitle == null) {
        break missingId;
      }

      id = R.id.tradingPointsInfo;
      ImageView tradingPointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsInfo == null) {
        break missingId;
      }

      id = R.id.tradingPointsLabel;
      TextView tradingPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradingPointsLabel == null) {
        break missingId;
      }

      // A subclass of TabLayout under this id also passes, since the assignment only requires the
      // declared type.
      id = R.id.typeTabLayout;
      TabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // Final check. Reaching the return below means every id in this method resolved to a
      // non-null view of its declared type.
      id = R.id.usdtGiveawaysLabel;
      TextView usdtGiveawaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (usdtGiveawaysLabel == null) {
        break missingId;
      }

      // The cast succeeds only if the view passed to bind is a RelativeLayout. It is evaluated
      // after all lookups, so a root of another type with every id present throws
      // ClassCastException here, while one lacking an id throws the missing-view exception first.
      // Arguments follow the constructor's parameter order, with binding_loadingView in the
      // loadingView position.
      return new FragmentTradingPointsBinding((RelativeLayout) rootView, closeButton,
          ctmeCompletedIcon, ctmePointsValue, ctmePrizeContainer, ctmePrizeImage, ctmePrizeLabel,
          ctmePrizeNameContainer, customFeaturesSuggestionsCompletedIcon,
          customFeaturesSuggestionsContainer, customFeaturesSuggestionsImage,
          customFeaturesSuggestionsLabel, customFeaturesSuggestionsNameContainer,
          customFeaturesSuggestionsPointsValue, earlyAccessCompletedIcon, earlyAccessContainer,
          earlyAccessImage, earlyAccessLabel, earlyAccessNameContainer, earlyAccessPointsValue,
          freeServicesContainerBody, freeServicesContainerHeader, freeServicesDesc,
          freeServicesDetailContainer, freeServicesLabel, giveaway1CompletedIcon,
          giveaway1PointsValue, giveaway1PriceContainer, giveaway2CompletedIcon,
          giveaway2PointsValue, giveaway2PriceContainer, giveaway3CompletedIcon,
          giveaway3PointsValue, giveaway3PriceContainer, giveaway4CompletedIcon,
          giveaway4PointsValue, giveaway4PriceContainer, giveaway5CompletedIcon,
          giveaway5PointsValue, giveaway5PriceContainer, giveawayUSDT1Label, giveawayUSDT1Points,
          giveawayUSDT1PriceImage, giveawayUSDT2Label, giveawayUSDT2Points,
          giveawayUSDT2PriceImage, giveawayUSDT3Label, giveawayUSDT3Points,
          giveawayUSDT3PriceImage, giveawayUSDT4Label, giveawayUSDT4Points,
          giveawayUSDT4PriceImage, giveawayUSDT5Label, giveawayUSDT5Points,
          giveawayUSDT5PriceImage, giveawaysContainerBody, giveawaysContainerHeader,
          giveawaysDetailContainer, headerSeparator, headerView, installTargetContainer,
          installTargetTitle, installTargetValue, binding_loadingView, monthPointsValue,
          notAvailableText, notAvailableView, openAppTargetContainer, openAppTargetTitle,
          openAppTargetValue, pointsContainerBody, pointsContainerHeader, pointsDetailContainer,
          pointsDetailTitle, pointsDetailViewContainer, pointsExternalContainer,
          pointsIntroContainer, pointsIntroduction, prioritySupportAccessImage,
          prioritySupportAccessLabel, prioritySupportCompletedIcon, prioritySupportContainer,
          prioritySupportNameContainer, prioritySupportPointsValue, privilegesContainer,
          privilegesContainerBody, privilegesContainerHeader, privilegesLabel,
          prizeUSDT1NameContainer, prizeUSDT2NameContainer, prizeUSDT3NameContainer,
          prizeUSDT4NameContainer, prizeUSDT5NameContainer, ptaFriendsTargetContainer,
          ptaFriendsTargetTitle, ptaFriendsTargetValue, rewardsExternalContainer,
          rewardsIntroContainer, rewardsIntroduction, specialTargetContainer, specialTargetTitle,
          specialTargetValue, surveysTargetContainer, surveysTargetTitle, surveysTargetValue,
          tbCompletedIcon, tbEp1CompletedIcon, tbEp1PointsValue, tbEp1PrizeContainer,
          tbEp1PrizeImage, tbEp1PrizeLabel, tbEp1PrizeNameContainer, tbPointsValue,
          tbPrizeContainer, tbPrizeImage, tbPrizeLabel, tbPrizeNameContainer, titleLabel,
          totalPointsValue, tradeTargetContainer, tradeTargetPointsValue, tradeTargetTitle,
          tradingPointsInfo, tradingPointsLabel, typeTabLayout, usdtGiveawaysLabel);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName turns that integer back into the package:type/entry form, so the message
    // ends with something like ":id/ctmeCompletedIcon" instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to recover from an incomplete layout
    // has to catch that type. If the view came from inflate with attachToParent true, it has
    // already been added to the parent by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
