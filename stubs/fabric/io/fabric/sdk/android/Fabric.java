// Stand-in for the Fabric SDK (not served by any registry here): crash reporting is an outside
// service, so with() starts nothing and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
