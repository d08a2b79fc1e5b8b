/*
 * Maps layout resource ids and view tags to the binding classes for ten layouts. getDataBinder
 * translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 10,
 * checks that the view's tag names that same layout, and constructs the matching binding; ids
 * outside the table give null. getLayoutId goes the other way, from a tag string to a resource id
 * via InnerLayoutIdLookup, and convertBrIdToString turns a property id into its name via
 * InnerBrLookup. The local constants, both lookup tables and the switch cases must be kept in step
 * when a layout is added or removed.
 */
package com.galtatra.doctor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtatra.doctor.databinding.ActionbarLayoutBindingImpl;
import com.galtatra.doctor.databinding.ActivityVerifyPhoneBindingImpl;
import com.galtatra.doctor.databinding.ContentForgetPasswordNewBindingImpl;
import com.galtatra.doctor.databinding.ContentVerifyPhoneBindingImpl;
import com.galtatra.doctor.databinding.FragmentMothViewBindingImpl;
import com.galtatra.doctor.databinding.PopupAddClinicBindingImpl;
import com.galtatra.doctor.databinding.PopupChangeEmailBindingImpl;
import com.galtatra.doctor.databinding.PopupChangeMobileBindingImpl;
import com.galtatra.doctor.databinding.PopupPaitentDetailsBindingImpl;
import com.galtatra.doctor.databinding.RowClinicListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIONBARLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYVERIFYPHONE = 2;

  private static final int LAYOUT_CONTENTFORGETPASSWORDNEW = 3;

  private static final int LAYOUT_CONTENTVERIFYPHONE = 4;

  private static final int LAYOUT_FRAGMENTMOTHVIEW = 5;

  private static final int LAYOUT_POPUPADDCLINIC = 6;

  private static final int LAYOUT_POPUPCHANGEEMAIL = 7;

  private static final int LAYOUT_POPUPCHANGEMOBILE = 8;

  private static final int LAYOUT_POPUPPAITENTDETAILS = 9;

  private static final int LAYOUT_ROWCLINICLIST = 10;

  /**
   * The initial capacity of 10 matches the ten entries put below; the array grows if more are
   * added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_layout, LAYOUT_ACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone, LAYOUT_ACTIVITYVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_forget_password_new, LAYOUT_CONTENTFORGETPASSWORDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_verify_phone, LAYOUT_CONTENTVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_moth_view, LAYOUT_FRAGMENTMOTHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_add_clinic, LAYOUT_POPUPADDCLINIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_email, LAYOUT_POPUPCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_mobile, LAYOUT_POPUPCHANGEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_paitent_details, LAYOUT_POPUPPAITENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_clinic_list, LAYOUT_ROWCLINICLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which fails the check below and leads straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws rather than returning null, so a known layout id paired with an untagged
      // view is reported as an error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONBARLAYOUT: {
          // The tag must equal this exact string; for example an actionbar_layout id with the tag
          // "layout/popup_add_clinic_0" throws IllegalArgumentException instead of building the
          // wrong binding.
          if ("layout/actionbar_layout_0".equals(tag)) {
            return new ActionbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actionbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYPHONE: {
          if ("layout/activity_verify_phone_0".equals(tag)) {
            return new ActivityVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTFORGETPASSWORDNEW: {
          if ("layout/content_forget_password_new_0".equals(tag)) {
            return new ContentForgetPasswordNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_forget_password_new is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVERIFYPHONE: {
          if ("layout/content_verify_phone_0".equals(tag)) {
            return new ContentVerifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_verify_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOTHVIEW: {
          if ("layout/fragment_moth_view_0".equals(tag)) {
            return new FragmentMothViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_moth_view is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPADDCLINIC: {
          if ("layout/popup_add_clinic_0".equals(tag)) {
            return new PopupAddClinicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_add_clinic is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHANGEEMAIL: {
          if ("layout/popup_change_email_0".equals(tag)) {
            return new PopupChangeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHANGEMOBILE: {
          if ("layout/popup_change_mobile_0".equals(tag)) {
            return new PopupChangeMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_change_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPAITENTDETAILS: {
          if ("layout/popup_paitent_details_0".equals(tag)) {
            return new PopupPaitentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_paitent_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCLINICLIST: {
          if ("layout/row_clinic_list_0".equals(tag)) {
            return new RowClinicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_clinic_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the lookup table, because every case above either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, which guarantees views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known id whose first view has a tag still ends at return
      // null, while a null tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null returns 0, the same value as an unmatched tag below, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, so the null check prevents unboxing failure;
    // "layout/row_clinic_list_0" gives R.layout.row_clinic_list, while any unlisted tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 or 1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one further mapper, the base adapters mapper from the data binding library, as this
    // mapper's only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested holder class, so it is built only when convertBrIdToString first
   * touches it; its entries must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ActionbarModel");
    }
  }

  /**
   * Keyed by tag, this is the reverse of INTERNAL_LAYOUT_ID_LOOKUP; each key must equal the string
   * tested in the matching getDataBinder case, or a tag resolved here would be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/actionbar_layout_0", R.layout.actionbar_layout);
      sKeys.put("layout/activity_verify_phone_0", R.layout.activity_verify_phone);
      sKeys.put("layout/content_forget_password_new_0", R.layout.content_forget_password_new);
      sKeys.put("layout/content_verify_phone_0", R.layout.content_verify_phone);
      sKeys.put("layout/fragment_moth_view_0", R.layout.fragment_moth_view);
      sKeys.put("layout/popup_add_clinic_0", R.layout.popup_add_clinic);
      sKeys.put("layout/popup_change_email_0", R.layout.popup_change_email);
      sKeys.put("layout/popup_change_mobile_0", R.layout.popup_change_mobile);
      sKeys.put("layout/popup_paitent_details_0", R.layout.popup_paitent_details);
      sKeys.put("layout/row_clinic_list_0", R.layout.row_clinic_list);
    }
  }
}
