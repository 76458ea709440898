/*
 * Shows one remote picture per MpBannerBean in the banner: each bind passes the item's picture URL
 * to GlideImageLoader, which loads it into the holder's image view.
 */
package com.selvaren.ts.widget.banner;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.selvaren.ts.bean.MpBannerBean;
import com.selvaren.ts.util.GlideImageLoader;

import java.util.List;

public class ImageBannerAdapter extends BannerImageAdapter<MpBannerBean> {

    public ImageBannerAdapter(List<MpBannerBean> bannerBeans) {
        super(bannerBeans);
    }

    @Override
    public void onBindView(BannerImageHolder holder, MpBannerBean data, int position, int size) {
        GlideImageLoader.loadUrlImageDirect(holder.imageView,data.getPictureUrl(), holder.imageView);
    }
}
