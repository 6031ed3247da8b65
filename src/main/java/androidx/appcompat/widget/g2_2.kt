package androidx.appcompat.widget

typealias g2_2 = LinearLayoutCompat.LayoutParams
