/*
 * Callback pair: one call when a pattern begins, one with the completed cells.
 */
package com.drarivo.ui.lockpattern;

import java.util.List;

public interface OnPatternChangeListener {
	 public void onPatternBegin();
	 public void onPatternComplete(final List<PatternCell> cells);
}
