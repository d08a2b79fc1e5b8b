/*
 * Holds the state for the blog screens. It asks the injected Repository to list, search, add,
 * update and delete blogs, and publishes each outcome through its own LiveData. Every network
 * method first sets Loading, then launches a coroutine in viewModelScope and replaces that value
 * with Success or Error. Errors are built by the same HttpException / SocketException /
 * IOException / other mapping, which is repeated in each method. City search instead cancels any
 * earlier search and reports failures as an empty list, while refresh() only raises two flags for
 * observers.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.AddBlog
import com.galtatra.doctor.model.BlogModel
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.UpdateBlog
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.isValidJson
import java.io.IOException
import java.net.SocketException
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Each private Mutable field is written only by this class, from viewModelScope coroutines that
 * run on the main thread, so plain value assignment is used everywhere instead of postValue.
 */
class BlogViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    /**
     * Not wrapped in Event, so the last list or error stays as the value and is handed again to
     * any observer that subscribes later.
     */
    private val _viewAllBlogState = MutableLiveData<NetworkState<List<BlogModel>>>()
    val viewBlogState: LiveData<NetworkState<List<BlogModel>>>
        get() = _viewAllBlogState


    /**
     * Handle to the newest city search, kept so the next searchCities call can cancel it.
     */
    private var searchCityJob: Job? = null
    private val _citiesState = MutableLiveData<List<City>>()
    val searchCityState: LiveData<List<City>>
        get() = _citiesState

    /**
     * Only the success payload is wrapped in Event here, while Loading and Error are posted as
     * plain NetworkState values, unlike the update, delete and my-blog states, which wrap the
     * whole NetworkState.
     */
    private val _addBlog = MutableLiveData<NetworkState<Event<String>>>()
    val addBlog: LiveData<NetworkState<Event<String>>>
        get() = _addBlog

    /**
     * Every emission, including Loading, is a new Event object around the NetworkState.
     */
    private val _myBlogState = MutableLiveData<Event<NetworkState<List<BlogModel>>>>()
    val myBlogState: LiveData<Event<NetworkState<List<BlogModel>>>>
        get() = _myBlogState


    private val _deleteBlogState = MutableLiveData<Event<NetworkState<String>>>()
    val deleteBlogState: LiveData<Event<NetworkState<String>>>
        get() = _deleteBlogState

    private val _updateBlogState = MutableLiveData<Event<NetworkState<String>>>()
    val updateBlogState: LiveData<Event<NetworkState<String>>>
        get() = _updateBlogState

    /**
     * Set only by refresh(), together with _refreshMyBlog.
     */
    private val _refreshHomeBlog = MutableLiveData<Event<Boolean>>()
    val refreshHomeBlog: LiveData<Event<Boolean>>
        get() = _refreshHomeBlog


    private val _refreshMyBlog = MutableLiveData<Event<Boolean>>()
    val refreshMyBlog: LiveData<Event<Boolean>>
        get() = _refreshMyBlog


    /**
     * Loads the blog list for one type, optionally narrowed to a city and by search text, and
     * reports the result through viewBlogState.
     */
    fun fetchAllBlogs(blogType: BlogType, cityId: Long?, query: String?) {

        // Set synchronously before the coroutine starts, so observers see Loading before any
        // Success or Error for this call.
        _viewAllBlogState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                // departmentId is always null here, so that filter is dropped. The signed-in
                // user's own blogs come from repository.getMyBlog in fetchMyBlog instead.
                val response =
                    repository.getAllBlogs(
                        cityId = cityId,
                        departmentId = null,
                        searchtxt = query ?: "",
                        blogType = blogType.type
                    )
                // Concurrent calls are not cancelled, so whichever request finishes last decides
                // the final value.
                _viewAllBlogState.value = NetworkState.Success(response)
            } catch (throwable: Exception) {
                // The IOException branch keeps the original throwable, except SocketException,
                // which gets only the fixed message. Every other non-HTTP
                // failure gets a new Throwable carrying only the generic message.
                when (throwable) {
                    is HttpException -> {
                        // HttpException is caught first. It is a Retrofit exception that carries
                        // the server response, not an IOException, so the socket and IO branches
                        // below would not catch it.
                        val statusCode = throwable.code()
                        // The error body is read on Dispatchers.IO because reading it may do
                        // blocking IO, which must stay off the main thread.
                        val errorBody = withContext(Dispatchers.IO) {
                            throwable.response()?.errorBody()?.string()
                        }
                        // For a JSON body, getMessage pulls the message out of the converted body.
                        // If that yields null, the generic connection text is used, but the HTTP
                        // status code is still kept.
                        _viewAllBlogState.value = if (isValidJson(errorBody)) {
                            NetworkState.Error(
                                message = getMessage(convertErrorBody(errorBody))
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = statusCode
                            )
                        } else {
                            // HTML error pages are replaced by the generic message
                            val message = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorBody ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorBody
                            // Example: a body of "<html><body>502</body></html>" matches the tag
                            // pattern and becomes the generic text, and "\"Blog not found\""
                            // becomes Blog not found once its quotes are stripped. A null body is
                            // matched as "" and does not match, so message stays null.
                            NetworkState.Error(message = message?.replace("\"", ""), errCode = statusCode)
                        }
                    }

                    is SocketException -> {
                        // SocketException is a subclass of IOException, so this branch must stay
                        // above the IOException one, or socket failures would lose the fixed
                        // message.
                        _viewAllBlogState.value =
                            NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                    }
                    is IOException -> _viewAllBlogState.value =
                        NetworkState.Error(t = throwable)
                    else -> {
                        // Any other exception, such as a parsing failure, is reported with only
                        // the generic text and without its original cause.
                        _viewAllBlogState.value = NetworkState.Error(
                            t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the previous search, so only the most recent query is expected to write
     * the cities list.
     */
    fun searchCities(query: String) {
        // Cancelling before launching keeps an older, slower request from overwriting the results
        // of a newer query.
        searchCityJob?.cancel()
        searchCityJob = viewModelScope.launch {
            try {
                // A successful result replaces the whole list, and an empty list from the
                // repository is published as it is.
                _citiesState.value = repository.searchCities(query)
            } catch (err: CancellationException) {
                // Cancellation is rethrown so that a search cancelled by a newer one does not fall
                // into the next catch and wipe the list with an empty result.
                throw err
            } catch (err: Exception) {
                // Any real failure clears the suggestions instead of reporting an error state.
                _citiesState.value = listOf()

            }
        }
    }

    /**
     * Sends a new blog to the repository and reports the outcome through addBlog, using the same
     * error mapping as fetchAllBlogs.
     */
    fun addBlog(request: AddBlog) {
        _addBlog.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val response = repository.addBlog(request)
                // The server response string is wrapped in Event inside Success, so observers
                // unwrap the Success first.
                _addBlog.value = NetworkState.Success(Event(response))
            } catch (throwable: Exception) {
                when (throwable) {
                    is HttpException -> {
                        val statusCode = throwable.code()
                        val errorBody = withContext(Dispatchers.IO) {
                            throwable.response()?.errorBody()?.string()
                        }
                        _addBlog.value = if (isValidJson(errorBody)) {
                            NetworkState.Error(
                                message = getMessage(convertErrorBody(errorBody))
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = statusCode
                            )
                        } else {
                            // HTML error pages are replaced by the generic message
                            val message = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorBody ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorBody
                            NetworkState.Error(message = message?.replace("\"", ""), errCode = statusCode)
                        }
                    }

                    is SocketException -> {
                        _addBlog.value =
                            NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                    }
                    is IOException -> _addBlog.value = NetworkState.Error(t = throwable)
                    else -> {
                        _addBlog.value = NetworkState.Error(
                            t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                        )
                    }
                }
            }
        }
    }


    /**
     * Sends a blog edit and reports through updateBlogState. Unlike addBlog, Loading, Success and
     * every Error are each wrapped in their own Event.
     */
    fun updateBlog(request: UpdateBlog) {
        _updateBlogState.value = Event(NetworkState.Loading)
        viewModelScope.launch {
            try {
                val response = repository.updateBlog(request)
                // The repository's response string is the Success payload.
                _updateBlogState.value = Event(NetworkState.Success(response))

            } catch (throwable: Exception) {
                when (throwable) {
                    is HttpException -> {
                        val statusCode = throwable.code()
                        val errorBody = withContext(Dispatchers.IO) {
                            throwable.response()?.errorBody()?.string()
                        }
                        // The same JSON / HTML / plain-text choice as in fetchAllBlogs, with the
                        // chosen NetworkState.Error wrapped in one Event.
                        _updateBlogState.value = Event(
                            if (isValidJson(errorBody)) {
                                NetworkState.Error(
                                    message = getMessage(convertErrorBody(errorBody))
                                        ?: "Failed to connect. Make sure you have an active internet connection.",
                                    errCode = statusCode
                                )
                            } else {
                                // HTML error pages are replaced by the generic message
                                val message = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                        .matcher(errorBody ?: "").matches()
                                ) "Failed to connect. Make sure you have an active internet connection." else errorBody
                                NetworkState.Error(message = message?.replace("\"", ""), errCode = statusCode)
                            }
                        )
                    }

                    is SocketException -> {
                        // Kept above the IOException branch for the same subclass reason as in
                        // fetchAllBlogs.
                        _updateBlogState.value = Event(
                            NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                        )
                    }
                    is IOException -> _updateBlogState.value =
                        Event(NetworkState.Error(t = throwable))
                    else -> {
                        _updateBlogState.value = Event(
                            NetworkState.Error(
                                t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads the blogs of the given type through repository.getMyBlog and reports through
     * myBlogState, with each state wrapped in an Event.
     */
    fun fetchMyBlog(blogType: BlogType) {
        _myBlogState.value = Event(NetworkState.Loading)

        viewModelScope.launch {
            try {
                // Only the blog type's type value is sent, and no city or search filter is
                // applied.
                val response = repository.getMyBlog(blogType.type)
                _myBlogState.value = Event(NetworkState.Success(response))
            } catch (throwable: Exception) {
                when (throwable) {
                    is HttpException -> {
                        val statusCode = throwable.code()
                        val errorBody = withContext(Dispatchers.IO) {
                            throwable.response()?.errorBody()?.string()
                        }
                        // HTTP failures are mapped exactly as in updateBlog: JSON message or
                        // generic text, stripped plain text, or generic text for HTML, always with
                        // the status code.
                        _myBlogState.value = Event(
                            if (isValidJson(errorBody)) {
                                NetworkState.Error(
                                    message = getMessage(convertErrorBody(errorBody))
                                        ?: "Failed to connect. Make sure you have an active internet connection.",
                                    errCode = statusCode
                                )
                            } else {
                                // HTML error pages are replaced by the generic message
                                val message = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                        .matcher(errorBody ?: "").matches()
                                ) "Failed to connect. Make sure you have an active internet connection." else errorBody
                                NetworkState.Error(message = message?.replace("\"", ""), errCode = statusCode)
                            }
                        )
                    }

                    is SocketException -> {
                        _myBlogState.value = Event(
                            NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                        )
                    }
                    is IOException -> _myBlogState.value =
                        Event(NetworkState.Error(t = throwable))
                    else -> {
                        _myBlogState.value = Event(
                            NetworkState.Error(
                                t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Deletes one blog by id and reports through deleteBlogState. Success carries the repository's
     * response string, and the refresh flags are not raised here.
     */
    fun deleteBlog(blogId: Long) {
        // Loading is wrapped in an Event like every later state of this call.
        _deleteBlogState.value = Event(NetworkState.Loading)
        viewModelScope.launch {
            try {
                val response = repository.deleteBlog(blogId)
                _deleteBlogState.value = Event(NetworkState.Success(response))

            } catch (throwable: Exception) {
                when (throwable) {
                    is HttpException -> {
                        val statusCode = throwable.code()
                        val errorBody = withContext(Dispatchers.IO) {
                            throwable.response()?.errorBody()?.string()
                        }
                        // If the body is null, neither the JSON path nor the tag pattern applies,
                        // so the Error carries a null message and only the status code.
                        _deleteBlogState.value = Event(
                            if (isValidJson(errorBody)) {
                                NetworkState.Error(
                                    message = getMessage(convertErrorBody(errorBody))
                                        ?: "Failed to connect. Make sure you have an active internet connection.",
                                    errCode = statusCode
                                )
                            } else {
                                // HTML error pages are replaced by the generic message
                                val message = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                        .matcher(errorBody ?: "").matches()
                                ) "Failed to connect. Make sure you have an active internet connection." else errorBody
                                NetworkState.Error(message = message?.replace("\"", ""), errCode = statusCode)
                            }
                        )
                    }

                    is SocketException -> {
                        _deleteBlogState.value = Event(
                            NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                        )
                    }
                    is IOException -> _deleteBlogState.value =
                        Event(NetworkState.Error(t = throwable))
                    else -> {
                        // As in the other methods, an exception that is neither HTTP nor IO keeps
                        // only the generic text.
                        _deleteBlogState.value = Event(
                            NetworkState.Error(
                                t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Raises both refresh flags at once, each as a new Event(true); it does not fetch anything
     * itself.
     */
    fun refresh() {
        _refreshHomeBlog.value = Event(true)
        _refreshMyBlog.value = Event(true)
    }

}
