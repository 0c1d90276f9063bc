package com.velberio.supplementler.base.ui;

import androidx.fragment.app.DialogFragment;

/**
 * Common superclass of the app's centred dialogs (see GiftSelectorDialogFragment); they use only
 * the DialogFragment API.
 */
public class BaseDialogFragment extends DialogFragment {
}
