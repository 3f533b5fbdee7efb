/*
 * Wraps the device-info screen layout so callers reach each of its views through typed final
 * fields instead of repeated id lookups. The inflate overloads build the view tree and then pass
 * it to bind, which is the one place that looks up every view by id and builds the instance
 * through the private constructor. Each row field is a nested ItemDeviceInfoRowBinding built from
 * an included row view, so one row layout is reused for every label and value pair. If any
 * required view is missing, bind throws and no partial binding is returned; getRoot hands back the
 * top ConstraintLayout for use as the screen's content view.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalneno.app.R;

/**
 * Holds only final references set once by the constructor, so a binding always reflects the view
 * tree it was bound to. To refer to a new view, a field, a constructor parameter and a lookup in
 * bind must all be added together.
 */
public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardAppStatus;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNetStatus;

  /**
   * Each row field is a binding of an included row layout rather than a raw view, so the row's own
   * child views are reached through it.
   */
  @NonNull
  public final ItemDeviceInfoRowBinding rowAndroidVersion;

  @NonNull
  public final ItemDeviceInfoRowBinding rowApiLevel;

  @NonNull
  public final ItemDeviceInfoRowBinding rowAppVersion;

  @NonNull
  public final ItemDeviceInfoRowBinding rowAvailRam;

  @NonNull
  public final ItemDeviceInfoRowBinding rowAvailStorage;

  @NonNull
  public final ItemDeviceInfoRowBinding rowBuildVariant;

  @NonNull
  public final ItemDeviceInfoRowBinding rowConnType;

  @NonNull
  public final ItemDeviceInfoRowBinding rowDensity;

  @NonNull
  public final ItemDeviceInfoRowBinding rowDeviceName;

  @NonNull
  public final ItemDeviceInfoRowBinding rowFingerprint;

  @NonNull
  public final ItemDeviceInfoRowBinding rowKernel;

  @NonNull
  public final ItemDeviceInfoRowBinding rowLastCheck;

  @NonNull
  public final ItemDeviceInfoRowBinding rowLinkSpeed;

  @NonNull
  public final ItemDeviceInfoRowBinding rowLocalIp;

  @NonNull
  public final ItemDeviceInfoRowBinding rowMacAddress;

  @NonNull
  public final ItemDeviceInfoRowBinding rowProcessor;

  @NonNull
  public final ItemDeviceInfoRowBinding rowRefreshRate;

  @NonNull
  public final ItemDeviceInfoRowBinding rowRes;

  @NonNull
  public final ItemDeviceInfoRowBinding rowSecurityPatch;

  @NonNull
  public final ItemDeviceInfoRowBinding rowServiceStatus;

  @NonNull
  public final ItemDeviceInfoRowBinding rowTotalRam;

  @NonNull
  public final ItemDeviceInfoRowBinding rowTotalStorage;

  @NonNull
  public final ItemDeviceInfoRowBinding rowUptime;

  @NonNull
  public final ItemDeviceInfoRowBinding rowWifiStrength;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDeviceInfoTitle;

  /**
   * Declared as a plain View, so the layout element with this id may be of any view type without
   * this class changing.
   */
  @NonNull
  public final View vDivider;

  /**
   * Called only from bind, with views that have already been found and checked for null. The
   * parameter order must match the argument order at the single call site; because most parameters
   * share one type, a swapped pair still compiles but wires the wrong row.
   */
  private ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAppStatus, @NonNull ImageView ivLogo,
      @NonNull ImageView ivNetStatus, @NonNull ItemDeviceInfoRowBinding rowAndroidVersion,
      @NonNull ItemDeviceInfoRowBinding rowApiLevel,
      @NonNull ItemDeviceInfoRowBinding rowAppVersion,
      @NonNull ItemDeviceInfoRowBinding rowAvailRam,
      @NonNull ItemDeviceInfoRowBinding rowAvailStorage,
      @NonNull ItemDeviceInfoRowBinding rowBuildVariant, @NonNull ItemDeviceInfoRowBinding rowConnType,
      @NonNull ItemDeviceInfoRowBinding rowDensity, @NonNull ItemDeviceInfoRowBinding rowDeviceName,
      @NonNull ItemDeviceInfoRowBinding rowFingerprint, @NonNull ItemDeviceInfoRowBinding rowKernel,
      @NonNull ItemDeviceInfoRowBinding rowLastCheck, @NonNull ItemDeviceInfoRowBinding rowLinkSpeed,
      @NonNull ItemDeviceInfoRowBinding rowLocalIp, @NonNull ItemDeviceInfoRowBinding rowMacAddress,
      @NonNull ItemDeviceInfoRowBinding rowProcessor,
      @NonNull ItemDeviceInfoRowBinding rowRefreshRate, @NonNull ItemDeviceInfoRowBinding rowRes,
      @NonNull ItemDeviceInfoRowBinding rowSecurityPatch,
      @NonNull ItemDeviceInfoRowBinding rowServiceStatus, @NonNull ItemDeviceInfoRowBinding rowTotalRam,
      @NonNull ItemDeviceInfoRowBinding rowTotalStorage, @NonNull ItemDeviceInfoRowBinding rowUptime,
      @NonNull ItemDeviceInfoRowBinding rowWifiStrength, @NonNull TextView tvAppName,
      @NonNull TextView tvClock, @NonNull TextView tvDeviceInfoTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cardAppStatus = cardAppStatus;
    this.ivLogo = ivLogo;
    this.ivNetStatus = ivNetStatus;
    this.rowAndroidVersion = rowAndroidVersion;
    this.rowApiLevel = rowApiLevel;
    this.rowAppVersion = rowAppVersion;
    this.rowAvailRam = rowAvailRam;
    this.rowAvailStorage = rowAvailStorage;
    this.rowBuildVariant = rowBuildVariant;
    this.rowConnType = rowConnType;
    this.rowDensity = rowDensity;
    this.rowDeviceName = rowDeviceName;
    this.rowFingerprint = rowFingerprint;
    this.rowKernel = rowKernel;
    this.rowLastCheck = rowLastCheck;
    this.rowLinkSpeed = rowLinkSpeed;
    this.rowLocalIp = rowLocalIp;
    this.rowMacAddress = rowMacAddress;
    this.rowProcessor = rowProcessor;
    this.rowRefreshRate = rowRefreshRate;
    this.rowRes = rowRes;
    this.rowSecurityPatch = rowSecurityPatch;
    this.rowServiceStatus = rowServiceStatus;
    this.rowTotalRam = rowTotalRam;
    this.rowTotalStorage = rowTotalStorage;
    this.rowUptime = rowUptime;
    this.rowWifiStrength = rowWifiStrength;
    this.tvAppName = tvAppName;
    this.tvClock = tvClock;
    this.tvDeviceInfoTitle = tvDeviceInfoTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received and cast, so it is the top of this binding's tree.
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without a parent, so LayoutInflater
   * cannot resolve the root element's layout parameters against one, and nothing is attached.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination of the
    // two-argument path that never touches the parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly; with false, a null parent is accepted.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the inflated view, and bind would then
    // look for the ids under the wrong root; the parent is still passed so the root's layout
    // parameters are generated for it.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout while still
      // honouring the caller's request.
      parent.addView(root);
    }
    // Binding the freshly inflated root means every failure mode of bind also applies to both
    // inflate overloads.
    return bind(root);
  }

  /**
   * Accepts any view; it works as long as that view is a ConstraintLayout and contains every id
   * below, so a tree inflated elsewhere can be wrapped too.
   */
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed check breaks out of this labelled block to the throw below, with id still
    // holding the id that was just tried; only the full success path leaves through the return
    // inside it.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing;
      // for example, if both the logo and the clock are absent, only the logo's id appears in the
      // message.
      id = R.id.card_app_status;
      // The lookup assumes the view with this id is a MaterialCardView; changing the element type in
      // the layout without updating this class fails here at runtime.
      MaterialCardView cardAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardAppStatus == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_net_status;
      ImageView ivNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNetStatus == null) {
        break missingId;
      }

      id = R.id.row_android_version;
      // Included rows are fetched as plain View because the row layout's root type is left to that
      // layout; the nested bind then resolves the row's inner views.
      View rowAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (rowAndroidVersion == null) {
        break missingId;
      }
      // This nested bind may throw its own exception if the included row lacks one of its inner
      // views, which happens before the outer lookups that follow have run.
      ItemDeviceInfoRowBinding binding_rowAndroidVersion = ItemDeviceInfoRowBinding.bind(rowAndroidVersion);

      id = R.id.row_api_level;
      View rowApiLevel = ViewBindings.findChildViewById(rootView, id);
      if (rowApiLevel == null) {
        break missingId;
      }
      // Same pattern for every row below: find the include by its id, stop on null, then wrap it;
      // keeping the id assignment before each lookup is what makes the error message name the
      // right view.
      ItemDeviceInfoRowBinding binding_rowApiLevel = ItemDeviceInfoRowBinding.bind(rowApiLevel);

      id = R.id.row_app_version;
      View rowAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (rowAppVersion == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowAppVersion = ItemDeviceInfoRowBinding.bind(rowAppVersion);

      id = R.id.row_avail_ram;
      View rowAvailRam = ViewBindings.findChildViewById(rootView, id);
      if (rowAvailRam == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowAvailRam = ItemDeviceInfoRowBinding.bind(rowAvailRam);

      id = R.id.row_avail_storage;
      View rowAvailStorage = ViewBindings.findChildViewById(rootView, id);
      if (rowAvailStorage == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowAvailStorage = ItemDeviceInfoRowBinding.bind(rowAvailStorage);

      id = R.id.row_build_variant;
      View rowBuildVariant = ViewBindings.findChildViewById(rootView, id);
      if (rowBuildVariant == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowBuildVariant = ItemDeviceInfoRowBinding.bind(rowBuildVariant);

      id = R.id.row_conn_type;
      View rowConnType = ViewBindings.findChildViewById(rootView, id);
      if (rowConnType == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowConnType = ItemDeviceInfoRowBinding.bind(rowConnType);

      id = R.id.row_density;
      View rowDensity = ViewBindings.findChildViewById(rootView, id);
      if (rowDensity == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowDensity = ItemDeviceInfoRowBinding.bind(rowDensity);

      id = R.id.row_device_name;
      View rowDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rowDeviceName == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowDeviceName = ItemDeviceInfoRowBinding.bind(rowDeviceName);

      id = R.id.row_fingerprint;
      View rowFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (rowFingerprint == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowFingerprint = ItemDeviceInfoRowBinding.bind(rowFingerprint);

      id = R.id.row_kernel;
      View rowKernel = ViewBindings.findChildViewById(rootView, id);
      if (rowKernel == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowKernel = ItemDeviceInfoRowBinding.bind(rowKernel);

      id = R.id.row_last_check;
      View rowLastCheck = ViewBindings.findChildViewById(rootView, id);
      if (rowLastCheck == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowLastCheck = ItemDeviceInfoRowBinding.bind(rowLastCheck);

      id = R.id.row_link_speed;
      View rowLinkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rowLinkSpeed == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowLinkSpeed = ItemDeviceInfoRowBinding.bind(rowLinkSpeed);

      id = R.id.row_local_ip;
      View rowLocalIp = ViewBindings.findChildViewById(rootView, id);
      if (rowLocalIp == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowLocalIp = ItemDeviceInfoRowBinding.bind(rowLocalIp);

      id = R.id.row_mac_address;
      View rowMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (rowMacAddress == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowMacAddress = ItemDeviceInfoRowBinding.bind(rowMacAddress);

      id = R.id.row_processor;
      View rowProcessor = ViewBindings.findChildViewById(rootView, id);
      if (rowProcessor == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowProcessor = ItemDeviceInfoRowBinding.bind(rowProcessor);

      id = R.id.row_refresh_rate;
      View rowRefreshRate = ViewBindings.findChildViewById(rootView, id);
      if (rowRefreshRate == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowRefreshRate = ItemDeviceInfoRowBinding.bind(rowRefreshRate);

      id = R.id.row_res;
      View rowRes = ViewBindings.findChildViewById(rootView, id);
      if (rowRes == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowRes = ItemDeviceInfoRowBinding.bind(rowRes);

      id = R.id.row_security_patch;
      View rowSecurityPatch = ViewBindings.findChildViewById(rootView, id);
      if (rowSecurityPatch == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowSecurityPatch = ItemDeviceInfoRowBinding.bind(rowSecurityPatch);

      id = R.id.row_service_status;
      View rowServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowServiceStatus == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowServiceStatus = ItemDeviceInfoRowBinding.bind(rowServiceStatus);

      id = R.id.row_total_ram;
      View rowTotalRam = ViewBindings.findChildViewById(rootView, id);
      if (rowTotalRam == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowTotalRam = ItemDeviceInfoRowBinding.bind(rowTotalRam);

      id = R.id.row_total_storage;
      View rowTotalStorage = ViewBindings.findChildViewById(rootView, id);
      if (rowTotalStorage == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowTotalStorage = ItemDeviceInfoRowBinding.bind(rowTotalStorage);

      id = R.id.row_uptime;
      View rowUptime = ViewBindings.findChildViewById(rootView, id);
      if (rowUptime == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowUptime = ItemDeviceInfoRowBinding.bind(rowUptime);

      id = R.id.row_wifi_strength;
      View rowWifiStrength = ViewBindings.findChildViewById(rootView, id);
      if (rowWifiStrength == null) {
        break missingId;
      }
      ItemDeviceInfoRowBinding binding_rowWifiStrength = ItemDeviceInfoRowBinding.bind(rowWifiStrength);

      id = R.id.tv_app_name;
      // Unlike the rows, the plain text and image views are used as found, with the target type
      // taken from the variable declaration.
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_device_info_title;
      TextView tvDeviceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfoTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Last check; reaching the next statement means all thirty-one views were found.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here after all lookups succeeded. The argument order must
      // stay aligned with the constructor's parameter list.
      return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, cardAppStatus, ivLogo,
          ivNetStatus, binding_rowAndroidVersion, binding_rowApiLevel, binding_rowAppVersion,
          binding_rowAvailRam, binding_rowAvailStorage, binding_rowBuildVariant,
          binding_rowConnType, binding_rowDensity, binding_rowDeviceName, binding_rowFingerprint,
          binding_rowKernel, binding_rowLastCheck, binding_rowLinkSpeed, binding_rowLocalIp,
          binding_rowMacAddress, binding_rowProcessor, binding_rowRefreshRate, binding_rowRes,
          binding_rowSecurityPatch, binding_rowServiceStatus, binding_rowTotalRam,
          binding_rowTotalStorage, binding_rowUptime, binding_rowWifiStrength, tvAppName, tvClock,
          tvDeviceInfoTitle, vDivider);
    }
    // Converts the numeric id into its resource name in package:type/entry form, so the message
    // says which view is missing rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with missing fields;
    // the NullPointerException type signals an absent view rather than bad input.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
