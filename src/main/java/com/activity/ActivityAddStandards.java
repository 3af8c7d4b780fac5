/*
 * Builds a screen whose list rows can be swiped sideways and dragged to reorder, with a switch
 * that swaps a text panel for a save button. onCreate binds the layout and sets the toolbar. It
 * then calls initView, which seeds the adapter, wires the touch helper and header, and attaches
 * the adapter. After that, initClick registers the listeners. initClick depends on initView having
 * run first, because the add handler appends to mAdapter.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.adapter.AddStandardsAdapter;
import com.base.BaseActivity;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityAddStandardsBinding;
import org.obvaren.ajmh.databinding.RecyclerviewAddStandardsViewHeadBinding;
import org.obvaren.ajmh.databinding.RecyclerviewAddStandardsViewItemBinding;

public class ActivityAddStandards extends BaseActivity {

    private ActivityAddStandardsBinding mBinding = null;
    private AddStandardsAdapter mAdapter = null;
    private RecyclerviewAddStandardsViewHeadBinding mHeadBinding = null;
    private RecyclerviewAddStandardsViewItemBinding mFooterBinding = null;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Number of integer rows initView seeds into the list; with 1 the list starts as [0].
     */
    private int mSort = 1;
    private OnItemDragListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_standards);
        initToolBar(mBinding.toolbar, getString(R.string.title_add_standards));
        initView();
        initClick();
    }

    private void initClick() {
        // Checked hides llText and shows btnSave; unchecked restores the opposite state.
        mBinding.switchc.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.llText.setVisibility(View.GONE);
                mBinding.btnSave.setVisibility(View.VISIBLE);
            } else {
                mBinding.llText.setVisibility(View.VISIBLE);
                mBinding.btnSave.setVisibility(View.GONE);
            }
        });

        mBinding.tvAddProdut.setOnClickListener(v -> {
            List<Integer> list = new ArrayList<>();
            // The loop runs once, so each tap appends a single row holding 0, and repeated taps
            // add repeated 0 values.
            for (int i = 0; i < 1; i++) {
                list.add(i);
            }
            mAdapter.addData(list);
        });
    }

    private void initView() {
        final List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mSort; i++) {
            list.add(i);
        }
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AddStandardsAdapter(context, null);

        // Created once here and captured by onItemSwipeMoving, so every swipe frame reuses the
        // same paint instead of allocating one.
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(20);
        paint.setColor(Color.BLACK);
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // Repaints the whole canvas with app_swipe_color on every movement callback while
                // a row is being swiped.
                canvas.drawColor(ContextCompat.getColor(context, R.color.app_swipe_color));
                canvas.drawText("", 0, 40, paint);
            }
        };

        mAdapter.setNewData(list);
        // The callback wraps the adapter, and the helper wraps the callback. The same helper is
        // attached to rvView and passed to enableDragItem, so swipes and drags go through one
        // touch pipeline.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mBinding.rvView);
        // START | END lets a row be swiped in either horizontal direction.
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableSwipeItem();
        mAdapter.setOnItemSwipeListener(onItemSwipeListener);
        mAdapter.enableDragItem(mItemTouchHelper);
        mAdapter.setOnItemDragListener(listener);
        // The header is added before setAdapter, so the list shows it on first layout; its binding
        // is kept in mHeadBinding.
        mAdapter.addHeaderView(getHadeView());
        mBinding.rvView.setAdapter(mAdapter);
    }

    //获取头部布局
    private View getHadeView() {
        View view = View.inflate(context, R.layout.recyclerview_add_standards_view_head, null);
        // The view is inflated with no parent, and the binding stays in a field so header widgets
        // can be reached later.
        mHeadBinding = DataBindingUtil.bind(view);
        return view;
    }

    //获取尾部布局
    private View getFooterView() {
        View view = View.inflate(context, R.layout.recyclerview_add_standards_view_item, null);
        // Same pattern as the header, with the row item layout; its binding is kept in
        // mFooterBinding.
        mFooterBinding = DataBindingUtil.bind(view);
        return view;
    }
}
