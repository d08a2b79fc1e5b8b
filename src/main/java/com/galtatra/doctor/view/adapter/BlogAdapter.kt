/*
 * Shows a list of blog posts as rows that expand and collapse, each row with a rendered HTML body
 * and, for the user's own blogs, edit and delete controls. submitList fills the adapter's private
 * list, and onBindViewHolder wires the click handlers for each row before ViewHolder.bindTo draws
 * it. Expansion state lives in each BlogModel's expanded flag: tapping a title flips that flag and
 * rebinds only that row, and bindTo reads it to decide what to show.
 */
package com.galtatra.doctor.view.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.BlogItemBinding
import com.galtatra.doctor.model.BlogModel

/**
 * isMyBlog is fixed for the adapter's lifetime and decides whether expanded rows offer edit and
 * delete; actionListener may be null, and then those taps do nothing.
 */
class BlogAdapter(
    private val isMyBlog: Boolean,
    private val actionListener: ActionListener? = null
) : RecyclerView.Adapter<BlogAdapter.ViewHolder>() {
    /**
     * The adapter owns this copy, so changes to the caller's list after submitList are not seen
     * until submitList is called again.
     */
    private val items: MutableList<BlogModel> = mutableListOf()

    class ViewHolder(val binding: BlogItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // Sets every view on each call, because RecyclerView reuses holders and a recycled row
        // would otherwise keep the previous blog's text, visibility or arrow.
        fun bindTo(blog: BlogModel, isMyBlog: Boolean) {
            binding.tvBlogName.text = blog.title
            binding.authorName.tvTitle.text = binding.root.resources.getString(R.string.author)
            binding.authorName.tvText.text = blog.doctorName
            binding.authorName.tvText.maxLines = 2
            binding.authorName.tvText.ellipsize = TextUtils.TruncateAt.END

            binding.departmentName.tvTitle.text =
                binding.root.resources.getString(R.string.department)
            binding.departmentName.tvText.text = blog.departmentName ?: "--"
            binding.departmentName.tvText.maxLines = 2
            binding.departmentName.tvText.ellipsize = TextUtils.TruncateAt.END
            setDeptVisibility(blog)

            binding.cityName.tvTitle.text = binding.root.resources.getString(R.string.city)
            binding.cityName.tvText.text = blog.cityName ?: "--"
            binding.cityName.tvText.maxLines = 2
            binding.cityName.tvText.ellipsize = TextUtils.TruncateAt.END
            setCityVisibility(blog)

            binding.webView.loadDataWithBaseURL(
                null, blog.description,
                "text/html", "utf-8", null
            )

            // Expanded rows show the body group and a down arrow, and show the edit/delete group
            // only when isMyBlog is true; collapsed rows hide both groups and show a right arrow.
            if (blog.expanded) {
                binding.actionGroup.visibility = if (isMyBlog) View.VISIBLE else View.GONE
                binding.group.visibility = View.VISIBLE
                binding.tvBlogName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_down_arrow,
                    0
                )
            } else {
                binding.group.visibility = View.GONE
                binding.actionGroup.visibility = View.GONE
                binding.tvBlogName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_right_arrow,
                    0
                )
            }
        }

        // The department row shows only when the blog is expanded and its department name is
        // non-empty; a null or empty name hides it even when the blog is expanded.
        private fun setDeptVisibility(blog: BlogModel) {
            binding.departmentName.parentView.visibility =
                if (blog.departmentName.isNullOrEmpty() || !blog.expanded) View.GONE else View.VISIBLE
        }

        private fun setCityVisibility(blog: BlogModel) {
            binding.cityName.parentView.visibility =
                if (blog.cityName.isNullOrEmpty() || !blog.expanded) View.GONE else View.VISIBLE
        }
    }

    interface ActionListener {
        fun onClickOnEdit(blog: BlogModel)
        fun onClickOnDel(blog: BlogModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BlogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Each listener captures the item read at bind time, so a tap reports the blog this holder
        // was last bound to.
        val editListener: View.OnClickListener = View.OnClickListener {
            actionListener?.onClickOnEdit(item)
        }
        val delListener: View.OnClickListener = View.OnClickListener {
            actionListener?.onClickOnDel(item)
        }
        // Changes the model object itself, so expansion persists across scrolling; adapterPosition
        // is NO_POSITION when the holder is no longer tied to a row, and then no refresh is
        // requested.
        val nameListener: View.OnClickListener = View.OnClickListener {
            item.expanded = !item.expanded
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
        }
        holder.binding.ivEdit.setOnClickListener(editListener)
        holder.binding.ivDel.setOnClickListener(delListener)
        holder.binding.tvBlogName.setOnClickListener(nameListener)
        holder.bindTo(item, isMyBlog)
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): BlogModel = items[position]

    /**
     * Replaces all rows and redraws every row, with no diffing; expansion state carries over only
     * if the new list holds the same BlogModel objects.
     */
    fun submitList(list: List<BlogModel>) {
        items.apply {
            clear()
            addAll(list)
        }

        notifyDataSetChanged()
    }
}
