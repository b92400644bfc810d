package com.example.iqmemo

import android.os.Looper
import com.example.iqmemo.data.database.NoteDatabase
import com.example.iqmemo.data.database.NoteEntity
import com.example.iqmemo.data.repository.NoteRepository
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Each test gets a new application with its own files, so the process-wide database is closed after it. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    val app: IQMemoApplication get() = RuntimeEnvironment.getApplication() as IQMemoApplication
    val repository by lazy { NoteRepository(app) }

    fun notes(): List<NoteEntity> = runBlocking { repository.allNotes.first() }

    /** Runs the main looper until the condition holds, while Room and appScope work on their own threads. */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @After
    fun closeDatabase() {
        runBlocking { app.appScope.coroutineContext.job.cancelAndJoin() }
        NoteDatabase::class.java.getDeclaredField("instance").run {
            isAccessible = true
            (get(null) as NoteDatabase?)?.close()
            set(null, null)
        }
    }
}
