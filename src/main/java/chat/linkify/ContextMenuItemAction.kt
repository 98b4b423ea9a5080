/*
 * Actions a menu row can trigger; ContextMenu handles each in its click branch.
 */
package chat.linkify

enum class ContextMenuItemAction {
    DELETE_MESSAGE
}
