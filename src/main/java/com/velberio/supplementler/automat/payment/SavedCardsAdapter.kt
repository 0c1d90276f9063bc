/*
 * Renders a list of SavedCardsItem rows as loading, retry or card rows, choosing the holder from
 * each item's viewType. updateItems computes a diff from the current list to the new one, swaps
 * the list, then dispatches the changes. Selection lives in selectedId: while it is null, the
 * first card that gets bound becomes selected, and a tap reported by a card holder moves it to
 * that holder's card.
 */
package com.velberio.supplementler.automat.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velberio.supplementler.helpers.AbstractViewHolder
import com.velberio.supplementler.helpers.LoadingViewHolder
import com.velberio.supplementler.helpers.RetryViewHolder
import com.velberio.supplementler.helpers.calculateDiff

/**
 * Shows loading, retry or saved-card rows. At most one card is selected, tracked by its card id.
 */
class SavedCardsAdapter : RecyclerView.Adapter<AbstractViewHolder>() {

    private var items: List<SavedCardsItem> = listOf()
    /**
     * Kept so a tap can uncheck the previously selected row directly without rebinding it; it is
     * cleared when that holder is rebound to an unselected card.
     */
    private var lastSelectedViewHolder: SavedCardsViewHolder? = null
    /**
     * Tracked by card id rather than position, so the selection survives recycling and list
     * updates that keep the same card.
     */
    private var selectedId: Int? = null
    private var onRetry: (() -> Unit)? = null

    val selectedItemId: Int?
        get() = selectedId

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            SavedCardsItem.TYPE_LOADING -> LoadingViewHolder(parent)
            SavedCardsItem.TYPE_RETRY -> RetryViewHolder(parent)
            // The tapped holder has already checked its own radio, so this only unchecks the
            // previous one. Example: card 7 is selected and card 9 is tapped, so 7's holder is
            // unchecked and selectedId becomes 9.
            SavedCardsItem.TYPE_CARD -> SavedCardsViewHolder(parent) { holder ->
                if (holder == lastSelectedViewHolder) return@SavedCardsViewHolder
                lastSelectedViewHolder?.setSelection(false)
                lastSelectedViewHolder = holder
                selectedId = holder.model?.data?.id
            }
            else -> throw IllegalArgumentException("viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        val item = items[position]
        if (item is SavedCardsItem.Card && holder is SavedCardsViewHolder) {
            holder.model = item
            val id = holder.model?.data?.id
            // Auto-selection when nothing is selected yet; with cards 3 and 5 bound in that order,
            // 3 becomes selected and 5 stays unchecked.
            if (selectedId == null) selectedId = id
            val selected = id != null && id == selectedId
            holder.setSelection(selected)
            if (selected) {
                lastSelectedViewHolder = holder
            } else if (holder == lastSelectedViewHolder) {
                lastSelectedViewHolder = null
            }
        } else if (item is SavedCardsItem.Retry && holder is RetryViewHolder) {
            holder.throwable = item.throwable
        }
    }

    fun updateItems(model: List<SavedCardsItem>) {
        // The diff has to be computed against the old list before items is replaced, because
        // dispatching it assumes the adapter already holds the new list.
        val diff = calculateDiff(items, model)
        items = model
        diff.dispatchUpdatesTo(this)
    }
}
