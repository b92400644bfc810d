/*
 * Room access to the notes table: two observable lists, lookups by id and for the newest voice
 * draft, and writes that insert, update, delete or change single columns. Both lists break ties in
 * updatedAt by id, descending, so rows saved in the same millisecond still come in a fixed order.
 */
package com.example.iqmemo.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface NoteDao {

    /** 所有笔记与草稿，最新的在前 */
    @Query("SELECT * FROM notes ORDER BY updatedAt DESC, id DESC")
    fun getAllNotesAndDrafts(): Flow<List<NoteEntity>>

    /** 正常笔记（不含草稿），最新的在前 */
    @Query("SELECT * FROM notes WHERE type = 'normal' ORDER BY updatedAt DESC, id DESC")
    fun getAllNotes(): Flow<List<NoteEntity>>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM notes WHERE id = :id")
    suspend fun getNoteById(id: Long): NoteEntity?

    @Query("SELECT * FROM notes WHERE source = 'voice' AND type = 'draft' ORDER BY createdAt DESC, id DESC LIMIT 1")
    suspend fun getLatestVoiceDraft(): NoteEntity?

    /** Replaces a row with the same id, since a restore inserts backed-up rows again. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(note: NoteEntity): Long

    @Update
    suspend fun update(note: NoteEntity)

    @Delete
    suspend fun delete(note: NoteEntity)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM notes WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Query("DELETE FROM notes")
    suspend fun deleteAll()

    /**
     * Changes type only and leaves updatedAt as it was.
     */
    @Query("UPDATE notes SET type = 'normal' WHERE id = :id")
    suspend fun finalizeDraft(id: Long)

    /**
     * The two single-column updates below also leave updatedAt unchanged.
     */
    @Query("UPDATE notes SET content = :content WHERE id = :id")
    suspend fun updateContent(id: Long, content: String)

    @Query("UPDATE notes SET content = :content, audioDuration = :duration WHERE id = :id")
    suspend fun updateVoiceDraftContent(id: Long, content: String, duration: Int)
}
