// Stand-in for the social share SDK's entry point (com.umeng.socialize, not served by Maven
// Central). The stand-in shares through Android's own share sheet, which answers no activity
// result, so there is nothing to hand on.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Does nothing; the SDK forwards results to pending shares.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
