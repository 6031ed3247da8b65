package consent;

/**
 * Stand-in for the UMP SDK's ConsentForm.OnConsentFormDismissedListener, under the name and method
 * name the code uses: it runs when the consent form closes or no form is needed.
 */
public interface ConsentRunnable {

    void initializeAds();
}
