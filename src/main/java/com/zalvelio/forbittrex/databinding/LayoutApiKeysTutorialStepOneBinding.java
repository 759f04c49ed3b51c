/*
 * Wraps the step one API key tutorial layout: a ScrollView root that must contain a LinearLayout
 * with id pageContainer. inflate builds R.layout.layout_api_keys_tutorial_step_one and hands the
 * root to bind. bind looks up pageContainer and fails with its resource name when it is absent.
 * The root is exposed both through getRoot and as pumpApiKeyPageOne.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class LayoutApiKeysTutorialStepOneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout pageContainer;

  @NonNull
  public final ScrollView pumpApiKeyPageOne;

  private LayoutApiKeysTutorialStepOneBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout pageContainer, @NonNull ScrollView pumpApiKeyPageOne) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
    this.pumpApiKeyPageOne = pumpApiKeyPageOne;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApiKeysTutorialStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the ScrollView root rather than the parent. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_api_keys_tutorial_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApiKeysTutorialStepOneBinding bind(@NonNull View rootView) {
    // Records the id of the lookup so the error path can name it.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return.
    missingId: {
      id = R.id.pageContainer;
      // Searches below the root only. A view with this id that is not a LinearLayout makes the
      // inferred cast throw ClassCastException.
      LinearLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it must itself be a ScrollView.
      ScrollView pumpApiKeyPageOne = (ScrollView) rootView;

      return new LayoutApiKeysTutorialStepOneBinding((ScrollView) rootView, pageContainer,
          pumpApiKeyPageOne);
    }
    // Reached only through the break, so id is R.id.pageContainer and the message ends with its
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
