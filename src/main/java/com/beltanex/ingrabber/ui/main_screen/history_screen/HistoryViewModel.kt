package com.beltanex.ingrabber.ui.main_screen.history_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import dao.MediaDao
import entity.DownloadMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel(
    val mediaDao: MediaDao,
    val historyMediaLiveData: t_2<List<DownloadMedia>>
) : ViewModel() {

    suspend fun fetchHistoryMedia() {
        val mediaList: List<DownloadMedia> = mediaDao.getAll()
        // The query already ran in the caller's context. launch does not wait, so the main-thread
        // delivery happens after this function returns.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                historyMediaLiveData.i(mediaList)
            }
        }
    }
}
