/*
 * Wraps the note DAO so that writes keep the home-screen widgets and the local backup file in step
 * with the database. Each write goes through noteDao first, then refreshes every placed
 * MemoWidget, then usually rewrites the backup from a fresh snapshot of getAllNotes. Reads pass
 * straight to the DAO. Restore works the other way, copying backup rows into the database without
 * writing a new backup.
 */
package com.example.iqmemo.data.repository

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.example.iqmemo.data.backup.BackupManager
import com.example.iqmemo.data.database.NoteDao
import com.example.iqmemo.data.database.NoteDatabase
import com.example.iqmemo.data.database.NoteEntity
import com.example.iqmemo.widget.MemoWidget
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class NoteRepository(private val application: Application) {

    /**
     * The DAO is obtained once, when the repository is built, and is used by every method below.
     */
    private val noteDao: NoteDao = NoteDatabase.getInstance(application).noteDao()

    /** 获取所有笔记与草稿流 */
    val allNotes: Flow<List<NoteEntity>> = noteDao.getAllNotesAndDrafts()

    // --------------------------------------------------------- Widget 刷新 ---

    private fun notifyWidget() {
        val mgr = AppWidgetManager.getInstance(application)
        // Each placed instance of MemoWidget is redrawn; with no widgets on screen the id array is
        // empty and nothing happens.
        mgr.getAppWidgetIds(ComponentName(application, MemoWidget::class.java))
            .forEach { id -> MemoWidget.updateWidget(application, mgr, id) }
    }

    // ---------------------------------------------------------- 备份联动 --
    // 将正常笔记序列化为本地备份文件 (BackupManager.saveBackup)

    private suspend fun triggerBackup() {
        try {
            // first() takes a single snapshot of the flow instead of collecting it, so the backup
            // is built from one list of the rows getAllNotes emits.
            val normalNotes = noteDao.getAllNotes().first()
            BackupManager.saveBackup(application, normalNotes)
        } catch (_: Exception) {
            // 后台备份失败不影响前台业务
        }
    }

    // -------------------------------------------------------- 增删改查 ---

    suspend fun insert(note: NoteEntity): Long {
        val newId = noteDao.insert(note)
        notifyWidget()
        // Non-normal inserts, such as drafts, only refresh the widgets and leave the backup file
        // as it was.
        if (note.type == "normal") {
            triggerBackup()
        }
        return newId
    }

    suspend fun update(note: NoteEntity) {
        noteDao.update(note)
        notifyWidget()
        if (note.type == "normal") {
            triggerBackup()
        }
    }

    /**
     * Deletes always rewrite the backup, because the removed row may have been a normal note.
     */
    suspend fun delete(note: NoteEntity) {
        noteDao.delete(note)
        notifyWidget()
        triggerBackup()
    }

    suspend fun deleteByIds(ids: List<Long>) {
        noteDao.deleteByIds(ids)
        notifyWidget()
        triggerBackup()
    }

    suspend fun deleteAll() {
        noteDao.deleteAll()
        notifyWidget()
        triggerBackup()
    }

    suspend fun getNoteById(id: Long): NoteEntity? = noteDao.getNoteById(id)

    suspend fun getLatestVoiceDraft(): NoteEntity? = noteDao.getLatestVoiceDraft()

    // ---------------------------------------------------------- 子功能 ---

    /** 将草稿固化为正常笔记 */
    suspend fun finalizeDraft(id: Long) {
        // A finalized draft now counts as a normal note, so the backup must be rewritten to
        // include it.
        noteDao.finalizeDraft(id)
        notifyWidget()
        triggerBackup() // 固化为正常笔记后触发保存
    }

    /** 更新笔记内容 */
    suspend fun updateContent(id: Long, content: String) {
        noteDao.updateContent(id, content)
        notifyWidget()
        triggerBackup()
    }

    /** 更新语音草稿的内容与时长 */
    suspend fun updateVoiceDraftContent(id: Long, content: String, duration: Int) {
        noteDao.updateVoiceDraftContent(id, content, duration)
        notifyWidget()
        triggerBackup()
    }

    // --------------------------------------------------------- 恢复功能 ---

    /**
     * 从本地备份文件读取笔记并逐条插入数据库（不触发备份）。
     * 返回恢复的条数，无备份时返回 0。
     */
    @Throws(FileNotFoundException::class)
    suspend fun restoreFromBackup(): Int {
        // A null backup returns 0 at once; a FileNotFoundException from loading may reach the
        // caller, as the annotation declares.
        val notes = BackupManager.loadBackup(application) ?: return 0
        // 逐条插入恢复数据
        notes.forEach { noteDao.insert(it) }
        notifyWidget()
        return notes.size
    }

    /**
     * 判断当前本地数据库是否为空。
     */
    suspend fun isLocalEmpty(): Boolean {
        // Checks the same getAllNotes list that backups are built from, not allNotes.
        return noteDao.getAllNotes().first().isEmpty()
    }
}
