// Stand-in for com.smart.adapter.SmartViewPager2Adapter (lihangleo2/SmartViewPager2Adapter, JitPack
// only): a FragmentStateAdapter over a list of items; each item is shown by the fragment class
// registered for its type (SmartFragmentTypeExEntity, else the first registered) and handed to it
// through SmartFragmentImpl2.
package com.smart.adapter;

import android.util.SparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.smart.adapter.interf.SmartFragmentImpl2;
import com.smart.adapter.interf.SmartFragmentTypeExEntity;
import java.util.ArrayList;
import java.util.List;

public class SmartViewPager2Adapter<T> extends androidx.viewpager2.adapter.FragmentStateAdapter {
    private final SparseArray<Class<? extends Fragment>> mFragments;
    private final List<T> mData = new ArrayList<>();
    private long mNextId;
    private final List<Long> mIds = new ArrayList<>();

    SmartViewPager2Adapter(NewBuilder<T> builder) {
        super(builder.activity != null ? builder.activity.getSupportFragmentManager() : builder.fragment.getChildFragmentManager(),
                builder.activity != null ? builder.activity.getLifecycle() : builder.fragment.getLifecycle());
        mFragments = builder.fragments;
    }

    public SmartViewPager2Adapter<T> addData(List<? extends T> list) {
        if (list == null) return this;
        int start = mData.size();
        for (T t : list) {
            mData.add(t);
            mIds.add(mNextId++);
        }
        notifyItemRangeInserted(start, list.size());
        return this;
    }

    public SmartViewPager2Adapter<T> setData(List<? extends T> list) {
        mData.clear();
        mIds.clear();
        notifyDataSetChanged();
        return addData(list);
    }

    public T getData(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }

    public List<T> getData() { return mData; }

    @Override
    public int getItemCount() { return mData.size(); }

    @Override
    public long getItemId(int position) { return mIds.get(position); }

    @Override
    public boolean containsItem(long itemId) { return mIds.contains(itemId); }

    @SuppressWarnings("unchecked")
    @Override
    public Fragment createFragment(int position) {
        T item = mData.get(position);
        Class<? extends Fragment> cls = null;
        if (item instanceof SmartFragmentTypeExEntity) cls = mFragments.get(((SmartFragmentTypeExEntity) item).getFragmentType());
        if (cls == null && mFragments.size() > 0) cls = mFragments.valueAt(0);
        if (cls == null) throw new IllegalStateException("no fragment registered");
        Fragment fragment;
        try {
            fragment = cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
        if (fragment instanceof SmartFragmentImpl2) ((SmartFragmentImpl2<T>) fragment).initSmartFragmentData(item);
        return fragment;
    }

    public static class NewBuilder<T> {
        final FragmentActivity activity;
        final Fragment fragment;
        final SparseArray<Class<? extends Fragment>> fragments = new SparseArray<>();
        private int offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT;
        private boolean canScroll = true;
        private boolean vertical;

        public NewBuilder(FragmentActivity activity) { this.activity = activity; this.fragment = null; }

        public NewBuilder(Fragment fragment) { this.activity = null; this.fragment = fragment; }

        public NewBuilder<T> addLifecycleObserver() { return this; }

        public NewBuilder<T> setOffscreenPageLimit(int limit) { offscreenPageLimit = Math.max(1, limit); return this; }

        /**
         * The limit is ignored and nothing is preloaded in this stub, unlike the library, which
         * uses it to decide how near the end of the data its load-more listener is called.
         */
        public NewBuilder<T> setPreLoadLimit(int limit) { return this; }

        public NewBuilder<T> canScroll(boolean canScroll) { this.canScroll = canScroll; return this; }

        public NewBuilder<T> setVertical(boolean vertical) { this.vertical = vertical; return this; }

        public NewBuilder<T> addFragment(int type, Class<? extends Fragment> fragmentClass) {
            fragments.put(type, fragmentClass);
            return this;
        }

        public SmartViewPager2Adapter<T> build(ViewPager2 viewPager2) {
            SmartViewPager2Adapter<T> adapter = new SmartViewPager2Adapter<>(this);
            viewPager2.setOffscreenPageLimit(offscreenPageLimit);
            viewPager2.setUserInputEnabled(canScroll);
            viewPager2.setOrientation(vertical ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
            viewPager2.setAdapter(adapter);
            return adapter;
        }
    }

    /**
     * Builds a SmartNoDataAdapter over fixed fragments with one tab view per page: a tap on tab i
     * shows page i (and tells the empty-click listener); the shown page's tab is selected.
     */
    public static class Builder {
        private final FragmentActivity activity;
        private boolean userInputEnabled = true;
        private boolean keepAllPages;
        private android.view.View[] tabs = new android.view.View[0];
        private ViewPager2 viewPager2;
        private Fragment[] fragments = new Fragment[0];

        public Builder(FragmentActivity activity) { this.activity = activity; }

        public Builder setUserInputEnabled(boolean enabled) { userInputEnabled = enabled; return this; }

        public Builder setOffscreenPageLimit(boolean keepAll) { keepAllPages = keepAll; return this; }

        public Builder setViews(android.view.View... views) { tabs = views; return this; }

        public Builder setViewPager(ViewPager2 viewPager) { viewPager2 = viewPager; return this; }

        public Builder setFragments(Fragment... list) { fragments = list; return this; }

        /** Last step: makes the adapter and wires the tabs to the pager. */
        public SmartNoDataAdapter setEmptyClickListener(SmartNoDataAdapter.Listener listener) {
            SmartNoDataAdapter adapter = new SmartNoDataAdapter(activity);
            adapter.addData(fragments);
            if (viewPager2 != null) {
                viewPager2.setUserInputEnabled(userInputEnabled);
                if (keepAllPages && fragments.length > 0) viewPager2.setOffscreenPageLimit(fragments.length);
                viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        for (int i = 0; i < tabs.length; i++) tabs[i].setSelected(i == position);
                    }
                });
            }
            for (int i = 0; i < tabs.length; i++) {
                final int index = i;
                tabs[i].setSelected(i == 0);
                tabs[i].setOnClickListener(v -> {
                    if (viewPager2 != null) viewPager2.setCurrentItem(index, false);
                    if (listener != null) listener.onClick(v);
                });
            }
            return adapter;
        }
    }

    public static class NoDataBuilder {
        private final FragmentActivity activity;
        private final Fragment fragment;
        private boolean canScroll = true;
        private boolean vertical;

        public NoDataBuilder(FragmentActivity activity) { this.activity = activity; this.fragment = null; }

        public NoDataBuilder(Fragment fragment) { this.activity = null; this.fragment = fragment; }

        public NoDataBuilder canScroll(boolean canScroll) { this.canScroll = canScroll; return this; }

        public NoDataBuilder setVertical(boolean vertical) { this.vertical = vertical; return this; }

        public SmartNoDataAdapter build(ViewPager2 viewPager2) {
            SmartNoDataAdapter adapter = activity != null ? new SmartNoDataAdapter(activity) : new SmartNoDataAdapter(fragment);
            viewPager2.setUserInputEnabled(canScroll);
            viewPager2.setOrientation(vertical ? ViewPager2.ORIENTATION_VERTICAL : ViewPager2.ORIENTATION_HORIZONTAL);
            viewPager2.setAdapter(adapter);
            return adapter;
        }
    }
}
