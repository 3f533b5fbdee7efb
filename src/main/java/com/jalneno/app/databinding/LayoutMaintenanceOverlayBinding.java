/*
 * Binds the maintenance overlay layout to typed, final references: two buttons, an illustration, a
 * button row, three text views and the root. The inflate overloads inflate the layout detached,
 * add it to a parent when asked, and hand the root to bind. bind finds each child by ID in a fixed
 * order, throwing at the first one absent with its resource name. On success the root serves as
 * both rootView and llMaintenanceRoot.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.jalneno.app.AppResourceIds;

public final class LayoutMaintenanceOverlayBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMaintFb;

  @NonNull
  public final MaterialButton btnMaintTg;

  @NonNull
  public final ImageView ivMaintIllustration;

  @NonNull
  public final LinearLayout llMaintButtons;

  /**
   * Not looked up by ID: bind assigns the root view itself, so it is the same object that getRoot
   * and getRootView return.
   */
  @NonNull
  public final ConstraintLayout llMaintenanceRoot;

  @NonNull
  public final TextView tvMaintMessage;

  @NonNull
  public final TextView tvMaintTime;

  @NonNull
  public final TextView tvMaintTitle;

  private LayoutMaintenanceOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMaintFb, @NonNull MaterialButton btnMaintTg,
      @NonNull ImageView ivMaintIllustration, @NonNull LinearLayout llMaintButtons,
      @NonNull ConstraintLayout llMaintenanceRoot, @NonNull TextView tvMaintMessage,
      @NonNull TextView tvMaintTime, @NonNull TextView tvMaintTitle) {
    this.rootView = rootView;
    this.btnMaintFb = btnMaintFb;
    this.btnMaintTg = btnMaintTg;
    this.ivMaintIllustration = ivMaintIllustration;
    this.llMaintButtons = llMaintButtons;
    this.llMaintenanceRoot = llMaintenanceRoot;
    this.tvMaintMessage = tvMaintMessage;
    this.tvMaintTime = tvMaintTime;
    this.tvMaintTitle = tvMaintTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LayoutMaintenanceOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaintenanceOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. With
    // attachToParent true the parent must be non-null, because the add below dereferences it.
    View root = inflater.inflate(AppResourceIds.layout.layout_maintenance_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaintenanceOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that child's ID. For
    // example, if btnMaintFb and btnMaintTg are found but ivMaintIllustration is absent, the throw
    // names ivMaintIllustration.
    missingId: {
      id = AppResourceIds.id.btnMaintFb;
      MaterialButton btnMaintFb = ViewBindings.findChildViewById(rootView, id);
      if (btnMaintFb == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnMaintTg;
      MaterialButton btnMaintTg = ViewBindings.findChildViewById(rootView, id);
      if (btnMaintTg == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivMaintIllustration;
      ImageView ivMaintIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintIllustration == null) {
        break missingId;
      }

      id = AppResourceIds.id.llMaintButtons;
      LinearLayout llMaintButtons = ViewBindings.findChildViewById(rootView, id);
      if (llMaintButtons == null) {
        break missingId;
      }

      // The root view itself is the llMaintenanceRoot container
      ConstraintLayout llMaintenanceRoot = (ConstraintLayout) rootView;

      // id still holds llMaintButtons after the root cast above; a root that is not a
      // ConstraintLayout throws ClassCastException there, not the missing-view exception.
      id = AppResourceIds.id.tvMaintMessage;
      TextView tvMaintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintMessage == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvMaintTime;
      TextView tvMaintTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintTime == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvMaintTitle;
      TextView tvMaintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintTitle == null) {
        break missingId;
      }

      // llMaintenanceRoot fills both the rootView parameter and the llMaintenanceRoot field,
      // keeping the two identical.
      return new LayoutMaintenanceOverlayBinding(llMaintenanceRoot,
          btnMaintFb, btnMaintTg, ivMaintIllustration, llMaintButtons, llMaintenanceRoot,
          tvMaintMessage, tvMaintTime, tvMaintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
