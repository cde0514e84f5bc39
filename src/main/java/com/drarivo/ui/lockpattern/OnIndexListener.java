/*
 * Single-method callback that is passed an int index.
 */
package com.drarivo.ui.lockpattern;

public interface OnIndexListener {
	 public void onIndex(int index);
}
