/*
 * Binds VideoModel items to rows made of a Glide-loaded cover image, a title and a duration. The
 * caller chooses the row layout, which must contain views with the ids img, tv1 and tv_duration.
 */
package fennonia.com.bgzwsxoj.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter(int layoutResId, List<VideoModel> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoModel item) {
        ImageView imageView = holder.getView(R.id.img);
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_like_empty).into(imageView);
        TextView tv = holder.getView(R.id.tv1);
        tv.setText(item.title);
        TextView tvDuration = holder.getView(R.id.tv_duration);
        // The duration is shown exactly as stored, with no formatting.
        tvDuration.setText(item.duration);
    }
}
