/*
 * Connects the views of the activity_close_position_v6 layout to typed final fields, so callers
 * can reach them without their own findViewById calls. Either inflate method inflates the layout
 * and passes its root to bind, and bind also accepts a root that was inflated elsewhere. bind
 * looks up each required child by its R.id in a fixed order and casts it to the field's declared
 * type. Only when every lookup succeeds does it pass all of them to the private constructor. The
 * first id that cannot be found ends in a NullPointerException naming that resource, so a partly
 * filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvelio.forbittrex.R;

/**
 * Every field is final and is set only in the private constructor, which only bind calls, so the
 * references an instance holds never change after creation. The fields point at the live views of
 * the tree passed to bind, not at copies. A change made through a field therefore shows in that
 * tree and through any other reference to the same view.
 */
public final class ActivityClosePositionV6Binding implements ViewBinding {
    /**
     * Declared RelativeLayout because bind casts the root to that class. A layout whose root
     * element is another class makes bind fail before any child lookup. Kept private and exposed
     * only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView. bind casts rootView itself for this argument rather than searching
     * for it, because findChildViewById looks only below the view it is given and never matches
     * that view. It is public, so the root can also be reached under its layout id.
     */
    @NonNull
    public final RelativeLayout activityMain;

    /**
     * Declared RelativeLayout, not Button. bind casts whatever view carries R.id.addPriceButton to
     * this type, so the layout must keep a RelativeLayout, or a subclass of it, at that id. A
     * Button there would throw ClassCastException inside bind.
     */
    @NonNull
    public final RelativeLayout addPriceButton;

    /**
     * The view behind this field may sit at any depth below the root, not only among its direct
     * children. The lookup calls findViewById on each child subtree in turn.
     */
    @NonNull
    public final RelativeLayout addTriggerPriceButton;

    @NonNull
    public final RelativeLayout addUnitsButton;

    /**
     * Typed ImageView, so an ImageButton at this id would still bind, because ImageButton extends
     * ImageView. Only members of ImageView are visible through this reference without a further
     * cast.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Typed as plain View, so any widget class at R.id.bottomSeparator binds without a cast error.
     * Only the absence of the id can make this lookup fail.
     */
    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final RelativeLayout brokerOrderInfoContainerView;

    /**
     * Held as a RelativeLayout. bind does not reach views nested in it through this field, because
     * every bound view is found from the root on its own.
     */
    @NonNull
    public final RelativeLayout chartButton;

    @NonNull
    public final RelativeLayout chartContainer;

    /**
     * Typed TextView. Button and EditText both extend TextView, so either class placed at this id
     * would also pass the cast in bind.
     */
    @NonNull
    public final TextView chartLoadingText;

    @NonNull
    public final TextView chartTimeLabel;

    @NonNull
    public final View closeOptionsResumeSeparator;

    @NonNull
    public final View closeOptionsSeparator;

    /**
     * Typed LinearLayout, so subclasses such as RadioGroup would also bind here. Orientation and
     * weight handling come from the LinearLayout API available through this reference.
     */
    @NonNull
    public final LinearLayout closeOptionsView;

    @NonNull
    public final TextView closeOrderEstimatedPNLValueFiat;

    @NonNull
    public final TextView closeOrderEstimatedPNLValueTitle;

    @NonNull
    public final TextView closeOrderEstimatedPNLValueValue;

    @NonNull
    public final RelativeLayout closeOrderHeaderTitleView;

    /**
     * Typed TextView despite its name. Click listeners are set through View methods, so this
     * reference supports them without being a Button.
     */
    @NonNull
    public final TextView closeOrderLeverageButton;

    @NonNull
    public final ImageView closeOrderMarketIcon;

    @NonNull
    public final TextView closeOrderMarketTag;

    @NonNull
    public final TextView closeOrderMarketTitle;

    @NonNull
    public final ImageView closeOrderPNLInfoButton;

    @NonNull
    public final TextView closeOrderSizeTitle;

    @NonNull
    public final TextView closeOrderSizeValue;

    @NonNull
    public final RelativeLayout closeOrderSizeView;

    @NonNull
    public final TextView closeOrderTitle;

    @NonNull
    public final TextView closeOrderTradingMarketTitle;

    @NonNull
    public final TextView closeOrderTypeLabel;

    /**
     * Typed ImageView even though its name ends in Button. bind requires only an ImageView, or
     * subclass, at R.id.closePositionContainerButton.
     */
    @NonNull
    public final ImageView closePositionContainerButton;

    @NonNull
    public final TextView closePositionEntryValue;

    @NonNull
    public final TextView closePositionLabel;

    @NonNull
    public final TextView closePositionLeverageTitle;

    @NonNull
    public final TextView closePositionMarkEntrySeparatorValue;

    @NonNull
    public final TextView closePositionMarkValue;

    @NonNull
    public final LinearLayout closePositionSelectedType;

    @NonNull
    public final TextView closePositionTypeButton;

    @NonNull
    public final RelativeLayout closePositionTypeTitleContainer;

    @NonNull
    public final LinearLayout closeResumeView;

    /**
     * Typed TextView. setOnClickListener is declared on View, so it is available here. A Button at
     * this id would bind too, since Button extends TextView.
     */
    @NonNull
    public final TextView confirmCloseButton;

    @NonNull
    public final RelativeLayout containerView;

    @NonNull
    public final RelativeLayout estimatedPNLValueView;

    /**
     * One of several fields typed as plain View. For these, bind's cast cannot fail, so only a
     * missing id stops binding.
     */
    @NonNull
    public final View floatingBackgroundAuxLeft;

    @NonNull
    public final View floatingBackgroundAuxRight;

    @NonNull
    public final View floatingBackgroundLeft;

    @NonNull
    public final RelativeLayout floatingPointAuxView;

    @NonNull
    public final RelativeLayout floatingPointView;

    @NonNull
    public final RelativeLayout headerTitleView;

    @NonNull
    public final RelativeLayout headerView;

    @NonNull
    public final RelativeLayout lastPriceButton;

    @NonNull
    public final TextView leverageButton;

    @NonNull
    public final TextView leverageTitle;

    @NonNull
    public final RelativeLayout leverageView;

    @NonNull
    public final RelativeLayout limitButton;

    /**
     * Holds the binding object of an included layout, not a View. bind finds the View under
     * R.id.loadingView and hands it to LoadingOpaqueViewLayout2Binding.bind, and only the returned
     * binding is stored here.
     */
    @NonNull
    public final LoadingOpaqueViewLayout2Binding loadingView;

    @NonNull
    public final TextView marginRatioTitle;

    @NonNull
    public final TextView marginRatioValue;

    @NonNull
    public final RelativeLayout marginRatioView;

    @NonNull
    public final TextView markEntryValueTitle;

    @NonNull
    public final RelativeLayout markPriceButton;

    @NonNull
    public final RelativeLayout marketButton;

    @NonNull
    public final ImageView marketIcon;

    @NonNull
    public final TextView marketTag;

    @NonNull
    public final TextView marketTitle;

    @NonNull
    public final RelativeLayout maskEntryValueView;

    @NonNull
    public final RelativeLayout middleLeftView;

    @NonNull
    public final RelativeLayout middleView;

    @NonNull
    public final TextView orderTypeLabel;

    @NonNull
    public final LinearLayout orderTypeView;

    @NonNull
    public final TextView positionMarginFiat;

    @NonNull
    public final TextView positionMarginTitle;

    @NonNull
    public final TextView positionMarginValue;

    @NonNull
    public final RelativeLayout positionMarginView;

    @NonNull
    public final TextView positionValueFiat;

    @NonNull
    public final TextView positionValueTitle;

    @NonNull
    public final TextView positionValueValue;

    @NonNull
    public final RelativeLayout positionValueView;

    @NonNull
    public final RelativeLayout priceAdderView;

