/*
 * Typed handle for fragment_main_page. It holds the error text, the list and the swipe layout that
 * the subclass pulls out of the mapped view array. It also holds the mainPageViewModel variable,
 * which the subclass's setter assigns before it schedules a rebind. Instances come from inflate,
 * which creates the layout through ViewDataBinding.inflateInternal, or from bind, which wraps a
 * root that was already inflated. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). getMainPageViewModel returns the model that was set last,
 * or null before any set.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.viewmodel.MainPageViewModel;

/**
 * Holds the main page list views and the MainPageViewModel that drives the refresh spinner of the
 * swipe layout.
 */
public abstract class FragmentMainPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainErrorText;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mainSwipeRefresh;

  /**
   * Read each time bindings run. Assign it through setMainPageViewModel so that a rebind is
   * scheduled.
   */
  @Bindable
  protected MainPageViewModel mMainPageViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches; its Impl passes 1, for the view
   * model's inProgress LiveData.
   */
  protected FragmentMainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainErrorText, RecyclerView mainRecyclerView, SwipeRefreshLayout mainSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainErrorText = mainErrorText;
    this.mainRecyclerView = mainRecyclerView;
    this.mainSwipeRefresh = mainSwipeRefresh;
  }

  /**
   * The subclass implements this setter: it stores the model, marks the view-model bit dirty,
   * notifies BR.mainPageViewModel and requests a rebind.
   */
  public abstract void setMainPageViewModel(@Nullable MainPageViewModel mainPageViewModel);

  @Nullable
  public MainPageViewModel getMainPageViewModel() {
    // This stays null until a view model is set, and while it is null the bound spinner state
    // resolves to false.
    return mMainPageViewModel;
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent still supplies layout parameters but the new view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainPageBinding>inflateInternal(inflater, R.layout.fragment_main_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is created detached.
    return ViewDataBinding.<FragmentMainPageBinding>inflateInternal(inflater, R.layout.fragment_main_page, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_main_page layout.
   */
  public static FragmentMainPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views already under the given root instead of inflating new ones; the cast relies
    // on that root coming from this layout.
    return (FragmentMainPageBinding)bind(component, view, R.layout.fragment_main_page);
  }
}
