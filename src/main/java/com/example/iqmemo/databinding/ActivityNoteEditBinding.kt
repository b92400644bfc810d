/*
 * Gives typed access to the edit page's views: inflate builds the layout, and each property looks
 * up its view by id once, when the binding is constructed.
 */
package com.example.iqmemo.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.example.iqmemo.R

/** View binding of res/layout/activity_note_edit.xml, written by hand as no Android build generates it here. */
class ActivityNoteEditBinding private constructor(val root: LinearLayout) {
    /**
     * requireViewById throws if the layout lacks the id, so a renamed id fails at inflate time
     * rather than later.
     */
    val toolbar: Toolbar = ViewCompat.requireViewById(root, R.id.toolbar)
    val btnDelete: Button = ViewCompat.requireViewById(root, R.id.btnDelete)
    val etContent: EditText = ViewCompat.requireViewById(root, R.id.etContent)
    val layoutTimeInfo: LinearLayout = ViewCompat.requireViewById(root, R.id.layoutTimeInfo)
    val tvCreateTime: TextView = ViewCompat.requireViewById(root, R.id.tvCreateTime)
    val tvUpdateTime: TextView = ViewCompat.requireViewById(root, R.id.tvUpdateTime)
    val tvAutoSaveHint: TextView = ViewCompat.requireViewById(root, R.id.tvAutoSaveHint)

    companion object {
        // With no parent and attachToRoot false, the caller must set root as its content view; the
        // cast fails unless the layout's root is a LinearLayout.
        fun inflate(inflater: LayoutInflater): ActivityNoteEditBinding =
            ActivityNoteEditBinding(inflater.inflate(R.layout.activity_note_edit, null, false) as LinearLayout)
    }
}
