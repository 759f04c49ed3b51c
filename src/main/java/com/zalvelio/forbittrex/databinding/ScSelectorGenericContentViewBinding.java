/*
 * Gives typed access to the sc_selector_generic_content_view layout. inflate builds the view tree
 * and passes its root to bind. bind finds the single required LinearLayout child and stores it,
 * together with the RelativeLayout root, in an immutable holder.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class ScSelectorGenericContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout genericContainer;

  private ScSelectorGenericContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout genericContainer) {
    this.rootView = rootView;
    this.genericContainer = genericContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSelectorGenericContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSelectorGenericContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. Attaching happens separately through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sc_selector_generic_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSelectorGenericContentViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      LinearLayout genericContainer = ViewBindings.findChildViewById(rootView, R.id.genericContainer);
      if (genericContainer == null) {
        id = R.id.genericContainer;
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // fails here with a ClassCastException.
      return new ScSelectorGenericContentViewBinding((RelativeLayout) rootView, genericContainer);
    }
    // id is read only after a break, and the one break follows its assignment. getResourceName
    // formats that id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
