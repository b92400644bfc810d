package com.example.iqmemo.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 笔记
 * - source: "manual" 手写 / "voice" 语音
 * - type: "normal" 正常笔记 / "draft" 草稿
 */
@Entity(tableName = "notes")
data class NoteEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val content: String = "",
    val source: String,
    val type: String = "normal",
    val audioDuration: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
