package com.velberio.supplementler.user.userupdate

// The observation steps InitObserversScope launches, one coroutine each. Each suspends while the
// view model's state is collected.

/** Fills the form from the loaded customer. */
internal suspend fun InitObservers1(fragment: SiteUpdateUserFragment) =
    MobileUserFlowCollection(fragment).run()

/** Stores the customer an update returned. */
internal suspend fun InitObservers2(fragment: SiteUpdateUserFragment) =
    UpdatedUserFlow(fragment.viewModel.state).collect(UserUpdateCollector(fragment))

/** Keeps a new token from a fresh guest session (after the account is removed). */
internal suspend fun InitObservers3(fragment: SiteUpdateUserFragment) =
    MobileUserTokenSaveCollection(fragment).run()

/** Opens the e-mail OTP sheet when a code was sent. */
internal suspend fun InitObservers4(fragment: SiteUpdateUserFragment) =
    OtpResponseCollection(fragment).run()

/** Shows the loading dialog while a request runs. */
internal suspend fun InitObservers5(fragment: SiteUpdateUserFragment) =
    fragment.observeLoading()

/** Shows each error in a dialog. */
internal suspend fun InitObservers6(fragment: SiteUpdateUserFragment) =
    fragment.observeError()

/** Logs out once the account is removed. */
internal suspend fun InitObservers7(fragment: SiteUpdateUserFragment) =
    fragment.observeAccountRemoved()
