/*
 * Plays a translucent video on a GL surface above the window. The renderer creates a texture
 * surface on the GL thread and hands it over through setOutputSurface. The video starts only once
 * startVideo has been called and that surface has arrived, in either order, with play as the
 * single entry point. stopVideo and detaching release the player, and detaching also releases the
 * surface. View alpha is passed on to the renderer.
 */
package com.oplus.safecenter.stealth

import android.content.Context
import android.graphics.PixelFormat
import android.media.MediaPlayer
import android.net.Uri
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.Surface
import app.log2.SafeCenterLog
import stealth.window.AlphaVideoRenderer

/**
 * Plays the stealth-mode video through AlphaVideoRenderer, which keeps the right half of each
 * frame as the alpha of the left half. The view's alpha scales the video's alpha.
 */
class AlphaVideoGLSurfaceView(context: Context, attrs: AttributeSet?) :
    GLSurfaceView(context, attrs), AlphaVideoRenderer.SurfaceConsumer {
    interface OnVideoStartedListener {
        fun onVideoStarted()
    }

    private val renderer = AlphaVideoRenderer()
    private var listener: OnVideoStartedListener? = null
    private var surface: Surface? = null
    private var player: MediaPlayer? = null
    /**
     * Remembers a start request made before the surface exists, so the surface's arrival can start
     * the video.
     */
    private var playRequested = false

    init {
        setEGLContextClientVersion(2)
        // 8 bits per colour channel plus an alpha channel, which the translucent holder format
        // needs; 16-bit depth and no stencil.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        // Draws this surface above the window so the transparent parts show what lies below.
        setZOrderOnTop(true)
        renderer.setListener(this)
        setRenderer(renderer)
        // The renderer only marks new frames, so it draws continuously.
        renderMode = RENDERMODE_CONTINUOUSLY
    }

    fun setOnVideoStartedListener(listener: OnVideoStartedListener?) {
        this.listener = listener
    }

    /** Plays once the renderer has handed over its surface. */
    fun startVideo() {
        playRequested = true
        play()
    }

    fun stopVideo() {
        playRequested = false
        player?.release()
        player = null
    }

    /** Called on the GL thread once the renderer's texture exists. */
    override fun setOutputSurface(surface: Surface) {
        // Moves onto the UI thread, so surface and player are only touched there.
        post {
            this.surface = surface
            play()
        }
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        renderer.alpha = alpha
    }

    override fun onDetachedFromWindow() {
        stopVideo()
        // Released after stopVideo, so the player no longer renders into the surface.
        surface?.release()
        surface = null
        super.onDetachedFromWindow()
    }

    private fun play() {
        val out = surface
        // Returns unless a start was requested and the surface is ready. A live player also
        // returns, so a second call never starts a second video.
        if (!playRequested || out == null || player != null) {
            return
        }
        val mediaPlayer = MediaPlayer()
        // Set before the try, so a failure below lets stopVideo release this half-built player.
        player = mediaPlayer
        try {
            val video = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.stealth_mode_video)
            mediaPlayer.setDataSource(context, video)
            mediaPlayer.setSurface(out)
            // Starts only after async preparation, and the listener hears of it after start().
            mediaPlayer.setOnPreparedListener {
                it.start()
                listener?.onVideoStarted()
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            SafeCenterLog.logErrorThrowable("AlphaVideoGLSurfaceView", "play", e)
            stopVideo()
        }
    }
}
