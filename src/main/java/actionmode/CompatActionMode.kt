package actionmode

/** AppCompat's action mode (SharedState's action-mode slice wraps it for the framework). */
typealias CompatActionMode = androidx.appcompat.view.ActionMode
