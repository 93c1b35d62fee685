/*
 * Injects activities and fragments with objects from a parent ApplicationComponent, plus list
 * adapters that this component creates itself. The parent is passed to Builder and stored. It is
 * used directly for ViewModelFactory and SharedPreferencesManager on each injection, and through a
 * Context provider that feeds the adapter factories. Each public inject overload forwards to a
 * private helper that sets the target's fields through its members injector and returns the same
 * instance. Adapters are cached per component, so all targets injected by one
 * DaggerScreenComponent share the same adapter objects.
 */
package ua.com.wl.cooperspeople.di.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.view.activities.AuthActivity;
import ua.com.wl.cooperspeople.view.activities.AuthActivity_MembersInjector;
import ua.com.wl.cooperspeople.view.activities.MainActivity;
import ua.com.wl.cooperspeople.view.activities.MainActivity_MembersInjector;
import ua.com.wl.cooperspeople.view.activities.NewsFinalActivity;
import ua.com.wl.cooperspeople.view.activities.NewsFinalActivity_MembersInjector;
import ua.com.wl.cooperspeople.view.activities.OffersFinalActivity;
import ua.com.wl.cooperspeople.view.activities.OffersFinalActivity_MembersInjector;
import ua.com.wl.cooperspeople.view.activities.ShopFinalActivity;
import ua.com.wl.cooperspeople.view.activities.ShopFinalActivity_MembersInjector;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.MainPageAdapter;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.MainPageAdapter_Factory;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.NewsAdapter;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.NewsAdapter_Factory;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.NewsHorizontalAdapter;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.NewsHorizontalAdapter_Factory;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.OffersAdapter;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.OffersAdapter_Factory;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.OrdersAdapter;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.OrdersAdapter_Factory;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.PreOrdersAdapter;
import ua.com.wl.cooperspeople.view.adapters.recyclerview.PreOrdersAdapter_Factory;
import ua.com.wl.cooperspeople.view.fragments.InviteFriendsFragment;
import ua.com.wl.cooperspeople.view.fragments.MainPageFragment;
import ua.com.wl.cooperspeople.view.fragments.MainPageFragment_MembersInjector;
import ua.com.wl.cooperspeople.view.fragments.MyOrdersFragment;
import ua.com.wl.cooperspeople.view.fragments.MyOrdersListFragment;
import ua.com.wl.cooperspeople.view.fragments.MyOrdersListFragment_MembersInjector;
import ua.com.wl.cooperspeople.view.fragments.MyPreOrdersListFragment;
import ua.com.wl.cooperspeople.view.fragments.MyPreOrdersListFragment_MembersInjector;
import ua.com.wl.cooperspeople.view.fragments.NewsFragment;
import ua.com.wl.cooperspeople.view.fragments.NewsFragment_MembersInjector;
import ua.com.wl.cooperspeople.view.fragments.OffersListFragment;
import ua.com.wl.cooperspeople.view.fragments.OffersListFragment_MembersInjector;
import ua.com.wl.cooperspeople.view.fragments.ProfileFragment;
import ua.com.wl.cooperspeople.view.fragments.ProfileFragment_MembersInjector;
import ua.com.wl.cooperspeople.view.fragments.ShopOffersFragment;
import ua.com.wl.cooperspeople.view.fragments.UniqueCodeFragment;
import ua.com.wl.cooperspeople.view.fragments.UniqueCodeFragment_MembersInjector;

public final class DaggerScreenComponent implements ScreenComponent {
  /**
   * Stores no Context: it asks the parent component for one on each get().
   */
  private Provider<Context> contextProvider;

  /**
   * Cached, so the MainPageAdapter built from it holds the one NewsHorizontalAdapter this
   * component creates.
   */
  private Provider<NewsHorizontalAdapter> newsHorizontalAdapterProvider;

  private Provider<MainPageAdapter> mainPageAdapterProvider;

  private Provider<NewsAdapter> newsAdapterProvider;

  private Provider<OffersAdapter> offersAdapterProvider;

  private Provider<PreOrdersAdapter> preOrdersAdapterProvider;

  private Provider<OrdersAdapter> ordersAdapterProvider;

