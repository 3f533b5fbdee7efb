/*
 * Binds a layout of two matching indicator groups, brightness and volume, each made of a
 * LinearLayout, a ProgressBar and a TextView under a ConstraintLayout root. inflate loads the
 * resource and delegates to bind. bind resolves the six children in a fixed order and constructs
 * the binding only if all six exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalneno.app.AppResourceIds;

public final class LayoutV3SideIndicatorsBinding {
    private final ConstraintLayout rootView;

    /**
     * The three brightness fields mirror the three volume fields: a container, a progress bar and
     * a label for each group.
     */
    public final LinearLayout llV3Brightness;

    public final LinearLayout llV3Volume;

    public final ProgressBar pbV3Brightness;

    public final ProgressBar pbV3Volume;

    public final TextView tvV3Brightness;

    public final TextView tvV3Volume;

    /**
     * The constructor stores references without checking them and relies on bind having rejected
     * null lookups first.
     */
    private LayoutV3SideIndicatorsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llV3Brightness, @NonNull LinearLayout llV3Volume,
            @NonNull ProgressBar pbV3Brightness, @NonNull ProgressBar pbV3Volume,
            @NonNull TextView tvV3Brightness, @NonNull TextView tvV3Volume) {
        this.rootView = rootView;
        this.llV3Brightness = llV3Brightness;
        this.llV3Volume = llV3Volume;
        this.pbV3Brightness = pbV3Brightness;
        this.pbV3Volume = pbV3Volume;
        this.tvV3Brightness = tvV3Brightness;
        this.tvV3Volume = tvV3Volume;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutV3SideIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutV3SideIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attachment to the explicit addView below. The parent, when given,
        // still supplies layout parameters, and attachToParent set to true requires a non-null
        // parent.
        View root = inflater.inflate(AppResourceIds.layout.layout_v3_side_indicators, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutV3SideIndicatorsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching. A break out of this block therefore leaves
        // the missing view's id for the throw that follows.
        missingId: {
            // Brightness ids are checked before volume ids within each kind of view. When several
            // views are missing, this order decides which one gets reported.
            id = AppResourceIds.id.ll_v3_brightness;
            LinearLayout llV3Brightness = ViewBindings.findChildViewById(rootView, id);
            if (llV3Brightness == null) {
                break missingId;
            }

            id = AppResourceIds.id.ll_v3_volume;
            LinearLayout llV3Volume = ViewBindings.findChildViewById(rootView, id);
            if (llV3Volume == null) {
                break missingId;
            }

            id = AppResourceIds.id.pb_v3_brightness;
            ProgressBar pbV3Brightness = ViewBindings.findChildViewById(rootView, id);
            if (pbV3Brightness == null) {
                break missingId;
            }

            id = AppResourceIds.id.pb_v3_volume;
            ProgressBar pbV3Volume = ViewBindings.findChildViewById(rootView, id);
            if (pbV3Volume == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_v3_brightness;
            TextView tvV3Brightness = ViewBindings.findChildViewById(rootView, id);
            if (tvV3Brightness == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_v3_volume;
            TextView tvV3Volume = ViewBindings.findChildViewById(rootView, id);
            if (tvV3Volume == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups have succeeded. A missing child is
            // therefore reported before any wrong root type would surface as a ClassCastException.
            return new LayoutV3SideIndicatorsBinding((ConstraintLayout) rootView, llV3Brightness,
                    llV3Volume, pbV3Brightness, pbV3Volume, tvV3Brightness, tvV3Volume);
        }
        // For example, if pb_v3_volume is missing but both containers and pb_v3_brightness exist,
        // id equals pb_v3_volume here. The two TextViews are then never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
