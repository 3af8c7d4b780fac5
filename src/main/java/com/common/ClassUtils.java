package com.common;

import android.content.Context;

import com.adapter.homeadapter.HomeNewItemAdapter;
import com.custom.GlideImageLoader;
import com.entity.HomeNewEntity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home carousel: fills a banner; a tapped picture opens what the same item opens in a home section.
 */
public class ClassUtils {

    /** Fills the banner with the img of each map; the page registers the banner's click listener. */
    public static void CommonCarouse(Context context, Banner banner, List<Map<String, String>> list) {
        List<String> images = new ArrayList<>();
        for (Map<String, String> map : list) {
            images.add(map.get("img"));
        }
        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
    }

    /** Opens the link of the carousel item at index through the home sections' table (HomeNewItemAdapter.initClick). */
    public static void ivCarouselHome(Context context, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> list, int index) {
        if (index >= 0 && index < list.size()) {
            new HomeNewItemAdapter(context, 0, list, "carousel", null).initClick(list.get(index));
        }
    }
}
