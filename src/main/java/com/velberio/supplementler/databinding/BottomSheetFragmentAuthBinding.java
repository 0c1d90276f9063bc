/*
 * Binds the bottom_sheet_fragment_auth layout, a ConstraintLayout root holding a
 * FragmentContainerView and a close image. Both inflate overloads lead into bind. bind finds each
 * child by id and stops at the first one that is absent, reporting it by resource name; otherwise
 * it builds the instance through the private constructor.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class BottomSheetFragmentAuthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the same child lookup as the plain widgets; bind only stores the container view and
     * does nothing with fragments.
     */
    @NonNull
    public final FragmentContainerView authContainerX;

    @NonNull
    public final ImageView btnClose;

    private BottomSheetFragmentAuthBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView authContainerX, @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.authContainerX = authContainerX;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left unattached, with no parent to supply its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_fragment_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFragmentAuthBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw while id still holds
        // the missing view's id. If authContainerX is missing, btnClose is never checked.
        missingId: {
            id = R.id.authContainerX;
            FragmentContainerView authContainerX = ViewBindings.findChildViewById(rootView, id);
            if (authContainerX == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // both children were found.
            return new BottomSheetFragmentAuthBinding((ConstraintLayout) rootView, authContainerX,
                    btnClose);
        }
        // getResourceName gives the full name of the id, so the message names the view rather than
        // a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
