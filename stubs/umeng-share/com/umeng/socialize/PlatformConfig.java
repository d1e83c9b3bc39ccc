// Stand-in for Umeng share's PlatformConfig: takes the app keys given per platform. There is no
// WeChat to sign in to here, so the keys are not used.
package com.umeng.socialize;

public class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String id, String secret) {
    }
}
