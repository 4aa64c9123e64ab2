/*
 * Builds an intent that opens the dialer with the number filled in, and that can be started from a
 * non-activity context.
 */
package com.example.bunnycloudclass.base;

import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
    public static Intent getCallPhoneIntent(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
