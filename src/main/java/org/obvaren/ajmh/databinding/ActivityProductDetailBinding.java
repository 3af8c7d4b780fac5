/*
 * Wraps the inflated product-detail layout so callers reach each view through a typed final field
 * instead of looking it up by id. Two static tables tell mapBindings which array slot each view
 * lands in. Slot 0 is the root LinearLayout, slot 1 holds the binding of an included layout, and
 * slots 2 to 61 hold views found by resource id. The class declares no variables and sets no view
 * properties, so its dirty-flag logic only tracks state and forwards work to the included binding.
 * Instances come from the static inflate and bind methods, which check the root's tag before the
 * constructor runs.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.MapView;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.TextViewPriceDetail;
import com.view.imageviewtext.RichEditor;

import org.obvaren.ajmh.R;

public class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Sized 62 to match the slot count the constructor passes to mapBindings; the static block
     * registers one include on it.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(62);
    /**
     * Maps each view resource id to its slot in the bindings array. The constructor reads these
     * same slot numbers, so changing a number here without changing the matching cast there gives
     * the wrong view or a ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MapView aMapView;
    public final TextView address;
    public final ImageView companyLogo;
    public final TextView companyName;
    public final ImageView dhzx;
    public final ImageCycleViewHome1 imagecycleview;
    /**
     * Held so that invalidateAll, hasPendingBindings and executeBindings can each forward to the
     * included layout's own binding.
     */
    public final ItemProductActivityUrlBinding includeUrl;
    public final ImageView ivBack;
    public final ImageView ivFunction;
    public final TextView ivShare;
    public final ImageView ivShops;
    public final ImageView ivXdaohang;
    public final ImageView ivshoucang;
    public final TextView kefu;
    public final View line;
    public final LinearLayout llCompany;
    public final LinearLayout llIntegral;
    public final LinearLayout llLayout;
    public final LinearLayout llLayoutCompany;
    public final LinearLayout llXaddress;
    public final RelativeLayout llactivity;
    public final LinearLayout llcouopn;
    public final LinearLayout llfenlei;
    public final View llview;
    public final LinearLayout lpingjia;
    public final LinearLayout lpingjia1;
    public final LinearLayout lshoucang;
    public final RichEditor mEditor;
    /**
     * Root view of the layout, kept private; its tag is cleared in the constructor.
     */
    private final LinearLayout mboundView0;
    public final TextView qq;
    public final RelativeLayout relDhzx;
    public final RelativeLayout relZxzx;
    public final RelativeLayout rlDetail;
    public final FrameLayout rlXmap;
    public final RecyclerView rvProduct;
    public final TextView shangpu;
    public final TextView shoucang;
    public final TextView title;
    public final Toolbar toolbarsDetail;
    public final TextView tvBuy;
    public final TextView tvBuyNum;
    public final TextView tvChooseguige;
    public final TextView tvChooseguige1;
    public final TextView tvEnd;
    public final TextView tvGoshop;
    public final TextView tvImage;
    public final TextView tvIntegral;
    public final TextView tvKucun;
    public final TextView tvOldPrice;
    public final TextView tvPingjia;
    public final TextView tvPingjia1;
    public final TextViewPriceDetail tvPrice1;
    public final TextView tvScoreMember;
    public final TextView tvShengyu;
    public final CountdownView tvTime;
    public final TextView tvXaddress;
    public final TextViewPrice tvmPrice;
    public final TextView tvoldbuy;
    public final TextView tvoldmoney;
    public final WebView webView;
    public final RecycerScrollView zsvView;
    public final ImageView zxzx;
    /**
     * Value 1 is set when the included binding reports a change on its field 0, and value 2 is set
     * by invalidateAll. Starting at -1 sets every bit, so hasPendingBindings is true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // The include named item_product_activity_url sits under the view in slot 0, and its
        // binding is created from the listed layout into slot 1.
        sIncludes.setIncludes(0, new String[]{"item_product_activity_url"}, new int[]{1}, new int[]{R.layout.item_product_activity_url});
        // Id-mapped slots start at 2 because slot 0 is the root and slot 1 is the include.
        sViewsWithIds.put(R.id.rl_detail, 2);
        sViewsWithIds.put(R.id.zsvView, 3);
        sViewsWithIds.put(R.id.imagecycleview, 4);
        sViewsWithIds.put(R.id.llactivity, 5);
        sViewsWithIds.put(R.id.tv_price1, 6);
        sViewsWithIds.put(R.id.tv_oldPrice, 7);
        sViewsWithIds.put(R.id.tv_buyNum, 8);
        sViewsWithIds.put(R.id.tv_kucun, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.tv_end, 11);
        sViewsWithIds.put(R.id.ivShare, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.tvmPrice, 15);
        sViewsWithIds.put(R.id.tvoldmoney, 16);
        sViewsWithIds.put(R.id.tvScoreMember, 17);
        sViewsWithIds.put(R.id.tvoldbuy, 18);
        sViewsWithIds.put(R.id.tv_shengyu, 19);
        sViewsWithIds.put(R.id.ll_integral, 20);
        sViewsWithIds.put(R.id.tv_integral, 21);
        sViewsWithIds.put(R.id.llXaddress, 22);
        sViewsWithIds.put(R.id.tvXaddress, 23);
        sViewsWithIds.put(R.id.rlXmap, 24);
        sViewsWithIds.put(R.id.aMapView, 25);
        sViewsWithIds.put(R.id.ivXdaohang, 26);
        sViewsWithIds.put(R.id.llcouopn, 27);
        sViewsWithIds.put(R.id.tv_chooseguige1, 28);
        sViewsWithIds.put(R.id.lpingjia1, 29);
        sViewsWithIds.put(R.id.tv_pingjia1, 30);
        sViewsWithIds.put(R.id.llfenlei, 31);
        sViewsWithIds.put(R.id.tv_chooseguige, 32);
        sViewsWithIds.put(R.id.lpingjia, 33);
        sViewsWithIds.put(R.id.tv_pingjia, 34);
        sViewsWithIds.put(R.id.llview, 35);
        sViewsWithIds.put(R.id.llCompany, 36);
        sViewsWithIds.put(R.id.companyLogo, 37);
        sViewsWithIds.put(R.id.companyName, 38);
        sViewsWithIds.put(R.id.address, 39);
        sViewsWithIds.put(R.id.tvImage, 40);
        sViewsWithIds.put(R.id.webView, 41);
        sViewsWithIds.put(R.id.mEditor, 42);
        sViewsWithIds.put(R.id.rvProduct, 43);
        sViewsWithIds.put(R.id.toolbars_detail, 44);
        sViewsWithIds.put(R.id.ivBack, 45);
        sViewsWithIds.put(R.id.ivFunction, 46);
        sViewsWithIds.put(R.id.ivShops, 47);
        sViewsWithIds.put(R.id.llLayout, 48);
        sViewsWithIds.put(R.id.qq, 49);
        sViewsWithIds.put(R.id.kefu, 50);
        sViewsWithIds.put(R.id.shangpu, 51);
        sViewsWithIds.put(R.id.lshoucang, 52);
        sViewsWithIds.put(R.id.ivshoucang, 53);
        sViewsWithIds.put(R.id.shoucang, 54);
        sViewsWithIds.put(R.id.tv_goshop, 55);
        sViewsWithIds.put(R.id.tv_buy, 56);
        sViewsWithIds.put(R.id.llLayout_company, 57);
        sViewsWithIds.put(R.id.rel_zxzx, 58);
        sViewsWithIds.put(R.id.zxzx, 59);
        sViewsWithIds.put(R.id.rel_dhzx, 60);
        sViewsWithIds.put(R.id.dhzx, 61);
    }

    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of tracked local fields; the included binding is field 0, which is
        // the id onFieldChange matches.
        super(bindingComponent, root, 1);
        // mapBindings walks the root's view tree once and fills a 62-entry array using both
        // tables. Each cast below assumes the view in that slot has that type in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds);
        this.aMapView = (MapView) bindings[25];
        this.address = (TextView) bindings[39];
        this.companyLogo = (ImageView) bindings[37];
        this.companyName = (TextView) bindings[38];
        this.dhzx = (ImageView) bindings[61];
        this.imagecycleview = (ImageCycleViewHome1) bindings[4];
        this.includeUrl = (ItemProductActivityUrlBinding) bindings[1];
        this.ivBack = (ImageView) bindings[45];
        this.ivFunction = (ImageView) bindings[46];
        this.ivShare = (TextView) bindings[12];
        this.ivShops = (ImageView) bindings[47];
        this.ivXdaohang = (ImageView) bindings[26];
        this.ivshoucang = (ImageView) bindings[53];
        this.kefu = (TextView) bindings[50];
        this.line = (View) bindings[13];
        this.llCompany = (LinearLayout) bindings[36];
        this.llIntegral = (LinearLayout) bindings[20];
        this.llLayout = (LinearLayout) bindings[48];
        this.llLayoutCompany = (LinearLayout) bindings[57];
        this.llXaddress = (LinearLayout) bindings[22];
        this.llactivity = (RelativeLayout) bindings[5];
        this.llcouopn = (LinearLayout) bindings[27];
        this.llfenlei = (LinearLayout) bindings[31];
        this.llview = (View) bindings[35];
        this.lpingjia = (LinearLayout) bindings[33];
        this.lpingjia1 = (LinearLayout) bindings[29];
        this.lshoucang = (LinearLayout) bindings[52];
        this.mEditor = (RichEditor) bindings[42];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag held the layout marker that bind checked; clearing it here and calling
        // setRootTag below ties the root to this binding instead.
        this.mboundView0.setTag(null);
        this.qq = (TextView) bindings[49];
        this.relDhzx = (RelativeLayout) bindings[60];
        this.relZxzx = (RelativeLayout) bindings[58];
        this.rlDetail = (RelativeLayout) bindings[2];
        this.rlXmap = (FrameLayout) bindings[24];
        this.rvProduct = (RecyclerView) bindings[43];
        this.shangpu = (TextView) bindings[51];
        this.shoucang = (TextView) bindings[54];
        this.title = (TextView) bindings[14];
        this.toolbarsDetail = (Toolbar) bindings[44];
        this.tvBuy = (TextView) bindings[56];
        this.tvBuyNum = (TextView) bindings[8];
        this.tvChooseguige = (TextView) bindings[32];
        this.tvChooseguige1 = (TextView) bindings[28];
        this.tvEnd = (TextView) bindings[11];
        this.tvGoshop = (TextView) bindings[55];
        this.tvImage = (TextView) bindings[40];
        this.tvIntegral = (TextView) bindings[21];
        this.tvKucun = (TextView) bindings[9];
        this.tvOldPrice = (TextView) bindings[7];
        this.tvPingjia = (TextView) bindings[34];
        this.tvPingjia1 = (TextView) bindings[30];
        this.tvPrice1 = (TextViewPriceDetail) bindings[6];
        this.tvScoreMember = (TextView) bindings[17];
        this.tvShengyu = (TextView) bindings[19];
        this.tvTime = (CountdownView) bindings[10];
        this.tvXaddress = (TextView) bindings[23];
        this.tvmPrice = (TextViewPrice) bindings[15];
        this.tvoldbuy = (TextView) bindings[18];
        this.tvoldmoney = (TextView) bindings[16];
        this.webView = (WebView) bindings[41];
        this.zsvView = (RecycerScrollView) bindings[3];
        this.zxzx = (ImageView) bindings[59];
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Replaces the flags with 2 under the lock rather than OR-ing bits in. It then invalidates the
     * include before requesting a rebind, so both bindings are pending when the rebind runs.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includeUrl.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when its own flags are non-zero, otherwise defers to the include. The lock
     * covers only the read of its own flags, not the call into the include.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeUrl.hasPendingBindings();
    }

    /**
     * No variables are declared, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * localFieldId 0 is the only tracked field, the included binding; any other id is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeUrl((ItemProductActivityUrlBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts. It sets bit 1 and returns true, which tells the base class to
     * schedule a rebind; any other field id returns false and changes nothing.
     */
    private boolean onChangeIncludeUrl(ItemProductActivityUrlBinding IncludeUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads and clears the flags under the lock, then flushes the include's pending bindings
     * outside it. With no expressions to evaluate, these two steps are the whole effect of a
     * rebind.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        this.includeUrl.executePendingBindings();
    }

    /**
     * Uses the default binding component, which may be null if none was set.
     */
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate picks the binding class from the layout id and casts the result
     * here.
     */
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so parent layout params are not applied; bind
     * then checks the root's tag.
     */
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }

    public static ActivityProductDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag must equal the exact marker string. Any other tag, including null because equals on
     * null returns false, throws a RuntimeException that includes the actual tag.
     */
    public static ActivityProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_product_detail_0".equals(view.getTag())) {
            return new ActivityProductDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
