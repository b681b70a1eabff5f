/*
 * Plays internet radio streams from a list of stations through one MediaPlayer and mirrors each
 * state in a notification, running as both a bound and a started Android service. A client binds
 * through LocalBinder, registers a MediaPlayerClick listener and hands over the stations and index
 * with setPlaylist. Notification buttons come back as start commands whose action strings lead to
 * the same togglePlayback, playNextTrack and playPreviousTrack paths. togglePlayback resets the
 * player, loads the current station's URL asynchronously and shows a loading notification;
 * handlePrepared starts the audio, while stopPlayback and releaseIdlePlayer swap in a fresh player
 * after stopping or giving up. The shared flags isLoading, trackChanging and pausedByFocus decide
 * which notification appears, whether a new source is set and whether a regained audio focus
 * restarts playback.
 */
package com.midanor.samvat.radio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.midanor.samvat.CalendarApplication
import com.midanor.samvat.analytics.Analytics
import com.midanor.samvat.radio.data.JsonRadioData
import com.midanor.samvat.utills.Utility
import com.samvat.odiacalander.R

/**
 * The service is its own PlaybackControls and focus listener, so getControls returns this instance
 * and focus changes arrive in onAudioFocusChange.
 */
class MusicService : Service(), PlaybackControls, AudioManager.OnAudioFocusChangeListener {

    /**
     * Most callbacks are made with a safe call on listener, so they are skipped while no client
     * has registered or after onUnbind clears it.
     */
    interface MediaPlayerClick {
        fun onPlay()
        fun onPaused()
        fun onStopped()
        fun onRebound()
        fun onDestroyed()
        fun onPrepared()
        fun onPreviousTrack()
        fun onTrackChanging()
    }

    /**
     * Set to null by onDestroy; stopPlayback, releaseIdlePlayer and the cancel command put in a
     * fresh instance, so callers still null-check it.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set when a stream starts loading or the track moves, and cleared when it is prepared or the user
     * pauses. While set, stopPlayback shows the loading state rather than a plain play button.
     */
    private var trackChanging = false
    /**
     * Stays null until showNotification or startForegroundNotification looks it up, and the
     * teardown blocks elsewhere only run once it is set.
     */
    var notificationManager: NotificationManager? = null
        private set
    private var audioManager : AudioManager? = null
    private var audioFocusRequest : AudioFocusRequest? = null
    var listener: MediaPlayerClick?= null
    /**
     * Index into radioList of the current station; playNextTrack and playPreviousTrack keep it
     * inside 0..size-1, but setPlaylist and onRebind take it as given.
     */
    var position = 0
        private set
    /**
     * True only while a transient focus loss has stopped a playing stream, so that the next
     * AUDIOFOCUS_GAIN starts it again.
     */
    private var pausedByFocus = false
    /**
     * True from prepareAsync until prepare, error, stop or the idle give-up; togglePlayback sets
     * no new data source while it is true.
     */
    private var isLoadingFlag = false
    fun getControls(): PlaybackControls = this
    override fun next() {
        playNextTrack()
    }

    override fun playPause() {
        togglePlayback()
    }

    override fun previous() {
        playPreviousTrack()
    }

    var isLoading: Boolean
        get() = isLoadingFlag
        set(value) {
            isLoadingFlag = value
        }

