/*
 * Binds a bottom-bar layout with a ConstraintLayout root to 22 typed fields: ten ImageView
 * buttons, a play/pause card and icon, a HorizontalScrollView, five LinearLayout containers, an
 * inner ConstraintLayout, two TextViews and a seek bar. Callers obtain an instance only through
 * bind or one of the two inflate overloads, which call bind. bind checks every child in a fixed
 * order and either returns a fully populated binding or throws, so no field is ever null. The
 * binding keeps only references; the views themselves stay owned by the inflated hierarchy
 * returned by getRoot.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.jalneno.app.AppResourceIds;

@SuppressWarnings("all")
public final class LayoutV3BottomBarBinding {
  /**
   * The layout's top-level view; it is private and is exposed only through getRoot, which keeps
   * its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is set once by the private constructor, so a binding
   * always points at the views found in one inflated hierarchy.
   */
  @NonNull
  public final ImageView btnV3AspectRatioBottom;

  @NonNull
  public final ImageView btnV3FavMode;

  @NonNull
  public final ImageView btnV3Forward;

  @NonNull
  public final ImageView btnV3Lock;

  @NonNull
  public final ImageView btnV3MiniBrowser;

  @NonNull
  public final ImageView btnV3Next;

  @NonNull
  public final ImageView btnV3NumPad;

  @NonNull
  public final ImageView btnV3Prev;

  @NonNull
  public final ImageView btnV3QualityBottom;

  @NonNull
  public final ImageView btnV3Rewind;

  /**
   * This is a nested ConstraintLayout found by ID inside the root, not the root itself, which
   * lives only in rootView.
   */
  @NonNull
  public final ConstraintLayout clV3ControlsRow;

  @NonNull
  public final MaterialCardView cvV3PlayPause;

  @NonNull
  public final HorizontalScrollView hsvV3BackupStreams;

  @NonNull
  public final ImageView ivV3PlayPause;

  @NonNull
  public final LinearLayout llV3BackupContainer;

  @NonNull
  public final LinearLayout llV3LeftActions;

  @NonNull
  public final LinearLayout llV3MainControls;

  @NonNull
  public final LinearLayout llV3RightActions;

  @NonNull
  public final LinearLayout llV3SeekbarContainer;

  @NonNull
  public final TextView tvV3CurrentTime;

  @NonNull
  public final TextView tvV3Duration;

  @NonNull
  public final AppCompatSeekBar v3Seekbar;

  /**
   * The constructor is private so that instances come only from bind, after each argument has been
   * checked for null.
   */
  private LayoutV3BottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnV3AspectRatioBottom, @NonNull ImageView btnV3FavMode,
      @NonNull ImageView btnV3Forward, @NonNull ImageView btnV3Lock,
      @NonNull ImageView btnV3MiniBrowser, @NonNull ImageView btnV3Next,
      @NonNull ImageView btnV3NumPad, @NonNull ImageView btnV3Prev,
      @NonNull ImageView btnV3QualityBottom, @NonNull ImageView btnV3Rewind,
      @NonNull ConstraintLayout clV3ControlsRow, @NonNull MaterialCardView cvV3PlayPause,
      @NonNull HorizontalScrollView hsvV3BackupStreams, @NonNull ImageView ivV3PlayPause,
      @NonNull LinearLayout llV3BackupContainer, @NonNull LinearLayout llV3LeftActions,
      @NonNull LinearLayout llV3MainControls, @NonNull LinearLayout llV3RightActions,
      @NonNull LinearLayout llV3SeekbarContainer, @NonNull TextView tvV3CurrentTime,
      @NonNull TextView tvV3Duration, @NonNull AppCompatSeekBar v3Seekbar) {
    this.rootView = rootView;
    this.btnV3AspectRatioBottom = btnV3AspectRatioBottom;
    this.btnV3FavMode = btnV3FavMode;
    this.btnV3Forward = btnV3Forward;
    this.btnV3Lock = btnV3Lock;
    this.btnV3MiniBrowser = btnV3MiniBrowser;
    this.btnV3Next = btnV3Next;
    this.btnV3NumPad = btnV3NumPad;
    this.btnV3Prev = btnV3Prev;
    this.btnV3QualityBottom = btnV3QualityBottom;
    this.btnV3Rewind = btnV3Rewind;
    this.clV3ControlsRow = clV3ControlsRow;
    this.cvV3PlayPause = cvV3PlayPause;
    this.hsvV3BackupStreams = hsvV3BackupStreams;
    this.ivV3PlayPause = ivV3PlayPause;
    this.llV3BackupContainer = llV3BackupContainer;
    this.llV3LeftActions = llV3LeftActions;
    this.llV3MainControls = llV3MainControls;
    this.llV3RightActions = llV3RightActions;
    this.llV3SeekbarContainer = llV3SeekbarContainer;
    this.tvV3CurrentTime = tvV3CurrentTime;
    this.tvV3Duration = tvV3Duration;
    this.v3Seekbar = v3Seekbar;
  }

 /**
  * Looks up each required child of rootView by resource ID and stops at the first one that is
  * missing. The labeled block works like a goto. Each failed lookup breaks out with id still set
  * to the ID that failed, and the code after the block turns that ID into the exception. For
  * example, if btn_v3_lock is absent, the first three lookups succeed and id is btn_v3_lock when
  * the break happens, so the message names that ID.
  */
 @NonNull
  public static LayoutV3BottomBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResourceIds.id.btn_v3_aspect_ratio_bottom;
            // findChildViewById is generic, so assigning its result to an ImageView inserts a
            // cast. A view found under this ID but of another class causes a ClassCastException
            // rather than a null.
            ImageView btnV3AspectRatioBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnV3AspectRatioBottom == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_fav_mode;
            ImageView btnV3FavMode = ViewBindings.findChildViewById(rootView, id);
            if (btnV3FavMode == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_forward;
            ImageView btnV3Forward = ViewBindings.findChildViewById(rootView, id);
            if (btnV3Forward == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_lock;
            ImageView btnV3Lock = ViewBindings.findChildViewById(rootView, id);
            if (btnV3Lock == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_mini_browser;
            ImageView btnV3MiniBrowser = ViewBindings.findChildViewById(rootView, id);
            if (btnV3MiniBrowser == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_next;
            ImageView btnV3Next = ViewBindings.findChildViewById(rootView, id);
            if (btnV3Next == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_num_pad;
            ImageView btnV3NumPad = ViewBindings.findChildViewById(rootView, id);
            if (btnV3NumPad == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_prev;
            ImageView btnV3Prev = ViewBindings.findChildViewById(rootView, id);
            if (btnV3Prev == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_quality_bottom;
            ImageView btnV3QualityBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnV3QualityBottom == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_rewind;
            ImageView btnV3Rewind = ViewBindings.findChildViewById(rootView, id);
            if (btnV3Rewind == null) {
                break missingId;
            }

            // The lookups run in the same order as the constructor parameters. Adding a view means
            // adding both a lookup here and a matching parameter and field.
            id = AppResourceIds.id.cl_v3_controls_row;
            ConstraintLayout clV3ControlsRow = ViewBindings.findChildViewById(rootView, id);
            if (clV3ControlsRow == null) {
                break missingId;
            }

            id = AppResourceIds.id.cv_v3_play_pause;
            MaterialCardView cvV3PlayPause = ViewBindings.findChildViewById(rootView, id);
            if (cvV3PlayPause == null) {
                break missingId;
            }

            id = AppResourceIds.id.hsv_v3_backup_streams;
            HorizontalScrollView hsvV3BackupStreams = ViewBindings.findChildViewById(rootView, id);
            if (hsvV3BackupStreams == null) {
                break missingId;
            }

            id = AppResourceIds.id.iv_v3_play_pause;
            ImageView ivV3PlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivV3PlayPause == null) {
                break missingId;
            }

            id = AppResourceIds.id.ll_v3_backup_container;
            LinearLayout llV3BackupContainer = ViewBindings.findChildViewById(rootView, id);
            if (llV3BackupContainer == null) {
                break missingId;
            }

            id = AppResourceIds.id.ll_v3_left_actions;
            LinearLayout llV3LeftActions = ViewBindings.findChildViewById(rootView, id);
            if (llV3LeftActions == null) {
                break missingId;
            }

            id = AppResourceIds.id.ll_v3_main_controls;
            LinearLayout llV3MainControls = ViewBindings.findChildViewById(rootView, id);
            if (llV3MainControls == null) {
                break missingId;
            }

            id = AppResourceIds.id.ll_v3_right_actions;
            LinearLayout llV3RightActions = ViewBindings.findChildViewById(rootView, id);
            if (llV3RightActions == null) {
                break missingId;
            }

            id = AppResourceIds.id.ll_v3_seekbar_container;
            LinearLayout llV3SeekbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (llV3SeekbarContainer == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_v3_current_time;
            TextView tvV3CurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvV3CurrentTime == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_v3_duration;
            TextView tvV3Duration = ViewBindings.findChildViewById(rootView, id);
            if (tvV3Duration == null) {
                break missingId;
            }

            id = AppResourceIds.id.v3_seekbar;
            // The seek bar lookup is last, so reaching the return below means all 22 children were
            // found.
            AppCompatSeekBar v3Seekbar = ViewBindings.findChildViewById(rootView, id);
            if (v3Seekbar == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout happens only after all lookups succeed. A root
            // of another type therefore fails with a ClassCastException, not with the missing-view
            // message.
            return new LayoutV3BottomBarBinding((ConstraintLayout) rootView, btnV3AspectRatioBottom,
                btnV3FavMode, btnV3Forward, btnV3Lock, btnV3MiniBrowser, btnV3Next, btnV3NumPad,
                btnV3Prev, btnV3QualityBottom, btnV3Rewind, clV3ControlsRow, cvV3PlayPause,
                hsvV3BackupStreams, ivV3PlayPause, llV3BackupContainer, llV3LeftActions,
                llV3MainControls, llV3RightActions, llV3SeekbarContainer, tvV3CurrentTime,
                tvV3Duration, v3Seekbar);
        }
        // Only reached through a break, and id then holds the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  @NonNull
  public static LayoutV3BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static LayoutV3BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added with addView only after
    // inflation, and bind runs in both cases. A true flag with a null parent fails at addView.
    View root = inflater.inflate(AppResourceIds.layout.layout_v3_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Returns the same root that was passed to bind, for example for use as a content view or to add
   * to a container.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
