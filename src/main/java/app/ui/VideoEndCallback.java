/*
 * Video lifecycle callback that EventListAdapter attaches to native ads whose media contains
 * video.
 */
package app.ui;

import com.google.android.gms.ads.VideoController;

public class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    public VideoEndCallback(EventListAdapter adapter) {

    }

    @Override
    public void onVideoEnd() {


    }
}
