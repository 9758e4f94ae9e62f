/*
 * Data-binding mapper for this module that declares no bindings of its own and instead hands the
 * framework the mappers of the modules it depends on to search. Its own tables are empty, so while
 * viewTags has no entries both getDataBinder overloads return null. getLayoutId gives 0 for any
 * tag, and convertBrIdToString knows only id 0.
 */
package com.elvivan.implement_module_servicecenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray viewTags = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 equals the number of dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dylanc.tracker.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.DataBinderMapperImpl());
    result.add(new com.dylanc.viewbinding.base.DataBinderMapperImpl());
    result.add(new com.elvivan.export_module_servicecenter.DataBinderMapperImpl());
    result.add(new com.elvivan.lib_base_adv.DataBinderMapperImpl());
    result.add(new com.elvivan.lib_base_push.DataBinderMapperImpl());
    result.add(new com.elvivan.lib_login.DataBinderMapperImpl());
    result.add(new com.elvivan.lib_vip.DataBinderMapperImpl());
    result.add(new com.elvivan.module.auth.DataBinderMapperImpl());
    result.add(new com.elvivan.module.basepage.DataBinderMapperImpl());
    result.add(new com.elvivan.module.common_new.DataBinderMapperImpl());
    result.add(new com.elvivan.module.ringring.DataBinderMapperImpl());
    result.add(new me.charity.alipay.DataBinderMapperImpl());
    result.add(new me.charity.core.DataBinderMapperImpl());
    result.add(new me.charity.third.base.DataBinderMapperImpl());
    result.add(new me.charity.wx.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so the tag check runs only for layouts
    // registered in viewTags.
    int localizedLayoutId = viewTags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives null, which is mapped to 0 here instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id; for example, 0 gives "_all" and 5 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Created empty with capacity 0, so every lookup through getLayoutId misses.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
