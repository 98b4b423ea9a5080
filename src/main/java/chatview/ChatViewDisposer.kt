/*
 * Forwards Compose effect disposal, when the effect leaves composition or restarts, to
 * viewModel.onViewDisposed.
 */
package chatview

import androidx.compose.runtime.DisposableEffectResult

class ChatViewDisposer(
    private val viewModel: ChatViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.onViewDisposed()
    }
}
