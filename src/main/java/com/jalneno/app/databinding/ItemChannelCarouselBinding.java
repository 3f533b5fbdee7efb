/*
 * Wraps an inflated channel carousel item and keeps typed references to its ConstraintLayout root
 * and five child views. Both inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and pass the root to bind. bind can also be called directly on a view that
 * already exists. It finds each child by ID and builds the holder, or throws if any child is
 * absent. The references are final, so callers use the fields without further lookups.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.jalneno.app.AppResourceIds;

/**
 * Binding for item_channel_carousel.xml.
 * Mirrors the layout XML IDs: cv_logo_container, iv_logo,
 * iv_favorite_badge, tv_name, tv_index.
 */
public final class ItemChannelCarouselBinding {

    @NonNull private final ConstraintLayout rootView;
    public final MaterialCardView cvLogoContainer;
    public final ImageView ivFavoriteBadge;
    public final ImageView ivLogo;
    public final TextView tvIndex;
    public final TextView tvName;

    private ItemChannelCarouselBinding(@NonNull ConstraintLayout rootView,
                                       MaterialCardView cvLogoContainer,
                                       ImageView ivFavoriteBadge,
                                       ImageView ivLogo,
                                       TextView tvIndex,
                                       TextView tvName) {
        this.rootView = rootView;
        this.cvLogoContainer = cvLogoContainer;
        this.ivFavoriteBadge = ivFavoriteBadge;
        this.ivLogo = ivLogo;
        this.tvIndex = tvIndex;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemChannelCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false leaves the view unattached, and the inflater applies no
        // parent layout params to its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChannelCarouselBinding inflate(@NonNull LayoutInflater inflater,
                                                     ViewGroup parent, boolean attach) {
        // attachToRoot is always false here; the parent is only used for layout params, and the
        // add happens on the next line, so attach true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(
                AppResourceIds.layout.item_channel_carousel, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemChannelCarouselBinding bind(@NonNull View root) {
        // id is reassigned before each lookup so it still holds the failing ID when a lookup
        // returns null. For example, if cv_logo_container and iv_favorite_badge are found but
        // iv_logo is absent, the throw below names iv_logo.
        int id = AppResourceIds.id.cv_logo_container;
        MaterialCardView cvLogoContainer = ViewBindings.findChildViewById(root, id);
        if (cvLogoContainer != null) {
            id = AppResourceIds.id.iv_favorite_badge;
            ImageView ivFavoriteBadge = ViewBindings.findChildViewById(root, id);
            if (ivFavoriteBadge != null) {
                id = AppResourceIds.id.iv_logo;
                ImageView ivLogo = ViewBindings.findChildViewById(root, id);
                if (ivLogo != null) {
                    id = AppResourceIds.id.tv_index;
                    TextView tvIndex = ViewBindings.findChildViewById(root, id);
                    if (tvIndex != null) {
                        id = AppResourceIds.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(root, id);
                        if (tvName != null) {
                            // The root is cast without a check, so a root that is not a
                            // ConstraintLayout throws ClassCastException, and only once all five
                            // children have been found.
                            return new ItemChannelCarouselBinding(
                                    (ConstraintLayout) root, cvLogoContainer, ivFavoriteBadge, ivLogo, tvIndex, tvName);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
}
