/*
 * Stand-in for SmoothBottomBar's item listener (me.ibrahimsn.lib), which no registry here serves.
 */
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int position);
}
