// Stand-in for the Crashlytics kit (not served by any registry here): reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
