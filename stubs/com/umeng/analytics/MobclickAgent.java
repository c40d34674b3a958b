// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): records nothing.
package com.umeng.analytics;

/** Account sign-in and sign-off events; there is no analytics service here, so they go nowhere. */
public final class MobclickAgent {

    private MobclickAgent() {}

    public static void onProfileSignIn(String provider, String id) {}

    public static void onProfileSignOff() {}
}
