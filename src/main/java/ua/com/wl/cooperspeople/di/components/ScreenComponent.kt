/*
 * Defines a screen-scoped Dagger component that depends on ApplicationComponent. It can supply
 * what that component's provision methods expose, plus classes it can construct itself. Each
 * inject method fills the annotated fields of one activity or fragment, so callers must build it
 * with the application component before calling inject. Dagger picks an inject method by the
 * declared parameter type. A subclass passed in therefore gets only that type's members injected.
 */
package ua.com.wl.cooperspeople.di.components

import dagger.Component

import ua.com.wl.cooperspeople.di.scopes.ScreenScope
import ua.com.wl.cooperspeople.view.activities.AuthActivity
import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.cooperspeople.view.activities.NewsFinalActivity
import ua.com.wl.cooperspeople.view.activities.OffersFinalActivity
import ua.com.wl.cooperspeople.view.activities.ShopFinalActivity
import ua.com.wl.cooperspeople.view.fragments.InviteFriendsFragment
import ua.com.wl.cooperspeople.view.fragments.MainPageFragment
import ua.com.wl.cooperspeople.view.fragments.MyOrdersFragment
import ua.com.wl.cooperspeople.view.fragments.MyOrdersListFragment
import ua.com.wl.cooperspeople.view.fragments.MyPreOrdersListFragment
import ua.com.wl.cooperspeople.view.fragments.NewsFragment
import ua.com.wl.cooperspeople.view.fragments.OffersListFragment
import ua.com.wl.cooperspeople.view.fragments.ProfileFragment
import ua.com.wl.cooperspeople.view.fragments.ShopOffersFragment
import ua.com.wl.cooperspeople.view.fragments.UniqueCodeFragment

/**
 * ScreenScope differs from the parent's Singleton scope, as Dagger requires for a dependent
 * component. Bindings marked ScreenScope live as long as one instance of this component.
 */
@ScreenScope
@Component(dependencies = [(ApplicationComponent::class)])
interface ScreenComponent {

    fun inject(activity: AuthActivity)

    fun inject(activity: MainActivity)

    fun inject(activity: NewsFinalActivity)

    fun inject(activity: OffersFinalActivity)

    fun inject(activity: ShopFinalActivity)

    fun inject(fragment: MainPageFragment)

    fun inject(fragment: UniqueCodeFragment)

    fun inject(fragment: OffersListFragment)

    fun inject(fragment: NewsFragment)

    fun inject(fragment: MyOrdersListFragment)

    fun inject(fragment: MyPreOrdersListFragment)

    fun inject(fragment: MyOrdersFragment)

    fun inject(fragment: ProfileFragment)

    fun inject(fragment: ShopOffersFragment)

    fun inject(fragment: InviteFriendsFragment)
}
