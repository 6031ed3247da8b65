/*
 * Performs one settings-menu action chosen by the code passed at construction, runnable as a
 * no-argument function such as a click handler. Every action plays the click sound first. The
 * privacy policy, store page and email actions also call prepareToLeaveApp because they hand off
 * to another app, while the payment and tutorial actions start screens inside this app.
 */
package app.pelrevel

import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.widget.Toast
import de.cketti.mailto.EmailIntentBuilder
import com.valdaza.PaymentActivity
import com.valdaza.SettingsActivity
import com.valdaza.TutorialActivity

class SettingsMenuAction(
    private val settingsActivity: SettingsActivity,
    private val contextActivity: SettingsActivity,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            PRIVACY_POLICY -> {
                settingsActivity.playClickSound()
                settingsActivity.prepareToLeaveApp()
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/privacy-policy.html")
                )
                // With NEW_TASK the viewing activity starts as a new task instead of joining this
                // screen's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                contextActivity.startActivity(intent)
            }

            PAYMENT -> {
                settingsActivity.playClickSound()
                val intent = Intent(contextActivity, PaymentActivity::class.java)
                contextActivity.startActivity(intent)
            }

            STORE_PAGE -> {
                settingsActivity.playClickSound()
                settingsActivity.prepareToLeaveApp()
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.numbermatch")
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                contextActivity.startActivity(intent)
            }

            LEARN_TO_PLAY -> {
                settingsActivity.playClickSound()
                val intent = Intent(contextActivity, TutorialActivity::class.java)
                contextActivity.startActivity(intent)
            }

            else -> {
                // Any code not listed, such as 4, opens an email composer.
                settingsActivity.playClickSound()
                settingsActivity.prepareToLeaveApp()
                try {
                    val composer = EmailIntentBuilder.from(contextActivity)
                    // The address check throws into the catch below, so a rejected address takes
                    // the same toast path as a failed launch.
                    if (!Patterns.EMAIL_ADDRESS.matcher("contact@app.example").matches()) {
                        throw IllegalArgumentException("Argument is not a valid email address (according to Patterns.EMAIL_ADDRESS)")
                    }
                    composer.to("contact@app.example")
                    composer.subject("Suggestions for Number Match")
                    composer.start()
                } catch (e: Exception) {
                    // Any exception from building or starting the composer ends in this short
                    // toast instead of a crash.
                    Toast.makeText(
                        contextActivity,
                        "Unable to Open Email. Send email at contact@app.example",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Action codes; 4 or any other unlisted value falls through to the email branch.
     */
    companion object {
        private const val PRIVACY_POLICY = 0
        private const val PAYMENT = 1
        private const val STORE_PAGE = 2
        private const val LEARN_TO_PLAY = 3
    }
}
