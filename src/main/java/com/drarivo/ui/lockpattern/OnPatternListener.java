/*
 * Callback pair: pattern start, and detection with the list of cells.
 */
package com.drarivo.ui.lockpattern;

import java.util.List;

public interface OnPatternListener {
	public void onPatternStart();
	public void onPatternDetected(List<PatternCell> pattern);
}
