package com.velberio.supplementler.user.savedCards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddNewCardFragmentObservers(private val fragment: AddNewCardFragment) {
    /**
     * Each observer gets its own coroutine, so one long collection never holds up the others.
     * invoke returns once all are launched, and they live as long as scope.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Observe the messages from the viewModel
        scope.launch {
            AddNewCardFragmentObserver1(fragment)
        }
        scope.launch {
            AddNewCardFragmentObserver2(fragment)
        }
        scope.launch {
            AddNewCardFragmentObserver3(fragment)
        }

        scope.launch {
            AddNewCardFragmentObserver4(fragment)
        }

        scope.launch {
            AddNewCardFragmentObserver5(fragment)
        }
        scope.launch {
            AddNewCardFragmentObserver6(fragment)
        }

        scope.launch {
            AddNewCardFragmentObserver7(fragment)
        }
        scope.launch {
            AddNewCardFragmentObserver8(fragment)
        }
        scope.launch {
            // collectLatest cancels a still-running action when a newer string arrives, so only
            // the latest content is acted on.
            NotNullMappedStateFlow(fragment.viewModel.state).collectLatest {
                AddNewCardFragmentObserver9Action(fragment, content = it)
            }
        }
        scope.launch {
            AddNewCardFragmentObserver10(fragment)
        }
        scope.launch {
            AddNewCardFragmentObserver11(fragment)
        }

        scope.launch {
            AddNewCardFragmentObserver12(fragment)
        }
    }
}
