/*
 * Caches the image view of a single ActivitiesAdapter row.
 */
package com.ixnenor.boags.adapter;

import android.widget.ImageView;

class ActivitiesHolder
{
    ImageView iv_activity;

    final ActivitiesAdapter adapter;

    ActivitiesHolder(ActivitiesAdapter adapter)
    {
        this.adapter = adapter;
    }
}
