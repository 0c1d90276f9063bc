/*
 * Single-method callback contract that receives a Fragment to act on.
 */
package com.velberio.supplementler.checkout;

import androidx.fragment.app.Fragment;

public interface OnFragmentReplaceListener {
    void fragmentReplace(Fragment fragment);
}
