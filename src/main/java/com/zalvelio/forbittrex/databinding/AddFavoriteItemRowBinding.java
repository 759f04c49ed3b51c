/*
 * Gives typed access to the add_favorite_item_row layout: an add button, a container, the currency
 * and pair texts, two currency icons, a market tag, and two linear layouts. bind walks ten ids in
 * a fixed order, with each lookup nested inside the previous success. It constructs the binding
 * only when all ten are found. On the first null it stops and throws an exception naming that id,
 * so later ids are never checked.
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

public final class AddFavoriteItemRowBinding implements ViewBinding {
   @NonNull
   public final TextView addButton;
   @NonNull
   public final RelativeLayout containerView;
   @NonNull
   public final TextView currency;
   @NonNull
   public final ImageView currencyIcon;
   @NonNull
   public final ImageView currencySettleIcon;
   @NonNull
   public final TextView currencySymbol;
   /**
    * Looked up by R.id.currencyView; the next field comes from a different id, R.id.currency_view,
    * so the two refer to separate views.
    */
   @NonNull
   public final LinearLayout currencyView;
   /**
    * Holds the view found by R.id.currency_view, kept apart from currencyView by the trailing 1.
    */
   @NonNull
   public final LinearLayout currencyView1;
   @NonNull
   public final TextView marketTag;
   @NonNull
   public final TextView pair;
   /**
    * The bound root, exposed only through getRoot.
    */
   @NonNull
   private final RelativeLayout rootView;

   private AddFavoriteItemRowBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView addButton,
      @NonNull RelativeLayout containerView,
      @NonNull TextView currency,
      @NonNull ImageView currencyIcon,
      @NonNull ImageView currencySettleIcon,
      @NonNull TextView currencySymbol,
      @NonNull LinearLayout currencyView,
      @NonNull LinearLayout currencyView1,
      @NonNull TextView marketTag,
      @NonNull TextView pair
   ) {
      this.rootView = rootView;
      this.addButton = addButton;
      this.containerView = containerView;
      this.currency = currency;
      this.currencyIcon = currencyIcon;
      this.currencySettleIcon = currencySettleIcon;
      this.currencySymbol = currencySymbol;
      this.currencyView = currencyView;
      this.currencyView1 = currencyView1;
      this.marketTag = marketTag;
      this.pair = pair;
   }

   @NonNull
   public static AddFavoriteItemRowBinding bind(@NonNull View view) {
      // id is reassigned before each lookup, so it always holds the id being checked. For example,
      // if addButton through currencySymbol are found but currencyView is absent, the loop exits
      // with id equal to R.id.currencyView and the message names it.
      int id = R.id.addButton;
      TextView addButton = (TextView) ViewBindings.findChildViewById(view, id);
      if (addButton != null) {
         id = R.id.containerView;
         RelativeLayout containerView = (RelativeLayout) ViewBindings.findChildViewById(view, id);
         if (containerView != null) {
            id = R.id.currency;
            TextView currency = (TextView) ViewBindings.findChildViewById(view, id);
            if (currency != null) {
               // Resource ids here use underscores (currency_icon, currency_settle_icon), while
               // the fields use camel case.
               id = R.id.currency_icon;
               ImageView currencyIcon = (ImageView) ViewBindings.findChildViewById(view, id);
               if (currencyIcon != null) {
                  id = R.id.currency_settle_icon;
                  ImageView currencySettleIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                  if (currencySettleIcon != null) {
                     id = R.id.currencySymbol;
                     TextView currencySymbol = (TextView) ViewBindings.findChildViewById(view, id);
                     if (currencySymbol != null) {
                        id = R.id.currencyView;
                        LinearLayout currencyView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (currencyView != null) {
                           id = R.id.currency_view;
                           LinearLayout currencyView1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                           if (currencyView1 != null) {
                              id = R.id.marketTag;
                              TextView marketTag = (TextView) ViewBindings.findChildViewById(view, id);
                              if (marketTag != null) {
                                 id = R.id.pair;
                                 TextView pair = (TextView) ViewBindings.findChildViewById(view, id);
                                 if (pair != null) {
                                    // The root cast requires the layout root to be a
                                    // RelativeLayout; otherwise this line throws
                                    // ClassCastException after every child was found.
                                    return new AddFavoriteItemRowBinding((RelativeLayout)view, addButton, containerView, currency, currencyIcon, currencySettleIcon, currencySymbol, currencyView, currencyView1, marketTag, pair);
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

      // Reached only when one of the ten lookups returned null; getResourceName turns that numeric
      // id into its resource name.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AddFavoriteItemRowBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static AddFavoriteItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false makes inflate return the row's own root rather than parent, while parent can
      // still supply layout params.
      View root = inflater.inflate(R.layout.add_favorite_item_row, parent, false);
      // parent must be non-null when attachToParent is true, since addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
