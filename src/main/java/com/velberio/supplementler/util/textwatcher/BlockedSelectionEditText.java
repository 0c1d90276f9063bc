package com.velberio.supplementler.util.textwatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose cursor always stays at the end of the text: the user cannot select or move into
 * the middle, so input is only appended or deleted from the end.
 */
public class BlockedSelectionEditText extends EditText {

    public BlockedSelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        int end = getText() == null ? 0 : getText().length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
