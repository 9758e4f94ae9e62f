package me.charity.core.base.mvp;

import java.util.List;

/** One page of a list answer; {@code nothing} is set by the backend on the last page. */
public class BasePagingBean<T> {
    private List<T> data;
    private boolean nothing;
    private int pageSize;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public boolean getNothing() {
        return nothing;
    }

    public void setNothing(boolean nothing) {
        this.nothing = nothing;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** True while the backend has not flagged this page as the last one. */
    public boolean hasNextPage() {
        return !nothing;
    }
}
