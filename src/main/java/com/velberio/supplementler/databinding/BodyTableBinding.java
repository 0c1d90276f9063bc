/*
 * Gives typed access to the image and the close text of the body_table layout, whose root is a
 * LinearLayout. inflate builds the layout and hands it to bind. bind looks up both children and
 * only then calls the private constructor, so a returned instance never has a null field.
 */
package com.velberio.supplementler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberio.supplementler.R;

public final class BodyTableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBodyTable;

    @NonNull
    public final TextView txtClose;

    private BodyTableBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBodyTable,
            @NonNull TextView txtClose) {
        this.rootView = rootView;
        this.imgBodyTable = imgBodyTable;
        this.txtClose = txtClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BodyTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BodyTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached after inflating rather than by the inflater, so bind gets the same
        // view either way. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.body_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BodyTableBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // img_body_table is checked before txt_close, so when both are missing the exception names
        // img_body_table.
        missingId: {
            id = R.id.img_body_table;
            ImageView imgBodyTable = ViewBindings.findChildViewById(rootView, id);
            if (imgBodyTable == null) {
                break missingId;
            }

            id = R.id.txt_close;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast.
            return new BodyTableBinding((LinearLayout) rootView, imgBodyTable, txtClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
