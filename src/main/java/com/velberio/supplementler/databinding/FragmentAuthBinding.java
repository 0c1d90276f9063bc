/*
 * Binds the views of the fragment_auth layout, whose root is a FrameLayout, into final fields for
 * direct access. inflate builds the layout and passes its root to bind. bind looks up each
 * required child in turn, throws with the resource name of the first absent one, and constructs
 * the object only when all are present. layRoot is not looked up: it is the root view itself, so
 * it and getRoot return the same FrameLayout.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * Same object as layRoot; exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout authContainer;

  /**
   * Typed as FragmentContainerView so callers can place a fragment in this slot; the binding only
   * holds the reference.
   */
  @NonNull
  public final FragmentContainerView forgotPasswordContainer;

  @NonNull
  public final ImageView imgSuppBg;

  @NonNull
  public final ImageView imgSuppLogo;

  @NonNull
  public final LinearLayout layLoginRegister;

  @NonNull
  public final FrameLayout layRoot;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtBackTitle;

  private FragmentAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout authContainer,
      @NonNull FragmentContainerView forgotPasswordContainer, @NonNull ImageView imgSuppBg,
      @NonNull ImageView imgSuppLogo, @NonNull LinearLayout layLoginRegister,
      @NonNull FrameLayout layRoot, @NonNull LinearLayout layoutBack, @NonNull TabLayout tabLayout,
      @NonNull TextView txtBackTitle) {
    this.rootView = rootView;
    this.authContainer = authContainer;
    this.forgotPasswordContainer = forgotPasswordContainer;
    this.imgSuppBg = imgSuppBg;
    this.imgSuppLogo = imgSuppLogo;
    this.layLoginRegister = layLoginRegister;
    this.layRoot = layRoot;
    this.layoutBack = layoutBack;
    this.tabLayout = tabLayout;
    this.txtBackTitle = txtBackTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Any requested attachment is done by addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.authContainer;
      FrameLayout authContainer = ViewBindings.findChildViewById(rootView, id);
      if (authContainer == null) {
        break missingId;
      }

      id = R.id.forgotPasswordContainer;
      FragmentContainerView forgotPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordContainer == null) {
        break missingId;
      }

      id = R.id.imgSuppBg;
      ImageView imgSuppBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSuppBg == null) {
        break missingId;
      }

      // R.id names follow the layout ids as written, with mixed styles, while field names are
      // camelCase, so img_supp_logo maps to imgSuppLogo.
      id = R.id.img_supp_logo;
      ImageView imgSuppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSuppLogo == null) {
        break missingId;
      }

      id = R.id.layLoginRegister;
      LinearLayout layLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (layLoginRegister == null) {
        break missingId;
      }

      // layRoot is bound to the root itself rather than found among its children, so it has no
      // missing-view check. A root that is not a FrameLayout fails this cast with
      // ClassCastException before layout_back and the later lookups run.
      FrameLayout layRoot = (FrameLayout) rootView;

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_back_title;
      TextView txtBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBackTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so rootView and layRoot end up as the
      // same object.
      return new FragmentAuthBinding((FrameLayout) rootView, authContainer, forgotPasswordContainer,
          imgSuppBg, imgSuppLogo, layLoginRegister, layRoot, layoutBack, tabLayout, txtBackTitle);
    }
    // Reached only via a break. The id left in id names the first missing child in lookup order,
    // for example tab_layout's tabLayout entry when authContainer through layout_back were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
