/*
 * An edit text whose context-menu paste inserts the clipboard as plain text, dropping any styling,
 * because the paste id is swapped before the base class handles it.
 */
package com.pc.therichlife.pc.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PlainTextEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        var id = id
        if (id == android.R.id.paste) {
            id = android.R.id.pasteAsPlainText
        }
        return super.onTextContextMenuItem(id)
    }
}
