/*
 * Enumerates three display modes: Correct, Animate and Wrong.
 */
package com.drarivo.ui.lockpattern;

public enum PatternDisplayMode {
	Correct, Animate, Wrong
}
