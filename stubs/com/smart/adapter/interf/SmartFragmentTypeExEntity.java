// Stand-in for com.smart.adapter.interf.SmartFragmentTypeExEntity (lihangleo2/SmartViewPager2Adapter,
// JitPack only): an item that says which registered fragment type shows it.
package com.smart.adapter.interf;

public interface SmartFragmentTypeExEntity {
    int getFragmentType();
}
