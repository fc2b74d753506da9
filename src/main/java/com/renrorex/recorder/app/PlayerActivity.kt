/*
 * Plays a list of video files passed in a VideoFilesContainer, starting at its playId, and the
 * left and right arrows step through the list. For each video, loadVideo parses a subtitle list
 * from its path. While the activity is resumed, a single-thread scheduler posts updateInfo to the
 * UI thread once a second. updateInfo moves the seek bar and fills the date, speed, latitude,
 * longitude and altitude fields from the entry for the current second, or shows dashes when there
 * is none. onCreate only picks currentPath, and onResume loads and starts the video, restarts the
 * ticker and seeks back to savedPosition. onPause stops the ticker.
 */
package com.renrorex.recorder.app

import android.graphics.PixelFormat
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.MediaController
import android.widget.SeekBar
import android.os.Bundle
import com.renrorex.recorder.AppConstants
import com.renrorex.recorder.R
import com.renrorex.recorder.app.player.data.FileInfo
import com.renrorex.recorder.app.player.data.VideoFilesContainer
import com.renrorex.recorder.createDurationFormat
import com.renrorex.recorder.detectors.jsrt.SubtitleData
import com.renrorex.recorder.formatUnit
import com.renrorex.recorder.parseSubtitles
import com.renrorex.recorder.pro.PromoProActivity
import com.renrorex.util.Logger
import com.renrorex.util.PrefUtils
import com.renrorex.util.UnitType
import com.renrorex.ads.AdsHelper
import com.renrorex.analytics.EventSender
import kotlinx.android.synthetic.main.fragment_player_activity.*
import java.text.DecimalFormat
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.min

class PlayerActivity : PromoProActivity(), View.OnClickListener {

    /**
     * Replaced in each onResume and shut down in onPause; its task only posts work to the UI
     * thread.
     */
    private var progressExecutor: ScheduledExecutorService? = null
    /**
     * Entries for the loaded video; updateInfo indexes them by whole seconds of playback.
     */
    private var subtitles: List<SubtitleData>? = null
    /**
     * Playback position in milliseconds, taken on every tick; onResume seeks back to it, and
     * switching videos sets it to 0.
     */
    private var savedPosition: Int = 0
    private var videoFiles: List<FileInfo>? = null
    private var currentPath: String? = null
    /**
     * Index into videoFiles of the video shown; the arrow handlers keep it between 0 and size - 1.
     */
    private var currentIndex: Int = 0
    private var hasSubtitles: Boolean = false
    private val logTag = "PlayerActivity_"
    /**
     * Keeps up to two decimals for coordinates and altitude; integerFormat shows speed as a whole
     * number.
     */
    private val decimalFormat = DecimalFormat("###.##")
    private val integerFormat = DecimalFormat("###")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        setContentView(R.layout.fragment_player_activity)
        EventSender.showScreen("Video player")
        EventSender.reportStart(this)

        findViewById<ImageButton>(R.id.ivArrowLeft).setOnClickListener(this)
        findViewById<ImageButton>(R.id.ivArrowRight).setOnClickListener(this)

        // The cast throws if the extra is missing or of another type, so callers must put
        // EXTRA_VIDEO_CONTAINER.
        val videoContainer =
            intent.getSerializableExtra(AppConstants.EXTRA_VIDEO_CONTAINER) as VideoFilesContainer

        videoFiles = videoContainer.playList
        currentIndex = videoContainer.playId

        // playId must be a valid index into playList, or this lookup throws.
        videoFiles?.let {
            currentPath = it[currentIndex].file.absolutePath
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isProUnlocked) {
            AdsHelper.loadAd(this, R.id.adView, !isProUnlocked)
        }

        // Reloads and restarts the current video on each resume; the seek to savedPosition follows
        // below.
        loadVideo(currentPath)
        // Stops any executor left over, so only one refresh task runs.
        if (progressExecutor != null) {
            progressExecutor?.shutdownNow()
            progressExecutor = null
        }

        // refresh the subtitle info once a second, for every video: the previous/next arrows may
        // reach one with subtitles, and updateInfo shows dashes for one without
        progressExecutor = Executors.newSingleThreadScheduledExecutor()
        progressExecutor?.scheduleWithFixedDelay(
            {
                runOnUiThread { updateInfo() }
            },
            0,
            1,
            TimeUnit.SECONDS
        )

