// Small working replacement for the MaterialRefreshLayout library's MaterialRefreshListener.
package com.cjj;

public abstract class MaterialRefreshListener {

    /** The user pulled the list down at its top. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** The user pulled the list up at its end while load-more is on; a listener without paging ignores it. */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
