/*
 * Binds a MemoWidget through Robolectric's widget manager and checks that its text follows the
 * newest normal note as rows are inserted, edited and deleted; the test expects each repository
 * write to refresh the widget.
 */
package com.example.iqmemo.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.example.iqmemo.AppTest
import com.example.iqmemo.R
import com.example.iqmemo.data.database.NoteEntity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MemoWidgetTest : AppTest() {

    @Test
    fun boundWidgetShowsTheNewestNoteOrTheEmptyText() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(MemoWidget::class.java, R.layout.widget_memo)
        // Reads the text from the view built from the widget's latest RemoteViews.
        val shown = { widgets.getViewFor(id).requireViewById<TextView>(R.id.widget_text).text.toString() }

        val first = runBlocking { repository.insert(NoteEntity(content = "first", source = "manual")) }
        waitUntil { shown() == "first" }
        runBlocking { repository.insert(NoteEntity(content = "second", source = "manual")) }
        waitUntil { shown() == "second" }
        // updatedAt is set 1 ms past now, so the edited note sorts ahead of "second" even if both
        // fall in the same millisecond.
        runBlocking { repository.update(repository.getNoteById(first)!!.copy(content = "first edited", updatedAt = System.currentTimeMillis() + 1)) }
        waitUntil { shown() == "first edited" }
        runBlocking { repository.deleteAll() }
        // After deleteAll, the widget is expected to fall back to the empty-notes string.
        waitUntil { shown() == app.getString(R.string.empty_notes) }
    }
}
