/*
 * Maps Android layout resource ids and root-view tags to binding classes for twenty-four layouts.
 * It also maps numeric ids to variable names. A layout id goes through INTERNAL_LAYOUT_ID_LOOKUP
 * to a small local number. The switch in getDataBinder then checks the root view's tag against the
 * one tag string expected for that layout and constructs the matching *BindingImpl, throwing when
 * the tag is absent or differs. getLayoutId works the other way, from a tag string through
 * InnerLayoutIdLookup back to the resource id, and convertBrIdToString reads names from
 * InnerBrLookup. All three tables are static, filled once by static initializers, and only read by
 * the methods here.
 */
package ua.com.wl.cooperspeople;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.com.wl.cooperspeople.databinding.ActivityNewsFinalBindingImpl;
import ua.com.wl.cooperspeople.databinding.ActivityOfferFinalBindingImpl;
import ua.com.wl.cooperspeople.databinding.ActivityScannerBindingImpl;
import ua.com.wl.cooperspeople.databinding.ActivityShopFinalBindingImpl;
import ua.com.wl.cooperspeople.databinding.DialogFragmentRateBindingImpl;
import ua.com.wl.cooperspeople.databinding.DialogInviteCodeBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentAllNewsBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentInviteFriendBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentMainPageBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentMyOrdersListBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentMyPreordersListBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentOffersListBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentProfileBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentShopInfoBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentShopOffersBindingImpl;
import ua.com.wl.cooperspeople.databinding.FragmentUniqueCodeBindingImpl;
import ua.com.wl.cooperspeople.databinding.MainNewsItemBindingImpl;
import ua.com.wl.cooperspeople.databinding.MainShopGeneralItemBindingImpl;
import ua.com.wl.cooperspeople.databinding.MainShopPendingItemBindingImpl;
import ua.com.wl.cooperspeople.databinding.NewsHorizontalListItemBindingImpl;
import ua.com.wl.cooperspeople.databinding.NewsItemBindingImpl;
import ua.com.wl.cooperspeople.databinding.OffersItemBindingImpl;
import ua.com.wl.cooperspeople.databinding.OrderItemBindingImpl;
import ua.com.wl.cooperspeople.databinding.PreOrderItemBindingImpl;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag literal in the single-view getDataBinder, and an
 * entry in InnerLayoutIdLookup. Adding or renaming a layout means changing all four. A layout left
 * out of the first table makes getDataBinder return null for it instead of a binding.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 24 with no gaps or repeats. They must stay above zero because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout it does
   * not handle.
   */
  private static final int LAYOUT_ACTIVITYNEWSFINAL = 1;

  private static final int LAYOUT_ACTIVITYOFFERFINAL = 2;

  private static final int LAYOUT_ACTIVITYSCANNER = 3;

  private static final int LAYOUT_ACTIVITYSHOPFINAL = 4;

  private static final int LAYOUT_DIALOGFRAGMENTRATE = 5;

  private static final int LAYOUT_DIALOGINVITECODE = 6;

  private static final int LAYOUT_FRAGMENTALLNEWS = 7;

  private static final int LAYOUT_FRAGMENTINVITEFRIEND = 8;

  private static final int LAYOUT_FRAGMENTMAINPAGE = 9;

  private static final int LAYOUT_FRAGMENTMYORDERSLIST = 10;

  private static final int LAYOUT_FRAGMENTMYPREORDERSLIST = 11;

  private static final int LAYOUT_FRAGMENTOFFERSLIST = 12;

  private static final int LAYOUT_FRAGMENTPROFILE = 13;

  private static final int LAYOUT_FRAGMENTSHOPINFO = 14;

  private static final int LAYOUT_FRAGMENTSHOPOFFERS = 15;

  private static final int LAYOUT_FRAGMENTUNIQUECODE = 16;

  private static final int LAYOUT_MAINNEWSITEM = 17;

  private static final int LAYOUT_MAINSHOPGENERALITEM = 18;

  private static final int LAYOUT_MAINSHOPPENDINGITEM = 19;

  private static final int LAYOUT_NEWSHORIZONTALLISTITEM = 20;

  private static final int LAYOUT_NEWSITEM = 21;

  private static final int LAYOUT_OFFERSITEM = 22;

  private static final int LAYOUT_ORDERITEM = 23;

  /**
   * The highest local id, 24, equals the initial capacity given to both layout tables below.
   */
  private static final int LAYOUT_PREORDERITEM = 24;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. The capacity of 24 is only an
   * initial size, so entries beyond it still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one resource id with its local id. If two resource ids were ever equal, the
    // later put would overwrite the earlier one and the first layout could no longer be bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.activity_news_final, LAYOUT_ACTIVITYNEWSFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.activity_offer_final, LAYOUT_ACTIVITYOFFERFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.activity_scanner, LAYOUT_ACTIVITYSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.activity_shop_final, LAYOUT_ACTIVITYSHOPFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.dialog_fragment_rate, LAYOUT_DIALOGFRAGMENTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.dialog_invite_code, LAYOUT_DIALOGINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_all_news, LAYOUT_FRAGMENTALLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_invite_friend, LAYOUT_FRAGMENTINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_main_page, LAYOUT_FRAGMENTMAINPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_my_orders_list, LAYOUT_FRAGMENTMYORDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_my_preorders_list, LAYOUT_FRAGMENTMYPREORDERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_offers_list, LAYOUT_FRAGMENTOFFERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_shop_info, LAYOUT_FRAGMENTSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_shop_offers, LAYOUT_FRAGMENTSHOPOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.fragment_unique_code, LAYOUT_FRAGMENTUNIQUECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.main_news_item, LAYOUT_MAINNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.main_shop_general_item, LAYOUT_MAINSHOPGENERALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.main_shop_pending_item, LAYOUT_MAINSHOPPENDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.news_horizontal_list_item, LAYOUT_NEWSHORIZONTALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.news_item, LAYOUT_NEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.offers_item, LAYOUT_OFFERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.order_item, LAYOUT_ORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ua.com.wl.cooperspeople.R.layout.pre_order_item, LAYOUT_PREORDERITEM);
  }

  /**
   * Builds the binding for one inflated root view. For example, layoutId R.layout.news_item looks
   * up to 21. The tag must then equal "layout/news_item_0", and a NewsItemBindingImpl is returned.
   * An unknown layoutId looks up to 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key yields 0 here, which the next check turns into the null result at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts not in the table need
      // no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails with a plain RuntimeException before any case is tried, which is
        // distinct from the IllegalArgumentException thrown for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWSFINAL: {
          // equals is called on the literal, so the test works for a tag of any type. A tag that
          // is not a String, or a String with another suffix such as _1, never matches.
          if ("layout/activity_news_final_0".equals(tag)) {
            return new ActivityNewsFinalBindingImpl(component, view);
          }
          // A mismatch throws instead of returning null, so a wrong tag never reaches the null
          // result at the end. The message carries the received tag, showing which layout the view
          // actually came from.
          throw new IllegalArgumentException("The tag for activity_news_final is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFERFINAL: {
          if ("layout/activity_offer_final_0".equals(tag)) {
            return new ActivityOfferFinalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offer_final is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANNER: {
          if ("layout/activity_scanner_0".equals(tag)) {
            return new ActivityScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPFINAL: {
          if ("layout/activity_shop_final_0".equals(tag)) {
            return new ActivityShopFinalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_final is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTRATE: {
          if ("layout/dialog_fragment_rate_0".equals(tag)) {
            return new DialogFragmentRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITECODE: {
          if ("layout/dialog_invite_code_0".equals(tag)) {
            return new DialogInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLNEWS: {
          if ("layout/fragment_all_news_0".equals(tag)) {
            return new FragmentAllNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEFRIEND: {
          if ("layout/fragment_invite_friend_0".equals(tag)) {
            return new FragmentInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINPAGE: {
          if ("layout/fragment_main_page_0".equals(tag)) {
            return new FragmentMainPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDERSLIST: {
          if ("layout/fragment_my_orders_list_0".equals(tag)) {
            return new FragmentMyOrdersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_orders_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPREORDERSLIST: {
          if ("layout/fragment_my_preorders_list_0".equals(tag)) {
            return new FragmentMyPreordersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_preorders_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERSLIST: {
          if ("layout/fragment_offers_list_0".equals(tag)) {
            return new FragmentOffersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPINFO: {
          if ("layout/fragment_shop_info_0".equals(tag)) {
            return new FragmentShopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPOFFERS: {
          if ("layout/fragment_shop_offers_0".equals(tag)) {
            return new FragmentShopOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNIQUECODE: {
          if ("layout/fragment_unique_code_0".equals(tag)) {
            return new FragmentUniqueCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unique_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNEWSITEM: {
          if ("layout/main_news_item_0".equals(tag)) {
            return new MainNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSHOPGENERALITEM: {
          if ("layout/main_shop_general_item_0".equals(tag)) {
            return new MainShopGeneralItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_shop_general_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSHOPPENDINGITEM: {
          if ("layout/main_shop_pending_item_0".equals(tag)) {
            return new MainShopPendingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_shop_pending_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSHORIZONTALLISTITEM: {
          if ("layout/news_horizontal_list_item_0".equals(tag)) {
            return new NewsHorizontalListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_horizontal_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEM: {
          if ("layout/news_item_0".equals(tag)) {
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERSITEM: {
          if ("layout/offers_item_0".equals(tag)) {
            return new OffersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offers_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEM: {
          if ("layout/order_item_0".equals(tag)) {
            return new OrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREORDERITEM: {
          if ("layout/pre_order_item_0".equals(tag)) {
            return new PreOrderItemBindingImpl(component, view);
          }
          // Last case. Like every case above, it either returns or throws, so no case falls
          // through and none needs a break.
          throw new IllegalArgumentException("The tag for pre_order_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every local
    // id in that table has a case that returns or throws.
    return null;
  }

  /**
   * Variant taking an array of root views. Its tag check reads only the first element.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout table is consulted, so views[0] below
    // cannot be out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout id, an untagged first view throws here, just as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path through this method that does not throw returns null.
    return null;
  }

  /**
   * Reverse of the tag check: getLayoutId("layout/news_item_0") gives R.layout.news_item, which
   * the single-view getDataBinder maps to local id 21. A null or unknown tag gives 0, the same
   * value the layout table yields for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. Unboxing that null straight into the int return
    // would throw, so the next line tests for null first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId: 5 gives "onClickListener" and 0 gives "_all". Ids outside
   * 0 to 18 give null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists one further mapper, from the androidx.databinding.library.baseAdapters package, as a
   * dependency of this one. A new list and a new mapper instance are built on every call, and the
   * list is sized exactly for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds ids 0 to 18, nineteen entries in all, each with its name. The capacity of 20 is only an
   * initial size.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Entry 0 is "_all"; the named entries run from 1 to 18 with no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "rateModel");
      sKeys.put(2, "offersListViewModel");
      sKeys.put(3, "shopItemEntity");
      sKeys.put(4, "sharedPref");
      sKeys.put(5, "onClickListener");
      sKeys.put(6, "mainPageViewModel");
      sKeys.put(7, "allowPreOrders");
      sKeys.put(8, "newsViewModel");
      sKeys.put(9, "onCheckedChangeListener");
      sKeys.put(10, "orderModel");
      sKeys.put(11, "offerEntity");
      sKeys.put(12, "newItemEntity");
      sKeys.put(13, "offerFinalViewModel");
      sKeys.put(14, "shopFinalViewModel");
      sKeys.put(15, "shopDetailedEntity");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "model");
      sKeys.put(18, "newsFinalViewModel");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the inverse of the path through INTERNAL_LAYOUT_ID_LOOKUP.
   * Each key here must equal the literal in the matching getDataBinder case, or getLayoutId and
   * getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Every tag here ends in _0, the only suffix the getDataBinder cases accept.
      sKeys.put("layout/activity_news_final_0", ua.com.wl.cooperspeople.R.layout.activity_news_final);
      sKeys.put("layout/activity_offer_final_0", ua.com.wl.cooperspeople.R.layout.activity_offer_final);
      sKeys.put("layout/activity_scanner_0", ua.com.wl.cooperspeople.R.layout.activity_scanner);
      sKeys.put("layout/activity_shop_final_0", ua.com.wl.cooperspeople.R.layout.activity_shop_final);
      sKeys.put("layout/dialog_fragment_rate_0", ua.com.wl.cooperspeople.R.layout.dialog_fragment_rate);
      sKeys.put("layout/dialog_invite_code_0", ua.com.wl.cooperspeople.R.layout.dialog_invite_code);
      sKeys.put("layout/fragment_all_news_0", ua.com.wl.cooperspeople.R.layout.fragment_all_news);
      sKeys.put("layout/fragment_invite_friend_0", ua.com.wl.cooperspeople.R.layout.fragment_invite_friend);
      sKeys.put("layout/fragment_main_page_0", ua.com.wl.cooperspeople.R.layout.fragment_main_page);
      sKeys.put("layout/fragment_my_orders_list_0", ua.com.wl.cooperspeople.R.layout.fragment_my_orders_list);
      sKeys.put("layout/fragment_my_preorders_list_0", ua.com.wl.cooperspeople.R.layout.fragment_my_preorders_list);
      sKeys.put("layout/fragment_offers_list_0", ua.com.wl.cooperspeople.R.layout.fragment_offers_list);
      sKeys.put("layout/fragment_profile_0", ua.com.wl.cooperspeople.R.layout.fragment_profile);
      sKeys.put("layout/fragment_shop_info_0", ua.com.wl.cooperspeople.R.layout.fragment_shop_info);
      sKeys.put("layout/fragment_shop_offers_0", ua.com.wl.cooperspeople.R.layout.fragment_shop_offers);
      sKeys.put("layout/fragment_unique_code_0", ua.com.wl.cooperspeople.R.layout.fragment_unique_code);
      sKeys.put("layout/main_news_item_0", ua.com.wl.cooperspeople.R.layout.main_news_item);
      sKeys.put("layout/main_shop_general_item_0", ua.com.wl.cooperspeople.R.layout.main_shop_general_item);
      sKeys.put("layout/main_shop_pending_item_0", ua.com.wl.cooperspeople.R.layout.main_shop_pending_item);
      sKeys.put("layout/news_horizontal_list_item_0", ua.com.wl.cooperspeople.R.layout.news_horizontal_list_item);
      sKeys.put("layout/news_item_0", ua.com.wl.cooperspeople.R.layout.news_item);
      sKeys.put("layout/offers_item_0", ua.com.wl.cooperspeople.R.layout.offers_item);
      sKeys.put("layout/order_item_0", ua.com.wl.cooperspeople.R.layout.order_item);
      sKeys.put("layout/pre_order_item_0", ua.com.wl.cooperspeople.R.layout.pre_order_item);
    }
  }
}
