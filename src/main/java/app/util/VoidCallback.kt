package app.util

/** A callback with no arguments (the search field's change listener). */
typealias VoidCallback = () -> Unit
