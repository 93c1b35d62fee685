/*
 * Builds the app's view models by matching the requested class and passing the three injected
 * services to each one. Some view models also get one or two of the id strings shopId, offerId,
 * newId and rubricIds. The ids are mutable properties that the caller sets before asking for a
 * view model. Because the factory is one injected instance, a value set for one screen stays for
 * later create calls until it is overwritten. A class that is not listed yields an EmptyViewModel
 * instead of an exception.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Singleton

import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.network.ApiRequestService

@Singleton
class ViewModelFactory @Inject constructor(
        var apiRequestService: ApiRequestService,
        var sharedPreferencesManager: SharedPreferencesManager,
        var connectionManager: ConnectionManager,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The setters only store the value. Each id is passed to a constructor by value at creation,
     * so a later change does not reach view models already created.
     */
    var shopId: String? = null
        set(value) {
            field = value
        }

    var offerId: String? = null
        set(value) {
            field = value
        }

    var newId: String? = null
        set(value) {
            field = value
        }

    var rubricIds: String? = null
        set(value) {
            field = value
        }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matching uses class equality, so a subclass of a listed view model falls through to the
        // else branch.
        return when (modelClass) {
            MainViewModel::class.java -> MainViewModel(apiRequestService, sharedPreferencesManager, connectionManager) as T
            AuthViewModel::class.java -> AuthViewModel(apiRequestService, sharedPreferencesManager, connectionManager) as T
            ProfileViewModel::class.java -> ProfileViewModel(apiRequestService, sharedPreferencesManager, connectionManager) as T
            // shopId is shared by ShopOffersViewModel, ShopFinalViewModel, OffersListViewModel and
            // NewsViewModel, so whichever screen set it last decides what each of them receives.
            ShopOffersViewModel::class.java -> ShopOffersViewModel(apiRequestService, sharedPreferencesManager, connectionManager, shopId) as T
            ShopFinalViewModel::class.java -> ShopFinalViewModel(apiRequestService, sharedPreferencesManager, connectionManager, shopId) as T
            MainPageViewModel::class.java -> MainPageViewModel(apiRequestService, sharedPreferencesManager, connectionManager) as T
            // This is the only view model given two ids: shopId together with rubricIds.
            OffersListViewModel::class.java -> OffersListViewModel(apiRequestService, sharedPreferencesManager, connectionManager, shopId, rubricIds) as T
            UniqueCodeViewModel::class.java -> UniqueCodeViewModel(apiRequestService, sharedPreferencesManager, connectionManager) as T
            OfferFinalViewModel::class.java -> OfferFinalViewModel(apiRequestService, sharedPreferencesManager, connectionManager, offerId) as T
            NewsFinalViewModel::class.java -> NewsFinalViewModel(apiRequestService, sharedPreferencesManager, connectionManager, newId) as T
            NewsViewModel::class.java -> NewsViewModel(apiRequestService, sharedPreferencesManager, connectionManager, shopId) as T
            PreOrdersViewModel::class.java -> PreOrdersViewModel(apiRequestService, sharedPreferencesManager, connectionManager) as T
            OrdersViewModel::class.java -> OrdersViewModel(apiRequestService, sharedPreferencesManager, connectionManager) as T
            else -> {
                return EmptyViewModel() as T
            }
        }
    }
}
