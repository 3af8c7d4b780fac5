/*
 * Shows a drop-down list of search types in a popup and reports which row was tapped. The
 * constructor builds the content view once and attaches an adapter. refreshData hands a list of
 * SearchBean to that adapter, which renders each row's type name and an icon picked from its type
 * string. A row tap closes the popup and passes the row position to the listener set through
 * setItemListener, so the index refers to the list last given to refreshData.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.entity.SearchBean;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 搜索类型选择弹窗
 */
public class SearchPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    //上下文
    private Context mContext;
    // listview
    private ListView mListView;
    // adaper
    private listAdapter mAdapter;

    /**
     * Optional receiver for row taps; while it is null, a tap only closes the popup.
     */
    private IOnItemSelectListener mItemSelectListener;

    public SearchPopWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public void setItemListener(IOnItemSelectListener listener) {
        this.mItemSelectListener = listener;
    }

    /**
     * 初始化布局
     */
    private void init() {
        // Inflated with a null parent, so the popup's own WRAP_CONTENT width and height set below
        // decide its size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_popwindows, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let the popup take key input and react to touches beyond
        // its bounds. The transparent drawable keeps the popup's own backdrop invisible, so only
        // the list layout shows.
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.lv_search_pop);
        mAdapter = new SearchPopWindow.listAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 传入数据
     */
    public void refreshData(List<SearchBean> list) {
        // Passes the list straight to the adapter. The reference is kept, not copied, so the
        // adapter reads the caller's list from then on.
        mAdapter.refreshData(list);
    }

    /***
     * 列表项被选中事件接口
     */
    public interface IOnItemSelectListener {
        void onItemClick(int index);
    }

    /**
     * 搜索类型列表适配器
     */
    class listAdapter extends BaseAdapter {

        /**
         * Starts empty so getCount returns 0 before refreshData is called. After that it is the
         * caller's list, and a null list makes getCount throw.
         */
        private List<SearchBean> mObjects = new ArrayList<SearchBean>();

        private Context mContext;

        public listAdapter(Context context) {
            mContext = context;
        }

        /**
         * 传入数据
         */
        public void refreshData(List<SearchBean> objects) {
            mObjects = objects;
        }

        @Override
        public int getCount() {
            return mObjects.size();
        }

        @Override
        public Object getItem(int position) {
            return mObjects.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so onItemClick receives the same value in position and
            // id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles rows: a new row is inflated only when no old one is offered, and its two
            // views are cached in the tag so reuse skips findViewById.
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.list_search_item, null);
                viewHolder = new ViewHolder();
                viewHolder.mTextView = (TextView) convertView.findViewById(R.id.tv_pop);
                viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.iv_pop);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            SearchBean mBean = mObjects.get(position);

            //数据

            viewHolder.mTextView.setText(mBean.getTypeName());

            // The type string picks the icon by exact, case-sensitive match among six values.
            // getType() must not return null, and any other value leaves the image's background as
            // it was.
            if (mBean.getType().equals("circle")){
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_hyq);
            }else if (mBean.getType().equals("need")){
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_qg);
            }else if (mBean.getType().equals("company")){
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_qy);
            }else if (mBean.getType().equals("product")){
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_sp);
            }else if (mBean.getType().equals("news")){
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_zx);
            }else if (mBean.getType().equals("apply")){
                viewHolder.mImageView.setBackgroundResource(R.mipmap.ic_search_gy);
            }


            return convertView;
        }

        class ViewHolder {
            //文字
            private TextView mTextView;
            //图片
            private ImageView mImageView;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //向外部抛出接口
        SearchPopWindow.this.dismiss();
        // The popup is dismissed above even when no listener is set. position indexes the list
        // last passed to refreshData, so it is 2 for the third row.
        if (mItemSelectListener != null) {
            mItemSelectListener.onItemClick(position);
        }
    }

}
