package listeners

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Failure listener of ConsentManager.requestConsent's consent update: runs [onFailed], so the start
 * goes on without consent. [kind] is the number the call site gives; it does not change what runs.
 */
class ConsentUpdateFailureListener(
    private val onFailed: () -> Unit,
    private val kind: Int,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        onFailed()
    }
}
