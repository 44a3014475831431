// Stand-in for NanoTasks (com.nanotasks, not served): the work to run off the main thread.
package com.nanotasks;

public interface BackgroundWork<T> {
    T doInBackground() throws Exception;
}
