/*
 * Lists either a single loading row, a single retry row carrying an error, or nearby machine rows,
 * and tracks which machine the user picked. A click on a machine holder runs the callback built in
 * onCreateViewHolder, which unchecks the previous holder and records the machine's id. Binding
 * checks a holder only when its row's id equals that stored id.
 */
package com.velberio.supplementler.automat.nearby

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.helpers.AbstractViewHolder
import com.velberio.supplementler.helpers.LoadingViewHolder
import com.velberio.supplementler.helpers.RetryViewHolder
import com.velberio.supplementler.helpers.calculateDiff

class AutomatsNearbyAdapter : RecyclerView.Adapter<AbstractViewHolder>() {

    /**
     * The selection is kept by the machine's id, so a recycled holder does not carry it over.
     */
    private var lastSelectedViewHolder: AutomatsNearbyViewHolder? = null
    private var selectedId: Int? = null
    private var onRetry: (() -> Unit)? = null

    private var items: List<AutomatsNearbyItem> = emptyList()

    val selectedItemId: Int? get() = selectedId

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            AutomatsNearbyItem.Loading.viewType -> LoadingViewHolder(parent)
            AutomatsNearbyItem.TYPE_RETRY -> RetryViewHolder(parent)
            AutomatsNearbyItem.TYPE_AUTOMAT -> AutomatsNearbyViewHolder(parent) { holder ->
                if (holder !== lastSelectedViewHolder) {
                    lastSelectedViewHolder?.resetSelection()
                    lastSelectedViewHolder = holder
                }
                // A holder without a model stores null, which no row id equals, so no row shows as
                // selected.
                selectedId = holder.model?.data?.id
            }

            else -> throw IllegalArgumentException("viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        when {
            getItemViewType(position) == AutomatsNearbyItem.Loading.viewType -> Unit

            holder is RetryViewHolder -> items[position].let { item ->
                if (item is AutomatsNearbyItem.Retry) holder.throwable = item.throwable
            }

            holder is AutomatsNearbyViewHolder -> items[position].let { item ->
                if (item is AutomatsNearbyItem.Automat) {
                    holder.model = item
                    // Every bind sets the check state explicitly, so a reused holder that showed
                    // another row's selection is cleared.
                    holder.resetSelection(item.data.id == selectedId)
                    if (item.data.id == selectedId) lastSelectedViewHolder = holder
                }
            }
        }
    }

    fun updateItems(model: List<AutomatsNearbyItem>) {
        // The diff is computed against the old list first; the list is then swapped before
        // dispatch so counts and binds triggered by the notifications read the new rows.
        val result = calculateDiff(this.items, model)

        this.items = model

        result.dispatchUpdatesTo(this)
    }
}
