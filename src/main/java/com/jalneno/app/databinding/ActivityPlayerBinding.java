/*
 * Gives the player screen typed references to its views. The code inflates one layout and then
 * looks up each required child by id. `inflate` creates the root view, adds it to a parent if
 * asked, and hands it to `bind`. `bind` finds each child, wraps included sub-layouts in their own
 * binding classes, and passes everything to the private constructor. If any lookup fails, an
 * exception names the missing id, so a binding is either built with every checked view present or
 * not built at all. All fields are final and set once, so callers read them directly with no
 * further lookups.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import com.jalneno.app.AppResourceIds;

public final class ActivityPlayerBinding {
    /**
     * The inflated layout root that `getRoot` returns. `bind` passes this same object for
     * `playerRoot`, so both fields refer to one view.
     */
    private final ConstraintLayout rootView;

    /**
     * A nested binding for an included layout. `bind` builds it by calling that layout's own
     * `bind` on the child found under this id.
     */
    public final LayoutAuthOverlayBinding authOverlay;

    public final ImageView btnV3UnlockCenter;

    public final FrameLayout flLockOverlay;

    public final FrameLayout flSubtitleContainer;

    public final View gestureView;

    public final ImageView ivSyncLogo;

    public final ImageView ivSyncPlayIndicator;

    public final LayoutMaintenanceOverlayBinding maintenanceOverlay;

    public final LayoutNumericNavigationOverlayBinding numericOverlay;

    /**
     * Not looked up by id. It is the root view itself, cast to `ConstraintLayout` in `bind`.
     */
    public final ConstraintLayout playerRoot;

    public final PlayerView playerView;

    public final SubtitleView subtitleView;

    public final View syncActiveProgress;

    public final ConstraintLayout syncOverlay;

    public final ConstraintLayout syncProgressContainer;

    public final View syncTrack;

    public final TextView tvSyncTip;

    public final LayoutV3BottomBarBinding v3BottomBar;

    public final LayoutV3FloatingNumPadBinding v3FloatingNumPad;

    public final LayoutV3InfoCardBinding v3InfoCard;

    public final LayoutV3MiniBrowserBinding v3MiniBrowser;

    public final LayoutV3MoreOptionsBinding v3MoreOptions;

    public final ProgressBar v3PlayerBuffer;

    public final LayoutV3PlayerErrorBinding v3PlayerError;

    public final LayoutV3SideIndicatorsBinding v3SideIndicators;

    public final LayoutV3TopBarBinding v3TopBar;

    /**
     * Only `bind` calls this constructor, and only after every lookup has succeeded, so it just
     * stores each reference without checking it.
     */
    private ActivityPlayerBinding(ConstraintLayout rootView,
            LayoutAuthOverlayBinding authOverlay, ImageView btnV3UnlockCenter,
            FrameLayout flLockOverlay, FrameLayout flSubtitleContainer, View gestureView,
            ImageView ivSyncLogo, ImageView ivSyncPlayIndicator,
            LayoutMaintenanceOverlayBinding maintenanceOverlay,
            LayoutNumericNavigationOverlayBinding numericOverlay, ConstraintLayout playerRoot,
            PlayerView playerView, SubtitleView subtitleView, View syncActiveProgress,
            ConstraintLayout syncOverlay, ConstraintLayout syncProgressContainer, View syncTrack,
            TextView tvSyncTip, LayoutV3BottomBarBinding v3BottomBar,
            LayoutV3FloatingNumPadBinding v3FloatingNumPad, LayoutV3InfoCardBinding v3InfoCard,
            LayoutV3MiniBrowserBinding v3MiniBrowser, LayoutV3MoreOptionsBinding v3MoreOptions,
            ProgressBar v3PlayerBuffer, LayoutV3PlayerErrorBinding v3PlayerError,
            LayoutV3SideIndicatorsBinding v3SideIndicators, LayoutV3TopBarBinding v3TopBar) {
        this.rootView = rootView;
        this.authOverlay = authOverlay;
        this.btnV3UnlockCenter = btnV3UnlockCenter;
        this.flLockOverlay = flLockOverlay;
        this.flSubtitleContainer = flSubtitleContainer;
        this.gestureView = gestureView;
        this.ivSyncLogo = ivSyncLogo;
        this.ivSyncPlayIndicator = ivSyncPlayIndicator;
        this.maintenanceOverlay = maintenanceOverlay;
        this.numericOverlay = numericOverlay;
        this.playerRoot = playerRoot;
        this.playerView = playerView;
        this.subtitleView = subtitleView;
        this.syncActiveProgress = syncActiveProgress;
        this.syncOverlay = syncOverlay;
        this.syncProgressContainer = syncProgressContainer;
        this.syncTrack = syncTrack;
        this.tvSyncTip = tvSyncTip;
        this.v3BottomBar = v3BottomBar;
        this.v3FloatingNumPad = v3FloatingNumPad;
        this.v3InfoCard = v3InfoCard;
        this.v3MiniBrowser = v3MiniBrowser;
        this.v3MoreOptions = v3MoreOptions;
        this.v3PlayerBuffer = v3PlayerBuffer;
        this.v3PlayerError = v3PlayerError;
        this.v3SideIndicators = v3SideIndicators;
        this.v3TopBar = v3TopBar;
    }

    /**
     * Returns the top-level view, which is what a caller places on screen; the other fields are
     * all descendants of it or the root itself.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, `LayoutInflater` does not
     * build layout params for the root from a parent, so the caller must supply them when adding
     * the view.
     */
    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here, so the inflater returns the layout root rather than the
        // parent. The parent is still used to build the root's layout params, and attaching is
        // done separately below.
        View root = inflater.inflate(AppResourceIds.layout.activity_player, parent, false);
        // If `attachToParent` is true while `parent` is null, `addView` throws before `bind` is
        // reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind any view tree made from the player layout, including one inflated elsewhere. The
     * result holds references into that tree and does not copy it.
     */
    public static ActivityPlayerBinding bind(View rootView) {
        // Looks up every required child; the id of the first missing one is reported.
        int id;
        // A labeled block acts as the error path. Each failed lookup breaks out with `id` still
        // holding the id that failed, while the success path returns from inside the block, so the
        // code after it runs only on failure.
        missingId: {
            id = AppResourceIds.id.authOverlay;
            View authOverlay = ViewBindings.findChildViewById(rootView, id);
            if (authOverlay == null) {
                break missingId;
            }
            // Binds the included layout as soon as its root is found, before the next lookup. A
            // child missing inside the included layout makes that binding's own `bind` fail, not
            // this method's labeled break.
            LayoutAuthOverlayBinding binding_authOverlay = LayoutAuthOverlayBinding.bind(authOverlay);

            // Example trace: if `btn_v3_unlock_center` is absent, `authOverlay` has already been
            // found and bound, `id` is set here, the lookup returns null, and the break sends that
            // id to the message built below.
            id = AppResourceIds.id.btn_v3_unlock_center;
            ImageView btnV3UnlockCenter = ViewBindings.findChildViewById(rootView, id);
            if (btnV3UnlockCenter == null) {
                break missingId;
            }

            id = AppResourceIds.id.fl_lock_overlay;
            FrameLayout flLockOverlay = ViewBindings.findChildViewById(rootView, id);
            if (flLockOverlay == null) {
                break missingId;
            }

            id = AppResourceIds.id.fl_subtitle_container;
            FrameLayout flSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (flSubtitleContainer == null) {
                break missingId;
            }

            id = AppResourceIds.id.gesture_view;
            View gestureView = ViewBindings.findChildViewById(rootView, id);
            if (gestureView == null) {
                break missingId;
            }

            id = AppResourceIds.id.ivSyncLogo;
            ImageView ivSyncLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivSyncLogo == null) {
                break missingId;
            }

            id = AppResourceIds.id.ivSyncPlayIndicator;
            ImageView ivSyncPlayIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivSyncPlayIndicator == null) {
                break missingId;
            }

            id = AppResourceIds.id.maintenanceOverlay;
            View maintenanceOverlay = ViewBindings.findChildViewById(rootView, id);
            if (maintenanceOverlay == null) {
                break missingId;
            }
            LayoutMaintenanceOverlayBinding binding_maintenanceOverlay = LayoutMaintenanceOverlayBinding.bind(maintenanceOverlay);

            id = AppResourceIds.id.numericOverlay;
            View numericOverlay = ViewBindings.findChildViewById(rootView, id);
            if (numericOverlay == null) {
                break missingId;
            }
            LayoutNumericNavigationOverlayBinding binding_numericOverlay = LayoutNumericNavigationOverlayBinding.bind(numericOverlay);

            // The root is cast rather than looked up. If the layout's root is not a
            // `ConstraintLayout`, this throws a `ClassCastException` instead of the missing-id
            // exception.
            ConstraintLayout playerRoot = (ConstraintLayout) rootView;

            id = AppResourceIds.id.player_view;
            // `findChildViewById` infers its return type from the assignment target. A view with
            // this id but of another class fails with a `ClassCastException` on assignment, not
            // with the missing-id message.
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = AppResourceIds.id.subtitle_view;
            SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = AppResourceIds.id.syncActiveProgress;
            View syncActiveProgress = ViewBindings.findChildViewById(rootView, id);
            if (syncActiveProgress == null) {
                break missingId;
            }

            id = AppResourceIds.id.syncOverlay;
            // The same type rule applies here. The view with this id must be a `ConstraintLayout`,
            // whereas fields declared as plain `View`, like `syncTrack`, accept any view class.
            ConstraintLayout syncOverlay = ViewBindings.findChildViewById(rootView, id);
            if (syncOverlay == null) {
                break missingId;
            }

            id = AppResourceIds.id.syncProgressContainer;
            ConstraintLayout syncProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (syncProgressContainer == null) {
                break missingId;
            }

            id = AppResourceIds.id.syncTrack;
            View syncTrack = ViewBindings.findChildViewById(rootView, id);
            if (syncTrack == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvSyncTip;
            TextView tvSyncTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncTip == null) {
                break missingId;
            }

            id = AppResourceIds.id.v3_bottom_bar;
            View v3BottomBar = ViewBindings.findChildViewById(rootView, id);
            if (v3BottomBar == null) {
                break missingId;
            }
            // Each included layout is bound in the same order its root is checked. So when two
            // required views are missing, the exception names whichever comes first in this
            // sequence.
            LayoutV3BottomBarBinding binding_v3BottomBar = LayoutV3BottomBarBinding.bind(v3BottomBar);

            id = AppResourceIds.id.v3_floating_num_pad;
            View v3FloatingNumPad = ViewBindings.findChildViewById(rootView, id);
            if (v3FloatingNumPad == null) {
                break missingId;
            }
            LayoutV3FloatingNumPadBinding binding_v3FloatingNumPad = LayoutV3FloatingNumPadBinding.bind(v3FloatingNumPad);

            id = AppResourceIds.id.v3_info_card;
            View v3InfoCard = ViewBindings.findChildViewById(rootView, id);
            if (v3InfoCard == null) {
                break missingId;
            }
            LayoutV3InfoCardBinding binding_v3InfoCard = LayoutV3InfoCardBinding.bind(v3InfoCard);

            id = AppResourceIds.id.v3_mini_browser;
            View v3MiniBrowser = ViewBindings.findChildViewById(rootView, id);
            if (v3MiniBrowser == null) {
                break missingId;
            }
            LayoutV3MiniBrowserBinding binding_v3MiniBrowser = LayoutV3MiniBrowserBinding.bind(v3MiniBrowser);

            id = AppResourceIds.id.v3_more_options;
            View v3MoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (v3MoreOptions == null) {
                break missingId;
            }
            LayoutV3MoreOptionsBinding binding_v3MoreOptions = LayoutV3MoreOptionsBinding.bind(v3MoreOptions);

            // A plain `ProgressBar`, not a nested binding, so there is nothing further to bind
            // after the null check.
            id = AppResourceIds.id.v3_player_buffer;
            ProgressBar v3PlayerBuffer = ViewBindings.findChildViewById(rootView, id);
            if (v3PlayerBuffer == null) {
                break missingId;
            }

            id = AppResourceIds.id.v3_player_error;
            View v3PlayerError = ViewBindings.findChildViewById(rootView, id);
            if (v3PlayerError == null) {
                break missingId;
            }
            LayoutV3PlayerErrorBinding binding_v3PlayerError = LayoutV3PlayerErrorBinding.bind(v3PlayerError);

            id = AppResourceIds.id.v3_side_indicators;
            View v3SideIndicators = ViewBindings.findChildViewById(rootView, id);
            if (v3SideIndicators == null) {
                break missingId;
            }
            LayoutV3SideIndicatorsBinding binding_v3SideIndicators = LayoutV3SideIndicatorsBinding.bind(v3SideIndicators);

            id = AppResourceIds.id.v3_top_bar;
            View v3TopBar = ViewBindings.findChildViewById(rootView, id);
            if (v3TopBar == null) {
                break missingId;
            }
            LayoutV3TopBarBinding binding_v3TopBar = LayoutV3TopBarBinding.bind(v3TopBar);

            // Reached only when every lookup above has succeeded. `rootView` is cast a second time
            // here, and it is the same object as `playerRoot`.
            return new ActivityPlayerBinding((ConstraintLayout) rootView, binding_authOverlay,
                    btnV3UnlockCenter, flLockOverlay, flSubtitleContainer, gestureView,
                    ivSyncLogo, ivSyncPlayIndicator, binding_maintenanceOverlay,
                    binding_numericOverlay, playerRoot, playerView, subtitleView,
                    syncActiveProgress, syncOverlay, syncProgressContainer, syncTrack, tvSyncTip,
                    binding_v3BottomBar, binding_v3FloatingNumPad, binding_v3InfoCard,
                    binding_v3MiniBrowser, binding_v3MoreOptions, v3PlayerBuffer,
                    binding_v3PlayerError, binding_v3SideIndicators, binding_v3TopBar);
        }
        // Converts the numeric id into its full resource name in the form `package:type/entry`.
        // The `btn_v3_unlock_center` trace, for example, yields a name ending in
        // `:id/btn_v3_unlock_center`, which is easier to trace than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as a `NullPointerException` whose message is the prefix joined with
        // that resource name. Callers that inflate this layout get no partially filled binding to
        // fall back on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
