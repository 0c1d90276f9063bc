/*
 * Supplies one AutomatLandingItemFragment per landing entry and hands it the entry at its
 * position; the page count equals the list size.
 */
package com.velberio.supplementler.automat.landing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.velberio.supplementler.network.coreapi.OtomatLanding

class AutomatLandingAdapter(private val landingList:ArrayList<OtomatLanding>, fm: FragmentManager) : FragmentPagerAdapter(fm){
    override fun getItem(position: Int): Fragment {
        val fragment = AutomatLandingItemFragment()
        fragment.setOtomatItem(landingList[position])
        return fragment
    }

    override fun getCount(): Int {
        return landingList.size
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed whenever
     * notifyDataSetChanged runs.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
