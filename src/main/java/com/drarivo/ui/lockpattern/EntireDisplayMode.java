/*
 * Enumerates three display modes, Correct, Animate and Wrong, with no attached data.
 */
package com.drarivo.ui.lockpattern;

public enum EntireDisplayMode {
    Correct,
    Animate,
    Wrong
}
