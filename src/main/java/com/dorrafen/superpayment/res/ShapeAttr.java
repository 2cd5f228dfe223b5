/*
 * Describes a rounded, stroked, solid-filled or gradient rectangle that ResDrawables turns into a
 * GradientDrawable.
 */
package com.dorrafen.superpayment.res;

class ShapeAttr implements IAttr
{
    int gradient_angle          = -1;    // degrees, -1 means no gradient
    /**
     * Colors are ARGB ints, and 0 counts as unset, so a gradient needs both start and end
     * non-zero.
     */
    int gradient_startColor     = 0;
    int gradient_centerColor    = 0;
    int gradient_endColor       = 0;

    int stroke_width            = 0;     // stroke
    int stroke_color            = 0;

    int solid_color             = 0;     // solid

    int corners_radius          = 0;
    int corners_topLeftRadius   = 0;
    int corners_topRightRadius  = 0;
    int corners_bottomLeftRadius  = 0;
    int corners_bottomRightRadius = 0;
}
