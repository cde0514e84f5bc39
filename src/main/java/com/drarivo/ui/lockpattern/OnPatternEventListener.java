/*
 * Callback pair for a stopped pattern and a finished one with its cells.
 */
package com.drarivo.ui.lockpattern;

import java.util.List;

public interface OnPatternEventListener {
	void onPatternStop();
	void onPatternFinish(final List<PatternCell> cells);
}
