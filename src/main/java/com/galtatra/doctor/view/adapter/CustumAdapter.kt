/*
 * Backs a ListView of UserModel entries, where each row shows the user name and a checkbox image
 * that follows isSelected. Rows reuse convertView, with a viewHolder cached in the view tag. Only
 * the two-argument constructor sets the lateinit users and inflater, so they must be set before
 * the ListView asks for a count or a view.
 */
package com.galtatra.doctor.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.galtatra.doctor.R
import com.galtatra.doctor.model.UserModel

class CustumAdapter(internal var activity: Activity) : BaseAdapter() {
    internal lateinit var users: List<UserModel>
    internal lateinit var inflater: LayoutInflater

    constructor(activity: Activity, users: List<UserModel>) : this(activity) {
        this.users = users
        inflater = activity.layoutInflater
    }

    override fun getCount(): Int {
        return users.size
    }

    /**
     * Returns the position itself rather than the UserModel, and getItemId likewise uses the
     * position as the id.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var vi = convertView
        val holder: viewHolder
        // A new row is inflated and its views cached in the holder on the tag. A recycled row
        // reads the holder back, which skips the findViewById lookups.
        if (vi == null) {
            vi = inflater.inflate(R.layout.list_view_item, parent, false)
            holder = viewHolder()
            holder.tvUserName = vi!!.findViewById<View>(R.id.tv_user_name) as TextView
            holder.ivCheckBox = vi.findViewById<View>(R.id.iv_check_box) as ImageView
            vi.tag = holder
        } else
            holder = vi.tag as viewHolder
        val model = users[position]

        holder.tvUserName!!.text = model.userName

        // The background is set in both branches so a recycled row does not keep the previous
        // user's checked state.
        if (model.isSelected) {
            holder.ivCheckBox!!.setBackgroundResource(R.drawable.chk_box_checked)
        } else {
            holder.ivCheckBox!!.setBackgroundResource(R.drawable.chk_box)
        }
        return vi
    }

    inner class viewHolder {
        var tvUserName: TextView? = null
        var ivCheckBox: ImageView? = null
    }

    /**
     * Swaps the list reference without copying and asks the ListView to redraw.
     */
    fun updateRecords(model: List<UserModel>) {
        users = model
        notifyDataSetChanged()
    }
}
