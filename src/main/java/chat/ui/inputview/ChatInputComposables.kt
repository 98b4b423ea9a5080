/*
 * Holds composable lambdas for the chat input view's icons and placeholder text. The leading and
 * trailing icons are built the same way and differ only in their drawable, sharing the
 * MotionSpecs.iconTint tint.
 */
package chat.ui.inputview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import b4.a_2
import c4.d_2
import resources.Drawables
import resources.ErrorType
import theme.MotionSpecs
import u3.o0_2
import v4.h1_2

/** Icon and text content used by the chat input view. */
object ChatInputComposables {

    val leadingIcon: @Composable () -> Unit = {
        Icon(
            modifier = o0_2.r(Modifier, 24.dp),
            painter = painterResource(Drawables.leadingIcon),
            contentDescription = "",
            tint = MotionSpecs.iconTint
        )
    }
    val trailingIcon: @Composable () -> Unit = {
        Icon(
            modifier = o0_2.r(Modifier, 24.dp),
            painter = painterResource(Drawables.trailingIcon),
            contentDescription = "",
            tint = MotionSpecs.iconTint
        )
    }
    /**
     * The placeholder text is read from the string resource ErrorType.placeholder each time the
     * lambda is composed.
     */
    val placeholder: @Composable () -> Unit = {
        Text(text = stringResource(ErrorType.placeholder))
    }
    /**
     * Unlike the other two icons, this lambda takes a RowScope receiver and passes an imageVector
     * instead of a painter.
     */
    val buttonIcon: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = d_2.a(a_2.a_3.a),
            contentDescription = "Icon",
            tint = h1_2.b.i(),
        )
    }
}
