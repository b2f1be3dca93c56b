package com.velmeto.api.search;

import java.util.List;

/**
 * Receives the input tips for a search keyword.
 */
public interface OnBMWInputTipsListener {

	public void onGetInputtips(List<ITip> tips, int rCode);
}
