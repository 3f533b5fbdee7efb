/*
 * Binds an info card layout whose root is a MaterialCardView to nine views. The root is kept
 * twice, as the private rootView and as the public cardV3InfoRoot, and eight children are looked
 * up by ID. The inflate overloads create the tree and delegate to bind. bind either returns a
 * binding with every field set or throws, naming the first child it could not find.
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

import com.google.android.material.card.MaterialCardView;
import com.jalneno.app.AppResourceIds;

@SuppressWarnings("all")
public final class LayoutV3InfoCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to it rather than
   * searching for it.
   */
  @NonNull
  public final MaterialCardView cardV3InfoRoot;

  @NonNull
  public final MaterialCardView cvV3Logo;

  @NonNull
  public final ImageView ivV3InfoLogo;

  @NonNull
  public final ImageView ivV3InfoVerified;

  @NonNull
  public final LinearLayout llV3InfoTexts;

  @NonNull
  public final LinearLayout llV3StatusBadge;

  @NonNull
  public final TextView tvV3InfoMeta;

  @NonNull
  public final TextView tvV3InfoName;

  @NonNull
  public final TextView tvV3InfoProgram;

  /**
   * The constructor is private and receives the root twice, once for getRoot and once for the
   * public card field.
   */
  private LayoutV3InfoCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardV3InfoRoot, @NonNull MaterialCardView cvV3Logo,
      @NonNull ImageView ivV3InfoLogo, @NonNull ImageView ivV3InfoVerified,
      @NonNull LinearLayout llV3InfoTexts, @NonNull LinearLayout llV3StatusBadge,
      @NonNull TextView tvV3InfoMeta, @NonNull TextView tvV3InfoName,
      @NonNull TextView tvV3InfoProgram) {
    this.rootView = rootView;
    this.cardV3InfoRoot = cardV3InfoRoot;
    this.cvV3Logo = cvV3Logo;
    this.ivV3InfoLogo = ivV3InfoLogo;
    this.ivV3InfoVerified = ivV3InfoVerified;
    this.llV3InfoTexts = llV3InfoTexts;
    this.llV3StatusBadge = llV3StatusBadge;
    this.tvV3InfoMeta = tvV3InfoMeta;
    this.tvV3InfoName = tvV3InfoName;
    this.tvV3InfoProgram = tvV3InfoProgram;
  }

 /**
  * The root is cast before the labeled block, so a root that is not a MaterialCardView fails with
  * a ClassCastException before any child lookup runs.
  */
 @NonNull
  public static LayoutV3InfoCardBinding bind(@NonNull View rootView) {
        MaterialCardView cardV3InfoRoot = (MaterialCardView) rootView;

        // id keeps the ID of the lookup in progress. A break leaves it pointing at the first
        // missing child, for example ivV3InfoVerified when the logo card and logo image were found
        // but that view was not.
        int id;
        missingId: {
            id = AppResourceIds.id.cvV3Logo;
            // The typed assignment casts the generic result, so a view of the wrong class under
            // this ID throws a ClassCastException rather than a null.
            MaterialCardView cvV3Logo = ViewBindings.findChildViewById(rootView, id);
            if (cvV3Logo == null) {
                break missingId;
            }

            id = AppResourceIds.id.ivV3InfoLogo;
            ImageView ivV3InfoLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivV3InfoLogo == null) {
                break missingId;
            }

            id = AppResourceIds.id.ivV3InfoVerified;
            ImageView ivV3InfoVerified = ViewBindings.findChildViewById(rootView, id);
            if (ivV3InfoVerified == null) {
                break missingId;
            }

            id = AppResourceIds.id.llV3InfoTexts;
            LinearLayout llV3InfoTexts = ViewBindings.findChildViewById(rootView, id);
            if (llV3InfoTexts == null) {
                break missingId;
            }

            id = AppResourceIds.id.llV3StatusBadge;
            LinearLayout llV3StatusBadge = ViewBindings.findChildViewById(rootView, id);
            if (llV3StatusBadge == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvV3InfoMeta;
            TextView tvV3InfoMeta = ViewBindings.findChildViewById(rootView, id);
            if (tvV3InfoMeta == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvV3InfoName;
            TextView tvV3InfoName = ViewBindings.findChildViewById(rootView, id);
            if (tvV3InfoName == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvV3InfoProgram;
            TextView tvV3InfoProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvV3InfoProgram == null) {
                break missingId;
            }

            // Reaching this point means all eight child lookups returned non-null. rootView is
            // cast again for the first argument, which gives the same object as cardV3InfoRoot.
            return new LayoutV3InfoCardBinding((MaterialCardView) rootView, cardV3InfoRoot,
                cvV3Logo, ivV3InfoLogo, ivV3InfoVerified, llV3InfoTexts, llV3StatusBadge,
                tvV3InfoMeta, tvV3InfoName, tvV3InfoProgram);
        }
        // Only reached through a break. The resource name gives the exception a readable ID
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  @NonNull
  public static LayoutV3InfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static LayoutV3InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root, and addView below does that only when asked. A null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(AppResourceIds.layout.layout_v3_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Returns the root card, the same instance that is also in cardV3InfoRoot.
   */
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
