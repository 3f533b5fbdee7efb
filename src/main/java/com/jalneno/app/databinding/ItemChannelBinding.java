/*
 * Holds the six child views of the item_channel layout under a ConstraintLayout root, found once
 * by bind so callers read fields instead of searching by id. Both inflate overloads build the tree
 * and delegate to bind. bind checks each id in order and throws NullPointerException naming the
 * first one absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalneno.app.AppResourceIds;

/**
 * Each instance is tied to the one tree it was bound to; another tree needs its own bind call.
 */
public final class ItemChannelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLiveBadge;

  @NonNull
  public final TextView tvName;

  private ItemChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivLogo, @NonNull TextView tvCategory, @NonNull TextView tvIndex,
      @NonNull TextView tvLiveBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivLogo = ivLogo;
    this.tvCategory = tvCategory;
    this.tvIndex = tvIndex;
    this.tvLiveBadge = tvLiveBadge;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Inflation never attaches, so the returned
   * root is the item's own ConstraintLayout even when a parent is given.
   */
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResourceIds.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order fixes which id is reported: with ivLogo and tvName both missing, the message
   * names ivLogo, since it is checked second.
   */
  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = AppResourceIds.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvLiveBadge;
      TextView tvLiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBadge == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes after all six checks, so a root of another class fails with
      // ClassCastException rather than the missing-view error.
      return new ItemChannelBinding((ConstraintLayout) rootView, ivFavorite, ivLogo, tvCategory,
          tvIndex, tvLiveBadge, tvName);
    }
    // id holds the lookup that returned null, since only a break reaches here; its resource name
    // makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
