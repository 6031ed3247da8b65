package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/** Stand-in for a Vungle SDK internal interface (R8 merged it into RewardEarnedListener): makes object input streams. */
public interface l_2 {

    ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException;
}
