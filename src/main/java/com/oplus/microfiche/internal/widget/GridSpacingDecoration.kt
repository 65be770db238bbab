package com.oplus.microfiche.internal.widget

/** The live-photo grid's spacing: the same as the media grid's. */
class GridSpacingDecoration(spacing: Int) : MediaItemDecoration(spacing)
