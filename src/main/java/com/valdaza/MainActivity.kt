/*
 * Wires the main screen to its view models and theme. onCreate logs the lifecycle and subscribes
 * to the main view model's navigation state through a CallbackObserver, and both onResume and
 * gaining window focus log again. The companion's applyTheme recolours the logo, background and
 * progress bar from ThemeSettings, so the activity's views must exist before it runs.
 */
package com.valdaza

import app.pelrevel.ManagedComponentActivity
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.pelrevel.CallbackObserver
import com.fourshape.numbermatch.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.valdaza.ui.feature.viewmodels.InitScreenViewModel
import com.valdaza.ui.feature.viewmodels.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import flow.FlowCallback
import app.main.AppLogger
import app.main.Checks
import androidx.lifecycle.ViewModelProvider
import app.main.DarkTheme
import app.main.LightTheme
import app.main.ThemeSettings

/**
 * Observes [MainActivityViewModel]; [applyTheme] tints the logo, background and progress bar
 * for the current colour theme (light or dark).
 */
@AndroidEntryPoint
class MainActivity : ManagedComponentActivity(1) {

    /**
     * Created lazily on first access and kept in the activity's view-model store across
     * configuration changes.
     */
    val mainViewModel by viewModels<MainActivityViewModel>()
    val initViewModel by viewModels<InitScreenViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.logLifecycle(this)
        // Because the activity is the lifecycle owner, values arrive only while it is started, and
        // the observer is removed on destroy.
        mainViewModel.navigationStateView
            .observe(this, CallbackObserver(1, FlowCallback(this, 2)))
    }

    override fun onResume() {
        super.onResume()
        AppLogger.logLifecycle(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing focus is not logged.
        if (hasFocus) {
            AppLogger.logLifecycle(this)
        }
    }

    companion object {

        fun applyTheme(activity: MainActivity) {
            try {
                // If the layout is not set yet, these lookups return null and the first use
                // throws; the catch below absorbs that.
                val appLogo = activity.findViewById<ImageView>(R.id.app_iv)
                val progress = activity.findViewById<LinearProgressIndicator>(R.id.progress_linear)
                val container = activity.findViewById<ConstraintLayout>(R.id.parent_cl)
                // Without a stored theme the light one is used.
                val colors = ThemeSettings.themeLiveData.value ?: LightTheme

                val drawableId = when (colors) {
                    is LightTheme -> R.drawable.app_large_icon
                    is DarkTheme -> R.drawable.app_large_icon_dark
                }
                appLogo.setImageDrawable(
                    ContextCompat.getDrawable(activity, drawableId)
                )
                // The colours come from ThemeSettings.currentTheme, while the logo choice above
                // follows themeLiveData.
                container.setBackgroundColor(
                    activity.getColor(
                        ThemeSettings.currentTheme.background
                    )
                )
                progress.setIndicatorColor(
                    activity.getColor(ThemeSettings.currentTheme.primary)
                )
                progress.setTrackColor(
                    activity.getColor(ThemeSettings.currentTheme.surfaceVariant)
                )
            } catch (ignored: Exception) {
                // Any failure is only printed: steps after it are skipped, and the earlier steps
                // stay applied.
                ignored.printStackTrace()
            }
        }
    }
}
