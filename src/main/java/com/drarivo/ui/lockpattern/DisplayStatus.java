/*
 * Three display states, Correct, Animate and Wrong, carrying no behavior.
 */
package com.drarivo.ui.lockpattern;

public enum DisplayStatus {
    Correct,
    Animate,
    Wrong
}
