/*
 * Shows a full-screen dialog that previews one image or video path. A still image is loaded with
 * Glide into the photo view, and video paths are also played by a MediaPlayer drawing onto a
 * TextureView. loadMedia is the entry point: it shows the dialog, records the path, clears any
 * earlier player and schedules startPlayback. startPlayback resumes a prepared player, waits for
 * the TextureView surface through VideoSurfaceListener, or builds and prepares a new player whose
 * callbacks drive the shared flags below. resetPlayback and releasePlayer return to the idle state
 * and run on dismiss, on errors and before each load.
 */
package app.preview

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView

import java.io.File

import app.device.callbacks.ValueFormatter
import com.pelvelix.newprint.R
import app.dispatch2.CompatApi
import app.image.fetch.ApiCompat
import app.popup.BaseDialog
import app.print.task.TicketMapper

/**
 * 图片/视频预览对话框。
 *
 * @param context Android 组件、服务、上下文或 Activity。
 * @param themeResId 当前模块或业务定义的资源样式标识。
 */
class VideoPreviewDialog(
    context: Context,
    themeResId: Int
) : BaseDialog(context, themeResId) {

    @JvmField var photoView: PhotoView? = null
    var textureView: TextureView? = null
    @JvmField var coverImage: ImageView? = null
    var loadingBar: ProgressBar? = null

    /**
     * Only one player exists at a time; releasePlayer nulls this field before a new player is
     * created.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * Wraps the TextureView's SurfaceTexture; attachSurface creates it once and reuses it until
     * VideoSurfaceListener releases it on texture destruction.
     */
    var surface: Surface? = null
    var mediaPath: String? = null
    /**
     * Set per path by TicketMapper.isVideoPath; when false, startPlayback does nothing and the
     * dialog stays an image preview.
     */
    @JvmField var isVideoSource: Boolean = false
    /**
     * True only between the prepared callback and the next releasePlayer; it lets startPlayback
     * resume the existing player instead of building a new one.
     */
    @JvmField var isReady: Boolean = false
    /**
     * Set on playback completion so the next startPlayback seeks to 0 before starting again.
     */
    @JvmField var needsRewind: Boolean = false
    /**
     * Marks a start requested before the TextureView had a surface; VideoSurfaceListener clears it
     * and calls startPlayback once the surface appears.
     */
    var pendingStart: Boolean = false
    /**
     * True from player creation until the first shown frame or an error; it lets onVideoReady act
     * only once per preparation.
     */
    @JvmField var isPreparing: Boolean = false

    /**
     * 关闭对话框。
     */
    override fun dismiss() {
        // The player is released before the dialog closes so decoding and sound stop with it.
        resetPlayback()
        super.dismiss()
    }

    override fun initData() {
        super.initData()
        setGravity(-1, -1, Gravity.FILL)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Window settings are applied here and again by loadMedia after show().
        setupWindow()
    }

    override fun initViews() {
        super.initViews()
        photoView = findViewById(R.id.photoView)
        textureView = findViewById(R.id.videoView)
        coverImage = findViewById(R.id.coverImage)
        loadingBar = findViewById(R.id.loadingBar)

        findViewById<View>(R.id.closeButton)?.setOnClickListener { dismiss() }
        photoView?.setOnViewTapListener { _, _, _ -> dismiss() }
        photoView?.setOnPhotoTapListener { _, _, _ -> dismiss() }
        // A tap on the cover or video surface starts playback; once a player is prepared, the
        // video surface's listener is replaced so a tap there dismisses instead.
        coverImage?.setOnClickListener { startPlayback() }
        textureView?.setOnClickListener { startPlayback() }
        // The listener attaches player output when the surface appears and completes a deferred
        // start.
        textureView?.surfaceTextureListener = VideoSurfaceListener(this)
    }

    /**
     * 布局资源标识。
     */
    override fun setLayoutResId(): Int = R.layout.view_video_preview

    /**
     * 配置弹窗行为。 
     */
    fun setupWindow() {
        // Makes no changes when the dialog has no window.
        val window = window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        // Content draws under the system bars, which are painted black with non-light appearance.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ApiCompat.disableStatusBarContrast(window)
            window.isNavigationBarContrastEnforced = false
        }
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false
        val attrs = window.attributes
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT
        attrs.gravity = android.view.Gravity.START or android.view.Gravity.TOP
        attrs.dimAmount = 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CompatApi.useShortEdgesCutout(attrs)
        }
        window.attributes = attrs
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // Installs an insets listener on the close button and requests insets at once so it
        // applies without waiting for the next inset change; skipped when the layout has no close
        // button.
        val closeButton = findViewById<View>(R.id.closeButton) ?: return
        ViewCompat.setOnApplyWindowInsetsListener(closeButton, ValueFormatter(7))
        ViewCompat.requestApplyInsets(closeButton)
    }

    /**
     * 切换媒体路径，重置播放状态并展示封面。
     *
     * @param path 图片或视频的本地路径、资源路径或 HTTP 地址。
     */
    fun loadMedia(path: String) {
        // setupWindow runs again after show() so the settings hold on the shown window.
        show()
        setupWindow()
        mediaPath = path
        isVideoSource = TicketMapper.isVideoPath(path)
        // Any player from a previous path is released before the new still is loaded.
        resetPlayback()
        // Load thumbnail or cover image
        photoView?.let { view ->
            if (path.startsWith("http://", ignoreCase = true) ||
                path.startsWith("https://", ignoreCase = true)
            ) {
                Glide.with(view).load(path).fitCenter().into(view)
            } else if (path.isNotEmpty()) {
                val file = File(path)
                Glide.with(view).load(file).fitCenter().into(view)
            }
        }
        photoView?.visibility = View.VISIBLE
        coverImage?.visibility = View.GONE
        if (isVideoSource) {
            loadingBar?.visibility = View.VISIBLE
            // Posting defers the start to a later main-thread pass, after the dialog has been
            // shown.
            textureView?.post {
                startPlayback()
            }
        } else {
            loadingBar?.visibility = View.GONE
        }
    }

    /**
     * 开始播放当前媒体。
     */
    fun startPlayback() {
        // Image paths never create a player.
        if (!isVideoSource) return
        val textureView = textureView ?: return
        val existingPlayer = mediaPlayer
        // A prepared player is resumed in place; after completion, a tap first seeks to 0 and then
        // starts.
        if (existingPlayer != null && isReady) {
            if (needsRewind) {
                existingPlayer.seekTo(0)
                needsRewind = false
            }
            if (!existingPlayer.isPlaying) {
                existingPlayer.start()
            }
            coverImage?.visibility = View.GONE
            loadingBar?.visibility = View.GONE
            photoView?.visibility = View.GONE
            textureView.visibility = View.VISIBLE
            return
        }
        loadingBar?.visibility = View.VISIBLE
        coverImage?.visibility = View.GONE
        // Without a SurfaceTexture the player has nowhere to draw, so the start is deferred via
        // pendingStart.
        if (!textureView.isAvailable) {
            pendingStart = true
            textureView.visibility = View.VISIBLE
            return
        }
        val path = mediaPath
        // Paths with an http, https, content or file scheme are parsed as URIs; anything else is a
        // local file path, so "/data/clip.mp4" becomes a file URI. A blank path ends the call
        // here.
        val uri = when {
            path.isNullOrBlank() -> null
            path.startsWith("http://", ignoreCase = true) ||
                path.startsWith("https://", ignoreCase = true) ||
                path.startsWith("content://", ignoreCase = true) ||
                path.startsWith("file://", ignoreCase = true) -> Uri.parse(path)
            else -> Uri.fromFile(File(path))
        } ?: return
        // Frees any earlier player before the new one is stored in mediaPlayer.
        releasePlayer()
        isPreparing = true
        textureView.visibility = View.VISIBLE
        coverImage?.visibility = View.GONE
        // The photo view stays visible as a placeholder until onVideoReady hides it at the first
        // rendered frame.
        photoView?.visibility = View.VISIBLE
        loadingBar?.visibility = View.VISIBLE
        val player = MediaPlayer()
        mediaPlayer = player
        player.apply {
            try {
                setScreenOnWhilePlaying(true)
                setDataSource(context, uri)
                // The surface is attached before prepareAsync; if none exists yet,
                // VideoSurfaceListener attaches it later.
                attachSurface()
                // On prepare, the transform is fitted to the video size, speed is set to 1 where
                // the API exists (failures ignored), playback starts, and a tap on the video now
                // dismisses.
                setOnPreparedListener { player ->
                    isReady = true
                    fitVideoToView()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            player.playbackParams = player.playbackParams.setSpeed(1f)
                        } catch (_: Exception) {
                        }
                    }
                    player.start()
                    textureView.setOnClickListener { dismiss() }
                }
                setOnInfoListener { _, what, _ ->
                    when (what) {
                        MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                            loadingBar?.visibility = View.VISIBLE
                            true
                        }
                        MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                            loadingBar?.visibility = View.GONE
                            true
                        }
                        // The first rendered frame hands the screen over from the still image to
                        // the video.
                        MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                            onVideoReady()
                            loadingBar?.visibility = View.GONE
                            true
                        }
                        else -> false
                    }
                }
                // The player is kept on completion; needsRewind makes a later start replay from
                // the beginning.
                setOnCompletionListener {
                    needsRewind = true
                }
                setOnVideoSizeChangedListener { _, _, _ ->
                    fitVideoToView()
                }
                // Returning true marks the error handled, so the completion listener is not
                // called; the player is released and the still and cover are shown again.
                setOnErrorListener { _, _, _ ->
                    isPreparing = false
                    resetPlayback()
                    photoView?.visibility = View.VISIBLE
                    coverImage?.visibility = View.VISIBLE
                    true
                }
                // Preparation is asynchronous; results arrive through the listeners above.
                prepareAsync()
            } catch (_: Exception) {
                isPreparing = false
                resetPlayback()
                photoView?.visibility = View.VISIBLE
                coverImage?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 在 Surface 可用后把 MediaPlayer 输出绑定到 TextureView。
     */
    fun attachSurface() {
        val textureView = textureView ?: return
        val surfaceTexture = textureView.surfaceTexture ?: return
        // A Surface is created only once and reused on later calls.
        if (surface == null) {
            surface = Surface(surfaceTexture)
        }
        // With no player yet, this only creates the Surface.
        mediaPlayer?.setSurface(surface)
    }

    /**
     * Control video to fit the view while preserving aspect ratio
     */
    fun fitVideoToView() {
        val textureView = textureView ?: return
        val mediaPlayer = mediaPlayer ?: return

        val videoWidth = mediaPlayer.videoWidth
        val videoHeight = mediaPlayer.videoHeight
        val viewWidth = textureView.width
        val viewHeight = textureView.height

        // TextureView stretches the video to fill the view, so the matrix scales it back to the
        // video's aspect ratio about the view center; nothing happens until both sizes are known.
        if (videoWidth > 0 && videoHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            val videoAspectRatio = videoWidth.toFloat() / videoHeight.toFloat()
            val viewAspectRatio = viewWidth.toFloat() / viewHeight.toFloat()

            // Calculate the scale to fit the video without distortion
            val scaler = if (videoAspectRatio > viewAspectRatio) {
                // Video is wider than view, fit to width for landscape-like content
                viewWidth.toFloat() / videoWidth.toFloat()
            } else {
                // Video is taller than view, fit to height for portrait-like content
                viewHeight.toFloat() / videoHeight.toFloat()
            }

            // With a 1920x1080 video in a 1080x1920 view, the video is wider, so scaler =
            // 1080/1920 = 0.5625 and the scaled size is 1080x607.5; x scales by 1 and y by about
            // 0.32, leaving bars above and below.
            val scaledVideoWidth = videoWidth * scaler
            val scaledVideoHeight = videoHeight * scaler

            val matrix = Matrix()
            matrix.setScale(
                scaledVideoWidth / viewWidth,
                scaledVideoHeight / viewHeight,
                viewWidth / 2f,
                viewHeight / 2f
            )
            textureView.setTransform(matrix)
        }
    }

    /**
     * 视频首帧准备完成后切换到视频纹理视图。 
     */
    fun onVideoReady() {
        // Called both by the rendering-start event and on every frame update while playing; the
        // isPreparing guard lets only the first call switch views.
        if (!isPreparing) return
        isPreparing = false
        loadingBar?.visibility = View.GONE
        coverImage?.visibility = View.GONE
        photoView?.visibility = View.GONE
        textureView?.visibility = View.VISIBLE
    }

    /**
     * Release the MediaPlayer
     */
    fun releasePlayer() {
        pendingStart = false
        isReady = false
        needsRewind = false
        try {
            // Each step runs in order inside one try, and exceptions are swallowed so the field is
            // still cleared; the Surface itself is kept for the next player.
            mediaPlayer?.setSurface(null)
            mediaPlayer?.reset()
            mediaPlayer?.release()
        } catch (_: Exception) {
        }
        mediaPlayer = null
    }

    /**
     * 重置到预览前的默认状态。 
     */
    fun resetPlayback() {
        isPreparing = false
        pendingStart = false
        loadingBar?.visibility = View.GONE
        releasePlayer()
        // INVISIBLE rather than GONE keeps the TextureView's space in the layout.
        textureView?.visibility = View.INVISIBLE
    }
}
