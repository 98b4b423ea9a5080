/*
 * Builds the composable content of one navigation destination. renderNavHost provides a
 * composition local built from springDefaults, and inside it calls y0_2.c with sheetState, a
 * lambda around ModalSheetContent and a main-content lambda. The main-content lambda branches on
 * isRequestOpen(requestOpen). When it is true, the lambda emits a hand-built column node holding
 * renderLoadingAnimation; otherwise it calls d1_2.a with ChatViewContent, InputBarContent and
 * ChatListContent. The fields are only forwarded, so the MutableState values read inside decide
 * what each recomposition shows.
 */
package chatview

import a4.d1_2
import a4.y0_2
import a4.z0_2
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.m_2
import com.lanteria.pckit.chatkit.common.extension.ChatLocal
import chatkit.inputview.InputViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import screen.ChatScreen
import app.spring.SpringDefaults
import v3.d0_2

/**
 * Content of the chat destination. It provides the cell style and shows a modal bottom sheet
 * whose content is either a loading indicator or the chat scaffold.
 */
internal class ChatViewNavHostLambda(
    private val springDefaults: SpringDefaults,
    private val sheetState: z0_2,
    private val activeSession: MutableState<ChatScreen>,
    private val viewModel: ChatViewModel,
    private val inputState: MutableState<InputViewModel>,
    private val requestOpen: MutableState<Boolean>,
    private val voidCallback: () -> Unit,
    private val index: Int,
    private val chatLocal: MutableState<ChatLocal>,
    private val scope: CoroutineScope,
    private val sending: MutableState<Boolean>,
    private val listState: d0_2,
    private val draftText: MutableState<String>,
    private val navController: m_2
) : Lambda<Unit>(3), Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: NavBackStackEntry, p2: Composer, p3: Int) {
        renderNavHost(p1, p2, p3)
    }

    fun renderNavHost(
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(-95672546, changed, -1, "com.example.chatkit.ui.chatview.ChatView.<anonymous>.<anonymous> (ChatView.kt:108)")
        }
        // Single-element array handed to CompositionLocalProvider below; its value comes from
        // getChatLocal().c applied to springDefaults.
        val localsToProvide = arrayOf(getChatLocal().c(springDefaults))
        // composableLambda remembers the lambda in the composer under this key, so recompositions
        // reuse one instance and only its body is re-invoked.
        val content = composableLambda(composer,
            7011294,
            true,
            { composer: Composer,
              changed: Int ->
                if ((changed and 0xB) == 0x2 && composer.skipping) {
                    // Skipped when the changed flags show no change and the composer is skipping;
                    // the sheet and its contents are then left as last composed.
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(7011294,
                            changed,
                            -1,
                            "com.example.chatkit.ui.chatview.ChatView.<anonymous>.<anonymous>.<anonymous> (ChatView.kt:109)")
                    }
                    // First content lambda passed to y0_2.c, wrapping ModalSheetContent with
                    // activeSession, viewModel and inputState; like the other lambdas here, it is
                    // remembered under its own key.
                    val content = composableLambda(composer, 142921996, true,
                        ModalSheetContent(
                            activeSession,
                            viewModel,
                            inputState
                        ))
                    // Besides the two content lambdas, y0_2.c receives sheetState and the value
                    // from x3.g_2.e built with two 16 dp arguments; the same sheetState is also
                    // given to InputBarContent.
                    y0_2.c(
                        content,
                        null, sheetState,
                        x3.g_2.e(
                            Dp(16.0f),
                            Dp(16.0f),
                            0.0f, 0.0f, 12, null),
                        0.0f, 0L, 0L, 0L,
                        composableLambda(composer, -1911247484, true,
                            { composer: Composer,
                              changed: Int ->
                                if ((changed and 0xB) == 0x2 && composer.skipping) {
                                    composer.skipToGroupEnd()
                                } else {
                                    if (isTraceInProgress()) {
                                        traceEventStart(-1911247484,
                                            changed,
                                            -1,
                                            "com.example.chatkit.ui.chatview.ChatView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatView.kt:129)")
                                    }
                                    // The branch is chosen on every recomposition from
                                    // isRequestOpen(requestOpen). Each branch opens a replaceable
                                    // group with its own key, so switching branches discards the
                                    // other branch's slots instead of reusing them.
                                    if (isRequestOpen(requestOpen)) {
                                        // Groups opened in this branch are this one, -483455358,
                                        // -1323940314, the reusable node and 2058660585. They
                                        // close in reverse order below, with four
                                        // endReplaceableGroup calls plus one endNode, and any
                                        // mismatch leaves the composer's group stack unbalanced.
                                        composer.startReplaceableGroup(1483446051)
                                        val modifier = r3.e_2.b(
                                            u3.o0_2.l(Modifier, 0.0f, 1,
                                                null),
                                            v4.h1_2.b.i(), null, 2, null)
                                        val alignment = u3.c_2.a.b()
                                        val density = q4.b_2.a.d()
                                        composer.startReplaceableGroup(-483455358)
                                        // Column measure policy derived from the two values above;
                                        // it is set on the node through the updater rather than
                                        // passed to a Column call.
                                        val measurePolicy = columnMeasurePolicy(alignment, density, composer, 54)
                                        composer.startReplaceableGroup(-1323940314)
                                        // Density, layout direction and view configuration are
                                        // read from the current composition locals so the
                                        // hand-built node matches its surroundings; each is later
                                        // stored on the node by its own setter.
                                        val compositionLocal = composer.consume(LocalDensity)

                                        val layoutDirection = composer.consume(
                                            LocalLayoutDirection)

                                        val viewConfiguration = composer.consume(
                                            LocalViewConfiguration)

                                        val uiNode = ComposeUiNode.Companion
                                        val nodeConstructor: () -> ComposeUiNode = uiNode.Constructor

                                        // Returns a function that applies the modifier to the
                                        // node; it is invoked after the node is created or reused
                                        // and its properties are set.
                                        val materializer = materializerOf(modifier)

                                        // Inlined column layout node that holds the loading animation.
                                        if (composer.applier !is Applier<*>) {
                                            invalidApplier()
                                        }
                                        // Starts the node group; endNode near the end of the
                                        // branch closes it after the child has been emitted.
                                        composer.startReusableNode()

                                        // On first composition a new node is created from the
                                        // constructor; on later passes useNode picks up the node
                                        // already stored in this slot.
                                        if (composer.inserting) {
                                            composer.createNode(nodeConstructor)
                                        } else {
                                            composer.useNode()
                                        }

                                        // Reuse stays disabled while the four setters run and is
                                        // turned back on before the modifier is materialized.
                                        composer.disableReusing()

                                        val updater =
                                            Updater<ComposeUiNode>(composer)


                                        // Updater.set writes a value only when the node is new or
                                        // the value differs from the remembered one, so unchanged
                                        // properties are not reapplied.
                                        updater.set(measurePolicy, uiNode.SetMeasurePolicy)
                                        updater.set(
                                            compositionLocal,
                                            uiNode.SetDensity)

                                        updater.set(
                                            layoutDirection,
                                            uiNode.SetLayoutDirection)

                                        updater.set(
                                            viewConfiguration,
                                            uiNode.SetViewConfiguration)

                                        composer.enableReusing()

                                        materializer(SkippableUpdater(composer),
                                            composer,
                                            0)

                                        composer.startReplaceableGroup(2058660585)

                                        val columnScope = ColumnScopeInstance

                                        renderLoadingAnimation(0L, 0.0F, 0, 0.0F, composer, 0, 15)
                                        composer.endReplaceableGroup()

                                        // endNode closes the node started with startReusableNode;
                                        // the three following calls close the -1323940314,
                                        // -483455358 and branch groups in that order.
                                        composer.endNode()
                                        composer.endReplaceableGroup()
                                        composer.endReplaceableGroup()
                                        composer.endReplaceableGroup()
                                    } else {
                                        // Other branch, keyed differently from the loading branch;
                                        // its single group closes with endReplaceableGroup after
                                        // d1_2.a returns.
                                        composer.startReplaceableGroup(1483446523)
                                        // Built with the same u3.o0_2.l call on Modifier that the
                                        // loading branch's modifier starts from.
                                        val modifier = u3.o0_2.l(Modifier, 0.0f, 1, null)
                                        val topBar = composableLambda(composer, -1975067347,
                                            true,
                                            ChatViewContent(
                                                viewModel,
                                                voidCallback,
                                                index,
                                                chatLocal
                                            )
                                        )
                                        // InputBarContent shares scope, sheetState, viewModel,
                                        // sending and inputState; sending is also handed to
                                        // ChatListContent.
                                        val bottomBar = composableLambda(composer,
                                            828660590,
                                            true,
                                            InputBarContent(
                                                scope,
                                                sheetState,
                                                viewModel, sending,
                                                inputState
                                            )
                                        )
                                        // ChatListContent receives listState, sending, draftText,
                                        // viewModel and navController, and is passed to d1_2.a as
                                        // the last lambda before the composer.
                                        val content = composableLambda(composer, 1679261030, true,
                                            ChatListContent(
                                                listState, sending,
                                                draftText,
                                                viewModel,
                                                navController,
                                            )
                                        )
                                        d1_2.a(
                                            modifier,
                                            null, topBar, bottomBar, null, null, 0, false, null, false,
                                            null, 0.0f, 0L, 0L, 0L, 0L,
                                            0L, content,
                                            composer,
                                            3462,
                                            12582912,
                                            131058)
                                        composer.endReplaceableGroup()
                                    }
                                    if (isTraceInProgress()) {
                                        traceEventEnd()
                                    }
                                }
                            }), composer, z0_2.e shl 6 or 0x6000006, 242)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            })
        // Every composable inside content, including both branches and the sheet lambda, sees the
        // value built into localsToProvide.
        CompositionLocalProvider(localsToProvide,
            content,
            composer,
            56)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
