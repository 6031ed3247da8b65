package c9

import app.main.ConsentManager

object w_2 {

    /**
     * Whether the start must ask for ad consent: true until a consent request of this process has
     * found that ads may be requested.
     */
    @JvmStatic
    fun b(): Boolean = ConsentManager.consentInformation?.canRequestAds() != true
}
