/*
 * Wraps a numeric-input overlay layout whose root is a MaterialCardView and exposes its single
 * TextView child as a field. Either inflate overload creates the view tree and hands its root to
 * bind, which looks the child up by ID and casts the root, so every returned binding holds both
 * views.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.jalneno.app.AppResourceIds;

@SuppressWarnings("all")
public final class LayoutNumericNavigationOverlayBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvNumericInput;

  private LayoutNumericNavigationOverlayBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvNumericInput) {
    this.rootView = rootView;
    this.tvNumericInput = tvNumericInput;
  }

 @NonNull
  public static LayoutNumericNavigationOverlayBinding bind(@NonNull View rootView) {
        // id holds the ID currently being searched, so after the labeled block it still names the
        // view that was not found.
        int id;
        missingId: {
            id = AppResourceIds.id.tvNumericInput;
            TextView tvNumericInput = ViewBindings.findChildViewById(rootView, id);
            if (tvNumericInput == null) {
                break missingId;
            }

            return new LayoutNumericNavigationOverlayBinding((MaterialCardView) rootView, tvNumericInput);
        }
        // getResourceName turns the numeric ID into its "package:id/name" form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  @NonNull
  public static LayoutNumericNavigationOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static LayoutNumericNavigationOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get layout params from the parent, and
    // addView then attaches it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AppResourceIds.layout.layout_numeric_navigation_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
