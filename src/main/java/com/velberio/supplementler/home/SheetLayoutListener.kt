/*
 * Once registered on the sheet's view tree, this expands the bottom sheet after the next layout
 * pass. It unregisters itself first, so later layouts do not expand the sheet again.
 */
package com.velberio.supplementler.home

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetLayoutListener(private val sheet: View, private val behavior: BottomSheetBehavior<View>) :
    ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        sheet.viewTreeObserver.removeOnGlobalLayoutListener(this)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
