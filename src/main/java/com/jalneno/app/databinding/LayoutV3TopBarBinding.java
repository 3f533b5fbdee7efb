/*
 * Binds the top-bar layout to fifteen typed child views under a ConstraintLayout root: seven
 * TextViews, four ImageViews and four LinearLayouts. inflate loads the resource and hands the view
 * to bind. bind looks up each child in turn and constructs the binding only after all fifteen are
 * found. Otherwise it throws a NullPointerException naming the first absent id. getRoot returns
 * the root view that was bound.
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

import com.jalneno.app.AppResourceIds;

public final class LayoutV3TopBarBinding {
    /**
     * The root is the only view that is not looked up, because it is the view passed to bind, cast
     * to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView badgeV3Res;

    public final TextView badgeV3Vcodec;

    public final ImageView btnV3Back;

    public final ImageView btnV3More;

    public final ImageView btnV3SettingsPage;

    public final ImageView ivV3NetIndicator;

    /**
     * The four LinearLayouts are resolved only by id, like the leaf views. bind does not check
     * what they contain.
     */
    public final LinearLayout llV3ExpiryContainer;

    public final LinearLayout llV3InfoContainer;

    public final LinearLayout llV3NetworkStats;

    public final LinearLayout llV3TopActions;

    public final TextView tvV3Clock;

    public final TextView tvV3DataUsed;

    public final TextView tvV3Expiry;

    public final TextView tvV3NetSpeed;

    public final TextView tvV3Title;

    /**
     * The constructor performs no checks and only copies references. Its non-null arguments are
     * guaranteed by bind, the one caller in this class.
     */
    private LayoutV3TopBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView badgeV3Res, @NonNull TextView badgeV3Vcodec,
            @NonNull ImageView btnV3Back, @NonNull ImageView btnV3More,
            @NonNull ImageView btnV3SettingsPage, @NonNull ImageView ivV3NetIndicator,
            @NonNull LinearLayout llV3ExpiryContainer, @NonNull LinearLayout llV3InfoContainer,
            @NonNull LinearLayout llV3NetworkStats, @NonNull LinearLayout llV3TopActions,
            @NonNull TextView tvV3Clock, @NonNull TextView tvV3DataUsed,
            @NonNull TextView tvV3Expiry, @NonNull TextView tvV3NetSpeed,
            @NonNull TextView tvV3Title) {
        this.rootView = rootView;
        this.badgeV3Res = badgeV3Res;
        this.badgeV3Vcodec = badgeV3Vcodec;
        this.btnV3Back = btnV3Back;
        this.btnV3More = btnV3More;
        this.btnV3SettingsPage = btnV3SettingsPage;
        this.ivV3NetIndicator = ivV3NetIndicator;
        this.llV3ExpiryContainer = llV3ExpiryContainer;
        this.llV3InfoContainer = llV3InfoContainer;
        this.llV3NetworkStats = llV3NetworkStats;
        this.llV3TopActions = llV3TopActions;
        this.tvV3Clock = tvV3Clock;
        this.tvV3DataUsed = tvV3DataUsed;
        this.tvV3Expiry = tvV3Expiry;
        this.tvV3NetSpeed = tvV3NetSpeed;
        this.tvV3Title = tvV3Title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutV3TopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutV3TopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent, if any, set layout parameters without adding the
        // view. The addView below does that, so attachToParent set to true requires a non-null
        // parent.
        View root = inflater.inflate(AppResourceIds.layout.layout_v3_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutV3TopBarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns every failed lookup into a jump to the single throw below. Since
        // id is updated before each search, it names exactly the view that was not found.
        missingId: {
            // The lookups run sorted by id name (badge, btn, iv, ll, tv). That order decides which
            // id is reported when several views are missing.
            id = AppResourceIds.id.badge_v3_res;
            TextView badgeV3Res = ViewBindings.findChildViewById(rootView, id);
            if (badgeV3Res == null) {
                break missingId;
            }

            id = AppResourceIds.id.badge_v3_vcodec;
            TextView badgeV3Vcodec = ViewBindings.findChildViewById(rootView, id);
            if (badgeV3Vcodec == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_back;
            ImageView btnV3Back = ViewBindings.findChildViewById(rootView, id);
            if (btnV3Back == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_more;
            ImageView btnV3More = ViewBindings.findChildViewById(rootView, id);
            if (btnV3More == null) {
                break missingId;
            }

            id = AppResourceIds.id.btn_v3_settings_page;
            ImageView btnV3SettingsPage = ViewBindings.findChildViewById(rootView, id);
            if (btnV3SettingsPage == null) {
                break missingId;
            }

            id = AppResourceIds.id.iv_v3_net_indicator;
            ImageView ivV3NetIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivV3NetIndicator == null) {
                break missingId;
            }

            // The containers are checked after all the ImageViews. A layout missing both an
            // ImageView and a container therefore reports the ImageView.
            id = AppResourceIds.id.ll_v3_expiry_container;
            LinearLayout llV3ExpiryContainer = ViewBindings.findChildViewById(rootView, id);
            if (llV3ExpiryContainer == null) {
                break missingId;
            }

            id = AppResourceIds.id.ll_v3_info_container;
            LinearLayout llV3InfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (llV3InfoContainer == null) {
                break missingId;
            }

            id = AppResourceIds.id.ll_v3_network_stats;
            LinearLayout llV3NetworkStats = ViewBindings.findChildViewById(rootView, id);
            if (llV3NetworkStats == null) {
                break missingId;
            }

            id = AppResourceIds.id.ll_v3_top_actions;
            LinearLayout llV3TopActions = ViewBindings.findChildViewById(rootView, id);
            if (llV3TopActions == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_v3_clock;
            TextView tvV3Clock = ViewBindings.findChildViewById(rootView, id);
            if (tvV3Clock == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_v3_data_used;
            TextView tvV3DataUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvV3DataUsed == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_v3_expiry;
            TextView tvV3Expiry = ViewBindings.findChildViewById(rootView, id);
            if (tvV3Expiry == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_v3_net_speed;
            TextView tvV3NetSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvV3NetSpeed == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_v3_title;
            TextView tvV3Title = ViewBindings.findChildViewById(rootView, id);
            if (tvV3Title == null) {
                break missingId;
            }

            // The root cast runs only after all fifteen lookups have succeeded. A layout missing a
            // child reports that id even if its root is not a ConstraintLayout.
            return new LayoutV3TopBarBinding((ConstraintLayout) rootView, badgeV3Res,
                    badgeV3Vcodec, btnV3Back, btnV3More, btnV3SettingsPage, ivV3NetIndicator,
                    llV3ExpiryContainer, llV3InfoContainer, llV3NetworkStats, llV3TopActions,
                    tvV3Clock, tvV3DataUsed, tvV3Expiry, tvV3NetSpeed, tvV3Title);
        }
        // For example, if tv_v3_clock and tv_v3_title are both missing, the break at the clock
        // lookup skips the remaining searches. id then holds tv_v3_clock, and only that resource
        // name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
