/*
 * Maps layout resource ids to generated data binding classes, so the data binding runtime can
 * build a binding for an inflated view. A static table turns each of three layout ids into a local
 * number from 1 to 3. getDataBinder switches on that number, checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the matching binding class. getLayoutId
 * maps the same tags back to layout ids. Lookups for any other layout fall through to null or 0,
 * which leaves them to the mapper returned by collectDependencies.
 */
package com.taltalix.youtime;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity of 3 matches the three entries added below. Values start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and 0 is read as "not handled here".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(com.youtime.youtime.R.layout.activity_my_gold_coins, 1);
    layoutIds.put(com.youtime.youtime.R.layout.dialog_item_gift, 2);
    layoutIds.put(com.youtime.youtime.R.layout.include_title, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts handled by the base adapters library are resolved by this dependency mapper, not by
    // the switch in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.dialog_item_gift gives 2, which leads to GiftItemBinding. Any unmapped
    // id gives 0, and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_my_gold_coins_0".equals(tag)) {
            return new com.taltalix.youtime.binding.MyGoldCoinsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_gold_coins is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_item_gift_0".equals(tag)) {
            return new com.taltalix.youtime.binding.GiftItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_gift is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/include_title_0".equals(tag)) {
            return new com.taltalix.youtime.binding.TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as the single-view overload. A null tag on the first view throws,
    // but every other path through this method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * BR ids of the variables of these layouts: 0 is every field, 1 is GiftItemBinding's gift.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : localId == 1 ? "gift" : null;
  }

  /**
   * The layout whose root carries the tag, for the three tags that getDataBinder accepts.
   */
  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_my_gold_coins_0".equals(tag)) {
      return com.youtime.youtime.R.layout.activity_my_gold_coins;
    }
    if ("layout/dialog_item_gift_0".equals(tag)) {
      return com.youtime.youtime.R.layout.dialog_item_gift;
    }
    if ("layout/include_title_0".equals(tag)) {
      return com.youtime.youtime.R.layout.include_title;
    }
    // Any other tag, null included, yields 0.
    return 0;
  }
}
