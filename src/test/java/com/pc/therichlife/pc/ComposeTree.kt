/*
 * Finds the Compose host in a view tree, forces its measure and layout, and flattens its unmerged
 * semantics tree depth-first, so the text and click helpers can search one list. windows() reads
 * the framework's private list of root views, letting helpers search dialogs and popups as well as
 * the activity. click(label) tries the newest window first and then climbs to the nearest
 * clickable ancestor. frames is the Compose counterpart of waitFor: it moves the clock on each
 * round.
 */
package com.pc.therichlife.pc

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Reads the Compose screens of a test: their semantics nodes and texts, and drives their frames. */
object ComposeTree {
    fun nodes(root: View): List<SemanticsNode> {
        // The root must contain a Compose view; if none is found, the null cast throws.
        val compose = find(root) { it is ViewRootForTest } as ViewRootForTest
        // Robolectric draws nothing, so Compose's own measure and layout run only when the view is measured.
        (compose as View).run {
            forceLayout()
            // Exact specs at the view's current size: the view is re-measured in place, without
            // resizing it.
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        val all = ArrayList<SemanticsNode>()
        // Pre-order, so the list starts with the root node and each parent comes before its
        // children.
        fun walk(node: SemanticsNode) { all.add(node); node.children.forEach { walk(it) } }
        walk(compose.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Collects a node's own Text values, then its descendants' in tree order. Applied to the root,
     * as texts does, it yields each text once.
     */
    fun textOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { textOf(it) }

    fun texts(root: View) = textOf(nodes(root).first())

    /** The root views of every window (activity, dialogs, popups). */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // Copied, so windows opened or closed later do not change the returned list.
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    /** The texts of every Compose window. */
    fun allTexts(): List<String> = windows().filter { find(it) { v -> v is ViewRootForTest } != null }.flatMap { texts(it) }

    /** Clicks, in any window, the first node with this text or content description (or the clickable around it). */
    fun click(label: String) {
        // The newest window is tried first, so a dialog over the activity wins. first throws if no
        // Compose window has the label.
        val root = windows().reversed().first { window ->
            find(window) { it is ViewRootForTest } != null && nodes(window).any { labelled(it, label) }
        }
        click(root, label)
    }

    /**
     * ContentDescription must contain the label as a whole entry; Text must equal it exactly.
     */
    private fun labelled(node: SemanticsNode, label: String) =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label) ||
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == label }

    /** Clicks the first node with this text or content description (or the clickable around it). */
    fun click(root: View, label: String) {
        var node: SemanticsNode? = nodes(root).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label) ||
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text -> text.text == label }
        }
        // Climbs from the matched node to the nearest ancestor with an OnClick action; if none has
        // one, the !! below throws.
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        // Depth-first, returning the first match in child order.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Like waitFor, moving the clock on so that Compose draws its frames (and the navigation's transitions end). */
    fun frames(message: String, condition: () -> Boolean) = AppTestRunner.waitFor(message) {
        // Unlike waitFor's plain idle, this moves the Robolectric clock 50 ms each round, so timed
        // frame callbacks and animations become due; the condition is checked after the advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }
}
