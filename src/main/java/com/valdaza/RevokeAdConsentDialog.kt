package com.valdaza

import android.content.Context
import app.dispatch.ClickActionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The settings screen's revoke-ad-consent dialog: revoking runs ClickActionListener mode 1, which
 * resets the stored consent and shows the "revoked" card; consent is asked for again on the
 * screen's next resume (provideUserConsent).
 */
class RevokeAdConsentDialog(private val context: Context, private val activity: SettingsActivity) {

    fun show() {
        MaterialAlertDialogBuilder(context)
            .setTitle("Revoke Ad Consent")
            .setMessage("Your ad consent will be reset and you will be asked for it again.")
            .setPositiveButton("Revoke") { dialog, _ ->
                dialog.dismiss()
                ClickActionListener(1, activity, activity).onClick(null)
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
