/*
 * Swaps the fragment's background image to match the gender checked in the view model state.
 */
package com.velberio.supplementler.user.auth

import com.velberio.supplementler.R
import com.velberio.supplementler.user.auth.AuthViewModel.Gender
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GenderObserver(private val fragment: AuthFragment) {
    suspend fun observe() {
        // distinctUntilChanged sets the image only when the gender actually changes, not on every
        // state update.
        fragment.viewModel.state
            .map { it.checkedGender }
            .distinctUntilChanged()
            .collect { gender ->
                when (gender) {
                    // Only MAN and WOMAN change the image; any other value keeps the current one.
                    Gender.MAN -> fragment.binding.imgSuppBg.setImageResource(R.drawable.bg)
                    Gender.WOMAN -> fragment.binding.imgSuppBg.setImageResource(R.drawable.bg_woman)
                    else -> {

                    }
                }
            }
    }
}
