/*
 * Binds the view tree of R.layout.fragment_affiliate to typed, final fields, so callers reach each
 * view through a field instead of looking it up themselves. The two inflate overloads build the
 * tree and pass its root to bind. bind looks up every required id under that root in a fixed order
 * and stops at the first one that is absent, reporting it by resource name in a
 * NullPointerException. When all are present, bind hands them to the private constructor, and
 * getRoot returns the root for display. One field, loadingView, holds a nested
 * LoadingViewLayout2Binding instead of a plain view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

/**
 * Holds one reference per required view plus the root. Instances come only from bind, so no field
 * of a live instance is ever null. The fields stay tied to the views of the one tree they were
 * found in, so inflating the layout again needs a fresh call to inflate or bind; an old instance
 * would still point at the old views.
 */
public final class FragmentAffiliateBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind stores the same view it was given, cast to
   * RelativeLayout, so this is the top of the tree that every other field was found in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field after it, this is found by bind with the R.id of the same name and is
   * non-null once the object exists. Its declared type has to fit the layout element, or bind's
   * assignment throws ClassCastException before this object is built.
   */
  @NonNull
  public final RelativeLayout affiliateIntroContainer;

  @NonNull
  public final TextView affiliateIntroduction;

  @NonNull
  public final ImageView affiliateLevelImage;

  @NonNull
  public final TextView affiliateLevelValue;

  /**
   * A LinearLayout, unlike the RelativeLayout containers around it. Code that reads its layout
   * params or orientation relies on that type, so changing the element in the layout means
   * changing this field and bind's local together.
   */
  @NonNull
  public final LinearLayout affiliateLevelView;

  @NonNull
  public final ImageView affiliatePointsInfo;

  @NonNull
  public final TextView affiliatePointsLabel;

  @NonNull
  public final TextView affiliatePointsValue;

  @NonNull
  public final TextView affiliatePrizesLabel;

  /**
   * An ImageView, not a Button. This class attaches no listener to it or to any other view; it
   * only exposes the reference.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Declared as TextView, so only TextView methods are available without a cast. This holds even
   * if the layout element is a TextView subclass such as a Button, because the lookup only checks
   * that the view fits the declared type.
   */
  @NonNull
  public final TextView ctmePrizeApplyButton;

  /**
   * One of six ctme views: apply button, container, image, label, name container and points. The
   * ordNotif and tb fields repeat that shape exactly. prizeUSDT1 to prizeUSDT5 repeat it with
   * PriceContainer and PriceImage in place of Container and Image.
   */
  @NonNull
  public final RelativeLayout ctmePrizeContainer;

  @NonNull
  public final ImageView ctmePrizeImage;

  @NonNull
  public final TextView ctmePrizeLabel;

  @NonNull
  public final LinearLayout ctmePrizeNameContainer;

  @NonNull
  public final TextView ctmePrizePoints;

  @NonNull
  public final RelativeLayout foundLinksContainer;

  @NonNull
  public final ImageView foundLinksIcon;

  @NonNull
  public final TextView foundLinksLabel;

  @NonNull
  public final TextView foundLinksValue;

  /**
   * Holds no child fields of its own here; any relation to other views exists only in the layout
   * and is not checked by bind.
   */
  @NonNull
  public final LinearLayout genericContainer;

  @NonNull
  public final TextView getCouponButton;

  /**
   * headerView, closeButton and titleLabel are separate fields found independently. Their
   * placement relative to each other comes from the layout alone.
   */
  @NonNull
  public final RelativeLayout headerView;

  /**
   * Unlike every other field, this is a binding object rather than a view. bind finds the included
   * view by R.id.loadingView and wraps it with LoadingViewLayout2Binding.bind, so the included
   * layout's views are reached through this object. The included root itself is available from its
   * getRoot.
   */
  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  /**
   * loginCompletedIcon, loginCompletedLabel, loginPointsValue and loginTargetContainer form a
   * group of four. The trade fields follow the same four-part shape, and the welcome fields use
   * Container in place of TargetContainer.
   */
  @NonNull
  public final ImageView loginCompletedIcon;

  @NonNull
  public final TextView loginCompletedLabel;

  @NonNull
  public final TextView loginPointsValue;

  @NonNull
  public final RelativeLayout loginTargetContainer;

  @NonNull
  public final TextView ordNotifPrizeApplyButton;

  @NonNull
  public final RelativeLayout ordNotifPrizeContainer;

  @NonNull
  public final ImageView ordNotifPrizeImage;

  @NonNull
  public final TextView ordNotifPrizeLabel;

  @NonNull
  public final LinearLayout ordNotifPrizeNameContainer;

  @NonNull
  public final TextView ordNotifPrizePoints;

  /**
   * otherPointsContainer and otherPointsLabel pair with pointsOtherValue and seeMoreOtherButton by
   * name only. Nothing here links them, since each is looked up on its own.
   */
  @NonNull
  public final RelativeLayout otherPointsContainer;

  @NonNull
  public final TextView otherPointsLabel;

  /**
   * pointsContainer, pointsContainerBody and pointsContainerHeader are each searched for from the
   * root, not from one another. Their nesting is therefore never verified: each only has to exist
   * somewhere under the root.
   */
  @NonNull
  public final LinearLayout pointsContainer;

  @NonNull
  public final LinearLayout pointsContainerBody;

  @NonNull
  public final RelativeLayout pointsContainerHeader;

  /**
   * First of eight points...Value TextViews, from pointsFoundLinksValue to pointsUsedValue.
   * Nothing in this class sets, parses or formats their text.
   */
  @NonNull
  public final TextView pointsFoundLinksValue;

  @NonNull
  public final TextView pointsOtherValue;

  @NonNull
  public final TextView pointsReferredFriendsPremiumValue;

  @NonNull
  public final TextView pointsReferredFriendsTradesValue;

  @NonNull
  public final TextView pointsReferredFriendsValue;

  @NonNull
  public final TextView pointsReferredValue;

  @NonNull
  public final TextView pointsSpecialPointsValue;

  @NonNull
  public final TextView pointsUsedValue;

  /**
   * Start of the prizeUSDT1 group of six views. Its members are spread through the field list in
   * name order rather than kept together with the container that likely holds them.
   */
  @NonNull
  public final TextView prizeUSDT1ApplyButton;

  @NonNull
  public final TextView prizeUSDT1Label;

  @NonNull
  public final LinearLayout prizeUSDT1NameContainer;

  @NonNull
  public final TextView prizeUSDT1Points;

  @NonNull
  public final RelativeLayout prizeUSDT1PriceContainer;

  @NonNull
  public final ImageView prizeUSDT1PriceImage;

  /**
   * prizeUSDT2 group, the same six-view shape as prizeUSDT1.
   */
  @NonNull
  public final TextView prizeUSDT2ApplyButton;

  @NonNull
  public final TextView prizeUSDT2Label;

  @NonNull
  public final LinearLayout prizeUSDT2NameContainer;

  @NonNull
  public final TextView prizeUSDT2Points;

  @NonNull
  public final RelativeLayout prizeUSDT2PriceContainer;

  @NonNull
  public final ImageView prizeUSDT2PriceImage;

  /**
   * prizeUSDT3 group, again six views with the same suffixes.
   */
  @NonNull
  public final TextView prizeUSDT3ApplyButton;

  @NonNull
  public final TextView prizeUSDT3Label;

  @NonNull
  public final LinearLayout prizeUSDT3NameContainer;

  @NonNull
  public final TextView prizeUSDT3Points;

  @NonNull
  public final RelativeLayout prizeUSDT3PriceContainer;

  @NonNull
  public final ImageView prizeUSDT3PriceImage;

  /**
   * prizeUSDT4 group, same shape.
   */
  @NonNull
  public final TextView prizeUSDT4ApplyButton;

  @NonNull
  public final TextView prizeUSDT4Label;

  @NonNull
  public final LinearLayout prizeUSDT4NameContainer;

  @NonNull
  public final TextView prizeUSDT4Points;

  @NonNull
  public final RelativeLayout prizeUSDT4PriceContainer;

  @NonNull
  public final ImageView prizeUSDT4PriceImage;

  /**
   * prizeUSDT5 is the last numbered group. A sixth would need new fields, constructor parameters,
   * assignments, lookups in bind and arguments in the constructor call, all kept in matching
   * order.
   */
  @NonNull
  public final TextView prizeUSDT5ApplyButton;

  @NonNull
  public final TextView prizeUSDT5Label;

  @NonNull
  public final LinearLayout prizeUSDT5NameContainer;

  @NonNull
  public final TextView prizeUSDT5Points;

  @NonNull
  public final RelativeLayout prizeUSDT5PriceContainer;

  @NonNull
  public final ImageView prizeUSDT5PriceImage;

  /**
   * prizesContainer, prizesContainerBody and prizesContainerHeader mirror the three points
   * container fields. As with those, their nesting is not checked by bind.
   */
  @NonNull
  public final LinearLayout prizesContainer;

  @NonNull
  public final LinearLayout prizesContainerBody;

  @NonNull
  public final RelativeLayout prizesContainerHeader;

  @NonNull
  public final TextView programDetailsButton;

  /**
   * The copy and share entries are TextViews; nothing here wires them to referralLinkValue or
   * reads its text.
   */
  @NonNull
  public final TextView referralLinkCopyButton;

  @NonNull
  public final TextView referralLinkShareButton;

  @NonNull
  public final TextView referralLinkTitle;

  @NonNull
  public final TextView referralLinkValue;

  @NonNull
  public final RelativeLayout referralView;

  /**
   * referredCompletedIcon and referredCompletedLabel pair with referredTargetContainer. The three
   * referredFriends groups that follow each add a CompletedValue TextView and a Container.
   */
  @NonNull
  public final ImageView referredCompletedIcon;

  @NonNull
  public final TextView referredCompletedLabel;

  /**
   * First of three four-view groups: referredFriends, referredFriendsPremium and
   * referredFriendsTrades. Each has CompletedIcon, CompletedLabel, CompletedValue and Container.
   */
  @NonNull
  public final ImageView referredFriendsCompletedIcon;

  @NonNull
  public final TextView referredFriendsCompletedLabel;

  @NonNull
  public final TextView referredFriendsCompletedValue;

  @NonNull
  public final RelativeLayout referredFriendsContainer;

  @NonNull
  public final ImageView referredFriendsPremiumCompletedIcon;

  @NonNull
  public final TextView referredFriendsPremiumCompletedLabel;

  @NonNull
  public final TextView referredFriendsPremiumCompletedValue;

  @NonNull
  public final RelativeLayout referredFriendsPremiumContainer;

  @NonNull
  public final ImageView referredFriendsTradesCompletedIcon;

  @NonNull
  public final TextView referredFriendsTradesCompletedLabel;

  @NonNull
  public final TextView referredFriendsTradesCompletedValue;

  @NonNull
  public final RelativeLayout referredFriendsTradesContainer;

  @NonNull
  public final RelativeLayout referredTargetContainer;

  @NonNull
  public final TextView seeMoreOtherButton;

  /**
   * specialPointsContainer, specialPointsLabel and specialPointsValue are one group of three.
   * pointsSpecialPointsValue is a separate TextView with its own id.
   */
  @NonNull
  public final RelativeLayout specialPointsContainer;

  @NonNull
  public final TextView specialPointsLabel;

  @NonNull
  public final TextView specialPointsValue;

  /**
   * tb group of six views, the same shape as the ctme and ordNotif groups.
   */
  @NonNull
  public final TextView tbPrizeApplyButton;

  @NonNull
  public final RelativeLayout tbPrizeContainer;

  @NonNull
  public final ImageView tbPrizeImage;

  @NonNull
  public final TextView tbPrizeLabel;

  @NonNull
  public final LinearLayout tbPrizeNameContainer;

  @NonNull
  public final TextView tbPrizePoints;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView tradeCompletedIcon;

  @NonNull
  public final TextView tradeCompletedLabel;

  @NonNull
  public final TextView tradePointsValue;

  @NonNull
  public final RelativeLayout tradeTargetContainer;

  /**
   * usedPointsContainer and usedPointsLabel pair by name with pointsUsedValue, which is a separate
   * field.
   */
  @NonNull
  public final RelativeLayout usedPointsContainer;

  @NonNull
  public final TextView usedPointsLabel;

  @NonNull
  public final ImageView welcomeCompletedIcon;

  @NonNull
  public final TextView welcomeCompletedLabel;

  @NonNull
  public final RelativeLayout welcomeContainer;

  /**
   * The last field in name order. The constructor parameters, the assignments and bind's lookups
   * all end on it, and they must stay aligned if fields are added.
   */
  @NonNull
  public final TextView welcomePointsValue;

  /**
   * Private, so bind is the only way to get an instance. The parameters follow the field
   * declarations, rootView first and then the rest in name order, and bind's constructor call must
   * pass its arguments in exactly that order. Many parameters share a type, so swapping two
   * TextViews would compile and bind the wrong views without any error.
   */
  private FragmentAffiliateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout affiliateIntroContainer, @NonNull TextView affiliateIntroduction,
      @NonNull ImageView affiliateLevelImage, @NonNull TextView affiliateLevelValue,
      @NonNull LinearLayout affiliateLevelView, @NonNull ImageView affiliatePointsInfo,
      @NonNull TextView affiliatePointsLabel, @NonNull TextView affiliatePointsValue,
      @NonNull TextView affiliatePrizesLabel, @NonNull ImageView closeButton,
      @NonNull TextView ctmePrizeApplyButton, @NonNull RelativeLayout ctmePrizeContainer,
      @NonNull ImageView ctmePrizeImage, @NonNull TextView ctmePrizeLabel,
      @NonNull LinearLayout ctmePrizeNameContainer, @NonNull TextView ctmePrizePoints,
      @NonNull RelativeLayout foundLinksContainer, @NonNull ImageView foundLinksIcon,
      @NonNull TextView foundLinksLabel, @NonNull TextView foundLinksValue,
      @NonNull LinearLayout genericContainer, @NonNull TextView getCouponButton,
      @NonNull RelativeLayout headerView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull ImageView loginCompletedIcon, @NonNull TextView loginCompletedLabel,
      @NonNull TextView loginPointsValue, @NonNull RelativeLayout loginTargetContainer,
      @NonNull TextView ordNotifPrizeApplyButton, @NonNull RelativeLayout ordNotifPrizeContainer,
      @NonNull ImageView ordNotifPrizeImage, @NonNull TextView ordNotifPrizeLabel,
      @NonNull LinearLayout ordNotifPrizeNameContainer, @NonNull TextView ordNotifPrizePoints,
      @NonNull RelativeLayout otherPointsContainer, @NonNull TextView otherPointsLabel,
      @NonNull LinearLayout pointsContainer, @NonNull LinearLayout pointsContainerBody,
      @NonNull RelativeLayout pointsContainerHeader, @NonNull TextView pointsFoundLinksValue,
      @NonNull TextView pointsOtherValue, @NonNull TextView pointsReferredFriendsPremiumValue,
      @NonNull TextView pointsReferredFriendsTradesValue,
      @NonNull TextView pointsReferredFriendsValue, @NonNull TextView pointsReferredValue,
      @NonNull TextView pointsSpecialPointsValue, @NonNull TextView pointsUsedValue,
      @NonNull TextView prizeUSDT1ApplyButton, @NonNull TextView prizeUSDT1Label,
      @NonNull LinearLayout prizeUSDT1NameContainer, @NonNull TextView prizeUSDT1Points,
      @NonNull RelativeLayout prizeUSDT1PriceContainer, @NonNull ImageView prizeUSDT1PriceImage,
      @NonNull TextView prizeUSDT2ApplyButton, @NonNull TextView prizeUSDT2Label,
      @NonNull LinearLayout prizeUSDT2NameContainer, @NonNull TextView prizeUSDT2Points,
      @NonNull RelativeLayout prizeUSDT2PriceContainer, @NonNull ImageView prizeUSDT2PriceImage,
      @NonNull TextView prizeUSDT3ApplyButton, @NonNull TextView prizeUSDT3Label,
      @NonNull LinearLayout prizeUSDT3NameContainer, @NonNull TextView prizeUSDT3Points,
      @NonNull RelativeLayout prizeUSDT3PriceContainer, @NonNull ImageView prizeUSDT3PriceImage,
      @NonNull TextView prizeUSDT4ApplyButton, @NonNull TextView prizeUSDT4Label,
      @NonNull LinearLayout prizeUSDT4NameContainer, @NonNull TextView prizeUSDT4Points,
      @NonNull RelativeLayout prizeUSDT4PriceContainer, @NonNull ImageView prizeUSDT4PriceImage,
      @NonNull TextView prizeUSDT5ApplyButton, @NonNull TextView prizeUSDT5Label,
      @NonNull LinearLayout prizeUSDT5NameContainer, @NonNull TextView prizeUSDT5Points,
      @NonNull RelativeLayout prizeUSDT5PriceContainer, @NonNull ImageView prizeUSDT5PriceImage,
      @NonNull LinearLayout prizesContainer, @NonNull LinearLayout prizesContainerBody,
      @NonNull RelativeLayout prizesContainerHeader, @NonNull TextView programDetailsButton,
      @NonNull TextView referralLinkCopyButton, @NonNull TextView referralLinkShareButton,
      @NonNull TextView referralLinkTitle, @NonNull TextView referralLinkValue,
      @NonNull RelativeLayout referralView, @NonNull ImageView referredCompletedIcon,
      @NonNull TextView referredCompletedLabel, @NonNull ImageView referredFriendsCompletedIcon,
      @NonNull TextView referredFriendsCompletedLabel,
      @NonNull TextView referredFriendsCompletedValue,
      @NonNull RelativeLayout referredFriendsContainer,
      @NonNull ImageView referredFriendsPremiumCompletedIcon,
      @NonNull TextView referredFriendsPremiumCompletedLabel,
      @NonNull TextView referredFriendsPremiumCompletedValue,
      @NonNull RelativeLayout referredFriendsPremiumContainer,
      @NonNull ImageView referredFriendsTradesCompletedIcon,
      @NonNull TextView referredFriendsTradesCompletedLabel,
      @NonNull TextView referredFriendsTradesCompletedValue,
      @NonNull RelativeLayout referredFriendsTradesContainer,
      @NonNull RelativeLayout referredTargetContainer, @NonNull TextView seeMoreOtherButton,
      @NonNull RelativeLayout specialPointsContainer, @NonNull TextView specialPointsLabel,
      @NonNull TextView specialPointsValue, @NonNull TextView tbPrizeApplyButton,
      @NonNull RelativeLayout tbPrizeContainer, @NonNull ImageView tbPrizeImage,
      @NonNull TextView tbPrizeLabel, @NonNull LinearLayout tbPrizeNameContainer,
      @NonNull TextView tbPrizePoints, @NonNull TextView titleLabel,
      @NonNull ImageView tradeCompletedIcon, @NonNull TextView tradeCompletedLabel,
      @NonNull TextView tradePointsValue, @NonNull RelativeLayout tradeTargetContainer,
      @NonNull RelativeLayout usedPointsContainer, @NonNull TextView usedPointsLabel,
      @NonNull ImageView welcomeCompletedIcon, @NonNull TextView welcomeCompletedLabel,
      @NonNull RelativeLayout welcomeContainer, @NonNull TextView welcomePointsValue) {
    // Plain stores with no checks. bind has already rejected every null, and @NonNull on the
    // parameters is an annotation only, not a runtime check, so a direct caller passing null would
    // not be stopped here.
    this.rootView = rootView;
    this.affiliateIntroContainer = affiliateIntroContainer;
    this.affiliateIntroduction = affiliateIntroduction;
    this.affiliateLevelImage = affiliateLevelImage;
    this.affiliateLevelValue = affiliateLevelValue;
    this.affiliateLevelView = affiliateLevelView;
    this.affiliatePointsInfo = affiliatePointsInfo;
    this.affiliatePointsLabel = affiliatePointsLabel;
    this.affiliatePointsValue = affiliatePointsValue;
    this.affiliatePrizesLabel = affiliatePrizesLabel;
    this.closeButton = closeButton;
    this.ctmePrizeApplyButton = ctmePrizeApplyButton;
    this.ctmePrizeContainer = ctmePrizeContainer;
    this.ctmePrizeImage = ctmePrizeImage;
    this.ctmePrizeLabel = ctmePrizeLabel;
    this.ctmePrizeNameContainer = ctmePrizeNameContainer;
    this.ctmePrizePoints = ctmePrizePoints;
    this.foundLinksContainer = foundLinksContainer;
    this.foundLinksIcon = foundLinksIcon;
    this.foundLinksLabel = foundLinksLabel;
    this.foundLinksValue = foundLinksValue;
    this.genericContainer = genericContainer;
    this.getCouponButton = getCouponButton;
    this.headerView = headerView;
    // Stores the nested binding that bind built, not the raw included view, so the loadingView
    // field and the loadingView id name different kinds of object.
    this.loadingView = loadingView;
    this.loginCompletedIcon = loginCompletedIcon;
    this.loginCompletedLabel = loginCompletedLabel;
    this.loginPointsValue = loginPointsValue;
    this.loginTargetContainer = loginTargetContainer;
    this.ordNotifPrizeApplyButton = ordNotifPrizeApplyButton;
    this.ordNotifPrizeContainer = ordNotifPrizeContainer;
    this.ordNotifPrizeImage = ordNotifPrizeImage;
    this.ordNotifPrizeLabel = ordNotifPrizeLabel;
    this.ordNotifPrizeNameContainer = ordNotifPrizeNameContainer;
    this.ordNotifPrizePoints = ordNotifPrizePoints;
    this.otherPointsContainer = otherPointsContainer;
    this.otherPointsLabel = otherPointsLabel;
    this.pointsContainer = pointsContainer;
    this.pointsContainerBody = pointsContainerBody;
    this.pointsContainerHeader = pointsContainerHeader;
    this.pointsFoundLinksValue = pointsFoundLinksValue;
    this.pointsOtherValue = pointsOtherValue;
    this.pointsReferredFriendsPremiumValue = pointsReferredFriendsPremiumValue;
    this.pointsReferredFriendsTradesValue = pointsReferredFriendsTradesValue;
    this.pointsReferredFriendsValue = pointsReferredFriendsValue;
    this.pointsReferredValue = pointsReferredValue;
    this.pointsSpecialPointsValue = pointsSpecialPointsValue;
    this.pointsUsedValue = pointsUsedValue;
    this.prizeUSDT1ApplyButton = prizeUSDT1ApplyButton;
    this.prizeUSDT1Label = prizeUSDT1Label;
    this.prizeUSDT1NameContainer = prizeUSDT1NameContainer;
    this.prizeUSDT1Points = prizeUSDT1Points;
    this.prizeUSDT1PriceContainer = prizeUSDT1PriceContainer;
    this.prizeUSDT1PriceImage = prizeUSDT1PriceImage;
    this.prizeUSDT2ApplyButton = prizeUSDT2ApplyButton;
    this.prizeUSDT2Label = prizeUSDT2Label;
    this.prizeUSDT2NameContainer = prizeUSDT2NameContainer;
    this.prizeUSDT2Points = prizeUSDT2Points;
    this.prizeUSDT2PriceContainer = prizeUSDT2PriceContainer;
    this.prizeUSDT2PriceImage = prizeUSDT2PriceImage;
    this.prizeUSDT3ApplyButton = prizeUSDT3ApplyButton;
    this.prizeUSDT3Label = prizeUSDT3Label;
    this.prizeUSDT3NameContainer = prizeUSDT3NameContainer;
    this.prizeUSDT3Points = prizeUSDT3Points;
    this.prizeUSDT3PriceContainer = prizeUSDT3PriceContainer;
    this.prizeUSDT3PriceImage = prizeUSDT3PriceImage;
    this.prizeUSDT4ApplyButton = prizeUSDT4ApplyButton;
    this.prizeUSDT4Label = prizeUSDT4Label;
    this.prizeUSDT4NameContainer = prizeUSDT4NameContainer;
    this.prizeUSDT4Points = prizeUSDT4Points;
    this.prizeUSDT4PriceContainer = prizeUSDT4PriceContainer;
    this.prizeUSDT4PriceImage = prizeUSDT4PriceImage;
    this.prizeUSDT5ApplyButton = prizeUSDT5ApplyButton;
    this.prizeUSDT5Label = prizeUSDT5Label;
    this.prizeUSDT5NameContainer = prizeUSDT5NameContainer;
    this.prizeUSDT5Points = prizeUSDT5Points;
    this.prizeUSDT5PriceContainer = prizeUSDT5PriceContainer;
    this.prizeUSDT5PriceImage = prizeUSDT5PriceImage;
    this.prizesContainer = prizesContainer;
    this.prizesContainerBody = prizesContainerBody;
    this.prizesContainerHeader = prizesContainerHeader;
    this.programDetailsButton = programDetailsButton;
    this.referralLinkCopyButton = referralLinkCopyButton;
    this.referralLinkShareButton = referralLinkShareButton;
    this.referralLinkTitle = referralLinkTitle;
    this.referralLinkValue = referralLinkValue;
    this.referralView = referralView;
    this.referredCompletedIcon = referredCompletedIcon;
    this.referredCompletedLabel = referredCompletedLabel;
    this.referredFriendsCompletedIcon = referredFriendsCompletedIcon;
    this.referredFriendsCompletedLabel = referredFriendsCompletedLabel;
    this.referredFriendsCompletedValue = referredFriendsCompletedValue;
    this.referredFriendsContainer = referredFriendsContainer;
    this.referredFriendsPremiumCompletedIcon = referredFriendsPremiumCompletedIcon;
    this.referredFriendsPremiumCompletedLabel = referredFriendsPremiumCompletedLabel;
    this.referredFriendsPremiumCompletedValue = referredFriendsPremiumCompletedValue;
    this.referredFriendsPremiumContainer = referredFriendsPremiumContainer;
    this.referredFriendsTradesCompletedIcon = referredFriendsTradesCompletedIcon;
    this.referredFriendsTradesCompletedLabel = referredFriendsTradesCompletedLabel;
    this.referredFriendsTradesCompletedValue = referredFriendsTradesCompletedValue;
    this.referredFriendsTradesContainer = referredFriendsTradesContainer;
    this.referredTargetContainer = referredTargetContainer;
    this.seeMoreOtherButton = seeMoreOtherButton;
    this.specialPointsContainer = specialPointsContainer;
    this.specialPointsLabel = specialPointsLabel;
    this.specialPointsValue = specialPointsValue;
    this.tbPrizeApplyButton = tbPrizeApplyButton;
    this.tbPrizeContainer = tbPrizeContainer;
    this.tbPrizeImage = tbPrizeImage;
    this.tbPrizeLabel = tbPrizeLabel;
    this.tbPrizeNameContainer = tbPrizeNameContainer;
    this.tbPrizePoints = tbPrizePoints;
    this.titleLabel = titleLabel;
    this.tradeCompletedIcon = tradeCompletedIcon;
    this.tradeCompletedLabel = tradeCompletedLabel;
    this.tradePointsValue = tradePointsValue;
    this.tradeTargetContainer = tradeTargetContainer;
    this.usedPointsContainer = usedPointsContainer;
    this.usedPointsLabel = usedPointsLabel;
    this.welcomeCompletedIcon = welcomeCompletedIcon;
    this.welcomeCompletedLabel = welcomeCompletedLabel;
    this.welcomeContainer = welcomeContainer;
    this.welcomePointsValue = welcomePointsValue;
  }

  /**
   * Implements ViewBinding.getRoot and returns the same RelativeLayout instance on every call.
   * That is the view a caller would add to a parent or return as content to show the layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so parent-dependent
   * layout_ attributes on the root element are not applied. The root is never attached, leaving
   * that to the caller.
   */
  @NonNull
  public static FragmentAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes false for attachToParent, which is required here: true with a null parent would reach
    // parent.addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind needs the root.
    // Passing parent still lets the inflater build LayoutParams of the parent's type for the root.
    View root = inflater.inflate(R.layout.fragment_affiliate, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException. addView keeps the LayoutParams the inflater already set on the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If an id is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Takes a root that was already inflated and performs no inflation or attaching itself. rootView
   * must be a RelativeLayout, which is checked only by the cast at the very end.
   */
  @NonNull
  public static FragmentAffiliateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit: each check breaks to the code after
    // the block, which reads id to name the missing view. Normal completion never reaches that
    // code because the block ends in a return. id is declared outside the block so it stays
    // readable after a break.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if the layout lacks affiliateLevelValue, the first four lookups succeed, id
      // becomes R.id.affiliateLevelValue, the lookup returns null, and that id is the one
      // reported.
      id = R.id.affiliateIntroContainer;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants for
      // the id and returns null when none matches. The result is cast to the declared local type
      // at assignment, so a view of another type with this id throws ClassCastException here.
      RelativeLayout affiliateIntroContainer = ViewBindings.findChildViewById(rootView, id);
      // Null is the only failure this check handles. The views found so far are dropped, and no
      // partially filled binding is ever returned.
      if (affiliateIntroContainer == null) {
        break missingId;
      }

      id = R.id.affiliateIntroduction;
      TextView affiliateIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (affiliateIntroduction == null) {
        break missingId;
      }

      id = R.id.affiliateLevelImage;
      ImageView affiliateLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (affiliateLevelImage == null) {
        break missingId;
      }

      id = R.id.affiliateLevelValue;
      TextView affiliateLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (affiliateLevelValue == null) {
        break missingId;
      }

      id = R.id.affiliateLevelView;
      LinearLayout affiliateLevelView = ViewBindings.findChildViewById(rootView, id);
      if (affiliateLevelView == null) {
        break missingId;
      }

      id = R.id.affiliatePointsInfo;
      ImageView affiliatePointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (affiliatePointsInfo == null) {
        break missingId;
      }

      id = R.id.affiliatePointsLabel;
      TextView affiliatePointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (affiliatePointsLabel == null) {
        break missingId;
      }

      id = R.id.affiliatePointsValue;
      TextView affiliatePointsValue = ViewBindings.findChildViewById(rootView, id);
      if (affiliatePointsValue == null) {
        break missingId;
      }

      id = R.id.affiliatePrizesLabel;
      TextView affiliatePrizesLabel = ViewBindings.findChildViewById(rootView, id);
      if (affiliatePrizesLabel == null) {
        break missingId;
      }

      // Lookups run in field-name order, not layout order. Only the first missing id in this
      // sequence is ever reported, even if later ones are also absent.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ctmePrizeApplyButton;
      TextView ctmePrizeApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (ctmePrizeApplyButton == null) {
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

      id = R.id.ctmePrizePoints;
      TextView ctmePrizePoints = ViewBindings.findChildViewById(rootView, id);
      if (ctmePrizePoints == null) {
        break missingId;
      }

      // foundLinksContainer, foundLinksIcon, foundLinksLabel and foundLinksValue are four separate
      // searches from the root. A missing icon is reported even if its container is present.
      id = R.id.foundLinksContainer;
      RelativeLayout foundLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (foundLinksContainer == null) {
        break missingId;
      }

      id = R.id.foundLinksIcon;
      ImageView foundLinksIcon = ViewBindings.findChildViewById(rootView, id);
      if (foundLinksIcon == null) {
        break missingId;
      }

      id = R.id.foundLinksLabel;
      TextView foundLinksLabel = ViewBindings.findChildViewById(rootView, id);
      if (foundLinksLabel == null) {
        break missingId;
      }

      id = R.id.foundLinksValue;
      TextView foundLinksValue = ViewBindings.findChildViewById(rootView, id);
      if (foundLinksValue == null) {
        break missingId;
      }

      // Each lookup walks the tree again from the root, so the cost grows with the number of
      // required views times the tree size. This method is meant to run once per inflated tree.
      id = R.id.genericContainer;
      LinearLayout genericContainer = ViewBindings.findChildViewById(rootView, id);
      if (genericContainer == null) {
        break missingId;
      }

      id = R.id.getCouponButton;
      TextView getCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (getCouponButton == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Fetched as a plain View because the field's type is a binding, not a view subclass. Any
      // view type with this id passes the check here.
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before the login lookups. No exception
      // from it is caught here, so one would propagate out of this method in place of the
      // missing-view error.
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      // Lookups resume from the same root after the nested binding. The included layout's views
      // belong to that binding and are not looked up again here.
      id = R.id.loginCompletedIcon;
      ImageView loginCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginCompletedIcon == null) {
        break missingId;
      }

      id = R.id.loginCompletedLabel;
      TextView loginCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginCompletedLabel == null) {
        break missingId;
      }

      id = R.id.loginPointsValue;
      TextView loginPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (loginPointsValue == null) {
        break missingId;
      }

      id = R.id.loginTargetContainer;
      RelativeLayout loginTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginTargetContainer == null) {
        break missingId;
      }

      // The six ordNotif lookups come in suffix name order: ApplyButton, Container, Image, Label,
      // NameContainer, Points. The ctme and tb groups use the same order.
      id = R.id.ordNotifPrizeApplyButton;
      TextView ordNotifPrizeApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPrizeApplyButton == null) {
        break missingId;
      }

      id = R.id.ordNotifPrizeContainer;
      RelativeLayout ordNotifPrizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPrizeContainer == null) {
        break missingId;
      }

      id = R.id.ordNotifPrizeImage;
      ImageView ordNotifPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPrizeImage == null) {
        break missingId;
      }

      id = R.id.ordNotifPrizeLabel;
      TextView ordNotifPrizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPrizeLabel == null) {
        break missingId;
      }

      id = R.id.ordNotifPrizeNameContainer;
      LinearLayout ordNotifPrizeNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPrizeNameContainer == null) {
        break missingId;
      }

      id = R.id.ordNotifPrizePoints;
      TextView ordNotifPrizePoints = ViewBindings.findChildViewById(rootView, id);
      if (ordNotifPrizePoints == null) {
        break missingId;
      }

      // A missing otherPointsContainer is reported before any points... view is checked, because
      // "other" sorts before "points".
      id = R.id.otherPointsContainer;
      RelativeLayout otherPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherPointsContainer == null) {
        break missingId;
      }

      id = R.id.otherPointsLabel;
      TextView otherPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (otherPointsLabel == null) {
        break missingId;
      }

      // Found from the root rather than from inside any container. If an id occurs more than once
      // under the root, the first view the search reaches is used and the others are never bound.
      id = R.id.pointsContainer;
      LinearLayout pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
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

      // The eight points...Value lookups follow, ending with pointsUsedValue. Any of them missing
      // stops the method before the prize groups are checked.
      id = R.id.pointsFoundLinksValue;
      TextView pointsFoundLinksValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsFoundLinksValue == null) {
        break missingId;
      }

      id = R.id.pointsOtherValue;
      TextView pointsOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsOtherValue == null) {
        break missingId;
      }

      id = R.id.pointsReferredFriendsPremiumValue;
      TextView pointsReferredFriendsPremiumValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsReferredFriendsPremiumValue == null) {
        break missingId;
      }

      id = R.id.pointsReferredFriendsTradesValue;
      TextView pointsReferredFriendsTradesValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsReferredFriendsTradesValue == null) {
        break missingId;
      }

      id = R.id.pointsReferredFriendsValue;
      TextView pointsReferredFriendsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsReferredFriendsValue == null) {
        break missingId;
      }

      id = R.id.pointsReferredValue;
      TextView pointsReferredValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsReferredValue == null) {
        break missingId;
      }

      id = R.id.pointsSpecialPointsValue;
      TextView pointsSpecialPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsSpecialPointsValue == null) {
        break missingId;
      }

      id = R.id.pointsUsedValue;
      TextView pointsUsedValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsedValue == null) {
        break missingId;
      }

      // The prizeUSDT groups are looked up in order 1 through 5, six views each. For example, a
      // view missing from group 3 is reported only after all twelve views of groups 1 and 2 have
      // been found.
      id = R.id.prizeUSDT1ApplyButton;
      TextView prizeUSDT1ApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT1ApplyButton == null) {
        break missingId;
      }

      id = R.id.prizeUSDT1Label;
      TextView prizeUSDT1Label = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT1Label == null) {
        break missingId;
      }

      id = R.id.prizeUSDT1NameContainer;
      LinearLayout prizeUSDT1NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT1NameContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT1Points;
      TextView prizeUSDT1Points = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT1Points == null) {
        break missingId;
      }

      id = R.id.prizeUSDT1PriceContainer;
      RelativeLayout prizeUSDT1PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT1PriceContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT1PriceImage;
      ImageView prizeUSDT1PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT1PriceImage == null) {
        break missingId;
      }

      // prizeUSDT2 lookups, the same six suffixes in the same order as group 1.
      id = R.id.prizeUSDT2ApplyButton;
      TextView prizeUSDT2ApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT2ApplyButton == null) {
        break missingId;
      }

      id = R.id.prizeUSDT2Label;
      TextView prizeUSDT2Label = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT2Label == null) {
        break missingId;
      }

      id = R.id.prizeUSDT2NameContainer;
      LinearLayout prizeUSDT2NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT2NameContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT2Points;
      TextView prizeUSDT2Points = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT2Points == null) {
        break missingId;
      }

      id = R.id.prizeUSDT2PriceContainer;
      RelativeLayout prizeUSDT2PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT2PriceContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT2PriceImage;
      ImageView prizeUSDT2PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT2PriceImage == null) {
        break missingId;
      }

      // prizeUSDT3 lookups.
      id = R.id.prizeUSDT3ApplyButton;
      TextView prizeUSDT3ApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT3ApplyButton == null) {
        break missingId;
      }

      id = R.id.prizeUSDT3Label;
      TextView prizeUSDT3Label = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT3Label == null) {
        break missingId;
      }

      id = R.id.prizeUSDT3NameContainer;
      LinearLayout prizeUSDT3NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT3NameContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT3Points;
      TextView prizeUSDT3Points = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT3Points == null) {
        break missingId;
      }

      id = R.id.prizeUSDT3PriceContainer;
      RelativeLayout prizeUSDT3PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT3PriceContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT3PriceImage;
      ImageView prizeUSDT3PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT3PriceImage == null) {
        break missingId;
      }

      // prizeUSDT4 lookups.
      id = R.id.prizeUSDT4ApplyButton;
      TextView prizeUSDT4ApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT4ApplyButton == null) {
        break missingId;
      }

      id = R.id.prizeUSDT4Label;
      TextView prizeUSDT4Label = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT4Label == null) {
        break missingId;
      }

      id = R.id.prizeUSDT4NameContainer;
      LinearLayout prizeUSDT4NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT4NameContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT4Points;
      TextView prizeUSDT4Points = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT4Points == null) {
        break missingId;
      }

      id = R.id.prizeUSDT4PriceContainer;
      RelativeLayout prizeUSDT4PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT4PriceContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT4PriceImage;
      ImageView prizeUSDT4PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT4PriceImage == null) {
        break missingId;
      }

      // prizeUSDT5 lookups, the last numbered group before the prizes containers.
      id = R.id.prizeUSDT5ApplyButton;
      TextView prizeUSDT5ApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT5ApplyButton == null) {
        break missingId;
      }

      id = R.id.prizeUSDT5Label;
      TextView prizeUSDT5Label = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT5Label == null) {
        break missingId;
      }

      id = R.id.prizeUSDT5NameContainer;
      LinearLayout prizeUSDT5NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT5NameContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT5Points;
      TextView prizeUSDT5Points = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT5Points == null) {
        break missingId;
      }

      id = R.id.prizeUSDT5PriceContainer;
      RelativeLayout prizeUSDT5PriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT5PriceContainer == null) {
        break missingId;
      }

      id = R.id.prizeUSDT5PriceImage;
      ImageView prizeUSDT5PriceImage = ViewBindings.findChildViewById(rootView, id);
      if (prizeUSDT5PriceImage == null) {
        break missingId;
      }

      // Checked after every prizeUSDT view because, in this character ordering, the uppercase U in
      // prizeUSDT sorts before the lowercase s in prizes.
      id = R.id.prizesContainer;
      LinearLayout prizesContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizesContainer == null) {
        break missingId;
      }

      id = R.id.prizesContainerBody;
      LinearLayout prizesContainerBody = ViewBindings.findChildViewById(rootView, id);
      if (prizesContainerBody == null) {
        break missingId;
      }

      id = R.id.prizesContainerHeader;
      RelativeLayout prizesContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (prizesContainerHeader == null) {
        break missingId;
      }

      id = R.id.programDetailsButton;
      TextView programDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (programDetailsButton == null) {
        break missingId;
      }

      // The referral link views are four TextViews found independently. The layout could hold them
      // anywhere under the root without this code noticing.
      id = R.id.referralLinkCopyButton;
      TextView referralLinkCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkCopyButton == null) {
        break missingId;
      }

      id = R.id.referralLinkShareButton;
      TextView referralLinkShareButton = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkShareButton == null) {
        break missingId;
      }

      id = R.id.referralLinkTitle;
      TextView referralLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkTitle == null) {
        break missingId;
      }

      id = R.id.referralLinkValue;
      TextView referralLinkValue = ViewBindings.findChildViewById(rootView, id);
      if (referralLinkValue == null) {
        break missingId;
      }

      id = R.id.referralView;
      RelativeLayout referralView = ViewBindings.findChildViewById(rootView, id);
      if (referralView == null) {
        break missingId;
      }

      // The referred views start here. The two referredCompleted views come before the
      // referredFriends groups because "Completed" sorts before "Friends".
      id = R.id.referredCompletedIcon;
      ImageView referredCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (referredCompletedIcon == null) {
        break missingId;
      }

      id = R.id.referredCompletedLabel;
      TextView referredCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (referredCompletedLabel == null) {
        break missingId;
      }

      id = R.id.referredFriendsCompletedIcon;
      ImageView referredFriendsCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsCompletedIcon == null) {
        break missingId;
      }

      id = R.id.referredFriendsCompletedLabel;
      TextView referredFriendsCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsCompletedLabel == null) {
        break missingId;
      }

      id = R.id.referredFriendsCompletedValue;
      TextView referredFriendsCompletedValue = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsCompletedValue == null) {
        break missingId;
      }

      id = R.id.referredFriendsContainer;
      RelativeLayout referredFriendsContainer = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsContainer == null) {
        break missingId;
      }

      // Premium group lookups: icon, label, value, then container. A missing container here is
      // reported only after its three inner views were found.
      id = R.id.referredFriendsPremiumCompletedIcon;
      ImageView referredFriendsPremiumCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsPremiumCompletedIcon == null) {
        break missingId;
      }

      id = R.id.referredFriendsPremiumCompletedLabel;
      TextView referredFriendsPremiumCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsPremiumCompletedLabel == null) {
        break missingId;
      }

      id = R.id.referredFriendsPremiumCompletedValue;
      TextView referredFriendsPremiumCompletedValue = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsPremiumCompletedValue == null) {
        break missingId;
      }

      id = R.id.referredFriendsPremiumContainer;
      RelativeLayout referredFriendsPremiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsPremiumContainer == null) {
        break missingId;
      }

      // Trades group lookups, in the same four-step order as the Premium group.
      id = R.id.referredFriendsTradesCompletedIcon;
      ImageView referredFriendsTradesCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsTradesCompletedIcon == null) {
        break missingId;
      }

      id = R.id.referredFriendsTradesCompletedLabel;
      TextView referredFriendsTradesCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsTradesCompletedLabel == null) {
        break missingId;
      }

      id = R.id.referredFriendsTradesCompletedValue;
      TextView referredFriendsTradesCompletedValue = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsTradesCompletedValue == null) {
        break missingId;
      }

      id = R.id.referredFriendsTradesContainer;
      RelativeLayout referredFriendsTradesContainer = ViewBindings.findChildViewById(rootView, id);
      if (referredFriendsTradesContainer == null) {
        break missingId;
      }

      // referredTargetContainer is found after all three referredFriends groups, again because of
      // name order rather than layout position.
      id = R.id.referredTargetContainer;
      RelativeLayout referredTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (referredTargetContainer == null) {
        break missingId;
      }

      id = R.id.seeMoreOtherButton;
      TextView seeMoreOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreOtherButton == null) {
        break missingId;
      }

      id = R.id.specialPointsContainer;
      RelativeLayout specialPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialPointsContainer == null) {
        break missingId;
      }

      id = R.id.specialPointsLabel;
      TextView specialPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialPointsLabel == null) {
        break missingId;
      }

      id = R.id.specialPointsValue;
      TextView specialPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (specialPointsValue == null) {
        break missingId;
      }

      // The tb group is checked after the special points views and before titleLabel, following
      // the same name ordering.
      id = R.id.tbPrizeApplyButton;
      TextView tbPrizeApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (tbPrizeApplyButton == null) {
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

      id = R.id.tbPrizePoints;
      TextView tbPrizePoints = ViewBindings.findChildViewById(rootView, id);
      if (tbPrizePoints == null) {
        break missingId;
      }

      // titleLabel is found from the root like the rest. Being in the header is not required by
      // this code.
      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The trade lookups come before usedPoints and welcome, the last groups in name order.
      id = R.id.tradeCompletedIcon;
      ImageView tradeCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tradeCompletedIcon == null) {
        break missingId;
      }

      id = R.id.tradeCompletedLabel;
      TextView tradeCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tradeCompletedLabel == null) {
        break missingId;
      }

      id = R.id.tradePointsValue;
      TextView tradePointsValue = ViewBindings.findChildViewById(rootView, id);
      if (tradePointsValue == null) {
        break missingId;
      }

      id = R.id.tradeTargetContainer;
      RelativeLayout tradeTargetContainer = ViewBindings.findChildViewById(rootView, id);
      if (tradeTargetContainer == null) {
        break missingId;
      }

      id = R.id.usedPointsContainer;
      RelativeLayout usedPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (usedPointsContainer == null) {
        break missingId;
      }

      id = R.id.usedPointsLabel;
      TextView usedPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (usedPointsLabel == null) {
        break missingId;
      }

      // The welcome group closes the sequence. A failure here means every earlier view was
      // present.
      id = R.id.welcomeCompletedIcon;
      ImageView welcomeCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCompletedIcon == null) {
        break missingId;
      }

      id = R.id.welcomeCompletedLabel;
      TextView welcomeCompletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCompletedLabel == null) {
        break missingId;
      }

      id = R.id.welcomeContainer;
      RelativeLayout welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      // The last lookup. Passing it means every required id was found.
      id = R.id.welcomePointsValue;
      TextView welcomePointsValue = ViewBindings.findChildViewById(rootView, id);
      if (welcomePointsValue == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all lookups succeed, so a
      // root of another type throws ClassCastException instead of the missing-view error.
      // binding_loadingView, not the raw view, is passed for loadingView, and the argument order
      // must match the constructor's parameters one for one.
      return new FragmentAffiliateBinding((RelativeLayout) rootView, affiliateIntroContainer,
          affiliateIntroduction, affiliateLevelImage, affiliateLevelValue, affiliateLevelView,
          affiliatePointsInfo, affiliatePointsLabel, affiliatePointsValue, affiliatePrizesLabel,
          closeButton, ctmePrizeApplyButton, ctmePrizeContainer, ctmePrizeImage, ctmePrizeLabel,
          ctmePrizeNameContainer, ctmePrizePoints, foundLinksContainer, foundLinksIcon,
          foundLinksLabel, foundLinksValue, genericContainer, getCouponButton, headerView,
          binding_loadingView, loginCompletedIcon, loginCompletedLabel, loginPointsValue,
          loginTargetContainer, ordNotifPrizeApplyButton, ordNotifPrizeContainer,
          ordNotifPrizeImage, ordNotifPrizeLabel, ordNotifPrizeNameContainer, ordNotifPrizePoints,
          otherPointsContainer, otherPointsLabel, pointsContainer, pointsContainerBody,
          pointsContainerHeader, pointsFoundLinksValue, pointsOtherValue,
          pointsReferredFriendsPremiumValue, pointsReferredFriendsTradesValue,
          pointsReferredFriendsValue, pointsReferredValue, pointsSpecialPointsValue,
          pointsUsedValue, prizeUSDT1ApplyButton, prizeUSDT1Label, prizeUSDT1NameContainer,
          prizeUSDT1Points, prizeUSDT1PriceContainer, prizeUSDT1PriceImage, prizeUSDT2ApplyButton,
          prizeUSDT2Label, prizeUSDT2NameContainer, prizeUSDT2Points, prizeUSDT2PriceContainer,
          prizeUSDT2PriceImage, prizeUSDT3ApplyButton, prizeUSDT3Label, prizeUSDT3NameContainer,
          prizeUSDT3Points, prizeUSDT3PriceContainer, prizeUSDT3PriceImage, prizeUSDT4ApplyButton,
          prizeUSDT4Label, prizeUSDT4NameContainer, prizeUSDT4Points, prizeUSDT4PriceContainer,
          prizeUSDT4PriceImage, prizeUSDT5ApplyButton, prizeUSDT5Label, prizeUSDT5NameContainer,
          prizeUSDT5Points, prizeUSDT5PriceContainer, prizeUSDT5PriceImage, prizesContainer,
          prizesContainerBody, prizesContainerHeader, programDetailsButton, referralLinkCopyButton,
          referralLinkShareButton, referralLinkTitle, referralLinkValue, referralView,
          referredCompletedIcon, referredCompletedLabel, referredFriendsCompletedIcon,
          referredFriendsCompletedLabel, referredFriendsCompletedValue, referredFriendsContainer,
          referredFriendsPremiumCompletedIcon, referredFriendsPremiumCompletedLabel,
          referredFriendsPremiumCompletedValue, referredFriendsPremiumContainer,
          referredFriendsTradesCompletedIcon, referredFriendsTradesCompletedLabel,
          referredFriendsTradesCompletedValue, referredFriendsTradesContainer,
          referredTargetContainer, seeMoreOtherButton, specialPointsContainer, specialPointsLabel,
          specialPointsValue, tbPrizeApplyButton, tbPrizeContainer, tbPrizeImage, tbPrizeLabel,
          tbPrizeNameContainer, tbPrizePoints, titleLabel, tradeCompletedIcon, tradeCompletedLabel,
          tradePointsValue, tradeTargetContainer, usedPointsContainer, usedPointsLabel,
          welcomeCompletedIcon, welcomeCompletedLabel, welcomeContainer, welcomePointsValue);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // in package:type/entry form, so the message names the view rather than a number.
    // getResourceName itself throws Resources.NotFoundException if the id is not known to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return honest, so callers never receive a null binding. The
    // message names only the first missing id in lookup order, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
