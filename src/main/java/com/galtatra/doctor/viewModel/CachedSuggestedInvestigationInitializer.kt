package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.ui.SuggestionUiModel

/**
 * Creates the initially empty list that caches suggested investigations.
 */
val CachedSuggestedInvestigationInitializer: () -> List<SuggestionUiModel> = { ArrayList() }
