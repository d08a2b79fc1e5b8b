/*
 * Callback carrying only the adapter position of a tapped list item.
 */
package com.galtatra.doctor.view.commons;

public interface OnItemClickListener {

    void onItemClicked(int position);
}
