/*
 * Abstract cell exposing only a grid row and column; EntireCell and NumberCell extend it.
 */
package com.drarivo.ui.lockpattern;

public abstract class PatternCell {
	public abstract int getRow();
	public abstract int getColumn();
}
