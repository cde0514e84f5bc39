/*
 * Enumerates three display modes: Correct, Animate and Wrong.
 */
package com.drarivo.ui.lockpattern;

public enum NumberDisplayMode {
	Correct, Animate, Wrong
}
