package com.ixnenor.boags.views.xlistview;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a list into pages of ten for a list that loads more as it is scrolled.
 */
public class Page<T> {

	public static final int PAGE_SIZE = 10;
	private final List<T> mList;

	public Page(List<T> list) {
		mList = list;
	}

	/** Page index (from 0) as a new list; past the end it is empty. */
	public List<T> getPage(int index) {
		// Index 2 of 25 items gives items 20..24. Any index past the end gives an empty list. The
		// result is a new list, apart from the source.
		int from = Math.min(index * PAGE_SIZE, mList.size());
		int to = Math.min(from + PAGE_SIZE, mList.size());
		return new ArrayList<T>(mList.subList(from, to));
	}
}
