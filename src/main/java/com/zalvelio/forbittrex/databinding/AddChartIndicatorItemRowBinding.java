/*
 * Gives typed access to the add_chart_indicator_item_row layout: a title text view and a
 * mainContainer RelativeLayout under a RelativeLayout root. inflate creates the row and passes its
 * root to bind. bind finds both children by id and either returns the binding or throws an
 * exception naming the id that is missing.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class AddChartIndicatorItemRowBinding implements ViewBinding {
   @NonNull
   public final TextView indicatorsTitle;
   @NonNull
   public final RelativeLayout mainContainer;
   @NonNull
   private final RelativeLayout rootView;

   private AddChartIndicatorItemRowBinding(
      @NonNull RelativeLayout rootView,
      @NonNull TextView indicatorsTitle,
      @NonNull RelativeLayout mainContainer
   ) {
      this.rootView = rootView;
      this.indicatorsTitle = indicatorsTitle;
      this.mainContainer = mainContainer;
   }

   @NonNull
   public static AddChartIndicatorItemRowBinding bind(@NonNull View view) {
      // indicatorsTitle is checked first, so if both children are missing the message names
      // indicatorsTitle.
      int id = R.id.indicatorsTitle;
      TextView indicatorsTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (indicatorsTitle != null) {
         id = R.id.mainContainer;
         RelativeLayout mainContainer = (RelativeLayout) ViewBindings.findChildViewById(view, id);
         if (mainContainer != null) {
            // mainContainer is a child found by id, separate from the root that is cast and stored
            // as rootView.
            return new AddChartIndicatorItemRowBinding((RelativeLayout)view, indicatorsTitle, mainContainer);
         }
      }

      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static AddChartIndicatorItemRowBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the row gets no layout params from a container until it is added to
      // one.
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static AddChartIndicatorItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With false, inflate returns the row's own root, which bind needs, while parent may still
      // supply layout params.
      View root = inflater.inflate(R.layout.add_chart_indicator_item_row, parent, false);
      // parent must be non-null when attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
