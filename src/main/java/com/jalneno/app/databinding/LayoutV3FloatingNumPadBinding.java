/*
 * Binds a floating numeric keypad layout with a MaterialCardView root to 16 child views: ten digit
 * TextViews, a back and a clear ImageView, an OK TextView, two display TextViews and a plain View.
 * The inflate overloads build the view tree and pass its root to bind. bind finds every child by
 * ID in a fixed order and throws on the first one that is absent. A returned binding therefore has
 * all fields set, and getRoot gives back the card that holds them.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.jalneno.app.AppResourceIds;

@SuppressWarnings("all")
public final class LayoutV3FloatingNumPadBinding {
  /**
   * The card at the top of the layout, kept private and reached through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The ten digit fields btnNum0 to btnNum9 are separate final fields rather than an array, so
   * code that handles all digits must refer to each field by name.
   */
  @NonNull
  public final TextView btnNum0;

  @NonNull
  public final TextView btnNum1;

  @NonNull
  public final TextView btnNum2;

  @NonNull
  public final TextView btnNum3;

  @NonNull
  public final TextView btnNum4;

  @NonNull
  public final TextView btnNum5;

  @NonNull
  public final TextView btnNum6;

  @NonNull
  public final TextView btnNum7;

  @NonNull
  public final TextView btnNum8;

  @NonNull
  public final TextView btnNum9;

  @NonNull
  public final ImageView btnNumBack;

  @NonNull
  public final TextView btnNumOk;

  @NonNull
  public final ImageView btnNumPadClear;

  @NonNull
  public final TextView tvNumPadChannelName;

  @NonNull
  public final TextView tvNumPadInput;

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup and its
   * cast.
   */
  @NonNull
  public final View vNumPadCursor;

  /**
   * The constructor is private, so only bind can build an instance, and only after every child has
   * passed its null check.
   */
  private LayoutV3FloatingNumPadBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnNum0, @NonNull TextView btnNum1, @NonNull TextView btnNum2,
      @NonNull TextView btnNum3, @NonNull TextView btnNum4, @NonNull TextView btnNum5,
      @NonNull TextView btnNum6, @NonNull TextView btnNum7, @NonNull TextView btnNum8,
      @NonNull TextView btnNum9, @NonNull ImageView btnNumBack, @NonNull TextView btnNumOk,
      @NonNull ImageView btnNumPadClear, @NonNull TextView tvNumPadChannelName,
      @NonNull TextView tvNumPadInput, @NonNull View vNumPadCursor) {
    this.rootView = rootView;
    this.btnNum0 = btnNum0;
    this.btnNum1 = btnNum1;
    this.btnNum2 = btnNum2;
    this.btnNum3 = btnNum3;
    this.btnNum4 = btnNum4;
    this.btnNum5 = btnNum5;
    this.btnNum6 = btnNum6;
    this.btnNum7 = btnNum7;
    this.btnNum8 = btnNum8;
    this.btnNum9 = btnNum9;
    this.btnNumBack = btnNumBack;
    this.btnNumOk = btnNumOk;
    this.btnNumPadClear = btnNumPadClear;
    this.tvNumPadChannelName = tvNumPadChannelName;
    this.tvNumPadInput = tvNumPadInput;
    this.vNumPadCursor = vNumPadCursor;
  }

 /**
  * Runs one lookup per child, digits first in ascending order and then the action and display
  * views. The first null breaks out of the labeled block with id still holding that child's ID.
  */
 @NonNull
  public static LayoutV3FloatingNumPadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResourceIds.id.btn_num_0;
            // The assignment casts the generic result to TextView, so a view of another class
            // under this ID throws a ClassCastException instead of reaching the missing-view
            // branch.
            TextView btnNum0 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum0 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_1;
            TextView btnNum1 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum1 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_2;
            TextView btnNum2 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum2 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_3;
            TextView btnNum3 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum3 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_4;
            TextView btnNum4 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum4 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_5;
            TextView btnNum5 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum5 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_6;
            TextView btnNum6 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum6 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_7;
            TextView btnNum7 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum7 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_8;
            TextView btnNum8 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum8 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_9;
            TextView btnNum9 = ViewBindings.findChildViewById(rootView, id);
            if (btnNum9 == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_back;
            ImageView btnNumBack = ViewBindings.findChildViewById(rootView, id);
            if (btnNumBack == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_num_ok;
            TextView btnNumOk = ViewBindings.findChildViewById(rootView, id);
            if (btnNumOk == null) {
                break missingId;
            }

            // The back and clear views are ImageViews, unlike the digit and OK views, so their
            // lookups cast to ImageView.
            id = AppResourceIds.id.btn_num_pad_clear;
            ImageView btnNumPadClear = ViewBindings.findChildViewById(rootView, id);
            if (btnNumPadClear == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_num_pad_channel_name;
            TextView tvNumPadChannelName = ViewBindings.findChildViewById(rootView, id);
            if (tvNumPadChannelName == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_num_pad_input;
            TextView tvNumPadInput = ViewBindings.findChildViewById(rootView, id);
            if (tvNumPadInput == null) {
                break missingId;
            }

            id = AppResourceIds.id.v_num_pad_cursor;
            View vNumPadCursor = ViewBindings.findChildViewById(rootView, id);
            if (vNumPadCursor == null) {
                break missingId;
            }

            // Only reached once all 16 lookups have returned non-null. The root cast here throws
            // if the layout's top-level view is not a MaterialCardView.
            return new LayoutV3FloatingNumPadBinding((MaterialCardView) rootView, btnNum0, btnNum1,
                btnNum2, btnNum3, btnNum4, btnNum5, btnNum6, btnNum7, btnNum8, btnNum9, btnNumBack,
                btnNumOk, btnNumPadClear, tvNumPadChannelName, tvNumPadInput, vNumPadCursor);
        }
        // The name is looked up only on failure, so a successful bind never touches the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  @NonNull
  public static LayoutV3FloatingNumPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static LayoutV3FloatingNumPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only to create layout params.
    // When attachToParent is true, the root is added by hand and parent must be non-null.
    View root = inflater.inflate(AppResourceIds.layout.layout_v3_floating_num_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Returns the same card instance that bind received, which holds every field above.
   */
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
