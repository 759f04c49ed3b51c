/*
 * Inflates or wraps the sc_seekbar_six_view layout and keeps typed references to its two
 * IndicatorSeekBar children and its RelativeLayout root. Both inflate overloads end in bind, which
 * looks up each required child by id and builds an instance only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the id it could not find.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ScSeekbarSixViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final IndicatorSeekBar seekBarAux;

  /**
   * Holds the same RelativeLayout object as rootView, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final RelativeLayout seekBarContainer;

  private ScSeekbarSixViewBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorSeekBar seekBar, @NonNull IndicatorSeekBar seekBarAux,
      @NonNull RelativeLayout seekBarContainer) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekBarAux = seekBarAux;
    this.seekBarContainer = seekBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScSeekbarSixViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScSeekbarSixViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching
    // happens in the next step, so calling with attachToParent true and a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.sc_seekbar_six_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScSeekbarSixViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.seekBar;
      IndicatorSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the exit path reports the right view: a layout that
      // has seekBar but lacks seekBarAux breaks out while id still equals R.id.seekBarAux.
      id = R.id.seekBarAux;
      IndicatorSeekBar seekBarAux = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAux == null) {
        break missingId;
      }

      // Uses the root itself instead of a child lookup, so a root that is not a RelativeLayout
      // fails here with ClassCastException rather than a missing-view error.
      RelativeLayout seekBarContainer = (RelativeLayout) rootView;

      return new ScSeekbarSixViewBinding((RelativeLayout) rootView, seekBar, seekBarAux,
          seekBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
