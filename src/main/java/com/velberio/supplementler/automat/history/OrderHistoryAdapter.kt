/*
 * Backs a RecyclerView whose rows are AutomatHistoryItem subtypes: loading, retry, machine, day
 * header and order. Both updateItems and addItems swap in a new list and send the change to the
 * RecyclerView through calculateDiff and dispatchUpdatesTo. Each item's viewType chooses the
 * holder class in onCreateViewHolder, and onBindViewHolder hands the item to a holder only when
 * the subtype and the holder class match.
 */
package com.velberio.supplementler.automat.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.helpers.AbstractViewHolder
import com.velberio.supplementler.helpers.LoadingViewHolder
import com.velberio.supplementler.helpers.RetryViewHolder
import com.velberio.supplementler.helpers.calculateDiff

class OrderHistoryAdapter :
    RecyclerView.Adapter<AbstractViewHolder>() {

    /**
     * This list is replaced and never changed in place, so each diff can compare the old list with
     * the new one.
     */
    private var items: List<AutomatHistoryItem> = arrayListOf()
    private var onRetry: (() -> Unit)? = null

    fun updateItems(model: List<AutomatHistoryItem>) {
        // The diff is computed before items is reassigned because it needs the old list. It is
        // dispatched afterwards so the adapter already reports the new size.
        val diff = calculateDiff(items, model)
        this.items = model
        diff.dispatchUpdatesTo(this)
    }

    fun addItems(model: List<AutomatHistoryItem>) {
        // The copy leaves the old list intact for the diff. For example, 4 rows plus 3 new ones
        // are diffed as the old 4 against the new 7.
        val list = items.toMutableList()
        list.addAll(model)
        val diff = calculateDiff(this.items, list)
        this.items = list
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Any viewType other than the AutomatHistoryItem TYPE_* codes throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            AutomatHistoryItem.TYPE_LOADING -> LoadingViewHolder(parent)
            AutomatHistoryItem.TYPE_RETRY -> RetryViewHolder(parent)
            AutomatHistoryItem.TYPE_AUTOMAT -> AutomatViewHolder(parent)
            AutomatHistoryItem.TYPE_HEADER -> TimeHeaderViewHolder(parent)
            AutomatHistoryItem.TYPE_ORDER -> OrderItemViewHolder(parent)
            else -> throw IllegalArgumentException("viewType: $viewType")
        }

    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        val item = items[position]
        // A pairing not listed here, such as a Loading item, binds nothing.
        when {
            item is AutomatHistoryItem.Automat && holder is AutomatViewHolder -> holder.model = item
            item is AutomatHistoryItem.Header && holder is TimeHeaderViewHolder -> holder.model = item
            item is AutomatHistoryItem.Order && holder is OrderItemViewHolder -> holder.model = item
            item is AutomatHistoryItem.Retry && holder is RetryViewHolder -> holder.throwable = item.throwable
        }
    }
}