    /**
     * Typed as the LineChart class from the MPAndroidChart library. The view at R.id.priceChart
     * must be that chart class or a subclass, otherwise the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final LineChart priceChart;

    @NonNull
    public final RelativeLayout priceChartContainer;

    @NonNull
    public final LinearLayout priceContainerView;

    @NonNull
    public final TextView priceCurrencyLabel;

    @NonNull
    public final LinearLayout priceHeaderView;

    @NonNull
    public final TextView priceLabel;

    /**
     * Typed EditText, so getText returns an Editable that can be changed in place. A plain
     * TextView at this id would fail bind's cast.
     */
    @NonNull
    public final EditText priceValue;

    @NonNull
    public final LinearLayout priceValuesView;

    @NonNull
    public final RelativeLayout priceView;

    @NonNull
    public final RelativeLayout progressBottomValues;

    /**
     * Typed ImageView, so image and tint methods of ImageView can be called through it directly
     * without a further cast.
     */
    @NonNull
    public final ImageView progressEndColor;

    @NonNull
    public final ImageView progressEndPoint;

    @NonNull
    public final TextView progressEndTitle;

    @NonNull
    public final TextView progressEndValue;

    @NonNull
    public final RelativeLayout progressEndView;

    @NonNull
    public final ImageView progressFloatColor;

    @NonNull
    public final ImageView progressFloatPoint;

    @NonNull
    public final TextView progressFloatTitle;

    @NonNull
    public final TextView progressFloatValue;

    @NonNull
    public final RelativeLayout progressFloatView;

    @NonNull
    public final ImageView progressStartColor;

    @NonNull
    public final ImageView progressStartPoint;

    @NonNull
    public final TextView progressStartTitle;

    @NonNull
    public final TextView progressStartValue;

    @NonNull
    public final RelativeLayout progressStartView;

    @NonNull
    public final RelativeLayout progressTopValues;

    @NonNull
    public final RelativeLayout progressView;

    @NonNull
    public final RelativeLayout removePriceButton;

    @NonNull
    public final RelativeLayout removeTriggerPriceButton;

    @NonNull
    public final RelativeLayout removeUnitsButton;

    @NonNull
    public final RelativeLayout resumeTopView;

    @NonNull
    public final TextView roeFiat;

    @NonNull
    public final TextView roeTitle;

    @NonNull
    public final TextView roeValue;

    @NonNull
    public final RelativeLayout roeView;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final TextView showAddMarginButton;

    @NonNull
    public final TextView sizeTitle;

    @NonNull
    public final TextView sizeValue;

    @NonNull
    public final RelativeLayout sizeView;

    @NonNull
    public final TextView stopLossTypeButton;

    @NonNull
    public final RelativeLayout stopLossTypeTitleContainer;

    @NonNull
    public final TextView takeProfitTypeButton;

    @NonNull
    public final RelativeLayout takeProfitTypeTitleContainer;

    @NonNull
    public final RelativeLayout topLeftView;

    @NonNull
    public final RelativeLayout topRightView;

    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final TextView tradingMarketTitle;

    @NonNull
    public final RelativeLayout triggerPriceAdderView;

    @NonNull
    public final LinearLayout triggerPriceContainerView;

    @NonNull
    public final TextView triggerPriceCurrencyLabel;

    @NonNull
    public final LinearLayout triggerPriceHeaderView;

    @NonNull
    public final TextView triggerPriceLabel;

    @NonNull
    public final TextView triggerPriceSignLabel;

    /**
     * Another EditText field. The cast in bind requires the view at R.id.triggerPriceValue to be
     * an EditText or a subclass of it.
     */
    @NonNull
    public final EditText triggerPriceValue;

    @NonNull
    public final LinearLayout triggerPriceValuesView;

    @NonNull
    public final RelativeLayout triggerPriceView;

    @NonNull
    public final TextView triggerReferenceLabel;

    @NonNull
    public final LinearLayout triggerTypeView;

    @NonNull
    public final TextView typeLabel;

    /**
     * Fields, constructor parameters and lookups are ordered by name as strings. That puts
     * units100Button before units25Button, units50Button and units75Button, because the character
     * 1 sorts before 2, 5 and 7.
     */
    @NonNull
    public final RelativeLayout units100Button;

    @NonNull
    public final RelativeLayout units25Button;

    @NonNull
    public final RelativeLayout units50Button;

    @NonNull
    public final RelativeLayout units75Button;

    @NonNull
    public final RelativeLayout unitsAdderView;

    @NonNull
    public final LinearLayout unitsContainerView;

    @NonNull
    public final TextView unitsCurrencyLabel;

    @NonNull
    public final LinearLayout unitsHeaderView;

    @NonNull
    public final TextView unitsLabel;

    @NonNull
    public final LinearLayout unitsPercView;

    @NonNull
    public final TextView unitsSign;

    /**
     * Typed EditText like priceValue and triggerPriceValue. Text typed into the view is read from
     * this reference through getText.
     */
    @NonNull
    public final EditText unitsValue;

    @NonNull
    public final LinearLayout unitsValuesView;

    @NonNull
    public final RelativeLayout unitsView;

    @NonNull
    public final RelativeLayout updateValuesView;

    @NonNull
    public final TextView upnlTitle;

    @NonNull
    public final TextView upnlValue;

    /**
     * Last field in the sorted order that the constructor parameters, the assignments and the
     * lookups in bind also follow. The positional constructor call in bind relies on that order
     * lining up.
     */
    @NonNull
    public final RelativeLayout upnlView;

