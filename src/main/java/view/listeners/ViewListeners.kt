/*
 * Attaches dispose listeners and a boolean flag to Android views through view tags under two
 * separate keys. Each view gets its own ListenerHolder, created on first access.
 * disposeAllListeners walks this view and all of its descendants and calls dispatchDispose on each
 * holder. The holders keep their listeners after a dispatch, so a second dispose call notifies the
 * same listeners again.
 */
package view.listeners

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.m0_2

private val listenersTagKey = R.id.listener_holder_tag
private val flagTagKey = R.id.flag_tag

@SuppressLint("ExecutorRegistration")
fun View.addListener(listener: DisposeListener) {
    getListenerHolder().addListener(listener)
}

fun View.disposeAllListeners() {
    // Reading the holder of a view that has none creates and stores an empty holder on it.
    for (view in allViews) {
        view.getListenerHolder().dispatchDispose()
    }
}

fun ViewGroup.disposeChildListeners() {
    for (view in m0_2.a(this)) {
        view.getListenerHolder().dispatchDispose()
    }
}

/** Returns the holder kept in the view's tag, creating and storing it on first use. */
private fun View.getListenerHolder(): ListenerHolder {
    // A tag of any other type stored under this key makes the cast throw a ClassCastException.
    val tag = getTag(listenersTagKey) as ListenerHolder?
    if (tag != null) {
        return tag
    }
    val newHolder = ListenerHolder()
    setTag(listenersTagKey, newHolder)
    return newHolder
}

fun View.isFlagSet(): Boolean {
    val tag = getTag(flagTagKey)
    // A missing tag, or one that is not a Boolean, reads as false.
    return tag as? Boolean ?: false
}

fun View.hasFlaggedParent(): Boolean {
    // ancestors starts at the parent, so the view's own flag is not checked; filterIsInstance
    // drops parents that are not Views.
    return ancestors.filterIsInstance<View>()
        .any { it.isFlagSet() }
}

@SuppressLint("ExecutorRegistration")
fun View.removeListener(listener: DisposeListener) {
    getListenerHolder().removeListener(listener)
}

fun View.setFlag(flag: Boolean) {
    setTag(flagTagKey, flag)
}
