package view.listeners

internal class ListenerHolder {

    private val listeners: ArrayList<DisposeListener> = ArrayList()

    fun addListener(listener: DisposeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: DisposeListener) {
        // Drops only the first equal entry, so a listener added twice stays registered once.
        listeners.remove(listener)
    }

    /** Notifies the listeners from the last added to the first. */
    fun dispatchDispose() {
        // The list is not cleared, so a second dispatch notifies the same listeners again.
        for (i in listeners.indices.reversed()) {
            listeners[i].onDispose()
        }
    }
}
