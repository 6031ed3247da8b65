/*
 * Declares an empty abstract base type, which @Keep keeps through code shrinking.
 */
package com.valdaza.ui.feature.utils

import androidx.annotation.Keep

@Keep
abstract class TaskResponse
