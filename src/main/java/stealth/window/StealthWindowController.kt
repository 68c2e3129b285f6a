/*
 * Shows a full-screen overlay that plays a video with animated title, description and permission
 * icons when stealth mode is switched on or off, then takes the overlay down again.
 * showStealthWindow is the entry point: it arms a 20-second timer to stop watching the
 * folding-mode setting, and it either fades out a window that is still attached (which then shows
 * a new one) or shows one at once, and it queues a delayed mode-change broadcast. showWindow picks
 * the enter or exit layout from the current stealth-mode setting, adds it, and starts the matching
 * timeline once the video reports that it has started. The enter and exit timelines, the 6 s or 4
 * s fallback message and a folding-mode change each lead to removeWindow. All of this runs on the
 * main looper and shares rootView, the three animator fields, screenOn and screenWasOff.
 */
package stealth.window

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.PathInterpolator
import android.view.inspector.WindowInspector
import android.widget.TextView

import com.garberex.appcompat.animation.COUIEaseInterpolator
import com.garberex.appcompat.animation.COUIMoveEaseInterpolator
import com.oplus.anim.EffectiveAnimationView
import com.oplus.safecenter.stealth.AlphaVideoGLSurfaceView
import com.oplus.safecenter.stealth.R

import app.log2.SafeCenterLog

@SuppressLint("WrongConstant")
class StealthWindowController(private var context: Context) {
    /**
     * Root of the attached overlay, or null when none is shown; removeWindow clears it only after
     * the window manager has removed the view.
     */
    private var rootView: ViewGroup? = null
    /**
     * Stealth-mode setting as read at the last showWindow; it picks the layout, the timeline and
     * both delays.
     */
    private var stealthMode = false
    /**
     * Enter or exit timeline of the current window; dismissWindowAnimation and removeWindow cancel
     * it.
     */
    private var currentAnimator: AnimatorSet? = null
    /**
     * Fade-out that plays before a window is replaced; while it runs, further dismiss requests are
     * ignored.
     */
    private var dismissAnimator: AnimatorSet? = null
    /**
     * Background fade-in, set only when the screen was on at show time.
     */
    private var backgroundAnimator: Animator? = null
    /**
     * Non-null exactly while an observer is registered, so it is registered at most once.
     */
    private var foldingObserver: FoldingModeObserver? = null
    private var screenOn = false
    /**
     * True when the screen was off at the first show of a request. The enter timeline also sets it
     * when its video starts to fade, and showWindow(false) keeps it. It decides whether the screen
     * is put back to sleep and whether the exit background ends at 0.8 or 0.
     */
    private var screenWasOff = false

