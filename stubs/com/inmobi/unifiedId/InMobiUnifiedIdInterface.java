package com.inmobi.unifiedId;

/** Stand-in for InMobi's InMobiUnifiedIdInterface (the SDK is not served here): a type only. */
public interface InMobiUnifiedIdInterface {
}
