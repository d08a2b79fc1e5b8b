/*
 * Shows a list of blog posts that the user narrows by a radio-button category, a city chosen from
 * a search dropdown and a free-text query. Filter changes go through fetchBlogs, or the query
 * subscription, into BlogViewModel.fetchAllBlogs. The results return through viewBlogState, which
 * drives the progress bar, the empty message and BlogAdapter. City suggestions take the opposite
 * path: debounced typing calls searchCities, and searchCityState refills citiesAdapter, which is
 * also where the typed city name is looked up to get an id. The view model belongs to the
 * activity, so refreshHomeBlog events raised elsewhere refetch with the current radio selection.
 */
package com.galtatra.doctor.view.fragment.blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentHomeBlogBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.BlogModel
import com.galtatra.doctor.model.City
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.data
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.adapter.BlogAdapter
import com.galtatra.doctor.view.adapter.SearchCitiesAdapter
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.viewModel.BlogType
import com.galtatra.doctor.viewModel.BlogViewModel
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HomeBlogFragment : BaseFragment(), Injectable {
    private var citiesAdapter: SearchCitiesAdapter? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var binding: FragmentHomeBlogBinding

    /**
     * The view model is scoped to the activity, so its state outlives this view. factory must be
     * injected before this delegate is first read.
     */
    private val viewModel: BlogViewModel by activityViewModels { factory }

    /**
     * clear() in onDestroyView keeps the container usable for the next view. dispose() in
     * onDestroy is final, and anything added after it is disposed at once.
     */
    private val disposable: CompositeDisposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBlogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Text subscriptions hold the old view; onViewCreated adds new ones for the next view.
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * This runs after onViewCreated, so binding and citiesAdapter are already set. The observers
     * are tied to the view lifecycle, and LiveData may deliver its current value as soon as each
     * observer is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_all -> fetchBlogs(BlogType.ALL)
                R.id.rb_other_speciality -> fetchBlogs(BlogType.OTHER)
                R.id.rb_your_speciality -> fetchBlogs(BlogType.MY_SPECIALITY)
            }
        }

        // The dropdown has already written the chosen name into the field, so fetchBlogs resolves
        // the city from that text rather than from the clicked item.
        binding.editTextCityName.setOnItemClickListener { _, _, i, _ ->

            val type = getSelectedBlogType()
            citiesAdapter?.let {
                if (it.getItem(i) != null) {
                    fetchBlogs(type)
                }
            }
        }

        viewModel.viewBlogState.observe(viewLifecycleOwner, this::onFetchBlogs)

        viewModel.searchCityState.observe(viewLifecycleOwner, this::onCities)

        viewModel.refreshHomeBlog.observe(viewLifecycleOwner, EventObserver(this::onRefresh))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        citiesAdapter =
            SearchCitiesAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                mutableListOf()
            )
        binding.editTextCityName.setAdapter(citiesAdapter)
        binding.recyclerViewBlog.adapter = BlogAdapter(isMyBlog = false)

        addSearchCitiesTextListener()
        fetchBlogs(BlogType.ALL)
    }

    private fun fetchBlogs(blogType: BlogType) {
        // Resolve the typed city name to its id among the searched cities
        val cityId =
            viewModel.searchCityState.value?.find {
                (binding.editTextCityName.text?.toString()?.trim() ?: "") == it.cityName
            }?.cityId

        viewModel.fetchAllBlogs(
            blogType = blogType,
            cityId = cityId,
            query = binding.editTextSearchText.text?.toString()?.trim() ?: ""
        )
    }

    private fun onFetchBlogs(state: NetworkState<List<BlogModel>?>?) {

        // Every non-null state first resets to list-visible. Loading then hides the list again,
        // and Error leaves it showing the previous results.
        state?.let { data ->

            hideProgressBar()

            when (data) {
                is NetworkState.Loading -> showProgressBar()
                is NetworkState.Success -> onSuccess(data.data)
                is NetworkState.Error ->
                    data.message?.let { message ->
                        context?.let { context ->
                            toast(context, message)
                        }
                    }
            }
        }
    }

    private fun onSuccess(data: List<BlogModel>?) {

        // A null or empty result shows the message with the icon in the top drawable slot and
        // hides the list.
        if (data.isNullOrEmpty()) {

            binding.emptyList.tvEmptyList.apply {
                text = getString(R.string.no_records_found)
                isVisible = true
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_no_events,
                    0,
                    0
                )
            }

            binding.recyclerViewBlog.isGone = true

            return
        }

            binding.emptyList.tvEmptyList.isGone = true

        (binding.recyclerViewBlog.adapter as? BlogAdapter)?.submitList(data)
    }

    private fun onRefresh(status: Boolean) {

        // A false status is ignored. A true status refetches with whichever radio button is
        // checked.
        if (!status)
            return

        val type = getSelectedBlogType()

        fetchBlogs(type)
    }

    /**
     * The list and the empty message are hidden while loading, so only the spinner shows.
     */
    private fun showProgressBar() {
        binding.apply {
            progress.progressBar.isVisible = true
            binding.recyclerViewBlog.isGone = true
            emptyList.tvEmptyList.isGone = true
        }
    }

    private fun hideProgressBar() {
        binding.apply {
            progress.progressBar.isGone = true
            // The empty message is left alone here because onSuccess decides whether it shows.
            binding.recyclerViewBlog.isVisible = true
        }
    }

    private fun onCities(cities: List<City>?) {
        // A null list keeps the previous suggestions in place.
        cities?.let {
            citiesAdapter?.apply {
                clear()
                addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    private fun addSearchCitiesTextListener() {

        // The search waits until typing has paused for 500 ms, strips commas and needs at least 2
        // characters. For example, "a," becomes "a" and is dropped, while "Pu," becomes "Pu" and
        // is searched. Debounce emits off the main thread, which is why observeOn is needed before
        // touching the view model.
        disposable.add(
            binding.editTextCityName.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .map {
                    it.replace(",".toRegex(), "")
                }
                .filter {
                    it.length > 1
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    viewModel.searchCities(it)
                }
        )

        // A query fires after a 700 ms pause when it has at least 2 characters or when the current
        // blog state's data() is non-null. Clearing the box after a load therefore still refetches
        // with an empty query. Unlike in fetchBlogs, this query is not trimmed.
        disposable.add(
            binding.editTextSearchText.textChanges()
                .debounce(700, TimeUnit.MILLISECONDS)
                .filter {
                    viewModel.viewBlogState.value?.data() != null || it.length > 1
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    val type = getSelectedBlogType()

                    val cityId =
                        viewModel.searchCityState.value?.find { city ->
                            (binding.editTextCityName.text?.toString()?.trim() ?: "") == city.cityName
                        }?.cityId

                    viewModel.fetchAllBlogs(type, cityId, query = it.toString())
                }
        )
    }

    private fun getSelectedBlogType(): BlogType {

        val typeId = binding.radioGroup.checkedRadioButtonId

        // If no button is checked, checkedRadioButtonId is -1 and falls to ALL, the same as
        // rb_all.
        return when (typeId) {
            R.id.rb_other_speciality -> BlogType.OTHER
            R.id.rb_your_speciality -> BlogType.MY_SPECIALITY
            else -> BlogType.ALL
        }
    }
}
