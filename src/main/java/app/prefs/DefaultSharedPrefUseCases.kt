package app.prefs

import a5.ProductDetailsRequestBuilder
import androidx.appcompat.widget.GdprAppliesReader

/**
 * The default-preferences use cases (consent reads). The DI code names this class
 * x6.PlanRepository and app.settings.SettingsRepository.
 */
class DefaultSharedPrefUseCases(
    @JvmField val productDetailsRequestBuilder: ProductDetailsRequestBuilder,
    @JvmField val preferences: GdprAppliesReader,
)
