/*
 * Ties the settings layout to typed references. inflate builds the view tree from
 * AppResourceIds.layout.activity_settings and hands its root to bind; callers can also call bind
 * directly on a tree they inflated themselves. bind looks up thirty-eight child views by id and,
 * only when every one is found, passes them with the root to the private constructor. The
 * resulting holder's final fields are set once, and getRoot gives back the root ConstraintLayout.
 * If any required id is absent, no binding is made and a NullPointerException names the first
 * missing id.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalneno.app.AppResourceIds;

/**
 * Instances come only from bind, so every public field refers to a view found under the same root.
 * Because the fields are final, a binding stays tied to that one view tree, and a new tree needs a
 * new bind call.
 */
public final class ActivitySettingsBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is kept private and read through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once by the constructor and is never null, because bind
   * refuses to construct the binding while any of them is missing.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * MaterialButton fields require the layout's view with that id to be a MaterialButton or a
   * subclass. A plain Button there would get past the null check but fail the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btnClearCache;

  @NonNull
  public final ImageView btnCopyId;

  @NonNull
  public final ImageView btnCopyKey;

  @NonNull
  public final MaterialButton btnFullDeviceInfo;

  @NonNull
  public final MaterialButton btnSocialFb;

  @NonNull
  public final MaterialButton btnSocialTg;

  @NonNull
  public final ImageView btnToggleKey;

  /**
   * The card fields follow the same rule with MaterialCardView: a view of another class under this
   * id makes bind fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialCardView cardActivation;

  @NonNull
  public final MaterialCardView cardAutoStart;

  @NonNull
  public final MaterialCardView cardDevice;

  @NonNull
  public final MaterialCardView cardIdentity;

  @NonNull
  public final MaterialCardView cardSubscription;

  /**
   * ImageView fields accept any ImageView subclass in the layout, since the lookup result is only
   * cast to ImageView.
   */
  @NonNull
  public final ImageView ivAutoStartIcon;

  @NonNull
  public final ImageView ivDevName;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivIp;

  @NonNull
  public final ImageView ivMac;

  @NonNull
  public final ImageView ivNetIcon;

  @NonNull
  public final TextView lblDevName;

  @NonNull
  public final TextView lblFingerprint;

  @NonNull
  public final TextView lblIp;

  @NonNull
  public final TextView lblMac;

  @NonNull
  public final LinearLayout llBottomActions;

  /**
   * This lookup needs a SwitchMaterial or a subclass; any other switch class with this id fails
   * the cast in bind.
   */
  @NonNull
  public final SwitchMaterial swAutoStart;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvActivationKey;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvFingerprint;

  @NonNull
  public final TextView tvHeaderSub;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvPairingStatus;

  @NonNull
  public final TextView tvRemainingDays;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, so only bind can build a binding. Parameters map one-to-one, in this order, onto the
   * fields, so the call in bind must list the views in exactly this order. Swapping two arguments
   * of the same type would compile yet bind the wrong views.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnClearCache, @NonNull ImageView btnCopyId,
      @NonNull ImageView btnCopyKey, @NonNull MaterialButton btnFullDeviceInfo,
      @NonNull MaterialButton btnSocialFb, @NonNull MaterialButton btnSocialTg,
      @NonNull ImageView btnToggleKey, @NonNull MaterialCardView cardActivation,
      @NonNull MaterialCardView cardAutoStart, @NonNull MaterialCardView cardDevice,
      @NonNull MaterialCardView cardIdentity, @NonNull MaterialCardView cardSubscription,
      @NonNull ImageView ivAutoStartIcon, @NonNull ImageView ivDevName,
      @NonNull ImageView ivFingerprint, @NonNull ImageView ivIp, @NonNull ImageView ivMac,
      @NonNull ImageView ivNetIcon, @NonNull TextView lblDevName, @NonNull TextView lblFingerprint,
      @NonNull TextView lblIp, @NonNull TextView lblMac, @NonNull LinearLayout llBottomActions,
      @NonNull SwitchMaterial swAutoStart, @NonNull TextView tvAccountStatus,
      @NonNull TextView tvActivationKey, @NonNull TextView tvClock, @NonNull TextView tvDeviceName,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvFingerprint, @NonNull TextView tvHeaderSub,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvIpAddress, @NonNull TextView tvMacAddress,
      @NonNull TextView tvPairingStatus, @NonNull TextView tvRemainingDays,
      @NonNull TextView tvUserId) {
    // No null check happens here; bind has already rejected every missing view before calling.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearCache = btnClearCache;
    this.btnCopyId = btnCopyId;
    this.btnCopyKey = btnCopyKey;
    this.btnFullDeviceInfo = btnFullDeviceInfo;
    this.btnSocialFb = btnSocialFb;
    this.btnSocialTg = btnSocialTg;
    this.btnToggleKey = btnToggleKey;
    this.cardActivation = cardActivation;
    this.cardAutoStart = cardAutoStart;
    this.cardDevice = cardDevice;
    this.cardIdentity = cardIdentity;
    this.cardSubscription = cardSubscription;
    this.ivAutoStartIcon = ivAutoStartIcon;
    this.ivDevName = ivDevName;
    this.ivFingerprint = ivFingerprint;
    this.ivIp = ivIp;
    this.ivMac = ivMac;
    this.ivNetIcon = ivNetIcon;
    this.lblDevName = lblDevName;
    this.lblFingerprint = lblFingerprint;
    this.lblIp = lblIp;
    this.lblMac = lblMac;
    this.llBottomActions = llBottomActions;
    this.swAutoStart = swAutoStart;
    this.tvAccountStatus = tvAccountStatus;
    this.tvActivationKey = tvActivationKey;
    this.tvClock = tvClock;
    this.tvDeviceName = tvDeviceName;
    this.tvExpiryDate = tvExpiryDate;
    this.tvFingerprint = tvFingerprint;
    this.tvHeaderSub = tvHeaderSub;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvIpAddress = tvIpAddress;
    this.tvMacAddress = tvMacAddress;
    this.tvPairingStatus = tvPairingStatus;
    this.tvRemainingDays = tvRemainingDays;
    this.tvUserId = tvUserId;
  }

  /**
   * Returns the stored root itself. After inflate it is the freshly inflated tree, attached to a
   * parent only if attachToParent was true.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is built on its own and not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build the root's layout params from the
    // parent without attaching it. Inflating with attach true would return the parent instead of
    // the new root, and bind needs the layout's own root to search and cast.
    View root = inflater.inflate(AppResourceIds.layout.activity_settings, parent, false);
    // Attaching is done here only when requested; addView appends the root as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is this layout's root. Lookups run in the fixed order below, so
   * the order decides which id is reported. Example: with btnBack present but btnClearCache and
   * tvUserId both absent, the block breaks at the second check, id holds btnClearCache's id, and
   * only that one is named.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Only falling through all thirty-eight checks reaches the return; each break lands on the
    // resource-name lookup after the block.
    missingId: {
      id = AppResourceIds.id.btnBack;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and a root that is not a ViewGroup finds nothing. With duplicate ids, the first match in
      // child order wins. The generic result is cast to the declared type here.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnClearCache;
      MaterialButton btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnCopyId;
      ImageView btnCopyId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyId == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnCopyKey;
      ImageView btnCopyKey = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyKey == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnFullDeviceInfo;
      MaterialButton btnFullDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnFullDeviceInfo == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnSocialFb;
      MaterialButton btnSocialFb = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialFb == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnSocialTg;
      MaterialButton btnSocialTg = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialTg == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnToggleKey;
      ImageView btnToggleKey = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleKey == null) {
        break missingId;
      }

      id = AppResourceIds.id.cardActivation;
      MaterialCardView cardActivation = ViewBindings.findChildViewById(rootView, id);
      if (cardActivation == null) {
        break missingId;
      }

      id = AppResourceIds.id.cardAutoStart;
      MaterialCardView cardAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoStart == null) {
        break missingId;
      }

      id = AppResourceIds.id.cardDevice;
      MaterialCardView cardDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardDevice == null) {
        break missingId;
      }

      id = AppResourceIds.id.cardIdentity;
      MaterialCardView cardIdentity = ViewBindings.findChildViewById(rootView, id);
      if (cardIdentity == null) {
        break missingId;
      }

      id = AppResourceIds.id.cardSubscription;
      MaterialCardView cardSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscription == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivAutoStartIcon;
      ImageView ivAutoStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoStartIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivDevName;
      ImageView ivDevName = ViewBindings.findChildViewById(rootView, id);
      if (ivDevName == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivFingerprint;
      ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivIp;
      ImageView ivIp = ViewBindings.findChildViewById(rootView, id);
      if (ivIp == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivMac;
      ImageView ivMac = ViewBindings.findChildViewById(rootView, id);
      if (ivMac == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivNetIcon;
      ImageView ivNetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNetIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.lblDevName;
      TextView lblDevName = ViewBindings.findChildViewById(rootView, id);
      if (lblDevName == null) {
        break missingId;
      }

      id = AppResourceIds.id.lblFingerprint;
      TextView lblFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (lblFingerprint == null) {
        break missingId;
      }

      id = AppResourceIds.id.lblIp;
      TextView lblIp = ViewBindings.findChildViewById(rootView, id);
      if (lblIp == null) {
        break missingId;
      }

      id = AppResourceIds.id.lblMac;
      TextView lblMac = ViewBindings.findChildViewById(rootView, id);
      if (lblMac == null) {
        break missingId;
      }

      // Containers such as this LinearLayout and the cards are checked like leaf widgets. Views
      // nested inside them are still found, because each child's whole subtree is searched.
      id = AppResourceIds.id.llBottomActions;
      LinearLayout llBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (llBottomActions == null) {
        break missingId;
      }

      id = AppResourceIds.id.swAutoStart;
      SwitchMaterial swAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (swAutoStart == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvAccountStatus;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvActivationKey;
      TextView tvActivationKey = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationKey == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvClock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvFingerprint;
      TextView tvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprint == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvHeaderSub;
      TextView tvHeaderSub = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSub == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvIpAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvMacAddress;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvPairingStatus;
      TextView tvPairingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPairingStatus == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvRemainingDays;
      TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all thirty-eight views exist.
      id = AppResourceIds.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root of another class therefore passes
      // all the checks and then fails with ClassCastException instead of the missing-view error.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnBack, btnClearCache,
          btnCopyId, btnCopyKey, btnFullDeviceInfo, btnSocialFb, btnSocialTg, btnToggleKey,
          cardActivation, cardAutoStart, cardDevice, cardIdentity, cardSubscription, ivAutoStartIcon,
          ivDevName, ivFingerprint, ivIp, ivMac, ivNetIcon, lblDevName, lblFingerprint, lblIp,
          lblMac, llBottomActions, swAutoStart, tvAccountStatus, tvActivationKey, tvClock,
          tvDeviceName, tvExpiryDate, tvFingerprint, tvHeaderSub, tvHeaderTitle, tvIpAddress,
          tvMacAddress, tvPairingStatus, tvRemainingDays, tvUserId);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds a lookup that returned null. Both inflate
    // overloads let this exception propagate to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
