/*
 * Shows symptom images in a RecyclerView by loading each stored path with Picasso, with the
 * ic_picture drawable as placeholder, error image and fallback for a null path. addAll appends to
 * the images already held and clear empties them, and both redraw every row.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.model.SymptomImage
import com.galtatra.doctor.util.serverUrl
import com.squareup.picasso.Picasso

class SymptomImageAdapter: RecyclerView.Adapter<SymptomImageAdapter.ViewHolder>() {

    private val images: MutableList<SymptomImage> = mutableListOf()

    class ViewHolder(private val view: View): RecyclerView.ViewHolder(view){
        fun bind(symptomImage: SymptomImage){
            val path = symptomImage.path
            if (path!=null){
                // The stored path is appended to a fixed base string before it goes through
                // serverUrl.
                val imageURL = serverUrl("https://files.clinicapp.example/UploadedFiles/SymptomImages/$path")
                Picasso.get().load(imageURL).error(R.drawable.ic_picture)
                    .placeholder(R.drawable.ic_picture).into(view.findViewById<AppCompatImageView>(R.id.image_view))
            } else {
                val imageView = view.findViewById<AppCompatImageView>(R.id.image_view)
                // A recycled view may still have a load running from the row it showed before;
                // cancelling stops that load from replacing the fallback image later.
                Picasso.get().cancelRequest(imageView)
                imageView.setImageResource(R.drawable.ic_picture)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.symptom_image_item, parent, false))
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(images[position])
    }

    fun addAll(list: List<SymptomImage>){
        // Appends without clearing, so replacing the list needs clear first; for example, two
        // addAll calls of 3 images each show 6.
        images.addAll(list)
        notifyDataSetChanged()
    }

    fun clear(){
        images.clear()
        notifyDataSetChanged()
    }


}
