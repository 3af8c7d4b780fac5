package com.common;

import android.content.Context;
import android.os.Bundle;

import com.activity.ActivityClassifyProductAjmh;
import com.activity.ActivityGroupBuy;
import com.activity.ActivityWeb;
import com.custom.GlideImageLoader;
import com.entity.HomeNewEntity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home carousel: fills a banner and opens what a tapped picture links to.
 */
public class ClassUtils {

    /** Fills the banner from maps with keys img, href_model, href_type, data_id and href; a tap opens the link. */
    public static void CommonCarouse(final Context context, Banner banner, final List<Map<String, String>> list) {
        List<String> images = new ArrayList<>();
        for (Map<String, String> map : list) {
            images.add(map.get("img"));
        }
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // banner positions start at 1
                if (position >= 1 && position <= list.size()) {
                    Map<String, String> m = list.get(position - 1);
                    open(context, m.get("href_model"), m.get("href_type"), m.get("data_id"), m.get("href"));
                }
            }
        });
        banner.setImages(images).setImageLoader(new GlideImageLoader()).start();
    }

    /** Opens the link of the carousel item at index. */
    public static void ivCarouselHome(Context context, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> list, int index) {
        if (index >= 0 && index < list.size()) {
            HomeNewEntity.ListBean.SectionBean.SectionDatasBean item = list.get(index);
            open(context, item.getHref_model(), item.getHref_type(), item.getData_id(), item.getHref());
        }
    }

    /**
     * href_type "2" opens the app's own screen for the model with data_id; otherwise href is
     * opened in ActivityWeb ("weburl" carries its address in data_id).
     */
    private static void open(Context context, String model, String type, String dataId, String href) {
        Bundle bundle = new Bundle();
        String native_ = "2".equals(type) ? String.valueOf(model) : "";
        if ("weburl".equals(model)) {
            bundle.putString("url", dataId);
            CommonUntil.StartActivity(context, ActivityWeb.class, bundle);
        } else if ("category_tuan".equals(model)) {
            bundle.putString("cid", dataId);
            CommonUntil.StartActivity(context, ActivityGroupBuy.class, bundle);
        } else if (native_.equals("product_detail")) {
            bundle.putString("id", dataId);
            GoToActivity.gotoProductDetail(context, bundle);
        } else if (native_.equals("company_home")) {
            bundle.putString("id", dataId);
            GoToActivity.gotoCompany(context, bundle);
        } else if (native_.equals("category_detail")) {
            bundle.putString("id", dataId);
            CommonUntil.StartActivity(context, ActivityClassifyProductAjmh.class, bundle);
        } else if (href != null && !href.equals("")) {
            bundle.putString("url", href);
            CommonUntil.StartActivity(context, ActivityWeb.class, bundle);
        }
    }
}
