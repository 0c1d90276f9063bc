/*
 * Wraps a lambda so a tap on a thumbnail reports its index.
 */
package com.velberio.supplementler.menu.product.gallery

class SliderItemClickListener(
        val clickListener: ((sliderPosition: Int) -> Unit)
) {

    fun onClickItem(sliderPosition: Int) {
        clickListener.invoke(sliderPosition)
    }

}
