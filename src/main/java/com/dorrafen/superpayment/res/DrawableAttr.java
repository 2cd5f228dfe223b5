/*
 * Holds one drawable's name and its optional per-density sources, one per slot.
 */
package com.dorrafen.superpayment.res;

class DrawableAttr
{
    String name;
    IAttr  path;
    IAttr  mpath;
    IAttr  hpath;
    IAttr  xhpath;
    IAttr  xxhpath;
    IAttr  xxxhpath;
}
