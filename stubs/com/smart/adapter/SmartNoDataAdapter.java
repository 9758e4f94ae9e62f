// Stand-in for com.smart.adapter.SmartNoDataAdapter (lihangleo2/SmartViewPager2Adapter, JitPack only):
// a FragmentStateAdapter over fragments added directly.
package com.smart.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmartNoDataAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();

    public SmartNoDataAdapter(FragmentActivity activity) { super(activity); }

    public SmartNoDataAdapter(Fragment fragment) { super(fragment); }

    public SmartNoDataAdapter addData(Fragment... fragments) { return addData(Arrays.asList(fragments)); }

    public SmartNoDataAdapter addData(List<? extends Fragment> fragments) {
        int start = mFragments.size();
        mFragments.addAll(fragments);
        notifyItemRangeInserted(start, fragments.size());
        return this;
    }

    public List<Fragment> getFragments() { return mFragments; }

    /** Told of each click on a tab view handed to the builder (after the page was switched). */
    public interface Listener {
        boolean onClick(android.view.View v);
    }

    @Override
    public Fragment createFragment(int position) { return mFragments.get(position); }

    @Override
    public int getItemCount() { return mFragments.size(); }

    @Override
    public long getItemId(int position) { return System.identityHashCode(mFragments.get(position)); }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment f : mFragments) if (System.identityHashCode(f) == itemId) return true;
        return false;
    }
}