    // 100: force remove the window, 101: stop observing the folding mode, 102: broadcast the mode change
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                100 -> {
                    SafeCenterLog.logErrorTagged(TAG, "force remove window")
                    removeWindow()
                }
                101 -> unregisterFoldingObserver(context)
                102 -> sendModeBroadcast(context)
                else -> {
                }
            }
        }
    }

    private var windowManager: WindowManager? =
        context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

    /**
     * One params object is reused for every window; showWindow rewrites orientation and flags
     * before each addView, so a FLAG_TURN_SCREEN_ON added for one window does not carry over to
     * the next.
     */
    private var layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_DRAG
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTitle("StealthSecurityModeView")
        accessibilityTitle = getTitle()
        windowAnimations = -1
        // Lets the overlay be shown whichever user is in the foreground.
        privateFlags = WindowManager.LayoutParams.SYSTEM_FLAG_SHOW_FOR_ALL_USERS
        flags = getWindowFlags()
        format = PixelFormat.TRANSLUCENT
    }

    private var powerManager: PowerManager? =
        context.applicationContext.getSystemService(Context.POWER_SERVICE) as? PowerManager

    companion object Factory {
        private const val TAG = "StealthSecurityModeWindowController"

        private var instance: StealthWindowController? = null

        /**
         * Lazily creates one controller per process; the context from the first call is kept, and
         * contexts passed later are ignored.
         */
        @Synchronized
        fun getInstance(context: Context): StealthWindowController {
            if (instance == null) {
                instance = StealthWindowController(context)
            }
            return instance!!
        }
    }

    /** Listener that detaches itself from the animator once it ends or is cancelled. */
    interface StealthAnimatorListener : Animator.AnimatorListener {
        /**
         * Dropping all listeners on cancel or end means that each listener fires its end work at
         * most once per run, even if the animator is reused.
         */
        override fun onAnimationCancel(animation: Animator?) {
            animation?.removeAllListeners()
        }

        override fun onAnimationEnd(animation: Animator?) {
            animation?.removeAllListeners()
        }

        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
    }

    /**
     * Attached to the camera fade in the enter timeline, so all three icon animations begin
     * together at 1250 ms.
     */
    private class PermissionStartListener(
        private val camera: EffectiveAnimationView,
        private val micro: EffectiveAnimationView,
        private val location: EffectiveAnimationView
    ) : StealthAnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            SafeCenterLog.logDebug(TAG, "effective--onAnimationStart")
            camera.playAnimation()
            micro.playAnimation()
            location.playAnimation()
        }
    }

    /**
     * Attached to the 10 ms pulse in the exit timeline, so the icon animations begin at 650 ms.
     */
    private class PermissionPulseListener(
        private val camera: EffectiveAnimationView,
        private val micro: EffectiveAnimationView,
        private val location: EffectiveAnimationView
    ) : StealthAnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            SafeCenterLog.logDebug(TAG, "effective--onAnimationStart")
            camera.playAnimation()
            micro.playAnimation()
            location.playAnimation()
        }
    }

    /**
     * Watches the global folding-mode setting; it is registered by showStealthWindow and
     * unregistered by message 101.
     */
    private inner class FoldingModeObserver : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            SafeCenterLog.logDebug(TAG, "folding mode change")
            // A pending mode broadcast is sent at once when the folding mode changes, and the
            // window is removed.
            if (handler.hasMessages(102)) {
                handler.removeMessages(102)
                sendModeBroadcast(context)
            }
            removeWindow()
        }
    }

    /**
     * Hides the text and icons when the enter timeline starts, so they stay invisible until the
     * 500 ms fade-in. When the timeline ends, near 4750 ms, the window is removed.
     */
    private class EnterAnimationListener(
        private val permissionGroup: View,
        private val title: TextView,
        private val desc: TextView,
        private val controller: StealthWindowController
    ) : StealthAnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            super.onAnimationStart(animation)
            permissionGroup.alpha = 0.0f
            title.alpha = 0.0f
            desc.alpha = 0.0f
        }

        override fun onAnimationEnd(animation: Animator?) {
            SafeCenterLog.logDebug(TAG, "enter:onAnimationEnd")
            super.onAnimationEnd(animation)
            controller.removeWindow()
        }
    }

    /**
     * Hides title, icons and video at the start of the exit timeline, before their 200 ms fade-in.
     * It removes the window when the timeline ends, near 2133 ms.
     */
    private class ExitAnimationListener(
        private val permissionGroup: View,
        private val title: TextView,
        private val video: AlphaVideoGLSurfaceView,
        private val controller: StealthWindowController
    ) : StealthAnimatorListener {
        override fun onAnimationStart(animation: Animator?) {
            SafeCenterLog.logDebug(TAG, "exit--onAnimationStart")
            permissionGroup.alpha = 0.0f
            title.alpha = 0.0f
            video.alpha = 0.0f
        }

        override fun onAnimationEnd(animation: Animator?) {
            SafeCenterLog.logDebug(TAG, "exit--onAnimationEnd")
            super.onAnimationEnd(animation)
            controller.removeWindow()
        }
    }

    private fun makeTitleBold(textView: TextView) {
        textView.paint.isFakeBoldText = true
        StealthModeUtils.adjustTitleStyle(textView)
    }

    /**
     * Reports the screen as off when no power manager was obtained.
     */
    private fun isScreenOn(): Boolean {
        val manager = powerManager
        return manager != null && manager.isInteractive
    }

    /**
     * Puts the device to sleep only when screenWasOff is set, so a screen that was on when the
     * request came stays on after the exit timeline.
     */
    private fun sleepScreen() {
        if (screenWasOff) {
            SafeCenterLog.logDebug(TAG, "notifyTurnOffScreen")
            powerManager?.goToSleep(SystemClock.uptimeMillis())
        }
    }

    /**
     * Reuses an existing registration, so repeated calls within the 20-second window add no
     * further observers.
     */
    private fun registerFoldingObserver(context: Context) {
        if (foldingObserver == null) {
            val observer = FoldingModeObserver()
            foldingObserver = observer
            val uriFor = Settings.Global.getUriFor("oplus_system_folding_mode")
            context.contentResolver.registerContentObserver(uriFor, false, observer)
        }
    }

    /**
     * The intent is limited to one package, sent at foreground priority, and reaches that package
     * even when it is stopped.
     */
    private fun sendModeBroadcast(context: Context) {
        val intent = Intent("oplus.intent.action.STEALTH_SECURITY_MODE_CHANGED")
        intent.setPackage("com.oplus.exsystemservice")
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND or Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        context.sendBroadcast(intent)
    }

    @SuppressLint("WrongConstant")
    private fun showWindow(firstLaunch: Boolean) {
        // Removes any previous overlay first, so that at most one window is attached.
        removeWindow()
        stealthMode = StealthModeUtils.isStealthModeEnabled(context.applicationContext)
        val screenOn = isScreenOn()
        this.screenOn = screenOn
        // Only a fresh request records whether the screen was off; a re-show after a dismiss keeps
        // the earlier value.
        if (firstLaunch) {
            screenWasOff = !screenOn
        }
        SafeCenterLog.logInfo(TAG, "showWindow: stealth mode: " + stealthMode + " isScreenOn:" + this.screenOn)
        val stealth = stealthMode
        // Example: turning stealth mode off while the screen is on and was on at the request shows
        // no window, and only the broadcast is sent.
        if (!stealth && this.screenOn && !screenWasOff) {
            return
        }
        rootView = inflateWindowView(stealth)
        val alphaVideoGLSurfaceView: AlphaVideoGLSurfaceView? = rootView?.findViewById(R.id.videoView)
        // Orientation and flags are computed again for each window, so a rotation change or a flag
        // added for a previous window does not leak in.
        layoutParams.screenOrientation = getScreenOrientation()
        layoutParams.flags = getWindowFlags()
        windowManager?.addView(rootView, layoutParams)
        // With the screen off, the layout update posted after attach adds FLAG_TURN_SCREEN_ON so
        // that the new window wakes the display.
        if (!this.screenOn) {
            rootView?.post { onViewPosted() }
        } else {
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        }
        // Both timelines start only when the video reports it has started, so the text and icons
        // follow the video's own start.
        alphaVideoGLSurfaceView?.setOnVideoStartedListener(object : AlphaVideoGLSurfaceView.OnVideoStartedListener {
            override fun onVideoStarted() {
                SafeCenterLog.logDebug(TAG, "onVideoStarted")
                val group = rootView
                if (group != null) {
                    // The field is read when the video starts, not when the window is added.
                    if (stealthMode) {
                        startEnterAnimation(group)
                    } else {
                        startExitAnimation(group)
                    }
                }
            }
        })
        alphaVideoGLSurfaceView?.startVideo()
        // Fallback removal after 6000 ms for enter and 4000 ms for exit; removeWindow drops this
        // message once it runs.
        handler.sendEmptyMessageDelayed(100, getAutoHideDelay(stealthMode))
        val group = rootView
        if (group != null) {
            val background: View = group.findViewById(R.id.background)
            // When the display was off there is no fade-in, and the background is opaque from the
            // start.
            if (!this.screenOn) {
                background.alpha = 1.0f
            } else {
                val animator = createBackgroundFade(background, stealthMode)
                backgroundAnimator = animator
                animator.start()
            }
        }
    }

    private fun onViewPosted() {
        SafeCenterLog.logDebug(TAG, "onView post")
        refreshWindowLayout()
    }

    /**
     * Enter timeline, all measured from its start. The text fades in from 500 to 1500 ms, and the
     * text scales up from 0 to 2017 ms. The icons dim to 0.3 at 1250, 1534 and 1934 ms, each over
     * 200 ms. Text and video fade out from 4000 to 4500 ms, and the background falls to 0.8 from
     * 4250 to 4750 ms.
     */
    private fun startEnterAnimation(container: ViewGroup) {
        SafeCenterLog.logDebug(TAG, "startEnterStealthModeAnim")
        val backgroundView: View = container.findViewById(R.id.background)
        val videoView: AlphaVideoGLSurfaceView = container.findViewById(R.id.videoView)
        val titleView: TextView = container.findViewById(R.id.title)
        val descView: TextView = container.findViewById(R.id.desc)
        val permissionGroup: View = container.findViewById(R.id.anim_permission_group)
        val cameraAnim: EffectiveAnimationView = container.findViewById(R.id.permission_camera)
        val microAnim: EffectiveAnimationView = container.findViewById(R.id.permission_micro)
        val locationAnim: EffectiveAnimationView = container.findViewById(R.id.permission_location)
        makeTitleBold(titleView)
        val textAnimSet = AnimatorSet()
        // Duration and interpolator set on a set apply to every child, so the three fades each
        // take 1000 ms.
        textAnimSet.duration = 1000L
        textAnimSet.interpolator = COUIEaseInterpolator()
        textAnimSet.playTogether(
            ObjectAnimator.ofFloat(titleView, "alpha", 0.0f, 1.0f),
            ObjectAnimator.ofFloat(descView, "alpha", 0.0f, 1.0f),
            ObjectAnimator.ofFloat(permissionGroup, "alpha", 0.0f, 1.0f)
        )
        textAnimSet.startDelay = 500L
        // One curve is shared by the three icon dims; the second and third carry no listener.
        val micInterpolator = PathInterpolator(0.29f, 0.0f, 0.65f, 0.53f)
        val camFade = ObjectAnimator.ofFloat(cameraAnim, "alpha", 1.0f, 0.3f)
        camFade.duration = 200L
        camFade.startDelay = 1250L
        camFade.interpolator = micInterpolator
        camFade.addListener(PermissionStartListener(cameraAnim, microAnim, locationAnim))
        val micFade = ObjectAnimator.ofFloat(microAnim, "alpha", 1.0f, 0.3f)
        micFade.duration = 200L
        micFade.startDelay = 1534L
        micFade.interpolator = micInterpolator
        val locFade = ObjectAnimator.ofFloat(locationAnim, "alpha", 1.0f, 0.3f)
        locFade.duration = 200L
        locFade.startDelay = 1934L
        locFade.interpolator = micInterpolator
        // This set only scales the text and icons up to full size; the fade-in is done by
        // textAnimSet.
        val textExitSet = createTitleEnterAnimation(titleView, descView, permissionGroup)
        val videoExitSet = createVideoExitAnimation(titleView, descView, permissionGroup, videoView)
        val bgDismiss = createBackgroundDismiss(backgroundView)
        val mainSet = AnimatorSet()
        // Every child runs from the same start and keeps its own delay, so the set ends when its
        // last child does, which is the background dim at 4750 ms.
        mainSet.playTogether(textExitSet, textAnimSet, camFade, micFade, locFade, videoExitSet, bgDismiss)
        mainSet.addListener(EnterAnimationListener(permissionGroup, titleView, descView, this))
        mainSet.start()
        currentAnimator = mainSet
    }

    /**
     * Exit timeline, all measured from its start. The video, title and icons fade in from 200 to
     * 500 ms, and the icon animations start at 650 ms. The icons brighten from 0.3 from 817 to
     * 1017 ms. From 1533 to 1933 ms everything shrinks to 0.92 and fades out, and the background
     * fades from 1733 to 2133 ms.
     */
    private fun startExitAnimation(container: ViewGroup) {
        SafeCenterLog.logDebug(TAG, "startExitStealthModeAnim")
        val backgroundView: View = container.findViewById(R.id.background)
        val videoGl: AlphaVideoGLSurfaceView = container.findViewById(R.id.videoView)
        val textView: TextView = container.findViewById(R.id.title)
        val permissionGroup: View = container.findViewById(R.id.anim_permission_group)
        // The video is hidden before the window is drawn, so it appears only through the fade-in.
        videoGl.alpha = 0.0f
        makeTitleBold(textView)
        val videoFadeIn = AnimatorSet()
        videoFadeIn.duration = 300L
        videoFadeIn.interpolator = COUIEaseInterpolator()
        videoFadeIn.playTogether(
            ObjectAnimator.ofFloat(videoGl, "alpha", 0.0f, 1.0f),
            ObjectAnimator.ofFloat(textView, "alpha", 0.0f, 1.0f),
            ObjectAnimator.ofFloat(permissionGroup, "alpha", 0.0f, 1.0f)
        )
        videoFadeIn.startDelay = 200L
        val camera: EffectiveAnimationView = container.findViewById(R.id.permission_camera)
        val micro: EffectiveAnimationView = container.findViewById(R.id.permission_micro)
        val location: EffectiveAnimationView = container.findViewById(R.id.permission_location)
        val exitSet = AnimatorSet()
        exitSet.duration = 400L
        exitSet.interpolator = COUIEaseInterpolator()
        val videoFadeOut = ObjectAnimator.ofFloat(videoGl, "alpha", 1.0f, 0.0f)
        // Putting the screen to sleep is tied to the moment the video starts to fade out, at 1533
        // ms.
        videoFadeOut.addListener(object : StealthAnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                sleepScreen()
            }
        })
        exitSet.playTogether(
            ObjectAnimator.ofFloat(textView, "scaleX", 1.0f, 0.92f),
            ObjectAnimator.ofFloat(textView, "scaleY", 1.0f, 0.92f),
            ObjectAnimator.ofFloat(permissionGroup, "scaleX", 1.0f, 0.92f),
            ObjectAnimator.ofFloat(permissionGroup, "scaleY", 1.0f, 0.92f),
            ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 0.0f),
            ObjectAnimator.ofFloat(permissionGroup, "alpha", 1.0f, 0.0f),
            videoFadeOut
        )
        exitSet.startDelay = 1533L
        // The background ends at 0.8 when the screen was off at the request, and at 0 otherwise.
        val bgFade = ObjectAnimator.ofFloat(backgroundView, "alpha", 1.0f, getDismissAlpha())
        bgFade.duration = 400L
        bgFade.interpolator = COUIEaseInterpolator()
        bgFade.startDelay = 1733L
        val macroSet = AnimatorSet()
        macroSet.playTogether(
            videoFadeIn,
            createPermissionPulse(camera, micro, location),
            createPermissionFadeIn(camera, micro, location),
            exitSet,
            bgFade
        )
        macroSet.addListener(ExitAnimationListener(permissionGroup, textView, videoGl, this))
        macroSet.start()
        currentAnimator = macroSet
    }

    /**
     * Does nothing when no observer is registered; clearing the field lets a later request
     * register again.
     */
    private fun unregisterFoldingObserver(context: Context) {
        val observer = foldingObserver
        if (observer != null) {
            context.contentResolver.unregisterContentObserver(observer)
            foldingObserver = null
        }
    }

    /**
     * Used only for a window shown while the screen was off. An IllegalArgumentException from the
     * window manager is logged and not rethrown.
     */
    private fun refreshWindowLayout() {
        try {
            val params = layoutParams
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            val viewGroup = rootView
            if (viewGroup != null) {
                windowManager?.updateViewLayout(viewGroup, params)
            }
        } catch (e: IllegalArgumentException) {
            SafeCenterLog.logErrorTagged(TAG, "updateViewLayout error:" + e.message)
        }
    }

    /**
     * Replaces an attached window with a fade-out; when it ends, showWindow(false) shows the new
     * one.
     */
    private fun dismissWindowAnimation(v: ViewGroup) {
        // The running timeline is cancelled before the check below, even when this call then
        // returns early.
        currentAnimator?.cancel()
        if (dismissAnimator?.isRunning == true) {
            SafeCenterLog.logErrorTagged(TAG, "dismiss anim isRunning")
            return
        }
        dismissAnimator?.cancel()
        val background: View = v.findViewById(R.id.background)
        val videoGl: AlphaVideoGLSurfaceView = v.findViewById(R.id.videoView)
        val title: TextView = v.findViewById(R.id.title)
        // The description is nullable because only the enter layout is read for it here;
        // findViewById returns null when the view is absent.
        val desc: TextView? = v.findViewById(R.id.desc)
        val permissionGroup: View = v.findViewById(R.id.anim_permission_group)
        // The listener is removed before stopping the video, so the old view cannot start a
        // timeline afterwards.
        videoGl.setOnVideoStartedListener(null)
        videoGl.stopVideo()
        val dismissSet = AnimatorSet()
        dismissSet.duration = 300L
        dismissSet.interpolator = COUIMoveEaseInterpolator()
        // Each fade starts from the view's current alpha, so the fade-out continues from wherever
        // the cancelled timeline left off.
        val builder = dismissSet.play(ObjectAnimator.ofFloat(background, "alpha", background.alpha, 0.0f))
        builder.with(ObjectAnimator.ofFloat(videoGl, "alpha", videoGl.alpha, 0.0f))
            .with(ObjectAnimator.ofFloat(title, "alpha", title.alpha, 0.0f))
            .with(ObjectAnimator.ofFloat(permissionGroup, "alpha", permissionGroup.alpha, 0.0f))
        if (desc != null) {
            builder.with(ObjectAnimator.ofFloat(desc, "alpha", desc.alpha, 0.0f))
        }
        dismissSet.addListener(object : StealthAnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                SafeCenterLog.logDebug(TAG, "dismissAnimation-onAnimationEnd")
                super.onAnimationEnd(animation)
                // The new window reuses the screenWasOff value from the original request.
                showWindow(false)
            }
        })
        dismissSet.start()
        dismissAnimator = dismissSet
    }

    /**
     * The fade-in takes 300 ms in stealth mode and 350 ms otherwise, the same as the broadcast
     * delay.
     */
    private fun createBackgroundFade(background: View, stealth: Boolean): ObjectAnimator {
        val bgFade = ObjectAnimator.ofFloat(background, "alpha", 0.0f, 1.0f)
        bgFade.duration = getAnimDuration(stealth)
        bgFade.interpolator = COUIEaseInterpolator()
        return bgFade
    }

    private fun getDismissAlpha(): Float {
        return if (screenWasOff) 0.8f else 0.0f
    }

    /**
     * The background dims to 0.8 rather than 0, so some shade stays until the window is removed at
     * the end of the timeline.
     */
    private fun createBackgroundDismiss(background: View): ObjectAnimator {
        val dismissFade = ObjectAnimator.ofFloat(background, "alpha", 1.0f, 0.8f)
        dismissFade.duration = 500L
        dismissFade.interpolator = COUIMoveEaseInterpolator()
        dismissFade.startDelay = 4250L
        return dismissFade
    }

    /**
     * Scales text and icons up to 1.06 while fading them and the video out, from 4000 to 4500 ms
     * after the enter timeline starts.
     */
    private fun createVideoExitAnimation(
        title: TextView,
        desc: TextView,
        permissionGroup: View,
        video: AlphaVideoGLSurfaceView
    ): AnimatorSet {
        val exitSet = AnimatorSet()
        exitSet.duration = 500L
        exitSet.interpolator = COUIMoveEaseInterpolator()
        val videoFade = ObjectAnimator.ofFloat(video, "alpha", 1.0f, 0.0f)
        videoFade.addListener(object : StealthAnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                super.onAnimationStart(animation)
                // Forcing the flag here makes sleepScreen put the screen to sleep after entering
                // stealth mode, whatever the screen state was at the request.
                screenWasOff = true
                sleepScreen()
            }
        })
        exitSet.playTogether(
            ObjectAnimator.ofFloat(title, "scaleX", 1.0f, 1.06f),
            ObjectAnimator.ofFloat(title, "scaleY", 1.0f, 1.06f),
            ObjectAnimator.ofFloat(desc, "scaleX", 1.0f, 1.06f),
            ObjectAnimator.ofFloat(desc, "scaleY", 1.0f, 1.06f),
            ObjectAnimator.ofFloat(permissionGroup, "scaleX", 1.0f, 1.06f),
            ObjectAnimator.ofFloat(permissionGroup, "scaleY", 1.0f, 1.06f),
            ObjectAnimator.ofFloat(title, "alpha", 1.0f, 0.0f),
            ObjectAnimator.ofFloat(desc, "alpha", 1.0f, 0.0f),
            ObjectAnimator.ofFloat(permissionGroup, "alpha", 1.0f, 0.0f),
            videoFade
        )
        exitSet.startDelay = 4000L
        return exitSet
    }

    /**
     * Text scales from 0.92 and the icon group from 0.96, all over 2017 ms with no delay.
     */
    private fun createTitleEnterAnimation(title: TextView, desc: TextView, permissionGroup: View): AnimatorSet {
        val enterSet = AnimatorSet()
        enterSet.duration = 2017L
        enterSet.interpolator = COUIMoveEaseInterpolator()
        enterSet.playTogether(
            ObjectAnimator.ofFloat(title, "scaleX", 0.92f, 1.0f),
            ObjectAnimator.ofFloat(title, "scaleY", 0.92f, 1.0f),
            ObjectAnimator.ofFloat(desc, "scaleX", 0.92f, 1.0f),
            ObjectAnimator.ofFloat(desc, "scaleY", 0.92f, 1.0f),
            ObjectAnimator.ofFloat(permissionGroup, "scaleX", 0.96f, 1.0f),
            ObjectAnimator.ofFloat(permissionGroup, "scaleY", 0.96f, 1.0f)
        )
        enterSet.startDelay = 0L
        return enterSet
    }

    /**
     * Brings the icons from 0.3 back to full alpha between 817 and 1017 ms of the exit timeline.
     */
    private fun createPermissionFadeIn(
        camera: EffectiveAnimationView,
        micro: EffectiveAnimationView,
        location: EffectiveAnimationView
    ): AnimatorSet {
        val permissionSet = AnimatorSet()
        permissionSet.duration = 200L
        permissionSet.interpolator = COUIEaseInterpolator()
        permissionSet.playTogether(
            ObjectAnimator.ofFloat(camera, "alpha", 0.3f, 1.0f),
            ObjectAnimator.ofFloat(micro, "alpha", 0.3f, 1.0f),
            ObjectAnimator.ofFloat(location, "alpha", 0.3f, 1.0f)
        )
        permissionSet.startDelay = 817L
        return permissionSet
    }

    /**
     * The 0 to 1 value is never read; the 10 ms animator only serves to fire its listener at 650
     * ms.
     */
    private fun createPermissionPulse(
        camera: EffectiveAnimationView,
        micro: EffectiveAnimationView,
        location: EffectiveAnimationView
    ): ValueAnimator {
        val pulse = ValueAnimator.ofFloat(0.0f, 1.0f)
        pulse.duration = 10L
        pulse.startDelay = 650L
        pulse.addListener(PermissionPulseListener(camera, micro, location))
        return pulse
    }

    /**
     * Locks the window to the current display rotation when rotation is supported. Example: at
     * ROTATION_270 the window uses reverse landscape, and at ROTATION_0 it stays portrait.
     */
    private fun getScreenOrientation(): Int {
        var orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Without rotation support the orientation stays at the default, portrait.
        if (StealthModeUtils.isRotationSupported(context.applicationContext)) {
            // The kept context may be a receiver's, which has no display of its own.
            when (windowManager?.defaultDisplay?.rotation) {
                Surface.ROTATION_90 -> orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        }
        return orientation
    }

    /**
     * Inflated with no parent; a root that is not a ViewGroup gives null.
     */
    private fun inflateWindowView(stealth: Boolean): ViewGroup? {
        val window: View? = if (stealth) {
            LayoutInflater.from(context).inflate(R.layout.enter_stealth_mode_window_view, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.exit_stealth_mode_window_view, null)
        }
        return window as? ViewGroup
    }

    /**
     * Each call pushes the observer's removal 20 s past the latest request, so quick repeated
     * toggles keep the folding-mode watch alive.
     */
    fun showStealthWindow() {
        handler.removeMessages(101)
        handler.sendEmptyMessageDelayed(101, 20000L)
        registerFoldingObserver(context)
        val viewGroup = rootView
        // A window counts as shown only if the view is still in the global window list, not merely
        // when rootView is non-null.
        if (viewGroup != null && WindowInspector.getGlobalWindowViews().contains(viewGroup)) {
            dismissWindowAnimation(viewGroup)
        } else {
            showWindow(true)
        }
        // In the dismiss path showWindow has not yet run, so the delay uses the stealth-mode value
        // from the previous window.
        handler.sendEmptyMessageDelayed(102, getAnimDuration(stealthMode))
    }

    /**
     * Safe to call repeatedly: it returns at once when no attached window is left.
     */
    fun removeWindow() {
        val viewGroup = rootView
        if (viewGroup == null || !WindowInspector.getGlobalWindowViews().contains(viewGroup)) {
            return
        }
        SafeCenterLog.logInfo(TAG, "removeWindow")
        handler.removeMessages(100)
        // Listeners are dropped before cancelling, so the timeline's end listener, which calls
        // removeWindow, is not run from inside this call.
        currentAnimator?.removeAllListeners()
        currentAnimator?.cancel()
        backgroundAnimator?.cancel()
        dismissAnimator?.cancel()
        try {
            // The fields are cleared only after a successful removal; if the window manager throws
            // IllegalArgumentException, the references are kept and the error is logged.
            windowManager?.removeViewImmediate(rootView)
            rootView = null
            currentAnimator = null
            backgroundAnimator = null
            dismissAnimator = null
        } catch (e: IllegalArgumentException) {
            SafeCenterLog.logErrorTagged(TAG, "removeWindow error:" + e.message)
        }
    }

    /**
     * Fallback removal delay: enter timelines run to about 4750 ms and exit timelines to about
     * 2133 ms, so each has a margin before the forced removal.
     */
    private fun getAutoHideDelay(stealthMode: Boolean): Long {
        return if (stealthMode) 6000L else 4000L
    }

    private fun getAnimDuration(stealthMode: Boolean): Long {
        return if (stealthMode) 300L else 350L
    }

    /**
     * The overlay keeps the screen on, shows above the lock screen and is drawn full screen under
     * translucent status and navigation bars.
     */
    private fun getWindowFlags(): Int {
        return WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
            WindowManager.LayoutParams.FLAG_FULLSCREEN or
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
    }
}
