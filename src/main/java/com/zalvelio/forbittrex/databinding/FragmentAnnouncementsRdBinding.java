/*
 * Wraps the announcements layout in a typed holder. inflate builds the view tree under an optional
 * parent, and bind looks up each required child by id. bind stops at the first child that is
 * absent and throws with that id's resource name. The resulting object exposes the root
 * RelativeLayout through getRoot and the children as final fields, including a nested binding for
 * the loading area.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class FragmentAnnouncementsRdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout announcementsContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final LoadingViewLayout2Binding loadingView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentAnnouncementsRdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout announcementsContainer, @NonNull TextView emptyText,
      @NonNull RelativeLayout emptyView, @NonNull LoadingViewLayout2Binding loadingView,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.announcementsContainer = announcementsContainer;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnouncementsRdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnouncementsRdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root with the parent's layout params
    // without attaching it. Attachment happens below only on request, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_announcements_rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnnouncementsRdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the code after the block reports exactly that view. When several are absent, the first in
    // this order is named.
    missingId: {
      id = R.id.announcementsContainer;
      LinearLayout announcementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementsContainer == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingViewLayout2Binding binding_loadingView = LoadingViewLayout2Binding.bind(loadingView);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentAnnouncementsRdBinding((RelativeLayout) rootView, announcementsContainer,
          emptyText, emptyView, binding_loadingView, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
