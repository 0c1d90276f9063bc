/*
 * Callback that receives the menu id of a tapped menu row.
 */
package com.velberio.supplementler.menu.fitmoda

interface FitmodaMenuClickListener {
    fun onClick(menuId: Int)
}
