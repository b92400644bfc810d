/*
 * App widget showing the content of the newest normal note, or the empty-notes string. onUpdate
 * refreshes each bound id through updateWidget, which reads one snapshot of the normal-notes flow
 * in appScope and pushes new RemoteViews while holding a shared mutex.
 */
package com.example.iqmemo.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.example.iqmemo.IQMemoApplication
import com.example.iqmemo.R
import com.example.iqmemo.data.database.NoteDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** 桌面小部件：显示最新一条正常笔记 */
class MemoWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { id -> updateWidget(context, appWidgetManager, id) }
    }

    companion object {
        /** Refreshes run one at a time, so an older read never overwrites a newer one. */
        private val refreshLock = Mutex()

        /** Callable from any thread: the database is read in the application's appScope. */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            // The cast throws if the application class is not IQMemoApplication.
            val app = context.applicationContext as IQMemoApplication
            app.appScope.launch {
                refreshLock.withLock {
                    // first() takes one emission instead of collecting, and the first row is the
                    // newest because the query sorts by updatedAt descending.
                    val latest = NoteDatabase.getInstance(app).noteDao().getAllNotes().first().firstOrNull()
                    val views = RemoteViews(app.packageName, R.layout.widget_memo)
                    // With no normal notes, latest is null and the empty-notes string is shown.
                    views.setTextViewText(R.id.widget_text, latest?.content ?: app.getString(R.string.empty_notes))
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                }
            }
        }
    }
}
