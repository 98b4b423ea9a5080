/*
 * Renders a chat message's text with tappable links, plus the small time labels under a bubble.
 * LinkifyText lays one AnnotatedString over the text, with a link-coloured span and a "URL"
 * annotation on each link range. It keeps the latest text layout in state so that each tap can be
 * mapped back to a character offset. That offset decides whether the tap opens the link or goes to
 * onClick. MessageInfoText styles a plain string from a Frame's colour and font size, and
 * MessageReceiptText only delegates to it.
 */
package chat.linkify

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp
import config.Frame
import model.ChatMessage

/**
 * A message's text with its links (found by LinkifiedText) drawn in the link colour; a tap on a link
 * opens it (when links are enabled), any other tap goes to onClick, a long press to onLongClick.
 */
@Composable
fun LinkifyText(
    message: ChatMessage,
    text: String,
    modifier: Modifier,
    linkColor: Color,
    underline: Boolean,
    color: Color,
    fontWeight: FontWeight = FontWeight.Normal,
    linksEnabled: Boolean = true,
    onClick: ((ChatMessage) -> Unit)?,
    onLongClick: () -> Unit,
) {
    val context = LocalContext.current
    // Links are found again only when text changes. Each link's start and end are used directly as
    // character offsets into text, for both the style and the annotation.
    val links = remember(text) { LinkifiedText.linkify(text) }
    val annotated = buildAnnotatedString {
        append(text)
        for (link in links) {
            addStyle(SpanStyle(color = linkColor, textDecoration = if (underline) TextDecoration.Underline else null), link.start, link.end)
            addStringAnnotation("URL", link.url, link.start, link.end)
        }
    }
    // onTextLayout fills this after every layout. Until the first layout it is null, and the tap
    // handler returns early, so such taps do nothing.
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = annotated,
        color = color,
        fontWeight = fontWeight,
        modifier = modifier.pointerInput(text) {
            // The tap position becomes a character offset through the stored layout, and then the
            // "URL" annotations covering that one offset are read. For example, a link over
            // characters 6..20 and a tap landing on character 10 yield that link's url. A tap off
            // every link, or any tap while links are disabled, calls onClick with the message.
            detectTapGestures(onLongPress = { onLongClick() }, onTap = { offset ->
                val at = layout.value?.getOffsetForPosition(offset) ?: return@detectTapGestures
                val url = annotated.getStringAnnotations("URL", at, at).firstOrNull()?.item
                if (url != null && linksEnabled) context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                else onClick?.invoke(message)
            })
        },
        onTextLayout = { layout.value = it }
    )
}

/** A message's time under or beside its bubble. */
@Composable
fun MessageInfoText(text: String, style: Frame) = Text(text = text, color = style.textColor, fontSize = style.fontSize.sp)

/** The receipt (time) of one's own message. */
@Composable
fun MessageReceiptText(receipt: String, style: Frame) = MessageInfoText(receipt, style)
