/*
 * Wraps the mini-browser layout in typed view references. inflate loads the layout resource and
 * passes the view to bind, which checks that the required list child exists and stores it with the
 * root. If that child is absent, bind throws instead of returning a partial object.
 */
package com.jalneno.app.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneno.app.AppResourceIds;

public final class LayoutV3MiniBrowserBinding {
    private final ConstraintLayout rootView;
    /**
     * This is the same ConstraintLayout as rootView, because bind passes the cast root for both
     * arguments.
     */
    public final ConstraintLayout clV3CarouselContainer;
    public final RecyclerView rvV3MiniList;

    private LayoutV3MiniBrowserBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clV3CarouselContainer,
            @NonNull RecyclerView rvV3MiniList) {
        this.rootView = rootView;
        this.clV3CarouselContainer = clV3CarouselContainer;
        this.rvV3MiniList = rvV3MiniList;
    }

    public static LayoutV3MiniBrowserBinding bind(@NonNull View rootView) {
        final ConstraintLayout clV3CarouselContainer = (ConstraintLayout) rootView;
        int id = AppResourceIds.id.rv_v3_mini_list;
        // ViewBindings.findChildViewById searches only beneath rootView, so the root's own id can
        // never match here.
        final RecyclerView rvV3MiniList = ViewBindings.findChildViewById(rootView, id);
        // A layout without this id fails at this point, and the message carries the full resource
        // name.
        if (rvV3MiniList == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return new LayoutV3MiniBrowserBinding(clV3CarouselContainer, clV3CarouselContainer, rvV3MiniList);
    }

    public static LayoutV3MiniBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutV3MiniBrowserBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attach) {
        // Inflating with false still lets a non-null root supply layout parameters. Attaching
        // happens separately below, so attach set to true needs a non-null root.
        final View view = inflater.inflate(AppResourceIds.layout.layout_v3_mini_browser, root, false);
        if (attach) root.addView(view);
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }
}
