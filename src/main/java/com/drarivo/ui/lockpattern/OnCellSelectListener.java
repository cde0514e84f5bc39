/*
 * Callback that receives the int index of a selected cell.
 */
package com.drarivo.ui.lockpattern;

public interface OnCellSelectListener {
	public void onCellSelected(int cellIndex);
}
