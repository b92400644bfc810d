package com.example.iqmemo

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class IQMemoApplication : Application() {

    /**
     * 应用级协程作用域：编辑页的保存与删除在此运行，页面关闭后仍能完成。
     * SupervisorJob keeps one failed save from cancelling the others.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
