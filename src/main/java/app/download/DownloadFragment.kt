/*
 * Takes a pasted or shared link, has the view model resolve it into a DownloadMedia, previews it,
 * and downloads the image or video with the Fetch client into shared storage. checkUrl validates
 * the text and calls viewModel.fetchURLData on the IO dispatcher. The view model's
 * downloadMediaLiveData then drives showResult or clearResults, and showResult keeps the item in
 * media. startDownload reads media, builds a Fetch Request aimed at a public folder path below
 * Android 10 or at a MediaStore URI from Android 10 on, enqueues it and registers this fragment as
 * listener. The listener callbacks update progress and buttons, and onCompleted saves
 * viewModel.currentMedia to the database.
 */
package app.download

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import com.beltanex.ingrabber.R
import com.beltanex.ingrabber.databinding.FragmentDownloadBinding
import com.beltanex.ingrabber.ui.main_screen.download_screen.DownloadViewModel
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.DownloadBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern
import model.DownloadMedia

/**
 * Serves as the Fetch listener for its own downloads and as the DownloadListener whose showError
 * and onFinished the download flow calls; ErrorConsumer receives this fragment when a request is
 * enqueued.
 */
class DownloadFragment : HiltFragment(), FetchListener, DownloadListener {
    lateinit var viewModel: DownloadViewModel
    lateinit var binding: FragmentDownloadBinding

    private val logTag = "DownloadFragment"

    /**
     * Preview currently shown: set by showResult, cleared by clearResults, and read by
     * startDownload, which does nothing while it is null.
     */
    var media: DownloadMedia? = null
    /**
     * Filled asynchronously by the load callback in startDownload and consumed, then cleared, by a
     * later startDownload.
     */
    var interstitialAd: InterstitialAd? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate<FragmentDownloadBinding>(
            inflater, R.layout.fragment_download, container, false
        )

        // Scoped to this fragment, so the view model and its fetch client survive view recreation
        // but not the fragment itself.
        viewModel = ViewModelProvider(this)[DownloadViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        val shareIntentExtras = activity?.intent?.extras
        // Missing extras and a missing key both give false, so only an explicit true in the
        // launching intent starts the clipboard path.
        val autoDownload: Boolean = (shareIntentExtras?.getBoolean("autodownload", false) ?: false)
        if (autoDownload) {
            try {
                //get text value from clipboard
                val clipboard: ClipboardManager =
                    binding.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the first clip item is used; an exception on this path lands in the catch
                // below and the screen stays idle.
                val item: ClipData.Item? = clipboard.primaryClip?.getItemAt(0)
                val clipBoardText: String = item?.text.toString()

                // set clipboard content to the input
                binding.urlInput.setText("$clipBoardText")

                // Runs the same validation and lookup as a manual check, so a shared link is
                // resolved without further input.
                checkUrl()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Each button gets its own ButtonClickListener bound to this fragment, told apart only by
        // the number passed.
        binding.pasteButton.setOnClickListener(ButtonClickListener(this, 1))

        binding.checkButton.setOnClickListener(ButtonClickListener(this, 0))
        binding.resetButton.setOnClickListener(ButtonClickListener(this, 2))
        binding.downloadButton.setOnClickListener(ButtonClickListener(this, 3))
        // Any emission ends the loading state; null wipes the previous preview instead of showing
        // one.
        viewModel.downloadMediaLiveData.observe(
            viewLifecycleOwner, Observer {
                binding.loadingBar.visibility = View.GONE
                if (it != null) {
                    showResult(it)
                } else {
                    clearResults()
                }
            })
        return binding.root
    }

    private fun clearResults() {
        // With media cleared, startDownload returns early until a new result arrives.
        media = null
        binding.posterImage.setImageDrawable(null)
        binding.mediaDesTxt.text = null
        binding.isPrivate.visibility = View.GONE
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {

    }

    /**
     * Reads viewModel.currentMedia, not the fragment's media field, so what is saved is whatever
     * the view model holds at completion.
     */
    override fun onCompleted(download: Download) {
        binding.statusText.text = getString(R.string.download_complete)
        //save data to db
        val mediaToSave: DownloadMedia? = viewModel.currentMedia
        // Below Android 10 the download went to a real file path, which is stored on the media; on
        // newer versions the MediaStore URI went to DownloadPathConsumer instead and nothing is
        // set here.
        if (mediaToSave != null && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            if (mediaToSave.isImage) {
                mediaToSave.imgLocalPath = download.file
            } else {
                mediaToSave.vidLocalPath = download.file
            }
        }

        // The database insert runs on the IO dispatcher inside the lifecycle scope, so it is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (mediaToSave != null) {
                    viewModel.mediaDao.insert(mediaToSave)
                }
            }
        }

        // Files written straight into a public folder are not in the gallery until scanned;
        // entries inserted through MediaStore on Android 10 and up are already indexed.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            //indexing file to media gallery
            val fileNew = File(download.file)
            val uri = Uri.fromFile(fileNew)
            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            intent.data = uri
            activity?.sendBroadcast(intent)
        }

