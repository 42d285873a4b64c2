/*
 * Loads the home screen's bottom menu from the repository off the main thread and hands it to
 * observers through a single-shot live event. Each call to getBottomMenuData starts its own
 * coroutine, which ends by setting liveDataMenus.
 */
package com.pelvelix.newprint.home.fragment.viewmdel

import androidx.lifecycle.viewModelScope
import com.pelvelix.newprint.bean.ImageTextMenu
import com.pelvelix.newprint.home.fragment.repository.EvmeVelHomeRepository
import com.dorvivia.common.base.BaseViewModel
import com.dorvivia.common.base.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * <pre>
 *     desc   : 轻印主页ViewModel
 * </pre>
 */
class EvmeVelHomeViewModel : BaseViewModel() {

    private val repository by lazy { EvmeVelHomeRepository() }

    /**
     * 菜单数据集合
     */
    val liveDataMenus = SingleLiveEvent<List<ImageTextMenu>>()

    /**
     * 获取底部菜单数据
     */
    fun getBottomMenuData() {
        viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                repository.getBottomMenuData()
            }
            // This runs after withContext returns, back on viewModelScope's main dispatcher, which
            // is why the value can be set directly.
            liveDataMenus.value = data
        }
    }
}
