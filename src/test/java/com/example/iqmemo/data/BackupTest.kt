/*
 * Checks, through the repository, that the backup file follows every write and that a restore
 * reloads the rows it holds.
 */
package com.example.iqmemo.data

import com.example.iqmemo.AppTest
import com.example.iqmemo.data.backup.BackupManager
import com.example.iqmemo.data.database.NoteEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BackupTest : AppTest() {

    /**
     * The !! fails the test if no backup file exists after a write.
     */
    private fun backedUp() = BackupManager.loadBackup(app)!!.map { it.content }

    @Test
    fun everyWriteBacksUpTheNormalNotesOnly() = runBlocking<Unit> {
        val id = repository.insert(NoteEntity(content = "kept", source = "manual"))
        // A voice draft is expected to stay out of the backup.
        repository.insert(NoteEntity(source = "voice", type = "draft"))
        assertEquals(listOf("kept"), backedUp())
        repository.update(repository.getNoteById(id)!!.copy(content = "edited"))
        assertEquals(listOf("edited"), backedUp())
        repository.delete(repository.getNoteById(id)!!)
        // Deleting the last note is expected to leave an empty list rather than no file.
        assertEquals(emptyList<String>(), backedUp())
    }

    @Test
    fun restorePutsTheBackedUpNotesBack() = runBlocking<Unit> {
        // With no backup file, restore is expected to report 0 restored notes.
        assertEquals(0, repository.restoreFromBackup())
        repository.insert(NoteEntity(source = "voice", type = "draft"))
        // A local draft alone is expected to count as empty.
        assertTrue(repository.isLocalEmpty())

        // An explicit id and explicit times check that restore keeps them instead of assigning new
        // ones; the data-class equality below compares all seven fields.
        val saved = NoteEntity(id = 7, content = "from backup", source = "voice", audioDuration = 3, createdAt = 1_000, updatedAt = 2_000)
        BackupManager.saveBackup(app, listOf(saved))
        assertEquals(1, repository.restoreFromBackup())
        assertEquals(saved, repository.getNoteById(7))
        assertFalse(repository.isLocalEmpty())
    }
}
