/*
 * Renders a list of LanguageBean items as single images, each loaded with Glide from the bean's
 * list-image source and shown with a placeholder until it loads.
 */
package fennonia.com.bgzwsxoj.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jzfd.dfvtaii.irwfsvk.R;

import fennonia.com.bgzwsxoj.entity.LanguageBean;

public final class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    public LanguageAdapter() {
        // Starts with no data; items are supplied later through the base adapter's data methods.
        super(R.layout.adapter_language_item, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LanguageBean languageBean) {
        ImageView imageView = baseViewHolder.getView(R.id.adapter_language_img);
        Glide.with(getContext()).load(languageBean.getListImg()).placeholder(R.mipmap.ic_like_empty).into(imageView);
    }
}
