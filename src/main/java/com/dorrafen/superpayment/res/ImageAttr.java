/*
 * Names a drawable image by its path in the app's assets, opened on each load.
 */
package com.dorrafen.superpayment.res;

class ImageAttr implements IAttr
{
    String path;
}
