/*
 * Keeps the category menu state in a StateFlow for the UI and updates it from callbacks of a
 * MenuPresenter that it builds with itself as the callback. getCategories only asks the presenter
 * to fetch. The presenter then reports back through onShowLoading, onHideLoading, onError and
 * onGetCategories, and each of these copies the current state with new fields. Before categories
 * are published, each subcategory gets an icon picked by its id, and two local entries are added.
 */
package com.velberio.supplementler.menu.fitmoda

import androidx.lifecycle.ViewModel
import com.velberio.supplementler.R
import com.velberio.supplementler.base.SupError
import com.velberio.supplementler.menu.MenuPresenter
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FitmodaMenuViewModel : ViewModel(), MenuPresenter.MenuCategoriesCallback {

    private val _state = MutableStateFlow(MenuCategoriesUIState())
    val state: StateFlow<MenuCategoriesUIState> = _state.asStateFlow()

    /**
     * Passing this means the presenter's callbacks land in this view model's overrides.
     */
    private val presenter = MenuPresenter(this)

    fun getCategories() {
        presenter.getCategories()
    }

    override fun onShowLoading() {
        _state.update { it.copy(loading = true) }
    }

    override fun onHideLoading() {
        _state.update { it.copy(loading = false) }
    }

    override fun onError(error: SupError?) {
        _state.update { it.copy(loading = false, error = error) }
    }

    override fun onGetCategories(menuModels: ArrayList<MenuModel>?) {
        if (menuModels != null) {
            menuModels.forEach { menuModel ->
                // Known category ids get a fixed menu icon
                menuModel.subCategories.forEach { subCategory ->
                    subCategory.imageResId = when (subCategory.id_2) {
                        // Ids outside these six get null, which also clears any icon set before.
                        274 -> R.drawable.menu_fitness_equipments
                        281 -> R.drawable.menu_sport_accessory
                        286 -> R.drawable.menu_health
                        288 -> R.drawable.menu_gloves
                        303 -> R.drawable.menu_man
                        305 -> R.drawable.menu_women
                        else -> null
                    }
                }
                // Extra local entries for brands and sports
                menuModel.subCategories.add(
                    SubCategories(id_2 = -1, name = "Markalar", imageResId = R.drawable.menu_brands)
                )
                // These entries are appended on every call, so passing the same list objects in
                // twice would add them twice.
                menuModel.subCategories.add(
                    SubCategories(id_2 = -2, name = "Sporlar", imageResId = R.drawable.menu_sports)
                )
            }
        }

        // A null list is published as null, and loading is cleared in this same update.
        _state.update { it.copy(loading = false, categoryList = menuModels) }
    }
}
