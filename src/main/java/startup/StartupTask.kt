package startup

/**
 * A start-up step handed to InitScreenViewModel.initWithSettings: [callback] runs once the stored
 * settings are applied; [kind] tells which start path queued it.
 */
class StartupTask(val callback: () -> Unit, val kind: Int)
