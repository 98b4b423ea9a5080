/*
 * Shows a fixed alert with the game-task message and a done button. The positive button has no
 * listener, so pressing it only dismisses the dialog. Callers show it under RETRY_DIALOG_TAG, the
 * fragment manager tag.
 */
package app.login

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.pc.therichlife.pc.R

const val RETRY_DIALOG_TAG = "retryDialog"

/** The card screens' message dialog; the game-task type tells that the like earned points. */
class RetryDialogFragment : DialogFragment() {

    enum class RetryDialogType { DIALOG_TYPE_GAME_SUCCESS }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.card_game_task_done)
            .setPositiveButton(R.string.action_done, null)
            .create()

    companion object {
        fun newInstance(cardId: String, commentId: String?, type: RetryDialogType, title: String?, message: String?,
                        url: String?, likeCount: String): RetryDialogFragment = RetryDialogFragment()
    }
}
