/*
 * Binds the views of R.layout.tp_sl_container_v2_view to typed public final fields, so callers can
 * reach each child without calling findViewById themselves. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up every required child by id in a fixed order and
 * hands all of them to the private constructor. The fields form two groups, prefixed sl and tp,
 * that mirror each other name for name, plus a few shared controls and the root itself. bind
 * either returns a binding with every field set or throws, so callers never see a binding with a
 * null field.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * The view binding for {@link R.layout.tp_sl_container_v2_view}.
 */
public final class TpSlContainerV2ViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind passes the same cast root object here and
   * as tpSlContainerView, so the two always hold one view.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout rather than a button class, so click handling for it is set on this
   * container view. The same holds for addTpButton, removeSlButton and removeTpButton.
   */
  @NonNull public final RelativeLayout addSlButton;

  @NonNull public final RelativeLayout addTpButton;

  /**
   * Declared as plain View, so bind accepts any view class with this id. A maintainer can change
   * its tag in the layout without changing this field.
   */
  @NonNull public final View closeOptionsSeparator;

  /**
   * A TextView. Calling code treats it through TextView methods, so a layout change to a
   * non-TextView class would make bind throw a ClassCastException at the lookup.
   */
  @NonNull public final TextView confirmCloseButton;

  @NonNull public final RelativeLayout removeSlButton;

  @NonNull public final RelativeLayout removeTpButton;

  @NonNull public final RelativeLayout slAdderView;

  @NonNull public final LinearLayout slContainerView;

  @NonNull public final TextView slCurrencyLabel;

  /**
   * One of the two EditText inputs in the sl group; slPercValue is the other. The tp group has the
   * same pair, tpFieldValue and tpPercValue.
   */
  @NonNull public final EditText slFieldValue;

  @NonNull public final LinearLayout slHeaderView;

  @NonNull public final TextView slLabel;

  @NonNull public final LinearLayout slLabelsView;

  @NonNull public final TextView slPercPercLabel;

  @NonNull public final TextView slPercSignLabel;

  @NonNull public final EditText slPercValue;

  @NonNull public final RelativeLayout slPercValueView;

  @NonNull public final TextView slReferenceLabel;

  /**
   * IndicatorSeekBar comes from the com.warkiz.widget library, not the Android framework. Each
   * group holds three of them: the main bar, Aux and Aux2. All three are required, so the layout
   * must contain every one for bind to succeed.
   */
  @NonNull public final IndicatorSeekBar slSeekBar;

  @NonNull public final IndicatorSeekBar slSeekBarAux;

  @NonNull public final IndicatorSeekBar slSeekBarAux2;

  @NonNull public final RelativeLayout slSeekBarContainer;

  /**
   * The spelling "Shorcuts" matches the resource id that bind looks up. Renaming this field alone
   * does not change the lookup. The layout id and the R.id reference in bind must change together.
   */
  @NonNull public final LinearLayout slSeekBarShorcutsContainer;

  /**
   * Steps 1 to 4 each have three views: a Space with AuxButton in its name, a RelativeLayout
   * Button and a TextView Button2. A Space draws nothing, so it can only affect layout spacing or
   * position.
   */
  @NonNull public final Space slSeekBarStep1AuxButton;

  @NonNull public final RelativeLayout slSeekBarStep1Button;

  @NonNull public final TextView slSeekBarStep1Button2;

  @NonNull public final Space slSeekBarStep2AuxButton;

  @NonNull public final RelativeLayout slSeekBarStep2Button;

  @NonNull public final TextView slSeekBarStep2Button2;

  @NonNull public final Space slSeekBarStep3AuxButton;

  @NonNull public final RelativeLayout slSeekBarStep3Button;

  @NonNull public final TextView slSeekBarStep3Button2;

  @NonNull public final Space slSeekBarStep4AuxButton;

  @NonNull public final RelativeLayout slSeekBarStep4Button;

  @NonNull public final TextView slSeekBarStep4Button2;

  /**
   * Step 5 has only the RelativeLayout and its TextView Button2. There is no Space AuxButton for
   * this step, unlike steps 1 to 4, in either group.
   */
  @NonNull public final RelativeLayout slSeekBarStep5Button;

  @NonNull public final TextView slSeekBarStep5Button2;

  @NonNull public final TextView slSignLabel;

  @NonNull public final LinearLayout slTriggerTypeButton;

  @NonNull public final TextView slTriggerTypeValue;

  @NonNull public final LinearLayout slValuesView;

  @NonNull public final RelativeLayout slView;

  /**
   * From here the tp fields repeat the sl fields one for one, from AdderView through View, with
   * the same view classes. A change to one group's layout usually needs the same change in the
   * other.
   */
  @NonNull public final RelativeLayout tpAdderView;

  @NonNull public final LinearLayout tpContainerView;

  @NonNull public final TextView tpCurrencyLabel;

  @NonNull public final EditText tpFieldValue;

  @NonNull public final LinearLayout tpHeaderView;

  @NonNull public final TextView tpLabel;

  @NonNull public final LinearLayout tpLabelsView;

  @NonNull public final TextView tpPercPercLabel;

  @NonNull public final TextView tpPercSignLabel;

  @NonNull public final EditText tpPercValue;

  @NonNull public final RelativeLayout tpPercValueView;

  @NonNull public final TextView tpReferenceLabel;

  @NonNull public final IndicatorSeekBar tpSeekBar;

  @NonNull public final IndicatorSeekBar tpSeekBarAux;

  @NonNull public final IndicatorSeekBar tpSeekBarAux2;

  @NonNull public final RelativeLayout tpSeekBarContainer;

  @NonNull public final LinearLayout tpSeekBarShorcutsContainer;

  @NonNull public final Space tpSeekBarStep1AuxButton;

  @NonNull public final RelativeLayout tpSeekBarStep1Button;

  @NonNull public final TextView tpSeekBarStep1Button2;

  @NonNull public final Space tpSeekBarStep2AuxButton;

  @NonNull public final RelativeLayout tpSeekBarStep2Button;

  @NonNull public final TextView tpSeekBarStep2Button2;

  @NonNull public final Space tpSeekBarStep3AuxButton;

  @NonNull public final RelativeLayout tpSeekBarStep3Button;

  @NonNull public final TextView tpSeekBarStep3Button2;

  @NonNull public final Space tpSeekBarStep4AuxButton;

  @NonNull public final RelativeLayout tpSeekBarStep4Button;

  @NonNull public final TextView tpSeekBarStep4Button2;

  @NonNull public final RelativeLayout tpSeekBarStep5Button;

  @NonNull public final TextView tpSeekBarStep5Button2;

  @NonNull public final TextView tpSignLabel;

  /**
   * The only ImageView in the binding. It is one of four shared fields whose names start with tpSl
   * and that belong to neither group.
   */
  @NonNull public final ImageView tpSlCloseButton;

  /**
   * Not a child lookup: bind assigns the root view itself here. This field, getRoot() and the
   * private rootView field all refer to the same object.
   */
  @NonNull public final RelativeLayout tpSlContainerView;

  @NonNull public final LinearLayout tpSlDataView;

  @NonNull public final TextView tpSlTitle;

  @NonNull public final LinearLayout tpTriggerTypeButton;

  @NonNull public final TextView tpTriggerTypeValue;

  @NonNull public final LinearLayout tpValuesView;

  /**
   * The fields, the constructor parameters and the argument list in bind all follow the same
   * alphabetical id order. Keeping that order makes it easy to check that the three lists still
   * match.
   */
  @NonNull public final RelativeLayout tpView;

  /**
   * Private, so bind is the only way to create a binding. Parameters are matched by position. Many
   * share a type, such as RelativeLayout or TextView, so swapping two of them in bind's call would
   * still compile but would bind the wrong views.
   */
  private TpSlContainerV2ViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addSlButton, @NonNull RelativeLayout addTpButton,
      @NonNull View closeOptionsSeparator, @NonNull TextView confirmCloseButton,
      @NonNull RelativeLayout removeSlButton, @NonNull RelativeLayout removeTpButton,
      @NonNull RelativeLayout slAdderView, @NonNull LinearLayout slContainerView,
      @NonNull TextView slCurrencyLabel, @NonNull EditText slFieldValue,
      @NonNull LinearLayout slHeaderView, @NonNull TextView slLabel,
      @NonNull LinearLayout slLabelsView, @NonNull TextView slPercPercLabel,
      @NonNull TextView slPercSignLabel, @NonNull EditText slPercValue,
      @NonNull RelativeLayout slPercValueView, @NonNull TextView slReferenceLabel,
      @NonNull IndicatorSeekBar slSeekBar, @NonNull IndicatorSeekBar slSeekBarAux,
      @NonNull IndicatorSeekBar slSeekBarAux2, @NonNull RelativeLayout slSeekBarContainer,
      @NonNull LinearLayout slSeekBarShorcutsContainer,
      @NonNull Space slSeekBarStep1AuxButton, @NonNull RelativeLayout slSeekBarStep1Button,
      @NonNull TextView slSeekBarStep1Button2, @NonNull Space slSeekBarStep2AuxButton,
      @NonNull RelativeLayout slSeekBarStep2Button, @NonNull TextView slSeekBarStep2Button2,
      @NonNull Space slSeekBarStep3AuxButton, @NonNull RelativeLayout slSeekBarStep3Button,
      @NonNull TextView slSeekBarStep3Button2, @NonNull Space slSeekBarStep4AuxButton,
      @NonNull RelativeLayout slSeekBarStep4Button, @NonNull TextView slSeekBarStep4Button2,
      @NonNull RelativeLayout slSeekBarStep5Button, @NonNull TextView slSeekBarStep5Button2,
      @NonNull TextView slSignLabel, @NonNull LinearLayout slTriggerTypeButton,
      @NonNull TextView slTriggerTypeValue, @NonNull LinearLayout slValuesView,
      @NonNull RelativeLayout slView, @NonNull RelativeLayout tpAdderView,
      @NonNull LinearLayout tpContainerView, @NonNull TextView tpCurrencyLabel,
      @NonNull EditText tpFieldValue, @NonNull LinearLayout tpHeaderView,
      @NonNull TextView tpLabel, @NonNull LinearLayout tpLabelsView,
      @NonNull TextView tpPercPercLabel, @NonNull TextView tpPercSignLabel,
      @NonNull EditText tpPercValue, @NonNull RelativeLayout tpPercValueView,
      @NonNull TextView tpReferenceLabel, @NonNull IndicatorSeekBar tpSeekBar,
      @NonNull IndicatorSeekBar tpSeekBarAux, @NonNull IndicatorSeekBar tpSeekBarAux2,
      @NonNull RelativeLayout tpSeekBarContainer, @NonNull LinearLayout tpSeekBarShorcutsContainer,
      @NonNull Space tpSeekBarStep1AuxButton, @NonNull RelativeLayout tpSeekBarStep1Button,
      @NonNull TextView tpSeekBarStep1Button2, @NonNull Space tpSeekBarStep2AuxButton,
      @NonNull RelativeLayout tpSeekBarStep2Button, @NonNull TextView tpSeekBarStep2Button2,
      @NonNull Space tpSeekBarStep3AuxButton, @NonNull RelativeLayout tpSeekBarStep3Button,
      @NonNull TextView tpSeekBarStep3Button2, @NonNull Space tpSeekBarStep4AuxButton,
      @NonNull RelativeLayout tpSeekBarStep4Button, @NonNull TextView tpSeekBarStep4Button2,
      @NonNull RelativeLayout tpSeekBarStep5Button, @NonNull TextView tpSeekBarStep5Button2,
      @NonNull TextView tpSignLabel, @NonNull ImageView tpSlCloseButton,
      @NonNull RelativeLayout tpSlContainerView, @NonNull LinearLayout tpSlDataView,
      @NonNull TextView tpSlTitle, @NonNull LinearLayout tpTriggerTypeButton,
      @NonNull TextView tpTriggerTypeValue, @NonNull LinearLayout tpValuesView,
      @NonNull RelativeLayout tpView) {
    // Plain assignments with no null checks. The @NonNull contract on every field depends on bind
    // having rejected missing views before it calls this constructor.
    this.rootView = rootView;
    this.addSlButton = addSlButton;
    this.addTpButton = addTpButton;
    this.closeOptionsSeparator = closeOptionsSeparator;
    this.confirmCloseButton = confirmCloseButton;
    this.removeSlButton = removeSlButton;
    this.removeTpButton = removeTpButton;
    this.slAdderView = slAdderView;
    this.slContainerView = slContainerView;
    this.slCurrencyLabel = slCurrencyLabel;
    this.slFieldValue = slFieldValue;
    this.slHeaderView = slHeaderView;
    this.slLabel = slLabel;
    this.slLabelsView = slLabelsView;
    this.slPercPercLabel = slPercPercLabel;
    this.slPercSignLabel = slPercSignLabel;
    this.slPercValue = slPercValue;
    this.slPercValueView = slPercValueView;
    this.slReferenceLabel = slReferenceLabel;
    this.slSeekBar = slSeekBar;
    this.slSeekBarAux = slSeekBarAux;
    this.slSeekBarAux2 = slSeekBarAux2;
    this.slSeekBarContainer = slSeekBarContainer;
    this.slSeekBarShorcutsContainer = slSeekBarShorcutsContainer;
    this.slSeekBarStep1AuxButton = slSeekBarStep1AuxButton;
    this.slSeekBarStep1Button = slSeekBarStep1Button;
    this.slSeekBarStep1Button2 = slSeekBarStep1Button2;
    this.slSeekBarStep2AuxButton = slSeekBarStep2AuxButton;
    this.slSeekBarStep2Button = slSeekBarStep2Button;
    this.slSeekBarStep2Button2 = slSeekBarStep2Button2;
    this.slSeekBarStep3AuxButton = slSeekBarStep3AuxButton;
    this.slSeekBarStep3Button = slSeekBarStep3Button;
    this.slSeekBarStep3Button2 = slSeekBarStep3Button2;
    this.slSeekBarStep4AuxButton = slSeekBarStep4AuxButton;
    this.slSeekBarStep4Button = slSeekBarStep4Button;
    this.slSeekBarStep4Button2 = slSeekBarStep4Button2;
    this.slSeekBarStep5Button = slSeekBarStep5Button;
    this.slSeekBarStep5Button2 = slSeekBarStep5Button2;
    this.slSignLabel = slSignLabel;
    this.slTriggerTypeButton = slTriggerTypeButton;
    this.slTriggerTypeValue = slTriggerTypeValue;
    this.slValuesView = slValuesView;
    this.slView = slView;
    this.tpAdderView = tpAdderView;
    this.tpContainerView = tpContainerView;
    this.tpCurrencyLabel = tpCurrencyLabel;
    this.tpFieldValue = tpFieldValue;
    this.tpHeaderView = tpHeaderView;
    this.tpLabel = tpLabel;
    this.tpLabelsView = tpLabelsView;
    this.tpPercPercLabel = tpPercPercLabel;
    this.tpPercSignLabel = tpPercSignLabel;
    this.tpPercValue = tpPercValue;
    this.tpPercValueView = tpPercValueView;
    this.tpReferenceLabel = tpReferenceLabel;
    this.tpSeekBar = tpSeekBar;
    this.tpSeekBarAux = tpSeekBarAux;
    this.tpSeekBarAux2 = tpSeekBarAux2;
    this.tpSeekBarContainer = tpSeekBarContainer;
    this.tpSeekBarShorcutsContainer = tpSeekBarShorcutsContainer;
    this.tpSeekBarStep1AuxButton = tpSeekBarStep1AuxButton;
    this.tpSeekBarStep1Button = tpSeekBarStep1Button;
    this.tpSeekBarStep1Button2 = tpSeekBarStep1Button2;
    this.tpSeekBarStep2AuxButton = tpSeekBarStep2AuxButton;
    this.tpSeekBarStep2Button = tpSeekBarStep2Button;
    this.tpSeekBarStep2Button2 = tpSeekBarStep2Button2;
    this.tpSeekBarStep3AuxButton = tpSeekBarStep3AuxButton;
    this.tpSeekBarStep3Button = tpSeekBarStep3Button;
    this.tpSeekBarStep3Button2 = tpSeekBarStep3Button2;
    this.tpSeekBarStep4AuxButton = tpSeekBarStep4AuxButton;
    this.tpSeekBarStep4Button = tpSeekBarStep4Button;
    this.tpSeekBarStep4Button2 = tpSeekBarStep4Button2;
    this.tpSeekBarStep5Button = tpSeekBarStep5Button;
    this.tpSeekBarStep5Button2 = tpSeekBarStep5Button2;
    this.tpSignLabel = tpSignLabel;
    this.tpSlCloseButton = tpSlCloseButton;
    this.tpSlContainerView = tpSlContainerView;
    this.tpSlDataView = tpSlDataView;
    this.tpSlTitle = tpSlTitle;
    this.tpTriggerTypeButton = tpTriggerTypeButton;
    this.tpTriggerTypeValue = tpTriggerTypeValue;
    this.tpValuesView = tpValuesView;
    this.tpView = tpView;
  }

  /**
   * Returns the inflated layout's top view. Callers add it to a hierarchy or return it from an
   * onCreateView-style method. It is the same object as tpSlContainerView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater does not create
   * layout params from the root element's layout attributes, so the caller must supply them when
   * adding the view.
   */
  @NonNull
  public static TpSlContainerV2ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly. When parent is given but attachToParent is false, the view is inflated with
   * parent-based layout params and left unattached.
   */
  @NonNull
  public static TpSlContainerV2ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching is
    // done by the explicit addView below, so inflate always returns the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.tp_sl_container_v2_view, parent, false);
    // With attachToParent true, addView runs before bind. If bind then throws for a missing view,
    // the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and unattached paths end in the same bind call, so the missing-view checks
    // run the same way for inflated and for already existing views.
    return bind(root);
  }

  /**
   * Creates a binding for a view that has already been inflated from this layout. rootView must be
   * a RelativeLayout, since it is cast to one both for the tpSlContainerView slot and for the
   * constructor's root argument.
   */
  @NonNull
  public static TpSlContainerV2ViewBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error thrown below.
    int id;
    // Each lookup first stores its id in id and then breaks out of this labeled block on null.
    // After a break, id therefore holds the first missing id in check order, and the code after
    // the block reports that one. Views checked later are never examined.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself.
      // That is why the root is taken directly further down instead of being looked up by id.
      id = R.id.addSlButton;
      // The lookup returns a generic type that is cast to the local's declared type on assignment.
      // If the layout gives this id a different view class, a ClassCastException is thrown here
      // rather than the missing-view error.
      RelativeLayout addSlButton = ViewBindings.findChildViewById(rootView, id);
      if (addSlButton == null) {
        break missingId;
      }

      id = R.id.addTpButton;
      RelativeLayout addTpButton = ViewBindings.findChildViewById(rootView, id);
      if (addTpButton == null) {
        break missingId;
      }

      id = R.id.closeOptionsSeparator;
      View closeOptionsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (closeOptionsSeparator == null) {
        break missingId;
      }

      id = R.id.confirmCloseButton;
      TextView confirmCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmCloseButton == null) {
        break missingId;
      }

      id = R.id.removeSlButton;
      RelativeLayout removeSlButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSlButton == null) {
        break missingId;
      }

      id = R.id.removeTpButton;
      RelativeLayout removeTpButton = ViewBindings.findChildViewById(rootView, id);
      if (removeTpButton == null) {
        break missingId;
      }

      id = R.id.slAdderView;
      RelativeLayout slAdderView = ViewBindings.findChildViewById(rootView, id);
      if (slAdderView == null) {
        break missingId;
      }

      id = R.id.slContainerView;
      LinearLayout slContainerView = ViewBindings.findChildViewById(rootView, id);
      if (slContainerView == null) {
        break missingId;
      }

      id = R.id.slCurrencyLabel;
      TextView slCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (slCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.slFieldValue;
      EditText slFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (slFieldValue == null) {
        break missingId;
      }

      id = R.id.slHeaderView;
      LinearLayout slHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (slHeaderView == null) {
        break missingId;
      }

      id = R.id.slLabel;
      TextView slLabel = ViewBindings.findChildViewById(rootView, id);
      if (slLabel == null) {
        break missingId;
      }

      id = R.id.slLabelsView;
      LinearLayout slLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (slLabelsView == null) {
        break missingId;
      }

      id = R.id.slPercPercLabel;
      TextView slPercPercLabel = ViewBindings.findChildViewById(rootView, id);
      if (slPercPercLabel == null) {
        break missingId;
      }

      id = R.id.slPercSignLabel;
      TextView slPercSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (slPercSignLabel == null) {
        break missingId;
      }

      id = R.id.slPercValue;
      EditText slPercValue = ViewBindings.findChildViewById(rootView, id);
      if (slPercValue == null) {
        break missingId;
      }

      id = R.id.slPercValueView;
      RelativeLayout slPercValueView = ViewBindings.findChildViewById(rootView, id);
      if (slPercValueView == null) {
        break missingId;
      }

      id = R.id.slReferenceLabel;
      TextView slReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (slReferenceLabel == null) {
        break missingId;
      }

      // Each IndicatorSeekBar lookup is cast to the library class. A layout that uses a plain
      // SeekBar under these ids would fail with ClassCastException, not with the missing-view
      // message.
      id = R.id.slSeekBar;
      IndicatorSeekBar slSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBar == null) {
        break missingId;
      }

      id = R.id.slSeekBarAux;
      IndicatorSeekBar slSeekBarAux = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarAux == null) {
        break missingId;
      }

      id = R.id.slSeekBarAux2;
      IndicatorSeekBar slSeekBarAux2 = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarAux2 == null) {
        break missingId;
      }

      id = R.id.slSeekBarContainer;
      RelativeLayout slSeekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarContainer == null) {
        break missingId;
      }

      // The id is spelled with "Shorcuts" here, so the layout must use exactly that id or bind
      // will report it missing.
      id = R.id.slSeekBarShorcutsContainer;
      LinearLayout slSeekBarShorcutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarShorcutsContainer == null) {
        break missingId;
      }

      // Space is looked up and required like any other view. Removing a spacer from the layout
      // without also removing this check and its field makes every bind fail.
      id = R.id.slSeekBarStep1AuxButton;
      Space slSeekBarStep1AuxButton = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep1AuxButton == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep1Button;
      RelativeLayout slSeekBarStep1Button = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep1Button == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep1Button2;
      TextView slSeekBarStep1Button2 = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep1Button2 == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep2AuxButton;
      Space slSeekBarStep2AuxButton = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep2AuxButton == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep2Button;
      RelativeLayout slSeekBarStep2Button = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep2Button == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep2Button2;
      TextView slSeekBarStep2Button2 = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep2Button2 == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep3AuxButton;
      Space slSeekBarStep3AuxButton = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep3AuxButton == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep3Button;
      RelativeLayout slSeekBarStep3Button = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep3Button == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep3Button2;
      TextView slSeekBarStep3Button2 = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep3Button2 == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep4AuxButton;
      Space slSeekBarStep4AuxButton = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep4AuxButton == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep4Button;
      RelativeLayout slSeekBarStep4Button = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep4Button == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep4Button2;
      TextView slSeekBarStep4Button2 = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep4Button2 == null) {
        break missingId;
      }

      // The step-5 checks go straight from the Button to Button2, because there is no
      // Step5AuxButton id to check.
      id = R.id.slSeekBarStep5Button;
      RelativeLayout slSeekBarStep5Button = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep5Button == null) {
        break missingId;
      }

      id = R.id.slSeekBarStep5Button2;
      TextView slSeekBarStep5Button2 = ViewBindings.findChildViewById(rootView, id);
      if (slSeekBarStep5Button2 == null) {
        break missingId;
      }

      id = R.id.slSignLabel;
      TextView slSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (slSignLabel == null) {
        break missingId;
      }

      id = R.id.slTriggerTypeButton;
      LinearLayout slTriggerTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (slTriggerTypeButton == null) {
        break missingId;
      }

      id = R.id.slTriggerTypeValue;
      TextView slTriggerTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (slTriggerTypeValue == null) {
        break missingId;
      }

      id = R.id.slValuesView;
      LinearLayout slValuesView = ViewBindings.findChildViewById(rootView, id);
      if (slValuesView == null) {
        break missingId;
      }

      id = R.id.slView;
      RelativeLayout slView = ViewBindings.findChildViewById(rootView, id);
      if (slView == null) {
        break missingId;
      }

      // The tp checks run only after every sl and shared a-r check has passed. For example, if
      // slLabel and tpLabel are both missing, only slLabel is reported.
      id = R.id.tpAdderView;
      RelativeLayout tpAdderView = ViewBindings.findChildViewById(rootView, id);
      if (tpAdderView == null) {
        break missingId;
      }

      id = R.id.tpContainerView;
      LinearLayout tpContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tpContainerView == null) {
        break missingId;
      }

      id = R.id.tpCurrencyLabel;
      TextView tpCurrencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tpFieldValue;
      EditText tpFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (tpFieldValue == null) {
        break missingId;
      }

      id = R.id.tpHeaderView;
      LinearLayout tpHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tpHeaderView == null) {
        break missingId;
      }

      id = R.id.tpLabel;
      TextView tpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpLabel == null) {
        break missingId;
      }

      id = R.id.tpLabelsView;
      LinearLayout tpLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (tpLabelsView == null) {
        break missingId;
      }

      id = R.id.tpPercPercLabel;
      TextView tpPercPercLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpPercPercLabel == null) {
        break missingId;
      }

      id = R.id.tpPercSignLabel;
      TextView tpPercSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpPercSignLabel == null) {
        break missingId;
      }

      id = R.id.tpPercValue;
      EditText tpPercValue = ViewBindings.findChildViewById(rootView, id);
      if (tpPercValue == null) {
        break missingId;
      }

      id = R.id.tpPercValueView;
      RelativeLayout tpPercValueView = ViewBindings.findChildViewById(rootView, id);
      if (tpPercValueView == null) {
        break missingId;
      }

      id = R.id.tpReferenceLabel;
      TextView tpReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpReferenceLabel == null) {
        break missingId;
      }

      id = R.id.tpSeekBar;
      IndicatorSeekBar tpSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBar == null) {
        break missingId;
      }

      id = R.id.tpSeekBarAux;
      IndicatorSeekBar tpSeekBarAux = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarAux == null) {
        break missingId;
      }

      id = R.id.tpSeekBarAux2;
      IndicatorSeekBar tpSeekBarAux2 = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarAux2 == null) {
        break missingId;
      }

      id = R.id.tpSeekBarContainer;
      RelativeLayout tpSeekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarContainer == null) {
        break missingId;
      }

      id = R.id.tpSeekBarShorcutsContainer;
      LinearLayout tpSeekBarShorcutsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarShorcutsContainer == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep1AuxButton;
      Space tpSeekBarStep1AuxButton = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep1AuxButton == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep1Button;
      RelativeLayout tpSeekBarStep1Button = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep1Button == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep1Button2;
      TextView tpSeekBarStep1Button2 = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep1Button2 == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep2AuxButton;
      Space tpSeekBarStep2AuxButton = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep2AuxButton == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep2Button;
      RelativeLayout tpSeekBarStep2Button = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep2Button == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep2Button2;
      TextView tpSeekBarStep2Button2 = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep2Button2 == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep3AuxButton;
      Space tpSeekBarStep3AuxButton = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep3AuxButton == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep3Button;
      RelativeLayout tpSeekBarStep3Button = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep3Button == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep3Button2;
      TextView tpSeekBarStep3Button2 = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep3Button2 == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep4AuxButton;
      Space tpSeekBarStep4AuxButton = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep4AuxButton == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep4Button;
      RelativeLayout tpSeekBarStep4Button = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep4Button == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep4Button2;
      TextView tpSeekBarStep4Button2 = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep4Button2 == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep5Button;
      RelativeLayout tpSeekBarStep5Button = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep5Button == null) {
        break missingId;
      }

      id = R.id.tpSeekBarStep5Button2;
      TextView tpSeekBarStep5Button2 = ViewBindings.findChildViewById(rootView, id);
      if (tpSeekBarStep5Button2 == null) {
        break missingId;
      }

      id = R.id.tpSignLabel;
      TextView tpSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tpSignLabel == null) {
        break missingId;
      }

      // The last shared child found by id before the root itself is used. Shared views are checked
      // in alphabetical position among the tp ids, not as a separate block.
      id = R.id.tpSlCloseButton;
      ImageView tpSlCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tpSlCloseButton == null) {
        break missingId;
      }

      // No id check and no change to id here. A root of another class fails with
      // ClassCastException at this cast instead of a missing-view message.
      RelativeLayout tpSlContainerView = (RelativeLayout) rootView;

      // Lookups continue after the root assignment because the check order follows the
      // alphabetical field order, and tpSlContainerView falls between tpSlCloseButton and
      // tpSlDataView.
      id = R.id.tpSlDataView;
      LinearLayout tpSlDataView = ViewBindings.findChildViewById(rootView, id);
      if (tpSlDataView == null) {
        break missingId;
      }

      id = R.id.tpSlTitle;
      TextView tpSlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tpSlTitle == null) {
        break missingId;
      }

      id = R.id.tpTriggerTypeButton;
      LinearLayout tpTriggerTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (tpTriggerTypeButton == null) {
        break missingId;
      }

      id = R.id.tpTriggerTypeValue;
      TextView tpTriggerTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tpTriggerTypeValue == null) {
        break missingId;
      }

      id = R.id.tpValuesView;
      LinearLayout tpValuesView = ViewBindings.findChildViewById(rootView, id);
      if (tpValuesView == null) {
        break missingId;
      }

      // The final required check. Reaching the return below means every one of the checks passed.
      id = R.id.tpView;
      RelativeLayout tpView = ViewBindings.findChildViewById(rootView, id);
      if (tpView == null) {
        break missingId;
      }

      // Returning from inside the labeled block skips the error path below. The arguments must
      // stay in the constructor's parameter order. rootView is passed twice in effect: once cast
      // here as the root, and once as tpSlContainerView.
      return new TpSlContainerV2ViewBinding((RelativeLayout) rootView, addSlButton, addTpButton,
          closeOptionsSeparator, confirmCloseButton, removeSlButton, removeTpButton, slAdderView,
          slContainerView, slCurrencyLabel, slFieldValue, slHeaderView, slLabel, slLabelsView,
          slPercPercLabel, slPercSignLabel, slPercValue, slPercValueView, slReferenceLabel,
          slSeekBar, slSeekBarAux, slSeekBarAux2, slSeekBarContainer, slSeekBarShorcutsContainer,
          slSeekBarStep1AuxButton, slSeekBarStep1Button, slSeekBarStep1Button2,
          slSeekBarStep2AuxButton, slSeekBarStep2Button, slSeekBarStep2Button2,
          slSeekBarStep3AuxButton, slSeekBarStep3Button, slSeekBarStep3Button2,
          slSeekBarStep4AuxButton, slSeekBarStep4Button, slSeekBarStep4Button2,
          slSeekBarStep5Button, slSeekBarStep5Button2, slSignLabel, slTriggerTypeButton,
          slTriggerTypeValue, slValuesView, slView, tpAdderView, tpContainerView, tpCurrencyLabel,
          tpFieldValue, tpHeaderView, tpLabel, tpLabelsView, tpPercPercLabel, tpPercSignLabel,
          tpPercValue, tpPercValueView, tpReferenceLabel, tpSeekBar, tpSeekBarAux, tpSeekBarAux2,
          tpSeekBarContainer, tpSeekBarShorcutsContainer, tpSeekBarStep1AuxButton,
          tpSeekBarStep1Button, tpSeekBarStep1Button2, tpSeekBarStep2AuxButton, tpSeekBarStep2Button,
          tpSeekBarStep2Button2, tpSeekBarStep3AuxButton, tpSeekBarStep3Button, tpSeekBarStep3Button2,
          tpSeekBarStep4AuxButton, tpSeekBarStep4Button, tpSeekBarStep4Button2, tpSeekBarStep5Button,
          tpSeekBarStep5Button2, tpSignLabel, tpSlCloseButton, tpSlContainerView, tpSlDataView,
          tpSlTitle, tpTriggerTypeButton, tpTriggerTypeValue, tpValuesView, tpView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example package:id/slLabel when slLabel was the first missing view, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a partly
    // filled binding. The message is the fixed prefix followed by the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
