package history

import undo.UndoEntry

/** The undo steps of the shape being drawn, oldest first. */
class HistoryManager {
    @JvmField
    val entries = ArrayList<UndoEntry>()
}
