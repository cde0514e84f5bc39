/*
 * Holds a single mutable float radius for package-private use.
 */
package com.drarivo.ui.lockpattern;

class PatternCellState {
    float radius;
}
