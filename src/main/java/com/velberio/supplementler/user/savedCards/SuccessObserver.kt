/*
 * Handles a save result by showing a message on the fragment and going back on success, then
 * clearing the result.
 */
package com.velberio.supplementler.user.savedCards

class SuccessObserver(
    private val fragment: AddNewCardFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(success: Boolean) {
        if (success) {
            fragment.ShowCrouton("Kartınız başarılı bir şekilde kaydedilmiştir.", false)
            fragment.onBackButtonPressed()
        } else {

            fragment.ShowCrouton("Kart kaydedilirken bir hata oluştu. Lütfen daha sonra tekrar deneyiniz!", true)
        }
        // This runs after either outcome, so the state holds no result once it is handled.
        fragment.viewModel.setSuccess(null)
    }
}
