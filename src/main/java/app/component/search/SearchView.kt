/*
 * A single-line search text field whose text is held in a MutableState owned by the caller, so the
 * caller can read the query and the field redraws whenever it changes. Every edit, and a tap on
 * the clear button, first writes the new value into that state and only then calls
 * onSearchTextFieldValueChange, so the callback always sees the current text. The colors hide
 * every indicator line and use the primary background color resource.
 */
package app.component.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import app.util.VoidCallback
import com.pc.therichlife.pc.R

@Composable
fun SearchView(state: MutableState<TextFieldValue>, onSearchTextFieldValueChange: VoidCallback) {
    // Delegating with by makes reads and writes here go through state.value, so each assignment
    // below updates the caller's state and triggers recomposition.
    var searchState by state

    TextField(
        value = searchState,
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(color = Color.Black, fontSize = 18.sp),
        leadingIcon = leadingIcon,
        trailingIcon = {
            // The clear button is only shown while the field holds something
            if (searchState != TextFieldValue("")) {
                // Clearing sets an empty TextFieldValue, which also resets the cursor, then
                // notifies the caller in the same order as onValueChange.
                IconButton(onClick = {
                    searchState = TextFieldValue("")
                    onSearchTextFieldValueChange()
                }) {
                    clearIcon()
                }
            }
        },
        singleLine = true,
        onValueChange = { newState ->
            searchState = newState
            onSearchTextFieldValueChange()
        },
        shape = RectangleShape,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Black,
            backgroundColor = colorResource(id = R.color.backgroundColorPrimary),
            cursorColor = Color.Gray,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            leadingIconColor = Color.LightGray,
            trailingIconColor = Color.LightGray
        )
    )
}
