/*
 * A no-op Runnable: neither constructing it nor running it has any effect.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

public class PlaceholderRunnable implements Runnable {
        public PlaceholderRunnable(final Runnable cb) {
        }

        @Override
        public void run() {
            // Intentionally does nothing.
        }
    }
