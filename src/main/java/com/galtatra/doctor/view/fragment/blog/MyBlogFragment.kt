/*
 * Lists blog posts loaded through an activity-scoped BlogViewModel, filtered by a radio choice
 * between MY_SPECIALITY and OTHER, and lets the user edit or delete each one. A radio change, or a
 * refresh signal, calls fetchMyBlog. The result arrives on myBlogState and is routed by
 * onFetchBlogs to the list adapter or to an empty message. A confirmed delete goes out through
 * deleteBlog, and a successful deleteBlogState calls refresh. A successful edit result with code
 * 173 also calls refresh. Either way, onRefresh reloads whichever type the radio group currently
 * shows.
 */
package com.galtatra.doctor.view.fragment.blog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentHomeBlogBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.BlogModel
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.activity.AddNewBlogActivity
import com.galtatra.doctor.view.adapter.BlogAdapter
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.viewModel.BlogType
import com.galtatra.doctor.viewModel.BlogType.MY_SPECIALITY
import com.galtatra.doctor.viewModel.BlogType.OTHER
import com.galtatra.doctor.viewModel.BlogViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MyBlogFragment : BaseFragment(), Injectable {

    private lateinit var binding: FragmentHomeBlogBinding

    /**
     * Lazy with no synchronization, so it must only be touched from the main thread; it is
     * disposed in onDestroy.
     */
    private val disposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so state is shared with other fragments there; the injected
     * factory must be set before this is first read in onActivityCreated or onViewCreated.
     */
    private val viewModel: BlogViewModel by activityViewModels { factory }

    private val listener = object : BlogAdapter.ActionListener {
        override fun onClickOnDel(blog: BlogModel) {
            showDeleteConfirmation(blog)
        }

        override fun onClickOnEdit(blog: BlogModel) {
            //Set radio button value
            when (binding.radioGroup.checkedRadioButtonId) {
                R.id.rb_your_speciality -> {
                    blog.radioValue = BlogType.MY_SPECIALITY.type
                }
                R.id.rb_other_speciality -> {
                    blog.radioValue = BlogType.OTHER.type
                }
            }
            //Goto edit screen
            val intent = Intent(requireContext(), AddNewBlogActivity::class.java)
            intent.putExtra("edit_blog", blog)
            // The request code 173 must match the check in onActivityResult, or edits will not
            // trigger a reload.
            startActivityForResult(intent, 173)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentHomeBlogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner so the handlers stop when the view is destroyed, even though
        // the fragment itself may live on.
        viewModel.myBlogState.observe(viewLifecycleOwner, EventObserver(this::onFetchBlogs))
        viewModel.deleteBlogState.observe(viewLifecycleOwner, EventObserver(this::onDeleteBlog))
        viewModel.refreshMyBlog.observe(viewLifecycleOwner, EventObserver(this::onRefresh))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideFields()
        // The button is checked before the listener is attached, so this initial check fires no
        // fetch; the explicit fetchMyBlog below loads the first list instead.
        binding.radioGroup.check(binding.rbYourSpeciality.id)
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_your_speciality -> fetchBlogs(MY_SPECIALITY)
                R.id.rb_other_speciality -> fetchBlogs(OTHER)
            }
        }
        binding.recyclerViewBlog.adapter = BlogAdapter(true, listener)
        viewModel.fetchMyBlog(MY_SPECIALITY)
    }

    private fun fetchBlogs(blogType: BlogType) {
        viewModel.fetchMyBlog(blogType)
    }

    private fun hideFields() {
        with(binding) {
            tilSearchText.visibility = View.GONE
            tilSelectCity.visibility = View.GONE
            rbAll.visibility = View.GONE
        }
    }

    private fun onFetchBlogs(state: NetworkState<List<BlogModel>>?) {
        // hideProgressBar runs first on every state, so the recycler view is visible again unless
        // Loading re-shows the spinner or onSuccess hides the list for empty data.
        if (state != null) {
            hideProgressBar()
            when (state) {
                is NetworkState.Loading -> showProgressBar()
                is NetworkState.Success -> onSuccess(state.data)
                is NetworkState.Error -> state.message?.let { msg -> context?.toast(msg) }
            }
        }
    }

    private fun onSuccess(data: List<BlogModel>?) {
        // Null and empty lists are treated alike: the empty message with its icon is shown and the
        // recycler view is hidden.
        if (data.isNullOrEmpty()) {
            with(binding.emptyList.tvEmptyList) {
                text = getString(R.string.no_records_found)
                visibility = View.VISIBLE
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_no_events,
                    0,
                    0
                )
            }
            with(binding.recyclerViewBlog) {
                visibility = View.GONE
            }
        } else {
            binding.emptyList.tvEmptyList.visibility = View.GONE
            // A safe cast, so if the adapter were not a BlogAdapter nothing would be submitted and
            // no crash would occur.
            val adapter = binding.recyclerViewBlog.adapter as? BlogAdapter
            adapter?.submitList(data)
        }
    }

    private fun showProgressBar() {
        binding.progress.progressBar.visibility = View.VISIBLE
        binding.recyclerViewBlog.visibility = View.GONE
        binding.emptyList.tvEmptyList.visibility = View.GONE
    }

    private fun hideProgressBar() {
        binding.progress.progressBar.visibility = View.GONE
        binding.recyclerViewBlog.visibility = View.VISIBLE
    }

    private fun showDeleteConfirmation(blog: BlogModel) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.del_blog))
            .setMessage(
                String.format(
                    getString(R.string.delete_clinic_confirmation),
                    blog.title
                )
            )
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.cancel()
                // The dialog is dismissed first; progress and the outcome of the delete come back
                // through deleteBlogState.
                viewModel.deleteBlog(blog.blogId)
            }
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
            }.create().show()
    }

    private fun onDeleteBlog(state: NetworkState<String>) {
        // Uses hideProgress and showProgress rather than this fragment's showProgressBar and
        // hideProgressBar, so the list's own spinner is not touched by a delete.
        hideProgress()
        when (state) {
            is NetworkState.Loading -> {
                showProgress()
            }
            is NetworkState.Success -> {
                // Falls back to a fixed message when the success payload is null.
                context?.toast(state.data ?: "Blog deleted successfully")
                viewModel.refresh()
            }
            is NetworkState.Error -> {
                state.message?.let { context?.toast(it) }
            }
        }
    }

    private fun onRefresh(status: Boolean) {
        // Only a true signal reloads; false is ignored.
        if (!status) return
        fetchBlogs(getSelectedBlogType())
    }

    private fun getSelectedBlogType(): BlogType {
        // Any id other than the OTHER button, including -1 when nothing is checked, maps to
        // MY_SPECIALITY.
        return when (binding.radioGroup.checkedRadioButtonId) {
            R.id.rb_other_speciality -> OTHER
            else -> MY_SPECIALITY
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit, or any other request code, leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                173 -> viewModel.refresh()
            }
        }
    }

}
