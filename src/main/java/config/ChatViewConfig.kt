/*
 * Holds the chat cell style values as plain data classes. Frame and BubbleText fill BubbleStyle,
 * and ChatViewConfig keeps ready-made instances of it. Every default is fixed, so one instance
 * serves all cells, and changing a number here restyles every bubble of that kind.
 */
package config

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** A small text's padding, colour and size (message status and receipt). */
data class Frame(val paddingStart: Int = 2, val paddingTop: Int = 0, val paddingEnd: Int = 2, val paddingBottom: Int = 0,
                 val textColor: Color = Color.Gray, val fontSize: Int = 10)

/** A bubble's text: padding, sender name size and weight, colour. */
data class BubbleText(val padding: Int = 8, val nameSize: Int = 12, val fontWeight: FontWeight = FontWeight.Normal,
                      val color: Color = Color.Black)

/** A text bubble: margins (duration, stiffness/maxBound top gap), width bounds (anchor, frame), card style. */
data class BubbleStyle(val duration: Int, val stiffness: Int, val maxBound: Int, val anchor: Int, val frame: Int,
                       val minBound: Frame, val sample: Frame, val cornerRadius: Int, val backgroundColor: Color,
                       val borderWidth: Int, val borderColor: Color, val elevation: Int, val text: BubbleText)

/** The cells' style: bubbles for pending, own (delivered) and others' messages; alpha of a resendable one. */
class ChatViewConfig {
    /**
     * The three styles share the same spacing, width bounds, radius and text; only background and
     * border tell pending, delivered and sent bubbles apart.
     */
    val pendingBounds = BubbleStyle(8, 2, 8, 40, 260, Frame(), Frame(), 12, Color(0xFFE0E0E0), 0, Color.Transparent, 0, BubbleText())
    val deliveredBounds = BubbleStyle(8, 2, 8, 40, 260, Frame(), Frame(), 12, Color(0xFFCDE8F6), 0, Color.Transparent, 0, BubbleText())
    /**
     * The only style with a border: one unit wide and light grey on a white card.
     */
    val sentBounds = BubbleStyle(8, 2, 8, 40, 260, Frame(), Frame(), 12, Color.White, 1, Color(0xFFDDDDDD), 0,
        BubbleText(fontWeight = FontWeight.Normal))
    val compactRadius = 0.5f
    val regularRadius = 1f
}
