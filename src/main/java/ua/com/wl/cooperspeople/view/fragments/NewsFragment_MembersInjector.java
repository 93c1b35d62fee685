/*
 * Sets NewsFragment's ViewModelFactory and NewsAdapter fields from providers once the fragment
 * already exists. injectMembers fetches one value per provider on each call and assigns the view
 * model factory before the news adapter. The static setters allow one field to be set on its own.
 */
package ua.com.wl.cooperspeople.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.com.wl.cooperspeople.view.adapters.recyclerview.NewsAdapter;
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<NewsAdapter> newsAdapterProvider;

  public NewsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NewsAdapter> newsAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<NewsAdapter> newsAdapterProvider) {
    return new NewsFragment_MembersInjector(viewModelFactoryProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // NewsAdapter_Factory, when it backs this provider, builds a new adapter on each get(), so
    // repeated injection swaps the fragment's adapter.
    injectNewsAdapter(instance, newsAdapterProvider.get());
  }

  public static void injectViewModelFactory(NewsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Direct field write, so the field must not be private in NewsFragment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNewsAdapter(NewsFragment instance, NewsAdapter newsAdapter) {
    // Overwrites the current adapter reference without touching the previous object.
    instance.newsAdapter = newsAdapter;
  }
}
