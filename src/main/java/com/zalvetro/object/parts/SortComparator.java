/*
 * Ascending scale, so cells drawn in sorted order leave the largest on top.
 */
package com.zalvetro.object.parts;

import java.util.Comparator;

/** Orders cells back to front: the smallest scale first. */
public class SortComparator implements Comparator<SelectCell> {

	@Override
	public int compare(SelectCell a, SelectCell b) {
		return Float.compare(a.scale, b.scale);
	}
}
