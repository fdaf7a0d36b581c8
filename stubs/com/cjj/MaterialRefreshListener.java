// Stand-in for MaterialRefreshLayout's (com.cjj.materialrefeshlayout) listener: pull-down asks for a
// refresh, pull-up at the end asks for more.
package com.cjj;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
