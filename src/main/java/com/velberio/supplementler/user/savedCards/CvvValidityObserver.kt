/*
 * Collects a CvvValidityFlow over the view model state into a renderer bound to this fragment.
 */
package com.velberio.supplementler.user.savedCards

internal suspend fun AddNewCardFragment.observeCvvValidity() = CvvValidityFlow(viewModel.state)
    .collect(CvvValidityRenderer(fragment = this))