        // Zero means the video starts from its beginning, as after an arrow press.
        if (savedPosition > 0) {
            videoView.seekTo(savedPosition)
        }
    }

    private fun updateInfo() {

        // The seek bar follows playback; onProgressChanged ignores changes made by code.
        seekBar.progress = videoView.currentPosition
        if (hasSubtitles && subtitles != null) {
            savedPosition = videoView.currentPosition
            val duration = videoView.duration
            // Whole seconds, e.g. 12750 ms gives 12.
            val seconds = (savedPosition / 1000).toLong()

            Logger.log(logTag, "seconds = $seconds")

            // Clamped to the duration, so the label never passes the end.
            tvCurrentPos.text =
                    duration.toLong().createDurationFormat().format(
                        Date(min(savedPosition, duration)
                            .toLong())
                    )

            if (subtitles != null) {
                // one subtitle entry per second of video, clamped to the last one
                val index = (if (seconds >= (subtitles?.size ?: 0)) (subtitles?.size
                    ?: 0) - 1L else seconds).toInt()
                // With 30 entries, second 12 reads entry 12 and second 45 reads entry 29.
                val s = subtitles?.get(index)
                if (s != null && s.date != null) {
                    var speedCalc = s.speed
                    if (speedCalc?.contains(" ") == true) {
                        val speedVal = speedCalc.split(" ")
                        if (speedVal.size > 2) {
                            val speed = speedVal[0].toDouble()
                            // The unit comes from preferences, UnitType.DEFAULT_UNIT when unset,
                            // and is used both to convert and to label.
                            val speedUnit =
                                PrefUtils.getInt(application, getString(R.string.pref_key_geo_speed_unit), UnitType.DEFAULT_UNIT)
                            speedCalc = String.format(
                                "%s %s/h",
                                integerFormat.format(UnitType.convertSpeed(speed, speedUnit)),
                                speedUnit.formatUnit()
                            )
                        }
                    }

                    // A missing value leaves only the label text.
                    val lat =
                        if (s.latitude == null) "" else decimalFormat.format(
                            s.latitude?.toDouble()
                        )
                    val lon =
                        if (s.longitude == null) "" else decimalFormat.format(
                            s.longitude?.toDouble()
                        )
                    val alt =
                        if (s.altitude == null) "" else decimalFormat.format(
                            s.altitude?.toDouble()
                        )

                    // s.date was checked non-null above, so the !! holds.
                    showInfo(
                        s.date!!, getString(R.string.speed) + " " + speedCalc,
                        getString(R.string.latitude) + " " + lat,
                        getString(R.string.longitude) + " " + lon,
                        getString(R.string.altitude) + " " + alt
                    )
                }
            }
        } else {
            // The position is still saved for resume when no subtitles exist, and every field
            // shows dashes.
            savedPosition = videoView.currentPosition
            showInfo(
                "--", getString(R.string.speed) + "--",
                getString(R.string.latitude) + "--",
                getString(R.string.longitude) + "--",
                getString(R.string.altitude) + "--"
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // shutdown stops further ticks; onResume creates a fresh executor rather than reusing this
        // one.
        progressExecutor?.shutdown()
    }

    private fun loadVideo(videoPath: String?) {
        // onResume reloads currentPath, so it follows the video shown
        currentPath = videoPath
        // Null or empty results turn off the info panel through hasSubtitles.
        subtitles = videoPath.parseSubtitles()
        hasSubtitles = subtitles != null && subtitles!!.isNotEmpty()
        Logger.log(logTag, "Play video with subtitles = $hasSubtitles")
        videoView.setVideoURI(Uri.parse(videoPath))
        // A new controller and seek listener on each load replace the previous ones.
        val mediaController = MediaController(this)
        videoView.setMediaController(mediaController)
        videoView.start()

        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    videoView.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })

        // The seek bar's range is set in milliseconds only once the duration is known, so until
        // then max keeps its earlier value.
        videoView.setOnPreparedListener {
            val duration = videoView.duration
            findViewById<SeekBar>(R.id.seekBar).max = duration

            tvDuration.text =
                    duration.toLong().createDurationFormat().format(Date(duration.toLong()))
        }
    }

    /**
     * Left stops at index 0 and right at the last video; each step loads the new video from its
     * beginning.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivArrowLeft -> if (currentIndex >= 1) {
                currentIndex--
                Logger.log("PlayerAVR", "Size = ${videoFiles!!.size} Left playID - $currentIndex")
                // Reset so that a resume before the next tick does not seek the new video to the
                // old position.
                savedPosition = 0
                loadVideo(videoFiles!![currentIndex].file.absolutePath)
            }
            R.id.ivArrowRight -> if (currentIndex < videoFiles!!.size - 1) {
                currentIndex++
                Logger.log("PlayerAVR", "Size = ${videoFiles!!.size} Right playID = $currentIndex")
                savedPosition = 0
                loadVideo(videoFiles!![currentIndex].file.absolutePath)
            }
        }
    }

    fun showInfo(date: String, speed: String, lat: String, lon: String, alt: String) {

        tvDate.text = date
        tvDate.invalidate()
        tvSpeed.text = speed
        tvSpeed.invalidate()
        tvLatitude.text = lat
        tvLongitude.text = lon
        tvAltitude.text = alt
    }

    /**
     * Pairs with reportStart in onCreate.
     */
    override fun onDestroy() {
        EventSender.reportStop(this)
        super.onDestroy()
    }
}
