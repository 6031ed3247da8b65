package androidx.appcompat.widget

/** The obfuscated name of LinearLayoutCompat's layout params (AddViewAction, GoalScreenHandler). */
typealias g2_2 = LinearLayoutCompat.LayoutParams
