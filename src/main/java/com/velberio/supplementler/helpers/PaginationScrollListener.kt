/*
 * Asks the owner for the next page when the end of a list using LinearLayoutManager scrolls into
 * view. The loading flag blocks repeat requests until the owner calls reset().
 */
package com.velberio.supplementler.helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(val pageSize: Int, private val onRequestMoreItems: () -> Unit)
    : RecyclerView.OnScrollListener() {

    var loading: Boolean = false

    fun reset() {
        loading = false
    }

    /**
     * More pages are assumed only when the total is a nonzero multiple of pageSize. With pageSize
     * 20, 40 gives true, and both 35 (a short last page) and 0 give false.
     */
    private fun hasMore(totalCount: Int): Boolean = totalCount > 0 && totalCount % pageSize == 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        var mLayoutManager: LinearLayoutManager? = null
        if (recyclerView.layoutManager is LinearLayoutManager)
            mLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
        mLayoutManager?.let {
            val visibleItemCount = mLayoutManager.childCount
            val totalItemCount = mLayoutManager.itemCount
            val firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition()
            // Fires when the last item is on screen. For example, first position 32 with 8 visible
            // rows and 40 items gives 40 >= 40.
            if (!loading && hasMore(totalItemCount) && visibleItemCount + firstVisibleItemPosition
                >= totalItemCount) {
                loading = true
                onRequestMoreItems.invoke()
            }
        }
    }
}
