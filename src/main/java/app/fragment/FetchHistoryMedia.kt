/*
 * Runs the view model's history media fetch on the IO dispatcher and suspends until it finishes.
 */
package app.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HistoryFragment.fetchHistoryMedia() {
    withContext(Dispatchers.IO) {
        viewModel.fetchHistoryMedia()
    }
}
