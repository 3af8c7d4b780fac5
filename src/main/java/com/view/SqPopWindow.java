/*
 * Popup built on BasePopupWindow that lists the given strings in a RecyclerView and hands the
 * tapped one to the phone dialer, with a cancel view that closes it. The layout comes from
 * onCreatePopupView, and the constructor looks up its views after super returns.
 */
package com.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.utils.PhoneUtils;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ajmh.R;

import razerdp.basepopup.BasePopupWindow;

public class SqPopWindow extends BasePopupWindow {

    RecyclerView rv;
    List<String> mStringList = new ArrayList<>();
    public SqPopWindow(Activity context,List<String> mStringList) {
        super(context);
        // The adapter below reads the constructor parameter, which shadows this field. Both point
        // to the same list, which is not copied, so the empty initial list is discarded.
        this.mStringList=mStringList;
        rv= (RecyclerView) findViewById(R.id.rv);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(v->{
            dismiss();
        });

        BaseQuickAdapter<String> adapter=new BaseQuickAdapter<String>(context,R.layout.popwin_sq_item,mStringList){
            @Override
            protected void convert(BaseViewHolder helper, String item, int position) {
                helper.setText(R.id.tv,item);
                // The whole row is clickable, not just the text. The item string goes to
                // PhoneUtils.dial as a number, then the popup closes without its exit animation.
                helper.convertView.setOnClickListener(v->{
                    PhoneUtils.dial(SqPopWindow.this.getContext(),item);
                    SqPopWindow.this.dismissWithOutAnima();
                });
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(600,0,300);
    }

    @Override
    protected Animation initExitAnimation() {
        // Exit mirrors the show animation by swapping its first two values, so the popup leaves
        // along the path it came in on.
        return getTranslateAnimation(0, 600, 300);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popwin_sq);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_container);
    }
}
