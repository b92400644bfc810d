/*
 * Exercises NoteViewModel against a real Room database: the allNotes list, manual inserts, updates
 * and deletes that each return a Job, and the suspend calls for voice drafts and voice notes.
 */
package com.example.iqmemo.ui.note

import com.example.iqmemo.AppTest
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NoteViewModelTest : AppTest() {

    /**
     * Lazy, so each test builds it from that test's application.
     */
    private val viewModel by lazy { NoteViewModel(app) }

    /**
     * Polls while pumping the main looper until the job completes.
     */
    private fun Job.await() = waitUntil { isCompleted }

    private fun shown() = viewModel.allNotes.value.map { it.content }

    @Test
    fun notesAreInsertedUpdatedAndDeleted() {
        // Collects allNotes for the whole test, because the assertions read its current value; it
        // is cancelled at the end.
        val watcher = MainScope().launch { viewModel.allNotes.collect {} }
        listOf("a", "b", "c", "d").forEach { viewModel.insert(it).await() }
        waitUntil { shown().size == 4 }
        val a = viewModel.allNotes.value.first { it.content == "a" }
        assertEquals(listOf("manual", "normal"), listOf(a.source, a.type))

        // Sleeping 2 ms puts the update's millisecond timestamp after the insert's, which the
        // strict greater-than check below needs.
        Thread.sleep(2)
        viewModel.update(a.copy(content = "a2")).await()
        waitUntil { "a2" in shown() }
        val a2 = viewModel.allNotes.value.first { it.content == "a2" }
        assertTrue(a2.updatedAt > a.updatedAt)
        // An update is expected to keep createdAt.
        assertEquals(a.createdAt, a2.createdAt)

        viewModel.delete(a2).await()
        val b = viewModel.allNotes.value.first { it.content == "b" }
        viewModel.deleteByIds(listOf(b.id)).await()
        // Sorting makes the check ignore list order.
        waitUntil { shown().sorted() == listOf("c", "d") }
        viewModel.deleteAll().await()
        waitUntil { shown().isEmpty() }
        watcher.cancel()
    }

    @Test
    fun voiceDraftsAreFilledFinalizedAndDeleted() = runBlocking<Unit> {
        // createVoiceDraft returns the new row's id.
        val id = viewModel.createVoiceDraft()
        assertEquals(id, viewModel.getLatestVoiceDraft()!!.id)
        viewModel.updateVoiceDraftContent(id, "spoken", 12)
        val draft = viewModel.getLatestVoiceDraft()!!
        assertEquals(listOf("spoken", 12, "voice", "draft"), listOf(draft.content, draft.audioDuration, draft.source, draft.type))
        viewModel.finalizeDraft(id)
        // Once finalized, the row no longer matches the draft query.
        assertNull(viewModel.getLatestVoiceDraft())
        assertEquals("normal", repository.getNoteById(id)!!.type)

        val other = viewModel.createVoiceDraft()
        viewModel.deleteDraft(other)
        // An id with no row is expected to do nothing and not throw.
        viewModel.deleteDraft(-5)
        assertNull(repository.getNoteById(other))

        val note = repository.getNoteById(viewModel.createVoiceNote("memo", 7))!!
        assertEquals(listOf("memo", 7, "voice", "normal"), listOf(note.content, note.audioDuration, note.source, note.type))
        // Two normal notes remain: the finalized draft and the voice note, since the second draft
        // was deleted.
        assertEquals(2, notes().size)
    }
}
