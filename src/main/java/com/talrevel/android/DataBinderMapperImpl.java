/*
 * Resolves a layout resource id to its view binding object for the data binding framework. A
 * static table maps nine layouts to keys 1 to 9. getDataBinder looks up the key, requires the root
 * view's tag to equal that layout's "layout/<name>_0" string, and then constructs the matching
 * binding class. Unknown layouts yield null, and collectDependencies adds the library's base
 * adapters mapper. The multi-view overload and the reverse lookups never build a binding.
 */
package com.talrevel.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.FlowItemBinding;
import app.ui.binding.FlowListBindingImpl;
import app.ui.binding.GiftIntroBindingImpl;
import app.ui.binding.HomeBinding;
import app.ui.binding.NodeItemBinding;
import app.ui.binding.NodeListBinding;
import app.ui.binding.RewardLevelBindingImpl;
import app.ui.binding.StatusBinding;
import app.ui.binding.ActivitySignBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource to the index of its binding class.
  public static final SparseIntArray layoutIds = new SparseIntArray(9);
  
  static {
    layoutIds.put(R.layout.activity_flow, 1);
    layoutIds.put(R.layout.activity_grade, 2);
    layoutIds.put(R.layout.activity_lucky, 3);
    layoutIds.put(R.layout.activity_main, 4);
    layoutIds.put(R.layout.activity_region, 5);
    layoutIds.put(R.layout.activity_sign, 6);
    layoutIds.put(R.layout.adapter_region, 7);
    layoutIds.put(R.layout.item_flow_page, 8);
    layoutIds.put(R.layout.item_search, 9);
  }
  
  @Override
  public final List collectDependencies() {
    ArrayList arrayList = new ArrayList(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_sign gives key 6, while an id not in the table gives 0, and the
    // method falls through to return null.
    int key = layoutIds.get(layoutId);
    if (key > 0) {
      // A known layout with an untagged view throws RuntimeException before the switch is reached.
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag");
      switch (key) {
        default:
          return null;
        // Each case accepts only its exact tag string. A view tagged for another layout raises
        // IllegalArgumentException naming the expected layout and the tag received.
        case 9:
          if ("layout/item_search_0".equals(tag))
            return new StatusBinding(view); 
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        case 8:
          if ("layout/item_flow_page_0".equals(tag))
            return new FlowItemBinding(view); 
          throw new IllegalArgumentException("The tag for item_flow_page is invalid. Received: " + tag);
        case 7:
          if ("layout/adapter_region_0".equals(tag))
            return new NodeItemBinding(view); 
          throw new IllegalArgumentException("The tag for adapter_region is invalid. Received: " + tag);
        case 6:
          if ("layout/activity_sign_0".equals(tag))
            return new ActivitySignBindingImpl(view); 
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        case 5:
          if ("layout/activity_region_0".equals(tag))
            return new NodeListBinding(view); 
          throw new IllegalArgumentException("The tag for activity_region is invalid. Received: " + tag);
        case 4:
          if ("layout/activity_main_0".equals(tag))
            return new HomeBinding(view); 
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        case 3:
          if ("layout/activity_lucky_0".equals(tag))
            return new GiftIntroBindingImpl(view); 
          throw new IllegalArgumentException("The tag for activity_lucky is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_grade_0".equals(tag))
            return new RewardLevelBindingImpl(view); 
          throw new IllegalArgumentException("The tag for activity_grade is invalid. Received: " + tag);
        // Key 1 breaks out of the switch, so activity_flow is matched by the tag check after it.
        case 1:
          break;
      }  
      if ("layout/activity_flow_0".equals(tag))
        return new FlowListBindingImpl(view); 
      throw new IllegalArgumentException("The tag for activity_flow is invalid. Received: " + tag);
    } 
    return null;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array yields null.
    if (views.length == 0)
      return null; 
    // Returns null when the layout is not in the table or when the first view has a tag. Only a
    // known layout with an untagged first view throws.
    if (layoutIds.get(layoutId) <= 0 || views[0].getTag() != null)
      return null; 
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public final int getLayoutId(String tag) {
    // Always returns 0, whatever the tag, so no tag maps back to a layout here.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int brId) {
    // Always returns null for every id.
    return null;
  }
}
