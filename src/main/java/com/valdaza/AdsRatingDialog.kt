package com.valdaza

import android.content.Context
import app.main.ConsentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The settings screen's revoke-ad-consent dialog: revoking resets the stored consent and asks for
 * it again at once.
 */
class AdsRatingDialog(private val context: Context, private val activity: SettingsActivity) {

    fun show() {
        MaterialAlertDialogBuilder(context)
            .setTitle("Revoke Ad Consent")
            .setMessage("Your ad consent will be reset and you will be asked for it again.")
            .setPositiveButton("Revoke") { dialog, _ ->
                activity.playClickSound()
                ConsentManager.requestConsent(activity, true, {}, {})
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
