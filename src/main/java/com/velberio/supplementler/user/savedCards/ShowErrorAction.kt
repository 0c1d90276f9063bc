package com.velberio.supplementler.user.savedCards

/**
 * Shows an error in a dialog, then clears it so it is not shown again.
 */
class ShowErrorAction(private val fragment: AddNewCardFragment) : suspend (String) -> Unit {

    override suspend fun invoke(error: String) {
        fragment.showAlertDialog(error)
        fragment.viewModel.onError(null)
    }
}
