/*
 * Shows a two-column staggered grid of sound cards for one category, and plays a clip when a
 * card's play button is tapped. initView restores the category from the arguments, creates the
 * SoundPlayer, sets up the grid and adapter, and starts LanguageLoadTask. That task builds one of
 * two hard-coded lists in the background. Its onPostExecute copies the list into mList and gives
 * mList to the adapter, so click positions index the same data. onDestroy releases the player that
 * initView created.
 */
package fennonia.com.bgzwsxoj.fragment.home;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.ad.AdFragment;
import fennonia.com.bgzwsxoj.adapter.LanguageAdapter;
import fennonia.com.bgzwsxoj.util.GridSpacingItemDecoration;
import fennonia.com.bgzwsxoj.util.SoundPlayer;
import fennonia.com.bgzwsxoj.entity.LanguageBean;

public class Home1Fragment extends AdFragment {
    @BindView(R.id.list)
    RecyclerView RvList;

    /**
     * Filled only by LanguageLoadTask.onPostExecute, which clears it first.
     */
    private List<LanguageBean> mList = new ArrayList<>();
    private LanguageAdapter mAdapter;
    private SoundPlayer audioPlayer;
    /**
     * The constructor argument, kept in the fragment's arguments, replaces this. Only "单元音"
     * selects the first list.
     */
    private String category = "单元音";

    /**
     * The no-argument constructor is used when the framework recreates the fragment. The category
     * then comes back from the saved arguments in initView.
     */
    public Home1Fragment() {
    }

    public Home1Fragment(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        // Storing the category in the arguments lets it survive recreation, which resets the field
        // to its default.
        arguments.putString("category", category);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home1_ui;
    }

    @Override
    protected void initView() {
        // The saved argument wins over the field, and the field value is the fallback if the key
        // is absent.
        if (getArguments() != null) {
            category = getArguments().getString("category", category);
        }
        // Created on every initView and released in onDestroy.
        audioPlayer = new SoundPlayer(getContext());

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        RvList.addItemDecoration(new GridSpacingItemDecoration(40, 40, 44, 40, 44, 40));
        RvList.setLayoutManager(staggeredGridLayoutManager);
        RvList.setHasFixedSize(true);
        RvList.setNestedScrollingEnabled(false);
        mAdapter = new LanguageAdapter();
        // Child clicks are reported only for the IDs registered here, so the play button must be
        // listed.
        mAdapter.addChildClickViewIds(R.id.adapter_play);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only the play button reacts. The position indexes mList, which holds the same
                // items handed to the adapter.
                if (view.getId() == R.id.adapter_play) {
                    // Plays a clip named by the item's type plus ".mp3", with its id cast to int.
                    audioPlayer.loadSound((int) mList.get(position).getId(), mList.get(position).getType() + ".mp3");
                }
            }
        });
        RvList.setAdapter(mAdapter);
        // Gets the category as resolved above, so a recreated fragment loads the same list.
        new LanguageLoadTask(mAdapter, category).execute();
    }

    @Override
    protected void onAdClosed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioPlayer.release();
    }


    /**
     * This is an inner class, so onPostExecute writes into the outer fragment's mList.
     */
    public class LanguageLoadTask extends AsyncTask<Void, Void, Collection<? extends LanguageBean>> {
        private LanguageAdapter adapter;
        private String category;

        public LanguageLoadTask(LanguageAdapter adapter, String category) {
            this.adapter = adapter;
            this.category = category;
        }

        @Override
        protected Collection<? extends LanguageBean> doInBackground(Void... voids) {
            List<LanguageBean> languageBeans = new ArrayList<>();

            // An exact string match. Any other category value, including null-free values with
            // different spelling, gets the second list of 11 items instead of the first list of
            // 10.
            if (category.equals("单元音")) {
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/1.png", "1"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/2.png", "2"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/3.png", "3"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/4.png", "4"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/5.png", "5"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/6.png", "6"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/7.png", "7"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/8.png", "8"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/9.png", "9"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/10.png", "10"));
            } else {
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/11.png", "11"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/12.png", "12"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/13.png", "13"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/14.png", "14"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/15.png", "15"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/16.png", "16"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/17.png", "17"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/18.png", "18"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/19.png", "19"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/20.png", "20"));
                languageBeans.add(new LanguageBean("https://res.hjfile.cn/pt/xh/kr/assets/yuanyin/21.png", "21"));
            }

            return languageBeans;
        }

        @Override
        protected void onPostExecute(Collection<? extends LanguageBean> languageBeans) {
            super.onPostExecute(languageBeans);
            // Both branches clear the list, so an empty or null result leaves the grid empty
            // instead of keeping old items.
            if (languageBeans == null || languageBeans.isEmpty()) {
                mList.clear();
            } else {
                mList.clear();
                mList.addAll(languageBeans);
            }
            // The adapter receives mList itself, which keeps it aligned with the positions used by
            // the click handler.
            adapter.setList(mList);
            dismissLoadingDialog();
        }
    }
}
