/*
 * Single-method callback that receives a Fragment for the right panel; the implementer decides how
 * to show it.
 */
package com.velberio.supplementler.base;

import androidx.fragment.app.Fragment;

public interface OnFragmentChangeListener {
    void onRightPanelChange(Fragment fragment);
}
