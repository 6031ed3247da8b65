package com.inmobi.unifiedId;

/**
 * Stand-in for InMobi's internal class InMobiUserDataModel (the SDK is not served here): only a type that the
 * R8-merged runners in app/dispatch and ads/touch name.
 */
public class InMobiUserDataModel {
}
