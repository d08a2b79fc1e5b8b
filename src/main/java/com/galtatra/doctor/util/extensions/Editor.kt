/*
 * Connects a row of formatting buttons to a RichEditor by setting one click listener per button.
 * Each listener forwards to one editor command and keeps no state, except the two colour toggles,
 * whose flags live in the closures of this call. Calling syncWith again replaces every listener
 * and resets both toggles.
 */
package com.galtatra.doctor.util.extensions

import android.graphics.Color
import com.galtatra.doctor.databinding.LayoutHtmlEditorActionsBinding
import jp.wasabeef.richeditor.RichEditor

/**
 * Wires each formatting button to the editor. The link button calls onLink with a callback that
 * takes the link title and URL and inserts the link.
 */
fun LayoutHtmlEditorActionsBinding.syncWith(
    editor: RichEditor,
    onLink: ((String, String) -> Unit) -> Unit
) {
    actionUndo.setOnClickListener { editor.undo() }
    actionRedo.setOnClickListener { editor.redo() }
    actionBold.setOnClickListener { editor.setBold() }
    actionItalic.setOnClickListener { editor.setItalic() }
    actionUnderline.setOnClickListener { editor.setUnderline() }
    actionStrikethrough.setOnClickListener { editor.setStrikeThrough() }
    actionSubscript.setOnClickListener { editor.setSubscript() }
    actionSuperscript.setOnClickListener { editor.setSuperscript() }
    // The heading buttons are listed in order, so the index plus one gives the level: the third
    // button, index 2, calls setHeading(3).
    listOf(
        actionHeading1, actionHeading2, actionHeading3,
        actionHeading4, actionHeading5, actionHeading6
    ).forEachIndexed { index, button ->
        button.setOnClickListener { editor.setHeading(index + 1) }
    }
    actionAlignLeft.setOnClickListener { editor.setAlignLeft() }
    actionAlignCenter.setOnClickListener { editor.setAlignCenter() }
    actionAlignRight.setOnClickListener { editor.setAlignRight() }
    actionIndent.setOnClickListener { editor.setIndent() }
    actionOutdent.setOnClickListener { editor.setOutdent() }
    actionBlockQuote.setOnClickListener { editor.setBlockquote() }
    actionInsertBullets.setOnClickListener { editor.setBullets() }
    actionInsertNumbers.setOnClickListener { editor.setNumbers() }
    actionInsertCheckbox.setOnClickListener { editor.insertTodo() }

    // The colour buttons toggle: one tap colours the selection, the next restores the default.
    var isTextColored = false
    // The flag counts taps, not the editor's state: taps alternate red, black, red, whatever text
    // is selected each time.
    actionTxtColor.setOnClickListener {
        editor.setTextColor(if (isTextColored) Color.BLACK else Color.RED)
        isTextColored = !isTextColored
    }
    var isBackgroundColored = false
    actionBgColor.setOnClickListener {
        editor.setTextBackgroundColor(if (isBackgroundColored) Color.TRANSPARENT else Color.YELLOW)
        isBackgroundColored = !isBackgroundColored
    }

    actionInsertLink.setOnClickListener {
        // onLink receives the inserter. RichEditor.insertLink takes the URL first, so the title
        // and URL swap places when passed on.
        onLink { title, url -> editor.insertLink(url, title) }
    }
}
