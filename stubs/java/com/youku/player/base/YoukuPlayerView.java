// Replaces YoukuPlayerView of the Youku player SDK (not served by any registry here): plain stand-in
// with the members NewsDetailActivity calls. It shows the id of the video it is asked to play and
// plays nothing; it never goes full screen.
package com.youku.player.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youku.player.VideoDefinition;

public class YoukuPlayerView extends FrameLayout {

    private final TextView videoText;

    public YoukuPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoText = new TextView(context);
        videoText.setTextColor(Color.WHITE);
        videoText.setGravity(Gravity.CENTER);
        addView(videoText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void attachActivity(Activity activity) {
    }

    public void setPreferVideoDefinition(VideoDefinition definition) {
    }

    public void setShowBackBtn(boolean show) {
    }

    /** Shows the video id in place of the picture. */
    public void playYoukuVideo(String vid) {
        videoText.setText(vid);
    }

    public boolean isFullScreen() {
        return false;
    }

    public void goSmallScreen() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
