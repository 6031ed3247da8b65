package com.inmobi.media;

/** Stand-in for InMobi's internal class w6_2 (the SDK is not served here): only the type ClickActionListener mode 0 names. */
public class w6_2 {
}
