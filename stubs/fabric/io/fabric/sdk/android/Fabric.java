// Stand-in for the Fabric SDK (not served by any registry here): crash reporting is an outside
// service, so with() only records the kits it was given and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Object[] kits = new Object[0];

    public static void with(Context context, Object... kits) {
        Fabric.kits = kits;
    }
}
