// Stand-in for the social share SDK's share request (com.umeng.socialize, not served by Maven
// Central): hands the image and text to an app of the device that shares images, through
// Android's share sheet; on a device with no such app, or where the image can't be stored, it
// answers onStart, then onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        // The platform does not choose the receiving app here, unlike the SDK.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
        if (activity.getPackageManager().queryIntentActivities(send, 0).isEmpty()) {
            listener.onError(platform, new IllegalStateException("No app on this device shares images to " + platform));
            return;
        }
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image.getBitmap(), text, text);
        if (uri == null) {
            listener.onError(platform, new IllegalStateException("The image to share could not be stored"));
            return;
        }
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri)).putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
        // Reports success once the chooser opens, not when the platform confirms the share as the
        // SDK does.
        listener.onResult(platform);
    }
}
