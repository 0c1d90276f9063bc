package com.velberio.supplementler.user.auth

import kotlinx.coroutines.flow.FlowCollector

// Forwards the error message of each auth state to the downstream collector.
internal class ErrorMessageMapCollector<T>(private val collector: FlowCollector<String?>) : FlowCollector<T> {
    /**
     * Every value must be a non-null AuthState, or this cast throws.
     */
    override suspend fun emit(value: T) = collector.emit((value as AuthViewModel.AuthState).errorMessage)
}
