/*
 * Fills the list with one entry per message in viewModel.messages. Each entry gets its key from
 * MessageTextSelector, a null content type, and ItemContent to draw it.
 */
package chatview

import androidx.navigation.m_2
import m4.c_2
import v3.z_2

class LazyListBuilder(
    private val viewModel: ChatViewModel,
    private val navController: m_2
) : (z_2) -> Unit {
    override fun invoke(lazyColumn: z_2) {
        buildList(lazyColumn)
    }

    private fun buildList(lazyColumn: z_2) {
        // The key provider, the type provider and ItemContent all read this same list reference.
        val messages = viewModel.messages
        lazyColumn.a(
            messages.size,
            ItemKeyProvider(MessageTextSelector, messages),
            ItemContentTypeProvider(NullKeySelector, messages),
            c_2.c(-632812321, true, ItemContent(messages, viewModel, navController))
        )
    }
}
