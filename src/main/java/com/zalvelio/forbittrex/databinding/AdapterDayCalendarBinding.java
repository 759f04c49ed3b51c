/*
 * Gives typed access to the views of one adapter_day_calendar cell, whose RelativeLayout root is
 * itself the customCell. bind casts the root, then finds the tv1 text view and the type1_circle
 * image. It returns a binding only when both are present.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class AdapterDayCalendarBinding implements ViewBinding {
   /**
    * Refers to the same object as rootView, because bind passes the root view for both.
    */
   @NonNull
   public final RelativeLayout customCell;
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final TextView tv1;
   @NonNull
   public final ImageView type1Circle;

   private AdapterDayCalendarBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customCell,
      @NonNull TextView tv1,
      @NonNull ImageView type1Circle
   ) {
      this.rootView = rootView;
      this.customCell = customCell;
      this.tv1 = tv1;
      this.type1Circle = type1Circle;
   }

   @NonNull
   public static AdapterDayCalendarBinding bind(@NonNull View view) {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout customCell = (RelativeLayout)view;
      int id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv1 != null) {
         // The field is named type1Circle, but the resource id looked up is type1_circle.
         id = R.id.type1_circle;
         ImageView type1Circle = (ImageView) ViewBindings.findChildViewById(view, id);
         if (type1Circle != null) {
            return new AdapterDayCalendarBinding(customCell, customCell, tv1, type1Circle);
         }
      }

      // If tv1 is missing, the message names tv1 even when type1_circle is also absent, because
      // lookups stop at the first failure.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AdapterDayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static AdapterDayCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.adapter_day_calendar, parent, false);
      if (attachToParent) {
         // parent must be non-null here, since addView is called on it.
         parent.addView(root);
      }

      return bind(root);
   }
}
