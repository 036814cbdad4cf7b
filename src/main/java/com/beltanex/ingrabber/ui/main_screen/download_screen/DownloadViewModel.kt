/*
 * Turns a shared post link into a DownloadMedia record by scraping the page's Open Graph meta tags
 * and caption, then publishes it through downloadMediaLiveData. fetchURLData strips the query
 * string, asks mediaDao whether that URL is already stored, and fetches only a URL not found
 * there. Observers receive null both for a stored URL and for any failure while fetching or
 * parsing. The Jsoup request blocks, so the caller's coroutine context decides which thread does
 * the network work.
 */
package com.beltanex.ingrabber.ui.main_screen.download_screen

import android.content.ContentResolver
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tonyodev.fetch2.Fetch
import dao.MediaDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DownloadMedia
import org.jsoup.Jsoup
import util.TextFormatter

class DownloadViewModel(
    val mediaDao: MediaDao,
    val downloadMediaLiveData: MutableLiveData<DownloadMedia>,
    val fetchClient: Fetch,
    val contentResolver: ContentResolver
) :
    ViewModel() {

    var currentMedia: DownloadMedia? = null

    suspend fun fetchURLData(_url: String) {
        // drop the query part of the link
        val fetchUrl = if (_url.contains("?")) {
            _url.split("?")[0]
        } else {
            _url
        }
        // This local val shadows the currentMedia property, which the method leaves unchanged.
        val currentMedia = mediaDao.findByUrl(fetchUrl)
        if (currentMedia == null) {
            // Any exception thrown while connecting, selecting or cutting the caption is logged
            // and turns the result into null.
            val downloadMedia: DownloadMedia? = try {
                val document = Jsoup.connect(fetchUrl).get()
                val parsedJsonString = document.toString()

                val media = DownloadMedia()
                media.url = fetchUrl

                var fileThumbnailUrl = ""
                // A page with an og:video tag is treated as a video, otherwise as an image; when a
                // tag repeats, forEach leaves the content of the last one.
                val videoElements = document.select("meta[property=og:video]")
                if (videoElements.isEmpty()) {
                    document.select("meta[property=og:image]").forEach { element ->
                        fileThumbnailUrl = element.attr("content")
                    }
                    media.isImage = true
                } else {
                    var fileVideoUrl = ""
                    videoElements.forEach { element ->
                        fileVideoUrl = element.attr("content")
                    }
                    document.select("meta[property=og:image]").forEach { element ->
                        fileThumbnailUrl = element.attr("content")
                    }
                    media.isImage = false
                    media.videoUrl = fileVideoUrl
                }
                media.imgUrl = fileThumbnailUrl


                var fileTitle = ""

                // the caption text starts after the next quote behind the caption key; a page
                // without the key has no caption
                val captionKeyPosition = parsedJsonString.indexOf("edge_media_to_caption")
                if (captionKeyPosition >= 0) {
                    // The search for the opening quote starts a fixed 48 characters past the start
                    // of the key, and the caption runs up to the next quote after it.
                    val captionStartingPosition = parsedJsonString.indexOf(
                        "\"",
                        captionKeyPosition + 48
                    ) + 1
                    fileTitle = parsedJsonString.substring(
                        captionStartingPosition,
                        parsedJsonString.indexOf("\"", captionStartingPosition)
                    )
                }

                // A page without a caption passes an empty title here.
                media.tags = TextFormatter.format(fileTitle)

                media

            } catch (e: Exception) {
                e.localizedMessage?.let { Log.d("DebugDownloadViewModel", it) }
                null
            }
            // The launch is tied to viewModelScope, so nothing is posted once the ViewModel has
            // been cleared.
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    downloadMediaLiveData.postValue(downloadMedia)
                }
            }

        }else{
            // A URL already in the database posts null rather than the stored record.
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    downloadMediaLiveData.postValue(null)
                }
            }
        }

    }
}
