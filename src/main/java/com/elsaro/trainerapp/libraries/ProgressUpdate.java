/*
 * Main-thread task that hands one percentage to the owner's listener.
 */
package com.elsaro.trainerapp.libraries;

public class ProgressUpdate implements Runnable {

    public final ProgressRequestBody owner;
    public long transferred;
    public long total;

    public ProgressUpdate(ProgressRequestBody owner, long transferred, long total)
    {
        this.owner = owner;
        this.transferred = transferred;
        this.total = total;
    }

    @Override
    public void run() {
        // Multiplying before dividing in long arithmetic keeps whole percents: 2048 of 5000 gives
        // 40.
        owner.listener.onProgress((int) (100 * this.transferred / this.total));
    }
}
