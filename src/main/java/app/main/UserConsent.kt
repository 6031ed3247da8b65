package app.main

import android.app.Activity

/** Asks for ad consent again (no reset); the answer is kept by ConsentManager. */
fun Activity.provideUserConsent() = ConsentManager.requestConsent(this, false, {}, {})
