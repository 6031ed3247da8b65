package debug;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UMP SDK's ConsentDebugSettings.Builder: the debug geography and the hashed ids
 * of test devices.
 */
public final class DebugSettings {

    public int debugGeography;

    public final List<String> testDeviceIds = new ArrayList<>();

    public DebugSettings(Context context) {
    }

    public DebugSettings build() {
        return this;
    }
}
