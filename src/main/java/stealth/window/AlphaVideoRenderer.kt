/*
 * Draws video frames that carry their own transparency into a GLSurfaceView. Each frame's left
 * half holds the color and its right half holds an alpha mask, which is further scaled by alpha.
 * onSurfaceCreated builds the shader program, looks up its inputs and then calls setupTexture.
 * setupTexture creates an external texture with a SurfaceTexture and hands a Surface wrapping it
 * to the listener, so a video producer can write into it. onFrameAvailable only raises a flag
 * under this object's lock; onDrawFrame clears the flag while latching the newest frame and its
 * transform matrix, then draws. setListener has to be called before the surface is created, or no
 * one receives the output Surface.
 */
package stealth.window

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.os.Process
import android.view.Surface
import app.log2.SafeCenterLog
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class AlphaVideoRenderer : GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    interface SurfaceConsumer {
        fun setOutputSurface(surface: Surface)
    }

    /**
     * Name of the external OES texture the SurfaceTexture writes into; it stays 0 until
     * setupTexture runs.
     */
    private var textureId = 0
    /**
     * Set to 0 when building the program fails, in which case onSurfaceCreated stops before any
     * location lookup or texture setup.
     */
    private var program = 0
    private var uMVPMatrixLocation = 0
    private var uSTMatrixLocation = 0
    private var aPositionLocation = 0
    private var aTextureCoordLocation = 0
    private lateinit var surfaceTexture: SurfaceTexture
    /**
     * Guarded by this object's monitor. It is set from onFrameAvailable, which may run on a thread
     * other than the GL thread, and cleared on the GL thread.
     */
    private var frameAvailable = false
    private var alphaLocation = 0
    private var listener: SurfaceConsumer? = null

    /**
     * A direct buffer in native byte order lets GL read the vertex data from native memory. It is
     * 4 bytes per float, so the 20 floats take 80 bytes.
     */
    private val vertexBuffer: FloatBuffer = ByteBuffer.allocateDirect(VERTICES.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer().apply {
            put(VERTICES).position(0)
        }
    /**
     * Reset to identity before every draw, so the quad's -1 to 1 coordinates fill the whole
     * viewport.
     */
    private val mvpMatrix = FloatArray(16)
    /**
     * Starts as identity so that a draw before the first latched frame still uses plain texture
     * coordinates. Each latched frame overwrites it with that frame's transform.
     */
    private val stMatrix = FloatArray(16).apply {
        Matrix.setIdentityM(this, 0)
    }

    /**
     * Reads the pending GL error flag. Any error is logged and thrown, so a failed step during
     * setup is not silently ignored.
     */
    private fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            SafeCenterLog.logErrorTagged(
                "AlphaVideoRenderer",
                "$op: glError $error"
            )
            throw RuntimeException("$op: glError $error")
        }
    }

    /**
     * Compiles both shaders and links them. Each failure is logged and returns 0, which
     * onSurfaceCreated treats as "no program".
     */
    private fun createProgram(): Int {
        val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
        if (vertexShader == 0) {
            SafeCenterLog.logErrorTagged(
                "AlphaVideoRenderer",
                "[createProgram] failed! vertexShader=0"
            )
            return 0
        }

        val pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER)
        if (pixelShader == 0) {
            SafeCenterLog.logErrorTagged(
                "AlphaVideoRenderer",
                "[createProgram] failed! pixelShader=0"
            )
            return 0
        }

        val program = GLES20.glCreateProgram()
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader)
            checkGlError("glAttachShader")
            GLES20.glAttachShader(program, pixelShader)
            checkGlError("glAttachShader")
            GLES20.glLinkProgram(program)
            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
            // A program that fails to link is deleted so its name is not left allocated, and 0 is
            // returned instead.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                SafeCenterLog.logErrorTagged("AlphaVideoRenderer", "Could not link program: ")
                SafeCenterLog.logErrorTagged("AlphaVideoRenderer", GLES20.glGetProgramInfoLog(program))
                GLES20.glDeleteProgram(program)
                return 0
            }
        }
        return program
    }

    private fun drawFrame() {
        try {
            // Clearing to fully transparent black leaves the pixels outside the video's mask
            // see-through.
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
            GLES20.glEnable(GLES20.GL_BLEND)
            // Standard alpha blending: each pixel is weighted by its own alpha and the existing
            // content by one minus that alpha.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glUseProgram(program)

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

            // Interleaved vertices: 3 position floats, then 2 texture floats (stride 20 bytes)
            vertexBuffer.position(0)
            GLES20.glVertexAttribPointer(aPositionLocation, 3, GLES20.GL_FLOAT, false, 20, vertexBuffer)
            GLES20.glEnableVertexAttribArray(aPositionLocation)

            // Starting three floats (12 bytes) into the buffer makes the texture coordinates of
            // each 20-byte vertex follow its position.
            vertexBuffer.position(3)
            GLES20.glVertexAttribPointer(aTextureCoordLocation, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer)
            GLES20.glEnableVertexAttribArray(aTextureCoordLocation)

            Matrix.setIdentityM(mvpMatrix, 0)
            GLES20.glUniformMatrix4fv(uMVPMatrixLocation, 1, false, mvpMatrix, 0)
            GLES20.glUniformMatrix4fv(uSTMatrixLocation, 1, false, stMatrix, 0)
            // The mask value is multiplied by alpha. For example, a mask red value of 0.8 with
            // alpha 0.5 gives an output alpha of 0.4.
            GLES20.glUniform1f(alphaLocation, alpha)
            // Four vertices drawn as a strip make two triangles covering the full quad.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GLES20.glFlush()
        } catch (e: Exception) {
            SafeCenterLog.logErrorThrowable("AlphaVideoRenderer", "onDrawFrame", e)
        }
    }

    /**
     * Returns the shader name, or 0 if creation or compilation failed. A shader that fails to
     * compile is deleted first.
     */
    private fun loadShader(type: Int, source: String): Int {
        var shader = GLES20.glCreateShader(type)
        if (shader != 0) {
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val compiled = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
            if (compiled[0] == GLES20.GL_FALSE) {
                SafeCenterLog.logErrorTagged("AlphaVideoRenderer", "Could not compile shader $type:")
                SafeCenterLog.logErrorTagged("AlphaVideoRenderer", GLES20.glGetShaderInfoLog(shader))
                GLES20.glDeleteShader(shader)
                shader = 0
            }
        }
        return shader
    }

    /**
     * SurfaceTexture can only feed an external OES texture, so the texture is created on that
     * target, with nearest filtering for both minification and magnification.
     */
    private fun setupTexture() {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        checkGlError("glBindTexture textureID")

        GLES20.glTexParameterf(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_NEAREST.toFloat()
        )
        GLES20.glTexParameterf(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_NEAREST.toFloat()
        )

        // updateTexImage for this texture must later be called on this same GL thread. A surface
        // created again releases the SurfaceTexture of the lost context first.
        if (::surfaceTexture.isInitialized) surfaceTexture.release()
        surfaceTexture = SurfaceTexture(textureId)
        surfaceTexture.setOnFrameAvailableListener(this)

        val surface = Surface(surfaceTexture)
        // Without a listener set by now, the Surface goes unused and nothing is ever drawn into
        // the texture.
        listener?.setOutputSurface(surface)
        synchronized(this) {
            // Clearing the flag keeps a frame signaled for a previous SurfaceTexture from being
            // taken as a frame of the new one.
            frameAvailable = false
        }
    }

    override fun onDrawFrame(glUnused: GL10) {
        Process.setThreadPriority(1)

        // The lock keeps onFrameAvailable from raising the flag between updateTexImage and the
        // clear, which would drop that signal. Several frames arriving between draws collapse into
        // one latch of the newest frame.
        synchronized(this) {
            if (frameAvailable) {
                surfaceTexture.updateTexImage()
                // The transform belongs to the frame just latched, and it is passed to the shader
                // as uSTMatrix on this draw.
                surfaceTexture.getTransformMatrix(stMatrix)
                frameAvailable = false
            }
        }
        drawFrame()
    }

    /**
     * Synchronized on the same monitor as the block in onDrawFrame, so the flag is read and
     * written under one lock.
     */
    @Synchronized
    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        frameAvailable = true
    }

    override fun onSurfaceChanged(glUnused: GL10, width: Int, height: Int) {
        // Maps the quad onto the whole surface at its new size.
        GLES20.glViewport(0, 0, width, height)
    }

    /**
     * The locations must be found under the exact names used in the shader sources; a missing one
     * throws. setupTexture runs last, so the output Surface is only handed out once the program is
     * ready.
     */
    override fun onSurfaceCreated(glUnused: GL10, config: EGLConfig) {
        program = createProgram()
        if (program == 0) {
            SafeCenterLog.logErrorTagged("AlphaVideoRenderer", "[onSurfaceCreated] failed! program=0")
            return
        }

        aPositionLocation = GLES20.glGetAttribLocation(program, "aPosition")
        checkGlError("glGetAttribLocation aPosition")
        if (aPositionLocation == -1) {
            throw RuntimeException("Could not get attrib location for aPosition")
        }

        aTextureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord")
        checkGlError("glGetAttribLocation aTextureCoord")
        if (aTextureCoordLocation == -1) {
            throw RuntimeException("Could not get attrib location for aTextureCoord")
        }

        uMVPMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        checkGlError("glGetUniformLocation uMVPMatrix")
        if (uMVPMatrixLocation == -1) {
            throw RuntimeException("Could not get attrib location for uMVPMatrix")
        }

        uSTMatrixLocation = GLES20.glGetUniformLocation(program, "uSTMatrix")
        checkGlError("glGetUniformLocation uSTMatrix")
        if (uSTMatrixLocation == -1) {
            throw RuntimeException("Could not get attrib location for uSTMatrix")
        }

        alphaLocation = GLES20.glGetUniformLocation(program, "u_alpha")
        checkGlError("glGetUniformLocation uAlpha")
        if (alphaLocation == -1) {
            throw RuntimeException("Could not get attrib location for uAlpha")
        }

        setupTexture()
    }

    companion object {
        /**
         * Each row holds x, y, z and then u, v. Texture (0,0) sits at the bottom-left corner
         * (-1,-1) and (1,1) at the top-right corner.
         */
        private val VERTICES = floatArrayOf(
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f
        )

        // Left half of the video frame carries the color, right half the alpha mask
        private const val VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n           uniform mat4 uSTMatrix;\n           attribute vec4 aPosition;\n           attribute vec4 aTextureCoord;\n           varying highp vec2 vTextureCoord;\n           varying highp vec2 vTextureCoord2;\n           void main() {\n             gl_Position = uMVPMatrix * aPosition;\n             highp vec2 coord = (uSTMatrix * aTextureCoord).xy;\n             vTextureCoord = vec2(coord.x * 0.5, coord.y);\n             vTextureCoord2 = vec2(coord.x * 0.5 + 0.5, coord.y);\n           }"

        /**
         * Color comes from the left-half sample and opacity from the red channel of the right-half
         * sample. For example, a transformed x of 0.6 samples color at x 0.3 and the mask at x
         * 0.8.
         */
        private const val FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n            precision highp float;\n            uniform samplerExternalOES sTexture;\n            varying mediump float text_alpha_out;\n            varying highp vec2 vTextureCoord;\n            varying highp vec2 vTextureCoord2;\n            uniform float u_alpha;\n            void main() {\n              vec4 color1 = texture2D(sTexture, vTextureCoord);\n              vec4 color2 = texture2D(sTexture, vTextureCoord2);\n              gl_FragColor = vec4(color1.rgb, color2.r * u_alpha);\n            }"
    }

    /**
     * An opacity multiplier applied to the mask on every draw; the default of 1 leaves the mask
     * unchanged.
     */
    var alpha: Float = 1f

    /**
     * Takes effect only for Surfaces created after the call. A surface that already exists is not
     * handed to a consumer set later.
     */
    fun setListener(surfaceConsumer: SurfaceConsumer?) {
        listener = surfaceConsumer
    }
}
