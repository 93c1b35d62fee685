/*
 * Gives typed access to the views of the news detail layout, and to the NewsFinalViewModel that
 * supplies their data. Static factories either inflate R.layout.activity_news_final or attach to a
 * view already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one. Subclasses implement setNewsFinalViewModel
 * to store into mNewsFinalViewModel, which getNewsFinalViewModel returns unchanged.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ua.com.wl.cooperspeople.R;
import ua.com.wl.cooperspeople.viewmodel.NewsFinalViewModel;

public abstract class ActivityNewsFinalBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutNewsFinal;

  @NonNull
  public final ImageView bonusesImageFinal;

  @NonNull
  public final TextView bonusesTextFinal;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutNewsFinal;

  @NonNull
  public final ImageView imageNewsFinal;

  @NonNull
  public final TextView newsFinalBonusesCountTxt;

  @NonNull
  public final ImageView newsFinalDatabaseImg;

  @NonNull
  public final TextView newsFinalErrorText;

  @NonNull
  public final View newsFinalShadow;

  @NonNull
  public final WebView newsFinalWebView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNewsFinal;

  @NonNull
  public final TextView titleNewsFinal;

  @NonNull
  public final Toolbar toolbarNewsFinal;

  @NonNull
  public final TextView toolbarTitleNewsFinal;

  /**
   * Stays null until a subclass setter stores a view model, so callers of the getter must handle
   * null.
   */
  @Bindable
  protected NewsFinalViewModel mNewsFinalViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view reference
   * is final, so it points at the same view for the binding's whole life.
   */
  protected ActivityNewsFinalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutNewsFinal, ImageView bonusesImageFinal, TextView bonusesTextFinal,
      CoordinatorLayout coordinatorLayoutNewsFinal, ImageView imageNewsFinal,
      TextView newsFinalBonusesCountTxt, ImageView newsFinalDatabaseImg, TextView newsFinalErrorText,
      View newsFinalShadow, WebView newsFinalWebView, SwipeRefreshLayout swipeRefreshNewsFinal,
      TextView titleNewsFinal, Toolbar toolbarNewsFinal, TextView toolbarTitleNewsFinal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutNewsFinal = appBarLayoutNewsFinal;
    this.bonusesImageFinal = bonusesImageFinal;
    this.bonusesTextFinal = bonusesTextFinal;
    this.coordinatorLayoutNewsFinal = coordinatorLayoutNewsFinal;
    this.imageNewsFinal = imageNewsFinal;
    this.newsFinalBonusesCountTxt = newsFinalBonusesCountTxt;
    this.newsFinalDatabaseImg = newsFinalDatabaseImg;
    this.newsFinalErrorText = newsFinalErrorText;
    this.newsFinalShadow = newsFinalShadow;
    this.newsFinalWebView = newsFinalWebView;
    this.swipeRefreshNewsFinal = swipeRefreshNewsFinal;
    this.titleNewsFinal = titleNewsFinal;
    this.toolbarNewsFinal = toolbarNewsFinal;
    this.toolbarTitleNewsFinal = toolbarTitleNewsFinal;
  }

  /**
   * Null is accepted. An implementation is expected to store the value and schedule a rebind, so
   * the views catch up with the new model.
   */
  public abstract void setNewsFinalViewModel(@Nullable NewsFinalViewModel newsFinalViewModel);

  @Nullable
  public NewsFinalViewModel getNewsFinalViewModel() {
    return mNewsFinalViewModel;
  }

  @NonNull
  public static ActivityNewsFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters and does not add the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewsFinalBinding>inflateInternal(inflater, R.layout.activity_news_final, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewsFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ActivityNewsFinalBinding>inflateInternal(inflater, R.layout.activity_news_final, null, false, component);
  }

  public static ActivityNewsFinalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewsFinalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_news_final; a view from another layout
    // will not yield this binding type.
    return (ActivityNewsFinalBinding)bind(component, view, R.layout.activity_news_final);
  }
}
