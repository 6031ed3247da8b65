package com.valdaza

import androidx.lifecycle.LiveData
import sound.SoundIds

/* Names TutorialActivity uses for existing members. */

/** LiveData's value (obfuscated getValue). */
fun <T> LiveData<T>.d(): T? = value

/** The click sound. */
val SoundIds.clickId: Int get() = uiClick
