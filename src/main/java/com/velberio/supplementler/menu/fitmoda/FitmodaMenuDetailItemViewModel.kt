/*
 * Turns a MenuPresenter's loading, error and filter results into one MenuDetailUIState flow.
 * getSports starts the presenter's request, and the presenter reports back through the callback
 * methods below, each of which updates the state.
 */
package com.velberio.supplementler.menu.fitmoda

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.menu.MenuPresenter
import com.velberio.supplementler.network.coreapi.ProductSpecification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FitmodaMenuDetailItemViewModel: ViewModel(), MenuPresenter.MenuCallback {
    private val presenter: MenuPresenter = MenuPresenter(this)

    /**
     * Only this class writes the state; observers read it through the read-only state view.
     */
    private val _state = MutableStateFlow(MenuDetailUIState())
    val state: StateFlow<MenuDetailUIState> = _state.asStateFlow()

    fun getSports() {
        presenter.getSports()
    }

    override fun onShowLoading() {
        // update applies the change to the current value atomically, so fields left unnamed keep
        // their values.
        _state.update {
            it.copy(loading = true)
        }
    }

    override fun onHideLoading() {
        _state.update {
            it.copy(loading = false)
        }
    }

    /**
     * An error also ends loading and keeps any earlier data.
     */
    override fun onError(error: SupError) {
        _state.update {
            it.copy(loading = false, error = error)
        }
    }

    override fun onGetFilters(specifications: List<ProductSpecification>) {
        _state.update {
            // Setting data also ends loading.
            it.copy(loading = false, data = specifications as ArrayList<ProductSpecification>)
        }
    }
}
