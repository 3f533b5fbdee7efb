/*
 * Turns the more-options card layout into one object holding the card, a close button and eight
 * option rows as typed fields. inflate loads the resource and delegates to bind. bind resolves
 * each child by id in a fixed order and calls the private constructor only once every lookup has
 * succeeded. Otherwise it throws a NullPointerException naming the first id it could not find, and
 * later ids are not examined.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.jalneno.app.AppResourceIds;

public final class LayoutV3MoreOptionsBinding {
    private final MaterialCardView rootView;

    public final ImageView btnV3CloseOptions;

    /**
     * This is the same instance as rootView, since bind casts the root card and passes it for both
     * arguments.
     */
    public final MaterialCardView cvV3MoreOptions;

    public final LinearLayout optV3Audio;

    public final LinearLayout optV3Quality;

    public final LinearLayout optV3ScreenMode;

    public final LinearLayout optV3SleepTimer;

    public final LinearLayout optV3Speed;

    public final LinearLayout optV3Stats;

    public final LinearLayout optV3StreamSelect;

    public final LinearLayout optV3Subtitles;

    /**
     * The constructor only stores references and checks nothing. bind is its sole caller in this
     * class and has already verified that every view is non-null.
     */
    private LayoutV3MoreOptionsBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView btnV3CloseOptions, @NonNull MaterialCardView cvV3MoreOptions,
            @NonNull LinearLayout optV3Audio, @NonNull LinearLayout optV3Quality,
            @NonNull LinearLayout optV3ScreenMode, @NonNull LinearLayout optV3SleepTimer,
            @NonNull LinearLayout optV3Speed, @NonNull LinearLayout optV3Stats,
            @NonNull LinearLayout optV3StreamSelect, @NonNull LinearLayout optV3Subtitles) {
        this.rootView = rootView;
        this.btnV3CloseOptions = btnV3CloseOptions;
        this.cvV3MoreOptions = cvV3MoreOptions;
        this.optV3Audio = optV3Audio;
        this.optV3Quality = optV3Quality;
        this.optV3ScreenMode = optV3ScreenMode;
        this.optV3SleepTimer = optV3SleepTimer;
        this.optV3Speed = optV3Speed;
        this.optV3Stats = optV3Stats;
        this.optV3StreamSelect = optV3StreamSelect;
        this.optV3Subtitles = optV3Subtitles;
    }

    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutV3MoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutV3MoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here, the parent still provides layout parameters but does not receive the
        // view yet. Adding is left to the next step, so attachToParent set to true requires a
        // non-null parent.
        View root = inflater.inflate(AppResourceIds.layout.layout_v3_more_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutV3MoreOptionsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw after it. Because id
        // is reassigned before each search, it still holds the id that was not found when the
        // break runs.
        missingId: {
            id = AppResourceIds.id.btn_v3_close_options;
            ImageView btnV3CloseOptions = ViewBindings.findChildViewById(rootView, id);
            if (btnV3CloseOptions == null) {
                break missingId;
            }

            // The card is the root itself rather than a child, so it is cast instead of searched,
            // since findChildViewById looks only below rootView. The cast runs after the
            // close-button check: a root of another type that also lacks that button reports the
            // missing id, not a ClassCastException.
            MaterialCardView cvV3MoreOptions = (MaterialCardView) rootView;

            id = AppResourceIds.id.opt_v3_audio;
            LinearLayout optV3Audio = ViewBindings.findChildViewById(rootView, id);
            if (optV3Audio == null) {
                break missingId;
            }

            id = AppResourceIds.id.opt_v3_quality;
            LinearLayout optV3Quality = ViewBindings.findChildViewById(rootView, id);
            if (optV3Quality == null) {
                break missingId;
            }

            id = AppResourceIds.id.opt_v3_screen_mode;
            LinearLayout optV3ScreenMode = ViewBindings.findChildViewById(rootView, id);
            if (optV3ScreenMode == null) {
                break missingId;
            }

            id = AppResourceIds.id.opt_v3_sleep_timer;
            LinearLayout optV3SleepTimer = ViewBindings.findChildViewById(rootView, id);
            if (optV3SleepTimer == null) {
                break missingId;
            }

            id = AppResourceIds.id.opt_v3_speed;
            LinearLayout optV3Speed = ViewBindings.findChildViewById(rootView, id);
            if (optV3Speed == null) {
                break missingId;
            }

            id = AppResourceIds.id.opt_v3_stats;
            LinearLayout optV3Stats = ViewBindings.findChildViewById(rootView, id);
            if (optV3Stats == null) {
                break missingId;
            }

            id = AppResourceIds.id.opt_v3_stream_select;
            LinearLayout optV3StreamSelect = ViewBindings.findChildViewById(rootView, id);
            if (optV3StreamSelect == null) {
                break missingId;
            }

            id = AppResourceIds.id.opt_v3_subtitles;
            LinearLayout optV3Subtitles = ViewBindings.findChildViewById(rootView, id);
            if (optV3Subtitles == null) {
                break missingId;
            }

            // This is reached only after all nine child lookups have returned non-null views.
            return new LayoutV3MoreOptionsBinding((MaterialCardView) rootView, btnV3CloseOptions,
                    cvV3MoreOptions, optV3Audio, optV3Quality, optV3ScreenMode, optV3SleepTimer,
                    optV3Speed, optV3Stats, optV3StreamSelect, optV3Subtitles);
        }
        // For example, if opt_v3_speed is absent while every earlier view exists, id equals
        // opt_v3_speed here. The message then names that resource, and stats, stream select and
        // subtitles are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
