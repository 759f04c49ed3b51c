/*
 * Gives typed access to the add_hodl_item_view form: cancel and confirm buttons, a market selector
 * with arrow and titles, a date row, a trading mode label, and two edit texts for price and units,
 * all under a RelativeLayout root. bind checks fourteen ids in a fixed nested order and constructs
 * the binding only when every one is found. Otherwise it throws an exception naming the first
 * missing id. inflate builds the view tree and routes its root through bind, so views from either
 * entry point are checked the same way.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class AddHodlItemViewBinding implements ViewBinding {
   @NonNull
   public final Button cancelButton;
   @NonNull
   public final Button confirmButton;
   @NonNull
   public final LinearLayout containerView;
   @NonNull
   public final ImageView currencyIcon;
   @NonNull
   public final LinearLayout dateContainer;
   @NonNull
   public final TextView dateText;
   @NonNull
   public final TextView marketTag;
   @NonNull
   public final TextView marketTitle;
   /**
    * Input field for the price; its text is read and written by callers, and this binding only
    * holds the reference.
    */
   @NonNull
   public final EditText priceEditText;
   /**
    * The bound root, exposed only through getRoot.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final ImageView selectMarketArrow;
   @NonNull
   public final RelativeLayout selectMarketView;
   @NonNull
   public final TextView tradingMarketTitle;
   @NonNull
   public final TextView tradingMode;
   /**
    * Second input field, found last in bind, so it is checked only after every other view was
    * found.
    */
   @NonNull
   public final EditText unitsEditText;

   /**
    * Private, so bind is the only way a binding is created, and each field is set exactly once
    * from a successful lookup.
    */
   private AddHodlItemViewBinding(
      @NonNull RelativeLayout rootView,
      @NonNull Button cancelButton,
      @NonNull Button confirmButton,
      @NonNull LinearLayout containerView,
      @NonNull ImageView currencyIcon,
      @NonNull LinearLayout dateContainer,
      @NonNull TextView dateText,
      @NonNull TextView marketTag,
      @NonNull TextView marketTitle,
      @NonNull EditText priceEditText,
      @NonNull ImageView selectMarketArrow,
      @NonNull RelativeLayout selectMarketView,
      @NonNull TextView tradingMarketTitle,
      @NonNull TextView tradingMode,
      @NonNull EditText unitsEditText
   ) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.confirmButton = confirmButton;
      this.containerView = containerView;
      this.currencyIcon = currencyIcon;
      this.dateContainer = dateContainer;
      this.dateText = dateText;
      this.marketTag = marketTag;
      this.marketTitle = marketTitle;
      this.priceEditText = priceEditText;
      this.selectMarketArrow = selectMarketArrow;
      this.selectMarketView = selectMarketView;
      this.tradingMarketTitle = tradingMarketTitle;
      this.tradingMode = tradingMode;
      this.unitsEditText = unitsEditText;
   }

   @NonNull
   public static AddHodlItemViewBinding bind(@NonNull View view) {
      // Each step reassigns id before its lookup. For example, if cancelButton through marketTitle
      // are found but priceEditText is absent, the remaining five ids are never checked and the
      // message names priceEditText.
      int id = R.id.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
      if (cancelButton != null) {
         id = R.id.confirmButton;
         Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
         if (confirmButton != null) {
            id = R.id.containerView;
            LinearLayout containerView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (containerView != null) {
               // Here the id is R.id.currencyIcon in camel case, distinct from the underscored
               // currency_icon used by the favorite row layout.
               id = R.id.currencyIcon;
               ImageView currencyIcon = (ImageView) ViewBindings.findChildViewById(view, id);
               if (currencyIcon != null) {
                  id = R.id.dateContainer;
                  LinearLayout dateContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                  if (dateContainer != null) {
                     id = R.id.dateText;
                     TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                     if (dateText != null) {
                        id = R.id.marketTag;
                        TextView marketTag = (TextView) ViewBindings.findChildViewById(view, id);
                        if (marketTag != null) {
                           id = R.id.marketTitle;
                           TextView marketTitle = (TextView) ViewBindings.findChildViewById(view, id);
                           if (marketTitle != null) {
                              id = R.id.priceEditText;
                              EditText priceEditText = (EditText) ViewBindings.findChildViewById(view, id);
                              if (priceEditText != null) {
                                 id = R.id.selectMarketArrow;
                                 ImageView selectMarketArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                 if (selectMarketArrow != null) {
                                    // selectMarketArrow is checked before selectMarketView even
                                    // though the arrow is listed second in the fields, so the
                                    // message follows this order rather than field order.
                                    id = R.id.selectMarketView;
                                    RelativeLayout selectMarketView = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (selectMarketView != null) {
                                       id = R.id.tradingMarketTitle;
                                       TextView tradingMarketTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                       if (tradingMarketTitle != null) {
                                          id = R.id.tradingMode;
                                          TextView tradingMode = (TextView) ViewBindings.findChildViewById(view, id);
                                          if (tradingMode != null) {
                                             id = R.id.unitsEditText;
                                             EditText unitsEditText = (EditText) ViewBindings.findChildViewById(view, id);
                                             if (unitsEditText != null) {
                                                // Argument order must match the constructor
                                                // parameter order; swapping two views of the same
                                                // type, such as the two EditTexts, would still
                                                // compile but bind the wrong view.
                                                return new AddHodlItemViewBinding((RelativeLayout)view, cancelButton, confirmButton, containerView, currencyIcon, dateContainer, dateText, marketTag, marketTitle, priceEditText, selectMarketArrow, selectMarketView, tradingMarketTitle, tradingMode, unitsEditText);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the numeric id into its
      // resource name for the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AddHodlItemViewBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the view gets no layout params from a container until it is added
      // to one.
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static AddHodlItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With false, inflate returns the form's own root, which bind needs, while parent may still
      // supply layout params.
      View root = inflater.inflate(R.layout.add_hodl_item_view, parent, false);
      // parent must be non-null when attachToParent is true, since addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
