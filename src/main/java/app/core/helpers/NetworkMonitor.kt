/*
 * Serves three roles over three untyped slots: a sticker-panel listener that turns saved JSON into
 * panel data, a connectivity watcher that reports whether any network has internet access, and a
 * Glide transcoder from drawables to bytes. In the watcher role, the constructor registers a
 * network callback that holds this monitor. The static updateConnectivity recomputes the state for
 * each event and writes it to the callbacks in second, and shutdown unregisters that same callback
 * object. Casts in each method assume the instance was built for that role.
 */
package app.core.helpers

import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.View
import app.device.callbacks.MultiTaskRunnable
import listener.OnStickerPanelLoadListener
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import net.rentarex.NetworkAvailabilityCallback
import com.alibaba.fastjson.JSON
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.dorvivia.sticker.panel.bean.PanelData
import com.dorvivia.sticker.panel.view.BasePanelView
import com.dorvivia.sticker.panel.view.StickerPanelView

class NetworkMonitor : OnStickerPanelLoadListener, ConnectivityWatcher, ResourceTranscoder<Drawable, ByteArray> {

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(o1: Any?, o2: Any?, o3: Any?) {
        first = o1
        second = o2
        third = o3
    }

    override fun onStickerPanelChanged(view: BasePanelView?, location: RectF?, bounds: RectF?, rotateAndScale: IntArray?) {
    }

    /**
     * Parse errors are printed and swallowed, and a null parse result posts nothing; otherwise the
     * work goes through the view's post, so it runs on the UI thread.
     */
    override fun onStickerPanelLoaded(view: BasePanelView?, location: RectF?, bounds: RectF?, rotateAndScale: IntArray?) {
        val panelView: View = (second as StickerPanelView?)!!
        val json = (third as String?)!!
        val activity = first as EvmeVelEditActivity
        try {
            val data = JSON.parseObject(json, PanelData::class.java)
            if (data != null) {
                panelView.post(MultiTaskRunnable(data, 6, panelView, activity))
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isOnline(): Boolean {
        val manager = first as ConnectivityManager
        // Returns true as soon as any network declares internet capability; a null capabilities
        // result counts as offline.
        for (network in manager.allNetworks) {
            val capabilities = manager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun transcode(resource: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        // Bitmap drawables are wrapped in a pooled bitmap resource for the bitmap transcoder in
        // second, GIFs go unchanged to the transcoder in third, and any other drawable yields
        // null.
        val drawable = resource.get()
        if (drawable is BitmapDrawable) {
            val bitmapResource = BitmapResource.obtain(drawable.bitmap, first as BitmapPool)!!
            return (second as ResourceTranscoder<android.graphics.Bitmap, ByteArray>).transcode(bitmapResource, options)
        }
        if (drawable is GifDrawable) {
            return (third as ResourceTranscoder<GifDrawable, ByteArray>).transcode(resource as Resource<GifDrawable>, options)
        }
        return null
    }

    override fun shutdown() {
        (first as ConnectivityManager).unregisterNetworkCallback(third as NetworkAvailabilityCallback)
    }

    constructor(db: LIDLDatabase_Impl) {
        first = db
        second = MultiEntityInsertionAdapter(db, 11)
        third = EntityDeleteUpdateAdapter(db, 21)
        EntityDeleteUpdateAdapter(db, 22)
        DeleteRowStatement(db, 3)
    }

    constructor(manager: ConnectivityManager, callbacks: ConnectivityState) {
        first = manager
        second = callbacks
        // The callback is stored before registration so that shutdown can unregister the very same
        // object.
        third = NetworkAvailabilityCallback(this, 0)
        manager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            third as ConnectivityManager.NetworkCallback,
        )
    }

    companion object {
        /**
         * Recomputes whether any network has internet access, using [isOnline] for [network] itself,
         * and reports it to the callbacks, or shuts them down once their loader is gone.
         */
        @JvmStatic
        fun updateConnectivity(monitor: NetworkMonitor, network: Network?, isOnline: Boolean) {
            // Example: with networks [wifi, cellular], a lost event for wifi with isOnline false,
            // and cellular having internet capability, wifi counts as offline and cellular as
            // online, so the result is connected.
            val allNetworks = (monitor.first as ConnectivityManager).allNetworks
            var anyOnline = false
            for (candidate in allNetworks) {
                val online: Boolean
                // For the event's own network, the state passed in is used instead of querying
                // that network again.
                if (candidate == network) {
                    online = isOnline
                } else {
                    val capabilities = (monitor.first as ConnectivityManager).getNetworkCapabilities(candidate)
                    online = capabilities != null &&
                        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (online) {
                    anyOnline = true
                    break
                }
            }
            val callbacks = monitor.second as ConnectivityState
            // With no owner left, the watcher is stopped instead of being updated.
            if (callbacks.ownerRef.get() != null) {
                callbacks.isConnected = anyOnline
            } else {
                callbacks.stopWatcher()
            }
        }
    }
}
