package com.velberio.supplementler.menu.product.slideIndicator

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.velberio.supplementler.helpers.pageindicator.CirclePageIndicator

/**
 * Dots under the product pictures: one per picture, the current one filled.
 */
class PageIndicator(context: Context, attrs: AttributeSet?) : CirclePageIndicator(context, attrs) {

    fun attachTo(pager: ViewPager) = setViewPager(pager)

    /** Marks the first picture current, after the pager was sent back to it. */
    fun goToFirst() = onPageSelected(0)
}
