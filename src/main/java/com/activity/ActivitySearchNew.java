/*
 * Search entry screen. It builds a list of search types from TYPES and their display names, and
 * the selected type starts from the intent or defaults to "product". Changes made in
 * SearchPopWindow update the type and its label. The search button and the keyboard search action
 * both open ActivitySearchResult.
 */
package com.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.base.BaseActivity;
import com.entity.SearchBean;
import com.view.SearchPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 搜索: 点击类型在 SearchPopWindow 中选择搜索类型, 搜索打开 ActivitySearchResult(title, type)
 */
public class ActivitySearchNew extends BaseActivity {

    /**
     * Paired by index with the e_search_types string array, which must have at least this many
     * entries or the name lookup fails.
     */
    private static final String[] TYPES = {"product", "company", "need", "apply", "news", "circle"};

    /**
     * Used when the intent gives no type.
     */
    private String type = "product";
    private EditText edit;
    private TextView tvType;
    private List<SearchBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_search);
        String[] names = getResources().getStringArray(R.array.e_search_types);
        for (int i = 0; i < TYPES.length; i++) {
            SearchBean bean = new SearchBean();
            bean.setType(TYPES[i]);
            bean.setTypeName(names[i]);
            list.add(bean);
        }
        edit = (EditText) findViewById(R.id.e_edit);
        tvType = (TextView) findViewById(R.id.e_type);
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // If the type matches none of TYPES, the label keeps its layout text, but the unmatched
        // type is still sent on search.
        for (SearchBean bean : list) {
            if (bean.getType().equals(type)) {
                tvType.setText(bean.getTypeName());
            }
        }
        SearchPopWindow popWindow = new SearchPopWindow(context);
        popWindow.refreshData(list);
        // index is a position in list, so it maps straight to TYPES order.
        popWindow.setItemListener(index -> {
            type = list.get(index).getType();
            tvType.setText(list.get(index).getTypeName());
        });
        tvType.setOnClickListener(v -> popWindow.showAsDropDown(tvType));
        findViewById(R.id.e_search).setOnClickListener(v -> search());
        edit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false lets other actions
            // keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        Bundle bundle = new Bundle();
        // Trimmed but not checked, so an empty query still opens the result screen.
        bundle.putString("title", edit.getText().toString().trim());
        bundle.putString("type", type);
        StartActivity(ActivitySearchResult.class, bundle);
    }
}
