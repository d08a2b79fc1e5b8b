/*
 * Holds the state for pharmacy and lab screens: it loads both lists in parallel, searches
 * pharmacies and cities, and adds or deletes entries through the injected Repository. Each method
 * starts a coroutine in viewModelScope and writes its result or mapped error into a private
 * MutableLiveData, which observers see read-only. Pharmacy and lab lists are wrapped in Event. Add
 * and delete results are plain NetworkState. Searches publish bare lists and show no loading
 * state.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.PharmacyLab
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.coroutineErrorHandler
import com.galtatra.doctor.util.Event
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class PharmacyLabViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _pharmacyState = MutableLiveData<Event<NetworkState<List<PharmacyLab>>>>()
    val pharmacyState: LiveData<Event<NetworkState<List<PharmacyLab>>>>
        get() = _pharmacyState

    private val _labState = MutableLiveData<Event<NetworkState<List<PharmacyLab>>>>()
    val labState: LiveData<Event<NetworkState<List<PharmacyLab>>>>
        get() = _labState

    private val _addPharmacyLabState = MutableLiveData<NetworkState<String>>()
    val addPharmacyLabState: LiveData<NetworkState<String>>
        get() = _addPharmacyLabState

    private val _deletePharmacyLabState = MutableLiveData<NetworkState<String>>()
    val deletePharmacyLabState: LiveData<NetworkState<String>>
        get() = _deletePharmacyLabState

    private val _searchPharmacyState = MutableLiveData<List<PharmacyLab>>()
    val searchPharmacyState: LiveData<List<PharmacyLab>>
        get() = _searchPharmacyState

    private val _searchCityState = MutableLiveData<List<City>>()
    val searchCityState: LiveData<List<City>>
        get() = _searchCityState

    fun getPharmacyLab() {
        // Both states switch to Loading before the launch, so observers see it at once, before
        // either request starts.
        _pharmacyState.value = Event(NetworkState.Loading)
        _labState.value = Event(NetworkState.Loading)

        viewModelScope.launch {
            try {
                // If either request fails, coroutineScope cancels the other and rethrows here, so
                // both states get the same error.
                coroutineScope {
                    // type 1 = pharmacies, type 2 = labs
                    val pharmacyRes = async { repository.getPharmacyLab(1) }
                    val labRes = async { repository.getPharmacyLab(2) }

                    // The pharmacy result is published before the lab result is awaited. If the
                    // lab request then fails, the catch replaces that pharmacy success with the
                    // error.
                    _pharmacyState.value = Event(NetworkState.Success(pharmacyRes.await()))
                    _labState.value = Event(NetworkState.Success(labRes.await()))
                }

            } catch (e: Exception) {
                // Mapped once: an HTTP error's body can be read only once.
                val error = coroutineErrorHandler(e)
                _pharmacyState.value = Event(error)
                _labState.value = Event(error)
            }
        }
    }

    /**
     * Each call launches its own coroutine, so with overlapping calls the list comes from
     * whichever request finishes last, not the one made last.
     */
    fun searchPharmacyLab(cityId: Long?, pharmacyName: String, typeId: Int) {
        viewModelScope.launch {
            try {
                _searchPharmacyState.value = repository.searchPharmacy(cityId, pharmacyName, typeId)
            } catch (e: Exception) {
                // An empty list means either no matches or a failure, and observers cannot tell
                // these apart.
                _searchPharmacyState.value = listOf()
            }
        }
    }

    fun searchCity(query: String) {
        viewModelScope.launch {
            try {
                _searchCityState.value = repository.searchCities(query)
            } catch (e: Exception) {
                _searchCityState.value = listOf()
            }
        }
    }

    fun addPharmacyLab(pharmacyId: Long, typeId: Int) {
        _addPharmacyLabState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                // The repository's string is wrapped as Success, and any Exception goes through
                // coroutineErrorHandler instead.
                _addPharmacyLabState.value = NetworkState.Success(repository.addPharmacyLab(pharmacyId, typeId))
            } catch (e: Exception) {
                _addPharmacyLabState.value = coroutineErrorHandler(e)
            }
        }
    }

    fun deletePharmacyLab(id: Long, typeId: Int) {
        _deletePharmacyLabState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                _deletePharmacyLabState.value = NetworkState.Success(repository.delPharmacyLab(id, typeId))
            } catch (t: Throwable) {
                _deletePharmacyLabState.value = coroutineErrorHandler(t)
            }
        }
    }

}
