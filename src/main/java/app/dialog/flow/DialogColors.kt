package app.dialog.flow

import app.theme2.GameColor

/* The first-run dialog's colour names (DialogActions) in a colour set. */

val GameColor.dialogSurface: Int
    get() = surface

val GameColor.dialogTitle: Int
    get() = onSurface

val GameColor.buttonSurface: Int
    get() = primary

val GameColor.buttonText: Int
    get() = onPrimary
