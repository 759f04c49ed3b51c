/*
 * Binds the graphic_status_chart_div_layout resource to typed fields: a RelativeLayout root
 * holding thirteen ViewStub placeholders, eleven numbered plus a start and an end stub. Either
 * inflate overload creates the tree and passes it to bind. bind looks up each stub by ID and
 * builds the binding only if all of them are present. The root is exposed twice, through getRoot
 * and as graphicStatusDivView. bind must run before any stub is inflated, because inflating a
 * ViewStub removes it from its parent and its ID lookup would then fail.
 */
package com.zalvelio.forbittrex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvelio.forbittrex.R;

public final class GraphicStatusChartDivLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These fields hold the ViewStub objects themselves. After a stub is inflated, its field still
   * points at the detached stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub graphicStatusDiv1;

  @NonNull
  public final ViewStub graphicStatusDiv10;

  @NonNull
  public final ViewStub graphicStatusDiv11;

  @NonNull
  public final ViewStub graphicStatusDiv2;

  @NonNull
  public final ViewStub graphicStatusDiv3;

  @NonNull
  public final ViewStub graphicStatusDiv4;

  @NonNull
  public final ViewStub graphicStatusDiv5;

  @NonNull
  public final ViewStub graphicStatusDiv6;

  @NonNull
  public final ViewStub graphicStatusDiv7;

  @NonNull
  public final ViewStub graphicStatusDiv8;

  @NonNull
  public final ViewStub graphicStatusDiv9;

  @NonNull
  public final ViewStub graphicStatusDivEnd;

  @NonNull
  public final ViewStub graphicStatusDivStart;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout graphicStatusDivView;

  private GraphicStatusChartDivLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub graphicStatusDiv1, @NonNull ViewStub graphicStatusDiv10,
      @NonNull ViewStub graphicStatusDiv11, @NonNull ViewStub graphicStatusDiv2,
      @NonNull ViewStub graphicStatusDiv3, @NonNull ViewStub graphicStatusDiv4,
      @NonNull ViewStub graphicStatusDiv5, @NonNull ViewStub graphicStatusDiv6,
      @NonNull ViewStub graphicStatusDiv7, @NonNull ViewStub graphicStatusDiv8,
      @NonNull ViewStub graphicStatusDiv9, @NonNull ViewStub graphicStatusDivEnd,
      @NonNull ViewStub graphicStatusDivStart, @NonNull RelativeLayout graphicStatusDivView) {
    this.rootView = rootView;
    this.graphicStatusDiv1 = graphicStatusDiv1;
    this.graphicStatusDiv10 = graphicStatusDiv10;
    this.graphicStatusDiv11 = graphicStatusDiv11;
    this.graphicStatusDiv2 = graphicStatusDiv2;
    this.graphicStatusDiv3 = graphicStatusDiv3;
    this.graphicStatusDiv4 = graphicStatusDiv4;
    this.graphicStatusDiv5 = graphicStatusDiv5;
    this.graphicStatusDiv6 = graphicStatusDiv6;
    this.graphicStatusDiv7 = graphicStatusDiv7;
    this.graphicStatusDiv8 = graphicStatusDiv8;
    this.graphicStatusDiv9 = graphicStatusDiv9;
    this.graphicStatusDivEnd = graphicStatusDivEnd;
    this.graphicStatusDivStart = graphicStatusDivStart;
    this.graphicStatusDivView = graphicStatusDivView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphicStatusChartDivLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphicStatusChartDivLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for LayoutParams when one is given, and
    // it makes the call return the RelativeLayout root rather than the parent. Attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.graphic_status_chart_div_layout, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphicStatusChartDivLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when the block is left early it identifies the stub
    // that was not found.
    int id;
    missingId: {
      // Lookups run in the order 1, 10, 11, 2 through 9, End, Start. When several stubs are
      // missing, the error names the first in this order: with Div2 and Div10 both absent, Div10
      // is reported.
      id = R.id.graphicStatusDiv1;
      ViewStub graphicStatusDiv1 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv1 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv10;
      ViewStub graphicStatusDiv10 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv10 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv11;
      ViewStub graphicStatusDiv11 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv11 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv2;
      ViewStub graphicStatusDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv2 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv3;
      ViewStub graphicStatusDiv3 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv3 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv4;
      ViewStub graphicStatusDiv4 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv4 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv5;
      ViewStub graphicStatusDiv5 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv5 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv6;
      ViewStub graphicStatusDiv6 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv6 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv7;
      ViewStub graphicStatusDiv7 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv7 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv8;
      ViewStub graphicStatusDiv8 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv8 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDiv9;
      ViewStub graphicStatusDiv9 = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDiv9 == null) {
        break missingId;
      }
      id = R.id.graphicStatusDivEnd;
      ViewStub graphicStatusDivEnd = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDivEnd == null) {
        break missingId;
      }
      id = R.id.graphicStatusDivStart;
      ViewStub graphicStatusDivStart = ViewBindings.findChildViewById(rootView, id);
      if (graphicStatusDivStart == null) {
        break missingId;
      }

      // This cast comes after all thirteen lookups. A root that contains every stub but is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view error.
      RelativeLayout graphicStatusDivView = (RelativeLayout) rootView;

      // Reaching this line means every lookup returned a non-null stub, so every @NonNull field is
      // filled.
      return new GraphicStatusChartDivLayoutBinding((RelativeLayout) rootView, graphicStatusDiv1,
          graphicStatusDiv10, graphicStatusDiv11, graphicStatusDiv2, graphicStatusDiv3,
          graphicStatusDiv4, graphicStatusDiv5, graphicStatusDiv6, graphicStatusDiv7,
          graphicStatusDiv8, graphicStatusDiv9, graphicStatusDivEnd, graphicStatusDivStart,
          graphicStatusDivView);
    }
    // Example: if only graphicStatusDivEnd is absent, id is R.id.graphicStatusDivEnd and the
    // message ends with the package-qualified name ending in :id/graphicStatusDivEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
