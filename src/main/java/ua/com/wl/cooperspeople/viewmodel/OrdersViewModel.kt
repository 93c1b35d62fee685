/*
 * Loads a paged list of orders, reads an order's rating and submits a new one, exposing each
 * result as LiveData. Construction starts the first-page load. Calling getOrders with the URL from
 * nextPageUrl fetches the next page, and needToRefresh tells a reload apart from a further page. A
 * rating that is read goes to orderRate and a submitted one goes to updatedOrderRate, so the two
 * results arrive on separate streams. All requests share inProgress and error, run on the IO
 * scheduler with results handled on the main thread, and are registered in one CompositeDisposable
 * that onCleared disposes.
 */
package ua.com.wl.cooperspeople.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.entities.errors.RequestError
import ua.com.wl.cooperspeople.model.entities.orders.OrderEntity
import ua.com.wl.cooperspeople.model.entities.orders.OrdersResponse
import ua.com.wl.cooperspeople.model.entities.orders.RateResponse
import ua.com.wl.cooperspeople.model.network.ApiRequestService

class OrdersViewModel(

    var apiRequestService: ApiRequestService,
    var sharedPreferencesManager: SharedPreferencesManager,
    var connectionDetector: ConnectionManager

) : ViewModel() {

    /**
     * These two are shared by the orders, rating-read and rating-update requests alike.
     */
    val inProgress = MutableLiveData<Boolean>()
    val error = MutableLiveData<RequestError>()

    val ordersResponse = MutableLiveData<OrdersResponse?>()
    val orderRate = MutableLiveData<RateResponse?>()
    val updatedOrderRate = MutableLiveData<RateResponse?>()

    /**
     * No method here writes selectedOrder; it holds whatever callers set.
     */
    val selectedOrder = MutableLiveData<OrderEntity?>()

    /**
     * Both values are set with setValue in onSuccess before ordersResponse is posted, so an
     * observer of ordersResponse already sees the new page's URL and size.
     */
    var nextPageUrl = MutableLiveData<String?>()
    var itemsCountOnLastPage = MutableLiveData<Int?>()

    val needToRefresh = MutableLiveData<Boolean?>()

    private var compositeDisposable = CompositeDisposable()

    /**
     * Because getOrders sets needToRefresh with setValue, the ViewModel must be created on the
     * main thread.
     */
    init {

        getOrders()

    }

    fun getOrders() {

        getOrders(null)

    }

    /**
     * A null or empty nextPage requests the first page through getOrders(); any other value goes
     * unchanged to getOrdersNextPage.
     */
    fun getOrders(nextPage: String?) {

        if (!connectionDetector.isConnected()) {

            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)

            return

        }

        // The error value is not reset here, so an earlier error stays in error until this request
        // posts a new one.
        inProgress.postValue(true)

        var request: Single<Response<OrdersResponse>>

        if (nextPage.isNullOrEmpty()) {

            needToRefresh.value = true

            request  = apiRequestService.getOrders()

        } else {

            needToRefresh.value = false

            request = apiRequestService.getOrdersNextPage(nextPage)

        }

        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Response<OrdersResponse>> {

                override fun onSuccess(response: Response<OrdersResponse>) {

                    // Any successful response with a body is posted, including an empty page; with
                    // no results itemsCountOnLastPage becomes 0, and with 15 results it becomes
                    // 15.
                    if (response.isSuccessful && response.body() != null) {

                        nextPageUrl.value = response.body()?.next
                        itemsCountOnLastPage.value = response.body()?.results?.size ?: 0

                        ordersResponse.postValue(response.body())

                    } else {

                        // A failed HTTP response is not checked against connectivity here; it is
                        // reported with its status code.
                        error.postValue(RequestError("REQUEST_ERROR", response.code()))

                    }

                    inProgress.postValue(false)

                }

                // The busy flag is cleared first. Connectivity then chooses between a connection
                // error and a request error without a code.
                override fun onError(e: Throwable) {

                    inProgress.postValue(false)

                    if (!connectionDetector.isConnected()) {

                        error.postValue(RequestError("CONNECTION_ERROR"))

                    } else {

                        error.postValue(RequestError("REQUEST_ERROR"))

                    }

                }

                override fun onSubscribe(d: Disposable) {

                    compositeDisposable.add(d)

                }

            })

    }

    /**
     * Reads the rating of one order into orderRate. The network request is made only when orderId
     * is not null.
     */
    fun getOrderRate(orderId: Int?) {

        if (!connectionDetector.isConnected()) {

            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)

            return

        }

        inProgress.postValue(true)

        orderId?.let {

            apiRequestService.getOrderRate(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Response<RateResponse>> {

                    override fun onSuccess(response: Response<RateResponse>) {

                        // A successful response with a null body posts nothing; only the busy flag
                        // is cleared.
                        if (response.isSuccessful) {

                            response.body()?.let {

                                orderRate.postValue(it)

                            }

                        } else {

                            error.postValue(RequestError("REQUEST_ERROR", response.code()))

                        }

                        inProgress.postValue(false)

                    }

                    override fun onError(e: Throwable) {

                        inProgress.postValue(false)

                        if (!connectionDetector.isConnected()) {

                            error.postValue(RequestError("CONNECTION_ERROR"))

                        } else {

                            error.postValue(RequestError("REQUEST_ERROR"))

                        }

                    }

                    override fun onSubscribe(d: Disposable) {

                        // Like the other subscriptions, this one is added so onCleared can cancel
                        // a rating read still in flight.
                        compositeDisposable.add(d)

                    }

                })

        }

    }

    /**
     * Sends rateValue and comment for the order and posts the server's reply to updatedOrderRate,
     * so observers of orderRate are not triggered by a submit. Nothing is sent when orderId is
     * null.
     */
    fun updateOrderRate(orderId: Int?, rateValue: Int, comment: String) {

        if (!connectionDetector.isConnected()) {

            error.postValue(RequestError("CONNECTION_ERROR"))
            inProgress.postValue(false)

            return

        }

        inProgress.postValue(true)

        orderId?.let {

            apiRequestService.updateOrderRate(orderId, rateValue, comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<Response<RateResponse>> {

                    override fun onSuccess(response: Response<RateResponse>) {

                        // As with reading, a successful response without a body leaves
                        // updatedOrderRate unchanged.
                        if (response.isSuccessful) {

                            response.body()?.let {

                                updatedOrderRate.postValue(it)

                            }

                        } else {

                            error.postValue(RequestError("REQUEST_ERROR", response.code()))

                        }

                        inProgress.postValue(false)

                    }

                    override fun onError(e: Throwable) {

                        inProgress.postValue(false)

                        if (!connectionDetector.isConnected()) {

                            error.postValue(RequestError("CONNECTION_ERROR"))

                        } else {

                            error.postValue(RequestError("REQUEST_ERROR"))

                        }

                    }

                    override fun onSubscribe(d: Disposable) {

                        compositeDisposable.add(d)

                    }

                })

        }

    }

    /**
     * Disposing the shared composite cancels pending requests from all methods. RxJava disposes
     * anything added to an already disposed composite right away, so a call made after clearing
     * never delivers a result.
     */
    override fun onCleared() {

        super.onCleared()

        if (!compositeDisposable.isDisposed) {

            compositeDisposable.dispose()

        }

    }

}
