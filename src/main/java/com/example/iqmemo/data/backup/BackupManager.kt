/*
 * Writes notes as a JSON array to one fixed file in the app's private files directory and reads
 * them back as entities. saveBackup and loadBackup share the file name and the same seven keys, so
 * a field added to one must be added to the other.
 */
package com.example.iqmemo.data.backup

import android.content.Context
import com.example.iqmemo.data.database.NoteEntity
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** 本地备份：正常笔记以 JSON 保存在应用私有目录的一个文件中 */
object BackupManager {

    private const val FILE_NAME = "notes_backup.json"

    /** Writes the notes in place of the previous backup. */
    fun saveBackup(context: Context, notes: List<NoteEntity>) {
        val array = JSONArray()
        notes.forEach { note ->
            array.put(JSONObject()
                .put("id", note.id)
                .put("content", note.content)
                .put("source", note.source)
                .put("type", note.type)
                .put("audioDuration", note.audioDuration)
                .put("createdAt", note.createdAt)
                .put("updatedAt", note.updatedAt))
        }
        // writeText replaces the whole file, so an empty list leaves "[]" and a later load returns
        // an empty list, not null.
        File(context.filesDir, FILE_NAME).writeText(array.toString())
    }

    /** Returns null when there is no backup file. */
    fun loadBackup(context: Context): List<NoteEntity>? {
        val file = File(context.filesDir, FILE_NAME)
        // A missing file gives null, which callers can tell apart from a backup that holds no
        // notes.
        if (!file.exists()) return null
        // JSONArray and the typed getters below throw JSONException on malformed text or a missing
        // key, and that exception is not caught here.
        val array = JSONArray(file.readText())
        return (0 until array.length()).map { i ->
            val json = array.getJSONObject(i)
            // The saved id is kept, so a restored row gets its old primary key back.
            NoteEntity(
                id = json.getLong("id"),
                content = json.getString("content"),
                source = json.getString("source"),
                type = json.getString("type"),
                audioDuration = json.getInt("audioDuration"),
                createdAt = json.getLong("createdAt"),
                updatedAt = json.getLong("updatedAt")
            )
        }
    }
}
