/*
 * Callback set for a pattern's start, progress and reset, plus detection with its cell list.
 */
package com.drarivo.ui.lockpattern;

import java.util.List;

public interface OnPatternFullListener {
	 public void onPatternStart();
	 public void onPatternDetected(final List<PatternCell> cells);
	 public void onPatternReset();
	 public void onPatternProgress(final List<PatternCell> cells);
}
