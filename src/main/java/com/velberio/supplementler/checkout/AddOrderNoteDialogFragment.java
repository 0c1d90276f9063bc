/*
 * Passes the listener and the starting note from newInstance to the views in onCreateView.
 * onCreateDialog removes the dialog's title bar.
 */
package com.velberio.supplementler.checkout;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.velberio.supplementler.base.ui.BaseDialogFragment;
import com.velberio.supplementler.databinding.OrderNoteLayoutBinding;

/**
 * Edits the order note. The field starts with the current note; the button hands the text to the
 * listener, the close icon drops the edit.
 */
public class AddOrderNoteDialogFragment extends BaseDialogFragment {

    AddNoteDialogListener mListener;
    String mNote;

    public interface AddNoteDialogListener {
        void onNoteAdded(String note);
    }

    public static AddOrderNoteDialogFragment newInstance(AddNoteDialogListener listener, String note) {
        AddOrderNoteDialogFragment dialog = new AddOrderNoteDialogFragment();
        dialog.mListener = listener;
        dialog.mNote = note;
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderNoteLayoutBinding binding = OrderNoteLayoutBinding.inflate(inflater, container, false);
        // A null note leaves the field empty.
        binding.edtOrderNote.setText(mNote);
        binding.imgClose.setOnClickListener(v -> dismiss());
        binding.btnAddOrderNote.setOnClickListener(v -> {
            // The text is trimmed, so only spaces become an empty note. That empty note is still
            // handed over, and the listener runs before the dialog closes.
            mListener.onNoteAdded(binding.edtOrderNote.getText().toString().trim());
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
