/*
 * Widens RecyclerView's protected save and restore of instance state to public, so an owning view
 * can store and reapply this list's scroll state itself.
 */
package com.pc.therichlife.pc.core.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView whose scroll state its owner can save and restore (the tag strip). */
class StatefulRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    public override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()

    public override fun onRestoreInstanceState(state: Parcelable?) = super.onRestoreInstanceState(state)
}
