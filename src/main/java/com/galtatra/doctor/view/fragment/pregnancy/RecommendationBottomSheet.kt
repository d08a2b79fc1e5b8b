/*
 * Shows a list of pregnancy recommendations in a rounded bottom sheet. Callers build it with
 * newInstance, passing a Bundle that holds a parcelable list under "recommendations".
 * onViewCreated reads that list. An empty list shows a no-records message; otherwise the first
 * item is pre-expanded and the list goes to a RecommendationAdapter.
 */
package com.galtatra.doctor.view.fragment.pregnancy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentRecommendationBinding
import com.galtatra.doctor.model.pregnacy.Recommendation
import com.galtatra.doctor.view.adapter.pregnancy.RecommendationAdapter
import com.galtatra.doctor.view.commons.RoundedBottomSheetDialog

class RecommendationBottomSheet : RoundedBottomSheetDialog() {
    private var _binding: FragmentRecommendationBinding? = null
    /**
     * Non-null view of _binding that throws if it is read before onCreateView has set it.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentRecommendationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns off the RecyclerView's own nested scrolling so it scrolls with the enclosing
        // NestedScrollView, and stops descendants of that scroll view from taking focus.
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        binding.nestedScrollView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // If there are no arguments or no "recommendations" key, onSuccess is skipped and the
        // layout keeps its inflated state.
        arguments?.getParcelableArrayList<Recommendation>("recommendations")?.toList()?.let {
            onSuccess(it)
        }
    }


    private fun onSuccess(recommendations: List<Recommendation>) {
        if (recommendations.isEmpty()) {
            binding.tvNoData.tvEmptyList.apply {
                text = getString(R.string.no_records_found)
                visibility = View.VISIBLE
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)
            }
        } else {
            // Sets the flag on the first object before the list is submitted, so the adapter shows
            // that item already expanded.
            recommendations.firstOrNull()?.expanded = true
            setUpRecyclerView(recommendations)
        }
    }

    private fun setUpRecyclerView(recommendations: List<Recommendation>) {
        binding.recyclerView.visibility = View.VISIBLE
        val adapter = RecommendationAdapter()
        adapter.submitList(recommendations)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * The bundle should carry the list under the "recommendations" key that onViewCreated
         * reads.
         */
        fun newInstance(bundle: Bundle): RecommendationBottomSheet {
            return RecommendationBottomSheet().apply {
                arguments = bundle
            }
        }
    }
}
