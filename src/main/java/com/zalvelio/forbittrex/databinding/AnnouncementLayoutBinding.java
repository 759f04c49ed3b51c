/*
 * Binds the announcement_layout layout, a RelativeLayout root containing a CardView and a message
 * TextView. inflate builds the view tree and hands it to bind, which resolves the two children by
 * id and throws if either is absent.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class AnnouncementLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final TextView message;

  private AnnouncementLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull CardView cardContainer,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.cardContainer = cardContainer;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView afterwards, never by the inflater; attachToParent true with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.announcement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activityMain is the root itself, not a looked-up child. It is cast before any lookup, can
      // never be reported as missing, and refers to the same object as rootView.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // id is set before each lookup so that, after a break, it names the missing child;
      // card_container is checked before message.
      id = R.id.card_container;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new AnnouncementLayoutBinding((RelativeLayout) rootView, activityMain, cardContainer,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If message is absent, id still holds R.id.message and the exception text ends with its
    // resource name in package:id/message form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
