/*
 * Binds the player-error layout, a LinearLayout root holding a retry button and a message text, to
 * typed fields. inflate loads the resource and calls bind. bind looks up both children by id and
 * either builds the binding or throws, naming the first child it could not find.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalneno.app.AppResourceIds;

public final class LayoutV3PlayerErrorBinding {
    private final LinearLayout rootView;

    public final Button btnErrorRetry;

    /**
     * This is the same object as rootView, because bind passes the cast root twice.
     */
    public final LinearLayout llPlayerError;

    public final TextView tvErrorMsg;

    private LayoutV3PlayerErrorBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnErrorRetry, @NonNull LinearLayout llPlayerError,
            @NonNull TextView tvErrorMsg) {
        this.rootView = rootView;
        this.btnErrorRetry = btnErrorRetry;
        this.llPlayerError = llPlayerError;
        this.tvErrorMsg = tvErrorMsg;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutV3PlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutV3PlayerErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters here. Attaching is done below, so
        // attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(AppResourceIds.layout.layout_v3_player_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutV3PlayerErrorBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break leaves the failing id in place for the
        // exception message below.
        missingId: {
            id = AppResourceIds.id.btnErrorRetry;
            Button btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnErrorRetry == null) {
                break missingId;
            }

            // The root is cast rather than searched, because findChildViewById only looks among
            // rootView's descendants. A root that is not a LinearLayout fails here with a
            // ClassCastException.
            LinearLayout llPlayerError = (LinearLayout) rootView;

            id = AppResourceIds.id.tvErrorMsg;
            TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMsg == null) {
                break missingId;
            }

            return new LayoutV3PlayerErrorBinding((LinearLayout) rootView, btnErrorRetry,
                    llPlayerError, tvErrorMsg);
        }
        // For example, if btnErrorRetry is present and tvErrorMsg is absent, id holds tvErrorMsg
        // when this runs, and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
