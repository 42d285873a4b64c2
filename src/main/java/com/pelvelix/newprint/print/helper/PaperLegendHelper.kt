/*
 * Holds the paper legend configuration from the server and answers legend image lookups by paper
 * model. The data sits in a volatile in-memory field, backed by a JSON preference string that
 * getCached reads on a cold start. load first warms that cache from preferences, then requests
 * fresh data. A non-null reply replaces the memory copy, is written back to preferences and fires
 * the optional callback. getLegendImages reads through getCached, picks one Papers set with
 * resolvePapers and then looks up the model, so a gap at any step gives an empty list.
 */
package com.pelvelix.newprint.print.helper

import android.content.Context
import android.text.TextUtils
import app.common.JsonUtils
import app.prefs.AppUtil
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.AppState
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.PaperLegendConfig

/**
 * 纸张图例图片数据管理
 *
 * 静态数据加载：
 *   API 返回 [PaperLegendConfig]，包含两部分：
 *   - paperLegendConfig: 通配配置 [{printerCategorys, papers}] → 优先级 2
 *   - specialDevicePapers: 特殊设备覆盖 [{name, papers}]       → 优先级 1（同设备名称匹配）
 *
 * 使用方式：
 *   1. 调用 [load] → 加载图例数据
 *   2. 各处调用 [getLegendImages] → 取图
 *
 * 数据缓存：
 *   memoryCache → 内存（最快）
 *   SP 持久化   → 冷启动恢复
 */
object PaperLegendHelper {

    /**
     * Volatile because the network callback in load writes this field, possibly on another thread
     * from the readers.
     */
    @Volatile
    private var memoryCache: PaperLegendConfig? = null

    /** 获取缓存的纸张图例数据 */
    @JvmStatic
    fun getCached(): PaperLegendConfig? {
        // A filled memory cache wins, so preferences are parsed at most once until load replaces
        // the value.
        memoryCache?.let { return it }
        val json = AppUtil.getPrefString(App.context, null, "paper_legend_config", "")
        // Nothing stored yet (null or empty string) means no config, not an error.
        if (json.isNullOrEmpty()) return null
        return try {
            val data = JsonUtils.fromJson(json, PaperLegendConfig::class.java)
            if (data != null) {
                memoryCache = data
                data
            } else null
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 根据纸张型号查询默认图例图片列表
     *
     * 解析优先级：
     *   1. specialDevicePapers[name==当前设备].papers → papers 不为空时使用
     *   2. paperLegendConfig 中 printerCategorys==当前打印机类别 的 papers → fallback
     */
    @JvmStatic
    fun getLegendImages(paperModel: String?): List<String> {
        // Rejects empty models before any cache or preference access.
        if (paperModel.isNullOrEmpty()) return emptyList()
        return getCached()
            ?.resolvePapers()
            ?.getByPaperType(paperModel)
            ?: emptyList()
    }

    /**
     * 从完整配置中解析出当前应使用的 Papers 引用
     */
    private fun PaperLegendConfig.resolvePapers(): PaperLegendConfig.Papers? {
        val deviceName = AppState.getSelectedMachine()?.name
        if (!deviceName.isNullOrEmpty()) {
            // A device override only counts when its papers object is non-null; otherwise lookup
            // falls through to the category list.
            val special = specialDevicePapers?.firstOrNull { TextUtils.equals(it.name, deviceName) }
            if (special?.papers != null) return special.papers
        }
        // Category defaults to 0 when unset, and the first config entry whose printerCategorys
        // equals it is used.
        val category = AppUtil.getPrefInt(App.context, 0, "printer_category_value")
        return paperLegendConfig?.firstOrNull { it.printerCategorys == category }?.papers
    }

    /**
     * 从服务器加载最新纸张图例数据
     */
    @JvmStatic
    @JvmOverloads
    fun load(context: Context, onUpdated: (() -> Unit)? = null) {
        // 先读本地缓存
        getCached()
        // 再从网络拉取最新
        ApiHelper.getInstance().getPaperLegendConfig(
            context, object : OnResultCallback<PaperLegendConfig> {
                override fun onResult(code: Int, data: PaperLegendConfig?) {
                    if (data != null) {
                        memoryCache = data
                        AppUtil.putPrefString(
                            context,
                            null,
                            "paper_legend_config",
                            JsonUtils.toJson(data)
                        )
                        onUpdated?.invoke()
                    }
                }

                // Errors are ignored, so the previously cached config stays in use and onUpdated
                // is not called.
                override fun onError(code: Int, message: String?) {}
            }
        )
    }
}
