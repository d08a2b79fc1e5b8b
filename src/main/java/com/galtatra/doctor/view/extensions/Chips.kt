/*
 * Reads a ChipGroup's chips as ids or as text, in child order, skipping any non-chip child views.
 */
package com.galtatra.doctor.view.extensions

import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * Ids of the group's chips, in display order.
 */
fun getAllChipIds(chipGroup: ChipGroup): List<Int> =
    chipGroup.children.filterIsInstance<Chip>().map { it.id }.toList()

fun getAllChipText(chipGroup: ChipGroup): List<String> =
    chipGroup.children.filterIsInstance<Chip>().map { it.text.toString() }.toList()
