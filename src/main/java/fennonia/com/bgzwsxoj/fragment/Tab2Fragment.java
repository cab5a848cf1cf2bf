/*
 * Shows a two-column grid of videos parsed from a bundled JSON asset, with a feed ad in flFeed.
 * Tapping an item only records it in selectedVideo and calls showAd. initData posts
 * openSelectedVideo to flFeed's queue, and that method plays the recorded video through
 * VideoPlayer and clears it. The static loadVideoList reads and parses the asset and returns an
 * empty list on an I/O error.
 */
package fennonia.com.bgzwsxoj.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.activity.VideoPlayer;
import fennonia.com.bgzwsxoj.ad.AdFragment;
import fennonia.com.bgzwsxoj.adapter.VideoAdapter;
import fennonia.com.bgzwsxoj.entity.VideoModel;
import fennonia.com.bgzwsxoj.util.GridSpacingItemDecoration;

public class Tab2Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView RvList;
    private VideoAdapter adapter;
    /**
     * After initView this and displayList are the same list, so adapter positions index the loaded
     * data directly.
     */
    private List<VideoModel> videoList;
    /**
     * Set by an item click; openSelectedVideo consumes it and clears it.
     */
    private VideoModel selectedVideo;

    private List<VideoModel> displayList = new ArrayList<>();

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * The language argument is an asset path, such as the "json/Korean.json" passed from initView.
     * The whole file is read into one buffer sized by available(), decoded as UTF-8 and parsed
     * with VideoModel.arrayJson.
     */
    public static List<VideoModel> loadVideoList(Context context, String language) {
        try {
            InputStream is = context.getAssets().open(language);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            String json = new String(buffer, Charset.forName("UTF-8"));
            return VideoModel.arrayJson(json);
        } catch (IOException e) {
            // A missing or unreadable asset yields an empty list, so the grid shows no items
            // instead of failing.
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        videoList = loadVideoList(context, "json/Korean.json");

        // Two spans per row, so the items are laid out in pairs.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setAutoMeasureEnabled(true);
        RvList.addItemDecoration(new GridSpacingItemDecoration(36, 36, 50, 40, 50, 40));
        RvList.setLayoutManager(layoutManager);
        RvList.setHasFixedSize(true);
        // The list does not take part in nested scrolling with an enclosing scrolling parent.
        RvList.setNestedScrollingEnabled(false);

        displayList = videoList;
        adapter = new VideoAdapter(R.layout.adapter_video_item1, displayList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes displayList, the same list the adapter was built with.
                selectedVideo = displayList.get(position);
                showAd();
            }
        });
        RvList.setAdapter(adapter);
    }

    private void openSelectedVideo() {
        // Null when no item was tapped, so a call without a pending tap plays nothing. It is
        // cleared either way, so one tap plays one video once.
        if (selectedVideo != null) {
            VideoPlayer.play(context, selectedVideo.title, selectedVideo.url);
        }
        selectedVideo = null;
    }

    @Override
    protected void initData() {
        flFeed.post(() -> this.openSelectedVideo());
    }
}