    /**
     * Takes one argument per field, in the field declaration order, and bind passes its locals in
     * that same order. Many neighbouring parameters share a type, such as runs of TextView, so
     * swapping two arguments still compiles but wires the wrong view into a field. Being private,
     * this constructor is reached only from bind, after every looked-up argument has passed a null
     * check.
     */
    private ActivityClosePositionV6Binding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityMain, @NonNull RelativeLayout addPriceButton,
            @NonNull RelativeLayout addTriggerPriceButton, @NonNull RelativeLayout addUnitsButton,
            @NonNull ImageView backButton, @NonNull View bottomSeparator,
            @NonNull RelativeLayout brokerOrderInfoContainerView, @NonNull RelativeLayout chartButton,
            @NonNull RelativeLayout chartContainer, @NonNull TextView chartLoadingText,
            @NonNull TextView chartTimeLabel, @NonNull View closeOptionsResumeSeparator,
            @NonNull View closeOptionsSeparator, @NonNull LinearLayout closeOptionsView,
            @NonNull TextView closeOrderEstimatedPNLValueFiat,
            @NonNull TextView closeOrderEstimatedPNLValueTitle,
            @NonNull TextView closeOrderEstimatedPNLValueValue,
            @NonNull RelativeLayout closeOrderHeaderTitleView,
            @NonNull TextView closeOrderLeverageButton, @NonNull ImageView closeOrderMarketIcon,
            @NonNull TextView closeOrderMarketTag, @NonNull TextView closeOrderMarketTitle,
            @NonNull ImageView closeOrderPNLInfoButton, @NonNull TextView closeOrderSizeTitle,
            @NonNull TextView closeOrderSizeValue, @NonNull RelativeLayout closeOrderSizeView,
            @NonNull TextView closeOrderTitle, @NonNull TextView closeOrderTradingMarketTitle,
            @NonNull TextView closeOrderTypeLabel,
            @NonNull ImageView closePositionContainerButton,
            @NonNull TextView closePositionEntryValue, @NonNull TextView closePositionLabel,
            @NonNull TextView closePositionLeverageTitle,
            @NonNull TextView closePositionMarkEntrySeparatorValue,
            @NonNull TextView closePositionMarkValue,
            @NonNull LinearLayout closePositionSelectedType,
            @NonNull TextView closePositionTypeButton,
            @NonNull RelativeLayout closePositionTypeTitleContainer,
            @NonNull LinearLayout closeResumeView, @NonNull TextView confirmCloseButton,
            @NonNull RelativeLayout containerView,
            @NonNull RelativeLayout estimatedPNLValueView,
            @NonNull View floatingBackgroundAuxLeft, @NonNull View floatingBackgroundAuxRight,
            @NonNull View floatingBackgroundLeft, @NonNull RelativeLayout floatingPointAuxView,
            @NonNull RelativeLayout floatingPointView, @NonNull RelativeLayout headerTitleView,
            @NonNull RelativeLayout headerView, @NonNull RelativeLayout lastPriceButton,
            @NonNull TextView leverageButton, @NonNull TextView leverageTitle,
            @NonNull RelativeLayout leverageView, @NonNull RelativeLayout limitButton,
            @NonNull LoadingOpaqueViewLayout2Binding loadingView,
            @NonNull TextView marginRatioTitle, @NonNull TextView marginRatioValue,
            @NonNull RelativeLayout marginRatioView, @NonNull TextView markEntryValueTitle,
            @NonNull RelativeLayout markPriceButton, @NonNull RelativeLayout marketButton,
            @NonNull ImageView marketIcon, @NonNull TextView marketTag,
            @NonNull TextView marketTitle, @NonNull RelativeLayout maskEntryValueView,
            @NonNull RelativeLayout middleLeftView, @NonNull RelativeLayout middleView,
            @NonNull TextView orderTypeLabel, @NonNull LinearLayout orderTypeView,
            @NonNull TextView positionMarginFiat, @NonNull TextView positionMarginTitle,
            @NonNull TextView positionMarginValue, @NonNull RelativeLayout positionMarginView,
            @NonNull TextView positionValueFiat, @NonNull TextView positionValueTitle,
            @NonNull TextView positionValueValue, @NonNull RelativeLayout positionValueView,
            @NonNull RelativeLayout priceAdderView, @NonNull LineChart priceChart,
            @NonNull RelativeLayout priceChartContainer,
            @NonNull LinearLayout priceContainerView, @NonNull TextView priceCurrencyLabel,
            @NonNull LinearLayout priceHeaderView, @NonNull TextView priceLabel,
            @NonNull EditText priceValue, @NonNull LinearLayout priceValuesView,
            @NonNull RelativeLayout priceView, @NonNull RelativeLayout progressBottomValues,
            @NonNull ImageView progressEndColor, @NonNull ImageView progressEndPoint,
            @NonNull TextView progressEndTitle, @NonNull TextView progressEndValue,
            @NonNull RelativeLayout progressEndView, @NonNull ImageView progressFloatColor,
            @NonNull ImageView progressFloatPoint, @NonNull TextView progressFloatTitle,
            @NonNull TextView progressFloatValue, @NonNull RelativeLayout progressFloatView,
            @NonNull ImageView progressStartColor, @NonNull ImageView progressStartPoint,
            @NonNull TextView progressStartTitle, @NonNull TextView progressStartValue,
            @NonNull RelativeLayout progressStartView, @NonNull RelativeLayout progressTopValues,
            @NonNull RelativeLayout progressView, @NonNull RelativeLayout removePriceButton,
            @NonNull RelativeLayout removeTriggerPriceButton,
            @NonNull RelativeLayout removeUnitsButton, @NonNull RelativeLayout resumeTopView,
            @NonNull TextView roeFiat, @NonNull TextView roeTitle, @NonNull TextView roeValue,
            @NonNull RelativeLayout roeView, @NonNull TextView sectionTitle,
            @NonNull TextView showAddMarginButton, @NonNull TextView sizeTitle,
            @NonNull TextView sizeValue, @NonNull RelativeLayout sizeView,
            @NonNull TextView stopLossTypeButton,
            @NonNull RelativeLayout stopLossTypeTitleContainer,
            @NonNull TextView takeProfitTypeButton,
            @NonNull RelativeLayout takeProfitTypeTitleContainer,
            @NonNull RelativeLayout topLeftView, @NonNull RelativeLayout topRightView,
            @NonNull LinearLayout topView, @NonNull TextView tradingMarketTitle,
            @NonNull RelativeLayout triggerPriceAdderView,
            @NonNull LinearLayout triggerPriceContainerView,
            @NonNull TextView triggerPriceCurrencyLabel,
            @NonNull LinearLayout triggerPriceHeaderView, @NonNull TextView triggerPriceLabel,
            @NonNull TextView triggerPriceSignLabel, @NonNull EditText triggerPriceValue,
            @NonNull LinearLayout triggerPriceValuesView,
            @NonNull RelativeLayout triggerPriceView,
            @NonNull TextView triggerReferenceLabel, @NonNull LinearLayout triggerTypeView,
            @NonNull TextView typeLabel, @NonNull RelativeLayout units100Button,
            @NonNull RelativeLayout units25Button, @NonNull RelativeLayout units50Button,
            @NonNull RelativeLayout units75Button, @NonNull RelativeLayout unitsAdderView,
            @NonNull LinearLayout unitsContainerView, @NonNull TextView unitsCurrencyLabel,
            @NonNull LinearLayout unitsHeaderView, @NonNull TextView unitsLabel,
            @NonNull LinearLayout unitsPercView, @NonNull TextView unitsSign,
            @NonNull EditText unitsValue, @NonNull LinearLayout unitsValuesView,
            @NonNull RelativeLayout unitsView, @NonNull RelativeLayout updateValuesView,
            @NonNull TextView upnlTitle, @NonNull TextView upnlValue,
            @NonNull RelativeLayout upnlView) {
        // bind passes the root both here and as activityMain. With these two assignments, rootView
        // and activityMain refer to one object.
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.addPriceButton = addPriceButton;
        this.addTriggerPriceButton = addTriggerPriceButton;
        this.addUnitsButton = addUnitsButton;
        this.backButton = backButton;
        this.bottomSeparator = bottomSeparator;
        this.brokerOrderInfoContainerView = brokerOrderInfoContainerView;
        this.chartButton = chartButton;
        this.chartContainer = chartContainer;
        this.chartLoadingText = chartLoadingText;
        this.chartTimeLabel = chartTimeLabel;
        this.closeOptionsResumeSeparator = closeOptionsResumeSeparator;
        this.closeOptionsSeparator = closeOptionsSeparator;
        this.closeOptionsView = closeOptionsView;
        this.closeOrderEstimatedPNLValueFiat = closeOrderEstimatedPNLValueFiat;
        this.closeOrderEstimatedPNLValueTitle = closeOrderEstimatedPNLValueTitle;
        this.closeOrderEstimatedPNLValueValue = closeOrderEstimatedPNLValueValue;
        this.closeOrderHeaderTitleView = closeOrderHeaderTitleView;
        this.closeOrderLeverageButton = closeOrderLeverageButton;
        this.closeOrderMarketIcon = closeOrderMarketIcon;
        this.closeOrderMarketTag = closeOrderMarketTag;
        this.closeOrderMarketTitle = closeOrderMarketTitle;
        this.closeOrderPNLInfoButton = closeOrderPNLInfoButton;
        this.closeOrderSizeTitle = closeOrderSizeTitle;
        this.closeOrderSizeValue = closeOrderSizeValue;
        this.closeOrderSizeView = closeOrderSizeView;
        this.closeOrderTitle = closeOrderTitle;
        this.closeOrderTradingMarketTitle = closeOrderTradingMarketTitle;
        this.closeOrderTypeLabel = closeOrderTypeLabel;
        this.closePositionContainerButton = closePositionContainerButton;
        this.closePositionEntryValue = closePositionEntryValue;
        this.closePositionLabel = closePositionLabel;
        this.closePositionLeverageTitle = closePositionLeverageTitle;
        this.closePositionMarkEntrySeparatorValue = closePositionMarkEntrySeparatorValue;
        this.closePositionMarkValue = closePositionMarkValue;
        this.closePositionSelectedType = closePositionSelectedType;
        this.closePositionTypeButton = closePositionTypeButton;
        this.closePositionTypeTitleContainer = closePositionTypeTitleContainer;
        this.closeResumeView = closeResumeView;
        this.confirmCloseButton = confirmCloseButton;
        this.containerView = containerView;
        this.estimatedPNLValueView = estimatedPNLValueView;
        this.floatingBackgroundAuxLeft = floatingBackgroundAuxLeft;
        this.floatingBackgroundAuxRight = floatingBackgroundAuxRight;
        this.floatingBackgroundLeft = floatingBackgroundLeft;
        this.floatingPointAuxView = floatingPointAuxView;
        this.floatingPointView = floatingPointView;
        this.headerTitleView = headerTitleView;
        this.headerView = headerView;
        this.lastPriceButton = lastPriceButton;
        this.leverageButton = leverageButton;
        this.leverageTitle = leverageTitle;
        this.leverageView = leverageView;
        this.limitButton = limitButton;
        // Stores the nested binding built in bind. The View found under R.id.loadingView is not
        // kept as a field of its own.
        this.loadingView = loadingView;
        this.marginRatioTitle = marginRatioTitle;
        this.marginRatioValue = marginRatioValue;
        this.marginRatioView = marginRatioView;
        this.markEntryValueTitle = markEntryValueTitle;
        this.markPriceButton = markPriceButton;
        this.marketButton = marketButton;
        this.marketIcon = marketIcon;
        this.marketTag = marketTag;
        this.marketTitle = marketTitle;
        this.maskEntryValueView = maskEntryValueView;
        this.middleLeftView = middleLeftView;
        this.middleView = middleView;
        this.orderTypeLabel = orderTypeLabel;
        this.orderTypeView = orderTypeView;
        this.positionMarginFiat = positionMarginFiat;
        this.positionMarginTitle = positionMarginTitle;
        this.positionMarginValue = positionMarginValue;
        this.positionMarginView = positionMarginView;
        this.positionValueFiat = positionValueFiat;
        this.positionValueTitle = positionValueTitle;
        this.positionValueValue = positionValueValue;
        this.positionValueView = positionValueView;
        this.priceAdderView = priceAdderView;
        this.priceChart = priceChart;
        this.priceChartContainer = priceChartContainer;
        this.priceContainerView = priceContainerView;
        this.priceCurrencyLabel = priceCurrencyLabel;
        this.priceHeaderView = priceHeaderView;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.priceValuesView = priceValuesView;
        this.priceView = priceView;
        this.progressBottomValues = progressBottomValues;
        this.progressEndColor = progressEndColor;
        this.progressEndPoint = progressEndPoint;
        this.progressEndTitle = progressEndTitle;
        this.progressEndValue = progressEndValue;
        this.progressEndView = progressEndView;
        this.progressFloatColor = progressFloatColor;
        this.progressFloatPoint = progressFloatPoint;
        this.progressFloatTitle = progressFloatTitle;
        this.progressFloatValue = progressFloatValue;
        this.progressFloatView = progressFloatView;
        this.progressStartColor = progressStartColor;
        this.progressStartPoint = progressStartPoint;
        this.progressStartTitle = progressStartTitle;
        this.progressStartValue = progressStartValue;
        this.progressStartView = progressStartView;
        this.progressTopValues = progressTopValues;
        this.progressView = progressView;
        this.removePriceButton = removePriceButton;
        this.removeTriggerPriceButton = removeTriggerPriceButton;
        this.removeUnitsButton = removeUnitsButton;
        this.resumeTopView = resumeTopView;
        this.roeFiat = roeFiat;
        this.roeTitle = roeTitle;
        this.roeValue = roeValue;
        this.roeView = roeView;
        this.sectionTitle = sectionTitle;
        this.showAddMarginButton = showAddMarginButton;
        this.sizeTitle = sizeTitle;
        this.sizeValue = sizeValue;
        this.sizeView = sizeView;
        this.stopLossTypeButton = stopLossTypeButton;
        this.stopLossTypeTitleContainer = stopLossTypeTitleContainer;
        this.takeProfitTypeButton = takeProfitTypeButton;
        this.takeProfitTypeTitleContainer = takeProfitTypeTitleContainer;
        this.topLeftView = topLeftView;
        this.topRightView = topRightView;
        this.topView = topView;
        this.tradingMarketTitle = tradingMarketTitle;
        this.triggerPriceAdderView = triggerPriceAdderView;
        this.triggerPriceContainerView = triggerPriceContainerView;
        this.triggerPriceCurrencyLabel = triggerPriceCurrencyLabel;
        this.triggerPriceHeaderView = triggerPriceHeaderView;
        this.triggerPriceLabel = triggerPriceLabel;
        this.triggerPriceSignLabel = triggerPriceSignLabel;
        this.triggerPriceValue = triggerPriceValue;
        this.triggerPriceValuesView = triggerPriceValuesView;
        this.triggerPriceView = triggerPriceView;
        this.triggerReferenceLabel = triggerReferenceLabel;
        this.triggerTypeView = triggerTypeView;
        this.typeLabel = typeLabel;
        this.units100Button = units100Button;
        this.units25Button = units25Button;
        this.units50Button = units50Button;
        this.units75Button = units75Button;
        this.unitsAdderView = unitsAdderView;
        this.unitsContainerView = unitsContainerView;
        this.unitsCurrencyLabel = unitsCurrencyLabel;
        this.unitsHeaderView = unitsHeaderView;
        this.unitsLabel = unitsLabel;
        this.unitsPercView = unitsPercView;
        this.unitsSign = unitsSign;
        this.unitsValue = unitsValue;
        this.unitsValuesView = unitsValuesView;
        this.unitsView = unitsView;
        this.updateValuesView = updateValuesView;
        this.upnlTitle = upnlTitle;
        this.upnlValue = upnlValue;
        this.upnlView = upnlView;
    }

    /**
     * Returns the view given to bind. For both inflate methods that is the freshly inflated layout
     * root, the same object as activityMain.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. The root's layout_ attributes therefore have no
     * parent to build LayoutParams from, and the returned root is detached until the caller adds
     * it somewhere.
     */
    @NonNull
    public static ActivityClosePositionV6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. The caller gets back the binding, not the
     * inflated view, and reaches that view through getRoot.
     */
    @NonNull
    public static ActivityClosePositionV6Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested. With true,
        // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would
        // then search the wrong view. Passing parent still lets the root's layout_ attributes
        // become LayoutParams for that parent type.
        View root = inflater.inflate(R.layout.activity_close_position_v6, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after addView. If a required view is missing, the NullPointerException is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any root inflated from this layout, including one inflated elsewhere, and only reads
     * the tree, never changing it. A wrong class at an id throws ClassCastException at the
     * matching local's assignment. A missing id ends in the NullPointerException at the bottom.
     * Each call runs one tree search per required id, so a binding is normally created once per
     * inflated tree and then kept.
     */
    @NonNull
    public static ActivityClosePositionV6Binding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends the lookup
        // and its resource name is reported in the exception below.
        int id;
        // missingId labels a plain block, not a loop. break missingId jumps past the return to the
        // error code, while the success path returns from inside the block, so the code after the
        // block runs only on failure. The label and the later String local share a name but live
        // in separate namespaces in Java.
        missingId: {
            // Casts the root itself, because findChildViewById searches only below the view it is
            // given. A root of any other class throws ClassCastException here, before any child
            // lookup runs.
            RelativeLayout activityMain = (RelativeLayout) rootView;

            // id is reassigned before each lookup, so at any break it holds exactly the id that
            // failed. For example, if addPriceButton is absent, id equals R.id.addPriceButton when
            // control leaves the block, and that name is reported.
            id = R.id.addPriceButton;
            // findChildViewById returns a generic type, so the cast to RelativeLayout happens at
            // this assignment. A view of an unrelated class at this id throws ClassCastException
            // instead of being treated as missing.
            RelativeLayout addPriceButton = ViewBindings.findChildViewById(rootView, id);
            // null means no view below the root carries this id. Nothing has been stored in any
            // object yet, so the locals found so far are simply discarded.
            if (addPriceButton == null) {
                break missingId;
            }

            id = R.id.addTriggerPriceButton;
            RelativeLayout addTriggerPriceButton = ViewBindings.findChildViewById(rootView, id);
            if (addTriggerPriceButton == null) {
                break missingId;
            }

            id = R.id.addUnitsButton;
            RelativeLayout addUnitsButton = ViewBindings.findChildViewById(rootView, id);
            if (addUnitsButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // Typed View, so this assignment cannot throw ClassCastException. Only the absence of
            // R.id.bottomSeparator stops bind here.
            id = R.id.bottomSeparator;
            View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (bottomSeparator == null) {
                break missingId;
            }

            id = R.id.brokerOrderInfoContainerView;
            // Within each child subtree the search uses findViewById, which returns the first
            // match. If two views share this id, the one met first in traversal order is bound and
            // the other is ignored.
            RelativeLayout brokerOrderInfoContainerView = ViewBindings.findChildViewById(rootView, id);
            if (brokerOrderInfoContainerView == null) {
                break missingId;
            }

            id = R.id.chartButton;
            RelativeLayout chartButton = ViewBindings.findChildViewById(rootView, id);
            if (chartButton == null) {
                break missingId;
            }

            id = R.id.chartContainer;
            RelativeLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartContainer == null) {
                break missingId;
            }

            id = R.id.chartLoadingText;
            TextView chartLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (chartLoadingText == null) {
                break missingId;
            }

            id = R.id.chartTimeLabel;
            TextView chartTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (chartTimeLabel == null) {
                break missingId;
            }

            id = R.id.closeOptionsResumeSeparator;
            View closeOptionsResumeSeparator = ViewBindings.findChildViewById(rootView, id);
            if (closeOptionsResumeSeparator == null) {
                break missingId;
            }

            id = R.id.closeOptionsSeparator;
            View closeOptionsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (closeOptionsSeparator == null) {
                break missingId;
            }

            id = R.id.closeOptionsView;
            // Lookups do not depend on one another. A container and the views inside it are each
            // found from the root, so reordering lookups changes only which missing id is reported
            // first, not the binding produced.
            LinearLayout closeOptionsView = ViewBindings.findChildViewById(rootView, id);
            if (closeOptionsView == null) {
                break missingId;
            }

            id = R.id.closeOrderEstimatedPNLValueFiat;
            TextView closeOrderEstimatedPNLValueFiat = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderEstimatedPNLValueFiat == null) {
                break missingId;
            }

            id = R.id.closeOrderEstimatedPNLValueTitle;
            TextView closeOrderEstimatedPNLValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderEstimatedPNLValueTitle == null) {
                break missingId;
            }

            id = R.id.closeOrderEstimatedPNLValueValue;
            TextView closeOrderEstimatedPNLValueValue = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderEstimatedPNLValueValue == null) {
                break missingId;
            }

            id = R.id.closeOrderHeaderTitleView;
            RelativeLayout closeOrderHeaderTitleView = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderHeaderTitleView == null) {
                break missingId;
            }

            id = R.id.closeOrderLeverageButton;
            TextView closeOrderLeverageButton = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderLeverageButton == null) {
                break missingId;
            }

            id = R.id.closeOrderMarketIcon;
            ImageView closeOrderMarketIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderMarketIcon == null) {
                break missingId;
            }

            id = R.id.closeOrderMarketTag;
            TextView closeOrderMarketTag = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderMarketTag == null) {
                break missingId;
            }

            id = R.id.closeOrderMarketTitle;
            TextView closeOrderMarketTitle = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderMarketTitle == null) {
                break missingId;
            }

            id = R.id.closeOrderPNLInfoButton;
            ImageView closeOrderPNLInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderPNLInfoButton == null) {
                break missingId;
            }

            id = R.id.closeOrderSizeTitle;
            TextView closeOrderSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderSizeTitle == null) {
                break missingId;
            }

            id = R.id.closeOrderSizeValue;
            TextView closeOrderSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderSizeValue == null) {
                break missingId;
            }

            id = R.id.closeOrderSizeView;
            RelativeLayout closeOrderSizeView = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderSizeView == null) {
                break missingId;
            }

            id = R.id.closeOrderTitle;
            TextView closeOrderTitle = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderTitle == null) {
                break missingId;
            }

            id = R.id.closeOrderTradingMarketTitle;
            TextView closeOrderTradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderTradingMarketTitle == null) {
                break missingId;
            }

            id = R.id.closeOrderTypeLabel;
            TextView closeOrderTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (closeOrderTypeLabel == null) {
                break missingId;
            }

            id = R.id.closePositionContainerButton;
            // The cast here accepts an ImageView or any subclass. A TextView at
            // R.id.closePositionContainerButton would throw ClassCastException rather than reach
            // the null check.
            ImageView closePositionContainerButton = ViewBindings.findChildViewById(rootView, id);
            if (closePositionContainerButton == null) {
                break missingId;
            }

            id = R.id.closePositionEntryValue;
            TextView closePositionEntryValue = ViewBindings.findChildViewById(rootView, id);
            if (closePositionEntryValue == null) {
                break missingId;
            }

            id = R.id.closePositionLabel;
            TextView closePositionLabel = ViewBindings.findChildViewById(rootView, id);
            if (closePositionLabel == null) {
                break missingId;
            }

            id = R.id.closePositionLeverageTitle;
            TextView closePositionLeverageTitle = ViewBindings.findChildViewById(rootView, id);
            if (closePositionLeverageTitle == null) {
                break missingId;
            }

            id = R.id.closePositionMarkEntrySeparatorValue;
            TextView closePositionMarkEntrySeparatorValue = ViewBindings.findChildViewById(rootView, id);
            if (closePositionMarkEntrySeparatorValue == null) {
                break missingId;
            }

            id = R.id.closePositionMarkValue;
            TextView closePositionMarkValue = ViewBindings.findChildViewById(rootView, id);
            if (closePositionMarkValue == null) {
                break missingId;
            }

            id = R.id.closePositionSelectedType;
            LinearLayout closePositionSelectedType = ViewBindings.findChildViewById(rootView, id);
            if (closePositionSelectedType == null) {
                break missingId;
            }

            id = R.id.closePositionTypeButton;
            TextView closePositionTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (closePositionTypeButton == null) {
                break missingId;
            }

            id = R.id.closePositionTypeTitleContainer;
            RelativeLayout closePositionTypeTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (closePositionTypeTitleContainer == null) {
                break missingId;
            }

            id = R.id.closeResumeView;
            LinearLayout closeResumeView = ViewBindings.findChildViewById(rootView, id);
            if (closeResumeView == null) {
                break missingId;
            }

            id = R.id.confirmCloseButton;
            // findViewById also matches views whose visibility is GONE or INVISIBLE. A hidden
            // confirmCloseButton still passes this check, and only removing it from the layout
            // makes bind fail here.
            TextView confirmCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmCloseButton == null) {
                break missingId;
            }

            id = R.id.containerView;
            RelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.estimatedPNLValueView;
            RelativeLayout estimatedPNLValueView = ViewBindings.findChildViewById(rootView, id);
            if (estimatedPNLValueView == null) {
                break missingId;
            }

            id = R.id.floatingBackgroundAuxLeft;
            View floatingBackgroundAuxLeft = ViewBindings.findChildViewById(rootView, id);
            if (floatingBackgroundAuxLeft == null) {
                break missingId;
            }

            id = R.id.floatingBackgroundAuxRight;
            View floatingBackgroundAuxRight = ViewBindings.findChildViewById(rootView, id);
            if (floatingBackgroundAuxRight == null) {
                break missingId;
            }

            id = R.id.floatingBackgroundLeft;
            View floatingBackgroundLeft = ViewBindings.findChildViewById(rootView, id);
            if (floatingBackgroundLeft == null) {
                break missingId;
            }

            id = R.id.floatingPointAuxView;
            RelativeLayout floatingPointAuxView = ViewBindings.findChildViewById(rootView, id);
            if (floatingPointAuxView == null) {
                break missingId;
            }

            id = R.id.floatingPointView;
            RelativeLayout floatingPointView = ViewBindings.findChildViewById(rootView, id);
            if (floatingPointView == null) {
                break missingId;
            }

            id = R.id.headerTitleView;
            RelativeLayout headerTitleView = ViewBindings.findChildViewById(rootView, id);
            if (headerTitleView == null) {
                break missingId;
            }

            id = R.id.headerView;
            RelativeLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.lastPriceButton;
            RelativeLayout lastPriceButton = ViewBindings.findChildViewById(rootView, id);
            if (lastPriceButton == null) {
                break missingId;
            }

            id = R.id.leverageButton;
            TextView leverageButton = ViewBindings.findChildViewById(rootView, id);
            if (leverageButton == null) {
                break missingId;
            }

            id = R.id.leverageTitle;
            TextView leverageTitle = ViewBindings.findChildViewById(rootView, id);
            if (leverageTitle == null) {
                break missingId;
            }

            id = R.id.leverageView;
            RelativeLayout leverageView = ViewBindings.findChildViewById(rootView, id);
            if (leverageView == null) {
                break missingId;
            }

            id = R.id.limitButton;
            // bind sees the tree as it is at call time. Views added under the root later are not
            // captured by any field, and views removed later stay referenced by this binding.
            RelativeLayout limitButton = ViewBindings.findChildViewById(rootView, id);
            if (limitButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            // The null check covers only the root of the included layout. The views inside it are
            // checked, if at all, by the nested binding's own bind on the next line.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Whatever LoadingOpaqueViewLayout2Binding.bind throws is not caught here. It leaves
            // this method directly, bypassing the missing-id message below, so such an exception
            // names the nested layout's problem rather than an id of this one.
            LoadingOpaqueViewLayout2Binding binding_loadingView = LoadingOpaqueViewLayout2Binding.bind(loadingView);

            id = R.id.marginRatioTitle;
            TextView marginRatioTitle = ViewBindings.findChildViewById(rootView, id);
            if (marginRatioTitle == null) {
                break missingId;
            }

            id = R.id.marginRatioValue;
            TextView marginRatioValue = ViewBindings.findChildViewById(rootView, id);
            if (marginRatioValue == null) {
                break missingId;
            }

            id = R.id.marginRatioView;
            RelativeLayout marginRatioView = ViewBindings.findChildViewById(rootView, id);
            if (marginRatioView == null) {
                break missingId;
            }

            id = R.id.markEntryValueTitle;
            TextView markEntryValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (markEntryValueTitle == null) {
                break missingId;
            }

            id = R.id.markPriceButton;
            RelativeLayout markPriceButton = ViewBindings.findChildViewById(rootView, id);
            if (markPriceButton == null) {
                break missingId;
            }

            id = R.id.marketButton;
            RelativeLayout marketButton = ViewBindings.findChildViewById(rootView, id);
            if (marketButton == null) {
                break missingId;
            }

            id = R.id.marketIcon;
            ImageView marketIcon = ViewBindings.findChildViewById(rootView, id);
            if (marketIcon == null) {
                break missingId;
            }

            id = R.id.marketTag;
            TextView marketTag = ViewBindings.findChildViewById(rootView, id);
            if (marketTag == null) {
                break missingId;
            }

            id = R.id.marketTitle;
            TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
            if (marketTitle == null) {
                break missingId;
            }

            id = R.id.maskEntryValueView;
            RelativeLayout maskEntryValueView = ViewBindings.findChildViewById(rootView, id);
            if (maskEntryValueView == null) {
                break missingId;
            }

            id = R.id.middleLeftView;
            RelativeLayout middleLeftView = ViewBindings.findChildViewById(rootView, id);
            if (middleLeftView == null) {
                break missingId;
            }

            id = R.id.middleView;
            RelativeLayout middleView = ViewBindings.findChildViewById(rootView, id);
            if (middleView == null) {
                break missingId;
            }

            id = R.id.orderTypeLabel;
            TextView orderTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderTypeLabel == null) {
                break missingId;
            }

            id = R.id.orderTypeView;
            LinearLayout orderTypeView = ViewBindings.findChildViewById(rootView, id);
            if (orderTypeView == null) {
                break missingId;
            }

            id = R.id.positionMarginFiat;
            TextView positionMarginFiat = ViewBindings.findChildViewById(rootView, id);
            if (positionMarginFiat == null) {
                break missingId;
            }

            id = R.id.positionMarginTitle;
            TextView positionMarginTitle = ViewBindings.findChildViewById(rootView, id);
            if (positionMarginTitle == null) {
                break missingId;
            }

            id = R.id.positionMarginValue;
            TextView positionMarginValue = ViewBindings.findChildViewById(rootView, id);
            if (positionMarginValue == null) {
                break missingId;
            }

            id = R.id.positionMarginView;
            RelativeLayout positionMarginView = ViewBindings.findChildViewById(rootView, id);
            if (positionMarginView == null) {
                break missingId;
            }

            id = R.id.positionValueFiat;
            TextView positionValueFiat = ViewBindings.findChildViewById(rootView, id);
            if (positionValueFiat == null) {
                break missingId;
            }

            id = R.id.positionValueTitle;
            TextView positionValueTitle = ViewBindings.findChildViewById(rootView, id);
            if (positionValueTitle == null) {
                break missingId;
            }

            id = R.id.positionValueValue;
            TextView positionValueValue = ViewBindings.findChildViewById(rootView, id);
            if (positionValueValue == null) {
                break missingId;
            }

            id = R.id.positionValueView;
            RelativeLayout positionValueView = ViewBindings.findChildViewById(rootView, id);
            if (positionValueView == null) {
                break missingId;
            }

            id = R.id.priceAdderView;
            RelativeLayout priceAdderView = ViewBindings.findChildViewById(rootView, id);
            if (priceAdderView == null) {
                break missingId;
            }

            id = R.id.priceChart;
            // The chart was already constructed during inflation. This lookup only finds it and
            // casts it to LineChart, so a chart class swapped in the layout must remain a
            // LineChart for bind to succeed.
            LineChart priceChart = ViewBindings.findChildViewById(rootView, id);
            if (priceChart == null) {
                break missingId;
            }

            id = R.id.priceChartContainer;
            RelativeLayout priceChartContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceChartContainer == null) {
                break missingId;
            }

            id = R.id.priceContainerView;
            LinearLayout priceContainerView = ViewBindings.findChildViewById(rootView, id);
            if (priceContainerView == null) {
                break missingId;
            }

            id = R.id.priceCurrencyLabel;
            TextView priceCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceCurrencyLabel == null) {
                break missingId;
            }

            id = R.id.priceHeaderView;
            LinearLayout priceHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (priceHeaderView == null) {
                break missingId;
            }

            id = R.id.priceLabel;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.priceValue;
            // First of the EditText lookups. A TextView at R.id.priceValue passes the search but
            // fails this cast, because TextView is a superclass of EditText, not a subclass.
            EditText priceValue = ViewBindings.findChildViewById(rootView, id);
            if (priceValue == null) {
                break missingId;
            }

            id = R.id.priceValuesView;
            LinearLayout priceValuesView = ViewBindings.findChildViewById(rootView, id);
            if (priceValuesView == null) {
                break missingId;
            }

            id = R.id.priceView;
            RelativeLayout priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.progressBottomValues;
            RelativeLayout progressBottomValues = ViewBindings.findChildViewById(rootView, id);
            if (progressBottomValues == null) {
                break missingId;
            }

            id = R.id.progressEndColor;
            ImageView progressEndColor = ViewBindings.findChildViewById(rootView, id);
            if (progressEndColor == null) {
                break missingId;
            }

            id = R.id.progressEndPoint;
            ImageView progressEndPoint = ViewBindings.findChildViewById(rootView, id);
            if (progressEndPoint == null) {
                break missingId;
            }

            id = R.id.progressEndTitle;
            TextView progressEndTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressEndTitle == null) {
                break missingId;
            }

            id = R.id.progressEndValue;
            TextView progressEndValue = ViewBindings.findChildViewById(rootView, id);
            if (progressEndValue == null) {
                break missingId;
            }

            id = R.id.progressEndView;
            RelativeLayout progressEndView = ViewBindings.findChildViewById(rootView, id);
            if (progressEndView == null) {
                break missingId;
            }

            id = R.id.progressFloatColor;
            ImageView progressFloatColor = ViewBindings.findChildViewById(rootView, id);
            if (progressFloatColor == null) {
                break missingId;
            }

            id = R.id.progressFloatPoint;
            ImageView progressFloatPoint = ViewBindings.findChildViewById(rootView, id);
            if (progressFloatPoint == null) {
                break missingId;
            }

            id = R.id.progressFloatTitle;
            TextView progressFloatTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressFloatTitle == null) {
                break missingId;
            }

            id = R.id.progressFloatValue;
            TextView progressFloatValue = ViewBindings.findChildViewById(rootView, id);
            if (progressFloatValue == null) {
                break missingId;
            }

            id = R.id.progressFloatView;
            RelativeLayout progressFloatView = ViewBindings.findChildViewById(rootView, id);
            if (progressFloatView == null) {
                break missingId;
            }

            id = R.id.progressStartColor;
            ImageView progressStartColor = ViewBindings.findChildViewById(rootView, id);
            if (progressStartColor == null) {
                break missingId;
            }

            id = R.id.progressStartPoint;
            ImageView progressStartPoint = ViewBindings.findChildViewById(rootView, id);
            if (progressStartPoint == null) {
                break missingId;
            }

            id = R.id.progressStartTitle;
            TextView progressStartTitle = ViewBindings.findChildViewById(rootView, id);
            if (progressStartTitle == null) {
                break missingId;
            }

            id = R.id.progressStartValue;
            TextView progressStartValue = ViewBindings.findChildViewById(rootView, id);
            if (progressStartValue == null) {
                break missingId;
            }

            id = R.id.progressStartView;
            RelativeLayout progressStartView = ViewBindings.findChildViewById(rootView, id);
            if (progressStartView == null) {
                break missingId;
            }

            id = R.id.progressTopValues;
            RelativeLayout progressTopValues = ViewBindings.findChildViewById(rootView, id);
            if (progressTopValues == null) {
                break missingId;
            }

            id = R.id.progressView;
            RelativeLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.removePriceButton;
            RelativeLayout removePriceButton = ViewBindings.findChildViewById(rootView, id);
            if (removePriceButton == null) {
                break missingId;
            }

            id = R.id.removeTriggerPriceButton;
            RelativeLayout removeTriggerPriceButton = ViewBindings.findChildViewById(rootView, id);
            if (removeTriggerPriceButton == null) {
                break missingId;
            }

            id = R.id.removeUnitsButton;
            RelativeLayout removeUnitsButton = ViewBindings.findChildViewById(rootView, id);
            if (removeUnitsButton == null) {
                break missingId;
            }

            id = R.id.resumeTopView;
            RelativeLayout resumeTopView = ViewBindings.findChildViewById(rootView, id);
            if (resumeTopView == null) {
                break missingId;
            }

            id = R.id.roeFiat;
            TextView roeFiat = ViewBindings.findChildViewById(rootView, id);
            if (roeFiat == null) {
                break missingId;
            }

            id = R.id.roeTitle;
            TextView roeTitle = ViewBindings.findChildViewById(rootView, id);
            if (roeTitle == null) {
                break missingId;
            }

            id = R.id.roeValue;
            TextView roeValue = ViewBindings.findChildViewById(rootView, id);
            if (roeValue == null) {
                break missingId;
            }

            id = R.id.roeView;
            RelativeLayout roeView = ViewBindings.findChildViewById(rootView, id);
            if (roeView == null) {
                break missingId;
            }

            id = R.id.sectionTitle;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.showAddMarginButton;
            TextView showAddMarginButton = ViewBindings.findChildViewById(rootView, id);
            if (showAddMarginButton == null) {
                break missingId;
            }

            id = R.id.sizeTitle;
            TextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (sizeTitle == null) {
                break missingId;
            }

            id = R.id.sizeValue;
            TextView sizeValue = ViewBindings.findChildViewById(rootView, id);
            if (sizeValue == null) {
                break missingId;
            }

            id = R.id.sizeView;
            RelativeLayout sizeView = ViewBindings.findChildViewById(rootView, id);
            if (sizeView == null) {
                break missingId;
            }

            id = R.id.stopLossTypeButton;
            TextView stopLossTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (stopLossTypeButton == null) {
                break missingId;
            }

            id = R.id.stopLossTypeTitleContainer;
            RelativeLayout stopLossTypeTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (stopLossTypeTitleContainer == null) {
                break missingId;
            }

            id = R.id.takeProfitTypeButton;
            TextView takeProfitTypeButton = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitTypeButton == null) {
                break missingId;
            }

            id = R.id.takeProfitTypeTitleContainer;
            RelativeLayout takeProfitTypeTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (takeProfitTypeTitleContainer == null) {
                break missingId;
            }

            id = R.id.topLeftView;
            RelativeLayout topLeftView = ViewBindings.findChildViewById(rootView, id);
            if (topLeftView == null) {
                break missingId;
            }

            id = R.id.topRightView;
            RelativeLayout topRightView = ViewBindings.findChildViewById(rootView, id);
            if (topRightView == null) {
                break missingId;
            }

            id = R.id.topView;
            LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tradingMarketTitle;
            TextView tradingMarketTitle = ViewBindings.findChildViewById(rootView, id);
            if (tradingMarketTitle == null) {
                break missingId;
            }

            id = R.id.triggerPriceAdderView;
            RelativeLayout triggerPriceAdderView = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceAdderView == null) {
                break missingId;
            }

            id = R.id.triggerPriceContainerView;
            LinearLayout triggerPriceContainerView = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceContainerView == null) {
                break missingId;
            }

            id = R.id.triggerPriceCurrencyLabel;
            TextView triggerPriceCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceCurrencyLabel == null) {
                break missingId;
            }

            id = R.id.triggerPriceHeaderView;
            LinearLayout triggerPriceHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceHeaderView == null) {
                break missingId;
            }

            id = R.id.triggerPriceLabel;
            TextView triggerPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceLabel == null) {
                break missingId;
            }

            id = R.id.triggerPriceSignLabel;
            TextView triggerPriceSignLabel = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceSignLabel == null) {
                break missingId;
            }

            id = R.id.triggerPriceValue;
            EditText triggerPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceValue == null) {
                break missingId;
            }

            id = R.id.triggerPriceValuesView;
            LinearLayout triggerPriceValuesView = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceValuesView == null) {
                break missingId;
            }

            id = R.id.triggerPriceView;
            RelativeLayout triggerPriceView = ViewBindings.findChildViewById(rootView, id);
            if (triggerPriceView == null) {
                break missingId;
            }

            id = R.id.triggerReferenceLabel;
            TextView triggerReferenceLabel = ViewBindings.findChildViewById(rootView, id);
            if (triggerReferenceLabel == null) {
                break missingId;
            }

            id = R.id.triggerTypeView;
            LinearLayout triggerTypeView = ViewBindings.findChildViewById(rootView, id);
            if (triggerTypeView == null) {
                break missingId;
            }

            id = R.id.typeLabel;
            TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            id = R.id.units100Button;
            // The units lookups run in string order of their names, 100 before 25, 50 and 75. If
            // two of them are missing, the one reported is units100Button or whichever comes first
            // in that order.
            RelativeLayout units100Button = ViewBindings.findChildViewById(rootView, id);
            if (units100Button == null) {
                break missingId;
            }

            id = R.id.units25Button;
            RelativeLayout units25Button = ViewBindings.findChildViewById(rootView, id);
            if (units25Button == null) {
                break missingId;
            }

            id = R.id.units50Button;
            RelativeLayout units50Button = ViewBindings.findChildViewById(rootView, id);
            if (units50Button == null) {
                break missingId;
            }

            id = R.id.units75Button;
            RelativeLayout units75Button = ViewBindings.findChildViewById(rootView, id);
            if (units75Button == null) {
                break missingId;
            }

            id = R.id.unitsAdderView;
            RelativeLayout unitsAdderView = ViewBindings.findChildViewById(rootView, id);
            if (unitsAdderView == null) {
                break missingId;
            }

            id = R.id.unitsContainerView;
            LinearLayout unitsContainerView = ViewBindings.findChildViewById(rootView, id);
            if (unitsContainerView == null) {
                break missingId;
            }

            id = R.id.unitsCurrencyLabel;
            TextView unitsCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (unitsCurrencyLabel == null) {
                break missingId;
            }

            id = R.id.unitsHeaderView;
            LinearLayout unitsHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (unitsHeaderView == null) {
                break missingId;
            }

            id = R.id.unitsLabel;
            TextView unitsLabel = ViewBindings.findChildViewById(rootView, id);
            if (unitsLabel == null) {
                break missingId;
            }

            id = R.id.unitsPercView;
            LinearLayout unitsPercView = ViewBindings.findChildViewById(rootView, id);
            if (unitsPercView == null) {
                break missingId;
            }

            id = R.id.unitsSign;
            TextView unitsSign = ViewBindings.findChildViewById(rootView, id);
            if (unitsSign == null) {
                break missingId;
            }

            id = R.id.unitsValue;
            // Same cast rule as priceValue. The view at R.id.unitsValue must be an EditText or a
            // subclass, or the assignment throws before the null check.
            EditText unitsValue = ViewBindings.findChildViewById(rootView, id);
            if (unitsValue == null) {
                break missingId;
            }

            id = R.id.unitsValuesView;
            LinearLayout unitsValuesView = ViewBindings.findChildViewById(rootView, id);
            if (unitsValuesView == null) {
                break missingId;
            }

            id = R.id.unitsView;
            RelativeLayout unitsView = ViewBindings.findChildViewById(rootView, id);
            if (unitsView == null) {
                break missingId;
            }

            id = R.id.updateValuesView;
            RelativeLayout updateValuesView = ViewBindings.findChildViewById(rootView, id);
            if (updateValuesView == null) {
                break missingId;
            }

            id = R.id.upnlTitle;
            TextView upnlTitle = ViewBindings.findChildViewById(rootView, id);
            if (upnlTitle == null) {
                break missingId;
            }

            id = R.id.upnlValue;
            TextView upnlValue = ViewBindings.findChildViewById(rootView, id);
            if (upnlValue == null) {
                break missingId;
            }

            id = R.id.upnlView;
            // Last required lookup. Reaching the return below means every earlier lookup found a
            // view of a compatible class.
            RelativeLayout upnlView = ViewBindings.findChildViewById(rootView, id);
            if (upnlView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly. The root goes in twice,
            // once cast as rootView and once as the activityMain local, and both name the same
            // object. binding_loadingView takes the slot where the constructor expects the nested
            // binding, not the raw View found for that id.
            return new ActivityClosePositionV6Binding((RelativeLayout) rootView, activityMain,
                    addPriceButton, addTriggerPriceButton, addUnitsButton, backButton,
                    bottomSeparator, brokerOrderInfoContainerView, chartButton, chartContainer,
                    chartLoadingText, chartTimeLabel, closeOptionsResumeSeparator,
                    closeOptionsSeparator, closeOptionsView, closeOrderEstimatedPNLValueFiat,
                    closeOrderEstimatedPNLValueTitle, closeOrderEstimatedPNLValueValue,
                    closeOrderHeaderTitleView, closeOrderLeverageButton, closeOrderMarketIcon,
                    closeOrderMarketTag, closeOrderMarketTitle, closeOrderPNLInfoButton,
                    closeOrderSizeTitle, closeOrderSizeValue, closeOrderSizeView, closeOrderTitle,
                    closeOrderTradingMarketTitle, closeOrderTypeLabel, closePositionContainerButton,
                    closePositionEntryValue, closePositionLabel, closePositionLeverageTitle,
                    closePositionMarkEntrySeparatorValue, closePositionMarkValue,
                    closePositionSelectedType, closePositionTypeButton,
                    closePositionTypeTitleContainer, closeResumeView, confirmCloseButton,
                    containerView, estimatedPNLValueView, floatingBackgroundAuxLeft,
                    floatingBackgroundAuxRight, floatingBackgroundLeft, floatingPointAuxView,
                    floatingPointView, headerTitleView, headerView, lastPriceButton,
                    leverageButton, leverageTitle, leverageView, limitButton, binding_loadingView,
                    marginRatioTitle, marginRatioValue, marginRatioView, markEntryValueTitle,
                    markPriceButton, marketButton, marketIcon, marketTag, marketTitle,
                    maskEntryValueView, middleLeftView, middleView, orderTypeLabel, orderTypeView,
                    positionMarginFiat, positionMarginTitle, positionMarginValue, positionMarginView,
                    positionValueFiat, positionValueTitle, positionValueValue, positionValueView,
                    priceAdderView, priceChart, priceChartContainer, priceContainerView,
                    priceCurrencyLabel, priceHeaderView, priceLabel, priceValue, priceValuesView,
                    priceView, progressBottomValues, progressEndColor, progressEndPoint,
                    progressEndTitle, progressEndValue, progressEndView, progressFloatColor,
                    progressFloatPoint, progressFloatTitle, progressFloatValue, progressFloatView,
                    progressStartColor, progressStartPoint, progressStartTitle, progressStartValue,
                    progressStartView, progressTopValues, progressView, removePriceButton,
                    removeTriggerPriceButton, removeUnitsButton, resumeTopView, roeFiat, roeTitle,
                    roeValue, roeView, sectionTitle, showAddMarginButton, sizeTitle, sizeValue,
                    sizeView, stopLossTypeButton, stopLossTypeTitleContainer, takeProfitTypeButton,
                    takeProfitTypeTitleContainer, topLeftView, topRightView, topView,
                    tradingMarketTitle, triggerPriceAdderView, triggerPriceContainerView,
                    triggerPriceCurrencyLabel, triggerPriceHeaderView, triggerPriceLabel,
                    triggerPriceSignLabel, triggerPriceValue, triggerPriceValuesView,
                    triggerPriceView, triggerReferenceLabel, triggerTypeView, typeLabel,
                    units100Button, units25Button, units50Button, units75Button, unitsAdderView,
                    unitsContainerView, unitsCurrencyLabel, unitsHeaderView, unitsLabel,
                    unitsPercView, unitsSign, unitsValue, unitsValuesView, unitsView,
                    updateValuesView, upnlTitle, upnlValue, upnlView);
        }
        // Runs only after a break. getResourceName turns the failed integer id into a name of the
        // form package:type/entry, for example one ending in id/priceChart when that chart view is
        // absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path. The caller receives an exception whose message appends
        // that resource name to the fixed prefix, for example ending in id/priceChart, and the
        // tree passed in stays unchanged and unbound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
