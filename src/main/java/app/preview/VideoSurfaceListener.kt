/*
 * Ties the TextureView's surface lifecycle to the owning dialog by attaching player output when
 * the surface appears and running any start deferred by pendingStart. It also refits the video on
 * resize, detaches and frees the Surface on destroy, and reports frames while playing.
 */
package app.preview

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * 跟随 TextureView 的 Surface 生命周期绑定、释放播放器输出。
 */
class VideoSurfaceListener(val owner: VideoPreviewDialog) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        owner.attachSurface()
        if (owner.pendingStart) {
            // The flag is cleared before the call so startPlayback does not defer again.
            owner.pendingStart = false
            owner.startPlayback()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        owner.fitVideoToView()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        owner.mediaPlayer?.setSurface(null)
        owner.surface?.release()
        owner.surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        if (owner.mediaPlayer?.isPlaying == true) {
            owner.onVideoReady()
        }
    }
}