    // playPauseIcon is a drawable id, used both for the custom play/pause image and for the "play" action icon.
    // 0 shows the loading state with a progress indicator instead of the play/pause button
    private fun showNotification(playPauseIcon:Int){

        // The same RemoteViews serve as the collapsed and expanded layouts, and the notification
        // is rebuilt from the current position on every call.
        val remoteViews = RemoteViews(application.packageName,R.layout.music_player_notification)

        remoteViews.setTextViewText(R.id.name,radioList[position].channel)
        remoteViews.setTextViewText(R.id.channel,radioList[position].frequency)
        remoteViews.setImageViewResource(R.id.ivPlayPause,playPauseIcon)
        // Arrows follow the bounds: with three stations, position 0 hides ivPrev and shows ivNext,
        // and position 2 does the reverse.
        if(position < radioList.size-1){
            remoteViews.setViewVisibility(R.id.ivNext,View.VISIBLE)
        }else{
            remoteViews.setViewVisibility(R.id.ivNext,View.INVISIBLE)
        }
        remoteViews.setImageViewResource(R.id.image, Utility.getDrawableResource(radioList[position].image_name))
        remoteViews.setTextViewText(R.id.channel,radioList[position].frequency)
        if(position > 0){
            remoteViews.setViewVisibility(R.id.ivPrev,View.VISIBLE)
        }else{
            remoteViews.setViewVisibility(R.id.ivPrev,View.INVISIBLE)
        }
        // All four service intents use request code 0; they remain separate PendingIntents because
        // their actions differ.
        val intent = Intent(this, RadioActivity::class.java)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val prevIntent = Intent(this, MusicService::class.java).setAction(prevAction)
        // FLAG_IMMUTABLE exists from API 23, so older versions pass only FLAG_UPDATE_CURRENT.
        val preIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getService(this, 0, prevIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(this, 0, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews.setOnClickPendingIntent(R.id.ivPrev, preIntent)

        val playIntent = Intent(this, MusicService::class.java).setAction(playAction)
        val playPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getService(this, 0, playIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(this, 0, playIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews.setOnClickPendingIntent(R.id.ivPlayPause, playPendingIntent)

        val nextIntent = Intent(this, MusicService::class.java).setAction(nextAction)
        val nextPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getService(this, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(this, 0, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        remoteViews.setOnClickPendingIntent(R.id.ivNext, nextPendingIntent)

        val cancelIntent = Intent(this, MusicService::class.java).setAction(cancelAction)
        remoteViews.setOnClickPendingIntent(R.id.ivCancel, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getService(this, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(this, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        })

        val notification:Notification
        // With icon 0 the play/pause image gives way to the progress view, and the action row
        // carries only previous and next.
        if(playPauseIcon == 0){
            remoteViews.setViewVisibility(R.id.ivPlayPause,View.GONE)
            remoteViews.setViewVisibility(R.id.progress,View.VISIBLE)
            notification = NotificationCompat.Builder(this,CalendarApplication.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_radio_24)
                .setContentTitle(radioList[position].channel)
                .setContentText(radioList[position].frequency)
                .addAction(R.drawable.ic_baseline_fast_rewind_24,"previous",preIntent)
                .setContent(remoteViews)
                .addAction(R.drawable.ic_baseline_fast_forward_24,"next",nextPendingIntent)
                .setCustomBigContentView(remoteViews)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build()
        }else{
            remoteViews.setViewVisibility(R.id.ivPlayPause,View.VISIBLE)
            remoteViews.setViewVisibility(R.id.progress,View.GONE)
            notification = NotificationCompat.Builder(this,CalendarApplication.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_baseline_radio_24)
                .setContentTitle(radioList[position].channel)
                .setContentText(radioList[position].frequency)
                .addAction(R.drawable.ic_baseline_fast_rewind_24,"previous",preIntent)
                .addAction(playPauseIcon,"play",playPendingIntent)
                .setContent(remoteViews)
                .addAction(R.drawable.ic_baseline_fast_forward_24,"next",nextPendingIntent)
                .setCustomBigContentView(remoteViews)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .build()
        }


        // The class-based getSystemService lookup needs API 23; older versions cast the result of
        // the string-based lookup.
        notificationManager = if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            getSystemService(NotificationManager::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        // On O and later the channels are created before posting and the service enters the
        // foreground under id 121; earlier versions only post id 1, the two ids onUnbind cancels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = applicationContext.resources.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_MIN
            val mChannel = NotificationChannel(CalendarApplication.CHANNEL_ID, name, importance)
            val mChannel2 = NotificationChannel("CHANNEL2", name, importance)
            notificationManager!!.createNotificationChannel(mChannel)
            notificationManager!!.createNotificationChannel(mChannel2)
            startForeground(121, notification)
        } else {
            notificationManager!!.notify(1, notification)
        }
    }

    /**
     * A transient loss stops a playing stream and marks it, and the next gain reloads it; other
     * focus changes, such as ducking, are ignored.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                if(pausedByFocus) {
                    // stopPlayback left a fresh, idle player, so togglePlayback takes its load
                    // branch and fetches the stream from its URL again.
                    togglePlayback()
                    pausedByFocus = false
                }
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // Pause playback
                mediaPlayer?.apply {
                    if (isPlaying) {
                        stopPlayback()
                        pausedByFocus = true
                    }
                }
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                // Another app keeps focus: the stream stops and a later gain does not resume it.
                pausedByFocus = false
                if (mediaPlayer?.isPlaying == true) stopPlayback()
            }
        }
    }

    /**
     * Clients reach the service object through LocalBinder.service and call its methods directly.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }
    fun setListenerOf(mediaPlayerClick: MediaPlayerClick){
        listener = mediaPlayerClick
    }
    /**
     * Audio focus is requested as soon as the service is created, before any station plays.
     */
    override fun onCreate() {
        mediaPlayer = MediaPlayer()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this)
                .build()
            audioManager?.requestAudioFocus(audioFocusRequest!!)
        } else {
            @Suppress("DEPRECATION")
            audioManager?.requestAudioFocus(this,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundNotification()
            }
        }
        // The placeholder puts the service in the foreground only briefly: the block below leaves
        // the foreground and cancels it at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification()
        }
        notificationManager?.apply {
            stopForeground(false)
            cancelAll()
        }
        super.onCreate()
    }

    override fun onDestroy() {
        pausedByFocus = false
        CalendarApplication.isMusicServiceRunning = false
        // abandonAudioFocusRequest needs API 26, which the greater-than-N_MR1 test matches.
        audioFocusRequest?.let {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                audioManager?.abandonAudioFocusRequest(it)
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            @Suppress("DEPRECATION")
            audioManager?.abandonAudioFocus(this)
        }

        Log.e("destroy","service")
        // stop is only valid while playing; reset and release run either way.
        mediaPlayer?.apply {
            if (isPlaying){
                stop()
            }
            // a stream still loading is dropped too, so that it cannot start after the teardown
            reset()
            release()
        }
        mediaPlayer = null
        isLoading = false
        listener?.onDestroyed()

        notificationManager?.apply {
            stopForeground(false)
            cancelAll()
        }
        super.onDestroy()
    }

    /**
     * Reads the stations from the "bundle" extra under "ARRAYLIST" and the index from "position"
     * (0 when absent), then tells the client without restarting playback.
     */
    override fun onRebind(intent: Intent) {
            /*
                receive the list of radios and the position of the radio being played when rebinding
             */
            val extra = intent.getBundleExtra("bundle")!!
            radioList = extra.getSerializable("ARRAYLIST") as List<JsonRadioData>
            position = intent.getIntExtra("position", 0)
            listener!!.onRebound()
            Log.e("rebind", "service")
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only a start without an action (a restart) swaps in the placeholder: the client's NEW_SONG and
        // the notification's commands keep the player notification, even when they change nothing.
        if (intent?.action == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundNotification()
            }
            notificationManager?.apply {
                stopForeground(false)
                cancelAll()
            }
        }
        // Every start command, including one with no action, marks the service as running for the
        // rest of the app.
        CalendarApplication.isMusicServiceRunning = true
        when(intent?.action){
            prevAction -> playPreviousTrack()
            nextAction -> playNextTrack()
            playAction -> togglePlayback()
            // NEW_SONG needs nothing beyond the running flag set above.
            newSongAction ->{

            }
            startActivityAction ->{
                val startActivityIntent = Intent(CalendarApplication.getAppContext(),RadioActivity::class.java)
                // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
                startActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                CalendarApplication.getAppContext().startActivity(startActivityIntent)
            }
            cancelAction ->{
                // Cancel runs the teardown in onDestroy at once (a bound client keeps the service alive)
                // and stops the service.
                tracker.logClick(R.id.ivCancel,"radio_notification_click")
                onDestroy()
                // a bound client may still start a station; the system's onDestroy releases this one
                mediaPlayer = MediaPlayer()
                stopSelf()
            }
        }
        // START_STICKY lets the system recreate the service and call this again with a null
        // intent, which takes the placeholder branch above.
        return START_STICKY
    }

    /**
     * When the client leaves while nothing plays, the player notification is removed; id 121 is
     * used on O and later and 1 before, matching showNotification.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        listener = null
        if(notificationManager!=null){
            if (mediaPlayer!=null && !mediaPlayer!!.isPlaying) {
                notificationManager!!.cancel(if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if(notificationManager != null){
                        121
                    } 
                    else{
                        1
                    }
                } else {
                    1
                })
            }
        }
        return super.onUnbind(intent)
    }

    private val binder: IBinder = LocalBinder()
    inner class LocalBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }
    /**
     * Used only to log the notification's cancel tap.
     */
    private val tracker = Analytics(this)
    /**
     * A bare notification under id 1221, a different id from the player notification's 121, lets
     * the service enter the foreground before any station is known.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun startForegroundNotification() {
        val notificationBuilder = NotificationCompat.Builder(this, CalendarApplication.CHANNEL_ID)
        val icon = R.drawable.ic_baseline_radio_24
        notificationBuilder.setSmallIcon(icon)
        notificationBuilder.setOnlyAlertOnce(true)
        val notification = notificationBuilder.build()
        notificationManager = getSystemService(NotificationManager::class.java)
        val name = applicationContext.resources.getString(R.string.app_name)
        val importance = NotificationManager.IMPORTANCE_MIN
        val mChannel = NotificationChannel(CalendarApplication.CHANNEL_ID, name, importance)
        val mChannel2 = NotificationChannel("CHANNEL2", name, importance)
        notificationManager!!.createNotificationChannel(mChannel)
        notificationManager!!.createNotificationChannel(mChannel2)
        startForeground(1221, notification)
    }

    /**
     * Empty until setPlaylist or onRebind supplies the stations.
     */
    private var radioList: List<JsonRadioData> = ArrayList()

    /**
     * For example, while station 2 plays, setPlaylist(5, list) stops it, leaves a fresh player,
     * and togglePlayback then loads list[5].
     */
    fun setPlaylist(position: Int, list: List<JsonRadioData>) {
        this.position = position
        radioList= list
        stopPlayback()
        togglePlayback()
    }
    /**
     * Runs on the main looper, so releaseIdlePlayer runs on the main thread.
     */
    private val idleHandler = Handler(Looper.getMainLooper())
    private val releaseIdle = Runnable { releaseIdlePlayer() }
    /**
     * Only acts if the stream is still loading when the timer fires; a prepared or stopped player
     * is left alone.
     */
    private fun releaseIdlePlayer(){
        if (isLoading) {
            mediaPlayer?.reset()
            mediaPlayer?.release()
            // togglePlayback sets the listeners again on the new player.
            mediaPlayer = MediaPlayer()
            isLoading = false
            listener?.onStopped()
            if (notificationManager != null) {
                notificationManager?.apply {
                    stopForeground(false)
                    cancelAll()
                }
            }
        }
    }
    /**
     * Called by the prepared listener set in togglePlayback: clears both loading flags, starts
     * audio and shows the pause icon.
     */
    private fun handlePrepared(player: MediaPlayer){
        isLoading = false
        trackChanging = false
        listener?.onPrepared()
        player.start()
        showNotification(R.drawable.ic_baseline_pause_24)
    }
    /**
     * Returning true marks the error as handled, so MediaPlayer does not go on to call a
     * completion listener.
     */
    private fun handleError(player: MediaPlayer,what: Int,extra: Int) : Boolean{
        listener?.onStopped()
        showNotification(R.drawable.ic_baseline_play_arrow_24)
        isLoading = false
        return true
    }
    /**
     * The branch follows isPlaying: a playing stream is stopped, and any other player, including
     * one still preparing, is reset and set up to load.
     */
    fun togglePlayback() {
        if(Utility.isOnline(this)){
            if (mediaPlayer != null && !mediaPlayer!!.isPlaying){
                listener?.onPlay()
                mediaPlayer!!.reset()
                // After reset the player is idle, the state in which attributes, listeners and a
                // data source may be set.
                mediaPlayer!!.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build())
                mediaPlayer!!.setOnPreparedListener { player ->
                     handlePrepared(player = player)
                 }
                // A source is only set when no load is pending and there is a station to load.
                if(!isLoading && radioList.isNotEmpty()){
                    mediaPlayer!!.setDataSource(radioList[position].url)
                    mediaPlayer!!.prepareAsync()
                    trackChanging = true
                    showNotification(0)
                    isLoading = true
                }
                // give up if the stream is still loading after a minute (a minute from this load, not
                // from an earlier one)
                idleHandler.removeCallbacks(releaseIdle)
                // 60000 ms is one minute; the earlier callback is removed first, so only the
                // newest load's timer counts.
                idleHandler.postDelayed(releaseIdle, 60000)
                mediaPlayer?.setOnErrorListener { player,what,extra-> handleError(player, what, extra) }

            }
            else{
                listener?.onPaused()
                trackChanging = false
                stopPlayback()

            }
        }
        else{
            // Offline; a client may not be bound (a tap in the notification).
            listener?.onStopped()
            showNotification(R.drawable.ic_baseline_play_arrow_24)
        }
        Log.e("player", "called")
    }
    /**
     * Moves only when online and not at the end: with three stations and position 2 nothing
     * happens.
     */
    fun playNextTrack() {
        if(Utility.isOnline(this)){
            if (position < radioList.size-1){
                listener?.onTrackChanging()
                trackChanging = true
                // trackChanging is set first so that stopPlayback shows the loading state instead
                // of a play button.
                stopPlayback()
                position++
                togglePlayback()
            }
        }

    }

    /**
     * Unlike playNextTrack this does not check the network; togglePlayback handles offline by
     * showing the play icon.
     */
    fun playPreviousTrack() {
            if(position >= 1){
                stopPlayback()
                position--
                trackChanging = true
                togglePlayback()
                listener?.onPreviousTrack()
            }
    }

    /**
     * Only a playing player is stopped and replaced; a player that is not playing is kept, and its
     * notification changes only when a track change is in progress.
     */
    fun stopPlayback(){
        // A load still pending is dropped as well: togglePlayback resets the player, and the next load
        // must not wait for it.
        isLoading = false
        if (mediaPlayer != null && mediaPlayer!!.isPlaying){
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            // After stop, reset and release, a fresh player replaces the old one, and togglePlayback
            // installs new listeners on it.
            mediaPlayer = MediaPlayer()
            showNotification(R.drawable.ic_baseline_play_arrow_24)
        }
        if(trackChanging){
            showNotification(0)
        }
    }
    /**
     * Action strings set on the notification's intents and matched in onStartCommand.
     */
    private val prevAction = "PREV"
    private val nextAction = "NEXT"
    private val playAction = "PLAY"
    private val startActivityAction = "START_ACT"
    private val newSongAction = "NEW_SONG"
    private val cancelAction = "CANCEL"
}
