/*
 * A TextWatcher that updates an EditText as its content changes. Without a TextInputLayout, it
 * shows a delete icon on the right while there is text and removes it when the field is empty.
 * With a TextInputLayout, it turns that layout's password toggle on only while there is text.
 */
package com.velberio.supplementler.helpers;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.EditText;

import com.velberio.supplementler.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditTextWatcher implements TextWatcher {

    EditText edt;
    TextInputLayout mTextInputLayout = null;
    /**
     * Left null by two of the constructors. Null counts as not hidden, so the delete icon shows.
     */
    Boolean hideIcon;

    public EditTextWatcher(EditText edt) {
        this.edt = edt;
    }

    public EditTextWatcher(EditText edt, Boolean hideIcon) {
        this.edt = edt;
        this.hideIcon = hideIcon;
    }

    public EditTextWatcher(EditText edt, TextInputLayout mTextInputLayout) {
        this.edt = edt;
        this.mTextInputLayout = mTextInputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (edt == null) return;

        if (!s.toString().isEmpty()) {

            edt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

            // Non-empty text shows the delete icon on the right unless hideIcon is true, and empty
            // text removes all compound drawables. When a TextInputLayout is given, the drawables
            // are left alone.
            if (mTextInputLayout == null)
                edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, hideIcon == null || !hideIcon ? R.drawable.delete_edttext_icon : 0, 0);
        } else {
            edt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);

            if (mTextInputLayout == null)
                edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        if (mTextInputLayout != null)
            mTextInputLayout.setPasswordVisibilityToggleEnabled(!s.toString().isEmpty());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