  /**
   * Used for the per-injection calls to viewModelFactory() and sharedPreferencesManager(), which
   * are not routed through provider fields here.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerScreenComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The Context provider must be assigned first, and NewsHorizontalAdapter before MainPageAdapter,
   * because each factory captures the provider field's value at the moment it is created;
   * reordering would pass null in.
   */
  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.contextProvider = new ApplicationComponentContextProvider(applicationComponentParam);
    this.newsHorizontalAdapterProvider = DoubleCheck.provider(NewsHorizontalAdapter_Factory.create(contextProvider));
    this.mainPageAdapterProvider = DoubleCheck.provider(MainPageAdapter_Factory.create(contextProvider, newsHorizontalAdapterProvider));
    // Every adapter is wrapped in DoubleCheck. So if two NewsFragment instances are injected by
    // this same component, both receive the same NewsAdapter object; a different
    // DaggerScreenComponent would create its own.
    this.newsAdapterProvider = DoubleCheck.provider(NewsAdapter_Factory.create(contextProvider));
    this.offersAdapterProvider = DoubleCheck.provider(OffersAdapter_Factory.create(contextProvider));
    this.preOrdersAdapterProvider = DoubleCheck.provider(PreOrdersAdapter_Factory.create(contextProvider));
    this.ordersAdapterProvider = DoubleCheck.provider(OrdersAdapter_Factory.create(contextProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    // Each public overload only delegates; the helper's returned instance is the argument itself
    // and is discarded here.
    injectMainActivity(activity);
  }

  @Override
  public void inject(AuthActivity activity) {
    injectAuthActivity(activity);
  }

  @Override
  public void inject(NewsFinalActivity activity) {
    injectNewsFinalActivity(activity);
  }

  @Override
  public void inject(ShopFinalActivity activity) {
    injectShopFinalActivity(activity);
  }

  @Override
  public void inject(OffersFinalActivity activity) {
    injectOffersFinalActivity(activity);
  }

  @Override
  public void inject(MainPageFragment fragment) {
    injectMainPageFragment(fragment);
  }

  @Override
  public void inject(NewsFragment fragment) {
    injectNewsFragment(fragment);
  }

  @Override
  public void inject(OffersListFragment fragment) {
    injectOffersListFragment(fragment);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  @Override
  public void inject(UniqueCodeFragment fragment) {
    injectUniqueCodeFragment(fragment);
  }

  @Override
  public void inject(MyPreOrdersListFragment fragment) {
    injectMyPreOrdersListFragment(fragment);
  }

  @Override
  public void inject(MyOrdersListFragment fragment) {
    injectMyOrdersListFragment(fragment);
  }

  /**
   * Nothing is set on this fragment; the call returns without touching it.
   */
  @Override
  public void inject(InviteFriendsFragment fragment) {
  }

  @Override
  public void inject(MyOrdersFragment fragment) {
  }

  @Override
  public void inject(ShopOffersFragment fragment) {
  }

  /**
   * The activity receives a newly built SharedPreferencesManager on every injection, while its
   * ViewModelFactory is the parent's single cached instance.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // checkNotNull throws NullPointerException with this message if the parent returns null, so
    // the injected field is never set to null by this path.
    MainActivity_MembersInjector.injectSharedPreferencesManager(instance, Preconditions.checkNotNull(applicationComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AuthActivity injectAuthActivity(AuthActivity instance) {
    // Only the ViewModelFactory is set, so no SharedPreferencesManager is created for this
    // activity.
    AuthActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private NewsFinalActivity injectNewsFinalActivity(NewsFinalActivity instance) {
    NewsFinalActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ShopFinalActivity injectShopFinalActivity(ShopFinalActivity instance) {
    ShopFinalActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private OffersFinalActivity injectOffersFinalActivity(OffersFinalActivity instance) {
    OffersFinalActivity_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets three fields in order: the shared ViewModelFactory, a fresh SharedPreferencesManager,
   * then the cached MainPageAdapter, which already holds the cached NewsHorizontalAdapter.
   */
  private MainPageFragment injectMainPageFragment(MainPageFragment instance) {
    MainPageFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    MainPageFragment_MembersInjector.injectSharedPreferencesManager(instance, Preconditions.checkNotNull(applicationComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method"));
    // Taken straight from this component's cached provider with no null check, unlike the values
    // obtained from the parent above.
    MainPageFragment_MembersInjector.injectMainPageAdapter(instance, mainPageAdapterProvider.get());
    return instance;
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    // Same NewsAdapter for every NewsFragment injected through this component.
    NewsFragment_MembersInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
    return instance;
  }

  private OffersListFragment injectOffersListFragment(OffersListFragment instance) {
    OffersListFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    // Same OffersAdapter for every OffersListFragment injected through this component.
    OffersListFragment_MembersInjector.injectOffersAdapter(instance, offersAdapterProvider.get());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // Here the SharedPreferencesManager is set before the ViewModelFactory, the reverse of the
    // main page fragment; both come from the parent with the same null check.
    ProfileFragment_MembersInjector.injectSharedPreferencesManager(instance, Preconditions.checkNotNull(applicationComponent.sharedPreferencesManager(), "Cannot return null from a non-@Nullable component method"));
    ProfileFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UniqueCodeFragment injectUniqueCodeFragment(UniqueCodeFragment instance) {
    // Only the ViewModelFactory is set; no adapter or preferences manager.
    UniqueCodeFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MyPreOrdersListFragment injectMyPreOrdersListFragment(MyPreOrdersListFragment instance) {
    MyPreOrdersListFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    // One PreOrdersAdapter is shared by all MyPreOrdersListFragment instances injected by this
    // component.
    MyPreOrdersListFragment_MembersInjector.injectAdapter(instance, preOrdersAdapterProvider.get());
    return instance;
  }

  private MyOrdersListFragment injectMyOrdersListFragment(MyOrdersListFragment instance) {
    MyOrdersListFragment_MembersInjector.injectViewModelFactory(instance, Preconditions.checkNotNull(applicationComponent.viewModelFactory(), "Cannot return null from a non-@Nullable component method"));
    // Likewise one OrdersAdapter is shared by all MyOrdersListFragment instances injected here.
    MyOrdersListFragment_MembersInjector.injectAdapter(instance, ordersAdapterProvider.get());
    return instance;
  }

  /**
   * Adapts the parent's context() method to Provider<Context> so the adapter factories can take it
   * as a dependency. It keeps only the parent reference and calls context() on every get().
   */
  private static final class ApplicationComponentContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Throws NullPointerException if the parent returns a null Context.
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only dependency is the parent component, which must be supplied before build().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected immediately with NullPointerException.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ScreenComponent build() {
      // Throws IllegalStateException when applicationComponent(...) was not called.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() creates a new component with its own adapter caches, even when given the same
      // parent.
      return new DaggerScreenComponent(applicationComponent);
    }
  }
}
