/*
 * Declares the binding type for the news list fragment. It holds the error text, recycler view and
 * swipe-refresh layout as final fields and the news view model as a bindable property. The
 * concrete subclass supplies setNewsViewModel, while getNewsViewModel returns whatever was last
 * stored in mNewsViewModel. Every inflate overload builds the fragment_all_news layout, and those
 * without a component use the library's default one. bind attaches to an existing view from that
 * layout.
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
import ua.com.wl.cooperspeople.viewmodel.NewsViewModel;

public abstract class FragmentAllNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView newsErrorText;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout newsSwipeRefresh;

  /**
   * Written only by the subclass setter, so it stays null until a model is set.
   */
  @Bindable
  protected NewsViewModel mNewsViewModel;

  protected FragmentAllNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView newsErrorText, RecyclerView newsRecyclerView, SwipeRefreshLayout newsSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsErrorText = newsErrorText;
    this.newsRecyclerView = newsRecyclerView;
    this.newsSwipeRefresh = newsSwipeRefresh;
  }

  public abstract void setNewsViewModel(@Nullable NewsViewModel newsViewModel);

  @Nullable
  public NewsViewModel getNewsViewModel() {
    // Returns null before any model has been set.
    return mNewsViewModel;
  }

  @NonNull
  public static FragmentAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllNewsBinding>inflateInternal(inflater, R.layout.fragment_all_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view tree with no parent and does not attach it anywhere.
    return ViewDataBinding.<FragmentAllNewsBinding>inflateInternal(inflater, R.layout.fragment_all_news, null, false, component);
  }

  public static FragmentAllNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllNewsBinding)bind(component, view, R.layout.fragment_all_news);
  }
}