        activity?.let { activity ->
            Snackbar.make(
                activity.findViewById(android.R.id.content), "Download Completed!",
                Snackbar.LENGTH_SHORT
            ).show()
        }

        // Re-enables the button that onStarted disabled and hides the progress area before
        // clearing the input.
        binding.downloadButton.isEnabled = true
        binding.downloadingLayout.visibility = View.GONE
        resetInput()
    }

    /**
     * Empties the link field and hides the preview; media itself is left as it was.
     */
    fun resetInput() {
        binding.urlInput.setText("")
        binding.resultView.visibility = View.GONE
    }


    /**
     * Called from the download flow's error paths, including startDownload when no request could
     * be built.
     */
    override fun showError(message: String) {
        binding.loadingBar.visibility = View.GONE
        activity?.let { activity ->
            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    fun checkUrl() {
        binding.loadingBar.visibility = View.VISIBLE
        val url = binding.urlInput.text.toString()


        val instagram = "https://www.instagram.com/"

        val pattern: Pattern =
            Pattern.compile(instagram)
        val matcher: Matcher = pattern.matcher(url)
        val isInstagramLink: Boolean = matcher.find()

        if (isInstagramLink) {
            println("Found value: " + matcher.group(0)) //get the matching value
        } else {
            println("NO MATCH")
        }

        if (isInstagramLink) {
            binding.downloadingLayout.visibility = View.GONE
            // The lookup result does not return here; it arrives through downloadMediaLiveData,
            // whose observer hides the loading bar.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    viewModel.fetchURLData(url)
                }
            }
        } else {
            // A rejected link never reaches the view model, so the loading bar shown above has to
            // be hidden here.
            binding.loadingBar.visibility = View.GONE
            activity?.let { activity ->
                Snackbar.make(activity.findViewById(android.R.id.content), "Not a valid URL!", Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }


    private fun showResult(selectedMedia: DownloadMedia) {
        media = selectedMedia
        binding.resultView.visibility = View.VISIBLE
        binding.downloadingLayout.visibility = View.GONE
        // Both kinds load imgUrl into the poster; for a video it serves as the preview image.
        if (selectedMedia.isImage) {
            binding.posterImage.load(selectedMedia.imgUrl)
            binding.isPrivate.visibility = View.GONE

        } else {
            binding.posterImage.load(selectedMedia.imgUrl)
            // A video with no videoUrl is flagged as private and gets the private status text.
            if (selectedMedia.videoUrl.isNullOrEmpty()) {
                binding.isPrivate.visibility = View.VISIBLE
                binding.statusText.text = getString(R.string.private_video)
            } else {
                binding.isPrivate.visibility = View.GONE
            }
        }
        binding.mediaDesTxt.text = selectedMedia.tags
    }

    /**
     * Starts loading an interstitial for a later call, shows any ad loaded earlier, then builds
     * and enqueues a Fetch request for media. The name is the current time in milliseconds plus an
     * extension: 1234 gives "1234.jpg" under Pictures/ingrabber or "1234.mp4" under
     * Movies/ingrabber.
     */
    fun startDownload() {

        val adRequest = AdRequest.Builder().build()
        val activityContext = binding.root.context
        InterstitialAd.load(activityContext, binding.root.context.resources.getString(R.string.ADMOB_INTERSTITIAL), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(logTag, adError.message)
                    interstitialAd = null

                }

                override fun onAdLoaded(loadedInterstitialAd: InterstitialAd) {
                    Log.d(logTag, "Ad was loaded.")
                    interstitialAd = loadedInterstitialAd

                }
            })


        // Returns before any request is built when nothing is previewed, though the ad load above
        // has already started.
        val selectedMedia = media ?: return

        interstitialAd?.show(requireActivity())
        // A shown ad is spent; the next download shows only an ad loaded after this one.
        interstitialAd = null

        // Shows the loading bar before enqueuing; onStarted later swaps it for the progress area
        // and disables the button.
        onFinished()

        val mediaUrl: String
        val mediaName: String
        mediaName = System.currentTimeMillis().toString()

        val request: Request?

        val relativeLocation: String
        val file: String

        // Stays an empty URI below Android 10 and becomes the MediaStore entry, possibly null, on
        // newer versions; it goes to DownloadPathConsumer together with the media.
        var path: Uri? = Uri.parse("")

        val contentValues = ContentValues()


        if (selectedMedia.isImage) {
            mediaUrl = selectedMedia.imgUrl
            file = "$mediaName.jpg"
            relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "ingrabber"

            // Below Android 10 the file is written straight into the public Pictures folder, whose
            // subfolder is created on first use.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                val directoryPath =
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ingrabber")

                if (!directoryPath.exists()) {
                    directoryPath.mkdirs()
                }
                val fileUrlString = "${directoryPath.absolutePath}/$file"

                request = Request(mediaUrl, fileUrlString)

            } else {
                // From Android 10 a MediaStore row is inserted first with name, type and relative
                // path, and its content URI string becomes the Fetch target.
                val contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, file)
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation)

                val uri = viewModel.contentResolver.insert(contentUri, contentValues)
                val fileUrlString: String?
                if (uri != null) {
                    fileUrlString = uri.toString()
                    request = Request(mediaUrl, fileUrlString)
                } else {
                    // A failed insert leaves request null, which is reported at the end of the
                    // method.
                    request = null
                }

                path = uri
            }

        } else {
            // Same two storage routes as for images, with the MP4 type and the Movies folder.
            mediaUrl = selectedMedia.videoUrl
            file = "$mediaName.mp4"
            relativeLocation = Environment.DIRECTORY_MOVIES + File.separator + "ingrabber"

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                val directoryPath =
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "ingrabber")

                if (!directoryPath.exists()) {
                    directoryPath.mkdirs()
                }
                val fileUrlString = "${directoryPath.absolutePath}/$file"

                request = Request(mediaUrl, fileUrlString)

            } else {
                val contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, file)
                contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, relativeLocation)

                val uri = viewModel.contentResolver.insert(contentUri, contentValues)
                val fileUrlString: String?
                if (uri != null) {
                    fileUrlString = uri.toString()
                    request = Request(mediaUrl, fileUrlString)
                } else {
                    request = null
                }

                path = uri
            }
        }

        if (request != null) {
            request.priority = Priority.HIGH //set download priority
            request.networkType = NetworkType.ALL //set to download on all network types
            viewModel.fetchClient.enqueue(
                request,
                DownloadPathConsumer(selectedMedia, path, viewModel),
                ErrorConsumer(this)
            )
            // Registered after enqueuing; this fragment then receives onStarted, onProgress,
            // onCompleted and the other callbacks below.
            viewModel.fetchClient.addListener(this)
        } else {
            showError("Request is null")
        }


    }

    // The fetch client outlives this view, so the listener that startDownload added goes with it.
    override fun onDestroyView() {
        viewModel.fetchClient.removeListener(this)
        super.onDestroyView()
    }

    /**
     * DownloadListener callback; startDownload calls it before building the request.
     */
    override fun onFinished() {
        binding.loadingBar.visibility = View.VISIBLE
        binding.downloadButton.isEnabled = true
    }

    /**
     * Registered as a property so registration happens while the fragment is constructed, which
     * the Activity Result API requires before the fragment reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    /**
     * A single denied entry in the result map is enough to show the toast once.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            var isGranted = true
            it.entries.forEach { entry ->
                if (!entry.value) {
                    isGranted = false
                    // Only skips to the next entry; the flag already holds the outcome.
                    return@forEach
                }
            }
            if (!isGranted) {
                requireActivity().runOnUiThread {
                    Toast.makeText(context, getString(R.string.need_approve_permission), Toast.LENGTH_SHORT).show()
                }
            }
        }


    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Swaps the loading bar for the progress area and blocks a second download until completion or
     * error.
     */
    override fun onStarted(download: Download, downloadBlocks: List<DownloadBlock>, totalBlocks: Int) {
        binding.loadingBar.visibility = View.GONE
        binding.downloadingLayout.visibility = View.VISIBLE
        activity?.let { activity ->
            Snackbar.make(activity.findViewById(android.R.id.content), "Download Started!", Snackbar.LENGTH_SHORT)
                .show()
        }
        binding.downloadButton.isEnabled = false
    }

    override fun onAdded(download: Download) {

    }

    /**
     * The message comes from error.throwable, not the throwable parameter; without a message only
     * the status text reports the error.
     */
    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        binding.loadingBar.visibility = View.GONE
        binding.statusText.text = getString(R.string.error)
        activity?.let { activity ->
            error.throwable?.localizedMessage?.let { message ->
                Snackbar.make(
                    activity.findViewById(android.R.id.content),
                    message,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
        binding.downloadButton.isEnabled = true
    }

    override fun onDownloadBlockUpdated(download: Download, downloadBlock: DownloadBlock, totalBlocks: Int) {
    }

    /**
     * Copies Fetch's progress value onto the bar at each update.
     */
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        binding.downloadProgress.progress = download.progress
    }

    override fun onPaused(download: Download) {
    }

    override fun onResumed(download: Download) {

    }

    override fun onRemoved(download: Download) {

    }

    override fun onDeleted(download: Download) {

    }

    /**
     * Only the loading bar is hidden; the progress area and button state stay as they were.
     */
    override fun onCancelled(download: Download) {
        binding.loadingBar.visibility = View.GONE
    }
}
