/*
 * Binds the authentication overlay layout to typed, final references for its root and its many
 * children. These include buttons, containers, guidelines, the QR image, the key input and status
 * texts. The inflate overloads inflate the layout detached, optionally add it to a parent, then
 * call bind. bind looks up every child by ID in one fixed order and stops at the first that is
 * absent. It reports that child's resource name in a NullPointerException. When all lookups
 * succeed, the root itself becomes both rootView and llAuthRoot, so the two fields always point at
 * the same ConstraintLayout.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalneno.app.AppResourceIds;

public final class LayoutAuthOverlayBinding {
  /**
   * Set from the same cast root object as llAuthRoot; getRoot and getRootView both return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActivateManual;

  @NonNull
  public final MaterialButton btnAuthLogin;

  @NonNull
  public final LinearLayout btnSupportFb;

  @NonNull
  public final LinearLayout btnSupportTg;

  @NonNull
  public final LinearLayout cardStatus;

  @NonNull
  public final ConstraintLayout clLogoArea;

  @NonNull
  public final ConstraintLayout clRightCol;

  @NonNull
  public final ConstraintLayout clStatusRow;

  @NonNull
  public final TextInputEditText etActivationKey;

  @NonNull
  public final FrameLayout flQrFrame;

  @NonNull
  public final Guideline glH10;

  @NonNull
  public final Guideline glH90;

  @NonNull
  public final Guideline glV58;

  @NonNull
  public final ShapeableImageView ivAuthQRCode;

  @NonNull
  public final ImageView ivHelpIcon;

  @NonNull
  public final ImageView ivKeyIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStatusIcon;

  /**
   * Not found by ID like the other fields: bind fills it with the root view itself, so changes
   * made through it also affect getRoot().
   */
  @NonNull
  public final ConstraintLayout llAuthRoot;

  @NonNull
  public final LinearLayout llFooterNote;

  @NonNull
  public final ConstraintLayout llManualActivation;

  @NonNull
  public final LinearLayout llPairCodeContainer;

  @NonNull
  public final ConstraintLayout llQrOnlyArea;

  @NonNull
  public final LinearLayout llWebReferenceArea;

  @NonNull
  public final ProgressBar pbAuthLoading;

  @NonNull
  public final ConstraintLayout rlQrContainer;

  @NonNull
  public final TextInputLayout tilKey;

  @NonNull
  public final TextView tvAuthDeviceFingerprint;

  @NonNull
  public final TextView tvAuthHeader;

  @NonNull
  public final TextView tvAuthInstructions;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvManualTitle;

  @NonNull
  public final TextView tvPairingCode;

  @NonNull
  public final TextView tvQrPrompt;

  @NonNull
  public final TextView tvStatusSub;

  @NonNull
  public final TextView tvStatusTitle;

  /**
   * Parameters are assigned positionally and many neighbours share a type, such as the run of
   * TextViews at the end. A mismatched argument order in bind would still compile but would bind a
   * view to the wrong field.
   */
  private LayoutAuthOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActivateManual, @NonNull MaterialButton btnAuthLogin,
      @NonNull LinearLayout btnSupportFb, @NonNull LinearLayout btnSupportTg,
      @NonNull LinearLayout cardStatus, @NonNull ConstraintLayout clLogoArea,
      @NonNull ConstraintLayout clRightCol, @NonNull ConstraintLayout clStatusRow,
      @NonNull TextInputEditText etActivationKey, @NonNull FrameLayout flQrFrame,
      @NonNull Guideline glH10, @NonNull Guideline glH90, @NonNull Guideline glV58,
      @NonNull ShapeableImageView ivAuthQRCode, @NonNull ImageView ivHelpIcon,
      @NonNull ImageView ivKeyIcon, @NonNull ImageView ivLogo, @NonNull ImageView ivStatusIcon,
      @NonNull ConstraintLayout llAuthRoot, @NonNull LinearLayout llFooterNote,
      @NonNull ConstraintLayout llManualActivation, @NonNull LinearLayout llPairCodeContainer,
      @NonNull ConstraintLayout llQrOnlyArea, @NonNull LinearLayout llWebReferenceArea,
      @NonNull ProgressBar pbAuthLoading, @NonNull ConstraintLayout rlQrContainer,
      @NonNull TextInputLayout tilKey, @NonNull TextView tvAuthDeviceFingerprint,
      @NonNull TextView tvAuthHeader, @NonNull TextView tvAuthInstructions,
      @NonNull TextView tvBrand, @NonNull TextView tvManualTitle,
      @NonNull TextView tvPairingCode, @NonNull TextView tvQrPrompt,
      @NonNull TextView tvStatusSub, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.btnActivateManual = btnActivateManual;
    this.btnAuthLogin = btnAuthLogin;
    this.btnSupportFb = btnSupportFb;
    this.btnSupportTg = btnSupportTg;
    this.cardStatus = cardStatus;
    this.clLogoArea = clLogoArea;
    this.clRightCol = clRightCol;
    this.clStatusRow = clStatusRow;
    this.etActivationKey = etActivationKey;
    this.flQrFrame = flQrFrame;
    this.glH10 = glH10;
    this.glH90 = glH90;
    this.glV58 = glV58;
    this.ivAuthQRCode = ivAuthQRCode;
    this.ivHelpIcon = ivHelpIcon;
    this.ivKeyIcon = ivKeyIcon;
    this.ivLogo = ivLogo;
    this.ivStatusIcon = ivStatusIcon;
    this.llAuthRoot = llAuthRoot;
    this.llFooterNote = llFooterNote;
    this.llManualActivation = llManualActivation;
    this.llPairCodeContainer = llPairCodeContainer;
    this.llQrOnlyArea = llQrOnlyArea;
    this.llWebReferenceArea = llWebReferenceArea;
    this.pbAuthLoading = pbAuthLoading;
    this.rlQrContainer = rlQrContainer;
    this.tilKey = tilKey;
    this.tvAuthDeviceFingerprint = tvAuthDeviceFingerprint;
    this.tvAuthHeader = tvAuthHeader;
    this.tvAuthInstructions = tvAuthInstructions;
    this.tvBrand = tvBrand;
    this.tvManualTitle = tvManualTitle;
    this.tvPairingCode = tvPairingCode;
    this.tvQrPrompt = tvQrPrompt;
    this.tvStatusSub = tvStatusSub;
    this.tvStatusTitle = tvStatusTitle;
  }

  @NonNull
  public View getRoot() {
    // Delegates to getRootView, so both accessors return the same object typed as View or as
    // ConstraintLayout.
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root rather than the parent;
    // the parent, when given, only supplies layout params.
    View root = inflater.inflate(AppResourceIds.layout.layout_auth_overlay, parent, false);
    // Adding happens here instead of in inflate, so passing true with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthOverlayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break. Each lookup
    // overwrites it first, so after a failure it names exactly the view that was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If the layout lacks several
      // children, only the earliest in this sequence is reported; for example, btnAuthLogin would
      // be reported before tvStatusTitle.
      id = AppResourceIds.id.btnActivateManual;
      MaterialButton btnActivateManual = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateManual == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnAuthLogin;
      MaterialButton btnAuthLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthLogin == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnSupportFb;
      LinearLayout btnSupportFb = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportFb == null) {
        break missingId;
      }

      id = AppResourceIds.id.btnSupportTg;
      LinearLayout btnSupportTg = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportTg == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is assigned to the declared class here. If
      // the view with this ID in the layout is of another class, a ClassCastException is thrown at
      // this assignment instead of the missing-view exception.
      id = AppResourceIds.id.cardStatus;
      LinearLayout cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = AppResourceIds.id.clLogoArea;
      ConstraintLayout clLogoArea = ViewBindings.findChildViewById(rootView, id);
      if (clLogoArea == null) {
        break missingId;
      }

      id = AppResourceIds.id.clRightCol;
      ConstraintLayout clRightCol = ViewBindings.findChildViewById(rootView, id);
      if (clRightCol == null) {
        break missingId;
      }

      id = AppResourceIds.id.clStatusRow;
      ConstraintLayout clStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (clStatusRow == null) {
        break missingId;
      }

      id = AppResourceIds.id.etActivationKey;
      TextInputEditText etActivationKey = ViewBindings.findChildViewById(rootView, id);
      if (etActivationKey == null) {
        break missingId;
      }

      id = AppResourceIds.id.flQrFrame;
      FrameLayout flQrFrame = ViewBindings.findChildViewById(rootView, id);
      if (flQrFrame == null) {
        break missingId;
      }

      // The three guidelines are required like every other child, so a layout without any one of
      // them makes bind throw.
      id = AppResourceIds.id.glH10;
      Guideline glH10 = ViewBindings.findChildViewById(rootView, id);
      if (glH10 == null) {
        break missingId;
      }

      id = AppResourceIds.id.glH90;
      Guideline glH90 = ViewBindings.findChildViewById(rootView, id);
      if (glH90 == null) {
        break missingId;
      }

      id = AppResourceIds.id.glV58;
      Guideline glV58 = ViewBindings.findChildViewById(rootView, id);
      if (glV58 == null) {
        break missingId;
      }

      // Declared as ShapeableImageView, so the layout's view with this ID must be that class or a
      // subclass for the assignment to succeed.
      id = AppResourceIds.id.ivAuthQRCode;
      ShapeableImageView ivAuthQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthQRCode == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivHelpIcon;
      ImageView ivHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivKeyIcon;
      ImageView ivKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyIcon == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResourceIds.id.ivStatusIcon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      // The root view itself is the llAuthRoot container
      ConstraintLayout llAuthRoot = (ConstraintLayout) rootView;

      // llAuthRoot came from the cast just above, not from a lookup, so id still holds
      // ivStatusIcon at this point. A root that is not a ConstraintLayout fails with
      // ClassCastException at that cast, after the first seventeen lookups succeed.
      id = AppResourceIds.id.llFooterNote;
      LinearLayout llFooterNote = ViewBindings.findChildViewById(rootView, id);
      if (llFooterNote == null) {
        break missingId;
      }

      id = AppResourceIds.id.llManualActivation;
      ConstraintLayout llManualActivation = ViewBindings.findChildViewById(rootView, id);
      if (llManualActivation == null) {
        break missingId;
      }

      id = AppResourceIds.id.llPairCodeContainer;
      LinearLayout llPairCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPairCodeContainer == null) {
        break missingId;
      }

      id = AppResourceIds.id.llQrOnlyArea;
      ConstraintLayout llQrOnlyArea = ViewBindings.findChildViewById(rootView, id);
      if (llQrOnlyArea == null) {
        break missingId;
      }

      id = AppResourceIds.id.llWebReferenceArea;
      LinearLayout llWebReferenceArea = ViewBindings.findChildViewById(rootView, id);
      if (llWebReferenceArea == null) {
        break missingId;
      }

      id = AppResourceIds.id.pbAuthLoading;
      ProgressBar pbAuthLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbAuthLoading == null) {
        break missingId;
      }

      id = AppResourceIds.id.rlQrContainer;
      ConstraintLayout rlQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlQrContainer == null) {
        break missingId;
      }

      // tilKey and etActivationKey are each found from the root on their own; bind does not check
      // that one sits inside the other.
      id = AppResourceIds.id.tilKey;
      TextInputLayout tilKey = ViewBindings.findChildViewById(rootView, id);
      if (tilKey == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvAuthDeviceFingerprint;
      TextView tvAuthDeviceFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDeviceFingerprint == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvAuthHeader;
      TextView tvAuthHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthHeader == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvAuthInstructions;
      TextView tvAuthInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthInstructions == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvManualTitle;
      TextView tvManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTitle == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvPairingCode;
      TextView tvPairingCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPairingCode == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvQrPrompt;
      TextView tvQrPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPrompt == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvStatusSub;
      TextView tvStatusSub = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSub == null) {
        break missingId;
      }

      id = AppResourceIds.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // llAuthRoot is passed twice, as rootView and as the llAuthRoot field, which is why both
      // fields share one object. The remaining arguments must follow the constructor's parameter
      // order exactly.
      return new LayoutAuthOverlayBinding(llAuthRoot, btnActivateManual, btnAuthLogin,
          btnSupportFb, btnSupportTg, cardStatus, clLogoArea, clRightCol, clStatusRow, etActivationKey,
          flQrFrame, glH10, glH90, glV58, ivAuthQRCode, ivHelpIcon, ivKeyIcon, ivLogo, ivStatusIcon,
          llAuthRoot, llFooterNote, llManualActivation, llPairCodeContainer, llQrOnlyArea,
          llWebReferenceArea, pbAuthLoading, rlQrContainer, tilKey, tvAuthDeviceFingerprint, tvAuthHeader,
          tvAuthInstructions, tvBrand, tvManualTitle, tvPairingCode, tvQrPrompt, tvStatusSub, tvStatusTitle);
    }
    // Reached only through a break, with id holding the first missing child in lookup order.
    // getResourceName turns that integer into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
