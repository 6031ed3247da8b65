/*
 * Click listener that packs five unrelated handlers behind one mode number, casting target and
 * secondary per branch. Mode 0 forwards to i7_2, and mode 1 resets ad consent from the settings
 * screen and shows a confirmation dialog. Modes 2 and 3 invoke a stored callback with a switch
 * state or a font size, and any other mode ends the tutorial's proceed step.
 */
package app.dispatch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.board.BoardFontSize;
import app.main.ThemeSettings;

import com.fourshape.numbermatch.R;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.inmobi.media.i7_2;
import com.inmobi.media.w6_2;
import com.valdaza.SettingsActivity;
import com.valdaza.TutorialActivity;

/**
 * Click listeners, selected by {@link #mode}; {@link #target} and {@link #secondary} hold the
 * values each handler works on.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object secondary;

    public ClickActionListener(int mode, Object target, Object secondary) {
        this.mode = mode;
        this.target = target;
        this.secondary = secondary;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                i7_2.a((i7_2) target, (w6_2) secondary, view);
                return;
            case 1:
                {
                    // Reset the ad consent and show a confirmation dialog
                    SettingsActivity activity = (SettingsActivity) target;
                    // Both target and secondary are cast to SettingsActivity; this second copy
                    // serves as the Context for the consent store, inflation, colors and the
                    // dialog.
                    Context context = (SettingsActivity) secondary;
                    // Runs before the consent store is reset and before the app-wide consent flag
                    // is cleared.
                    activity.prepareConsentReset();
                    zzc.zza(context).zzb().reset();
                    // Clearing this static flag makes any later reader of
                    // ThemeSettings.adConsentObtained see consent as absent after the reset.
                    ThemeSettings.adConsentObtained = false;
                    View dialogView = LayoutInflater.from(context).inflate(R.layout.ad_consent_revoke_successful, null);
                    v3.b_2 dialogBuilder = new v3.b_2(context);
                    MaterialCardView parentCard = (MaterialCardView) dialogView.findViewById(R.id.parent_cv);
                    ImageView infoIcon = (ImageView) dialogView.findViewById(R.id.info_iv);
                    TextView infoText = (MaterialTextView) dialogView.findViewById(R.id.info_tv);
                    // The card background and text colors follow the current theme, while the icon
                    // tint is always the fixed success blue.
                    parentCard.setCardBackgroundColor(context.getColor(ThemeSettings.theme.cardBackgroundColor));
                    infoIcon.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.BlueSuccessBackground)));
                    infoText.setTextColor(context.getColor(ThemeSettings.theme.textColor));
                    ((e.d_2) dialogBuilder.b).f = true;
                    dialogBuilder.b(dialogView);
                    // The dialog is built and shown in one step; no reference to it is kept, so
                    // nothing here dismisses it.
                    dialogBuilder.a().show();
                    return;
                }
            case 2:
                {
                    q8.l_2 onClick = (q8.l_2) target;
                    CompoundButton preferenceSwitch = (MaterialSwitch) secondary;
                    // The callback receives the opposite of the switch's current checked state;
                    // for example, a switch reading false passes true.
                    onClick.invoke(!preferenceSwitch.isChecked());
                    return;
                }
            case 3:
                {
                    q8.l_2 onClick = (q8.l_2) target;
                    BoardFontSize gameBoardTextSize = (BoardFontSize) secondary;
                    // Passes the font size captured when this listener was built, not a value read
                    // from the clicked view.
                    onClick.invoke(gameBoardTextSize);
                    return;
                }
            default:
                {
                    TutorialActivity activity = (TutorialActivity) target;
                    View proceedCard = (MaterialCardView) secondary;
                    // The tutorial timer stops before onProceed runs. The proceed card is then set
                    // to GONE, so it also stops taking layout space.
                    activity.getTutorialTimer().stop();
                    activity.onProceed();
                    proceedCard.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
