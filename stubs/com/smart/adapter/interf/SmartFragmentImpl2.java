// Stand-in for com.smart.adapter.interf.SmartFragmentImpl2 (lihangleo2/SmartViewPager2Adapter, JitPack
// only): a page fragment that receives its item.
package com.smart.adapter.interf;

public interface SmartFragmentImpl2<T> {
    void initSmartFragmentData(T bean);
}
