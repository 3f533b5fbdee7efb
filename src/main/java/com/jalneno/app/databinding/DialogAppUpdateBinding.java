/*
 * Binds the ten child views of the dialog_app_update layout to typed final fields under a
 * MaterialCardView root. inflate builds the tree and passes its root to bind, which looks up each
 * id in a fixed order. The holder is built only when all ten views exist; otherwise a
 * NullPointerException carries the first missing id's resource name. getRoot returns that card to
 * the caller.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.jalneno.app.AppResourceIds;

/**
 * Only bind creates instances, so each field refers to a checked, non-null view from one inflated
 * tree.
 */
public final class DialogAppUpdateBinding {
  /**
   * The card passed to bind, cast to MaterialCardView; it is private and exposed through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnInAppUpdate;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final MaterialButton btnWebUpdate;

  @NonNull
  public final LinearLayout llDownloadProgress;

  /**
   * Must be a LinearProgressIndicator or a subclass in the layout; another view class with this id
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator pbDownload;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvProgressPercent;

  @NonNull
  public final TextView tvUpdateNotes;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Parameter order must match the argument order in bind, since several parameters share a type
   * and a swap would still compile.
   */
  private DialogAppUpdateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnInAppUpdate, @NonNull MaterialButton btnLater,
      @NonNull MaterialButton btnWebUpdate, @NonNull LinearLayout llDownloadProgress,
      @NonNull LinearProgressIndicator pbDownload, @NonNull TextView tvDownloadSize,
      @NonNull TextView tvProgressPercent, @NonNull TextView tvUpdateNotes,
      @NonNull TextView tvUpdateTitle, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.btnInAppUpdate = btnInAppUpdate;
    this.btnLater = btnLater;
    this.btnWebUpdate = btnWebUpdate;
    this.llDownloadProgress = llDownloadProgress;
    this.pbDownload = pbDownload;
    this.tvDownloadSize = tvDownloadSize;
    this.tvProgressPercent = tvProgressPercent;
    this.tvUpdateNotes = tvUpdateNotes;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new card rather than the parent, while still
    // using parent for layout params.
    View root = inflater.inflate(AppResourceIds.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the ordering: if btnLater and tvVersionName are both absent, the error names
   * btnLater, because it is checked second and the block stops there.
   */
  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = AppResourceIds.id.btnInAppUpdate;
      MaterialButton btnInAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnInAppUpdate == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnLater;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnWebUpdate;
      MaterialButton btnWebUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnWebUpdate == null) {
        break missingId;
      }

      id = AppResourceIds.id.llDownloadProgress;
      LinearLayout llDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadProgress == null) {
        break missingId;
      }

      id = AppResourceIds.id.pbDownload;
      LinearProgressIndicator pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvDownloadSize;
      TextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvProgressPercent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvUpdateNotes;
      TextView tvUpdateNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNotes == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvUpdateTitle;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a layout whose root is not a MaterialCardView
      // fails with ClassCastException, not with the missing-view message.
      return new DialogAppUpdateBinding((MaterialCardView) rootView, btnInAppUpdate, btnLater,
          btnWebUpdate, llDownloadProgress, pbDownload, tvDownloadSize, tvProgressPercent,
          tvUpdateNotes, tvUpdateTitle, tvVersionName);
    }
    // Reached only via a break, with id set to the lookup that returned null; the numeric id
    // becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
