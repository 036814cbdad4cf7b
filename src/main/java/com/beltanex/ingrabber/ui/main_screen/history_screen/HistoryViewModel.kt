/*
 * Loads stored download history from the DAO and publishes it through a LiveData that the creator
 * supplies.
 */
package com.beltanex.ingrabber.ui.main_screen.history_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dao.MediaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DownloadMedia

class HistoryViewModel(
    val mediaDao: MediaDao,
    val historyMediaLiveData: MutableLiveData<List<DownloadMedia>>
) : ViewModel() {

    /**
     * The DAO query runs in the caller's context; only the LiveData update moves to the main
     * thread.
     */
    suspend fun fetchHistoryMedia() {
        val mediaList: List<DownloadMedia> = mediaDao.getAll()
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                historyMediaLiveData.setValue(mediaList)
            }
        }
    }
}
