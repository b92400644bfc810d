/*
 * Drives NoteEditActivity under Robolectric to check its autosave rules: text is saved trimmed
 * every five seconds and on pause, blank text is never saved, an existing note is written only
 * when its text changes, and clearing it deletes the row. The main looper's clock moves only
 * through idleFor, while database work runs on real threads, so assertions after a save wait with
 * waitUntil or settle.
 */
package com.example.iqmemo.ui.note

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.example.iqmemo.AppTest
import com.example.iqmemo.R
import com.example.iqmemo.data.database.NoteEntity
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class NoteEditActivityTest : AppTest() {

    /**
     * Starts the page through start() from a caller activity and builds it from the captured
     * intent, so the extras that start() puts in are what gets tested; the tests use -1 to open a
     * new note.
     */
    private fun open(noteId: Long = -1L): ActivityController<NoteEditActivity> {
        val caller = Robolectric.buildActivity(NoteEditActivity::class.java).setup().get()
        NoteEditActivity.start(caller, noteId)
        return Robolectric.buildActivity(NoteEditActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
    }

    private fun insert(content: String) = runBlocking { repository.insert(NoteEntity(content = content, source = "manual")) }

    private fun noteById(id: Long) = runBlocking { repository.getNoteById(id) }

    /**
     * Advances the main looper's fake clock and runs the tasks that become due, which fires the
     * delayed autosave.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Waits until appScope has no running children, so every save or delete launched there has
     * finished.
     */
    private fun settle() = waitUntil { app.appScope.coroutineContext.job.children.none() }

    private fun NoteEditActivity.content(): EditText = requireViewById(R.id.etContent)

    @Test
    fun newNoteIsInsertedEveryFiveSecondsUpdatedAndSavedOnLeaving() {
        val controller = open()
        val activity = controller.get()
        val hint = activity.requireViewById<TextView>(R.id.tvAutoSaveHint)
        activity.content().setText("  first  ")
        // 4,900 ms is just short of the five-second interval; the next 100 ms reaches 5,000 and
        // triggers the save.
        idleFor(4_900)
        assertTrue(notes().isEmpty())
        idleFor(100)
        // The hint appears only after the save finishes on another thread.
        waitUntil { hint.visibility == View.VISIBLE }
        val note = notes().single()
        // "  first  " is expected to be stored trimmed as "first".
        assertEquals(listOf("first", "manual", "normal"), listOf(note.content, note.source, note.type))
        // By 1,500 ms after the save, the hint is expected to be hidden again.
        idleFor(1_500)
        assertEquals(View.INVISIBLE, hint.visibility)

        activity.content().setText("second")
        idleFor(5_000)
        waitUntil { notes().single().content == "second" }
        activity.content().setText("third")
        // Pausing is expected to save at once without waiting for the timer.
        controller.pause()
        waitUntil { notes().single().content == "third" }
        // The same id shows that later saves update the first inserted row instead of inserting
        // new ones.
        assertEquals(note.id, notes().single().id)
    }

    @Test
    fun blankTextIsNeverSaved() {
        val controller = open()
        // Whitespace and a newline only: trimmed, this is blank.
        controller.get().content().setText(" \n ")
        idleFor(5_000)
        controller.pause()
        settle()
        assertTrue(notes().isEmpty())
    }

    @Test
    fun existingNoteLoadsWithItsTimesAndSavesOnlyRealEdits() {
        val id = insert("old")
        val loaded = noteById(id)!!
        val activity = open(id).get()
        // The note loads asynchronously, so the test waits for the text to appear.
        waitUntil { activity.content().text.toString() == "old" }
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.layoutTimeInfo).visibility)
        // Times are formatted as yyyy-MM-dd HH:mm after their labels.
        assertEquals("创建时间：" + format.format(Date(loaded.createdAt)), activity.requireViewById<TextView>(R.id.tvCreateTime).text)
        assertEquals("最后修改：" + format.format(Date(loaded.updatedAt)), activity.requireViewById<TextView>(R.id.tvUpdateTime).text)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.btnDelete).visibility)

        // A tick with unchanged text must leave the row equal, updatedAt included, and must not
        // show the hint.
        idleFor(5_000)
        settle()
        assertEquals(loaded, noteById(id))
        assertEquals(View.INVISIBLE, activity.requireViewById<View>(R.id.tvAutoSaveHint).visibility)

        // The trailing space is trimmed, so the stored content becomes "new".
        activity.content().setText("new ")
        idleFor(5_000)
        waitUntil { noteById(id)!!.content == "new" }
        assertEquals(1, notes().size)
    }

    @Test
    fun clearingAnExistingNoteAndLeavingDeletesItAndNewTextIsSavedAsANewNote() {
        val id = insert("soon gone")
        val controller = open(id)
        waitUntil { controller.get().content().text.isNotEmpty() }
        // Clearing to spaces and then pausing is expected to delete the row.
        controller.get().content().setText("  ")
        controller.pause()
        waitUntil { noteById(id) == null }

        // After resuming, the old row is gone, so the text is expected to become one new row.
        controller.resume()
        controller.get().content().setText("back")
        idleFor(5_000)
        waitUntil { notes().singleOrNull()?.content == "back" }
    }

    @Test
    fun deleteAsksFirstThenCancelKeepsAndDeleteRemovesAndCloses() {
        val id = insert("to delete")
        val activity = open(id).get()
        waitUntil { activity.content().text.isNotEmpty() }
        val button = activity.requireViewById<View>(R.id.btnDelete)

        // The negative button cancels: the page stays open and the row remains.
        button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(activity.isFinishing)
        assertNotNull(noteById(id))

        button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button is expected to delete the row and finish the page; both happen
        // asynchronously.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing && noteById(id) == null }
    }

    @Test
    fun toolbarNavigationAndBackKeyClosePage() {
        val first = open().get()
        val toolbar = first.requireViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        assertTrue(first.isFinishing)

        val second = open().get()
        @Suppress("DEPRECATION")
        second.onBackPressed()
        assertTrue(second.isFinishing)
    }
}
