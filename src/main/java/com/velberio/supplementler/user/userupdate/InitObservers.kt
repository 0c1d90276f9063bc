package com.velberio.supplementler.user.userupdate

// The observation steps InitObserversScope launches, one coroutine each. Each suspends while the
// view model's state is collected.

/** Fills the form from the loaded customer. */
internal suspend fun collectMobileUser(fragment: SiteUpdateUserFragment) =
    MobileUserFlowCollection(fragment).run()

/** Stores the customer an update returned. */
internal suspend fun collectUpdatedUser(fragment: SiteUpdateUserFragment) =
    UpdatedUserFlow(fragment.viewModel.state).collect(UserUpdateCollector(fragment))

/** Keeps a new token from a fresh guest session (after the account is removed). */
internal suspend fun collectGuestToken(fragment: SiteUpdateUserFragment) =
    MobileUserTokenSaveCollection(fragment).run()

/** Opens the e-mail OTP sheet when a code was sent. */
internal suspend fun collectOtpResponse(fragment: SiteUpdateUserFragment) =
    OtpResponseCollection(fragment).run()

/** Shows the loading dialog while a request runs. */
internal suspend fun collectLoading(fragment: SiteUpdateUserFragment) =
    fragment.observeLoading()

/** Shows each error in a dialog. */
internal suspend fun collectError(fragment: SiteUpdateUserFragment) =
    fragment.observeError()

/** Logs out once the account is removed. */
internal suspend fun collectAccountRemoved(fragment: SiteUpdateUserFragment) =
    fragment.observeAccountRemoved()
