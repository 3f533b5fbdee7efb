/*
 * Holds typed references to the four child views of a device info row and to its ConstraintLayout
 * root. The inflate overloads inflate the row layout detached, add it to the parent only when
 * asked, and pass the root to bind. bind looks up each child by ID in a fixed order and returns a
 * holder only when all four are present. Otherwise it throws at the first missing child.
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

import com.jalneno.app.AppResourceIds;

public final class ItemDeviceInfoRowBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRowCopy;

    @NonNull
    public final ImageView ivRowIcon;

    @NonNull
    public final TextView tvRowLabel;

    @NonNull
    public final TextView tvRowValue;

    private ItemDeviceInfoRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRowCopy,
            @NonNull ImageView ivRowIcon,
            @NonNull TextView tvRowLabel,
            @NonNull TextView tvRowValue) {
        this.rootView = rootView;
        this.ivRowCopy = ivRowCopy;
        this.ivRowIcon = ivRowIcon;
        this.tvRowLabel = tvRowLabel;
        this.tvRowValue = tvRowValue;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceInfoRowBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToRoot false and added afterwards, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(AppResourceIds.layout.item_device_info_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceInfoRowBinding bind(@NonNull View rootView) {
        int id;
        // Each null check breaks out of this labeled block instead of nesting deeper. Because id
        // was set just before the failed lookup, the throw below reports that child; for example,
        // if both icons are found but tv_row_label is absent, the message names tv_row_label.
        missingId: {
            id = AppResourceIds.id.iv_row_copy;
            ImageView ivRowCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivRowCopy == null) {
                break missingId;
            }

            id = AppResourceIds.id.iv_row_icon;
            ImageView ivRowIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRowIcon == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_row_label;
            TextView tvRowLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRowLabel == null) {
                break missingId;
            }

            id = AppResourceIds.id.tv_row_value;
            TextView tvRowValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRowValue == null) {
                break missingId;
            }

            // The unchecked cast means a root of another type throws ClassCastException instead of
            // the missing-view exception.
            return new ItemDeviceInfoRowBinding(
                (ConstraintLayout) rootView,
                ivRowCopy,
                ivRowIcon,
                tvRowLabel,
                tvRowValue);
        }
        // getResourceName returns a name of the form package:type/entry, so the message ends with
        // something like id/tv_row_value after the package prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
