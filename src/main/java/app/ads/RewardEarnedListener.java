/*
 * Serves as the reward listener passed to show() for both rewarded formats, and only checks that
 * the reward item is non-null. It also implements l_2 by delegating provideObjectInputStream to
 * m_2.a.
 */
package app.ads;

import app.main.Checks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.vungle.ads.internal.util.l_2;
import com.vungle.ads.internal.util.m_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public final class RewardEarnedListener implements OnUserEarnedRewardListener, l_2 {
    @Override
    public void onUserEarnedReward(RewardItem it) {
        Checks.checkNotNullParameter(it, "it");
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return m_2.a(inputStream);
    }
}
