package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem, the reward of a watched rewarded ad. */
public final class RewardItem {
}
