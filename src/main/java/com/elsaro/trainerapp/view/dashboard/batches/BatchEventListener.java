/*
 * Empty type through which BatchListAdapter holds its link back to the list screen.
 */
package com.elsaro.trainerapp.view.dashboard.batches;

public interface BatchEventListener {

}
