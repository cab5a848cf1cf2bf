/*
 * Started through play(), which packs the title and url as extras. initView reads them back to set
 * the top bar title and the video source, attaches a MediaController for play, pause and seek, and
 * starts playback at once, without waiting for the user.
 */
package fennonia.com.bgzwsxoj.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.base.BaseActivity;

/**
 * Plays one lesson video, with its title in the top bar.
 */
public class VideoPlayer extends BaseActivity {

    public static void play(Context context, String title, String url) {
        Intent intent = new Intent(context, VideoPlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        initTopBar(getIntent().getStringExtra("title"));
        VideoView videoView = findViewById(R.id.video_view);
        // The controller is created for this activity and draws its buttons over the VideoView.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
