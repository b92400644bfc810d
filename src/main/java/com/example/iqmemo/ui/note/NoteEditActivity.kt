/*
 * Edits one handwritten note. The activity opens with an optional note id and, when the id is set,
 * fills the editor from the repository. A loop on the lifecycle scope calls performAutoSave every
 * 5000 ms. onPause either saves, or deletes the row when an existing note's text has been cleared.
 * Each save or delete started from those paths runs on the application's appScope and first joins
 * the previous saveJob, so writes run one after another and each sees the noteId and originalNote
 * left by the last one. The delete button goes through the view model after a confirmation dialog.
 */
package com.example.iqmemo.ui.note

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.iqmemo.IQMemoApplication
import com.example.iqmemo.R
import com.example.iqmemo.data.database.NoteEntity
import com.example.iqmemo.data.repository.NoteRepository
import com.example.iqmemo.databinding.ActivityNoteEditBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 笔记编辑页
 * - 正文非空即保存为手写笔记（type="normal"，source="manual"）
 * - 支持手动返回、每 5 秒自动保存、离开页面时保存
 * - 自动保存采用静默方式，保存过程不出 Toast，仅通过浮水印短暂提示
 */
class NoteEditActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNoteEditBinding
    private val viewModel: NoteViewModel by viewModels()

    /**
     * -1 means no row exists yet. It becomes the inserted id after the first non-blank save, and
     * goes back to -1 when onPause deletes the row.
     */
    private var noteId: Long = -1L
    /**
     * Cached copy of the stored row, used as the base for updates and for the unchanged-content
     * check. It stays null until loading or a first update sets it.
     */
    private var originalNote: NoteEntity? = null
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    // 每 5 秒自动保存任务
    private var autoSaveJob: Job? = null

    // The last save or delete launched; each one waits for it, so they run one at a time, in order.
    private var saveJob: Job? = null

    companion object {
        private const val EXTRA_NOTE_ID = "note_id"

        /**
         * Omitting noteId, or passing -1, opens an empty editor that creates a new note on its
         * first non-blank save.
         */
        fun start(context: Context, noteId: Long = -1L) {
            val intent = Intent(context, NoteEditActivity::class.java).apply {
                putExtra(EXTRA_NOTE_ID, noteId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        noteId = intent.getLongExtra(EXTRA_NOTE_ID, -1L)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // 返回按钮
        binding.toolbar.setNavigationOnClickListener { finish() }

        // 返回键处理
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // 加载已有笔记
        if (noteId != -1L) {
            loadExistingNote()
            binding.btnDelete.visibility = View.VISIBLE
        }

        // 删除按钮
        binding.btnDelete.setOnClickListener { confirmDelete() }

        // 启动每 5 秒自动保存
        startAutoSave()
    }

    private fun loadExistingNote() {
        lifecycleScope.launch {
            val repo = NoteRepository(application)
            // An id with no matching row leaves the editor empty and originalNote null, so later
            // saves look the row up again by id.
            val note = repo.getNoteById(noteId) ?: return@launch
            originalNote = note
            binding.etContent.setText(note.content)

            binding.layoutTimeInfo.visibility = View.VISIBLE
            binding.tvCreateTime.text = "创建时间：${dateFormat.format(Date(note.createdAt))}"
            binding.tvUpdateTime.text = "最后修改：${dateFormat.format(Date(note.updatedAt))}"
        }
    }

    /**
     * 周期自动保存
     * 每 5 秒检查一次内容是否变化，有变化则自动保存
     */
    private fun startAutoSave() {
        // The loop is tied to lifecycleScope, so it also stops when the activity is destroyed. A
        // tick that finds blank text writes nothing.
        autoSaveJob = lifecycleScope.launch {
            while (isActive) {
                delay(5000)
                performAutoSave()
            }
        }
    }

    /**
     * 退出页面时保存（用户按 Home 键、切换应用等）
     * 若内容已清空，删除该笔记
     */
    override fun onPause() {
        super.onPause()
        // The text is trimmed, so whitespace-only input counts as blank: an existing note holding
        // only "   " is deleted rather than saved.
        val text = binding.etContent.text?.toString()?.trim() ?: ""
        if (text.isBlank() && noteId != -1L) {
            val app = application as IQMemoApplication
            val previous = saveJob
            // The delete uses appScope rather than lifecycleScope, so it is not cancelled if the
            // activity is destroyed right after pausing.
            saveJob = app.appScope.launch {
                previous?.join()
                val repo = NoteRepository(application)
                val note = originalNote ?: repo.getNoteById(noteId)
                if (note != null) repo.delete(note)
                // The row is gone: text typed after returning is saved as a new note.
                noteId = -1L
                originalNote = null
            }
        } else {
            performAutoSave()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        autoSaveJob?.cancel()
    }

    private fun performAutoSave() {
        // The text is read before launching, so the coroutine saves this snapshot even if the user
        // keeps typing meanwhile.
        val text = binding.etContent.text?.toString()?.trim() ?: ""
        if (text.isBlank()) return  // 不自动保存空内容

        val app = application as IQMemoApplication
        val repo = NoteRepository(application)
        val previous = saveJob
        saveJob = app.appScope.launch {
            // Waiting for the earlier write keeps noteId current. Without it, two ticks could both
            // see -1 and insert two rows.
            previous?.join()
            if (noteId == -1L) {
                // 新笔记：首次插入
                // Storing the new id makes later ticks and onPause update this row instead of
                // inserting another one.
                noteId = repo.insert(NoteEntity(content = text, source = "manual", type = "normal"))
                // 不弹 Toast，仅通过浮水印提示
                showAutoSaved()
            } else {
                // 编辑笔记：更新内容
                val note = originalNote ?: repo.getNoteById(noteId) ?: return@launch
                // The comparison uses the trimmed text, so adding only trailing spaces does not
                // count as a change.
                if (text == note.content) return@launch  // 无变化则跳过
                repo.update(note.copy(
                    content = text,
                    updatedAt = System.currentTimeMillis(),
                    type = "normal"
                ))
                // Refreshing the cache makes the next tick's comparison see the just-saved text
                // and skip the write.
                originalNote = note.copy(content = text, updatedAt = System.currentTimeMillis())
                // 不弹 Toast，仅通过浮水印提示
                showAutoSaved()
            }
        }
    }

    /**
     * 保存笔记（直接插入或更新，不检查内容是否变化）
     */
    private fun saveFinal() {
        val text = binding.etContent.text?.toString()?.trim() ?: ""
        if (text.isBlank()) return

        lifecycleScope.launch {
            if (noteId == -1L) {
                val repo = NoteRepository(application)
                repo.insert(NoteEntity(content = text, source = "manual", type = "normal"))
            } else {
                val note = originalNote ?: NoteRepository(application).getNoteById(noteId)
                if (note != null) {
                    val repo = NoteRepository(application)
                    repo.update(note.copy(
                        content = text,
                        updatedAt = System.currentTimeMillis(),
                        type = "normal"
                    ))
                }
            }
        }
    }

    /**
     * 自动保存提示：用浮水印短暂闪现，不弹通知
     */
    private fun showAutoSaved() {
        // The caller runs inside an appScope coroutine, so the view change is posted to the UI
        // thread.
        runOnUiThread {
            binding.tvAutoSaveHint.visibility = View.VISIBLE
            // Each save schedules its own hide after 1500 ms. For saves at 0 ms and 1000 ms, the
            // hint disappears at 1500 ms, from the first save's timer.
            binding.tvAutoSaveHint.postDelayed({
                binding.tvAutoSaveHint.visibility = View.INVISIBLE
            }, 1500)
        }
    }

    private fun confirmDelete() {
        AlertDialog.Builder(this)
            .setTitle(R.string.delete_confirm_title)
            .setMessage(R.string.delete_confirm_message)
            .setPositiveButton(R.string.delete) { _, _ ->
                lifecycleScope.launch {
                    // If the note was never loaded, originalNote is null, so nothing is deleted
                    // before the activity finishes.
                    originalNote?.let { viewModel.delete(it) }
                    finish()
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
