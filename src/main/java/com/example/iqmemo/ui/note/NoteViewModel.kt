/*
 * Wraps a note repository for the UI, exposing the note list as a StateFlow and forwarding writes.
 * Plain edits run in viewModelScope and return a Job. The voice methods suspend so callers can get
 * back a Long and use it as the id for later draft calls. That flow goes from createVoiceDraft to
 * updateVoiceDraftContent, then to finalizeDraft or deleteDraft.
 */
package com.example.iqmemo.ui.note

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.iqmemo.data.database.NoteEntity
import com.example.iqmemo.data.repository.NoteRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NoteViewModel(application: Application) : AndroidViewModel(application) {
    
    private val repository = NoteRepository(application)
    
    /**
     * Shows an empty list until the first emission, and starts collecting only when something
     * first subscribes. Collection then lasts until viewModelScope is cancelled.
     */
    val allNotes: StateFlow<List<NoteEntity>> = repository.allNotes
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )
    
    /**
     * The returned Job cannot give the caller the inserted result, so the suspend variants are for
     * callers that need it.
     */
    fun insert(content: String, source: String = "manual") = viewModelScope.launch {
        val note = NoteEntity(content = content, source = source)
        repository.insert(note)
    }
    
    fun update(note: NoteEntity) = viewModelScope.launch {
        // The timestamp is set on a copy, so the caller's instance keeps its old updatedAt.
        repository.update(note.copy(updatedAt = System.currentTimeMillis()))
    }
    
    fun delete(note: NoteEntity) = viewModelScope.launch {
        repository.delete(note)
    }

    fun deleteByIds(ids: List<Long>) = viewModelScope.launch {
        repository.deleteByIds(ids)
    }
    
    fun deleteAll() = viewModelScope.launch {
        repository.deleteAll()
    }
    
    suspend fun createVoiceDraft(): Long {
        val note = NoteEntity(source = "voice", type = "draft")
        return repository.insert(note)
    }
    
    suspend fun createVoiceNote(content: String, duration: Int): Long {
        val note = NoteEntity(
            content = content,
            source = "voice",
            type = "normal",
            audioDuration = duration
        )
        return repository.insert(note)
    }
    
    suspend fun getLatestVoiceDraft(): NoteEntity? {
        return repository.getLatestVoiceDraft()
    }
    
    suspend fun updateVoiceDraftContent(id: Long, content: String, duration: Int) {
        repository.updateVoiceDraftContent(id, content, duration)
    }
    
    suspend fun finalizeDraft(id: Long) {
        repository.finalizeDraft(id)
    }
    
    suspend fun deleteDraft(id: Long) {
        // If no note exists for the id, nothing is deleted.
        val note = repository.getNoteById(id)
        note?.let { repository.delete(it) }
    }
}
